/*
 * Robolectric tests that start the app with a reset database holding one institution, then drive
 * registration, OTP confirmation, login and the saved accounts list through their screens. Each
 * test checks both what the screen shows, as the next activity or a toast, and what the database
 * holds afterwards.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration of a management user, OTP confirmation, the unapproved user's way to the OTP screen, saved accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Mobile number for users the tests create, kept apart from AppFlow.MOBILE used by
     * seedManager.
     */
    static final String NEWMOB = "9000000077";

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        // City 5 and type 1 are the values register types before searching, so this school is the
        // one found.
        AppFlow.sql("insert into trueguide.pinsttbl(instname,shortname,cid,cityid,type,status) values('Green Valley School','GVS',1,5,1,1)");
    }

    static Activity registrationFromStart() {
        Activity reg = AppFlow.click(AppFlow.start(), R.id.reg);
        assertTrue(reg instanceof Registration);
        return reg;
    }

    /**
     * With opens true the screen reached by registering is returned; otherwise null, and the
     * caller checks the toast.
     */
    static Activity register(Activity reg, String mobile, boolean opens) {
        ((EditText) reg.findViewById(R.id.regcity)).setText("5");
        ((EditText) reg.findViewById(R.id.reginsttype)).setText("1");
        reg.findViewById(R.id.regsearch).performClick();
        // The search fills the institution spinner asynchronously; the wait ends once the school
        // is selected.
        assertTrue(AppFlow.await(() -> "Green Valley School".equals(((Spinner) reg.findViewById(R.id.reginst)).getSelectedItem())));
        ((EditText) reg.findViewById(R.id.regmobno)).setText(mobile);
        ((EditText) reg.findViewById(R.id.regpassword)).setText("pw77");
        if (opens) return AppFlow.click(reg, R.id.register);
        reg.findViewById(R.id.register).performClick();
        return null;
    }

    @Test
    public void registerThenConfirmOtp() throws Exception {
        Activity otp = register(registrationFromStart(), NEWMOB, true);
        assertTrue(otp instanceof OtpConfirm);
        // The new user is saved with status 0, unconfirmed, and linked to the only institution.
        String usrid = AppFlow.sql("select usrid from trueguide.tusertbl where mobno=? and password='pw77' and status=0", NEWMOB);
        assertEquals(AppFlow.sql("select instid::text from trueguide.pinsttbl"), AppFlow.sql("select instid::text from trueguide.tmanagementtbl where usrid=?::int", usrid));
        // The stored code is read only so that a different one can be typed: 1111 when it is 0000,
        // else 0000.
        String code = AppFlow.sql("select otp from trueguide.otptabel where mobno=?", NEWMOB);

        ((EditText) otp.findViewById(R.id.otpedt)).setText(code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.confirmotp).performClick();
        assertTrue(AppFlow.await(() -> "Wrong OTP, please try again".equals(AppFlow.toast())));
        // A wrong code leaves the user unconfirmed.
        assertEquals("0", AppFlow.sql("select status::text from trueguide.tusertbl where usrid=?::int", usrid));

        otp.findViewById(R.id.resendotp).performClick();
        assertTrue(AppFlow.await(() -> "OTP sent again".equals(AppFlow.toast())));
        // After the resend the number may have more than one code; rows are taken in descending
        // otp order.
        code = AppFlow.sql("select otp from trueguide.otptabel where mobno=? order by otp desc", NEWMOB);
        ((EditText) otp.findViewById(R.id.otpedt)).setText(code);
        assertTrue(AppFlow.click(otp, R.id.confirmotp) instanceof Newlogin);
        // A correct code sets status 1 and leads back to login.
        assertEquals("1", AppFlow.sql("select status::text from trueguide.tusertbl where usrid=?::int", usrid));
    }

    @Test
    public void registeredNumberIsRefused() throws Exception {
        AppFlow.seedManager("Asha");
        Activity reg = registrationFromStart();
        // Registering an empty form only shows the fill-in toast.
        reg.findViewById(R.id.register).performClick();
        assertTrue(AppFlow.await(() -> "Please fill the number, the password and choose an institution".equals(AppFlow.toast())));
        register(reg, AppFlow.MOBILE, false);
        assertTrue(AppFlow.await(() -> "This number is already registered, please login".equals(AppFlow.toast())));
        // Only the seeded user exists, so the refused number added no row.
        assertEquals("1", AppFlow.sql("select count(*) from trueguide.tusertbl"));
    }

    @Test
    public void unapprovedUserReachesOtp() throws Exception {
        AppFlow.sql("insert into trueguide.tusertbl(usrname,mobno,password,status) values('New',?,?,0)", NEWMOB, "pw");
        // Logging in with status 0 opens the OTP screen and stores a code for that number.
        assertTrue(AppFlow.login(NEWMOB, "pw") instanceof OtpConfirm);
        assertTrue(AppFlow.sql("select otp from trueguide.otptabel where mobno=?", NEWMOB) != null);
    }

    /** Newlogin's menu item opens the saved accounts. */
    static Activity savedAccounts(Activity login) {
        // Drops the start the login screen queued on its own, so the next read is the screen the
        // menu opens.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).clickMenuItem(R.id.action_settings);
        return AppFlow.next(login);
    }

    /** Two managers log in on the device; both are listed, and the tapped one (not the last saved) logs in. */
    @Test
    public void savedAccountsAreListedAndTheTappedOneLogsIn() throws Exception {
        AppFlow.seedManager("Asha");
        String ravi = AppFlow.sql("insert into trueguide.tusertbl(usrname,mobno,password,status) values('Ravi',?,'pw77',1) returning usrid", NEWMOB);
        AppFlow.sql("insert into trueguide.tmanagementtbl(usrid,cid,status) values(?::int,1,1)", ravi);
        AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        Activity login = AppFlow.start();
        // A fresh start after Asha's login goes straight to the dashboard; Ravi then logs in
        // through the form on the same login screen.
        assertTrue(AppFlow.next(login) instanceof New_Latest_Welcome_Screen);
        ((EditText) login.findViewById(R.id.mblnumbox)).setText(NEWMOB);
        ((EditText) login.findViewById(R.id.password)).setText("pw77");
        assertTrue(AppFlow.click(login, R.id.login) instanceof New_Latest_Welcome_Screen);
        Activity list = savedAccounts(AppFlow.start());
        assertTrue(list instanceof New_Mobile_List);
        RecyclerView rv = list.findViewById(R.id.newmbl);
        // Waiting for the holder at position 1 makes sure both rows are bound.
        assertTrue(AppFlow.await(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(1) != null));
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(AppFlow.MOBILE, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(NEWMOB, ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
        // Tapping Asha's row, saved first, goes through Newlogin to her dashboard, not to Ravi's.
        row.performClick();
        Activity again = AppFlow.next(list);
        assertTrue(again instanceof Newlogin);
        Activity dash = AppFlow.next(again);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        assertEquals("Asha", ((TextView) dash.findViewById(R.id.facutly_name)).getText().toString());
    }

    @Test
    public void noSavedAccountGoesToLogin() {
        Activity list = savedAccounts(AppFlow.start());
        assertTrue(list instanceof New_Mobile_List);
        // With no saved account the list screen passes straight on to login.
        assertTrue(AppFlow.next(list) instanceof Newlogin);
    }
}
