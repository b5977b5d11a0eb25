/*
 * Drives the reports hub New_Reports through its report screens under Robolectric. Each test
 * starts from the login flow in ScrutinyTest.instHome, on rows inserted straight into the
 * trueguide schema. The @Before method builds one institution with one 2026 batch, class 'Class 5'
 * and section 'A', and keeps their ids in inst, batch and cls, which the row helpers student,
 * teacher and present reuse. Each test seeds its own rows and opens a report through choose or
 * AppFlow.click. It usually first checks the toast that a missing selection gives, then makes the
 * spinner and date choices and reads the generated HTML of the report's web view.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reports hub New_Reports and the reports it opens, each run from the start on rows the test inserts. */
@RunWith(RobolectricTestRunner.class)
public class ReportsHubTest {
    String inst, batch, cls;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Asha");
        AppFlow.sql("insert into trueguide.tcentertbl(cid) values(1)");
        // mainbranch is 0 here. mainBranchListsItsBranchInstitutions sets it to 1, after which the
        // assignment button opens an institution list instead of an item dialog.
        inst = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status,type,expiry,adv,mainbranch) values('Green Valley School','GVS',1,0,1,1,current_date+365,0,0) returning instid");
        // No where clause, so every management row, including the seeded manager's, is tied to the
        // new institution.
        AppFlow.sql("update trueguide.tmanagementtbl set instid=?::int", inst);
        batch = AppFlow.sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch,next,prev) values(?::int,2,2026,0,0,0) returning batchid", inst);
        cls = AppFlow.sql("insert into trueguide.pclasstbl(classname) values('Class 5') returning classid");
        // Class and section rows reuse the same inst, cls and batch ids, giving the batch, class
        // and section spinners the entries the tests pick at index 1.
        AppFlow.sql("insert into trueguide.tinstclasstbl(instid,classid,batchid,batch,atttype,visible,ctype) values(?::int,?::int,?,2026,0,1,0)", inst, cls, batch);
        AppFlow.sql("insert into trueguide.tclasectbl(instid,classid,batchid,secdesc,visible,ctype) values(?::int,?::int,?::int,'A',1,0)", inst, cls, batch);
    }

    /** New_Reports from the institution home. */
    static Activity reports() {
        // Logs in through ScrutinyTest.instHome and taps the reports button; the instanceof check
        // fails the test at once if another screen opened.
        Activity r = AppFlow.click(ScrutinyTest.instHome(), R.id.reports);
        assertTrue(r instanceof New_Reports);
        return r;
    }

    /** Clicks a button that shows an item list, then the item; returns the screen it opens. */
    static Activity choose(Activity a, int button, int item) {
        a.findViewById(button).performClick();
        // Lets the item dialog show, so that getLatestAlertDialog below returns the list this
        // button just opened.
        AppFlow.idle();
        // The item is a position in that list: for example 1 on fees_rpt opens New_Fees_Activity,
        // while 0 on trans_rpt opens the same screen titled for transport fees.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return AppFlow.next(a);
    }

    /**
     * Inserts a user, an active student in section 'A' and a fresh 'Annual' fee profile, then a
     * fee row whose balance is total - paid, e.g. 5000 and 3000 give 2000. It returns the student
     * id, and each call adds its own profile row.
     */
    String student(String name, String roll, int total, int paid) throws Exception {
        String u = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", name);
        String s = AppFlow.sql("insert into trueguide.tstudenttbl(instid,classid,batchid,secdesc,rollno,usrid,status,ctype) values(?::int,?::int,?::int,'A',?,?::int,1,0) returning studid", inst, cls, batch, roll, u);
        String prof = AppFlow.sql("insert into trueguide.tfeesprofiletbl(profile,instid,classid,ptype,status) values('Annual',?::int,?::int,1,1) returning profid", inst, cls);
        AppFlow.sql("insert into trueguide.tstudfeestbl(instid,classid,batchid,secdesc,rollno,usrid,studid,profid,totclgfees,feespaid,balance,ctype,status) values(?::int,?::int,?::int,'A',?,?::int,?::int,?::int,?,?,?,0,1)",
                inst, cls, batch, roll, u, s, prof, total, paid, total - paid);
        return s;
    }

    /** On New_Fees_Activity: batch, class, section and report type (1 fully paid, 2 partially paid). */
    static void feeChoices(Activity f, int type) {
        // Index 1 in the first three spinners picks the single batch, class and section that the
        // @Before rows create.
        DashboardReportsTest.pick(f, R.id.spin_batch, 1);
        DashboardReportsTest.pick(f, R.id.spin_cls1, 1);
        DashboardReportsTest.pick(f, R.id.spin_sec1, 1);
        DashboardReportsTest.pick(f, R.id.spin_rep, type);
    }

    @Test
    public void admissionFeesDetailsStudentsAndReport() throws Exception {
        // Two fully paid students and one with 3000 of 5000 paid, so the fully paid count below is
        // 2 of 3.
        student("Anil", "1", 5000, 5000);
        student("Bina", "2", 5000, 5000);
        student("Chetan", "3", 5000, 3000);
        Activity f = choose(reports(), R.id.fees_rpt, 1);
        assertTrue(f instanceof New_Fees_Activity);
        // No batch chosen yet: the click is expected to open no screen (null) and only raise this
        // toast.
        assertNull(AppFlow.click(f, R.id.vew_details));
        assertEquals("Please Select The Batch", AppFlow.toast());
        feeChoices(f, 1);
        Activity d = AppFlow.click(f, R.id.vew_details);
        assertTrue(d instanceof New_Student_Fees_Details);
        TextView count = d.findViewById(R.id.textView7);
        // The count is filled in later, hence the await. The 10000Rs checked next is the fees of
        // the two fully paid students, 5000 each.
        assertTrue(AppFlow.await(() -> count.getText().toString().equals("2/3")));
        assertEquals("10000Rs", ((TextView) d.findViewById(R.id.percent2)).getText().toString());
        Activity list = AppFlow.click(d, R.id.vew_stud);
        RecyclerView rv = list.findViewById(R.id.studfees);
        assertTrue(AppFlow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        // Waits until row 1 is bound; the fully paid list holds Anil and Bina, with Bina second.
        assertTrue(AppFlow.await(() -> rv.findViewHolderForAdapterPosition(1) != null));
        assertEquals("Bina", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stud_name)).getText().toString());

        // Two backs leave the student list and the details screen for New_Fees_Activity, whose
        // spinners are then chosen again for type 2.
        f = DashboardReportsTest.back(DashboardReportsTest.back(list));
        assertTrue(f instanceof New_Fees_Activity);
        feeChoices(f, 2);
        Activity r = AppFlow.click(f, R.id.gen_rpt);
        assertTrue(r instanceof Generate_Fees_From);
        String h = DashboardReportsTest.html(r, R.id.webView);
        // Partially paid report: Chetan with 3000 paid and 2000 balance, and fully paid Anil left
        // out.
        assertTrue(h, h.contains("Chetan") && h.contains("3000") && h.contains("2000") && !h.contains("Anil"));
    }

    @Test
    public void expenseTotalAndSummary() throws Exception {
        // Expense type 3 is registered for the institution, then two expenses of that type, each
        // with one transaction row carrying the description the summary shows.
        AppFlow.sql("insert into trueguide.tinstexpnstypetbl(instid,type) values(?::int,3)", inst);
        String e1 = AppFlow.sql("insert into trueguide.texpnsmngmtbl(instid,batchid,type,amount,tdysdate) values(?::int,?::int,3,1500,'2026-06-01') returning expnsid", inst, batch);
        String e2 = AppFlow.sql("insert into trueguide.texpnsmngmtbl(instid,batchid,type,amount,tdysdate) values(?::int,?::int,3,700,'2026-06-02') returning expnsid", inst, batch);
        AppFlow.sql("insert into trueguide.texpnstranstbl(instid,batchid,expnsid,amount,description,type) values(?::int,?::int,?::int,1500,'Chalk and dusters',3),(?::int,?::int,?::int,700,'Water cans',3)", inst, batch, e1, inst, batch, e2);
        Activity e = choose(reports(), R.id.exp_rpt, 1);
        assertTrue(e instanceof New_Expense_Report);
        // Without a batch the total button opens nothing.
        assertNull(AppFlow.click(e, R.id.total_exp));
        assertEquals("Please select the batch first", AppFlow.toast());
        // load_batch and load_type fill their spinners before each is picked at index 1.
        AppFlow.click(e, R.id.load_batch);
        DashboardReportsTest.pick(e, R.id.batch_spin, 1);
        AppFlow.click(e, R.id.load_type);
        DashboardReportsTest.pick(e, R.id.type_spin, 1);
        Activity r = AppFlow.click(e, R.id.total_exp);
        assertTrue(r instanceof Generate_Total_Expense_Report);
        String h = DashboardReportsTest.html(r, R.id.wv1);
        // The total report lists each dated expense and sums them: 1500 + 700 = 2200.0.
        assertTrue(h, h.contains("<td>2026-06-01</td><td>1500</td>") && h.contains("<th>2200.0</th>"));
        // Opened from the same expense screen e, with the batch and type choices already made.
        r = AppFlow.click(e, R.id.sum_exp);
        assertTrue(r instanceof Generate_Full_Expense_Report);
        h = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(h, h.contains("Chalk and dusters") && h.contains("Water cans"));
    }

    @Test
    public void consolidatedCollectionAndExpenses() throws Exception {
        // One fee row of 6000 paid of 10000 and one other-fee row of 1000 paid of 1200, then
        // expenses of 1500 and 500 under type 3 and 900 under type 4.
        AppFlow.sql("insert into trueguide.tstudfeestbl(instid,batchid,classid,secdesc,ctype,totclgfees,feespaid,balance) values(?::int,?::int,?::int,'A',0,10000,6000,4000)", inst, batch, cls);
        AppFlow.sql("insert into trueguide.tstudotherfeestbl(instid,batchid,classid,secdesc,ctype,ptype,totclgfees,feespaid,balance) values(?::int,?::int,?::int,'A',0,3,1200,1000,200)", inst, batch, cls);
        AppFlow.sql("insert into trueguide.tinstexpnstypetbl(instid,type) values(?::int,3),(?::int,4)", inst, inst);
        AppFlow.sql("insert into trueguide.texpnsmngmtbl(instid,batchid,type,amount) values(?::int,?::int,3,1500),(?::int,?::int,3,500),(?::int,?::int,4,900)", inst, batch, inst, batch, inst, batch);
        Activity c = choose(reports(), R.id.audit_rpt, 1);
        assertTrue(c instanceof New_Consildate_Expense);
        // console3 without a batch gives the toast and no screen.
        assertNull(AppFlow.click(c, R.id.console3));
        assertEquals("Please Select The batch", AppFlow.toast());
        DashboardReportsTest.pick(c, R.id.batch_spin, 1);
        Activity r = AppFlow.click(c, R.id.console3);
        assertTrue(r instanceof Generate_Consolidate_Collection);
        String h = DashboardReportsTest.html(r, R.id.wv1);
        // Fee cells read paid / total, and the 0.0 / 0.0 cell has no rows behind it. Type 3
        // expenses add to 1500 + 500 = 2000.0, and the expense total is 2000 + 900 = 2900.0.
        assertTrue(h, h.contains("<td>6000.0 / 10000.0</td><td>0.0 / 0.0</td><td>1000.0 / 1200.0</td>") && h.contains("<td>3</td><td>2000.0</td>") && h.contains("<th>2900.0</th>"));
        // After each back the batch spinner is picked again before the next button.
        c = DashboardReportsTest.back(r);
        DashboardReportsTest.pick(c, R.id.batch_spin, 1);
        r = AppFlow.click(c, R.id.console1);
        assertTrue(r instanceof Generate_Consolidate_Collection_Report);
        h = DashboardReportsTest.html(r, R.id.wv1);
        // console1 gives the collection part only, without the EXPENSES section.
        assertTrue(h, h.contains("<td>6000.0 / 10000.0</td>") && !h.contains("EXPENSES"));
        c = DashboardReportsTest.back(r);
        DashboardReportsTest.pick(c, R.id.batch_spin, 1);
        r = AppFlow.click(c, R.id.console2);
        assertTrue(r instanceof Generate_Consolidate_Expense_Collection);
        h = DashboardReportsTest.html(r, R.id.wv1);
        // console2 gives expenses only, here type 4 at 900.0, without FEES COLLECTION.
        assertTrue(h, h.contains("<td>4</td><td>900.0</td>") && !h.contains("FEES COLLECTION"));
    }

    @Test
    public void assignmentReportOfAStudent() throws Exception {
        // Science is bound to the class for the institution. The single syllabus binding row for
        // Anil (JUN, 2026-06-03 to 2026-06-10, status 1) is the row the report must show.
        String sub = AppFlow.sql("insert into trueguide.psubtbl(subname,classid,subtype) values('Science',?::int,'0') returning subid", cls);
        AppFlow.sql("insert into trueguide.tinstdcstbl(instid,classid,subid,subtype) values(?::int,?::int,?::int,'0')", inst, cls, sub);
        String s = student("Anil", "1", 5000, 5000);
        // student returns only the student id, so the user id it inserted is read back for the
        // binding row.
        String u = AppFlow.sql("select usrid::text from trueguide.tstudenttbl where studid=?::int", s);
        AppFlow.sql("insert into trueguide.tsyllabusbindingtable(instid,classid,secdesc,batchid,studid,usrid,subid,subname,topic,month,sbdate,tcdate,status,mno) values(?::int,?::int,'A',?::int,?::int,?::int,?::int,'Science','Photosynthesis','JUN','2026-06-03','2026-06-10',1,1)",
                inst, cls, batch, s, u, sub);
        Activity a = choose(reports(), R.id.assign_rpt, 1);
        assertTrue(a instanceof New_Assignment_Report);
        DashboardReportsTest.pick(a, R.id.spin_batch, 1);
        DashboardReportsTest.pick(a, R.id.spin_cls1, 1);
        // With only batch and class chosen, the report button opens nothing and shows the subject
        // toast.
        assertNull(AppFlow.click(a, R.id.get_rpt));
        assertEquals("please Select The subject", AppFlow.toast());
        // Each index is a position in that spinner's list; the assertion below passes only if
        // these choices reach section A, the month JUN and the student Anil.
        DashboardReportsTest.pick(a, R.id.spin_sec1, 2);
        DashboardReportsTest.pick(a, R.id.spin_month, 7);
        DashboardReportsTest.pick(a, R.id.spin_stud, 1);
        Activity r = AppFlow.click(a, R.id.get_rpt);
        assertTrue(r instanceof Generate_Assignment_Report);
        String h = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(h, h.contains("<td>Science</td><td>Photosynthesis</td><td>JUN</td><td>2026-06-03</td><td>2026-06-10</td><td>1</td>"));
    }

    @Test
    public void mainBranchListsItsBranchInstitutions() throws Exception {
        // No where clause: the one institution becomes a main branch with code GV. The annexe
        // shares that code, and its tinstbatchtbl row gives it the batch 2031.
        AppFlow.sql("update trueguide.pinsttbl set mainbranch=1, branchcode='GV'");
        String annexe = AppFlow.sql("insert into trueguide.pinsttbl(instname,cid,status,type,expiry,mainbranch,branchcode) values('Green Valley Annexe',1,1,1,current_date+365,0,'GV') returning instid");
        AppFlow.sql("insert into trueguide.tinstbatchtbl(instid,instbatch) values(?::int,2031)", annexe);
        // With mainbranch 1 the assignment button opens New_Assessment_Inst_List directly, with no
        // item dialog.
        Activity l = AppFlow.click(reports(), R.id.assign_rpt);
        assertTrue(l instanceof New_Assessment_Inst_List);
        android.widget.ListView lv = l.findViewById(R.id.list);
        assertTrue(AppFlow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2));
        // Two entries, the main institution and the annexe, with the annexe at position 1.
        assertEquals("Green Valley Annexe", lv.getAdapter().getItem(1));
        lv.performItemClick(lv, 1, 1);
        Activity a = AppFlow.next(l);
        assertTrue(a instanceof New_Assignment_Report);
        android.widget.Spinner b = a.findViewById(R.id.spin_batch);
        // The report opened for the annexe lists its 2031 batch, so the institution chosen decides
        // which batches load.
        assertTrue(AppFlow.await(() -> b.getCount() == 2 && b.getItemAtPosition(1).toString().startsWith("2031")));
        Activity rep = DashboardReportsTest.back(DashboardReportsTest.back(a));
        assertTrue(rep instanceof New_Reports);
        // After backing out to New_Reports, the global principal_instid holds the main
        // institution's id again, not the annexe's.
        assertEquals(inst, Newlogin.preg.glbObj.principal_instid);
        // No institution left under the branch code: the list says so.
        AppFlow.sql("update trueguide.pinsttbl set branchcode='XX'");
        // The same button now finds no institution under the branch code; the toast is awaited
        // because it appears only after the lookup.
        AppFlow.click(rep, R.id.assign_rpt);
        assertTrue(AppFlow.await(() -> "No Data Found".equals(AppFlow.toast())));
    }

    /**
     * Inserts a user and an active teacher at inst, and returns the teacher id that present copies
     * into attendance rows.
     */
    String teacher(String name) throws Exception {
        String u = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", name);
        return AppFlow.sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", u, inst);
    }

    /**
     * One attendance row per date, copying teacherid and usrid from the teacher row by
     * insert-select; an unknown teacher id inserts nothing.
     */
    void present(String teacherid, String... dates) throws Exception {
        for (String d : dates)
            AppFlow.sql("insert into trueguide.tteacherattendtbl(instid,batchid,teacherid,usrid,attdate,imei) select ?::int,?::int,teacherid,usrid,?::date,'IMEI1' from trueguide.tteachertbl where teacherid=?::int", inst, batch, d, teacherid);
    }

    /** Taps a date field and confirms the picker on that day. */
    static void date(Activity a, int field, int y, int m, int d) {
        a.findViewById(field).performClick();
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so June is passed as 6 - 1 = 5.
        p.updateDate(y, m - 1, d);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the screen take the confirmed date before the caller clicks on.
        AppFlow.idle();
    }

    @Test
    public void facultyAttendanceDateWise() throws Exception {
        // Ravi is present on June 1, June 2 and July 15, Sita on June 2 only.
        String ravi = teacher("Ravi"), sita = teacher("Sita");
        present(ravi, "2026-06-01", "2026-06-02", "2026-07-15");
        present(sita, "2026-06-02");
        // Item 2 of the faculty list opens the date-wise screen.
        Activity d = choose(reports(), R.id.faculty_rpt, 2);
        assertTrue(d instanceof New_Datwise_Fac_Attd);
        DashboardReportsTest.pick(d, R.id.spin_batch, 1);
        assertNull(AppFlow.click(d, R.id.get_rpt));
        assertEquals("Please Select The Dates", AppFlow.toast());
        date(d, R.id.from_date, 2026, 6, 1);
        date(d, R.id.to_date, 2026, 6, 30);
        ((android.widget.CheckBox) d.findViewById(R.id.fac_check)).setChecked(true);
        // With fac_check ticked the report covers all faculty: Ravi has 2 June days with both
        // dates listed and Sita has 1; July 15 falls outside the range.
        Activity r = AppFlow.click(d, R.id.get_rpt);
        assertTrue(r instanceof Generate_Faculty_Report);
        String h = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(h, h.contains("2026-06-01 TO 2026-06-30") && h.contains("<td>Ravi</td><td>2</td><td>2026-06-01, 2026-06-02</td>") && h.contains("<td>Sita</td><td>1</td>"));

        d = choose(DashboardReportsTest.back(r), R.id.faculty_rpt, 2);
        DashboardReportsTest.pick(d, R.id.spin_batch, 1);
        date(d, R.id.from_date, 2026, 7, 1);
        date(d, R.id.to_date, 2026, 7, 31);
        // Without the check box, a single member chosen in spin_fac gives the individual report.
        // Index 1 must be Ravi, whose July count is 1.
        DashboardReportsTest.pick(d, R.id.spin_fac, 1);
        r = AppFlow.click(d, R.id.get_rpt);
        assertTrue(r instanceof Generate_Faculty_Indu_Reprt);
        h = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(h, h.contains("<td>Ravi</td><td>1</td><td>2026-07-15</td>") && !h.contains("Sita"));
    }

    @Test
    public void facultyAttendanceBatchWise() throws Exception {
        String ravi = teacher("Ravi");
        teacher("Sita");
        present(ravi, "2026-06-01", "2026-06-02");
        // Item 0 opens the batch-wise screen; get_all_fac fills spin_fac before a member is
        // picked.
        Activity b = choose(reports(), R.id.faculty_rpt, 0);
        assertTrue(b instanceof New_BatchWise_Fac_Attd);
        DashboardReportsTest.pick(b, R.id.spin_batch, 1);
        AppFlow.click(b, R.id.get_all_fac);
        DashboardReportsTest.pick(b, R.id.spin_fac, 1);
        Activity r = AppFlow.click(b, R.id.get_batch_fac);
        assertTrue(r instanceof Generate_Faculty_Indu_Reprt);
        String h = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(h, h.contains("<td>Ravi</td><td>2</td><td>2026-06-01, 2026-06-02</td>"));
        b = choose(DashboardReportsTest.back(r), R.id.faculty_rpt, 0);
        DashboardReportsTest.pick(b, R.id.spin_batch, 1);
        ((android.widget.CheckBox) b.findViewById(R.id.fac_check)).setChecked(true);
        r = AppFlow.click(b, R.id.get_batch_fac);
        assertTrue(r instanceof Generate_Faculty_Report);
        h = DashboardReportsTest.html(r, R.id.wv1);
        // With fac_check ticked every teacher appears, and Sita shows 0 because she has no
        // attendance rows.
        assertTrue(h, h.contains("<td>Ravi</td><td>2</td>") && h.contains("<td>Sita</td><td>0</td>"));
    }

    @Test
    public void transportFeesBatchWiseReport() throws Exception {
        // Transport setup: a 2026 tinstbatchtbl row linked to every class row by the where-less
        // update, a fully paid student Dev, and an other-fee row under 'Bus Route 2' with 1200
        // total, 400 paid and 800 balance.
        String ib = AppFlow.sql("insert into trueguide.tinstbatchtbl(instid,instbatch) values(?::int,2026) returning instbatchid", inst);
        AppFlow.sql("update trueguide.tinstclasstbl set instbatchid=?::int", ib);
        String s = student("Dev", "4", 5000, 5000);
        String prof = AppFlow.sql("insert into trueguide.tfeesprofiletbl(profile,instid,classid,ptype,status) values('Bus Route 2',?::int,?::int,3,1) returning profid", inst, cls);
        AppFlow.sql("insert into trueguide.tstudotherfeestbl(instid,classid,batchid,secdesc,rollno,usrid,studid,profid,ptype,ctype,totclgfees,feespaid,balance) select instid,classid,batchid,secdesc,rollno,usrid,studid,?::int,3,0,1200,400,800 from trueguide.tstudenttbl where studid=?::int", prof, s);
        Activity f = choose(reports(), R.id.trans_rpt, 0);
        assertTrue(f instanceof New_Fees_Activity);
        // Item 0 of the transport list reuses New_Fees_Activity, which shows this title.
        assertEquals("Transport Fees - Batch wise", ((TextView) f.findViewById(R.id.fee_title)).getText().toString());
        feeChoices(f, 2);
        Activity r = AppFlow.click(f, R.id.gen_rpt);
        assertTrue(r instanceof Generate_Fees_From);
        String h = DashboardReportsTest.html(r, R.id.webView);
        // Type 2 (partially paid) brings out Dev, with 1200 and 800, under the profile name.
        assertTrue(h, h.contains("Transport Fees") && h.contains("Dev") && h.contains("1200") && h.contains("800") && h.contains("Bus Route 2"));
    }
}
