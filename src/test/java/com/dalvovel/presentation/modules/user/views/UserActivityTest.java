/*
 * Signs an account in through the splash screen, then opens MainActivity on its own and walks from
 * its "用户列表" entry to the user list and from one row to its details. Each step waits for the
 * activity the app starts next.
 */
package com.dalvovel.presentation.modules.user.views;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.modules.main.views.DalvovelMainActivity;
import com.dalvovel.presentation.modules.main.views.MainActivity;
import com.dalvovel.testing.AppTest;
import com.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Demo: from MainActivity a signed-in parent opens the user list (the children) and a child's details. */
public class UserActivityTest extends AppTest {

    @Test
    public void mainOpensTheUserListAndARowItsDetails() {
        savedAccount("13800000001", "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        // Waiting for the main screen means the stored account has finished signing in before
        // MainActivity is used.
        next(DalvovelMainActivity.class);

        MainActivity main = launch(MainActivity.class, null);
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "用户列表", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text only, so the first view that shows "用户列表" gets the click.
        found.get(0).performClick();
        UserActivity users = next(UserActivity.class);
        EasyRecyclerView list = users.getViewDatabinding().content.recycleViewUser;
        // Both conditions are needed: the two rows come from the server, and row 1 must be bound
        // before it can be clicked.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2
                && list.getRecyclerView().findViewHolderForAdapterPosition(1) != null));
        assertTrue(texts(users).contains("李明"));

        // Position 1 is the second row; its details are expected to show "王芳".
        RecyclerView.ViewHolder row = list.getRecyclerView().findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        UserDetailActivity detail = next(UserDetailActivity.class);
        assertTrue(texts(detail).contains("王芳"));
    }
}
