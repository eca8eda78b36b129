/*
 * Runs the main screen's bottom tab bar: it builds three fragments once, shows them in fl_content,
 * and switches between them by hiding and showing instead of replacing. Each tab method first
 * resets all three tabs to the unselected look, then highlights its own tab and calls
 * switchContent. currentFragment is the state these methods share: it records which fragment is
 * visible. initFragment must run before any tab method, because the fragment list is empty until
 * then. checkVersion asks the server for its version code and offers a download when it is higher
 * than the installed one.
 */
package com.dalvovel.presentation.modules.main.vms;

import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.alvolio.music.modules.pk.widget.GameListFragment;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.response.CheckVersionResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.dialog.DialogHelp;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.modules.main.views.NewHomeFragment;
import com.dalvovel.presentation.modules.main.views.DalvovelMainActivity;
import com.dalvovel.presentation.modules.personal.views.PersonalActivity;
import com.dalvovel.utils.TDevice;

import java.util.ArrayList;

import retrofit2.adapter.rxjava.Result;

public class DalvovelMainVm extends BaseViewModel<DalvovelMainActivity> {
    protected FragmentManager fragmentManager;
    /**
     * The fragment now shown in fl_content; switchContent compares against it, so tapping the tab
     * that is already open does nothing.
     */
    private DialogFragment currentFragment;
    /**
     * Fixed order: 0 is the home page, 1 the game list, 2 the personal page; the show methods pick
     * fragments by these indices.
     */
    private ArrayList<DialogFragment> fragments;

    public DalvovelMainVm(DalvovelMainActivity dalvovelMainActivity) {
        super(dalvovelMainActivity);
        fragmentManager = dalvovelMainActivity.getSupportFragmentManager();
    }

    public void initFragment() {
        // The list is created only once, so later calls reuse the same fragment instances.
        if (null == fragments) {
            fragments = new ArrayList<>();
            fragments.add(new NewHomeFragment());
            fragments.add(new GameListFragment());
            fragments.add(new PersonalActivity());
        }
        currentFragment = fragments.get(0);
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
    }

    public void showExamFragment() {
        // Resetting every tab first leaves only the tapped tab highlighted.
        showUnChecked();
        t.getViewDatabinding().imageExam.setBackgroundResource(R.mipmap.image_home2_press);
        t.getViewDatabinding().textExam.setTextColor(Color.parseColor("#2fb295"));
        switchContent(currentFragment, fragments.get(0));
    }

    public void showHomeWorkFragment() {
        showUnChecked();
        t.getViewDatabinding().imageHomework.setBackgroundResource(R.mipmap.image_game_press);
        t.getViewDatabinding().textHomework.setTextColor(Color.parseColor("#2fb295"));
        switchContent(currentFragment, fragments.get(1));
    }

    public void showPersonalFragment(){
        showUnChecked();
        t.getViewDatabinding().imagePersonal.setBackgroundResource(R.mipmap.image_personal_press);
        t.getViewDatabinding().textPersonal.setTextColor(Color.parseColor("#2fb295"));
        switchContent(currentFragment, fragments.get(2));
    }

    public void showUnChecked() {
        t.getViewDatabinding().imageExam.setBackgroundResource(R.mipmap.image_home);
        t.getViewDatabinding().imageHomework.setBackgroundResource(R.mipmap.image_game);
        t.getViewDatabinding().imagePersonal.setBackgroundResource(R.mipmap.image_personal);
        t.getViewDatabinding().textExam.setTextColor(Color.parseColor("#262626"));
        t.getViewDatabinding().textHomework.setTextColor(Color.parseColor("#262626"));
        t.getViewDatabinding().textPersonal.setTextColor(Color.parseColor("#262626"));
    }

    /**
     * Fragments are hidden rather than removed, so each one keeps its view state between tab
     * switches; commitAllowingStateLoss lets a switch go through even after the activity has saved
     * its state.
     */
    public void switchContent(DialogFragment from, DialogFragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                // On first use, `to` is added and `from` is hidden in one transaction, so the two
                // never appear at the same time.
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    public void checkVersion() {
        NetWorks.getInstance().checkVersion(G.check_update_url).subscribe(new DefaultSubscriberOnView<Result<CheckVersionResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Result<CheckVersionResponse> checkVersionResponseResult) {
                super.onNext(checkVersionResponseResult);
                int locationCode = TDevice.getVersionCode();
                // Both codes are integers, for example installed 5 and server "6": 6 > 5 opens the
                // dialog, while an equal or lower server code shows nothing.
                int serviceCode = Integer.parseInt(checkVersionResponseResult.response().body().data.number);
                if (serviceCode > locationCode) {
                    // The confirm button starts a download of the URL from the same response; the
                    // cancel handler is empty, so the dialog just closes.
                    DialogHelp.getConfirmDialog(t, "更新到最新版本？", (dialog, which) -> {
                        t.downLoad(checkVersionResponseResult.response().body().data.url);
                    }, (dialog, which) -> {
                    }).show();
                }
            }
        });
    }
}
