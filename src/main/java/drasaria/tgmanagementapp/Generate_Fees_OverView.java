/*
 * Builds a fees overview page with one row per id in principal_instid_lst and shows it in a
 * WebView. Each row takes total, paid and balance from three maps keyed by that id and the
 * institution name from principal_instname_lst. onCreate refreshes the date and time, then
 * create_student_marks_summary_html sets the folder and file path, opens the writer through
 * get_writer_stream, fills it with create_students_marks_html and closes it. Back starts
 * New_Scrutiny in a cleared task, and pausing disconnects preg.log.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import renleto.RenleTo;

public class Generate_Fees_OverView extends AppCompatActivity {
    /**
     * Shared object whose glbObj supplies the ids, maps and names, and receives the per-row
     * figures.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__fees__over_view);
        view = (WebView) findViewById(R.id.webView10);

        preg.set_system_date_and_time();
        // The returned path is the file that loadUrl opens below.
        htmlPath = create_student_marks_summary_html();

        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);


    }

    public String create_student_marks_summary_html() {
        String r_no = preg.log.getRandomNum(2);
        // The folder ends in "//", so appending the file name straight to it in the path below
        // still gives a path inside the folder.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//Fees_overview_summary//" + preg.glbObj.principal_instid + r_no + "//";
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        // The file goes inside the filepath folder. For example, a folder
        // ".../Fees_overview_summary//1234//" gives
        // ".../Fees_overview_summary//1234//Fees_overview_summary.html".
        htmlPath = filepath + "Fees_overview_summary" + ".html";
        PrintWriter out = null;
        out = get_writer_stream();
        System.out.println("filepath=" + filepath);
        // An existing file is rewritten; a null writer means it could not be opened.
        if (out == null) {
            System.out.println("File Exists");
             return htmlPath;
        }
        create_students_marks_html(out);
        // create_students_marks_html leaves the writer open, so it is closed here before the page
        // is loaded.
        out.close();
        System.out.println("filepath=+++++++++++++" + filepath + "  htmlPath=+++++++++" + htmlPath);
        return htmlPath;
    }


    void create_students_marks_html(PrintWriter out) {

        String html = "<table border=\"1\" cellpadding<table border=\"0 \" bordercolor=#096734   \" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">";
        html = html + "<p>&nbsp;</p>" + "<p align=\"middle\"><strong>&nbsp;FEES OVERVIEW SUMMARY</strong></p>";
        html = html + "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Total College Fees</FONT></TD>" +
                "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Total Fees Paid Name</FONT></TD>" +
                "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Balance</FONT></TD>" +
                "<TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Institution Name</FONT></TD></TR>";

        String key = "";
          int index = 0;
        for (int i = 0; i < this.preg.glbObj.principal_instid_lst.size(); i++) {
            key = preg.glbObj.principal_instid_lst.get(i).toString();
            // The three glbObj fields are overwritten on each pass, so after the loop they hold
            // the last institution's figures.
            preg.glbObj.tot_fees = preg.glbObj.tot_fees_map.get(key);
            preg.glbObj.paid_fees1 = preg.glbObj.paid_fees1_map.get(key);
            preg.glbObj.balance_fees = preg.glbObj.balance_fees_map.get(key);
            // indexOf finds the first match, so a repeated id yields rows that all carry the first
            // id's name. principal_instname_lst must be parallel to the id list.
            index = preg.glbObj.principal_instid_lst.indexOf(key);
            // Only the name is escaped; the amounts are written as they are.
            String principalname = TextUtils.htmlEncode(preg.glbObj.principal_instname_lst.get(index).toString());
            html = html + "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;" + preg.glbObj.tot_fees + "</FONT></<TD><TD>&nbsp;&nbsp;" + preg.glbObj.paid_fees1 + "</TD><TD>&nbsp;&nbsp;" + preg.glbObj.balance_fees + "</TD><TD>&nbsp;&nbsp;" + principalname + "</TD></TR>";

        }
        html = html + "<TR></TR>";
        out.println("<html><body>");
        out.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\"><tbody><p>&nbsp;</p>" + html + "</tbody></table><p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");
        out.println("</body></html>");
    }

    /**
     * Deletes the summary file and then each entry directly inside the folder. A non-empty
     * subfolder is not removed, since File.delete fails on it. If filepath was never set, a folder
     * without the random suffix is used.
     */
    public void  delete_create_student_marks_html  ()
    {
        if (filepath.isEmpty())
            filepath = Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//Fees_overview_summary//"+preg.glbObj.principal_instid;
        File file = new File(filepath);
        htmlPath = file.getPath();
        htmlPath = filepath + "Fees_overview_summary" + ".html";
        File file123 = new File(htmlPath);
        if (file123.exists())
        {
          file123.delete();
        }
        if(file.isDirectory())
        {
            String[] children = file.list();
            for(int i=0;i<children.length;i++)
            {
                new File(file,children[i]).delete();
            }
        }
    }



    public PrintWriter get_writer_stream() {
        PrintWriter out = null;
        File dir = new File(filepath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (file.exists()) {
            System.out.println("File exists, overwriting ");
        }
        try {
            // Creates the file, or truncates an existing one. Failure is only printed, and out
            // stays null.
            out = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return out;

    }


    @Override
    public void onBackPressed() {
        // Set before New_Scrutiny starts, which comes before this activity's onPause calls
        // disconnect_connection.
        preg.log.dont_disconnect = true;
        Intent notificationIntent = new Intent(this, New_Scrutiny.class);
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so back from
        // New_Scrutiny does not return here.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(notificationIntent);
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
