package drasaria.tgmanagementapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import renleto.RenleTo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bird view: class overviews, fee overviews, syllabus coverage, marks cards, cash book. */
@RunWith(RobolectricTestRunner.class)
public class BirdViewTest {
    String inst, batch, cls;

    @Before
    public void seed() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Manager");
        inst = sql("insert into trueguide.pinsttbl(instname,type,expiry,status,adv,cid) values('Bird School',1,current_date+365,1,0,1) returning instid");
        sql("update trueguide.tmanagementtbl set instid=?::int", inst);
        batch = sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch) values(?::int,1,2026,0) returning batchid", inst);
        cls = sql("insert into trueguide.pclasstbl(classname) values('Class 5') returning classid");
        sql("insert into trueguide.tinstclasstbl(instid,batchid,classid,atttype,ctype,visible) values(?::int,?,?::int,0,0,1)", inst, batch, cls);
        sql("insert into trueguide.tclasectbl(instid,batchid,classid,secdesc,ctype,visible) values(?::int,?::int,?::int,'A',0,1)", inst, batch, cls);
    }

    /** From the start: login, choose the institution, its home, the Bird-view card. */
    Activity birdView() throws Exception {
        Activity home = AppFlow.institutionHome();
        return clickRow(home, (RecyclerView) find(home, RecyclerView.class), 2, -1);
    }

    /** A button, then an item of the dialog it shows (on New_Bird_View: 0 Batchwise, 1 academicwise, 2 Teacherwise). */
    static Activity feature(Activity a, int button, int item) {
        a.findViewById(button).performClick();
        AppFlow.idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        return AppFlow.next(a);
    }

    /** Academic year, class and section on New_Student_Class_Section (or any screen with these spinners). */
    static void chooseClass(Activity a) {
        select(a, R.id.spin_batch, 1);
        select(a, R.id.spin_cls1, 1);
        select(a, R.id.spin_sec1, 1);
    }

    static void select(Activity a, int id, int pos) {
        Spinner sp = a.findViewById(id);
        AppFlow.await(() -> sp.getCount() > pos);
        sp.setSelection(pos);
        AppFlow.idle();
    }

    static void select(Activity a, int id, String item) {
        Spinner sp = a.findViewById(id);
        AppFlow.await(() -> {
            for (int i = 0; i < sp.getCount(); i++) if (item.equals(sp.getItemAtPosition(i))) return true;
            return false;
        });
        for (int i = 0; i < sp.getCount(); i++) if (item.equals(sp.getItemAtPosition(i))) select(a, id, i);
    }

    static View find(Activity a, Class<?> type) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        for (View v : all) if (type.isInstance(v)) return v;
        return null;
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The texts of a list's rows once its adapter has rows. */
    static List<String> rows(Activity a, RecyclerView rv) {
        AppFlow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<View> all = new ArrayList<>();
            collect(rv.getChildAt(i), all);
            StringBuilder s = new StringBuilder();
            for (View v : all) if (v instanceof TextView && !(v instanceof android.widget.Button)) s.append(((TextView) v).getText()).append('|');
            out.add(s.toString());
        }
        return out;
    }

    /** Clicks row pos of a list (the view with id inside it, or the row itself when id is -1). */
    static Activity clickRow(Activity a, RecyclerView rv, int pos, int id) {
        rows(a, rv);
        View row = rv.getChildAt(pos);
        (id == -1 ? row : row.findViewById(id)).performClick();
        return AppFlow.next(a);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void attendanceSummaryListsEachStudent() throws Exception {
        String u1 = sql("insert into trueguide.tusertbl(usrname,status) values('Asha',1) returning usrid");
        String s1 = sql("insert into trueguide.tstudenttbl(instid,classid,secdesc,batchid,rollno,usrid,status,ctype) values(?::int,?::int,'A',?::int,'1',?::int,1,0) returning studid", inst, cls, batch, u1);
        sql("insert into trueguide.tattperctbl(instid,classid,secdesc,studid,batchid,ttids,tstat) values(?::int,?::int,'A',?::int,?::int,4,3)", inst, cls, s1, batch);
        Activity section = feature(birdView(), R.id.stud_attd, 1);
        chooseClass(section);
        Activity summary = AppFlow.click(section, R.id.set_noti);
        assertEquals(New_View_Attendance_Summary.class, summary.getClass());
        List<String> rows = rows(summary, summary.findViewById(R.id.attd));
        assertEquals(1, rows.size());
        assertEquals("Name:Asha|Roll No:1|Total Classes:4|Attended Classes:3|Percentage:75.0|", rows.get(0));
    }

    @Test
    public void attendanceSummaryWithNoStudents() throws Exception {
        Activity section = feature(birdView(), R.id.stud_attd, 1);
        chooseClass(section);
        Activity summary = AppFlow.click(section, R.id.set_noti);
        AppFlow.await(() -> "No data Found".equals(AppFlow.toast()));
        assertEquals("No data Found", AppFlow.toast());
        assertEquals(0, ((RecyclerView) summary.findViewById(R.id.attd)).getChildCount());
    }

    @Test
    public void attendanceOverviewShowsClassTotals() throws Exception {
        sql("insert into trueguide.tattperctbl(instid,classid,secdesc,studid,batchid,ttids,tstat) values(?::int,?::int,'A',1,?::int,10,8),(?::int,?::int,'A',2,?::int,10,6)", inst, cls, batch, inst, cls, batch);
        Activity section = feature(birdView(), R.id.stud_attd1, 1);
        chooseClass(section);
        Activity overview = AppFlow.click(section, R.id.set_noti);
        assertEquals(New_Attendance_OverView.class, overview.getClass());
        AppFlow.await(() -> text(overview, R.id.tot_topic).equals("20"));
        assertEquals("14", text(overview, R.id.cover_top));
        assertEquals("70.0", text(overview, R.id.percent2));
    }

    Activity feesSection() throws Exception {
        Activity section = feature(birdView(), R.id.fees_overe, 1);
        chooseClass(section);
        return section;
    }

    @Test
    public void feesSummaryTotalsAdmissionFees() throws Exception {
        sql("insert into trueguide.tstudfeestbl(instid,classid,secdesc,batchid,studid,totclgfees,feespaid,balance) values(?::int,?::int,'A',?::int,1,1500,1000,500),(?::int,?::int,'A',?::int,2,1500,800,700)", inst, cls, batch, inst, cls, batch);
        Activity section = feesSection();
        section.findViewById(R.id.set_noti).performClick();
        AppFlow.idle();
        assertEquals("select profile", AppFlow.toast());
        assertNull(shadowOf(section).getNextStartedActivity());
        select(section, R.id.spin_admision, 1);
        Activity summary = AppFlow.click(section, R.id.set_noti);
        assertEquals(New_Fees_OverView_Summary.class, summary.getClass());
        AppFlow.await(() -> text(summary, R.id.stud_count).equals("Students:2"));
        assertEquals("Total Fees:3000", text(summary, R.id.tot_fees));
        assertEquals("Paid Fees:1800", text(summary, R.id.paid_fees));
        assertEquals("Balance Fees:1200", text(summary, R.id.bal_fees));
    }

    @Test
    public void feesOfOneHeadAndOfOtherFeeTypes() throws Exception {
        sql("insert into trueguide.pfeesreceiptparticularstbl(batchid,classid,particulars) values(?::int,?::int,'Tuition'),(?::int,?::int,'Library')", batch, cls, batch, cls);
        sql("insert into trueguide.tstudfeestructuretbl(classid,secdesc,batchid,particulars,amount,adjustedamount,remaining) values(?::int,'A',?::int,'Library',300,100,200),(?::int,'A',?::int,'Library',300,300,0),(?::int,'A',?::int,'Tuition',5000,0,5000)", cls, batch, cls, batch, cls, batch);
        sql("insert into trueguide.tstudotherfeestbl(classid,secdesc,batchid,ptype,totclgfees,feespaid,balance) values(?::int,'A',?::int,3,900,400,500)", cls, batch);
        Activity section = feesSection();
        select(section, R.id.spin_admision, 1);
        section.findViewById(R.id.get_report).performClick();
        select(section, R.id.spin_head, "Library");
        Activity head = AppFlow.click(section, R.id.set_noti);
        assertEquals(New_Headwise_Details.class, head.getClass());
        AppFlow.await(() -> text(head, R.id.tot_amt).equals("Total Amount:600"));
        assertEquals("Profile Head:Library", text(head, R.id.head));
        assertEquals("Paid Amount:400", text(head, R.id.paid_amt));
        assertEquals("Remaining Amount:200", text(head, R.id.rem_amt));
        head.onBackPressed();
        select(section, R.id.spin_head, "By All Heads");
        Activity all = AppFlow.click(section, R.id.set_noti);
        ListView heads = all.findViewById(R.id.listview);
        AppFlow.await(() -> heads.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < heads.getAdapter().getCount(); i++) shown.add(new java.util.TreeMap<>((java.util.Map<?, ?>) heads.getAdapter().getItem(i)).values().toString());
        assertTrue(shown.toString(), shown.contains("[Paid Amount:400, Profile Head:Library, Remaining Amount:200, Total Amount:600]"));
        assertTrue(shown.toString(), shown.contains("[Paid Amount:0, Profile Head:Tuition, Remaining Amount:5000, Total Amount:5000]"));
        all.onBackPressed();
        select(section, R.id.spin_admision, 2);
        Activity other = AppFlow.click(section, R.id.set_noti);
        assertEquals(New_Other_fees_details.class, other.getClass());
        AppFlow.await(() -> text(other, R.id.student).contains("900"));
        assertTrue(text(other, R.id.student1).contains("400"));
        assertTrue(text(other, R.id.total_fees).contains("500"));
    }

    String teacher, sub, indx;

    /** Teacher Ravi takes Maths in Class 5 A; its index Algebra has three sub-topics, two bound: one covered, one pending. */
    void seedSyllabus() throws Exception {
        String tu = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi',1) returning usrid");
        teacher = sql("insert into trueguide.tteachertbl(instid,status,usrid) values(?::int,1,?::int) returning teacherid", inst, tu);
        sub = sql("insert into trueguide.psubtbl(subname,classid) values('Maths',?::int) returning subid", cls);
        sql("insert into trueguide.tteacherdcsstbl(instid,classid,secdesc,subid,teacherid,batchid) values(?::int,?::int,'A',?::int,?::int,?::int)", inst, cls, sub, teacher, batch);
        indx = sql("insert into trueguide.pindextable(classid,subid,topic,duration,issubindx,type) values(?::int,?::int,'Algebra',4,1,0) returning indx", cls, sub);
        String s1 = sql("insert into trueguide.psubindextable(indx,subtopic) values(?::int,'Linear equations') returning sindex", indx);
        String s2 = sql("insert into trueguide.psubindextable(indx,subtopic) values(?::int,'Quadratics') returning sindex", indx);
        sql("insert into trueguide.psubindextable(indx,subtopic) values(?::int,'Polynomials')", indx);
        String bind = "insert into trueguide.tsyllabusbindingtable(instid,classid,secdesc,subid,teacherid,batchid,ctype,indx,indxtxt,subindex,subindxtxt,sbdate,comdate,status)"
                + " values(?::int,?::int,'A',?::int,?::int,?::int,0,?::int,'Algebra',?::int,?,?::date,?::date,?)";
        sql(bind, inst, cls, sub, teacher, batch, indx, s1, "Linear equations", "2026-12-01", "2026-12-03", 1);
        sql(bind, inst, cls, sub, teacher, batch, indx, s2, "Quadratics", "2026-12-05", null, 0);
        sql("insert into trueguide.tattendstat(teacherid,instid,classid,secdesc,subid,status,batchid,attdate) values(?::int,?::int,?::int,'A',?::int,3,?::int,'2026-12-01')", teacher, inst, cls, sub, batch);
    }

    @Test
    public void syllabusOverviewReportsCoverage() throws Exception {
        seedSyllabus();
        Activity section = feature(birdView(), R.id.tdy_syl, 1);
        chooseClass(section);
        Activity report = AppFlow.click(section, R.id.set_noti);
        assertEquals(Generate_Syllabus_Overview.class, report.getClass());
        String html = report(report, R.id.webView4);
        assertTrue(html, html.replace(" ", "").contains("Ravi</FONT></TD><TD>Maths</TD><TD>3</TD><TD>2</TD>"));
    }

    @Test
    public void facultyCoverageDrillsDownToSubTopics() throws Exception {
        seedSyllabus();
        Activity section = feature(birdView(), R.id.syll_cvrg, 1);
        chooseClass(section);
        Activity faculty = AppFlow.click(section, R.id.set_noti);
        RecyclerView teachers = faculty.findViewById(R.id.faculty_list);
        assertEquals(Arrays.asList("Ravi|"), rows(faculty, teachers));
        Activity subjects = clickRow(faculty, teachers, 0, R.id.faculty_btn);
        RecyclerView subs = subjects.findViewById(R.id.subject_list);
        assertEquals(Arrays.asList("Maths|"), rows(subjects, subs));
        Activity index = clickRow(subjects, subs, 0, R.id.faculty_btn);
        RecyclerView idx = index.findViewById(R.id.newfaculty4);
        assertEquals(Arrays.asList("Algebra|Hours: 4||"), rows(index, idx));
        Activity topics = clickRow(index, idx, 0, R.id.faculty_btn);
        assertEquals("Algebra", text(topics, R.id.topic_head));
        assertEquals(Arrays.asList("Linear equations|", "Quadratics|"), rows(topics, topics.findViewById(R.id.sub_cover)));
        assertEquals("Total Classes Taken:1", text(topics, R.id.hours_taken));
    }

    static String report(Activity a, int webview) throws Exception {
        android.webkit.WebView web = a.findViewById(webview);
        AppFlow.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return AppFlow.shownHtml(web).replace("&nbsp;", "");
    }

    @Test
    public void syllabusCoverageReportCoveredAndByDate() throws Exception {
        seedSyllabus();
        Activity summary = feature(birdView(), R.id.sylbs_cvrg, 1);
        for (int id : new int[]{R.id.sbatch, R.id.syl_cls, R.id.syl_sec, R.id.syl_teach, R.id.syl_sub}) select(summary, id, 1);
        String covered = report(feature(summary, R.id.view_syl, 2), R.id.webview);
        assertTrue(covered, covered.contains("Linear equations</TD><TD><span style=\"font-weight:bold\">2026-12-01</TD><TD><span style=\"font-weight:bold\">2026-12-03</TD><TD><span style=\"font-weight:bold\">Completed"));
        assertTrue(!covered.contains("Quadratics"));
        Activity byDate = feature(summary, R.id.view_syl, 4);
        assertEquals(Syllabus_By_Date.class, byDate.getClass());
        byDate.findViewById(R.id.get_report).performClick();
        assertEquals("select date", AppFlow.toast());
        select(byDate, R.id.spin_date, "2026-12-05");
        String onDate = report(AppFlow.click(byDate, R.id.get_report), R.id.webview);
        assertTrue(onDate, onDate.contains("Quadratics</TD><TD><span style=\"font-weight:bold\">2026-12-05</TD><TD><span style=\"font-weight:bold\">--</TD><TD><span style=\"font-weight:bold\">Pending"));
        assertTrue(!onDate.contains("Linear equations"));
    }

    @Test
    public void teachersSyllabusBoundToday() throws Exception {
        seedSyllabus();
        sql("update trueguide.tsyllabusbindingtable set sbdate=current_date where subindxtxt='Quadratics'");
        Activity teachers = feature(birdView(), R.id.sylbs_cvrg, 2);
        ListView list = teachers.findViewById(R.id.list);
        AppFlow.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Activity bound = AppFlow.next(teachers);
        assertEquals(Arrays.asList("Subject:Maths|Class:A|Index:Algebra|Subindex:Quadratics|"), rows(bound, bound.findViewById(R.id.newbindsylbs)));
    }

    /** Asha (roll 1) and Bala (roll 2); Midterm: Asha Maths 80/100, Science 70/100, Bala Maths 60/100; Final: Asha Maths 90/100. */
    void seedMarks() throws Exception {
        String[][] students = {{"Asha", "1"}, {"Bala", "2"}};
        String[] studid = new String[2];
        for (int i = 0; i < 2; i++) {
            String u = sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", students[i][0]);
            studid[i] = sql("insert into trueguide.tstudenttbl(instid,classid,secdesc,batchid,rollno,usrid,status,ctype) values(?::int,?::int,'A',?::int,?,?::int,1,0) returning studid", inst, cls, batch, students[i][1], u);
        }
        for (String exam : new String[]{"Midterm", "Final"})
            sql("insert into trueguide.texamtbl(instid,classid,secdesc,batchid,examname,status,totmarks) values(?::int,?::int,'A',?::int,?,3,100)", inst, cls, batch, exam);
        Object[][] marks = {{"Midterm", 0, "Maths", 80}, {"Midterm", 0, "Science", 70}, {"Midterm", 1, "Maths", 60}, {"Final", 0, "Maths", 90}};
        for (Object[] m : marks)
            sql("insert into trueguide.tstudmarkstbl(instid,classid,secdesc,batchid,examname,studid,rollno,subname,totmarks,marksobt) values(?::int,?::int,'A',?::int,?,?::int,?,?,100,?)",
                    inst, cls, batch, m[0], studid[(Integer) m[1]], students[(Integer) m[1]][0].equals("Asha") ? "1" : "2", m[2], m[3]);
    }

    @Test
    public void marksCardOfOneExam() throws Exception {
        seedMarks();
        Activity exams = feature(birdView(), R.id.marks_crd, 1);
        chooseClass(exams);
        exams.findViewById(R.id.set_noti).performClick();
        assertEquals("Select exam", AppFlow.toast());
        select(exams, R.id.exams, "Midterm");
        String html = report(AppFlow.click(exams, R.id.set_noti), R.id.webView2);
        assertTrue(html, html.contains("Student Name: <FONT COLOR=#C61717> Asha </FONT>"));
        assertTrue(html, html.contains("Maths</FONT></<TD><TD>100</TD><TD>80</TD>"));
        assertTrue(html, html.contains("Total</FONT></TD><TD>200</TD><TD>150 (75.0%)"));
        assertTrue(html, html.contains("Total</FONT></TD><TD>100</TD><TD>60 (60.0%)"));
    }

    @Test
    public void marksCardsOfAllExams() throws Exception {
        seedMarks();
        Activity exams = feature(birdView(), R.id.marks_crd, 1);
        chooseClass(exams);
        exams.findViewById(R.id.get_allexm).performClick();
        assertEquals("Please Select The Check Box", AppFlow.toast());
        AppFlow.await(() -> ((Spinner) exams.findViewById(R.id.exams)).getCount() > 2);
        exams.findViewById(R.id.chk_exm).performClick();
        String html = report(AppFlow.click(exams, R.id.get_allexm), R.id.webView3);
        assertTrue(html, html.contains("Midterm") && html.contains("Final"));
        assertTrue(html, html.contains("Asha</FONT></TH><TH> 1</TH>") && html.contains("<TH> 240 </TH><TH> 300 </TH><TH> 80.0% </TH>"));
        // each exam's cell: that exam's own percentage
        assertTrue(html, html.contains("<TH> 150/200 (75.0%) </TH>") && html.contains("<TH> 90/100 (90.0%) </TH>"));
        assertTrue(html, html.contains("Bala</FONT></TH><TH> 2</TH>") && html.contains("Not Entered") && html.contains("<TH> 60 </TH><TH> 100 </TH><TH> 60.0% </TH>"));
    }

    /** The all-exams card of the class, with the seeded marks and the given extra rows. */
    String allExamsCard(String... extra) throws Exception {
        seedMarks();
        for (String row : extra) sql(row);
        Activity exams = feature(birdView(), R.id.marks_crd, 1);
        chooseClass(exams);
        AppFlow.await(() -> ((Spinner) exams.findViewById(R.id.exams)).getCount() > 2);
        exams.findViewById(R.id.chk_exm).performClick();
        return report(AppFlow.click(exams, R.id.get_allexm), R.id.webView3);
    }

    @Test
    public void allExamsCardCountsAnAbsenceAsNoMarks() throws Exception {
        // Bala was absent (-1) for the Final.
        String html = allExamsCard("insert into trueguide.tstudmarkstbl(instid,classid,secdesc,batchid,examname,studid,rollno,subname,totmarks,marksobt) select instid,classid,secdesc,batchid,'Final',studid,rollno,'Maths',100,-1 from trueguide.tstudenttbl where rollno='2'");
        assertTrue(html, html.contains("<TH>(45.0)%</TH>")); // the Final: 90 of 200
    }

    @Test
    public void allExamsCardShowsAnExamWithoutMarks() throws Exception {
        String html = allExamsCard("insert into trueguide.texamtbl(instid,classid,secdesc,batchid,examname,status,totmarks) select instid,classid,secdesc,batchid,'Unit Test',3,100 from trueguide.texamtbl limit 1");
        assertTrue(html, html.contains("Unit Test") && html.contains("<TH> ALL </TH><TH> ALL </TH>"));
    }

    @Test
    public void cashBookTotalsOneDayByMode() throws Exception {
        String t = "insert into trueguide.tstudfeestranstbl(batchid,instid,transdate,mode,feespaid) values(?::int,?::int,?::date,?,?)";
        sql(t, batch, inst, "2026-12-10", "Cash", 500);
        sql(t, batch, inst, "2026-12-10", "cash", 250);
        sql(t, batch, inst, "2026-12-10", "Cheque", 1000);
        sql(t, batch, inst, "2026-12-11", "DD", 300);
        Activity cash = AppFlow.click(birdView(), R.id.cashbook);
        assertEquals(Transaction_By_Date.class, cash.getClass());
        select(cash, R.id.spin_batch, "2026");
        cash.findViewById(R.id.get_report).performClick();
        assertEquals("select date", AppFlow.toast());
        select(cash, R.id.spin_date, "2026-12-10");
        cash.findViewById(R.id.get_report).performClick();
        AppFlow.await(() -> text(cash, R.id.cash).equals("Cash:750"));
        assertEquals("Cheque:1000", text(cash, R.id.cheque));
        assertEquals("DD:None", text(cash, R.id.dd));
        assertEquals("Bank Deposit:None", text(cash, R.id.bank));
    }
}
