/*
 * Checks each outcome of the login screen under Robolectric against a database that is reset and
 * seeded with one manager before every test. The outcomes are a successful login to the dashboard,
 * toasts for a wrong or empty field, an unknown number routed to the institution-id screen, a
 * saved login reused on the next start, and a saved server address used on the next start. The
 * last test points tg.db.host at an unreachable host, and the @After step clears it so no later
 * test inherits it.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static drasaria.tgmanagementapp.AppFlow.MOBILE;
import static drasaria.tgmanagementapp.AppFlow.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in from the start against the PostgreSQL stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        AppFlow.seedManager("Asha Rao");
    }

    @After
    public void host() {
        // Clears the host override the last test sets, so other tests reach the database at its
        // usual address.
        System.clearProperty("tg.db.host");
    }

    @Test
    public void approvedManagerReachesDashboardWithName() {
        Activity a = AppFlow.login(MOBILE, PASSWORD);
        assertEquals(New_Latest_Welcome_Screen.class, a.getClass());
        assertEquals("Asha Rao", ((TextView) a.findViewById(R.id.facutly_name)).getText().toString());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsToastAndStays() {
        Activity login = AppFlow.start();
        ((EditText) login.findViewById(R.id.mblnumbox)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        assertTrue(AppFlow.await(() -> "Incorrect password".equals(AppFlow.toast())));
        ((EditText) login.findViewById(R.id.password)).setText("");
        login.findViewById(R.id.login).performClick();
        // An empty password gets a different toast from a wrong one.
        assertTrue(AppFlow.await(() -> "Please Fill Both Feild's".equals(AppFlow.toast())));
        // Neither failed attempt starts any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownNumberOpensInstitutionIdScreen() {
        // This number has no seeded user, so login leads to the institution-id screen.
        assertEquals(Inst_Id.class, AppFlow.login("9111111111", PASSWORD).getClass());
    }

    @Test
    public void savedLoginLogsInAgainAtNextStart() {
        AppFlow.login(MOBILE, PASSWORD);
        Activity login = AppFlow.start();
        // After one login, the next start fills in the mobile number and goes on to the dashboard
        // without a click.
        assertEquals(MOBILE, ((EditText) login.findViewById(R.id.mblnumbox)).getText().toString());
        assertEquals(New_Latest_Welcome_Screen.class, AppFlow.next(login).getClass());
    }

    @Test
    public void institutionIdSavesItsServerAndTheNextStartUsesIt() throws Exception {
        // The institution row carries ip1, the server address that submitting its id should save.
        String instid = AppFlow.sql("insert into trueguide.pinsttbl(instname,ip1) values('North School','localhost') returning instid");
        Activity id = AppFlow.login("9111111111", PASSWORD);
        ((EditText) id.findViewById(R.id.instedt)).setText(instid);
        ((Button) id.findViewById(R.id.submit)).performClick();
        // The screen restarts the process once the address is saved; the test stops the exit.
        File config = new File(android.os.Environment.getExternalStorageDirectory(), "TrueGuide/Databases/config.txt");
        // The config file is polled every 50 ms for up to 30 seconds until it exists and names the
        // saved address.
        long end = System.currentTimeMillis() + 30000;
        while (!(config.exists() && new String(Files.readAllBytes(config.toPath())).contains("localhost")) && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertTrue(new String(Files.readAllBytes(config.toPath())).contains("localhost"));
        // Idling runs the posted restart, which the test expects to end the process with status 2.
        assertEquals(Integer.valueOf(2), AppFlow.exitStatus(AppFlow::idle));
        // The next start reaches the database at the saved address, not the default one.
        System.setProperty("tg.db.host", "no-such-host.invalid");
        assertEquals(New_Latest_Welcome_Screen.class, AppFlow.login(MOBILE, PASSWORD).getClass());
    }
}
