/*
 * Guides the user through four chained spinners (batch, class, section, exam), then loads student
 * marks from the server and opens a marks-card screen. Batch, class and section choices each start
 * an AsyncTask. Its doInBackground calls methods on the shared preg object, passing inputs and
 * results through preg.glbObj fields and status through preg.log.error_code, and its onPostExecute
 * refills the next spinner's list from those fields. onCreate loads batches into sp3; a batch
 * choice loads classes into sp, a class choice loads sections into sp1, and a section choice loads
 * exam names into sp2. The two buttons then build marks data and start Generate_Marks_Card or
 * Generate_All_Marks_Card.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;
import renleto.usrInfoObj;

/**
 * One listener serves all four spinners; onItemSelected tells them apart by the id of the
 * AdapterView it receives.
 */
public class New_Completed_Exams extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    /**
     * Every screen shares this one RenleTo instance, taken from Newlogin. The tasks here
     * pass their inputs and results only through fields of preg.glbObj and preg.log, so the order
     * in which those fields are set before each call matters.
     */
    public static RenleTo preg = Newlogin.preg;
    /**
     * Backing lists for the adapters: ls for the class spinner sp, ls1 for section sp1, ls2 for
     * exam sp2 and ls3 for batch sp3. When the selection-path tasks fill them, position 0 holds
     * "-select-", so spinner position p maps to index p - 1 of the matching preg.glbObj list.
     */
    List<String> ls = new ArrayList<String>();
    List<String> ls1 = new ArrayList<String>();
    List<String> ls2 = new ArrayList<String>();
    List<String> ls3 = new ArrayList<String>();
    Spinner sp, sp1, sp2,sp3;
    Button btn,btn1;
    CheckBox all_exams;
    ArrayAdapter adapter,adapter1,adapter2,adapter3;
    int index_exam = 0;
    public String htmlPath = "";
    public String filepath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__completed__exams);

        // ls3 gets its placeholder here, once, because both batch loaders append to it without
        // clearing. Position 0 is then "-select-" and batch k sits at position k + 1.
        ls3.add("-select-");

        sp = (Spinner) findViewById(R.id.spin_cls1);
        sp1 = (Spinner) findViewById(R.id.spin_sec1);
        sp2 = (Spinner) findViewById(R.id.exams);
        sp3 = (Spinner) findViewById(R.id.spin_batch);
        btn = (Button)findViewById(R.id.set_noti);
        btn1 = (Button)findViewById(R.id.get_allexm);
        all_exams = (CheckBox)findViewById(R.id.chk_exm);
        sp.setOnItemSelectedListener(this);
        // Each adapter is built over its list, and the tasks edit that same list and then call
        // notifyDataSetChanged to show the new entries.
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);
        sp1.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);
        sp2.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);
        sp3.setOnItemSelectedListener(this);
        adapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ls3);
        adapter3.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp3.setAdapter(adapter3);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the "-select-" placeholder and -1 means the spinner has no
                // selection, for example when its list is empty, so both count as not chosen. The
                // checks run class, section, exam, batch, and the first missing choice decides the
                // toast.
                int selectedItemPosition = sp.getSelectedItemPosition();
                int selectedItemPosition1 = sp1.getSelectedItemPosition();
                int selectedItemPosition2 = sp2.getSelectedItemPosition();
                int selectedItemPosition3 = sp3.getSelectedItemPosition();
                if (selectedItemPosition == 0 || selectedItemPosition == -1) {
                    Toast.makeText(getApplicationContext(),"Select class",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedItemPosition1 == 0 || selectedItemPosition1 == -1) {
                    Toast.makeText(getApplicationContext(),"Select section",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedItemPosition2 == 0 || selectedItemPosition2 == -1) {
                    Toast.makeText(getApplicationContext(),"Select exam",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedItemPosition3 == 0 || selectedItemPosition3 == -1) {
                    Toast.makeText(getApplicationContext(),"Select batch",Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no exam list loaded, this sets the message fields in preg.log and returns
                // without starting a task; this listener shows no Toast for it.
                if(preg.glbObj.distinct_examname_lst == null)
                {preg.log.toastBox = true;
                    preg.log.toastMsg = "No Exams Found";
                    return;}



                // The exam check above guarantees a position of at least 1 here, so position - 1
                // indexes distinct_examname_lst in the order ls2 was built from it; for example,
                // position 2 selects element 1.
                int selectedItemPosition4 = sp2.getSelectedItemPosition();
                if(selectedItemPosition4 > 0)
                {
                    preg.glbObj.distinct_examname_cur = preg.glbObj.distinct_examname_lst.get(selectedItemPosition4 -1).toString();
                }

                preg.glbObj.distinct_examname_cur = preg.glbObj.distinct_examname_lst.get(selectedItemPosition4 -1).toString();
                // async_on is raised before the task starts and lowered in its onPostExecute.
                // error_code is cleared so that a code left by an earlier call does not fail the
                // task's first check.
                preg.log.async_on = true;
                preg.log.error_code = 0;
                // AsyncTaskLviewsummarys reads selected_batchid, sel_classid,
                // distinct_examname_cur and allExams, all set by the spinner and checkbox handlers
                // before this click.
                new AsyncTaskLviewsummarys().execute(new String[0]);




            }
        });

        // Builds marks for all exams of the chosen section, so the exam spinner is not checked.
        // Instead the all-exams box must be ticked, which also sets preg.glbObj.allExams, the flag
        // the task loops on.
        btn1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {
                int selectedItemPosition = sp.getSelectedItemPosition();
                int selectedItemPosition1 = sp1.getSelectedItemPosition();
               boolean chk =  all_exams.isChecked();
               // The box is tested before any spinner, so an unticked box is reported even when
               // class, section or batch are also missing.
               if(chk == false)
               {
                   Toast.makeText(New_Completed_Exams.this,"Please Select The Check Box",Toast.LENGTH_LONG).show();
                   return;
               }
                int selectedItemPosition3 = sp3.getSelectedItemPosition();
                if (selectedItemPosition == 0 || selectedItemPosition == -1) {
                    Toast.makeText(New_Completed_Exams.this,"Select class",Toast.LENGTH_LONG).show();
                    return;
                }
                if (selectedItemPosition1 == 0 || selectedItemPosition1 == -1) {
                    Toast.makeText(New_Completed_Exams.this,"Select section",Toast.LENGTH_LONG).show();
                    return;
                }

                if (selectedItemPosition3 == 0 || selectedItemPosition3 == -1) {
                    Toast.makeText(New_Completed_Exams.this,"Select batch",Toast.LENGTH_LONG).show();
                    return;
                }
                if(preg.glbObj.distinct_examname_lst == null)
                {preg.log.toastBox = true;
                    preg.log.toastMsg = "No Exams Found";
                    return;}
                // error_code is cleared before the task, so a code left by an earlier task does
                // not fail its checks.
                preg.log.error_code = 0;
                new AsyncTaskLviewallmarkscrd().execute(new String[0]);
            }
        });

        // Mirrors the box into preg.glbObj.allExams and disables the exam spinner while it is
        // ticked, since the all-exams path ignores sp2. If distinct_examname_lst is null the
        // handler returns first, so the box changes state but allExams and sp2 keep their previous
        // values.
        all_exams.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(preg.glbObj.distinct_examname_lst == null)
                {preg.log.toastBox = true;
                    preg.log.toastMsg = "No Exams Found";
                    return;}


                preg.glbObj.allExams = all_exams.isChecked();
                System.out.println("preg.glbObj.allExams==="+preg.glbObj.allExams);
                if(isChecked)
                {

                    preg.glbObj.allExams = true;

                    sp2.setEnabled(false);
                }
                else
                {
                    preg.glbObj.allExams = false;
                    sp2.setEnabled(true);
                }
            }
        });

        // preg.glbObj.academic picks the batch source: AsyncTaskBatch for academic batches and
        // Asyncload_all_institution_batches otherwise. The two tests are complementary, so exactly
        // one loader runs per onCreate.
        if (preg.glbObj.academic) {
            preg.log.error_code = 0;
            new AsyncTaskBatch().execute(new String[0]);
        }

        if (!preg.glbObj.academic) {
            preg.log.error_code = 0;
            new Asyncload_all_institution_batches().execute(new String[0]);
        }
    }

    /**
     * Drives the chain: a batch choice loads classes, a class choice loads sections, a section
     * choice loads exam names, and an exam choice sets distinct_examname_cur. Choosing a
     * "-select-" placeholder returns before any task starts. In the class, section and exam
     * branches it also sets the matching current field to an empty string.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Spinner spinner = (Spinner) adapterView;
        int id = spinner.getId();
        if (id == this.sp3.getId()) {
            if (this.sp3.getSelectedItem().toString().equals("-select-")) {
                return;
            }
            // select_cls takes the batch label here and is overwritten with the class label when a
            // class is chosen.
            preg.glbObj.select_cls = this.sp3.getSelectedItem().toString();
            int selectedItemPosition = this.sp3.getSelectedItemPosition();
            if (preg.glbObj.academic) {
                // Academic batch ids come from batchid_lst_new, which AsyncTaskBatch used to build
                // ls3 in the same order after the placeholder; position 3 gives index 2.
                preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(selectedItemPosition - 1).toString();
                new AsyncTaskfesscls().execute(new String[0]);
            }

            if (!preg.glbObj.academic) {
                // For non-academic batches the id comes from instbatchid_lst, whose size bounds
                // the loop that filled ls3 in Asyncload_all_institution_batches.
                preg.glbObj.instbatchid_cur = preg.glbObj.instbatchid_lst.get(selectedItemPosition - 1).toString();
                new Async_get_batch_infos().execute(new String[0]);
            }

        } else if (id == this.sp.getId()) {
            if (this.sp.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.ClassIds_cur = "";
                return;
            }
            preg.glbObj.select_cls = this.sp.getSelectedItem().toString();
            int selectedItemPosition2 = this.sp.getSelectedItemPosition();
            if (selectedItemPosition2 == 0 || selectedItemPosition2 == -1) {
                return;
            }
            if(preg.glbObj.academic)
            {
                // Academic class ids index classid_lst, which AsyncTaskfesscls filled before the
                // class names were placed in ls.
                preg.glbObj.sel_classid = preg.glbObj.classid_lst.get(selectedItemPosition2 - 1).toString();
            }
            if(!preg.glbObj.academic)
            {
                // Non-academic class and batch ids come from the parallel lists batch_classid_lst
                // and batch_batchid_lst at the same index, so a class chosen here also fixes
                // selected_batchid.
                preg.glbObj.sel_classid = preg.glbObj.batch_classid_lst.get(selectedItemPosition2 - 1).toString();
                preg.glbObj.selected_batchid = preg.glbObj.batch_batchid_lst.get(selectedItemPosition2 - 1).toString();


                // classid_lst and tbatchid_lst are replaced by new lists holding the two batch
                // lists' entries, index for index, before the section lookup starts.
                preg.glbObj.classid_lst = new ArrayList<String>();
                preg.glbObj.tbatchid_lst = new ArrayList<String>();
                for(int kk = 0;kk < preg.glbObj.batch_classid_lst.size();kk++)
                {
                    preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(kk).toString());
                    preg.glbObj.tbatchid_lst.add(preg.glbObj.batch_batchid_lst.get(kk).toString());
                }
            }


                // Runs in both modes once a class id is set; AsyncTaskfeesec refills ls1 from
                // sec_id_lst.
                new AsyncTaskfeesec().execute(new String[0]);

        } else if (id == this.sp1.getId()) {
            if (this.sp1.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.SecIds_cur = "";
                return;
            }
            preg.glbObj.select_sec = this.sp1.getSelectedItem().toString();
            int selectedItemPosition3 = this.sp1.getSelectedItemPosition();
            // ls1 shows the sec_id_lst values themselves, so the label and the stored id are the
            // same string, and position - 1 maps back to the list.
            preg.glbObj.SecIds_cur = preg.glbObj.sec_id_lst.get(selectedItemPosition3 - 1).toString();
            // Loading exam names also copies sel_classid and selected_batchid into ClassIds_cur
            // and tbathid_cur, which the all-exams task later reads.
            new AsyncTaskLcompletedexams().execute(new String[0]);

        } else if (id == this.sp2.getId()) {
            if (this.sp2.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.distinct_examname_cur = "";
                return;
            }
            // The label is stored first and then replaced by the list entry at position - 1. Since
            // ls2 was built from distinct_examname_lst in order, both give the same name.
            preg.glbObj.distinct_examname_cur = this.sp2.getSelectedItem().toString();
            int selectedItemPosition4 = this.sp2.getSelectedItemPosition();
            System.out.println("preg.glbObj.distinct_examname_lst===" + preg.glbObj.distinct_examname_lst);
            if (selectedItemPosition4 < 0) {
                return;
            }
            preg.glbObj.distinct_examname_cur = preg.glbObj.distinct_examname_lst.get(selectedItemPosition4 - 1).toString();
        }

    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Sets dont_disconnect, then returns to New_Bird_View with NEW_TASK and CLEAR_TASK. That
     * clears this activity along with the rest of the task, and super.onBackPressed is not called.
     */
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent it = new Intent(this,New_Bird_View.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
    }
    /**
     * Checks the class, section and exam choices against the clerk lists ClassIds and SecIds,
     * which AsyncTaskLDoneClass and AsyncTaskLDoneSection fill, and stores ClassIds_cur and
     * SecIds_cur from position - 1. It returns "Error" on the first failed check, with a message
     * left in preg.log, and an empty string otherwise. The exam check is skipped when allExams is
     * set. Example: sp at position 2 gives ClassIds element 1.
     */
    public String selected_item() {
        int selectedItemPosition = sp.getSelectedItemPosition();
        if (selectedItemPosition == -1) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please select the Classes First";
            return "Error";
        }
        if (selectedItemPosition == 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please select the Classes First";
            return "Error";
        }
        preg.glbObj.ClassIds_cur = preg.glbObj.ClassIds.get(selectedItemPosition - 1).toString();



        int selectedItemPosition1 = sp1.getSelectedItemPosition();
        if (selectedItemPosition1 == -1) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please select the Classes First";
            return "Error";
        }

        if (selectedItemPosition1 == 0) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please select the Classes First";
            return "Error";
        }
        preg.glbObj.SecIds_cur = preg.glbObj.SecIds.get(selectedItemPosition1 - 1).toString();

        if (sp2.getSelectedItemPosition() <= 0 && preg.glbObj.allExams == false) {
            preg.log.toastBox = true;
            preg.log.toastMsg = "Please select the Exam First";
            return "Error";

        }

        return "";
    }
    protected void onPause() {
        System.out.println("Activity paused");
        // disconnect_connection is called on every pause, including the pause caused by starting a
        // marks-card screen after dont_disconnect was set.
        preg.log.disconnect_connection();

        super.onPause();
    }

    protected void onResume() {
        super.onResume();

    }

    /**
     * Loads the sections of the chosen class into sec_id_lst through select_secdesc_tclasectbl and
     * lists them in the section spinner.
     */
    class AsyncTaskfeesec extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives 9, a background priority one step
            // more favorable than the default background level.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // The IOException is logged and the task then decides success from preg.log.error_code
            // alone.
            try {
                preg.select_secdesc_tclasectbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }

            // 101 is reported as a lost connection and 2 as no sections; any other code counts as
            // success here.
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Sections Found";
                return "Error";
            }
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog from onPreExecute is dismissed before results are applied, and async_on
            // is cleared whether the task failed or succeeded.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                // On failure, the message set in doInBackground is left in preg.log for
                // preg.error.handleError, which receives this activity.
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // The list is rebuilt from scratch with the placeholder first, so a new class
                // choice replaces the old sections instead of adding to them.
                ls1.clear();
                ls1.add("-select-");
                for (int kk = 0; kk < preg.glbObj.sec_id_lst.size(); kk++) {
                    ls1.add(preg.glbObj.sec_id_lst.get(kk).toString());
                }

                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }


    /**
     * Loads the classes of the selected academic batch. It makes two passes of
     * select_classids_instdcstbl, first with ids_only true and then false, followed by a
     * class-name lookup that fills class_names_list for the class spinner.
     */
    class AsyncTaskfesscls extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // ids_only is set before the first pass and cleared before the second, so the two
            // identical calls run with different flag values.
            preg.glbObj.ids_only = true;
            try {
                preg.select_classids_instdcstbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            preg.glbObj.ids_only = false;

            try {
                preg.select_classids_instdcstbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }


            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }


            try {
                preg.get_classname_from_classid_studereg();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }


            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            // Code 2 is checked only after the name lookup; the first two passes fail only on 101.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {

                // Class names fill ls in the order of class_names_list, and onItemSelected pairs
                // them with classid_lst by position - 1.
                ls.clear();
                ls.add("-select-");
                for (int kk = 0; kk < preg.glbObj.class_names_list.size(); kk++) {
                    ls.add(preg.glbObj.class_names_list.get(kk).toString());
                }

                sp.setSelection(0);
                adapter.notifyDataSetChanged();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Loads the classes of a non-academic batch. It makes two passes of get_batch_infos with
     * ids_only true then false, copies batch_classid_lst into classid_lst, and looks up the names
     * into class_names_list.
     */
    class Async_get_batch_infos extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // error_code is reset before each server call here, so a code left by the previous
            // call cannot fail the next check.
            preg.log.error_code = 0;
            preg.glbObj.ids_only = true;

            try {
                preg.get_batch_infos();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }



            preg.log.error_code = 0;
            preg.glbObj.ids_only = false;

            try {
                preg.get_batch_infos();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }



            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            // classid_lst is rebuilt from batch_classid_lst, index for index, before the name
            // lookup runs.
            preg.glbObj.classid_lst = new ArrayList<String>();

            for(int i =0;i < preg.glbObj.batch_classid_lst.size();i++)
            {
                preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(i).toString());
            }
            preg.log.error_code = 0;

            try {
                preg.get_classname_from_classid_studereg();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {

                ls.clear();
                ls.add("-select-");
                // The loop runs over batch_classid_lst positions, so class label k lines up with
                // element k of batch_classid_lst and batch_batchid_lst, which onItemSelected reads
                // at position - 1.
                for (int kk = 0; kk < preg.glbObj.batch_classid_lst.size(); kk++) {
                    ls.add(preg.glbObj.class_names_list.get(kk).toString());
                }

                sp.setSelection(0);
                adapter.notifyDataSetChanged();


            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Loads academic batches with two passes of get_all_batches_for_the_institution, first with
     * ids_only true and then false. Code 2 ends the task with "No Data Found", and any other
     * nonzero code ends it with a generic message.
     */
    class AsyncTaskBatch extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;


            preg.glbObj.ids_only = true;
            try {
                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            if (preg.log.error_code != 0) {

                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }


            // Cleared between passes so the second pass is judged on its own code.
            preg.log.error_code = 0;


            preg.glbObj.ids_only = false;
            try {
                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            if (preg.log.error_code != 0) {

                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }


           System.out.println("recived batchids========="+preg.glbObj.batchid_lst);
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {


                // Labels are appended after the placeholder without clearing ls3, which relies on
                // this task running once per onCreate. A batch with prevbatch "1" gets "- DATA
                // ENTRY"; otherwise status "2" gets "- LATEST BATCH"; otherwise the bare
                // btc_year_lst entry is shown. Example: entry "A" with prevbatch "0" and status
                // "2" shows "A- LATEST BATCH".
                for (int kk = 0; kk < preg.glbObj.batchid_lst_new.size(); kk++) {
                    if(preg.glbObj.prevbatch_lst.get(kk).toString().equals("1"))
                        ls3.add(preg.glbObj.btc_year_lst.get(kk).toString() + "- DATA ENTRY");
                    else
                    {
                        if (preg.glbObj.status_lst_new.get(kk).toString().equals("2"))
                            ls3.add(preg.glbObj.btc_year_lst.get(kk).toString() + "- LATEST BATCH");
                        else
                            ls3.add(preg.glbObj.btc_year_lst.get(kk).toString());
                    }
                }


                sp3.setSelection(0);
                adapter3.notifyDataSetChanged();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Prepares data for Generate_All_Marks_Card: it refreshes the exam list, loads the section's
     * students and their user details, then collects marks per exam into all_exam_summary.
     * tbathid_cur, which the exam loader set from selected_batchid, is copied into active_batchid
     * before the exam, student and marks calls, so a section must have been chosen before this
     * runs.
     */
    class AsyncTaskLviewallmarkscrd extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                // No error check follows this call; any code it leaves is seen by the checks after
                // the student id lookup.
                preg.select_all_student_exams();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }


            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_student_ids_from_server_for_particular_section_opt();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }

            // Any nonzero code after the student id lookup ends the task, and these paths set no
            // toast message.
            if (preg.log.error_code == 101) {
                return "Error";
            }
            if (preg.log.error_code == 2) {
                return "Error";
            }

            if (preg.log.error_code != 0) {

                return "Error";
            }


            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_studentids_userids_for_particular_section();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }
            try {
                preg.get_all_user_details_from_userids();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }

            System.out.println("username_lst=========="+preg.glbObj.username_lst);

            // After the user id and detail lookups, only 101 is checked.
            if (preg.log.error_code == 101) {
                return "Error";
            }

            // Cleared first so that summaries from an earlier run are not mixed with this one.
            preg.glbObj.all_exam_summary.clear();

            int size  = preg.glbObj.distinct_examname_lst.size();
            if(preg.glbObj.allExams == true)
            {
                // Collect "obtained/total" marks per roll number for every exam
                for(int i =0;i < size;i++) {
                    if (preg.glbObj.rollObj_marks_map == null)
                        preg.glbObj.rollObj_marks_map = new HashMap<Integer, usrInfoObj>();

                    // Cleared for each exam so that roll entries from the previous exam do not
                    // carry into this exam's map.
                    preg.glbObj.rollObj_marks_map.clear();

                    preg.glbObj.distinct_examname_cur = preg.glbObj.distinct_examname_lst.get(i).toString();

                    preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
                    // error_code is reset before each marks call. A 101 left by the call fails the
                    // task.
                    preg.log.error_code = 0;
                    try {
                        preg.select_all_student_marks_card();
                    } catch (IOException ex) {
                        Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    if (preg.log.error_code == 101) {
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                        return "Error";
                    }

                    System.out.println("Exam name="+preg.glbObj.distinct_examname_cur);
                    // Each exam name gets one map, fetched or created here. If the list held the
                    // same name twice, both passes write into one map and the later marks replace
                    // the earlier ones for the same roll number.
                    Map<String,String> examMap = (Map<String,String>) preg.glbObj.all_exam_summary.get(preg.glbObj.distinct_examname_cur);
                    if(examMap == null)
                    {
                        examMap = new HashMap<String, String>();
                        preg.glbObj.all_exam_summary.put(preg.glbObj.distinct_examname_cur,examMap);
                    }

                    Iterator it = preg.glbObj.rollObj_marks_map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();

                        // Keys become strings and values become "obtained/total"; an entry with
                        // key 12, obtained_marks 45 and total_marks 50 is stored as "12" to
                        // "45/50".
                        examMap.put(String.valueOf(pair.getKey()), ((usrInfoObj) pair.getValue()).obtained_marks + "/" + ((usrInfoObj) pair.getValue()).total_marks);
                    }
                }

            }else{

                // Single-exam path: marks for distinct_examname_cur stay in rollObj_marks_map and
                // all_exam_summary stays empty.
                if (preg.glbObj.rollObj_marks_map == null)
                    preg.glbObj.rollObj_marks_map = new HashMap<Integer, usrInfoObj>();
                preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
                preg.log.error_code = 0;
                try {
                    preg.select_all_student_marks_card();
                } catch (IOException ex) {
                    Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                }
            }

            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {

                // dont_disconnect is set before starting the marks screen. No intent flags are
                // used, so this activity stays on the back stack.
                preg.log.dont_disconnect = true;
                Intent it = new Intent(New_Completed_Exams.this,Generate_All_Marks_Card.class);
                startActivity(it);


            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Prepares data for Generate_Marks_Card. It loads the students of the chosen class and
     * section, their user details, and marks for the selected exam, or for all exams into
     * all_exam_summary when allExams is set. selected_batchid and sel_classid are written into
     * active_batchid and ClassIds_cur before the student lookup, the user lookup and each marks
     * call.
     */
    class AsyncTaskLviewsummarys extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.glbObj.active_batchid = preg.glbObj.selected_batchid;
            preg.glbObj.ClassIds_cur = preg.glbObj.sel_classid;

            try {
                preg.get_student_ids_from_server_for_particular_section_opt();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }

            if (preg.log.error_code == 101) {
                return "Error";
            }
            if (preg.log.error_code == 2) {
                return "Error";
            }

            if (preg.log.error_code != 0) {

                return "Error";
            }


            preg.glbObj.active_batchid = preg.glbObj.selected_batchid;
            preg.glbObj.ClassIds_cur = preg.glbObj.sel_classid;
            try {
                preg.get_studentids_userids_for_particular_section();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }
            try {
                preg.get_all_user_details_from_userids();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }

            System.out.println("username_lst=========="+preg.glbObj.username_lst);

            if (preg.log.error_code == 101) {
                return "Error";
            }

            preg.glbObj.all_exam_summary.clear();

            int size  = preg.glbObj.distinct_examname_lst.size();
            // On this path the loop rewrites distinct_examname_cur, so after the task it holds the
            // last name in distinct_examname_lst rather than the one chosen in sp2.
            if(preg.glbObj.allExams == true)
            {
                // Collect "obtained/total" marks per roll number for every exam
                for(int i =0;i < size;i++) {
                    if (preg.glbObj.rollObj_marks_map == null)
                        preg.glbObj.rollObj_marks_map = new HashMap<Integer, usrInfoObj>();

                    preg.glbObj.rollObj_marks_map.clear();

                    preg.glbObj.distinct_examname_cur = preg.glbObj.distinct_examname_lst.get(i).toString();

                    preg.glbObj.active_batchid = preg.glbObj.selected_batchid;
                    preg.glbObj.ClassIds_cur = preg.glbObj.sel_classid;
                    preg.log.error_code = 0;
                    try {
                        preg.select_all_student_marks_card();
                    } catch (IOException ex) {
                        Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    if (preg.log.error_code == 101) {
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                        return "Error";
                    }

                    System.out.println("Exam name="+preg.glbObj.distinct_examname_cur);
                    Map<String,String> examMap = (Map<String,String>) preg.glbObj.all_exam_summary.get(preg.glbObj.distinct_examname_cur);
                    if(examMap == null)
                    {
                        examMap = new HashMap<String, String>();
                        preg.glbObj.all_exam_summary.put(preg.glbObj.distinct_examname_cur,examMap);
                    }

                    Iterator it = preg.glbObj.rollObj_marks_map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();

                        examMap.put(String.valueOf(pair.getKey()), ((usrInfoObj) pair.getValue()).obtained_marks + "/" + ((usrInfoObj) pair.getValue()).total_marks);
                    }
                }

            }else{

                if (preg.glbObj.rollObj_marks_map == null)
                    preg.glbObj.rollObj_marks_map = new HashMap<Integer, usrInfoObj>();
                preg.glbObj.active_batchid = preg.glbObj.selected_batchid;
                preg.glbObj.ClassIds_cur = preg.glbObj.sel_classid;
                preg.log.error_code = 0;
                try {
                    preg.select_all_student_marks_card();
                } catch (IOException ex) {
                    Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                }
            }

            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {

                preg.log.dont_disconnect = true;
                Intent it = new Intent(New_Completed_Exams.this,Generate_Marks_Card.class);
                startActivity(it);


            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Fetches the exam names for the chosen section with select_all_student_exams and fills the
     * exam spinner from distinct_examname_lst.
     */
    class AsyncTaskLcompletedexams extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            preg.glbObj.ClassIds_cur = preg.glbObj.sel_classid;
            // tbathid_cur is set here and read later by AsyncTaskLviewallmarkscrd, so the
            // all-exams button depends on this task having run.
            preg.glbObj.tbathid_cur = preg.glbObj.selected_batchid;
            try {
                preg.select_all_student_exams();
            } catch (IOException ex) {
                Logger.getLogger(New_Completed_Exams.class.getName()).log(Level.SEVERE, null, ex);
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            // Code 2 means no exams for the section; the old ls2 entries stay in place because the
            // list is rebuilt only on success.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "no Data found";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {
                ls2.clear();
                ls2.add("-select-");
                for (int kk = 0; kk < preg.glbObj.distinct_examname_lst.size(); kk++) {
                    ls2.add(preg.glbObj.distinct_examname_lst.get(kk).toString());
                    System.out.println("combo item=" + preg.glbObj.distinct_examname_lst.get(kk).toString());
                }
                sp2.setSelection(0);
                adapter2.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }


    /**
     * Loads class ids with select_classids_clerk and their names with get_classname_from_classid,
     * failing on any nonzero code. The names are appended to ls without clearing it or adding a
     * placeholder, with ClassIds and classname read as parallel lists.
     */
    class AsyncTaskLDoneClass extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                preg.select_classids_clerk();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code" + preg.log.error_code;
                return "Error";
            }

            try {
                preg.get_classname_from_classid();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }

            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code" + preg.log.error_code;
                return "Error";
            }


            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {
                for (int kk = 0; kk < preg.glbObj.ClassIds.size(); kk++) {
                    ls.add(preg.glbObj.classname.get(kk).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Loads section ids with select_secids_for_classid_clerk and rebuilds ls1 from SecIds with the
     * placeholder first, which matches the position - 1 lookup in selected_item.
     */
    class AsyncTaskLDoneSection extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);


            try {
                preg.select_secids_for_classid_clerk();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "something went wrong error_code" + preg.log.error_code;
                return "Error";
            }


            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {

                ls1.clear();

                ls1.add("-select-");
                for (int kk = 0; kk < preg.glbObj.SecIds.size(); kk++) {
                    ls1.add(preg.glbObj.SecIds.get(kk).toString());
                }

                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();


            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Loads institution batches in a single pass with ids_only true. Code 2 fails with "No Data
     * Found", and any other nonzero code fails with a generic message.
     */
    class Asyncload_all_institution_batches extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;


            preg.glbObj.ids_only = true;
            try {
                preg.load_all_institution_batches();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            if (preg.log.error_code != 0) {

                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }


            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Completed_Exams.this);
            } else if (result.equalsIgnoreCase("Success")) {


                // instbatchid_lst sets the loop bound and instbatch_lst supplies the labels, so
                // the two are read as parallel; onItemSelected maps sp3 position p back to
                // instbatchid_lst element p - 1.
                for (int kk = 0; kk < preg.glbObj.instbatchid_lst.size(); kk++) {
                    ls3.add(preg.glbObj.instbatch_lst.get(kk).toString());
                }



                sp3.setSelection(0);
                adapter3.notifyDataSetChanged();

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Completed_Exams.this, "ProgressDialog",
                    "loading.. ");
        }
    }
}
