/*
 * Shows attendance for each student of the selected batch and class: name, roll number, total and
 * attended classes, and a percentage. onCreate checks the shared RenleTo session, prepares the
 * list and starts AsyncTaskgetattdT. That task makes four chained library calls on a background
 * thread, and each runs only if the one before left error_code 0. The fetched values stay in
 * parallel lists in preg.glbObj. onPostExecute either passes a failure to preg.error.handleError
 * or has fill_with_data join those lists by index into rows for the adapter.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_View_Attendance_Summary extends AppCompatActivity {

    //Global variables
    RenleTo preg  = Newlogin.preg;
    TextView tx;
    View view;
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView noti;
    TextView txt5;
    ImageView img;
    RecyclerView recyclerView;
    int backpress=0;


    /**
     * Scratch values rewritten for each row in fill_with_data; afterwards they hold the last row's
     * values.
     */
    public String total_cls,attend_cls;
    public Float  ta,tt;
    public Float percentage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        //  Restart the app if the library session was lost

        preg  = Newlogin.preg;

        // Without the static session every later step has nothing to read, so the app is
        // relaunched; restart1 kills the process and does not return here.
        if (preg == null || Newlogin.preg == null) {

            restart1(0);
        }

        // Cleared on arrival; restart1 sets it back to true before relaunching.
        preg.log.dont_disconnect=false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__attendance__summary);

        recyclerView = (RecyclerView)findViewById(R.id.attd);
        // The layout manager and animator are set now, but the adapter is set only once the
        // background fetch succeeds, so the list stays empty until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //set animation

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        // No reference to the task is kept, so it runs to completion whatever happens to the
        // activity.
        new New_View_Attendance_Summary.AsyncTaskgetattdT().execute();

    }

    /**
     * Same relaunch as the task list screen: an alarm for SplashScreen mDelay ms ahead, then the
     * whole process ends with exit code 2, so the alarm starts a fresh one.
     */
    public void restart1(int mDelay) {


        // Keep the connection open
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mDelay, mPendingIntent);
        System.exit(2);
    }

    /**
     * Returns the literal "Success" or "Error"; on failure the text is left in preg.log.toastMsg
     * with toastBox set, for handleError to use on the UI thread.
     */
    class AsyncTaskgetattdT extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {


            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // one step more favourable than plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // The queries read the batch and class ids from the shared globals, so the user's
            // selection is copied in before each query that needs it.
            preg.glbObj.active_batchid= preg.glbObj.selected_batchid;
            preg.glbObj.ClassIds_cur= preg.glbObj.sel_classid;

            try {
                preg.get_rollno_studid_From_tstudenttbl();
            } catch (IOException e) {
                // The exception is only printed; the status check below then decides from whatever
                // error_code the call left.
                e.printStackTrace();
            }

            // 101 is reported as the server being unreachable, 2 as an empty result, and any other
            // nonzero value as a general failure; the same three-way check follows each later
            // call.
            if (preg.log.error_code == 101)
            {


                preg.log.toastBox=true;
                preg.log.toastMsg="unable to reach server";


                return("Error");
            }
            else if (preg.log.error_code == 2) {

                // No Data Found

                preg.log.toastBox=true;
                preg.log.toastMsg = "No data Found";

                return("Error");
            }
            else if (preg.log.error_code != 0) {

                // Something wrong
                preg.log.toastBox=true;
                preg.log.toastMsg = "Something wrong";

                return("Error");
            }
            else {
                preg.glbObj.active_batchid= preg.glbObj.selected_batchid;
                try {
                    // Runs only after the roll number query succeeded; the total and attended
                    // counts it fills are read by index alongside roll_no_lst in fill_with_data.
                    preg.get_total_attendance();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (preg.log.error_code == 101)
                {

                    preg.log.toastBox=true;
                    preg.log.toastMsg="unable to reach server";

                    return("Error");
                }
                else if (preg.log.error_code == 2) {

                    // No Data Found

                    preg.log.toastBox=true;
                    preg.log.toastMsg = "No data Found";

                    return("Error");
                }
                else if (preg.log.error_code != 0) {

                    // Something wrong

                    preg.log.toastBox=true;
                    preg.log.toastMsg = "Something wrong";

                    return("Error");
                }
                else {

                    preg.glbObj.active_batchid= preg.glbObj.selected_batchid;
                    preg.glbObj.ClassIds_cur= preg.glbObj.sel_classid;

                    //get userids from the student table
                    try {
                        // Third step; the user ids it fetches are what the name lookup below
                        // resolves.
                        preg.get_usrid_from_tstudenttbl();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (preg.log.error_code == 101)
                    {
                        preg.log.toastBox=true;
                        preg.log.toastMsg="unable to reach server";

                        return("Error");
                    }
                    else if (preg.log.error_code == 2) {

                        // No Data Found

                        preg.log.toastBox=true;
                        preg.log.toastMsg = "No data Found";

                        return("Error");
                    }
                    else if (preg.log.error_code != 0) {

                        // Something wrong

                        preg.log.toastBox=true;
                        preg.log.toastMsg = "Something wrong";

                        return("Error");
                    }
                    else {

          // Get usernames (students) from user ids
                        try {
                            preg.get_usernames_from_userids();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // This last check treats every nonzero code, including 2 and 101, as one
                        // generic failure.
                        if (preg.log.error_code != 0) {

                            // Something wrong
                            preg.log.toastBox=true;
                            preg.log.toastMsg = "something went wrong";
                            return("Error");
                        }
                        else {

                            return("Success");

                        }

                    }

                }

            }


        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already be gone, so it is dismissed only if it exists and is still
            // showing.
            if (progressDialog!=null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            // Cleared for both results, before the error or success branch runs.
            preg.log.async_on=false ;

            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_View_Attendance_Summary.this);
            }

            else if (result.equalsIgnoreCase("Success")) {

// Display the attendance summary in recycler view

                List<Data_View_Attendance_Summary> data = fill_with_data();
                Recycler_View_Attendance_Summary adapter = new Recycler_View_Attendance_Summary(data, getApplication());
                recyclerView.setAdapter(adapter);

            }

        }

        @Override
        protected void onPreExecute() {
            // Created before doInBackground starts and kept in the task so onPostExecute can
            // dismiss it.
            progressDialog = ProgressDialog.show(New_View_Attendance_Summary.this, "ProgressDialog", "loading.. ");

        }

    }

    /**
     * Builds one row per roll number; usrname_lst, total_class and attend_class are read at the
     * same index, so each must be at least as long as roll_no_lst, and an empty roll list gives an
     * empty result.
     */
    public List<Data_View_Attendance_Summary> fill_with_data() {

        List<Data_View_Attendance_Summary> data = new ArrayList<>();

        System.out.println("preg.glbObj.usrname_lst====="+preg.glbObj.usrname_lst);
        System.out.println("preg.glbObj.roll_no_lst====="+preg.glbObj.roll_no_lst);
        System.out.println("preg.glbObj.total_class====="+preg.glbObj.total_class);
        System.out.println("preg.glbObj.attend_class====="+preg.glbObj.attend_class);


        for (int i = 0; i <preg.glbObj.roll_no_lst.size() ; i++) {

            System.out.println("preg.glbObj.usrname_lst.get(i).toString()==="+preg.glbObj.usrname_lst.get(i).toString());
            System.out.println("preg.glbObj.roll_no_lst.get(i).toString()==="+preg.glbObj.roll_no_lst.get(i).toString());
            System.out.println("preg.glbObj.total_class.get(i).toString()==="+preg.glbObj.total_class.get(i).toString());
            System.out.println("preg.glbObj.attend_class.get(i).toString()===="+preg.glbObj.attend_class.get(i).toString());

            total_cls = preg.glbObj.total_class.get(i).toString();
            attend_cls =preg.glbObj.attend_class.get(i).toString();

            try {
                // A count of "None" becomes 0 for the calculation, but the row still shows the raw
                // text.
                if ((!attend_cls.equals("None")) && (attend_cls != null))
                {

                    ta =Float.parseFloat(attend_cls);
                }
                else
                    ta =Float.valueOf(0);

                if ((!total_cls.equals("None")) && (total_cls != null)) {

                    tt =Float.parseFloat(total_cls);
                }
                else
                    tt =Float.valueOf(0);
            }
            catch(NumberFormatException e) {
                // Log exception.
                e.printStackTrace();
                // A count that is not a number resets both values to 0, so that row's percentage
                // is 0.
                ta =Float.valueOf(0);
                tt =Float.valueOf(0);
            }

            // If either count is 0 the percentage is 0, which also means the division never runs
            // with a zero total.
            if (ta == 0 || tt == 0) {
                percentage = Float.valueOf(0);
            }
            else {
                // Example: attended "18" and total "24" give 18 / 24 = 0.75, times 100 = 75.0,
                // shown as "Percentage:75.0" through Float's default text.
                percentage = (ta / tt) * 100;
            }
            data.add(new Data_View_Attendance_Summary("Name:"+preg.glbObj.usrname_lst.get(i).toString(),
                    "Roll No:"+preg.glbObj.roll_no_lst.get(i).toString(),
                    "Total Classes:"+total_cls,"Attended Classes:"+attend_cls,
                    "Percentage:"+percentage));

        }

        return data;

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



        // Finishes only this activity, so the previous screen on the back stack is shown again.
        finish();
    }

}
