package drasaria.tgmanagementapp;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Control panel (block / unblock), admin feature access, institution features and tasks (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTasksTest {
    String inst;

    @Before
    public void seed() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Manager");
        inst = sql("insert into trueguide.pinsttbl(instname,type,expiry,status,adv,cid) values('Task School',1,current_date+365,1,0,1) returning instid");
        sql("update trueguide.tmanagementtbl set instid=?::int", inst);
    }

    /** From the start: login, choose the institution, its home. */
    static Activity home() {
        Activity dash = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        Activity chooser = AppFlow.click(dash, R.id.home_welcome);
        ListView list = chooser.findViewById(R.id.list);
        AppFlow.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Activity dash2 = AppFlow.next(chooser);
        return AppFlow.click(dash2, R.id.home_welcome);
    }

    static void select(Activity a, int id, int pos) {
        Spinner sp = a.findViewById(id);
        assertTrue(AppFlow.await(() -> sp.getAdapter().getCount() > pos));
        sp.setSelection(pos);
        AppFlow.idle();
    }

    String teacher(String name, int status) throws Exception {
        String u = sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", name);
        return sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,?) returning teacherid", u, inst, status);
    }

    @Test
    public void controlPanelBlocksAndUnblocksATeacher() throws Exception {
        String t = teacher("Ravi", 1);
        Activity home = home();
        Activity panel = BirdViewTest.clickRow(home, (RecyclerView) BirdViewTest.find(home, RecyclerView.class), 1, -1);
        assertEquals(New_Control_Panel.class, panel.getClass());
        Activity block = AppFlow.click(panel, R.id.block_teacher);
        assertEquals(New_Block_Teacher.class, block.getClass());
        block.findViewById(R.id.get_teach).performClick();
        select(block, R.id.teach_spin, 1);
        assertEquals("Ravi-UnBlocked", ((Spinner) block.findViewById(R.id.teach_spin)).getSelectedItem());
        assertTrue(!block.findViewById(R.id.teach_unblk).isEnabled());
        Activity again = AppFlow.click(block, R.id.teach_blk);
        assertEquals(New_Block_Teacher.class, again.getClass());
        assertEquals("0", sql("select status::text from trueguide.tteachertbl where teacherid=?::int", t));
        again.onBackPressed();
        assertEquals(New_Control_Panel.class, AppFlow.next(again).getClass());
    }
}
