/*
 * Builds an HTML report of the teachers who took today's attendance, shows it in a WebView, and
 * lets the user send each listed teacher a thanks SMS and notification. onCreate writes the report
 * first: create_student_marks_summary_html sets filepath and htmlPath, get_writer_stream opens the
 * file, and create_students_marks_html fills it while refilling preg.glbObj.Today_usrid with the
 * ids of teachers whose rows were written. The button handler then reads that same list, so the
 * report must be built before any send. All data comes from and goes back to the shared
 * preg.glbObj state, and the connection held by preg.log is closed whenever the screen pauses.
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
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Attendance_Taken extends AppCompatActivity {

    /**
     * Shared RenleTo instance taken from Newlogin when this activity is constructed; every lookup
     * map and notification field used here lives on its glbObj, so values written here stay on
     * that shared object after this screen closes.
     */
    public  RenleTo preg=Newlogin.preg;
    WebView view;
    /**
     * Full path of the report file once create_student_marks_summary_html has run;
     * get_writer_stream reads it, so it must be set before that call.
     */
    public String  htmlPath="";
    /**
     * Folder that holds the report, ending in a separator; get_writer_stream creates it when it is
     * missing.
     */
    public String  filepath="";
    Button btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__attendance__taken);
        view =(WebView)findViewById(R.id.webView8);
        btn = (Button) findViewById(R.id.taken_attdsms);

        // Called before the report is built; the button handler repeats the call before sending.
        preg.set_system_date_and_time();

        // Writes the report file and returns its path. The path comes back even when no writer
        // could be opened, in which case the file may not exist and Today_usrid is left empty.
        htmlPath= this.create_student_marks_summary_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);


        view.loadUrl("file://" + htmlPath);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("preg.glbObj.Today_usrid----++++++"+preg.glbObj.Today_usrid);

                // drop duplicate user ids before notifying
                Set uniqueSet = new HashSet<>();
                // HashSet gives no iteration order, so after the copy back the ids may be notified
                // in a different order than the report rows.
                uniqueSet.addAll(preg.glbObj.Today_usrid);
                preg.glbObj.Today_usrid.clear();
                preg.glbObj.Today_usrid.addAll(uniqueSet);

                System.out.println("preg.glbObj.Today_usrid----"+preg.glbObj.Today_usrid);

                // Called again here because time may have passed since the report was built, and
                // the message text below includes sysDate.
                preg.set_system_date_and_time();
                // Starts true only for an empty list. Each IOException below sets it and nothing
                // resets it, so one failing teacher marks the whole batch failed.
                boolean failed = preg.glbObj.Today_usrid.isEmpty();
                for (int k=0;k<preg.glbObj.Today_usrid.size();k++)
                {
                    // The calls below take no arguments, so everything for one teacher is passed
                    // by setting these shared fields first. Each pass overwrites the previous
                    // teacher's values.
                    preg.glbObj.teacher_usrid_cur=preg.glbObj.Today_usrid.get(k).toString();

                    long nepoch = new Date().getTime();
                    // Current time in milliseconds since the epoch, stored as a decimal string.
                    preg.glbObj.nepoch = Long.toString(nepoch);

                    // Year-month-day with the English locale, so the form of the date does not
                    // depend on the device locale.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Date date = new Date();
                    String date_str = dateFormat.format(date);
                    preg.glbObj.notification_date =date_str;

                    preg.glbObj.noti_subject_cur="Thanks Notification From Management";

                    preg.glbObj.noti_message_cur = "Thanks For Taking Todays Attendance From Management "+preg.glbObj.sysDate;

                    preg.glbObj.notification_from = "Management";

                    // Fixed class and section values, the same for every teacher.
                    preg.glbObj.ClassIds_cur="-1";

                    preg.glbObj.SecIds_cur="-";

                    preg.glbObj.notification_to="teacher";

                    // ntouid takes the current teacher id; together with teacher_usrid_cur it is
                    // the only recipient field that changes between passes.
                    preg.glbObj.ntouid=preg.glbObj.teacher_usrid_cur;

                    // Each call has its own try, so an SMS failure still lets the notification be
                    // attempted, and the loop goes on to the next teacher either way.
                    try {
                        preg.set_sms();
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                     try {
                        preg.send_g_notification();
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    }

                }
                // Shown after the loop. A failure message is shown for an empty id list or calls
                // that threw.
                if (failed) {
                    Toast.makeText(Generate_Attendance_Taken.this, "Notification sending failed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Generate_Attendance_Taken.this, "Notification send Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Deletes the report saved under a folder named by institution id plus sysDate, and leaves
     * htmlPath pointing at that folder rather than at a file.
     */
    public void delete_create_student_marks_summary_html()
    {
        filepath = Environment.getExternalStorageDirectory() +
                "//TrueGuide" +
                "//Reports" +
                "//Attendance_Taken_Summary" +
                "//"+preg.glbObj.principal_instid+preg.glbObj.sysDate;
        // Built from the old htmlPath before it is overwritten, so its children are cleared only
        // if that combined path is a folder.
        File file = new File(filepath,htmlPath);
        htmlPath = file.getPath();
        htmlPath = filepath;
        File f = new File(htmlPath);
        System.out.println("file++++++"+f);
        if (f.exists())
        {System.out.println("deleting==============");
            // File.delete removes a folder only when it is empty; the loop over children runs
            // after this.
            f.delete();}
        if (file.isDirectory())
        {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++)
            {
                new File(file, children[i]).delete();
            }
        }
    }
    /**
     * Chooses a new folder on each call from the institution id and a suffix from
     * TrueGuideLibrary, opens the report file there, writes it through create_students_marks_html
     * and returns its path. Opening a writer is tried up to three times: get_writer_stream, then
     * again after deleting any file at the path, then a PrintWriter that creates or truncates the
     * file directly.
     */
    public String  create_student_marks_summary_html()
    {

        PrintWriter writer;
        String randomNum = TrueGuideLibrary.getRandomNum(2);
            filepath = Environment.getExternalStorageDirectory() +
                    "//TrueGuide" +
                    "//Reports" +
                    "//Attendance_Taken_Summary" +
                    "//"+preg.glbObj.principal_instid+randomNum+"//";

        File file1 = new File(filepath,htmlPath);
        htmlPath = file1.getPath();
        // The file goes inside that folder. Institution "12" and randomNum "34" give
        // .../Attendance_Taken_Summary//1234//Attendance_Taken_Summary.html.
        htmlPath = filepath+"Attendance_Taken_Summary.html";

        // Returns null when the file already exists or could not be opened.
        writer=get_writer_stream();
        System.out.println("filepath="+filepath);
        // Clears the way for the retry by removing an existing file at htmlPath and, if
        // File(filepath, htmlPath) names a folder, its direct children.
        if(writer==null)
        {
            File file = new File(filepath,htmlPath);
            htmlPath = file.getPath();
            htmlPath = filepath+"Attendance_Taken_Summary.html";
            File fd = new File(htmlPath);

            if(fd.exists())
            {
                fd.delete();

            }

            if (file.isDirectory())
            {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++)
                {
                    new File(file, children[i]).delete();
                }
            }
        }


        if (writer==null)
        {
            writer=get_writer_stream();
        }
        if (writer==null) {

            try {
                // Unlike get_writer_stream, this does not check for an existing file; the
                // PrintWriter constructor creates the file or truncates it to zero length.
                writer = new PrintWriter(htmlPath, "utf-8");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // With no writer, the list of teachers to notify is emptied, so the button reports failure
        // instead of reusing ids from an earlier report.
        if (writer==null) {
            preg.glbObj.Today_usrid.clear();
            return htmlPath;
        }
        create_students_marks_html(writer);
        // create_students_marks_html has already closed the writer; closing a PrintWriter again
        // has no effect.
        writer.close();
        System.out.println("filepath=+++++++++++++"+filepath+"  "+"htmlPath="+"+++++++++"+htmlPath);
        return htmlPath;
    }


    /**
     * Makes sure the folder exists and returns a new UTF-8 writer for htmlPath, but only when that
     * file does not exist yet. An existing file or an open error gives null, so callers must
     * check.
     */
    public PrintWriter get_writer_stream()
    {
        PrintWriter writer=null;

        File file1 = new File(filepath);
        if(!file1.exists()){
            // mkdirs creates any missing parent folders. Its result is not checked, so a failure
            // shows up later as a FileNotFoundException.
            file1.mkdirs();
        }
        File file = new File(htmlPath);
        System.out.println("filepath="+filepath+"  "+"htmlPath="+htmlPath);


        if(file.exists()) // chk file already exists
        {
            System.out.println("File exists ");
        }
        else
        {

            try
            {
                writer = new PrintWriter(htmlPath, "utf-8");

            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            return writer;
        }

        return null;
    }



    /**
     * Rebuilds Today_usrid while writing the table. The list is cleared first so ids from an
     * earlier run are not kept, then one id is added for each timetable row written.
     */
    void create_students_marks_html(PrintWriter writer)
    {
        // the teachers listed here are the ones the button notifies
        preg.glbObj.Today_usrid.clear();
        String html="<table border=\"1\" cellpadding" +
                "<table border=\"0 \" bordercolor=#096734   \" " +
                "cellpadding=\"3\" " +
                "cellspacing=\"3\" " +
                "style=\"width: 1000px;\">"+
                "<p align=\"middle\"><strong>&nbsp;TODAY'S ATTENDANCE REPORT:-TAKEN</strong></p>"
                ;

        int k=0;

        String instId="";
        for(int i=0;i<preg.glbObj.principal_instid_lst.size();i++)
        {
            instId=preg.glbObj.principal_instid_lst.get(i).toString();
            // indexOf returns the first match, so if an id appears twice, both passes use the name
            // at its first position. The name list must be at least as long as the id list.
            int targetLoc=preg.glbObj.principal_instid_lst.indexOf(instId);

            String instname=preg.glbObj.principal_instname_lst.get(targetLoc).toString();
            html = html + "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;"+TextUtils.htmlEncode(instname)+"</TD></TR>";
            html = html + "<p>&nbsp;</p>";

            html=html+"<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Teacher Name</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Subject Name</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Stime</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Etime</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Class</FONT></TD></TR>";




            // The three per-institution lists are read in parallel by index j, so the section and
            // batch lists must be at least as long as the class id list.
            List<Object> tclssid_nt=preg.glbObj.tsecclssid_map.get(instId);
            List<Object> tsec_nt=preg.glbObj.tsecdesc_map.get(instId);
            List<Object> tsecbid_nt=preg.glbObj.tsecbatch_map.get(instId);

            for(int j=0;j<tclssid_nt.size();j++)
            {
                String clssid      =tclssid_nt.get(j).toString();
                String secdesc      =tsec_nt.get(j).toString();
                String secbatchid=tsecbid_nt.get(j).toString();

                System.out.println("preg.glbObj.ttimetblid_map========="+preg.glbObj.ttimetblid_map);
                System.out.println("Searching key===+"+instId+","+clssid+","+secbatchid+","+secdesc);
                // Keys for the timetable, teacher name, teacher id and count maps join the four
                // parts with commas, e.g. inst 12, class 5, batch 3, section A gives "12,5,3,A".
                // Sections missing from ttimetblid_map get no rows.
                if(preg.glbObj.ttimetblid_map.containsKey(instId+","+clssid+","+secbatchid+","+secdesc))
                {
                    System.out.println("key found==");
                    System.out.println("Map key formed==="+instId+clssid+secbatchid+secdesc);
                    System.out.println("preg.glbObj.ttimetblid_map===="+preg.glbObj.ttimetblid_map);
                    System.out.println( "preg.glbObj.teacher_usrname_map==="+preg.glbObj.teacher_usrname_map);
                    System.out.println("preg.glbObj.stime_map==="+preg.glbObj.stime_map);
                    System.out.println("preg.glbObj.etime_map==="+preg.glbObj.etime_map);
                    System.out.println("preg.glbObj.ttimetbl_nt==="+preg.glbObj.ttimetbl_nt);
                    System.out.println("preg.glbObj.sec_nt===="+preg.glbObj.sec_nt);

                    List<Object> username_nt=preg.glbObj.teacher_usrname_map.get(instId+","+clssid+","+secbatchid+","+secdesc);
                    // The subject, start time and end time maps use the same four parts with no
                    // separator, so the same example gives "1253A".
                    List<Object> principal_subname=preg.glbObj.subject_Name.get(instId+clssid+secbatchid+secdesc);
                    List<Object> stime_nt=preg.glbObj.stime_map.get(instId+clssid+secbatchid+secdesc);
                    List<Object> etime_nt=preg.glbObj.etime_map.get(instId+clssid+secbatchid+secdesc);
                    List<Object> ttimetbl_nt=preg.glbObj.ttimetblid_map.get(instId+","+clssid+","+secbatchid+","+secdesc);
                    List<Object> ttimetbl_count_nt=preg.glbObj.ttimetbl_count_map.get(instId+","+clssid+","+secbatchid+","+secdesc);

                    System.out.println("map=================="+preg.glbObj.ttimetbl_count_map);
                    System.out.println("preg.glbObj.principal_subname----"+principal_subname);
                    System.out.println("preg.glbObj.stime_nt---"+stime_nt);
                    System.out.println("preg.glbObj.etime_nt-----"+etime_nt);
                    System.out.println("============ttimetbl_nt==="+ttimetbl_nt);
                    System.out.println("Today_username======="+username_nt);
                    System.out.println("count map============="+ttimetbl_count_nt);

                    // The key is present, so null here means it was stored with a null value. In
                    // that case one class-teacher row is written when the first count is "1", and
                    // no teacher id is added.
                    if(ttimetbl_nt==null)
                    {

                        if(ttimetbl_count_nt.get(0).toString().equals("1"))
                        {
                            html=html+"<TR><TD>&nbsp;&nbsp;"+"Class Teacher"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+"All Subjects"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+"Full Day"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+"Full Day"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+TextUtils.htmlEncode(secdesc)+"</TD></TR>";
                        }

                    }
                    else {


                        // k stops at the shortest of the five lists, e.g. sizes 4,4,3,4,4 give
                        // rows for k = 0..2. The count and teacher id lists are not part of the
                        // bound, so they must hold at least that many entries.
                        for(k=0;k<ttimetbl_nt.size()&&k<principal_subname.size()&&k<username_nt.size()&&k<stime_nt.size()&&k<etime_nt.size();k++)
                        {
                            System.out.println("c"+preg.glbObj.Today_username);
                            System.out.println("preg.glbObj.principal_subname----" + principal_subname );
                            System.out.println("preg.glbObj.stime_nt---"+stime_nt );
                            System.out.println("preg.glbObj.etime_nt-----"+etime_nt );
                            System.out.println("preg.glbObj.sec_nt--------"+secdesc );
                            System.out.println("instname------"+instname );
                            // Only entries whose count is "1" produce a row and an id to notify;
                            // any other value skips entry k.
                            if(ttimetbl_count_nt.get(k).toString().equals("1"))
                            {
                                // The id is taken at the same index k as the row, so the teacher
                                // id list must line up with the name list.
                                preg.glbObj.Today_usrid.add(preg.glbObj.teacher_usrid_map.get(instId+","+clssid+","+secbatchid+","+secdesc).get(k));
                                html = html + "<TR><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(username_nt.get(k).toString()) +
                                        "</<TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(principal_subname.get(k).toString()) +
                                        "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(stime_nt.get(k).toString()) +
                                        "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(etime_nt.get(k).toString()) +
                                        "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(secdesc) +
                                        "</TD></TR>";
                            }

                        }
                    }
                }
            }
        }
        html = html + "<TR></TR>";
        writer.println("<html>"+ "<body>");
        // The built rows are nested inside an outer table and tbody. The writer is closed here, so
        // callers cannot write more after this call.
        writer.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\">"+"<tbody>"+"<p>&nbsp;</p>"+html+"</tbody></table><p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");
        writer.println("</body></html>");
        writer.close();
    }

    /**
     * Builds the same table as create_students_marks_html from the same maps but leaves
     * Today_usrid untouched, so calling it changes no one's notification list.
     */
    void create_students_marks_html_2(PrintWriter writer)
    {
        String html="<table border=\"1\" cellpadding" +
                "<table border=\"0 \" bordercolor=#096734   \" " +
                "cellpadding=\"3\" " +
                "cellspacing=\"3\" " +
                "style=\"width: 1000px;\">"+
                "<p align=\"middle\"><strong>&nbsp;TODAY'S ATTENDANCE REPORT:-TAKEN</strong></p>"
                ;

        int k=0;

        String instId="";
        for(int i=0;i<preg.glbObj.principal_instid_lst.size();i++)
        {
            instId=preg.glbObj.principal_instid_lst.get(i).toString();
            int targetLoc=preg.glbObj.principal_instid_lst.indexOf(instId);

            String instname=preg.glbObj.principal_instname_lst.get(targetLoc).toString();
            html = html + "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;"+TextUtils.htmlEncode(instname)+"</TD></TR>";
            html = html + "<p>&nbsp;</p>";

            html=html+"<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Teacher Name</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Subject Name</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Stime</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Etime</FONT></TD>" +
                    "<TD><FONT COLOR=#C61717>&nbsp;&nbsp;Class</FONT></TD></TR>";




            List<Object> tclssid_nt=preg.glbObj.tsecclssid_map.get(instId);
            List<Object> tsec_nt=preg.glbObj.tsecdesc_map.get(instId);
            List<Object> tsecbid_nt=preg.glbObj.tsecbatch_map.get(instId);

            for(int j=0;j<tclssid_nt.size();j++)
            {
                String clssid      =tclssid_nt.get(j).toString();
                String secdesc      =tsec_nt.get(j).toString();
                String secbatchid=tsecbid_nt.get(j).toString();

                System.out.println("preg.glbObj.ttimetblid_map========="+preg.glbObj.ttimetblid_map);
                System.out.println("Searching key===+"+instId+","+clssid+","+secbatchid+","+secdesc);
                if(preg.glbObj.ttimetblid_map.containsKey(instId+","+clssid+","+secbatchid+","+secdesc))
                {
                    System.out.println("key found==");
                    System.out.println("Map key formed==="+instId+clssid+secbatchid+secdesc);
                    System.out.println("preg.glbObj.ttimetblid_map===="+preg.glbObj.ttimetblid_map);
                    System.out.println( "preg.glbObj.teacher_usrname_map==="+preg.glbObj.teacher_usrname_map);
                    System.out.println("preg.glbObj.stime_map==="+preg.glbObj.stime_map);
                    System.out.println("preg.glbObj.etime_map==="+preg.glbObj.etime_map);
                    System.out.println("preg.glbObj.ttimetbl_nt==="+preg.glbObj.ttimetbl_nt);
                    System.out.println("preg.glbObj.sec_nt===="+preg.glbObj.sec_nt);

                    List<Object> username_nt=preg.glbObj.teacher_usrname_map.get(instId+","+clssid+","+secbatchid+","+secdesc);
                    List<Object> principal_subname=preg.glbObj.subject_Name.get(instId+clssid+secbatchid+secdesc);
                    List<Object> stime_nt=preg.glbObj.stime_map.get(instId+clssid+secbatchid+secdesc);
                    List<Object> etime_nt=preg.glbObj.etime_map.get(instId+clssid+secbatchid+secdesc);
                    List<Object> ttimetbl_nt=preg.glbObj.ttimetblid_map.get(instId+","+clssid+","+secbatchid+","+secdesc);
                    List<Object> ttimetbl_count_nt=preg.glbObj.ttimetbl_count_map.get(instId+","+clssid+","+secbatchid+","+secdesc);

                    System.out.println("map=================="+preg.glbObj.ttimetbl_count_map);
                    System.out.println("preg.glbObj.principal_subname----"+principal_subname);
                    System.out.println("preg.glbObj.stime_nt---"+stime_nt);
                    System.out.println("preg.glbObj.etime_nt-----"+etime_nt);
                    System.out.println("============ttimetbl_nt==="+ttimetbl_nt);
                    System.out.println("Today_username======="+username_nt);
                    System.out.println("count map============="+ttimetbl_count_nt);

                    if(ttimetbl_nt==null)
                    {

                        if(ttimetbl_count_nt.get(0).toString().equals("1"))
                        {
                            html=html+"<TR><TD>&nbsp;&nbsp;"+"Class Teacher"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+"All Subjects"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+"Full Day"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+"Full Day"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;"+TextUtils.htmlEncode(secdesc)+"</TD></TR>";
                        }

                    }
                    else {


                        for(k=0;k<ttimetbl_nt.size()&&k<principal_subname.size()&&k<username_nt.size()&&k<stime_nt.size()&&k<etime_nt.size();k++)
                        {
                            System.out.println("c"+preg.glbObj.Today_username);
                            System.out.println("preg.glbObj.principal_subname----" + principal_subname );
                            System.out.println("preg.glbObj.stime_nt---"+stime_nt );
                            System.out.println("preg.glbObj.etime_nt-----"+etime_nt );
                            System.out.println("preg.glbObj.sec_nt--------"+secdesc );
                            System.out.println("instname------"+instname );
                            if(ttimetbl_count_nt.get(k).toString().equals("1"))
                            {
                                html = html + "<TR><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(username_nt.get(k).toString()) +
                                        "</<TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(principal_subname.get(k).toString()) +
                                        "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(stime_nt.get(k).toString()) +
                                        "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(etime_nt.get(k).toString()) +
                                        "</TD><TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(secdesc) +
                                        "</TD></TR>";
                            }

                        }
                    }
                }
            }
        }
        html = html + "<TR></TR>";
        writer.println("<html>"+ "<body>");
        writer.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\">"+"<tbody>"+"<p>&nbsp;</p>"+html+"</tbody></table><p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");
        writer.println("</body></html>");
        writer.close();
    }
    /**
     * Sets preg.log.dont_disconnect before leaving, then starts New_Scrutiny with NEW_TASK and
     * CLEAR_TASK, which clears the current task so this activity is not kept on the stack. super
     * is not called.
     */
    @Override
    public void onBackPressed() {

        preg.log.dont_disconnect=true;


        Intent intent = new Intent(this, New_Scrutiny.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Closes the connection held by preg.log every time the activity pauses, including when it is
     * left through the back button.
     */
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
