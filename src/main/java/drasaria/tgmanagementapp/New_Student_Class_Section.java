/*
 * Lets a user choose a batch, class and section (plus a fee type and profile head for fee reports)
 * from chained spinners, then opens the screen that matches preg.glbObj.feature. onCreate loads
 * batches with AsyncTaskBatch or Asyncload_all_institution_batches depending on
 * preg.glbObj.academic; picking a batch in onItemSelected loads classes, picking a class loads
 * sections, and the get_report button loads profile heads into the last spinner. Each background
 * task calls a method on the shared RenleTo object preg, reads the outcome from
 * preg.log.error_code, and on the UI thread either fills a backing list and refreshes its adapter
 * or passes the error to preg.error.handleError. Spinner positions become IDs by subtracting the
 * count of leading placeholder entries, because every display list runs parallel to an ID list in
 * preg.glbObj. The preg.log.dont_disconnect flag is cleared in onCreate and set before each
 * navigation, and onPause calls preg.log.disconnect_connection.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

/**
 * One activity serves as the item-selected listener for all five spinners, so onItemSelected must
 * tell them apart by the id of the parent view.
 */
public class New_Student_Class_Section extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    
    /**
     * btn is the set_noti button that opens the chosen report, and btn2 is the get_report button
     * that loads profile heads into sp4; both are wired in onCreate.
     */
    Button btn2, btn, btn1;
    /**
     * By their layout ids and use: sp picks the class, sp1 the section, sp2 the batch, sp3 the fee
     * type and sp4 the profile head.
     */
    Spinner sp, sp1, sp2, sp3, sp4;
    /**
     * Each adapter holds a reference to the list it was built with (ls to ls4 in order), so those
     * lists must be changed in place and followed by notifyDataSetChanged; assigning a new list to
     * the field after binding would leave the spinner showing the old one.
     */
    ArrayAdapter adapter, adapter1, adapter2, adapter3, adapter4;

    /**
     * Created in onCreate. ls2 holds batch labels, ls3 the fixed fee-type labels and ls4 the
     * profile-head labels.
     */
    List<String> ls2, ls3, ls4;
    /**
     * Class names for sp; once loaded, index 0 is the "-select-" placeholder, so spinner position
     * n maps to ID index n-1.
     */
    List<String> ls = new ArrayList<>();
    /**
     * Section entries for sp1, taken straight from preg.glbObj.sec_id_lst after a "-select-"
     * placeholder.
     */
    List<String> ls1 = new ArrayList<>();
    CheckBox all_inst_stud ;

    /**
     * Static field set once, when the class is first initialised, to the RenleTo instance held by
     * Newlogin; all screens that read Newlogin.preg share its glbObj data and its log connection
     * state.
     */
    public static RenleTo preg = Newlogin.preg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared on every create so that a later onPause, which calls disconnect_connection, runs
        // with the flag false unless a navigation below sets it to true first.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__student__class__section);
        ls2 = new ArrayList<>();
         ls3 = new ArrayList<>();
         ls4 = new ArrayList<>();
        // Placeholder at index 0 of the batch list; the batch loaders append after it, which is
        // why onItemSelected reads the batch ID lists at p-1.
        ls2.add("-select-");
        sp = (Spinner)findViewById(R.id.spin_cls1);
        sp1 = (Spinner)findViewById(R.id.spin_sec1);
        sp2 = (Spinner)findViewById(R.id.spin_batch);
        sp3 = (Spinner)findViewById(R.id.spin_admision);
        sp4 = (Spinner) findViewById(R.id.spin_head);
        btn = (Button)findViewById(R.id.set_noti);
        btn2 = (Button)findViewById(R.id.get_report);
        // get_report handler: checks that class, section, batch and fee type are chosen, in that
        // order, and then fetches profile heads for sp4.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos1 = sp.getSelectedItemPosition();
                int pos2 = sp1.getSelectedItemPosition();
                int pos3 = sp2.getSelectedItemPosition();
                int pos4 = sp3.getSelectedItemPosition();
                int pos5 = sp4.getSelectedItemPosition();
                // A position of -1 is Spinner's INVALID_POSITION (nothing selected) and 0 is the
                // placeholder; both count as no choice. The first missing field produces a toast
                // and stops the check.
                if (pos1 == 0 || pos1 == -1) {
                    Toast.makeText(New_Student_Class_Section.this, "select class", Toast.LENGTH_SHORT).show();
                } else if (pos2 == 0 || pos2 == -1) {
                    Toast.makeText(New_Student_Class_Section.this, "select section", Toast.LENGTH_SHORT).show();
                } else if (pos3 == 0 || pos3 == -1) {
                    Toast.makeText(New_Student_Class_Section.this, "select Batch", Toast.LENGTH_SHORT).show();
                } else if (pos4 == 0 || pos4 == -1)
                {Toast.makeText(New_Student_Class_Section.this,"select profile",Toast.LENGTH_SHORT).show();}
                else {
                    // The RenleTo calls report through error_code, so it is reset before the task
                    // starts to keep an earlier failure from being read as this one.
                    preg.log.error_code = 0;
                    new Async_get_profile_heads(New_Student_Class_Section.this).execute();
                }
            }});
        // All spinners report to this activity; each adapter uses the same one-line layout for the
        // closed view and the dropdown.
        sp.setOnItemSelectedListener(this);
         adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);
        sp1.setOnItemSelectedListener(this);
         adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);
        sp2.setOnItemSelectedListener(this);
         adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);
        // Label order sets the positions the rest of the code relies on: 1 admission, 2 transport,
        // 3 mess, 4 hostel, 5 miscellaneous, and both the set_noti handler and onItemSelected
        // branch on these numbers.
        ls3 = new ArrayList<>();
        ls3.add("-Select-");
        ls3.add("Admission Fees");
        ls3.add("Transport Fees");
        ls3.add("Mess Fess");
        ls3.add("Hostel Fees");
        ls3.add("Miscellaneous Fees");
        sp3.setOnItemSelectedListener(this);
         adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls3);
        adapter3.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp3.setAdapter(adapter3);
        sp4.setOnItemSelectedListener(this);
         adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, ls4);
        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp4.setAdapter(adapter4);
        // set_noti handler: checks class and section, stores the chosen class's attendance type
        // and section ID, checks batch (and fee type for fee reports), then starts the activity
        // chosen by preg.glbObj.feature.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    int pos1 = sp.getSelectedItemPosition();
                    int pos2 = sp1.getSelectedItemPosition();
                    int pos3 = sp2.getSelectedItemPosition();
                    int pos4 = sp3.getSelectedItemPosition();
                    if (pos1 == 0 || pos1 == -1) {
                        Toast.makeText(New_Student_Class_Section.this, "select class", Toast.LENGTH_SHORT).show();
                    } else if (pos2 == 0 || pos2 == -1) {
                        Toast.makeText(New_Student_Class_Section.this, "select section", Toast.LENGTH_SHORT).show();
                    } else {
                        // classid_lst and inst_class_atttype are parallel, so the index of the
                        // chosen class ID in one list selects its attendance type in the other.
                        int position = preg.glbObj.classid_lst.indexOf(preg.glbObj.sel_classid);
                        preg.glbObj.attend_types = preg.glbObj.inst_class_atttype.get(position).toString();
                        // Skips the placeholder: choosing position 3 in sp1 reads
                        // sec_id_lst.get(2), the third section returned by the server.
                        preg.glbObj.SecIds_cur = preg.glbObj.sec_id_lst.get(pos2-1).toString();
                        if (pos3 == 0 || pos3 == -1) {
                            Toast.makeText(New_Student_Class_Section.this, "select Batch", Toast.LENGTH_SHORT).show();
                             }
                        else {
                            // Only the fees_ovr feature also requires a fee type in sp3; every
                            // other feature goes on with just class, section and batch.
                            if(preg.glbObj.feature.equals("fees_ovr") && ( pos4 == 0 || pos4 == -1)){
                                Toast.makeText(New_Student_Class_Section.this, "select profile", Toast.LENGTH_SHORT).show();
                            }else {
                                int position1 = preg.glbObj.classid_lst.indexOf(preg.glbObj.sel_classid);
                                preg.glbObj.attend_types = preg.glbObj.inst_class_atttype.get(position1).toString();
                                preg.glbObj.SecIds_cur = preg.glbObj.sec_id_lst.get(pos2-1).toString();

                                // Each feature string is checked with its own if, but feature
                                // holds one value, so at most one of these branches starts an
                                // activity.
                                if (preg.glbObj.feature.equals("attendance")) {
                                    preg.log.dont_disconnect = true;
                                    Intent i = new Intent(New_Student_Class_Section.this, New_View_Attendance_Summary.class);
                                    startActivity(i);
                                }
                                if (preg.glbObj.feature.equals("syllabus")) {
                                    preg.log.dont_disconnect = true;
                                    Intent i = new Intent(New_Student_Class_Section.this, Generate_Syllabus_Overview.class);
                                    // NEW_TASK together with CLEAR_TASK removes the current task's
                                    // activities, so the syllabus screen becomes the root and Back
                                    // from it does not return here.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                }
                                if (preg.glbObj.feature.equals("attd_ovr")) {
                                    preg.log.dont_disconnect = true;
                                    Intent i = new Intent(New_Student_Class_Section.this, New_Attendance_OverView.class);
                                    startActivity(i);
                                }
                                // Fee reports branch on the fee type; each branch writes
                                // preg.glbObj.ftype and, for admission fees, preg.glbObj.fees_ovr
                                // before starting the detail screen that reads them.
                                if (preg.glbObj.feature.equals("fees_ovr")  ) {
                                    int pos31 = sp3.getSelectedItemPosition();
                                    int pos41 = sp4.getSelectedItemPosition();
                                    if (pos31 == 0 || pos31 == -1) {
                                        Toast.makeText(New_Student_Class_Section.this, "select Fee Type", Toast.LENGTH_SHORT).show();
                                    } else if (pos31 == 1) {                                    //admision feees
                                        // Admission fees use an empty ftype; the profile spinner
                                        // then decides among the overall summary, all heads, or
                                        // one head.
                                        preg.glbObj.ftype = "";
                                        // No profile chosen (placeholder or -1) opens the fee
                                        // overview summary with fees_ovr cleared.
                                        if (pos41 == 0 || pos41 == -1) {
                                            preg.glbObj.fees_ovr = "";
                                            preg.log.dont_disconnect = true;
                                            Intent i3 = new Intent(New_Student_Class_Section.this, New_Fees_OverView_Summary.class);
                                            startActivity(i3);
                                        }
                                        if (pos41 == 1) {
                                            preg.glbObj.fees_ovr = "by_all_heads";
                                            preg.glbObj.ftype = "";
                                            preg.log.dont_disconnect = true;
                                            Intent i2 = new Intent(New_Student_Class_Section.this, New_By_All_Heads.class);
                                            startActivity(i2);
                                        }
                                        if (pos41 > 1) {
                                            // ls4 starts with "-Select-" and "By All Heads", so
                                            // profiles begin at position 2: choosing position 4
                                            // stores profile_list.get(2).
                                            preg.glbObj.profile_curr = preg.glbObj.profile_list.get(pos41 - 2).toString();
                                            preg.log.dont_disconnect = true;
                                            Intent i1 = new Intent(New_Student_Class_Section.this, New_Headwise_Details.class);
                                            startActivity(i1);
                                        }
                                    } else if (pos31 == 2) {
                                        // Transport, mess, hostel and miscellaneous fees all open
                                        // New_Other_fees_details, separated only by the ftype
                                        // value set just before.
                                        preg.glbObj.ftype = "trans";
                                        preg.log.dont_disconnect = true;
                                        Intent i = new Intent(New_Student_Class_Section.this, New_Other_fees_details.class);
                                        startActivity(i);
                                    } else if (pos31 == 3) {
                                        preg.glbObj.ftype = "mess";
                                        preg.log.dont_disconnect = true;
                                        Intent i = new Intent(New_Student_Class_Section.this, New_Other_fees_details.class);
                                        startActivity(i);
                                    } else if (pos31 == 4) {
                                        preg.glbObj.ftype = "hostel";
                                        preg.log.dont_disconnect = true;
                                        Intent i = new Intent(New_Student_Class_Section.this, New_Other_fees_details.class);
                                        startActivity(i);
                                    } else if (pos31 == 5) {
                                        preg.glbObj.ftype = "misc";
                                        preg.log.dont_disconnect = true;
                                        Intent i = new Intent(New_Student_Class_Section.this, New_Other_fees_details.class);
                                        startActivity(i);
                                    }
                                }
                                // The syllabus report copies the current class and section into
                                // the principal fields before opening the faculty list in a fresh
                                // task.
                                if(preg.glbObj.feature.equals("syll_report"))
                                {
                                    preg.glbObj.Principal_clasid_cur = preg.glbObj.sel_classid;
                                    preg.glbObj.princi_sec_id_cur = preg.glbObj.SecIds_cur ;
                                    preg.log.dont_disconnect = true;
                                    Intent j = new Intent(New_Student_Class_Section.this,New_Inst_Faculty_Name.class);
                                    j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(j);

                                }
                            }
                        }}}}});


          // For attendance features the fee-type spinner, profile spinner and get_report button do
          // nothing useful, so they are disabled; fees_ovr enables them.
          if (preg.glbObj.feature.equals("attd_ovr"))
        {
            btn2.setEnabled(false);
            sp3.setEnabled(false);
            sp4.setEnabled(false);
        }
        if (preg.glbObj.feature.equals("attendance"))
        {
            btn2.setEnabled(false);
            sp3.setEnabled(false);
            sp4.setEnabled(false);
        }
        if (preg.glbObj.feature.equals("fees_ovr"))
        {
            btn2.setEnabled(true);
            sp3.setEnabled(true);
            sp4.setEnabled(true);
        }
        // academic selects the batch source: true uses the institution's batch list with year
        // labels, false uses the institution-batch list; both fill ls2 for sp2.
        if (preg.glbObj.academic == true) {
            preg.log.error_code = 0;
            new AsyncTaskBatch().execute();
        }

        if (preg.glbObj.academic == false) {
            preg.log.error_code = 0;
            new Asyncload_all_institution_batches().execute();
        }
    }


    /**
     * Also fires for a spinner's initial or reset selection (for example after setSelection(0) in
     * a loader), which is why each branch first compares the item with the placeholder text.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,  int position, long l) {
        int id = parent.getId();

        // Batch chosen: store its ID from the list that matches the current mode and start loading
        // that batch's classes.
        if (id == sp2.getId())
        {
            if (sp2.getSelectedItem().toString().equals("-select-"))
            {}else {
                int p = sp2.getSelectedItemPosition();
                if (preg.glbObj.academic == true) {
                    // With academic set, ls2 follows batchid_lst_new after the placeholder, so
                    // position 2 reads batchid_lst_new.get(1).
                    preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(p - 1).toString();
                    new AsyncTaskfesscls().execute();
                }
                if (preg.glbObj.academic == false)
                {
                    // Without academic, the chosen institution batch ID drives
                    // Async_get_batch_infos, which fills classid_lst and the class names.
                    preg.glbObj.instbatchid_cur = preg.glbObj.instbatchid_lst.get(p-1).toString();
                    new Async_get_batch_infos().execute();
                } }
        }
        else if (id == sp.getId())
        { if (sp.getSelectedItem().toString().equals("-select-"))
            {preg.glbObj.classid = "";
            }else {
                // Class chosen: record its name and ID, then load its sections; the placeholder
                // instead clears preg.glbObj.classid.
                preg.glbObj.select_cls = sp.getSelectedItem().toString();
                int pos1 = sp.getSelectedItemPosition();
                if (preg.glbObj.academic == true)
                {preg.glbObj.sel_classid = preg.glbObj.classid_lst.get(pos1 - 1).toString();}
                if (preg.glbObj.academic == false) {

                    // In this mode batch_classid_lst and batch_batchid_lst are parallel, so the
                    // same index gives both the class and the batch that owns it.
                    preg.glbObj.sel_classid = preg.glbObj.batch_classid_lst.get(pos1 - 1).toString();
                    preg.glbObj.selected_batchid = preg.glbObj.batch_batchid_lst.get(pos1-1).toString();
                    // Both lists are rebuilt from the batch lists so that the indexOf lookup in
                    // the set_noti handler searches the same class IDs the spinner was filled
                    // from.
                    preg.glbObj.classid_lst = new ArrayList<>();
                    preg.glbObj.tbatchid_lst = new ArrayList<>();
                    for (int i = 0; i < preg.glbObj.batch_classid_lst.size(); i++) {
                        preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(i).toString());
                        preg.glbObj.tbatchid_lst.add(preg.glbObj.batch_batchid_lst.get(i).toString());
                    }
                }


                // ClassIds_cur is the class AsyncTaskfeesec asks sections for; starting the task
                // refills ls1 and resets sp1 to its placeholder.
                preg.glbObj.ClassIds_cur = preg.glbObj.sel_classid;
                new AsyncTaskfeesec().execute();
            }
        }
        else if (id == sp1.getId()) {
            if (sp1.getSelectedItem().toString().equals("-select-"))
            { preg.glbObj.SecIds_cur = "";}else {
                preg.glbObj.select_sec = sp1.getSelectedItem().toString();
                int p = sp1.getSelectedItemPosition();
                // Same offset as the class spinner: position p reads sec_id_lst.get(p - 1); the
                // placeholder clears SecIds_cur instead.
                preg.glbObj.SecIds_cur = preg.glbObj.sec_id_lst.get(p - 1).toString();
            }
        }
        // Checked separately from the branches above. For fee reports, any fee type past admission
        // (position 2 to 5) has no profile heads, so the profile spinner and get_report are
        // disabled; positions 0 and 1 enable them again.
        if (preg.glbObj.feature.equals("fees_ovr") &&  id == sp3.getId() ) {
                               int pos1 = sp3.getSelectedItemPosition();
                if (pos1 > 1) {
                    btn2.setEnabled(false);
                    sp4.setEnabled(false);
                }
                else{btn2.setEnabled(true);
                    sp4.setEnabled(true);
                }
            }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Runs on every pause, including the one caused by starting another activity; the
     * dont_disconnect flag set before each startActivity is on the same log object that
     * disconnect_connection is called on.
     */
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        preg.log.disconnect_connection();
        super.onPause();

    }
    @Override
    protected void onResume() {
         super.onResume();
    }

    /**
     * Goes to New_Bird_View in place of the default Back; super is not called, so Back does not
     * finish this activity itself.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent b = new Intent(New_Student_Class_Section.this,New_Bird_View.class);
        startActivity(b);
        // For syllabus reports a second start follows with NEW_TASK and CLEAR_TASK, which clears
        // the task so New_Scrutiny becomes its root.
        if (preg.glbObj.feature.equals("syll_report"))
        {
            Intent b1 = new Intent(New_Student_Class_Section.this,New_Scrutiny.class);
            b1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(b1);}
    }

    /**
     * Loads class IDs and then class names through the clerk methods into preg.glbObj.ClassIds and
     * classname, and on success refills ls for sp.
     */
    class AsyncTaskLDoneClass extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            // THREAD_PRIORITY_BACKGROUND is 10 and THREAD_PRIORITY_MORE_FAVORABLE is -1, so the
            // worker runs at 9, a little more favoured than plain background work; every task in
            // this class does the same.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // An IOException is only printed; the outcome is decided by error_code, where 101
                // shows a connection message, 2 a no-data message and any other nonzero value a
                // generic one with the code.
                preg.select_classids_clerk();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            else
            if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            else
            if (preg.log.error_code !=0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg ="something went wrong error_code" + preg.log.error_code ;
                return "Error";
            }
            // Class names are fetched only after the ID query succeeded, because the name lookup
            // works from the IDs it stored.
            try {
                preg.get_classname_from_classid();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            else
            if (preg.log.error_code !=0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg ="something went wrong error_code" + preg.log.error_code ;
                return "Error";
            }else
            {
                return "Success";
            }
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts and dismissed in onPostExecute
            // whatever the result.
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // async_on is cleared on the UI thread once the result is in, before error handling or
            // list updates.
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                // ClassIds and classname are read as parallel lists, so the loop length comes from
                // the ID list while the text comes from the name list.
                ls.clear();
                ls.add("-select-");
                for (int i=0; i < preg.glbObj.ClassIds.size();i++)
                {

                    ls.add(preg.glbObj.classname.get(i).toString());
                }
                // Resetting to the placeholder makes onItemSelected see "-select-" and not act on
                // a stale class.
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }}
    /**
     * Loads the section IDs of the current class through the clerk method and puts them into ls1
     * after a placeholder; error handling matches the class loader above.
     */
    class AsyncTaskLDoneSection extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Reset here because the RenleTo call reports its result only through this field.
            preg.log.error_code = 0;
            try {
                preg.select_secids_for_classid_clerk();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            else
            if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            else
            if (preg.log.error_code !=0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg ="something went wrong error_code" + preg.log.error_code ;
                return "Error";
            }else
            {
                return "Success";
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                // Rebuilt from SecIds, so the placeholder at index 0 shifts each section to
                // position i+1.
                ls1.clear();
                ls1.add("-select-");
                for (int i=0; i < preg.glbObj.SecIds.size();i++)
                {
                    ls1.add(preg.glbObj.SecIds.get(i).toString());
                }
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            }

        }}

    /**
     * Fetches the institution's batches in two passes over the same call, first with ids_only true
     * and then false; both must succeed before the labels are built.
     */
    class AsyncTaskBatch extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            // ids_only tells get_all_batches_for_the_institution which of its two queries to run;
            // the second pass reuses what the first stored in preg.glbObj.
            preg.glbObj.ids_only = true;
            try {
                preg.get_all_batches_for_the_institution();
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            } else {
                // error_code is zeroed between passes so the second call's result is not mixed
                // with the first's.
                preg.log.error_code = 0;
                preg.glbObj.ids_only = false;
                try {
                    preg.get_all_batches_for_the_institution();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (preg.log.error_code == 2)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found";
                    return "Error";
                } else  if (preg.log.error_code != 0)
                {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "Something wrong";
                    return "Error";
                } else {
                    System.out.println("recived batchids=========" + preg.glbObj.batchid_lst);

                    return "Success";
                }
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                // Labels are appended after the "-select-" placeholder added in onCreate.
                // prevbatch_lst "1" is checked first and gives "<year>- DATA ENTRY"; else
                // status_lst_new "2" gives "<year>- LATEST BATCH"; otherwise only the year is
                // shown.
                for (int i=0; i < preg.glbObj.batchid_lst_new.size();i++)
                {
                    if (preg.glbObj.prevbatch_lst.get(i).toString().equals("1"))
                    {
                        ls2.add(preg.glbObj.btc_year_lst.get(i).toString()+"- DATA ENTRY");
                    }else if ( preg.glbObj.status_lst_new.get(i).toString().equals("2")){
                        ls2.add(preg.glbObj.btc_year_lst.get(i).toString()+"- LATEST BATCH");
                    }else{ ls2.add(preg.glbObj.btc_year_lst.get(i).toString());}
                }
                sp2.setSelection(0);
                adapter2.notifyDataSetChanged();
            }

        }}

    /**
     * Loads the sections of preg.glbObj.ClassIds_cur and refills ls1 from sec_id_lst, which the
     * set_noti handler and onItemSelected later index at position-1.
     */
    class AsyncTaskfeesec extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            try {
                preg.select_secdesc_tclasectbl();
            } catch (IOException e) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
            }
            // Only 101 and 2 are treated as errors here; any other nonzero error_code falls
            // through to "Success" and the list is built from whatever sec_id_lst holds.
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }else if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg ="No Sections Found" ;
                return "Error";
            }
            else
            {
                return "Success";
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                // Cleared first, so choosing another class replaces the sections and never appends
                // to them.
                ls1.clear();
                ls1.add("-select-");
                for (int i=0; i < preg.glbObj.sec_id_lst.size();i++)
                {
                    ls1.add(preg.glbObj.sec_id_lst.get(i).toString());
                }
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            }

        }}
    /**
     * Loads the classes of preg.glbObj.selected_batchid in three steps (IDs, full rows, then
     * names) and refills ls from class_names_list.
     */
    class AsyncTaskfesscls extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            // Two passes of select_classids_instdcstbl, ids_only true then false; only a 101
            // result stops after either pass, other codes are zeroed and the next step runs.
            preg.glbObj.ids_only=true;
            try {
                preg.select_classids_instdcstbl();
            } catch (IOException e) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
            }
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            } else {
                preg.log.error_code = 0;
                preg.glbObj.ids_only=false;
                try {
                    preg.select_classids_instdcstbl();
                } catch (IOException e) {
                    Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                } else {
                    // Names are looked up last because get_classname_from_classid_studereg works
                    // from the class IDs the two passes stored; 101 and 2 from this step are
                    // reported as errors.
                    preg.log.error_code = 0;
                    try {
                        preg.get_classname_from_classid_studereg();
                    } catch (IOException e) {
                        Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
                    }
                    if (preg.log.error_code == 101) {
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                        return "Error";
                    } else if (preg.log.error_code == 2) {
                        preg.log.toastBox = true;
                        preg.log.toastMsg = "No Data Found";
                        return "Error";
                    } else {
                        return "Success";
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                // Rebuilt with the placeholder first, matching the classid_lst.get(pos1 - 1)
                // lookup in onItemSelected.
                ls.clear();
                ls.add("-select-");
                for (int i=0; i < preg.glbObj.class_names_list.size();i++)
                {
                    ls.add(preg.glbObj.class_names_list.get(i).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }}
    /**
     * Single pass with ids_only true; fills the batch spinner from instbatch_lst when academic is
     * false.
     */
    class Asyncload_all_institution_batches extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            preg.glbObj.ids_only=true;
            try {
                preg.load_all_institution_batches();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 2 gives a no-data message and any other nonzero code a generic one; both end as
            // "Error".
            if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else
            if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            } else
            {
                return "Success";
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                // Appends after the placeholder from onCreate. instbatchid_lst and instbatch_lst
                // are parallel, so label i matches the ID read back at p-1 when a batch is picked.
                for (int i=0; i < preg.glbObj.instbatchid_lst.size();i++)
                {
                    ls2.add(preg.glbObj.instbatch_lst.get(i).toString());
                }
                sp2.setSelection(0);
                adapter2.notifyDataSetChanged();
            }

        }}
    /**
     * For a non-academic batch, fetches its class details in two passes of get_batch_infos, copies
     * the class IDs into classid_lst, then looks up their names for sp.
     */
    class Async_get_batch_infos extends AsyncTask<String, String, String>
    {ProgressDialog progressDialog;

        protected String doInBackground(String[] param) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            preg.glbObj.ids_only=true;
            try {
                preg.get_batch_infos();
            } catch (IOException e) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
            }
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            // The first pass returns early only on 101; any other code is zeroed here before the
            // full pass.
            preg.log.error_code = 0;
            preg.glbObj.ids_only=false;
            try {
                preg.get_batch_infos();
            } catch (IOException e) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
            }
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }else {
                // A fresh classid_lst built from batch_classid_lst gives the name lookup below the
                // IDs of this batch only.
                preg.glbObj.classid_lst = new ArrayList<>();
                for (int i = 0; i < preg.glbObj.batch_classid_lst.size(); i++) {

                    preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(i).toString());
                }
                preg.log.error_code = 0;
                try {
                    preg.get_classname_from_classid_studereg();
                } catch (IOException e) {
                    Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, e);
                }
                if (preg.log.error_code == 101) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Internet Connection... Please Check the Internet Connection!!!";
                    return "Error";
                } else if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found";
                    return "Error";
                } else {
                    return "Success";
                }
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Student_Class_Section.this, "ProgressDialog",
                    "loading.. ");

        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Student_Class_Section.this);
            } else if (s.equalsIgnoreCase("Success"))
            {
                ls.clear();
                ls.add("-select-");
                // instclassid_lst sets the loop length while class_names_list supplies the text,
                // so the two lists are read as parallel.
                for (int i=0; i < preg.glbObj.instclassid_lst.size();i++)
                {
                    ls.add(preg.glbObj.class_names_list.get(i).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }}
    /**
     * Fetches profile heads for the get_report button and fills sp4; its progress dialog is built
     * once, in the constructor, and cannot be dismissed by the user.
     */
    class Async_get_profile_heads extends AsyncTask<String, String, String> {ProgressDialog progressDialog;
        /**
         * The dialog is created here from the activity passed in and made non-cancelable, both by
         * outside touch and by Back, so it stays up until onPostExecute.
         */
        public Async_get_profile_heads(New_Student_Class_Section activity){
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            String msg = "";
            // A non-empty preg.log.busyMsg replaces the default wait text.
            if(!preg.log.busyMsg.isEmpty()){msg = preg.log.busyMsg;}
            else {msg = "Please wait , Fetching Details...";}
            if(progressDialog != null){
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }
        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code=0;
            try {
                preg.get_profile_heads();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Checks "other nonzero" first, then 2, then 101; each sets toastBox and a message
            // with the code appended, and only 0 yields "Success".
            if(preg.log.error_code != 0 && preg.log.error_code != 2 && preg.log.error_code != 101){
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong:" + preg.log.error_code;
                return "Error";
            } else
            if(preg.log.error_code == 2){
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found:" + preg.log.error_code;
                return "Error";
            }
            else if(preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Internet Connection:" + preg.log.error_code;
                return "Error";
            }
            else {
                return "Success";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Student_Class_Section.this);
            }

            // ls4 is rebuilt with two fixed entries, "-Select-" at 0 and "By All Heads" at 1, then
            // profile_list from position 2, matching the pos41 - 2 lookup in the set_noti handler.
            if(result.equalsIgnoreCase("Success")) {
                ls4.clear();
                ls4.add("-Select-");
                ls4.add("By All Heads");
                for (int i = 0; i < preg.glbObj.profile_list.size(); i++) {
                    ls4.add(preg.glbObj.profile_list.get(i).toString());
                    // Binding adapter4 again makes sp4 redraw from the updated ls4; the call runs
                    // once for each profile added.
                    sp4.setAdapter(adapter4);
                }
            }
        }
    }

}
