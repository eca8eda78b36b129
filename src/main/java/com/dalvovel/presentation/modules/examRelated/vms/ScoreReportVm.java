/*
 * Builds the subject list for the score-report screen from the app-wide config: a leading
 * all-subjects entry, then the subjects of each study section that contains the logged-in
 * student's grade. The same list goes into the SubjectCheckAdapter and to the activity's
 * initFragment, so adapter positions and fragments follow one order.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;

import com.dalvovel.data.db.entity.GradeEntity;
import com.dalvovel.data.net.vo.response.GetConfigResponse;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.adapters.SubjectCheckAdapter;
import com.dalvovel.presentation.modules.examRelated.models.SubjectType;
import com.dalvovel.presentation.modules.examRelated.views.ScoreReportActivity;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreReportVm extends BaseViewModel<ScoreReportActivity> {
    public final ObservableField<SubjectCheckAdapter> field = new ObservableField<>();
    public SubjectCheckAdapter adapter;
    public String title;
    public List<SubjectType> models;

    public ScoreReportVm(ScoreReportActivity baseActivity) {
        super(baseActivity);
        adapter = new SubjectCheckAdapter(baseActivity);
        field.set(adapter);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void loadMatesScore() {
        // Id 0 marks the all-subjects entry and is checked by default;
        // ScoreReportFragmentVm.loadMatesScore treats subject id 0 as the all-subjects request.
        models = new ArrayList<>();
        SubjectType subjectType = new SubjectType();
        subjectType.subjectName = "全部";
        subjectType.id = 0;
        subjectType.isCheck = true;
        models.add(subjectType);
        List<GetConfigResponse.DataBean.StudySectionBean.SubjectBean> subjectBeanList=new ArrayList<GetConfigResponse.DataBean.StudySectionBean.SubjectBean>();
        int gradeID=StringUtils.parseInt(BaseApplication.sStudentLoginResponse.data.student.grade);
        for(GetConfigResponse.DataBean.StudySectionBean studySectionBean :BaseApplication.dataBean.study_section){
            // break leaves only the grade loop, so each section that lists the grade adds its
            // subjects once. If two sections list it, both sets are added in section order.
            for (GradeEntity gradeEntity : studySectionBean.grade){
                if(gradeEntity.getId()==gradeID){
                    subjectBeanList.addAll(studySectionBean.subject);
                    break;
                }
            }
        }
        for (GetConfigResponse.DataBean.StudySectionBean.SubjectBean subjectBean : subjectBeanList) {
            SubjectType subjectType1 = new SubjectType();
            subjectType1.subjectName = subjectBean.name;
            subjectType1.id = subjectBean.id;
            models.add(subjectType1);
        }
        adapter.addAll(models);
        //  重新加载页面
        t.initFragment(models);

    }

}
