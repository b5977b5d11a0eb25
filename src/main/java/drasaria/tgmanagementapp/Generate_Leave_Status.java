/*
 * Builds today's leave report as an HTML file on external storage and shows it in a WebView.
 * onCreate calls create_student_marks_summary_html, which picks a per-institute folder and opens a
 * UTF-8 writer through get_writer_stream, clearing an existing report and retrying when needed. It
 * then hands the writer to create_students_marks_html, which emits the table. The rows come from
 * per-institute maps and lists on the shared preg.glbObj, which must be filled before this screen
 * opens. Back navigation and onPause act on the shared connection object preg.log.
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

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Leave_Status extends AppCompatActivity {
    /**
     * Shared instance copied from Newlogin when this class is initialised. All report data and
     * connection state below are read through it.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    /**
     * Full path of the report file. It is set by create_student_marks_summary_html and read by
     * get_writer_stream, so it must be assigned before that call.
     */
    public String htmlPath= "";
    /**
     * Report folder ending in a separator. get_writer_stream creates it with mkdirs when it is
     * absent.
     */
    public String filepath= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__leave__status);
        view = (WebView)findViewById(R.id.webView7);
        preg.set_system_date_and_time();
        // The file is written before the WebView loads it. If no writer could be opened, the path
        // is still returned and the view shows whatever file is already there, if any.
        htmlPath = create_student_marks_summary_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    public String create_student_marks_summary_html()
    {
        String randStr = TrueGuideLibrary.getRandomNum(2);
        // The folder name is principal_instid followed directly by the random value from
        // getRandomNum(2). For example, instid 12 with random value 34 gives
        // .../Leave_Status//1234//, with the doubled slashes kept as written.
        filepath = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("//TrueGuide//Reports//Leave_Status//").append(preg.glbObj.principal_instid).append(randStr).append("//").toString();
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        // Only this last assignment takes effect: the report is Leave_Status.html inside filepath.
        htmlPath = filepath + "Leave_Status.html";

        PrintWriter writer;

        // A null writer means the file already existed or could not be opened. The block below
        // then removes the existing file.
        writer = get_writer_stream();
        System.out.println("filepath=" + filepath);
        if (writer == null) {
            // report already exists: remove it so it can be written again
            File file2 = new File(filepath, htmlPath);
            htmlPath = file2.getPath();
            htmlPath = filepath + "Leave_Status.html";
            File file3 = new File(htmlPath);
            if (file3.exists()) {
                file3.delete();
            }
            if (file2.isDirectory()) {
                String[] filearr = file2.list();
                for (int i = 0; i < filearr.length; i++) {
                    File child = new File(file2, filearr[i]);
                    child.delete();
                }
            }
        }

        if (writer == null)
            writer = get_writer_stream();
        if (writer == null) {
            try {
                // As a last fallback, the file is opened directly and any failure is only logged.
                writer = new PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // If every attempt failed, nothing is written and the caller still gets the path.
        if (writer == null)
            return htmlPath;
        create_students_marks_html(writer);

        // Closing flushes the buffered HTML into the file before the WebView reads it.
        writer.close();
        System.out.println("filepath=+++++++++++++" + filepath + "  htmlPath=+++++++++"+htmlPath);
        return htmlPath;
    }

    //LEAVE REPORT
    void create_students_marks_html(PrintWriter writer) {
        // The whole page is built as one string: a title table, a header row, then one row per
        // leave. It is printed together with the closing body and html tags.
        String header = "";
        String record="";
        String table="";
        String instuser = "";

        header="";

        header+= "<table border=\"2 \" bordercolor=#096734\" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 100%;\" >";
        header+="<TR><TD style=\"text-align: center; vertical-align: middle;\"><span style=\"font-size:25px;\" align=\"center\" font face=\"Arial\" strong style=\"font-size: 35px;\">TODAYS LEAVE REPORT&nbsp;&nbsp;&nbsp;&nbsp;</TD></TR>";


        header+="</table>";
        header+="<br>";

        header+="<br>";
        header+="<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\">";
        header+="<tbody>";


        record+="<TR>";

        table = header + record + "<TR BGCOLOR=#096734><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Teacher Name</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Leave From</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Leave Till</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;No. Days</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Leave Type</FONT></TD><TD><FONT COLOR=#FEFFFE>&nbsp;&nbsp;Institution Name</FONT> </TR>";
        table+="</TR>";


        // principal_instid_lst and principal_instname_lst are read in parallel by index, so they
        // must have the same length and order. Each institute id is the key into every
        // per-institute map below.
        for(int index=0; index<preg.glbObj.principal_instid_lst.size(); index++){
            instuser = preg.glbObj.principal_instid_lst.get(index).toString();
            System.out.println(""+instuser + "............preg.glbObj.teacherid_map======" +  preg.glbObj.teacherid_map + "this.glbObj.leave_usrid_map=========" + preg.glbObj.leave_usrid_map + "this.glbObj.leave_id_map========" + preg.glbObj.leave_id_map);

            // Each pass replaces these shared glbObj list fields, so after the loop they hold the
            // last institute's lists.
            preg.glbObj.leave_userid_lst = preg.glbObj.teacher_usrid_map.get(instuser);
            preg.glbObj.leave_id_Lst = preg.glbObj.leave_id_map.get(instuser);
            preg.glbObj.leave_teacherid_lst = preg.glbObj.teacherid_map.get(instuser);
            System.out.println(" preg.glbObj.leave_teacherid_lst" + preg.glbObj.leave_teacherid_lst);
            preg.glbObj.Today_username = preg.glbObj.teacher_usrname_map.get(instuser);
            preg.glbObj.leave_frm_lst = preg.glbObj.leave_frm_map.get(instuser);
            preg.glbObj.leave_till_lst = preg.glbObj.leave_till_map.get(instuser);
            preg.glbObj.leave_nodays_lst = preg.glbObj.leave_nodays_map.get(instuser);
            preg.glbObj.leave_type_lst = preg.glbObj.leave_type_map.get(instuser);
            String instname = preg.glbObj.principal_instname_lst.get(index).toString();
            // An institute with no entry in teacherid_map gets no rows. The teacher id list sets
            // the row count, and the name, from, till, days and type lists are read at the same
            // index i. A shorter list throws IndexOutOfBoundsException, and a list missing from
            // its map throws NullPointerException.
            if(preg.glbObj.leave_teacherid_lst != null) {
            for (int i = 0; i < preg.glbObj.leave_teacherid_lst.size(); i++) {
                System.out.println(" preg.glbObj.leave_teacherid_lst" + preg.glbObj.leave_teacherid_lst);
                // Every value passes through html() before it enters the page.
                table += "<TR><TD><FONT COLOR=#C61717>&nbsp;&nbsp;" + html(preg.glbObj.Today_username.get(i).toString()) + "</FONT></<TD><TD>&nbsp;&nbsp;" +
                        html(preg.glbObj.leave_frm_lst.get(i).toString()) + "</TD><TD>&nbsp;&nbsp;" + html(preg.glbObj.leave_till_lst.get(i).toString()) + "</TD><TD>&nbsp;&nbsp;"
                        + html(preg.glbObj.leave_nodays_lst.get(i).toString()) + "</TD><TD>&nbsp;&nbsp;" + html(preg.glbObj.leave_type_lst.get(i).toString()) + "</TD><TD>&nbsp;&nbsp;" + html(instname) + "</TD></TR>";
            }

        }
        }
            table+="<TR></TR>";

            table+="</tbody>";
            table+="</table>";


            writer.println("<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\">" +
                    "<tbody>" +
                    "<p>&nbsp;</p>" +
                    table +
                    "</tbody>" +
                    "</table>" +
                    "<p><br/>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br />" +
                    "</strong>&nbsp;</p>");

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
        // This folder is principal_instid, then sysDate, each followed by a separator.
        // Leave_Status.html there is deleted if present. If the File built from filepath and the
        // previous htmlPath is a directory, each of its entries is deleted one level deep;
        // non-empty subfolders fail to delete and remain.
        filepath=(new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("//TrueGuide//Reports//Leave_Status//").append(preg.glbObj.principal_instid).append("//").append(preg.glbObj.sysDate).append("//").toString();
        File file = new File(filepath, htmlPath);
        htmlPath = file.getPath();
        htmlPath = filepath + "Leave_Status.html";

        File file3 = new File(htmlPath);
        if (file3.exists()) {
            file3.delete();
        }
        if (file.isDirectory()) {
            String filearr[] = file.list();
            for (int i = 0; i < filearr.length; i++) {
                File child = new File(file, filearr[i]);
                child.delete();
            }

        }
    }


    public PrintWriter get_writer_stream()
    {
        // Creates filepath if it is missing, then returns a UTF-8 writer on htmlPath. It returns
        // null without touching the file when htmlPath already exists, and also when opening
        // fails, so callers cannot tell these cases apart.
        PrintWriter writer = null;

        File tempfile = new File(filepath);
        if(!tempfile.exists())
        {
            tempfile.mkdirs();
        }
        File  PRFile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (PRFile.exists())
        {
            System.out.println("File exists ");
            return null;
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


    // Back button returns to the scrutiny screen
    @Override
    public void onBackPressed() {
        // The flag is set on the shared log object before leaving. New_Scrutiny then starts in a
        // new task with the old task cleared, so this screen is not returned to.
        preg.log.dont_disconnect = true;
        Intent openpage = new Intent(Generate_Leave_Status.this, New_Scrutiny.class);
        openpage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openpage);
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
