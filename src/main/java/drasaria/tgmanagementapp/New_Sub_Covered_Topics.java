/*
 * Shows the sub-topics covered for a syllabus index chosen on an earlier screen. onCreate fills
 * the heading and allocated hours from glbObj, then AsyncTasksub_cover_topic runs three preg
 * queries in sequence. On success, fill_with_data turns covered_syllabus_subindex_text_lst into
 * rows for the RecyclerView, and the classes-taken count is shown. If the session object from
 * Newlogin is missing, restart1 schedules SplashScreen and ends the process. onPause drops the
 * connection through preg.log whenever the screen leaves the foreground.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Sub_Covered_Topics extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView index_text,subindex_text,tot_duration,completed_duration;
    RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The assignment re-reads Newlogin.preg, so both tests check the same value. restart1 ends
        // the process with System.exit, so the dereference below is never reached with null.
        if((preg = Newlogin.preg)==null || Newlogin.preg == null){
            restart1(0);
        }
        // Lowers the flag that the previous screen raised before navigating here.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__sub__covered__topics);
        /////////calling wifichecker//////////////////////////
        WifiCheck();

        index_text=(TextView)findViewById(R.id.topic_head);
        tot_duration=(TextView)findViewById(R.id.total_cls);
        completed_duration=(TextView)findViewById(R.id.hours_taken);
        index_text.setText(preg.glbObj.syl_coverage_indx_text);
        // For example, an index_duration of "12" displays as "Allocated Hrs: 12 Hrs."
        tot_duration.setText("Allocated Hrs: "+preg.glbObj.index_duration+" Hrs.");

        recyclerView = (RecyclerView)findViewById(R.id.sub_cover);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Rows fade in and out over 1000 ms each.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);

        // Marks a request in progress; onPostExecute clears it whether the task succeeds or fails.
        preg.log.async_on=true;
        AsyncTasksub_cover_topic async = new AsyncTasksub_cover_topic();//load the covered sub topics
        async.execute();

    }

    /**
     * Schedules an RTC alarm that opens SplashScreen in a fresh task after time milliseconds, then
     * kills the process with status 2, so the app relaunches from the splash screen.
     */
    public void restart1(int time) {
        if(preg!=null) {
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //new task, clear old one
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,0);

        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+time, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        // Back returns to New_Subject_Index in a cleared task.
        Intent intent = new Intent(New_Sub_Covered_Topics.this,New_Subject_Index.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //new task, clear old one
        startActivity(intent);              //start the other activity

    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when this screen itself navigates away.
        preg.log.disconnect_connection();

        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loops over the size of covered_syllabus_subindx_lst and reads the same position in the text
     * list, so the two lists must line up one-to-one. An empty list gives an adapter with no rows.
     */
    public List<Data_Sub_Cover_Topics> fill_with_data() {
        List<Data_Sub_Cover_Topics> data = new ArrayList<>();

        for(int i =0; i< preg.glbObj.covered_syllabus_subindx_lst.size();i++){
            data.add(new Data_Sub_Cover_Topics(preg.glbObj.covered_syllabus_subindex_text_lst.get(i).toString()));
        }

        return data;
    }

    /**
     * The dialog only informs the user: its OK button does nothing, and onCreate still starts the
     * load.
     */
    public void WifiCheck() {
        boolean wifi=isOnline();
        System.out.println("is online--->"+wifi);
        if(!wifi) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Information");
            builder.setMessage("Internet Not Availaible,Please turn on your Data ");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();

        }
    }



    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Reports online only if a network is both connected and available; otherwise it also
        // toasts, so an offline start shows both a toast and the dialog.
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {

            return true;

        }else {
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * The steps must run in this order: sub-index ids for the selected index, then their texts,
     * then the count of classes taken.
     */
    class AsyncTasksub_cover_topic extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Do Background task
            try {
                // An IOException is only printed; whether the step succeeded is judged from
                // error_code.
                preg.get_subindx_for_the_selected_index();
            } catch (IOException e) {
                e.printStackTrace();;
            }
            if(preg.log.error_code!=0) return "Error";
            try {
                preg.get_subindx_text_from_subindx();
            } catch (IOException e) {
                e.printStackTrace();;
            }

            // After the text lookup, only code 2 (no sub-indexes) stops the task, with its message
            // left in toastMsg for handleError.
            if(preg.log.error_code==2) {
                preg.log.toastBox= true;
                preg.log.toastMsg = "None of the subindexes Not found for the index!!";
                return "Error";
            }
            try {
                preg.get_number_of_classes_taken_to_cover_index();
            } catch (IOException e) {
                e.printStackTrace();;
            }
            if(preg.log.error_code!=0) return "Error";

            return "Success";
        }


        @Override
        protected void onPostExecute(String out) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            preg.log.async_on=false;
            if (out.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Sub_Covered_Topics.this);

            } else if (out.equalsIgnoreCase("Success")) {
                // Rows are built on the UI thread after the background steps have filled the
                // glbObj lists.
                List<Data_Sub_Cover_Topics> data = fill_with_data();

                // set up the RecyclerView

                Recycler_View_Sub_Cover_Topics adapter = new Recycler_View_Sub_Cover_Topics(data, getApplication());
                recyclerView.setAdapter(adapter);
                // clases_taken_count comes from the third background step.
                completed_duration.setText("Total Classes Taken:"+preg.glbObj.clases_taken_count);
            }
        }


        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Sub_Covered_Topics.this, "ProgressDialog", "loading.. ");
        }

    }







}
