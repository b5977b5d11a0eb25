/*
 * Checks the management hubs and statistical reports under Robolectric by seeding the tables each
 * report reads, opening the report from the institution home and matching the HTML rows its
 * WebView was given. The @Before step builds one approved, unexpired institution with the short
 * name GVS, linked to the seeded manager, along with a class, a batch for 2026 and a teacher, all
 * kept in fields for the tests' inserts. report() replaces hub[0] after each Back because Back
 * hands back the hub screen that is then on top, so later reports open from that live screen.
 * OnlineClassesTest supplies the settled() and choose() helpers used here.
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

import static drasaria.tgmanagementapp.AppFlow.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Management hubs: New_Bird_View_31 and Statistical_reports with their reports, from the start. */
@RunWith(RobolectricTestRunner.class)
public class ManagementHubsTest {
    String usr, inst, cls, batch, teacher;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        usr = AppFlow.seedManager("Manager");
        // Removing every management row leaves the single one inserted below as the manager's only
        // institution.
        sql("delete from trueguide.tmanagementtbl");
        inst = sql("insert into trueguide.pinsttbl(instname,cid,status,type,expiry,shortname) values('Green Valley',1,1,1,current_date+30,'GVS') returning instid");
        sql("insert into trueguide.tmanagementtbl(usrid,cid,instid,status) values(?::int,1,?::int,1)", usr, inst);
        cls = sql("insert into trueguide.pclasstbl(classname) values('Class Five') returning classid");
        // Every student, enquiry and money row below uses this batch.
        batch = sql("insert into trueguide.tbatchtbl(instid,status,year) values(?::int,2,2026) returning batchid", inst);
        String tusr = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi Teacher',1) returning usrid");
        teacher = sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", tusr, inst);
    }

    /** From the start: the dashboard, the institution chosen, its home. */
    static Activity home() {
        Activity home = AppFlow.institutionHome();
        assertEquals(New_WelCOme_Screen.class, home.getClass());
        return home;
    }

    static Activity birdView31() {
        Activity bird = AppFlow.click(home(), R.id.bird_view_31);
        assertEquals(New_Bird_View_31.class, bird.getClass());
        return bird;
    }

    static Activity back(Activity a, Class<?> expected) {
        a.onBackPressed();
        Activity b = AppFlow.next(a);
        assertEquals(expected, b.getClass());
        return b;
    }

    /** Opens a report from its hub and returns the HTML it shows; hub[0] becomes the hub again after Back. */
    static String report(Activity[] hub, int button, int webview) throws Exception {
        OnlineClassesTest.settled();
        Activity r = AppFlow.click(hub[0], button);
        String html = AppFlow.shownHtml((WebView) r.findViewById(webview));
        // Back must reach the same class of screen that opened the report, and that new instance
        // becomes the hub for the next call.
        hub[0] = back(r, hub[0].getClass());
        return html;
    }

    @Test
    public void admissionAndFinancialStatistics() throws Exception {
        // Two admissions are dated today and one 30 days ago, giving 3 in total, 2 today and 2
        // this week.
        for (String dt : new String[]{"current_date", "current_date", "current_date-30"})
            sql("insert into trueguide.tstudenttbl(instid,batchid,classid,status,dt,secdesc) values(?::int,?::int,?::int,1," + dt + ",'A')", inst, batch, cls);
        // One enquiry today and one 20 days ago give 2 in total, 1 today and 1 this week.
        sql("insert into trueguide.tenquirytbl(instid,batchid,enquirydate) values(?::int,?::int,current_date),(?::int,?::int,current_date-20)", inst, batch, inst, batch);
        // A second institution with two enquiries today and no students is listed with zero
        // admissions, though no management row links it to the manager.
        String hill = sql("insert into trueguide.pinsttbl(instname,cid,status) values('Hill Top',1,1) returning instid");
        String hb = sql("insert into trueguide.tbatchtbl(instid,status,year) values(?::int,2,2026) returning batchid", hill);
        sql("insert into trueguide.tenquirytbl(instid,batchid,enquirydate) values(?::int,?::int,current_date),(?::int,?::int,current_date)", hill, hb, hill, hb);
        sql("insert into trueguide.tstudfeestranstbl(instid,batchid,head,enttype,feespaid,transdate) values(?::int,?::int,'PROFILE',3,10000,current_date)", inst, batch);
        // An entry of type 1 for 6000 today and one of type 0 for 500 three days ago; only the
        // 6000 counts as credit in the figures below.
        sql("insert into trueguide.tinstincmliabilitytbl(instid,batchid,head,enttype,amount,dt) values(?::int,?::int,'PROFILE',1,6000,current_date),(?::int,?::int,'PROFILE',0,500,current_date-3)", inst, batch, inst, batch);
        Activity[] hub = {AppFlow.click(birdView31(), R.id.financial)};
        assertEquals(Addmision_And_financial_reports.class, hub[0].getClass());
        String html = report(hub, R.id.admission_stats, R.id.webvew28);
        // total admissions, total enquiries, today's enquiries, today's and weekly admissions, weekly enquiries
        assertTrue(html, html.contains("<td>Green Valley</td><td>3</td><td>2</td><td>1</td><td>2</td><td>2</td><td>1</td>"));
        assertTrue(html, html.contains("<td>Hill Top</td><td>0</td><td>2</td><td>2</td><td>0</td><td>0</td><td>2</td>"));
        html = report(hub, R.id.financial_stats, R.id.webvew29);
        // credit today, this week, till now; remaining = 10000 - (6000 - 500)
        assertTrue(html, html.contains("<td>Green Valley</td><td>6000</td><td>6000</td><td>6000</td><td>4500</td>"));
        back(hub[0], New_Bird_View_31.class);
    }

    @Test
    public void teacherDailyActivity() throws Exception {
        String sub = sql("insert into trueguide.psubtbl(classid,subname) values(?::int,'Maths') returning subid", cls);
        sql("insert into trueguide.tinstclasstbl(instid,classid,batchid,ctype,op) values(?::int,?::int,?,0,2)", inst, cls, batch);
        // Today's English short weekday name is stored as the timetable day, so the period counts
        // as today's.
        String day = new java.text.SimpleDateFormat("EE", java.util.Locale.ENGLISH).format(new java.util.Date());
        String tt = sql("insert into trueguide.ttimetbl(instid,classid,subid,teacherid,day,stime,etime,secdesc,batchid) values(?::int,?::int,?::int,?::int,?,'09:00','09:45','A',?::int) returning timetblid", inst, cls, sub, teacher, day, batch);
        sql("insert into trueguide.tliveconflinktbl(instid,classid,subid,teacherid,timetblid,batchid,sbdate,livetime) values(?::int,?::int,?::int,?::int,?::int,?::int,current_date,'0')", inst, cls, sub, teacher, tt, batch);
        // Two attendance rows for today's period appear as 2 in the report.
        for (int i = 0; i < 2; i++)
            sql("insert into trueguide.tliveconfstudattendtbl(instid,classid,timetblid,batchid,sbdate) values(?::int,?::int,?::int,?::int,current_date)", inst, cls, tt, batch);
        sql("insert into trueguide.texamtbl(instid,classid,subid,teacherid,online,examname,exdate,secdesc) values(?::int,?::int,?::int,?::int,2,'Unit Test',current_date,'A')", inst, cls, sub, teacher);
        Activity pick = AppFlow.click(birdView31(), R.id.dailyreport);
        assertEquals(Daily_Activity_Report.class, pick.getClass());
        // Option 1 is chosen in the institution spinner and then in the class spinner before the
        // report opens.
        OnlineClassesTest.choose(pick, R.id.newinst, 1);
        OnlineClassesTest.choose(pick, R.id.newclasses, 1);
        Activity r = AppFlow.click(pick, R.id.dailyactivity);
        String html = AppFlow.shownHtml((WebView) r.findViewById(R.id.webvew35));
        // The row reads teacher, subject, today's date, NA, start and end time, attendance 2, a 0
        // column and the exam name.
        assertTrue(html, html.contains("<td>Ravi Teacher</td><td>Maths</td><td>" + java.time.LocalDate.now() + "</td><td>NA</td><td>09:00</td><td>09:45</td><td>2</td><td>0</td><td>Unit Test</td>"));
    }

    @Test
    public void teacherWorkProgressAndContent() throws Exception {
        String sub = sql("insert into trueguide.psubtbl(classid,subname) values(?::int,'Maths') returning subid", cls);
        for (int i = 0; i < 2; i++)
            sql("insert into trueguide.tstudenttbl(instid,batchid,classid,status,secdesc) values(?::int,?::int,?::int,1,'A')", inst, batch, cls);
        // This content upload is what the teacher's detail screen lists later.
        sql("insert into trueguide.syldatatbl(instid,classid,subid,teacherid,upldate,fname,subindexid) values(?::int,?::int,?::int,?::int,current_date,'algebra.mp4',7)", inst, cls, sub, teacher);
        Activity[] hub = {AppFlow.click(birdView31(), R.id.teachermonitor)};
        assertEquals(Teacher_Monitor_Report.class, hub[0].getClass());
        OnlineClassesTest.choose(hub[0], R.id.monitor_inst, 1);
        String html = report(hub, R.id.work_progress, R.id.webvew45);
        assertTrue(html, html.contains("<tr><td>GVS</td><td>2</td>"));
        OnlineClassesTest.settled();
        ListView teachers = hub[0].findViewById(R.id.monitor_teachers);
        // The institution has one teacher, so the list settles at one row.
        assertTrue(AppFlow.await(() -> teachers.getCount() == 1));
        teachers.performItemClick(null, 0, 0);
        Activity content = AppFlow.next(hub[0]);
        assertEquals(New_Teacher_detailed_Monitoring_Report.class, content.getClass());
        ListView files = content.findViewById(R.id.lst1);
        assertTrue(AppFlow.await(() -> files.getCount() == 1));
        assertTrue(String.valueOf(files.getAdapter().getItem(0)).contains("algebra.mp4"));
        // Back from the detail screen returns to the monitor report.
        back(content, Teacher_Monitor_Report.class);
    }

    @Test
    public void statisticalReports() throws Exception {
        sql("insert into trueguide.stpinsttbl(cid,instid,instnameshort) values(1,?::int,'GVS')", inst);
        sql("insert into trueguide.stbatchtbl(batchid,year) values(?::int,2025)", batch);
        // 40 male and 35 female students for the batch, so the totals read 75.
        sql("insert into trueguide.stgendertbl(count,batchid,gender,instid) values(40,?::int,'Male',?::int),(35,?::int,'Female',?::int)", batch, inst, batch, inst);
        // Staff type 0 with 6 male is counted as teaching and type 1 with 2 female as
        // non-teaching.
        sql("insert into trueguide.sttgendertbl(count,batchid,gndr,instid,stafftype) values(6,?::int,'MALE',?::int,0),(2,?::int,'FEMALE',?::int,1)", batch, inst, batch, inst);
        // The experience row for year 5 becomes a column header, with 4 male, 0 female and a total
        // of 4.
        sql("insert into trueguide.stexprnctbl(count,gender,instid,year) values(4,'Male',?::int,5)", inst);
        Activity[] hub = {AppFlow.click(home(), R.id.statistical)};
        assertEquals(Statistical_reports.class, hub[0].getClass());
        String html = report(hub, R.id.institution_stats, R.id.webvew32);
        // students (both genders) and teaching staff of 2025
        assertTrue(html, html.contains("<td ><b>GVS</b></td><td>75</td><td>6</td>"));
        html = report(hub, R.id.admission_stats, R.id.webvew30);
        // Male, female and the bold total come from the gender rows above.
        assertTrue(html, html.contains("<td>GVS</td><td>40</td><td>35</td><td><b>75</b></td>"));
        html = report(hub, R.id.teacher_stats, R.id.webvew31);
        // teaching male, female, total; non-teaching male, female, total
        assertTrue(html, html.contains("<td>GVS</td><td>6</td><td>0</td><td>6</td><td>0</td><td>2</td><td>2</td>"));
        html = report(hub, R.id.experience_stats, R.id.webvew33);
        assertTrue(html, html.contains("<th  colspan=\"3\"><b>5</b></th>") && html.contains("<td ><b>GVS</b></td><td>4</td><td>0</td><td><b>4</b></td>"));
        // This hub was opened from the home, so Back returns there.
        back(hub[0], New_WelCOme_Screen.class);
    }

    @Test
    public void statisticsWithoutRowsShowNoReport() {
        Activity r = AppFlow.click(AppFlow.click(home(), R.id.statistical), R.id.institution_stats);
        // With no statistics rows, the report shows a toast instead of content.
        assertEquals("No Data Found", AppFlow.toast());
        // Nothing is loaded into the WebView, so its last loaded URL stays null.
        assertEquals(null, org.robolectric.Shadows.shadowOf((WebView) r.findViewById(R.id.webvew32)).getLastLoadedUrl());
    }

    @Test
    public void onlineClassesFromBirdViewReturnThere() {
        Activity online = AppFlow.click(birdView31(), R.id.online);
        assertEquals(online_status_reports.class, online.getClass());
        OnlineClassesTest.settled();
        // Back from the online-classes screen returns to the hub it was opened from.
        back(online, New_Bird_View_31.class);
    }
}
