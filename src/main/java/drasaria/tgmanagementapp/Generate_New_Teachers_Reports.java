/*
 * Builds one of five teacher-related HTML reports for the current institution, chosen by
 * preg.glbObj.feature_type, and shows it in a WebView. onCreate calls the matching report method.
 * That method writes an SQL query into preg.glbObj.tlvStr2, runs it with get_generic_ex, reads the
 * reply columns, builds an HTML table, writes it to a new folder on external storage through
 * createReport and returns the file path. An empty path means an error toast was already shown,
 * and then nothing is loaded. All shared state goes through the static preg object, and GMap holds
 * per-class gender totals for the gender report only.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_New_Teachers_Reports extends AppCompatActivity {

    /**
     * Captured once from Newlogin.preg when this class is first initialized. Every query, reply
     * list, error code and the toast context go through it.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "";
    public String filepath = "";
    /**
     * Maps class name to a map of gender to summed teacher count. Because it is a TreeMap, the
     * gender table lists classes alphabetically by name, not in the classid order the query
     * returns.
     */
    Map<String, Map<String, Integer>> GMap = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__new__teachers__reports);
        view = (WebView) findViewById(R.id.webvew40);
            // feature_type selects the report: "0" gender, "1" subject, "2" class, "3" years in
            // service, "4" salary. The checks are separate ifs, but a string can equal only one of
            // them, so at most one report runs. Any other value leaves the WebView empty.
            if (preg.glbObj.feature_type.equals("0")) {
                htmlPath = Gender_wise_report();
                System.out.println("htmlPath=" + htmlPath + "  view=" + view);
                if (!(htmlPath.isEmpty())) {
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setBuiltInZoomControls(true);
                    view.getSettings().setDisplayZoomControls(false);
                    view.loadUrl("file://" + htmlPath);
                }
            }

            if (preg.glbObj.feature_type.equals("1")) {
                htmlPath = Subject_wise_report();
                System.out.println("htmlPath=" + htmlPath + "  view=" + view);
                if (!(htmlPath.isEmpty())) {
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setBuiltInZoomControls(true);
                    view.getSettings().setDisplayZoomControls(false);
                    view.loadUrl("file://" + htmlPath);
                }

            }

            if (preg.glbObj.feature_type.equals("2")) {
                htmlPath = Class_wise_report();
                System.out.println("htmlPath=" + htmlPath + "  view=" + view);
                if (!(htmlPath.isEmpty())) {
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setBuiltInZoomControls(true);
                    view.getSettings().setDisplayZoomControls(false);
                    view.loadUrl("file://" + htmlPath);
                 }

            }

            if (preg.glbObj.feature_type.equals("3")) {
                htmlPath = Year_in_service();
                System.out.println("htmlPath=" + htmlPath + "  view=" + view);
                if (!(htmlPath.isEmpty())) {
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setBuiltInZoomControls(true);
                    view.getSettings().setDisplayZoomControls(false);
                    view.loadUrl("file://" + htmlPath);
                }

            }

            if (preg.glbObj.feature_type.equals("4")) {
                htmlPath = Salary_report();
                System.out.println("htmlPath=" + htmlPath + "  view=" + view);
                if (!(htmlPath.isEmpty())) {
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setBuiltInZoomControls(true);
                    view.getSettings().setDisplayZoomControls(false);
                    view.loadUrl("file://" + htmlPath);
                }

            }
        }



    private String Gender_wise_report() {
        String contents;
        String fname = TrueGuideLibrary.getRandomNum(2);
        // Each call makes a folder under external storage named from principal_instid plus a
        // random suffix, so runs land in separate folders unless the suffix repeats. The folder is
        // created even when the feature check below fails.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // Re-checks feature_type. If it is not "0", nothing is written and the method returns the
        // htmlPath field unchanged.
        if (preg.glbObj.feature_type.equals("0")) {

            // Counts distinct teachers per class name and gender for instid_cur, across all
            // batches. Because it also groups by classid, two classes that share a name give two
            // rows, and the loop below adds those rows together.
            preg.glbObj.tlvStr2 = "select count(distinct tteacherdcsstbl.teacherid),pclasstbl.classname,gndr from trueguide.pclasstbl,trueguide.tteacherdcsstbl,trueguide.tteachertbl " +
                    "where pclasstbl.classid=tteacherdcsstbl.classid and   tteacherdcsstbl.teacherid=tteachertbl.teacherid and tteacherdcsstbl.instid=tteachertbl.instid and " +
                    "tteachertbl.instid='" + preg.glbObj.instid_cur + "' group by pclasstbl.classname,gndr,pclasstbl.classid order by pclasstbl.classid";
            // The query is passed through tlvStr2 rather than as an argument. After the call,
            // error_code 2 shows a no-data toast, 101 a no-connection toast, and any other nonzero
            // value a db error toast; each returns "", so onCreate loads nothing.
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

            // Reply columns are read by position in the select's order: 1 is the count, 2 the
            // class name, 3 the gender.
            List<String> teacherCountList = preg.get_list("1");
            List<String> classNameList = preg.get_list("2");
            List<String> GenendList = preg.get_list("3");

            Map<String, String> ugflag = new TreeMap<>();

            for (int i = 0; i < classNameList.size(); i++) {
                ugflag.put(classNameList.get(i).toString(), classNameList.get(i).toString());

            }

            // Sum teacher counts per class and gender; an empty gender counts as "NA"
            for (int i = 0; i < classNameList.size(); i++) {
                Map<String, Integer> gender = GMap.get(classNameList.get(i).toString());
                if (gender == null) {
                    gender = new HashMap<>();

                }
                String gField = GenendList.get(i).toString();
                if (gField.isEmpty()) {
                    gField = "NA";

                }
                Integer count = gender.get(gField);
                if (count == null) {
                    count = 0;

                }
                // Counts arrive as strings, so a value that is not an integer throws
                // NumberFormatException here. Example: rows (3, "VI", "Male"), (2, "VI", "Male")
                // and (1, "VI", "") give GMap["VI"] = {Male=5, NA=1}.
                int ccount = Integer.parseInt(teacherCountList.get(i).toString());
                count += ccount;
                gender.put(gField, count);
                // The inner map is put back on each pass because a newly created one is not yet in
                // GMap.
                GMap.put(classNameList.get(i).toString(), gender);

            }

            contents = "<tr>" +
                    "<th><b>Class Name</b></th>" +
                    "<th><b>Male</b></th>" +
                    "<th><b>Female</b></th>" +
                    "<th><b>NA</b></th>" +
                    "</tr>" +
                    "";

            // Writes one row per class in TreeMap order. Only the keys "Male", "Female" and "NA"
            // are shown: a gender spelled any other way is summed but not displayed, and a missing
            // key shows as 0.
            for (Map.Entry<String, Map<String, Integer>> en : GMap.entrySet()) {

                String cname = en.getKey();
                contents += "<tr>" +
                        "<td>" + cname + "</td>";

                Map<String, Integer> gData = GMap.get(cname);
                int m = 0, f = 0, na = 0;

                if (gData != null) {
                    Integer mr = gData.get("Male");
                    if (mr != null) {
                        m = mr;
                    }
                    Integer fr = gData.get("Female");
                    if (fr != null) {
                        f = fr;
                    }
                    Integer nar = gData.get("NA");
                    if (nar != null) {
                        na = nar;
                    }
                }

                contents += "<td>" + m + "</td>";
                contents += "<td>" + f + "</td>";
                contents += "<td>" + na + "</td>";

            }

            contents = contents + "</tr>" + "";

            String dumphtml = "<br><br><center><b><h1> Teachers Gender Wise Report </b></h1></center>" + "<table align=\"center\" style=\"width:75%\" border=\"1\">\n"
                    + contents + "</table>";
            // The file name is fixed; only the folder differs between runs.
            htmlPath = filepath + "concept_student.html";
            // centername is saved and restored around createReport, so whatever createReport does
            // to it, the shared value afterwards is the same as before.
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }
        return htmlPath;
    }

    private String Subject_wise_report() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("1")) {

            // Counts teacher-subject assignments per subject for one class and section. The SQL
            // filters by instid_cur, batch_id_current, classid and sec_id (compared with secdesc),
            // and orders rows by class, section, then subject.
            preg.glbObj.tlvStr2 = "select count(*),subname,pclasstbl.classname,secdesc from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.psubtbl,trueguide.tteachertbl,trueguide.tteacherdcsstbl where " +
                    "tbatchtbl.instid=tteacherdcsstbl.instid and tbatchtbl.instid=tteachertbl.instid  " +
                    "and tbatchtbl.batchid=tteacherdcsstbl.batchid and psubtbl.classid=pclasstbl.classid and tteacherdcsstbl.classid=pclasstbl.classid  " +
                    "and psubtbl.subid=tteacherdcsstbl.subid  and tteachertbl.teacherid=tteacherdcsstbl.teacherid and tteachertbl.instid=tteacherdcsstbl.instid " +
                    "and psubtbl.classid=tteacherdcsstbl.classid and tteacherdcsstbl.instid='" + preg.glbObj.instid_cur + "' and tteacherdcsstbl.batchid='" + preg.glbObj.batch_id_current + "' " +
                    "and pclasstbl.classid='" + preg.glbObj.classid + "' and secdesc='" + preg.glbObj.sec_id + "' group by subname,pclasstbl.classname,secdesc order by pclasstbl.classname,secdesc,subname";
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

            // Here the reply columns are taken straight from genMap by the keys "1" to "4" instead
            // of through get_list. The key order matches the select list.
            List<String> countList = preg.glbObj.genMap.get("1");
            List<String> subList = preg.glbObj.genMap.get("2");
            List<String> classList = preg.glbObj.genMap.get("3");
            List<String> secList = preg.glbObj.genMap.get("4");

            contents = "<br><br><center><b><h1> SUBJECT WISE TEACHER REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Subject Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "    <th>Section</th>\n" +
                    "  </tr>";

            // countList's size bounds the loop, and each other list is read at the same index, so
            // row i of the table is reply row i.
            for (int i = 0; i < countList.size(); i++) {
                contents = contents + "<tr><td>" + countList.get(i).toString() + "</td>" + "<td>" + subList.get(i).toString() + "</td>"
                        + "<td>" + classList.get(i).toString() + "</td>"
                        + "<td>" + secList.get(i).toString() + "</td>"
                        + "</tr>";
            }
            dumphtml = contents + "</center></table>";
            htmlPath = filepath + "concept_student.html";
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }

        return htmlPath;
    }

    private String Class_wise_report() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("2")) {

            // Counts distinct teachers per class name for instid_cur in batch_id_current. Unlike
            // the gender query, this one groups by name only, so the database itself merges
            // classes that share a name.
            preg.glbObj.tlvStr2 = "select count(distinct tteacherdcsstbl.teacherid),pclasstbl.classname from trueguide.pclasstbl,trueguide.tteacherdcsstbl,trueguide.tteachertbl" +
                    " where pclasstbl.classid=tteacherdcsstbl.classid and   tteacherdcsstbl.teacherid=tteachertbl.teacherid and tteacherdcsstbl.instid=tteachertbl.instid and tteachertbl.instid='" + preg.glbObj.instid_cur + "'" +
                    " and batchid='" + preg.glbObj.batch_id_current + "' " +
                    " group by pclasstbl.classname";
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

            // Column 1 is the count and column 2 the class name.
            List<String> countList = preg.glbObj.genMap.get("1");
            List<String> classNameList = preg.glbObj.genMap.get("2");


            contents = "<br><br><center><b><h1> STUDENT COUNT REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "  </tr>";

            for (int i = 0; i < countList.size(); i++) {
                contents = contents + "<tr><td>" + countList.get(i).toString() + "</td><td>" + classNameList.get(i).toString() + "</td></tr>";
            }
            dumphtml = contents + "</center></table>";
            htmlPath = filepath + "concept_student.html";
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }

        return htmlPath;
    }

    private String Year_in_service() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("3")) {

            // The inner query counts, for each teacher in each institution, the distinct batch ids
            // the teacher has assignments in, and uses that as years. The outer query then counts
            // teachers per institution and years. Example: three teachers who each appear in two
            // batches of one institution give the row (3, 2, that instid). Every institution is
            // returned, so the loop below keeps only instid_cur.
            preg.glbObj.tlvStr2 = "select count(*),yrs,instid from (select tteachertbl.instid,tteachertbl.teacherid,count(distinct tteacherdcsstbl.batchid) as yrs from trueguide.tteachertbl,trueguide.tteacherdcsstbl where tteacherdcsstbl.teacherid=tteachertbl.teacherid and tteacherdcsstbl.instid=tteachertbl.instid group by tteachertbl.instid,tteachertbl.teacherid) as service group by instid,yrs order by yrs";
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

            contents = "<br><br><center><b><h1> YEARS IN SERVICE REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Years In Service</th>\n" +
                    "  </tr>";

            List<String> countList = preg.get_list("1");
            List<String> nameList = preg.get_list("2");
            List<String> instList = preg.get_list("3");
            // shown counts the kept rows. If none belong to instid_cur, the reply had data but
            // this institution has none, so the method shows a toast and returns "" instead of
            // writing an empty table.
            int shown = 0;
            for (int i = 0; i < countList.size(); i++) {
                if (!instList.get(i).equals(preg.glbObj.instid_cur))
                    continue;
                contents = contents + "<tr><td>" + countList.get(i) + "</td><td>" + nameList.get(i) + "</td></tr>";
                shown++;
            }
            if (shown == 0) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            contents = contents + "</center></table>";
            dumphtml = contents;
            htmlPath = filepath + "concept_student.html";
            String centername = preg.glbObj.centername;
            preg.createReport(dumphtml, htmlPath);
            preg.glbObj.centername = centername;

        }

        return htmlPath;
    }

    private String Salary_report() {
        String contents;
        String dumphtml;
        String fname = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + fname + "//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        if (preg.glbObj.feature_type.equals("4")) {

            // Counts rows of a join of teachers, institutions and payroll, where payroll orgid is
            // the institution and roleid is the teacher, grouped by institution name and teacher
            // instid. The SQL has no institution filter.
            preg.glbObj.tlvStr2 = "select count(*),instname,tteachertbl.instid from trueguide.tteachertbl,trueguide.pinsttbl,trueguide.tpayrolltbl where tpayrolltbl.orgid=pinsttbl.instid and roleid=tteachertbl.teacherid group by instname,tteachertbl.instid";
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

            contents = "<br><br><center><b><h1> SALARY REPORT  </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Count</th>\n" +
                    "    <th>Institution Name</th>\n" +
                    "  </tr>";

            List<String> countList = preg.get_list("1");
            List<String> nameList = preg.get_list("2");
            List<String> instList = preg.get_list("3");
            int shown = 0;
            // Column 3 is tteachertbl.instid. Only rows equal to instid_cur become table rows,
            // each showing the count and the institution name.
            for (int i = 0; i < countList.size(); i++) {
                if (!instList.get(i).equals(preg.glbObj.instid_cur))
                    continue;
                contents = contents + "<tr><td>" + countList.get(i) + "</td><td>" + nameList.get(i) + "</td></tr>";
                shown++;
            }
            if (shown == 0) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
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

        // dont_disconnect is set before leaving. NEW_TASK with CLEAR_TASK clears the current task,
        // so New_Teachers_Reports starts fresh and this screen is not kept behind it.
        // super.onBackPressed is not called.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Generate_New_Teachers_Reports.this, New_Teachers_Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
}
