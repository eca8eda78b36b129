/*
 * Shows a list of image addresses full screen in a ViewPager of zoomable PhotoViews, starting at a
 * given index. initVms reads the list and the start index from the bundle and always leaves
 * sheetList non-null, which the adapter and the page counter depend on. initView attaches the
 * adapter, jumps to the start page without animation, and keeps the counter in step with the
 * current page.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityExamPreviewPopBinding;
import com.dalvovel.presentation.modules.examRelated.vms.ExamPreviewPopVm;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图：整屏逐张显示传入的图片（网址或本地路径），可双指/双击放大，左右滑动翻页，单击关闭。
 * 参数在 Intent 的 "bundle" 里：sheetList 图片列表，position 起始下标。
 */
public class ExamPreviewPopActivity extends BaseActivity<ExamPreviewPopVm, ActivityExamPreviewPopBinding> {

    private ArrayList<String> sheetList;
    private int position;

    @Override
    protected void initVms() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            sheetList = bundle.getStringArrayList("sheetList");
            position = bundle.getInt("position");
        }
        // A missing bundle or list becomes an empty list, so getCount returns 0 instead of failing
        // on null.
        if (sheetList == null) {
            sheetList = new ArrayList<>();
        }
        viewModel = new ExamPreviewPopVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam_preview_pop;
    }

    @Override
    protected void setViewModel2Binding() {
    }

    @Override
    protected void initView() {
        super.initView();
        viewDatabinding.vpPreview.setAdapter(new PreviewPagerAdapter());
        viewDatabinding.vpPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNum(position);
            }
        });
        // 0 is already the current item, and an index outside the list is ignored, so the pager
        // stays on the first page.
        if (position > 0 && position < sheetList.size()) {
            viewDatabinding.vpPreview.setCurrentItem(position, false);
        }
        // Reads the pager's current item rather than position, so an ignored out-of-range index
        // still shows "1/n". The call is needed because onPageSelected is not raised for the start
        // page.
        showPageNum(viewDatabinding.vpPreview.getCurrentItem());
    }

    // 页码，如 2/5；只有一张时不显示
    private void showPageNum(int index) {
        // With 5 images and index 1 the text is "2/5".
        if (sheetList.size() > 1) {
            viewDatabinding.textPagerNum.setVisibility(View.VISIBLE);
            viewDatabinding.textPagerNum.setText((index + 1) + "/" + sheetList.size());
        } else {
            viewDatabinding.textPagerNum.setVisibility(View.GONE);
        }
    }

    /**
     * 每页一个可缩放的 PhotoView
     */
    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sheetList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The listener is set on every page, so a tap on any page ends the activity.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ExamPreviewPopActivity.this).load(sheetList.get(position))
                    .placeholder(R.mipmap.ic_image_loading).dontAnimate().into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
