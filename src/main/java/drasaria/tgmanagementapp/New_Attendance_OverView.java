/*
 * Shows attendance totals for the current batch and the percentage of classes completed. onCreate
 * finds the three text views and starts AsyncTaskAttnd. That task fetches the overview through the
 * shared preg object in the background. On success it copies the completed and total class counts
 * into student_count and total_student, then calls calculate_percentage and shows the result. Any
 * nonzero preg.log.error_code ends in the shared error handler with a "No Data Found" toast
 * instead.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import renleto.RenleTo;

public class New_Attendance_OverView extends AppCompatActivity {

    /**
     * Static handle to the RenleTo instance held by Newlogin, copied when this class is loaded.
     * Every fetch and its results pass through its glbObj and log fields.
     */
    public static RenleTo preg=Newlogin.preg;

    public Float percentage;
    public String student_count;
    public String total_student;
    TextView total_topic,covered_topic,perc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__attendance__over_view);
        this.total_topic = (TextView) findViewById(R.id.tot_topic);
        this.covered_topic = (TextView) findViewById(R.id.cover_top);
        this.perc = (TextView) findViewById(R.id.percent2);

        new AsyncTaskAttnd().execute(new String[0]);
    }

    /**
     * Turns the two count strings into a percentage stored in the percentage field. A null or
     * "None" string counts as zero, and either count being zero gives 0 rather than dividing. For
     * example, "12" of "40" gives 12/40 = 0.3, then 30.0. Any other non-numeric text makes
     * Float.parseFloat throw NumberFormatException.
     */
    public void calculate_percentage() {

        Float stud,total;

        if (this.student_count == null || this.student_count.equals("None")) {

            stud = Float.valueOf(0.0f);
        } else {

            stud = Float.valueOf(Float.parseFloat(this.student_count));
        }

        if (this.total_student == null || this.total_student.equals("None")) {

            total = Float.valueOf(0.0f);
        } else {

            total = Float.valueOf(Float.parseFloat(this.total_student));
        }

        if (stud.floatValue() == 0.0f || total.floatValue() == 0.0f) {

            this.percentage = Float.valueOf(0.0f);
        } else {

            this.percentage = Float.valueOf(stud.floatValue() / total.floatValue());
            this.percentage = Float.valueOf(this.percentage.floatValue() * 100.0f);
        }

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    /**
     * Schedules SplashScreen to start kill milliseconds from now with alarm type 1 (RTC,
     * wall-clock time), then ends the process with status 2. The alarm must be set before
     * System.exit, since nothing runs after it.
     */
    public void restart1(int kill) {

        this.preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int pendingIntentId = 0;

        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(),
                pendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(1, System.currentTimeMillis() + kill, mPendingIntent);

        System.exit(2);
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


    class AsyncTaskAttnd extends AsyncTask<String, String,  String> {
        ProgressDialog progressDialog;

        protected String doInBackground(String... voids) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // The overview call comes after this copy, so anything it reads from active_batchid is
            // the current batch id.
            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;


            // An IOException is only printed here; success or failure is decided afterwards from
            // preg.log.error_code.
            try {
                preg.get_attendance_overview();
            } catch (IOException e) {

                e.printStackTrace();
            }

            // Code 2 and every other nonzero code show the same toast and both return "Error".
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            return "Success";
        }

        protected void onPostExecute(String result) {



            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Clears the shared busy flag whichever result came back.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {

                preg.error.handleError(New_Attendance_OverView.this);
            } else if (result.equalsIgnoreCase("Success")) {

                total_topic.setText(preg.glbObj.total_classes);
                covered_topic.setText(preg.glbObj.completed_classes);
                // Completed classes become the numerator and total classes the denominator, so the
                // percentage is the share of classes covered. It is shown with Float's own string
                // form, e.g. 30.0.
                student_count = preg.glbObj.completed_classes;
                total_student = preg.glbObj.total_classes;

                calculate_percentage();

                perc.setText(percentage+"");
            }
        }

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Attendance_OverView.this, "ProgressDialog", "loading.. ");

        }
    }

}
