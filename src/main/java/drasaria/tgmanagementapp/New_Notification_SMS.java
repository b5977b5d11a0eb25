/*
 * Composes a text notification and sends it through the shared RenleTo session after checking the
 * SMS quota. onCreate fetches the quota figures with get_sms_quota_send_sms and maps "None" or
 * empty values to "0". It shows sms_qouta_cur, rem_sms_cur and their difference. If the quota is
 * not positive or the difference is not positive, it reports through handleError and leaves the
 * send button without a listener. A click stores the time, date, subject and message on glbObj and
 * starts AsyncTasktextnotification, which calls set_sms and then send_g_notification. On success
 * the task shows a message and opens Notification_Main_Screen in a fresh task.
 */
package drasaria.tgmanagementapp;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import renleto.RenleTo;

public class New_Notification_SMS extends AppCompatActivity {
    /**
     * Refreshed from Newlogin.preg at the start of every onCreate; without one the app restarts.
     */
    public static RenleTo preg = Newlogin.preg;
    Button btn;
    EditText edt;
    TextView tx,tx2,tx3,tx4,tx5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restart1 ends in System.exit, so the lookups below only run with a session.
        if ((preg = Newlogin.preg) == null)
            restart1(0);
        setContentView(R.layout.activity_new__notification__sms);
        tx=((TextView)findViewById(R.id.lable3));
        // The notification type and recipient labels are shown as already stored on glbObj; this
        // screen does not set them.
        tx.setText(preg.glbObj.noti_type);
        tx2=((TextView)findViewById(R.id.lable5));
        tx2.setText(preg.glbObj.to_astud);
        tx3=((TextView)findViewById(R.id.aloc_sms));
        tx4=((TextView)findViewById(R.id.sms_rem));
        tx5=((TextView)findViewById(R.id.sms_rem1));
        edt=((EditText)findViewById(R.id.msg_sms));
        btn=((Button)findViewById(R.id.send_textsms));

        try {
            // If this throws, only the stack trace is printed, and the checks below use whatever
            // the two quota fields already held.
            preg.get_sms_quota_send_sms();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "None" and the empty string both become "0", so Integer.parseInt below gets a number in
        // those two cases.
        if(preg.glbObj.rem_sms_cur.equals("None")||preg.glbObj.rem_sms_cur.equals("")){
            preg.glbObj.rem_sms_cur="0";
        }
        if(preg.glbObj.sms_qouta_cur.equals("None")||preg.glbObj.sms_qouta_cur.equals("")){
            preg.glbObj.sms_qouta_cur="0";
        }
        // Both early returns happen before the click listener is attached, so the send button
        // stays inert; the message is shown instead.
        if (!(Integer.parseInt(preg.glbObj.sms_qouta_cur) > 0 && Integer.parseInt(preg.glbObj.rem_sms_cur) >= 0)) {
            preg.log.toastBox = true;
            // error_code is appended with no separator, e.g. code 0 gives "...contact customer
            // care0".
            preg.log.toastMsg = "quota not yet allocated please contact customer care" + preg.log.error_code;
            preg.error.handleError(this);
            return;
        }

        tx3.setText(preg.glbObj.sms_qouta_cur);
        tx4.setText(preg.glbObj.rem_sms_cur);
        // Balance is quota minus rem_sms_cur: 100 and 30 give 70, shown in sms_rem1, while 100 and
        // 100 give 0 and trigger the exceeded message.
        int bal = Integer.parseInt(preg.glbObj.sms_qouta_cur) - Integer.parseInt(preg.glbObj.rem_sms_cur);
        if (bal <= 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "you have exceeded sms usage please contact customer care" + preg.log.error_code;
            preg.error.handleError(this);
            return;
        }
        String val = bal + "";
        tx5.setText(val);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is refused; text made of spaces passes, because isEmpty
                // does not trim.
                if (edt.getText().toString().isEmpty()) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Please Enter The Message";
                    preg.error.handleError(New_Notification_SMS.this);
                    return;
                }
                Date date = new Date();
                // The send time is stored as epoch milliseconds in string form.
                long sms_msg_time = date.getTime();
                preg.glbObj.nepoch = sms_msg_time + "";
                // Locale.ENGLISH keeps the yyyy-MM-dd digits and format fixed regardless of device
                // locale.
                SimpleDateFormat simpleDateFormat_ch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String reg_date1_sm1 = simpleDateFormat_ch.format(new Date());
                preg.glbObj.notification_date = reg_date1_sm1;
                // No subject is entered on this screen, so a fixed "-" is stored.
                preg.glbObj.noti_subject_cur = "-";
                preg.glbObj.noti_message_cur = edt.getText().toString();
                // Each valid click starts a new task; the progress dialog it opens covers the
                // screen while sending.
                new AsyncTasktextnotification().execute();
            }
        });
    }

    // Schedules the splash screen after i1 milliseconds and ends the process
    public void restart1(int i1){
        // restart1 runs when preg is null, so the flag is only set on an existing session.
        if (preg != null)
            preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + i1, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(this, Notification_Main_Screen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the ones caused by the navigations below that set
        // dont_disconnect first.
        preg.log.disconnect_connection();
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    @SuppressLint("StaticFieldLeak")
    class AsyncTasktextnotification extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog ;
        @Override
        protected String doInBackground(String... params) {
            // Background priority made one step more favourable: 10 + (-1) = 9.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // The status is set to "1" on glbObj before set_sms runs.
            preg.glbObj.sms_status = "1";
            try {
                preg.set_sms();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.toastBox = true;
                preg.log.toastMsg = "Error in sending message" + preg.log.error_code;
                return "Error";
            }
            // An IOException ends the task with "Error"; otherwise error_code decides the outcome.
            // Code 2 and other non-zero codes differ only in the message.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Error in sending message" + preg.log.error_code;
                return "Error";
            }else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code" + preg.log.error_code;
                return "Error";
            }
            try {
                // Reached only when set_sms returned without an exception and left error_code at
                // 0.
                preg.send_g_notification();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.toastBox = true;
                preg.log.toastMsg = "Error in sending message" + preg.log.error_code;
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                // Here code 2 gets a message about exceeding the quota; other non-zero codes share
                // the generic message.
                preg.log.toastMsg = "Error in sending message looks like you have exceed quota " + preg.log.error_code;
                return "Error";
            }else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code" + preg.log.error_code;
                return "Error";
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog!= null){
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
            preg.log.async_on=false;
            // On "Error", handleError receives the toastBox and toastMsg that doInBackground set
            // on the failing path.
            if(result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Notification_SMS.this);
            }else if(result.equalsIgnoreCase("Success")){
                // On success the message is raised first, then dont_disconnect is set before
                // leaving for Notification_Main_Screen with the back stack cleared.
                preg.log.toastBox =true;
                preg.log.toastMsg="Notification Successfully Sent!!";
                preg.error.handleError(New_Notification_SMS.this);
                preg.log.dont_disconnect=true;
                Intent mStartActivity = new Intent(New_Notification_SMS.this, Notification_Main_Screen.class);
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                New_Notification_SMS.this.startActivity(mStartActivity);
            }

        }
        @Override
        protected void onPreExecute() {
            // Shown on the main thread before doInBackground starts and dismissed at the top of
            // onPostExecute.
            progressDialog=ProgressDialog.show(New_Notification_SMS.this,"Please wait we are Sending Notification ","loading.. ");
        }

    }

}
