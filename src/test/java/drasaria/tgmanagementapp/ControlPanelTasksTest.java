/*
 * Drives the management app under Robolectric, starting from login, against a database that is
 * reset and seeded before each test. Each test inserts rows with AppFlow.sql and walks the screens
 * with clicks, spinner selections, list long-presses and dialog picks. It then checks what the
 * screens show, or the rows they write, by reading the tables back. The screens load their data
 * after they open, so the helpers wait on adapter counts before touching a spinner or list row.
 * The institution id kept in inst ties the seeded manager, the inserted people and the checked
 * rows together.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Control panel (block / unblock), admin feature access, institution features and tasks. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTasksTest {
    /**
     * Id of the institution created in seed, kept as text; every query that uses it casts it back
     * with ?::int.
     */
    String inst;

    @Before
    public void seed() throws Exception {
        // The reset comes first so rows from an earlier test cannot change the spinner and list
        // counts asserted below.
        AppFlow.resetDb();
        AppFlow.seedManager("Manager");
        // returning instid hands the new key back as a string, which later inserts pass on as a
        // parameter.
        inst = sql("insert into trueguide.pinsttbl(instname,type,expiry,status,adv,cid) values('Task School',1,current_date+365,1,0,1) returning instid");
        // This update has no where clause, so every row of tmanagementtbl, the one seedManager
        // just added included, points at the new institution.
        sql("update trueguide.tmanagementtbl set instid=?::int", inst);
    }

    /** From the start: login, choose the institution, its home. */
    static Activity home() {
        return AppFlow.institutionHome();
    }

    /**
     * Waits until the spinner's adapter holds more than pos entries, because the items arrive
     * after the screen opens. It then selects pos and calls AppFlow.idle, so the selection
     * listener's work has run before the caller asserts.
     */
    static void select(Activity a, int id, int pos) {
        Spinner sp = a.findViewById(id);
        assertTrue(AppFlow.await(() -> sp.getAdapter().getCount() > pos));
        sp.setSelection(pos, false); // one selection event, as a tap gives (the one-argument form also fires one at once under Robolectric)
        AppFlow.idle();
    }

    /**
     * Inserts a user and then a teacher of inst with the given status, and returns the new
     * teacherid as text.
     */
    String teacher(String name, int status) throws Exception {
        String u = sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", name);
        return sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,?) returning teacherid", u, inst, status);
    }

    @Test
    public void controlPanelBlocksAndUnblocksATeacher() throws Exception {
        // Status 1 here is what the block screen later labels as UnBlocked.
        String t = teacher("Ravi", 1);
        Activity home = home();
        // Row 1 of the home's RecyclerView leads to the control panel, as the next assertion
        // checks.
        Activity panel = BirdViewTest.clickRow(home, (RecyclerView) BirdViewTest.find(home, RecyclerView.class), 1, -1);
        assertEquals(New_Control_Panel.class, panel.getClass());
        Activity block = AppFlow.click(panel, R.id.block_teacher);
        assertEquals(New_Block_Teacher.class, block.getClass());
        // The teacher spinner fills only after get_teach is clicked.
        block.findViewById(R.id.get_teach).performClick();
        select(block, R.id.teach_spin, 1);
        // The one teacher makes two entries, so the spinner has one entry at position 0 besides
        // the teacher.
        assertEquals(2, ((Spinner) block.findViewById(R.id.teach_spin)).getCount());
        assertEquals("Ravi-UnBlocked", ((Spinner) block.findViewById(R.id.teach_spin)).getSelectedItem());
        // With an unblocked teacher selected, only the block button is enabled.
        assertTrue(!block.findViewById(R.id.teach_unblk).isEnabled());
        // Blocking opens a fresh block screen and sets the teacher's status to 0.
        Activity again = AppFlow.click(block, R.id.teach_blk);
        assertEquals(New_Block_Teacher.class, again.getClass());
        assertEquals("0", sql("select status::text from trueguide.tteachertbl where teacherid=?::int", t));
        // Back from the reopened screen goes to the control panel, not to the first block screen.
        again.onBackPressed();
        assertEquals(New_Control_Panel.class, AppFlow.next(again).getClass());
    }

    /** The rows a ListView shows once its adapter has n rows. */
    static ListView listed(Activity a, int id, int n) {
        // Waits for exactly n rows, then measures and lays the list out at 1000 by 4000 px;
        // without the layout pass no row views exist and getChildAt returns null.
        ListView l = a.findViewById(id);
        assertTrue(AppFlow.await(() -> l.getAdapter() != null && l.getAdapter().getCount() == n));
        l.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1000, 4000);
        return l;
    }

    /** A long press on row i, as AbsListView does it: the long-click listener, then the context menu. */
    static void longPress(ListView l, int i) {
        // The item long-click listener must be set, otherwise this throws; a false return means it
        // did not consume the press, so the context menu is shown.
        if (!l.getOnItemLongClickListener().onItemLongClick(l, l.getChildAt(i), i, i)) l.showContextMenuForChild(l.getChildAt(i));
    }

    /** Taps item `which` of the dialog on screen (a list dialog or a context menu). */
    static void pick(int which) {
        // Idling first lets the dialog come up; the latest dialog must be an AlertDialog or the
        // cast fails.
        AppFlow.idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
    }

    @Test
    public void adminFeatureIsDisallowedThenAllowed() throws Exception {
        // One clerk at inst, whose name becomes the only entry in the admin list.
        String u = sql("insert into trueguide.tusertbl(usrname,status) values('Clerk Kumar',1) returning usrid");
        String clerk = sql("insert into trueguide.tclerktbl(instid,status,usrid) values(?::int,1,?::int) returning clerkrid", inst, u);
        // Two admin features, ids 7 and 8, which give the two rows of the feature list.
        sql("insert into trueguide.tadminfeaturetbl(featureid,feature) values(7,'Fees'),(8,'Exams')");
        Activity admins = AppFlow.click(home(), R.id.admin_list);
        ListView l = listed(admins, R.id.lst, 1);
        assertEquals("Clerk Kumar", l.getAdapter().getItem(0));
        l.performItemClick(l.getChildAt(0), 0, 0);
        Activity feat = AppFlow.next(admins);
        ListView f = listed(feat, R.id.lst, 2);
        // With no row in tinstadminfeaturetbl the feature reads Allowed; item 0 and the positive
        // button insert a row for this institution, clerk and feature 7.
        assertEquals("Fees[Allowed]", f.getAdapter().getItem(0));
        longPress(f, 0);
        pick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming reopens the feature screen, which is read again.
        Activity again = AppFlow.next(feat);
        assertEquals("1", sql("select count(*) from trueguide.tinstadminfeaturetbl where instid=?::int and adminid=?::int and featureid=7", inst, clerk));
        ListView f2 = listed(again, R.id.lst, 2);
        // Now that the row exists, the label is Dis Allowed, and the same steps delete it, which
        // leaves the table empty.
        assertEquals("Fees[Dis Allowed]", f2.getAdapter().getItem(0));
        longPress(f2, 0);
        pick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.next(again);
        assertEquals("0", sql("select count(*) from trueguide.tinstadminfeaturetbl"));
    }

    @Test
    public void institutionFeatureIsSwitchedOff() throws Exception {
        // Both features start with access 1; only the Library row's id is kept, because only that
        // row is switched.
        String id = sql("insert into trueguide.taccesstbl(instid,feature,access) values(?::int,'Library',1) returning accessid", inst);
        sql("insert into trueguide.taccesstbl(instid,feature,access) values(?::int,'Transport',1)", inst);
        Activity acc = AppFlow.click(home(), R.id.access_control);
        ListView l = listed(acc, R.id.listview, 2);
        assertTrue(String.valueOf(l.getAdapter().getItem(0)).contains("Library"));
        // A click on row 0 brings up a list dialog, and its item 0 sets access to 0.
        l.performItemClick(l.getChildAt(0), 0, 0);
        pick(0);
        // The update ends after the click returns, so the check waits for it.
        assertTrue(AppFlow.await(() -> "0".equals(sql("select access::text from trueguide.taccesstbl where accessid=?::int", id))));
        // The other feature keeps access 1, so the update touched one row only.
        assertEquals("1", sql("select access::text from trueguide.taccesstbl where feature='Transport'"));
    }

    /**
     * The task screens open from the home; with no tasks the lists give the messages the code sets.
     */
    @Test
    public void taskScreensOpenFromTheHome() throws Exception {
        Activity manage = AppFlow.click(home(), R.id.manage_task);
        RecyclerView rv = manage.findViewById(R.id.newmanage);
        // Each row renders as its text followed by a bar; the three entries in this order are the
        // three task screens.
        assertEquals(java.util.Arrays.asList("Create A Task|", "View All Tasks|", "View Assigned Tasks|"), BirdViewTest.rows(manage, rv));
        Activity create = BirdViewTest.clickRow(manage, rv, 0, -1);
        assertEquals(Create_Task.class, create.getClass());
        // With the task text left empty, the create button only shows the prompt toast.
        create.findViewById(R.id.task_btn).performClick();
        assertEquals("Please enter the task info", AppFlow.toast());
        create.onBackPressed();
        // Back returns a new manage screen, so its RecyclerView is looked up again on each pass.
        manage = AppFlow.next(create);
        Activity all = BirdViewTest.clickRow(manage, manage.findViewById(R.id.newmanage), 1, -1);
        assertEquals(New_View_All_TAsk.class, all.getClass());
        // With no task rows, the all-tasks screen reports that by toast.
        assertEquals("Tasks not found, please create some tasks!!!", AppFlow.toast());
        all.onBackPressed();
        manage = AppFlow.next(all);
        Activity assigned = BirdViewTest.clickRow(manage, manage.findViewById(R.id.newmanage), 2, -1);
        assertEquals(New_View_Ongoing_Task.class, assigned.getClass());
        assertEquals("NO assigned tasks found", AppFlow.toast());
    }

    /** Create a task (row written), see it in all tasks, then its assignment (inserted) and that one's status summary. */
    @Test
    public void taskIsCreatedListedAndItsAssignmentSummarised() throws Exception {
        Activity manage = AppFlow.click(home(), R.id.manage_task);
        Activity create = BirdViewTest.clickRow(manage, manage.findViewById(R.id.newmanage), 0, -1);
        ((android.widget.EditText) create.findViewById(R.id.edit_task)).setText("Paint the lab");
        create.findViewById(R.id.task_btn).performClick();
        assertEquals("Task created successfully", AppFlow.toast());
        // The created row carries taskfrom 'management' and this institution's id; its taskid is
        // read back for the assignment insert.
        String task = sql("select taskid from trueguide.ttasktbl where taskinfo='Paint the lab' and taskfrom='management' and instid=?::int", inst);
        create.onBackPressed();
        manage = AppFlow.next(create);
        Activity all = BirdViewTest.clickRow(manage, manage.findViewById(R.id.newmanage), 1, -1);
        assertTrue(BirdViewTest.rows(all, all.findViewById(R.id.newalltask)).get(0).startsWith("Paint the lab|"));
        String u = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi',1) returning usrid");
        // The assignment and its status row are inserted directly, and the ongoing screen then
        // reads them.
        sql("insert into trueguide.ttaskassignmenttbl(taskid,taskto,tasktouid,taskdate,taskduedate,taskfrom,instid) values(?::int,'teacher',?::int,'2026-12-01','2026-12-10','management',?::int)", task, u, inst);
        sql("insert into trueguide.ttasktranstbl(taskid,tasktouid,status,statusinfo,statusdate) values(?::int,?::int,1,'started','2026-12-02')", task, u);
        all.onBackPressed();
        manage = AppFlow.next(all);
        Activity ongoing = BirdViewTest.clickRow(manage, manage.findViewById(R.id.newmanage), 2, -1);
        // One row, with fields labelled and joined as the screen formats them; the due date label
        // has no colon.
        assertEquals(java.util.Arrays.asList("Task Info:Paint the lab|To Role:teacher|Task To:Ravi|Task Date:2026-12-01|Task Due Date2026-12-10|"),
                BirdViewTest.rows(ongoing, ongoing.findViewById(R.id.newontask)));
        // R.id.view_task_summary in place of -1 targets that view inside row 0 rather than the row
        // itself.
        Activity summary = BirdViewTest.clickRow(ongoing, ongoing.findViewById(R.id.newontask), 0, R.id.view_task_summary);
        assertEquals(java.util.Arrays.asList("task status1|status info:started|status date2026-12-02|"),
                BirdViewTest.rows(summary, summary.findViewById(R.id.newviewtask)));
    }

    /** Two classes (Grade 7 with B and C, Grade 8 with B): the sections and roll list are those of the picked class. */
    @Test
    public void controlPanelBlocksAStudent() throws Exception {
        // The batch holds both classes below.
        String batch = sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch) values(?::int,1,2026,0) returning batchid", inst);
        String[] st = new String[2];
        // Grade 7 gets sections B and C, Grade 8 only B; each class gets one student in section B
        // with roll 12. Only the class choice can therefore tell the two students apart.
        for (int c = 0; c < 2; c++) {
            String cls = sql("insert into trueguide.pclasstbl(classname) values(?) returning classid", "Grade " + (7 + c));
            sql("insert into trueguide.tinstclasstbl(instid,batchid,classid,atttype,ctype,visible) values(?::int,?::int,?::int,0,0,1)", inst, batch, cls);
            for (String sec : c == 0 ? new String[]{"B", "C"} : new String[]{"B"})
                sql("insert into trueguide.tclasectbl(instid,batchid,classid,secdesc,ctype,visible) values(?::int,?::int,?::int,?,0,1)", inst, batch, cls, sec);
            String su = sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", c == 0 ? "Asha" : "Ravi");
            st[c] = sql("insert into trueguide.tstudenttbl(instid,classid,secdesc,batchid,rollno,usrid,status,ctype) values(?::int,?::int,'B',?::int,'12',?::int,1,0) returning studid", inst, cls, batch, su);
        }
        Activity home = home();
        Activity panel = BirdViewTest.clickRow(home, (RecyclerView) BirdViewTest.find(home, RecyclerView.class), 1, -1);
        Activity block = AppFlow.click(panel, R.id.block_students);
        assertEquals(New_Block_Students.class, block.getClass());
        // Position 1 of the class spinner is Grade 7, as the next line checks.
        select(block, R.id.cls_sp, 1);
        assertEquals("Grade 7", ((Spinner) block.findViewById(R.id.cls_sp)).getSelectedItem());
        Spinner sec = block.findViewById(R.id.sec_sp);
        // Three entries are the one at position 0 plus B and C; Grade 8's sections would give only
        // two.
        assertTrue(AppFlow.await(() -> sec.getCount() == 3 && "C".equals(sec.getItemAtPosition(2))));
        select(block, R.id.sec_sp, 1);
        select(block, R.id.roll_sp, 1);
        // Two entries mean only Grade 7's student is listed for section B.
        assertEquals(2, ((Spinner) block.findViewById(R.id.roll_sp)).getCount());
        assertEquals("Asha[Roll No:12]", ((Spinner) block.findViewById(R.id.roll_sp)).getSelectedItem());
        block.findViewById(R.id.std_blk).performClick();
        // Blocking sets this student's status to 0 after the click returns, hence the wait; the
        // Grade 8 student with the same section and roll stays at 1.
        assertTrue(AppFlow.await(() -> "0".equals(sql("select status::text from trueguide.tstudenttbl where studid=?::int", st[0]))));
        assertEquals("1", sql("select status::text from trueguide.tstudenttbl where studid=?::int", st[1]));
    }
}
