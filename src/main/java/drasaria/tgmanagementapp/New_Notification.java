/*
 * Builds its one row locally rather than fetching it. The session comes from Newlogin.preg and is
 * checked at the top of onCreate; if it is absent, restart1 relaunches the splash screen and ends
 * the process. onCreate clears dont_disconnect on entry, and both restart1 and onBackPressed set
 * it to true before leaving.
 */
package drasaria.tgmanagementapp;

import android.annotation.SuppressLint;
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

/**
 * Shows the institution name and preg.glbObj.load_str_princi above a one-row list. Back returns to
 * New_WelCOme_Screen.
 */
public class New_Notification extends AppCompatActivity {
    TextView txt1,txt2,txt3,noti,tx;
    ImageView img;
    View view;
    /**
     * An instance field here, filled when the activity is constructed and read again from
     * Newlogin.preg in onCreate.
     */
    RenleTo preg =Newlogin.preg;
    int backpress =0;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no session, restart1 ends in System.exit and never returns, so the lookups below
        // always have a session.
        if( (preg = Newlogin.preg) == null || (Newlogin.preg) == null ){
            restart1(0);
        }
        // Cleared on entry; each exit path in this class sets it back to true.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txt1=((TextView)findViewById(R.id.inst));
        txt1.setText(preg.glbObj.principal_instname_cur);
        TextView tx1=((TextView)findViewById(R.id.clsname));
        // The clsname label shows whatever load_str_princi holds on the session; this screen does
        // not compute it.
        tx1.setText(preg.glbObj.load_str_princi);
        List<Data_Notification> list = fill_with_data();
        RecyclerView rv = (RecyclerView) findViewById(R.id.newviewnoti);
        rv.setAdapter(new Recycler_View_Notification(list,getApplication()));
        rv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Added and removed rows animate over 1000 ms each.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rv.setItemAnimator(itemAnimator);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

    }

    // Schedules the splash screen after i1 milliseconds and ends the process
    public void restart1(int i1){
        // restart1 is reached precisely when preg may be null, so the flag is only touched on an
        // existing session.
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The alarm is set before System.exit so it fires after the process is gone; onCreate
        // passes 0, so the splash screen is due immediately.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + i1, mPendingIntent);
        System.exit(2);
    }

    /**
     * Always returns exactly one row, labelled "Total Classes:" with the mon icon, whatever the
     * session holds.
     */
    public List<Data_Notification> fill_with_data(){
        List<Data_Notification>data=new ArrayList<>();
        data.add(new Data_Notification("Total Classes:",R.drawable.mon));
        return data;
    }
    @Override
    public void onBackPressed() {
        // Set before navigating away, as restart1 also does.
        preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(this, New_WelCOme_Screen.class);
        // NEW_TASK with CLEAR_TASK clears the back stack, so this screen cannot be returned to
        // with Back.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }
}
