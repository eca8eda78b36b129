/*
 * Hosts one library screen, chosen by the "type" value in the intent's "bundle" extra. Type 1 sets
 * the error-library title and places an ErrorFragment for stype 1 in fl_content. Type 2 sets the
 * collection-library title and places a SelectionFragment for stype 1.
 */
package com.alvolio.music.modules.myLibrary.widget;

import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.dalvovel.presentation.R;

/**
 * 复习库 包含收藏库，错题库
 */
public class RevisionLibraryActivity extends StudentBaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    private int comeInType;
    private static final int LIB_TYPE_ERROR = 1;//错题库
    private static final int LIB_TYPE_COLLECTION = 2;//收藏库

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a "bundle" extra or this throws; a missing "type" key reads as 0.
        comeInType = getIntent().getBundleExtra("bundle").getInt("type");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_revision_library);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        // Any type other than 1 or 2 leaves the title unset and adds no fragment.
        switch (comeInType) {
            case LIB_TYPE_ERROR:
                toolbar_title.setText(R.string.error_library);
                fragmentManager.beginTransaction().replace(R.id.fl_content, ErrorFragment.newInstance(1)).commit();
                break;
            case LIB_TYPE_COLLECTION:
                toolbar_title.setText(R.string.collection_library);
                fragmentManager.beginTransaction().replace(R.id.fl_content, SelectionFragment.newInstance(1)).commit();
                break;
        }
    }
}
