/*
 * Lets the user narrow the online class reports by institution, period, class, section and
 * subject, then opens one report. onCreate shows each spinner with only its "All" entry and loads
 * institutions in the background. Choosing an institution reloads the classes, and choosing a
 * class reloads its sections and subjects, each through AsyncLoad. Every id list runs parallel to
 * its spinner shifted by one, because position 0 is the "All" entry. A report button copies the
 * current choices into the shared preg.glbObj and starts the report as a new task.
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
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;
import renleto.TGManagementGLB;

/**
 * Online classes hub. The choices set what the nine reports read: docid ("0" = all institutions
 * of the group, else the institution id, also put in principal_instid), doc_id ("0" = today,
 * else till date), classid, sec_id and subid_cur ("0" = not chosen). Back returns to the
 * dashboard when backintent is set, else to New_Bird_View_31.
 */
public class online_status_reports extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Static copy of the login's session object; onCreate reads it again because this initializer
     * runs only when the class loads.
     */
    public static RenleTo preg = Newlogin.preg;
    Spinner inst, period, cls, sec, sub;
    /**
     * ids.get(i) belongs to the spinner item at position i + 1; pick relies on that offset.
     */
    List<String> instids = new ArrayList<>(), classids = new ArrayList<>(), secids = new ArrayList<>(), subids = new ArrayList<>();
    List<String> instnames = new ArrayList<>(), classnames = new ArrayList<>(), secnames = new ArrayList<>(), subnames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg = Newlogin.preg;
        // restart1 ends in System.exit, so execution does not go on to dereference a null preg.
        if (preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_status_reports);
        inst = (Spinner) findViewById(R.id.online_inst);
        period = (Spinner) findViewById(R.id.online_period);
        cls = (Spinner) findViewById(R.id.online_class);
        sec = (Spinner) findViewById(R.id.online_sec);
        sub = (Spinner) findViewById(R.id.online_sub);
        // Position 0 is Today and 1 is Till Date; the click handler turns them into doc_id "0" and
        // "1".
        List<String> periods = new ArrayList<>();
        periods.add("Today");
        periods.add("Till Date");
        period.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, periods));
        fill(inst, "All Institutions", instnames);
        fill(cls, "All Classes", classnames);
        fill(sec, "All Sections", secnames);
        fill(sub, "All Subjects", subnames);
        // Only institution and class changes trigger loads; period, section and subject are read
        // when a report button is pressed.
        inst.setOnItemSelectedListener(this);
        cls.setOnItemSelectedListener(this);
        bind(R.id.added_topics, Generate_added_topics_report.class);
        bind(R.id.topics_datewise, Generate_added_topics_datewise_reports.class);
        bind(R.id.topics_detail, Generate_added_topics_datewise_detail_reports.class);
        bind(R.id.added_videos, Generate_added_videos_reports.class);
        bind(R.id.assesment_count, Generate_assesment_count_reports.class);
        bind(R.id.videos_seen, Generate_videos_seen_reports.class);
        bind(R.id.student_video_seen, Generate_Student_Video_Seen_Report.class);
        bind(R.id.student_not_seen, Generate_Student_Not_Seen_Any_Video_Report.class);
        bind(R.id.subject_wise_seen, Generate_Subject_wise_student_video_seen_Report.class);
        new AsyncLoad().execute("inst");
    }

    /**
     * Rebuilds the adapter with the "All" entry first, so names index p maps to spinner position p
     * + 1.
     */
    void fill(Spinner sp, String all, List<String> names) {
        List<String> items = new ArrayList<>();
        items.add(all);
        items.addAll(names);
        sp.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, items));
    }

    /**
     * Position 0 gives "0"; for example position 2 gives ids.get(1), the second loaded id.
     */
    static String pick(Spinner sp, List<String> ids) {
        int pos = sp.getSelectedItemPosition();
        return pos > 0 ? ids.get(pos - 1) : "0";
    }

    /**
     * The choices are read at click time, not when a spinner changes, so each report sees the
     * spinners as they stand then.
     */
    void bind(int id, final Class<?> report) {
        ((Button) findViewById(id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preg.glbObj.docid = pick(inst, instids);
                // With "All Institutions" principal_instid keeps whatever value it held before.
                if (!preg.glbObj.docid.equals("0"))
                    preg.glbObj.principal_instid = preg.glbObj.docid;
                preg.glbObj.doc_id = period.getSelectedItemPosition() > 0 ? "1" : "0";
                preg.glbObj.classid = pick(cls, classids);
                preg.glbObj.sec_id = pick(sec, secids);
                preg.glbObj.subid_cur = pick(sub, subids);
                open(report);
            }
        });
    }

    /**
     * The flags clear the task, so this screen is gone once the target starts.
     */
    void open(Class<?> target) {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(online_status_reports.this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new institution empties the class list; position 0 loads nothing, so with All
        // Institutions the class spinner offers only its All entry and sections and subjects are
        // never loaded.
        if (parent == inst) {
            classids.clear();
            classnames.clear();
            fill(cls, "All Classes", classnames);
            if (position > 0)
                new AsyncLoad().execute("class");
        } else if (parent == cls) {
            // A class change clears sections and subjects before reloading both for the chosen
            // institution and class.
            secids.clear();
            secnames.clear();
            subids.clear();
            subnames.clear();
            fill(sec, "All Sections", secnames);
            fill(sub, "All Subjects", subnames);
            if (position > 0)
                new AsyncLoad().execute("secsub");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        open(preg.glbObj.backintent ? New_Latest_Welcome_Screen.class : New_Bird_View_31.class);
    }

    /** Runs a query and keeps the rows whose first column equals key: column 2 to ids, 3 to names. */
    String load(String query, String key, List<String> ids, List<String> names) {
        // The query is handed over through glbObj.tlvStr2 and its rows are read back column by
        // column through get_list.
        preg.glbObj.tlvStr2 = query;
        preg.get_generic_ex("");
        // Error code 2 counts as success but reads no rows, so the lists stay unchanged.
        if (preg.log.error_code == 2)
            return "Success";
        if (preg.log.error_code != 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
            return "Error";
        }
        // Index i of each column list is the same row. Example: rows (5,12,Class 1), (5,12,Class
        // 1), (6,13,Class 2) with key "5" add id 12 only once.
        List keys = preg.get_list("1"), col2 = preg.get_list("2"), col3 = preg.get_list("3");
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).toString().equals(key) && !ids.contains(col2.get(i).toString())) {
                ids.add(col2.get(i).toString());
                names.add(col3.get(i).toString());
            }
        }
        return "Success";
    }

    /**
     * Loads into its own lists off the main thread and copies them into the activity's lists only
     * in onPostExecute, on the UI thread; the argument chooses institutions, classes or, for any
     * other value, sections with subjects.
     */
    class AsyncLoad extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String what;
        String instid, classid;
        List<String> ids = new ArrayList<>(), names = new ArrayList<>(), ids2 = new ArrayList<>(), names2 = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Selections are read here, on the UI thread, before doInBackground runs.
            instid = pick(inst, instids);
            classid = pick(cls, classids);
            progressDialog = ProgressDialog.show(online_status_reports.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... args) {
            what = args[0];
            // Institutions are kept when their cid matches the group id TGManagementGLB.cid.
            if (what.equals("inst"))
                return load("select cid,instid,instname from trueguide.pinsttbl order by instname", TGManagementGLB.cid, ids, names);
            if (what.equals("class"))
                return load("select tinstclasstbl.instid,tinstclasstbl.classid,classname from trueguide.tinstclasstbl,trueguide.pclasstbl where tinstclasstbl.classid=pclasstbl.classid order by tinstclasstbl.classid", instid, ids, names);
            // Sections are matched on a joined key, such as "4-9" for institution 4 and class 9;
            // secdesc serves as both id and name.
            String ret = load("select instid||'-'||classid,secdesc,secdesc from trueguide.tclasectbl order by secdesc", instid + "-" + classid, ids, names);
            // A failed section query stops before the subjects are read.
            if (ret.equals("Error"))
                return ret;
            // Subjects are matched on the class alone, whichever institution is chosen.
            return load("select classid,subid,subname from trueguide.psubtbl order by subname", classid, ids2, names2);
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (result.equals("Error")) {
                preg.error.handleError(online_status_reports.this);
                return;
            }
            if (what.equals("inst")) {
                // Appended without clearing; the institution load is started only from onCreate.
                instids.addAll(ids);
                instnames.addAll(names);
                fill(inst, "All Institutions", instnames);
            } else if (what.equals("class")) {
                classids.addAll(ids);
                classnames.addAll(names);
                fill(cls, "All Classes", classnames);
            } else {
                secids.addAll(ids);
                secnames.addAll(names);
                subids.addAll(ids2);
                subnames.addAll(names2);
                fill(sec, "All Sections", secnames);
                fill(sub, "All Subjects", subnames);
            }
        }
    }

    /**
     * Schedules the splash screen j milliseconds ahead through AlarmManager, then ends the process
     * with status 2.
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
