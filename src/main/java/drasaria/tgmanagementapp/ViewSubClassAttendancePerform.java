/*
 * Lists the roll numbers and attendance percentages of students in the chosen class whose
 * attendance falls in the band held in preg.glbObj.selected_perc. On creation it shows the band. A
 * background task then reloads the institution's classes, derives the class's attendance type and
 * subject id, and calls the server query that matches the band. Results come back as parallel
 * lists in preg.glbObj, which onPostExecute turns into two-line list rows. If there is no session,
 * restart1 sends the app back to the splash screen.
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
 * Students of the chosen class/section (and subject, for subject-wise attendance) whose
 * attendance falls in the band selected_perc; percentages are stored times 100.
 */
public class ViewSubClassAttendancePerform extends AppCompatActivity {

    RenleTo preg = Newlogin.preg;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perf_list);
        ((TextView) findViewById(R.id.band)).setText("Attendance " + preg.glbObj.selected_perc);
        listView = (ListView) findViewById(R.id.perflist);
        // async_on stays true while the task runs and is cleared in onPostExecute before any error
        // handling.
        preg.log.async_on = true;
        new AsyncTaskloaddata().execute();
    }

    public String loaddata() {
        try {
            preg.handleLogin_get_inst_classes_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (preg.log.error_code != 0) {
            return "Error";
        }
        // inst_class_atttype is read at the index where Principal_clasid_cur sits in
        // Principal_clasid_lst, so the two lists must be parallel and must contain the current
        // class id.
        preg.glbObj.attend_types = preg.glbObj.inst_class_atttype.get(preg.glbObj.Principal_clasid_lst.indexOf(preg.glbObj.Principal_clasid_cur)).toString();
        preg.glbObj.SubIds_cur = preg.glbObj.principal_subid_cur;
        try {
            // The string must match one of the four labels exactly; any other value, including a
            // band above 90%, runs the above-ninety query.
            if (preg.glbObj.selected_perc.equals("<40%")) {
                preg.cap_get_student_details_view_students_less_than_forty_princi();
            } else if (preg.glbObj.selected_perc.equals(">=40%<=60%")) {
                preg.cap_get_student_details_view_students_greater_than_forty_less_than_sixty_princi();
            } else if (preg.glbObj.selected_perc.equals(">60%<=80%")) {
                preg.cap_get_student_details_view_students_greater_than_sixty_less_than_eighty_princi();
            } else if (preg.glbObj.selected_perc.equals(">80%<=90%")) {
                preg.cap_get_student_details_view_students_greater_than_eighty_less_than_ninty_princi();
            } else {
                preg.cap_get_student_details_view_students_greater_than_ninty_princi();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Code 2 means the query found no students and gets its own toast text; any other nonzero
        // code is an error with no message set here.
        if (preg.log.error_code == 2) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Students Found";
            return "Error";
        }
        return preg.log.error_code == 0 ? "Success" : "Error";
    }

    public List<Data_Class_Attnd_Perf> fill_with_data() {
        List<Data_Class_Attnd_Perf> data = new ArrayList<>();
        for (int i = 0; i < preg.glbObj.rollno_view_stud_cap.size(); i++) {
            // Roll numbers and percentages are read at the same index. The stored percentage is an
            // integer times 100, so "4550" becomes 4550 / 100.0 = 45.5, shown as "45.5%".
            data.add(new Data_Class_Attnd_Perf(preg.glbObj.rollno_view_stud_cap.get(i).toString(),
                    Integer.parseInt(preg.glbObj.perc_view_stud_cap.get(i).toString()) / 100.0 + "%"));
        }
        return data;
    }

    class AsyncTaskloaddata extends AsyncTask<Boolean, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ViewSubClassAttendancePerform.this, "ProgressDialog", "loading.. ");
        }

        protected String doInBackground(Boolean... arg0) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // slightly above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            return loaddata();
        }

        protected void onPostExecute(final String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(ViewSubClassAttendancePerform.this);
                return;
            }
            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
            for (Data_Class_Attnd_Perf d : fill_with_data()) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("txt1", "Roll No: " + d.rollno);
                hm.put("txt2", "Attendance: " + d.perc);
                aList.add(hm);
            }
            // The keys txt1 and txt2 fill the views R.id.txt1 and R.id.txt2 of listitem3, in that
            // order.
            listView.setAdapter(new SimpleAdapter(getBaseContext(), aList, R.layout.listitem3,
                    new String[]{"txt1", "txt2"}, new int[]{R.id.txt1, R.id.txt2}));
        }
    }

    /**
     * The alarm reopens the splash screen delay milliseconds from now, after System.exit(2) has
     * ended the process.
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
        // Returns to New_Performance_Range with the task cleared, so this list is not kept on the
        // back stack.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Performance_Range.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
