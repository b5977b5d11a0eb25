/*
 * An Android screen where the user picks an institution and a type of admission report, then opens
 * the report screen (Generate_new_Student_Admission_details). The choices are passed on by writing
 * them into the shared preg.glbObj object. When the screen opens, it restores the previous report
 * type and starts AsyncProject. AsyncProject queries the institutions for TGManagementGLB.cid and
 * fills the institution spinner after a leading placeholder, so spinner position n maps to list
 * index n - 1. AsyncProject3 loads the batches of preg.glbObj.instid_cur, newest year first, into
 * parallel lists and builds labelled entries for the batch spinner.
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

public class New_Student_Admission_Detailed_reports extends AppCompatActivity implements  AdapterView.OnItemSelectedListener{
   /**
    * The same instance as Newlogin.preg, so anything written to glbObj or log here is visible to
    * the other screens.
    */
   public static RenleTo preg = Newlogin.preg;
    Spinner type, inst_combo,batch_combo;
    // spinners are define

    Button load_batch, report, load_inst;
    /**
     * Backing lists for the spinners: ls1 holds institution names, ls2 holds report types and ls4
     * holds batch years. Each adapter wraps its list directly, so changes show after
     * notifyDataSetChanged.
     */
    List ls1 = new ArrayList();
    List ls2 = new ArrayList();
    List ls4 = new ArrayList();
    ArrayAdapter<String> adapter1, adapter2, adapter4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__student__admission__detailed_reports);

        batch_combo = (Spinner) findViewById(R.id.btchcombo);
        type = (Spinner) findViewById(R.id.type);
        report = (Button) findViewById(R.id.cls_wise_rpt);
        inst_combo = (Spinner) findViewById(R.id.instcombo);

        // Institutions starts
        ls1.add("-Select-");

        inst_combo.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        inst_combo.setAdapter(adapter1);

        // feature types

        ls2.add("Year wise");
        ls2.add("Class wise detail");
        ls2.add("Caste wise details");
        ls2.add("Gender wise");

        type.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type.setAdapter(adapter2);

        // Restores the report type chosen on an earlier visit, using the codes "0" to "3" that the
        // report button writes. Any other value, such as an empty string, selects the first entry,
        // "Year wise".
        if (preg.glbObj.feature_type.equals("0")) {
            type.setSelection(0);
        }  if (preg.glbObj.feature_type.equals("1")) {
            type.setSelection(1);
        } else if (preg.glbObj.feature_type.equals("2")) {
            type.setSelection(2);
        } else if (preg.glbObj.feature_type.equals("3")) {
            type.setSelection(3);
        } else {
            type.setSelection(0);
        }

        // Set before the task starts; onPostExecute only rebuilds the institution list while this
        // flag is true.
        preg.glbObj.academic = true;
        AsyncProject obj = new AsyncProject();
        obj.execute("");

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Position 0 is the placeholder, so the stored institution is only replaced
                    // when a real entry is chosen.
                    int pos = inst_combo.getSelectedItemPosition();
                    if (pos > 0) {
                        // The spinner has one placeholder row in front of the names, so position 3
                        // reads index 2 of the id and name lists.
                        preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(pos - 1).toString();
                        preg.glbObj.principal_instname_cur = preg.glbObj.instname_main.get(pos - 1).toString();
                    }
                // Turns spinner positions 0 to 3 into the codes "0" to "3". onCreate reads these
                // codes back to restore the selection.
                int types = type.getSelectedItemPosition();
                if (types == 0) {
                    preg.glbObj.feature_type = "0";
                }
                if (types == 1) {
                    preg.glbObj.feature_type = "1";
                }
                if (types == 2) {
                    preg.glbObj.feature_type = "2";
                }
                if (types == 3) {
                    preg.glbObj.feature_type = "3";
                }


                Intent i = new Intent(New_Student_Admission_Detailed_reports.this, Generate_new_Student_Admission_details.class);
                // The report screen starts as a fresh task, which removes this activity from the
                // back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);


            }
        });
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        // Goes back to the welcome screen as a new, cleared task instead of simply finishing this
        // screen.
        Intent intent = new Intent(New_Student_Admission_Detailed_reports.this, New_Latest_Welcome_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the institution spinner is handled here. The report type is read when the button is
        // clicked.
        switch (parent.getId()) {
            case R.id.instcombo:
                // After loading, the placeholder reads "Select". Before loading it reads
                // "-Select-", which falls through to the position check, and that check also skips
                // index 0.
                if (inst_combo.getSelectedItem().toString().equals("Select")) {
                }
                else {
                    int  pos = inst_combo.getSelectedItemPosition();
                    if (pos != 0 && pos != -1)
                        preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(pos - 1).toString();
                }
                break;
            default:

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    class AsyncProject extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... aurl) {
            // Runs the network query at background priority, raised by one step.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            int pos = inst_combo.getSelectedItemPosition();
            String instid_str = "";
            // When the task starts from onCreate, the spinner holds only the placeholder, so no
            // instid filter is added and every institution for the cid whose shortname is not 'NA'
            // is fetched.
            if ( pos > 0 && preg.glbObj.instid_lst_main.size() > 0 && preg.glbObj.instid_lst_main != null ) {
                 preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(pos - 1).toString();
                 instid_str = " and instid='" + preg.glbObj.instid_cur + "'";
            }
                preg.glbObj.tlvStr2 = " select instid,shortname from trueguide.pinsttbl where cid='" + TGManagementGLB.cid + "' and shortname!='NA' " + instid_str + " " ;
                // Runs the query held in tlvStr2. The outcome is judged only by
                // preg.log.error_code afterwards: 101 means no connection, 2 means no rows, any
                // other non-zero code is a generic failure.
                preg.get_generic_ex("");
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                    return "Error";
                }  if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found:";
                    return "Error";
                }  if (preg.log.error_code != 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                    return "Error";
                }
                // Ids and names come from the first and second selected columns. They are used
                // together by index, so row i of one list matches row i of the other.
                preg.glbObj.instid_lst_main = preg.get_list("1");
                preg.glbObj.instname_main = preg.get_list("2");
                System.out.println("instid_lst_main --- > "+preg.glbObj.instid_lst_main);
            return "Success";

        }


        @Override
        protected void onPostExecute(String result) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }

            // Cleared for both results, before the error handling runs.
            preg.log.async_on = false;
            // Error handling is delegated to the shared handler, and a short toast is shown as
            // well.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Admission_Detailed_reports.this);
                Toast.makeText(New_Student_Admission_Detailed_reports.this, "something went wrong", Toast.LENGTH_SHORT).show();

            }
            if (result.equalsIgnoreCase("Success") && preg.glbObj.academic) {
                // Rebuilds the list with a "Select" placeholder first, so name i appears at
                // spinner position i + 1. This is the offset that the pos - 1 lookups depend on.
                ls1.clear();
                ls1.add("Select");
                for (int i = 0; i < preg.glbObj.instid_lst_main.size(); i++) {
                    ls1.add(((preg.glbObj.instname_main.get(i).toString())));
                }
                // The selection goes back to the placeholder before the adapter is told that its
                // list has changed.
                inst_combo.setSelection(0);
                adapter1.notifyDataSetChanged();

            }

        }
        /**
         * A helper of the task, not an activity lifecycle callback. It closes any dialog still
         * held and drops the reference.
         */
        public void onStop() {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        }
        @Override
        protected void onPreExecute() {
            // Closes a dialog left from an earlier run before a new one is shown.
            onStop();
            this.progressDialog = ProgressDialog.show(New_Student_Admission_Detailed_reports.this, "ProgressDialog", "loading.. ");
        }


    }


    /**
     * Loads the batches for the institution stored in preg.glbObj.instid_cur, using the same
     * error-code handling as AsyncProject.
     */
    class AsyncProject3 extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... aurl) {

                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
                // Reset before the query, because the checks below read this shared field.
                preg.log.error_code = 0;
                preg.glbObj.academic = true;
                // Sorted newest year first, so the top batch entry under the placeholder is the
                // most recent year.
                String sqlStr2 = "select batchid,status,year,prevbatch,next from trueguide.tbatchtbl where instid='" + preg.glbObj.instid_cur + "' order by year DESC";

                preg.glbObj.tlvStr2 = sqlStr2;
                preg.get_generic_ex("");
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                    return "Error";
                }  if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found:";
                    return "Error";
                }  if (preg.log.error_code != 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                    return "Error";
                }
                // The five lists follow the order of the selected columns: batchid, status, year,
                // prevbatch, next. They are read together by index.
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
                preg.error.handleError(New_Student_Admission_Detailed_reports.this);
                Toast.makeText(New_Student_Admission_Detailed_reports.this, "something went wrong", Toast.LENGTH_SHORT).show();

            }
            if (result.equalsIgnoreCase("Success") && preg.glbObj.academic) {
                ls4.clear();
                ls4.add("Select");
                for (int i = 0; i < preg.glbObj.batchid_lst.size(); i++) {
                    // A prevbatch of "1" takes priority over status. For example, a 2023 row with
                    // prevbatch "1" and status "2" becomes "2023- DATA ENTRY", while status "2"
                    // alone gives "2023- LATEST BATCH".
                    if (preg.glbObj.prevbatch_lst.get(i).toString().equals("1")) {
                        ls4.add(((preg.glbObj.btc_year_lst.get(i).toString()) + "- DATA ENTRY"));
                    }else if (preg.glbObj.status_lst.get(i).toString().equals("2")) {
                        ls4.add((preg.glbObj.btc_year_lst.get(i).toString()) + "- LATEST BATCH");
                    }
                    else
                    {
                        ls4.add(((preg.glbObj.btc_year_lst.get(i).toString())));
                    }
                }

                // Resets to the placeholder, then notifies the adapter so the rebuilt ls4 is
                // shown.
                batch_combo.setSelection(0);
                adapter4.notifyDataSetChanged();
            }

        }
        public void onStop() {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            // Closes any earlier dialog before showing a new one.
            onStop();
            this.progressDialog = ProgressDialog.show(New_Student_Admission_Detailed_reports.this, "ProgressDialog", "loading.. ");
        }


    }

}
