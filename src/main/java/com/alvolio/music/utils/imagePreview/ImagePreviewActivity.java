/*
 * Shows a list of image URLs as swipeable pages, one ImagePreviewFragment per URL, starting at a
 * chosen index. initData reads the URL list and the start index from the launching intent's
 * "bundle" extra. It fills a PreviewFragmentAdapter and attaches it to the ViewPager. A tap on a
 * page's photo calls switchBarVisibility, which toggles the toolbar and the status bar together
 * and keeps isShowBar matching what is on screen.
 */
package com.alvolio.music.utils.imagePreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.base.BaseFragment;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    @Bind(R.id.vp_preview)
    ViewPager vp_preview;


    private PreviewFragmentAdapter mPreviewFragmentAdapter;

    private List<String> imageUlrs;

    private int curr;

    /**
     * True while the toolbar and status bar are shown; it starts true, so the first
     * switchBarVisibility call hides them.
     */
    private boolean isShowBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // lay out across the whole screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();

        // Expects a "bundle" extra holding an "imageUrls" string list; if either is absent, a
        // NullPointerException follows here or at size().
        Bundle bundle = getIntent().getBundleExtra("bundle");
        imageUlrs = bundle.getStringArrayList("imageUrls");
        // When "curr" is absent it reads as 0, the first page.
        curr = bundle.getInt("curr");

        mPreviewFragmentAdapter = new PreviewFragmentAdapter(getSupportFragmentManager());

        int count = imageUlrs.size();

        // Every fragment is added before setAdapter, so the pager sees the full count from the
        // start.
        for (int i = 0; i < count; i++) {
            mPreviewFragmentAdapter.addFragment(ImagePreviewFragment.newInstance(imageUlrs.get(i)));
        }

        vp_preview.setAdapter(mPreviewFragmentAdapter);

        // Passing false jumps straight to the start page with no scroll animation. ViewPager
        // clamps an index past the end to the last page.
        vp_preview.setCurrentItem(curr, false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_image_preview_m);
    }

    @Override
    public void initPresenter() {

    }

    public void switchBarVisibility() {

        // When mToolbar is null it is skipped, and only the status bar switches.
        if (mToolbar != null){
            mToolbar.setVisibility(isShowBar ? View.GONE : View.VISIBLE);
        }

        if (isShowBar) {

            hideStatusBar();
        } else {

            showStatusBar();
        }

        // The flag flips last, so both branches above act on the state before this tap.
        isShowBar = !isShowBar;
    }

    private void hideStatusBar() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Setting FLAG_FULLSCREEN hides the status bar. The change only takes effect once the
        // attributes are written back with setAttributes.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }

    private void showStatusBar() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only FLAG_FULLSCREEN is cleared, so the layout flags added in onCreate stay and the
        // content still lays out under the status bar.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(params);

    }

    /**
     * Keeps the page fragments in the order they were added. FragmentPagerAdapter calls getItem
     * only for positions it has not yet created, and reuses fragments already held by the
     * FragmentManager.
     */
    class PreviewFragmentAdapter extends FragmentPagerAdapter {

        private final List<BaseFragment> mFragments = new ArrayList<>();

        public PreviewFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(BaseFragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
