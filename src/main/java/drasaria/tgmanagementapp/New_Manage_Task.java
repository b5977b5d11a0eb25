/*
 * Presents a three-row task menu under the current institution name, using the session held in
 * Newlogin.preg. onCreate checks that a session exists first, and calls restart1 if it does not.
 * It then clears dont_disconnect, runs a connectivity check that can show a toast and a dialog,
 * builds the rows with fill_with_data and hands them to Recycler_View_Manage_Task. Every exit this
 * screen starts itself sets dont_disconnect back to true first.
 */
package drasaria.tgmanagementapp;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class New_Manage_Task extends AppCompatActivity {

    TextView txt1,txt2,txt3,noti,tx;
    View view;
    ImageView img;
    /**
     * Captured from Newlogin.preg when the class loads, then reassigned at the top of every
     * onCreate, so a session created after class loading is still picked up.
     */
    public static RenleTo preg =Newlogin.preg;
    int backpress =0;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preg is assigned and tested in one condition; when it is null, restart1 ends in
        // System.exit, which does not return, so the rest of onCreate only runs with a session.
        if( (preg = Newlogin.preg) == null || (Newlogin.preg) == null ){
            restart1(0);
        }
        // Cleared on entry; onBackPressed and restart1 set it to true before leaving this screen.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__manage__task);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The check only informs: the list below is built whether or not the device is online.
        WifiCheck();
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating button only shows this fixed Snackbar; it triggers no other action.
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        TextView txt1=((TextView)findViewById(R.id.inst));
        // The heading is the current institution name stored on the shared session's glbObj.
        txt1.setText(preg.glbObj.principal_instname_cur);
        List<Data_Manage_Task> list = fill_with_data();
        RecyclerView rv = (RecyclerView) findViewById(R.id.newmanage);
        rv.setAdapter(new Recycler_View_Manage_Task(list,getApplication()));
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Rows fade in and out over 1000 ms each when the adapter adds or removes items.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rv.setItemAnimator(itemAnimator);
    }


    // Schedules the splash screen after i1 milliseconds and ends the process
    public void restart1(int i1){
        // restart1 is also reached when preg is null, so the flag can only be set on an existing
        // session.
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The alarm is registered before System.exit so that it outlives the process; with i1 = 0,
        // as onCreate passes, it is due at once.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + i1, mPendingIntent);
        System.exit(2);

    }

    /**
     * Builds the fixed menu without touching the session; the rows are always these three, in this
     * order, at positions 0 to 2.
     */
    public List<Data_Manage_Task> fill_with_data(){
        List<Data_Manage_Task>data=new ArrayList<>();
        data.add(new Data_Manage_Task("Create A Task"));
        data.add(new Data_Manage_Task("View All Tasks"));
        data.add(new Data_Manage_Task("View Assigned Tasks"));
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
        // Set before navigating, like every other exit from this screen.
        preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(this, New_WelCOme_Screen.class);
        // NEW_TASK with CLEAR_TASK discards the current back stack, so Back on the welcome screen
        // does not return here.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }
    /**
     * isOnline already toasts when offline; this adds a dialog whose OK button only dismisses it,
     * and nothing retries afterwards.
     */
    public void WifiCheck() {
        boolean online = isOnline();
        System.out.println("is online--->" + online);

        if (!(online)) {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setTitle("Information");
            build.setMessage("Internet Not Availaible,Please turn on your Data ");
            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            build.create().show();
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isOnline;

        // Online needs an active network that is both connected and available; a null NetworkInfo,
        // meaning no active network, counts as offline.
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            isOnline = true;
        } else {
            isOnline = false;
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        }
        return isOnline;
    }
}
