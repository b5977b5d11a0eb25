/*
 * Builds an HTML report of each institution's timetable periods whose attendance count is "0",
 * writes it to a file under external storage, shows it in a WebView, and lets the user send a
 * warning to the teachers listed. State is shared through preg.glbObj, mostly set up before this
 * activity opens. Report generation clears and refills Today_usrid with one teacher id per listed
 * period. The button removes duplicate ids from that list, and AsyncNotification then sends an SMS
 * and a notification to each remaining id in the background. onCreate must build the report before
 * the button is used, or the list holds stale or no ids.
 */
package drasaria.tgmanagementapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_attendance_status extends AppCompatActivity {

    WebView view;
    /**
     * Static alias of the RenleTo instance held by Newlogin, so data and connection state set
     * during login are read and changed here.
     */
    public static RenleTo preg = Newlogin.preg;
    Button btn;

    /**
     * Both paths are set in create_student_marks_summary_html and read by get_writer_stream, so
     * they must be assigned before any call to it.
     */
    public String htmlPath = "";
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_attendance_status);
        view = (WebView) findViewById(R.id.webView5);
        btn=(Button)findViewById(R.id.warn_sms);
        preg.set_system_date_and_time();
        // Runs on the UI thread, and as a side effect refills preg.glbObj.Today_usrid with the
        // teachers the button will warn.
        htmlPath = create_student_marks_summary_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("preg.glbObj.Today_usrid----++++++"+preg.glbObj.Today_usrid);
                // drop duplicate teacher ids before notifying
                Set set = new HashSet<>();
                // A HashSet keeps no order, so the list is refilled in the set's iteration order;
                // for example [7, 3, 7] becomes two ids in some order.
                set.addAll(preg.glbObj.Today_usrid);
                preg.glbObj.Today_usrid.clear();
                preg.glbObj.Today_usrid.addAll(set);
                System.out.println("preg.glbObj.Today_usrid----"+preg.glbObj.Today_usrid);
                preg.set_system_date_and_time();
                // A new task runs on every press, so pressing twice sends the warnings twice.
                new AsyncNotification().execute();
            }
        });
    }

    /**
     * Returns the report path whether or not writing worked. get_writer_stream refuses to
     * overwrite an existing file, so the report is opened in up to three tries: open normally; on
     * null, delete the old file and try again; then open a PrintWriter directly. If all three
     * fail, Today_usrid is cleared so the button warns nobody.
     */
    public String create_student_marks_summary_html() {
        TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//Attendance_Summary//";

        htmlPath = preg.glbObj.principal_instid + "Attendance_Summary.html";
        htmlPath = new File(filepath, htmlPath).getPath();
        System.out.println("this.htmlPath==>" + this.htmlPath);
        // The institution-specific name built above is only logged; the final name is the same for
        // every institution, so each run replaces the previous report.
        htmlPath = filepath + "Attendance_Summary.html";

        PrintWriter writer = get_writer_stream();
        System.out.println("filepath=" + filepath);

        if (writer == null) {
            //remove the previous html
            File file = new File(filepath, htmlPath);
            htmlPath = file.getPath();
            htmlPath = filepath + "Attendance_Summary.html";

            // Removes the old report so the retry below no longer finds it and can create a fresh
            // file.
            File f2 = new File(htmlPath);
            if (f2.exists())
                f2.delete();
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }
        }
        if (writer == null) {
            writer = get_writer_stream();
        }

        if (writer == null) {
            try {
                writer = new PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Nothing can be written, so no report is shown and no teacher is kept for warning.
        if (writer == null) {
            preg.glbObj.Today_usrid.clear();
            return htmlPath;
        }

        // The called method already closes the writer; closing a PrintWriter a second time has no
        // effect.
        create_students_marks_html(writer);
        writer.close();
        System.out.println("filepath=+++++++++++++" + filepath + "  htmlPath=+++++++++" + htmlPath);
        return htmlPath;
    }

    /**
     * Fills the report table and rebuilds Today_usrid from scratch. For each institution it walks
     * three per-institution lists in parallel: class ids, section descriptions and batches. For
     * each class section that has a timetable entry, it lists every period whose count is "0".
     * Period maps use two key forms. For instid "12", class "5", batch "B1" and section "A", the
     * timetable, teacher-name, teacher-id and count maps use "12,5,B1,A", while the subject and
     * time maps use "125B1A".
     */
    void create_students_marks_html(PrintWriter writer) {
        String strhigh_student_marks_html = "";
        // the teachers listed here are the ones the button notifies
        preg.glbObj.Today_usrid.clear();

        strhigh_student_marks_html = "<table border=\"1\" cellpadding<table border=\"0 \" bordercolor=#096734   \" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">";
        strhigh_student_marks_html += "<p align=\"middle\"><strong>&nbsp;TODAY'S ATTENDANCE REPORT:-NOT TAKEN</strong></p>";

        for (int insidx = 0; insidx < preg.glbObj.principal_instid_lst.size(); insidx++) {
            String principal_instid_cur = preg.glbObj.principal_instid_lst.get(insidx).toString();

            // indexOf finds the first match, so with duplicate institution ids the name comes from
            // the first one; the name list must run in parallel with the id list.
            int ix = preg.glbObj.principal_instid_lst.indexOf(principal_instid_cur);
            String inst_nm = preg.glbObj.principal_instname_lst.get(ix).toString();
            strhigh_student_marks_html += "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;" + inst_nm + "</TD></TR>";
            strhigh_student_marks_html += "<p>&nbsp;</p>";
            strhigh_student_marks_html += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Teacher Name</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Subject Name</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Stime</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Etime</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Class</FONT></TD></TR>";

            // Each institution id needs entries in all three maps, and the lists must have equal
            // length, because get(i) is read from each with the same index.
            List classlst = preg.glbObj.tsecclssid_map.get(principal_instid_cur);
            List sectlst = preg.glbObj.tsecdesc_map.get(principal_instid_cur);
            List btchlst = preg.glbObj.tsecbatch_map.get(principal_instid_cur);

            for (int i = 0; i < classlst.size(); i++) {

                String clsnm1 = classlst.get(i).toString();
                String secnm1 = sectlst.get(i).toString();
                String btch1 = btchlst.get(i).toString();
                System.out.println("preg.glbObj.ttimetblid_map=========" + preg.glbObj.ttimetblid_map);
                System.out.println("Searching key===+" + principal_instid_cur + "," + clsnm1 + "," + btch1 + "," + secnm1);
                if (preg.glbObj.ttimetblid_map.containsKey(principal_instid_cur + "," + clsnm1 + "," + btch1 + "," + secnm1)) {
                    System.out.println("key found==");
                    System.out.println("Map key formed===" + principal_instid_cur + clsnm1 + btch1 + secnm1);
                    System.out.println("preg.glbObj.ttimetblid_map====" + preg.glbObj.ttimetblid_map);

                    System.out.println("preg.glbObj.teacher_usrname_map===" + preg.glbObj.teacher_usrname_map);
                    System.out.println("preg.glbObj.stime_map===" + preg.glbObj.stime_map);
                    System.out.println("preg.glbObj.etime_map===" + preg.glbObj.etime_map);
                    System.out.println("preg.glbObj.ttimetbl_nt===" + preg.glbObj.ttimetbl_nt);
                    System.out.println("preg.glbObj.sec_nt====" + preg.glbObj.sec_nt);

                    List T_usrnm_map = preg.glbObj.teacher_usrname_map.get(principal_instid_cur + "," + clsnm1 + "," + btch1 + "," + secnm1);
                    List sub_nm = preg.glbObj.subject_Name.get(principal_instid_cur + clsnm1 + btch1 + secnm1);
                    List stime_map = preg.glbObj.stime_map.get(principal_instid_cur + clsnm1 + btch1 + secnm1);
                    List etime_map = preg.glbObj.etime_map.get(principal_instid_cur + clsnm1 + btch1 + secnm1);
                    List ttime_map = preg.glbObj.ttimetblid_map.get(principal_instid_cur + "," + clsnm1 + "," + btch1 + "," + secnm1);
                    List ttime_count = preg.glbObj.ttimetbl_count_map.get(principal_instid_cur + "," + clsnm1 + "," + btch1 + "," + secnm1);

                    System.out.println("map==================" + preg.glbObj.ttimetbl_count_map);

                    System.out.println("preg.glbObj.principal_subname----" + sub_nm);
                    System.out.println("preg.glbObj.stime_nt---" + stime_map);
                    System.out.println("preg.glbObj.etime_nt-----" + etime_map);
                    System.out.println("============ttimetbl_nt===" + ttime_map);
                    System.out.println("Today_username=======" + T_usrnm_map);
                    System.out.println("count map=============" + ttime_count);

                    // containsKey passed, so a null here means the key is mapped to null. Such a
                    // section gets one full-day class-teacher row when its first count is "0", and
                    // adds no teacher id.
                    if (ttime_map == null) {

                        if (ttime_count.get(0).toString().equals("0")) {
                            strhigh_student_marks_html += "<TR><TD>&nbsp;&nbsp;" + "Class Teacher" + "</TD><TD>&nbsp;&nbsp;" + "All Subjects" + "</TD><TD>&nbsp;&nbsp;" + "Full Day" + "</TD><TD>&nbsp;&nbsp;" + "Full Day" + "</TD><TD>&nbsp;&nbsp;" + secnm1 + "</TD></TR>";
                        }

                    } else {

                        System.out.println("ttimetbl_nt=======" + ttime_map);
                        System.out.println("principal_subname======" + sub_nm);
                        System.out.println("Today_username=======" + T_usrnm_map);
                        System.out.println("stime_nt========" + stime_map);
                        System.out.println("etime_nt========" + etime_map);

                        // Stops at the shortest of the five lists; with sizes 4, 3, 4, 4 and 4, at
                        // most three periods are checked. ttime_count is not part of the bound and
                        // must have at least as many entries.
                        for (int j = 0; j < ttime_map.size() && j < sub_nm.size() && j < T_usrnm_map.size() && j < stime_map.size() && j < etime_map.size(); j++) {
                            System.out.println("c" + preg.glbObj.Today_username);
                            System.out.println("preg.glbObj.principal_subname----" + sub_nm);
                            System.out.println("preg.glbObj.stime_nt---" + stime_map);
                            System.out.println("preg.glbObj.etime_nt-----" + etime_map);
                            System.out.println("preg.glbObj.sec_nt--------" + secnm1);
                            System.out.println("instname------" + inst_nm);

                            if (ttime_count.get(j).toString().equals("0")) {
                                // The teacher id comes from the list at the same index j as the
                                // name, and it is added once for each unmarked period, so one
                                // teacher can appear several times until the button removes
                                // duplicates.
                                preg.glbObj.Today_usrid.add(preg.glbObj.teacher_usrid_map.get(principal_instid_cur + "," + clsnm1 + "," + btch1 + "," + secnm1).get(j));
                                strhigh_student_marks_html += "<TR><TD>&nbsp;&nbsp;" + T_usrnm_map.get(j).toString() + "</<TD><TD>&nbsp;&nbsp;" + sub_nm.get(j).toString() + "</TD><TD>&nbsp;&nbsp;" + stime_map.get(j).toString() + "</TD><TD>&nbsp;&nbsp;" + etime_map.get(j).toString() + "</TD><TD>&nbsp;&nbsp;" + secnm1 + "</TD></TR>";
                            }

                        }


                    }
                }
            }
        }
        strhigh_student_marks_html += "<TR></TR>";

        writer.println("<html><body>");
        String htmlstring = "";
        // The rows built above go inside an outer bordered table, followed by a padding paragraph.
        htmlstring = "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\"><tbody><p>&nbsp;</p>"
                + strhigh_student_marks_html + "</tbody></table><p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>";

        writer.println(htmlstring);

        writer.println("</body></html>");
        writer.close();
    }

    /**
     * Deletes the report at a path with the institution id added straight after the directory
     * name. For instid "12" this is ".../Attendance_Summary//12Attendance_Summary.html".
     */
    public void delete_create_student_marks_html() {
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//Attendance_Summary//" + preg.glbObj.principal_instid;
        htmlPath = new File(filepath, htmlPath).getPath();
        htmlPath = filepath + "Attendance_Summary.html";

        File f2 = new File(htmlPath);
        if (f2.exists())
            f2.delete();

        if (f2.isDirectory()) {
            String[] children = f2.list();
            for (int i = 0; i < children.length; i++) {
                new File(f2, children[i]).delete();
            }
        }
    }

    /**
     * Creates the report directory if needed. Returns null when the file at htmlPath already
     * exists, so callers can tell "already there" from "open failed" only by deleting and
     * retrying. Otherwise it returns a UTF-8 writer, or null if opening fails.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter writer = null;

        File pathfile = new File(filepath);

        if (!pathfile.exists()) {

            pathfile.mkdirs();

        }

        File f2 = new File(htmlPath);

        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (f2.exists()) {
            System.out.println("File exists ");
            return writer;
        }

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
        // The flag is set before starting the next screen, which pauses this one and so reaches
        // the disconnect in onPause.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Generate_attendance_status.this, New_Scrutiny.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task with New_Scrutiny, so super is not
        // needed to leave this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one caused by leaving through the back button.
        preg.log.disconnect_connection();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends one SMS and one notification per id in Today_usrid. Before each call it writes the
     * recipient and message fields into preg.glbObj, and then set_sms and send_g_notification are
     * called in that order. It returns "Error" or "Success" for onPostExecute.
     */
    class AsyncNotification extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // slightly ahead of normal background work.
            int threadpriority = android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE;
            android.os.Process.setThreadPriority(threadpriority);
            // An empty list counts as a failure, so pressing the button when no teacher is listed
            // shows the error handler instead of a success toast.
            boolean failed = preg.glbObj.Today_usrid.isEmpty();
            for (int i = 0; i < preg.glbObj.Today_usrid.size(); i++) {
                preg.glbObj.teacher_usrid_cur = preg.glbObj.Today_usrid.get(i).toString();

                // The timestamp and date are read again for each teacher, so they can differ
                // between recipients near a day boundary.
                Date today = new Date();
                long nepoch = today.getTime();
                preg.glbObj.nepoch = "" + nepoch;

                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                SimpleDateFormat dmyDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String dmyDate = dmyDateFormat.format(new Date());
                preg.glbObj.notification_date = dmyDate;

                preg.glbObj.noti_subject_cur = "Warning Notification From Management";
                preg.glbObj.noti_message_cur = "Warning SMS From The Management For Not Taking Todays Attendance " + preg.glbObj.sysDate;
                preg.glbObj.notification_from = "Management";
                // No class or section is targeted; the recipient is the single teacher id set in
                // ntouid.
                preg.glbObj.ClassIds_cur = "-1";
                preg.glbObj.SecIds_cur = "-";
                preg.glbObj.notification_to ="teacher";
                preg.glbObj.ntouid=preg.glbObj.teacher_usrid_cur;
                try {
                    preg.set_sms();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed send is recorded but the loop goes on, so the remaining teachers
                    // are still tried.
                    failed = true;
                }
                try {
                    preg.send_g_notification();
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                }

            }
            if (failed) {
                // Only flags are set here, because this runs off the UI thread; onPostExecute
                // passes control to the error handler.
                preg.log.toastBox = true;
                preg.log.toastMsg = "Notification sending failed";
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared whatever the result, after the progress dialog closes.
            preg.log.async_on = false;

            if (s.equalsIgnoreCase("Error")) {
                preg.error.handleError(Generate_attendance_status.this);
            } else if (s.equalsIgnoreCase("Success")) {
                Toast.makeText(Generate_attendance_status.this, "Notification Send Successfully", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Generate_attendance_status.this,
                    "ProgressDialog", "loading.. ");
        }
    }

}
