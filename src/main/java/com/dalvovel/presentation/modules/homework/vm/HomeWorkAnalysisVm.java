/*
 * Builds the per-question analysis pages and the numbered score-type tabs of a homework analysis
 * screen. The constructor creates an ExamNumAdapter and publishes it through field for data
 * binding. loadData then walks t.dataBeanList, adding one HomeWorkAnalysisFragment to t.fragments
 * and one ExamNumModel for each entry, and pushes all models into the adapter at the end.
 */
package com.dalvovel.presentation.modules.homework.vm;

import android.databinding.ObservableField;

import com.dalvovel.data.net.vo.response.StudentTaskAnalyzeResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.adapters.ExamNumAdapter;
import com.dalvovel.presentation.modules.examRelated.models.ExamNumModel;
import com.dalvovel.presentation.modules.examRelated.models.ScoreType;
import com.dalvovel.presentation.modules.homework.views.HomeWorkAnalysisActivity;
import com.dalvovel.presentation.modules.homework.views.HomeWorkAnalysisFragment;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkAnalysisVm extends BaseViewModel<HomeWorkAnalysisActivity> {

    public final ObservableField<ExamNumAdapter> field = new ObservableField<>();
    public ExamNumAdapter adapter;
    public List<ExamNumModel> models;

    public HomeWorkAnalysisVm(HomeWorkAnalysisActivity homeWorkAnalysisActivity) {
        super(homeWorkAnalysisActivity);
        adapter = new ExamNumAdapter(homeWorkAnalysisActivity);
        field.set(adapter);
        models = new ArrayList<>();
    }

    public void loadData() {
        // Numbers are 1-based and only the first model starts checked, so three entries give 1
        // (checked), 2 and 3.
        int index = 0;
        for (StudentTaskAnalyzeResponse.DataBean dataBean : t.dataBeanList) {
            t.fragments.add(HomeWorkAnalysisFragment.newInstance(dataBean));
            ExamNumModel examNumModel = new ExamNumModel();
            if (++index == 1)
                examNumModel.isCheck = true;
            examNumModel.num = index + "";
            // Maps each score to a tab type: empty or 0 is SCORE_ZERO, 100 is SCORE_FULL_MARK, and
            // anything else, such as 85, is SCORE_NOT_FULL_MARK.
            if (StringUtils.isEmpty(dataBean.getScore())) {
                examNumModel.type = ScoreType.SCORE_ZERO;
            } else if (StringUtils.parseInt(dataBean.getScore()) == 0) {
                examNumModel.type = ScoreType.SCORE_ZERO;
            } else if (StringUtils.parseInt(dataBean.getScore()) == 100) {
                examNumModel.type = ScoreType.SCORE_FULL_MARK;
            } else {
                examNumModel.type = ScoreType.SCORE_NOT_FULL_MARK;
            }
            models.add(examNumModel);
        }

        adapter.addAll(models);


    }
}
