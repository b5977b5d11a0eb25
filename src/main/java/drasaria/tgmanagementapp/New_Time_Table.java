/*
 * Shows a fixed menu of three time-table choices (today, tomorrow and the full week) in a
 * RecyclerView, each with a "Total Classes:" caption and an icon. The screen depends on the shared
 * session object held in Newlogin.preg. If that object is missing, restart1 schedules SplashScreen
 * and ends the process. Back navigation clears the task and opens New_Main_Academics.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Time_Table extends AppCompatActivity {

    /**
     * Captured when the activity object is built and read again in onCreate, because the static in
     * Newlogin can change between the two.
     */
    RenleTo preg = Newlogin.preg;

    ImageView img;
    TextView tx,noti,txt1,txt2,txt3;
    View view;
    int backpress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if(preg==null || Newlogin.preg==null)
        {
            // restart1 ends the process with System.exit, which does not return normally, so
            // nothing below is meant to run once preg is missing.
            restart1(0);
        }
        // Cleared when the screen is entered; onBackPressed and restart1 set it back to true
        // before leaving.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__time__table);

        // The rows keep list order, so adapter position 0 is today, 1 is tomorrow and 2 is the
        // full week.
        List<Data_Time_Table> data = fill_with_data();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newtimetbl);
        Recycler_View_Time_Table_Adapter adapter = new Recycler_View_Time_Table_Adapter(data,getApplication());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Row insert and remove animations each last 1000 ms.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
}

    public List<Data_Time_Table> fill_with_data() {
        List<Data_Time_Table> data = new ArrayList<>();
        data.add(new Data_Time_Table("Today Time Table","Total Classes:",R.drawable.timtable));
        data.add(new Data_Time_Table("Tomorrow Time Table", "Total Classes:", R.drawable.exam));
        data.add(new Data_Time_Table("Full Week Time Table", "Total Classes:", R.drawable.per));
        return data;
    }



    //reopening the app after error
    public void restart1(int delay){
        // restart1 is called exactly when preg may be null, so the flag is only touched when the
        // object exists.
        if (preg != null) {
            preg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        // NEW_TASK together with CLEAR_TASK makes the relaunched SplashScreen the root of a fresh
        // task, with no old screens left behind it.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);;
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm uses wall-clock RTC time. With delay 0, as passed from onCreate, it is due at
        // once and fires after the process has exited with code 2.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }
    @Override
    public void onBackPressed() {
        // Set before leaving, as in restart1.
        preg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(New_Time_Table.this, New_Main_Academics.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }


}
