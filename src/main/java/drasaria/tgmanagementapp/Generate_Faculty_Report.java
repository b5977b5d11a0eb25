/*
 * Writes an HTML faculty attendance report to external storage and shows it in a WebView. onCreate
 * builds the folder and the title, then asks report_html for the table. report_html reads teacher
 * ids and names from preg.glbObj and each teacher's dates from date_map, and row shapes one line
 * per teacher. The one-faculty subclass overrides report_html but keeps the title and file
 * handling. Back goes to New_Reports.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Attendance of every faculty of the institution (get_teacher_attendence_details with
 * attendance set): days present and the dates, per teacher. allfaculty "3" is the date range
 * chosen in New_Datwise_Fac_Attd.
 */
public class Generate_Faculty_Report extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__faculty__report);
        view = (WebView) findViewById(R.id.wv1);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//faculty_report//"
                + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        new File(filepath).mkdirs();
        String title = "FACULTY ATTENDANCE REPORT";
        // Only the date-wise request (allfaculty "3") shows the range, taken from att_from_date
        // and att_to_date, which New_Datwise_Fac_Attd sets.
        if (preg.glbObj.allfaculty.equals("3"))
            title += " : " + preg.glbObj.att_from_date + " TO " + preg.glbObj.att_to_date;
        htmlPath = filepath + "faculty_report.html";
        preg.createReport("<p align=\"middle\"><strong>" + TextUtils.htmlEncode(title) + "</strong></p>" + report_html(), htmlPath);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    String report_html() {
        String html = "<table><tr><th>Faculty</th><th>Days Present</th><th>Dates</th></tr>";
        // task_teacherid_lst and user_name_lst are read at the same index, so they must hold the
        // same teachers in the same order; a teacher id with no date_map entry passes a null list.
        for (int i = 0; i < preg.glbObj.task_teacherid_lst.size(); i++)
            html += row(preg.glbObj.user_name_lst.get(i).toString(), preg.glbObj.date_map.get(preg.glbObj.task_teacherid_lst.get(i).toString()));
        return html + "</table>";
    }

    /** A teacher with no records has a null list. */
    static String row(String name, List dates) {
        String d = "";
        // Dates are joined with ", ": a list of "a" and "b" gives "a, b" and 2 days present, while
        // null gives an empty cell and 0.
        for (int j = 0; dates != null && j < dates.size(); j++)
            d += (j > 0 ? ", " : "") + TextUtils.htmlEncode(dates.get(j).toString());
        return "<tr><td>" + TextUtils.htmlEncode(name) + "</td><td>" + (dates == null ? 0 : dates.size()) + "</td><td>" + d + "</td></tr>";
    }

    @Override
    public void onBackPressed() {
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        preg.log.disconnect_connection();
        super.onPause();
    }
}
