/*
 * Builds a marks card for each student of the current class and section, for one exam or for all
 * exams. The cards go into a single HTML file on external storage, which is shown in a WebView.
 * onCreate calls create_student_marks_summary_html, which picks the path, opens a UTF-8 writer
 * through get_writer_stream and passes it to create_students_marks_html. That method walks
 * preg.glbObj.rollObj_marks_map, looks up each student's name and totals the subject marks.
 * getMarksRoll and the two getObj overloads are lookup helpers over the same shared glbObj data,
 * which must be filled before this screen opens.
 */
package drasaria.tgmanagementapp;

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
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import renleto.RollObjMarks;
import renleto.RenleTo;
import renleto.usrInfoObj;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Marks_Card extends AppCompatActivity {
    /**
     * Shared instance copied from Newlogin when this class is initialised. Every report field
     * below is read from its glbObj.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "";
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__marks__card);
        view = (WebView) findViewById(R.id.webView2);
        htmlPath = create_student_marks_summary_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);

    }

    public String create_student_marks_summary_html() {
        String randStr = TrueGuideLibrary.getRandomNum(2);
        // The path nests principal_instid, ClassIds_cur, SecIds_cur and a random value, for
        // example .../markssummary//12//5//A//34//.
        filepath = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("//TrueGuide//Reports//markssummary//").append(preg.glbObj.principal_instid).append("//").append(preg.glbObj.ClassIds_cur).append("//").append(preg.glbObj.SecIds_cur).append("//").append(randStr).append("//").toString();
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        // With allExams set the file is AllExSummary.html; otherwise it is named after the exam,
        // so Midterm gives Midterm.html. The exam name is used as is, so it becomes part of the
        // path.
        if (preg.glbObj.allExams)
            htmlPath = filepath + "AllExSummary.html";
        else
            htmlPath = filepath + preg.glbObj.distinct_examname_cur + ".html";

        PrintWriter writer;

        writer = get_writer_stream();
        System.out.println("filepath=" + filepath);
        // An existing file is rewritten; a null writer means the file could not be opened.
        if (writer == null) {
            System.out.println("File Exists");
        } else {
            create_students_marks_html(writer);
            writer.close();
            System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        }
        // The path is returned even when nothing was written.
        return htmlPath;
    }

    void create_students_marks_html(PrintWriter writer) {
        // Each entry is one student keyed by roll number. Every student writes its own opening
        // html and body tags, while the closing tags are written once after the loop.
        for (Map.Entry<Integer, usrInfoObj> entry : preg.glbObj.rollObj_marks_map.entrySet()) {
            String rollNo = entry.getKey().toString();
            usrInfoObj obj = entry.getValue();
            // genericObj must hold an ArrayList of RollObjMarks, or this cast throws
            // ClassCastException.
            ArrayList<RollObjMarks> RollObjList = (ArrayList<RollObjMarks>) obj.genericObj;
            try {
                // If the lookup throws, the error is logged and username_cur is cleared.
                preg.glbObj.username_cur = preg.get_uname(obj.uid);
            } catch (IOException e) {
                preg.glbObj.username_cur = "";
                Logger.getLogger(Generate_Marks_Card.class.getName()).log(Level.SEVERE, null, e);
            }
            String table = "";
            table += "<table border=\"1\" cellpadding<table border=\"0 \" " +
                    "bordercolor=#096734   " +
                    "\" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">";
            table += "<p>&nbsp;</p>";
            table += "<TR>&nbsp;&nbsp;&nbsp;Roll No:&nbsp;&nbsp;<FONT COLOR=#C61717>" + rollNo + "</FONT></TR>" + "<br>";
            // The Class Name line shows SecIds_cur.
            table += "<TR>&nbsp;&nbsp;&nbsp;Class Name: &nbsp;&nbsp; " + html(preg.glbObj.SecIds_cur) + "" + "</TR>" + "<br>";
            table += " <TR COLOR= #C61717>&nbsp;&nbsp;  Student Name: &nbsp;&nbsp;<FONT COLOR=#C61717> " + html(preg.glbObj.username_cur) + " </FONT> </TR>" + "<br>";
            table += " <TR COLOR= #C61717>&nbsp;&nbsp;  Exam Name: &nbsp;&nbsp;<FONT COLOR=#C61717> " + html(preg.glbObj.distinct_examname_cur) + " </FONT> </TR>";
            table += "<p>&nbsp;</p>";
            table += "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Subject Name</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Total Marks</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;obtained Marks</FONT></TD></TR>";
            int totalMarks = 0;
            int obtainedTotalMarks = 0;
            // Marks are shown as stored text and also parsed with Float.parseFloat. A non-numeric
            // mark therefore throws NumberFormatException and stops the report.
            for (int i = 0; i < RollObjList.size(); i++)// INDIVIDUAL SUBJECTWISE MARKS
            {
                table += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;" + html(RollObjList.get(i).subjectname) + "</FONT></<TD><TD>&nbsp;&nbsp;" +
                        html(RollObjList.get(i).tot_marks) + "</TD><TD>&nbsp;&nbsp;" + html(RollObjList.get(i).obtainedmarks) + "</TD></TR>";
                // The += on an int casts the float sum back to int, dropping fractions. For
                // example, 0 + 45.5 stores 45, then 45 + 30.5 stores 75.
                totalMarks += Float.parseFloat(RollObjList.get(i).tot_marks);
                obtainedTotalMarks += Float.parseFloat(RollObjList.get(i).obtainedmarks);
            }
            float percentage = 0;
            // The percentage is computed only when both totals are non-zero, which also rules out
            // dividing by zero. For example, 150 obtained of 200 gives 75.0.
            if(totalMarks != 0 && obtainedTotalMarks != 0){
                percentage = (obtainedTotalMarks * 100F) / totalMarks;
            }
            table += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;Total</FONT></TD><TD>&nbsp;&nbsp;" + totalMarks + "</TD><TD>&nbsp;&nbsp;" +
                    obtainedTotalMarks + " (" + percentage + "%)" + "</TD></TR>";

            table += "<TR></TR>";

            writer.println("<html><body>");
            writer.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\">" +
                    "<tbody>" +
                    "<p>&nbsp;</p>" +
                    table +
                    "</tbody>" +
                    "</table>" +
                    "<p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br />" +
                    "</strong>&nbsp;</p>");
        }
        writer.println("</body></html>");
    }

    /**
     * Converts any value to a string, with null becoming the text "null". It then escapes HTML
     * special characters such as < and &.
     */
    private static String html(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public void delete_create_student_marks_html() {
        // The path is rebuilt without the random segment, and the exam file at that path is
        // deleted if it exists.
        filepath = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("//TrueGuide//Reports//markssummary//").append(preg.glbObj.principal_instid).append("//").append(preg.glbObj.ClassIds_cur).append("//").append(preg.glbObj.SecIds_cur).append("//").toString();
        if (preg.glbObj.allExams)
            htmlPath = filepath + "AllExSummary.html";
        else
            htmlPath = filepath + preg.glbObj.distinct_examname_cur + ".html";
        File file = new File(htmlPath);
        if (file.exists())
            file.delete();
        if (file.isDirectory()) {
            String filearr[] = file.list();
            for (int i = 0; i < filearr.length; i++) {
                File child = new File(file, filearr[i]);
                child.delete();
            }

        }
    }

    /**
     * Creates the report directory if needed and opens htmlPath as UTF-8. An existing file is
     * rewritten. Returns null if the file cannot be opened.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter writer = null;
        File tempfile = new File(filepath);
        if (!tempfile.exists()) {
            tempfile.mkdirs();
        }
        File PRFile = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (PRFile.exists()) {
            System.out.println("File exists, overwriting ");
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

    /**
     * Returns null when the exam has no map or the roll has no entry. Integer.parseInt throws
     * NumberFormatException when rollNo is not an integer.
     */
    public String getMarksRoll(String examName, String rollNo) {
        // exam name -> (roll number -> value)
        Map<Integer, String> map = (Map<Integer, String>) preg.glbObj.all_exam_summary.get(examName);
        if (map == null) {
            return null;
        }
        return map.get(Integer.parseInt(rollNo));
    }

    public RollObjMarks getObj(String subjectName, ArrayList<RollObjMarks> list) {
        // A linear scan that returns the first entry whose subject name matches exactly. It
        // returns null when nothing matches or the list is empty, and a null subjectname on any
        // entry scanned throws NullPointerException.
        for (int i = 0; i < list.size(); i++) {
            RollObjMarks dup = list.get(i);
            if (dup.subjectname.equals(subjectName)) {
                return dup;
            }
        }
        return null;
    }

    private usrInfoObj getObj(Map<String, usrInfoObj> map, String subjectName) {
        // Walks the entries in the map's own order and returns the value of the first key equal to
        // subjectName, or null when there is none.
        for (Map.Entry<String, usrInfoObj> entry : map.entrySet()) {
            if (entry.getKey().toString().equals(subjectName)) {
                return entry.getValue();
            }
        }
        return null;
    }

    // Back button closes the report

    @Override
    public void onBackPressed() {
        // Only finishes this activity, returning to the screen that launched it.
        finish();
    }


    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // This runs on every pause, so the shared connection is handled whenever this screen
        // leaves the foreground.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
