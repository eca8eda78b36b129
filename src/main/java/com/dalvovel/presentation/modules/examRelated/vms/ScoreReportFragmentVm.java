/*
 * Backs one score-report list page by filling a ScoreReportAdapter from one of two exam-list
 * endpoints and turning item clicks into navigation bundles. The display type is fixed in the
 * constructor. loadMatesScore uses the all-subjects request when the subject id is 0 and the
 * single-subject request otherwise. toAllSubjectBean reshapes single-subject rows into the
 * all-subjects row type, so one adapter and one click handler serve both. On click, the handler
 * reads the row's subject ids and answer sheets and, by type, opens exam analysis, topic analysis
 * or the answer-sheet preview through RouterManager. Each onNext and onError override stops the
 * host fragment's refresh.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.fenbevel.router.RouterManager;
import com.dalvovel.data.net.DefaultSubscribe;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.GetStudentExamListRequest;
import com.dalvovel.data.net.vo.response.GetStudentExamListResponse;
import com.dalvovel.data.net.vo.response.GetStudentSingleSubjectExamListResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.adapters.ScoreReportAdapter;
import com.dalvovel.presentation.modules.examRelated.models.AnswerSheetModel;
import com.dalvovel.presentation.modules.examRelated.models.SubjectBean;
import com.dalvovel.presentation.modules.examRelated.views.ScoreReportFragment;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

public class ScoreReportFragmentVm extends BaseViewModel<ScoreReportFragment> {
    /**
     * Data-binding holder for the same adapter instance kept in the adapter field; both are set
     * once in the constructor.
     */
    public final ObservableField<ScoreReportAdapter> adapterObservable = new ObservableField<>();
    public ScoreReportAdapter adapter;

    /**
     * type selects the click behaviour: 2 opens exam analysis, 1 opens topic analysis and 3 opens
     * the answer-sheet preview. With any other value, clicks do nothing.
     */
    public ScoreReportFragmentVm(final ScoreReportFragment fragment, final int type) {
        super(fragment);
        adapter = new ScoreReportAdapter(fragment.getContext(), type);
        adapterObservable.set(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("examId", adapter.getItem(position).getExam_id());
                    ArrayList<SubjectBean> subjectBeanList = new ArrayList<>();
                    // One SubjectBean per subject id of the clicked row, with the id parsed to int
                    // and the image and zoom taken from the answer sheet whose subject id is the
                    // same string. Example: ids ["3","5"] with a sheet only for "5" give two
                    // beans, 3 without image or zoom and 5 with both; if two sheets share an id,
                    // the later one wins.
                    for (String s : adapter.getItem(position).getSubject_id()) {
                        SubjectBean subjectBean = new SubjectBean();
                        subjectBean.id = StringUtils.parseInt(s);
                        for (GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean answerSheetBean : adapter.getItem(position).getAnswer_sheet()) {
                            if (s.equals(answerSheetBean.getSubject_id())) {
                                subjectBean.answerSheetImg = answerSheetBean.getAnswer_sheet();
                                subjectBean.zoom = answerSheetBean.getZoom();
                            }
                        }
                        subjectBeanList.add(subjectBean);
                    }
                    bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
                    RouterManager.getService(t.getBaseActivity()).toExamAnalysisViewPagerActivity(bundle);
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("examId", adapter.getItem(position).getExam_id());
                    bundle.putInt("cnt", adapter.getItem(position).getSubject_cnt());
                    ArrayList<SubjectBean> subjectBeanList = new ArrayList<>();
                    for (String s : adapter.getItem(position).getSubject_id()) {
                        SubjectBean subjectBean = new SubjectBean();
                        subjectBean.id = StringUtils.parseInt(s);
                        for (GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean answerSheetBean : adapter.getItem(position).getAnswer_sheet()) {
                            if (s.equals(answerSheetBean.getSubject_id())) {
                                subjectBean.answerSheetImg = answerSheetBean.getAnswer_sheet();
                                subjectBean.zoom = answerSheetBean.getZoom();
                            }
                        }
                        subjectBeanList.add(subjectBean);
                    }
                    bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
                    RouterManager.getService(t.getBaseActivity()).toTopicAnalysisActivity(bundle);
                } else if (type == 3) {
                    // The preview takes one AnswerSheetModel per answer sheet of the row, in sheet
                    // order, carrying only the subject id and image; zoom is not passed.
                    ArrayList<AnswerSheetModel> answerSheetModelList = new ArrayList<>();
                    for (GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean answerSheetBean : adapter.getItem(position).getAnswer_sheet()) {
                        AnswerSheetModel answerSheetModel = new AnswerSheetModel();
                        answerSheetModel.sub_id=StringUtils.parseInt(answerSheetBean.getSubject_id());
                        answerSheetModel.answer_img=answerSheetBean.getAnswer_sheet();
                        answerSheetModelList.add(answerSheetModel);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("answerSheetModels", answerSheetModelList);
                    RouterManager.getService(t.getBaseActivity()).toExamPreviewActivity(bundle);
                }
            }
        });
    }

    /*
     *加载成绩详情列表
     */
    public void loadMatesScore(int subject_id) {
        // 0 requests the all-subjects exam list and any other id requests that one subject's list;
        // both send the id as a string, e.g. 0 as "0".
        if (subject_id == 0) {
            GetStudentExamListRequest request = new GetStudentExamListRequest();
            request.setSubject_id("" + subject_id);
            NetWorks.getInstance().getStudentExamList(request).subscribe(new DefaultSubscribe<Result<GetStudentExamListResponse>>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Both error overrides end the fragment's refresh, so a failed request
                    // finishes it just as a successful one does.
                    t.stopRefresh();
                }

                @Override
                protected void onError(ApiException ex) {
                    t.stopRefresh();
                }

                @Override
                public void onNext(Result<GetStudentExamListResponse> result) {
                    super.onNext(result);
                    t.stopRefresh();
                    // A null result leaves the current rows in place; otherwise the list is
                    // replaced rather than appended, because the adapter is cleared first.
                    if (result != null) {
                        List<GetStudentExamListResponse.DataBean.ListBean> examList = result.response().body().getData().getList();
                        adapter.clear();
                        adapter.addAll(examList);
                    }
                }
            });
        } else {
            GetStudentExamListRequest request = new GetStudentExamListRequest();
            request.setSubject_id("" + subject_id);
            NetWorks.getInstance().getStudentSingleSubjectExamList(request).subscribe(new DefaultSubscribe<Result<GetStudentSingleSubjectExamListResponse>>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    t.stopRefresh();
                }

                @Override
                protected void onError(ApiException ex) {
                    t.stopRefresh();
                }

                @Override
                public void onNext(Result<GetStudentSingleSubjectExamListResponse> result) {
                    super.onNext(result);
                    t.stopRefresh();
                    if (result != null) {
                        List<GetStudentSingleSubjectExamListResponse.DataBean.ListBean> list = result.response().body().getData().getList();
                        // Single-subject rows are converted one by one, in response order, into
                        // the all-subjects row type the adapter holds.
                        List<GetStudentExamListResponse.DataBean.ListBean> toList = new ArrayList<>();
                        for (GetStudentSingleSubjectExamListResponse.DataBean.ListBean listBean : list) {
                            toAllSubjectBean(listBean, toList);
                        }
                        adapter.clear();
                        adapter.addAll(toList);
                    }
                }
            });
        }
    }

    /**
     * Wraps one single-subject exam as an all-subjects row with exactly one subject: subject_cnt
     * 1, a one-element subject id list and a one-element answer-sheet list. Numeric ids become
     * strings by concatenation, so subject 7 yields ["7"] and a sheet with subject id "7", which
     * the click handler's string comparison then matches.
     */
    private void toAllSubjectBean(GetStudentSingleSubjectExamListResponse.DataBean.ListBean listBean, List<GetStudentExamListResponse.DataBean.ListBean> toList) {
        GetStudentExamListResponse.DataBean.ListBean toBean = new GetStudentExamListResponse.DataBean.ListBean();
        toBean.setName(listBean.getName());
        toBean.setCreate_time(listBean.getCreate_time());
        toBean.setExam_id(listBean.getExam_id());
        toBean.setRoom_number(""+listBean.getRoom_number());
        toBean.setSubject_cnt(1);
        toBean.setScore(listBean.getScore());
        List<String> subjectIdList = new ArrayList<String>();
        subjectIdList.add("" + listBean.getSubject_id());
        toBean.setSubject_id(subjectIdList);
        toBean.setMiss(listBean.getMiss());
        List<GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean> answerSheetBeanList = new ArrayList<GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean>();
        GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean answerSheetBean = new GetStudentExamListResponse.DataBean.ListBean.AnswerSheetBean();
        answerSheetBean.setSubject_id("" + listBean.getSubject_id());
        answerSheetBean.setAnswer_sheet(listBean.getAnswer_sheet());
        answerSheetBean.setZoom(listBean.getZoom());
        answerSheetBeanList.add(answerSheetBean);
        toBean.setAnswer_sheet(answerSheetBeanList);
        toList.add(toBean);
    }
}
