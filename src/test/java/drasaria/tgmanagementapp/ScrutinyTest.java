package drasaria.tgmanagementapp;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The institution home's Scrutiny card and its reports, each run from the start on rows the test inserts. */
@RunWith(RobolectricTestRunner.class)
public class ScrutinyTest {
    String inst, batch, cls, sub, teacher;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Asha");
        AppFlow.sql("insert into trueguide.tcentertbl(cid) values(1)");
        inst = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status,type,expiry,adv,mainbranch) values('Green Valley School','GVS',1,0,1,1,current_date+365,0,0) returning instid");
        AppFlow.sql("update trueguide.tmanagementtbl set instid=?::int", inst);
        batch = AppFlow.sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch,next,prev) values(?::int,2,2026,0,0,0) returning batchid", inst);
        cls = AppFlow.sql("insert into trueguide.pclasstbl(classname) values('Class 5') returning classid");
        AppFlow.sql("insert into trueguide.tinstclasstbl(instid,classid,batchid,batch,atttype,visible,ctype) values(?::int,?::int,?,2026,0,1,0)", inst, cls, batch);
        AppFlow.sql("insert into trueguide.tclasectbl(instid,classid,batchid,secdesc,visible,ctype) values(?::int,?::int,?::int,'A',1,0)", inst, cls, batch);
        sub = AppFlow.sql("insert into trueguide.psubtbl(subname,classid) values('Mathematics',?::int) returning subid", cls);
        String u = AppFlow.sql("insert into trueguide.tusertbl(usrname,status) values('Ravi Kumar',1) returning usrid");
        teacher = AppFlow.sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1) returning teacherid", u, inst);
    }

    /** From the start: login, choose the institution, open its home and the Scrutiny card. */
    static Activity scrutiny() {
        Activity a = AppFlow.click(AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD), R.id.home_welcome);
        ListView lv = a.findViewById(R.id.list);
        assertTrue(AppFlow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0));
        lv.performItemClick(lv, 0, 0);
        Activity home = AppFlow.click(AppFlow.next(a), R.id.home_welcome);
        assertTrue(home instanceof New_WelCOme_Screen);
        RecyclerView grid = home.findViewById(R.id.welcome_grid);
        assertTrue(AppFlow.await(() -> grid.findViewHolderForAdapterPosition(3) != null));
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity s = AppFlow.next(home);
        assertTrue(s instanceof New_Scrutiny);
        return s;
    }

    @Test
    public void examMarksOverviewAndMarksEntered() throws Exception {
        String admin = "-1";
        AppFlow.sql("insert into trueguide.texamtbl(instid,classid,batchid,secdesc,examname,subid,teacherid,adminid,exdate,status) values(?::int,?::int,?::int,'A','Unit Test 1',?::int,?::int,0,current_date-1,1),(?::int,?::int,?::int,'A','Midterm',?::int,?::int,0,current_date-1,2)",
                inst, cls, batch, sub, teacher, inst, cls, batch, sub, teacher);
        Activity r = AppFlow.click(scrutiny(), R.id.marks_overview);
        assertTrue(r instanceof Generate_Exam_Marks_Details);
        String html = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(html, html.contains("<td>A</td><td>Unit Test 1</td><td>Mathematics</td>") && html.contains("<td>Midterm</td>"));
        r = AppFlow.click(DashboardReportsTest.back(r), R.id.marks_enter);
        assertTrue(r instanceof Generate_Marks_Enetered_Details);
        html = DashboardReportsTest.html(r, R.id.wv1);
        assertTrue(html, html.contains("<td>A</td><td>Midterm</td><td>Mathematics</td><td>Ravi Kumar</td>") && !html.contains("Unit Test 1"));
    }
}
