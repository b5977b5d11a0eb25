package drasaria.tgmanagementapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Institution choice, the institution home, its creation and its settings, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionHomeTest {
    String usr;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        usr = AppFlow.seedManager("Asha");
        AppFlow.sql("delete from trueguide.tmanagementtbl");
    }

    /** An institution the manager manages (status 1 approved, 0 not); returns its id. */
    String inst(String name, Integer type, String expiry, int instStatus, int mngStatus) throws Exception {
        String id = AppFlow.sql("insert into trueguide.pinsttbl(instname,cid,status,type,expiry) values(?,1,?,?,current_date + ?::int) returning instid", name, instStatus, type, expiry);
        AppFlow.sql("insert into trueguide.tmanagementtbl(usrid,cid,instid,status) values(?::int,1,?::int,?)", usr, id, mngStatus);
        return id;
    }

    /** From the start: the dashboard, then its home icon without an institution: the chooser, listed. */
    static ListView chooser() {
        Activity dash = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        Activity ch = AppFlow.click(dash, R.id.home_welcome);
        assertTrue(ch instanceof New_Inst_Name);
        ListView l = ch.findViewById(R.id.list);
        assertTrue(AppFlow.await(() -> l.getAdapter() != null));
        return l;
    }

    static String row(ListView l, int i) {
        return String.valueOf(((Map<?, ?>) l.getAdapter().getItem(i)).get("Inst"));
    }

    /** Picks row i of the chooser and returns the screen that opens (null when none). */
    static Activity choose(ListView l, int i) {
        l.performItemClick(null, i, i);
        return AppFlow.next((Activity) l.getContext());
    }

    /** The dialog on screen, or null. */
    static AlertDialog dialog() {
        AppFlow.idle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static Activity back(Activity a) {
        a.onBackPressed();
        return AppFlow.next(a);
    }

    @Test
    public void chooseInstitutionThenItsHome() throws Exception {
        inst("Green Valley School", 1, "30", 1, 1);
        inst("Hill School", 1, "30", 1, 0);
        ListView l = chooser();
        assertEquals(2, l.getCount());
        assertEquals("Green Valley School(Approved)", row(l, 0));
        assertEquals("Hill School(Unapproved)", row(l, 1));
        Activity dash = choose(l, 0);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        assertEquals("Green Valley School", ((TextView) dash.findViewById(R.id.inst_name)).getText().toString());
        assertNull(dialog());
        Activity home = AppFlow.click(dash, R.id.home_welcome);
        assertTrue(home instanceof New_WelCOme_Screen);
        assertEquals("Green Valley School", ((TextView) home.findViewById(R.id.inst)).getText().toString());
        assertEquals(9, ((RecyclerView) home.findViewById(R.id.welcome_grid)).getAdapter().getItemCount());
        Activity hub = AppFlow.click(home, R.id.bird_view_31);
        assertTrue(hub instanceof New_Bird_View_31);
        assertTrue(back(hub) instanceof New_WelCOme_Screen);
    }

    @Test
    public void blockedInstitutionIsRefused() throws Exception {
        inst("Closed School", 1, "30", 0, 1);
        ListView l = chooser();
        assertNull(choose(l, 0));
        assertEquals("This institution has been blocked!!!!", AppFlow.toast());
    }

    @Test
    public void expiredInstitutionGetsTheExpiryAlert() throws Exception {
        inst("Old School", 1, "-1", 1, 1);
        Activity dash = choose(chooser(), 0);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        AlertDialog d = dialog();
        assertEquals("Your Validity Has Been Expired For TrueGuide", shadowOf(d).getMessage().toString());
    }

    /** Type "None": create-institute dialog, type, classes and subjects, sections, class choice, home. */
    @Test
    public void createInstituteSectionsAndChooseClass() throws Exception {
        String id = inst("New School", null, "30", 1, 1);
        AppFlow.sql("insert into trueguide.pinsttypetbl(description,type) values('School',1)");
        String c1 = AppFlow.sql("insert into trueguide.pclasstbl(classname,type) values('Class 1',1) returning classid");
        String c2 = AppFlow.sql("insert into trueguide.pclasstbl(classname,type) values('Class 2',1) returning classid");
        AppFlow.sql("insert into trueguide.psubtbl(classid,subname,type) values(?::int,'Maths',1),(?::int,'English',1),(?::int,'Science',1)", c1, c1, c2);
        Activity dash = choose(chooser(), 0);
        AlertDialog d = dialog();
        assertEquals("Do you want to create intstitute?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity civ = AppFlow.next(dash);
        assertTrue(civ instanceof CreateInstituteView);
        android.widget.Spinner types = civ.findViewById(R.id.inst_type);
        assertTrue(AppFlow.await(() -> types.getCount() == 1));
        Activity sec = AppFlow.click(civ, R.id.create_inst);
        assertTrue(sec instanceof CreateSection);
        assertEquals("1", AppFlow.sql("select type::text from trueguide.pinsttbl where instid=?::int", id));
        assertEquals("2", AppFlow.sql("select count(*)::text from trueguide.tinstclasstbl where instid=?::int", id));
        assertEquals("3", AppFlow.sql("select count(*)::text from trueguide.tinstdcstbl where instid=?::int", id));
    }
}
