/*
 * Builds an HTML report of today's timetable periods whose syllabus count is above zero, shows it
 * in a WebView, and lets the user notify each teacher listed. All data comes from the shared
 * preg.glbObj maps. create_students_marks_html writes the table and also refills
 * glbObj.Today_usrid with the teachers of the listed rows, so the button only sees teachers once
 * onCreate has built the report. The report goes to a folder under external storage whose name
 * ends with a value from TrueGuideLibrary.getRandomNum(2), and get_writer_stream opens the file
 * there. Leaving by back sets a keep-connection flag, and pausing disconnects the preg connection.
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Syllabus_Binded extends AppCompatActivity {
    WebView view;
    /**
     * Static, so it takes Newlogin.preg when this class is initialized and keeps that reference
     * even if Newlogin.preg is later reassigned; its glbObj holds the state shared with other
     * screens.
     */
    public static RenleTo preg = Newlogin.preg;
    /**
     * htmlPath starts empty and is set to filepath plus syllabus_Bind.html by
     * create_student_marks_summary_html, and get_writer_stream then reads it.
     */
    public String htmlPath="",filepath="";
    Button btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__syllabus__binded);
        view = findViewById(R.id.webView9);
        btn = findViewById(R.id.taken_sylsms);

        preg.set_system_date_and_time();
        // Must run before the button is used, because building the report refills Today_usrid with
        // the teachers the button notifies.
        htmlPath = create_student_marks_summary_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);

        view.loadUrl("file://" + htmlPath);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("preg.glbObj.Today_usrid----++++++"+preg.glbObj.Today_usrid);
                // drop duplicate teacher ids before notifying
                Set<String> uniqueValues = new HashSet<>();
                // Copying through a HashSet turns [7, 9, 7] into two entries, but the order
                // afterwards is the set's order, not the report's.
                uniqueValues.addAll(preg.glbObj.Today_usrid);
                preg.glbObj.Today_usrid.clear();
                preg.glbObj.Today_usrid.addAll(uniqueValues);

                System.out.println("preg.glbObj.Today_usrid----"+preg.glbObj.Today_usrid);

                preg.set_system_date_and_time();

                boolean send_failed = false;
                // Each pass writes the per-teacher notification fields into the shared glbObj and
                // then calls the two senders, so the fields are set again before the calls in
                // every iteration.
                for (int i=0;i<preg.glbObj.Today_usrid.size();i++) {
                    preg.glbObj.teacher_usrid_cur = preg.glbObj.Today_usrid.get(i).toString();

                    Date da = new Date();
                    // nepoch holds the current time in epoch milliseconds as a string, taken fresh
                    // for each teacher.
                    long noti_epoch = da.getTime();
                    preg.glbObj.nepoch = noti_epoch+"";

                    // Locale.ENGLISH keeps the yyyy-MM-dd digits and form fixed, whatever the
                    // device locale.
                    DateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    String d2 = sdf4.format(new Date());
                    preg.glbObj.notification_date = d2;
                    preg.glbObj.noti_subject_cur = "Thanks Notification From Management";
                    preg.glbObj.noti_message_cur = "Thanks For Binding  Todays Syllabus From Management " + preg.glbObj.sysDate;
                    preg.glbObj.notification_from = "Management";
                    preg.glbObj.ClassIds_cur = "-1";
                    preg.glbObj.SecIds_cur = "-";
                    preg.glbObj.notification_to = "teacher";
                    // ntouid and teacher_usrid_cur both carry the current teacher id.
                    preg.glbObj.ntouid = preg.glbObj.teacher_usrid_cur;
                    // A failure in either call is printed and remembered. The loop carries on to the next
                    // teacher, and the toast reports whether any send failed.
                    try {
                        preg.set_sms();
                    } catch (IOException e) {
                        e.printStackTrace();
                        send_failed = true;
                    }
                    try {
                        preg.send_g_notification();
                    } catch (IOException e) {
                        e.printStackTrace();
                        send_failed = true;
                    }
                }
                // An empty Today_usrid skips the loop, so the success toast appears with nothing
                // sent.
                if (send_failed) {
                    Toast.makeText(Generate_Syllabus_Binded.this,"Some notifications could not be sent",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Generate_Syllabus_Binded.this,"Notification send Successfully",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Picks the report folder, opens a writer for syllabus_Bind.html there, fills it and returns
     * the path. Writers are tried in turn: get_writer_stream, which yields null if the file
     * already exists or cannot be opened; then get_writer_stream again after deleting any existing
     * file; then a direct UTF-8 PrintWriter; and last an in-memory StringWriter. The random part
     * is appended right after principal_instid with no separator.
     */
    public String create_student_marks_summary_html() {

        String folder_main = TrueGuideLibrary.getRandomNum(2);

        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//syllabus_Bind//"
                + preg.glbObj.principal_instid + folder_main + "//";

        // The path taken from this File is replaced at once; what get_writer_stream needs is
        // htmlPath set to filepath plus syllabus_Bind.html on the next line.
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        htmlPath = filepath + "syllabus_Bind.html";
        PrintWriter writer = get_writer_stream();
        System.out.println("filepath=" + filepath);
        if (writer == null) //if not able to get then delete all files
        {
            // Deleting an existing syllabus_Bind.html lets the retry in get_writer_stream open a
            // new file instead of returning null for an existing one.
            file = new File(filepath, htmlPath);
            htmlPath = file.getPath();
            htmlPath = filepath + "syllabus_Bind.html";
            File fileex = new File(htmlPath);
            if (fileex.exists()) {
                fileex.delete();
            }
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

        // If the report file cannot be opened, the page is built in memory so the teacher list is still filled.
        if (writer == null) {
            writer = new PrintWriter(new StringWriter());
        }
        create_students_marks_html(writer);
        // create_students_marks_html already closes the writer; closing a PrintWriter again has no
        // effect.
        writer.close();

        System.out.println("filepath=+++++++++++++" + filepath + "  htmlPath=+++++++++" + htmlPath);
        // The path is returned even when nothing was written to disk.
        return htmlPath;
    }

    /**
     * Builds the whole table as one string and writes it. For each institution it takes the class,
     * section and batch lists keyed by institution id, reads them in step by index j, and looks up
     * the period lists for each trio. Two key forms are used: ttimetblid_map, teacher_usrname_map,
     * count_syllabus_map and teacher_usrid_map use comma-joined ids, so institution 5, class 3,
     * batch 2 and section A give 5,3,2,A. subject_Name, stime_map and etime_map use the same ids
     * with no separator, giving 532A.
     */
    void create_students_marks_html(PrintWriter writer) {
        String table_row = "";
        // the teachers listed here are the ones the button notifies
        preg.glbObj.Today_usrid.clear();


        table_row=table_row+"<table border=\"1\" cellpadding" +
                                "<table border=\"0 \" bordercolor=#096734   \" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">" +
                                "<p align=\"middle\"><strong>&nbsp;TODAY'S SYLLABUS REPORT:-SYLLABUS BINDED</strong></p>";



        for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {
            String instid_cur = preg.glbObj.principal_instid_lst.get(i).toString();
            // indexOf returns the first position of the id, so a repeated institution id always
            // takes the first matching name; the name list is read in step with the id list.
            int cnt_inst_cur = preg.glbObj.principal_instid_lst.indexOf(instid_cur);
            String instname_cur = preg.glbObj.principal_instname_lst.get(cnt_inst_cur).toString();
            // htmlEncode escapes characters such as < and & so that names cannot break the markup.
            table_row=table_row+"<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;"+TextUtils.htmlEncode(instname_cur)+"</TD></TR>";
            table_row=table_row+"<p>&nbsp;</p>";
            table_row=table_row+"<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Teacher Name</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Subject Name</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Stime</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Etime</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Class</FONT></TD></TR>";

            List classlst = preg.glbObj.tsecclssid_map.get(instid_cur);
            List seclst = preg.glbObj.tsecdesc_map.get(instid_cur);
            List batlst = preg.glbObj.tsecbatch_map.get(instid_cur);

            // seclst and batlst must have at least as many entries as classlst, or get(j) throws.
            for (int j=0;j<classlst.size();j++)
            {
                String classid = classlst.get(j).toString();
                String secid = seclst.get(j).toString();
                String batid = batlst.get(j).toString();

                System.out.println("preg.glbObj.ttimetblid_map========="+preg.glbObj.ttimetblid_map);
                System.out.println("Searching key===+"+instid_cur+","+classid+","+batid+","+secid);

                // Trios with no timetable entry under the comma key are skipped entirely.
                if(preg.glbObj.ttimetblid_map.containsKey(instid_cur+","+classid+","+batid+","+secid))
                {
                    System.out.println("key found==");
                    System.out.println("Map key formed==="+instid_cur+classid+batid+secid);
                    System.out.println("preg.glbObj.ttimetblid_map===="+preg.glbObj.ttimetblid_map);
                    System.out.println("preg.glbObj.teacher_usrname_map==="+preg.glbObj.teacher_usrname_map);
                    System.out.println("preg.glbObj.stime_map==="+preg.glbObj.stime_map);
                    System.out.println("preg.glbObj.etime_map==="+preg.glbObj.etime_map);
                    System.out.println("preg.glbObj.ttimetbl_nt==="+preg.glbObj.ttimetbl_nt);
                    System.out.println("preg.glbObj.sec_nt===="+preg.glbObj.sec_nt);

                    List Today_username = preg.glbObj.teacher_usrname_map.get(instid_cur+","+classid+","+batid+","+secid);
                    List principal_subname = preg.glbObj.subject_Name.get(instid_cur+classid+batid+secid);
                    List stime = preg.glbObj.stime_map.get(instid_cur+classid+batid+secid);
                    List etime = preg.glbObj.etime_map.get(instid_cur+classid+batid+secid);
                    List ttimetbl_nt = preg.glbObj.ttimetblid_map.get(instid_cur+","+classid+","+batid+","+secid);

                    List count_syllabus = preg.glbObj.count_syllabus_map.get(instid_cur+","+classid+","+batid+","+secid);
                    System.out.println("map=================="+preg.glbObj.count_syllabus_map);

                    System.out.println("preg.glbObj.principal_subname----"+principal_subname);
                    System.out.println("preg.glbObj.stime_nt---"+stime);
                    System.out.println("preg.glbObj.etime_nt-----"+etime);
                    System.out.println("============ttimetbl_nt==="+ttimetbl_nt);
                    System.out.println("Today_username======="+Today_username);
                    System.out.println("count map============="+count_syllabus);


                    // The loop stops at the shortest of the five lists: four timetable ids but
                    // three subject names give three periods considered. count_syllabus is read by
                    // the same index k.
                    for(int k=0;k<ttimetbl_nt.size() && k<principal_subname.size() && k<Today_username.size() && k<stime.size() && k<etime.size();k++)
                        {
                            System.out.println("c"+preg.glbObj.Today_username);
                            System.out.println("preg.glbObj.principal_subname----"+principal_subname);
                            System.out.println("preg.glbObj.stime_nt---"+stime);
                            System.out.println("preg.glbObj.etime_nt-----"+etime);
                            System.out.println("preg.glbObj.sec_nt--------"+secid);
                            System.out.println("instname------"+instname_cur);

                            // only periods with bound syllabus are listed
                            if (Integer.parseInt((count_syllabus.get(k).toString()))>0) {
                                // The teacher id comes from teacher_usrid_map at the same index k,
                                // so a teacher with several bound periods is added once per
                                // period; the click handler removes the repeats later.
                                preg.glbObj.Today_usrid.add(preg.glbObj.teacher_usrid_map.get(instid_cur+","+classid+","+batid+","+secid).get(k));
                                // The Class column shows secid, the value taken from tsecdesc_map.
                                table_row=table_row+"<TR><TD>&nbsp;&nbsp;"+TextUtils.htmlEncode(Today_username.get(k).toString())+"</<TD>" +
                                        "<TD>&nbsp;&nbsp;"+ TextUtils.htmlEncode(principal_subname.get(k).toString())+"</TD>" +
                                        "<TD>&nbsp;&nbsp;"+ TextUtils.htmlEncode(stime.get(k).toString())+"</TD>" +
                                        "<TD>&nbsp;&nbsp;"+TextUtils.htmlEncode(etime.get(k).toString())+"</TD>" +
                                        "<TD>&nbsp;&nbsp;"+TextUtils.htmlEncode(secid)+"</TD></TR>";
                            }
                        }
                    }

            }
        }

        table_row=table_row+"<TR></TR>";

        writer.println("<html><body>");
        writer.println(
                "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\"><tbody>" +
                        "<p>&nbsp;</p>" +
                        table_row +
                        "</tbody></table>" +
                        "<p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                        "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                        "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                        "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; " +
                        "&nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");
        writer.println("</body></html>");
        // Closing here flushes the page content before the caller closes the writer again.
        writer.close();
    }

    /**
     * Deletes syllabus_Bind.html from the folder named by principal_instid alone, without the
     * random part used when the report is created. It then deletes each entry in the directory the
     * File denotes, if that is a directory.
     */
    public void delete_create_student_marks_html() {
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//syllabus_Bind//"
                + preg.glbObj.principal_instid ;

        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        htmlPath = filepath + "syllabus_Bind.html";
        File fileex = new File(htmlPath);
        if (fileex.exists()) {
            fileex.delete();
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                new File(file, children[i]).delete();
            }
        }
    }

    /**
     * Creates the folder if needed, then returns a UTF-8 writer on htmlPath, or null when that
     * file already exists or cannot be opened; filepath and htmlPath must both be set beforehand.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter writer = null;
        File new_folder = new File(filepath);
        if (new_folder.exists()) {

        } else {
            new_folder.mkdirs();
        }

        File fileex = new File(htmlPath); // file name always same but in different folder
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        // An existing report is never overwritten here; the caller has to delete it and call
        // again.
        if (fileex.exists()) {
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
        // Set before New_Scrutiny starts, and so ahead of the onPause that leaving this screen
        // triggers.
        preg.log.dont_disconnect = true;
        Intent lg_m= new Intent(this, New_Scrutiny.class);
        // These flags clear the task, so back navigation from New_Scrutiny does not return to this
        // screen.
        lg_m.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(lg_m);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, not only when the screen is left by back.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
