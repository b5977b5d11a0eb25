/*
 * Builds the shared RenleTo object once storage write permission is granted, then opens Newlogin.
 * onCreate checks the permission; if it is already granted, the setup task starts at once.
 * Otherwise the system prompt's answer arrives in onRequestPermissionsResult, which starts the
 * same task or asks again. AsyncTaskSetting creates preg and calls Set_ModuleIDAndRoleID off the
 * main thread, and error_code 101 becomes a network error shown through handleError.
 */
package drasaria.tgmanagementapp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renleto.RenleTo;

public class SplashScreen extends AppCompatActivity {
    /**
     * Replaced each time AsyncTaskSetting runs. It is created on the background thread and read on
     * the main thread in onPostExecute.
     */
    public static RenleTo preg;
    public static Object logBack;
    public static RenleTo pregBack;

    public String ip1 = "";
    public String instid = "";
    public String instname = "";
    ImageView splshimg;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splshimg = (ImageView) this.findViewById(R.id.splshimg);
        // checkAndRequestPermissions returns true when storage access is already granted; otherwise
        // it requests access and the task starts from onRequestPermissionsResult once granted.
        if(checkAndRequestPermissions() == true) {
            new AsyncTaskSetting().execute();
        }

    }
    /**
     * Tags the permission request so that onRequestPermissionsResult can match its answer.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Called from onCreate on the main thread. Both checks and both list entries name
     * WRITE_EXTERNAL_STORAGE, so the request may list it twice. A missing permission is requested
     * and false returned at once. Otherwise the wait loop finds it granted after one 1000 ms poll.
     */
    private boolean checkAndRequestPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        // Wait for the grant, giving up after 200 polls
        int i = 0;
        do {
            storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
        } while ((i < 200) && (storagePermission != PackageManager.PERMISSION_GRANTED));
        // Checked again directly instead of through the loop variable. A denied result ends the
        // process with status 1; the return after System.exit is there only because the compiler
        // requires one.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        System.out.println("We are bailing out as permission not granted ");
        System.exit(1);
        return false;


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // Only the storage request code is handled. An empty grantResults skips every branch, so
        // nothing starts until a new request is made.
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:

                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Default the permission to granted
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // The map is keyed by permission name, so a name listed twice keeps the later
                    // result; for example, granted then denied for the same name leaves denied.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Permission Denied
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        // While a rationale is offered, the dialog can repeat the request.
                        // checkAndRequestPermissions then either asks the system again or, if the
                        // permission is already granted, lets this listener start the task.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                )
                        {
                            showDialogOK("SMS and Location Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The same listener serves OK and Cancel; only OK
                                            // repeats the request.
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    if (checkAndRequestPermissions()) {
                                                        new AsyncTaskSetting().execute();
                                                    }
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
                    } else {
                        // All listed permissions are granted: setup starts here, since onCreate
                        // returned without starting it.
                        new AsyncTaskSetting().execute();
                    }
                }
                break;
        }
    }
    /**
     * One listener serves both buttons and tells them apart by its which argument.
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
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Creates preg off the main thread and reports "netErr" or "Success" to onPostExecute.
     */
    class AsyncTaskSetting extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {

            // Sets this worker thread one step more favorable than plain background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg = new RenleTo(SplashScreen.this);
            try {
                preg.Set_ModuleIDAndRoleID();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only code 101 counts as failure here. Any other code, or an IOException that was
            // only printed, still returns "Success".
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server,Please Check The Internet Connection!!!!";
                return "netErr";
            } else {
                return "Success";
            }

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("netErr")) {
                preg.error.handleError(SplashScreen.this);
            } else if (result.equalsIgnoreCase("Success")) {

                try {
                    // onPostExecute runs on the main thread, so this 10 ms sleep briefly blocks it
                    // before Newlogin opens.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(getApplicationContext(), Newlogin.class));

            }

        }

    }
}
