/*
 * Builds the list of class-section choices for the principal and stores the one tapped.
 * AsyncTaskSections runs load_sections off the UI thread; for each id in glbObj.Principal_clasid
 * it loads that class's sections and adds one entry per section to three lists kept in step:
 * classids, secids and glbObj.inst_joins_load_str_princi. onPostExecute shows the third list, so
 * tapped row i reads index i of all three. The tap stores the class id, the section id and the
 * label, then opens New_WelCOme_Screen in a fresh task.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Choice of the working class and section ("class-section" rows). The choice sets
 * Principal_clasid_cur, princi_sec_id_cur and load_str_princi, then opens the institution home.
 */
public class PreWelcome extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    ListView list;
    /**
     * classids and secids grow in step with inst_joins_load_str_princi; row i of the list maps to
     * entry i of each.
     */
    List<String> classids = new ArrayList<>();
    List<String> secids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both tests read the value that was just assigned, so the restart happens whenever the
        // session is null.
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_section_and_class);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Index i is valid in all three lists because load_sections adds to them together.
                preg.glbObj.Principal_clasid_cur = classids.get(i);
                preg.glbObj.princi_sec_id_cur = secids.get(i);
                preg.glbObj.load_str_princi = preg.glbObj.inst_joins_load_str_princi.get(i);
                preg.log.dont_disconnect = true;
                Intent intent = new Intent(PreWelcome.this, New_WelCOme_Screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        new AsyncTaskSections().execute();
    }

    /** Reads the sections of every class into "classname-section" rows. */
    public String load_sections() {
        // Only the label list lives in glbObj and outlasts this screen, so it is emptied here;
        // classids and secids start empty with each new instance.
        preg.glbObj.inst_joins_load_str_princi.clear();
        for (int i = 0; i < preg.glbObj.Principal_clasid.size(); i++) {
            // Sets the class for edit_modify_sections_civ; after the call the loop reads that
            // class's sections from glbObj.civ_em_sec.
            preg.glbObj.create_sect_Principal_clasid_cur = preg.glbObj.Principal_clasid.get(i);
            try {
                preg.edit_modify_sections_civ();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 skips only this class; any other non-zero code stops the whole load and
            // reports the server as unreachable.
            if (preg.log.error_code == 2)
                continue;
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach Server...";
                return "Error";
            }
            // Example: class name "Five" with sections A and B adds the labels "Five-A" and
            // "Five-B", with that class id stored twice and secids A and B.
            for (int j = 0; j < preg.glbObj.civ_em_sec.size(); j++) {
                classids.add(preg.glbObj.Principal_clasid.get(i));
                secids.add(preg.glbObj.civ_em_sec.get(j).toString());
                preg.glbObj.inst_joins_load_str_princi.add(preg.glbObj.Principal_classname.get(i) + "-" + preg.glbObj.civ_em_sec.get(j));
            }
        }
        // Empty when every class was skipped or had no sections.
        if (secids.isEmpty()) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "No Data Found...";
            return "Error";
        }
        return "Success";
    }

    class AsyncTaskSections extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return load_sections();
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog was opened in onPreExecute, before the background work began.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(PreWelcome.this);
                return;
            }
            // The adapter shows the glbObj label list, the list the row click reads by index.
            list.setAdapter(new ArrayAdapter<String>(PreWelcome.this, R.layout.listitem, preg.glbObj.inst_joins_load_str_princi));
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(PreWelcome.this, "ProgressDialog", "loading.. ");
        }
    }

    public void restart1(int exTime) {
        // Raised before exiting so the switch to SplashScreen counts as intended; skipped when
        // there is no session.
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
    }
}
