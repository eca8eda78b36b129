/*
 * Flattens the answer sheets of every subject into one list of page images and shows them in a
 * ViewPager, one image per page. initVms fills sheetList and subjectIds side by side, and initView
 * then reads them, so both must be filled before the view is built. Each page change updates the
 * subject label and the page counter from those lists. Tapping a page opens the full-screen viewer
 * on the whole list, starting at that page. With no pages at all, only the empty-state text is
 * shown.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.databinding.ActivityExamPreviewBinding;
import com.dalvovel.presentation.modules.examRelated.models.AnswerSheetModel;
import com.dalvovel.presentation.modules.examRelated.vms.ExamPreviewVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看原卷：把传入的各科答题卡（answerSheetModels，每科的图片以逗号分隔）逐页显示，标出科目和页码；
 * 点击一页在 ExamPreviewPopActivity 里放大查看。
 */
public class ExamPreviewActivity extends BaseActivity<ExamPreviewVm, ActivityExamPreviewBinding> {

    /** 所有页的图片 */
    private final ArrayList<String> sheetList = new ArrayList<>();
    /** 每页所属的科目 id，与 sheetList 一一对应 */
    private final List<Integer> subjectIds = new ArrayList<>();

    @Override
    protected void initVms() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or list leaves both lists empty, which initView turns into the empty
        // state.
        ArrayList<AnswerSheetModel> answerSheetModels = bundle == null ? null : bundle.<AnswerSheetModel>getParcelableArrayList("answerSheetModels");
        if (answerSheetModels != null) {
            for (AnswerSheetModel model : answerSheetModels) {
                if (StringUtils.isEmpty(model.answer_img)) {
                    continue;
                }
                // Blank pieces are dropped, and each kept page records its subject id at the same
                // index, so the two lists always stay the same length; for example "a.jpg,,b.jpg"
                // adds a.jpg and b.jpg under one subject id.
                for (String page : model.answer_img.split(",")) {
                    if (!StringUtils.isEmpty(page)) {
                        sheetList.add(page);
                        subjectIds.add(model.sub_id);
                    }
                }
            }
        }
        viewModel = new ExamPreviewVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam_preview;
    }

    @Override
    protected void setViewModel2Binding() {
    }

    @Override
    protected void initView() {
        super.initView();
        // Returning here also skips the adapter and the listener, so showPage, which would index
        // into the empty lists, never runs.
        if (sheetList.isEmpty()) {
            viewDatabinding.tvNoItem.setVisibility(View.VISIBLE);
            viewDatabinding.vpPreview.setVisibility(View.GONE);
            viewDatabinding.textSubject.setVisibility(View.GONE);
            viewDatabinding.textPagerNum.setVisibility(View.GONE);
            return;
        }
        viewDatabinding.tvNoItem.setVisibility(View.GONE);
        viewDatabinding.vpPreview.setAdapter(new SheetPagerAdapter());
        viewDatabinding.vpPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // onPageSelected is not raised for the starting page, so the labels are filled by hand
        // once.
        showPage(0);
    }

    // 当前页的科目和页码
    private void showPage(int index) {
        int subjectId = subjectIds.get(index);
        // The subject id is used directly as an index into BaseApplication.subjectName; an id
        // outside its range shows an empty subject instead of failing. With 3 pages, index 1 shows
        // "2/3".
        String subject = subjectId >= 0 && subjectId < BaseApplication.subjectName.size() ? BaseApplication.subjectName.get(subjectId) : "";
        viewDatabinding.textSubject.setText(subject);
        viewDatabinding.textPagerNum.setText((index + 1) + "/" + sheetList.size());
    }

    /**
     * 放大查看：从点击的这一页开始
     */
    private void enlarge(int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("sheetList", sheetList);
        bundle.putInt("position", position);
        toActivity(ExamPreviewPopActivity.class, bundle);
    }

    private class SheetPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sheetList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured for each page, so a tap opens the viewer at that same
                    // page.
                    enlarge(position);
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ExamPreviewActivity.this).load(sheetList.get(position))
                    .placeholder(R.mipmap.ic_image_loading).dontAnimate().into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
