/*
 * Lists, exam by exam, every student whose percentage falls in the band named by selected_perc for
 * the chosen class, section and subject. AsyncTaskloaddata runs loaddata off the main thread.
 * loaddata fetches the exam ids, then fetches the students in the band for each exam, and collects
 * the entries in data; onPostExecute turns data into list rows. Error messages pass through
 * preg.log and are shown by handleError. Back returns to New_Performance_Range.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

/**
 * For each completed exam of the chosen class/section/subject, the students whose marks fall in
 * the band selected_perc; percentages are stored times 100.
 */
public class New_Exam_Perf_List extends AppCompatActivity {

    RenleTo preg = Newlogin.preg;
    ListView listView;
    List<Data_Exam_Perf_List> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perf_list);
        ((TextView) findViewById(R.id.band)).setText("Performance " + preg.glbObj.selected_perc);
        listView = (ListView) findViewById(R.id.perflist);
        // Cleared in onPostExecute once the load ends, whatever the result.
        preg.log.async_on = true;
        new AsyncTaskloaddata().execute();
    }

    public String loaddata() {
        // The exam-id query uses SubIds_cur, so the chosen subject is copied into it first.
        preg.glbObj.SubIds_cur = preg.glbObj.principal_subid_cur;
        try {
            preg.get_all_exam_ids_from_server_classwise_exam_perf();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Code 2 from the exam-id fetch means no exams, and the load ends with its own message.
        if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Exam Found";
            return "Error";
        }
        try {
            preg.get_all_examids_for_sub_princi_view_sect_perf();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any error from the second fetch ends the load, and no toast text is set here.
        if (preg.log.error_code != 0) {
            return "Error";
        }
        // data is cleared so that a reload does not add to the rows of an earlier run.
        data.clear();
        for (int i = 0; i < preg.glbObj.classsectwise_exmids.size(); i++) {
            // The exam is handed to the band query through selected_examid_view_stud, so it is set
            // before each call.
            preg.glbObj.selected_examid_view_stud = preg.glbObj.classsectwise_exmids.get(i).toString();
            try {
                // The bands are matched as exact strings; any value other than the first four uses
                // the above-90 query.
                if (preg.glbObj.selected_perc.equals("<40%")) {
                    preg.get_student_details_view_students_less_than_forty_princi();
                } else if (preg.glbObj.selected_perc.equals(">=40%<=60%")) {
                    preg.get_student_details_view_students_greater_than_forty_less_than_sixty_princi();
                } else if (preg.glbObj.selected_perc.equals(">60%<=80%")) {
                    preg.get_student_details_view_students_greater_than_sixty_less_than_eighty_princi();
                } else if (preg.glbObj.selected_perc.equals(">80%<=90%")) {
                    preg.get_student_details_view_students_greater_than_eighty_less_than_ninty_princi();
                } else {
                    preg.get_student_details_view_students_greater_than_ninty_princi();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 means no student of this exam is in the band, so the exam is skipped and the
            // loop goes on.
            if (preg.log.error_code == 2) {
                continue;
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }
            // Roll numbers and percentages are read at the same index; a stored value of 7550
            // shows as 75.5% and 4000 as 40.0%.
            for (int j = 0; j < preg.glbObj.rollno_view_stud_cep.size(); j++) {
                data.add(new Data_Exam_Perf_List(preg.glbObj.classsectwise_exmname.get(i).toString(),
                        "Roll No: " + preg.glbObj.rollno_view_stud_cep.get(j) + "  "
                                + Integer.parseInt(preg.glbObj.perc_view_stud_cep.get(j).toString()) / 100.0 + "%", R.drawable.per));
            }
        }
        // If no exam gave a row, the load ends as an error, so the user sees a message instead of
        // an empty list.
        if (data.isEmpty()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Students Found";
            return "Error";
        }
        return "Success";
    }

    class AsyncTaskloaddata extends AsyncTask<Boolean, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Exam_Perf_List.this, "ProgressDialog", "loading.. ");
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
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Exam_Perf_List.this);
                return;
            }
            // Each entry becomes a map whose keys txt1 and txt2 the SimpleAdapter binds to the two
            // text views of listitem3.
            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
            for (Data_Exam_Perf_List d : data) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("txt1", "Exam: " + d.exname);
                hm.put("txt2", d.score);
                aList.add(hm);
            }
            listView.setAdapter(new SimpleAdapter(getBaseContext(), aList, R.layout.listitem3,
                    new String[]{"txt1", "txt2"}, new int[]{R.id.txt1, R.id.txt2}));
        }
    }

    /**
     * Schedules the splash screen delay milliseconds from now and exits the process; preg may be
     * null here, hence the check.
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
        Intent intent = new Intent(this, New_Performance_Range.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
