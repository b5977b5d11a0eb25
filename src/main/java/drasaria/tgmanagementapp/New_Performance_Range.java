/*
 * Shows a scrollable list of five performance bands below the current institution name and a class
 * string, both taken from shared preg.glbObj. If the shared preg object is gone, onCreate
 * schedules a relaunch of SplashScreen through restart1 and ends the process. Otherwise
 * fill_with_data supplies the rows to Recycler_View_Performance_Range. Pressing back starts
 * New_View_Performance in a cleared task.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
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

public class New_Performance_Range extends AppCompatActivity {
    public RenleTo preg = Newlogin.preg;
    TextView txt1, txt2, txt3, tx;
    ImageView img;
    View view;
    int backpress = 0;
    TextView noti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Re-reads the shared object on every create; if it is null, restart1 exits the process,
        // so the lines below run only with a non-null preg.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__performance__range);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This local tx shadows the field and is reused for both header views.
        TextView tx = (TextView) findViewById(R.id.inst);
        tx.setText(preg.glbObj.principal_instname_cur);
        tx =(TextView)findViewById(R.id.clsname) ;
        tx.setText(preg.glbObj.load_str_princi);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // List order is display order; the bands run from below 40% up to above 90%.
        List<Data_Perfromance_Range> data = fill_with_data();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newperfrng);
        recyclerView.setAdapter(new Recycler_View_Performance_Range(data, getApplication()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // New and removed rows animate over 1000 ms each.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
    }

    public List<Data_Perfromance_Range> fill_with_data() {

        List<Data_Perfromance_Range> data = new ArrayList<>();

        data.add(new Data_Perfromance_Range("Performance <40%", R.drawable.timtable));
        data.add(new Data_Perfromance_Range("Performance >=40%<=60%", R.drawable.exam));
        data.add(new Data_Perfromance_Range("Performance >60%<=80%", R.drawable.per));
        data.add(new Data_Perfromance_Range("Performance >80%<=90%", R.drawable.per));
        data.add(new Data_Perfromance_Range("Performance >90%", R.drawable.per));

        return data;

    }

    /**
     * Schedules SplashScreen to start exTime milliseconds from now, then ends the whole process
     * with status 2; with 0, as in onCreate, the relaunch is due at once.
     */
    public void restart1(int exTime) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        // NEW_TASK with CLEAR_TASK starts the splash screen in a fresh task with no old activities
        // behind it.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        // Request code 0 and flags 0; the alarm fires this PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId,
                mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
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
        // Starts New_View_Performance in a cleared task instead of calling super, so this screen
        // and everything under it are removed.
        preg.log.dont_disconnect = true;
        Intent i = new Intent(this, New_View_Performance.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }
}
