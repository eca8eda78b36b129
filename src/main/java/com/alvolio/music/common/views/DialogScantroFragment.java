/*
 * Answer-sheet dialog that shows time used and accuracy from a Parcelable in its arguments, above
 * a five-column grid of numbered cells. The cells come from the host's PracticeBean list, so the
 * host must be a TestingActivity. Each cell's background reflects its answer code. A click tells
 * the activity the position, then closes the dialog. All views are built in code with sizes
 * converted from dp.
 */
package com.alvolio.music.common.views;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.music.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析时的答题卡：用时、正确率和每道题的对错（绿对、红错、灰未答），点击题号跳到该题。
 * 题号按答题界面的翻页顺序排列。
 */
public class DialogScantroFragment extends DialogFragment {
    private static final String DATA = "data";

    public static DialogScantroFragment newInstance(PerformanceAnalysisResponse.Data data) {
        DialogScantroFragment fragment = new DialogScantroFragment();
        Bundle args = new Bundle();
        args.putParcelable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is any other activity.
        final TestingActivity activity = (TestingActivity) getActivity();
        PerformanceAnalysisResponse.Data data = getArguments().getParcelable(DATA);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView summary = new TextView(getContext());
        // Without data the summary stays empty but the grid is still built.
        if (data != null) {
            summary.setText("用时: " + data.used_time + "    正确率: " + data.practice_accuracy + "%");
        }
        root.addView(summary);

        // Reads the activity's live list rather than a copy, so the grid reflects it as it is when
        // the view is built.
        final List<PracticeBean> beans = activity != null ? activity.getPracticeBeanArrayList() : new ArrayList<PracticeBean>();
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(5);
        gridView.setVerticalSpacing(dp(8));
        gridView.setHorizontalSpacing(dp(8));
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return beans.size();
            }

            @Override
            public Object getItem(int position) {
                return beans.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new cell is made on every call and convertView is never reused; cells are
                // numbered from 1.
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(Color.WHITE);
                cell.setMinHeight(dp(40));
                cell.setText(String.valueOf(position + 1));
                String answer = beans.get(position).answer;
                // Answer code "1" is drawn right and "2" wrong; null or any other value is drawn
                // as unanswered.
                if ("1".equals(answer)) {
                    cell.setBackgroundResource(R.drawable.practice_analysis_right);
                } else if ("2".equals(answer)) {
                    cell.setBackgroundResource(R.drawable.practice_analysis_wrong);
                } else {
                    cell.setBackgroundResource(R.drawable.practice_analysis_undo);
                }
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The zero-based grid position is passed, matching the bean's index in the
                        // list.
                        activity.onClickDialogScantron(position);
                        dismissAllowingStateLoss();
                    }
                });
                return cell;
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private int dp(int v) {
        // Converts dp to whole pixels by truncation: dp(16) at density 2.0 gives 32 and at 1.5
        // gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
