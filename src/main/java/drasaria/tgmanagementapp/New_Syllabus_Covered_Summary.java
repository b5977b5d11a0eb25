/*
 * Drives a screen where the user narrows a syllabus-coverage query through five chained spinners
 * for batch, class, section, teacher and subject, then picks one of five report types. Each
 * selection writes ids into the shared preg.glbObj state and starts an AsyncTask that runs a preg
 * fetch method off the main thread, then refills the next spinner's list in onPostExecute; the
 * academic flag chooses which id lists and fetch methods each step uses. Each spinner list is
 * filled with "-select-" first, so a spinner position p maps to index p-1 of the matching id list.
 * The button re-checks every spinner, stores the chosen ids and shows the report menu, whose
 * choices either run AsyncTaskViewBindsyllabus to open the HTML coverage report or open
 * Syllabus_By_Date.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

public class New_Syllabus_Covered_Summary extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener {
    /**
     * Shared state object read and written by every method and task here; it is copied from
     * Newlogin.preg when the class loads and copied again in onCreate.
     */
    public static RenleTo preg = Newlogin.preg;

    /**
     * Spinner chain as wired in onCreate and the tasks: sp lists classes, sp1 sections, sp2
     * teachers, sp3 subjects and sp4 batches; onItemSelected tells them apart by view id.
     */
    Spinner sp, sp1, sp2, sp3, sp4;
    Button btn;
    /**
     * Raw ArrayAdapters, each bound in onCreate to the list with the same suffix; the tasks change
     * the list and then call notifyDataSetChanged so the spinner redraws.
     */
    ArrayAdapter adapter, adapter1, adapter2, adapter3, adapter4;
    /**
     * Backing lists for the adapters. Each task clears its list and adds "-select-" before the
     * fetched labels, except ls4, which gets "-select-" once in onCreate and is only appended to
     * afterwards.
     */
    List<String> ls = new ArrayList<String>();
    List<String> ls1 = new ArrayList<String>();
    List<String> ls2 = new ArrayList<String>();
    List<String> ls3 = new ArrayList<String>();
    List<String> ls4 = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Refreshed here because the static initializer only ran once, when the class loaded.
        preg = Newlogin.preg;

        // With no login object the process is restarted through restart1, which ends in
        // System.exit, so the lines below never run with a null preg.
        if (null== preg|| Newlogin.preg==null) {
            restart1(0);
        }

        // dont_disconnect stays false while this screen is open; onBackPressed and restart1 set it
        // back to true just before this activity starts another screen.
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__syllabus__covered__summary);

        // Seeded before the adapter is built so the batch spinner shows the placeholder while the
        // batch task runs; both batch tasks append after it.
        ls4.add("-select-");
        sp = (Spinner) findViewById(R.id.syl_cls);
        sp1 = (Spinner) findViewById(R.id.syl_sec);
        sp2 = (Spinner) findViewById(R.id.syl_teach);
        sp3 = (Spinner) findViewById(R.id.syl_sub);
        sp4 = (Spinner) findViewById(R.id.sbatch);

        btn = (Button) findViewById(R.id.view_syl);

        // The activity itself listens to all five spinners, so every selection change is routed
        // into onItemSelected.
        sp.setOnItemSelectedListener(this);
        adapter = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);

        sp1.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter1);

        sp2.setOnItemSelectedListener(this);
        adapter2 = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls2);
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp2.setAdapter(adapter2);

        sp3.setOnItemSelectedListener(this);
        adapter3 = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls3);
        adapter3.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp3.setAdapter(adapter3);

        sp4.setOnItemSelectedListener(this);
        adapter4 = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, ls4);
        adapter4.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp4.setAdapter(adapter4);

        // Both date helpers run before any menu choice can be made, so Today_Date and
        // Tomorrow_date are set when menu cases 0 and 1 copy them into selected_date.
        today_date_day();
        tomorrow_date_day();


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItemPosition returns -1 when a spinner has no selection and 0 for the
                // "-select-" placeholder, so both count as no choice in the checks below.
                int pos = sp.getSelectedItemPosition();
                int pos1 = sp1.getSelectedItemPosition();
                int pos2 = sp2.getSelectedItemPosition();
                int pos3 = sp3.getSelectedItemPosition();
                int pos4 = sp4.getSelectedItemPosition();
                // Checks run class, section, teacher, subject, batch in that order and stop at the
                // first missing choice with a toast; ids for the levels already passed are still
                // written to glbObj before it stops.
                if (pos==0||pos==-1){
                    Toast.makeText(New_Syllabus_Covered_Summary.this, "select class", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Position pos maps to index pos-1 because of the placeholder: class position
                    // 3 reads classid_lst.get(2) and inst_c_type.get(2), so both lists must stay
                    // aligned with the labels shown in sp.
                    if(preg.glbObj.academic){
                        preg.glbObj.sel_classid=preg.glbObj.classid_lst.get(pos-1).toString();
                        preg.glbObj.ctype_curr=preg.glbObj.inst_c_type.get(pos-1).toString();
                    }

                    // In non-academic mode the class row comes from the batch lists, and the batch
                    // id is taken from the same row as the class.
                    if (!preg.glbObj.academic){
                        preg.glbObj.sel_classid=preg.glbObj.batch_classid_lst.get(pos-1).toString();
                        preg.glbObj.ctype_curr=preg.glbObj.batch_ctype_lst.get(pos-1).toString();
                        preg.glbObj.selected_batchid=preg.glbObj.batch_batchid_lst.get(pos-1).toString();
                    }


                    if (pos1 == 0||pos1==-1){
                        Toast.makeText(New_Syllabus_Covered_Summary.this, "select section", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Section ids are both stored and displayed, since AsyncTaskfeesec fills
                        // sp1 from sec_id_lst itself.
                        preg.glbObj.SecIds_cur = preg.glbObj.sec_id_lst.get(pos1 - 1).toString();
                        preg.glbObj.princi_sec_id_cur = preg.glbObj.SecIds_cur;

                        if (pos2 == 0||pos2==-1){
                            Toast.makeText(New_Syllabus_Covered_Summary.this, "select teacher", Toast.LENGTH_SHORT).show();
                        }
                        else {

                            // task_teacherid_lst and noti_user_name_lst are read at the same
                            // index, so the teacher task must leave them in the same order.
                            preg.glbObj.teacherid_join_sub = preg.glbObj.task_teacherid_lst.get(pos2 - 1).toString();
                            preg.glbObj.teacherid_cur=preg.glbObj.noti_user_name_lst.get(pos2-1).toString();


                            if (pos3 == 0||pos3==-1){
                                Toast.makeText(New_Syllabus_Covered_Summary.this, "select subject", Toast.LENGTH_SHORT).show();
                            }
                            else {

                                // oth_SubIds is the list AsyncTaskJoin took from teacher_subid,
                                // and subname holds the names shown in sp3 at the same positions.
                                preg.glbObj.SubIds_cur = preg.glbObj.oth_SubIds.get(pos3 - 1).toString();
                                preg.glbObj.sub_name_cur = preg.glbObj.subname.get(pos3 - 1).toString();


                                if (pos4 == 0||pos4==-1){
                                    Toast.makeText(New_Syllabus_Covered_Summary.this, "select batch", Toast.LENGTH_SHORT).show();
                                }
                                else {

                                    // The batch id is written last, replacing any value set during
                                    // the class step above.
                                    if(preg.glbObj.academic){
                                        preg.glbObj.selected_batchid=preg.glbObj.batchid_lst_new.get(pos4-1).toString();
                                    }
                                    if (!preg.glbObj.academic) {
                                        preg.glbObj.selected_batchid=preg.glbObj.batch_batchid_lst.get(pos-1).toString();
                                    }

                                    // Rebuilds the five menu labels on every click; their order
                                    // must match the case numbers in the switch below.
                                    get_buider_strings_with_study_material_stats();
                                    System.out.println("char sequences=============" + preg.glbObj.buider_Strings);
                                    // The menu is only built once every spinner has passed its
                                    // check, and a new builder is made on each click.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(New_Syllabus_Covered_Summary.this);
                                    builder.setTitle("Click here for");

                                    builder.setItems(preg.glbObj.buider_Strings, new DialogInterface.OnClickListener() {
                                        //0-TODAY,1-TOMORROW,2-COVERED,3-UNCOVERED,4-BY DATE
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only cases 0 and 1 set selected_date; cases 2 and 3
                                            // leave it as it was. Case 4 sets syllabus and opens
                                            // the next screen without fetching anything here.
                                            switch (which) {
                                                case 0:
                                                    System.out.println("in case 0");
                                                    preg.glbObj.syllabus = "today";
                                                    preg.glbObj.selected_date=preg.glbObj.Today_Date;
                                                    preg.log.error_code = 0;
                                                    new AsyncTaskViewBindsyllabus().execute();
                                                    break;
                                                case 1:
                                                    System.out.println("in case 1");
                                                    preg.glbObj.syllabus = "tomorrow";
                                                    preg.glbObj.selected_date=preg.glbObj.Tomorrow_date;
                                                    preg.log.error_code = 0;
                                                    new AsyncTaskViewBindsyllabus().execute();
                                                    break;
                                                case 2:
                                                    System.out.println("in case 2");
                                                    preg.glbObj.syllabus = "covered";
                                                    preg.log.error_code = 0;
                                                    new AsyncTaskViewBindsyllabus().execute();
                                                    break;
                                                case 3:
                                                    System.out.println("in case 3");
                                                    preg.glbObj.syllabus = "uncovered";
                                                    preg.log.error_code = 0;
                                                    new AsyncTaskViewBindsyllabus().execute();
                                                    break;
                                                case 4:
                                                    System.out.println("in case 4");
                                                    preg.glbObj.syllabus = "bydate";
                                                    // No extras are put on this Intent; the selections
                                                    // stay in the glbObj fields set above.
                                                    Intent intent = new Intent(New_Syllabus_Covered_Summary.this, Syllabus_By_Date.class);
                                                    startActivity(intent);
                                                    break;
                                            }

                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                }
                            }
                        }
                    }
                }
            }
        });



        // The initial load starts the cascade at the batch spinner: academic mode fetches batches
        // through AsyncTaskBatch, otherwise through Asyncload_all_institution_batches, and the two
        // modes fill ls4 from different lists.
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
     * Stores the menu labels in glbObj.buider_Strings, which the button handler passes to
     * setItems; indexes 0 to 4 must stay in step with the switch cases.
     */
    public void get_buider_strings_with_study_material_stats() {
        preg.glbObj.buider_Strings = new CharSequence[]{
                "Todays Syllabus", "Tomorrows Syllabus", "All Covered Syllabus", "All Uncovered Syllabus", "By Date"};
    }

    /**
     * Formats the current time twice with an English locale: "EE" gives the short weekday name,
     * such as "Mon", for Today_Day, and "yyyy-MM-dd" gives the zero-padded date string for
     * Today_Date.
     */
    public void today_date_day(){
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        preg.glbObj.Today_Day= new SimpleDateFormat("EE", Locale.ENGLISH).format(today.getTime());
        System.out.println(" preg.glbObj.Today_Day======="+ preg.glbObj.Today_Day);

        SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        preg.glbObj.Today_Date = f2.format(today);
    }

    public void tomorrow_date_day(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendar.getTime());
        // Adding one to DAY_OF_YEAR rolls the month and year over as needed, so the last day of a
        // year yields the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date myDate = calendar.getTime();
        SimpleDateFormat f3 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        preg.glbObj.Tomorrow_date=f3.format(myDate);
        System.out.println("Tomorows date================"+ preg.glbObj.date);
        // Tomorrow_day uses the same short English weekday pattern as Today_Day.
        preg.glbObj.Tomorrow_day =new SimpleDateFormat("EE", Locale.ENGLISH).format(myDate.getTime());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The AdapterView is the spinner that fired, so its id picks the branch; only one branch
        // of the chain runs per event.
        int id = ((Spinner) adapterView).getId();
        System.out.println("id==" + id + "==> cutspin===2131296457   statspin===2131297123");

        // Batch selection empties the class list first, so no classes from an earlier batch stay
        // listed while the class task for the new batch runs; if "-select-" is picked, the list
        // stays empty.
        if (id == sp4.getId()) {

            System.out.println("clicked country spinner");
            adapter.clear();
            if (sp4.getSelectedItem().toString().equals("-select-")) {
            } else {
                int pos = sp4.getSelectedItemPosition();
                System.out.println("Item position country:" + pos);
                System.out.println("country combo selected item" + sp4.getSelectedItem());
                // Academic mode stores the batch id and loads classes with AsyncTaskfesscls;
                // non-academic mode stores the id from instbatchid_lst, the list
                // Asyncload_all_institution_batches sized ls4 by, and loads through
                // Async_get_batch_infos.
                if(preg.glbObj.academic){

                    preg.glbObj.selected_batchid=preg.glbObj.batchid_lst_new.get(pos-1).toString();

                    new AsyncTaskfesscls().execute();
                }
                if (!preg.glbObj.academic){
                    preg.glbObj.instbatchid_cur = preg.glbObj.instbatchid_lst.get(pos-1).toString();
                    new Async_get_batch_infos().execute();
                }
            }

        } else if (id == sp.getId()) {
            System.out.println("clicked country spinner");

            int pos = sp.getSelectedItemPosition();
            System.out.println("Item position country:" + pos);
            System.out.println("country combo selected item" + sp.getSelectedItem());

            // Position 0 is the placeholder and -1 means no item, so neither starts a section
            // fetch.
            if (pos!=0 && pos!=-1){
                if(preg.glbObj.academic){
                    if (sp.getSelectedItem().toString().equals("-select-")) {
                        preg.glbObj.Principal_clasid_cur="";
                        return;
                    } else {

                        preg.glbObj.sel_classid=preg.glbObj.classid_lst.get(pos-1).toString();
                        preg.glbObj.ctype_curr=preg.glbObj.inst_c_type.get(pos-1).toString();

                    }
                }

                if (!preg.glbObj.academic){
                    // Both lists must hold at least pos entries. Otherwise sel_classid keeps its
                    // earlier value and that value is still published below.
                    if (preg.glbObj.batch_classid_lst.size() >= pos && preg.glbObj.batch_batchid_lst.size() >= pos) {
                        preg.glbObj.sel_classid=preg.glbObj.batch_classid_lst.get(pos-1).toString();
                        preg.glbObj.selected_batchid=preg.glbObj.batch_batchid_lst.get(pos-1).toString();

                        // classid_lst and tbatchid_lst are replaced with new list objects holding
                        // string copies of the batch lists in the same order, so references taken
                        // from the old lists are left unchanged.
                        preg.glbObj.classid_lst = new ArrayList<>();
                        preg.glbObj.tbatchid_lst = new ArrayList<>();

                        for (int j = 0; j < preg.glbObj.batch_classid_lst.size(); j++) {
                            preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(j).toString());
                            preg.glbObj.tbatchid_lst.add(preg.glbObj.batch_batchid_lst.get(j).toString());
                        }

                    }
                }
                // Published before AsyncTaskfeesec starts; in non-academic mode this is whichever
                // value the size check above left, new or earlier.
                preg.glbObj.Principal_clasid_cur=preg.glbObj.sel_classid;
                System.out.println("preg.glbObj.ctype_curr====" + preg.glbObj.ctype_curr +
                        "================preg.glbObj.sel_classid ==" + preg.glbObj.sel_classid);

                new AsyncTaskfeesec().execute();
            }
        } else if (id == sp1.getId()) {
            System.out.println("state combo selected item" + sp1.getSelectedItem().toString());
            // Picking "-select-" only clears SecIds_cur; the teacher and subject spinners keep
            // their entries.
            if (sp1.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.SecIds_cur="";
            } else {
                System.out.println("clicked state spinner");
                // The teacher list is emptied here and refilled with "-select-" and the names only
                // when AsyncTaskteacher succeeds; on error it stays empty.
                adapter2.clear();
                int pos = sp1.getSelectedItemPosition();
                preg.glbObj.SecIds_cur=preg.glbObj.sec_id_lst.get(pos-1).toString();

                preg.glbObj.princi_sec_id_cur = preg.glbObj.SecIds_cur;
                new AsyncTaskteacher().execute();
            }
        } else if (id == sp2.getId()) {
            System.out.println("state combo selected item" + sp2.getSelectedItem().toString());
            if (sp2.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.teacherid_join_sub="";
            } else {
                System.out.println("clicked state spinner");
                // The subject list is emptied here and refilled only when AsyncTaskJoin succeeds;
                // on error it stays empty.
                adapter3.clear();
                int pos = sp2.getSelectedItemPosition();

                preg.glbObj.teacherid_join_sub = preg.glbObj.task_teacherid_lst.get(pos - 1).toString();
                preg.glbObj.teacherid_cur = preg.glbObj.noti_user_name_lst.get(pos - 1).toString();

                new AsyncTaskJoin().execute();
            }
        } else if (id == sp3.getId()) {
            System.out.println("state combo selected item" + sp3.getSelectedItem().toString());
            // The subject spinner starts no task; it only records the subject id and name and
            // copies the id into syl_coverage_subid_cur. Choosing "-select-" clears sel_secdesc
            // and leaves SubIds_cur unchanged.
            if (sp3.getSelectedItem().toString().equals("-select-")) {
                preg.glbObj.sel_secdesc="";
            } else {

                System.out.println("clicked state spinner");
                int po = sp3.getSelectedItemPosition();
                preg.glbObj.SubIds_cur=preg.glbObj.oth_SubIds.get(po-1).toString();
                preg.glbObj.sub_name_cur = preg.glbObj.subname.get(po-1).toString();
                preg.glbObj.syl_coverage_subid_cur=preg.glbObj.SubIds_cur;

            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    @Override
    public void onBackPressed() {
        // Leaving goes to New_Bird_View with NEW_TASK and CLEAR_TASK, which removes this activity
        // along with the rest of the task; super.onBackPressed is not called.
        preg.log.dont_disconnect = true;
        Intent back = new Intent(New_Syllabus_Covered_Summary.this, New_Bird_View.class);
        back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(back);
    }
    /**
     * Schedules SplashScreen through AlarmManager at the current time plus delay milliseconds,
     * then ends the process with System.exit(2), so the alarm is what launches the app again. With
     * delay 0, as onCreate passes, the alarm is due at once.
     */
    public void restart1(int delay) {
        // preg can be null here, because onCreate calls this exactly when the login object is
        // missing.
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(New_Syllabus_Covered_Summary.this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(getApplicationContext().ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }


    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Academic batch load: get_all_batches_for_the_institution runs twice, first with ids_only
     * true and then false, and error_code is checked after each pass; onPostExecute turns the
     * batch rows into ls4 labels.
     */
    class AsyncTaskBatch  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            // Lowers this worker thread's priority so the UI thread is favoured while the fetch
            // runs.
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            // Reset so a code left by an earlier call is not taken as this pass's result.
            preg.log.error_code=0;

            preg.glbObj.ids_only=true;
            try {
                preg.get_all_batches_for_the_institution();

            } catch (IOException e) {
                // An IOException is only printed; the pass is then judged by error_code alone.
                e.printStackTrace();
            }

            // Code 2 gives the "No Data Found" message and any other non-zero code a generic one;
            // either way the second pass is skipped.
            if(preg.log.error_code==2){

                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something wrong";
                return "Error";
            }

            preg.log.error_code=0;
            preg.glbObj.ids_only=false;
            try {

                preg.get_all_batches_for_the_institution();

            } catch (IOException e) {
                e.printStackTrace();
            }

            if(preg.log.error_code==2){

                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something wrong";
                return "Error";
            }
            System.out.println("recived batchids========="+ preg.glbObj.batchid_lst);
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // async_on is cleared on both outcomes before the result is handled.
            preg.log.async_on = false;

            // On error, handleError receives this activity; the toastBox and toastMsg set in
            // doInBackground are left on preg.log when it runs.
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            }  else if (result.equalsIgnoreCase("Success")) {

                // Rows are read by index from batchid_lst_new, prevbatch_lst, status_lst_new and
                // btc_year_lst, so all four must be at least as long as batchid_lst_new. prevbatch
                // "1" is checked first: a row with prevbatch "1" and status "2" gets "- DATA
                // ENTRY", and value "X" with status "2" alone becomes "X- LATEST BATCH".
                for(int i=0;i< preg.glbObj.batchid_lst_new.size();i++){
                    if(preg.glbObj.prevbatch_lst.get(i).toString().equals("1")){
                        ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
                    }
                    else if(preg.glbObj.status_lst_new.get(i).toString().equals("2")){
                        ls4.add(preg.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                    }
                    else{
                        ls4.add(preg.glbObj.btc_year_lst.get(i).toString());
                    }
                }
                // ls4 is appended to, never cleared, so it keeps the placeholder from onCreate at
                // position 0 and row i appears at spinner position i+1.
                sp4.setSelection(0);
                adapter4.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Subject load for the chosen teacher: get_join_subid_teacher yields teacher_subid, which
     * becomes oth_SubIds, then get_subnames_from_subid_other fills subname for sp3.
     */
    class AsyncTaskJoin  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {

            try {
                preg.get_join_subid_teacher();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 101 reports that the server cannot be reached and code 2 that the teacher has
            // no subjects; any other non-zero code fails without setting a toast message here.
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Faculty is Not Binded to Any Subjects";
                return "Error";
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }

            // oth_SubIds is assigned the same list object as teacher_subid, not a copy.
            preg.glbObj.oth_SubIds=preg.glbObj.teacher_subid;
            System.out.println("preg.glbObj.oth_SubIds========="+preg.glbObj.oth_SubIds);

            try {
                preg.get_subnames_from_subid_other();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                return "Error";
            }
            if (preg.log.error_code != 0) {
                return "Error";
            }

            System.out.println("teacher subname"+preg.glbObj.subname);

            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            } else if (result.equalsIgnoreCase("Success")) {
                ls3.clear();
                ls3.add("-select-");

                for(int i=0;i< preg.glbObj.subname.size();i++){
                    ls3.add(preg.glbObj.subname.get(i).toString());
                }
                // Selecting position 0 makes the placeholder current, so a subject must be chosen
                // again after each teacher change.
                sp3.setSelection(0);
                adapter3.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Teacher load for the chosen section: teacher ids come from
     * get_all_teachers_for_current_institution and their names from
     * get_personal_details_from_userids.
     */
    class AsyncTaskteacher  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            try {
                preg.get_all_teachers_for_current_institution();
            } catch (IOException e) {

                e.printStackTrace();
            }
            // Code 2 gives the no-teachers message and any other non-zero code a database message;
            // both end the task before names are fetched.
            if(preg.log.error_code==2){

                preg.log.toastBox=true;
                preg.log.toastMsg="No teachers found in this institution...";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something wrong with the db";
                return "Error";
            }
            System.out.println("task teacherid list==="+ preg.glbObj.task_teacherid_lst);
            System.out.println("useroid list========"+ preg.glbObj.task_usrid_lst);

            try {
                preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something wrong with the db";
                return "Error";
            }
            // This prints noti_user_name_lst before the next line replaces it, so it shows the
            // previous list, not the fetched names.
            System.out.println("recived teacher names======"+ preg.glbObj.noti_user_name_lst);
            // The fetched user_name_lst becomes noti_user_name_lst, the list onPostExecute shows
            // and the button and teacher spinner read at pos-1.
            preg.glbObj.noti_user_name_lst=preg.glbObj.user_name_lst;

            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            }  else if (result.equalsIgnoreCase("Success")) {
                ls2.clear();
                ls2.add("-select-");

                for(int i=0;i< preg.glbObj.noti_user_name_lst.size();i++){
                    ls2.add(preg.glbObj.noti_user_name_lst.get(i).toString());
                }
                sp2.setSelection(0);
                adapter2.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Academic class load for the chosen batch: select_classids_instdcstbl runs twice, with
     * ids_only true and then false, and get_classname_from_classid_studereg then fills
     * class_names_list for sp.
     */
    class AsyncTaskfesscls  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            preg.log.error_code=0;
            preg.glbObj.ids_only=true;

            try {
                preg.select_classids_instdcstbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }
            // After each class-id pass only code 101 stops the task; any other code carries on
            // into the next call.
            if(preg.log.error_code==101){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            preg.log.error_code=0;
            preg.glbObj.ids_only=false;

            try {
                preg.select_classids_instdcstbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }

            if(preg.log.error_code==101){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }


            try {
                preg.get_classname_from_classid_studereg();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }

            if(preg.log.error_code==101){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }

            // After the name lookup, 101 and 2 end the task; any other non-zero code still returns
            // Success.
            if(preg.log.error_code==2){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found";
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
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            } else if (result.equalsIgnoreCase("Success")) {
                ls.clear();
                ls.add("-select-");
                for(int i=0;i< preg.glbObj.class_names_list.size();i++){
                    ls.add(preg.glbObj.class_names_list.get(i).toString());
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Section load for the chosen class: select_secdesc_tclasectbl fills sec_id_lst, whose entries
     * are shown in sp1 as they are.
     */
    class AsyncTaskfeesec  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);




            try {
                preg.select_secdesc_tclasectbl();
            } catch (IOException ex) {
                Logger.getLogger(New_Fees_Activity.class.getName()).log(Level.SEVERE, null, ex);
            }
            if(preg.log.error_code==101){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Internet Connection... Please Check the Internet Connection!!!";
                return "Error";
            }
            // Only codes 101 and 2 end the task; any other non-zero code returns Success.
            if(preg.log.error_code==2){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Sections Found";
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
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            } else if (result.equalsIgnoreCase("Success")) {
                ls1.clear();
                ls1.add("-select-");

                for(int i=0;i<  preg.glbObj.sec_id_lst.size();i++){
                    ls1.add( preg.glbObj.sec_id_lst.get(i).toString());
                }

                // Resetting to the placeholder makes the user pick a section again after each
                // class change.
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Non-academic class load for the chosen institution batch: get_batch_infos runs with ids_only
     * true and then false, its class ids are copied into classid_lst, and
     * get_classname_from_classid_studereg is run for the class names.
     */
    class Async_get_batch_infos  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);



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

            // classid_lst gets a new list of string copies of batch_classid_lst, in the same
            // order, before the name lookup runs.
            preg.glbObj.classid_lst = new ArrayList<>();
            for (int i = 0; i < preg.glbObj.batch_classid_lst.size(); i++) {
                preg.glbObj.classid_lst.add(preg.glbObj.batch_classid_lst.get(i).toString());
            }

            // Reset because only 101 was checked after the second pass; without it a code 2 left
            // by get_batch_infos would be reported below as no data found.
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
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            } else if (result.equalsIgnoreCase("Success")) {
                ls.clear();
                ls.add("-select-");

                // The loop runs for instclassid_lst.size() entries while reading class_names_list,
                // so class_names_list must be at least that long.
                for(int i=0;i< preg.glbObj.instclassid_lst.size();i++){
                    ls.add(preg.glbObj.class_names_list.get(i).toString());
                }

                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Non-academic batch load: a single load_all_institution_batches pass with ids_only true,
     * after which onPostExecute appends instbatch_lst labels to ls4.
     */
    class Asyncload_all_institution_batches  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            preg.log.error_code=0;
            preg.glbObj.ids_only=true;
            try {
                preg.load_all_institution_batches();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 2 gives the no-data message and any other non-zero code a generic one.
            if(preg.log.error_code==2){
                preg.log.toastBox=true;
                preg.log.toastMsg="No Data Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox=true;
                preg.log.toastMsg="Something wrong";
                return "Error";
            }

            preg.log.error_code=0;
            System.out.println("recived batchids========="+ preg.glbObj.batchid_lst);
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            }  else if (result.equalsIgnoreCase("Success")) {

                // instbatch_lst is read up to instbatchid_lst.size(), and onItemSelected maps sp4
                // position p back to instbatchid_lst.get(p-1), so the two lists must stay aligned.
                for(int i=0;i< preg.glbObj.instbatchid_lst.size();i++){
                    ls4.add( preg.glbObj.instbatch_lst.get(i).toString());

                }



                sp4.setSelection(0);
                adapter4.notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Syllabus_Covered_Summary.this, "ProgressDialog", "loading.. ");
        }
    }
    /**
     * Report fetch started from the menu: get_all_binded_index runs with ids_only true and then
     * false, and on success HTML_Syllabus_Coverage_Report is opened; the Intent carries no extras,
     * so the choice travels in glbObj.syllabus and the fields the button handler set.
     */
    class AsyncTaskViewBindsyllabus  extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(String... args) {
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            preg.log.error_code = 0;
            preg.glbObj.ids_only = true;
            try {
                preg.get_all_binded_index();

            } catch (IOException e) {

                e.printStackTrace();
            }

            // Each pass maps 101 to the unreachable-server message, 2 to no data and any other
            // non-zero code to a generic message, and each stops before the next step.
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong";
                return "Error";
            }

            // Cleared again so the second pass is judged only by the code it sets itself.
            preg.log.error_code = 0;
            preg.glbObj.ids_only = false;
            try {
                preg.get_all_binded_index();

            } catch (IOException e) {

                e.printStackTrace();
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No DAta Found";
                return "Error";
            }
            else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something went wrong";
                return "Error";
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Syllabus_Covered_Summary.this);
            }
            // Error and Success are checked separately; a result is always one of the two strings
            // returned by doInBackground.
            if (result.equalsIgnoreCase("Success")) {
                Intent intent = new Intent(New_Syllabus_Covered_Summary.this, HTML_Syllabus_Coverage_Report.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            // busyMsg is shown when it is non-empty, otherwise the default text; busyMsg must not
            // be null, since isEmpty is called on it.
            String loading_text = !preg.log.busyMsg.isEmpty() ? preg.log.busyMsg : "Please wait , Fetching Details...";
            // The dialog is built once per task instance and cannot be cancelled by the user; only
            // onPostExecute dismisses it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(New_Syllabus_Covered_Summary.this);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(loading_text);
            progressDialog.show();
        }
    }
}
