/*
 * Lists the user entries of a freshly built RenleTo session, one row with a mobile icon per entry
 * in loginobj.users. onCreate takes the session from Newlogin.preg, calling restart1 if it is
 * absent, and lets the main thread do disk and network work through StrictMode. It then sets up an
 * empty RecyclerView and starts AsyncTaskModuleId. That task replaces preg with a new RenleTo off
 * the main thread. onPostExecute either fills the list through fill_with_data or, when there are
 * no users, opens Newlogin in a fresh task.
 */
package drasaria.tgmanagementapp;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

import trueguidelogin.TrueGuideLogin;

public class New_Mobile_List extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Static, so the RenleTo built by AsyncTaskModuleId replaces the session for every user of
     * this field, not just this instance.
     */
    public static RenleTo preg ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg =Newlogin.preg;
        // restart1 ends in System.exit, so code below runs only when a session was found.
        if( preg == null || (Newlogin.preg) == null ){
            restart1(0);
        }
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__mobile__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll drops every main-thread check for this thread, so blocking work on it is
            // no longer flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // No adapter is attached here; the list stays empty until onPostExecute supplies one.
        recyclerView = (RecyclerView) findViewById(R.id.newmbl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        // Raised before the task starts; onPostExecute lowers it once loading finishes.
        preg.log.async_on=true;
        new New_Mobile_List.AsyncTaskModuleId().execute();

    }

    // Schedules the splash screen after i1 milliseconds and ends the process
    public void restart1(int i1){
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + i1, mPendingIntent);
        System.exit(2);

    }

    /**
     * One row per users entry, labelled with that entry's toString(), in list order. An empty
     * users list gives an empty result, though onPostExecute only calls this when the size is
     * non-zero.
     */
    public List<Data_Mobile_List> fill_with_data(){
        int user = preg.loginobj.users.size();
        List<Data_Mobile_List>data=new ArrayList<>();
        for(int i =0 ; i < user ; i++){
            String us = preg.loginobj.users.get(i).toString();
            data.add(new Data_Mobile_List(us,R.drawable.mobile));
        }
        return data;
    }
    @SuppressLint("StaticFieldLeak")
    class AsyncTaskModuleId extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog ;
        @Override
        protected String doInBackground(String... params) {
            // Background priority moved one step toward more favourable:
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Runs off the main thread and overwrites the static preg; onPostExecute then reads
            // users and isAutoLogin from this new object.
            preg = new RenleTo(New_Mobile_List.this);
            return "";
        }
        @Override
        protected void onPostExecute(String result) {
            // The dialog exists only if onPreExecute ran, hence the null check before dismissing
            // it.
            if (progressDialog!= null){
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
            preg.log.async_on=false;
            // The login flag is refreshed from the newly built session's auto-login state.
            TrueGuideLogin.isLogin=preg.isAutoLogin();
            int user = preg.loginobj.users.size();
            System.out.println("user "+user);
            // Zero users means there is nothing to list, so the user is sent to Newlogin instead.
            if(user !=0){
                List<Data_Mobile_List> data=fill_with_data();
                Recycler_View_Mobile_List adapter = new Recycler_View_Mobile_List(data,getApplication());
                recyclerView.setAdapter(adapter);

            }else {
                // Set before navigating; CLEAR_TASK removes this list from the back stack.
                preg.log.dont_disconnect=true;
                Intent mStartActivity = new Intent(New_Mobile_List.this, Newlogin.class);
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
            }
        }
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up for the whole
            // load.
            progressDialog=ProgressDialog.show(New_Mobile_List.this,"ProgressDialog","loading.. ");
        }

    }



}
