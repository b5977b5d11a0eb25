/*
 * Builds an HTML table of staff head counts per institute and year from one database query and
 * shows it in a WebView. onCreate calls added_teacher_statistics_report, which runs the query
 * through the shared preg object and folds the rows into StaffMap. It then writes the table with
 * preg.createReport and returns the file path that the WebView loads. get_writer_stream reads the
 * same filepath and htmlPath fields, so it only points at the report file after the report method
 * has run. Back navigation returns to Statistical_reports, and every pause disconnects preg.log.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_teacher_statics_reports extends AppCompatActivity {
    /**
     * Taken from Newlogin when the class loads; every query, report write and connection call in
     * this activity goes through it and its glbObj fields.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    /**
     * Stays empty until added_teacher_statistics_report sets it to filepath plus
     * concept_student.html.
     */
    public String htmlPath = "";
    public String filepath = "";
    Map<String, Map<String, Map<String, Integer>>> TrhMap = new TreeMap<>();
    /**
     * Institute short name, then year, then staff type code, then gender, mapping to the summed
     * count. The outer TreeMap keeps institute rows in name order; the inner HashMaps are only
     * read by key.
     */
    Map<String, Map<String, Map<String, Map<String, Integer>>>> StaffMap = new TreeMap<>();
    Map<String, Map<String, finReportObj>> finObj = new TreeMap<>();
    Map<String, Map<String, AdmReportObj>> SdObj = new TreeMap<>();
    Map<String, Map<String, ScholarReportObj>> SchMap = new TreeMap<>();
    Map<String, Map<String, Map<String, RteReportObj>>> CrteMap = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_teacher_statics_reports);

        view=(WebView) findViewById(R.id.webvew31);
        // The method always returns filepath plus a fixed file name, so the isEmpty check below
        // passes here.
        htmlPath=added_teacher_statistics_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if(!htmlPath.isEmpty()){
            view.getSettings().setJavaScriptEnabled(true);
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }
    public  String added_teacher_statistics_report(){

        TrueGuideLibrary log = preg.log;
        String RandomFileName = log.getRandomNum(2);
        // Each call picks a directory named from the principal's institute id plus the
        // getRandomNum(2) suffix, so repeated runs can land in different directories even though
        // the file name is fixed.
        filepath = Environment.getExternalStorageDirectory().toString() + "//TrueGuide//Reports//expense_report//"+ preg.glbObj.principal_instid+RandomFileName+"//";
        File myDir = new File(filepath);
        if (!myDir.exists())
        {
            myDir.mkdirs();
        }
        // Result columns come back in genMap keyed by position: "1" count, "2" year, "3" short
        // institute name, "4" gender, "5" staff type, filtered by TGManagementGLB.cid.
        preg.glbObj.tlvStr2="select count,year,instnameshort,gndr,stafftype from trueguide.sttgendertbl,trueguide.stbatchtbl,trueguide.stpinsttbl where stpinsttbl.instid=sttgendertbl.instid and  stbatchtbl.batchid=sttgendertbl.batchid and stpinsttbl.cid='"+TGManagementGLB.cid+"' order  by year,instnameshort";
        preg.get_generic_ex("");
        // The five lists are indexed together below, one entry per row, so each must be at least
        // as long as Year.
        List count = preg.glbObj.genMap.get("1");
        List Year = preg.glbObj.genMap.get("2");
        List Instname = preg.glbObj.genMap.get("3");
        List gndr = preg.glbObj.genMap.get("4");
        List stafftype = preg.glbObj.genMap.get("5");

        Map<String, String> yr=new TreeMap<>();
        Map<String, String> InstName=new TreeMap<>();
        for (int i=0;i<Instname.size();i++){
            InstName.put(Instname.get(i).toString(),"");
        }

        // StaffMap: institute -> year -> staff type -> gender -> count
        for (int i=0;i<Year.size();i++){
            // yr collects the distinct years in sorted order; each becomes a six-cell block in
            // every header and body row.
            yr.put(Year.get(i).toString(),Year.get(i).toString());
            Map<String, Map<String, Map<String, Integer>>> Gndr_map=StaffMap.get(Instname.get(i).toString());
            if(Gndr_map==null){
                Gndr_map=new HashMap<>();
            }
            StaffMap.put(Instname.get(i).toString(),Gndr_map);

            Map<String, Map<String, Integer>> m1 =Gndr_map.get(Year.get(i).toString());
            if(m1==null){
                m1=new HashMap<>();
            }
            Gndr_map.put(Year.get(i).toString(),m1);

            Map<String, Integer> m2 =m1.get(stafftype.get(i).toString());
            if(m2==null){
                m2=new HashMap<>();
            }
                String gen = gndr.get(i).toString();
                // Empty genders are counted under NA, a key the table never reads, so those staff
                // appear in no column.
                if(gen.isEmpty()){
                    gen="NA";
                }
            Integer Count = m2.get(gen);
                if(Count==null){
                    Count=0;
                }
                // Matching rows add up: counts 3 and 2 for ABC, 2020, type 0, MALE leave
                // StaffMap[ABC][2020][0][MALE] at 5. A count that is not an integer string throws
                // NumberFormatException.
                m2.put(gen,Count+Integer.parseInt(count.get(i).toString()));

            m1.put(stafftype.get(i).toString(),m2);
        }

        Iterator it3 = yr.entrySet().iterator();
        // Three header rows follow: each year spanning six cells, then Teaching and Non-Teaching
        // spanning three each, then Male, Female, Total per group. All are in yr order so they
        // line up with the body cells.
        String report="<tr><th><b>Year</b>";
        while (it3.hasNext()) {
            Map.Entry pair3 = (Map.Entry) it3.next();
            report=report+"<th  colspan=\"6\">"+TextUtils.htmlEncode(String.valueOf(pair3.getKey()))+"</b></th>";
        }
        report=report+"</tr>";
        report=report+"<tr><th></th>";
        for (Map.Entry<String,String> entryYr : yr.entrySet()) {
            report=report+"<th colspan=\"3\"><b>Teaching</b></th >"+
                    "<th colspan=\"3\"><b>Non-Teaching</b></th>";
        }
        report=report+"</tr>";
        report=report+"<tr><th><b>Institute Name</b> </th>";
        for (Map.Entry<String,String> entryYr : yr.entrySet()) {
            report=report+"<th><b>Male</b></th>"+
                    "<th><b>Female</b></th>"+
                    "<th><b>Total</b></th>";
            report=report+"<th><b>Male</b></th>"+
                    "<th><b>Female</b></th>"+
                    "<th><b>Total</b></th>";
        }
        for (Map.Entry<String, Map<String, Map<String, Map<String, Integer>>>> entry : StaffMap.entrySet()) {
            String key = entry.getKey();
            report = report + "<tr><td>" + TextUtils.htmlEncode(key) + "</td>";

            // Every institute gets a block for every year in yr; a year with no rows for that
            // institute prints zeros.
            for (Map.Entry<String,String> entryYr1 : yr.entrySet()) {
                int SumTMale = 0;
                int SumTFemale = 0;
                int TotalSumTMaleFemale = 0;

                int SumNTMale = 0;
                int SumNTFemale = 0;
                int TotalSumNTMaleFemale = 0;
                String key1 = entryYr1.getKey();
                Map<String, Map<String, Map<String, Integer>>> genMap = StaffMap.get(key);
                Map<String, Map<String, Integer>> m11=null;

                if(genMap!=null) {
                     m11 = genMap.get(key1);

                }
                    if(m11!=null) {
                        // staff type "0" is teaching, "1" is non-teaching
                        Map<String, Integer> m30 = m11.get("0");
                        Map<String, Integer> m31 = m11.get("1");

                        if(m30!=null) {
                            // Only the exact keys MALE and FEMALE are read; any other gender value
                            // is left out of the cells and totals.
                            Integer Teaching_male = m30.get("MALE");
                            Integer Teaching_female = m30.get("FEMALE");

                            if(Teaching_male!=null) {
                                SumTMale = Teaching_male;
                            }
                            if(Teaching_female!=null) {
                                SumTFemale = Teaching_female;
                            }
                            // The total is just male plus female: 5 male and 4 female teaching
                            // staff show as 5, 4, 9.
                            TotalSumTMaleFemale = SumTMale+SumTFemale;
                        }

                        if(m31!=null) {
                            Integer NonTeaching_male = m31.get("MALE");
                            Integer NonTeaching_female = m31.get("FEMALE");
                            if(NonTeaching_male!=null) {
                                SumNTMale = NonTeaching_male;
                            }
                            if(NonTeaching_female!=null) {
                                SumNTFemale = NonTeaching_female;
                            }
                            TotalSumNTMaleFemale = SumNTMale+SumNTFemale;
                        }

                    }

                //Report Main Body
                report = report + "<td>" + SumTMale + "</td>";
                report = report + "<td>" + SumTFemale + "</td>";
                report = report + "<td>" + TotalSumTMaleFemale + "</td>";
                report = report + "<td>" + SumNTMale + "</td>";
                report = report + "<td>" + SumNTFemale + "</td>";
                report = report + "<td>" + TotalSumNTMaleFemale + "</td>";
            }
            report = report+"</tr>";
        }
        System.out.println("StaffMap==>"+StaffMap);

                

        // The heading and table tags are wrapped around the finished rows only at the end.
        report="<br><br><center><b><h1> Teacher Summary Report </b></h1></center>" +
                "<table style=\"width:100%\" border=\"1\">\n" +
                report+"</table>" ;

        htmlPath=filepath + "concept_student.html";
        // centername is saved before createReport and put back after it, so the shared value is
        // the same after the call as before.
        String gl=preg.glbObj.centername;

        preg.createReport(report, htmlPath);
        preg.glbObj.centername=gl;
      return  htmlPath;

    }

    /**
     * Creates filepath if needed and opens a UTF-8 writer on htmlPath. It returns null if that
     * file already exists or if opening fails, with the exception only printed; the caller must
     * close any writer it gets.
     */
    public PrintWriter get_writer_stream()
    {
        File myDir = new File(filepath);
        if (!myDir.exists())
        {
            myDir.mkdirs();
        }
        File yourFile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if(yourFile.exists()) {
            System.out.println("File exists ");
            return null;
        }
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return printWriter;
    }

    @Override
    public void onBackPressed(){
        preg.log.dont_disconnect=true;
        // Both ids back at "0" is the state the videos report reads as its dated, institute-wide
        // case.
        preg.glbObj.docid="0";
        preg.glbObj.doc_id="0";
        Intent toMain = new Intent(Generate_teacher_statics_reports.this,Statistical_reports.class);
        // NEW_TASK with CLEAR_TASK starts Statistical_reports in a fresh task, dropping this
        // activity's back stack.
        toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(toMain);
        finish();
    }
    @Override
    protected void onPause(){
        System.out.println("Activity paused");
        // Runs on every pause, including the one caused by onBackPressed leaving the screen.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
