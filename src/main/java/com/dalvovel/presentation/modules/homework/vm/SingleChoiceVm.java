/*
 * Drives option selection for SingleChoiceFragment and saves the chosen letters after every tap.
 * The click listener edits t.singleAnswerModels directly, toggling options for multi-choice
 * questions or moving a single selection using t.oldPosition. It then calls saveToDb, which
 * rebuilds a HomeWorkEntity keyed by t.id from the current selection. That key is the one the
 * fragment loads in initData, so a reopened question shows the last saved choice.
 */
package com.dalvovel.presentation.modules.homework.vm;

import android.databinding.ObservableField;
import android.view.View;

import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.data.db.entity.HomeWorkEntity;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.homework.adapter.SingleAnswerAdapter;
import com.dalvovel.presentation.modules.homework.models.SingleAnswerModel;
import com.dalvovel.presentation.modules.homework.views.SingleChoiceFragment;

import java.util.List;

public class SingleChoiceVm extends BaseViewModel<SingleChoiceFragment> {
    public SingleAnswerAdapter adapter;
    public final ObservableField<SingleAnswerAdapter> adapterObservable = new ObservableField<>();


    public SingleChoiceVm(SingleChoiceFragment singleChoiceFragment) {
        super(singleChoiceFragment);
        adapter = new SingleAnswerAdapter(singleChoiceFragment.getContext());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //多选选择 选项内容变化
                if (t.questionsBean.is_multi_choice()) {
                    // Multi-choice: flips the tapped option both in t.singleAnswerModels and in
                    // the adapter item, then redraws only that row, so the other picks stay.
                    if (adapter.getItem(position).isSelect) {
                        t.singleAnswerModels.get(position).isSelect = false;
                        adapter.getItem(position).isSelect = false;
                        adapter.notifyItemChanged(position);
                    } else {
                        t.singleAnswerModels.get(position).isSelect = true;
                        adapter.getItem(position).isSelect = true;
                        adapter.notifyItemChanged(position);
                    }

                } else {//单选 选项内容变化
                    // Single choice: clears the option at t.oldPosition before selecting the
                    // tapped one. For example, tapping C after A deselects index 0, selects index
                    // 2 and stores 2. The adapter is then refilled from the list to redraw every
                    // row.
                    t.singleAnswerModels.get(t.oldPosition).isSelect = false;
                    t.singleAnswerModels.get(position).isSelect = true;
                    t.oldPosition = position;
                    adapter.clear();
                    adapter.addAll(t.singleAnswerModels);

                }
                saveToDb();
            }
        });
        adapterObservable.set(adapter);
    }

    public void showList(List<SingleAnswerModel> singleAnswerModels) {
        adapter.addAll(singleAnswerModels);
    }

    public void saveToDb() {
        HomeWorkEntity homeWorkEntity = new HomeWorkEntity();
        homeWorkEntity.setId(t.id);
        homeWorkEntity.setPosition(t.position);
        homeWorkEntity.setStudentId(t.studentId);
        homeWorkEntity.setHomeworkId(t.homeworkId);
        homeWorkEntity.setQuestionId(t.questionId);
        homeWorkEntity.setQuestionType(t.questionsBean.isQuestion_type_is_objective());
        homeWorkEntity.setQuestionTypeId(t.questionsBean.getQuestion_type());
        homeWorkEntity.setQuestionTypeName(t.questionsBean.getQuestion_type_name());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the selected letters in option order with commas and drops the trailing comma, so
        // A and C selected give "A,C", the format initData splits on.
        for (SingleAnswerModel singleAnswerModel : t.singleAnswerModels) {
            if (singleAnswerModel.isSelect)
                stringBuilder.append(singleAnswerModel.answer).append(",");
        }
        if (stringBuilder.length() > 0) {
            homeWorkEntity.setMyAnswer(stringBuilder.substring(0, stringBuilder.length() - 1));
            DBUtil.daoSession.getHomeWorkEntityDao().insertOrReplace(homeWorkEntity);
        } else {
            // With nothing selected, the row with this id is deleted instead of saving an empty
            // answer.
            DBUtil.daoSession.getHomeWorkEntityDao().delete(homeWorkEntity);
        }
    }
}
