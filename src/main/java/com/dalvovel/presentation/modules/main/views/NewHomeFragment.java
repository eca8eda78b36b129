/*
 * Home tab fragment. initVms takes the current student id and builds NewHomeVm, and initView sets
 * up a 3-column grid and a list, then has the view model fill them and request the teacher ads.
 * initGuanggao turns the ad list into an auto-scrolling image pager with a page indicator.
 * udpRefreshHomeWorkRed updates the homework badge whenever a DalvovelHomeWorkEvent arrives,
 * reading the stored count from the database by the student id.
 */
package com.dalvovel.presentation.modules.main.views;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvolio.music.utils.ImageLoaderUtils;
import com.dalvovel.data.db.entity.HomeWorkRedEntity;
import com.dalvovel.data.net.vo.response.TeacherAdResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.common.rxevents.DalvovelHomeWorkEvent;
import com.dalvovel.presentation.databinding.FragmentNewHomeFragmentBinding;
import com.dalvovel.presentation.modules.main.vms.NewHomeVm;
import com.easyrecyclerview.manager.NoScroolGridManager;
import com.easyrecyclerview.manager.NoScroolLinearManager;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

/**
 * 首页标签：顶部老师广告（取不到时留占位图），功能格子（作业格子带未读数）和每日卡片。
 */
public class NewHomeFragment extends BaseFragment<NewHomeVm, FragmentNewHomeFragmentBinding> {

    /** 当前学生的 id，作业红点按 "<studentID>_3" 存取 */
    public String studentID;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home_fragment;
    }

    @Override
    public void initVms() {
        // Needs the login response to be set before the fragment builds its view model; the id is
        // captured only once, here.
        studentID = BaseApplication.sStudentLoginResponse.data.student.id;
        viewModel = new NewHomeVm(this);
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    public void initView() {
        // Three columns for the function grid.
        viewDatabinding.gridRecyclerView.setLayoutManager(new NoScroolGridManager(getContext(), 3));
        viewDatabinding.recyclerView.setLayoutManager(new NoScroolLinearManager(getContext()));
        // setData fills the grid first, so the grid can show before the ad request returns.
        viewModel.setData();
        viewModel.getTeacherAd();
    }

    @Override
    public void initData() {
    }

    /**
     * 推送来了新作业或批改（UdpService 已记下未读数）：作业格子按存下的数重画
     */
    @Subscribe
    public void udpRefreshHomeWorkRed(DalvovelHomeWorkEvent event) {
        // The key is the student id plus "_3", e.g. id "42" gives "42_3"; when no row is stored,
        // the count shown is 0.
        HomeWorkRedEntity red = DBUtil.daoSession.getHomeWorkRedEntityDao().load(studentID + "_3");
        // Index 1 of homeGridModels is the grid item that carries this unread count.
        viewModel.homeGridModels.get(1).red_num = red == null ? 0 : red.getNum();
        // Clearing and re-adding all items makes the adapter redraw the grid with the new count.
        viewModel.gridAdapter.clear();
        viewModel.gridAdapter.addAll(viewModel.homeGridModels);
    }

    public void toActivityIntent(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * 广告轮播：每条广告一页图片，下面的圆点指示当前页。
     */
    public void initGuanggao(final List<TeacherAdResponse.DataBean> ads) {
        viewDatabinding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per ad; an empty list gives a pager with no pages.
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, which is why a direct identity check
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page's image is loaded when the pager creates that page.
                ImageLoaderUtils.displayImageByGlide(container.getContext(), ads.get(position).img_url, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are not reused; a removed page's ImageView is simply dropped from the
                // container.
                container.removeView((View) object);
            }
        });
        // The indicator is attached after the adapter is set, so it sees the right page count.
        viewDatabinding.pageIndicator.setViewPager(viewDatabinding.viewpager);
        viewDatabinding.viewpager.startAutoScroll();
    }
}
