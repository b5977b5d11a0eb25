/*
 * Builds the list rows from View_todayTT_Username and titles the screen with sub_name_cur and
 * Examdate. show_images copies the chosen teacher and the exam date into TeacherID_Cur and
 * upcmng_perf_ExmDate_cur. It then creates the local folder, keeps it in localimagePath and starts
 * AsyncTaskExamImages. The task's result has three outcomes: null after an IOException, false when
 * nothing was found, true when Images should open on that folder. Back returns to New_Exam_TT as a
 * fresh task.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Faculty of the subject (loaded by New_Exam_TT); picking one downloads that teacher's exam
 * syllabus ("examsyl") or exam notes ("examnotes") for the exam in ExamId_for_img and shows them
 * in Images.
 */
public class FacultyNameList extends AppCompatActivity {

    /**
     * Instance copy of the session, refreshed at the start of onCreate.
     */
    RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 exits the process, so the dereference after this check runs only with a
        // session.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_name_list);
        ((TextView) findViewById(R.id.clsname)).setText(preg.glbObj.sub_name_cur + " " + preg.glbObj.Examdate);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.facultylist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the Application rather than this activity as its context.
        recyclerView.setAdapter(new Recycler_View_Faculty_Name_Adapter(fill_with_data(), getApplication()));
    }

    /**
     * One Data_Faculty_Name per entry of View_todayTT_Username, in list order; an empty list gives
     * an empty screen.
     */
    public List<Data_Faculty_Name> fill_with_data() {
        List<Data_Faculty_Name> data = new ArrayList<>();
        for (int i = 0; i < preg.glbObj.View_todayTT_Username.size(); i++) {
            data.add(new Data_Faculty_Name(preg.glbObj.View_todayTT_Username.get(i).toString()));
        }
        return data;
    }

    /**
     * Called by Recycler_View_Faculty_Name_Adapter once the teacher is set in
     * View_exm_TT_TeacherID_cur.
     */
    public void show_images() {
        preg.glbObj.TeacherID_Cur = preg.glbObj.View_exm_TT_TeacherID_cur;
        preg.glbObj.upcmng_perf_ExmDate_cur = preg.glbObj.Examdate;
        // For feature "examsyl", exam id 7 and teacher 12 the folder is
        // Pictures/TRUGUIDE/examsyl/7/12; mkdirs creates missing parents and changes nothing when
        // the folder exists.
        File imagelocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "TRUGUIDE/" + preg.glbObj.feature + "/" + preg.glbObj.ExamId_for_img + "/" + preg.glbObj.TeacherID_Cur);
        imagelocation.mkdirs();
        preg.glbObj.localimagePath = imagelocation;
        // async_on stays true until onPostExecute clears it, whatever the result.
        preg.log.async_on = true;
        new AsyncTaskExamImages().execute();
    }

    class AsyncTaskExamImages extends AsyncTask<String, String, Boolean> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(FacultyNameList.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean found = false;
            try {
                // Any feature other than "examsyl" takes the notes call, so the value only chooses
                // between these two calls.
                if (preg.glbObj.feature.equals("examsyl")) {
                    found = preg.get_examsyl();
                } else {
                    found = preg.get_examnotes();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // null rather than false marks a failed fetch, so onPostExecute can tell a load
                // error from an empty result.
                return null;
            }
            return found;
        }

        @Override
        protected void onPostExecute(Boolean found) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // The Boolean is unboxed below only after this null check.
            if (found == null) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Failed to load files, please try again";
                preg.error.handleError(FacultyNameList.this);
                return;
            }
            if (!found) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Files Found";
                preg.error.handleError(FacultyNameList.this);
                return;
            }
            preg.log.dont_disconnect = true;
            Intent intent = new Intent(FacultyNameList.this, Images.class);
            // Images receives the absolute path of the folder made in show_images, in the
            // "selectedfolder" extra.
            intent.putExtra("selectedfolder", preg.glbObj.localimagePath.getAbsolutePath());
            // Started without task flags, so this list stays below Images.
            startActivity(intent);
        }
    }

    /**
     * Same restart as the other screens: sets the flag, schedules SplashScreen at now + delay ms
     * with AlarmManager.RTC, and ends the process with status 2.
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

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(FacultyNameList.this, New_Exam_TT.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
