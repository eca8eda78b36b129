/*
 * Loads classmates' exam scores into a list adapter for ClassmatesScoreActivity. The constructor
 * creates one adapter and publishes it through mAdapterObservableField for binding. loadMatesScore
 * checks the network, requests scores for an exam and subject, and observes on the main thread. On
 * success it replaces the adapter's rows. Each callback below stops the activity's refresh
 * indicator.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;

import com.dalvovel.data.net.DefaultSubscribe;
import com.dalvovel.data.net.NetUtils;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.GetExamStudentAchiveRequest;
import com.dalvovel.data.net.vo.response.GetExamStudentAchive;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.adapters.ClassmatesScoreAdapter;
import com.dalvovel.presentation.modules.examRelated.views.ClassmatesScoreActivity;

import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.android.schedulers.AndroidSchedulers;

public class ClassmatesScoreVm extends BaseViewModel<ClassmatesScoreActivity> {

    public final ObservableField<ClassmatesScoreAdapter> mAdapterObservableField = new ObservableField<>();

    public ClassmatesScoreAdapter mClassmatesScoreAdapter;

    public ClassmatesScoreVm(ClassmatesScoreActivity baseActivity) {
        super(baseActivity);
        mClassmatesScoreAdapter = new ClassmatesScoreAdapter(t);
        mAdapterObservableField.set(mClassmatesScoreAdapter);
    }

    public void loadMatesScore(String exam_id, String exam_subject_id) {
        // Offline, the call only shows a toast and returns; stopRefresh is not called on this
        // path.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            t.showToast("请连接网络");
            return;
        }
        // observeOn puts onNext and onError on the main thread, where they update the adapter and
        // the refresh state.
        t.addSubscription(NetWorks.getInstance().getExamStudentAchive(new GetExamStudentAchiveRequest(
                exam_id, exam_subject_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscribe<Result<GetExamStudentAchive>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        t.stopRefresh();
                    }

                    // API-level errors arrive through this overload and also end the refresh,
                    // without calling the parent handler.
                    @Override
                    protected void onError(ApiException ex) {
                        t.stopRefresh();
                    }

                    @Override
                    public void onNext(Result<GetExamStudentAchive> stringResult) {
                        super.onNext(stringResult);
                        t.stopRefresh();
                        // A missing response changes nothing. A null list keeps the old rows,
                        // while an empty list clears them.
                        if (stringResult.response() != null) {
                            List<GetExamStudentAchive.DataBean.ListBean> listBeanList = stringResult.response().body().getData().getList();
                            if (listBeanList != null) {
                                mClassmatesScoreAdapter.clear();
                                mClassmatesScoreAdapter.addAll(listBeanList);
                            }

                        }
                    }
                }));
    }
}
