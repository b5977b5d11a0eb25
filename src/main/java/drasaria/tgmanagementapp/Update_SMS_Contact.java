/*
 * Reads a contact number from a text field and, if it is not blank, sends it to the server on a
 * background task through the shared session object preg. On success it shows a toast; on failure
 * it passes a queued message to the error handler. If no session exists when the screen opens,
 * restart1 relaunches the app from the splash screen.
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
 * Stores the contact number the management user's SMS carry.
 */
public class Update_SMS_Contact extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    EditText contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preg is static and is set from Newlogin.preg when the class is first initialized, so it
        // is reread here to pick up the current session.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_sms_contact);
        contact = (EditText) findViewById(R.id.contact_no);
        ((Button) findViewById(R.id.update_contact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed number is stored in glbObj.contact_no before the task starts. An
                // input of only spaces trims to empty and is refused without any request.
                preg.glbObj.contact_no = contact.getText().toString().trim();
                if (preg.glbObj.contact_no.isEmpty()) {
                    Toast.makeText(Update_SMS_Contact.this, "Please enter the contact number", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AsyncTaskUpdate().execute();
            }
        });
    }

    class AsyncTaskUpdate extends AsyncTask<String, String, Boolean> {
        ProgressDialog progressDialog;

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // An IOException is reported the same way as a false return, as a failed update.
                return preg.update_sms_contact();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!result) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to update the contact";
                preg.error.handleError(Update_SMS_Contact.this);
                return;
            }
            Toast.makeText(Update_SMS_Contact.this, "SMS contact updated", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Update_SMS_Contact.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Schedules the splash screen to open exTime milliseconds from now through AlarmManager, then
     * ends the process with System.exit(2). The alarm is what starts the app again, so with 0 the
     * relaunch follows right after the exit.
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
