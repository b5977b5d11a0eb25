/*
 * Presents a fixed menu of four performance reports, each with an icon, under the current
 * institution name and the load_str_princi text. onCreate checks for the shared RenleTo session
 * and fills the RecyclerView from fill_with_data, which reads no session data. Back navigation
 * opens New_Subject in a cleared task.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_View_Performance extends AppCompatActivity {
    TextView txt1,txt2,txt3,tx,noti;
    ImageView img;

    /**
     * Reassigned in onCreate from Newlogin.preg, so the session current at creation is the one
     * used.
     */
    RenleTo preg=Newlogin.preg;

    View view;

    int backpress=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg=Newlogin.preg;
        // With no session, restart1 restarts the app before any view is set up.
        if(preg==null || Newlogin.preg==null){
            restart1(0);
        }
        // Cleared while this screen is active; restart1 and onBackPressed set it back to true
        // before leaving.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__performance);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        ((TextView)findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);
        ((TextView)findViewById(R.id.cls)).setText(preg.glbObj.load_str_princi);


        // The list is static, so no network call or error handling comes before the adapter.
        List<Data_View_Performance> data=fill_with_data();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newperf);
        Recycler_View_Performance_Adapter adapter = new Recycler_View_Performance_Adapter(data,getApplication());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Rows animate in and out over 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);

    }


    /**
     * Returns four rows in display order. The first uses the timtable drawable and the other three
     * share the exam drawable.
     */
    public  List<Data_View_Performance> fill_with_data() {
        List<Data_View_Performance> data = new ArrayList<>();

        data.add(new Data_View_Performance("Class Wise Exam Performance",R.drawable.timtable));
        data.add(new Data_View_Performance("Class Wise Attendance Performance",R.drawable.exam));
        data.add(new Data_View_Performance("Performance Growth Over All Classes",R.drawable.exam));
        data.add(new Data_View_Performance("Attendance Performance Growth Over All Classes",R.drawable.exam));

        return data;
    }
    /**
     * Marks dont_disconnect when a session exists and schedules SplashScreen through AlarmManager
     * at now plus delay milliseconds. It then exits the process with status 2, so the scheduled
     * intent starts the app from scratch. With delay 0 the trigger time equals the current time.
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
     * Overrides the default back behaviour without calling super. NEW_TASK with CLEAR_TASK makes
     * New_Subject the only activity in the new task.
     */
    @Override
    public void onBackPressed() {

        preg.log.dont_disconnect=true;

        Intent in = new Intent(New_View_Performance.this, New_Subject.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);



    }
}
