package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Students_Attendence_Report extends AppCompatActivity {
WebView view;
    /**
     * Session object copied from Newlogin when the activity instance is created; its log is used
     * for connection handling and its glbObj supplies all report data.
     */
    public RenleTo preg = Newlogin.preg;
    /**
     * Full path of the generated report; it starts empty, is set by
     * create_student_marks_summary_html and is read by get_writer_stream and onCreate.
     */
    public String htmlPath ="";
    /**
     * Report folder, built ending in a separator so a file name can be appended directly;
     * get_writer_stream creates it if it is absent.
     */
    public String filepath ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__students__attendence__report);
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
        // The report is written before the WebView is looked up, so the file is on disk when
        // loadUrl runs; if no writer could be opened, the path is still returned and loaded even
        // though nothing was written to it this time.
        htmlPath =create_student_marks_summary_html();
        view = (WebView) findViewById(R.id.webView12);
        System.out.println("view++++===="+view);
        // JavaScript is on and pinch zoom is allowed while the on-screen zoom buttons are hidden,
        // so the wide table can be zoomed by gesture.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://"+htmlPath);
    }
    /**
     * Chooses a per-run folder, secures a writer for Att_overview.html and fills it. It tries
     * get_writer_stream first; if that yields null, it deletes any existing report and tries
     * again, then falls back to opening a PrintWriter directly. It returns htmlPath in every case,
     * including when no writer could be opened.
     */
    public String    create_student_marks_summary_html(){
        TrueGuideLibrary log = preg.log;
        // The string from getRandomNum(2) is appended to the institution id in the folder name, so
        // separate runs can use separate folders.
        String ranid = TrueGuideLibrary.getRandomNum(2);
        // Example: with principal_instid '12' and ranid '34', the folder is <external
        // storage>//TrueGuide//Reports//Att_overview//1234//.
        filepath           = Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//Att_overview//"+preg.glbObj.principal_instid+ranid+"//";
        File file = new File(filepath, htmlPath);
        htmlPath =file.getPath();
        // The path actually used is the folder plus Att_overview.html; this value replaces the one
        // taken from file.getPath() just above.
        htmlPath = filepath+"Att_overview.html";

        // get_writer_stream reads both filepath and htmlPath, which is why it is called only after
        // both have been assigned.
        PrintWriter  htmlWriter = get_writer_stream();



            System.out.println("filepath="+filepath);
        // A null writer means either the file already existed or opening it failed; both cases go
        // through the delete steps below.
        if(htmlWriter == null){
            // The report already exists: remove the old file and the directory contents
            file = new File(filepath, htmlPath);
            htmlPath =file.getPath();
            htmlPath = filepath+"Att_overview.html";
            File tmpFile = new File(htmlPath);
            if (tmpFile.exists()) {
                // Removing the existing report lets the second get_writer_stream call pass its
                // exists check.
                tmpFile.delete();
            }
            // Entries are deleted only when this path is a directory; File.delete does nothing to
            // a non-empty subdirectory, so nested folders remain.
            if (file.isDirectory()) {
                String[] children = file.list();

                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }

            }

        }
        if(htmlWriter == null){
            htmlWriter = get_writer_stream();

        }
        // Last attempt: open the PrintWriter without the exists check. Failures are only printed,
        // which leaves htmlWriter null.
        if(htmlWriter==null) {
            try {
                htmlWriter = new PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // With no writer, no table is generated and the caller still receives the path.
        if(htmlWriter == null) {
            return htmlPath;
        }
        // create_students_marks_html closes the writer itself, so the close below has no further
        // effect on the already closed PrintWriter.
        create_students_marks_html(htmlWriter);
        htmlWriter.close();

        System.out.println("filepath=+++++++++++++"+filepath +"  htmlPath=+++++++++"+htmlPath);
        return htmlPath;
    }
    /**
     * Builds the whole report as one string, writes it to pw and closes pw. For each institution
     * it writes a name row and a column header row. Each section then adds rows according to its
     * attendance type. Finally a SUM row of absent and present totals follows, but only if no
     * section of that institution used type '0'.
     */
    void create_students_marks_html(PrintWriter pw)
    {
        String tb_contents="<table border=\"1\" cellpadding<table border=\"0 \" bordercolor=#096734   \" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1200px;\">";
        tb_contents += "<p align=\"middle\"><strong>&nbsp;ATTENDANCE OVERVIEW REPORT :</strong></p>";

        String inst_code,inst_name,subject_name="";


        String timetable_id="";

        // Totals are reset for each institution: non_con_* sum the per-period counts of type '0'
        // sections, and total_* sum the full-day counts of type '1' sections.
        int total_pcount=0;
        int total_acount=0;
        int non_con_pcount=0;
        int non_con_acount=0;
        List timetable_ids = null;
        List subject_names = null;
        List teachers_names = null;
        List start_time_lst = null;
        List end_time_lst = null;
        // status is shared across rows, and each row sets it before writing it.
        String status = "Not Taken";

        // Becomes 1 once any type '0' section of the current institution is written, and then
        // suppresses that institution's SUM row.
        int display_header = 0;
        for(int i=0;i<preg.glbObj.principal_instid_lst.size();i++)
        {
            inst_code = preg.glbObj.principal_instid_lst.get(i).toString();
            // The position of the string form of the id selects the name from the parallel
            // principal_instname_lst; a negative index skips the whole institution.
            int index = preg.glbObj.principal_instid_lst.indexOf(inst_code);

            if(index>=0){
                inst_name = preg.glbObj.principal_instname_lst.get(index).toString();

                tb_contents +="<TR BGCOLOR=#096734>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;"+TextUtils.htmlEncode(inst_name)+"</TD></TR>";

                tb_contents +="<p>&nbsp;</p>";
                tb_contents +="<TR BGCOLOR=#096734>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Sections</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Status</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Abscent Count</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Present Count</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Subjects</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Teacher Name</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Start Time</FONT></TD>" +
                        "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;End Time</FONT></TD>" +
                        "</TR>";


                // Position j in the class id, description and batch lists refers to the same
                // section. The attendance type list instead lines up with the class id list from
                // tclsid_map, so it is reached through indexOf below.
                List section_classid_list     = preg.glbObj.tsecclssid_map.get(inst_code);
                List section_desc_list      = preg.glbObj.tsecdesc_map.get(inst_code);
                List section_batch_list     = preg.glbObj.tsecbatch_map.get(inst_code);
                List section_att_type_list  =preg.glbObj.tatttype_map.get(inst_code);
                System.out.println("preg.glbObj.tatttype_map=========="+preg.glbObj.tatttype_map);
                List section_cls_id_list        =   preg.glbObj.tclsid_map.get(inst_code);
                System.out.println("preg.glbObj.tclsid_map=========="+preg.glbObj.tclsid_map);

                non_con_pcount=0;
                non_con_acount=0;
                total_pcount=0;
                total_acount=0;
                display_header=0;
                for(int j=0;j<section_desc_list.size();j++)
                {

                    String classid = section_classid_list.get(j).toString();
                    // The section's class id must be present in section_cls_id_list, because the
                    // index found here is passed straight to get for the attendance type.
                    int index_cls = section_cls_id_list.indexOf(classid);
                    System.out.println("index======"+index_cls);
                    String att_type = section_att_type_list.get(index_cls).toString();
                    String section = section_desc_list.get(j).toString();
                    String batch = section_batch_list.get(j).toString();



                    System.out.println("Subject name map====="+preg.glbObj.subject_Name);

                    // Attendance type "0": per timetable period
                    if(att_type.equals("0")) {
                        // Timetable ids and teacher names use comma-separated keys, while subject
                        // names and start and end times use plain concatenation of the same four
                        // values. Example: inst 5, class 7, batch B, section A give '5,7,B,A' for
                        // the first kind and '57BA' for the second. Each map must be filled with
                        // its own key form.
                        timetable_ids = preg.glbObj.ttimetblid_map.get(inst_code + "," + classid + "," + batch + "," + section);
                        subject_names = preg.glbObj.subject_Name.get(inst_code+classid+batch+section);
                        teachers_names = preg.glbObj.teacher_usrname_map.get(inst_code + "," + classid + "," + batch + "," + section);
                        start_time_lst = preg.glbObj.stime_map.get(inst_code+classid+batch+section);
                        end_time_lst = preg.glbObj.etime_map.get(inst_code+classid+batch+section);
                        System.out.println("timetable_id======" + timetable_ids);
                        System.out.println("subject_name=====" + subject_names);
                        if(timetable_ids != null) {
                            // Index k is shared by the timetable, subject, teacher, start and end
                            // lists, so those lists must be in the same order and each must have
                            // at least as many entries as timetable_ids.
                            for (int k = 0; k < timetable_ids.size(); k++) {
                                timetable_id = timetable_ids.get(k).toString();
                                subject_name = subject_names.get(k).toString();
                                String teacher = teachers_names.get(k).toString();
                                String start_time = start_time_lst.get(k).toString();
                                String end_time = end_time_lst.get(k).toString();
                                // Per-period counts are stored as decimal strings under a key that
                                // ends in the timetable id and then 'Present' or 'Absent'.
                                String pcount = preg.glbObj.student_attendence_non_con_map.get(inst_code + "," + classid + "," + batch + "," + section + "," + timetable_id + "," + "Present");
                                String acount = preg.glbObj.student_attendence_non_con_map.get(inst_code + "," + classid + "," + batch + "," + section + "," + timetable_id + "," + "Absent");

                                // A period counts as taken unless both counts are exactly the
                                // string '0'; for example, present '0' with absent '3' shows
                                // Taken.
                                if(pcount.equals("0") && acount.equals("0")){
                                    status    = "Not Taken";
                                }else{
                                    status    = "Taken";
                                }


                                tb_contents += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;" + TextUtils.htmlEncode(section) + "</FONT></<TD>" +
                                        "<TD>&nbsp;&nbsp;"+status+"</TD>" +
                                        "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(acount) + "</TD>" +
                                        "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(pcount) + "</TD>" +
                                        "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(subject_name) + "</TD>" +
                                        "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(teacher) + "</TD>" +
                                        "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(start_time) + "</TD>" +
                                        "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(end_time) + "</TD>" +
                                        "</TR>";
                                // Both counts must parse as integers here; they are added to the
                                // institution's per-period totals.
                                Integer p_count = Integer.parseInt(pcount);
                                Integer a_count = Integer.parseInt(acount);
                                non_con_pcount = non_con_pcount + p_count;
                                non_con_acount = non_con_acount + a_count;
                            }
                        }else{
                            // When the section has no timetable entry, one placeholder row fills
                            // every column with No Classes.
                            tb_contents += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;" + TextUtils.htmlEncode(section) + "</FONT></<TD>" +
                                    "<TD>&nbsp;&nbsp;"+"No Classes"+"</TD>" +
                                    "<TD>&nbsp;&nbsp;" + "No Classes" + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + "No Classes" + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + "No Classes" + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + "No Classes " + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + "No Classes" + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + "No Classes" + "</TD>" +
                                    "</TR>";
                        }

                        // Set even when the section had no classes, so any type '0' section
                        // suppresses the SUM row.
                        display_header=1;
                    }
                    // Attendance type "1": once for the full day
                    if(att_type.equals("1")){
                        teachers_names = preg.glbObj.teacher_usrname_map.get(inst_code + "," + classid + "," + batch + "," + section);
                        System.out.println("teacher_name======"+teachers_names);
                        // Writes one row per teacher of the section. The count keys contain
                        // neither teacher nor timetable id, so every row of a section shows the
                        // same numbers.
                        for(int m=0;m<teachers_names.size();m++) {
                            String teacher = teachers_names.get(m).toString();

                            String pcount = preg.glbObj.student_attendence_con_map.get(inst_code + "," + classid + "," + batch + "," + section + "," + "Present");
                            String acount = preg.glbObj.student_attendence_con_map.get(inst_code + "," + classid + "," + batch + "," + section + "," + "Absent");
                            String start_time = "Full Day";
                            String end_time = "Full Day";
                            String subject_tmp = "-";
                            String presenty_type = "Full Day";
                            if(pcount.equals("0") && acount.equals("0")){
                                status    = "Not Taken";
                            }else{
                                status    = "Taken";
                            }
                            tb_contents += "<TR><TD><FONT COLOR=#00>&nbsp;&nbsp;" + TextUtils.htmlEncode(section) + "</FONT></<TD>" +
                                    "<TD>&nbsp;&nbsp;"+status+"</TD>" +
                                    "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(acount) + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(pcount) + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + subject_tmp + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + TextUtils.htmlEncode(teacher) + "</TD>" +
                                    "<TD>&nbsp;&nbsp;" + presenty_type + "</TD>" +
                                    "<TD>" + end_time + "</TD>" +
                                    "</TR>";

                            Integer p_count = Integer.parseInt(pcount);
                            Integer a_count = Integer.parseInt(acount);
                            // Only the first teacher's row adds to the totals, so each section is
                            // counted once; for example, three teachers with present '20' give
                            // three rows showing 20, but total_pcount grows by 20.
                            if(m == 0) {
                                total_pcount = total_pcount + p_count;
                                total_acount = total_acount + a_count;
                            }

                            System.out.println("total_pcount============="+total_pcount);
                            System.out.println("total_acount============="+total_acount);
                        }

                    }
                }

                // Combines both kinds of totals. Whenever the SUM row below is printed, no type
                // '0' section ran, so the non_con parts are zero.
                total_pcount = non_con_pcount + total_pcount;
                total_acount = non_con_acount + total_acount;


                    // The absent and present totals sit in the same columns as the section rows'
                    // counts.
                    if(display_header==0){
                        tb_contents +="<TR BGCOLOR=#096734>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;SUM</FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;      </FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;"+total_acount+"</FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;"+total_pcount+"</FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;</FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;</FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;</FONT></TD>" +
                            "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;</FONT></TD>" +
                            "</TR>";
            }
            }
        }
        tb_contents +="<TR>";
        tb_contents +="</TR>";
        pw.println("<html><body>");
        // The accumulated rows are placed inside an outer 1000px table; the padding paragraph
        // after it is fixed text.
        pw.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\"><tbody><p>&nbsp;</p>"+tb_contents+"</tbody></table><p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");

        pw.println("</body></html>");
        // Closing here flushes the report to disk before the caller hands its path to the WebView.
        pw.close();
    }
    /**
     * Deletes the Exam_Marks report file for the current institution and clears the folder entries
     * when the combined path is a directory. It reassigns filepath and htmlPath, so later uses of
     * those fields point at the Exam_Marks location. Example: principal_instid '12' gives the file
     * name 12Exam_Marks.html directly inside the Exam_Marks folder, since this filepath has no
     * trailing separator.
     */
    public void delete_create_student_marks_html()
    {

        filepath           = Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//Exam_Marks//"+preg.glbObj.principal_instid;
        File file = new File(filepath, htmlPath);
        htmlPath =file.getPath();
        htmlPath = filepath+"Exam_Marks.html";
        File tmpFile = new File(htmlPath);

        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                new File(file, children[i]).delete();
            }
        }
    }
    // Returns null when the report file already exists
    public PrintWriter get_writer_stream(){
        // Creates the folder first so a new file can be opened in it. A writer is returned only
        // for a file that did not exist, and a failed open also yields null after its stack trace
        // is printed.
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File tmpFile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (tmpFile.exists()) {
            System.out.println("File exists "+"");
            return null;
        }
        PrintWriter htmlWriter = null;

        try {
            htmlWriter = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return htmlWriter;
    }

    @Override
    public void onBackPressed()
    {
        // Sets the flag on the shared log before starting the next screen; onPause, which follows,
        // calls disconnect_connection on the same log.
        preg.log.dont_disconnect = true;
        Intent login= new Intent(this, New_Scrutiny.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back does not return to
        // this report.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(login);

    }
    @Override
    protected void onPause(){
        System.out.println("Activity paused");
        // Runs on every pause, including the one caused when the back handler launches
        // New_Scrutiny.
        preg.log.disconnect_connection();

        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
