/*
 * Screen that sends new credentials for the management user. The click handler copies the trimmed
 * fields into glbObj, and a background task calls update_credentials once per changed value. The
 * update_loginid and update_password flags choose which value each call changes. On success the
 * new values are written to the saved config under "U" and "P". At least one field must be
 * non-empty before the task starts.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

/**
 * Changes the login mobile number and/or the password of the management user.
 */
public class Set_New_Credentials extends AppCompatActivity {
    /**
     * Static and shared; onCreate reloads it from Newlogin.preg.
     */
    public static RenleTo preg = Newlogin.preg;
    EditText mobno, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preg takes Newlogin.preg in the same test. With no session restart1 exits the process,
        // so the lines below only run with a session.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_credentials);
        mobno = (EditText) findViewById(R.id.new_mobno);
        password = (EditText) findViewById(R.id.new_password);
        ((Button) findViewById(R.id.update_credentials)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces counts as empty and that value is left
                // unchanged.
                preg.glbObj.new_mobileno = mobno.getText().toString().trim();
                preg.glbObj.new_password = password.getText().toString().trim();
                // Both empty means there is nothing to change. One empty field is allowed and only
                // the other is sent: for example, a blank number with password "abc" runs only the
                // password call.
                if (preg.glbObj.new_mobileno.isEmpty() && preg.glbObj.new_password.isEmpty()) {
                    Toast.makeText(Set_New_Credentials.this, "Please enter the new mobile number or password", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AsyncTaskUpdate().execute();
            }
        });
    }

    class AsyncTaskUpdate extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            try {
                // The request changes one column at a time: the login id first, then the password.
                if (!preg.glbObj.new_mobileno.isEmpty()) {
                    preg.glbObj.update_loginid = true;
                    preg.glbObj.update_password = false;
                    preg.update_credentials();
                    // A failed number change returns before the password call, so the password is
                    // not attempted.
                    if (preg.log.error_code != 0)
                        return "Error";
                    // Saved as soon as the server accepts it, so if the password call then fails,
                    // the stored login still matches the new number.
                    preg.log.configMap.put("U", preg.glbObj.new_mobileno);
                    preg.log.save_config();
                }
                if (!preg.glbObj.new_password.isEmpty()) {
                    preg.glbObj.update_loginid = false;
                    preg.glbObj.update_password = true;
                    preg.update_credentials();
                    if (preg.log.error_code != 0)
                        return "Error";
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "Error";
            } finally {
                // finally runs on every exit, including the early "Error" returns. Both flags
                // therefore end false and cannot carry into a later update_credentials call.
                preg.glbObj.update_loginid = false;
                preg.glbObj.update_password = false;
            }
            // The saved login takes the new number/password, so the next start logs in with them.
            if (!preg.glbObj.new_mobileno.isEmpty())
                preg.log.configMap.put("U", preg.glbObj.new_mobileno);
            if (!preg.glbObj.new_password.isEmpty())
                preg.log.configMap.put("P", preg.glbObj.new_password);
            // Persists the config once both values are in; the error returns above never reach
            // this point.
            preg.log.save_config();
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // On error the toast fields are filled just before handleError, which receives this
            // activity.
            if (result.equals("Error")) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to update the credentials";
                preg.error.handleError(Set_New_Credentials.this);
                return;
            }
            // On success the screen stays open; only a short toast confirms the change.
            Toast.makeText(Set_New_Credentials.this, "Credentials updated", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is up while the request
            // runs.
            progressDialog = ProgressDialog.show(Set_New_Credentials.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * exTime is the delay in milliseconds before SplashScreen is relaunched by AlarmManager; the
     * process exits at once with status 2.
     */
    public void restart1(int exTime) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
    }
}
