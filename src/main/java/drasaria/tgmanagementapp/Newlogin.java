/*
 * Runs the login screen: it makes sure the shared RenleTo session exists, asks for storage
 * permission, and checks the typed mobile number and password against the server before routing
 * the user to the next screen. Each server call goes through the shared `preg` object, which
 * reports its outcome in `preg.log.error_code` (0 for success, 2 for no rows, 101 for unreachable)
 * instead of throwing. The nested AsyncTasks run these calls off the main thread, and their
 * `onPostExecute` methods turn a short result string into a screen change, a dialog or an error
 * toast. Several paths end the process with `System.exit`, sometimes after scheduling
 * `SplashScreen` to start again.
 */
package drasaria.tgmanagementapp;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renleto.RenleTo;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Every branch that leaves this screen starts its target with NEW_TASK and CLEAR_TASK flags, so
 * the back stack is cleared and this activity is not returned to.
 */
public class Newlogin extends AppCompatActivity {
    EditText mblnum, password;
    TextView reg;
    Handler updateBarHandler;
    Button login1;
    CheckBox chk;
    /**
     * Shared with `SplashScreen` and every nested task in this class. It is copied again in
     * `onCreate` and replaced in `AsyncTaskSettingmodule`, so it can change after the class is
     * first loaded.
     */
    public static RenleTo preg = SplashScreen.preg;
    TextView fergotp;
    int backpress = 0;
    int LogIn = 0;

    /**
     * `preg` must be non-null before `preg.log` is read, so the session is checked before
     * `super.onCreate`. If it is still null, the process is restarted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = SplashScreen.preg;
        System.out.println("preg==>" + preg);
        if (preg == null || SplashScreen.preg == null) {
            // The task builds a new RenleTo in the background, so `preg` is normally still null
            // straight after this call. The null check below then schedules a restart and exits
            // through `restart1`.
            new AsyncTaskSettingmodule().execute();
            SplashScreen.preg = preg;
            if (preg == null) {
                this.restart1(0);
            }
        }
        // Cleared here; `restart1` and the settings menu item set it to true before leaving the
        // screen, so the session keeps its connection in those cases.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlogin);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        checkAndRequestPermissions();


        // A permit-all thread policy removes StrictMode's checks on the main thread, including
        // disk and network access, for the rest of this thread's life.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        login1 = (Button) findViewById(R.id.login);
        login1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error code is reset so that `LoginCall` reads only codes set by this
                // attempt. `async_on` marks a server call in progress.
                preg.log.error_code = 0;
                preg.log.async_on = true;
                new AsyncTaskLogin().execute();
            }
        });
        reg = (TextView) findViewById(R.id.reg);
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterWork("Reg");
            }
        });
        mblnum = (EditText) findViewById(R.id.mblnumbox);
        password = (EditText) findViewById(R.id.password);
        updateBarHandler = new Handler();

        if (preg == null) {
            Toast.makeText(this, "Unable to reach a server", Toast.LENGTH_SHORT).show();

        } else {
            // For auto-login, the stored credentials are copied into the fields and the button is
            // clicked in code. This runs before the checkbox is set up, and the login task reads
            // the fields on its worker thread.
            if (preg.isAutoLogin()) {
                mblnum.setText(preg.log.MobileNumber);
                password.setText(preg.log.Password);
                preg.log.save_config();
                login1.performClick();
            }
        }

        chk = (CheckBox) findViewById(R.id.logincheckBox);
        chk.setChecked(false);
        // Toggles plain-text display of the password only when something has been typed; otherwise
        // the box is forced back to unchecked.
        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (password.getText().toString().isEmpty() || password.length() == 0) {
                    Toast.makeText(Newlogin.this, "Please Enter the Password First...", Toast.LENGTH_SHORT).show();
                    chk.setChecked(false);
                } else {

                    if (isChecked) {
                        // A null transformation shows the raw characters; a new
                        // `PasswordTransformationMethod` masks them again.
                        password.setTransformationMethod(null);
                    } else {
                        password.setTransformationMethod(new PasswordTransformationMethod());
                    }
                }
            }
        });
    }

    /**
     * Restarts the app by scheduling `SplashScreen` through AlarmManager, then ending the process.
     * A delay of 0 asks for launch at the current wall-clock time, which an RTC alarm runs as soon
     * as it can.
     */
    public void restart1(int delay) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }

        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 and flags 0 are used, so an existing matching PendingIntent for
        // `SplashScreen` is reused rather than replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
        // The process ends right after the alarm is set, so nothing after a `restart1` call runs.
        // The new launch comes only from the pending alarm.
        System.exit(2);
    }

    /////////////-----------------PERMISSIONS-------------------//////////////////

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Returns false and shows the system prompt when storage permission is missing.
     * `onRequestPermissionsResult` then handles the answer. When the permission is already
     * granted, the method waits, checks again and returns true.
     */
    private boolean checkAndRequestPermissions() {

        // `Manifest.permission.WRITE_EXTERNAL_STORAGE` and the static import name the same
        // constant, so both checks return the same value. If it is not granted, the list holds the
        // name twice.
        int permissionWriteStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionWriteStoragez = ContextCompat.checkSelfPermission(this,
                WRITE_EXTERNAL_STORAGE);


        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionWriteStoragez != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        // The counter counts up from 0 and caps the loop at 200 one-second sleeps. It is reached
        // only when the permission is already granted, so it normally exits after one pass and one
        // second of sleep.
        int attemptsLeft = 0;  // 200 seconds max
        int permissionCheckresult1;
        // The loop body always runs at least once. When called from `onCreate`, this sleep blocks
        // the UI thread.
        do {
            permissionCheckresult1 = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            // If we have the permission, exit the loop
            try {
                Thread.sleep(1000);
            } catch (InterruptedException interruptException) {
                interruptException.printStackTrace();
            }

        } while (++attemptsLeft < 200 && permissionCheckresult1 != PackageManager.PERMISSION_GRANTED);

        // The permission is read again after the loop, and only this final result decides between
        // returning true and exiting with status 1.
        int permissionCheckresult = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        if (permissionCheckresult == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Really can't function without permission,we'll bail out
            System.out.println("We are bailing out as permission not granted ");
            System.exit(1);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // This assumes `permissions` and `grantResults` have the same length, as the
                    // framework supplies them.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both permissions
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || perms.get(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // When the system still allows explaining the permission, a dialog offers
                        // to ask again. Otherwise the user has chosen never to be asked, and only
                        // a toast pointing to Settings is shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                            showDialogOK("SMS and Location Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // OK asks again through the same method, so the
                                                    // cycle can repeat until the user grants the
                                                    // permission or picks Cancel, which exits the
                                                    // process.
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    // quit the app
                                                    System.exit(1);
                                                    break;
                                            }
                                        }
                                    });
                        }
                        //permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        }

    }

    /**
     * One listener handles both buttons; it tells them apart by the `which` value, BUTTON_POSITIVE
     * or BUTTON_NEGATIVE.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The connection is kept while the settings screen is opened; this activity is not
            // cleared from the stack on this path.
            preg.log.dont_disconnect = true;
            startActivity(new Intent(getApplicationContext(), New_Mobile_List.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a cancelable spinner and, on a new thread, waits 4 seconds before dismissing it and
     * opening `New_WelCOme_Screen`. The screen opens even if the user cancelled the spinner.
     */
    public void loading(View v) {
        final ProgressDialog ringProgressDialog = ProgressDialog.show(Newlogin.this, " Processing...", " Please wait for a moment", true);
        ringProgressDialog.setCancelable(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000);
                } catch (Exception e) {
                }

                // Called from the worker thread, not the UI thread. The dialog is dismissed and
                // the activity started straight from the background thread.
                ringProgressDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), New_WelCOme_Screen.class);
                startActivity(intent);
            }
        }).start();

    }

    /**
     * Goes to `loading` only when `isOnline` reports a usable network. Otherwise it shows a dialog
     * whose Setting button opens the system wireless settings.
     */
    public void WifiCheck(View v) {
        if (isOnline()) {
            loading(v);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Newlogin.this);
            builder.setTitle("Information");
            builder.setMessage("Internet Not Availaible,Please click on Settings to enable");
            builder.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }


    }

    /**
     * Online means an active network exists that is both connected and available. If any of the
     * three tests fails, the method shows a toast and returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null `NetworkInfo` means there is no active network, for example in airplane mode.
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Runs on the login task's worker thread and returns a routing key: "Error", "NOREG", "otp",
     * "NOROLEREG" or "Inst_list". Error messages are left in `preg.log.toastMsg` with `toastBox`
     * set, for the error handler to show later.
     */
    public String LoginCall() throws IOException {
        String mobileno = mblnum.getText().toString();
        String ps = password.getText().toString();
        // A blank mobile number or password ends the attempt before any server call.
        if (mobileno.isEmpty() || ps.isEmpty()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please Fill Both Feild's";
            return "Error";
        } else {

            // The number is stored both in `loginobj` and in its `tutil` helper, both through the
            // setter and by direct assignment. Later `preg` calls read it from these places.
            preg.loginobj.mobno = mobileno;


            preg.loginobj.tutil.SetMobileNumber(preg.loginobj.mobno);
            Log.d("mobile", preg.loginobj.mobno);

            preg.loginobj.tutil.MobileNumber = preg.loginobj.mobno;
            preg.loginobj.cnfrmpass = ps;
            System.out.println("mobno" + preg.loginobj.mobno);
            System.out.println("passwd" + preg.loginobj.mobno);
            // Looks up the user by mobile number and signals the outcome through
            // `preg.log.error_code`. Code 101 means the server could not be reached, 2 means no
            // matching user, and any other non-zero value is a generic failure.
            preg.handleLogin_select_user_id();
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server Please Check Internet Connection!!!!!!";
                return "Error";
            } else if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Please register before login";
                return "NOREG";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something Went Wrong";
                return "Error";
            }

            //////////////////////////////////////////////////////////
            try {
                // Fetches the stored password into `preg.loginobj.rcv_passwd`. An IOException here
                // is caught and reported as a network failure instead of reaching the task.
                preg.GetPassword();
            } catch (IOException e) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server Please Check Internet Connection!!!!!!";
                return "Error";
            }
            if (preg.log.error_code != 0 || preg.loginobj.rcv_passwd == null) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something Went Wrong";
                return "Error";
            }
            // The check is a plain, case-sensitive string match between the server's value and the
            // typed password.
            if (preg.loginobj.rcv_passwd.equals(preg.loginobj.cnfrmpass)) {

                // `&` does not short-circuit, so both fields are always parsed, and both must hold
                // integer text or parsing throws. For example, userid "15" with status "0" gives
                // true & true and returns "otp"; with status "1" the second branch runs.
                if ((Integer.parseInt(preg.glbObj.management_userid) > 0) & (Integer.parseInt(preg.glbObj.principal_status) == 0)) {

                    return "otp";

                } else if ((Integer.parseInt(preg.glbObj.management_userid) > 0) & (Integer.parseInt(preg.glbObj.principal_status) == 1)) {

                    // The company id is looked up for this management user, and the rows come back
                    // in `genMap`. Code 2 means the user has no management role row.
                    preg.glbObj.tlvStr2 = "select cid from trueguide.tmanagementtbl where usrid='" + preg.glbObj.management_userid + "'";
                    preg.get_generic_ex("");
                    if (preg.log.error_code == 2) {
                        return "NOROLEREG";
                    } else if (preg.log.error_code == 0) {
                        // Takes the first value of column "1" in the generic result map as the
                        // current `cid`.
                        preg.glbObj.cid = preg.glbObj.genMap.get("1").get(0).toString();
                        System.out.println("preg.glbObj.cid=" + preg.glbObj.cid);
                    }
                    preg.glbObj.username_cur = preg.get_uname(preg.glbObj.management_userid);

                    return "Inst_list";
                }
                // Reached when the password matches but neither branch above applies, for example
                // when `management_userid` is 0 or `principal_status` is neither 0 nor 1.
                return "Inst_list";

            } else {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Incorrect password";
                return "Error";
            }
        }
    }

    /**
     * Routes a result key to the next screen; keys are compared without regard to case. "Error"
     * hands the stored toast message to `preg.error.handleError`. Keys not listed below open
     * `New_WelCOme_Screen`, which covers "Welcome".
     */
    public void AfterWork(String result) {
        if (result.equalsIgnoreCase("Error")) {
            preg.error.handleError(this);
            return;
        } else if (result.equalsIgnoreCase("Reg")) {
            Intent intent = new Intent(Newlogin.this, Registration.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (result.equalsIgnoreCase("otp")) {

            Intent intent = new Intent(Newlogin.this, OtpConfirm.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else if (result.equalsIgnoreCase("popup")) {

            OpenDialog();
        } else if (result.equalsIgnoreCase("creatsection")) {

            Intent intent = new Intent(Newlogin.this, CreateSection.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else if (result.equalsIgnoreCase("Inst_list")) {

            // For "Inst_list", the server's app version is compared with the local one. An empty
            // server value skips both the upgrade prompt and navigation, so the user stays on this
            // screen.
            String app = preg.log.app_version_in_db;
            if (app.length() != 0) {

                int db_version = Integer.parseInt(app);
                int my_version = Integer.parseInt(preg.log.version);

                System.out.println("version in libraray====="+my_version);
                System.out.println("version in db========"+db_version);

                // Both versions are parsed as plain integers, for example a db value "12" against
                // a local "10". Because 12 > 10, the upgrade dialog opens, and the institution
                // list opens only when the db version is not higher.
                if(db_version > my_version){
                    preg.log.link=preg.log.app_link;
                    UpgradeAlertBoxOpen();

                }else {

                    Intent intent = new Intent(Newlogin.this, New_Inst_Name.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            }

        } else {
            Intent intent = new Intent(Newlogin.this, New_WelCOme_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }

    /**
     * Shows a non-cancelable dialog with only an Upgrade button, so the user cannot dismiss it and
     * keep using this version.
     */
    public void UpgradeAlertBoxOpen() {
        backpress = 2;
        AlertDialog.Builder dialog = new AlertDialog.Builder(Newlogin.this);
        dialog.setTitle("Upgrade");
        // The message comes from `preg.log.UpgradeErrorString`, and the target URL comes from
        // `preg.log.link`, which `AfterWork` copies from `app_link` before calling.
        dialog.setMessage(preg.log.UpgradeErrorString).setCancelable(false)
                .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int id) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(preg.log.link));
                        startActivity(i);

                        // Once the link is opened, every activity in the task is finished
                        // (finishAffinity exists from API 16), and the process ends.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            finishAffinity();

                        System.exit(0);

                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Back ends the whole process instead of leaving this activity.
     */
    @Override
    public void onBackPressed() {
        System.exit(0);
    }

    /********************************************************************************************/

    public String CreateInstitute() {

        // Builds an institute from the principal's classes and subjects as a chain of server
        // steps. Each step reports through `preg.log.error_code`, and the first failure returns
        // "Error". On success it returns "Welcome".
        try {
            preg.get_all_classids_classnames_civ_principal();
        } catch (IOException f) {
            f.printStackTrace();
        }
        // Code 2 from the class lookup means no data, and it gets its own message. Other non-zero
        // codes return "Error" with whatever message the call left.
        if (preg.log.error_code != 0) {
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data found";
            }
            return "Error";
        }

        System.out.println("Classids++++++" + preg.glbObj.Principal_clasid);
        System.out.println("Classnames+++++" + preg.glbObj.Principal_classname);

        try {
            preg.get_subcount_for_the_classes_create_inst_view_princi();
        } catch (IOException f) {
            f.printStackTrace();
            return "Error";
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        // Every class must report a subject count above zero. A single zero count ends the chain
        // before anything is inserted.
        for (int i = 0; i < preg.glbObj.subcount_civ.size(); i++) {
            if (Integer.parseInt(preg.glbObj.subcount_civ.get(i).toString()) == 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Bug ";
                return "Error";
            }
        }
        System.out.println("sub counts for classes" + preg.glbObj.subcount_civ);

        try {
            preg.get_all_subids_subnames_civ_principal();
        } catch (IOException f) {
            f.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        System.out.println("recieved subjectids+++++" + preg.glbObj.principal_subid);
        System.out.println("classid++++++" + preg.glbObj.Principal_clasid_cur);

        // Both insert steps run only after classes, counts and subject ids have all been fetched
        // without error.
        try {
            preg.insert_into_inst_classtbl_princi_civ();
        } catch (IOException f) {
            f.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        try {
            preg.insert_into_instdcs_table_civ_principal();
        } catch (IOException f) {
            f.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }

        // After this reload, only code 2 counts as failure. Other non-zero codes go on to the
        // class-name lookup, which resets or replaces the code.
        try {
            preg.handleLogin_get_inst_classes_principal();
        } catch (IOException f) {
            f.printStackTrace();
        }
        System.out.println("ErrorCode==============" + preg.log.error_code);
        if (preg.log.error_code == 2) {
            return "Error";
        }

        try {
            preg.handleLogin_get_classname_from_classid();
        } catch (IOException f) {
            f.printStackTrace();
        }

        if (preg.log.error_code != 0) {
            return "Error";
        }

        System.out.println("Class Names----------------->" + preg.glbObj.Principal_classname);


        return "Welcome";
    }


    /**
     * Asks whether to create an institute. Yes either starts `AsyncTaskreateinstitute`, when the
     * last call left code 2, or opens `CreateInstituteView`, when the current institution type is
     * "None". No opens `New_WelCOme_Screen`.
     */
    public void OpenDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Newlogin.this);
        // Setting Dialog Title
        alertDialog.setTitle("Create Institute");
        // Setting Dialog Message
        alertDialog.setMessage("Do you want to create intstitute?");
        alertDialog.setCancelable(true);
        // On pressing Yes button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The code is read at click time, so it reflects whichever server call set it
                // last.
                if (preg.log.error_code == 2) {
                    new AsyncTaskreateinstitute().execute();

                } else if (preg.glbObj.principal_insttype_cur.equals("None")) {
                    Intent intent = new Intent(Newlogin.this, CreateInstituteView.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
        // On pressing No button
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            // No always leaves for the welcome screen, clearing the task.
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Newlogin.this, New_WelCOme_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Showing Alert Message
        alertDialog.create().show();
    }


    @Override
    protected void onPause() {
        System.out.println("Activity paused");

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs `LoginCall` off the main thread behind a progress dialog and acts on its result key.
     */
    class AsyncTaskLogin extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String result = "";

        @Override
        protected String doInBackground(String... strings) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly above normal
            // background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // An IOException escaping `LoginCall` becomes a network-error message and the
                // "Error" key, so `onPostExecute` always gets a non-null key.
                result = LoginCall();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server Please Check Internet Connection!!!!!!";
                result = "Error";
            }
            return result;


        }

        @Override
        protected void onPostExecute(String result) {

            System.out.println(" result--->" + result);
            // The dialog is dismissed before any navigation so it does not outlive the activity.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // "NOREG" goes to `Inst_Id` instead of `Registration`. "NOROLEREG" only shows a toast
            // and leaves the user on this screen.
            if (result.equalsIgnoreCase("NOROLEREG")) {
                Toast.makeText(Newlogin.this, "Sorry U r not registered as a management", Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("NOREG")) {
                Intent intent = new Intent(Newlogin.this, Inst_Id.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (result.equalsIgnoreCase("Error") || result.equalsIgnoreCase("otp")) {
                // Only "Error" and "otp" are passed to `AfterWork`. "Inst_list" is handled below,
                // so the version check in `AfterWork` is not used on this path.
                AfterWork(result);
            }

            // A separate `if`, not an `else if`; the branches above never match "Inst_list", so
            // only this block runs for that key.
            if (result.equalsIgnoreCase("Inst_list")) {

                Intent intent = new Intent(Newlogin.this, New_Latest_Welcome_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }


        }

        @Override
        protected void onPreExecute() {
            // Within one task instance the field is still null at this point, so in practice this
            // only creates the dialog.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = ProgressDialog.show(Newlogin.this, "ProgressDialog",
                    "loading.. ");

        }
    }

    /**
     * Runs `CreateInstitute` in the background and opens `CreateSection` for any result other than
     * "Error".
     */
    class AsyncTaskreateinstitute extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String result = "";

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // `CreateInstitute` handles its own IOExceptions, so nothing needs catching here.
            result = CreateInstitute();

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // Cleared here, so later code sees no server call in progress.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Newlogin.this);
            } else {
                Intent intent = new Intent(Newlogin.this, CreateSection.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Newlogin.this, "ProgressDialog",
                    "loading.. ");
        }
    }


    /**
     * Builds a fresh RenleTo session when none exists. It clears the saved config and asks for a
     * restart if the connection fails, and otherwise loads module and role ids.
     */
    class AsyncTaskSettingmodule extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String result = "";

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // `this` is passed as the Context, and the new session replaces the static `preg` for
            // the whole class, from the worker thread.
            preg = new RenleTo(Newlogin.this);
            // Any status other than 1 deletes the saved configuration before the restart, so the
            // next launch starts without it.
            if (preg.log.connect_status != 1) {
                preg.log.deleteConfig();
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to connect to the server, Please waite while app restarts and reconnects";
                return "restart";

            }
            // A failure here is only printed, and the task still returns "Success".
            try {
                preg.Set_ModuleIDAndRoleID();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {

            // No `onPreExecute` creates a dialog in this task, so `progressDialog` stays null and
            // the result branches below are the ones that run.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            else {
                if (result.equalsIgnoreCase("netErr")) {
                    Toast.makeText(Newlogin.this, "Unabale To Reach Server,Please Check The Interent Connection!!!!" + InstallReferrerReceiver.ref, Toast.LENGTH_LONG).show();
                } else if (result.equalsIgnoreCase("Success")) {
                    // On "Success", `Newlogin` is started again after 3 seconds, so a new instance
                    // runs `onCreate` with the session now set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(), Newlogin.class));
                        }
                    }, 3000);

                } else if (result.equalsIgnoreCase("restart_1")) {

                    Toast.makeText(Newlogin.this, "Switching to institution IP, Please wait while app restarts!!!!" + InstallReferrerReceiver.ref, Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restart1(0);
                        }
                    }, 10000);

                } else if (result.equalsIgnoreCase("restart")) {

                    Toast.makeText(Newlogin.this, "Unable to connect to the server, Please waite while app restarts and reconnects!!!!" + InstallReferrerReceiver.ref, Toast.LENGTH_LONG).show();
                    // On "restart", a toast is shown and, after 10 seconds, `restart1` schedules
                    // `SplashScreen` and ends the process.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restart1(0);
                        }
                    }, 10000);

                }
            }


        }
    }


    /**
     * Reloads module and role ids in the background. If `loginobj.isLogin` is set afterwards, it
     * fills in the stored credentials and clicks login.
     */
    class AsyncTaskModuleId extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String result = "";

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.Set_ModuleIDAndRoleID();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;


        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            System.out.println("Auto login check->" + preg.loginobj.isLogin);
            // This auto-login reads `loginobj.isLogin`, while the one in `onCreate` uses
            // `preg.isAutoLogin()`. Both end by clicking the login button, which starts
            // `AsyncTaskLogin`.
            if (preg.loginobj.isLogin) {
                mblnum.setText(preg.log.MobileNumber);
                password.setText(preg.log.Password);
                login1.performClick();

            }


        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Newlogin.this, "ProgressDialog",
                    "loading.. ");
        }
    }


}
