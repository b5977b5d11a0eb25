/*
 * Shows the syllabus indexes marked as covered, each row giving an index text and its hours.
 * onCreate checks the shared RenleTo session, warns through WifiCheck when no network is up, fills
 * the header texts and starts GetCoveredIndexes. That task's doInBackground runs two session
 * queries in order and returns "Success" or "Error", leaving a message in preg.log.toastMsg on
 * every error path. onPostExecute either calls preg.error.handleError or builds rows with
 * fill_with_data. Back goes to New_Faculty_Join_Sub, and every pause calls
 * preg.log.disconnect_connection.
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
import android.view.View;
import android.widget.ImageView;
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

public class New_Subject_Index extends AppCompatActivity
{
    TextView tx;
    RecyclerView recyclerView;
    RenleTo preg = Newlogin.preg;
    ImageView img;
    TextView txt1,noti,txt2,txt3;
    int backpress=0;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Intialize class object here
        preg = Newlogin.preg;
        // restart1 ends in System.exit, which never returns normally, so a null session never
        // reaches the dereference below.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        //Enable disconnection
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__subject__index);
        // Only warns: the dialog's OK button does nothing, and onCreate goes on to start the query
        // whether or not a network is up.
        WifiCheck();
        recyclerView = (RecyclerView) findViewById(R.id.newfaculty4);
        TextView tv = findViewById(R.id.inst);
        tv.setText(preg.glbObj.principal_instname_cur);
        TextView tv1 = findViewById(R.id.clsname);
        tv1.setText(preg.glbObj.load_str_princi);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(New_Subject_Index.this);
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        preg.log.async_on = true;
        new GetCoveredIndexes().execute();

    }
    /**
     * Schedules SplashScreen time milliseconds ahead with an RTC alarm, then exits the process
     * with status 2, so the app restarts as a fresh task; 0 means immediately.
     */
    public void restart1(int time)
    {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, pendingIntent);
        System.exit(2);
    }
    /**
     * Walks positions 0 to size-1 of covered_syllabus_indx_lst and, for each i, reads the text and
     * duration lists at the same i, so the three lists are treated as parallel. A duration of 3 at
     * some position gives that row the second line "Hours: 3".
     */
    public List<Data_Subject_Index> fill_with_data()
   {
        List<Data_Subject_Index> data = new ArrayList<>();
        for (int i = 0; i <preg.glbObj.covered_syllabus_indx_lst.size(); i++)
        {
            data.add(new Data_Subject_Index(preg.glbObj.covered_syllabus_index_text_lst.get(i).toString(),
                    "Hours: "+preg.glbObj.covered_syllanus_index_duration.get(i).toString()));
        }
        return data;
    }
    class GetCoveredIndexes extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, just above plain
            // background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND
                    + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try
            {
                preg.get_covered_indexes_by_teacherid_and_subid();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            // Code 2 is treated as an empty result rather than a fault and gets its own message;
            // any other non-zero code is reported as a db problem. An IOException from this call
            // is only printed, so the outcome rests on error_code alone.
            if(preg.log.error_code==2)
            {
                preg.log.toastBox =true;
                preg.log.toastMsg="None of the indexes are covered!!";
                return "Error";
            }else if(preg.log.error_code!=0)
            {
                preg.log.toastBox =true;
                preg.log.toastMsg="Something wrong with db";
                return "Error";

            }
            // "Success" follows only when this call passes as well.
            try
            {
                preg.get_index_text_by_index_id();
            } catch (IOException e)
            {
                e.printStackTrace();
                preg.log.toastBox =true;
                preg.log.toastMsg="Something wrong with db";
                return "Error";
            }
            // Checking the text list's size against the index list's keeps fill_with_data's get(i)
            // on the text list in range: 3 covered indexes with only 2 texts returns "Error"
            // instead of building rows.
            if(preg.log.error_code!=0 || preg.glbObj.covered_syllabus_index_text_lst.size()<preg.glbObj.covered_syllabus_indx_lst.size())
            {
                preg.log.toastBox =true;
                preg.log.toastMsg="Something wrong with db";
                return "Error";
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            // dismiss the dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // doInBackground only ever returns "Error" or "Success"; this runs on the main thread,
            // so the adapter can be attached here.
            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Subject_Index.this);
            }
            else if(result.equalsIgnoreCase("Success"))
            {
                List<Data_Subject_Index> data = fill_with_data();
                Recycler_View_Subject_Index adapter = new Recycler_View_Subject_Index(data, getApplication());
                recyclerView.setAdapter(adapter);
            }
        }
        protected void onPreExecute()
        {
            progressDialog = ProgressDialog.show(New_Subject_Index.this, "ProgressDialog", "loading.. ");
        }
    }
    public void WifiCheck()
    {
        boolean online = isOnline();
        System.out.println("is online--->" + online);
        if (!online)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Information");
            builder.setMessage("Internet Not Availaible,Please turn on your Data ");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id)
                {
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();

        }
    }
    /**
     * True only when an active network exists and reports itself both connected and available; no
     * active network (a null NetworkInfo) counts as offline. The false branch also shows a long
     * toast, so starting offline shows both this toast and WifiCheck's dialog.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        else{
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
    }
    @Override
    public void onBackPressed()
    {
        //Disabling Disconnection
        preg.log.dont_disconnect = true;
        // dont_disconnect is set first; NEW_TASK with CLEAR_TASK then replaces the whole task, so
        // this screen is not returned to.
        Intent intent = new Intent(New_Subject_Index.this, New_Faculty_Join_Sub.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one that follows onBackPressed after dont_disconnect
        // was set to true.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
