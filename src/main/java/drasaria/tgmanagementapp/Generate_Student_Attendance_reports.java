/*
 * Builds one of three attendance and leave HTML reports, chosen by preg.glbObj.feature_type, and
 * shows it in a WebView. onCreate calls the matching method, which puts its query in
 * preg.glbObj.tlvStr2, runs get_generic_ex and checks error_code. It then keeps only the reply
 * rows for the current institution and batch through rowsOfCurrentBatch, writes the table to a new
 * folder through createReport and returns the path. Each query returns every institution and
 * batch, with those ids in columns 3 and 4, the layout rowsOfCurrentBatch relies on. An empty
 * returned path means a toast was shown and nothing is loaded.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Student_Attendance_reports extends AppCompatActivity {

    /**
     * Taken from Newlogin.preg once, when the class is initialized. Shared query text, reply
     * lists, error codes and the toast context all go through it.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "";
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__student__attendance_reports);
        view = (WebView) findViewById(R.id.webvew41);

        // feature_type "0" gives student attendance, "1" staff leave totals and "2" approved leave
        // counts. Any other value leaves the WebView blank.
        if (preg.glbObj.feature_type.equals("0")) {
            htmlPath = Student_Attendance();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            if (!(htmlPath.isEmpty())) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }

        if (preg.glbObj.feature_type.equals("1")) {
            htmlPath = Staff_Attendance();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            if (!(htmlPath.isEmpty())) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }

        if (preg.glbObj.feature_type.equals("2")) {
            htmlPath = Leave_approved();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            if (!(htmlPath.isEmpty())) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }
    }

    private String Student_Attendance() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        // Each call makes a new folder, named from principal_instid and a random suffix, to hold
        // concept_student.html. The folder is created before the feature check.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("0")) {

            // Counts attendance rows with status '1' per class name, institution and batch, across
            // all institutions. The institution and batch are returned so the current ones can be
            // picked out afterwards.
            preg.glbObj.tlvStr2 = "select count(*),pclasstbl.classname,tattendencetbl.instid,tattendencetbl.batchid from trueguide.tattendencetbl,trueguide.pclasstbl where tattendencetbl.classid=pclasstbl.classid and tattendencetbl.status='1' group by pclasstbl.classname,tattendencetbl.instid,tattendencetbl.batchid order by pclasstbl.classname";
            preg.get_generic_ex("");
            // Error code 2 gives a no-data toast, 101 a no-connection toast, and any other nonzero
            // value a db error toast. Each returns "", so onCreate loads nothing.
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            contents = "<br><br><center><b><h1> STUDENT ATTENDANCE REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "  </tr>";

            String rows = rowsOfCurrentBatch();
            // An empty string means the reply had rows but none for instid_cur and
            // batch_id_current, so no file is written.
            if (rows.isEmpty()) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            contents = contents + rows;
            contents = contents + "</center></table>";
            dumphtml = contents;
            htmlPath = filepath + "concept_student.html";
            // centername is saved and restored around createReport, so its shared value is the
            // same afterwards.
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }

        return htmlPath;
    }

    private String Staff_Attendance() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("1")) {

            // Sums totalleaves per leave type, institution and batch. The Count column therefore
            // shows a total of totalleaves, not a number of rows.
            preg.glbObj.tlvStr2 = "select sum(totalleaves),leavetype,instid,batchid from trueguide.tteacherleavetbl group by leavetype,instid,batchid order by leavetype";
            preg.get_generic_ex("");
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            contents = "<br><br><center><b><h1> STAFF ATTENDANCE REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Leave Type</th>\n" +
                    "  </tr>";

            String rows = rowsOfCurrentBatch();
            if (rows.isEmpty()) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            contents = contents + rows;
            contents = contents + "</center></table>";
            dumphtml = contents;
            htmlPath = filepath + "concept_student.html";
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }

        return htmlPath;
    }

    private String Leave_approved() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("2")) {

            // Counts tleavestattbl rows with status '1' per leave type, institution and batch. The
            // columns come in the order rowsOfCurrentBatch expects.
            preg.glbObj.tlvStr2 = "select count(*),leavetype,instid,batchid from trueguide.tleavestattbl where status='1' group by leavetype,instid,batchid order by leavetype";
            preg.get_generic_ex("");
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            contents = "<br><br><center><b><h1> LEAVE APPROVED BY HEAD REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Leave Type</th>\n" +
                    "  </tr>";

            String rows = rowsOfCurrentBatch();
            if (rows.isEmpty()) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            contents = contents + rows;
            contents = contents + "</center></table>";
            dumphtml = contents;
            htmlPath = filepath + "concept_student.html";
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }

        return htmlPath;
    }

    @Override
    public void onBackPressed() {

        // dont_disconnect is set before navigating. NEW_TASK with CLEAR_TASK clears the task so
        // New_Student_Attendence_Reports starts fresh, and super.onBackPressed is not called.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Generate_Student_Attendance_reports.this, New_Student_Attendence_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /** Table rows (columns 1 and 2) of the reply rows whose institution and batch (columns 3 and 4) are the current ones. */
    private String rowsOfCurrentBatch() {
        // The four columns are read by position, so every query feeding this helper must select
        // count, label, instid and batchid in that order.
        List<String> countList = preg.get_list("1");
        List<String> nameList = preg.get_list("2");
        List<String> instList = preg.get_list("3");
        List<String> batchList = preg.get_list("4");
        String rows = "";
        for (int i = 0; i < countList.size(); i++) {
            // Both ids must match, compared as strings, so "03" would not match "3". Example: with
            // instid_cur "7" and batch_id_current "3", the reply row ("12", "VI", "7", "3") gives
            // a table row with cells 12 and VI, while ("9", "VI", "7", "2") is skipped.
            if (instList.get(i).equals(preg.glbObj.instid_cur) && batchList.get(i).equals(preg.glbObj.batch_id_current))
                rows = rows + "<tr><td>" + countList.get(i) + "</td><td>" + nameList.get(i) + "</td></tr>";
        }
        return rows;
    }
}
