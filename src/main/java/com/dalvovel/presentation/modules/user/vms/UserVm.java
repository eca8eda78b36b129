/*
 * View model for the user list. The constructor builds the UserAdapter and a click handler that
 * passes the chosen user's fields as a Bundle to the detail screen through the router. loadUsers
 * hides the list and shows loading, requests the parent's children, maps each child to a UserModel
 * and replaces the adapter's contents, then shows the list. On an API error it shows the retry
 * view, whose click calls loadUsers again.
 */
package com.dalvovel.presentation.modules.user.vms;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.GetParentsChildrenListRequest;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.presentation.base.BaseLoadingViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.user.adapters.UserAdapter;
import com.dalvovel.presentation.modules.user.models.UserModel;
import com.dalvovel.presentation.modules.user.views.UserActivity;
import com.fenbevel.router.RouterManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

/**
 * 用户列表: 当前家长账号下的孩子, 点击进入详情; 加载中显示进度, 失败可重试
 */
public class UserVm extends BaseLoadingViewModel<UserActivity> {
    public final ObservableBoolean showContentList = new ObservableBoolean(false);
    public final ObservableField<UserAdapter> userListAdapter = new ObservableField<>();
    /**
     * Kept so each request can be registered with the activity through addSubscription.
     */
    private final UserActivity activity;

    public UserVm(UserActivity activity) {
        super(activity);
        this.activity = activity;
        UserAdapter adapter = new UserAdapter(activity);
        adapter.setOnItemClickListener((view, position) -> {
            UserModel user = adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The keys here are the ones UserDetailVm reads back.
            bundle.putInt("userId", user.userId);
            bundle.putString("name", user.name);
            bundle.putString("coverUrl", user.coverUrl);
            bundle.putString("school", user.school);
            bundle.putString("classroom", user.classroom);
            bundle.putString("studentNumber", user.studentNumber);
            RouterManager.getService(mContext).toUserDetailActivity(bundle);
        });
        userListAdapter.set(adapter);
    }

    @Override
    public View.OnClickListener onRetryClick() {
        // Retry runs the whole load again, loading state included.
        return v -> loadUsers();
    }

    public void loadUsers() {
        showContentList.set(false);
        showLoading();
        // Registered with the activity, so the subscription is tied to it.
        activity.addSubscription(NetWorks.getInstance().getParentsChildrenList(new GetParentsChildrenListRequest())
                .subscribe(new DefaultSubscriberOnView<Result<GetParentsChildrenListResponse>>() {
                    @Override
                    public void onNext(Result<GetParentsChildrenListResponse> result) {
                        super.onNext(result);
                        List<UserModel> users = new ArrayList<>();
                        // A null body or null data leaves the list empty but still shows it.
                        GetParentsChildrenListResponse body = result.response().body();
                        if (body != null && body.data != null) {
                            for (GetParentsChildrenListResponse.DataBean child : body.data) {
                                UserModel user = new UserModel();
                                // The child id arrives as a string and is stored as an int.
                                user.userId = Integer.parseInt(child.getId());
                                user.name = child.getName();
                                user.coverUrl = child.getHead_img();
                                user.school = child.getSchool().getName();
                                user.classroom = child.getRoom().getName();
                                user.studentNumber = child.getStudent_no();
                                users.add(user);
                            }
                        }
                        // The old rows are cleared first, so a reload replaces the list instead of
                        // appending to it.
                        userListAdapter.get().clear();
                        userListAdapter.get().addAll(users);
                        showLoading.set(false);
                        // The list is shown only after the adapter holds the new rows.
                        showContentList.set(true);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // On failure the list stays hidden and the retry view is shown.
                        showRetry();
                    }
                }));
    }

    public void refreshUsers() {
        // A refresh goes through the same path as the first load.
        loadUsers();
    }
}
