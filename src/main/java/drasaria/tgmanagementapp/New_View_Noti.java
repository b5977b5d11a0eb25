/*
 * Shows a notification screen for the current institution: two text views display the institution
 * name and a label from global state, and a RecyclerView lists the entries built by fill_with_data
 * through Recycler_View_view_Noti. onCreate first checks that the shared object from Newlogin
 * exists; if it does not, restart1 schedules SplashScreen and exits the process. Back navigation
 * replaces the task with New_Notification.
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

public class New_View_Noti extends AppCompatActivity {
    TextView txt1, txt2, txt3, noti, tx;
    View view;
    ImageView img;
    RenleTo preg = Newlogin.preg;


    int backpress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        preg = Newlogin.preg;
        // A missing shared object is not handled here; restart1 ends the process with System.exit,
        // so the dereference below is not reached.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__noti);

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

        TextView nuname = (TextView) findViewById(R.id.inst);
        TextView class_db = (TextView) findViewById(R.id.clsname);
        nuname.setText(preg.glbObj.principal_instname_cur);
        class_db.setText(preg.glbObj.load_str_princi);

        List<Data_View_Noti> data = fill_with_data();


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newnoti);

        // The adapter gets the list and the application context; items animate in and out over
        // 1000 ms each.
        recyclerView.setAdapter(new Recycler_View_view_Noti(data, getApplication()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);


    }

    /**
     * Builds a fixed list holding one entry, labelled "Total Classes:" with the mon drawable.
     */
    public List<Data_View_Noti> fill_with_data() {

        List<Data_View_Noti> data = new ArrayList<>();

        data.add(new Data_View_Noti("Total Classes:", R.drawable.mon));

        return data;
    }

    @Override
    public void onBackPressed() {
        // Sets dont_disconnect before leaving and opens New_Notification in a cleared task;
        // super.onBackPressed is not called, so clearing the task is what closes this screen.
        preg.log.dont_disconnect = true;
        Intent i = new Intent(New_View_Noti.this, New_Notification.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);


    }

    public void restart1(int min) {
        // Guarded because onCreate calls this exactly when preg is null; it then schedules
        // SplashScreen at now plus min milliseconds and exits with status 2.
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + min, mPendingIntent);
        System.exit(2);

    }

}
