/*
 * Home screen for the selected institution. It shows the institution name and the load_str_princi
 * text, and a three-column grid of nine feature cards built by fill_with_data and shown through
 * Recycler_View_New. Seven buttons each start another hub through open. Each one sets
 * dont_disconnect first and clears the task. A missing session restarts the app, and every pause
 * calls disconnect_connection.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Home of the chosen institution: the nine cards of View_Holder_New, plus the hubs whose Back
 * returns here.
 */
public class New_WelCOme_Screen extends AppCompatActivity {
    /**
     * Static and shared by all instances; reassigned from Newlogin.preg inside the check in
     * onCreate.
     */
    public static RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The assignment happens inside the condition, so preg is refreshed before the null test.
        // restart1 exits the process when it is null.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__welcome__screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);
        ((TextView) findViewById(R.id.clsname)).setText(preg.glbObj.load_str_princi);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.welcome_grid);
        recyclerView.setAdapter(new Recycler_View_New(fill_with_data(), getApplication()));
        // Nine cards in three columns make three full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Each button gets its own listener that names its target class; the targets differ only
        // in the class passed.
        open((Button) findViewById(R.id.reports), New_Reports.class);
        open((Button) findViewById(R.id.manage_task), New_Manage_Task.class);
        open((Button) findViewById(R.id.admin_list), New_Admin_List.class);
        open((Button) findViewById(R.id.access_control), New_Access_Control_Feature_Lst.class);
        open((Button) findViewById(R.id.bird_view_31), New_Bird_View_31.class);
        open((Button) findViewById(R.id.statistical), Statistical_reports.class);
        open((Button) findViewById(R.id.subject_perf), New_Subject.class);
    }

    /** The card order is the position View_Holder_New switches on. */
    public List<DataNew> fill_with_data() {
        List<DataNew> data = new ArrayList<>();
        data.add(new DataNew("Academics", R.drawable.timtable));
        data.add(new DataNew("Control Panel", R.drawable.mark));
        data.add(new DataNew("Bird View", R.drawable.per));
        data.add(new DataNew("Scrutiny", R.drawable.exam));
        data.add(new DataNew("Notifications", R.drawable.doc));
        data.add(new DataNew("Transport", R.drawable.mon));
        data.add(new DataNew("Settings", R.drawable.mark));
        data.add(new DataNew("Resync", R.drawable.unknown));
        data.add(new DataNew("About", R.drawable.inst));
        return data;
    }

    /**
     * target is final so the anonymous listener can capture it. dont_disconnect is set before the
     * new task starts.
     */
    void open(Button b, final Class<?> target) {
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preg.log.dont_disconnect = true;
                Intent i = new Intent(New_WelCOme_Screen.this, target);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Schedules SplashScreen through an RTC alarm exTime ms from now, then ends the process with
     * status 2.
     */
    public void restart1(int exTime) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, also when a button has just started another activity.
        preg.log.disconnect_connection();
        super.onPause();
    }
}
