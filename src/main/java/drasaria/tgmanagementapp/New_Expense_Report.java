/*
 * Screen that lets the user pick a batch and then an expense type, fetches expense data for that
 * choice in the background and opens a total or full expense report screen. The four buttons must
 * be used in order: loading batches fills the first spinner, loading types needs a chosen batch
 * and fills the second, and both report buttons need both choices. Nothing is passed between steps
 * directly: every step reads and writes fields on the shared preg object, mainly glbObj for inputs
 * and results and log.error_code for the outcome. Each spinner list starts with a "-select-"
 * placeholder, so spinner position p maps to index p-1 of the matching glbObj list.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RenleTo;

/**
 * Serves as the item listener for both spinners and holds one AsyncTask subclass per background
 * step, each showing a progress dialog while it runs and reporting through preg.error on failure.
 */
public class New_Expense_Report extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * In the order assigned in onCreate, these are the load-batch, load-type, total-expense and
     * summary-expense buttons.
     */
    Button btn,btn1,btn2,btn3;
    Spinner sp,sp1;
    /**
     * Backing list for the batch spinner; the adapter wraps this list, so the tasks refill it in
     * place and then notify the adapter.
     */
    List<String> ls = new ArrayList<String>();
    /**
     * Backing list for the expense type spinner, filled the same way as ls.
     */
    List<String> ls1 = new ArrayList<String>();
    ArrayAdapter adapter,adapter1;

    /**
     * Static copy of Newlogin.preg taken when the class loads; onCreate reads it again each time,
     * because the login value may have changed.
     */
    public static RenleTo preg = Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // When no login object exists, restart1 schedules the splash screen and ends the process,
        // so the lines below never run with a null preg.
        if((preg = Newlogin.preg)==null || Newlogin.preg==null)
            restart1(0);

        // Cleared while this screen is open; every deliberate move away (back, opening a report,
        // restart) sets it back to true first.
        preg.log.dont_disconnect=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__expense__report);
        btn=findViewById(R.id.load_batch);
        btn1=findViewById(R.id.load_type);
        btn2=findViewById(R.id.total_exp);
        btn3=findViewById(R.id.sum_exp);

       sp=findViewById(R.id.batch_spin);
       // Both adapters share the same row layout for the closed spinner and its drop-down.
       adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,ls);
       adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

       sp1=findViewById(R.id.type_spin);
       adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,ls1);
       adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

       sp.setAdapter(adapter);
       sp1.setAdapter(adapter1);

       // One listener serves both spinners; onItemSelected tells them apart by view id.
       sp.setOnItemSelectedListener(this);
       sp1.setOnItemSelectedListener(this);



        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The academic flag picks the loader: academic batches come in two passes, other
                // institutions in one. The two ifs are exclusive, so exactly one task starts per
                // click.
                if(preg.glbObj.academic)
                {

                    preg.log.error_code=0;
                    new AsyncTaskBatch().execute();
                }
                if(!preg.glbObj.academic)
                {
                    preg.log.error_code=0;
                    new Asyncload_all_institution_batches().execute();
                }

            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position 0 is the placeholder and -1 means nothing is selectable, for example
                // before any batches are loaded; both stop the click with a toast.
                int pos = sp.getSelectedItemPosition();
                if(pos==0 || pos==-1)
                {
                    Toast.makeText(New_Expense_Report.this,"select the batch",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The batch id is derived again here, not only in onItemSelected. For example,
                // spinner position 3 reads batchid_lst_new.get(2), the third batch.
                if(preg.glbObj.academic)
                    preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(pos-1).toString();

                if(!preg.glbObj.academic)
                    preg.glbObj.selected_batchid = preg.glbObj.instbatchid_lst.get(pos-1).toString();

                    // On success this task replaces ls1 with the expense types and resets the type
                    // spinner to its placeholder.
                    new AsyncTaskexpensetype().execute();

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The total report needs both a batch and an expense type; each missing one gets
                // its own toast.
                int pos = sp.getSelectedItemPosition();
                if(pos==0 || pos==-1)
                {
                    Toast.makeText(New_Expense_Report.this,"Please select the batch first",Toast.LENGTH_SHORT).show();
                    return;
                }
                int pos1 = sp1.getSelectedItemPosition();
                if(pos1==-1 || pos1==0)
                {
                    Toast.makeText(New_Expense_Report.this,"Please select the type of expense",Toast.LENGTH_SHORT).show();
                    return;
                }

                // ls1 was built from expns_type_lst in the same order, so pos1-1 picks the chosen
                // name. With types A and B, ls1 is ["-select-","A","B"], and pos1 2 gives
                // expns_type_lst.get(1), which is B.
                preg.glbObj.expns_type = preg.glbObj.expns_type_lst.get(pos1-1).toString();
                new AsyncTaskgettotalexpense().execute();
            }
        });


        // Same checks and type lookup as the total button, but it starts the per-expense summary
        // task.
        btn3.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               int pos = sp.getSelectedItemPosition();
               if (pos == 0 || pos == -1) {
                   Toast.makeText(New_Expense_Report.this, "Please select the batch first", Toast.LENGTH_SHORT).show();
                   return;
               }
               int pos1 = sp1.getSelectedItemPosition();
               if (pos1 == -1 || pos1 == 0) {
                   Toast.makeText(New_Expense_Report.this, "Please select the type of expense", Toast.LENGTH_SHORT).show();
                   return;
               }

               preg.glbObj.expns_type = preg.glbObj.expns_type_lst.get(pos1 - 1).toString();
              new AsyncTaskgetsummaryofexpense().execute();
           }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only batch spinner changes are acted on; the expense type is read only when a report
        // button is clicked.
        if(((Spinner)parent).getId()==sp.getId()) {
            // Picking the placeholder returns quietly, without a toast, and leaves
            // selected_batchid as it was.
            if(sp.getSelectedItem().toString().equals("-select-"))
                return;
            position = sp.getSelectedItemPosition();
            if (position == 0 || position == -1)
                Toast.makeText(this,"Please Select The Batch",Toast.LENGTH_SHORT).show();
            else {
                // Keeps selected_batchid in step with the spinner, so later tasks see the current
                // batch without pressing the load-type button again.
                if (preg.glbObj.academic)
                    preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(position - 1).toString();

                if (!preg.glbObj.academic)
                    preg.glbObj.selected_batchid = preg.glbObj.instbatchid_lst.get(position - 1).toString();

            }
        }

    }

    /**
     * Nothing to do; selected_batchid keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Super is not called; the whole task is cleared and replaced by the reports screen, so this
     * activity is not resumed on return.
     */
    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect=true;
        Intent intent =new Intent(this,New_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Restarts the app: an AlarmManager RTC alarm launches SplashScreen toMillis ms from now (0
     * means at once), then the process exits, so the splash screen starts in a fresh process and
     * this method never returns normally.
     */
    public void restart1(int toMillis) {
        // preg may be missing when the process was restored without a login
        if (preg != null)
            preg.log.dont_disconnect=true;
        Intent intent = new Intent(this,SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + toMillis, pendingIntent);
        // Ends the process with status 2; nothing after this call runs.
        System.exit(2);
    }


    /**
     * Loads academic batches by calling get_all_batches_for_the_institution twice, first with
     * ids_only true and then false, and fills the batch spinner only if both passes succeed.
     */
    class AsyncTaskBatch extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings)
        {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives 9, one step more favourable than
            // plain background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // error_code is reset so a value from an earlier call does not count here. In these
            // tasks 2 means no data, 1 marks an IOException, and any non-zero value fails the
            // step.
            preg.log.error_code=0;
            // First pass runs with ids_only true; the same call runs again below with it false.
            preg.glbObj.ids_only=true;
            try {
                preg.get_all_batches_for_the_institution();

            } catch (IOException e) {
                // An IOException is printed and recorded in error_code, which alone decides whether
                // the step failed.
                e.printStackTrace();
                preg.log.error_code = 1;
            }

            // Code 2 is checked before the general non-zero test so that an empty result gets its
            // own message.
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            // Reset again so the second pass is judged only by its own outcome.
            preg.log.error_code=0;
            preg.glbObj.ids_only=false;

            try {
                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 1;
            }


            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            System.out.println("recived batchids========="+preg.glbObj.batchid_lst);

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog exists only if onPreExecute ran; it is dismissed before any result
            // handling.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            // On error the toastBox and toastMsg values set in doInBackground remain on preg.log
            // while preg.error handles the failure for this activity.
            if (result.equalsIgnoreCase("Error")) {

                preg.error.handleError(New_Expense_Report.this);
            } else if (result.equalsIgnoreCase("Success")) {

               // Rebuilds the spinner list: the placeholder first, then one label per batch. A
               // batch whose prevbatch_lst entry is "1" is marked DATA ENTRY, otherwise one whose
               // status is "2" is marked LATEST BATCH, otherwise it shows only its year. For
               // example, year 2023 with prevbatch "0" and status "2" becomes "2023- LATEST
               // BATCH".
               ls.clear();
               ls.add("-select-");
                // btc_year_lst, prevbatch_lst and status_lst_new are read at the same index as
                // batchid_lst_new, so spinner entry i+1 matches batchid_lst_new index i, which is
                // the pos-1 lookup used by the buttons.
                for(int i=0;i<preg.glbObj.batchid_lst_new.size();i++)
                {

                    if(preg.glbObj.prevbatch_lst.get(i).toString().equals("1"))
                    {
                        ls.add(preg.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
                    }
                    else if (preg.glbObj.status_lst_new.get(i).toString().equals("2")) {
                        ls.add(preg.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                    }
                    else
                        ls.add((preg.glbObj.btc_year_lst.get(i).toString()));
                }
                // Selection returns to the placeholder, so a batch must be chosen again after each
                // load.
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {

            // Shown on the UI thread before the background work starts and closed in
            // onPostExecute.
            progressDialog = ProgressDialog.show(New_Expense_Report.this,
                    "ProgressDialog",
                    "loading.. ");
        }
    }
    /**
     * Loads non-academic institution batches with one call; labels come from instbatch_lst and ids
     * from instbatchid_lst at the same index.
     */
    class Asyncload_all_institution_batches extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings)
        {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            preg.log.error_code=0;
            // Only one call is made here, and ids_only is left true when the task ends.
            preg.glbObj.ids_only=true;
            try {
                preg.load_all_institution_batches();

            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 1;
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            if (preg.log.error_code != 0)
            {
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

                preg.error.handleError(New_Expense_Report.this);
            } else if (result.equalsIgnoreCase("Success")) {
                ls.clear();
                ls.add("-select-");
                // Loops over the id list's size but reads labels from instbatch_lst, so the label
                // at spinner position p belongs to instbatchid_lst index p-1.
                for(int i=0;i<preg.glbObj.instbatchid_lst.size();i++)
                {
                    ls.add((preg.glbObj.instbatch_lst.get(i).toString()));
                }
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(New_Expense_Report.this,
                    "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Fetches expense types with two calls to get_all_epnse_type, ids_only true then false; on
     * success it fills the type spinner.
     */
    class AsyncTaskexpensetype extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings)
        {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // Unlike the batch tasks, error_code is not reset before this first call, so its check
            // reads whatever value is on preg.log at that point.
            preg.glbObj.ids_only=true;
            try {
                preg.get_all_epnse_type();
            } catch (IOException ex) {
                Logger.getLogger(New_Expense_Report.class.getName()).log(Level.SEVERE, null, ex);
                preg.log.error_code = 1;
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data Found";
                return "Error";
            }

            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            preg.glbObj.ids_only=false;
            try {
                preg.get_all_epnse_type();
            } catch (IOException ex) {
                Logger.getLogger(New_Expense_Report.class.getName()).log(Level.SEVERE, null, ex);
                preg.log.error_code = 1;
            }

            if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No data Found";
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

                preg.error.handleError(New_Expense_Report.this);
            } else if (result.equalsIgnoreCase("Success")) {

                ls1.clear();
                ls1.add("-select-");
                // The loop bound is expense_type_id_lst's size, and names come from expns_type_lst
                // at the same index, matching the pos1-1 lookup in the report buttons.
                for (int i = 0; i < preg.glbObj.expense_type_id_lst.size(); i++) {
                    ls1.add(preg.glbObj.expns_type_lst.get(i).toString());
                }
                sp1.setSelection(0);
                adapter1.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(New_Expense_Report.this,
                    "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Fetches the expense amounts once, with all_expns set, and opens the total expense report
     * screen on success.
     */
    class AsyncTaskgettotalexpense extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // Set before the call; this file never clears it.
            preg.glbObj.all_expns=true;

            try {
                preg.get_todays_expns_amnt();
            } catch (IOException ex) {
                Logger.getLogger(New_Expense_Report.class.getName()).log(Level.SEVERE, null, ex);
                preg.log.error_code = 1;
            }

            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No expense report found ";
                return "Error";
            }

            if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something Went wrong with db...";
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

                preg.error.handleError(New_Expense_Report.this);
            } else if (result.equalsIgnoreCase("Success")) {

               // Set before leaving, as in onBackPressed and restart1.
               preg.log.dont_disconnect=true;
                // No clearing flags are set, so this screen stays on the back stack behind the
                // report.
                Intent intent = new Intent(New_Expense_Report.this, Generate_Total_Expense_Report.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(New_Expense_Report.this,
                    "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Builds the full summary in three phases: fetch the list of expenses, then fetch each
     * expense's transaction ids, then fetch each expense's details. The results go into maps keyed
     * by expense id. Any failure stops the task and skips the report.
     */
    class AsyncTaskgetsummaryofexpense extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            preg.glbObj.all_expns=true;

            try {
                preg.get_todays_expns_amnt();
            } catch (IOException ex) {
                Logger.getLogger(New_Expense_Report.class.getName()).log(Level.SEVERE, null, ex);
                preg.log.error_code = 1;
            }
            System.out.println("this.glbObj.exp_amnt_lst================"+preg.glbObj.exp_amnt_lst);
            System.out.println("this.glbObj.exp_id_lst------------------"+preg.glbObj.exp_id_lst);
            System.out.println("this.glbObj.exp_date_lst----------------"+preg.glbObj.exp_date_lst);
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No expense report found ";
                return "Error";
            }

            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something Went wrong with db...";
                return "Error";
            }


            /*2nd option for reoptimizing the mapping getting
             *first ids then getting their values
             */
            preg.glbObj.exp_amount_lst_map.clear();
            // The maps are emptied so expenses from an earlier run do not appear in this report.
            preg.glbObj.expn_desc_lst_map.clear();
            preg.glbObj.expn_datte_lst_map.clear();
            preg.glbObj.expnse_type_lst_map.clear();
            preg.glbObj.exp_transid_lst_map.clear();

            /* getting ExpenseId,TransactionId and bundling */
            for (int i1 = 0; (i1 < preg.glbObj.exp_id_lst.size()); i1++)
            {
                // get_todays_expenseids_optimized takes no arguments, so the current expense id
                // and its date are placed in glbObj before each call.
                preg.glbObj.expn_id_cur=preg.glbObj.exp_id_lst.get(i1).toString();
                preg.glbObj.todays_date=preg.glbObj.exp_date_lst.get(i1).toString();
                System.out.println("expense id====="+preg.glbObj.expn_id_cur);
                System.out.println("expense date====="+preg.glbObj.todays_date);
                // First phase: ids_only true gathers transaction ids for this expense.
                preg.glbObj.ids_only =true;
                try {

                    preg.get_todays_expenseids_optimized();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    preg.log.error_code = 1;
                }

                // An error on any single expense ends the whole task, leaving the maps only partly
                // filled.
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
                List<String> expn_trans_id_lst =preg.glbObj.expn_trans_id_lst;
                // Maps this expense id to the transaction id list that glbObj holds after the
                // call.
                preg.glbObj.exp_transid_lst_map.put(preg.glbObj.expn_id_cur,expn_trans_id_lst);

            }
            /* Bundling amount,Expense description,Expense date,Expense type */
            for(int i1=0;i1<preg.glbObj.exp_id_lst.size();i1++) {

                preg.glbObj.todays_date=preg.glbObj.exp_date_lst.get(i1).toString();
                preg.glbObj.expn_id_cur = preg.glbObj.exp_id_lst.get(i1).toString();
                // Second phase: the transaction ids gathered for this expense in the first phase
                // are put back into glbObj before the details call.
                preg.glbObj.expn_trans_id_lst = preg.glbObj.exp_transid_lst_map.get(preg.glbObj.expn_id_cur);

                System.out.println("Rcvd Expense transid map===="+preg.glbObj.exp_transid_lst_map);
                // With ids_only false, the same call returns amounts, descriptions, dates and
                // types for this expense.
                preg.glbObj.ids_only =false;

                try {

                    preg.get_todays_expenseids_optimized();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    preg.log.error_code = 1;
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

                System.out.println("recv expamnt");
                // Four maps are filled per expense id from the lists that glbObj holds after the
                // call. For example, if exp_id_lst is ["7","9"], each map ends with keys "7" and
                // "9".
                List<String>expn_amnt1 = new ArrayList<>();
                expn_amnt1= preg.glbObj.expn_amnt;
                preg.glbObj.exp_amount_lst_map.put(preg.glbObj.expn_id_cur,expn_amnt1);

                List<String>expn_desc1 = new ArrayList<>();
                expn_desc1= preg.glbObj.expn_desc;
                preg.glbObj.expn_desc_lst_map.put(preg.glbObj.expn_id_cur,expn_desc1);

                List<String>expn_datte1 = new ArrayList<>();
                expn_datte1= preg.glbObj.expn_datte;
                preg.glbObj.expn_datte_lst_map.put(preg.glbObj.expn_id_cur,expn_datte1);

                List<String>expnse_type_lst1 = new ArrayList<>();
                expnse_type_lst1= preg.glbObj.expnse_type_lst;
                preg.glbObj.expnse_type_lst_map.put(preg.glbObj.expn_id_cur,expnse_type_lst1);

                System.out.println("amount map=========="+preg.glbObj.exp_amount_lst_map);
                System.out.println("desc map[============="+preg.glbObj.expn_desc_lst_map);
                System.out.println("date map============"+preg.glbObj.expn_datte_lst_map);
            }

            // Reached only when every expense got through both phases.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {

                preg.error.handleError(New_Expense_Report.this);
            } else if (result.equalsIgnoreCase("Success")) {

                preg.log.dont_disconnect=true;
                // Opens the full report screen; this activity stays underneath it.
                Intent intent = new Intent(New_Expense_Report.this, Generate_Full_Expense_Report.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(New_Expense_Report.this,
                    "ProgressDialog",
                    "loading.. ");
        }
    }

    /**
     * Only logs the pause; it does not change dont_disconnect.
     */
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
