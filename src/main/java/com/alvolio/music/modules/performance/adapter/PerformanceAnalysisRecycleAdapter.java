/*
 * Builds a RecyclerView answer sheet after first merging question types into display sections.
 * Keys 3 to 7 collapse into one section under key 3, keys 8 and 9 into one under key 8, and keys
 * 1, 2, 10 and 11 stay separate. The merged map is a TreeMap, so sections are ordered by key
 * rather than by input order. Each section gets a new grid adapter. Choice, true/false and
 * matching questions show a coloured numbered circle, and other types show a donut of accuracy or
 * score rate. Cells are numbered across all sections, taps go to the shared listener with the
 * zero-based overall index, and addItem merges new input and rebuilds the sections.
 */
package com.alvolio.music.modules.performance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.circleprogress.DonutProgress;
import com.alvolio.music.common.views.CircleTextView;
import com.alvolio.music.common.views.MyGridView;
import com.alvolio.music.interfaces.OnGridItemClickListener;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PerformanceAnalysisRecycleAdapter extends RecyclerView.Adapter<PerformanceAnalysisRecycleAdapter.ViewHolder> {

    private Context context;
    /**
     * Cached total number of questions across the raw input map. Zero means the total has not been
     * counted yet.
     */
    private int itemCount = 0;

    public int getInnerItemCount() {
        // On the first call, adds up the list sizes in the raw questions map and caches the sum. A
        // total of zero is counted again on every call.
        if (itemCount == 0) {
            for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entry :
                    questions.entrySet()) {
                itemCount += entry.getValue().size();
            }
        }
        return itemCount;
    }

    private LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions;
    /**
     * Display sections built from questions by generateQuestionsIntegrate. Row positions, titles
     * and cell numbers all come from this map, not from questions.
     */
    private TreeMap<Integer, ArrayList<PracticeAnalysisBean>> questionsIntegrate;
    public OnGridItemClickListener onGridItemClickListener;

    public PerformanceAnalysisRecycleAdapter(Context context, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions) {
        this.context = context;
        // Created before the null check, so getItemCount also works when there is no input.
        questionsIntegrate = new TreeMap<>();
        if (questions == null) {
            this.questions = new LinkedHashMap<>();
        } else {
            this.questions = questions;
            generateQuestionsIntegrate();
        }
    }

    /**
     * 按题型整合：3至7合并为演唱题，8、9合并为节奏题，从而在界面上就不会分到多个区域显示了
     */
    private void generateQuestionsIntegrate() {
        // Keys outside 1 to 11 match no case and do not appear on screen. For example, input
        // {4:[a,b], 1:[c], 9:[d], 7:[e]} becomes {1:[c], 3:[a,b,e], 8:[d]}, and each merged list
        // keeps the input's order.
        Set<Integer> sets = questions.keySet();
        for (Integer set : sets) {
            switch (set) {
                case 1:
                    putArray(set, questions.get(set));
                    break;
                case 2:
                    putArray(set, questions.get(set));
                    break;
                case 8:
                    putArray(8, questions.get(set));
                    break;
                case 9:
                    putArray(8, questions.get(set));
                    break;
                case 10:
                    putArray(set, questions.get(set));
                    break;
                case 11:
                    putArray(set, questions.get(set));
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    putArray(3, questions.get(set));
                    break;
            }
        }

    }

    /**
     * 往集合里添加数组
     *
     * @param set                   键
     * @param practiceAnalysisBeans 对应的数据
     */
    private void putArray(Integer set, ArrayList<PracticeAnalysisBean> practiceAnalysisBeans) {
        // The first list stored for a key is a new ArrayList copy. Later addAll calls for merged
        // keys grow that copy, not the caller's input lists.
        if (questionsIntegrate.get(set) == null) {
            ArrayList<PracticeAnalysisBean> ps = new ArrayList<>();
            ps.addAll(practiceAnalysisBeans);
            questionsIntegrate.put(set, ps);
        } else {
            questionsIntegrate.get(set).addAll(practiceAnalysisBeans);
        }
    }


    public void setOnGridItemClickListener(OnGridItemClickListener<PracticeAnalysisBean> onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_no_item;
        public TextView tv_scanstron_title;
        public MyGridView gv_scantron;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_no_item = (TextView) itemView.findViewById(R.id.tv_no_item);
            tv_scanstron_title = (TextView) itemView.findViewById(R.id.tv_scanstron_title);
            gv_scantron = (MyGridView) itemView.findViewById(R.id.gv_scantron);
        }
    }

    @Override
    public PerformanceAnalysisRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scantron, parent, false);
        // 创建一个ViewHolder
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 绑定数据
        String type = "";
        // Titles come from the merged key at this position, in ascending key order. A key without
        // a case leaves the title empty.
        switch (questionsIntegrate.keySet().toArray(new Integer[0])[position]) {
            case 1:
                type = "单项选择题";
                break;
            case 2:
                type = "多项选择题";
                break;
            case 3:
                type = "演唱题";
                break;
            case 4:
                type = "演唱题";
                break;
            case 5:
                type = "演唱题";
                break;
            case 6:
                type = "演唱题";
                break;
            case 7:
                type = "演唱题";
                break;
            case 8:
                type = "节奏题";
                break;
            case 9:
                type = "节奏题";
                break;
            case 10:
                type = "判断题";
                break;
            case 11:
                type = "连线题";
                break;
        }
        final List<PracticeAnalysisBean> practiceBeens = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]);
        // The per-question score is appended only when the section has questions and its first
        // question has a non-empty set_score. A merged section uses its first question's score.
        if (!practiceBeens.isEmpty() && !StringUtils.isEmpty(practiceBeens.get(0).set_score))
            type += "(每小题" + practiceBeens.get(0).set_score + "分)";
        holder.tv_scanstron_title.setText(type);
        if (practiceBeens.size() == 0) {
            holder.tv_no_item.setVisibility(View.VISIBLE);
            holder.gv_scantron.setAdapter(null);
        } else {
            holder.tv_no_item.setVisibility(View.GONE);
            holder.gv_scantron.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return practiceBeens.size();
                }

                @Override
                public Object getItem(int position) {
                    return practiceBeens.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(final int i, View convertView, ViewGroup parent) {
                    int index = 0;
                    // Uses the same running count as the other adapters, but over the merged
                    // sections. With earlier sections of sizes 4 and 6 and i = 0, index is 11 for
                    // display and index1 is 10 for the listener.
                    for (int m = 0; m < position; m++) {
                        index += questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[m]).size();
                    }
                    index += i + 1;
                    final int index1 = index - 1;
                    // Cells differ in layout and content, so each one is built fresh.
                    convertView = null;
                    if (convertView == null) {
                        PracticeAnalysisBean curr = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]).get(i);
                        // The cell style comes from each question's own question_type, not the
                        // section key. Types 1, 2, 10 and 11 get the answer circle; every other
                        // parsed value gets the donut.
                        int questionType = StringUtils.parseInt(curr.question_type);
                        if (questionType != 1 && questionType != 2 && questionType != 10 && questionType != 11) {
                            convertView = View.inflate(context, R.layout.item_scantron_non_single, null);
                            TextView tv = (TextView) convertView.findViewById(R.id.tv_accuracy);
                            DonutProgress dp = (DonutProgress) convertView.findViewById(R.id.dp_progress);
                            PracticeAnalysisBean bean = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]).get(i);
                            dp.setMax(100);
                            // Without real_score, the label and donut show the accuracy
                            // percentage. With real_score, the label shows the whole-number score
                            // and the donut the score rate; for example, a real_score of 6 out of
                            // a set_score of 8 gives 6 / 8 * 100 = 75.
                            if (bean.real_score == null) {
                                tv.setText(bean.accuracy + "%");
                                dp.setProgress((int) StringUtils.parseFloat(bean.accuracy)); //正确率
                            } else {
                                tv.setText((int) StringUtils.parseFloat(bean.real_score) + "分");
                                dp.setProgress((int) (StringUtils.parseFloat(bean.real_score) / StringUtils.parseFloat(bean.set_score) * 100f)); //得分率
                            }
                            // The donut's centre text is the one-based running number, the same
                            // number a circle cell would show.
                            dp.setText(String.valueOf(index));
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onGridItemClickListener.onGridItemClick(practiceBeens.get(i), index1);
                                }
                            });
                        } else {
                            CircleTextView textView = (CircleTextView) LayoutInflater.from(context).inflate(R.layout.item_scantron_title, null);
                            // Answer "1" gets the right-answer background and "2" the wrong-answer
                            // background, both with white text. Any other value gets the undone
                            // background with green text.
                            switch (practiceBeens.get(i).answer) {
                                case "1":
                                    textView.setTextColor(context.getResources().getColor(android.R.color.white));
                                    textView.setBackgroundResource(R.drawable.practice_analysis_right);
                                    break;
                                case "2":
                                    textView.setTextColor(context.getResources().getColor(android.R.color.white));
                                    textView.setBackgroundResource(R.drawable.practice_analysis_wrong);
                                    break;
                                default:
                                    textView.setTextColor(context.getResources().getColor(R.color.green));
                                    textView.setBackgroundResource(R.drawable.practice_analysis_undo);
                                    break;
                            }
                            textView.setText(String.valueOf(index));
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onGridItemClickListener.onGridItemClick(practiceBeens.get(i), index1);
                                }
                            });
                            convertView = textView;
                        }
                    }
                    return convertView;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 返回数据总数
        return questionsIntegrate.size();
    }

    public void addItem(LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> content, int position) {
        // 添加数据
        questions.putAll(content);
        // 重新整合全部题目，先清空以免重复
        questionsIntegrate.clear();
        generateQuestionsIntegrate();
        // A full refresh is signalled because merging can grow or shift existing sections anywhere
        // in the key order.
        notifyDataSetChanged();
    }

    /**
     * Untyped overload of the listener setter; it writes the same field as
     * setOnGridItemClickListener.
     */
    public void setOnGridViewItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }
}
