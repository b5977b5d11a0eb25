/*
 * Builds a report-selection screen: the user loads institutes and batches from a remote database
 * into spinners, picks a report type, and opens the report generator. Everything passes through
 * the shared preg object. The load buttons start background tasks that put a SQL string in
 * preg.glbObj.tlvStr2, run it with get_generic_ex and copy the result columns into preg.glbObj
 * lists, and onPostExecute rebuilds the spinner lists from them. Spinner picks write the chosen
 * institute and batch ids back into preg.glbObj. The report button records institute, name and
 * report type there before starting Generate_Student_Attendance_reports.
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

import renleto.RenleTo;

public class New_Student_Attendence_Reports extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Session object created by the login screen; every query, result list and error status in
     * this activity goes through it.
     */
    public static RenleTo preg = Newlogin.preg;
    Spinner institute, type;
    Button report, load_inst;
    /**
     * Backing list for the institute spinner; index 0 is a placeholder, so spinner position p maps
     * to instid_lst_main index p-1.
     */
    List ls1 = new ArrayList();
    ArrayAdapter<String> adapter1;
    /**
     * Report-type labels; each label's position, as a string, is the value stored in feature_type.
     */
    List ls2 = new ArrayList();
    ArrayAdapter<String> adapter2;
    List ls3 = new ArrayList();
    ArrayAdapter<String> adapter3;
    /**
     * Backing list for the batch spinner, also with a placeholder at index 0.
     */
    List ls4 = new ArrayList();
    ArrayAdapter<String> adapter4;

    Spinner batch_combo,cls_combo;
    Button load_batch,load_cls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__student__attendence__reports);

        institute = (Spinner) findViewById(R.id.inst);
        type = (Spinner) findViewById(R.id.type);
        report = (Button) findViewById(R.id.cls_wise_rpt);
        batch_combo = (Spinner) findViewById(R.id.btchcombo);
        load_batch = (Button) findViewById(R.id.loadbch);
        load_inst = (Button) findViewById(R.id.loadinst);
        // Placeholder shown until institutes are loaded; a load replaces it with "Select", the
        // text onItemSelected checks for.
        ls1.add("-Select-");
        institute.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        institute.setAdapter(adapter1);
        ls2.add("Student Attendance Details");
        ls2.add("Staff Leaves Allotted Details");
        ls2.add("Leaves Alloted By Head Of Institute");
        type.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type.setAdapter(adapter2);

        ls4.add("Select");
        batch_combo.setOnItemSelectedListener(this);
        adapter4 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls4);
        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        batch_combo.setAdapter(adapter4);

        // Restores the report type chosen last time, stored as its position string in
        // feature_type, e.g. "2" selects "Leaves Alloted By Head Of Institute".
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
        } else if (!preg.glbObj.feature_type.matches("[12]")) {
            type.setSelection(0);
        }

        // Loads the batches of the institute held in instid_cur, with the shared error code reset
        // before the task starts.
        load_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preg.glbObj.academic = true) {
                    preg.log.error_code = 0;

                    new New_Student_Attendence_Reports.AsyncProject3().execute();
                }
            }


        });

        // Loads the institute list for the current cid into the institute spinner.
        load_inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preg.glbObj.academic = true) {
                    preg.log.error_code = 0;

                    new New_Student_Attendence_Reports.AsyncProject().execute();
                }
            }


        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the placeholder, so only a real pick copies the institute id and
                // name, using pos-1; otherwise docid and docname keep their earlier values.
                int pos = institute.getSelectedItemPosition();
                if (pos > 0) {
                    preg.glbObj.docid = preg.glbObj.instid_lst_main.get(pos - 1).toString();
                    preg.glbObj.docname = preg.glbObj.instname_main.get(pos - 1).toString();
                }

                // Saves the chosen report position as a string, the same encoding onCreate reads
                // back.
                int pos2 = type.getSelectedItemPosition();
                if (pos2 == 0) {
                    preg.glbObj.feature_type = "0";
                }
                if (pos2 == 1) {
                    preg.glbObj.feature_type = "1";
                }
                if (pos2 == 2) {
                    preg.glbObj.feature_type = "2";
                }
                if (pos2 == 3) {
                    preg.glbObj.feature_type = "3";
                }
                if (pos2 == 4) {
                    preg.glbObj.feature_type = "4";
                }
                if (pos2 == 5) {
                    preg.glbObj.feature_type = "5";
                }
                if (pos2 == 6) {
                    preg.glbObj.feature_type = "6";
                }
                Intent intent = new Intent(New_Student_Attendence_Reports.this,Generate_Student_Attendance_reports.class);
                // CLEAR_TASK replaces the current task, so this screen is not left on the back
                // stack under the report screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets dont_disconnect before leaving, then restarts the task at the welcome screen.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Latest_Welcome_Screen.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Background load of the institute list; onPreExecute shows a progress dialog that
     * onPostExecute dismisses.
     */
    class AsyncProject extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String tvl_str = null;
            // Only academic sessions run the query; otherwise this returns "Success" with the
            // lists unchanged, and onPostExecute skips the rebuild too.
            if (preg.glbObj.academic) {
                preg.log.error_code = 0;
                // When an institute is already selected the query is narrowed to it, e.g. position
                // 2 with instid_lst_main ["11","12"] sets instid_cur to "12" and adds " and
                // instid='12'".
                int pos=institute.getSelectedItemPosition();
                if(pos <=0 || preg.glbObj.instid_lst_main.size()<=0 || preg.glbObj.instid_lst_main == null){
                    tvl_str="";
                }
                else
                {
                    preg.glbObj.instid_cur=preg.glbObj.instid_lst_main.get(pos-1).toString();
                    tvl_str=" and instid='"+preg.glbObj.instid_cur+"'" ;
                }

                String tablename = "trueguide.pinsttbl";
                String fields = "instid,shortname";
                // Leaves out rows whose shortname is 'NA' and sorts by shortname, so the spinner
                // lists institutes alphabetically.
                preg.glbObj.tlvStr2 = " select " + fields + " from " + tablename + " where cid='" + preg.glbObj.cid + "' and shortname!='NA' "+tvl_str+" order by shortname";
                preg.get_generic_ex("");
                // get_generic_ex reports through preg.log.error_code: 101 and 2 map to the
                // no-connection and no-data messages, any other nonzero code to a generic one, and
                // each returns "Error" before the lists are replaced.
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
                // Result columns 1 and 2 become parallel id and name lists that the spinner,
                // onItemSelected and the report button index together.
                preg.glbObj.instid_lst_main = preg.get_list("1");
                preg.glbObj.instname_main = preg.get_list("2");
                System.out.println("instid_lst_main --- > "+preg.glbObj.instid_lst_main);
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // On error the activity is handed to handleError and a short toast is also shown.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Attendence_Reports.this);

                Toast.makeText(New_Student_Attendence_Reports.this,"something went wrong" , Toast.LENGTH_SHORT).show();
            }
            if (result.equalsIgnoreCase("Success")) {
                if (preg.glbObj.academic) {
                    // Refills ls1 in place because adapter1 holds that same list;
                    // notifyDataSetChanged then redraws the spinner.
                    ls1.clear();

                    ls1.add("Select");

                    for (int i = 0; i < preg.glbObj.instid_lst_main.size(); i++) {
                        ls1.add(preg.glbObj.instname_main.get(i).toString());
                    }
                        institute.setSelection(0);
                    adapter1.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = progressDialog.show(New_Student_Attendence_Reports.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Background load of the batches for instid_cur, newest year first.
     */
    class AsyncProject3 extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String tvl_str;
            preg.log.error_code = 0;
            // Sets academic to true, so onPostExecute always rebuilds the batch list after a
            // successful load.
            preg.glbObj.academic = true;

                String tablename = "trueguide.tbatchtbl";
                // instid_cur comes from onItemSelected or AsyncProject; if no institute was picked
                // it holds whatever value it had before.
                tvl_str = "where instid='" + preg.glbObj.instid_cur + "' order by year DESC";
                String fields = "batchid,status,year,prevbatch,next";
                preg.glbObj.tlvStr2 = "select " + fields + " from " + tablename + " " + tvl_str + "";
                preg.get_generic_ex("");

                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection..." + preg.log.error_code;
                    return "Error";
                }
                else if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found:";
                    return "Error";
                }
                else if (preg.log.error_code != 0) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                    return "Error";
                }
                // Five parallel lists, one per selected column, all indexed by result row.
                preg.glbObj.batchid_lst = preg.get_list("1");
                preg.glbObj.status_lst = preg.get_list("2");
                preg.glbObj.btc_year_lst = preg.get_list("3");
                preg.glbObj.prevbatch_lst = preg.get_list("4");
                preg.glbObj.next_batchid_lst = preg.get_list("5");
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Attendence_Reports.this);
                Toast.makeText(New_Student_Attendence_Reports.this,"something went wrong" , Toast.LENGTH_SHORT).show();

            }
            if (result.equalsIgnoreCase("Success")) {
                if (preg.glbObj.academic) {
                    ls4.clear();

                    ls4.add("Select");

                    // Labels each batch by year: a prevbatch of "1" appends "- DATA ENTRY", else a
                    // status of "2" appends "- LATEST BATCH". Example: year 2023 with prevbatch
                    // "0" and status "2" shows "2023- LATEST BATCH"; prevbatch wins when both
                    // match.
                    for (int i = 0; i < preg.glbObj.batchid_lst.size(); i++) {
                        if((preg.glbObj.prevbatch_lst.get(i).toString().equals("1")))
                        {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
                        }
                        else if (preg.glbObj.status_lst.get(i).toString().equals("2")) {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                        }
                        else {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString());
                        }
                    }
                    batch_combo.setSelection(0);
                    adapter4.notifyDataSetChanged();

                }
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = progressDialog.show(New_Student_Attendence_Reports.this, "ProgressDialog", "loading.. ");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // One listener serves all spinners, so the source is told apart by view id; the type
        // spinner has no branch here and is read only when the report button is pressed.
        int sid = ((Spinner) adapterView).getId();

        if(sid == institute.getId()){
            // Skips the placeholder; positions 0 and -1 (no selection) also leave the current id
            // unchanged.
            if(!institute.getSelectedItem().toString().equals("Select")){
                int pos=institute.getSelectedItemPosition();
                if(pos ==0 || pos == -1  ){

                }
                else{
                    if(preg.glbObj.academic) {
                        preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(pos - 1).toString();
                    }
                }
            }
        }
        if(sid == batch_combo.getId()){
            if(!batch_combo.getSelectedItem().toString().equals("Select")){
                int pos=batch_combo.getSelectedItemPosition();
                if(pos ==0 || pos == -1  ){

                }
                else{
                    if(preg.glbObj.academic) {
                        // Spinner position p maps to batchid_lst index p-1 because of the
                        // placeholder, e.g. position 1 picks the newest batch.
                        preg.glbObj.batch_id_current = preg.glbObj.batchid_lst.get(pos - 1).toString();
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
