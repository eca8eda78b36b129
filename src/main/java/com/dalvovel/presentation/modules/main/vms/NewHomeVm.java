/*
 * Drives the home page's two lists: a tile grid and a daily list. The constructor creates both
 * adapters and their click handlers. setData then fills the grid with five fixed tiles and the
 * daily list with two entries. The homework tile carries an unread count read from the database
 * under the key studentID + "_3", and opening homework sets that count to zero both in the
 * database and on the tile. setData must run before any grid tap, because the click handler and
 * clearDbRed read homeGridModels. getTeacherAd loads the ad data and hides the placeholder image
 * once the ads arrive.
 */
package com.dalvovel.presentation.modules.main.vms;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.archive.widget.AcademicRecordsActivity;
import com.alvolio.music.modules.archive.widget.GrawUpRecordActivity;
import com.alvolio.music.modules.archive.widget.PublishGrawRecordActivity;
import com.alvolio.music.modules.practice.widget.PrimaryPracticeActivity;
import com.alvolio.music.modules.practice.widget.RepositoryActivity;
import com.alvolio.music.modules.simulation.widget.ExamActivity;
import com.dalvovel.data.db.entity.HomeWorkRedEntity;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.response.TeacherAdResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity;
import com.dalvovel.presentation.modules.main.adapter.HomeEveryDayAdapter;
import com.dalvovel.presentation.modules.main.adapter.HomeGridAdapter;
import com.dalvovel.presentation.modules.main.models.HomeEverydayModel;
import com.dalvovel.presentation.modules.main.models.HomeGridModel;
import com.dalvovel.presentation.modules.main.views.HomeFragment;
import com.dalvovel.presentation.modules.main.views.NewHomeFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

public class NewHomeVm extends BaseViewModel<NewHomeFragment> {

    /**
     * Observable holders for the two adapters, each set once at the end of the constructor.
     */
    private final ObservableField<HomeGridAdapter> field = new ObservableField<>();
    private final ObservableField<HomeEveryDayAdapter> everyDayField = new ObservableField<>();
    /**
     * The tile order is set in setData; index 1 is the homework tile, which clearDbRed updates by
     * position.
     */
    public List<HomeGridModel> homeGridModels;
    public List<HomeEverydayModel> homeEverydayModels;
    public HomeGridAdapter gridAdapter;
    public HomeEveryDayAdapter everyDayAdapter;

    public NewHomeVm(NewHomeFragment newHomeFragment) {
        super(newHomeFragment);
        gridAdapter = new HomeGridAdapter(newHomeFragment.getContext());
        gridAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Routing goes by tile title, not position, so the order of tiles does not affect
                // navigation; a title with no matching case does nothing.
                String name = homeGridModels.get(i).title;
                switch (name) {
                    case "知识库":
                        t.toActivityIntent(RepositoryActivity.class);
                        break;
                    case "备考试卷":
                        t.toActivityIntent(ExamActivity.class);
                        break;
                    case "练习":
                        t.toActivityIntent(PrimaryPracticeActivity.class);
                        break;
                    case "艺术成长":
                        t.toActivityIntent(GrawUpRecordActivity.class);
                        break;
                    case "作业":
                        // The badge is cleared before navigating, so the count is already zero
                        // when the user comes back.
                        clearDbRed();
                        t.toActivityIntent(HomeWorkListActivity.class);
                        break;
                    case "考试":
                        t.toActivityIntent(HomeFragment.class);
                        break;
                    case "艺术档案":
                        t.toActivityIntent(AcademicRecordsActivity.class);
                        break;
                }
            }
        });
        field.set(gridAdapter);
        everyDayAdapter = new HomeEveryDayAdapter(newHomeFragment.getContext());
        everyDayAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Routing here is by position and follows the order of homeEverydayModels: 0 is
                // the entry for adding growth records, 1 the daily knowledge entry.
                if (i == 0) {
                    t.toActivityIntent(PublishGrawRecordActivity.class);
                }
                if (i == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://www.baidu.com");
                    t.toActivityIntent(RepositoryActivity.class);
                }
            }
        });
        everyDayField.set(everyDayAdapter);
    }

    private void clearDbRed() {
        // The same key as in setData; for example, studentID 42 loads the row "42_3". The row is
        // rewritten only if it already exists.
        HomeWorkRedEntity homeWorkRedEntity = DBUtil.daoSession.getHomeWorkRedEntityDao().load(t.studentID + "_3");
        if (null != homeWorkRedEntity) {
            homeWorkRedEntity.setNum(0);
            DBUtil.daoSession.getHomeWorkRedEntityDao().insertOrReplace(homeWorkRedEntity);
        }
        // Clearing and re-adding the whole list makes the grid redraw the homework tile without
        // its badge.
        homeGridModels.get(1).red_num = 0;
        gridAdapter.clear();
        gridAdapter.addAll(homeGridModels);
    }

    public void setData() {
        // Starting at 0 means a student with no stored row gets a homework tile with no badge.
        int homeWorkNum = 0;
        HomeWorkRedEntity studentHomeWorkEntity = DBUtil.daoSession.getHomeWorkRedEntityDao().load(t.studentID + "_" + "3");
        if (null != studentHomeWorkEntity) {
            homeWorkNum += studentHomeWorkEntity.getNum();
        }
        homeGridModels = new ArrayList<>();
        // Position 0 in the grid, followed by homework at 1, which clearDbRed depends on.
        homeGridModels.add(new HomeGridModel("考试", R.drawable.selector_image_home_exam));
        HomeGridModel gridHomeWork = new HomeGridModel("作业", R.drawable.selector_image_home_home_work);
        gridHomeWork.red_num = homeWorkNum;
        homeGridModels.add(gridHomeWork);
        homeGridModels.add(new HomeGridModel("知识库", R.drawable.selector_image_home_knowlager));
        homeGridModels.add(new HomeGridModel("艺术成长", R.drawable.selector_image_home_graw_up));
        homeGridModels.add(new HomeGridModel("艺术档案", R.drawable.selector_image_home_test_paper));

        // The adapter receives the tiles in the same order as homeGridModels, so grid positions
        // match list indices in the click handler.
        gridAdapter.addAll(homeGridModels);
        homeEverydayModels = new ArrayList<>();
        // The date and button text are fixed strings, not loaded from anywhere.
        homeEverydayModels.add(new HomeEverydayModel("添加艺术成长，艺术道路留下脚印", "2017/6/2", "去添加", R.mipmap.image_no_add));
        homeEverydayModels.add(new HomeEverydayModel("艺术小常识（每日一学）", "2017/6/2", "去学习", R.mipmap.image_art_knowledge));
        everyDayAdapter.addAll(homeEverydayModels);
    }

    public void getTeacherAd() {
        String url = "";
        if ("release".equals("debug")) {
            url = "http://test.sucai.example/api2/getTeacherAd";
        } else {
            url = "http://sucai.example/api2/getTeacherAd";
        }
        Log.e("examplecorp", url);
        NetWorks.getInstance().getTeacherAd(url).subscribe(new DefaultSubscriberOnView<Result<TeacherAdResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Result<TeacherAdResponse> teacherAdResponseResult) {
                super.onNext(teacherAdResponseResult);
                // The placeholder is hidden only after a response arrives; on error it stays
                // visible and nothing else is shown.
                t.initGuanggao(teacherAdResponseResult.response().body().getData());
                t.getViewDatabinding().imageGuanggaoZhanwei.setVisibility(View.GONE);
            }
        });
    }
}
