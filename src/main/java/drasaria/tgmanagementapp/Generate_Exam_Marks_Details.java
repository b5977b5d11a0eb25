/*
 * Builds an HTML report of the exams held in each institution the principal manages, writes it to
 * a file on external storage and shows it in a WebView. onCreate asks with_teachers which layout
 * to use, passes the answer to create_exam_report_html and loads the path it returns; the subclass
 * that returns true adds a teacher column. All data are read from preg.glbObj maps and nothing is
 * fetched here, so the maps must already be filled. Back returns to New_Scrutiny and onPause
 * closes the connection.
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
 * Exam marks overview from New_Scrutiny: per institution and section, the exams held so far
 * (get_all_exam_details) with their subjects (get_subname_from_subid_principal_view_staff_info_2).
 */
public class Generate_Exam_Marks_Details extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "", filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__exam__marks__details);
        view = (WebView) findViewById(R.id.wv1);
        htmlPath = create_exam_report_html(with_teachers());
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.loadUrl("file://" + htmlPath);
    }

    /** The marks-entered variant adds the teacher of each exam. */
    protected boolean with_teachers() {
        return false;
    }

    /**
     * One table per institution. Maps filled by get_all_exam_details are keyed
     * "instid,classid,batchid,secdesc"; subject names are keyed by the same parts joined with no
     * separator. With teachers set, the marks-entered variant adds the teacher name column.
     */
    public String create_exam_report_html(boolean teachers) {
        // The folder sits under external storage and is named by the institution id followed by
        // the value of getRandomNum(2); mkdirs creates any missing parent folders.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//exam_report//"
                + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        new File(filepath).mkdirs();
        String html = "<p align=\"middle\"><strong>" + (teachers ? "MARKS ENTERED REPORT" : "EXAM MARKS OVERVIEW") + "</strong></p>";
        // principal_instid_lst and principal_instname_lst are read at the same index, so index i
        // gives both the id and the name of one institution.
        for (int i = 0; i < preg.glbObj.principal_instid_lst.size(); i++) {
            String instid = preg.glbObj.principal_instid_lst.get(i).toString();
            html += "<p><strong>" + TextUtils.htmlEncode(preg.glbObj.principal_instname_lst.get(i).toString()) + "</strong></p>";
            html += "<table><tr><th>Section</th><th>Exam</th><th>Subject</th>" + (teachers ? "<th>Teacher</th>" : "") + "</tr>";
            // The class, section and batch lists of an institution are read at the same index j,
            // so together they name one section; a null class list gives a table with only the
            // placeholder row.
            List classlst = preg.glbObj.tsecclssid_map.get(instid);
            List seclst = preg.glbObj.tsecdesc_map.get(instid);
            List batlst = preg.glbObj.tsecbatch_map.get(instid);
            int rows = 0;
            for (int j = 0; classlst != null && j < classlst.size(); j++) {
                String cls = classlst.get(j).toString(), sec = seclst.get(j).toString(), bat = batlst.get(j).toString();
                // The same parts are keyed two ways: with instid 5, class 12, batch 3 and section
                // A, exams are read under "5,12,3,A" and subjects under "5123A".
                List exams = preg.glbObj.new_examname_map.get(instid + "," + cls + "," + bat + "," + sec);
                List subs = preg.glbObj.subject_Name.get(instid + cls + bat + sec);
                List names = teachers ? preg.glbObj.teacher_usrname_map.get(instid + "," + cls + "," + bat + "," + sec) : null;
                // Subject and teacher are matched to an exam by its position k; a missing list, or
                // one shorter than the exam list, prints "-" instead of failing.
                for (int k = 0; exams != null && k < exams.size(); k++) {
                    html += "<tr><td>" + TextUtils.htmlEncode(sec) + "</td><td>" + TextUtils.htmlEncode(exams.get(k).toString())
                            + "</td><td>" + (subs != null && k < subs.size() ? TextUtils.htmlEncode(subs.get(k).toString()) : "-") + "</td>"
                            + (teachers ? "<td>" + (names != null && k < names.size() ? TextUtils.htmlEncode(names.get(k).toString()) : "-") + "</td>" : "")
                            + "</tr>";
                    rows++;
                }
            }
            // rows counts across all sections of the institution, so the placeholder appears only
            // when no section had an exam.
            if (rows == 0)
                html += "<tr><td colspan=\"4\">No exams</td></tr>";
            html += "</table>";
        }
        // The file name depends on the variant; createReport writes the HTML to this path, which
        // onCreate then loads into the WebView.
        htmlPath = filepath + (teachers ? "marks_entered.html" : "exam_marks.html");
        preg.createReport(html, htmlPath);
        return htmlPath;
    }

    @Override
    public void onBackPressed() {
        // Set before the next screen starts, ahead of the onPause that calls
        // disconnect_connection.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Scrutiny.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        preg.log.disconnect_connection();
        super.onPause();
    }
}
