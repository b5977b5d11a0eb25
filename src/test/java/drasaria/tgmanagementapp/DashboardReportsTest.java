/*
 * Runs the management dashboard's tiles under Robolectric, each test logging in from the start and
 * going through the tiles to their reports. The @Before step builds one institution with a batch,
 * a class and three students with info rows; tests add fee, enquiry, attendance, leave, teacher or
 * book rows as they need. A report test picks its selectors, opens the report, and then checks the
 * HTML shown in its WebView, the text of a single summary row, or rows written back to the tables.
 * Selection and load helpers wait for background work before the next step. Going back yields a
 * fresh selector, which the loops use on their next pass.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The management dashboard's tiles, each run from the start on rows the test inserts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardReportsTest {
    /**
     * Ids of the seeded institution, batch and class, as text, reset by db before each test.
     */
    String inst, batch, cls;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Asha");
        // The centre row uses cid 1, the same as the institution inserted next.
        AppFlow.sql("insert into trueguide.tcentertbl(cid) values(1)");
        inst = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status,type) values('Green Valley School','GVS',1,0,1,1) returning instid");
        batch = AppFlow.sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch,next,prev) values(?::int,2,2026,0,0,0) returning batchid", inst);
        cls = AppFlow.sql("insert into trueguide.pclasstbl(classname) values('Class 5') returning classid");
        // Three students (one Male, two Female), all in Class 5 section A; the reports below
        // expect these counts, such as 3 in Class 5 and 1 and 2 by gender.
        for (String g : new String[]{"Male", "Female", "Female"}) {
            String u = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values('S',1) returning usrid");
            String s = AppFlow.sql("insert into trueguide.tstudenttbl(instid,classid,batchid,status,usrid,secdesc,dt) values(?::int,?::int,?::int,1,?::int,'A',current_date) returning studid", inst, cls, batch, u);
            // Apart from gender, every info row carries the same values, so each kind of report
            // finds the same text, such as the caste or the occupation.
            AppFlow.sql("insert into trueguide.tstudinfotbl(studid,usrid,instid,gender,category,caste,handicap,orpan,singlemother,loandep,scholarshipdep,foccupation,annualincome) values(?::int,?::int,?::int,?,'GM','Kuruba','No','No','No','No','Yes','Farmer',50000)", s, u, inst, g);
        }
    }

    static Activity dashboard() {
        // A login with AppFlow's mobile and password lands on the dashboard, and this is asserted
        // before any tile is clicked.
        Activity home = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        assertTrue(home instanceof New_Latest_Welcome_Screen);
        return home;
    }

    /** On a selector, picks the institution (once loaded) and the kind, and opens the report. */
    static Activity report(Activity selector, int instSpinner, int typeSpinner, int kind) {
        Spinner in = selector.findViewById(instSpinner);
        // Institutions load after the screen opens, so this waits for more than one entry and then
        // picks position 1.
        assertTrue(AppFlow.await(() -> in.getCount() > 1));
        in.setSelection(1);
        ((Spinner) selector.findViewById(typeSpinner)).setSelection(kind);
        // cls_wise_rpt opens the report for the chosen institution and kind.
        return AppFlow.click(selector, R.id.cls_wise_rpt);
    }

    static String html(Activity report, int webView) throws Exception {
        return AppFlow.shownHtml((WebView) report.findViewById(webView));
    }

    /** Back from a screen: the screen it returns to. */
    static Activity back(Activity a) {
        // Back finishes the screen, and AppFlow.next returns the screen that is shown next.
        a.onBackPressed();
        return AppFlow.next(a);
    }

    @Test
    public void studentReportsEveryKind() throws Exception {
        Activity sel = AppFlow.click(dashboard(), R.id.rlty1);
        // expect[k] is text that report kind k must contain; kind 0 is the class count, three
        // students in Class 5.
        String[] expect = {"<td>3</td><td>Class 5</td>", "Kuruba", "Female", "Farmer", "HADICAPPED", "ORPHAN", "SINGLE PARENT", "LOAN DEPENDENT", "SCHOLARSHIP DEPENDENT"};
        for (int kind = 0; kind < expect.length; kind++) {
            Activity r = report(sel, R.id.inst, R.id.type, kind);
            assertTrue(r instanceof Generate_New_Students_Reports);
            // The failure message carries the kind and the HTML, so a failed kind shows what was
            // rendered.
            assertTrue(kind + ": " + html(r, R.id.webvew39), html(r, R.id.webvew39).contains(expect[kind]));
            // The selector that back returns is a new screen, so sel is replaced on every pass.
            sel = back(r);
            assertTrue(sel instanceof New_Students_Reports);
        }
        Activity home = back(sel);
        assertTrue(home instanceof New_Latest_Welcome_Screen);
        home.onBackPressed();
        // Back on the dashboard asks for confirmation instead of closing.
        assertEquals("Do you really want to Exit??", org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void libraryReportWithoutBooksShowsNoPage() throws Exception {
        // With no rows in tuniquebooktbl, the report shows a toast and loads no page into its
        // WebView.
        Activity r = AppFlow.click(AppFlow.click(dashboard(), R.id.rlty5), R.id.lib_rpt);
        assertEquals("No Data Found", AppFlow.toast());
        assertEquals(null, org.robolectric.Shadows.shadowOf((WebView) r.findViewById(R.id.webvew46)).getLastLoadedUrl());
    }

    @Test
    public void libraryReport() throws Exception {
        // Two book rows for the institution give the count of 2 in its table row.
        AppFlow.sql("insert into trueguide.tuniquebooktbl(instid) values(?::int),(?::int)", inst, inst);
        Activity r = AppFlow.click(AppFlow.click(dashboard(), R.id.rlty5), R.id.lib_rpt);
        assertTrue(html(r, R.id.webvew46).contains("<tr><td>2</td><td>Green Valley School</td></tr>"));
    }

    @Test
    public void feeEnquiryAndScholarshipLists() throws Exception {
        // One 9000 row with enttype 2 and one 2500 row with enttype 1; the fee row shows both
        // amounts and the total of three seeded students.
        AppFlow.sql("insert into trueguide.tstudfeestranstbl(instid,batchid,enttype,feespaid,transdate) values(?::int,?::int,2,9000,current_date),(?::int,?::int,1,2500,current_date)", inst, batch, inst, batch);
        AppFlow.sql("insert into trueguide.tenquirytbl(instid,batchid,enquirydate,status) values(?::int,?::int,current_date,1)", inst, batch);
        // An enquiry from three days ago with an admission date of today, next to one enquiry from
        // today; the pattern expects a count of 1 on each of the four lines.
        AppFlow.sql("insert into trueguide.tenquirytbl(instid,batchid,enquirydate,admdt,status) values(?::int,?::int,current_date-3,current_date,3)", inst, batch);
        AppFlow.sql("insert into trueguide.tscholarshiptbl(instid,batchid,sancamount,sancstatus) values(?::int,?::int,4000,1)", inst, batch);
        String row = rowText(AppFlow.click(dashboard(), R.id.feeandschrlt));
        // rowText returns the single summary row, and its text is used as the failure message.
        assertTrue(row, row.contains("Total Students: 3") && row.contains("):9000") && row.contains("):2500"));
        row = rowText(AppFlow.click(dashboard(), R.id.enqandadmrlt));
        // (?s) lets .* cross the lines before the four fixed ones; the year in the labels is the
        // seeded batch's year.
        assertTrue(row, row.matches("(?s).*Enquiry\\(Today-[0-9-]+\\):1\nEnquiry\\(2026\\):1\nAdmissions\\(Today-[0-9-]+\\):1\nAdmissions\\(2026\\):1"));
        row = rowText(AppFlow.click(dashboard(), R.id.scholarshiprlt));
        assertTrue(row, row.contains("Total Students(2026):3") && row.endsWith("Scholarship Amount(2026):4000"));
    }

    @Test
    public void staffAttendanceAndIncomeExpenseLists() throws Exception {
        // Two status-1 rows and one status-0 row with leave 1, all dated today; the row holds a
        // count of 2 on one line and ends with a count of 1.
        AppFlow.sql("insert into trueguide.tacdmemployeeattendencetbl(usrid,instid,status,attdate,leave) values(7,?::int,1,current_date,0),(8,?::int,1,current_date,0),(9,?::int,0,current_date,1)", inst, inst, inst);
        AppFlow.sql("insert into trueguide.texpnstranstbl(instid,batchid,amount,tdysdate) values(?::int,?::int,700,current_date)", inst, batch);
        // Income of 1200 and expense of 700 for this year, checked in the other tile's row.
        AppFlow.sql("insert into trueguide.tinstincmliabilitytbl(instid,batchid,amount,enttype,dt) values(?::int,?::int,1200,1,current_date)", inst, batch);
        Activity home = dashboard();
        String row = rowText(AppFlow.click(home, R.id.stfattendrlt));
        assertTrue(row, row.contains("):2\n") && row.endsWith("):1"));
        row = rowText(AppFlow.click(dashboard(), R.id.otherincmexpnsrlt));
        assertTrue(row, row.contains("Income(This Year):1200") && row.contains("Expense(This Year):700"));
    }

    static String rowText(Activity list) {
        ListView lv = list.findViewById(R.id.listviewind);
        // Waits for exactly one row; the items are maps, and the displayed text sits under the key
        // "first".
        assertTrue(AppFlow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1));
        @SuppressWarnings("unchecked")
        java.util.Map<String, String> m = (java.util.Map<String, String>) lv.getAdapter().getItem(0);
        return m.get("first");
    }

    /** Clicks a button that opens no screen and waits for its background work to end. */
    static void press(Activity a, int id) {
        a.findViewById(id).performClick();
        // The click opens no screen, so AppFlow.next here is only the wait for its background
        // work.
        AppFlow.next(a);
    }

    /** Picks position pos of a spinner and waits for the work its selection listener starts to end. */
    static void pick(Activity a, int spinner, int pos) {
        Spinner sp = a.findViewById(spinner);
        assertTrue(AppFlow.await(() -> sp.getCount() > pos));
        // Unlike the spinner helper in the control-panel tests, this uses the one-argument
        // setSelection.
        sp.setSelection(pos);
        AppFlow.next(a);
    }

    @Test
    public void feesTileOpensStudentFeeReports() throws Exception {
        // The lowest studid is the first seeded student, the Male one.
        String stud = AppFlow.sql("select min(studid)::text from trueguide.tstudenttbl");
        // A liability of 5000 against that student; the payments follow: 2000 with enttype 1 and
        // 8000 with enttype 3.
        AppFlow.sql("insert into trueguide.tinstincmliabilitytbl(instid,batchid,classid,studid,amount,head,enttype,dt) values(?::int,?::int,?::int,?::int,5000,'PROFILE',1,current_date)", inst, batch, cls, stud);
        AppFlow.sql("insert into trueguide.tstudfeestranstbl(instid,batchid,studid,feespaid,head,enttype,transdate) values(?::int,?::int,?::int,2000,'PROFILE',1,current_date),(?::int,?::int,?::int,8000,'PROFILE',3,current_date)", inst, batch, stud, inst, batch, stud);
        Activity sel = AppFlow.click(dashboard(), R.id.fees);
        assertTrue(sel instanceof New_Student_Fees_reports);
        // Kind 0 expects a total of 5000, 2000 paid and a balance of 3000 (5000 - 2000), so the
        // 8000 row does not count as paid; the last kind shows the institution with its 3
        // students.
        String[] expect = {"<td>GREEN VALLEY SCHOOL</td><td>5000</td><td>Class 5: 5000</td><td>Male: 5000</td><td>2000</td><td>3000</td>", "TOTAL FEES REPORT",
                "CLASS WISE FEES REPORT", "CASTE WISE FEES REPORT", "GENDER WISE FEES REPORT", "DAILY FEES COLLECTION REPORT", "<td>Green Valley School</td><td>3</td>"};
        for (int kind = 0; kind < expect.length; kind++) {
            // sel is the screen back returned, so institutions and batches are loaded and picked
            // again on every pass.
            press(sel, R.id.loadinst);
            pick(sel, R.id.instcombo, 1);
            press(sel, R.id.loadbch);
            pick(sel, R.id.btchcombo, 1);
            pick(sel, R.id.type, kind);
            Activity r = AppFlow.click(sel, R.id.cls_wise_rpt);
            assertTrue(r instanceof Generate_new_Student_fees_report);
            String h = html(r, R.id.webvew43);
            assertTrue(kind + ": " + h, h.contains(expect[kind]));
            sel = back(r);
        }
        assertTrue(back(sel) instanceof New_Latest_Welcome_Screen);
    }

    @Test
    public void admissionTileOpensAdmissionReports() throws Exception {
        Activity sel = AppFlow.click(dashboard(), R.id.admission);
        assertTrue(sel instanceof New_Student_Admission_Detailed_reports);
        // Kind 0 shows the short name with 3 students; the others show the class, caste and gender
        // reports.
        String[] expect = {"<td>GVS</td><td>3</td>", "<td>3</td><td>Class 5</td>", "Kuruba", "Female"};
        for (int kind = 0; kind < expect.length; kind++) {
            pick(sel, R.id.instcombo, 1);
            pick(sel, R.id.type, kind);
            Activity r = AppFlow.click(sel, R.id.cls_wise_rpt);
            assertTrue(r instanceof Generate_new_Student_Admission_details);
            String h = html(r, R.id.webvew42);
            assertTrue(kind + ": " + h, h.contains(expect[kind]));
            sel = back(r);
        }
        assertTrue(back(sel) instanceof New_Latest_Welcome_Screen);
    }

    /** A unit with an HO and the leaves given as (days from today, status); returns the HO's user id and the leave ids. */
    static String[] leaveUnit(int... daysStatus) throws Exception {
        // The unit is a second institution row with unittype 1, with its own batch.
        String unit = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status) values('North Unit','NU',1,1,1) returning instid");
        String ub = AppFlow.sql("insert into trueguide.tbatchtbl(instid,status,year) values(?::int,2,2026) returning batchid", unit);
        // The HO is a user with postname1 'HO' who teaches at the unit and has 12 CL leaves.
        String ho = AppFlow.sql("insert into trueguide.tusertbl(usrname,postname1,status) values('Ravi','HO',1) returning usrid");
        AppFlow.sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1)", ho, unit);
        AppFlow.sql("insert into trueguide.tteacherleavetbl(usrid,instid,batchid,leavetype,totalleaves) values(?::int,?::int,?::int,'CL',12)", ho, unit, ub);
        // daysStatus must have an even length, or daysStatus[i + 1] runs past the end. For example
        // (-3,0,-2,0,-1,0) gives four ids: the HO's user id, then three leaves dated 3, 2 and 1
        // days ago, in order.
        String[] ids = new String[daysStatus.length / 2 + 1];
        ids[0] = ho;
        for (int i = 0; i < daysStatus.length; i += 2)
            ids[i / 2 + 1] = AppFlow.sql("insert into trueguide.tleavestattbl(usrid,instid,batchid,ldate,status,leavetype,leavereason,lappdt,incharge) values(?::int,?::int,?::int,current_date+?,?,'CL','Fever',current_date,'Mala') returning tlsid", ho, unit, ub, daysStatus[i], daysStatus[i + 1]);
        return ids;
    }

    /** Dashboard -> leave approvals -> the unit -> its HOs and Principals. */
    static Activity leavePeople(String expectRow) {
        Activity units = AppFlow.click(dashboard(), R.id.leaveappr);
        assertTrue(units instanceof NewMainUnitCommon);
        // The unit list has one row, whose text must contain the expected summary.
        String row = rowText(units);
        assertTrue(row, row.contains(expectRow));
        ListView lv = units.findViewById(R.id.listviewind);
        // Clicking item 0 opens the HO and Principal list, which must reach one row.
        lv.performItemClick(lv, 0, 0);
        Activity people = AppFlow.next(units);
        assertTrue(people instanceof New_View_Leave_status);
        ListView pl = people.findViewById(R.id.lst);
        assertTrue(AppFlow.await(() -> pl.getAdapter() != null && pl.getAdapter().getCount() == 1));
        return people;
    }

    /** The list with its rows laid out. */
    static ListView laidOut(ListView lv) {
        // Lays the list out at 1000 by 3000 px so its row views exist for getChildAt.
        lv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1000, 3000);
        return lv;
    }

    static void chooseInDialog(int item) {
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static String leave(String id) throws Exception {
        // Joins status, approver (blank if null) and leave type; the result is null once the row
        // is deleted.
        return AppFlow.sql("select status||' '||coalesce(appby,'')||' '||leavetype from trueguide.tleavestattbl where tlsid=?::int", id);
    }

    @Test
    public void approveTodaysLeave() throws Exception {
        // One leave dated today with status 0.
        String[] ids = leaveUnit(0, 0);
        Activity people = leavePeople("Total HOs & Principals:1\nTotal Applied Leaves:1\nTotal Approved Leaves:0");
        ListView pl = people.findViewById(R.id.lst);
        // Here a click on the person brings up a dialog, and its item 0 approves the leave.
        pl.performItemClick(pl, 0, 0);
        chooseInDialog(0);
        // The approval sets status 1 with approver GC MEMBER, and it also writes today's
        // attendance row for the HO with leave 1 and type CL.
        assertTrue(AppFlow.await(() -> "1 GC MEMBER CL".equals(leave(ids[1]))));
        assertEquals("1CL", AppFlow.sql("select leave||leavetype from trueguide.tacdmemployeeattendencetbl where usrid=?::int and attdate=current_date", ids[0]));
    }

    @Test
    public void allLeavesMarkLwpRejectDelete() throws Exception {
        // Three leaves in the past three days, all status 0; the unit row shows zero applied
        // leaves.
        String[] ids = leaveUnit(-3, 0, -2, 0, -1, 0);
        Activity people = leavePeople("Total Applied Leaves:0");
        ListView pl = people.findViewById(R.id.lst);
        // With these leaves, the same click opens the all-leaves screen for the HO.
        pl.performItemClick(pl, 0, 0);
        Activity all = AppFlow.next(people);
        assertTrue(all instanceof New_View_All_Leaves_And_Structure);
        ListView lv = all.findViewById(R.id.lst);
        assertTrue(AppFlow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3));
        assertEquals(3, laidOut(lv).getChildCount());
        // The header shows the CL allowance of 12, none approved and 12 remaining.
        assertEquals("\nCL: TOTAL-12 APPROVED-0 REMAINING-12", ((android.widget.TextView) all.findViewById(R.id.hd1)).getText().toString());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Item 3 of the row's dialog marks the first leave as approved by Management with type
        // LWP.
        chooseInDialog(3);
        assertTrue(AppFlow.await(() -> "1 Management LWP".equals(leave(ids[1]))));
        lv.showContextMenuForChild(laidOut(lv).getChildAt(1));
        // Item 0 of the second row's context menu sets status -1 and keeps the type CL.
        chooseInDialog(0);
        assertTrue(AppFlow.await(() -> "-1 Management CL".equals(leave(ids[2]))));
        lv.showContextMenuForChild(laidOut(lv).getChildAt(2));
        chooseInDialog(1);
        // Item 1 of the third row's menu deletes the row, so the lookup returns null.
        assertTrue(AppFlow.await(() -> leave(ids[3]) == null));
    }

    @Test
    public void teacherReportsIncludingServiceAndSalary() throws Exception {
        String[] t = new String[3];
        // Three teachers (one Male, two Female), each assigned to Class 5 section A in the seeded
        // batch.
        for (int i = 0; i < 3; i++) {
            String u = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values('T',1) returning usrid");
            t[i] = AppFlow.sql("insert into trueguide.tteachertbl(usrid,instid,gndr,status) values(?::int,?::int,?,1) returning teacherid", u, inst, i == 0 ? "Male" : "Female");
            AppFlow.sql("insert into trueguide.tteacherdcsstbl(teacherid,instid,classid,batchid,secdesc) values(?::int,?::int,?::int,?::int,'A')", t[i], inst, cls, batch);
        }
        String old = AppFlow.sql("insert into trueguide.tbatchtbl(instid,status,year) values(?::int,1,2025) returning batchid", inst);
        // The first teacher also has an assignment in an older batch, so that teacher has two
        // batches and the others one.
        AppFlow.sql("insert into trueguide.tteacherdcsstbl(teacherid,instid,classid,batchid,secdesc) values(?::int,?::int,?::int,?::int,'A')", t[0], inst, cls, old);
        // Payroll rows exist for two of the three teachers.
        AppFlow.sql("insert into trueguide.tpayrolltbl(orgid,roleid) values(?::int,?::int),(?::int,?::int)", inst, t[0], inst, t[1]);
        String sub = AppFlow.sql("insert into trueguide.psubtbl(classid,subname) values(?::int,'Maths') returning subid", cls);
        // Only the current batch's assignments get the subject Maths.
        AppFlow.sql("update trueguide.tteacherdcsstbl set subid=?::int where batchid=?::int", sub, batch);
        AppFlow.sql("insert into trueguide.tinstclasstbl(classid,instid,batchid,ctype) values(?::int,?::int,?,0)", cls, inst, batch);
        AppFlow.sql("insert into trueguide.tclasectbl(batchid,instid,classid,secdesc,formed) values(?::int,?::int,?::int,'A',0)", batch, inst, cls);
        Activity sel = AppFlow.click(dashboard(), R.id.rlty2);
        // Kind 0 is 1 Male and 2 Female in Class 5. Kind 3 pairs 2 with 1 and 1 with 2, matching
        // two teachers in one batch and one teacher in two. The last kind counts the 2 payroll
        // rows.
        String[] expect = {"<td>Class 5</td><td>1</td><td>2</td>", "<td>3</td><td>Maths</td><td>Class 5</td><td>A</td>", "<tr><td>3</td><td>Class 5</td></tr>",
                "<tr><td>2</td><td>1</td></tr><tr><td>1</td><td>2</td></tr>", "<tr><td>2</td><td>Green Valley School</td></tr>"};
        for (int kind = 0; kind < expect.length; kind++) {
            // Each pass picks the institution, batch, class and section in order, loading each
            // list before it is picked, because the lists arrive from background loads.
            pick(sel, R.id.inst, 1);
            press(sel, R.id.loadbch);
            pick(sel, R.id.btchcombo, 1);
            press(sel, R.id.loadcls);
            pick(sel, R.id.clscombo, 1);
            press(sel, R.id.loadsec);
            pick(sel, R.id.seccombo, 1);
            pick(sel, R.id.type, kind);
            Activity r = AppFlow.click(sel, R.id.cls_wise_rpt);
            String h = html(r, R.id.webvew40);
            assertTrue(kind + ": " + h, h.contains(expect[kind]));
            sel = back(r);
        }
    }

    @Test
    public void attendanceAndLeaveReports() throws Exception {
        // Two students marked 1 and one marked 0 for today; the attendance report shows 2 for
        // Class 5.
        AppFlow.sql("insert into trueguide.tattendencetbl(instid,classid,batchid,studid,status,attdate) values(?::int,?::int,?::int,1,1,current_date),(?::int,?::int,?::int,2,1,current_date),(?::int,?::int,?::int,3,0,current_date)", inst, cls, batch, inst, cls, batch, inst, cls, batch);
        // CL allowances of 12 and 10 add up to the 22 in the second report.
        AppFlow.sql("insert into trueguide.tteacherleavetbl(instid,batchid,usrid,leavetype,totalleaves) values(?::int,?::int,5,'CL',12),(?::int,?::int,6,'CL',10)", inst, batch, inst, batch);
        // One SL leave with status 1 gives the 1 SL row of the third report.
        AppFlow.sql("insert into trueguide.tleavestattbl(instid,batchid,usrid,leavetype,status,ldate) values(?::int,?::int,5,'SL',1,current_date)", inst, batch);
        Activity sel = AppFlow.click(dashboard(), R.id.rlty3);
        String[] expect = {"<tr><td>2</td><td>Class 5</td></tr>", "<tr><td>22</td><td>CL</td></tr>", "<tr><td>1</td><td>SL</td></tr>"};
        for (int kind = 0; kind < 3; kind++) {
            press(sel, R.id.loadinst);
            pick(sel, R.id.inst, 1);
            press(sel, R.id.loadbch);
            pick(sel, R.id.btchcombo, 1);
            pick(sel, R.id.type, kind);
            Activity r = AppFlow.click(sel, R.id.cls_wise_rpt);
            String h = html(r, R.id.webvew41);
            assertTrue(kind + ": " + h, h.contains(expect[kind]));
            sel = back(r);
        }
    }

    @Test
    public void profilePhotoIsStoredShownAndSent() throws Exception {
        // The logged-in manager's user id names both saved copies of the photo.
        String usrid = AppFlow.sql("select usrid::text from trueguide.tusertbl where mobno=?", AppFlow.MOBILE);
        Activity home = dashboard();
        home.findViewById(R.id.user_profile_photo).performClick();
        // Clicking the photo starts an ACTION_PICK intent, and the picked image is returned
        // through receiveResult below.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        java.io.File picked = java.io.File.createTempFile("photo", ".png");
        // A 4 by 4 PNG is written to a temp file, whose file URI stands for the chosen image.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.net.Uri uri = android.net.Uri.fromFile(picked);
        org.robolectric.Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(uri));
        AppFlow.idle();
        // The stored copy sits under the public Pictures directory in TRUGUIDE/<usrid>/<usrid> and
        // must match the picked bytes.
        java.io.File stored = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "TRUGUIDE/" + usrid + "/" + usrid);
        byte[] bytes = java.nio.file.Files.readAllBytes(picked.toPath());
        assertTrue(java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(stored.toPath())));
        // The files directory comes from the tg.files.dir property, else the TG_FILES_DIR
        // variable, else trueguide-files under the temp directory.
        String dir = System.getProperty("tg.files.dir", System.getenv("TG_FILES_DIR") == null ? System.getProperty("java.io.tmpdir") + "/trueguide-files" : System.getenv("TG_FILES_DIR"));
        java.io.File sent = new java.io.File(dir, "var/trueguide/pic/" + usrid);
        // The sent copy is written after the result is handled, so the check waits until the file
        // exists with the same bytes.
        assertTrue(AppFlow.await(() -> sent.isFile() && java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(sent.toPath()))));
    }
}
