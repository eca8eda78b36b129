/*
 * Exercises the signed-in shell after an automatic sign-in through the splash screen. It covers
 * the home tiles with their homework badge, the UDP service started at sign-in, and the screen
 * each tile opens. It also covers the game tab with its permission prompt and empty state, and the
 * personal tab. signIn seeds the first-login cache, the saved account and the phone-state
 * permission before launching. shown and row find the visible fragment and a bound list row, and
 * stand sends control requests to the stub server.
 */
package com.dalvovel.presentation.modules.main.views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvolio.music.common.service.UdpService;
import com.alvolio.music.modules.archive.widget.AcademicRecordsActivity;
import com.alvolio.music.modules.archive.widget.GrawUpRecordActivity;
import com.alvolio.music.modules.pk.widget.ChooseSongPianoKeyActivity;
import com.alvolio.music.modules.pk.widget.GameListFragment;
import com.alvolio.music.modules.practice.widget.RepositoryActivity;
import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.db.entity.HomeWorkRedEntity;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.databinding.ItemHomeGridLayoutBinding;
import com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity;
import com.dalvovel.presentation.modules.personal.views.PersonalActivity;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in shell and what its three tabs show; a game opens on the first grant. */
public class DalvovelMainActivityTest extends AppTest {

    /** Student 2018001 (李明, id 101, name confirmed at an earlier login) signs in automatically at start. */
    private DalvovelMainActivity signIn() {
        // A first-login record for 2018001 is stored before start, matching the doc comment's
        // already-confirmed name, and savedAccount supplies the credentials.
        DBUtil.saveCacheByKey(app(), "2018001", new FirstLoginWithAccount("2018001"));
        savedAccount("2018001", "123456");
        // The phone-state permission is granted before launch, so any check for it at start finds
        // it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        DalvovelMainActivity main = next(DalvovelMainActivity.class);
        // idle runs the work the shell queued on creation before the shell is returned.
        idle();
        return main;
    }

    /** The tab now shown in the shell, of the given class. */
    private static <T extends Fragment> T shown(DalvovelMainActivity main, Class<T> type) {
        // Several fragments can be attached at once; only one that is both of the requested class
        // and visible is returned, so a hidden tab of that type is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        // Throwing AssertionError makes a missing tab read as a test failure rather than as a null
        // value used later.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static RecyclerView.ViewHolder row(com.evlavo.EasyRecyclerView list, int position) {
        // The wait's result is ignored, so if the holder never appears this returns null and the
        // caller fails where it uses the row.
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeShowsTilesWithHomeworkCountAndEachTileOpensItsScreen() {
        // A badge record keyed 101_3 with type 1 and count 3 is stored before sign-in; the tile at
        // position 1 is expected to show that 3.
        HomeWorkRedEntity red = new HomeWorkRedEntity();
        red.setId("101_3");
        red.setType(1);
        red.setNum(3);
        DBUtil.daoSession.getHomeWorkRedEntityDao().insertOrReplace(red);

        DalvovelMainActivity main = signIn();
        // Right after sign-in the fragment in fl_content is the home tab, so this cast relies on
        // no tab having been switched yet.
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        com.evlavo.EasyRecyclerView grid = home.getViewDatabinding().gridRecyclerView;
        // Position 1 of the grid is the homework tile, as the first started intent below confirms;
        // its badge is textRed.
        ItemHomeGridLayoutBinding homework = DataBindingUtil.getBinding(row(grid, 1).itemView);
        assertTrue(texts(main).containsAll(Arrays.asList("考试", "作业", "知识库", "艺术成长", "艺术档案",
                "添加艺术成长，艺术道路留下脚印", "艺术小常识（每日一学）")));
        assertEquals(View.VISIBLE, homework.textRed.getVisibility());
        assertEquals("3", homework.textRed.getText().toString());
        // the teacher ad's outside address does not answer here: its placeholder stays
        assertEquals(View.VISIBLE, home.getViewDatabinding().imageGuanggaoZhanwei.getVisibility());
        // Started services are read one by one until UdpService; if none is, getNextStartedService
        // returns null and the loop fails on it.
        Intent udp;
        do {
            udp = shadowOf(app()).getNextStartedService();
        } while (!UdpService.class.getName().equals(udp.getComponent().getClassName()));
        // The bundle's cmd 1 and username 2018001 are what the sign-in passed to the service.
        assertEquals(1, udp.getBundleExtra("bundle").getInt("cmd"));
        assertEquals("2018001", udp.getBundleExtra("bundle").getString("username"));

        // Opening the homework tile resets the stored count to 0.
        homework.getRoot().performClick();
        assertEquals(0, DBUtil.daoSession.getHomeWorkRedEntityDao().load("101_3").getNum());
        // The binding is fetched again because the row may have been rebound after the count
        // change.
        homework = DataBindingUtil.getBinding(row(grid, 1).itemView);
        assertEquals(View.GONE, homework.textRed.getVisibility());
        // The other tiles are clicked in grid order, so after the homework screen the intents
        // follow positions 0, 2, 3 and 4.
        for (int i : new int[]{0, 2, 3, 4}) {
            row(grid, i).itemView.performClick();
        }
        List<String> opened = new ArrayList<>();
        for (Intent intent : startedIntents()) {
            opened.add(intent.getComponent().getClassName());
        }
        // HomeFragment appears as the class of a started screen, which is how HomeFragmentTest
        // launches it too.
        assertEquals(Arrays.asList(HomeWorkListActivity.class.getName(), HomeFragment.class.getName(),
                RepositoryActivity.class.getName(), GrawUpRecordActivity.class.getName(),
                AcademicRecordsActivity.class.getName()), opened);
    }

    @Test
    public void gameTabListsTheServersGamesEmptyListShowsEmptyViewAndPersonalTabShowsProfile() throws Exception {
        DalvovelMainActivity main = signIn();
        // llHomework switches the shell to the GameListFragment tab.
        main.getViewDatabinding().llHomework.performClick();
        idle();
        GameListFragment games = shown(main, GameListFragment.class);
        com.evlavo.EasyRecyclerView list = games.getView().findViewById(R.id.recyclerView_pk);
        // Waiting for row 1 ensures at least two games are bound before their names are read.
        row(list, 1);
        assertTrue(texts(games.getView()).containsAll(Arrays.asList("琴键大挑战", "猜田字")));

        // the game asks for storage; the first "allow" opens it
        startedIntents();
        // The started list is read and dropped just before the click, and only the last intent
        // after the grant is checked below.
        row(list, 0).itemView.performClick();
        // The click asks for permissions instead of opening the game; the test grants them in the
        // shadow app and reports two grants to the shell's callback.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(ask.requestedPermissions);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        List<Intent> opened = startedIntents();
        // The game screen is the last intent started once the grant arrives.
        assertEquals(ChooseSongPianoKeyActivity.class.getName(), opened.get(opened.size() - 1).getComponent().getClassName());

        // Setting online to 0 for games 1 and 2 takes both off the stub's list, so a refresh gets
        // no rows.
        stand("/stub/pkGame?id=1&online=0");
        stand("/stub/pkGame?id=2&online=0");
        // The finally block brings both games back online even if an assertion here fails.
        try {
            // onRefresh is called directly instead of by a swipe, and the empty view must become
            // shown with the adapter empty.
            games.onRefresh();
            View empty = games.getView().findViewById(R.id.iv_no_data);
            assertTrue(waitFor(empty::isShown));
            assertEquals(0, list.getRecyclerView().getAdapter().getItemCount());
        } finally {
            stand("/stub/pkGame?id=1&online=1");
            stand("/stub/pkGame?id=2&online=1");
        }

        // llPersonal switches to the personal tab, a fragment whose class is PersonalActivity.
        main.getViewDatabinding().llPersonal.performClick();
        idle();
        PersonalActivity personal = shown(main, PersonalActivity.class);
        assertEquals("李明", personal.getViewDatabinding().tvName.getText().toString());
        assertTrue(texts(personal.getView()).contains("学号：2018001"));
    }

    /** A command to the server stand-in (the game platform's operator). */
    private static void stand(String path) throws Exception {
        // The response body is read to its end so the command has completed before the next step;
        // its content is ignored.
        try (InputStream in = new URL(StubServer.url(path)).openStream()) {
            while (in.read() >= 0) {
            }
        }
    }
}
