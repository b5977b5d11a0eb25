/*
 * Shows, per subject, the teacher's name with total and covered topic counts. onCreate checks the
 * shared RenleTo session, sets up the RecyclerView and starts AsyncTaskgetSylabusoverview. Its
 * doInBackground runs five session queries in a fixed order, checking preg.log.error_code after
 * each one before the next starts, and copies some results into other glbObj fields along the way.
 * On success onPostExecute builds rows from glbObj.sybCoveredObj with fill_with_data; on failure
 * it calls preg.error.handleError. Back replaces the task with New_Student_Class_Section.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.Map;

import renleto.SyllabusObj;
import renleto.RenleTo;

public class New_Syllabus_OverView extends AppCompatActivity {
    TextView tx;
    RecyclerView recyclerView;
    RenleTo preg = Newlogin.preg;
    ImageView img;
    TextView txt1,noti,txt2,txt3;
    int backpress=0;
    View view;
    public String student_count="";
    public String total_student="";
    public Float percentage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Intialize class object here
        preg = Newlogin.preg;
        // restart1 ends the process, so a null session never reaches the next line.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        //Enable disconnection
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__syllabus__over_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.sylover);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(New_Syllabus_OverView.this);
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        // Started only after recyclerView is set up, since onPostExecute attaches the adapter to
        // it.
        new AsyncTaskgetSylabusoverview().execute();


    }
    /**
     * One row per entry of sybCoveredObj, keyed by subject id, in that map's iteration order. Each
     * row holds the teacher name, the "Subject:", "Total Topics:" and covered-count texts, and an
     * empty fifth field. An entry with subname Maths, tot_count 12 and covered_count 5 gives
     * "Subject:Maths", "Total Topics:12" and a covered text ending in 5. The println calls only
     * log other glbObj lists and do not change the rows.
     */
    public List<Data_Syllabus_OverView> fill_with_data()
    {
        List<Data_Syllabus_OverView> data = new ArrayList<>();
        System.out.println("preg.glbObj.user_name_lst==========="+preg.glbObj.user_name_lst);
        System.out.println("preg.glbObj.subname===="+preg.glbObj.subname);
        System.out.println("preg.glbObj.first_map_details==="+preg.glbObj.first_map_details);
        System.out.println("preg.glbObj.second_map_details==="+preg.glbObj.second_map_details);
        for (Map.Entry<String, SyllabusObj> entry : preg.glbObj.sybCoveredObj.entrySet())
        {
            String subid=entry.getKey();
            SyllabusObj obj=entry.getValue();
            data.add(new Data_Syllabus_OverView(obj.teacherName,"Subject:"+obj.subname,"Total Topics:"+obj.tot_count,"Covered Tpocs:"+obj.covered_count,""));
            System.out.println("subid="+subid+" subname="+obj.subname+" teschername="+obj.teacherName+" covered="+obj.covered_count+" tot="+obj.tot_count);
        }
        return data;
    }
    /**
     * Schedules SplashScreen time milliseconds ahead through an RTC alarm, then exits with status
     * 2, so the app reopens as a new task; 0 means at once.
     */
    public void restart1(int time)
    {
        if (preg != null) {
            preg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, pendingIntent);
        System.exit(2);
    }

    class AsyncTaskgetSylabusoverview extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, one step above plain
            // background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND
                    + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            //Getting list of taecher under particular class and section
            try
            {
                preg.get_join_subjectids_teacherid_tteacherdcstbl();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            // Code 101 gets the server-unreachable message; 2 and any other non-zero code return
            // "Error" without setting a message. An IOException is only printed, so the outcome
            // rests on error_code alone.
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                return "Error";
            } else if (preg.log.error_code == 2)
            {
                return "Error";
            } else if (preg.log.error_code != 0)
            {
                return "Error";
            }
            // The subject ids from the first query are placed in oth_SubIds before the later
            // queries run; those take no arguments and so can only work from session state.
            preg.glbObj.oth_SubIds = preg.glbObj.teacher_subid;
            System.out.println("preg.glbObj.oth_SubIds========="+preg.glbObj.oth_SubIds);
            //Getting List of teacherids
            try
            {
                preg.get_all_teacherid();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            // Code 2 here means no teacher ids came back and gets its own message; any other
            // non-zero code is reported as a db fault.
            if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No teachers found in this institution...";
                return "Error";
            } else if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            System.out.println("useroid list========" + preg.glbObj.task_usrid_lst);

            //Getting teacher name from user ids
            try
            {
                preg.get_personal_details_from_userids();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Something wrong with the db";
                return "Error";
            }
            System.out.println("recived teacher names======" + preg.glbObj.user_name_lst);
            //Assigning teacher list to notification variable of global object
            preg.glbObj.noti_user_name_lst = preg.glbObj.user_name_lst;

            //Getting subject name from subectids
            try
            {
                preg.get_subnames_from_subid_other();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            // Same handling as the first query: only 101 sets a message before returning "Error".
            if (preg.log.error_code == 101)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection";
                return "Error";
            } else if (preg.log.error_code == 2)
            {
                return "Error";
            } else if (preg.log.error_code != 0)
            {
                return "Error";
            }
            System.out.println("teacher subname" + preg.glbObj.subname);
            //Getting syllabus details teacher wise
            try
            {
                preg.get_distinct_subindx_for_all_teacheridtsyllbusbndgtbl();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            // Both code 2 and any other non-zero code set the same "No Data Found" message, so an
            // empty result and a failed query reach handleError looking alike.
            if (preg.log.error_code == 2)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            } else if (preg.log.error_code != 0)
            {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found";
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            // dismiss the dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            // doInBackground only returns "Error" or "Success"; this runs on the main thread, so
            // the adapter can be attached here.
            if (result.equalsIgnoreCase("Error"))
            {
                preg.error.handleError(New_Syllabus_OverView.this);
            }
            else if(result.equalsIgnoreCase("Success"))
            {
                List<Data_Syllabus_OverView> data = fill_with_data();
                Recycler_View_Syllabus_OverView adapter = new Recycler_View_Syllabus_OverView(data, getApplication());
                recyclerView.setAdapter(adapter);
            }
        }
        protected void onPreExecute()
        {
            progressDialog = ProgressDialog.show(New_Syllabus_OverView.this, "ProgressDialog", "loading.. ");
        }
    }
    @Override
    public void onBackPressed()
    {
        //Disabling Disconnection
        preg.log.dont_disconnect = true;
        // dont_disconnect is set first; NEW_TASK with CLEAR_TASK then replaces the whole task, so
        // this screen is not kept on the stack.
        Intent intent = new Intent(New_Syllabus_OverView.this, New_Student_Class_Section.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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

}
