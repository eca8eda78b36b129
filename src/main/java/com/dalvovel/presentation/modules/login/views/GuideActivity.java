/*
 * Full-screen guide pager that shows four images and leads to login. initView hides the system
 * bars, feeds the image resource ids to a GuideViewPagerAdapter, links a page indicator, and shows
 * the entry image only on the last page; tapping that image opens LoginActivity and finishes this
 * screen.
 */
package com.dalvovel.presentation.modules.login.views;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityGuideBinding;
import com.dalvovel.presentation.modules.login.adapter.GuideViewPagerAdapter;
import com.dalvovel.presentation.modules.login.vms.GuideVm;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuideVm, ActivityGuideBinding> {


    @Override
    protected void initVms() {
        viewModel = new GuideVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();

        View decorView = getWindow().getDecorView();
        // Hide both the navigation bar and the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        // List order is page order, so index 3 is the fourth and last image.
        List<Integer> imageResList = new ArrayList<>();
        imageResList.add(R.mipmap.image_guide_1);
        imageResList.add(R.mipmap.image_guide_2);
        imageResList.add(R.mipmap.image_guide_3);
        imageResList.add(R.mipmap.image_guide_4);
        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(imageResList, GuideActivity.this);
        viewDatabinding.viewpagerGuide.setAdapter(adapter);

        viewDatabinding.viewpagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is hard-wired to the last of the four images, so changing the image
                // count means changing this check too; INVISIBLE rather than GONE keeps the
                // image's space reserved.
                if (position == 3) {
                    viewDatabinding.imageExpericece.setVisibility(View.VISIBLE);
                } else {
                    viewDatabinding.imageExpericece.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //关联指示器和viewpager
        viewDatabinding.pageIndicator.setViewPager(viewDatabinding.viewpagerGuide);

        viewDatabinding.imageExpericece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(LoginActivity.class);
                // Finishing after the start takes this screen off the back stack, so pressing back
                // on login does not return here.
                finish();
            }
        });

    }


}
