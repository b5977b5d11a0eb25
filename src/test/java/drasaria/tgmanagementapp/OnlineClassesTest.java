/*
 * Robolectric tests log in as a seeded manager, open the online classes hub from the dashboard,
 * and read the HTML that each report loads into its WebView. seed builds two institutions of
 * different groups, together with uploads, index rows, exams and two students, of whom only one
 * watched anything. run opens a report, captures its HTML, presses Back and stores the hub that
 * comes back into hub[0], so callers pass a one-element array that they keep reusing. settled and
 * choose wait for the hub's background loads, so spinner choices and report clicks act on loaded
 * data.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online classes: the dashboard tile, the hub's choices and its nine reports. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassesTest {
    String inst, cls, sub;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Manager");
    }

    /** One institution of group 1 (and one of another group), a class with section A, a subject, a teacher's uploads and exams, two students of whom one watched. */
    void seed() throws Exception {
        // The two institutions differ only in cid, and the hub must list just the one in the
        // manager's group.
        inst = sql("insert into trueguide.pinsttbl(instname,cid,shortname,status) values('Green Valley',1,'NA',1) returning instid");
        String other = sql("insert into trueguide.pinsttbl(instname,cid,shortname,status) values('Other Group',2,'NA',1) returning instid");
        cls = sql("insert into trueguide.pclasstbl(classname) values('Class Five') returning classid");
        sub = sql("insert into trueguide.psubtbl(classid,subname) values(?::int,'Maths') returning subid", cls);
        // Batch status is 2 here, unlike the status 1 used in the notification tests.
        String batch = sql("insert into trueguide.tbatchtbl(instid,status,year) values(?::int,2,2026) returning batchid", inst);
        sql("insert into trueguide.tinstclasstbl(instid,classid,batchid) values(?::int,?::int,?)", inst, cls, batch);
        sql("insert into trueguide.tclasectbl(instid,classid,secdesc,batchid) values(?::int,?::int,'A',?::int)", inst, cls, batch);
        String tusr = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi Teacher',1) returning usrid");
        String teacher = sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", tusr, inst);
        // sdt ends up holding the id of the last upload, fractions.pdf, which is the item Asha's
        // viewing row points to.
        String sdt = null;
        for (String f : new String[]{"algebra.mp4", "fractions.pdf"})
            sdt = sql("insert into trueguide.syldatatbl(instid,classid,subid,teacherid,upldate,fname) values(?::int,?::int,?::int,?::int,current_date,?) returning sdtid", inst, cls, sub, teacher, f);
        // An upload from 10 days ago, which the topic detail report must show with that date.
        sql("insert into trueguide.syldatatbl(instid,classid,subid,teacherid,upldate,fname) values(?::int,?::int,?::int,?::int,current_date-10,'old.mp4')", inst, cls, sub, teacher);
        // An upload in the other group's institution, which group-scoped reports must leave out.
        sql("insert into trueguide.syldatatbl(instid,classid,subid,teacherid,upldate,fname) values(?::int,?::int,?::int,0,current_date,'x.mp4')", other, cls, sub);
        // Three index rows whose teacherid takes the teacher's usrid; the added-topics report
        // shows a count of 3.
        for (int i = 0; i < 3; i++)
            sql("insert into trueguide.tsubindextbl(instid,classid,subid,teacherid) values(?::int,?::int,?::int,?::int)", inst, cls, sub, tusr);
        // Two online exams, which the assessment count report shows as 2.
        for (String e : new String[]{"Quiz 1", "Quiz 2"})
            sql("insert into trueguide.texamtbl(instid,classid,subid,teacherid,online,examname,exdate,secdesc) values(?::int,?::int,?::int,?::int,2,?,current_date,'A')", inst, cls, sub, teacher, e);
        for (String name : new String[]{"Asha Student", "Bala Student"}) {
            String u = sql("insert into trueguide.tusertbl(usrname,status) values(?,1) returning usrid", name);
            String stud = sql("insert into trueguide.tstudenttbl(usrid,instid,classid,batchid,secdesc,status) values(?::int,?::int,?::int,?::int,'A',1) returning studid", u, inst, cls, batch);
            // Only Asha gets a viewing row, with dur 1200, and the viewing reports show it as 20
            // and 20.00, that is, 1200 divided by 60.
            if (name.startsWith("Asha"))
                sql("insert into trueguide.tstudsyldocviewtbl(studid,instid,sdtid,dur,dt) values(?::int,?::int,?::int,1200,current_date)", stud, inst, sdt);
        }
    }

    static Activity hub() {
        Activity dash = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        assertEquals(New_Latest_Welcome_Screen.class, dash.getClass());
        // The rlty8 dashboard tile opens the online classes hub.
        Activity hub = AppFlow.click(dash, R.id.rlty8);
        assertEquals(online_status_reports.class, hub.getClass());
        return hub;
    }

    /** Opens a report from the hub, returns the HTML it shows, and goes Back to the hub. */
    static String run(Activity[] hub, int button, int webview) throws Exception {
        // Waits for the hub's own load before clicking, so the report reads the hub's current
        // choices.
        settled();
        Activity report = AppFlow.click(hub[0], button);
        String html = AppFlow.shownHtml((WebView) report.findViewById(webview));
        // Back from a report starts the hub again; the new instance is fetched and checked before
        // it is stored for the next call.
        report.onBackPressed();
        hub[0] = AppFlow.next(report);
        assertEquals(online_status_reports.class, hub[0].getClass());
        return html;
    }

    /** Waits until the screen's loading dialog is gone (its background load finished). */
    static void settled() {
        // Passes when no dialog was ever shown or when the latest one has been dismissed.
        assertTrue(AppFlow.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    static void choose(Activity hub, int spinner, final int pos) {
        final Spinner s = (Spinner) hub.findViewById(spinner);
        // Spinner adapters are filled in the background, so this waits until position pos exists
        // before selecting it.
        assertTrue(AppFlow.await(() -> s.getAdapter().getCount() > pos));
        s.setSelection(pos);
        // Selecting can start another load, so the looper is run and the dialog awaited before
        // returning.
        AppFlow.idle();
        settled();
    }

    @Test
    public void teachersUploadedContentReports() throws Exception {
        seed();
        Activity[] hub = {hub()};
        // The hub offers the institutions of the manager's group only.
        Spinner insts = (Spinner) hub[0].findViewById(R.id.online_inst);
        // Two entries, with Green Valley at position 1 and no entry for the other group's
        // institution.
        assertTrue(AppFlow.await(() -> insts.getAdapter().getCount() == 2));
        assertEquals("Green Valley", insts.getAdapter().getItem(1));
        String html = run(hub, R.id.added_topics, R.id.webvew1);
        assertTrue(html, html.contains("<td>3</td><td>Green Valley</td><td>Class Five</td>"));
        html = run(hub, R.id.topics_datewise, R.id.webvew26);
        // Today's uploads count as 2 (algebra.mp4 and fractions.pdf); the one from 10 days ago and
        // the other group's file are not counted.
        assertTrue(html, html.contains("<td>2</td>") && html.contains("Green Valley") && !html.contains("Other Group"));
        html = run(hub, R.id.topics_detail, R.id.webvew27);
        assertTrue(html, html.contains("<td>1</td><td>Green Valley</td><td>Class Five</td><td>" + java.time.LocalDate.now().minusDays(10) + "</td>"));
        html = run(hub, R.id.added_videos, R.id.webvew21);
        assertTrue(html, html.contains("<td>2</td>") && html.contains("Class Five"));
        html = run(hub, R.id.assesment_count, R.id.webvew25);
        assertTrue(html, html.contains("<td>2</td>") && html.contains("Green Valley"));
        // One institution, till date: per teacher and subject.
        choose(hub[0], R.id.online_inst, 1);
        choose(hub[0], R.id.online_period, 1);
        html = run(hub, R.id.added_videos, R.id.webvew21);
        assertTrue(html, html.contains("<td>3</td>") && html.contains("Ravi Teacher") && html.contains("Maths"));
    }

    @Test
    public void studentsVideoViewingReports() throws Exception {
        seed();
        Activity[] hub = {hub()};
        String html = run(hub, R.id.videos_seen, R.id.webvew24);
        assertTrue(html, html.contains("<td>1</td>") && html.contains("20") && html.contains("Class Five"));
        html = run(hub, R.id.student_video_seen, R.id.webvew36);
        assertTrue(html, html.contains("Asha Student") && !html.contains("Bala Student"));
        html = run(hub, R.id.student_not_seen, R.id.webvew37);
        assertTrue(html, html.contains("Bala Student") && !html.contains("Asha Student"));
        html = run(hub, R.id.subject_wise_seen, R.id.webvew38);
        assertTrue(html, html.contains("Maths") && html.contains("Asha Student") && html.contains("20.00"));
        // All institutions, till date: also what was watched before today.
        sql("insert into trueguide.tstudsyldocviewtbl(studid,instid,sdtid,dur,dt) select studid,instid,1,600,current_date-3 from trueguide.tstudenttbl where usrid=(select usrid from trueguide.tusertbl where usrname='Bala Student')");
        choose(hub[0], R.id.online_period, 1);
        html = run(hub, R.id.student_video_seen, R.id.webvew36);
        assertTrue(html, html.contains("Asha Student") && html.contains("Bala Student"));
        // Institution, class, section and subject chosen: the subject's detail for that class.
        choose(hub[0], R.id.online_inst, 1);
        choose(hub[0], R.id.online_class, 1);
        choose(hub[0], R.id.online_sec, 1);
        choose(hub[0], R.id.online_sub, 1);
        html = run(hub, R.id.subject_wise_seen, R.id.webvew38);
        // With institution, class, section and subject chosen, the report drops its Institution
        // Name column and lists the class's viewers.
        assertTrue(html, html.contains("Asha Student") && !html.contains("Institution Name"));
    }

    @Test
    public void noRowsShowsNoReportAndBackReturnsToDashboard() throws Exception {
        // seed is not called here, so every report query finds no rows.
        Activity hub = hub();
        settled();
        Activity report = AppFlow.click(hub, R.id.added_topics);
        assertEquals("No Data Found", AppFlow.toast());
        // On no data the report shows a toast and never loads anything into its WebView.
        assertEquals(null, shadowOf((WebView) report.findViewById(R.id.webvew1)).getLastLoadedUrl());
        report.onBackPressed();
        hub = AppFlow.next(report);
        // Back from the hub returns to the dashboard.
        hub.onBackPressed();
        assertEquals(New_Latest_Welcome_Screen.class, AppFlow.next(hub).getClass());
    }
}
