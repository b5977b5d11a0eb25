/*
 * Lets the user pick a batch and then run one of three consolidation jobs: fee collection,
 * expenses, or both. Each job ends by opening its own report screen. All data moves through the
 * shared RenleTo object in preg. The server methods read and fill lists in preg.glbObj, and they
 * report their outcome through preg.log.error_code. When the screen is created, one of two loader
 * tasks fills the spinner's list from preg.glbObj, depending on the academic flag. onItemSelected
 * then turns the chosen spinner position into preg.glbObj.selected_batchid. Each button checks the
 * position again and starts an AsyncTask, which shows a progress dialog, runs its server calls in
 * order off the UI thread, and then either hands failures to preg.error.handleError or moves to
 * the report.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_Consildate_Expense extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Static field that takes whatever reference Newlogin.preg holds when this class is
     * initialized. Every task and listener below reads and writes its glbObj and log members, so
     * state set in one task is what the next step sees.
     */
    public static RenleTo preg = Newlogin.preg;
    Button btn, btn1, btn2;
    Spinner sp;
    ArrayAdapter adapter;
    /**
     * Backing list for the spinner. Index 0 always holds the "-select" placeholder, so a batch
     * shown at spinner position p comes from index p-1 of the loaded batch lists.
     */
    List<String> ls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__consildate__expense);
        // The placeholder goes in before the adapter is built, so the spinner has one entry to
        // show while the batch loader runs.
        ls.add("-select");
        btn = (Button) findViewById(R.id.console1);
        btn1 = (Button) findViewById(R.id.console2);
        btn2 = (Button) findViewById(R.id.console3);
        //  Batch
        sp = (Spinner) findViewById(R.id.batch_spin);
        sp.setOnItemSelectedListener(this);
        // The adapter wraps ls itself, so the loader tasks only need to change ls and call
        // notifyDataSetChanged for the spinner to refresh.
        adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter);
        //  For Academic
        if (preg.glbObj.academic == true) {
            // Clears any code left over from an earlier call before the academic loader starts;
            // that task clears it again itself.
            preg.log.error_code = 0;
            new AsyncTaskBatch().execute();
        }
        //  For the Institution
        if (preg.glbObj.academic == false) {
            new Asyncload_all_institution_batches().execute();
        }

        //  Consolidate the collection
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Selected item
                int selectedItemPosition = sp.getSelectedItemPosition();
                // The label is stored before the position check, so a click on the placeholder
                // still writes "-select" into audit_batch_name even though no task starts.
                preg.glbObj.audit_batch_name = sp.getSelectedItem().toString();
                // Position 0 is the placeholder and -1 means the spinner has no selection, so only
                // positions 1 and up start the collection task.
                if(selectedItemPosition == 0 || selectedItemPosition == -1)
                {
                    Toast.makeText(New_Consildate_Expense.this, "Please Select The batch", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The collection-only task runs sections, student fees and the four other-fee
                    // sums, then opens Generate_Consolidate_Collection_Report.
                    new AsyncTaskconsolidatecollection().execute();
                }
            }
        });

        //  Consolidate the expenses
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Selected item
                int selectedItemPosition = sp.getSelectedItemPosition();
                preg.glbObj.audit_batch_name = sp.getSelectedItem().toString();
                if(selectedItemPosition == 0 || selectedItemPosition == -1)
                {
                    Toast.makeText(New_Consildate_Expense.this, "Please Select The batch", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The expense-only task runs just the two expense-management calls, then opens
                    // Generate_Consolidate_Expense_Collection.
                    new AsyncTaskconsolidateexpense().execute();
                }
            }
        });

        //  Consolidate the collection and expenses
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Selected item
                int selectedItemPosition = sp.getSelectedItemPosition();
                preg.glbObj.audit_batch_name = sp.getSelectedItem().toString();
                if(selectedItemPosition == 0 || selectedItemPosition == -1)
                {
                    Toast.makeText(New_Consildate_Expense.this, "Please Select The batch", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The combined task runs all eight server calls from the collection and
                    // expense tasks, then opens Generate_Consolidate_Collection.
                    new AsyncTaskconsolidatecollectionandexpense().execute();
                }
            }
        });
    }

    //  For FIlling the Expense and collection
    class AsyncTaskconsolidatecollectionandexpense extends AsyncTask<String, String, String> {

        /**
         * Created in onPreExecute on the UI thread and dismissed in onPostExecute, so the modal
         * dialog covers the whole background run.
         */
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Consildate_Expense.this, "ProgressDialog", "loading.. ");
        }

        /**
         * Runs eight server calls in a fixed order: sections, student fee sums, four other-fee
         * sums and two expense calls. Each call is followed by the same error_code check, and the
         * first failure returns "Error" at once, so no later call runs. The thread priority is
         * THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1), giving 9, one
         * step above plain background.
         */
        protected String doInBackground(String... aurl) {
            /*Thread priority*/
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            //  For Section
            try {
                // Sections for the batch are loaded before any fee sums are read.
                preg.get_all_sections_for_batchid_tclasectbl();
            } catch (IOException e) {
                e.printStackTrace();
                // 101 is the code this class uses for a caught IOException, so the check below
                // reports it as "Unable to reach server".
                preg.log.error_code = 101;
            }

            // The check reads whatever code is in preg.log.error_code after the call. 101 maps to
            // "Unable to reach server", 2 to "No Data", and any other non-zero value to "Something
            // wrong". Each sets toastBox and toastMsg and returns "Error", which onPostExecute
            // passes to preg.error.handleError.
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            /*Successful*/
            //  Fill the values of Fees -->Student
            try {
                // Reads the student fee sums once sections are in place. The result is checked
                // with the same three-way error rule.
                preg.select_sum_fees_details_tstudfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Fill the values of Fees -->Others-->type --2
            preg.glbObj.mess_fees_profile ="";
            // All four profile fields are blanked, then mess is set to "2". The first other-fee
            // call therefore sees exactly one non-empty profile.
            preg.glbObj.transport_fees_profile="";
            preg.glbObj.hostel_fees_profile="";
            preg.glbObj.miscellaneous_fees_profile="";
            preg.glbObj.mess_fees_profile="2";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Fill the values of Fees -->Others-->type --3
            preg.glbObj.transport_fees_profile="3";
            // Transport becomes "3" and mess is blanked. Hostel and miscellaneous are still ""
            // from the clearing above, so again only one profile is set.
            preg.glbObj.mess_fees_profile="";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Fill the values of Fees -->Others-->type --4
            preg.glbObj.hostel_fees_profile="4";
            // Hostel becomes "4", and mess and transport are blanked, while miscellaneous is still
            // "". The same method is reused, and only the profile fields change between calls.
            preg.glbObj.mess_fees_profile="";
            preg.glbObj.transport_fees_profile="";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  OTHERS
            preg.glbObj.miscellaneous_fees_profile="5";
            // Miscellaneous becomes "5" and the other three are blanked. After this fourth call,
            // each of the values 2 through 5 has been sent alone once, in that order.
            preg.glbObj.hostel_fees_profile="";
            preg.glbObj.mess_fees_profile="";
            preg.glbObj.transport_fees_profile="";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Expenses
            //  For Expnse Management
            try {
                // Expense types are fetched before their sums, matching the order the expense-only
                // task uses too.
                preg.get_all_type_from_texpnsmngmtbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            //  Fill the values of expense management
            try {
                // Last step. If it passes the check, all eight calls have succeeded.
                preg.select_sum_fees_details_texpnsmngmtbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            return "Success";
        }

        /**
         * Runs on the UI thread after doInBackground. The dialog is dismissed only if it exists
         * and is still showing.
         */
        protected void onPostExecute(String result) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // async_on is cleared on both the error and success paths.
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Consildate_Expense.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // dont_disconnect is set before startActivity, so it is already true when onPause
                // runs disconnect_connection as this screen leaves.
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(New_Consildate_Expense.this, Generate_Consolidate_Collection.class);
                // NEW_TASK together with CLEAR_TASK starts the report in a fresh task and removes
                // this activity from the back stack, so Back on the report does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        }
    }

    /**
     * Expense-only job: the same two expense-management calls that end the combined task, with the
     * same error handling.
     */
    class AsyncTaskconsolidateexpense extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Consildate_Expense.this, "ProgressDialog", "loading.. ");
        }

        /**
         * Two calls in order, expense types then expense sums. A failure in the first stops before
         * the second.
         */
        protected String doInBackground(String... aurl) {
            /*Thread priority*/
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            //  Expenses
            //  For Expnse Management
            try {
                // If an IOException is caught here, error_code becomes 101 and the check reports
                // the server as unreachable.
                preg.get_all_type_from_texpnsmngmtbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            //  Fill the values of expense management
            try {
                preg.select_sum_fees_details_texpnsmngmtbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            return "Success";
        }

        /**
         * Same finish as the other consolidation tasks, but success opens
         * Generate_Consolidate_Expense_Collection.
         */
        protected void onPostExecute(String result) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Consildate_Expense.this);
            } else if (result.equalsIgnoreCase("Success")) {
                preg.log.dont_disconnect=true;
                Intent intent = new Intent(New_Consildate_Expense.this, Generate_Consolidate_Expense_Collection.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Collection-only job: the first six steps of the combined task, without the expense calls.
     */
    class AsyncTaskconsolidatecollection extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Consildate_Expense.this, "ProgressDialog", "loading.. ");
        }

        /**
         * Sections, then student fee sums, then the other-fee sums for profiles 2, 3, 4 and 5,
         * each sent alone. The first failing check returns "Error".
         */
        protected String doInBackground(String... aurl) {
            /*Thread priority*/
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            //  For Section
            try {
                preg.get_all_sections_for_batchid_tclasectbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            /*Successful*/
            //  Fill the values of Fees -->Student
            try {
                preg.select_sum_fees_details_tstudfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Fill the values of Fees -->Others-->type --2
            preg.glbObj.mess_fees_profile ="";
            // As in the combined task, all profile fields are blanked before mess is set, so
            // earlier runs cannot leave a second profile set.
            preg.glbObj.transport_fees_profile="";
            preg.glbObj.hostel_fees_profile="";
            preg.glbObj.miscellaneous_fees_profile="";
            preg.glbObj.mess_fees_profile="2";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Fill the values of Fees -->Others-->type --3
            preg.glbObj.transport_fees_profile="3";
            // Hostel and miscellaneous are still blank from the clearing above, so only transport
            // "3" is set for this call.
            preg.glbObj.mess_fees_profile="";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  Fill the values of Fees -->Others-->type --4
            preg.glbObj.hostel_fees_profile="4";
            // Only hostel "4" is non-empty for this call.
            preg.glbObj.mess_fees_profile="";
            preg.glbObj.transport_fees_profile="";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }

            //  OTHERS
            preg.glbObj.miscellaneous_fees_profile="5";
            // Only miscellaneous "5" is non-empty for this final call.
            preg.glbObj.hostel_fees_profile="";
            preg.glbObj.mess_fees_profile="";
            preg.glbObj.transport_fees_profile="";
            try {
                preg.select_sum_fees_details_tstudothersfeestbl();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }
            if (preg.log.error_code == 101) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server";
                return "Error";
            } else if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Consildate_Expense.this);
            } else if (result.equalsIgnoreCase("Success")) {
                preg.log.dont_disconnect=true;
                // Success opens Generate_Consolidate_Collection_Report with the same flags as the
                // other tasks.
                Intent intent = new Intent(New_Consildate_Expense.this, Generate_Consolidate_Collection_Report.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        }
    }

    //  Batch for the institutions
    class Asyncload_all_institution_batches extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Consildate_Expense.this, "ProgressDialog", "loading.. ");
        }

        /**
         * Loads institution batches with one call, with ids_only set to true first. error_code is
         * reset first, so only this call's outcome is checked.
         */
        protected String doInBackground(String... aurl) {
            /*Thread priority*/
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            //  fill the Institution batch
            preg.log.error_code = 0;
            preg.glbObj.ids_only = true;
            try {
                preg.load_all_institution_batches();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            // This loader has no separate 101 branch, so an IOException falls into the non-zero
            // case and shows "Something wrong" rather than a server message.
            if (preg.log.error_code == 2) {
                /*Data not found*/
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
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Consildate_Expense.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // The list is cleared and the placeholder re-added, so reloading never duplicates
                // entries and index 0 stays "-select". The loop bound comes from instbatchid_lst,
                // but labels come from instbatch_lst, so the two lists must be at least the same
                // length.
                ls.clear();
                ls.add("-select");
                for (int i = 0; i < preg.glbObj.instbatchid_lst.size(); i++) {
                    ls.add(preg.glbObj.instbatch_lst.get(i).toString());
                }
                // Selection returns to the placeholder, so no batch is chosen until the user picks
                // one.
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //  Batch for the academic
    class AsyncTaskBatch extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Consildate_Expense.this, "ProgressDialog", "loading.. ");
        }

        /**
         * Calls get_all_batches_for_the_institution twice, first with ids_only true and then with
         * ids_only false. Each call gets its own error_code reset and check, so a failure in the
         * first stops before the second.
         */
        protected String doInBackground(String... aurl) {
            /*Thread priority*/
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            preg.log.error_code = 0;
            preg.glbObj.ids_only = true;
            try {
                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            /*Successful*/
            preg.log.error_code = 0;
            // The second pass runs only after the first passed its check.
            preg.glbObj.ids_only = false;
            try {
                preg.get_all_batches_for_the_institution();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.error_code = 101;
            }

            if (preg.log.error_code == 2) {
                /*Data not found*/
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong";
                return "Error";
            }
            // Debug print of the batch ids after both passes succeed.
            System.out.println("recived batchids=========" + preg.glbObj.batchid_lst);
            return "Success";
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            preg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(New_Consildate_Expense.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // Appends to ls, which holds only the placeholder from onCreate, so entry i lands
                // at spinner position i+1. prevbatch_lst, status_lst_new and btc_year_lst are read
                // at the same index i, so each must be at least as long as batchid_lst_new.
                for (int i = 0; i < preg.glbObj.batchid_lst_new.size(); i++) {
                    //  From data entry
                    if (preg.glbObj.prevbatch_lst.get(i).toString().equals("1")) {
                        // A prevbatch value of "1" is checked first, so it wins over status "2".
                        // For example, year Y with prevbatch "1" shows as "Y- DATA ENTRY" even
                        // when its status is "2".
                        ls.add(preg.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
                    }
                    //  Latest batch
                    else if (preg.glbObj.status_lst_new.get(i).toString().equals("2")) {
                        // Reached only when prevbatch is not "1". A status of "2" adds the "-
                        // LATEST BATCH" suffix, and any other status shows the bare year.
                        ls.add(preg.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                    } else {
                        ls.add(preg.glbObj.btc_year_lst.get(i).toString());
                    }
                }
                // The spinner is left on the placeholder after loading, and the adapter is told
                // that ls has grown.
                sp.setSelection(0);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's id is compared because this listener method receives the AdapterView that
        // fired. Only sp is registered in this class.
        int sp_id = ((Spinner) parent).getId();
        int value;
        if (sp_id == sp.getId()) {
            // The placeholder label is matched by text and leaves selected_batchid unchanged.
            if (sp.getSelectedItem().toString().equals("-select")) {
            } else {
                value = sp.getSelectedItemPosition();
                // Position 0 is the placeholder, which is selected on first display and after each
                // reload. That case is skipped by the check above, so no toast shows then.
                if(value == 0 || value == -1)
                {
                    Toast.makeText(New_Consildate_Expense.this, "Please Select The Batch", Toast.LENGTH_SHORT).show();
                }
                else{
                    if (preg.glbObj.academic) {
                        // The spinner position is shifted down by one to skip the placeholder. For
                        // example, position 3 reads index 2 of batchid_lst_new, which is the third
                        // batch that AsyncTaskBatch appended.
                        preg.glbObj.selected_batchid = preg.glbObj.batchid_lst_new.get(value - 1).toString();
                    }
                    if (!preg.glbObj.academic) {
                        // Same shift for institution batches. Position 1 reads index 0 of
                        // instbatchid_lst, the list that Asyncload_all_institution_batches used as
                        // its loop bound.
                        preg.glbObj.selected_batchid = preg.glbObj.instbatchid_lst.get(value - 1).toString();
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Back instead sets dont_disconnect and opens
        // New_Reports, clearing the task so this screen is dropped from the stack.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(New_Consildate_Expense.this, New_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        return;
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // preg.log.disconnect_connection() is called on every pause, after dont_disconnect has
        // already been set by any navigation from this screen, and before super.onPause.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Nothing reconnects or reloads here. The spinner keeps whatever ls held when the activity
        // paused.
        super.onResume();
    }
}
