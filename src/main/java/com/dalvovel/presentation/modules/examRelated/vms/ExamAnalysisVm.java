/*
 * Requests the question-by-question report for one exam subject and student. It also holds the
 * ExamNumAdapter and model list that ExamAnalysisViewPagerActivity binds to. The ids are copied
 * from the activity in the constructor, and the two setters can replace the exam ids later. Each
 * loadMatesScore call uses the values current at that time.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.GetExamRoomReportRequest;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.examRelated.adapters.ExamNumAdapter;
import com.dalvovel.presentation.modules.examRelated.models.ExamNumModel;
import com.dalvovel.presentation.modules.examRelated.views.ExamAnalysisViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamAnalysisVm extends BaseViewModel<ExamAnalysisViewPagerActivity> {
    public final ObservableField<ExamNumAdapter> field = new ObservableField<ExamNumAdapter>();
    public ExamNumAdapter adapter;
    public List<ExamNumModel> models;
    private String examId;
    private String examSubjectId;
    private String student_id;

    public ExamAnalysisVm(ExamAnalysisViewPagerActivity baseActivity) {
        super(baseActivity);
        adapter = new ExamNumAdapter(baseActivity);
        field.set(adapter);
        models = new ArrayList<>();
        // The activity's examId, examSubjectId and student_id must already be set when this view
        // model is built; student_id has no setter.
        examId = t.examId;
        examSubjectId = t.examSubjectId;
        student_id = t.student_id;
    }

    /**
     * The caller's subscriber receives the result; no scheduler is applied here.
     */
    public void loadMatesScore(DefaultSubscriberOnView subscriberOnView) {
        t.addSubscription(NetWorks.getInstance().getExamRoomQuestionReport(new GetExamRoomReportRequest(
                examId, examSubjectId, student_id)).subscribe(subscriberOnView));
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamSubjectId(String examSubjectId) {
        this.examSubjectId = examSubjectId;
    }
}
