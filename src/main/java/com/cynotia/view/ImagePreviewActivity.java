/*
 * Shows a full-screen pager over image paths passed in the launching Intent, starting at a given
 * index and titling each page "current/total". A FragmentPagerAdapter creates one
 * ImagePreviewFragment per path from the shared paths list, and a page listener keeps the title in
 * step. switchBarVisibility toggles the bar and the fullscreen flag together, with isShowBar
 * tracking which state is current.
 */
package com.cynotia.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏大图预览：左右翻看 "previewList" 里的图片，从 "position" 那张开始；点图片切换标题栏和状态栏的显示。
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final String EXTRA_PREVIEW_LIST = "previewList";
    public static final String EXTRA_POSITION = "position";

    private View barLayout;
    private TextView tvTitle;
    private List<String> paths;

    /**
     * 标题栏和状态栏是否在显示；开始时显示，每次 switchBarVisibility 取反
     */
    private boolean isShowBar = true;

    /**
     * onCreate reads both extras back; position should be a valid index into paths.
     */
    public static void start(Activity activity, ArrayList<String> paths, int position) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PREVIEW_LIST, paths);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 铺满整个屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_image_preview);

        // A missing list falls back to an empty one, so paths is never null for the adapter and
        // the title, which then shows "1/0".
        paths = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_LIST);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        barLayout = findViewById(R.id.preview_bar);
        tvTitle = (TextView) findViewById(R.id.preview_title);
        findViewById(R.id.preview_back).setOnClickListener(v -> finish());

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_preview);
        viewPager.setAdapter(new PreviewFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        // Jumps without animation. The explicit updateTitle call sets the title for the first
        // page, because the listener may not fire when the start index is already the current
        // item.
        viewPager.setCurrentItem(position, false);
        updateTitle(position);
    }

    private void updateTitle(int position) {
        // Positions are 0-based, so the third of five pages shows "3/5".
        tvTitle.setText((position + 1) + "/" + paths.size());
    }

    /**
     * 显示时隐藏标题栏和状态栏，隐藏时再显示出来
     */
    public void switchBarVisibility() {
        // Both the bar visibility and the fullscreen flag are computed from the old isShowBar,
        // which is flipped only at the end.
        barLayout.setVisibility(isShowBar ? View.GONE : View.VISIBLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (isShowBar) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(params);
        isShowBar = !isShowBar;
    }

    /**
     * 每页一个 ImagePreviewFragment，页序即列表顺序
     */
    private class PreviewFragmentAdapter extends FragmentPagerAdapter {

        PreviewFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
            return ImagePreviewFragment.getInstance(paths.get(position));
        }

        @Override
        public int getCount() {
            return paths.size();
        }
    }
}
