/*
 * Lists every syllabus binding, with subject, class, index and subindex on each row. onCreate sets
 * up the list and starts AsyncTaskViewBindsyllabus, which runs four RenleTo queries in order on a
 * background thread: the bindings first, then the subject, index and subindex names. Each query
 * runs only if the one before left error_code 0. The results sit in parallel lists in preg.glbObj,
 * which fill_with_data joins by index. The connection is closed in onPause, the load is cancelled
 * in onDestroy, and back navigation goes to New_Teacher_Names with the connection kept.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

public class New_View_Bind_Syllabus extends AppCompatActivity {

    /**
     * Static, so it is copied from Newlogin.preg only once, when this class is first loaded, and
     * is not refreshed in onCreate.
     */
    public static RenleTo preg  = Newlogin.preg;
    RecyclerView recyclerView;
    /**
     * Kept so onDestroy can cancel the load and close its dialog.
     */
    AsyncTaskViewBindsyllabus loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__view__bind__syllabus);

        //ActionBar setup
        Toolbar toolbar =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.newbindsylbs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        loadTask = new New_View_Bind_Syllabus.AsyncTaskViewBindsyllabus();
        // The adapter is attached only when this task reports success, so the list stays empty
        // until then.
        loadTask.execute();
    }

    class AsyncTaskViewBindsyllabus extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {

            // 10 + (-1) gives thread priority 9, slightly more favourable than plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);



            //pull all bound syllabus entries
            try {

                // Runs first; each of the three name lookups after it runs only if every earlier
                // query succeeded.
                preg.get_all_bind_syllabus();

            } catch (IOException e) {
                // The exception is only printed; the error_code check below decides the outcome.
                e.printStackTrace();
            }

            // 101 is reported as a connection problem, 2 as no data and any other nonzero value as
            // a general failure; each branch sets the message and returns "Error" without trying
            // the later lookups.
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox=true;
                preg.log.toastMsg="Unable To Reach A Server,Please Check Internet Connection";
                return("Error");
            }
            else if (preg.log.error_code == 2) {
                // No Data Found
                preg.log.toastBox=true;
                preg.log.toastMsg = "No Data Found";
                return("Error");
            }
            else if (preg.log.error_code != 0) {

                // Something wrong
                preg.log.toastBox=true;
                preg.log.toastMsg = "Something wrong";
                return("Error");
            }
            else {

                //Fetch subject names from subject ids

                try {
                    preg.get_subname_from_subid();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (preg.log.error_code ==101)
                {
                    preg.log.toastBox=true;
                    preg.log.toastMsg= "Unable To Reach A Server,Please Check Internet Connection";
                    return("Error");
                }
                else if (preg.log.error_code == 2) {
                    // No Data Found
                    preg.log.toastBox=true;
                    preg.log.toastMsg = "No Data Found";
                    return("Error");
                }
                else if (preg.log.error_code != 0) {

                    // Something wrong
                    preg.log.toastBox=true;
                    preg.log.toastMsg = "Something wrong";
                    return("Error");
                }
                else {
                    //Fetch index names by index id
                    try {
                        preg.get_index_name_by_index_id();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (preg.log.error_code ==101)
                    {
                        preg.log.toastBox=true;
                        preg.log.toastMsg="Unable To Reach A Server,Please Check Internet Connection";
                        return("Error");
                    }
                    else if (preg.log.error_code == 2) {
                        // No Data Found
                        preg.log.toastBox=true;
                        preg.log.toastMsg="No Data Found";
                        return("Error");
                    }
                    else if (preg.log.error_code != 0) {

                        // Something wrong
                        preg.log.toastBox=true;
                        preg.log.toastMsg = "Something wrong";
                        return("Error");
                    }
                    else{

                        //Fetch SubIndex names from subindex ids
                        try {
                            preg.get_subindx_name_from_subindx();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (preg.log.error_code == 101)
                        {
                            preg.log.toastBox=true;
                            preg.log.toastMsg="Unable To Reach A Server,Please Check Internet Connection";
                            return("Error");
                        }
                        else if (preg.log.error_code == 2) {
                            // No Data Found
                            preg.log.toastBox=true;
                            preg.log.toastMsg="No Data Found";
                            return("Error");
                        }
                        else if (preg.log.error_code != 0) {

                            // Something wrong
                            preg.log.toastBox=true;
                            preg.log.toastMsg="Something wrong";
                            return("Error");
                        }
                        else {
                            // "Success" only when all four queries left error_code 0.
                            return ("Success");

                        }

                    }

                }

            }

        }

        @Override
        protected void onPostExecute(String result)
        {
            if (progressDialog!=null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // Cleared here and in onCancelled, so the shared flag is reset whether the task
            // completes or is cancelled.
            preg.log.async_on=false ;
            if (result.equalsIgnoreCase("Error")) {
                // handleError runs on the UI thread with the message that doInBackground left in
                // preg.log.
                preg.error.handleError(New_View_Bind_Syllabus.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
// Display the bound syllabus in recycler view
                List<Data_View_Bind_Syllabus> data = fill_with_data();
                Recycler_View_Bind_Syllabus_Adapter adapter = new Recycler_View_Bind_Syllabus_Adapter(data, getApplication());
                recyclerView.setAdapter(adapter);
            }

        }
        @Override
        protected void onCancelled(String result) {
            // AsyncTask calls this instead of onPostExecute once a cancel has been requested, so a
            // cancelled load neither sets an adapter nor calls handleError.
            preg.log.async_on=false ;
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_View_Bind_Syllabus.this, "ProgressDialog", "loading.. ");

        }
     }
//VIEWBINDED SYLLABUS:
    public List<Data_View_Bind_Syllabus> fill_with_data() {

        // One row per index_lst entry; subjectname_lst, secid_lst, index_name and subindex_name
        // are read at the same index, so each must be at least as long as index_lst. The Class
        // field shows the secid_lst value.
        List<Data_View_Bind_Syllabus> data = new ArrayList<>();
        System.out.println("preg.glbObj.index_lst===="+preg.glbObj.index_lst);
        System.out.println("preg.glbObj.index_name=========="+preg.glbObj.index_name);
        System.out.println("preg.glbObj.subjectname_lst===="+preg.glbObj.subjectname_lst);
        System.out.println("preg.glbObj.classname_lst======="+preg.glbObj.classname_lst);
        System.out.println("preg.glbObj.subindex_name.get(i).toString()============"+preg.glbObj.subindex_name);
        for (int i = 0; i <preg.glbObj.index_lst.size() ; i++) {

            System.out.println("preg.glbObj.subjectname_lst.get(i).toString()===="+preg.glbObj.subjectname_lst.get(i).toString());
            System.out.println("preg.glbObj.index_name.get(i).toString()=========="+preg.glbObj.index_name.get(i).toString());
            System.out.println("preg.glbObj.subindex_name.get(i).toString()============"+preg.glbObj.subindex_name.get(i).toString());
            data.add(new Data_View_Bind_Syllabus("Subject:"+preg.glbObj.subjectname_lst.get(i).toString(),
                    "Class:"+ preg.glbObj.secid_lst.get(i).toString(),
                    "Index:"+preg.glbObj.index_name.get(i).toString(),
                    "Subindex:"+preg.glbObj.subindex_name.get(i).toString()));
        }
        return data;
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Closes the library connection whenever the screen pauses, such as when the user leaves
        // it or another activity covers it.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(false) does not interrupt doInBackground; the current query finishes, but
            // onCancelled then runs instead of onPostExecute, so no adapter is set on a destroyed
            // activity.
            loadTask.cancel(false);
            // The dialog is attached to this activity's window, so it is dismissed before the
            // activity is destroyed.
            if (loadTask.progressDialog != null && loadTask.progressDialog.isShowing()) {
                loadTask.progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
// Keep the connection open
        preg.log.dont_disconnect=true;

        Intent myIntent = new Intent(New_View_Bind_Syllabus.this, New_Teacher_Names.class);

        // CLEAR_TASK empties the back stack, so New_Teacher_Names becomes the only activity and
        // this screen is not resumed later.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
    }
}
