/*
 * Builds a table of syllabus coverage per teacher for the current batch and shows it in a WebView.
 * onCreate starts an AsyncTask. Its doInBackground runs five chained preg lookups, resetting
 * active_batchid to tbathid_cur before each one, and returns "Error" as soon as log.error_code is
 * non-zero. onPostExecute either passes the failure to preg.error.handleError or writes an HTML
 * file from glbObj.sybCoveredObj and loads it by file URL. All data moves through fields of the
 * shared static preg object, not through parameters or return values.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import renleto.SyllabusObj;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Syllabus_Overview extends AppCompatActivity {
    WebView view;
    public String htmlPath="";
    public String filepath="";
    /**
     * Read from Newlogin.preg when this class is first initialised, so every instance shares that
     * object's global data and log with Newlogin.
     */
    public static RenleTo preg=Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__syllabus__overview);
        view=(WebView)findViewById(R.id.webView4);

        // The lookups run off the UI thread, and the returned string decides in onPostExecute
        // whether the report is written.
        AsyncTaskHTMLgetSylabusoverview aa=new AsyncTaskHTMLgetSylabusoverview();
        aa.execute();


    }//oncreate ends
    class AsyncTaskHTMLgetSylabusoverview extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... f_url) {

            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly ahead of plain
            // background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Reassigned before every lookup below rather than once at the start.
            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_join_subjectids_teacherid_tteacherdcstbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An IOException is only printed, so the outcome rests on log.error_code. Code 101
            // sets the connection toast, while 2 or any other non-zero value returns Error with no
            // toast fields set here.
            if(preg.log.error_code==101){ preg.log.toastBox=true; preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection"; return "Error";}
            else if(preg.log.error_code==2){ return "Error"; }
            else if(preg.log.error_code!=0){return "Error";}
            // success

            preg.glbObj.oth_SubIds=preg.glbObj.teacher_subid;
            System.out.println("preg.glbObj.oth_SubIds========="+preg.glbObj.oth_SubIds);
            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_all_teacherid();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 from this lookup shows a "no teachers" toast, and any other non-zero code
            // shows a database message.
            if(preg.log.error_code==2){preg.log.toastBox=true; preg.log.toastMsg = "No teachers found in this institution..."; return "Error";}
            else if(preg.log.error_code!=0){ preg.log.toastBox = true; preg.log.toastMsg = "Something wrong with the db"; return "Error"; }
            // success
            System.out.println("useroid list========"+preg.glbObj.task_usrid_lst);

            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_personal_details_from_userids();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code!=0){preg.log.toastBox = true; preg.log.toastMsg = "Something wrong with the db"; return "Error"; }
            //success
            System.out.println("recived teacher names======"+preg.glbObj.user_name_lst);
            // Assigning copies only the reference, so both fields name the same value.
            preg.glbObj.noti_user_name_lst=preg.glbObj.user_name_lst;

            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_subnames_from_subid_other();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(preg.log.error_code==101){ preg.log.toastBox=true; preg.log.toastMsg = "Unable To Reach A Server,Please Check Internet Connection"; return "Error";}
            else if(preg.log.error_code==2){ return "Error"; }
            else if(preg.log.error_code!=0){return "Error";}
            // success
            System.out.println("teacher subname"+preg.glbObj.subname);
            preg.glbObj.active_batchid = preg.glbObj.tbathid_cur;
            try {
                preg.get_distinct_subindx_for_all_teacheridtsyllbusbndgtbl();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 2 and every other failure show the same "No Data Found" text.
            if(preg.log.error_code==2){preg.log.toastBox=true; preg.log.toastMsg = "No Data Found"; return "Error";}
            else if(preg.log.error_code!=0){ preg.log.toastBox = true; preg.log.toastMsg = "No Data Found"; return "Error"; }
            // success



            return "Success";
        }//doinbackground


        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts, and dismissed first in
            // onPostExecute whatever the result.
            progressDialog= ProgressDialog.show(Generate_Syllabus_Overview.this ,"ProgressDialog", "loading.. ");
        }

        @Override
        protected void onPostExecute(String sss) {
            if(progressDialog!=null && progressDialog.isShowing())
                progressDialog.dismiss();
            preg.log.async_on=false;
            if(sss.equalsIgnoreCase("Error"))preg.error.handleError(Generate_Syllabus_Overview.this);
            else if(sss.equalsIgnoreCase("Success")){
                // A null return means the report file could not be opened. The WebView is then
                // left blank and no message is shown.
                if(create_faculty_syllabus_html() == null) return;

                view.getSettings().setJavaScriptEnabled(true);
               view.getSettings().setBuiltInZoomControls(true);
               view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://"+htmlPath);
            }
        }

    }
    public void delete_create_faculty_syllabus_html(){

        filepath=Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//Attendence_Report//"+ preg.glbObj.principal_instid+"//" + preg.glbObj.ClassIds_cur + "//" + preg.glbObj.SecIds_cur + "//";
        htmlPath=filepath+"Attendence_Report.html";
        File dir1 = new File(htmlPath);

        if (dir1.exists()) {
            dir1.delete();
        }
        if (dir1.isDirectory()) {
            String[] children = dir1.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir1, children[i]).delete();
            }
        }
    }
    /**
     * Returns the path of the written report, or null. filepath and htmlPath are fields because
     * get_writer_stream reads them, so both must be set before it is called.
     */
    public String create_faculty_syllabus_html()
    {
        String folder= TrueGuideLibrary.getRandomNum(2);
        // The getRandomNum(2) result is appended after the section id, so repeated runs can write
        // to different paths.
        filepath=Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//Attendence_Report//"+ preg.glbObj.principal_instid+"//" + preg.glbObj.ClassIds_cur + "//" + preg.glbObj.SecIds_cur + folder;
        htmlPath=filepath+"Attendence_Report.html";

        PrintWriter writer = get_writer_stream();
        System.out.println("filepath="+filepath);
        if(writer == null) { System.out.println("Unable to write report file"); return null;}
        create_faculty_syllabus_html_pu_sci(writer);
        // Closing flushes the buffered HTML to disk before the path is returned for loading.
        writer.close();
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        return htmlPath;


    }
    /**
     * Writes a whole page: a header table with the escaped institute id, then a bordered table
     * with a heading row and one row per sybCoveredObj entry. Rows follow the map's iteration
     * order, and an empty map leaves only the heading row.
     */
    void create_faculty_syllabus_html_pu_sci(PrintWriter writer){
        String table_string="";

        for(Map.Entry<String, SyllabusObj> entry : preg.glbObj.sybCoveredObj.entrySet()) {
            String key = entry.getKey();
            SyllabusObj glbObj = entry.getValue();
            // An entry with teacherName T1, subname Physics, tot_count 40 and covered_count 32
            // gives a row: T1 in red, then Physics, 40 under Assigned Classes and 32 under Classes
            // taken.
            table_string += "<TR><TD><FONT COLOR=#C61717>&nbsp; &nbsp;" + htmlText(glbObj.teacherName) + "</FONT></TD><TD>&nbsp; &nbsp;" + htmlText(glbObj.subname) + "</TD><TD>&nbsp; &nbsp;" + htmlText(glbObj.tot_count) + "</TD><TD>&nbsp; &nbsp;" + htmlText(glbObj.covered_count) + "</TD></TR>";
        }
        table_string+="</TABLE>";
        String htmlData="";
        String ts="<html><body>";
        writer.println(ts);

        ts="<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 500px;\"><tbody>"+"<tr><td>"+"<img alt=\"Icon\" src=\"\""+"style=\"width: 80px; height: 80px; border-width: 1px; border-style: solid; margin: 25px;\" alt=\"upload institute icon\"/>"+"</td><td>&nbsp; &nbsp; &nbsp; &nbsp;  "+htmlText(preg.glbObj.principal_instid)+"</td></tr></tbody></table>";
        htmlData=htmlData+ts;

        ts="<p>&nbsp;</p><p>&nbsp;</p><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 800px;\"><tbody >";
        htmlData=htmlData+ts;


       ts="<tr BGCOLOR=#096734>"+"<td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Teacher Name</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Subject Name</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Assigned Classes&nbsp; &nbsp;&nbsp; &nbsp;</FONT></td><td><FONT COLOR=#FEFFFE>&nbsp; &nbsp;Classes taken</FONT> </td></tr>";
        htmlData=htmlData+ts;

        htmlData=htmlData+table_string;
        htmlData=htmlData+"</tbody></table></p>";
        writer.println(htmlData);

        ts="</body></html>";
        writer.println(ts);
    }
    /**
     * String.valueOf turns a null field into the text "null" and numbers into digits. htmlEncode
     * then escapes markup, so A&B is written as A&amp;B.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
    /**
     * Creates the folder if needed and opens htmlPath as UTF-8, replacing any existing file.
     * Returns null if opening fails, which the caller treats as failure.
     */
    public PrintWriter get_writer_stream(){
        File dir = new File(filepath);
        if (!dir.exists()) { dir.mkdirs();}
        PrintWriter writer = null;

        File dir1 = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if(dir1.exists()) { System.out.println("File exists, overwriting "); }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return writer;
    }
    @Override
    public void onBackPressed() {
        // The flag is set before the next screen starts. onPause, which runs as this screen
        // leaves, calls preg.log.disconnect_connection.
        preg.log.dont_disconnect=true;
        Intent intent = new Intent(Generate_Syllabus_Overview.this, New_Student_Class_Section.class);
        // NEW_TASK with CLEAR_TASK makes New_Student_Class_Section the root of a fresh task and
        // drops this activity from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        startActivity(intent);


    }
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
