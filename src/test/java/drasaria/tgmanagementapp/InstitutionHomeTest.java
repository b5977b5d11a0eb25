/*
 * Drives the management app under Robolectric from login through the institution chooser, the
 * institution home grid and its settings screens, and checks both what each screen shows and what
 * rows end up stored. Each test starts from a reset database with one seeded manager and no
 * management rows, so a test must call inst() before chooser() for the chooser to list anything.
 * The helpers chain together: chooser() logs in and returns the filled list, and choose(), card()
 * and item() click and hand back the activity that opens. press() and pressRow() clear earlier
 * toasts before clicking, so the awaited text can only come from that click, and the dialog
 * helpers idle the main looper so posted work has run.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import renleto.RenleTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Institution choice, the institution home, its creation and its settings, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionHomeTest {
    /**
     * Id of the seeded manager as seedManager returns it; inst() links institutions to it and the
     * settings test reads its user row back by it.
     */
    String usr;

    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
        usr = AppFlow.seedManager("Asha");
        // Every management row is removed, so the chooser lists only the institutions that a test
        // adds through inst().
        AppFlow.sql("delete from trueguide.tmanagementtbl");
    }

    /** An institution the manager manages (status 1 approved, 0 not); returns its id. */
    String inst(String name, Integer type, String expiry, int instStatus, int mngStatus) throws Exception {
        // expiry arrives as text and is cast to an int number of days added to current_date, so
        // "30" expires in thirty days and "-1" expired yesterday; type may be null, which the
        // create-institute test uses for an institution with no type yet.
        String id = AppFlow.sql("insert into trueguide.pinsttbl(instname,cid,status,type,expiry) values(?,1,?,?,current_date + ?::int) returning instid", name, instStatus, type, expiry);
        // mngStatus sets the chooser label, 1 giving "(Approved)" and 0 giving "(Unapproved)", as
        // the first test checks.
        AppFlow.sql("insert into trueguide.tmanagementtbl(usrid,cid,instid,status) values(?::int,1,?::int,?)", usr, id, mngStatus);
        return id;
    }

    /** A file on the stand-in server (its files folder, as the stand-in reads its setting). */
    static void serverFile(String path) throws Exception {
        // The system property tg.files.dir wins over the TG_FILES_DIR environment variable, and
        // when neither is set the folder is trueguide-files under the JVM temp directory.
        String dir = System.getProperty("tg.files.dir", System.getenv("TG_FILES_DIR"));
        File f = new File(dir != null ? dir : System.getProperty("java.io.tmpdir") + "/trueguide-files", path);
        // Parent folders are created first because path may be nested, as in
        // var/trueguide/Splash/gv.png; the file holds three bytes only.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[]{1, 2, 3});
    }

    /** From the start: the dashboard, then its home icon without an institution: the chooser, listed. */
    static ListView chooser() {
        Activity dash = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        Activity ch = AppFlow.click(dash, R.id.home_welcome);
        assertTrue(ch instanceof New_Inst_Name);
        ListView l = ch.findViewById(R.id.list);
        // The list's adapter is only set some time after the chooser opens, so the helper waits
        // for it before callers count or read rows.
        assertTrue(AppFlow.await(() -> l.getAdapter() != null));
        return l;
    }

    static String row(ListView l, int i) {
        // Each row is a map whose "Inst" entry holds the label; String.valueOf turns a missing
        // entry into "null", which makes a mismatch show up in the assertion.
        return String.valueOf(((Map<?, ?>) l.getAdapter().getItem(i)).get("Inst"));
    }

    /** Picks row i of the chooser and returns the screen that opens (null when none). */
    static Activity choose(ListView l, int i) {
        // The item is clicked with no row view, using the same value as both position and id.
        l.performItemClick(null, i, i);
        // The list's context is the chooser activity, so the next started screen is looked up from
        // it.
        return AppFlow.next((Activity) l.getContext());
    }

    /** The dialog on screen, or null. */
    static AlertDialog dialog() {
        // Idling first lets a dialog that was posted to the looper actually show.
        AppFlow.idle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog stays recorded after it is dismissed, so isShowing filters out one
        // that is already closed.
        return d != null && d.isShowing() ? d : null;
    }

    /** Presses the dialog's positive button and runs what it posts. */
    static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs what the button posted, such as a process exit that
        // exitStatus then observes.
        AppFlow.idle();
    }

    static Activity back(Activity a) {
        a.onBackPressed();
        return AppFlow.next(a);
    }

    @Test
    public void chooseInstitutionThenItsHome() throws Exception {
        // Approved and managed, so it becomes row 0 and is the one chosen below.
        String gv = inst("Green Valley School", 1, "30", 1, 1);
        // Managed with status 0, so it is listed as "(Unapproved)".
        inst("Hill School", 1, "30", 1, 0);
        serverFile("var/trueguide/Splash/gv.png");
        serverFile("var/trueguide/logo/gvlogo.png");
        // The splash and logo rows name the files written above; choosing the institution
        // downloads them into Pictures/TRUGUIDE, which the test checks further down.
        AppFlow.sql("insert into trueguide.splashtbl(spname,instid,status) values('gv.png',?::int,1)", gv);
        AppFlow.sql("insert into trueguide.logotbl(logoname,instid,status) values('gvlogo.png',?::int,1)", gv);
        ListView l = chooser();
        assertEquals(2, l.getCount());
        assertEquals("Green Valley School(Approved)", row(l, 0));
        assertEquals("Hill School(Unapproved)", row(l, 1));
        Activity dash = choose(l, 0);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        assertEquals("Green Valley School", ((TextView) dash.findViewById(R.id.inst_name)).getText().toString());
        // An institution that has a type and has not expired opens with no dialog.
        assertNull(dialog());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "TRUGUIDE/Splash/gv.png").isFile() && new File(pictures, "TRUGUIDE/logo/gvlogo.png").isFile());
        Activity home = AppFlow.click(dash, R.id.home_welcome);
        assertTrue(home instanceof New_WelCOme_Screen);
        assertEquals("Green Valley School", ((TextView) home.findViewById(R.id.inst)).getText().toString());
        // The institution home grid holds nine cards; later tests open cards 0, 4, 6, 7 and 8.
        assertEquals(9, ((RecyclerView) home.findViewById(R.id.welcome_grid)).getAdapter().getItemCount());
        Activity hub = AppFlow.click(home, R.id.bird_view_31);
        assertTrue(hub instanceof New_Bird_View_31);
        // Back from the hub returns to the institution home.
        assertTrue(back(hub) instanceof New_WelCOme_Screen);
        ((ListView) card(home, 6).findViewById(R.id.list100)).performItemClick(null, 2, 2);
        AlertDialog sw = dialog();
        assertEquals("Switch Institute ", shadowOf(sw).getTitle().toString());
        // With two managed institutions, row 2 of settings offers the switch dialog, and
        // confirming it ends the process with status 2, whereas a single institution gets a
        // refusal toast in the settings test.
        assertEquals(Integer.valueOf(2), AppFlow.exitStatus(() -> ok(sw)));
    }

    @Test
    public void blockedInstitutionIsRefused() throws Exception {
        inst("Closed School", 1, "30", 0, 1);
        // Institution status 0 blocks the choice: only a toast appears and no screen opens.
        pressRow(chooser(), 0, "This institution has been blocked!!!!");
    }

    @Test
    public void expiredInstitutionGetsTheExpiryAlert() throws Exception {
        // An expiry of "-1" puts the date at yesterday.
        inst("Old School", 1, "-1", 1, 1);
        Activity dash = choose(chooser(), 0);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        AlertDialog d = dialog();
        assertEquals("Your Validity Has Been Expired For TrueGuide", shadowOf(d).getMessage().toString());
        // Confirming the expiry alert ends the process with status 0.
        assertEquals(Integer.valueOf(0), AppFlow.exitStatus(() -> ok(d)));
    }

    @Test
    public void newerAppVersionShowsTheUpgradeAlert() throws Exception {
        inst("Green Valley School", 1, "30", 1, 1);
        // With this version row for the academic module and management role present, opening the
        // chooser shows the upgrade dialog.
        AppFlow.sql("insert into trueguide.tappversiontbl(module,role,version,link) values('academic','management',18,'https://example.org/app')");
        Activity dash = AppFlow.login(AppFlow.MOBILE, AppFlow.PASSWORD);
        assertTrue(dash instanceof New_Latest_Welcome_Screen);
        Activity ch = AppFlow.click(dash, R.id.home_welcome);
        assertTrue(ch instanceof New_Inst_Name);
        // The dialog shows after the chooser opens rather than with it, so the test polls for it.
        assertTrue(AppFlow.await(() -> dialog() != null));
        AlertDialog d = dialog();
        assertEquals("Upgrade", shadowOf(d).getTitle().toString());
        assertEquals("A newer version of the app is available. Please upgrade to continue.", shadowOf(d).getMessage().toString());
        assertEquals(Integer.valueOf(0), AppFlow.exitStatus(() -> ok(d)));
        // After the exit, the screen has started a view of the stored link.
        assertEquals(Uri.parse("https://example.org/app"), shadowOf(ch).getNextStartedActivity().getData());
    }

    /** Type "None": create-institute dialog, type, classes and subjects, sections, class choice, home. */
    @Test
    public void createInstituteSectionsAndChooseClass() throws Exception {
        // A null type makes choosing this institution ask to create the institute.
        String id = inst("New School", null, "30", 1, 1);
        AppFlow.sql("insert into trueguide.pinsttypetbl(description,type) values('School',1)");
        String c1 = AppFlow.sql("insert into trueguide.pclasstbl(classname,type) values('Class 1',1) returning classid");
        String c2 = AppFlow.sql("insert into trueguide.pclasstbl(classname,type) values('Class 2',1) returning classid");
        // Class 1 gets two subjects and class 2 gets one, so creating the institute should copy 2
        // class rows and 3 subject rows, as checked below.
        AppFlow.sql("insert into trueguide.psubtbl(classid,subname,type) values(?::int,'Maths',1),(?::int,'English',1),(?::int,'Science',1)", c1, c1, c2);
        Activity dash = choose(chooser(), 0);
        AlertDialog d = dialog();
        assertEquals("Do you want to create intstitute?", shadowOf(d).getMessage().toString());
        // The button is clicked without ok() because the next activity is fetched from the
        // dashboard right after.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity civ = AppFlow.next(dash);
        assertTrue(civ instanceof CreateInstituteView);
        android.widget.Spinner types = civ.findViewById(R.id.inst_type);
        // Exactly one type row exists, so the type spinner ends with one entry once it has loaded.
        assertTrue(AppFlow.await(() -> types.getCount() == 1));
        Activity sec = AppFlow.click(civ, R.id.create_inst);
        assertTrue(sec instanceof CreateSection);
        // Creating the institute stores the chosen type, 1, on the institution.
        assertEquals("1", AppFlow.sql("select type::text from trueguide.pinsttbl where instid=?::int", id));
        assertEquals("2", AppFlow.sql("select count(*)::text from trueguide.tinstclasstbl where instid=?::int", id));
        assertEquals("3", AppFlow.sql("select count(*)::text from trueguide.tinstdcstbl where instid=?::int", id));

        addSection(sec, 0, "A", "Section created");
        // A second section A in the same class is refused with a toast.
        addSection(sec, 0, "A", "Section already exists");
        addSection(sec, 0, "C", "Section created");
        // Done is refused while class 2 (index 1) still has no section.
        press(sec, R.id.done_section, "There should be atleast one section in every class");
        Activity mod = AppFlow.click(sec, R.id.modify_section);
        assertTrue(mod instanceof ModifySection);
        ListView ml = mod.findViewById(R.id.list);
        assertEquals(2, ml.getCount());
        // Row 1 is section C of class 1; long-clicking it and choosing context item 0 then
        // confirming deletes it, which leaves only A.
        ml.getOnItemLongClickListener().onItemLongClick(ml, null, 1, 1);
        mod.onContextItemSelected(new RoboMenuItem(0));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppFlow.await(() -> ml.getCount() == 1));
        assertEquals("A", AppFlow.sql("select string_agg(secdesc,',') from trueguide.tclasectbl where instid=?::int", id));
        // Class 2 gets section B, so every class now has a section and Done proceeds.
        addSection(sec, 1, "B", "Section created");
        Activity pre = AppFlow.click(sec, R.id.done_section);
        assertTrue(pre instanceof PreWelcome);
        ListView pl = pre.findViewById(R.id.list);
        assertTrue(AppFlow.await(() -> pl.getCount() == 2));
        // Rows read class name, dash, section, so row 1 is the second class with section B.
        assertEquals("Class 2-B", pl.getItemAtPosition(1));
        pl.performItemClick(null, 1, 1);
        Activity home = AppFlow.next(pre);
        assertTrue(home instanceof New_WelCOme_Screen);
        assertEquals("Class 2-B", ((TextView) home.findViewById(R.id.clsname)).getText().toString());
        // Once a class is chosen, card 0 opens academics, card 4 opens notifications, and settings
        // row 0 goes back to class choice.
        assertTrue(card(home, 0) instanceof New_Main_Academics);
        assertTrue(card(home, 4) instanceof Notification_Welcome);
        assertTrue(item(card(home, 6).findViewById(R.id.list100), 0) instanceof PreWelcome);
    }

    /** Two institutions already set up: the second chosen, its home goes straight to its own classes, nothing inserted. */
    @Test
    public void setUpInstitutionOpensItsClassesWithoutCreatingThem() throws Exception {
        // Two institutions, each with two linked classes that have section A, giving four class
        // rows in total before the app runs.
        for (String n : new String[]{"Green", "Hill"}) {
            String id = inst(n + " School", 1, "30", 1, 1);
            for (int c = 1; c <= 2; c++) {
                String cls = AppFlow.sql("insert into trueguide.pclasstbl(classname,type) values(?,1) returning classid", n + " " + c);
                AppFlow.sql("insert into trueguide.tinstclasstbl(instid,classid) values(?::int,?::int)", id, cls);
                AppFlow.sql("insert into trueguide.tclasectbl(instid,classid,secdesc) values(?::int,?::int,'A')", id, cls);
            }
        }
        // Row 1 is the second institution, and its home is opened from the dashboard.
        Activity home = AppFlow.click(choose(chooser(), 1), R.id.home_welcome);
        // No class has been chosen yet, so card 0 leads to class choice instead of academics.
        Activity pre = card(home, 0);
        assertTrue(String.valueOf(pre), pre instanceof PreWelcome);
        ListView pl = pre.findViewById(R.id.list);
        assertTrue(AppFlow.await(() -> pl.getCount() == 2));
        // Only this institution's classes are listed, labelled class name, dash, section.
        assertEquals("Hill 2-A", pl.getItemAtPosition(1));
        assertTrue(card(home, 4) instanceof PreWelcome);
        assertTrue(item(card(home, 6).findViewById(R.id.list100), 0) instanceof PreWelcome);
        // The count stays at the four seeded rows, so opening an institution that is already set
        // up copies no classes.
        assertEquals("4", AppFlow.sql("select count(*)::text from trueguide.tinstclasstbl"));
    }

    /** On CreateSection: class i, section and room, Add; the toast it shows. */
    static void addSection(Activity sec, int cls, String name, String toast) {
        ((android.widget.Spinner) sec.findViewById(R.id.class_spinner)).setSelection(cls);
        // Idling lets the spinner's selection listener run before the fields are filled and Add is
        // pressed.
        AppFlow.idle();
        ((android.widget.EditText) sec.findViewById(R.id.secdesc)).setText(name);
        ((android.widget.EditText) sec.findViewById(R.id.roomno)).setText("10" + cls);
        press(sec, R.id.add_section, toast);
    }

    /** Clicks a view that opens no screen and waits for the toast it shows. */
    static void press(Activity a, int id, String toast) {
        // Clearing earlier toasts stops a leftover toast with the same text from passing the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        assertTrue(toast, AppFlow.await(() -> toast.equals(AppFlow.toast())));
    }

    /** Clicks card i of the institution home; the screen it opens. */
    static Activity card(Activity home, int i) {
        tap(home, i);
        return AppFlow.next(home);
    }

    static void tap(Activity home, int i) {
        RecyclerView rv = home.findViewById(R.id.welcome_grid);
        // The card's view holder exists only once its position is laid out; scrolling and idling
        // first keeps findViewHolderForAdapterPosition from returning null.
        rv.scrollToPosition(i);
        AppFlow.idle();
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Clicks row i of a list that opens no screen and waits for the toast it shows. */
    static void pressRow(ListView l, int i, String toast) {
        ShadowToast.reset();
        l.performItemClick(null, i, i);
        assertTrue(toast, AppFlow.await(() -> toast.equals(AppFlow.toast())));
    }

    /** From the start: an approved institution chosen, its home opened from the dashboard. */
    Activity home() throws Exception {
        // One approved, typed, unexpired institution, so the home opens with no dialog.
        inst("Green Valley School", 1, "30", 1, 1);
        Activity home = AppFlow.click(choose(chooser(), 0), R.id.home_welcome);
        assertTrue(home instanceof New_WelCOme_Screen);
        return home;
    }

    static Activity item(ListView l, int i) {
        l.performItemClick(null, i, i);
        return AppFlow.next((Activity) l.getContext());
    }

    static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void homeCardsAndSettingsWrites() throws Exception {
        Activity home = home();
        // Card 8 shows a version text that contains RenleTo.version_id.
        assertTrue(((TextView) card(home, 8).findViewById(R.id.version_txt)).getText().toString().contains(RenleTo.version_id));
        ShadowToast.reset();
        tap(home, 0);
        // With no classes set up for the institution, card 0 only shows this toast.
        assertTrue(AppFlow.await(() -> "Please Create the institution first!!!!!".equals(AppFlow.toast())));
        tap(home, 7);
        AlertDialog resync = dialog();
        assertEquals("Resync", shadowOf(resync).getTitle().toString());
        // Confirming the resync dialog on card 7 ends the process with status 2.
        assertEquals(Integer.valueOf(2), AppFlow.exitStatus(() -> ok(resync)));
        Activity set = card(home, 6);
        assertTrue(set instanceof Setting_List);
        ListView sl = set.findViewById(R.id.list100);
        assertEquals(8, sl.getCount());
        // Row 2 switches institution and is refused while the manager has only one.
        pressRow(sl, 2, "Sorry..You have registered only one Institute.....");

        Activity cred = item(sl, 4);
        assertTrue(cred instanceof Set_New_Credentials);
        // Pressing update with both fields empty is refused and changes nothing.
        press(cred, R.id.update_credentials, "Please enter the new mobile number or password");
        type(cred, R.id.new_mobno, "9000000009");
        type(cred, R.id.new_password, "newpass");
        press(cred, R.id.update_credentials, "Credentials updated");
        // Mobile number and password are joined with a space, so this checks that both columns
        // were written.
        assertEquals("9000000009 newpass", AppFlow.sql("select mobno||' '||password from trueguide.tusertbl where usrid=?::int", usr));

        Activity sms = item(sl, 7);
        assertTrue(sms instanceof Update_SMS_Contact);
        type(sms, R.id.contact_no, "9876500000");
        press(sms, R.id.update_contact, "SMS contact updated");
        assertEquals("9876500000", AppFlow.sql("select contactno from trueguide.tusertbl where usrid=?::int", usr));
        // The next start logs in with the saved new credentials.
        Activity login = AppFlow.start();
        // The next start fills in the new mobile number, and the saved login carries on to the
        // dashboard.
        assertEquals("9000000009", ((TextView) login.findViewById(R.id.mblnumbox)).getText().toString());
        assertTrue(AppFlow.next(login) instanceof New_Latest_Welcome_Screen);
    }

    /** Upload screen: picks the file as the gallery returns it, uploads, lists what was sent. */
    static ListView uploadAndList(Activity up, String name) throws Exception {
        // A 4x4 PNG is written to the temp directory; its width is checked again when the splash
        // is viewed.
        File img = new File(System.getProperty("java.io.tmpdir"), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(img)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowToast.reset();
        // Uploading before an image has been chosen is refused.
        press(up, R.id.upload_image, "Please choose an image");
        up.findViewById(R.id.choose_image).performClick();
        // The pick request the screen started is answered as a gallery would answer it, with
        // RESULT_OK and the file's Uri as data.
        Intent pick = shadowOf(up).getNextStartedActivityForResult().intent;
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        press(up, R.id.upload_image, "Done");
        up.findViewById(R.id.sent_images).performClick();
        ListView sent = up.findViewById(R.id.sent_list);
        assertTrue(AppFlow.await(() -> sent.getCount() == 1));
        // Sent items are labelled with the file name and "(Active)".
        assertEquals(name + " (Active)", sent.getItemAtPosition(0));
        return sent;
    }

    @Test
    public void uploadSplashAndLogoThenViewTheSplash() throws Exception {
        ListView sl = card(home(), 6).findViewById(R.id.list100);
        // Settings row 5 opens the splash upload and row 6 the logo upload.
        ListView sent = uploadAndList(item(sl, 5), "splash1.png");
        // One splash row is stored with status 1.
        assertEquals("splash1.png 1", AppFlow.sql("select spname||' '||status from trueguide.splashtbl"));
        sent.performItemClick(null, 0, 0);
        // Option 0 of the dialog for a sent item opens the image list.
        shadowOf(dialog()).clickOnItem(0);
        Activity images = AppFlow.next((Activity) sent.getContext());
        assertTrue(images instanceof Images);
        ListView files = images.findViewById(R.id.imageslist);
        assertEquals(1, files.getCount());
        Activity view = item(files, 0);
        assertTrue(view instanceof ViewImage);
        assertTrue(view.getIntent().getStringExtra("view").endsWith("/splash1.png"));
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view.findViewById(R.id.full_image)).getDrawable();
        // A drawable 4 pixels wide shows that the uploaded PNG was decoded for display.
        assertEquals(4, shown.getBitmap().getWidth());

        uploadAndList(item(sl, 6), "logo1.png");
        uploadAndList(item(sl, 6), "logo2.png");
        // Aggregating every logo row yields only the second upload, so the table holds a single
        // row after uploading again.
        assertEquals("logo2.png 1", AppFlow.sql("select string_agg(logoname||' '||status,',') from trueguide.logotbl"));
        // The next start: the institution chosen, its logo is the new one.
        ListView l = (ListView) AppFlow.click(AppFlow.next(AppFlow.start()), R.id.home_welcome).findViewById(R.id.list);
        assertTrue(AppFlow.await(() -> l.getAdapter() != null));
        choose(l, 0);
        File logos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TRUGUIDE/logo");
        // The logo folder holds only the newest file after the institution is chosen again.
        assertEquals("[logo2.png]", java.util.Arrays.toString(logos.list()));
    }
}
