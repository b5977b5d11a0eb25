/*
 * Builds one of nine student statistics reports for the current institution and shows it in a
 * WebView. onCreate reads preg.glbObj.feature_type, a string from "0" to "8", and calls the
 * matching report method. That method creates an output folder on external storage, puts an SQL
 * text in preg.glbObj.tlvStr2, runs it through preg.get_generic_ex, then reads preg.log.error_code
 * and the column lists that the call leaves on preg. On success it turns the rows into an HTML
 * table, has preg.createReport write it to a file, and returns that file's path, which onCreate
 * loads; on error it shows a Toast and returns an empty string, so nothing is loaded. All query
 * input and output passes through the shared preg object, so each method must set tlvStr2, run the
 * query and check error_code before it reads any results.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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

public class Generate_New_Students_Reports extends AppCompatActivity {

    /**
     * A static initializer copies the reference held in Newlogin.preg when this class is first
     * loaded; if Newlogin.preg is later pointed at another object, this field still holds the
     * earlier one. The same object also serves as the Context for every Toast below.
     */
    public static  RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath="",filepath="";
    /**
     * Caste report data, keyed class key, then category, then caste; each CstObj's caste field
     * holds the student count as text. caste_categry_rpt clears it before it fills it.
     */
    Map<String, Map<String, Map<String, CstObj>>> CstMap = new TreeMap<>();
    /**
     * Gender report data, keyed class name, then gender value, then summed student count.
     * gender_report clears it before it rebuilds it.
     */
    Map<String, Map<String, Integer>> GMap = new TreeMap<>();
    public Map<String, allObj> OverMap = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__new__students__reports);
        // The WebView that shows the generated report file; it must be found before any branch
        // below calls loadUrl on it.
        view=findViewById(R.id.webvew39);

        // The feature_type values are distinct strings, so at most one of these nine branches
        // runs. Any other value leaves htmlPath empty and the WebView blank.
        if(preg.glbObj.feature_type.equals("0")) {
            htmlPath = Class_wise_Report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                // JavaScript and pinch zoom are turned on, and the on-screen zoom buttons are
                // hidden, so a wide table can be zoomed by gesture.
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }


        if(preg.glbObj.feature_type.equals("1")) {
            htmlPath = caste_categry_rpt();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }


        // Feature "2" is the only branch whose table has a fixed set of gender columns instead of
        // one row per query group.
        if(preg.glbObj.feature_type.equals("2")) {
            htmlPath = gender_report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }



        if(preg.glbObj.feature_type.equals("3")) {
            htmlPath = Income_Occ_rpt();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }

        if(preg.glbObj.feature_type.equals("4")) {
            htmlPath = handicap();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }
        if(preg.glbObj.feature_type.equals("5")) {
            htmlPath = Orphan();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }

        if(preg.glbObj.feature_type.equals("6")) {
            htmlPath = Single_Parent();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }

        if(preg.glbObj.feature_type.equals("7")) {
            htmlPath = Loan_depent();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }

        if(preg.glbObj.feature_type.equals("8")) {
            htmlPath = Schlr_dpnt();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if (!htmlPath.isEmpty()) {
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl("file://" + htmlPath);
            }
        }



    }

    /**
     * Scholarship dependency report, feature "8": one row per class and scholarshipdep value, with
     * the number of active students in active batches for that pair. It returns the written file's
     * path, or "" when the query reports an error.
     */
    private String Schlr_dpnt() {

        // Each call builds a new folder name from principal_instid with the
        // TrueGuideLibrary.getRandomNum(2) value appended, so the report is written under a folder
        // of its own rather than into one fixed folder.
        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        // mkdirs creates any missing parent folders too. The folder is made before the feature
        // check and before the query runs, so it exists even when no report is written.
        if (!f.exists()) {
            f.mkdirs();
        }
        // The same feature_type test that onCreate used is repeated here; if it fails, the method
        // skips the query and returns whatever htmlPath already holds.
        if(preg.glbObj.feature_type.equals("8")){
            // Only students with status '1' whose batch has status '2' are counted, and only for
            // instid_cur. The result has one row per (scholarshipdep, class) pair, in classid
            // order.
            preg.glbObj.tlvStr2 = " select count(*),scholarshipdep,classname from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl,trueguide.tstudinfotbl where tbatchtbl.batchid=tstudenttbl.batchid and pclasstbl.classid=tstudenttbl.classid and tstudinfotbl.instid=tstudenttbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tstudinfotbl.instid='" + preg.glbObj.instid_cur + "' and tstudenttbl.status='1' and tbatchtbl.status='2' group by scholarshipdep,classname,pclasstbl.classid order by pclasstbl.classid";
            // get_generic_ex runs the text in tlvStr2 and reports through preg.log.error_code and
            // preg.glbObj.genMap, so tlvStr2 has to be set before this call, and both are read
            // only after it.
            preg.get_generic_ex("");

            // error_code 2 means the query returned no rows, 101 means there is no network, and
            // any other nonzero value is a general database failure. Each of these shows a Toast
            // and returns "", so onCreate loads nothing.
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // genMap keys follow the SELECT column order: "1" holds count(*), "2" holds
                // scholarshipdep and "3" holds classname. All three lists are read by the same
                // index, one per result row.
                List<String>  total_stud_couont=preg.glbObj.genMap.get("1"),scholarshipdep=preg.glbObj.genMap.get("2"),classname=preg.glbObj.genMap.get("3");

                //Name of the Table
                String style = "<br><br><center><b><h1> SCHOLARSHIP DEPENDENT STUDENTS  </b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Total Scholarship Dependent Students</th>\n    <th>Class Name</th>\n    <th>Scholarship Dependent Status</th>\n  </tr>";

                // The columns are written in a different order from the SELECT: count, then class
                // name, then the dependency value. Each cell is HTML-escaped so that <, > and & in
                // the data show as text instead of markup.
                for(int i=0;i<total_stud_couont.size();i++){
                    style+="<tr><td>"+TextUtils.htmlEncode(total_stud_couont.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(scholarshipdep.get(i).toString())+"</td></tr>";
                }

                style+="</center></table>";

                // The file name is shared with the loan and single parent reports; they differ
                // only in the random folder part.
                htmlPath = filepath + "Single_prnt.html";
                // centername is saved before createReport and written back after it, so any change
                // createReport makes to that global does not last beyond this call.
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        // On success this is the path just set; it is returned through the field, which onCreate
        // then overwrites with the same value.
        return htmlPath ;
    }

    /**
     * Loan dependency report, feature "7"; it follows the same steps as Schlr_dpnt, grouped on
     * loandep instead.
     */
    private String Loan_depent() {
        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if(preg.glbObj.feature_type.equals("7")){
            // Grouping is by loandep, classname and classid. A class with students both with and
            // without a loan gives two rows, one per loandep value, each with its own count.
            preg.glbObj.tlvStr2 = "select count(*),loandep,classname from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl,trueguide.tstudinfotbl where tbatchtbl.batchid=tstudenttbl.batchid and pclasstbl.classid=tstudenttbl.classid and tstudinfotbl.instid=tstudenttbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tstudinfotbl.instid='" + preg.glbObj.instid_cur + "' and tstudenttbl.status='1' and tbatchtbl.status='2' group by loandep,classname,pclasstbl.classid order by pclasstbl.classid";
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // Here list "2" is the loandep column and "3" is the class name, the same
                // positions the scholarship report uses.
                List<String>  total_stud_couont=preg.glbObj.genMap.get("1"),ld=preg.glbObj.genMap.get("2"),classname=preg.glbObj.genMap.get("3");

                //Name of the Table
                String style = "<br><br><center><b><h1> LOAN DEPENDENT STUDENTS  </b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Total Loan Dependent Students</th>\n    <th>Class Name</th>\n    <th>Loan Dependent Status</th>\n  </tr>";

                for(int i=0;i<total_stud_couont.size();i++){
                    style+="<tr><td>"+TextUtils.htmlEncode(total_stud_couont.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(ld.get(i).toString())+"</td></tr>";
                }

                style+="</center></table>";

                // This writes Single_prnt.html, the same name as the scholarship and single parent
                // reports.
                htmlPath = filepath + "Single_prnt.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        return htmlPath ;
    }

    /**
     * Single parent report, feature "6": it counts active students per class and singlemother
     * value, in the same steps as the dependency reports.
     */
    private String Single_Parent() {
        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if(preg.glbObj.feature_type.equals("6")){
            // The report's only status column is singlemother, so the "Status" header refers to
            // that value.
            preg.glbObj.tlvStr2 = " select count(*),singlemother,classname from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl,trueguide.tstudinfotbl where tbatchtbl.batchid=tstudenttbl.batchid and pclasstbl.classid=tstudenttbl.classid and tstudinfotbl.instid=tstudenttbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tstudinfotbl.instid='" + preg.glbObj.instid_cur + "' and tstudenttbl.status='1' and tbatchtbl.status='2' group by singlemother,classname,pclasstbl.classid order by pclasstbl.classid";
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // The second list is the singlemother value, which fills the third HTML column.
                List<String>  total_stud_couont=preg.glbObj.genMap.get("1"),singlemother=preg.glbObj.genMap.get("2"),classname=preg.glbObj.genMap.get("3");

                //Name of the Table
                String style = "<br><br><center><b><h1> SINGLE PARENT REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Total Single Parent Students</th>\n    <th>Class Name</th>\n    <th>Status</th>\n  </tr>";

                for(int i=0;i<total_stud_couont.size();i++){
                    style+="<tr><td>"+TextUtils.htmlEncode(total_stud_couont.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(singlemother.get(i).toString())+"</td></tr>";
                }

                style+="</center></table>";

                // The file is written into this call's own random folder, so the path returned to
                // onCreate is always the one just written.
                htmlPath = filepath + "Single_prnt.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        return htmlPath ;
    }

    /**
     * Orphan report, feature "5": one row per class and orpan value, with the active student count
     * for each.
     */
    private String Orphan() {
        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if(preg.glbObj.feature_type.equals("5")){
            // The column is spelled orpan in this query, and it must match the table column for
            // the SELECT and GROUP BY to work.
            preg.glbObj.tlvStr2 = " select count(*),orpan,classname from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl,trueguide.tstudinfotbl where tbatchtbl.batchid=tstudenttbl.batchid and pclasstbl.classid=tstudenttbl.classid and tstudinfotbl.instid=tstudenttbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tstudinfotbl.instid='" + preg.glbObj.instid_cur + "' and tstudenttbl.status='1' and tbatchtbl.status='2' group by orpan,classname,pclasstbl.classid order by pclasstbl.classid";
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // The list named orpan is list "2", the status value; the class name comes from
                // list "3".
                List<String>  total_stud_couont=preg.glbObj.genMap.get("1"),orpan=preg.glbObj.genMap.get("2"),classname=preg.glbObj.genMap.get("3");

                //Name of the Table
                String style = "<br><br><center><b><h1> ORPHAN STUDENT REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Total Orphan Students</th>\n    <th>Class Name</th>\n    <th>Orphan Status</th>\n  </tr>";

                for(int i=0;i<total_stud_couont.size();i++){
                    style+="<tr><td>"+TextUtils.htmlEncode(total_stud_couont.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(orpan.get(i).toString())+"</td></tr>";
                }

                style+="</center></table>";

                // The orphan report is saved under the same file name as the handicap report.
                htmlPath = filepath + "Hadicap.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        return htmlPath ;
    }

    /**
     * Physical handicap report, feature "4": one row per class and handicap value, with the active
     * student count for each.
     */
    private String handicap() {

        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if(preg.glbObj.feature_type.equals("4")){
            //Handicap
            preg.glbObj.tlvStr2 = "select count(*),handicap,classname from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl,trueguide.tstudinfotbl where tbatchtbl.batchid=tstudenttbl.batchid and pclasstbl.classid=tstudenttbl.classid and tstudenttbl.studid=tstudinfotbl.studid and tstudinfotbl.instid=tstudenttbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tstudinfotbl.instid='" + preg.glbObj.instid_cur + "' and tstudenttbl.status='1' and tbatchtbl.status='2' group by handicap,classname,pclasstbl.classid order by pclasstbl.classid";
            // Unlike the other per-flag queries, this one also joins tstudenttbl and tstudinfotbl
            // on studid, so a row has to match on studid, instid and usrid to be counted.
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // genMap lists "1", "2" and "3" are count, handicap and classname, matching the
                // three SELECT columns in order.
                List<String>  total_stud_couont=preg.glbObj.genMap.get("1"),Handicap=preg.glbObj.genMap.get("2"),classname=preg.glbObj.genMap.get("3");

                //Name of the Table
                String style = "<br><br><center><b><h1> PHYSICALLY HADICAPPED STUDENT REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Total Hadicap Students</th>\n    <th>Class Name</th>\n    <th>Hadicapped Status</th>\n  </tr>";

                for(int i=0;i<total_stud_couont.size();i++){
                    style+="<tr><td>"+TextUtils.htmlEncode(total_stud_couont.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(Handicap.get(i).toString())+"</td></tr>";
                }

                style+="</center></table>";

                // The file name is shared with the orphan report.
                htmlPath = filepath + "Hadicap.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        return htmlPath ;
    }

    /**
     * Student count report, feature "0": one row per class with the number of active students in
     * active batches. Unlike the other queries, it does not join tstudinfotbl.
     */
    private String Class_wise_Report() {
        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if(preg.glbObj.feature_type.equals("0")){
            //Number of students count
            preg.glbObj.tlvStr2 = "select count(*),classname,tstudenttbl.classid From trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl where tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.instid='" + preg.glbObj.instid_cur + "' and tbatchtbl.status='2' and tstudenttbl.status='1' and pclasstbl.classid=tstudenttbl.classid group by classname,tstudenttbl.classid order by tstudenttbl.classid";
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // Only lists "1" and "2" are used; the third column, classid, is used only for the
                // SQL ordering and is not shown.
                List<String>  total_stud_couont=preg.glbObj.genMap.get("1"),classname=preg.glbObj.genMap.get("2");

                //Name of the Table
                String style = "<br><br><center><b><h1> STUDENT COUNT REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Total Students</th>\n    <th>Class Name</th>\n  </tr>";

                for(int i=0;i<total_stud_couont.size();i++){
                    style+="<tr><td>"+TextUtils.htmlEncode(total_stud_couont.get(i).toString())+"</td><td>"+TextUtils.htmlEncode(classname.get(i).toString())+"</td></tr>";
                }

                style+="</center></table>";


                // concept_student.html is also the file name used by the caste and gender reports.
                htmlPath = filepath + "concept_student.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        return htmlPath ;
    }

    /**
     * Caste and category report, feature "1": a pivot table with a row for each class and a column
     * for each category and caste pair that appears anywhere in the result. Each cell is that
     * class's count for the pair, or "0" when the class has none.
     */
    private String caste_categry_rpt() {

        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if (preg.glbObj.feature_type.equals("1")) {
            //category based student count report
            CstMap.clear();
            // concat makes a class key such as "Name-7", which keeps equally named classes apart
            // and carries the classid that the body rows later split off.
            preg.glbObj.tlvStr2 = "select count(*),concat(classname,'-',tstudenttbl.classid),category,caste "+
                    "From trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tstudenttbl "+
                    "where tbatchtbl.instid=tstudinfotbl.instid and "+
                    "tbatchtbl.instid=tstudenttbl.instid and "+
                    "tbatchtbl.batchid=tstudenttbl.batchid and "+
                    "pclasstbl.classid=tstudenttbl.classid and "+
                    "tstudinfotbl.usrid=tstudenttbl.usrid and "+
                    "tstudenttbl.instid='" + preg.glbObj.instid_cur + "' "+
                    "and tbatchtbl.status='2' and "+
                    "tstudenttbl.status='1' and "+
                    "pclasstbl.classid=tstudenttbl.classid "+
                    "group by classname,tstudenttbl.classid,category,caste,pclasstbl.classid "+
                    "order by pclasstbl.classid";
            preg.get_generic_ex("");


            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {


                // These rows are read through preg.get_list instead of genMap; the keys "1" to "4"
                // again follow the SELECT column order.
                List<String> total_stud_couont=preg.get_list("1"),
                        classname=preg.get_list("2"),
                        category=preg.get_list("3"),
                        caste=preg.get_list("4");

                // This TreeMap holds each distinct class key once, in string order, and fixes the
                // row order of the table. For example, "Std-10" sorts before "Std-2" because '1'
                // comes before '2'.
                Map<String, String> classNameMap = new TreeMap<>();
                // This is the column layout: every category that appears, sorted by name, each
                // mapped to the set of castes seen under it in any class.
                Map<String, Map<String, CstObj>> MapOfCatStruct=new TreeMap<>();
                //Structure Creation
                 for (int i=0;i<classname.size();i++){
                     classNameMap.put(classname.get(i).toString(), "");
                 }

                // Each row is filed as CstMap[class][category][caste]. Missing levels are created
                // on first use, and the count is stored as text in the CstObj.
                for (int i=0;i<classname.size();i++){
                    Map<String, Map<String, CstObj>> CstObjMap=CstMap.get(classname.get(i).toString());
                    if(CstObjMap==null) CstObjMap=new HashMap<>();
                    CstMap.put(classname.get(i).toString(), CstObjMap);

                    Map<String,CstObj>  StringCstObjMap=CstObjMap.get(category.get(i).toString());
                    if(StringCstObjMap==null) StringCstObjMap=new HashMap<>();
                    CstObjMap.put(category.get(i).toString(),StringCstObjMap);

                    CstObj obj=StringCstObjMap.get(caste.get(i).toString());
                    if(obj==null) obj=new CstObj();
                    // The query groups on class, category and caste, so each triple should come
                    // once; if a triple did repeat, its later count would replace the earlier one,
                    // not add to it.
                    obj.caste=total_stud_couont.get(i).toString();
                    System.out.println("obj.caste==>"+obj.caste);
                    StringCstObjMap.put(caste.get(i).toString(),obj);


                    // These puts store the same map objects that are already in place; they change
                    // nothing after the first puts above.
                    CstObjMap.put(category.get(i).toString(),StringCstObjMap);

                    CstMap.put(classname.get(i).toString(), CstObjMap);
                }
                // The second pass gathers the same category and caste pairs without regard to
                // class, so a caste seen in only one class still gets a column in every row.
                for (int i=0;i<classname.size();i++){
                    Map<String,CstObj>  StringCstObjMap=MapOfCatStruct.get(category.get(i).toString());
                    if(StringCstObjMap==null) StringCstObjMap=new HashMap<>();

                    CstObj obj=StringCstObjMap.get(caste.get(i).toString());
                    if(obj==null) obj=new CstObj();
                    StringCstObjMap.put(caste.get(i).toString(),obj);

                    MapOfCatStruct.put(category.get(i).toString(),StringCstObjMap);


                }
                System.out.println("Map==>"+CstMap+" CtypeMAp=>"+MapOfCatStruct);

                // First header row: two blank leading cells, then one cell per category spanning
                // as many columns as that category has castes.
                String Style="<tr><th></th><th><b>Category Name</b> </th>";
                for(Map.Entry<String, Map<String, CstObj>> entry:MapOfCatStruct.entrySet()){
                    String key=entry.getKey();
                    Map<String, CstObj>  StringCstObjMap=entry.getValue();

                    // colspan equals the inner map size, which matches the number of caste headers
                    // written under this category in the next loop.
                    Style+="<th  colspan=\""+StringCstObjMap.size()+"\">"+TextUtils.htmlEncode(key)+"</th>";

                }
                // The second header row lists the caste names under their category. It walks the
                // same MapOfCatStruct maps, in the same order, as the first header row and the
                // body cells.
                Style+="</tr><tr><th>Student Count</th><th>Caste</th>";
                for(Map.Entry<String, Map<String, CstObj>> entry:MapOfCatStruct.entrySet()){
                    String key=entry.getKey();
                    Map<String, CstObj>  StringCstObjMap=entry.getValue();
                    for(Map.Entry<String, CstObj> T:StringCstObjMap.entrySet()){
                        String casteName=T.getKey();
                        Style+="<th>"+TextUtils.htmlEncode(casteName)+"</th>";

                    }
                }
                Style+="</tr><tr>";
                // Body rows follow classNameMap order, one row per class key. Each row starts with
                // a total count and the class name, then has one cell per category and caste
                // column.
                for(Map.Entry<String, String> entry:classNameMap.entrySet()){
                    String key=entry.getKey();
                    // The key is split at its last "-" into name and id. "Class-A-7" gives
                    // "Class-A" and "7"; a key with no "-" is shown whole and cls_id stays "0".
                    String values[]=key.split("-(?=[^-]*$)");
                    String cls="";
                    String cls_id="0";
                    if(values.length==2){
                        cls=values[0];
                        cls_id=values[1];
                    }else{
                        cls=key;
                    }
                    // The first cell is not summed from the query rows; it comes from
                    // preg.get_latest_student_count for the institution and the class id split
                    // from the key, which is "0" when the key has no "-".
                    Style+="<tr><td>"+preg.get_latest_student_count(preg.glbObj.instid_cur,cls_id)+"</td><td>"+TextUtils.htmlEncode(cls)+"</td>";

                    System.out.println("cls==>"+key);
                    // Every key in classNameMap came from the same classname list used to fill
                    // CstMap, so this lookup finds a map for every class.
                    Map<String, Map<String, CstObj>> StringMap=CstMap.get(key);

                    System.out.println("STringMap==>"+StringMap);
                    for (Map.Entry<String, Map<String, CstObj>> entry2:MapOfCatStruct.entrySet()){
                        String cat=entry2.getKey();
                        System.out.println("cat=="+cat);
                        Map<String,CstObj>  stringCstObjMap=StringMap.get(cat);
                        // When a class has no students in a category, an empty map is stored in
                        // CstMap for that category so the caste loop below writes "0" for each of
                        // its columns.
                        if(stringCstObjMap==null) {
                            StringMap.put(cat,new HashMap<>());
                            stringCstObjMap=StringMap.get(cat);
                        }
                        System.out.println("stringCstObjMap==>"+stringCstObjMap);
                        // The inner HashMap of castes is iterated here, and the header loop
                        // iterates the same objects; neither is changed in between, so each cell
                        // stays under its own caste heading.
                        for (Map.Entry<String, CstObj>  entry3:entry2.getValue().entrySet()){
                            String cast=entry3.getKey();
                            System.out.println("cast=>"+cast);
                            CstObj cstObj=stringCstObjMap.get(cast);
                            System.out.println("cstObj=>"+cstObj);
                            // A class with no count for a caste gets "0"; otherwise the stored
                            // count is written, HTML-escaped.
                            Style+="<td  >"+(cstObj!=null?TextUtils.htmlEncode(cstObj.caste):"0")+"</td>";
                        }
                    }

                    Style+="</tr>";
                }


                Style+="</tr>";

                // The header and body rows built above are wrapped in the title and table markup
                // only after they are complete.
                Style="<br><br><center><b><h1> STUDENT CASTE AND CATEGORY REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n"+Style+"</table>";


                System.out.println("Mapp=>"+CstMap);


                // Saved under the same file name as the student count report, inside this call's
                // own folder.
                htmlPath = filepath + "concept_student.html";
                String OldCenterName=preg.glbObj.centername;

                preg.createReport(Style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }


        }
    return htmlPath ;
    }

    //GENDER WISE REPORT
    private String gender_report() {
        // Gender report, feature "2": per class, it shows how many active students are recorded as
        // Male, Female or with no gender. Counts from query groups that share a class name are
        // added together.
        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if (preg.glbObj.feature_type.equals("2")) {

            // GMap is a field, so it is emptied first; each call totals only the current query.
            GMap.clear();
            // The SELECT returns classname only, but grouping is also by classid, so two classes
            // with the same name come back as separate rows under that same name.
            preg.glbObj.tlvStr2 = "select count(*),classname,gender "+
                    "From trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tstudenttbl "+
                    "where tstudenttbl.usrid=tstudinfotbl.usrid and "+
                    "tbatchtbl.batchid=tstudenttbl.batchid and "+
                    "tstudinfotbl.usrid=tstudenttbl.usrid and "+
                    "tstudenttbl.instid='" + preg.glbObj.instid_cur + "' "+
                    " and tstudenttbl.status='1' and "+
                    "tbatchtbl.status='2' and "+
                    "pclasstbl.classid=tstudenttbl.classid "+
                    "group by classname,tstudenttbl.classid,gender order by tstudenttbl.classid";
            preg.get_generic_ex("");
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            } else {

                // The three lists are count, classname and gender, in SELECT order.
                List<String> total_stud_count=preg.get_list("1"),
                        classname=preg.get_list("2"),
                        gender=preg.get_list("3");

                Map<String, String> classNameMap = new TreeMap<>();

                //Structure Creation
                for (int i=0;i<classname.size();i++){
                    classNameMap.put(classname.get(i).toString(), classname.get(i).toString());
                }

                // Rows are totalled into GMap by class name and gender. For example, two groups
                // named "5th" with Male counts 10 and 4 give GMap["5th"]["Male"] = 14.
                for (int i=0;i<classname.size();i++){
                    Map<String, Integer> fmap=GMap.get(classname.get(i).toString());
                    if(fmap==null) fmap=new HashMap<>();

                    // An empty gender value is counted under "NA", which has its own column in the
                    // table.
                    String gender_val=gender.get(i).toString().isEmpty()?"NA":gender.get(i).toString();
                    Integer cnt=fmap.get(gender_val);
                    cnt=(cnt==null?0:cnt);

                    // count(*) comes back as text, so it is parsed before it is added to the
                    // running total; a missing gender entry starts at 0.
                    fmap.put(gender_val, cnt+Integer.parseInt(total_stud_count.get(i).toString()));
                    GMap.put(classname.get(i).toString(),fmap);
                }


                String Style="";
                Style="<tr><th><b>Class Name</b></th>";

                // Only three columns are written. A gender value other than exactly "Male",
                // "Female" or an empty string is still totalled in GMap but does not appear in any
                // column.
                Style+="<th><b>Male</b></th>"+"<th><b>Female</b></th>"+"<th>NA</th>"
                        ;
                Style+="</tr>";
                // GMap is a TreeMap, so the rows come out in class name string order and not in
                // the classid order of the query.
                for (Map.Entry<String, Map<String, Integer>> entry:GMap.entrySet()){
                    String cls=entry.getKey();
                    Style+="<tr><td>"+TextUtils.htmlEncode(cls)+"</td>";

                    Map<String, Integer> MapVal=GMap.get(cls);
                    int male=0;
                    int female=0;
                    int noneVal=0;
                    // Any of the three genders that a class lacks shows as 0.
                    if(MapVal!=null){
                        Integer v=male;
                        v=MapVal.get("Male");
                        male=(v!=null?v:0);

                        v=female;
                        v=MapVal.get("Female");
                        female=(v!=null?v:0);

                        v=noneVal;
                        v=MapVal.get("NA");
                        noneVal=(v!=null?v:0);
                    }

                    Style+="<td>"+male+"</td>";
                    Style+="<td>"+female+"</td>";
                    Style+="<td>"+noneVal+"</td>";

                }
                Style+="</tr>";
                // This table is centred at 75% width, unlike the full-width tables in the other
                // reports.
                Style="<br><br><center><b><h1> Student Gender Wise Report </b></h1></center><table align=\"center\" style=\"width:75%\" border=\"1\">\n" +Style+"</table>";

                // The path is set on the field and the same field is passed to createReport, so
                // the file written and the path returned are the same.
                htmlPath = this.filepath + "concept_student.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(Style, this.htmlPath);
                preg.glbObj.centername=OldCenterName;

            }


        }
        return htmlPath ;
    }

    //Occupation & Income Report
    private String Income_Occ_rpt() {

        String randomNum = TrueGuideLibrary.getRandomNum(2);
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomNum
                + "//";
        File f = new File(filepath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if (preg.glbObj.feature_type.equals("3")) {
            //occupation and income
            preg.glbObj.tlvStr2 = "select count(*),classname,foccupation,annualincome "+
                    "From trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tstudenttbl "+
                    "where tbatchtbl.batchid=tstudenttbl.batchid and "+
                    "tstudinfotbl.instid=tbatchtbl.instid and "+
                    "tstudinfotbl.studid=tstudenttbl.studid and "+
                    "tstudinfotbl.instid=tstudenttbl.instid and "+
                    "tbatchtbl.instid=tstudenttbl.instid and "+
                    "tstudenttbl.instid='" + preg.glbObj.instid_cur + "' "+
                    " and tbatchtbl.status='2' and "+
                    "tstudenttbl.status='1' and "+
                    "pclasstbl.classid=tstudenttbl.classid "+
                    "group by classname,foccupation,annualincome,pclasstbl.classid order by pclasstbl.classid";
            // There is one result row per class, occupation and annual income combination, so a
            // class appears once for each distinct pair of parent values among its students.
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }
            else {

                // The four lists follow the SELECT order: count, classname, foccupation,
                // annualincome.
                List<String> total_stud_couont = preg.get_list("1"), classname = preg.get_list("2"), foccupation = preg.get_list("3"),

                annualincome = preg.get_list("4");

                //Name of the Table
                String style = "<br><br><center><b><h1> STUDENT OCCUPATION & INCOME</b></h1></center><table style=\"width:100%\" border=\"1\">\n  <tr>\n    <th>Count</th>\n    <th>Class Name</th>\n    <th>Occupation</th>\n    <th>Parent Income</th>\n  </tr>";

                // Each group becomes one table row with its count, class name, occupation and
                // income, all HTML-escaped.
                for (int i = 0; i < total_stud_couont.size(); i++) {
                    style += "<tr><td>" + TextUtils.htmlEncode(total_stud_couont.get(i).toString()) + "</td><td>" + TextUtils.htmlEncode(classname.get(i).toString()) + "</td><td>" + TextUtils.htmlEncode(foccupation.get(i).toString()) + "</td><td>" + TextUtils.htmlEncode(annualincome.get(i).toString()) + "</td></tr>";
                }

                style += "</center></table>";

                // Occupation_income.html is used only by this report.
                htmlPath = filepath + "Occupation_income.html";
                String OldCenterName=preg.glbObj.centername;
                preg.createReport(style, htmlPath);
                preg.glbObj.centername=OldCenterName;
            }
        }
        return htmlPath ;
    }


    //ON BACK PRESS
    @Override
    public void onBackPressed()
    {
        // dont_disconnect is set on the shared preg.log before this screen is left for the report
        // menu.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(Generate_New_Students_Reports.this, New_Students_Reports.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the current task before
        // starting New_Students_Reports, so this report screen is not left underneath it to return
        // to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
