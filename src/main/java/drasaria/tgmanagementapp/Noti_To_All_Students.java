/*
 * Lets the user narrow a student notification to a class, a section and, for exam features, an
 * exam, then hands off to the app or SMS sending screen. All state lives in the shared
 * preg.glbObj: each spinner choice writes a display value and an id there, and the send button
 * joins them into to_astudent before starting Send_Notification or New_Notification_SMS, chosen by
 * glbObj.feature. Loading is chained: onCreate fetches classes, picking a class fetches its
 * sections, and picking a section fetches the exams. Each fetch is an AsyncTask that shows a
 * progress dialog and hands failures to preg.error.handleError. The institution-wide checkbox
 * replaces class and section with fixed values and locks those two spinners.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * One listener serves the class, section and exam spinners, which onItemSelected tells apart by
 * view id.
 */
public class Noti_To_All_Students extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Bound from Newlogin.preg when the class loads, so this screen reads and writes the same
     * glbObj that the other notification screens use.
     */
    public static RenleTo preg = Newlogin.preg;
    Spinner sp,sp1,sp2;
    Button btn, btn1;
    /**
     * ls, ls1 and ls2 back the class, section and exam spinners. Each keeps "-select-" at index 0,
     * so spinner position p maps to index p-1 in the matching glbObj list.
     */
    List<String> ls = new ArrayList<String>();
    List<String> ls1 = new ArrayList<String>();
    List<String> ls2 = new ArrayList<String>();
    ArrayAdapter adapter,adapter1,adapter2;
    TextView txt,txt1,txt2;
    CheckBox all_inst_stud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti__to__all__students);
        // The placeholder is added before the adapter is built, so the class spinner shows it
        // while classes load. AsyncTaskLDoneClass appends names after it without clearing, which
        // relies on that task running once per onCreate.
        ls.add("-select-");
        sp = (Spinner) findViewById(R.id.spin_cls1);
        sp1 = (Spinner) findViewById(R.id.spin_sec1);
        sp2 = (Spinner) findViewById(R.id.exam_name);
        btn = (Button) findViewById(R.id.set_noti);
        txt = (TextView) findViewById(R.id.lable1);
        txt1=(TextView)findViewById(R.id.lable1);
        txt2=(TextView)findViewById(R.id.lable1);
        //theas condition are added to restrict the Examinations Spinner if Intent is Different
        if(preg.glbObj.Intent_feature.equals("noti")||preg.glbObj.Intent_feature.equals("attend_noti")||preg.glbObj.Intent_feature.equals("fees_pending")||preg.glbObj.Intent_feature.equals("fees_paid")||preg.glbObj.Intent_feature.equals("salary_noti")){
            // Only exam-type features leave the exam spinner usable. With these features
            // select_exam is cleared here, as no exam can be picked.
            sp2.setEnabled(false);
            preg.glbObj.select_exam="";
        }
        txt.setText(preg.glbObj.noti_type);
        all_inst_stud=(CheckBox)findViewById(R.id.to_allinst);

        sp.setOnItemSelectedListener(this);
        adapter = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        sp1.setOnItemSelectedListener(this);
        adapter1= new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);

        sp2.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds "section-class-exam", e.g. "B-7-Midterm". The select_* fields are emptied
                // when a spinner is on "-select-", so such a spinner contributes an empty part.
                preg.glbObj.to_astud=preg.glbObj.select_sec+"-"+preg.glbObj.select_cls+"-"+preg.glbObj.select_exam;
                if (preg.glbObj.feature.equals("app")){
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(Noti_To_All_Students.this, Send_Notification.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else if (preg.glbObj.feature.equals("sms")){
                    preg.log.dont_disconnect=true;
                    Intent intent = new Intent(Noti_To_All_Students.this, New_Notification_SMS.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

            // Checked: the audience becomes every student in the institution, with class "-1" and
            // section "-", and both spinners go back to the placeholder and are disabled. Because
            // the checkbox is already checked, the placeholder branch of onItemSelected keeps
            // these ids.
            all_inst_stud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(all_inst_stud.isChecked()){
                    preg.glbObj.notification_to="allinststud";
                    preg.glbObj.ntouid="-1";
                    preg.glbObj.ClassIds_cur="-1";
                    preg.glbObj.SecIds_cur="-";
                    sp.setSelection(0);
                    sp1.setSelection(0);
                    sp.setEnabled(false);
                    sp1.setEnabled(false);
                }else if(!all_inst_stud.isChecked()){
                    preg.glbObj.notification_to="allstudent";
                    preg.glbObj.ntouid="-1";
                    preg.glbObj.ClassIds_cur="";
                    preg.glbObj.SecIds_cur="";
                    sp.setEnabled(true);
                    sp1.setEnabled(true);
                }
            }
        });

        // async_on is set only here, while every task's onPostExecute sets it back to false.
        preg.log.async_on = true;
        // Starts the chain: the classes must be loaded before sections can be requested, and
        // sections before exams.
        new AsyncTaskLDoneClass().execute();


    }
    /**
     * Returns to the recipient chooser as a new task. As before every screen switch in these
     * files, dont_disconnect is set first.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        Intent intent = new Intent(Noti_To_All_Students.this, Notification_Main_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * For each spinner, the placeholder empties its select_* field and the others copy the shown
     * text and look up the id at position-1. For example, a class spinner showing
     * ["-select-","7","8"] with "8" picked at position 2 reads ClassIds.get(1).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int spinner_id=(((Spinner) parent).getId());
        int temp;
        if (spinner_id == sp.getId()){
            if (sp.getSelectedItem().toString().equals("-select-")){
                // The placeholder clears the current id and select_cls. In institution-wide mode
                // the id set by the checkbox is kept.
                preg.glbObj.select_cls = "";
                if (!all_inst_stud.isChecked()) {
                    preg.glbObj.ClassIds_cur = "";
                }
            }else{
                preg.glbObj.select_cls=sp.getSelectedItem().toString();
                temp=sp.getSelectedItemPosition();
                // This index assumes ClassIds is in the same order as the names that
                // AsyncTaskLDoneClass added to ls.
                preg.glbObj.ClassIds_cur=preg.glbObj.ClassIds.get(temp-1).toString();
                // A new class reloads the sections. Its onPostExecute rebuilds ls1 and resets sp1
                // to the placeholder.
                new AsyncTaskLDoneSection().execute();
            }
        }else if (spinner_id==sp1.getId()){
            if(sp1.getSelectedItem().toString().equals("-select-")){
                preg.glbObj.select_sec="";
                if (!all_inst_stud.isChecked()) {
                    preg.glbObj.SecIds_cur="";
                }
            }else{
                preg.glbObj.select_sec=sp1.getSelectedItem().toString();
                temp=sp1.getSelectedItemPosition();
                // ls1 is filled from SecIds itself, so select_sec and SecIds_cur end up holding
                // the same text.
                preg.glbObj.SecIds_cur=preg.glbObj.SecIds.get(temp-1).toString();
                // A chosen section triggers loading the exam list for the exam spinner.
                new AsyncTaskExam().execute();
            }
        }else if (spinner_id==sp2.getId()){
            if(sp2.getSelectedItem().toString().equals("-select-")){
                preg.glbObj.examname_cur="";
                preg.glbObj.select_exam="";
            }else{
                preg.glbObj.select_exam=sp2.getSelectedItem().toString();
                temp=sp2.getSelectedItemPosition();
                // ls2 is built from examname_lst, so examname_cur matches the shown select_exam.
                preg.glbObj.examname_cur=preg.glbObj.examname_lst.get(temp-1).toString();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Loads data for the exam spinner in two steps, get_all_subid_tteacherdcstbl and then
     * get_all_examids_texamtbl. The second runs only if the first left error_code at 0. An
     * IOException is only printed, so preg.log.error_code alone decides success. Codes 101 and 2
     * get their own toast text, and any other non-zero code gets a generic message with the
     * number.
     */
    class AsyncTaskExam extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... strings) {
            // Set Thread Priority
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Method Call
            try{
                preg.get_all_subid_tteacherdcstbl();

            } catch (IOException e) {
                e.printStackTrace();
            }
            //<editor-fold desc="Error Checkings">
            if (preg.log.error_code==101){
                preg.log.toastBox =true;
                preg.log.toastMsg="Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            if (preg.log.error_code==2){
                preg.log.toastBox =true;
                preg.log.toastMsg="No DAta Found";
                return "Error";
            }
            if (preg.log.error_code!=0){
                preg.log.toastBox =true;
                preg.log.toastMsg="something went wrong error_code"+preg.log.error_code;
                return "Error";
            }
            //</editor-fold> and calling a method
            try {
                preg.get_all_examids_texamtbl();
                // Prints subid_map to standard output after the exam fetch.
                System.out.println("map==============" + preg.glbObj.subid_map);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //<editor-fold desc="Error Checkings">
            if (preg.log.error_code==101){
                preg.log.toastBox =true;
                preg.log.toastMsg="Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            if (preg.log.error_code==2){
                preg.log.toastBox =true;
                preg.log.toastMsg="No Compelete Exams Found";
                return "Error";
            }
            if (preg.log.error_code!=0){
                preg.log.toastBox =true;
                preg.log.toastMsg="something went wrong error_code"+preg.log.error_code;
                return "Error";
            }
            //</editor-fold>
            return "Success";
        }

        /**
         * Runs on the UI thread. It closes the dialog and clears async_on before branching, so
         * both outcomes leave them reset.
         */
        @Override
        protected void onPostExecute(String s) {
            //Dismiss the Progress Dialog..
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Alert The User ...
            preg.log.async_on = false;
            // The "Error" and "Success" strings come from doInBackground. handleError receives
            // this activity as its context for reporting the toast fields set above.
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(Noti_To_All_Students.this);
            } else if (s.equalsIgnoreCase("Success")) {
                //<editor-fold desc="Exam ArrayAdapter creation">
                ls2.clear();

                ls2.add("-select-");

                // The exam spinner is reset to the placeholder and redrawn only when at least one
                // exam name came back.
                if(!preg.glbObj.examname_lst.isEmpty() && preg.glbObj.examname_lst.size()!=0){
                    for(int i=0; i!=preg.glbObj.examname_lst.size(); i++){
                        ls2.add(preg.glbObj.examname_lst.get(i).toString());
                    }
                    sp2.setSelection(0);
                    adapter2.notifyDataSetChanged();
                }
                //</editor-fold>
            }

        }

        @Override
        protected void onPreExecute() {
            // Show Progress Dialog...
            progressDialog = ProgressDialog.show(Noti_To_All_Students.this,"ProgressDialog", "loading.. " );

        }
    }

    /**
     * Fills the class spinner by fetching the class ids with select_classids_clerk and then their
     * names with get_classname_from_classid. Error code 2 is treated as "no data" only after the
     * first call. After the second call, any non-zero code ends with the generic message.
     */
    class AsyncTaskLDoneClass extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... strings) {
            // Set Thread Priority
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Method Call
            try{
                preg.select_classids_clerk();

            } catch (IOException e) {
                e.printStackTrace();
            }
            //<editor-fold desc="Error Checkings">
            if (preg.log.error_code==101){
                preg.log.toastBox =true;
                preg.log.toastMsg="Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            if (preg.log.error_code==2){
                preg.log.toastBox =true;
                preg.log.toastMsg="No DAta Found";
                return "Error";
            }
            if (preg.log.error_code!=0){
                preg.log.toastBox =true;
                preg.log.toastMsg="something went wrong error_code"+preg.log.error_code;
                return "Error";
            }
            //</editor-fold> and calling a method
            try {
                preg.get_classname_from_classid();

            } catch (IOException e) {
                e.printStackTrace();
            }
            //<editor-fold desc="Error Checkings">
            if (preg.log.error_code==101){
                preg.log.toastBox =true;
                preg.log.toastMsg="Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            if (preg.log.error_code!=0){
                preg.log.toastBox =true;
                preg.log.toastMsg="something went wrong error_code"+preg.log.error_code;
                return "Error";
            }
            //</editor-fold>
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            //Dismiss the Progress Dialog..
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Alert The User ...
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(Noti_To_All_Students.this);
            } else if (s.equalsIgnoreCase("Success")) {
                //<editor-fold desc="Class ArrayAdapter creation">
                for (int i=0;i!=preg.glbObj.ClassIds.size();i++){
                    ls.add(preg.glbObj.classname.get(i).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
                //</editor-fold>

            }

        }

        @Override
        protected void onPreExecute() {
            // Show Progress Dialog...
            progressDialog = ProgressDialog.show(Noti_To_All_Students.this,"ProgressDialog", "loading.. " );

        }
    }

    /**
     * Fetches the sections for the class in ClassIds_cur and, on success, rebuilds ls1 from
     * scratch, placeholder first, so sections from a previously chosen class do not remain.
     */
    class AsyncTaskLDoneSection extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... strings) {
            // Set Thread Priority
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Method Call
            try{
                preg.select_secids_for_classid_clerk();

            } catch (IOException e) {
                e.printStackTrace();
            }
            //<editor-fold desc="Error Checkings">
            if (preg.log.error_code==101){
                preg.log.toastBox =true;
                preg.log.toastMsg="Unable to reach Server....please Check The Internet Connection";
                return "Error";
            }
            if (preg.log.error_code==2){
                preg.log.toastBox =true;
                preg.log.toastMsg="No DAta Found";
                return "Error";
            }
            if (preg.log.error_code!=0){
                preg.log.toastBox =true;
                preg.log.toastMsg="something went wrong error_code"+preg.log.error_code;
                return "Error";
            }
            //</editor-fold>
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            //Dismiss the Progress Dialog..
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Alert The User ...
            preg.log.async_on = false;
            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(Noti_To_All_Students.this);
            } else if (s.equalsIgnoreCase("Success")) {
                //<editor-fold desc="Section ArrayAdapter creation">
                ls1.clear();
                ls1.add("-select-");
                // The section ids are shown as the section names.
                for (int i=0;i!=preg.glbObj.SecIds.size();i++){
                    ls1.add(preg.glbObj.SecIds.get(i).toString());
                }
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
                //</editor-fold>

            }

        }

        @Override
        protected void onPreExecute() {
            // Show Progress Dialog...
            progressDialog = ProgressDialog.show(Noti_To_All_Students.this,"ProgressDialog", "loading.. " );

        }
    }
    /**
     * Closes the connection on every pause, including when this screen is left for another one.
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
}
