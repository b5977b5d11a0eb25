/*
 * Teacher monitoring screen. On creation AsyncLoad reads every institution row and keeps those
 * whose cid equals TGManagementGLB.cid in the parallel lists instids and instnames. It then loads
 * the current institution's teachers and their personal details. onPostExecute rebuilds the
 * institution spinner and, if teachers were found, lists user_name_lst. The work button and a tap
 * on a teacher store the choice in glbObj and leave through open.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;
import renleto.TGManagementGLB;

/**
 * Teacher monitoring. The work progress report runs for the institution chosen in sel_instid
 * ("" = every institution of the group); a tap on a teacher of the current institution sets
 * teacherid_cur and opens the teacher's uploaded content.
 */
public class Teacher_Monitor_Report extends AppCompatActivity {
    /**
     * Static and shared; onCreate refreshes it from Newlogin.preg.
     */
    public static RenleTo preg = Newlogin.preg;
    Spinner inst;
    Button work;
    ListView teachers;
    /**
     * Parallel lists: instnames[i] is the name at spinner position i+1 and instids[i] is its id.
     */
    List<String> instids = new ArrayList<>(), instnames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 calls System.exit, so nothing below runs without a session.
        if (preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher__monitor__report);
        inst = (Spinner) findViewById(R.id.monitor_inst);
        work = (Button) findViewById(R.id.work_progress);
        teachers = (ListView) findViewById(R.id.monitor_teachers);
        // First filled with only "All Institutions", so the spinner works before AsyncLoad
        // finishes; onPostExecute calls fillInst again once the names are loaded.
        fillInst();
        work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = inst.getSelectedItemPosition();
                // Position 0, "All Institutions", maps to an empty sel_instid, and position p
                // greater than 0 maps to instids[p-1]. For example, names [A, B] with B chosen
                // give pos 2, which reads instids.get(1).
                preg.glbObj.sel_instid = pos > 0 ? instids.get(pos - 1) : "";
                open(Generate_Work_Progress_Report.class);
            }
        });
        teachers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes task_teacherid_lst and user_name_lst directly,
                // because the rows come from user_name_lst in order; both lists must stay aligned.
                preg.glbObj.teacherid_cur = preg.glbObj.task_teacherid_lst.get(position).toString();
                preg.glbObj.teacher_name_cur = preg.glbObj.user_name_lst.get(position).toString();
                open(New_Teacher_detailed_Monitoring_Report.class);
            }
        });
        new AsyncLoad().execute();
    }

    /**
     * Builds a new adapter on each call with "All Institutions" first, so spinner position p
     * greater than 0 matches instnames[p-1].
     */
    void fillInst() {
        List<String> items = new ArrayList<>();
        items.add("All Institutions");
        items.addAll(instnames);
        inst.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, items));
    }

    /**
     * Every exit goes through here: dont_disconnect is set, then the target starts in a cleared
     * new task.
     */
    void open(Class<?> target) {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Teacher_Monitor_Report.this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back leads to New_Bird_View_31 rather than popping, since this screen was started in a
        // cleared task.
        open(New_Bird_View_31.class);
    }

    class AsyncLoad extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        /**
         * Set only once teachers and their details have loaded. It stays false when the teacher
         * query returns code 2, and then the list gets no adapter.
         */
        boolean teachersFound;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Teacher_Monitor_Report.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... args) {
            // The three columns are read back below, in this order, as get_list("1"),
            // get_list("2") and get_list("3").
            preg.glbObj.tlvStr2 = "select cid,instid,instname from trueguide.pinsttbl order by instname";
            preg.get_generic_ex("");
            // Code 2 (no rows) is accepted and leaves the institution lists empty; any other
            // nonzero code ends the task.
            if (preg.log.error_code != 0 && preg.log.error_code != 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                return "Error";
            }
            if (preg.log.error_code == 0) {
                List cids = preg.get_list("1"), ids = preg.get_list("2"), names = preg.get_list("3");
                for (int i = 0; i < cids.size(); i++) {
                    // Only rows whose cid equals TGManagementGLB.cid are kept, with each id and
                    // name added at the same index.
                    if (cids.get(i).toString().equals(TGManagementGLB.cid)) {
                        instids.add(ids.get(i).toString());
                        instnames.add(names.get(i).toString());
                    }
                }
            }
            try {
                preg.get_all_teachers_for_current_institution();
                // No teachers (code 2) still counts as success, so only the institution spinner is
                // filled.
                if (preg.log.error_code == 2)
                    return "Success";
                if (preg.log.error_code == 0)
                    preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Checked after the details fetch or an IOException; any nonzero code here is reported
            // as a database problem.
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            teachersFound = true;
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (result.equals("Error")) {
                preg.error.handleError(Teacher_Monitor_Report.this);
                return;
            }
            // Runs on the UI thread after doInBackground has filled instids and instnames.
            fillInst();
            // The adapter gets a copy of user_name_lst, so later changes to the session list do
            // not change the rows shown.
            if (teachersFound)
                teachers.setAdapter(new ArrayAdapter<String>(Teacher_Monitor_Report.this, android.R.layout.simple_list_item_1, new ArrayList<String>(preg.glbObj.user_name_lst)));
        }
    }

    /**
     * j is the delay in milliseconds before SplashScreen is relaunched; System.exit ends the
     * process right away.
     */
    public void restart1(int j) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent restart = new Intent(this, SplashScreen.class);
        restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, restart, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + j, intent);
        System.exit(2);
    }
}
