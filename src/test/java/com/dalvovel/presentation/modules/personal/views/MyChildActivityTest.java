/*
 * Runs a parent with two children through the child list opened from the personal tab. The parent
 * switches the current child, adds one by name and student number, deletes it, and then deletes
 * the current one. The helpers wait for a row's view holder, find an item's position by id, and
 * resume the shell to read its header. The finally block refills the stub account's child list
 * with its starting entries.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.dalvovel.app.AppConfig;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.modules.personal.adapter.MyChildAdapter;
import com.dalvovel.presentation.modules.personal.models.MyChildModel;
import com.dalvovel.stub.School;
import com.easyrecyclerview.EasyRecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A parent switches the current child, adds one and deletes one, then the current one. */
public class MyChildActivityTest extends PersonalTabTest {

    private static RecyclerView.ViewHolder row(EasyRecyclerView list, int position) {
        // Unlike the shell test's row, this fails the test as soon as the holder never appears.
        assertTrue(waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null));
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    private static int indexOf(MyChildAdapter adapter, String id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Returns the first position whose id equals the given one.
            if (adapter.getItem(i).id.equals(id)) {
                return i;
            }
        }
        // -1 means no listed child has that id, which the test uses to show a deletion.
        return -1;
    }

    /** The shell comes back to the front; its header's name. */
    private String headerAfterReturn() {
        // onResume is called directly as if the shell came back to the front, so the header
        // reloads the current child's name.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        return main.getViewDatabinding().textName.getText().toString();
    }

    @Test
    public void parentSwitchesAddsAndDeletesAChild() {
        School.Account parent = School.account("13800000001");
        // A copy is kept because adding and deleting change this same list on the stub account.
        List<String> saved = new ArrayList<>(parent.children);
        try {
            openPersonal("13800000001").getViewDatabinding().rlMyChild.performClick();
            MyChildActivity screen = next(MyChildActivity.class);
            EasyRecyclerView list = screen.getViewDatabinding().recycleView;
            MyChildAdapter adapter = (MyChildAdapter) list.getAdapter();
            // The account starts with two children, which the index arithmetic below relies on:
            // with two rows, 1 - other is the other row.
            assertEquals(2, adapter.getCount());

            // the unchecked child becomes the current one: later requests and the home are about it
            int other = adapter.getItem(0).checked ? 1 : 0;
            // If row 0 is checked, other is 1, otherwise 0, so the click targets the child that is
            // not current.
            String otherId = adapter.getItem(other).id;
            row(list, other).itemView.findViewById(R.id.content).performClick();
            idle();
            assertTrue(adapter.getItem(other).checked);
            assertFalse(adapter.getItem(1 - other).checked);
            assertEquals(otherId, AppConfig.student_id);
            assertEquals(otherId, BaseApplication.sStudentLoginResponse.data.student.id);
            // The switch must reach the saved student_id, the shared login response and the
            // shell's header.
            assertEquals(adapter.getItem(other).child_name, headerAfterReturn());

            ((android.view.View) withText(row(list, adapter.getCount()).itemView, "+ 添加孩子").getParent()).performClick();
            // The click above hit the parent of the add label in the row one past the last child,
            // at position getCount().
            AddChildActivity add = next(AddChildActivity.class);
            add.getViewDatabinding().edName.setText("张伟");
            add.getViewDatabinding().edNo.setText("2018003");
            // The add screen's first Button submits the name and number typed above.
            find(add.getWindow().getDecorView(), Button.class, null).performClick();
            // The list grows to 3 only after the stub accepts 2018003 under that name and the list
            // reloads.
            assertTrue(waitFor(() -> adapter.getCount() == 3));
            assertTrue(add.isFinishing());
            assertTrue(parent.children.contains("103"));

            row(list, indexOf(adapter, "103")).itemView.findViewById(R.id.delete).performClick();
            assertTrue(waitFor(() -> adapter.getCount() == 2));
            assertEquals(-1, indexOf(adapter, "103"));
            assertFalse(parent.children.contains("103"));
            // The deleted child is also gone from the local child table.
            assertNull(DBUtil.daoSession.getChildEntityDao().load("103"));
            // Deleting a child that is not current leaves the current id as it was.
            assertEquals(otherId, AppConfig.student_id);

            // the current child deleted, the remaining one is current for requests and the header
            MyChildModel remaining = adapter.getItem(1 - indexOf(adapter, otherId));
            // remaining was taken before this delete, while two rows made 1 - index the other
            // child; afterwards it must be current in requests and the header.
            row(list, indexOf(adapter, otherId)).itemView.findViewById(R.id.delete).performClick();
            assertTrue(waitFor(() -> adapter.getCount() == 1));
            assertEquals(remaining.id, AppConfig.student_id);
            assertEquals(remaining.child_name, headerAfterReturn());
        } finally {
            // Clearing and refilling the same list object restores the account even when an
            // assertion fails midway.
            parent.children.clear();
            parent.children.addAll(saved);
        }
    }
}
