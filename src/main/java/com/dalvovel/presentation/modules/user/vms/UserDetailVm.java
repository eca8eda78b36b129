/*
 * View model for the user detail screen: loadUserDetail rebuilds a UserModel from the "bundle"
 * extra that UserVm puts on the intent and publishes it through userObs, and the static binding
 * adapter loads the layout's coverUrl attribute into a CircleImageView.
 */
package com.dalvovel.presentation.modules.user.vms;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.views.CircleImageView;
import com.dalvovel.presentation.modules.user.models.UserModel;
import com.dalvovel.presentation.modules.user.views.UserDetailActivity;

/**
 * 用户详情: 显示列表传来的用户
 */
public class UserDetailVm extends BaseViewModel<UserDetailActivity> {
    /**
     * The layout observes this field; it stays empty until loadUserDetail runs.
     */
    public final ObservableField<UserModel> userObs = new ObservableField<>();

    public UserDetailVm(UserDetailActivity activity) {
        super(activity);
    }

    /** 读取列表页放进 "bundle" 的用户 */
    public void loadUserDetail() {
        // Without the "bundle" extra, nothing is set and the screen shows no user.
        Bundle bundle = t.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }
        UserModel user = new UserModel();
        // The keys must match the ones UserVm writes; a missing int key reads as 0.
        user.userId = bundle.getInt("userId");
        user.name = bundle.getString("name");
        user.coverUrl = bundle.getString("coverUrl");
        user.school = bundle.getString("school");
        user.classroom = bundle.getString("classroom");
        user.studentNumber = bundle.getString("studentNumber");
        userObs.set(user);
    }

    /**
     * Layouts use app:coverUrl on a CircleImageView to call this.
     */
    @BindingAdapter("coverUrl")
    public static void loadImage(CircleImageView view, String url) {
        // A null or empty url starts no load, so the view keeps its current image.
        if (url != null && url.length() > 0) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }
}
