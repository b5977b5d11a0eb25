/*
 * Lets the user pick an institution, a batch and a report type, then opens the fee report screen.
 * The two Load buttons start background tasks that build SQL text for the company id or the chosen
 * institution and pass it through the shared session preg. The result columns are copied into
 * parallel lists in preg.glbObj, and onPostExecute rebuilds the spinner lists from them. Each
 * spinner keeps a placeholder at position 0, so a selected position p maps to index p-1 in those
 * lists. Choices are stored in preg.glbObj fields (instid_cur, batch_id_current, feature_type); no
 * Intent extras are used.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

public class New_Student_Fees_reports extends AppCompatActivity  implements AdapterView.OnItemSelectedListener {

    /**
     * Taken from Newlogin once, when the class loads; onCreate does not read it again.
     */
    public static RenleTo preg = Newlogin.preg;

    /**
     * Backing lists for the institution, report type and batch spinners. Each adapter reads its
     * list, so changes show once notifyDataSetChanged is called.
     */
    List ls1 = new ArrayList();
    List ls2 = new ArrayList();
    List ls4 = new ArrayList();

    Spinner inst_combo,batch_combo,type;

    Button load_batch,load_inst,report;

    ArrayAdapter<String> adapter1, adapter2, adapter4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__student__fees_reports);

        batch_combo = findViewById(R.id.btchcombo);
        load_batch  = findViewById(R.id.loadbch);

        type        = findViewById(R.id.type);
        report      = findViewById(R.id.cls_wise_rpt);


        load_inst  =  (Button) findViewById(R.id.loadinst);
        inst_combo =  (Spinner) findViewById(R.id.instcombo);
        // Placeholder at position 0 until institutions are loaded; loading replaces it with
        // "Select".
        ls1.add("-Select-");
        inst_combo.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        inst_combo.setAdapter(adapter1);

        // ------------------------type-------------------------------------
        ls2.add("Overall");
        // Seven entries at positions 0 to 6; the Report button stores the chosen position as
        // feature_type.
        ls2.add("Year wise");
        ls2.add("Class wise detail");
        ls2.add("Caste wise details");
        ls2.add("Gender wise");
        ls2.add("Daily fees collection");
        ls2.add("Pending fees collection");

        type.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type.setAdapter(adapter2);

        // Restores the last report type from feature_type: "1" to "6" select their own position,
        // so "3" gives "Caste wise details". A value outside "1" to "7", such as "0", ends on
        // position 0, "Overall".
        if (preg.glbObj.feature_type.equals("0")) {
            type.setSelection(0);
        }
        if (preg.glbObj.feature_type.equals("1")) {
            type.setSelection(1);
        }
        if (preg.glbObj.feature_type.equals("2")) {
            type.setSelection(2);
        }
        if (preg.glbObj.feature_type.equals("3")) {
            type.setSelection(3);
        }
        if (preg.glbObj.feature_type.equals("4")) {
            type.setSelection(4);
        }
        if (preg.glbObj.feature_type.equals("5")) {
            type.setSelection(5);
        }
        if (preg.glbObj.feature_type.equals("6")) {
            type.setSelection(6);
        }
        if (preg.glbObj.feature_type.equals("7")) {
            type.setSelection(7);
        } else if (!preg.glbObj.feature_type.matches("[1-6]")) {
            type.setSelection(0);
        }


        // The batch list starts with only the placeholder; Load batch fills it for instid_cur.
        ls4.add("Select");

        batch_combo.setOnItemSelectedListener(this);
        adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls4);
        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        batch_combo.setAdapter(adapter4);

        load_batch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (preg.glbObj.academic = true) {
                            // Cleared before the task starts, so the checks after the query see
                            // only this run's code.
                            preg.log.error_code = 0;
                            AsyncProject3 process = new AsyncProject3();
                            process.execute();
                        }
                    }
                });

        load_inst.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (preg.glbObj.academic = true) {
                            preg.log.error_code = 0;
                            AsyncProject process = new AsyncProject();
                            process.execute();
                        }
                    }
                });

        report.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        // A position p > 0 selects entry p-1 of the loaded lists; position 2 gives
                        // the second institution's id and name. At position 0, instid_cur keeps
                        // whatever an earlier selection set.
                        int position = inst_combo.getSelectedItemPosition();
                        if (position > 0) {
                            preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(position - 1).toString();
                            preg.glbObj.principal_instname_cur = preg.glbObj.instname_main.get(position - 1).toString();

                        }

                        int position2 = type.getSelectedItemPosition();
                        // Positions 0 to 6 are stored as the strings "0" to "6", the form the
                        // restore block in onCreate reads back.
                        if (position2 == 0) {
                            preg.glbObj.feature_type="0";
                        }
                        if (position2 == 1) {
                            preg.glbObj.feature_type="1";
                        }
                        if (position2 == 2) {
                            preg.glbObj.feature_type="2";
                        }
                        if (position2 == 3) {
                            preg.glbObj.feature_type="3";
                        }
                        if (position2 == 4) {
                            preg.glbObj.feature_type="4";
                        }
                        if (position2 == 5) {
                            preg.glbObj.feature_type="5";
                        }
                        if (position2 == 6) {
                            preg.glbObj.feature_type="6";
                        }

                        // Starts the report screen as the only activity of a new task, so Back
                        // there cannot return to this screen.
                        final Intent loadpage = new Intent(New_Student_Fees_reports.this, Generate_new_Student_fees_report.class);
                        loadpage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loadpage);

                    }
                });
    }

    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // Returns to the welcome screen in a fresh task instead of finishing this activity.
        final Intent loadpage = new Intent(New_Student_Fees_reports.this, New_Latest_Welcome_Screen.class);
        loadpage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loadpage);
    }


    // --------------------------------  Async starts ----------------------------------//


    class AsyncProject extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Calls the task's own onStop below, not the activity's, to drop any dialog this task
            // instance still holds before it shows a new one.
            onStop();

            progressDialog = ProgressDialog.show(New_Student_Fees_reports.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            if (preg.glbObj.academic) {
                preg.log.error_code = 0;

                int position = inst_combo.getSelectedItemPosition();
                String srh = "";
                // With an institution chosen and the list loaded, srh adds an instid filter;
                // position 1 adds " and instid='<first id>'". Otherwise the query lists every
                // institution of TGManagementGLB.cid.
                if (position > 0 && preg.glbObj.instid_lst_main.size() > 0 && preg.glbObj.instid_lst_main != null) {
                    preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(position - 1).toString();
                    srh = " and instid='" + preg.glbObj.instid_cur + "'";
                }

                // The query is handed over through the shared field tlvStr2. get_generic_ex is
                // called right after, and its outcome is read from preg.log.error_code.
                preg.glbObj.tlvStr2 = " select instid,shortname from trueguide.pinsttbl where cid='" +
                        TGManagementGLB.cid + "' " + srh + " ";

                preg.get_generic_ex("");
                // 101 means no connection, 2 no rows, and any other non-zero value a general
                // failure; each sets a toast message and returns "Error".
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                    return "Error";
                } else if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found:";
                    return "Error";
                } else if (preg.log.error_code != 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                    return "Error";
                }
                // Column numbers follow the select order, instid then shortname, which gives two
                // lists indexed in parallel.
                preg.glbObj.instid_lst_main = preg.get_list("1");
                preg.glbObj.instname_main = preg.get_list("2");
                System.out.println("instid_lst_main --- > "+preg.glbObj.instid_lst_main);
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();

            }
            preg.log.async_on = false;

            // On failure the session's error handler runs and a short toast is shown as well.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Fees_reports.this);
                Toast.makeText(New_Student_Fees_reports.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success")) {
                if (preg.glbObj.academic) {
                    // Rebuilt with "Select" at position 0, so spinner entry i+1 is institution i,
                    // matching the p-1 lookups.
                    ls1.clear();
                    ls1.add("Select");
                    for (int i = 0; i < preg.glbObj.instid_lst_main.size(); i++) {
                        ls1.add(preg.glbObj.instname_main.get(i).toString());
                    }
                    // Resetting to position 0 leaves instid_cur unchanged until the user picks
                    // again.
                    inst_combo.setSelection(0);
                    adapter1.notifyDataSetChanged();
                }
            }
        }

        /**
         * Dismisses and forgets the dialog; it does nothing when no dialog is held.
         */
        public void onStop() {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        }
    }

    // ---------------------------------- async class over --------------------------------//

    class AsyncProject3 extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            onStop();

            progressDialog = ProgressDialog.show(New_Student_Fees_reports.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            // Set to true here, so the onPostExecute branch that fills the batch list runs after a
            // successful load.
            preg.glbObj.academic = true;

            // Lists the batches of the current institution, newest year first. instid_cur must
            // already be set by an institution load, a selection or the Report button.
            preg.glbObj.tlvStr2 = "select batchid,status,year,prevbatch,next " +
                    "from trueguide.tbatchtbl where instid='" +preg.glbObj.instid_cur+ "' order by year DESC";

            preg.get_generic_ex("");
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                return "Error";
            } else if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                return "Error";
            }
            // Five parallel lists, one for each selected column, in select order.
            preg.glbObj.batchid_lst = preg.get_list("1");
            preg.glbObj.status_lst = preg.get_list("2");
            preg.glbObj.btc_year_lst = preg.get_list("3");
            preg.glbObj.prevbatch_lst = preg.get_list("4");
            preg.glbObj.next_batchid_lst = preg.get_list("5");

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();

            }
            preg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Fees_reports.this);
                Toast.makeText(New_Student_Fees_reports.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success")) {
                if (preg.glbObj.academic) {
                    ls4.clear();
                    ls4.add("Select");
                    for (int i = 0; i < preg.glbObj.batchid_lst.size(); i++) {
                        // Labels each year. prevbatch "1" adds "- DATA ENTRY", otherwise status
                        // "2" adds "- LATEST BATCH", otherwise the bare year is shown. prevbatch
                        // is tested first, so a row with both flags shows DATA ENTRY.
                        if (preg.glbObj.prevbatch_lst.get(i).toString().equals("1")) {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
                        } else if (preg.glbObj.status_lst.get(i).toString().equals("2")) {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                        } else {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString());
                        }
                    }
                    // Index i in batchid_lst is spinner position i+1.
                    batch_combo.setSelection(0);

                    adapter4.notifyDataSetChanged();
                }
            }
        }

        public void onStop() {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View arg1, int position, long id) {
        // One listener serves all three spinners and tells them apart by view id. The type spinner
        // matches neither branch, because its position is read when Report is clicked.
        int spinnerid = spinner.getId();

        if (spinnerid == inst_combo.getId()) {	// -- institution combo
            // Placeholder text, or position 0 or -1, means nothing real is chosen, so the stored
            // id stays as it was.
            if (inst_combo.getSelectedItem().toString().equals("Select")) {
                return;
            }
            int post = inst_combo.getSelectedItemPosition();
            if (post == 0 || post == -1) {
                return;
            }
            if (preg.glbObj.academic) {
                // Position p maps to entry p-1, so position 1 stores the first loaded instid.
                preg.glbObj.instid_cur=preg.glbObj.instid_lst_main.get(post-1).toString();
            }

        }
        if (spinnerid == batch_combo.getId()) {	// -- batch combo
            if (batch_combo.getSelectedItem().toString().equals("Select")) {
                return;
            }
            int position2 = batch_combo.getSelectedItemPosition();
            if (position2 == 0 || position2 == -1) {
                return;
            }

            if (preg.glbObj.academic) {
                // Stores the chosen batch id; position 3 gives entry 2 of batchid_lst, the
                // third-newest batch.
                preg.glbObj.batch_id_current = preg.glbObj.batchid_lst.get(position2 - 1).toString();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
