package drasaria.tgmanagementapp;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScrutinyTest {
    String inst;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        String usr = AppFlow.seedManager("Asha");
        AppFlow.sql("insert into trueguide.tcentertbl(cid) values(1)");
        inst = AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,unittype,status,type,expiry,adv,mainbranch) values('Green Valley School','GVS',1,0,1,1,current_date+365,0,0) returning instid");
        AppFlow.sql("update trueguide.tmanagementtbl set instid=?::int", inst);
    }

    @Test
    public void explore() throws Exception {
        Activity a = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        System.out.println("STEP1 " + a + " toast=" + AppFlow.toast());
        a = AppFlow.click(a, R.id.home_welcome);
        System.out.println("STEP2 " + a + " toast=" + AppFlow.toast());
        android.widget.ListView lv = a.findViewById(R.id.list);
        AppFlow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        System.out.println("STEP2b count=" + (lv.getAdapter() == null ? -1 : lv.getAdapter().getCount()) + " toast=" + AppFlow.toast());
        lv.performItemClick(lv, 0, 0);
        a = AppFlow.next(a);
        System.out.println("STEP3 " + a + " toast=" + AppFlow.toast());
        Activity b = AppFlow.next(a);
        System.out.println("STEP3b " + b + " toast=" + AppFlow.toast());
        a = AppFlow.click(a, R.id.home_welcome);
        System.out.println("STEP4 " + a + " toast=" + AppFlow.toast());
    }
}
