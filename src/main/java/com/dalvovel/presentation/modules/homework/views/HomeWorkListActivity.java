package com.dalvovel.presentation.modules.homework.views;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.db.entity.HomeWorkRedEntity;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.rxevents.DalvovelHomeWorkEvent;
import com.dalvovel.presentation.databinding.ActivityHomeWorkListBinding;
import com.dalvovel.presentation.modules.homework.vm.HomeWorklistVm;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeWorkListActivity extends BaseActivity<HomeWorklistVm, ActivityHomeWorkListBinding>
        implements View.OnClickListener {

    // Join point descriptions for the methods routed through ActivityLifecycleAspect
    private static JoinPoint.StaticPart onClickStaticPart;
    private static JoinPoint.StaticPart initViewStaticPart;
    private static JoinPoint.StaticPart initVmsStaticPart;

    private TextView mTvList;
    private TextView mTvRccord;
    private LinearLayout mTabList;
    private LinearLayout mTabRecord;
    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    public String studentID;
    private TextView text_recoed_red;
    private TextView homework_list_color;
    private TextView homework_record_color;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeWorkListActivity.java", HomeWorkListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity", "android.view.View", "v", "",
                "void"), 141);
        initViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initView",
                "com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity", "", "", "", "void"), 195);
        initVmsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initVms",
                "com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity", "", "", "", "void"), 203);
    }

    private void initDatas() {
        studentID = BaseApplication.sStudentLoginResponse.data.student.id;
        int num = 0;
        String key = studentID + "_" + ListFragment.HOMEWORK_RECORD;
        HomeWorkRedEntity homeWorkRedEntity = DBUtil.daoSession.getHomeWorkRedEntityDao().load(key);

        if (homeWorkRedEntity != null) {
            num = homeWorkRedEntity.getNum();
        }
        if (num > 0) {
            text_recoed_red.setVisibility(View.VISIBLE);
        } else {
            text_recoed_red.setVisibility(View.GONE);
        }
        mFragments = new ArrayList<>();
        ListFragment fragment1 = new ListFragment(ListFragment.HOMEWORK_LIST);
        ListFragment fragment2 = new ListFragment(ListFragment.HOMEWORK_RECORD);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                mViewPager.setCurrentItem(pos);
                selectTab(pos);
            }

        });

    }

    private void initEvents() {
        mTabList.setOnClickListener(this);
        mTabRecord.setOnClickListener(this);

    }

    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mTabList = (LinearLayout) findViewById(R.id.mTabList);
        mTabRecord = (LinearLayout) findViewById(R.id.mTabRecord);
        mTvList = (TextView) findViewById(R.id.mTVList);
        mTvRccord = (TextView) findViewById(R.id.mTvRecord);
        text_recoed_red = (TextView) findViewById(R.id.text_recoed_red);

        homework_list_color = (TextView) findViewById(R.id.homework_list_color);
        homework_record_color = (TextView) findViewById(R.id.homework_record_color);
    }

    static final void onClickBody(HomeWorkListActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.mTabList:

                activity.selectTab(0);

                break;
            case R.id.mTabRecord:
                activity.selectTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.activityLifecycleJoinPoint(new HomeWorkListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void selectTab(int i) {


        switch (i) {
            case 0:


                mTvList.setTextColor(Color.parseColor("#2FB296"));
                mTvRccord.setTextColor(Color.parseColor("#727272"));
                ViewGroup.LayoutParams layoutParams = homework_list_color.getLayoutParams();
                ViewGroup.LayoutParams layoutParams1 = homework_record_color.getLayoutParams();
                layoutParams.height = 8;

                homework_list_color.setLayoutParams(layoutParams);
                layoutParams1.height = 2;
                homework_record_color.setLayoutParams(layoutParams1);

                break;
            case 1:
                text_recoed_red.setVisibility(View.GONE);
                String key = studentID + "_" + ListFragment.HOMEWORK_RECORD;
                HomeWorkRedEntity homeWorkRedEntity = DBUtil.daoSession.getHomeWorkRedEntityDao().load(key);
                if (null != homeWorkRedEntity) {
                    homeWorkRedEntity.setNum(0);
                    DBUtil.daoSession.getHomeWorkRedEntityDao().insertOrReplace(homeWorkRedEntity);
                }


                mTvRccord.setTextColor(Color.parseColor("#2FB296"));
                mTvList.setTextColor(Color.parseColor("#727272"));
                ViewGroup.LayoutParams layoutParams2 = homework_list_color.getLayoutParams();
                ViewGroup.LayoutParams layoutParams3 = homework_record_color.getLayoutParams();
                layoutParams3.height = 8;


                layoutParams2.height = 2;
                homework_list_color.setLayoutParams(layoutParams2);
                homework_record_color.setLayoutParams(layoutParams3);
                break;
            default:
                break;
        }
        mViewPager.setCurrentItem(i);

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home_work_list;
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setHomeWorkListVm(viewModel);
    }

    final void initViewBody(JoinPoint point) {
        super.initView();

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    public void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new HomeWorkListActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void initVmsBody(HomeWorkListActivity activity, JoinPoint point) {
        activity.viewModel = new HomeWorklistVm(activity);

    }

    @Override
    public void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new HomeWorkListActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Subscribe
    public void udpRefreshHomeWorkRed(DalvovelHomeWorkEvent dalvovelHomeWorkEvent) {

        if (dalvovelHomeWorkEvent.status == DalvovelHomeWorkEvent.CHECK_WORK) {
            text_recoed_red.setVisibility(View.VISIBLE);

        }
    }

    // Rethrows any throwable unchecked so the aspect's checked exceptions pass through
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
