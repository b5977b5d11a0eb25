/*
 * Exercises the institution home's Scrutiny card, the reports behind its buttons, and the
 * notification rows some of them write. The @Before method builds one institution, batch, class
 * 'Class 5' with section 'A', subject Mathematics and teacher Ravi Kumar. It adds a 09:00–09:45
 * timetable row on today's weekday and keeps the ids in fields. Date-bound reports need today()
 * picked first; TODAY and the timetable day both come from the machine clock, so inserted rows
 * match the chosen date. Each test seeds its own rows, opens a report with AppFlow.click, checks
 * the HTML of its web view and sometimes the rows notices() reads back.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The institution home's Scrutiny card and its reports, each run from the start on rows the test inserts. */
@RunWith(RobolectricTestRunner.class)
public class ScrutinyTest {
    /**
     * tusr is the teacher's user id, which notification rows are checked against, and tt is the
     * timetable row that attendance and syllabus rows point at.
     */
    String inst, batch, cls, sub, teacher, tusr, tt;
    /** The day the date chooser picks: today on this machine's clock. */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Asha");
        AppFlow.sql("insert into trueguide.tcentertbl(cid) values(1)");
        inst = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status,type,expiry,adv,mainbranch) values('Green Valley School','GVS',1,0,1,1,current_date+365,0,0) returning instid");
        AppFlow.sql("update trueguide.tmanagementtbl set instid=?::int", inst);
        batch = AppFlow.sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch,next,prev) values(?::int,1,2026,0,0,0) returning batchid", inst);
        cls = AppFlow.sql("insert into trueguide.pclasstbl(classname) values('Class 5') returning classid");
        AppFlow.sql("insert into trueguide.tinstclasstbl(instid,classid,batchid,batch,atttype,visible,ctype) values(?::int,?::int,?,2026,0,1,0)", inst, cls, batch);
        AppFlow.sql("insert into trueguide.tclasectbl(instid,classid,batchid,secdesc,visible,ctype) values(?::int,?::int,?::int,'A',1,0)", inst, cls, batch);
        sub = AppFlow.sql("insert into trueguide.psubtbl(subname,classid) values('Mathematics',?::int) returning subid", cls);
        tusr = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values('Ravi Kumar',1) returning usrid");
        teacher = AppFlow.sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", tusr, inst);
        // Today's short English weekday name, e.g. Mon, so the timetable row falls on the date
        // that today() picks.
        String day = new SimpleDateFormat("EE", Locale.ENGLISH).format(new Date());
        tt = AppFlow.sql("insert into trueguide.ttimetbl(instid,batchid,classid,secdesc,day,status,teacherid,subid,stime,etime) values(?::int,?::int,?::int,'A',?,1,?::int,?::int,'09:00','09:45') returning timetblid", inst, batch, cls, day, teacher, sub);
    }

    /** From the start: login, choose the institution on the dashboard and open its home. */
    static Activity instHome() {
        // AppFlow.institutionHome performs the login and dashboard steps; the check fails at once
        // if the home did not open.
        Activity home = AppFlow.institutionHome();
        assertTrue(home instanceof New_WelCOme_Screen);
        return home;
    }

    /** The institution home's Scrutiny card. */
    static Activity scrutiny() {
        Activity home = instHome();
        RecyclerView grid = home.findViewById(R.id.welcome_grid);
        // The Scrutiny card sits at grid position 3; the await holds the click until that holder
        // is bound.
        assertTrue(AppFlow.await(() -> grid.findViewHolderForAdapterPosition(3) != null));
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity s = AppFlow.next(home);
        assertTrue(s instanceof New_Scrutiny);
        return s;
    }

    /** Picks today in the date chooser, as a user taps it and confirms the picker. */
    static Activity today(Activity s) {
        s.findViewById(R.id.chooser).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        return s;
    }

    static String html(Activity r, int webView) throws Exception {
        return DashboardReportsTest.html(r, webView);
    }

    static String notices() throws Exception {
        // Every notification row as ntouid:ntype, joined by commas; string_agg yields null when
        // there are no rows.
        return AppFlow.sql("select string_agg(ntouid||':'||ntype, ',') from trueguide.tacademicnotificationtbl");
    }

    @Test
    public void dateReportsNeedADate() throws Exception {
        Activity s = scrutiny();
        // Each of the five date-bound buttons, tapped before a date is chosen, opens nothing and
        // shows the same toast.
        for (int id : new int[]{R.id.attd_stat, R.id.attd1_stat, R.id.syl_stat, R.id.syl1_stat, R.id.attend_status}) {
            assertNull(AppFlow.click(s, id));
            assertEquals("Please Select the Date", AppFlow.toast());
        }
    }

    @Test
    public void attendanceNotTakenAndTheWarning() throws Exception {
        Activity s = today(scrutiny());
        // No tattendstat row exists for the timetable row, so the button reads 'Attendance not
        // taken'.
        assertEquals("Attendance not taken", ((android.widget.Button) s.findViewById(R.id.attd1_stat)).getText().toString());
        Activity r = AppFlow.click(s, R.id.attd1_stat);
        assertTrue(r instanceof Generate_attendance_status);
        // The expected row carries the teacher, subject and 09:00 start of the timetable row, in
        // the report's cell markup exactly as produced.
        assertTrue(html(r, R.id.webView5), html(r, R.id.webView5).contains("Ravi Kumar</<TD><TD>&nbsp;&nbsp;Mathematics</TD><TD>&nbsp;&nbsp;09:00"));
        r.findViewById(R.id.warn_sms).performClick();
        AppFlow.idle();
        // The warning writes exactly one notification, to the teacher's user id.
        assertEquals(tusr + ":Warning Notification From Management", notices());
    }

    @Test
    public void attendanceTakenAndTheThanks() throws Exception {
        // A tattendstat row for the timetable row on TODAY marks attendance as taken.
        AppFlow.sql("insert into trueguide.tattendstat(timetblid,instid,attdate,batchid,classid,secdesc) values(?::int,?::int,?::date,?::int,?::int,'A')", tt, inst, TODAY, batch, cls);
        Activity r = AppFlow.click(today(scrutiny()), R.id.attd_stat);
        assertTrue(r instanceof Generate_Attendance_Taken);
        assertTrue(html(r, R.id.webView8), html(r, R.id.webView8).contains("Ravi Kumar"));
        r.findViewById(R.id.taken_attdsms).performClick();
        AppFlow.idle();
        // Only the prefix is checked: the first notification goes to the teacher.
        assertTrue(notices(), notices().startsWith(tusr + ":"));
    }

    @Test
    public void syllabusBoundAndNotBound() throws Exception {
        // Before any binding row exists, the teacher appears in the not-bound report.
        Activity r = AppFlow.click(today(scrutiny()), R.id.syl1_stat);
        assertTrue(r instanceof Generate_Syllabus_Not_Binded);
        assertTrue(html(r, R.id.webView6), html(r, R.id.webView6).contains("Ravi Kumar"));
        r.findViewById(R.id.syl_ntbndsms).performClick();
        AppFlow.idle();
        assertTrue(notices(), notices().startsWith(tusr + ":"));
        // Binding row for the timetable row today; the date is picked again after going back,
        // before syl_stat.
        AppFlow.sql("insert into trueguide.tsyllabusbindingtable(timetblid,sbdate,secdesc,batchid,classid,instid) values(?::int,?::date,'A',?::int,?::int,?::int)", tt, TODAY, batch, cls, inst);
        r = AppFlow.click(today(DashboardReportsTest.back(r)), R.id.syl_stat);
        assertTrue(r instanceof Generate_Syllabus_Binded);
        assertTrue(html(r, R.id.webView9), html(r, R.id.webView9).contains("Ravi Kumar</<TD><TD>&nbsp;&nbsp;Mathematics"));
    }

    @Test
    public void leaveStatus() throws Exception {
        // Ravi's leave at the main institution, one leave status row dated today.
        String leave = AppFlow.sql("insert into trueguide.tteacherleaveapptbl(instid,frmdate,tilldate,nodays,leavetype,status) values(?::int,current_date,current_date+1,2,'Sick',1) returning leaveid", inst);
        AppFlow.sql("insert into trueguide.tleavestattbl(instid,teacherid,usrid,leaveid,ldate,status) values(?::int,?::int,?::int,?::int,current_date,1)", inst, teacher, tusr, leave);
        String hill = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status,type,expiry,adv,mainbranch) values('Hill Top School','HTS',1,0,1,1,current_date+365,0,0) returning instid");
        // Copies the management row to Hill Top, so the same manager now covers both institutions
        // and both leaves belong in the report.
        AppFlow.sql("insert into trueguide.tmanagementtbl(usrid,cid,instid,status) select usrid,1,?::int,1 from trueguide.tmanagementtbl", hill);
        String sita = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values('Sita Rao',1) returning usrid");
        String st = AppFlow.sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", sita, hill);
        leave = AppFlow.sql("insert into trueguide.tteacherleaveapptbl(instid,frmdate,tilldate,nodays,leavetype,status) values(?::int,current_date,current_date,1,'Casual',1) returning leaveid", hill);
        AppFlow.sql("insert into trueguide.tleavestattbl(instid,teacherid,usrid,leaveid,ldate,status) values(?::int,?::int,?::int,?::int,current_date,1)", hill, st, sita, leave);
        Activity r = AppFlow.click(scrutiny(), R.id.leave_stat);
        assertTrue(r instanceof Generate_Leave_Status);
        String h = html(r, R.id.webView7);
        // each institution's leaves once, and the page closed once
        assertTrue(h, h.contains("Sita Rao") && h.contains("Casual") && h.indexOf("Ravi Kumar") == h.lastIndexOf("Ravi Kumar") && h.indexOf("</html>") == h.lastIndexOf("</html>"));
    }

    @Test
    public void studentAttendanceForTheDate() throws Exception {
        // Three attendance rows today: students 1 and 2 with status 1, student 3 with status 0.
        AppFlow.sql("insert into trueguide.tattendencetbl(instid,batchid,classid,secdesc,timetblid,status,attdate,studid) values(?::int,?::int,?::int,'A',?::int,1,?::date,1),(?::int,?::int,?::int,'A',?::int,1,?::date,2),(?::int,?::int,?::int,'A',?::int,0,?::date,3)",
                inst, batch, cls, tt, TODAY, inst, batch, cls, tt, TODAY, inst, batch, cls, tt, TODAY);
        Activity r = AppFlow.click(today(scrutiny()), R.id.attend_status);
        assertTrue(r instanceof Generate_Students_Attendence_Report);
        String h = html(r, R.id.webView12);
        // The 1 and 2 in the row come from those three rows, followed by the timetable row's
        // subject and teacher.
        assertTrue(h, h.contains("Taken</TD><TD>&nbsp;&nbsp;1</TD><TD>&nbsp;&nbsp;2</TD><TD>&nbsp;&nbsp;Mathematics</TD><TD>&nbsp;&nbsp;Ravi Kumar"));
    }

    @Test
    public void examMarksOverviewAndMarksEntered() throws Exception {
        // Two exams held yesterday: Unit Test 1 with status 1 and Midterm with status 2.
        AppFlow.sql("insert into trueguide.texamtbl(instid,classid,batchid,secdesc,examname,subid,teacherid,adminid,exdate,status) values(?::int,?::int,?::int,'A','Unit Test 1',?::int,?::int,0,current_date-1,1),(?::int,?::int,?::int,'A','Midterm',?::int,?::int,0,current_date-1,2)",
                inst, cls, batch, sub, teacher, inst, cls, batch, sub, teacher);
        Activity r = AppFlow.click(scrutiny(), R.id.marks_overview);
        assertTrue(r instanceof Generate_Exam_Marks_Details);
        String h = html(r, R.id.wv1);
        // The overview lists both exams.
        assertTrue(h, h.contains("<td>A</td><td>Unit Test 1</td><td>Mathematics</td>") && h.contains("<td>Midterm</td>"));
        r = AppFlow.click(DashboardReportsTest.back(r), R.id.marks_enter);
        assertTrue(r instanceof Generate_Marks_Enetered_Details);
        h = html(r, R.id.wv1);
        // Marks-entered lists only the status 2 exam, with its teacher.
        assertTrue(h, h.contains("<td>A</td><td>Midterm</td><td>Mathematics</td><td>Ravi Kumar</td>") && !h.contains("Unit Test 1"));
    }

    @Test
    public void noExamsHeld() throws Exception {
        // The only exam lies 30 days ahead, so the overview reports that none were held.
        AppFlow.sql("insert into trueguide.texamtbl(instid,classid,batchid,secdesc,examname,subid,teacherid,exdate,status) values(?::int,?::int,?::int,'A','Final',?::int,?::int,current_date+30,1)", inst, cls, batch, sub, teacher);
        Activity r = AppFlow.click(scrutiny(), R.id.marks_overview);
        assertTrue(html(r, R.id.wv1).contains("No exams"));
    }

    @Test
    public void feeOverview() throws Exception {
        // Totals 10000 + 8000 = 18000, paid 6000 + 8000 = 14000, balance 4000 + 0 = 4000.
        AppFlow.sql("insert into trueguide.tstudfeestbl(instid,batchid,totclgfees,feespaid,balance) values(?::int,?::int,10000,6000,4000),(?::int,?::int,8000,8000,0)", inst, batch, inst, batch);
        Activity r = AppFlow.click(scrutiny(), R.id.fees_overview);
        assertTrue(r instanceof Generate_Fees_OverView);
        String h = html(r, R.id.webView10);
        assertTrue(h, h.contains("18000") && h.contains("14000") && h.contains("4000") && h.contains("Green Valley School"));
    }
}
