/*
 * Lists notifications that have already been sent, loaded in the background once the screen is
 * created. onCreate sets up the RecyclerView and starts AsyncTaskviewnoti. That task shows a
 * progress dialog, calls get_sent_notification on a worker thread and turns the session error_code
 * into a result string. onPostExecute then either calls handleError with the prepared toast or
 * builds rows with fill_with_data from parallel lists on preg.glbObj. async_on marks the load as
 * in progress, and onPause calls the session's disconnect_connection.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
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

import renleto.RenleTo;

public class New_View_Send_Notification extends AppCompatActivity {
    TextView txt1,txt2,txt3,tx,noti;
    ImageView img;

    public   RenleTo  preg=Newlogin.preg;

    /**
     * Kept as a field because onPostExecute attaches the adapter after the background load ends.
     */
    RecyclerView recyclerView;

    View view;

    int backpress=0;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // Without a session, restart1 relaunches the app through SplashScreen and ends the
        // process.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__send__notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.newviewnoti);
        txt3=(TextView)findViewById(R.id.inst);
        txt3.setText(preg.glbObj.principal_instname_cur);


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Only the layout manager and animator are set here; the adapter is attached once the data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);




        // Set before the task starts and cleared in onPostExecute whatever the result.
        preg.log.async_on=true;
        new New_View_Send_Notification.AsyncTaskviewnoti().execute();

    }




















    /**
     * Makes one row per entry in ntypelst, taking the message and date at the same index from
     * ninfolst and ndatelst, so both must be at least as long as ntypelst. It runs on the UI
     * thread after a "Success" result. An empty ntypelst yields no rows.
     */
    public  List<Data_View_Send_Noti> fill_with_data() {
        List<Data_View_Send_Noti> data = new ArrayList<>();


        for(int i=0;i<preg.glbObj.ntypelst.size();i++) {

            data.add(new Data_View_Send_Noti("Subject:"+preg.glbObj.ntypelst.get(i).toString(),"Message:"+preg.glbObj.ninfolst.get(i).toString(),
                    "Date:"+preg.glbObj.ndatelst.get(i).toString())); 

        }
        return data;
    }
    /**
     * Marks dont_disconnect if a session exists and schedules SplashScreen with AlarmManager at
     * now plus delay ms, as the root of a new task. It then exits the process with status 2, so
     * the alarm relaunches the app.
     */
    public void restart1(int delay){
        if(preg!=null) {
            preg.log.dont_disconnect=true;
        }
        Intent intent = new Intent(this,SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                intent, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    /**
     * Returns to Send_Notification in a cleared task instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {

        preg.log.dont_disconnect=true;

        Intent in=new Intent(New_View_Send_Notification.this,Send_Notification.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);



    }








    /**
     * Produces one of three result strings: "Success", "ND" for nothing found, or "Error".
     * onPostExecute compares them ignoring case.
     */
    class AsyncTaskviewnoti  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        /**
         * Runs off the UI thread at priority 9, which is background 10 plus the more-favourable
         * step of -1, slightly ahead of plain background work. An IOException from the fetch is
         * only printed, so the outcome is judged by error_code alone.
         */
        @Override
        protected String doInBackground(String... strings) {
            // long running network work; this method cannot update the UI

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                preg.get_sent_notification();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 101 must be tested before the generic nonzero branch, because 101 is also
            // nonzero. Each failure fills the toast fields here, and onPostExecute then calls
            // handleError with them set.
            if(preg.log.error_code==101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server,Please Check Internet Connection!!";
                return "Error";
            }else if(preg.log.error_code==2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Notification Not Found!!";
                return "ND";
            }else if(preg.log.error_code!=0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong";
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPreExecute() {


            // Shown on the UI thread before doInBackground starts, and dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(New_View_Send_Notification.this, "Please wait we are Sending Notification ", "loading.. ");
        }


        @Override
        protected void onPostExecute(String message) {
            // finished work, when network task is over
            // from here you CAN change the UI


            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            preg.log.async_on=false;




            // "ND" and "Error" both go to handleError. Only "Success" builds the list, so a failed
            // load leaves the RecyclerView without an adapter.
            if(message.equalsIgnoreCase("ND")){

                preg.error.handleError(New_View_Send_Notification.this);

            }else if(message.equalsIgnoreCase("Error")){

                preg.error.handleError(New_View_Send_Notification.this);

            }else if(message.equalsIgnoreCase("Success")) {
                List<Data_View_Send_Noti> data = fill_with_data();
                Recycler_View_Send_Notification adapter = new Recycler_View_Send_Notification(data, getApplication());
                recyclerView.setAdapter(adapter);
            }



        }



    }


    /**
     * Runs on every pause, including when another activity covers this one. disconnect_connection
     * is called on the session before the superclass handles the pause.
     */
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        preg.log.disconnect_connection();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
