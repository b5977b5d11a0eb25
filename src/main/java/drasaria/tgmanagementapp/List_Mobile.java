/*
 * Startup screen that lists saved login numbers. onCreate requests storage permission and starts
 * AsyncTaskModuleId, which waits in the background for the grant and then builds the shared
 * RenleTo preg. onPostExecute reads the saved users from preg.loginobj. It shows them if there are
 * any, and otherwise opens Newlogin. Tapping a row copies the matching user and password into
 * preg.log, sets isLogin and opens Newlogin.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renleto.RenleTo;

public class List_Mobile extends AppCompatActivity {
    ArrayList<String> userList = new ArrayList<>();
    ListView list;
    ArrayAdapter<String> adapter;
    TextView txt, txt1;
    /**
     * Null until doInBackground creates it. List taps are safe to rely on it only because the
     * adapter is attached after that, in onPostExecute.
     */
    public static RenleTo preg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list__mobile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // AsyncTaskModuleId waits off the UI thread for up to about 200 s for storage permission.
        // The process exits if permission is still missing.
        checkAndRequestPermissions();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        list = (ListView) findViewById(R.id.listmbl);
        // The adapter holds userList by reference, so rows added later in onPostExecute show once
        // it is attached.
        adapter = new ArrayAdapter<String>(this, R.layout.listitem, userList);

        // Lifts StrictMode's thread checks for the main thread, so disk or network work there is
        // not flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        new AsyncTaskModuleId().execute();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // userList was copied from users in order, so the same position selects the
                // matching user and password.
                preg.log.MobileNumber = preg.loginobj.users.get(position).toString();
                preg.log.Password = preg.loginobj.passwords.get(position).toString();
                preg.loginobj.isLogin = true;
                startActivity(new Intent(getApplicationContext(), Newlogin.class));
            }
        });

    }

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Requests WRITE_EXTERNAL_STORAGE if missing. Returns true when it is already granted.
     */
    private boolean checkAndRequestPermissions() {
        int permissionContactInfo = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionStorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionContactInfo != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
        return listPermissionsNeeded.isEmpty();
    }

    /**
     * Polls once a second for storage permission. Exits with status 1 if it is still missing.
     * Runs off the UI thread.
     */
    private void waitForStoragePermission() {
        // wait up to 200 seconds for the user to grant storage access
        int maxwait = 200;
        // -1 equals PERMISSION_DENIED, so the loop starts as not granted.
        int permissionCod = -1;
        for (int count = 0; count < maxwait; count++) {
            permissionCod = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            try {
                // The sleep comes before the break. A grant at 5.3 s is seen by the check at about
                // 6 s, and the loop leaves at about 7 s.
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            if (permissionCod == PackageManager.PERMISSION_GRANTED) {
                break;
            }
        }
        // Checked again after the loop, so a grant during the last sleep still counts.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        System.out.println("We are bailing out as permission not granted ");
        // Kills the whole process, including the UI, after about 200 s without a grant.
        System.exit(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Overwrites the defaults with the real results, keyed by permission name.
                    for (int idx = 0; idx < permissions.length; idx++)
                        perms.put(permissions[idx], grantResults[idx]);
                    // Check for both permissions
                    if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            ) {
                                /*  process the normal flow*/
                    } else {
                        // This is false after the user chose not to be asked again, which leads to
                        // the settings toast instead of the dialog.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showDialogOK("SMS and Location Services Permission required for this app", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // OK repeats the request. The background wait picks
                                            // up the result.
                                            checkAndRequestPermissions();
                                            break;
                                        // Cancel does nothing here. The background wait still ends
                                        // the process if the grant never comes.
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        }

    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    class AsyncTaskModuleId extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Must finish before RenleTo is built, because this blocks until storage access is
            // granted or the process exits.
            waitForStoragePermission();
            preg = new RenleTo(List_Mobile.this);
            return "";
        }

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(List_Mobile.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismiss the progress dialog once the library is set up
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // Stores the auto-login decision before Newlogin can be opened from here or from a
            // tap.
            preg.loginobj.isLogin = preg.isAutoLogin();
            int count = preg.loginobj.users.size();
            System.out.println("user " + count);
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    userList.add(preg.loginobj.users.get(i).toString());
                }
                // The adapter is attached only when there are users, so the list stays empty until
                // then.
                list.setAdapter(adapter);
            } else {
                // With no saved users it goes straight to Newlogin. This activity is not finished,
                // so it stays on the back stack.
                startActivity(new Intent(getApplicationContext(), Newlogin.class));
            }
        }

    }
}
