/*
 * Shows the subjects of the class currently selected in the shared RenleTo object from Newlogin as
 * a list, each row with the exam icon. onCreate checks that object, fills the header from glbObj
 * and starts a background load. loaddata fetches the class subjects and then their names, with
 * failure signalled through log.error_code. onPostExecute either passes the failure to preg.error
 * or builds the adapter from principal_subname. If the shared object is null, restart1 restarts
 * the app instead.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Subjects of the chosen class; a row opens New_Exam_TT (Recycler_View_Exam_Sub).
 */
public class New_Exam_Sub extends AppCompatActivity {

    RenleTo preg = Newlogin.preg;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Re-read here so the activity uses the object current at creation time rather than the
        // one present when the instance was constructed.
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null) {
            // restart1 ends in System.exit, so the dereferences below are never reached with a
            // null object.
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__exam__sub);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);
        ((TextView) findViewById(R.id.clsname)).setText(preg.glbObj.load_str_princi);

        recyclerView = (RecyclerView) findViewById(R.id.newexamsub);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // async_on stays true until onPostExecute clears it after the load.
        preg.log.async_on = true;
        new AsyncTaskLoadData().execute();
    }

    /**
     * Relaunches the app from SplashScreen. An RTC alarm is set for now plus delay milliseconds,
     * then the process exits with status 2, so the alarm's PendingIntent starts a fresh process
     * with a cleared task. With delay 0 the alarm is due at once.
     */
    public void restart1(int delay) {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
        System.exit(2);
    }

    public List<Data_Exam_Sub> fill_with_data() {
        List<Data_Exam_Sub> data = new ArrayList<>();
        for (int i = 0; i < preg.glbObj.principal_subname.size(); i++) {
            // One row per entry of principal_subname, in list order; an empty list gives an empty
            // RecyclerView.
            data.add(new Data_Exam_Sub(preg.glbObj.principal_subname.get(i).toString(), R.drawable.exam));
        }
        return data;
    }

    public boolean loaddata() {
        // An IOException is only printed; the outcome rests on whatever error_code the request
        // left.
        try {
            preg.get_class_subjects_view_today_time_table_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Code 2 means no subjects and sets its own toast text; any other non-zero code fails
        // without one. The name lookup runs only after a clean first step.
        if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Subjects Found";
            return false;
        }
        if (preg.log.error_code != 0) {
            return false;
        }
        try {
            preg.get_subname_from_subid_principal_view_staff_info();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return preg.log.error_code == 0;
    }

    class AsyncTaskLoadData extends AsyncTask<String, String, Boolean> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Exam_Sub.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // one step more favourable than plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND
                    + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            return loaddata();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (!result) {
                preg.error.handleError(New_Exam_Sub.this);
            } else {
                // The rows are built on the UI thread, after the background step has filled
                // principal_subname.
                recyclerView.setAdapter(new Recycler_View_Exam_Sub(fill_with_data(), getApplication()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // NEW_TASK with CLEAR_TASK discards the task's current activities, so Back from the
        // academics screen does not return here.
        Intent intent = new Intent(New_Exam_Sub.this, New_Main_Academics.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
