/*
 * Writes a syllabus coverage table as an HTML file on external storage and shows it in a WebView.
 * onCreate takes the shared RenleTo session from Newlogin, or restarts the app through
 * SplashScreen when there is none. It then calls create_syllabus_coverage_report_html, which sets
 * filepath and htmlPath, opens a writer with get_writer_stream and fills it with
 * create_syllabus_coverage_report. Only after that does the WebView load htmlPath. The rows come
 * from parallel lists in preg.glbObj, which must be filled before this activity starts.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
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

public class HTML_Syllabus_Coverage_Report extends AppCompatActivity {
    /**
     * Read once when the class loads. onCreate reads it again because Newlogin.preg may be set
     * after that.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;

    public boolean file_exists = false;
    public String htmlPath = "";
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preg = Newlogin.preg;
        // restart1 ends in System.exit, so a null session never reaches the dereference below.
        if (preg == null || Newlogin.preg == null) {
            restart1(0);
        }
        preg.log.dont_disconnect = false;
        setContentView(R.layout.activity_html__syllabus__coverage__report);
        view = (WebView) findViewById(R.id.webview);
        // Must run before loadUrl, because it is what sets htmlPath. If the writer cannot be
        // opened, htmlPath is still set, so loadUrl gets the same location.
        create_syllabus_coverage_report_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    public String create_syllabus_coverage_report_html() {
        preg.log.getRandomNum(2);
        // The doubled slashes are collapsed when java.io.File normalizes the path. For example,
        // "/storage/emulated/0//Management//Reports//create_syllabus_coverage_report_html//" plus
        // the file name becomes
        // ".../Management/Reports/create_syllabus_coverage_report_html/create_syllabus_coverage_report_html.html".
        filepath = Environment.getExternalStorageDirectory() + "//Management//Reports//create_syllabus_coverage_report_html//";
        htmlPath = "create_syllabus_coverage_report_html" + ".html";
        htmlPath = new File(filepath, htmlPath).getPath();
        System.out.println("this.htmlPath==>" + htmlPath);
        // get_writer_stream reads filepath and htmlPath, so both must be assigned before this
        // call.
        PrintWriter writer = get_writer_stream();
        if (writer == null)
            return htmlPath;
        System.out.println("filepath="+filepath);
        create_syllabus_coverage_report(writer);
        // Closing flushes the report to disk before onCreate hands the file to the WebView.
        writer.close();
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        return htmlPath;
    }

    /**
     * Writes a title table, then a header row, then one row per entry. The loop bound is
     * sylauto_lst.size(), but the values are read at the same index from the false_*_new lists and
     * syll_status_lst, so those lists must be at least as long. Each value passes through
     * TextUtils.htmlEncode, so characters such as < or & appear as text.
     */
    void create_syllabus_coverage_report(PrintWriter writer) {
        String html = "";
        html = html + "<table border=\"2 \" bordercolor=#096734\" cellpadding=\"3\" cellspacing=\"3\" style=\"width: 100%;\" >";
        html = html + "<TR><TD style=\"text-align: center; vertical-align: middle;\"><span style=\"font-size:25px;\" align=\"center\" font face=\"Arial\" strong style=\"font-size: 35px;\">SYLABUS COVERAGE REPORT&nbsp;&nbsp;&nbsp;&nbsp;</TD></TR>";
        String tablebreak = "</table>";
        tablebreak = tablebreak + "<br>";
        html = html + tablebreak;
        html = html + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1000px;\">";
        html = html + "<tbody>";
        html = html + "<tbody>";
        html = html + "<TR>";
        html = html + "<TD  bgcolor=\"#D3D3D3\"><span style=\"font-weight:bold\">&nbsp;&nbsp;INDEX</TD>";
        html = html + "<TD bgcolor=\"#D3D3D3\"><span style=\"font-weight:bold\">&nbsp;&nbsp; SUB-INDEX</TD>";
        html = html + "<TD bgcolor=\"#D3D3D3\"><span style=\"font-weight:bold\">&nbsp;&nbsp; ASSIGNMENT DATE</TD>";
        html = html + "<TD bgcolor=\"#D3D3D3\"><span style=\"font-weight:bold\">&nbsp;&nbsp; COMPLETED DATE</TD>";
        html = html + "<TD bgcolor=\"#D3D3D3\"><span style=\"font-weight:bold\">&nbsp;&nbsp; STATUS</TD>";
        html = html + "</TR>";

        for (int count = 0; count < preg.glbObj.sylauto_lst.size(); count++) {
            String indx = TextUtils.htmlEncode(preg.glbObj.false_indx_lst_new.get(count).toString());
            String subindx = TextUtils.htmlEncode(preg.glbObj.false_subindx_lst_new.get(count).toString());
            preg.glbObj.syll_status_lst.get(count).toString();
            String dat = TextUtils.htmlEncode(preg.glbObj.false_date_lst_new.get(count).toString());
            String comdt = TextUtils.htmlEncode(preg.glbObj.false_comdate_lst_new.get(count).toString());
            html = html + "<TR>";
            // Status "1" shows the completion date and "Completed". For example, index "2",
            // sub-index "2.1" gives 2 | 2.1 | assigned date | completed date | Completed. Status
            // "0" shows "--" and "Pending". Any other status leaves an empty <TR></TR>.
            if (preg.glbObj.syll_status_lst.get(count).toString().equals("1")) {
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + indx + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + subindx + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + dat + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + comdt + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;Completed</TD>";
            }
            if (preg.glbObj.syll_status_lst.get(count).toString().equals("0")) {
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + indx + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + subindx + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + dat + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + "--" + "</TD>";
                html = html + "<TD><span style=\"font-weight:bold\">&nbsp;&nbsp;" + "Pending" + "</TD>";
            }
            html = html + "</TR>";
        }
        html = html + "</tbody>";
        html = html + "</table>";


        writer.println();
        writer.println("</tr>" + html + "<p>&nbsp;</p><p>&nbsp;</p><p>&nbsp;</p><p>&nbsp;</p>");
        writer.println("</body></html>");
    }

    /**
     * Makes sure the report directory exists, then opens htmlPath as UTF-8. On either exception it
     * returns null, and the caller checks for that.
     */
    public PrintWriter get_writer_stream() {
        File f = new File(filepath);
        if (!f.exists())
            f.mkdirs();
        if (f.exists()) {
            // File.delete only removes an empty directory. When an earlier report is present, the
            // directory stays and PrintWriter truncates the existing file instead.
            f.delete();
            f.mkdirs();
        }
        String fileloc = filepath;
        f = new File(fileloc);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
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


    /**
     * Schedules SplashScreen through AlarmManager at now plus delay milliseconds (delay 0 means
     * now), then kills the process with exit status 2, so nothing after a call to this method
     * runs. NEW_TASK with CLEAR_TASK starts SplashScreen in a fresh task.
     */
    public void restart1(int delay) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, whatever dont_disconnect holds.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the syllabus mode is "bydate", opens Syllabus_By_Date after super has already begun
        // finishing this screen. In any other mode it only sets dont_disconnect and finishes.
        if (preg.glbObj.syllabus.equals("bydate")) {
            preg.log.dont_disconnect = true;
            Intent i1 = new Intent(this, Syllabus_By_Date.class);
            startActivity(i1);
        }
        else {
            preg.log.dont_disconnect = true;
            finish();
        }
    }
}
