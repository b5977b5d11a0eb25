/*
 * Builds a teacher experience table that gives male, female and total counts per institute and
 * year, and shows it in a WebView. One query fetches count, year, gender and short institute name
 * for institutes whose cid equals TGManagementGLB.cid. The rows are summed into nested TreeMaps
 * (institute, then year, then gender), and sorted key sets of years and institutes drive the
 * header columns and the body rows. preg.createReport writes the HTML to a file that onCreate
 * loads; on error code 101 a toast appears and an empty path means nothing is loaded. Back resets
 * docid and doc_id and returns to Statistical_reports, while every pause disconnects preg's
 * connection.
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
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_teacher_experince_statics_reports extends AppCompatActivity {
    public String htmlPath = "", filepath= "";
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    Map<String,Map<String,Map<String,Integer>>> TrhMap =new TreeMap<>();
    Map<String,Map<String,Map<String,Map<String,Integer>>>> StaffMap =new TreeMap<>();
    Map<String,Map<String,finReportObj>> finObj =new TreeMap<>();
    Map<String,Map<String,AdmReportObj>> SdObj =new TreeMap<>();
    Map<String,Map<String,ScholarReportObj>> SchMap =new TreeMap<>();
    Map<String,Map<String,Map<String,RteReportObj>>> CrteMap =new TreeMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_teacher_experince_statics_reports);

        view =(WebView)findViewById(R.id.webvew33);
        htmlPath = added_teacher_experince_statistics_report();

        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if (htmlPath.isEmpty() == false) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);

            view.loadUrl("file://" + htmlPath);
        }
    }

    public String added_teacher_experince_statistics_report() {
        String random = TrueGuideLibrary.getRandomNum(2);
        // Each run writes into a directory named after principal_instid plus a random suffix from
        // TrueGuideLibrary, and creates it if it is missing.
        filepath= Environment.getExternalStorageDirectory() +"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+random+"//";
        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        preg.glbObj.tlvStr2 = "select count,year,gender,instnameshort from " +
                "trueguide.stexprnctbl,trueguide.stpinsttbl " +
                "where stpinsttbl.instid=stexprnctbl.instid  and stpinsttbl.cid='" + TGManagementGLB.cid + "' order by year";
        preg.get_generic_ex("");
        // Error code 101 after the query shows a toast and returns "", which onCreate treats as no
        // report.
        if (preg.log.error_code == 101)
        {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }

        // Result columns are read straight from genMap by their position as a string, in the order
        // of the select list.
        List<String> counts = preg.glbObj.genMap.get("1");
        List<String> years = preg.glbObj.genMap.get("2");
        List<String> Gender = preg.glbObj.genMap.get("3");
        List<String> InstName = preg.glbObj.genMap.get("4");

        TreeMap<String,
                TreeMap<String,Map<String,Integer>>> IMap =new TreeMap<>();
        TreeMap<String,Map<String,Integer>> TMap = null;
        // Both maps serve only as sorted sets with empty values: TKMap_ fixes the year column
        // order and INameMap fixes the institute row order.
        Map<String,String> TKMap_ = new TreeMap<>();
        Map<String,String> INameMap = new TreeMap<>();

        // Indexes years with InstName's size, so it relies on all result lists having the same
        // length.
        for(int i=0; i<InstName.size();i++){
            INameMap.put(InstName.get(i).toString(),"");
            TKMap_.put(years.get(i).toString(),"");
        }
        // institute -> year -> gender -> summed count
        for(int i = 0;i<years.size();i++){

            TMap = IMap.get(InstName.get(i).toString());
            if(TMap==null){
                TMap = new TreeMap<>();
            }
            IMap.put(InstName.get(i).toString(),TMap);

            String gen ="Male";
            // An empty gender is filed under "NA"; the table reads only the "Male" and "Female"
            // keys, so "NA" counts and any other gender text are not shown or totalled.
            if(Gender.get(i).toString().isEmpty() == false){
                gen = Gender.get(i).toString();
            }else{
                gen = "NA";
            }

            Map<String,Integer> GdrMap = TMap.get(years.get(i).toString());
            if(GdrMap==null){
                GdrMap = new HashMap<>();
            }

            Integer gcount = GdrMap.get(gen);
            if(gcount==null){
                gcount = 0;
            }
            // Duplicate rows add up: two rows for the same institute, year and Male with counts 3
            // and 4 give 7; a non-numeric count makes parseInt throw NumberFormatException.
            gcount += Integer.parseInt(counts.get(i).toString());
            GdrMap.put(gen,gcount);
            TMap.put(years.get(i).toString(),GdrMap);

        }

        Map<String,Integer> GdrMap_Cmn = null;

        System.out.println("IMap==>"+TMap);
        String t_data = "<tr>" +
                "<th>" +
                "<b>Year</b>";
        // The first header row gets one cell spanning three columns per year, matching the M, F
        // and T columns below.
        for (Map.Entry<String, String> mapentry : TKMap_.entrySet()) {
            String keyy = mapentry.getKey();
            // keys of the form prefix_year show only the part after the underscore
            if(keyy.contains("_")){
                // Because split drops trailing empty strings, "a_b" and "_b" show "b", while "a_"
                // (one piece) and "a_b_c" (three pieces) show "NA".
                String[] arr = keyy.split("_");
                if(arr.length ==2){
                    keyy= arr[1];
                }else{
                    keyy= "NA";
                }
            }
            t_data = t_data + "<th  colspan=\"3\"><b>" + TextUtils.htmlEncode(keyy) + "</b></th>";
        }
        t_data = t_data + "</tr>";
        t_data = t_data + "<tr>" +
                "<th>" +
                "<b>Institute Name</b>" +
                " </th>";

        // Repeats M, F and T once per year in the same TKMap_ order, so the columns line up with
        // the year headers.
        for (Map.Entry<String, String> mapentry : TKMap_.entrySet()) {
            t_data = t_data + "<th><b>M</b></th><th><b>F</b></th><th><b>T</b></th>";
        }
        t_data = t_data + "</tr>";

        for (Map.Entry<String, String> mapentry : INameMap.entrySet()) {
            String INameKey = mapentry.getKey();
            t_data = t_data + "<tr><td ><b>" + TextUtils.htmlEncode(INameKey.toUpperCase()) + "</b></td>";

            // Every institute in INameMap also got an IMap entry in the summing loop, so val is
            // not null as long as the result lists have equal length.
            Map<String, Map<String, Integer>> val = IMap.get(INameKey);
            System.out.println("val="+val+" INAME="+INameKey);
            for (Map.Entry<String, String> key12 : TKMap_.entrySet()) {
                int total = 0;
                int total_m = 0;
                int total_F = 0;
                String key = key12.getValue();
                GdrMap_Cmn = val.get(key12.getKey());
                System.out.println("gdr="+GdrMap_Cmn+" key="+key12.getKey());
                // A year with no rows for this institute shows zeros instead of being skipped,
                // which keeps every row the same width.
                if(GdrMap_Cmn==null)
                {
                    total_m = 0;
                    total_F = 0;
                }else{
                    Integer tval = GdrMap_Cmn.get("Male");
                    if(tval!=null){
                        total_m = tval;
                    }

                    tval = GdrMap_Cmn.get("Female");
                    if(tval!=null){
                        total_F = tval;
                    }
                }
                // The total is male plus female only, so counts filed under "NA" are left out.
                total = total_m + total_F;
                t_data = t_data + "<td>" + total_m + "</td>";
                t_data = t_data + "<td>" + total_F + "</td>";
                t_data = t_data + "<td><b>" + total + "</b></td>";

            }
            t_data = t_data + "</tr>";
        }

        String thtml = "" +
                "<br><br>"+
                "<center><b><h1> Teacher Experience Report </b></h1></center>";
        thtml = thtml + "<table style=\"width:100%\" border=\"1\">\n" +
                t_data +
                "</table>";

        System.out.println("TMAP==>"+IMap);

        // The file name is fixed, but it sits inside the per-run directory built at the start.
        htmlPath = filepath + "concept_student.html";
        // Saving centername and restoring it after createReport leaves the shared value the same
        // after the call as before it.
        String temp_centername =  preg.glbObj.centername;
        preg.createReport(thtml,htmlPath);
        preg.glbObj.centername=temp_centername;
        return htmlPath;
    }

    /**
     * Ensures the report directory exists, then returns null if the HTML file already exists or
     * cannot be opened; otherwise it returns a UTF-8 writer that the caller must close.
     */
    public PrintWriter get_writer_stream()
    {

        File directory = new File(filepath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File TForms = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (TForms.exists()) {
            System.out.println("File exists ");
            return null;
        }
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

    @Override
    public void onBackPressed() {
        // Before returning to Statistical_reports, sets dont_disconnect on preg.log and resets
        // docid and doc_id to "0"; the task is cleared so this screen is not left on the back
        // stack.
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
        // Runs on every pause, including the one caused by back navigation, so the shared
        // connection is disconnected whenever this screen leaves the foreground.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
