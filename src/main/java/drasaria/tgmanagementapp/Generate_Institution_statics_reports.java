/*
 * Builds a table of student and staff counts per institute and per year for the current
 * TGManagementGLB.cid, writes it as an HTML report and shows it in a WebView.
 * added_institution_statistics_report runs two queries through preg.get_generic_ex and reads each
 * result from preg.glbObj.genMap. It sums both results into SdObj, keyed by year and then by
 * institute name. That nested map drives both header rows and the body rows, and the finished
 * table goes to preg.createReport. An empty returned path means a query failed, and onCreate then
 * stops before setting up the WebView.
 */
package drasaria.tgmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Institution_statics_reports extends AppCompatActivity {
    WebView view;
    public static RenleTo preg = Newlogin.preg;
    public String htmlPath = "";
    public String filepath = "";
    Map<String, Map<String, Map<String, Integer>>> TrhMap = new TreeMap<String, Map<String, Map<String, Integer>>>();
    Map<String, Map<String, Map<String, Map<String, Integer>>>> StaffMap = new TreeMap<String, Map<String, Map<String, Map<String, Integer>>>>();

    Map<String, Map<String, finReportObj>> finObj = new TreeMap<String, Map<String, finReportObj>>();
    /**
     * Maps year to institute name to counts. Because it is a TreeMap, the year columns come out in
     * ascending string order.
     */
    Map<String, Map<String, AdmReportObj>> SdObj = new TreeMap<String, Map<String, AdmReportObj>>();

    Map<String, Map<String, ScholarReportObj>> SchMap = new TreeMap<String, Map<String, ScholarReportObj>>();
    Map<String, Map<String, Map<String, RteReportObj>>> CrteMap = new TreeMap<String, Map<String, Map<String, RteReportObj>>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__institution_statics_reports);
        view = (WebView) findViewById(R.id.webvew32);

        // After a failed query this is empty, the toast has already been shown, and the WebView is
        // never loaded.
        htmlPath = added_institution_statistics_report();

        System.out.println("htmlPath=" + htmlPath + "  view="+view);
        if (htmlPath.isEmpty()) {
            return;
        }
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        view.loadUrl("file://" + htmlPath);
    }

     public String added_institution_statistics_report() {
        Map<String, AdmReportObj> yr_map;
        String index_key;
        String key = "";
        AdmReportObj values2;
        String head_str2 = "";
        List<String> st_cnt_lst;
        List<String> yr_lst;
        List<String> ins_nm_lst;
        List<String> ins_nm_lst1;
        String col_str2 = "";
        List<String> stf_cnt_lst;
        List<String> styp_lst;

        String randomStr = TrueGuideLibrary.getRandomNum(2);

        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + randomStr + "//";

        File imagePath = new File(filepath);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        // Cleared so that a repeated call does not add counts onto the totals of the previous run.
        SdObj.clear();
        // get_generic_ex takes its query from tlvStr2. The selected columns come back in genMap
        // under keys 1, 2 and 3, in select order.
        preg.glbObj.tlvStr2 = "select count,stbatchtbl.year,instnameshort from "
                + "trueguide" + ".stgendertbl,trueguide" + ".stpinsttbl,trueguide" + ".stbatchtbl where " +
                " stpinsttbl.instid=stgendertbl.instid and stgendertbl.batchid=stbatchtbl.batchid and stpinsttbl.cid='" + TGManagementGLB.cid + "'" +
                " order by year,instnameshort";
        preg.get_generic_ex("");
        // Code 101 is reported as no internet and code 2 as no data; either one ends the report
        // with an empty path.
        if (preg.log.error_code == 101) {

            Context context = preg;
            CharSequence text = "NO INTERNET Connection";
            int duration = Toast.LENGTH_SHORT; // for LENGTH_LONG use //1

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            return "";
        }
        if (preg.log.error_code == 2) {
            Context context = preg;
            CharSequence text = "No Data Found";
            int duration = Toast.LENGTH_SHORT; // for LENGTH_LONG use //1

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            return "";
        }

        st_cnt_lst = preg.glbObj.genMap.get("1"); // student counts
        yr_lst = preg.glbObj.genMap.get("2"); // years
        ins_nm_lst = preg.glbObj.genMap.get("3"); // institute short names

        Map<String, AdmReportObj> zero_reportObj = SdObj.get("");
        // Rows are summed, so two rows for the same year and institute with 30 and 12 students
        // leave stud at 42. The three column lists are read at one index and must be equally long,
        // and the stud of a new AdmReportObj must hold a number for parseInt.
        for (int k1 = 0; yr_lst != null && k1 < yr_lst.size(); k1++) {
            key = yr_lst.get(k1).toString();
            yr_map = SdObj.get(key);
            if (yr_map == null) {
                yr_map = new HashMap<String, AdmReportObj>();
            }
            SdObj.put(key, yr_map);
            values2 = yr_map.get(ins_nm_lst.get(k1).toString());
            if (values2 == null) {
                values2 = new AdmReportObj();
            }
            values2.stud = (Integer.parseInt(values2.stud) + Integer.parseInt(st_cnt_lst.get(k1).toString()))+"";
            yr_map.put(ins_nm_lst.get(k1).toString(), values2);
        }

        // The second query counts stafftype 0 rows from sttgendertbl. A no-data result here also
        // ends the report, even when student counts were found.
        preg.glbObj.tlvStr2 = "select count,stbatchtbl.year,instnameshort from "
                + "trueguide" + ".sttgendertbl,trueguide" + ".stpinsttbl,trueguide" + ".stbatchtbl where " +
                " stpinsttbl.instid=sttgendertbl.instid and sttgendertbl.batchid=stbatchtbl.batchid and stpinsttbl.cid='" + TGManagementGLB.cid + "'" +
                " and stafftype='0' order by year,instnameshort";
        preg.get_generic_ex("");

        if (preg.log.error_code == 2) {
            Context context = preg;
            CharSequence text = "No Data Found";
            int duration = Toast.LENGTH_SHORT; // for LENGTH_LONG use //1

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            return "";
        }

        stf_cnt_lst = preg.glbObj.genMap.get("1");
        styp_lst = preg.glbObj.genMap.get("2");
        ins_nm_lst1 = preg.glbObj.genMap.get("3");

        // tmap collects the years seen in the staff rows and instMap the institute names. Body
        // rows are taken only from instMap, so an institute with student rows but no staff rows
        // gets no line.
        Map<String, String> tmap = new TreeMap<String, String>();
        Map<String, String> instMap = new TreeMap<String, String>();

        for (int k = 0; k < styp_lst.size(); k++) {
            tmap.put(styp_lst.get(k).toString(), "");
        }
        for (int k = 0; k < ins_nm_lst1.size(); k++) {
            instMap.put(ins_nm_lst1.get(k).toString(), "");
        }

        // Staff counts merge into the same year maps and can add a year that the student query
        // lacked.
        for (int k = 0; styp_lst != null && k < styp_lst.size(); k++) {
            key = styp_lst.get(k).toString();
            yr_map = SdObj.get(key);
            if (yr_map == null) {
                yr_map = new HashMap<String, AdmReportObj>();
            }
            SdObj.put(key, yr_map);
            values2 = yr_map.get(ins_nm_lst1.get(k).toString());
            if (values2 == null) {
                values2 = new AdmReportObj();
            }

            values2.staff = ( Integer.parseInt(values2.staff) + Integer.parseInt(stf_cnt_lst.get(k).toString()))+"";
            yr_map.put(ins_nm_lst1.get(k).toString(), values2);
        }

        System.out.println("SdObj==>"+SdObj);

        // First header row: a Year cell, then each year spanning two columns for its Student and
        // Staff pair.
        head_str2 = "<tr><th><b>Year</b>";
        for (Entry<String, Map<String, AdmReportObj>> entry2 : SdObj.entrySet()) {
            yr_map = entry2.getValue();
            int kj=tmap.size();
            head_str2 = head_str2 + "<th  colspan=\"2 \"><b>" + TextUtils.htmlEncode(entry2.getKey()) + "</b></th>";

        }

        // Second header row: a Student and Staff pair once per year, so the columns line up with
        // the spans above.
        head_str2 += "</tr><tr><th><b>Institute Name</b> </th>";
        for (Entry<String, Map<String, AdmReportObj>> entry : SdObj.entrySet()) {

            head_str2 += "<th><b>Student</b></th><th><b>Staff</b></th>";
        }

        // One row per institute, in name order and upper-cased. For each year, in the same order
        // as the headers, it adds a student cell and a staff cell; year 2021 with 40 students and
        // 5 staff gives 40 then 5.
        for (Entry<String, String> entry2 : instMap.entrySet()) {
            key = entry2.getKey();
            col_str2 += "<tr><td ><b>" + TextUtils.htmlEncode(key.toUpperCase()) + "</b></td>";
            for (Entry<String, Map<String, AdmReportObj>> entry : SdObj.entrySet()) {
                yr_map = entry.getValue();
                index_key = entry.getKey();
                values2 = yr_map.get(key);
                System.out.println("For Yr="+index_key+" Iname="+key+" values2="+values2);
                // A year with no entry for this institute shows 0 in both cells.
                String value1 = "0";
                String value2 = "0";
                if (values2 != null) {
                    value1 = values2.stud;
                    value2 = values2.staff;
                }

                col_str2 += "<td>" + value1 + "</td>";
                col_str2 += "<td>" + value2 + "</td>";

            }
            col_str2 += "</tr>";
        }
        // report heading

        String top = "<br><br><center><b><h1>  Admission Record Across All Years </b></h1></center>";


        String table_str2 = top + "<table style=\"width:100%\" border=\"1\">\n"
                + head_str2 + col_str2 + "</table>";

        htmlPath = filepath + "concept_student.html";
        String centername = preg.glbObj.centername;
        String table_header = table_str2;
        // createReport receives the finished table and the target path. centername is saved before
        // the call and written back after it, so it keeps its earlier value.
        preg.createReport(table_header, htmlPath);
        preg.glbObj.centername = centername;
        return htmlPath;
    }

    /**
     * Creates the folder if it is absent, then opens htmlPath for UTF-8 writing. Returns null if
     * the file already exists or the open fails; on a failed open the stack trace is printed.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter output = null;

        File imagePath = new File(filepath);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }

        File f1 = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (f1.exists()) {
            System.out.println("File exists ");
            return null;

        } else
            try {
                output = new PrintWriter(htmlPath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return output;
    }


    @Override
    public void onBackPressed() {
        // Set before leaving, ahead of the disconnect_connection call in onPause. The document ids
        // are reset to 0, and the statistics menu restarts as the only task in a cleared stack, so
        // back cannot return here.
        preg.log.dont_disconnect = true;
        preg.glbObj.docid = "0";
        preg.glbObj.doc_id = "0";
        Intent intent = new Intent(this, Statistical_reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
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
