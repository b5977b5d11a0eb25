/*
 * Collects the batch, class, section and paid status for a fee report and stores them in the
 * shared glbObj before opening the report screens. AsyncTaskload fills the spinners one step at a
 * time: batches when the screen opens, classes after a batch is picked, sections after a class is
 * picked. onItemSelected maps each spinner position to the matching server list. Academic mode
 * uses academic-year batches and class ids; otherwise institution batches are used, whose classes
 * carry their own batch ids. Both buttons validate through set_report_inputs; one opens the
 * details screen at once, the other first runs the "report" request and then opens
 * Generate_Fees_From.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Fee report of one kind (feature_type / profile_type / admission_fees, set by New_Reports):
 * batch (by academic year or institution batch, per academic), class, section and fully or
 * partially paid. Writes the report inputs payment_rep_type, inst_details, rep_prof_type, criteria
 * and class_type_cur, then opens New_Student_Fees_Details, or Generate_Fees_From after
 * select_payments_tstudfeestbl. Modelled on New_Student_Class_Section.
 */
public class New_Fees_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public static RenleTo preg = Newlogin.preg;

    Spinner sp, sp1, sp2, sp3;
    Button btn, btn1;
    List<String> ls = new ArrayList<>(), ls1 = new ArrayList<>(), ls2 = new ArrayList<>();
    ArrayAdapter adapter, adapter1, adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__fees__activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.fee_title)).setText(preg.glbObj.feature_type + " Fees - " + (preg.glbObj.academic ? "Academic wise" : "Batch wise"));

        // Each list starts with a "-select-" placeholder at index 0, so spinner position p maps to
        // index p - 1 in the server lists, and position 0 means nothing is chosen.
        ls.add("-select-");
        ls1.add("-select-");
        ls2.add("-select-");
        sp2 = (Spinner) findViewById(R.id.spin_batch);
        sp = (Spinner) findViewById(R.id.spin_cls1);
        sp1 = (Spinner) findViewById(R.id.spin_sec1);
        sp3 = (Spinner) findViewById(R.id.spin_rep);
        btn = (Button) findViewById(R.id.vew_details);
        btn1 = (Button) findViewById(R.id.gen_rpt);
        // The adapters wrap these same lists, so later changes to ls, ls1 and ls2 reach the
        // spinners once notifyDataSetChanged is called.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls2);
        sp.setAdapter(adapter);
        sp1.setAdapter(adapter1);
        sp2.setAdapter(adapter2);
        // The report type uses a fixed array and has no listener. Its position is read only in
        // set_report_inputs: 1 means fully paid, 2 means partially paid.
        sp3.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new String[]{"-select-", "Fully Paid", "Partially Paid"}));
        sp.setOnItemSelectedListener(this);
        sp1.setOnItemSelectedListener(this);
        sp2.setOnItemSelectedListener(this);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation also writes the report fields, which the details screen then finds in
                // glbObj.
                if (!set_report_inputs())
                    return;
                preg.log.dont_disconnect = true;
                Intent i = new Intent(New_Fees_Activity.this, New_Student_Fees_Details.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!set_report_inputs())
                    return;
                // The screen change for this button happens in onPostExecute of the "report" step,
                // only after the request succeeds.
                preg.log.error_code = 0;
                new AsyncTaskload().execute("report");
            }
        });

        preg.log.error_code = 0;
        // Only the batch step starts here; the class and section loads follow from the user's
        // picks.
        new AsyncTaskload().execute("batch");
    }

    /** Section-wise report of the chosen kind; false (with a toast) while a choice is missing. */
    boolean set_report_inputs() {
        // Checked in the order batch, class, section, report type; the first spinner still at
        // position 0 gets the toast. For example, with batch and class chosen but no section, the
        // toast reads "Please Select The Section".
        String[] missing = {"Batch", "Class", "Section", "Report Type"};
        Spinner[] spinners = {sp2, sp, sp1, sp3};
        for (int i = 0; i < spinners.length; i++) {
            if (spinners[i].getSelectedItemPosition() <= 0) {
                Toast.makeText(this, "Please Select The " + missing[i], Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // After the checks, position 1 gives the full-payment values and position 2, the only
        // other choice, gives the partial ones.
        boolean full = sp3.getSelectedItemPosition() == 1;
        preg.glbObj.payment_rep_type = full ? "fullsecwise" : "partialsecwise";
        preg.glbObj.criteria = full ? "Fully Paid" : "Partially Paid";
        preg.glbObj.inst_details = "secwise";
        preg.glbObj.rep_prof_type = "All";
        preg.glbObj.Admission_Fees = preg.glbObj.feature_type + " Fees";
        // In institution-batch mode, selected_batchid was set from the chosen class's own batch in
        // onItemSelected.
        preg.glbObj.active_batchid = preg.glbObj.selected_batchid;
        // Pairs the class name with the section text, so class "X" with section "A" gives "X A".
        preg.glbObj.select_cls = sp.getSelectedItem().toString() + " " + preg.glbObj.sel_secdesc;
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder. This also ignores the listener call made on the first
        // layout and the one after refill's setSelection(0).
        if (position <= 0)
            return;
        if (parent.getId() == sp2.getId()) {
            // Picking the third batch (position 3) reads index 2. Academic mode stores it as
            // selected_batchid; the other mode stores it as instbatchid_cur.
            if (preg.glbObj.academic)
                preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(position - 1).toString();
            else
                preg.glbObj.instbatchid_cur = preg.glbObj.instbatchid_lst.get(position - 1).toString();
            // Choosing a batch reloads the classes and, through refill, empties the section
            // spinner.
            new AsyncTaskload().execute("class");
        } else if (parent.getId() == sp.getId()) {
            // Academic classes come from select_classids_instdcstbl, institution-batch classes
            // (each with its own batch) from get_batch_infos.
            if (preg.glbObj.academic) {
                preg.glbObj.sel_classid = preg.glbObj.classid_lst.get(position - 1).toString();
                preg.glbObj.class_type_cur = preg.glbObj.inst_c_type.get(position - 1).toString();
            } else {
                // Each institution-batch class carries its own batch, so selected_batchid is
                // replaced here as well.
                preg.glbObj.sel_classid = preg.glbObj.batch_classid_lst.get(position - 1).toString();
                preg.glbObj.selected_batchid = preg.glbObj.batch_batchid_lst.get(position - 1).toString();
                preg.glbObj.class_type_cur = preg.glbObj.batch_ctype_lst.get(position - 1).toString();
            }
            new AsyncTaskload().execute("section");
        } else if (parent.getId() == sp1.getId()) {
            // sec_id_lst is also the list shown in the spinner, so sel_secdesc holds the displayed
            // section text.
            preg.glbObj.sel_secdesc = preg.glbObj.sec_id_lst.get(position - 1).toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        preg.log.disconnect_connection();
        super.onPause();
    }

    /** One loader for each step: "batch", "class", "section", "report". */
    class AsyncTaskload extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it on the UI thread;
         * one instance handles one step.
         */
        String step;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Fees_Activity.this, "ProgressDialog", "loading.. ");
        }

        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            step = params[0];
            // Reset so that a code left by an earlier step or screen does not fail this one.
            preg.log.error_code = 0;
            try {
                if (step.equals("batch")) {
                    // The batch and class requests are made twice. The first call has ids_only
                    // true; the second, with ids_only false, runs only if the first left
                    // error_code 0.
                    preg.glbObj.ids_only = true;
                    if (preg.glbObj.academic) {
                        preg.get_all_batches_for_the_institution();
                        preg.glbObj.ids_only = false;
                        if (preg.log.error_code == 0)
                            preg.get_all_batches_for_the_institution();
                    } else {
                        preg.load_all_institution_batches();
                    }
                } else if (step.equals("class")) {
                    preg.glbObj.ids_only = true;
                    if (preg.glbObj.academic) {
                        preg.select_classids_instdcstbl();
                        preg.glbObj.ids_only = false;
                        if (preg.log.error_code == 0)
                            preg.select_classids_instdcstbl();
                    } else {
                        preg.get_batch_infos();
                        preg.glbObj.ids_only = false;
                        if (preg.log.error_code == 0)
                            preg.get_batch_infos();
                        // new ArrayList copies the lists, so later changes to the batch lists
                        // leave classid_lst and tbatchid_lst unchanged; the copies are made before
                        // the class-name lookup.
                        preg.glbObj.classid_lst = new ArrayList<>(preg.glbObj.batch_classid_lst);
                        preg.glbObj.tbatchid_lst = new ArrayList<>(preg.glbObj.batch_batchid_lst);
                    }
                    // Class names are fetched only when the id requests succeeded.
                    if (preg.log.error_code == 0)
                        preg.get_classname_from_classid_studereg();
                } else if (step.equals("section")) {
                    preg.select_secdesc_tclasectbl();
                } else {
                    preg.select_payments_tstudfeestbl();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 101 means no internet, 2 means no data, and any other non-zero code is a
            // generic failure. Each sets the toast fields and returns "Error".
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            } else if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something Went  Wrong";
                return "Error";
            }
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Fees_Activity.this);
                return;
            }
            // The batch step runs only once, from onCreate, so appending after the placeholder is
            // enough; the class and section steps use refill.
            if (step.equals("batch")) {
                List names = preg.glbObj.academic ? preg.glbObj.btc_year_lst : preg.glbObj.instbatch_lst;
                for (int i = 0; i < names.size(); i++)
                    ls2.add(names.get(i).toString());
                adapter2.notifyDataSetChanged();
            } else if (step.equals("class")) {
                refill(sp, ls, adapter, preg.glbObj.class_names_list);
                // Empties the section spinner to its placeholder, so a section picked under the
                // previous class must be chosen again before set_report_inputs accepts it.
                refill(sp1, ls1, adapter1, new ArrayList());
            } else if (step.equals("section")) {
                refill(sp1, ls1, adapter1, preg.glbObj.sec_id_lst);
            } else {
                preg.log.dont_disconnect = true;
                // Reached only after the report request succeeded. No clear-task flags are set
                // here, unlike the details button, so this screen stays beneath.
                startActivity(new Intent(New_Fees_Activity.this, Generate_Fees_From.class));
            }
        }
    }

    /**
     * Replaces the list contents with the placeholder followed by each value's text; null values
     * leave only the placeholder. The selection goes back to 0 before the adapter is notified.
     */
    void refill(Spinner spinner, List<String> l, ArrayAdapter a, List values) {
        l.clear();
        l.add("-select-");
        for (int i = 0; values != null && i < values.size(); i++)
            l.add(values.get(i).toString());
        spinner.setSelection(0);
        a.notifyDataSetChanged();
    }
}
