/*
 * Builds an HTML report of today's timetable periods whose syllabus count is "0", grouped by
 * institution and class section, shows it in a WebView, and lets management send each listed
 * teacher a warning SMS and notification. onCreate writes the report through
 * create_student_marks_summary_html, which gets a writer from get_writer_stream and fills it with
 * create_students_marks_html. Building the report also refills preg.glbObj.Today_usrid with the
 * listed teachers' user ids, and the button handler reads that list, so the report must be built
 * before any send. All report data comes from maps on the shared preg.glbObj, and that same object
 * carries the per-teacher notification fields into the send calls.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Syllabus_Not_Binded extends AppCompatActivity {
    WebView view;
    /**
     * Taken from Newlogin.preg when the class is initialised, so this screen shares the login
     * screen's RenleTo object and every map and field read through glbObj.
     */
    public static RenleTo preg=Newlogin.preg;
    /**
     * Starts empty and gets the full report path in create_student_marks_summary_html;
     * get_writer_stream reads it, so it must be set before that call.
     */
    public String htmlPath="";
    public String filepath="";
   Button btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__syllabus__not__binded);
        view=(WebView)findViewById(R.id.webView6);
        btn=(Button)findViewById(R.id.syl_ntbndsms);
        preg.set_system_date_and_time();
        // The report is written before loadUrl and before any click, because this call both
        // creates the file shown below and fills Today_usrid for the button.
        htmlPath= create_student_marks_summary_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://"+htmlPath);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("preg.glbObj.Today_usrid----++++++"+preg.glbObj.Today_usrid);
                // Remove duplicate teacher ids before notifying
                Set<String> set = new HashSet();
                // A teacher with several unbound periods is added once per period, so ids repeat.
                // A HashSet keeps no order, so after this step the send order is arbitrary.
                set.addAll(preg.glbObj.Today_usrid);
                preg.glbObj.Today_usrid.clear();
                preg.glbObj.Today_usrid.addAll(set);
                System.out.println("preg.glbObj.Today_usrid----"+preg.glbObj.Today_usrid);
                preg.set_system_date_and_time();
                boolean sendFailed = false;
                // Each pass overwrites the same shared glbObj fields for one teacher before the
                // two send calls. With an empty list nothing is sent and the success toast still
                // shows.
                for (int ci = 0; ci < preg.glbObj.Today_usrid.size(); ci++) {
                    preg.glbObj.teacher_usrid_cur = preg.glbObj.Today_usrid.get(ci).toString();
                    // The epoch value in milliseconds and the yyyy-MM-dd date are taken again on
                    // each pass, so each teacher's notification gets its own timestamp.
                    long mCurrentTimeStamp = new Date().getTime();
                    preg.glbObj.nepoch = mCurrentTimeStamp + "";
                    SimpleDateFormat curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    preg.glbObj.notification_date = curDate.format(new Date());
                    preg.glbObj.noti_subject_cur = "Warning Notification From Management";
                    preg.glbObj.noti_message_cur = "Warning SMS From The Management For Not Binding Todays Syllabus " + preg.glbObj.sysDate;
                    preg.glbObj.notification_from = "Management";
                    // Class and section ids are fixed to "-1" and "-" for every teacher. Only
                    // teacher_usrid_cur and ntouid change between passes.
                    preg.glbObj.ClassIds_cur = "-1";
                    preg.glbObj.SecIds_cur = "-";
                    preg.glbObj.notification_to = "teacher";
                    preg.glbObj.ntouid = preg.glbObj.teacher_usrid_cur;
		    
                    // SMS and notification are sent in separate try blocks, so a failed SMS still
                    // lets the notification go out. Failures are printed and reported in the toast.
                    try {
                        preg.set_sms();
                    } catch (IOException e) {
                        e.printStackTrace();
                        sendFailed = true;
                    }
                    try {
                        preg.send_g_notification();
                    } catch (IOException e) {
                        e.printStackTrace();
                        sendFailed = true;
                    }
                }
                // The toast tells whether any send threw IOException.
                if (sendFailed) {
                    Toast.makeText(Generate_Syllabus_Not_Binded.this, "Some notifications could not be sent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Generate_Syllabus_Not_Binded.this, "Notification send Successfully", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Picks a fresh folder, opens a UTF-8 writer for the report file, fills it and returns the
     * file's absolute path for the WebView. Up to three ways of opening the file are tried in
     * turn, and an in-memory writer is the last fallback.
     */
    public String create_student_marks_summary_html() {
        String rand=TrueGuideLibrary.getRandomNum(2);
        // No separator goes between the institution id and the random suffix. With instid "7" and
        // suffix "42" the folder is ".../syllabus_Not_Bind//742//" and the report is
        // ".../syllabus_Not_Bind//742//syllabus_Not_Bind.html", inside that folder.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//syllabus_Not_Bind//" + preg.glbObj.principal_instid+rand+"//";
        File displayFile = new File(filepath, htmlPath);
        htmlPath = displayFile.getPath();
        // Whatever the two lines above produced, htmlPath ends as filepath plus
        // "syllabus_Not_Bind.html".
        htmlPath = filepath + "syllabus_Not_Bind.html";
        PrintWriter ps = null;
        // get_writer_stream returns null when the report file already exists or cannot be opened.
        // It also creates the folder if needed.
        ps = get_writer_stream();
        System.out.println("filepath=" + filepath);
        // On a null writer, the existing report file is deleted, along with the direct children of
        // displayFile if it is a directory, so the retry below can create the file again.
        if (ps == null) {

            displayFile = new File(filepath, htmlPath);
            htmlPath = displayFile.getPath();
            htmlPath = filepath + "syllabus_Not_Bind.html";
            File f = new File(htmlPath);
            if (f.exists()) {
                f.delete();
            }
            if (displayFile.isDirectory()) {
                String[] children = displayFile.list();
                for (int i = 0; i < children.length; i++) {
                    new File(displayFile, children[i]).delete();
                }
            }
        }
        if (ps == null)
            ps = get_writer_stream();
        // The third attempt opens the path directly without the existence check. Its failure is
        // only printed.
        if (ps == null) {
            try {
                ps = new PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // With no file writer, the report goes to a StringWriter. create_students_marks_html still
        // runs and Today_usrid is still filled, so the button works, but no file is written for
        // the WebView to load.
        if (ps == null) {
            Toast.makeText(this, "Unable to create report file", Toast.LENGTH_SHORT).show();
            ps = new PrintWriter(new StringWriter());
        }
        create_students_marks_html(ps);
        ps.close();
        System.out.println("filepath=+++++++++++++" + filepath + "  htmlPath=+++++++++" + htmlPath);
        return htmlPath;
    }
    /**
     * Builds the whole table as one string, writes it wrapped in html and body tags, and closes
     * the writer. As it goes it clears and refills Today_usrid with the ids of the teachers whose
     * rows it emits.
     */
    void create_students_marks_html(PrintWriter ps) {
        String getsec_name = "";
        // the teachers listed here are the ones the button notifies
        preg.glbObj.Today_usrid.clear();
        String htmlstr = "";
        String classid, instid, instname,secpref;
        htmlstr = "<table border=\"1\" cellpadding" +
                "<table border=\"0 \" bordercolor=#096734   \" cellpadding=\"3\" cellspacing=\"3\" " +
                "style=\"width: 1000px;\">";
        htmlstr += "<p align=\"middle\"><strong>&nbsp;TODAY'S SYLLABUS REPORT:-SYLLABUS NOT BINDED</strong></p>";
        for (int pii = 0; pii < preg.glbObj.principal_instid_lst.size(); pii++) {
            instid = preg.glbObj.principal_instid_lst.get(pii).toString();
            // indexOf returns the first match, so if an institution id appears twice in
            // principal_instid_lst, both passes take the name at the first index.
            int index = preg.glbObj.principal_instid_lst.indexOf(instid);
            instname = preg.glbObj.principal_instname_lst.get(index).toString();
             htmlstr += "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;" + TextUtils.htmlEncode(instname) + "</TD></TR>";
             htmlstr += "<p>&nbsp;</p>";
            htmlstr += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Teacher Name</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Subject Name</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Stime</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Etime</FONT></TD><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Class</FONT></TD></TR>";
            // For one institution, these three lists run in parallel: entry ii of each gives the
            // class id, the section name and the batch prefix for one section.
            List<String> classlis = preg.glbObj.tsecclssid_map.get(instid);
            List<String> seclis = preg.glbObj.tsecdesc_map.get(instid);
            List<String> Seclistpref=preg.glbObj.tsecbatch_map.get(instid);
            for (int ii = 0; ii < classlis.size(); ii++) {
                classid = classlis.get(ii).toString();
                getsec_name = seclis.get(ii).toString();
                secpref=Seclistpref.get(ii).toString();
                System.out.println("preg.glbObj.ttimetblid_map=========" + preg.glbObj.ttimetblid_map);
                System.out.println("Searching key===+" + instid+","+classid+","+secpref+","+getsec_name);
                // Comma-joined key. With instid "7", classid "3", prefix "A" and section "B" it is
                // "7,3,A,B"; a section without this key gets no rows.
                if(preg.glbObj.ttimetblid_map.containsKey(instid+","+classid+","+secpref+","+getsec_name))
                {
                    System.out.println("key found==");
                System.out.println("Map key formed===" + instid+classid+secpref+getsec_name);
                System.out.println("preg.glbObj.ttimetblid_map====" + preg.glbObj.ttimetblid_map);
                System.out.println("preg.glbObj.teacher_usrname_map===" + preg.glbObj.teacher_usrname_map);
                System.out.println("preg.glbObj.stime_map===" + preg.glbObj.stime_map);
                System.out.println("preg.glbObj.etime_map===" + preg.glbObj.etime_map);
                System.out.println("preg.glbObj.ttimetbl_nt===" + preg.glbObj.ttimetbl_nt);
                System.out.println("preg.glbObj.sec_nt====" + preg.glbObj.sec_nt);

                    List<String> Today_username = preg.glbObj.teacher_usrname_map.get(instid+","+classid+","+secpref+","+getsec_name);
                    // subject_Name, stime_map and etime_map use the same four parts with no
                    // commas, so the example section is looked up as "73AB" in these maps.
                    List<String> principal_subname = preg.glbObj.subject_Name.get(instid+classid+secpref+getsec_name);
                    List<String> sname;
                    List<String> ename, ttimetbl_nt;
                    sname = preg.glbObj.stime_map.get(instid+classid+secpref+getsec_name);
                    ename = preg.glbObj.etime_map.get(instid+classid+secpref+getsec_name);
                    ttimetbl_nt=preg.glbObj.ttimetblid_map.get(instid+","+classid+","+secpref+","+getsec_name);
                   List<String> cmap =preg.glbObj.count_syllabus_map.get(instid+","+classid+","+secpref+","+getsec_name);
                    System.out.println("map==================" +  preg.glbObj.count_syllabus_map);
                    System.out.println("preg.glbObj.principal_subname----" + principal_subname);
                    System.out.println("preg.glbObj.stime_nt---" + sname);
                    System.out.println("preg.glbObj.etime_nt-----" + ename);
                    System.out.println("============ttimetbl_nt===" + ttimetbl_nt);
                    System.out.println("Today_username=======" + Today_username);
                    System.out.println("count map=============" + cmap);
                   // A key that exists with a null period list gives one "Class Teacher / Full
                   // Day" row when the first count is "0". No teacher id is added in this case.
                   if(ttimetbl_nt==null)
                   {
                       if(cmap.get(0).toString().equals("0")) {
                           htmlstr += "<TR><TD>&nbsp;&nbsp;Class Teacher</TD><TD>&nbsp;&nbsp;All Subjects</TD><TD>&nbsp;&nbsp;Full Day</TD><TD>&nbsp;&nbsp;Full Day</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(getsec_name) + "</TD></TR>";
                       }
                   }
                   else {
                       for (int hi = 0; hi < ttimetbl_nt.size(); hi++) {
                           // A period gets a row only when its index is inside the subject,
                           // teacher-name, start-time and end-time lists, so periods past the
                           // shortest list are skipped.
                           if (hi < principal_subname.size() && hi < Today_username.size() && hi < sname.size() && hi < ename.size()) {
                               System.out.println("c" + preg.glbObj.Today_username);
                               System.out.println("preg.glbObj.principal_subname----" + principal_subname);
                               System.out.println("preg.glbObj.stime_nt---" + sname);
                               System.out.println("preg.glbObj.etime_nt-----" + ename);
                               System.out.println("preg.glbObj.sec_nt--------" + getsec_name);
                               System.out.println("instname------" + instname);
                               // Only periods whose count string equals "0" are reported. The
                               // teacher id at the same index hi, from teacher_usrid_map under the
                               // comma key, is queued for the button.
                               if (cmap.get(hi).toString().equals("0")) {
                                   preg.glbObj.Today_usrid.add(preg.glbObj.teacher_usrid_map.get(instid+","+classid+","+secpref+","+getsec_name).get(hi));
                                   htmlstr += "<TR><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(Today_username.get(hi).toString()) + "</<TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(principal_subname.get(hi).toString()) + "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(sname.get(hi).toString()) + "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(ename.get(hi).toString()) + "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(getsec_name) + "</TD></TR>";
                               }
                           }
                       }
                   }
                }

                }


        }
    htmlstr+="<TR></TR>";
        ps.println("<html><body>");
        // The accumulated rows go inside one outer table, followed by a paragraph of non-breaking
        // spaces.
        ps.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\"><tbody>" + "<p>&nbsp;</p>" + htmlstr + "</tbody></table><p>" + "<br/>" +
                "&nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                "&nbsp; &nbsp; &nbsp;" +
                "<strong><br />" +
                "</strong>&nbsp;</p>");
        ps.println("</body></html>");
        ps.close();
    }

    /**
     * Deletes a report file and, if displayFile is a directory, its direct children. The folder
     * here is the institution id with no random suffix and no trailing separator, so instid "7"
     * gives ".../syllabus_Not_Bind//7syllabus_Not_Bind.html".
     */
    public void delete_create_student_marks_html() {

        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//syllabus_Not_Bind//" + preg.glbObj.principal_instid;
        File displayFile = new File(filepath, htmlPath);
        htmlPath = displayFile.getPath();
        htmlPath = filepath + "syllabus_Not_Bind.html";
        File f = new File(htmlPath);
        if (f.exists()) {
            f.delete();
        }
        if (displayFile.isDirectory()) {
            String[] children = displayFile.list();
            for (int i = 0; i < children.length; i++) {
                new File(displayFile, children[i]).delete();
            }
        }

    }

    /**
     * Creates the report folder if it is missing, then returns a UTF-8 writer for htmlPath. It
     * returns null when the file already exists, which makes the caller clear the file and retry,
     * or when opening fails, where the exception is only printed.
     */
    public PrintWriter get_writer_stream() {
        File dd = new File(filepath);
        if (!(dd.exists())) {
            dd.mkdirs();
        }
        File ff = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (ff.exists()) {
            System.out.println("File exists ");
            return null;
        }
        PrintWriter writer = null;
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
        // The flag is set on preg.log before switching to New_Scrutiny in a cleared task. onPause
        // then runs and calls disconnect_connection on that same log object.
        preg.log.dont_disconnect = true;
        Intent ik = new Intent(this, New_Scrutiny.class);
        ik.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ik);
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Called on every pause, including when the screen is left by the back button, before the
        // superclass handles the pause.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
