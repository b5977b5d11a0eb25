/*
 * Renders the assessment lists in preg.glbObj into an HTML table, writes it under external storage
 * with createReport and shows the file in a zoomable WebView. The row loop reads subname_asses,
 * topic_lst_asses, month_lst_asses, date_lst_asses, tc_date_lst_asses and status_lst_asses at the
 * same index, so they must be parallel; topic_lst_asses sets the row count. Every value passes
 * through TextUtils.htmlEncode before it enters the markup.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Assignment / assessment report of one student (New_Assignment_Report): one row per record
 * loaded by get_assessement_evaluation_report.
 */
public class Generate_Assignment_Report extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__assignment__report);
        view = (WebView) findViewById(R.id.wv1);
        htmlPath = create_assignment_html();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    public String create_assignment_html() {
        // The value of getRandomNum(2) is appended straight after the institute id, with no
        // separator, to name the report folder.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//assignment_report//"
                + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        new File(filepath).mkdirs();
        // String.valueOf turns a null studentName into the text "null" before encoding, instead of
        // passing null on.
        String html = "<p align=\"middle\"><strong>ASSIGNMENT REPORT : " + TextUtils.htmlEncode(String.valueOf(preg.glbObj.studentName)) + "</strong></p>"
                + "<table><tr><th>Subject</th><th>Topic</th><th>Month</th><th>Date</th><th>Submitted On</th><th>Status</th></tr>";
        for (int i = 0; i < preg.glbObj.topic_lst_asses.size(); i++) {
            html += "<tr><td>" + TextUtils.htmlEncode(preg.glbObj.subname_asses.get(i).toString())
                    + "</td><td>" + TextUtils.htmlEncode(preg.glbObj.topic_lst_asses.get(i).toString())
                    + "</td><td>" + TextUtils.htmlEncode(preg.glbObj.month_lst_asses.get(i).toString())
                    + "</td><td>" + TextUtils.htmlEncode(preg.glbObj.date_lst_asses.get(i).toString())
                    + "</td><td>" + TextUtils.htmlEncode(preg.glbObj.tc_date_lst_asses.get(i).toString())
                    + "</td><td>" + TextUtils.htmlEncode(preg.glbObj.status_lst_asses.get(i).toString()) + "</td></tr>";
        }
        html += "</table>";
        htmlPath = filepath + "assignment_report.html";
        preg.createReport(html, htmlPath);
        return htmlPath;
    }

    @Override
    public void onBackPressed() {
        // Finishes back to whichever screen started this one, instead of starting a new task.
        preg.log.dont_disconnect = true;
        finish();
    }

    @Override
    protected void onPause() {
        // Calls disconnect_connection on every pause, including the one that follows onBackPressed
        // setting dont_disconnect.
        preg.log.disconnect_connection();
        super.onPause();
    }
}
