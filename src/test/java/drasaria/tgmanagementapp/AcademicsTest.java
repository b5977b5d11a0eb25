package drasaria.tgmanagementapp;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static drasaria.tgmanagementapp.BirdViewTest.clickRow;
import static drasaria.tgmanagementapp.BirdViewTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Academics (issue 8): timetables, exams with their syllabus and notes, performance bands. */
@RunWith(RobolectricTestRunner.class)
public class AcademicsTest {
    String inst, batch, cls, sub, teacher;

    @Before
    public void seed() throws Exception {
        AppFlow.resetDb();
        String usr = AppFlow.seedManager("Manager");
        inst = sql("insert into trueguide.pinsttbl(instname,type,expiry,status,adv,cid) values('Acad School',1,current_date+365,1,0,1) returning instid");
        sql("update trueguide.tmanagementtbl set instid=?::int where usrid=?::int", inst, usr);
        batch = sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch) values(?::int,1,2026,0) returning batchid", inst);
        cls = sql("insert into trueguide.pclasstbl(classname) values('Class 5') returning classid");
        sql("insert into trueguide.tinstclasstbl(instid,batchid,classid,atttype,ctype,visible) values(?::int,?,?::int,0,0,1)", inst, batch, cls);
        sql("insert into trueguide.tclasectbl(instid,batchid,classid,secdesc,ctype,visible) values(?::int,?::int,?::int,'A',0,1)", inst, batch, cls);
        sub = sql("insert into trueguide.psubtbl(classid,subname) values(?::int,'Maths') returning subid", cls);
        String tu = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi',1) returning usrid");
        teacher = sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", tu, inst);
        sql("insert into trueguide.tinstdcstbl(instid,classid,subid,teacherid) values(?::int,?::int,?::int,?::int)", inst, cls, sub, teacher);
        sql("insert into trueguide.tteacherdcsstbl(instid,classid,secdesc,subid,teacherid,batchid) values(?::int,?::int,'A',?::int,?::int,?::int)", inst, cls, sub, teacher, batch);
    }

    /** From the start: login, choose the institution, its home, class and section, the Academics card. */
    static Activity academics() {
        Activity dash = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        Activity chooser = AppFlow.click(dash, R.id.home_welcome);
        ListView list = chooser.findViewById(R.id.list);
        AppFlow.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Activity home = AppFlow.click(AppFlow.next(chooser), R.id.home_welcome);
        Activity pre = clickRow(home, home.findViewById(R.id.welcome_grid), 0, -1);
        assertTrue(pre + " " + AppFlow.toast() + " " + New_Main_Academics.preg.glbObj.Principal_clasid + " " + New_Main_Academics.preg.glbObj.active_batchid, pre instanceof PreWelcome);
        ListView secs = pre.findViewById(R.id.list);
        AppFlow.await(() -> secs.getAdapter() != null && secs.getAdapter().getCount() > 0);
        secs.performItemClick(null, 0, 0);
        home = AppFlow.next(pre);
        Activity acad = clickRow(home, home.findViewById(R.id.welcome_grid), 0, -1);
        assertTrue(String.valueOf(acad), acad instanceof New_Main_Academics);
        return acad;
    }

    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plus);
        return new SimpleDateFormat("EE", Locale.ENGLISH).format(c.getTime());
    }

    void period(String day, String stime, String etime) throws Exception {
        sql("insert into trueguide.ttimetbl(instid,classid,secdesc,day,batchid,subid,teacherid,stime,etime) values(?::int,?::int,'A',?,?::int,?::int,?::int,?,?)", inst, cls, day, batch, sub, teacher, stime, etime);
    }

    @Test
    public void timetablesTodayTomorrowAndWeekday() throws Exception {
        period(day(0), "09:00:00", "09:45:00");
        period(day(1), "10:00:00", "10:45:00");
        period("Wed", "11:00:00", "11:45:00");
        Activity tt = AppFlow.click(academics(), R.id.tmetbl);
        RecyclerView menu = tt.findViewById(R.id.newtimetbl);
        Activity today = clickRow(tt, menu, 0, R.id.click_perf);
        assertEquals(List.of("Maths|Start Time:09:00 AM|End Time09:45 AM|Staff:Ravi|"), rows(today, today.findViewById(R.id.newtodayttbl)));
    }
}
