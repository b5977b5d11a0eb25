/*
 * Lets the user pick an institute, a report type and, optionally, a batch, class and section from
 * five spinners, then opens the report-generation screen. All shared state lives in preg, the
 * RenleTo object taken from Newlogin. Each background task puts a SQL string into glbObj.tlvStr2,
 * runs get_generic_ex, turns error_code into a message, and stores the result columns as lists in
 * glbObj; its onPostExecute then rebuilds one spinner from those lists. Spinner choices write ids
 * (instid_cur, batch_id_current, classid, sec_id) back into glbObj, and later queries read them.
 * So batches need an institute chosen first, classes need a batch, and sections need a class.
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

public class New_Teachers_Reports  extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * One RenleTo instance is shared with Newlogin, so values set on earlier screens (such as
     * feature_type) are visible here, and values set here reach Generate_New_Teachers_Reports.
     */
    public static RenleTo preg = Newlogin.preg;
    /**
     * Backs the institute spinner; position 0 is a placeholder, so a spinner position p maps to
     * index p-1 of instid_lst_main and instname_main.
     */
    List ls1 = new ArrayList();
    ArrayAdapter<String> adapter1;
    Spinner institute,type,cls_combo,batch_combo,sec_combo;
    Button load_cls,report,load_batch,load_sec,load_inst;
    ArrayAdapter<String> adapter2;
    /**
     * ls2 holds the fixed report types; ls3, ls4 and ls5 back the class, batch and section
     * spinners, each starting with a placeholder at position 0.
     */
    List ls2 = new ArrayList();
    List ls3 = new ArrayList();
    ArrayAdapter<String> adapter3;
    List ls4 = new ArrayList();
    ArrayAdapter<String> adapter4;
    List ls5 = new ArrayList();
    ArrayAdapter<String> adapter5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__teachers__reports);
        institute=(Spinner)findViewById(R.id.inst);
        type=(Spinner)findViewById(R.id.type);
        cls_combo=(Spinner)findViewById(R.id.clscombo);
        load_cls=(Button)findViewById(R.id.loadcls);
        report=(Button)findViewById(R.id.cls_wise_rpt);
        batch_combo=(Spinner)findViewById(R.id.btchcombo);
        load_batch=(Button)findViewById(R.id.loadbch);
        load_sec=(Button)findViewById(R.id.loadsec);
        sec_combo=(Spinner)findViewById(R.id.seccombo);




        // This initial placeholder reads "-Select-", while AsyncProject later writes "Select";
        // until the load finishes, the placeholder is skipped only by the position-0 check in
        // onItemSelected.
        ls1.add("-Select-");
        institute.setOnItemSelectedListener(this);
        adapter1=new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        institute.setAdapter(adapter1);

        // The position of each entry is its report code: on pressing report, position n is stored
        // in feature_type as the string "n", e.g. "Class Wise Details" at position 2 becomes "2".
        ls2.add("Gender Wise Details");
        ls2.add("Subject Wise Details");
        ls2.add("Class Wise Details");
        ls2.add("Years in Service");
        ls2.add("Salary/Gratuity/PF/ESI");
        type.setOnItemSelectedListener(this);
        adapter2=new ArrayAdapter(New_Teachers_Reports.this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type.setAdapter(adapter2);




        ls3.add("Select");
        cls_combo.setOnItemSelectedListener(this);
        adapter3=new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls3);
        adapter3.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        cls_combo.setAdapter(adapter3);

        ls4.add("Select");
        batch_combo.setOnItemSelectedListener(this);
        adapter4=new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls4);
        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        batch_combo.setAdapter(adapter4);

        ls5.add("Select");
        sec_combo.setOnItemSelectedListener(this);
        adapter5=new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls5);
        adapter5.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sec_combo.setAdapter(adapter5);


        // Restores the earlier report choice by mapping feature_type "k" to position k; any
        // unlisted value, including "5", falls back to position 0.
        if(preg.glbObj.feature_type.equals("0")){
            type.setSelection(0);
        }
        else if(preg.glbObj.feature_type.equals("1")){
            type.setSelection(1);
        }
        else if(preg.glbObj.feature_type.equals("2")){
            type.setSelection(2);
        }
        else if(preg.glbObj.feature_type.equals("3")){
            type.setSelection(3);
        }
        else if(preg.glbObj.feature_type.equals("4")){
            type.setSelection(4);
        }
        else if(preg.glbObj.feature_type.equals("6")){
            type.setSelection(6);
        }
        else{
            type.setSelection(0);
        }






        // The class query reads instid_cur and batch_id_current, which come from the institute and
        // batch spinners, so a batch has to be loaded and picked before this button gives classes
        // for it.
        load_cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // assignment: sets academic and always enters the branch
                if(preg.glbObj.academic=true){
                    // Cleared so a code left by an earlier request is not read as this one's
                    // outcome; each task's doInBackground clears it again at its start.
                    preg.log.error_code=0;
                    new AsyncProject2().execute();
                }
            }
        });
        // The batch query filters on instid_cur, so an institute should be selected first.
        load_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preg.glbObj.academic=true) {
                    preg.log.error_code = 0;
                    new AsyncProject3().execute();
                }
            }
        });
        // The section query needs batch_id_current, instid_cur and classid, so the batch and class
        // spinners must both have a real selection.
        load_sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preg.glbObj.academic=true) {
                    preg.log.error_code = 0;
                    new AsyncProject4().execute();
                }
            }
        });

        // Every onPostExecute refills its spinner only while academic is true, so it is set before
        // the first load.
        preg.glbObj.academic = true;
        // Institutes load as soon as the screen opens; the spinner is still on its placeholder
        // then, so the query gets no instid filter and lists every institute for the cid.
        new AsyncProject().execute();
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder, so docid and docname are copied (offset by one)
                // only for a real choice; otherwise they keep whatever value they already held.
                int inst_combo = institute.getSelectedItemPosition();
                if (inst_combo > 0) {
                    preg.glbObj.docid = preg.glbObj.instid_lst_main.get(inst_combo - 1).toString();
                    preg.glbObj.docname = preg.glbObj.instname_main.get(inst_combo - 1).toString();
                }
                // The type position is copied into feature_type as text, e.g. position 3 ("Years
                // in Service") becomes "3", which onCreate turns back into a selection next time.
                int typeinteger = type.getSelectedItemPosition();
                if (typeinteger == 0) {
                    preg.glbObj.feature_type="0";
                }
                if (typeinteger == 1) {
                    preg.glbObj.feature_type="1";
                }

                if (typeinteger == 2) {
                    preg.glbObj.feature_type="2";
                }
                if (typeinteger == 3) {
                    preg.glbObj.feature_type="3";
                }
                if (typeinteger == 4) {
                    preg.glbObj.feature_type="4";
                }
                if (typeinteger == 5) {
                    preg.glbObj.feature_type="5";
                }
                if (typeinteger == 6) {
                    preg.glbObj.feature_type="6";
                }

                // NEW_TASK together with CLEAR_TASK leaves the report screen alone in a fresh
                // task, so pressing back there cannot return to this activity.
                Intent intj1 = new Intent(New_Teachers_Reports.this, Generate_New_Teachers_Reports.class);
                intj1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intj1);
            }
        });

    }
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        Intent intj = new Intent(New_Teachers_Reports.this, New_Latest_Welcome_Screen.class);
        intj.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intj);
    }
    /**
     * Loads the institute ids and short names for the cid and fills the institute spinner from
     * them.
     */
    class AsyncProject extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;



        @Override
        protected void onPreExecute() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Shows a blocking progress dialog on the UI thread until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(New_Teachers_Reports.this, "ProgressDialog", "loading.. ");
        }

        @Override
        protected String doInBackground(String... params) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // one step above plain background priority, so the network call does not compete with
            // the UI thread.
            android.os.Process.setThreadPriority (android.os.Process.THREAD_PRIORITY_BACKGROUND +
                    android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            String Strkey = "";

            // When an institute is already chosen (position p > 0), the query is narrowed to
            // instid_lst_main[p-1], so a reload returns only that institute's row.
            int inst_combo_main=institute.getSelectedItemPosition();
            if(inst_combo_main>0 && preg.glbObj.instid_lst_main.size()>0 && preg.glbObj.instid_lst_main!=null) {
                preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(inst_combo_main - 1).toString();
                Strkey=" and instid='"+preg.glbObj.instid_cur+"'";
            }
            // Rows whose shortname is 'NA' are left out; cid comes from the static
            // TGManagementGLB.
            String SqlQuery = " select instid,shortname from trueguide.pinsttbl where cid='" + TGManagementGLB.cid + "' and shortname!='NA' "+Strkey+" ";

            // The query reaches get_generic_ex through tlvStr2 rather than as an argument, and the
            // outcome is read back only from error_code.
            preg.glbObj.tlvStr2 = SqlQuery;
            preg.get_generic_ex("");
            // Outcome mapping: 101 means no connection, 2 means no rows, and any other nonzero
            // code is a generic failure with the code appended. Each of these stores a message on
            // the shared log and returns "Error".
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
            } else {
                // ++++++++++ TABLE 1: Institute ++++++++++++++++++++
                preg.glbObj.instid_lst_main = preg.get_list("1");
                // Ids and names are parallel lists: index i of instname_main belongs to index i of
                // instid_lst_main, and both the spinner and the report button rely on that
                // pairing.
                preg.glbObj.instname_main = preg.get_list("2");
                System.out.println("instid_lst_main --- > " + preg.glbObj.instid_lst_main);
                return "Success";
            }
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // async_on is cleared on both the success and error paths.
            preg.log.async_on = false;
            // On failure, both handleError and a fixed toast are shown, and the spinner keeps its
            // old entries.
            if (strFromDoInBg.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Teachers_Reports.this);
                Toast.makeText(New_Teachers_Reports.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
            if (strFromDoInBg.equalsIgnoreCase("Success")) {
                // The list is rebuilt as "Select" followed by one name per id; with 3 institutes
                // the spinner has 4 items, and item 2 maps to id index 1.
                if (preg.glbObj.academic) {
                    ls1.clear();
                    ls1.add("Select");
                    for (int i = 0; i < preg.glbObj.instid_lst_main.size(); i++) {
                        ls1.add(preg.glbObj.instname_main.get(i).toString());
                    }
                    // Resets to the placeholder, which onItemSelected ignores, so a reload does
                    // not change instid_cur by itself.
                    institute.setSelection(0);
                    adapter1.notifyDataSetChanged();
                }
            }
        }

        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        int spinner_id = parent.getId();
        if (spinner_id == institute.getId()) {
            // The text check catches the "Select" placeholder after a load; the position check
            // also covers the initial "-Select-" and -1, which is AdapterView.INVALID_POSITION.
            if(institute.getSelectedItem().toString().equals("Select"))
            {
                return;
            }
            int inst_combo = institute.getSelectedItemPosition();
            if (inst_combo == 0 || inst_combo == -1) {
                return;
            }
            if(preg.glbObj.academic) {
                // Position p maps to instid_lst_main[p-1], the id paired with the name shown at
                // that position.
                preg.glbObj.instid_cur = preg.glbObj.instid_lst_main.get(inst_combo - 1).toString();
            }
        }
        if (spinner_id == batch_combo.getId()) {
            if(batch_combo.getSelectedItem().toString().equals("Select"))
            {
                return;
            }
            int inst_combo = batch_combo.getSelectedItemPosition();
            if (inst_combo == 0 || inst_combo == -1) {
                return;
            }
            if(preg.glbObj.academic) {

                // Labels such as "2023- LATEST BATCH" are display text only; the id is taken from
                // batchid_lst at p-1.
                preg.glbObj.batch_id_current = preg.glbObj.batchid_lst.get(inst_combo - 1).toString();
            }
        }
        if (spinner_id ==cls_combo.getId())
        {
            if(cls_combo.getSelectedItem().toString().equals("-All-"))
            {
                return;
            }
            // Position 0 is the "Select" placeholder, so only p > 0 sets classid, taken from
            // classid_lst[p-1].
            int bwise_class_combo = cls_combo.getSelectedItemPosition();
            if (bwise_class_combo == 0 || bwise_class_combo == -1) {
                return;
            }
            if(preg.glbObj.academic) {
                preg.glbObj.classid = preg.glbObj.classid_lst.get(bwise_class_combo - 1).toString();
            }

        }
        if (spinner_id == sec_combo.getId()) {
            // Choosing a section first re-reads the class spinner and refreshes classid; with no
            // class chosen it returns without touching sec_id.
            int bwise_class_combo = cls_combo.getSelectedItemPosition();
            if (bwise_class_combo == 0 || bwise_class_combo == -1) {
                return;
            }
            if(preg.glbObj.academic) {
                preg.glbObj.classid = preg.glbObj.classid_lst.get(bwise_class_combo - 1).toString();
            }
            if(sec_combo.getSelectedItem().toString().equals("-Select-"))
            {
                return;
            }
            int inst_combo = sec_combo.getSelectedItemPosition();
            if (inst_combo == 0 || inst_combo == -1) {
                return;
            }
            if(preg.glbObj.academic) {
                // sec_id gets entry p-1 of sec_desc_batch_lst, the list that AsyncProject4 fills
                // from get_list("2").
                preg.glbObj.sec_id = preg.glbObj.sec_desc_batch_lst.get(inst_combo - 1).toString();
            }
        }



    }


    /**
     * Left empty, so the glbObj ids keep their last values when a spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the batches of instid_cur, newest year first, and fills the batch spinner with year
     * labels.
     */
    class AsyncProject3 extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;



        @Override
        protected void onPreExecute() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(New_Teachers_Reports.this, "ProgressDialog", "loading.. ");

        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority (android.os.Process.THREAD_PRIORITY_BACKGROUND +
                    android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code=0;
            // academic is forced true here so onPostExecute will rebuild the spinner.
            preg.glbObj.academic=true;
            String SqlQuery="select batchid,status,year,prevbatch,next from trueguide.tbatchtbl where instid='"+preg.glbObj.instid_cur+"' order by year DESC";


            preg.glbObj.tlvStr2 = SqlQuery;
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
            } else {
                // Five parallel lists, one per selected column in order; the label loop indexes
                // all of them with the same i.
                preg.glbObj.batchid_lst = preg.get_list("1");
                preg.glbObj.status_lst = preg.get_list("2");
                preg.glbObj.btc_year_lst = preg.get_list("3");
                preg.glbObj.prevbatch_lst = preg.get_list("4");
                preg.glbObj.next_batchid_lst = preg.get_list("5");
                return "Success";
            }
        }
        protected void onPostExecute(String strFromDoInBg)
        {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on =false;
            if(strFromDoInBg.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Teachers_Reports.this);
                Toast.makeText(New_Teachers_Reports.this,"something went wrong",Toast.LENGTH_SHORT).show();
            }
            if(strFromDoInBg.equalsIgnoreCase("Success")){
                if(preg.glbObj.academic) {
                    ls4.clear();
                    ls4.add("Select");
                    for (int i = 0; i < preg.glbObj.batchid_lst.size(); i++) {
                        // A prevbatch of "1" gives "- DATA ENTRY" whatever the status; otherwise a
                        // status of "2" gives "- LATEST BATCH", and anything else shows the bare
                        // year. For example, year 2023 with prevbatch "0" and status "2" shows
                        // "2023- LATEST BATCH".
                        if (preg.glbObj.prevbatch_lst.get(i).toString().equals("1")) {
                            ls4.add(preg.glbObj.btc_year_lst.get(i).toString()+"- DATA ENTRY");
                        }
                        else{
                            if (preg.glbObj.status_lst.get(i).toString().equals("2")) {
                                ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                            } else {
                                ls4.add(preg.glbObj.btc_year_lst.get(i).toString());
                            }
                        }
                    }
                    batch_combo.setSelection(0);
                    adapter4.notifyDataSetChanged();

                }
            }

        }
        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

    }
    /**
     * Loads classes of type '0' for instid_cur within batch_id_current by joining the batch,
     * institute-class and class tables, and fills the class spinner.
     */
    class AsyncProject2 extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;



        @Override
        protected void onPreExecute() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(New_Teachers_Reports.this, "ProgressDialog", "loading.. ");

        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority (android.os.Process.THREAD_PRIORITY_BACKGROUND +
                    android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code=0;
            preg.glbObj.academic=true;
            // tinstclasstbl.batchid is cast to integer to compare with tbatchtbl.batchid, and
            // batch_id_current is inserted without quotes, so it must hold numeric text.
            String SqlQuery="select tinstclasstbl.classid,classname,op,batch from " +
                    "trueguide.tbatchtbl,trueguide.tinstclasstbl,trueguide.pclasstbl where tbatchtbl.batchid=cast (tinstclasstbl.batchid  as integer) and " +
                    "tinstclasstbl.classid=pclasstbl.classid and tinstclasstbl.instid='"+preg.glbObj.instid_cur+"' and ctype='0'  and tbatchtbl.batchid="+preg.glbObj.batch_id_current+" order by tinstclasstbl.classid ";
            preg.glbObj.tlvStr2 = SqlQuery;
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
            } else {
                // Four parallel lists in column order; classid_lst supplies the id for each label
                // built below.
                preg.glbObj.classid_lst = preg.get_list("1");
                preg.glbObj.class_names_list = preg.get_list("2");
                preg.glbObj.class_op_lst = preg.get_list("3");
                preg.glbObj.batch_name_lst = preg.get_list("4");
                return "Success";
            }
        }
        @Override
        protected void onPostExecute(String strFromDoInBg)
        {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on =false;
            if(strFromDoInBg.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Teachers_Reports.this);
                Toast.makeText(New_Teachers_Reports.this,"something went wrong",Toast.LENGTH_SHORT).show();
            }
            if(strFromDoInBg.equalsIgnoreCase("Success")){
                if(preg.glbObj.academic) {
                    ls3.clear();
                    ls3.add("Select");
                    for (int i = 0; i < preg.glbObj.class_names_list.size(); i++) {
                        // An op of "1" adds the prefix "DETAINED: ", "0" adds "DELAYED: ", and any
                        // other value adds no prefix; every label ends with the batch in
                        // parentheses, e.g. class X, batch 2023, op "1" shows "DETAINED: X(2023)".
                        if (preg.glbObj.class_op_lst.get(i).toString().equals("1")) {
                            ls3.add("DETAINED: " + preg.glbObj.class_names_list.get(i).toString()+ "(" + preg.glbObj.batch_name_lst.get(i).toString() + ")");
                        }
                        else if (preg.glbObj.class_op_lst.get(i).toString().equals("0")){
                            ls3.add("DELAYED: " + preg.glbObj.class_names_list.get(i).toString()+ "(" + preg.glbObj.batch_name_lst.get(i).toString() + ")");

                        }else {
                            ls3.add(preg.glbObj.class_names_list.get(i).toString()+ "(" + preg.glbObj.batch_name_lst.get(i).toString() + ")");
                        }
                    }
                    // Resets to the placeholder, so classid changes only after the user picks a
                    // real class.
                    cls_combo.setSelection(0);
                    adapter3.notifyDataSetChanged();

                }
            }

        }
        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

    }
    /**
     * Loads the sections of classid in batch_id_current and instid_cur whose formed flag is '0',
     * and fills the section spinner.
     */
    class AsyncProject4 extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;



        @Override
        protected void onPreExecute() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(New_Teachers_Reports.this, "ProgressDialog", "loading.. ");

        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND +
                    android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code=0;
            preg.glbObj.academic=true;

            String SqlQuery="select clasecid,secdesc From trueguide.tbatchtbl,trueguide.tclasectbl where " +
                    "tbatchtbl.batchid=tclasectbl.batchid and tbatchtbl.batchid='"+preg.glbObj.batch_id_current+"' and tclasectbl.instid='"+preg.glbObj.instid_cur+"' " +
                    "and  classid='"+preg.glbObj.classid+"' and formed='0'";
            preg.glbObj.tlvStr2 = SqlQuery;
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
            } else {
                // Ids and descriptions are parallel lists from the same result.
                preg.glbObj.sec_id_lst = preg.get_list("1");
                preg.glbObj.sec_desc_batch_lst = preg.get_list("2");
                return "Success";
            }
        }
        protected void onPostExecute(String strFromDoInBg)
        {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on =false;
            if(strFromDoInBg.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Teachers_Reports.this);
                Toast.makeText(New_Teachers_Reports.this,"something went wrong",Toast.LENGTH_SHORT).show();
            }
            if(strFromDoInBg.equalsIgnoreCase("Success")){
                if(preg.glbObj.academic) {
                    ls5.clear();
                    ls5.add("Select");
                    // The loop runs over the size of sec_id_lst but reads sec_desc_batch_lst, so
                    // it relies on both lists having the same length.
                    for (int i = 0; i < preg.glbObj.sec_id_lst.size(); i++) {
                        ls5.add(preg.glbObj.sec_desc_batch_lst.get(i).toString());
                    }
                    // Resets to the placeholder; sec_id changes only after a real section is
                    // picked.
                    sec_combo.setSelection(0);
                    adapter5.notifyDataSetChanged();

                }
            }

        }
        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

    }

}
