/*
 * Robolectric tests that reset the database, seed one institution with Class 5, its section A and
 * a Maths teacher, and then walk the app from login to each academics screen. Screens are reached
 * by clicking rows, read back with rows and texts, and left with back. Each test checks the
 * rendered rows against the inserted data, and also the toast and empty list when nothing matches.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Academics: timetables, exams with their syllabus, performance bands; each from the start. */
@RunWith(RobolectricTestRunner.class)
public class AcademicsTest {
    /**
     * Ids returned by the seed inserts as text, passed back into sql with ::int casts.
     */
    String inst, batch, cls, sub, teacher;

    /** An institution of type 1 already set up: Class 5 with its two subjects and section A. */
    @Before
    public void seed() throws Exception {
        AppFlow.resetDb();
        String usr = AppFlow.seedManager("Manager");
        inst = sql("insert into trueguide.pinsttbl(instname,type,expiry,status,adv,cid) values('Acad School',1,current_date+365,1,0,1) returning instid");
        // Links the seeded manager to this institution.
        sql("update trueguide.tmanagementtbl set instid=?::int where usrid=?::int", inst, usr);
        batch = sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch) values(?::int,1,2026,0) returning batchid", inst);
        cls = sql("insert into trueguide.pclasstbl(classname,type) values('Class 5',1) returning classid");
        sub = sql("insert into trueguide.psubtbl(classid,subname,type) values(?::int,'Maths',1) returning subid", cls);
        sql("insert into trueguide.psubtbl(classid,subname,type) values(?::int,'Science',1) returning subid", cls);
        sql("insert into trueguide.tinstclasstbl(instid,batchid,classid,atttype,ctype,visible) values(?::int,?::int,?::int,0,0,1)", inst, batch, cls);
        // Links every subject in psubtbl, Maths and Science, to the institution, in subid order.
        sql("insert into trueguide.tinstdcstbl(instid,classid,subid) select ?::int,classid,subid from trueguide.psubtbl order by subid", inst);
        sql("insert into trueguide.tclasectbl(instid,batchid,classid,secdesc,ctype,visible) values(?::int,?::int,?::int,'A',0,1)", inst, batch, cls);
        String tu = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi',1) returning usrid");
        teacher = sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", tu, inst);
        // Ravi teaches only Maths in section A; Science gets no teacher and, in the exam test, no
        // exam.
        sql("insert into trueguide.tteacherdcsstbl(instid,classid,secdesc,subid,teacherid,batchid) values(?::int,?::int,'A',?::int,?::int,?::int)", inst, cls, sub, teacher, batch);
    }

    /** From the start: login, the institution, its home, class A of Class 5, then home again. */
    static Activity home() {
        Activity home = AppFlow.institutionHome();
        // Row 0 of the home grid leads first to PreWelcome, where the only section, A, is picked.
        Activity next = clickRow(home, home.findViewById(R.id.welcome_grid), 0, -1);
        assertTrue(String.valueOf(next), next instanceof PreWelcome);
        ListView secs = next.findViewById(R.id.list);
        // The section list fills asynchronously, so the click waits for at least one row.
        AppFlow.await(() -> secs.getAdapter() != null && secs.getAdapter().getCount() > 0);
        secs.performItemClick(null, 0, 0);
        return AppFlow.next(next);
    }

    static Activity academics() {
        Activity home = home();
        // On the home reached after choosing the section, row 0 of the same grid opens academics.
        Activity acad = clickRow(home, home.findViewById(R.id.welcome_grid), 0, -1);
        assertTrue(String.valueOf(acad), acad instanceof New_Main_Academics);
        return acad;
    }

    /**
     * English three-letter weekday some days ahead, for example "Thu" for day(1) on a Wednesday;
     * the names match the list in the first test.
     */
    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plus);
        return new SimpleDateFormat("EE", Locale.ENGLISH).format(c.getTime());
    }

    /**
     * Adds a Maths period by Ravi in section A on the given day, with times as hh:mm:ss.
     */
    void period(String day, String stime, String etime) throws Exception {
        sql("insert into trueguide.ttimetbl(instid,classid,secdesc,day,batchid,subid,teacherid,stime,etime) values(?::int,?::int,'A',?,?::int,?::int,?::int,?,?)", inst, cls, day, batch, sub, teacher, stime, etime);
    }

    /** The texts (buttons left out) of each row of a list, once it has rows. */
    static List<String> rows(Activity a, RecyclerView rv) {
        AppFlow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A fixed 1000 by 4000 layout makes the list create its child views; without it
        // getChildCount is 0, and only rows fitting in 4000 pixels are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)));
        return out;
    }

    static String texts(View v) {
        // Depth first, each non-button text adds its text and "|", buttons add nothing; a row with
        // "Maths" and a View button gives "Maths|".
        if (v instanceof TextView) return v instanceof Button ? "" : ((TextView) v).getText() + "|";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** Clicks row pos of a list (the view with id inside it, or the row itself when id is -1); the screen it opens. */
    static Activity clickRow(Activity a, RecyclerView rv, int pos, int id) {
        rows(a, rv);
        // pos is a child index; it equals the adapter position because the list is laid out from
        // the top.
        View row = rv.getChildAt(pos);
        (id == -1 ? row : row.findViewById(id)).performClick();
        return AppFlow.next(a);
    }

    static Activity back(Activity a) {
        a.onBackPressed();
        // Returns the screen started by the back press.
        return AppFlow.next(a);
    }

    static Object item(ListView l, int i, String key) {
        AppFlow.await(() -> l.getAdapter() != null);
        // Each item of these lists is a map of text fields, read by key such as "txt".
        return ((Map<?, ?>) l.getAdapter().getItem(i)).get(key);
    }

    @Test
    public void timetablesTodayTomorrowAndEachWeekday() throws Exception {
        // Periods today, tomorrow and the day after, each at a different hour so each screen can
        // be told apart.
        period(day(0), "09:00:00", "09:45:00");
        period(day(1), "10:00:00", "10:45:00");
        String other = day(2);
        period(other, "11:00:00", "11:45:00");
        Activity tt = AppFlow.click(academics(), R.id.tmetbl);
        RecyclerView menu = tt.findViewById(R.id.newtimetbl);
        // Menu rows 0, 1 and 2 open today's, tomorrow's and the full week's timetables.
        Activity today = clickRow(tt, menu, 0, R.id.click_perf);
        assertEquals(Arrays.asList("Maths|Start Time:09:00 AM|End Time09:45 AM|Staff:Ravi|"), rows(today, today.findViewById(R.id.newtodayttbl)));
        tt = back(today);
        Activity tomorrow = clickRow(tt, tt.findViewById(R.id.newtimetbl), 1, R.id.click_perf);
        assertEquals(Arrays.asList("Maths|Start Time:10:00 AM|End Time:10:45 AM|Staff:Ravi|"), rows(tomorrow, tomorrow.findViewById(R.id.newtodayttbl)));
        tt = back(tomorrow);
        Activity week = clickRow(tt, tt.findViewById(R.id.newtimetbl), 2, R.id.click_perf);
        assertTrue(week instanceof New_FullWeek_TT);
        // The week list runs Monday to Sunday, so the weekday's index is its row.
        int pos = Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").indexOf(other);
        Activity dayTT = clickRow(week, week.findViewById(R.id.newfullweektt), pos, R.id.click_perf);
        assertEquals(other, ((TextView) dayTT.findViewById(R.id.day)).getText().toString());
        assertEquals(Arrays.asList("Maths|Start Time:11:00 AM|End Time:11:45 AM|Staff:Ravi|"), rows(dayTT, dayTT.findViewById(R.id.newfullttbl)));
        // A weekday without periods: the toast the code sets, no list.
        week = back(dayTT);
        // (pos + 1) % 7 is the weekday three days ahead, which has no period; Sunday at 6 wraps to
        // Monday at 0.
        Activity empty = clickRow(week, week.findViewById(R.id.newfullweektt), (pos + 1) % 7, R.id.click_perf);
        AppFlow.idle();
        assertEquals("No Time Table Found", AppFlow.toast());
        assertNull(((RecyclerView) empty.findViewById(R.id.newfullttbl)).getAdapter());
    }

    @Test
    public void examTimetableAndSyllabusOfTheFaculty() throws Exception {
        // An exam three days ahead with status 1 counts as upcoming for the Maths row.
        String exam = sql("insert into trueguide.texamtbl(instid,classid,secdesc,subid,batchid,examname,exdate,stime,etime,status) values(?::int,?::int,'A',?::int,?::int,'Unit 1',current_date+3,'10:00:00','11:00:00',1) returning examid", inst, cls, sub, batch);
        String date = sql("select exdate::text from trueguide.texamtbl where examid=?::int", exam);
        // Files root: system property tg.files.dir, else TG_FILES_DIR, else a trueguide-files
        // folder in the temp directory.
        String files = System.getProperty("tg.files.dir", System.getenv("TG_FILES_DIR") != null ? System.getenv("TG_FILES_DIR") : System.getProperty("java.io.tmpdir") + "/trueguide-files");
        // The folder path names institution, class, section, subject, teacher, exam and date; File
        // puts the leading /var/tmp/ under the root instead of at the filesystem root.
        File dir = new File(files, "/var/tmp/" + inst + "/" + cls + "/A/" + sub + "/examsyl/" + teacher + "/" + exam + "/" + date);
        dir.mkdirs();
        // Three bytes suffice: only the file name is checked later.
        Files.write(new File(dir, "syllabus.png").toPath(), new byte[]{1, 2, 3});
        Activity subjects = AppFlow.click(academics(), R.id.exm);
        assertEquals(Arrays.asList("Maths|", "Science|"), rows(subjects, subjects.findViewById(R.id.newexamsub)));
        Activity exams = clickRow(subjects, subjects.findViewById(R.id.newexamsub), 0, -1);
        List<String> rows = rows(exams, exams.findViewById(R.id.newexamtt));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("|Unit 1 Exam Date:" + date + "|Start Timing: 10:00 AM|End Timing:11:00 AM|Faculty:Ravi|"));
        // Exam notes: none uploaded by the teacher, the toast the code sets.
        Activity faculty = clickRow(exams, exams.findViewById(R.id.newexamtt), 0, R.id.exaddtonotes);
        // The notes button path lists the faculty, but its faculty button opens no screen.
        assertNull(clickRow(faculty, faculty.findViewById(R.id.facultylist), 0, R.id.faculty_btn));
        assertEquals("No Files Found", AppFlow.toast());
        exams = back(faculty);
        // The teach button path lists Ravi and opens his syllabus images.
        faculty = clickRow(exams, exams.findViewById(R.id.newexamtt), 0, R.id.exaddtoteach);
        assertEquals(Arrays.asList("Ravi|"), rows(faculty, faculty.findViewById(R.id.facultylist)));
        Activity images = clickRow(faculty, faculty.findViewById(R.id.facultylist), 0, R.id.faculty_btn);
        assertTrue(images instanceof Images);
        assertEquals("syllabus.png", item(images.findViewById(R.id.imageslist), 0, "txt"));
        // A subject without upcoming exams: the toast the code sets.
        subjects = back(back(faculty));
        // Row 1 is Science, which has no exam.
        clickRow(subjects, subjects.findViewById(R.id.newexamsub), 1, -1);
        AppFlow.idle();
        assertEquals("No Exam Found", AppFlow.toast());
    }

    @Test
    public void examAndAttendanceBandsOfASubject() throws Exception {
        // perc holds hundredths: 8500 shows as 85.0% and, for attendance, 3500 as 35.0%.
        String exam = sql("insert into trueguide.texamtbl(instid,classid,secdesc,subid,batchid,examname,exdate,totmarks,status) values(?::int,?::int,'A',?::int,?::int,'Mid Term',current_date-3,100,3) returning examid", inst, cls, sub, batch);
        for (String[] m : new String[][]{{"1", "8500"}, {"2", "3000"}})
            sql("insert into trueguide.tstudmarkstbl(instid,classid,secdesc,subid,batchid,examid,rollno,perc) values(?::int,?::int,'A',?::int,?::int,?::int,?,?::int)", inst, cls, sub, batch, exam, m[0], m[1]);
        for (String[] m : new String[][]{{"1", "9500"}, {"2", "3500"}})
            sql("insert into trueguide.tattperctbl(instid,classid,secdesc,subid,batchid,rollno,perc) values(?::int,?::int,'A',?::int,?::int,?,?::int)", inst, cls, sub, batch, m[0], m[1]);
        Activity home = home();
        Activity subjects = AppFlow.click(home, R.id.subject_perf);
        Activity perf = clickRow(subjects, subjects.findViewById(R.id.newsub), 0, -1);
        Activity bands = clickRow(perf, perf.findViewById(R.id.newperf), 0, -1);
        // Band row 3 lists roll 1 at 85% but not roll 2 at 30%.
        Activity list = clickRow(bands, bands.findViewById(R.id.newperfrng), 3, R.id.click_perf);
        assertTrue(list instanceof New_Exam_Perf_List);
        ListView l = list.findViewById(R.id.perflist);
        assertEquals("Exam: Mid Term", item(l, 0, "txt1"));
        assertEquals("Roll No: 1  85.0%", item(l, 0, "txt2"));
        assertEquals(1, l.getAdapter().getCount());
        // No student above 90%: the toast, no list.
        bands = back(list);
        list = clickRow(bands, bands.findViewById(R.id.newperfrng), 4, R.id.click_perf);
        AppFlow.idle();
        assertEquals("No Students Found", AppFlow.toast());
        assertNull(((ListView) list.findViewById(R.id.perflist)).getAdapter());
        perf = back(back(list));
        // Row 1 of the performance list gives attendance bands; band row 0 holds roll 2 at 35% and
        // not roll 1 at 95%.
        bands = clickRow(perf, perf.findViewById(R.id.newperf), 1, -1);
        list = clickRow(bands, bands.findViewById(R.id.newperfrng), 0, R.id.click_perf);
        assertTrue(list instanceof ViewSubClassAttendancePerform);
        l = list.findViewById(R.id.perflist);
        assertEquals("Roll No: 2", item(l, 0, "txt1"));
        assertEquals("Attendance: 35.0%", item(l, 0, "txt2"));
        assertEquals(1, l.getAdapter().getCount());
    }
}
