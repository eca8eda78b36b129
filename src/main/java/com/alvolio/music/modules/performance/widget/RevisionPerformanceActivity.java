/*
 * Hosts a single RecordFragment under a toolbar title, choosing practice or exam records from the
 * "type" value in the intent's "bundle" extra. initData reads that value, and initView, which
 * depends on it, sets the title and places the fragment.
 */
package com.alvolio.music.modules.performance.widget;

import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.dalvovel.presentation.R;

public class RevisionPerformanceActivity extends StudentBaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    private int comeInType;

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs the starting intent to carry a "bundle" extra; getInt yields 0 when "type" is
        // missing, which matches no case below.
        comeInType = getIntent().getBundleExtra("bundle").getInt("type");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_revision_performance);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // 1004 shows practice records and 1005 exam records; any other value leaves the title
        // unset and the content area empty.
        switch (comeInType) {
            case 1004:
                toolbar_title.setText(R.string.practice_record);
                fragmentManager.beginTransaction().replace(R.id.fl_content, RecordFragment.newInstance(1004)).commit();
                break;
            case 1005:
                toolbar_title.setText(R.string.exam_record);
                fragmentManager.beginTransaction().replace(R.id.fl_content, RecordFragment.newInstance(1005)).commit();
                break;
            default:
                break;
        }

    }
}
