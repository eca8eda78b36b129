/*
 * Drives the topic-analysis fragment: it shows a subject's score rows in a SubjectScoreAdapter and
 * builds navigation bundles from the exam id, exam name and subject list held by the fragment. It
 * also refetches the exam-room report. loadMatesScore only appends the given model's rows. The
 * report request hands code-0 responses back to the fragment through getDataCallback and ends the
 * refresh layout's refreshing state on both response and error.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;
import android.os.Bundle;

import com.fenbevel.router.RouterManager;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.GetExamRoomReportRequest;
import com.dalvovel.data.net.vo.response.GetExamRoomReportResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.examRelated.adapters.SubjectScoreAdapter;
import com.dalvovel.presentation.modules.examRelated.models.SubjectModel;
import com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisFragment;

import retrofit2.adapter.rxjava.Result;

public class TopicAnalysisFragmentVm extends BaseViewModel<TopicAnalysisFragment> {
    public final ObservableField<SubjectScoreAdapter> field = new ObservableField<>();
    public SubjectScoreAdapter adapter;
    public final ObservableField<SubjectModel> mSubjectModel = new ObservableField<>();
    public SubjectModel mModel;

    public TopicAnalysisFragmentVm(TopicAnalysisFragment fragment) {
        super(fragment);
        adapter = new SubjectScoreAdapter(fragment.getContext());
        field.set(adapter);
        mSubjectModel.set(mModel);
    }

    public void loadMatesScore(SubjectModel subjectModel) {
        // Appends to any rows already in the adapter.
        adapter.addAll(subjectModel.models);
    }

    /*
     *查看班级成绩
     */
    public void gotoClassMateScore() {
        Bundle bundle = new Bundle();
        // Reads the fragment's exam fields at call time, so the bundle carries whatever the
        // fragment holds when the user navigates.
        bundle.putString("examId", t.exam_id);
        bundle.putString("exam_name", t.exam_name);
        bundle.putParcelableArrayList("subjectBeanList", t.subjectBeanList);
        RouterManager.getService(t.getBaseActivity()).toClassmatesScoreActivity(bundle);
    }

    /*
     *进入考试分析页
     */
    public void gotoExamAnalysisScore() {
        Bundle bundle = new Bundle();
        // Uses the same examId and subjectBeanList keys as the type 2 click in
        // ScoreReportFragmentVm, which opens the same activity.
        bundle.putString("examId", t.exam_id);
        bundle.putParcelableArrayList("subjectBeanList", t.subjectBeanList);
        RouterManager.getService(t.getBaseActivity()).toExamAnalysisViewPagerActivity(bundle);
    }

    /*
     *加载更多
     */
    public void loadMore(String examId) {
        GetExamRoomReportRequest request = new GetExamRoomReportRequest(examId);
        // The subscription is registered with the fragment's host activity, not kept by this
        // class.
        t.getBaseActivity().addSubscription(
                NetWorks.getInstance().getExamRoomReport(request).subscribe(new DefaultSubscriberOnView<Result<GetExamRoomReportResponse>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        t.getViewDatabinding().refreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(Result<GetExamRoomReportResponse> reportResponseResult) {
                        super.onNext(reportResponseResult);
                        t.getViewDatabinding().refreshLayout.endRefreshing();
                        GetExamRoomReportResponse response = reportResponseResult.response().body();
                        // Code 0 means success; any other code shows the server message as a toast
                        // and does not call back.
                        if (response.code == 0) {
                            t.getDataCallback(response);
                        } else {
                            t.showToast(response.msg);
                        }
                    }
                })
        );
    }
}
