/*
 * Shows a fixed list of the seven weekdays as the way into the timetable. The list does not come
 * from the server: fill_with_data builds it from a constant array. If the shared RenleTo session
 * is missing, the activity schedules SplashScreen through restart1 and ends the process. Back goes
 * to New_Time_Table in a fresh task.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * The seven weekdays, Monday first; a day's button opens New_View_Full_TT for that day.
 */
public class New_FullWeek_TT extends AppCompatActivity {

    /**
     * Copied from Newlogin.preg when the object is built and read again in onCreate, so a session
     * set up after construction is still picked up.
     */
    RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 ends the process with System.exit, so a null preg never reaches the dereference
        // below.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__full_week__tt);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.newfullweektt);
        recyclerView.setAdapter(new Recycler_View_FullWeek_TT_Adapter(fill_with_data(), getApplication()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives seven entries in Monday-first order, all with the same icon, so position 0 is Monday
     * and position 6 is Sunday.
     */
    public List<Data_FullWeek_TT> fill_with_data() {
        List<Data_FullWeek_TT> data = new ArrayList<>();
        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < days.length; i++) {
            data.add(new Data_FullWeek_TT(days[i], R.drawable.timtable));
        }
        return data;
    }

    /**
     * Arms a one-shot RTC alarm at now + delay ms that relaunches SplashScreen in a cleared task,
     * then ends the process with status 2. With delay 0 the alarm fires at once.
     */
    public void restart1(int delay) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    /**
     * Does not call super; Back always rebuilds New_Time_Table as the only activity in a new task.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(New_FullWeek_TT.this, New_Time_Table.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }
}
