/*
 * Lists the upcoming exams of the current subject, each row giving exam name and date, start and
 * end time, and the subject's faculty. loaddata runs on a background thread as a chain of requests
 * on the shared object: exam ids for today's date, then exam details, then teacher ids, user ids
 * and teacher names. Each step is checked through log.error_code, and the whole chain reports
 * "Error" or "Success". onPostExecute either passes an error to preg.error or builds rows with
 * fill_with_data from the parallel upcmng_perf lists.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renleto.RenleTo;

/**
 * Upcoming exams of the subject in principal_subid_cur, loaded as ViewUpcomingExam loads them,
 * with the subject's faculty; shown through Recycler_View_Exam_TT_Adapter.
 */
public class New_Exam_TT extends AppCompatActivity {

    RenleTo preg = Newlogin.preg;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null) {
            // System.exit never returns, so execution does not continue here with a null object.
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__exam__tt);
        ((TextView) findViewById(R.id.inst)).setText(preg.glbObj.principal_instname_cur);
        ((TextView) findViewById(R.id.clsname)).setText(preg.glbObj.load_str_princi + " " + preg.glbObj.sub_name_cur);

        recyclerView = (RecyclerView) findViewById(R.id.newexamtt);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        preg.log.async_on = true;
        new AsyncTaskloaddata().execute();
    }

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

    public String loaddata() {
        // Today's date is written as yyyy-MM-dd with the English locale, so the text does not vary
        // with the device locale; the exam-id request follows.
        preg.glbObj.todays_date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        try {
            preg.get_all_upcoming_examids_from_server();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Code 2 means no upcoming exams; the toast fields are set before "Error" is returned.
        if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Exam Found";
            return "Error";
        }
        try {
            preg.view_my_upcoming_exams_student_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any failure of the detail request ends the chain here without a toast message.
        if (preg.log.error_code != 0) {
            return "Error";
        }
        // Faculty of the subject: teacher ids, then their user ids, then their names.
        try {
            preg.get_all_teacherids_from_server();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // No teachers (code 2) is not an error. The id list is cleared and an empty name list is
        // set, so every row shows "Faculty:" with nothing after it.
        if (preg.log.error_code == 2) {
            preg.glbObj.View_exm_TT_TeacherID.clear();
            preg.glbObj.View_todayTT_Username = new ArrayList();
            return "Success";
        }
        // All four calls share one try, so an IOException in one skips the rest. The assignment
        // makes View_todayTT_teacherID refer to the same list object as View_exm_TT_TeacherID, not
        // a copy, before the user-id lookup.
        try {
            preg.get_all_teachers_for_concerned_subject_student();
            preg.glbObj.View_todayTT_teacherID = preg.glbObj.View_exm_TT_TeacherID;
            preg.get_userid_info_from_teacherid_student();
            preg.get_teacher_info_from_usrid_student();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        return "Success";
    }

    public List<Data_Exam_TT> fill_with_data() {
        // The output pattern takes its AM/PM marker from the default locale; "14:30:00" parsed
        // below prints as "02:30 PM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        Date startTime = null, endTime = null;
        String faculty = "";
        // Joins the names with ", ", so names A and B give "A, B"; the same string goes into every
        // row.
        for (int i = 0; i < preg.glbObj.View_todayTT_Username.size(); i++) {
            faculty += (i > 0 ? ", " : "") + preg.glbObj.View_todayTT_Username.get(i).toString();
        }
        List<Data_Exam_TT> data = new ArrayList<>();
        // Indexes the name, date, start and end lists with the same x, so each must hold at least
        // as many entries as upcmng_perf_ExmId.
        for (int x = 0; x < preg.glbObj.upcmng_perf_ExmId.size(); x++) {
            try {
                startTime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.upcmng_perf_startime.get(x).toString());
                endTime = new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.upcmng_perf_endtime.get(x).toString());
            } catch (ParseException e) {
                e.printStackTrace();
                startTime = null;
                endTime = null;
            }
            data.add(new Data_Exam_TT(preg.glbObj.upcmng_perf_Exmname.get(x) + " Exam Date:" + preg.glbObj.upcmng_perf_ExmDate.get(x),
                    "Start Timing: " + (startTime != null ? simpleDateFormat.format(startTime) : preg.glbObj.upcmng_perf_startime.get(x).toString()), "End Timing:" + (endTime != null ? simpleDateFormat.format(endTime) : preg.glbObj.upcmng_perf_endtime.get(x).toString()), "Faculty:" + faculty));
        }
        return data;
    }

    class AsyncTaskloaddata extends AsyncTask<Boolean, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Exam_TT.this, "ProgressDialog", "loading.. ");
        }

        protected String doInBackground(Boolean... arg0) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            return loaddata();
        }

        protected void onPostExecute(final String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // loaddata returns only "Error" or "Success", so any other result builds the list.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Exam_TT.this);
            } else {
                recyclerView.setAdapter(new Recycler_View_Exam_TT_Adapter(fill_with_data(), getApplication()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // Back clears the task and reopens the subject list, which reloads its data in its own
        // onCreate.
        Intent intent = new Intent(New_Exam_TT.this, New_Exam_Sub.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
