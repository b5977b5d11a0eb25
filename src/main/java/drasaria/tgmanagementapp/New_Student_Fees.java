/*
 * Shows each student's fee record in a scrolling list. onCreate sets up the RecyclerView and
 * starts AsyncTaskfeessubmit, whose background step runs submit_details. That method queries fee
 * payments through preg, hands the resulting user ids to stud_usrid_lst_class_full and then looks
 * up usernames for them. On success, onPostExecute turns the parallel lists in preg.glbObj into
 * Data_Student_Fees rows via fill_with_data and attaches a Recycler_View_Student_Fees adapter. An
 * error from either lookup stops the chain and goes to preg.error.handleError.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

public class New_Student_Fees extends AppCompatActivity {
    TextView tx;
    ImageView img;
    TextView noti;
    RecyclerView recyclerView;
    TextView txt1;
    TextView txt2;
    TextView txt3;
    View view;
    /**
     * Session object from the login screen; onCreate reads it again and schedules a restart when
     * it is null.
     */
    RenleTo preg = Newlogin.preg;
    int backpress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        preg = Newlogin.preg;
        // With no session, restart1 schedules the splash screen and ends the process.
        if (preg != null || Newlogin.preg != null) {

        } else {
            restart1(0);
        }
        // Reset on entry; onBackPressed and restart1 set it again before leaving.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__student__fees);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.studfees);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows animate in and out over 1000 ms.
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);
        // Loading starts once the views are set up; the list stays empty until the task finishes.
        new AsyncTaskfeessubmit().execute();

    }

    /**
     * Builds one row per username, reading every other list at the same index i, so each must be
     * at least as long as username_payment_lst_ex. Example row: name, "Roll No:12", "Section:A",
     * "Total Fees:5000", "Paid Fees:3000", "Balance Fees:2000".
     */
    public List<Data_Student_Fees> fill_with_data() {
        List<Data_Student_Fees> list = new ArrayList<Data_Student_Fees>();
        // A null or empty name list gives an empty row list and sets the toast flag and message in
        // preg.log.
        if (preg.glbObj.username_payment_lst_ex == null || ((preg.glbObj.username_payment_lst_ex.isEmpty()))) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Student Found";
        } else {
            for (int i = 0; i < preg.glbObj.username_payment_lst_ex.size(); i++) {
                list.add(new Data_Student_Fees(preg.glbObj.username_payment_lst_ex.get(i).toString(), "Roll No:" + preg.glbObj.stud_rollno_lst_fees_pay.get(i).toString(), "Section:" + preg.glbObj.stud_secdesc_lst_fees_pay.get(i).toString(), "Total Fees:" + preg.glbObj.stud_total_college_fees_fees_pay.get(i).toString(), "Paid Fees:" + preg.glbObj.stud_fees_paid_lst.get(i).toString(), "Balance Fees:" + preg.glbObj.stud_balance_lst_fees_pay.get(i).toString()));
            }
        }
        return list;
    }


    /**
     * Schedules the splash screen through AlarmManager RTC at now plus delay milliseconds, then
     * ends the process with status 2 so the app starts again from scratch.
     */
    public void restart1(int delay) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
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

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Student_Fees_Details.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Runs two lookups in order and returns "Error" as soon as one leaves a nonzero error_code, or
     * "" when both succeed; the caller only tests for "Error".
     */
    public String submit_details() {

        try {
            // IOExceptions are only logged; the outcome is then decided by error_code alone.
            preg.select_payments_tstudfeestbl();
        } catch (IOException ex) {
            Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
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
        // The username lookup reads stud_usrid_lst_class_full, so the payment user ids are handed
        // over there; both fields then refer to the same list object.
        preg.glbObj.stud_usrid_lst_class_full = preg.glbObj.stud_usrid_lst_fees_pay;
        System.out.println("student user id=======----" + preg.glbObj.stud_usrid_lst_class_full);
        try {
            preg.get_student_username_from_userid();
        } catch (IOException ex) {
            Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (preg.log.error_code == 101) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
            return "Error";
        } else if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Student Found";
            return "Error";
        } else if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something Went  Wrong";
            return "Error";
        }
        // Debug output of the parallel lists that fill_with_data reads.
        System.out.println("User name list====" + preg.glbObj.username_lst);
        System.out.println("usrids list====" + preg.glbObj.stud_usrid_lst_fees_pay);
        System.out.println("studids list====" + preg.glbObj.stud_studid_lst_fees_pay);
        System.out.println("classids====" + preg.glbObj.stud_classid_lst_fees_pay);
        System.out.println("secdesc=====" + preg.glbObj.stud_secdesc_lst_fees_pay);
        System.out.println("rollno=====" + preg.glbObj.stud_rollno_lst_fees_pay);
        System.out.println("balance=====" + preg.glbObj.stud_balance_lst_fees_pay);
        System.out.println("Total college fees=====" + preg.glbObj.stud_total_college_fees_fees_pay);
        return "";

    }

    class AsyncTaskfeessubmit extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Runs on a worker thread; fill_with_data and the adapter setup run afterwards on the
            // UI thread in onPostExecute.
            if (submit_details().equalsIgnoreCase("Error")) {
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Fees.this);

            } else if (result.equalsIgnoreCase("Success")) {
                List<Data_Student_Fees> list = fill_with_data();
                // The adapter gets the application context rather than the activity.
                RecyclerView.Adapter adapter = new Recycler_View_Student_Fees(list, getApplication());
                recyclerView.setAdapter(adapter);

            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = progressDialog.show(New_Student_Fees.this, "ProgressDialog", "loading.. ");
        }

    }
}
