/*
 * Shows a list of upcoming exams. onCreate fills two header texts from preg.glbObj and starts
 * AsyncTaskloaddata. Its doInBackground runs loaddata, which stores today's date and then makes
 * three preg requests in a fixed order, stopping at the first failed check of preg.log.error_code.
 * onPostExecute reads the parallel lists left in preg.glbObj, builds one five-field map per exam
 * into aList and binds aList to the ListView through a SimpleAdapter.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import renleto.RenleTo;

public class ViewUpcomingExam extends AppCompatActivity {
    /**
     * Read once when the class is initialized, so a later reassignment of Newlogin.preg is not
     * seen here; all state passed between this screen and the background task goes through this
     * object.
     */
    public static RenleTo preg = Newlogin.preg;
    TextView txt,txt1;
    int index=9;

    List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
    List data = new ArrayList();
    SimpleAdapter adapter;
    ListView listView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_upcoming_exam);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txt=(TextView) findViewById(R.id.inst);
        txt.setText(preg.glbObj.principal_instname_cur);

        txt1=(TextView) findViewById(R.id.clasec);
        txt1.setText(preg.glbObj.load_str_princi);

        listView=(ListView)findViewById(R.id.list15);
        new AsyncTaskloaddata().execute();




    }

    public void loaddates(){
        System.out.println();
        Date todate= Calendar.getInstance().getTime();
        Format formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Locale.ENGLISH keeps the yyyy-MM-dd text in ASCII digits whatever the device locale is.
        preg.glbObj.todays_date = formatter1.format(todate);
    }

    /**
     * Runs on the background thread. An IOException is only printed, so whether to continue
     * depends on preg.log.error_code alone. After the first request only code 2 stops the load,
     * with the toast fields set; after the later two any nonzero code returns Error.
     */
    public String loaddata() {
        loaddates();
        try {
            preg.get_all_upcoming_examids_from_server();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(preg.log.error_code==2)
        {
            preg.log.toastBox=true;
            preg.log.toastMsg="No Exam Found";
            return "Error";
        }
        try {
            preg.view_my_upcoming_exams_student_principal();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(preg.log.error_code!=0){
            return "Error";
        }
        // Copies the exam subject ids into principal_subid, so the subject-name request has to run
        // after the exam-details request.
        preg.glbObj.principal_subid= preg.glbObj.upcmng_perf_SubId;
        try {
            preg.get_subname_from_subid_principal_view_staff_info();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(preg.log.error_code!=0) {
            return "Error";
        }


        return "Success";
    }



    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        super.onPause();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    class AsyncTaskloaddata extends AsyncTask<Boolean, String, String> {
        ProgressDialog progressDialog;
        protected String doInBackground(Boolean... arg0) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly above a plain
            // background thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            return loaddata();
        }

        protected void onPostExecute(final String result) {
            // Runs on the UI thread; the dialog is dismissed before the branch, so it closes on
            // both error and success.
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("Error")) {
                preg.error.handleError(ViewUpcomingExam.this);
            } else if (result.equalsIgnoreCase("Success")) {

                Date startTime=null;
                Date endTime =null;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");

                // The exam-id list's size drives the loop, and the same index x is used on the
                // subject, name, date and time lists, so each of them must hold at least as many
                // entries.
                for (int x=0; x<preg.glbObj.upcmng_perf_ExmId.size();x++){

                    try {
                        // Turns 24-hour text into 12-hour text: 14:30:00 prints as 02:30 PM. A
                        // failed parse resets the value to null so the row shows the raw string
                        // rather than the previous row's time.
                        startTime =new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.upcmng_perf_startime.get(x).toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        startTime = null;
                    }

                    try {
                         endTime=new SimpleDateFormat("HH:mm:ss").parse(preg.glbObj.upcmng_perf_endtime.get(x).toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        endTime = null;
                    }

                    HashMap<String,String> hm = new HashMap<String,String>();
                    hm.put("txt1",  "Subject : "+preg.glbObj.principal_subname.get(x).toString());
                    hm.put("txt2",  "ExamName:"+preg.glbObj.upcmng_perf_Exmname.get(x).toString());
                    hm.put("txt3",  "Exam Date:"+preg.glbObj.upcmng_perf_ExmDate.get(x).toString());
                    hm.put("txt4",  "Start Timing: "+(startTime != null ? simpleDateFormat.format(startTime) : preg.glbObj.upcmng_perf_startime.get(x).toString()));
                    hm.put("txt5",  "End Timing:"+(endTime != null ? simpleDateFormat.format(endTime) : preg.glbObj.upcmng_perf_endtime.get(x).toString()));

                    aList.add(hm);
                }



                // Matched by position, so the key txt1 fills R.id.txt1 in each listitem3 row, and
                // likewise for the other four.
                String[] from = {"txt1", "txt2", "txt3","txt4","txt5"};
                int[] to = {R.id.txt1,R.id.txt2, R.id.txt3,R.id.txt4,R.id.txt5};

                SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.listitem3, from, to);
                listView.setAdapter(adapter);

            }
        }
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ViewUpcomingExam.this,   "ProgressDialog",   "loading.. ");

        }
    }

}
