/*
 * Lets the user pick how and what to notify. Each of seven buttons writes a channel into
 * glbObj.feature and a notice kind into glbObj.Intent_feature, points selected_batchid at the
 * active batch, and opens Notification_Main_Screen. The arrays buttons, features and
 * intent_features are read at the same index, so they must keep equal length and matching order.
 * Screen changes go through open, which raises dont_disconnect; onCreate lowers it, and back
 * returns to Notification_Welcome.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import renleto.RenleTo;

/**
 * Chooses the channel (feature "app" / "sms") and the kind of notice (Intent_feature) that
 * Notification_Main_Screen, the recipient pickers and Send_Notification read.
 */
public class Notifiction_Type extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    /**
     * Entry i of this array pairs with entry i of features and intent_features; a new button needs
     * entries at the same place in both.
     */
    static final int[] buttons = {R.id.noti_app, R.id.noti_sms, R.id.fees_paid, R.id.fees_pending, R.id.exam_noti, R.id.salary_noti, R.id.attend_noti};
    /**
     * Only the second button, noti_sms, uses the "sms" channel; every other button sends through
     * "app".
     */
    static final String[] features = {"app", "sms", "app", "app", "app", "app", "app"};
    /**
     * The first two buttons share "noti" and differ only by channel: noti_app gives feature "app"
     * with Intent_feature "noti", noti_sms gives "sms" with "noti".
     */
    static final String[] intent_features = {"noti", "noti", "fees_paid", "fees_pending", "exam_noti", "salary_noti", "attend_noti"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifiction__type);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);
        for (int i = 0; i < buttons.length; i++) {
            // A final copy of the loop index, because the anonymous listener can capture only
            // effectively final locals; each listener keeps its own k.
            final int k = i;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    preg.glbObj.feature = features[k];
                    preg.glbObj.Intent_feature = intent_features[k];
                    // The class pickers of the recipients list the classes of the current year.
                    preg.glbObj.selected_batchid = preg.glbObj.active_batchid;
                    open(Notification_Main_Screen.class);
                }
            });
        }
    }

    /**
     * Raises dont_disconnect, then starts the target as the only screen of a fresh task.
     */
    void open(Class screen) {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Notifiction_Type.this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Schedules SplashScreen mills milliseconds ahead and exits the process, so the app restarts
     * from its splash screen.
     */
    public void restart1(int mills) {
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mills, mPendingIntent);
        System.exit(2);
    }

    /**
     * Back returns to the notification hub.
     */
    @Override
    public void onBackPressed() {
        open(Notification_Welcome.class);
    }
}
