/*
 * Loads the exam-room report for a whole exam into the topic-analysis activity. It sends the exam
 * id, registers the subscription on the activity and, on a code-0 response, passes the response to
 * the activity's getDataCallback. The SubjectCheckAdapter is created once and exposed through an
 * ObservableField for binding; this class does not fill it.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.GetExamRoomReportRequest;
import com.dalvovel.data.net.vo.response.GetExamRoomReportResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.examRelated.adapters.SubjectCheckAdapter;
import com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisActivity;

import retrofit2.adapter.rxjava.Result;

public class TopicAnalysisVm extends BaseViewModel<TopicAnalysisActivity> {
    public final ObservableField<SubjectCheckAdapter> field = new ObservableField<>();
    public SubjectCheckAdapter adapter;

    public TopicAnalysisVm(TopicAnalysisActivity baseActivity) {
        super(baseActivity);
        adapter = new SubjectCheckAdapter(baseActivity);
        field.set(adapter);
    }

    public void loadMatesScore(String examId) {
        GetExamRoomReportRequest request = new GetExamRoomReportRequest(examId);
        t.addSubscription(NetWorks.getInstance().getExamRoomReport(request)
                .subscribe(new DefaultSubscriberOnView<Result<GetExamRoomReportResponse>>(t) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(Result<GetExamRoomReportResponse> reportResponseResult) {
                        super.onNext(reportResponseResult);
                        GetExamRoomReportResponse response = reportResponseResult.response().body();
                        // Non-zero codes show the server's msg as a toast; errors are left
                        // entirely to the base subscriber, with no refresh state to end here.
                        if (response.code == 0) {
                            t.getDataCallback(response);
                        } else {
                            t.showToast(response.msg);
                        }
                    }
                }));
    }
}
