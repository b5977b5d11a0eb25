/*
 * Builds an assignment report through a chain of dropdowns: batch, then class, then subject, then
 * student, plus a fixed month list, before the report itself is fetched. Each pick writes ids into
 * the shared preg.glbObj state and starts an AsyncTask. The task calls a preg loader on a
 * background thread and reads preg.log.error_code. It then either hands off to preg.error or
 * refills the next spinner's list on the UI thread. Every list begins with "-select-", so spinner
 * position p maps to index p-1 of the matching id list, or p-2 for subjects, which also carry "ALL
 * SUB".
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

public class New_Assignment_Report extends AppCompatActivity implements AdapterView.OnItemSelectedListener  {


    /**
     * Shared session object, taken from Newlogin when this class is initialised; all state passed
     * between selections and tasks lives in its glbObj and log members.
     */
    public static RenleTo preg = Newlogin.preg;
    Button  btn;
    /**
     * sp is class, sp1 subject, sp2 student, sp3 batch and sp4 month, as bound to their view ids
     * below.
     */
    Spinner sp,sp1,sp2,sp3,sp4;
    ArrayAdapter adapter,adapter1,adapter2,adapter3,adapter4;
    /**
     * Backing lists of the five adapters, in the same order as the spinners; tasks clear or append
     * to them, then call notifyDataSetChanged on the matching adapter so the spinner redraws.
     */
    List<String> ls=new ArrayList<String>();
    List<String> ls1=new ArrayList<String>();
    List<String> ls2=new ArrayList<String>();
    List<String> ls3=new ArrayList<String>();
    List<String> ls4=new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new__assignment__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // For a main branch, the principal institution id is taken from the current assessment
        // institution before any loader runs.
        if(preg.glbObj.main_branch==true) {
            preg.glbObj.principal_instid=preg.glbObj.assessment_instid_cur;
        }
        // The batch list gets only its placeholder here; the batch task started at the end of this
        // method appends the real entries after it without clearing.
        ls3.add("-select-");
        ls4.add("-select-");
        // Month choices are fixed: position 1 means all months, and positions 2 to 13 store their
        // own label into glbObj.month, e.g. position 4 stores "MAR".
        ls4.add("ALL MONTHS");
        ls4.add("JAN");
        ls4.add("FEB");
        ls4.add("MAR");
        ls4.add("APR");
        ls4.add("MAY");
        ls4.add("JUN");
        ls4.add("JLY");
        ls4.add("AUG");
        ls4.add("SEP");
        ls4.add("OCT");
        ls4.add("NOV");
        ls4.add("DEC");
        sp= (Spinner) findViewById(R.id.spin_cls1);
        sp1= (Spinner)findViewById(R.id.spin_sec1);
        sp2= (Spinner)findViewById(R.id.spin_stud);
        sp3= (Spinner)findViewById(R.id.spin_batch);
        sp4= (Spinner)findViewById(R.id.spin_month);
        btn = (Button) findViewById(R.id.get_rpt);
        // All five spinners share this activity as listener, and onItemSelected tells them apart
        // by view id.
        sp.setOnItemSelectedListener(this);
        adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);
        sp1.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);
        sp2.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);
        sp3.setOnItemSelectedListener(this);
        adapter3 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls3);
        adapter3.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp3.setAdapter(adapter3);
        sp4.setOnItemSelectedListener(this);
        adapter4 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls4);
        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp4.setAdapter(adapter4);



        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("click-------------------");
                // Checks run in the order batch, class, subject, month, student. The first one
                // left on its placeholder (position 0), or with no selection (-1), shows a toast
                // and stops the click.
                int ind3=sp3.getSelectedItemPosition();
                if(ind3==0||ind3==-1){
                    System.out.println("in button-------------------");
                    Toast.makeText(New_Assignment_Report.this, "please Select The batch", Toast.LENGTH_SHORT).show();

                }else {
                    int ind=sp.getSelectedItemPosition();
                    if(ind==0||ind==-1){
                        Toast.makeText(New_Assignment_Report.this, "please Select The class", Toast.LENGTH_SHORT).show();

                    }
                    else {
                        int in1=sp1.getSelectedItemPosition();
                        if(in1==0||in1==-1){
                            Toast.makeText(New_Assignment_Report.this, "please Select The subject", Toast.LENGTH_SHORT).show();
                        }else {
                            // Position 1 is "ALL SUB", which only sets the flag and leaves the
                            // previously stored subject id as it was.
                            if(in1==1){
                                preg.glbObj.all_subjects=true;
                            }
                            // For example, position 3 reads index 1 of cncpt_subid_lst,
                            // cncpt_sub_name_lst and cncpt_subtype_lst, which must match the
                            // subject labels in length and order.
                            if(in1>1){
                                preg.glbObj.all_subjects=false;
                                // the first two entries are "-select-" and "ALL SUB"
                                preg.glbObj.subject_id_cur=preg.glbObj.cncpt_subid_lst.get(in1 - 2).toString();
                                System.out.println("admin.glbObj.subject_id_cur=>"+preg.glbObj.subject_id_cur);
                                preg.glbObj.subject_name_cur=preg.glbObj.cncpt_sub_name_lst.get(in1 - 2).toString();
                                preg.glbObj.subtyp=preg.glbObj.cncpt_subtype_lst.get(in1 - 2).toString();
                            }
                            int monh_indx=sp4.getSelectedItemPosition();
                            System.out.println("monh_indx-------------"+monh_indx);
                            if(monh_indx==0||monh_indx==-1){
                                Toast.makeText(New_Assignment_Report.this, "please Select The month", Toast.LENGTH_SHORT).show();
                            }else {
                                // Position 1 is "ALL MONTHS"; any later position stores the
                                // visible label text as the month.
                                if (monh_indx == 1) {
                                    System.out.println("all month selected===============true");
                                    preg.glbObj.all_months = true;
                                }
                                else{
                                    preg.glbObj.all_months=false;
                                    preg.glbObj.month=sp4.getSelectedItem().toString();
                                }
                                int ind5=sp2.getSelectedItemPosition();
                                if(ind5==0||ind5==-1){
                                    Toast.makeText(New_Assignment_Report.this, "please Select The student", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    System.out.println("all months-----------+++"+preg.glbObj.all_months);
                                    System.out.println("all subjects-----------+++"+preg.glbObj.all_subjects);
                                    // Cleared before the task starts, because the report task
                                    // decides success or failure purely by reading error_code
                                    // after its calls.
                                    preg.log.error_code=0;
                                    new AsyncTaskAssignmentreport().execute();
                                }

                            }
                        }


                    }

                }

            }

        });

        // The academic flag picks which batch loader fills sp3; the two tests are complementary,
        // so exactly one task starts.
        if(preg.glbObj.academic){
            preg.log.error_code=0;
            new AsyncTaskBatch().execute();
        }
        if(!preg.glbObj.academic){
            preg.log.error_code=0;
            new Asyncload_all_institution_batches().execute();

        }
    }

    /**
     * Android also calls this when a spinner is first laid out and after each task's
     * setSelection(0), so every branch returns early on the "-select-" placeholder. A real pick
     * stores ids from the glbObj lists at pos-1 and starts the loader for the next spinner down
     * the chain.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        int idd=((Spinner)parent).getId();
        if(idd==sp3.getId()){
            if (sp3.getSelectedItem().toString().equals("-select-")){
                return;
            }
            else{
                // select_cls first holds the batch label; the class branch overwrites it with the
                // class label later.
                preg.glbObj.select_cls = sp3.getSelectedItem().toString();
                int pos = sp3.getSelectedItemPosition();
                if(preg.glbObj.academic){
                    // Academic batches index batchid_lst_new, the same list AsyncTaskBatch walked
                    // to build ls3, so position 2 reads index 1.
                    preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(pos-1).toString();
                    preg.log.error_code=0;
                    new AsyncTaskfesscls().execute();
                }
                if(!preg.glbObj.academic){
                    // Non-academic batches index instbatchid_lst, the list
                    // Asyncload_all_institution_batches walked to build ls3.
                    preg.glbObj.instbatchid_cur=preg.glbObj.instbatchid_lst.get(pos-1).toString();
                    preg.log.error_code=0;
                    new Async_get_batch_infos().execute();

                }
            }
        }
        else if(idd==sp.getId()){
            if (sp.getSelectedItem().toString().equals("-select-")){
                // On the placeholder, the class id is emptied and no subject load starts.
                preg.glbObj.ClassIds_cur="";
                return;
            } else{
                preg.glbObj.select_cls=
                        sp.getSelectedItem().toString();
                int pos = sp.getSelectedItemPosition();
                if(preg.glbObj.academic) preg.glbObj.sel_classid=preg.glbObj.classid_lst.get(pos-1).toString();
                if(!preg.glbObj.academic){
                    // Non-academic class entries come from the batch details, so both the class id
                    // and its own batch id are read at pos-1 from the batch lists.
                    preg.glbObj.sel_classid=preg.glbObj.batch_classid_lst.get(pos-1).toString();
                    preg.glbObj.selected_batchid=preg.glbObj.batch_batchid_lst.get(pos-1).toString();
                    // classid_lst and tbatchid_lst are replaced with fresh copies of the whole
                    // batch class and batch id lists, not only the chosen entry.
                    preg.glbObj.classid_lst=new ArrayList<>();
                    preg.glbObj.tbatchid_lst=new ArrayList<>();
                    for(int i=0; i<preg.glbObj.batch_classid_lst.size(); i++){
                        preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(i).toString());
                        preg.glbObj.tbatchid_lst.add(preg.glbObj.batch_batchid_lst.get(i).toString());
                    }
                }
                preg.log.error_code=0;
                // Loads the subjects of the chosen class into sp1 and resets the subject spinner
                // to its placeholder.
                new AsyncTaskfeesec().execute();
            }
        }

        else   if (idd == sp1.getId()) {
            if (sp1.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.subject_id_cur = "";
                return;
            } else {
                // The subject label is kept in select_sec; no subject id is resolved here, because
                // the button handler does that at pos-2.
                preg.glbObj.select_sec =
                        sp1.getSelectedItem().toString();
                int pos = sp1.getSelectedItemPosition();
                preg.log.error_code = 0;
                // Loads the students of the chosen class and batch into sp2.
                new AsyncTaskLDoneRoll().execute();

            }
        }
        else if(idd==sp2.getId()){
            if (sp2.getSelectedItem().toString().equals("-select-")){
                preg.glbObj.asses_studid="";
                return;
            }
            else{
                preg.glbObj.studentName=
                        sp2.getSelectedItem().toString();
                int pos = sp2.getSelectedItemPosition();
                // Student position 2 reads index 1 of studid_list and studusrid_list, the lists
                // AsyncTaskLDoneRoll walked in the same order to build the labels.
                preg.glbObj.asses_studid=preg.glbObj.studid_list.get(pos-1).toString();
                preg.glbObj.asses_stud_usrid=preg.glbObj.studusrid_list.get(pos-1).toString();

            }
        }
        else if(idd==sp4.getId()){
            if(sp4.getSelectedItem().toString().equals("-select-")){


            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Goes to the institution list when main_branch_cur is "1", and to the reports screen
     * otherwise. NEW_TASK combined with CLEAR_TASK replaces the current task, so pressing back
     * there does not return to this screen.
     */
    @Override
    public void onBackPressed()
    {
        if(preg.glbObj.main_branch_cur.equals("1")){
            // Set before leaving, because leaving this screen runs onPause, which calls
            // disconnect_connection.
            preg.log.dont_disconnect=true;
            Intent a = new Intent(New_Assignment_Report.this, New_Assessment_Inst_List.class);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);
        }
        else {
            preg.log.dont_disconnect=true;
            Intent a = new Intent(New_Assignment_Report.this, New_Reports.class);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);

        }

    }


    /**
     * Runs on every pause, including the ones caused by starting another activity; each navigation
     * path here sets dont_disconnect just before starting it.
     */
    protected void onPause(){
        System.out.println("Activity paused");
        preg.log.disconnect_connection();
        super.onPause();
    }
    protected void onResume(){
        super.onResume();
    }




    /**
     * Fetches the evaluation report for the stored batch, class, subject, month and student
     * selections, then opens Generate_Assignment_Report on success.
     */
    class AsyncTaskAssignmentreport extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND plus MORE_FAVORABLE is one step more favourable than plain background
            // priority, while still below the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("all months-----------"+preg.glbObj.all_months);
            System.out.println("all subjects-----------"+preg.glbObj.all_subjects);
            // First pass runs with ids_only true and the second with false. In either pass,
            // error_code 2 gives "No Data Found" and any other nonzero code gives a generic
            // message, both returned as "Error".
            preg.glbObj.ids_only=true;
            try {
                // An IOException is only printed, so the error_code check below alone decides the
                // outcome.
                preg.get_assessement_evaluation_report();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="Something went wrong";
                return "Error";
            } else{

            }
            // The second pass runs only when the first left error_code at 0.
            preg.glbObj.ids_only=false;
            try {
                preg.get_assessement_evaluation_report();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="Something went wrong";
                return "Error";
            } else{

            }
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared on both outcomes, after the dialog is gone and before any error handling or
            // navigation.
            preg.log.async_on = false;
            // On error, the toastBox and toastMsg set in doInBackground are left in preg.log
            // before handleError is called with this activity.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);

            } else if (result.equalsIgnoreCase("Success")) {
                // Set before startActivity for the same reason as in onBackPressed: leaving this
                // screen triggers onPause.
                preg.log.dont_disconnect = true;
                Intent o = new Intent(New_Assignment_Report.this,
                        Generate_Assignment_Report.class);
                New_Assignment_Report.this.startActivity(o);

            }
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it only
            // if it is still showing.
            progressDialog = ProgressDialog.show(New_Assignment_Report.this,
                    "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Loads the students of the chosen class and batch, with their names and roll numbers, into
     * the student spinner.
     */
    class AsyncTaskLDoneRoll extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // The roll loader receives the class and batch through ClassIds_cur and
            // active_batchid, copied from the ids the class handler stored.
            preg.glbObj.ClassIds_cur=preg.glbObj.sel_classid;
            preg.glbObj.active_batchid=preg.glbObj.selected_batchid;
            try {
                preg.select_fees_rolls_reg_student_2();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Codes are checked in order: 101 means the server was unreachable, 2 means no data,
            // and any other nonzero code fails with the code appended to the message.
            if (preg.log.error_code == 101) {

                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox =true;
                preg.log.toastMsg ="No DAta Found";
                return "Error";
            }
            if (preg.log.error_code != 0) {

                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code"+preg.log.error_code;
                return "Error";
            }
            try {
                // Names are fetched only after the rolls succeed, and any nonzero code from this
                // call fails the task.
                preg.get_usernames_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="something went wrong";
                return "Error";
            }




            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);

            } else if (result.equalsIgnoreCase("Success")) {
                New_Assignment_Report.this.ls2.clear();

                ls2.add("-select-");
                // The loop runs over studusrid_list and reads usrname_lst and roll_list at the
                // same index, so all three lists must have equal length; each label looks like
                // name[Roll No:12].
                for (int i = 0; i < preg.glbObj.studusrid_list.size(); i++) {
                    New_Assignment_Report.this.ls2.add(preg.glbObj.usrname_lst.get(i).toString()+"[Roll No:"+preg.glbObj.roll_list.get(i).toString()+"]");

                }
                // Selection returns to the placeholder, so a student must be picked again after
                // every class or subject change.
                New_Assignment_Report.this.sp2.setSelection(0);
                New_Assignment_Report.this.adapter2.notifyDataSetChanged();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Assignment_Report.this,
                    "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Loads the subject list of the chosen class into sp1, then adds the "ALL SUB" choice.
     */
    class AsyncTaskfeesec extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // The subject loaders read the class through ClassIds_cur, taken from the id the class
            // handler stored.
            preg.glbObj.ClassIds_cur=preg.glbObj.sel_classid;
            try {
                preg.get_subid_instdcstbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }


            // Codes 101 and 2 are checked after each of the two loader calls.
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Data Found";
                return "Error";
            }
            // The condition is the constant true, so subject names are always fetched after the
            // subject ids.
            if (true) {
                try {
                    preg.get_subject_names();
                } catch (IOException ex) {
                    Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                }
                if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg ="No Data Found";
                    return "Error";
                }
            }

            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);

            } else if (result.equalsIgnoreCase("Success")) {
                New_Assignment_Report.this.ls1.clear();

                // These two leading entries are why the button handler subtracts 2 from the
                // subject position.
                ls1.add("-select-");
                ls1.add("ALL SUB");
                for (int i = 0; i < preg.glbObj.cncpt_sub_name_lst.size(); i++) {
                    New_Assignment_Report.this.ls1.add(preg.glbObj.cncpt_sub_name_lst.get(i).toString());

                }
                New_Assignment_Report.this.sp1.setSelection(0);
                New_Assignment_Report.this.adapter1.notifyDataSetChanged();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Assignment_Report.this,
                    "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Loads the class names for an academic batch into the class spinner.
     */
    class AsyncTaskfesscls extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // select_classids_instdcstbl runs twice, first with ids_only true and then false; only
            // code 101 is checked after each pass, while code 2 is checked only after the class
            // name lookup.
            preg.glbObj.ids_only = true;

            try {
                preg.select_classids_instdcstbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            if (true) {
                preg.glbObj.ids_only = false;


                try {
                    preg.select_classids_instdcstbl();
                } catch (IOException ex) {
                    Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                }
                try {
                    preg.get_classname_from_classid_studereg();
                } catch (IOException ex) {
                    Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                }
                if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg ="No Data Found";
                    return "Error";
                }
            }
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);

            } else if (result.equalsIgnoreCase("Success")) {
                // ls is cleared and rebuilt on each run, so class position p shows
                // class_names_list index p-1; the academic class handler reads classid_lst at
                // pos-1 against these labels.
                New_Assignment_Report.this.ls.clear();
                New_Assignment_Report.this.ls.add("-select-");
                for (int i = 0; i < preg.glbObj.class_names_list.size(); i++) {
                    New_Assignment_Report.this.ls.add(preg.glbObj.class_names_list.get(i).toString());

                }

                New_Assignment_Report.this.sp.setSelection(0);
                New_Assignment_Report.this.adapter.notifyDataSetChanged();


            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Assignment_Report.this,
                    "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Non-academic counterpart of AsyncTaskfesscls: loads the chosen batch's details in two
     * passes, then looks up the names of that batch's classes.
     */
    class Async_get_batch_infos extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // error_code is reset before each call here, so every check sees only the call just
            // made.
            preg.log.error_code=0;
            preg.glbObj.ids_only=true;
            try {
                preg.get_batch_infos();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            preg.log.error_code=0;
            preg.glbObj.ids_only=false;
            try {
                preg.get_batch_infos();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            // classid_lst is rebuilt from the batch's class ids right before
            // get_classname_from_classid_studereg, the same lookup AsyncTaskfesscls runs after
            // loading its class ids.
            preg.glbObj. classid_lst=new ArrayList<>();
            for(int i=0; i<preg.glbObj.batch_classid_lst.size(); i++){
                preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(i).toString());
            }
            preg.log.error_code=0;
            try {
                preg.get_classname_from_classid_studereg();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Data Found";
                return "Error";
            }
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);

            } else if (result.equalsIgnoreCase("Success")) {
                New_Assignment_Report.this.ls.  clear();
                // Rebuilt with the placeholder first; the non-academic class handler reads
                // batch_classid_lst and batch_batchid_lst at pos-1 against these labels.
                ls.add("-select-");
                for (int i = 0; i < preg.glbObj.instclassid_lst.size(); i++) {
                    New_Assignment_Report.this.ls.add(preg.glbObj.class_names_list.get(i).toString());

                }
                New_Assignment_Report.this.sp.setSelection(0);
                New_Assignment_Report.this.adapter.notifyDataSetChanged();



            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Assignment_Report.this,
                    "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Loads the academic batches of the institution in two passes, first with ids_only true and
     * then false, and appends them to the batch spinner.
     */
    class AsyncTaskBatch extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code=0;
            preg.glbObj.ids_only=true;
            try {

                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="Something wrong";
                return "Error";

            }
            preg.log.error_code=0;
            preg.glbObj.ids_only=false;
            try {
                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg ="Something wrong";
                return "Error";

            }
            // At this point both passes have left error_code at 0.
            System.out.println("recived batchids========="+preg.glbObj.batchid_lst);


            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);

            } else if (result.equalsIgnoreCase("Success")) {
                // Labels are appended after the "-select-" added in onCreate, one per entry of
                // batchid_lst_new, reading prevbatch_lst, status_lst_new and btc_year_lst at the
                // same index. prevbatch "1" wins over status, so prevbatch "0" with status "2" and
                // year Y gives "Y- LATEST BATCH".
                for (int i = 0; i < preg.glbObj.batchid_lst_new.size(); i++) {
                    if(preg.glbObj.prevbatch_lst.get(i).toString().equals("1")){
                        New_Assignment_Report.this.ls3.add(preg.glbObj.btc_year_lst.get(i).toString()+"- DATA ENTRY");
                    }
                    else if(preg.glbObj.status_lst_new.get(i).toString().equals("2")){
                        New_Assignment_Report.this.ls3.add(preg.glbObj.btc_year_lst.get(i).toString()+"- LATEST BATCH");
                    }
                    else{
                        New_Assignment_Report.this.ls3.add(preg.glbObj.btc_year_lst.get(i).toString());
                    }

                }

                // Back to the placeholder, which onItemSelected ignores, so no class load starts
                // until a batch is picked.
                New_Assignment_Report.this.sp3.setSelection(0);
                New_Assignment_Report.this.adapter3.notifyDataSetChanged();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Assignment_Report.this,
                    "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Non-academic batch loader: a single load_all_institution_batches call whose labels fill the
     * batch spinner.
     */
    class Asyncload_all_institution_batches extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Reset first, because only codes 2 and nonzero are used after the call to pick the
            // message.
            preg.log.error_code = 0;
            try {
                preg.load_all_institution_batches();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            return "Success";
        }
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Assignment_Report.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // Appends instbatch_lst labels after the placeholder, counted by instbatchid_lst,
                // which the batch handler indexes at pos-1.
                for (int i = 0; i < preg.glbObj.instbatchid_lst.size(); i++) {
                    New_Assignment_Report.this.ls3.add(preg.glbObj.instbatch_lst.get(i).toString());

                }

                New_Assignment_Report.this.sp3.setSelection(0);
                New_Assignment_Report.this.adapter3.notifyDataSetChanged();

            }
        }
        @Override
        protected void onPreExecute() {
            // Same dialog as the other tasks; it stays up until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(New_Assignment_Report.this, "ProgressDialog", "loading.. ");
        }
    }
}
