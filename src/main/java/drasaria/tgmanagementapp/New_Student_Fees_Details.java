/*
 * Shows a fee summary for one class. The fee type, criteria and class name come from the shared
 * session's global object; the paid-student count, total student count and paid amount are fetched
 * on a background task. onCreate fills the fixed labels and starts AsyncTaskfeesdeatils, whose
 * worker thread calls stud_details to run three session queries in order. onPostExecute then
 * writes the results to the screen or hands errors to the session's error handler. The session
 * object preg comes from the login screen, and every exit path sets preg.log.dont_disconnect to
 * true before it starts the next screen.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

public class New_Student_Fees_Details extends AppCompatActivity {

    /**
     * Static copy of the session from Newlogin, taken once when the class loads, so onCreate reads
     * it again on each start.
     */
    public static RenleTo preg = Newlogin.preg;

    /**
     * Both are set by stud_details on the worker thread and shown as "paid/total" in
     * onPostExecute; for example "12" and "40" give "12/40".
     */
    public String student_count,total_student;

    TextView fees_type, fees_criteria, cls_name, stud_count, stud_perc;

    Button btn;

    public Float percentage ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        preg = Newlogin.preg;
        // Without a session, restart1 schedules the splash screen and ends the process, so the
        // lines below run only with a non-null preg.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        // Cleared on entry and set back to true just before each navigation away from this screen.
        preg.log.dont_disconnect = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__student__fees__details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fees_type=  (TextView) findViewById(R.id.typ_mne);
        fees_criteria =(TextView)findViewById(R.id.crit_mne);
        cls_name=(TextView)findViewById(R.id.cls_mne);
        stud_count=(TextView)findViewById(R.id.textView7);
        stud_perc=(TextView)findViewById(R.id.percent2);
        btn=(Button)findViewById(R.id.vew_stud);

        // These texts come from choices stored in the global object on earlier screens and need no
        // query.
        fees_type.setText(preg.glbObj.payment_rep_type);
        fees_criteria.setText(preg.glbObj.criteria);
        cls_name.setText(preg.glbObj.select_cls);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.log.dont_disconnect = true;
                final Intent loadpage;
                loadpage = new Intent(New_Student_Fees_Details.this, New_Student_Fees.class);
                // NEW_TASK with CLEAR_TASK makes the target the only activity of a fresh task, so
                // Back there cannot return to this screen.
                loadpage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                New_Student_Fees_Details.this.startActivity(loadpage);

            }
        });

        // The queries run off the UI thread; the counts appear only once onPostExecute runs.
        AsyncTaskfeesdeatils process = new AsyncTaskfeesdeatils();
        process.execute();
    }
    // --------------------------------  Async TaskFeesDetails starts ----------------------------------//

    class AsyncTaskfeesdeatils extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Fees_Details.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {

            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly above a plain
            // background thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // stud_details returns either "Error" or an empty string, so any other result counts
            // as success.
            if (stud_details().equals("Error")) {
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.progressDialog != null && this.progressDialog.isShowing() ){
                this.progressDialog.dismiss();

            }
            // Cleared on every outcome, before the result is checked.
            preg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                // stud_details has already set preg.log.toastBox and toastMsg for the failing step
                // before handleError runs.
                preg.error.handleError(New_Student_Fees_Details.this);
            }
            else if (result.equalsIgnoreCase("Success")) {

                // The fields written on the worker thread are read here on the UI thread, after
                // doInBackground has returned.
                stud_count.setText(student_count+"/"+total_student);
                // Shows the paid amount held in the global object, followed by "Rs".
                stud_perc.setText(preg.glbObj.stud_paid_fees_cur+"Rs");
            }
        }
    }


    // ---------------------------------- Async Task Ends ----------------------------------------------//

    public String stud_details() {
        // -- select paid-student count
        try {
            // Three queries run in order: paid count, total count, then paid fees. Each is
            // followed by the same error_code check, and the first failure stops the chain with
            // "Error". An IOException is only logged, so whether a step failed is read from
            // preg.log.error_code alone: 101 means no connection, 2 no data, and any other
            // non-zero value a general failure.
            preg.select_payments_count_tstudfeestbl();
        } catch (IOException ex) {
            Logger.getLogger(New_Student_Fees_Details.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (preg.log.error_code == 101) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
            return "Error";
        } else if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Data Found";
            return "Error";
        } else if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Went  Wrong";
            return "Error";
        }
        // -- select total student count
        try {
            preg.select_student_count_tstudenttbl();
        } catch (IOException ex) {
            Logger.getLogger(New_Student_Fees_Details.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (preg.log.error_code == 101) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
            return "Error";
        } else if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Data Found";
            return "Error";
        } else if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Went  Wrong";
            return "Error";
        }

        // -- collect paid fees
        try {
            preg.get_paid_fees_tstudfeestbl();
        } catch (IOException ex) {
            Logger.getLogger(New_Student_Fees_Details.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (preg.log.error_code == 101) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
            return "Error";
        } else if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Data Found";
            return "Error";
        } else if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Went  Wrong";
            return "Error";
        }

        // Counts are copied only after all three steps pass, so on failure the fields keep their
        // earlier values, which are null on the first load.
        student_count = preg.glbObj.stud_count_lst_fees_pay;
        total_student = preg.glbObj.stud_count_lst;

        return "";
    }

    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // Returns to the fees menu in a fresh task instead of finishing this activity.
        final Intent loadpage = new Intent(New_Student_Fees_Details.this, New_Fees_Activity.class);
        loadpage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loadpage);
    }

    public void calculate_percentage(){

        // Parses the counts set by stud_details; for example "12" and "40" give 12/40*100 = 30.0.
        // A null count throws NullPointerException and non-numeric text throws
        // NumberFormatException. A total of "0" gives Infinity, or NaN when both counts are 0.
        Float a = Float.parseFloat(student_count);
        Float b = Float.parseFloat(total_student);

        percentage = (a/b) * 100;

    }

    /**
     * Schedules the splash screen izt milliseconds from now through AlarmManager, then ends the
     * process; onCreate passes 0 for an immediate relaunch.
     */
    public void restart1(int izt) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        final Intent launcherActivity = new Intent(New_Student_Fees_Details.this, SplashScreen.class);
        launcherActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        final PendingIntent intent = PendingIntent.getActivity(New_Student_Fees_Details.this.getApplicationContext(), 0, launcherActivity, 0);

        final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm is held by the system service, so it still fires after System.exit ends this
        // process. RTC uses wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + izt, intent);
        System.exit(2);

    }

    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

}
