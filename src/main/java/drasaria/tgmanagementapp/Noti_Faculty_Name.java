/*
 * Lists the institution's teachers as possible notification recipients. A background task loads
 * the teachers of the current institution and their personal details. It then points
 * noti_usrid_lst and noti_user_name_lst at the resulting id and name lists. onPostExecute builds
 * one row per name, so a tapped row's index selects the same position in noti_usrid_lst. The
 * header shows noti_type, and Back returns to Notification_Main_Screen.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Teachers of the institution as notification recipients: fills noti_usrid_lst and
 * noti_user_name_lst, which Recycler_View_Faculty_Name reads on a tap.
 */
public class Noti_Faculty_Name extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti__faculty__name);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.noti_type);
        rv = (RecyclerView) findViewById(R.id.noti_faculty);
        rv.setLayoutManager(new LinearLayoutManager(this));
        new AsyncTaskteachers().execute();
    }

    class AsyncTaskteachers extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Noti_Faculty_Name.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // Code 2 from this call means the institution has no teachers; any other nonzero
                // code means a database failure.
                preg.get_all_teachers_for_current_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found in this institution...";
                return "Error";
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            try {
                // Fills user_name_lst, which is read below together with task_usrid_lst.
                preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            // These are reference assignments, so the noti lists are the same list objects as
            // task_usrid_lst and user_name_lst, not copies.
            preg.glbObj.noti_usrid_lst = preg.glbObj.task_usrid_lst;
            preg.glbObj.noti_user_name_lst = preg.glbObj.user_name_lst;
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(Noti_Faculty_Name.this);
                // Returns without setting an adapter, so the list stays empty after an error.
                return;
            }
            // Rows follow the order of noti_user_name_lst, so row i matches entry i of
            // noti_usrid_lst.
            List<Data_Faculty_Name> data = new ArrayList<>();
            for (int i = 0; i < preg.glbObj.noti_user_name_lst.size(); i++) {
                data.add(new Data_Faculty_Name(preg.glbObj.noti_user_name_lst.get(i).toString()));
            }
            rv.setAdapter(new Recycler_View_Faculty_Name(data, getApplication()));
        }
    }

    /**
     * Arms an RTC alarm mills ms from now that relaunches SplashScreen in a cleared task, then
     * exits with status 2; unlike the other screens it does not touch dont_disconnect.
     */
    public void restart1(int mills) {
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + mills, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // Set before the new task starts the next activity.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Noti_Faculty_Name.this, Notification_Main_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
