/*
 * Lets the user pick a batch and a faculty member, then opens a faculty attendance report.
 * onCreate fills the batch spinner through AsyncTaskBatch, and the first button fills the faculty
 * spinner through AsyncTaskteacher. The second button reads the checkbox into
 * preg.glbObj.allattedance and runs AsyncTaskgetattendancereport. That task takes the all-faculty
 * or single-faculty path and opens the matching report activity. Both spinners keep a "-select-"
 * entry at position 0, so onItemSelected maps a position p to index p-1 of the parallel lists in
 * preg.glbObj. Those lists must be loaded before any selection is read.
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
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_BatchWise_Fac_Attd extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Shared RenleTo instance from Newlogin; all requests, results and error state go through its
     * glbObj, log and error fields.
     */
    public static RenleTo preg= Newlogin.preg;

    Spinner sp,sp1;
    CheckBox chk;
    Button btn,btn1,btn2,btn3;

    /**
     * Backing lists for the batch spinner (ls) and the faculty spinner (ls1); each adapter shows
     * whatever its list holds after notifyDataSetChanged.
     */
    List<String> ls=new ArrayList<String>();
    List<String> ls1=new ArrayList<String>();

    ArrayAdapter adapter,adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__batch_wise__fac__attd);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The placeholder goes in before any batch is appended, so batch k from the fetched lists
        // sits at spinner position k+1.
        ls.add("-select-");

        sp=(Spinner)findViewById(R.id.spin_batch);
        sp1=(Spinner)findViewById(R.id.spin_fac);
        btn=(Button)findViewById(R.id.get_all_fac);
        btn1=(Button)findViewById(R.id.get_batch_fac);
        btn2=(Button)findViewById(R.id.proxy);
        btn3=(Button)findViewById(R.id.leave_rpt);
        chk=(CheckBox) findViewById(R.id.fac_check);

        sp.setOnItemSelectedListener(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        sp1.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int position = sp.getSelectedItemPosition();

                // Position 0 is the placeholder and -1 means no item is selected; both are refused
                // before any teacher request is sent.
                if (position == 0 || position == -1) {
                    Toast.makeText(New_BatchWise_Fac_Attd.this,
                            "Please Select The Batch",
                            Toast.LENGTH_SHORT).show();
                } else {

                    // Loads the institution's teachers into the faculty spinner.
                    new AsyncTaskteacher().execute();
                }
            }

        });

        btn1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                System.out.println("click1-------------");
                preg.log.async_on = true;
                // AsyncTaskgetattendancereport reads this to choose the all-faculty or single-faculty path.
                preg.glbObj.allattedance = chk.isChecked();

                new AsyncTaskgetattendancereport().execute();
            }
        });

        // This button only prints a line, and btn3 gets no listener in this class.
        btn2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                System.out.println("click2--------------");

            }
        });

        // Clears any error code left over from an earlier screen before the batch load starts.
        preg.log.error_code = 0;
        new AsyncTaskBatch().execute(new String[0]);
    }


    /**
     * Tells the two spinners apart by view id and, for a real entry, writes the choice into shared
     * state. Picking spinner position 3 reads index 2 of each list, because position 0 is the
     * placeholder.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Spinner spinner = (Spinner) parent;
        if (spinner.getId() == this.sp.getId()) {

            if (this.sp.getSelectedItem().toString().equals("-select-")) {

            } else {

                this.preg.glbObj.select_cls = this.sp.getSelectedItem().toString();

                int position2 = this.sp.getSelectedItemPosition();

                // AsyncTaskBatch builds the spinner labels in batchid_lst_new order, which keeps
                // position-1 aligned with this list.
                this.preg.glbObj.selected_batchid = this.preg.glbObj.batchid_lst_new.get(position2 - 1).toString();
            }
        } else if (spinner.getId() == this.sp1.getId()) {

            if (this.sp1.getSelectedItem().toString().equals("-select-")) {


                // Choosing the placeholder clears only the teacher id; faculty_usrid_cur and
                // faculty_name keep their earlier values.
                this.preg.glbObj.faculty_teacherid_cur = "";
            } else {

                // The same select_cls field that a batch choice sets is overwritten here with the
                // faculty label.
                this.preg.glbObj.select_cls = this.sp1.getSelectedItem().toString();

                int position2 = this.sp1.getSelectedItemPosition();

                // Three parallel lists are read at one index. ls1 was filled from user_name_lst in
                // task_usrid_lst order, so they line up only while the lists keep the same order
                // and length.
                this.preg.glbObj.faculty_teacherid_cur = this.preg.glbObj.task_teacherid_lst.get(position2 - 1).toString();
                this.preg.glbObj.faculty_usrid_cur = this.preg.glbObj.task_usrid_lst.get(position2 - 1).toString();
                this.preg.glbObj.faculty_name = this.preg.glbObj.user_name_lst.get(position2 - 1).toString();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        // Back always goes to New_Reports as a new task, clearing this one, instead of popping the
        // stack.
        preg.log.dont_disconnect = true;
        Intent iv = new Intent(this, New_Reports.class);
        iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(iv);
    }

    /**
     * Fetches faculty attendance in the background and returns a string that onPostExecute maps to
     * a report screen or to the error handler.
     */
    class AsyncTaskgetattendancereport extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        protected String doInBackground(String... voids) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            System.out.println("in async-----------");

            // Set before either path runs, so both the all-faculty and the single-faculty requests
            // see it as true.
            preg.glbObj.attendance = true;
            System.out.println("preg.glbObj.attendance------------------" + preg.glbObj.attendance);
            System.out.println("preg.glbObj.allattedance====================" + preg.glbObj.allattedance);

            // All-faculty path: teachers, then attendance details, then personal details, in that
            // order. After each call, code 2 is reset to 0 and not treated as failure, so an empty
            // result does not stop the chain. Any other nonzero code aborts with "Something Went
            // WRONG".
            if (preg.glbObj.allattedance) {


                // allfaculty is a string flag: "1" on this path, "2" on the single-faculty path.
                preg.glbObj.allfaculty = "1";

                System.out.println("preg.glbObj.allfaculty--------------" + preg.glbObj.allfaculty);

                try {
                    preg.get_all_teachers_for_current_institution();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (preg.log.error_code == 2) {

                    preg.log.error_code = 0;
                }
                if (preg.log.error_code != 0) {

                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something Went WRONG";
                    return "Error";
                }

                try {
                    preg.get_teacher_attendence_details();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (preg.log.error_code == 2) {

                    preg.log.error_code = 0;
                }
                if (preg.log.error_code != 0) {

                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something Went WRONG";
                    return "Error";
                }


                try {
                    preg.get_personal_details_from_userids();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                System.out.println("this.glbObj.faculty_username_lst>>" + preg.glbObj.user_name_lst);

                if (preg.log.error_code == 2) {

                    preg.log.error_code = 0;
                }
                if (preg.log.error_code != 0) {

                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something Went WRONG";
                    return "Error";
                }






                System.out.println("this.glbObj.faculty_teacherid_lst>>>>>>>>>>" + preg.glbObj.task_teacherid_lst);
                System.out.println("this.glbObj.faculty_usrid_lst>>>>>>>>>>" + preg.glbObj.task_usrid_lst);
                System.out.println("this.glbObj.faculty_username_lst>>>>>>>>>>" + preg.glbObj.faculty_username_lst);
                System.out.println("this.glbObj.imei_map>>" + preg.glbObj.imei_map);
                System.out.println("this.glbObj.date_map>>" + preg.glbObj.date_map);

                return "faculty_rpt";
            } else {

                // Single-faculty path: one attendance request. Unlike the path above, code 2 is an
                // error here, shown as "No Batch Found".
                preg.glbObj.allfaculty = "2";
                try {
                    preg.get_teacher_attendence_details();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (preg.log.error_code == 2) {

                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Batch Found";
                    return "Error";
                } else if (preg.log.error_code != 0) {

                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something Went Wrong";
                    return "Error";
                }
                System.out.println("glbObj.faculty_attdate_lst>>" + preg.glbObj.faculty_attdate_lst);
                return "faculty_ind";
            }
        }

        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            preg.log.async_on = false;

            // The returned string picks the screen: "faculty_ind" opens the individual report,
            // "faculty_rpt" the all-faculty report. Each starts as a new task and clears this one.
            if (result.equalsIgnoreCase("faculty_ind")) {
                preg.log.dont_disconnect = true;
                Intent iv = new Intent(New_BatchWise_Fac_Attd.this, Generate_Faculty_Indu_Reprt.class);
                iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(iv);


            } else if (result.equalsIgnoreCase("faculty_rpt")) {
                preg.log.dont_disconnect = true;
                Intent iv = new Intent(New_BatchWise_Fac_Attd.this, Generate_Faculty_Report.class);
                iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(iv);

            } else if (result.equalsIgnoreCase("Error")) {

                preg.error.handleError(New_BatchWise_Fac_Attd.this);
            }
        }

        protected void onPreExecute() {

            String Message;

            // A non-empty preg.log.busyMsg becomes the dialog title; otherwise a fixed network
            // message is used.
            if (!preg.log.busyMsg.isEmpty()) {

                Message = preg.log.busyMsg;
            } else {

                Message = "Please wait while we load from network";
            }


            progressDialog = ProgressDialog.show(New_BatchWise_Fac_Attd.this, Message, "loading.. ");

        }
    }

    /**
     * Fills buider_Strings with one entry per noti_user_name_lst element. Index 0 is always "All",
     * replacing the first name, and the rest copy the names. For example, [a, b, c] becomes
     * ["All", b, c], and an empty list gives an empty array.
     */
    public void get_buider_strings_with_study_material_stats() {

        this.preg.glbObj.buider_Strings = new CharSequence[this.preg.glbObj.noti_user_name_lst.size()];

        for (int iter = 0; iter < this.preg.glbObj.noti_user_name_lst.size(); iter++) {

            if (iter == 0) {

                this.preg.glbObj.buider_Strings[iter] = "All";
            }
            if (iter > 0) {

                this.preg.glbObj.buider_Strings[iter] = this.preg.glbObj.noti_user_name_lst.get(iter).toString();
            }
        }
    }



    /**
     * Fetches the institution's teachers and their personal details, then rebuilds the faculty
     * spinner.
     */
    class AsyncTaskteacher extends AsyncTask<String, String,  String> {

        ProgressDialog progressDialog;

        protected String doInBackground(String... voids) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            System.out.println("sending country tlv");


            try {
                preg.get_all_teachers_for_current_institution();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 2 from the teacher request is shown as "no teachers found"; any other nonzero
            // code is a database error.
            if (preg.log.error_code == 2) {


                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found in this institution...";
                return "Error";

            } else if (preg.log.error_code != 0) {


                preg.log.toastBox = true;
                preg.log.toastMsg="Something wrong with the db";
                return "Error";

            }

            System.out.println("task teacherid list==="+preg.glbObj.task_teacherid_lst);
            System.out.println("useroid list========"+preg.glbObj.task_usrid_lst);

            try {
                preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // After the personal-details call, every nonzero code, including 2, is an error.
            if (preg.log.error_code != 0) {


                preg.log.toastBox = true;
                preg.log.toastMsg="Something wrong with the db";
                return "Error";

            }

            System.out.println("recived teacher names======"+preg.glbObj.noti_user_name_lst);


            // Assigns the same list object, so from here on both fields refer to user_name_lst.
            // The print above still shows the value from before this assignment.
            preg.glbObj.noti_user_name_lst= preg.glbObj.user_name_lst;
            return "Success";
        }

        protected void onPostExecute(String result) {



            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


            if (result.equalsIgnoreCase("Success")) {

                // ls1 is cleared and re-seeded with the placeholder so repeated clicks do not
                // append duplicates. One name is then added per task_usrid_lst entry, which needs
                // user_name_lst to be at least that long.
                ls1.clear();
                ls1.add("-select-");

                for (int i = 0; i < preg.glbObj.task_usrid_lst.size(); i++) {

                    ls1.add(preg.glbObj.user_name_lst.get(i).toString());
                }
                // Resets the selection to the placeholder before the adapter is told the list
                // changed.
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();


            } else if (result.equalsIgnoreCase("Error")) {

                preg.error.handleError(New_BatchWise_Fac_Attd.this);
            }
        }

        protected void onPreExecute() {

            String Message;

            if (!preg.log.busyMsg.isEmpty()) {

                Message = preg.log.busyMsg;
            } else {

                Message = "Please wait while we load from network";
            }

            progressDialog = ProgressDialog.show(New_BatchWise_Fac_Attd.this, Message, "loading.. ");
        }
    }

    /**
     * Loads the institution's batches in two calls, then appends one label per batch to the batch
     * spinner.
     */
    class AsyncTaskBatch extends AsyncTask<String, String,  String > {

        ProgressDialog progressDialog;

        protected String doInBackground(String... voids) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // First pass fetches only the batch ids, second pass the full batch details
            preg.log.error_code = 0;
            preg.glbObj.ids_only=true;

            try {
                preg.get_all_batches_for_the_institution();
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
            // Reset again before the second request, with ids_only now false for the full details.
            preg.log.error_code = 0;
            preg.glbObj.ids_only=false;
            try {
                preg.get_all_batches_for_the_institution();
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
            System.out.println("recived batchids========="+preg.glbObj.batchid_lst);

            return "Success";
        }

        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            preg.log.async_on = false;

            if(result.equalsIgnoreCase("Error")) {

                preg.error.handleError(New_BatchWise_Fac_Attd.this);
            }
            else
            if(result.equalsIgnoreCase("Success")) {


                int i=0;

                // Reads prevbatch_lst, status_lst_new and btc_year_lst at each index of
                // batchid_lst_new, so each needs at least that many entries. ls is not cleared
                // here; onCreate runs this once, after adding only the placeholder.
                for ( i = 0; i < preg.glbObj.batchid_lst_new.size(); i++) {

                    // prevbatch "1" wins over status "2". A year Y with prevbatch "1" is shown as
                    // "Y- DATA ENTRY", with status "2" as "Y- LATEST BATCH", and otherwise as
                    // plain Y.
                    if (preg.glbObj.prevbatch_lst.get(i).toString().equals("1")) {

                        ls.add(preg.glbObj.btc_year_lst.get(i).toString() +
                                "- DATA ENTRY");
                    } else if (preg.glbObj.status_lst_new.get(i).toString().equals("2")) {

                        ls.add(preg.glbObj.btc_year_lst.get(i).toString() +
                                "- LATEST BATCH");
                    } else {

                        ls.add(preg.glbObj.btc_year_lst.get(i).toString());

                    }

                }


                // Puts the spinner back on the placeholder so no batch is chosen until the user
                // picks one.
                sp.setSelection(0);
                adapter.notifyDataSetChanged();

            }
        }

        protected void onPreExecute() {

            progressDialog =  ProgressDialog.show(New_BatchWise_Fac_Attd.this, "ProgressDialog", "loading.. " );

        }
    }

}
