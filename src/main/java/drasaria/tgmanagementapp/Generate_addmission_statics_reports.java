/*
 * Builds a gender-wise student statistics table for the selected cid and shows it in a WebView. A
 * first query gathers the distinct years and institution short names for the column and row
 * headings. A second query fetches the stored counts per year, institution and gender, and each
 * count is placed in the grid by matching both keys. Both queries go through the shared preg
 * object (tlvStr2 in, error_code and genMap out), the finished HTML is handed to
 * preg.createReport, and onCreate loads the returned path. Back resets the report flags and opens
 * Statistical_reports; pausing closes the connection.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.RenleTo;

public class Generate_addmission_statics_reports extends AppCompatActivity {
    public static RenleTo preg= drasaria.tgmanagementapp.Newlogin.preg;
    WebView view;
    public String htmlPath = "";
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_addmission_statics_reports);
        view = (WebView) findViewById(R.id.webvew30);
        // Builds the gender statistics report; an empty path means a Toast has already explained
        // the failure.
        htmlPath = added_topics_datewise_detail_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if (!htmlPath.isEmpty()) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }
    /**
     * Returns the HTML file path, or an empty string after a Toast when either query reports no
     * connection or no data.
     */
    public String added_topics_datewise_detail_report() {

        String reptid = preg.log.getRandomNum(2);
        // The run directory joins principal_instid with the getRandomNum(2) value, the same way as
        // the added-videos report.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+reptid+"//";

        File file = new File(filepath);
        if (!file.exists())
            file.mkdirs();

        preg.glbObj.tlvStr2 = "select instnameshort,year from trueguide.stgendertbl,trueguide.stbatchtbl,trueguide.stpinsttbl where stpinsttbl.instid=stgendertbl.instid and  stbatchtbl.batchid=stgendertbl.batchid and stpinsttbl.cid='"+preg.glbObj.cid+"' order  by year,instnameshort";

        preg.get_generic_ex("");

        // Only codes 101 and 2 end the report here, each with its own Toast.
        if(preg.log.error_code == 101)
        {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code == 2)
        {
            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
            return "";
        }

        List<String> col1lit = preg.glbObj.genMap.get("1");
        List<String> col2lit = preg.glbObj.genMap.get("2");

        // Sorted, distinct years and institute names
        Map<String, String> ymap1 = new TreeMap<>();
        Map<String, String> insmap =  new TreeMap<>();

        // Years become TreeMap keys, so repeats collapse and columns come out in ascending string
        // order, e.g. "2019" before "2020".
        for (int c =0;c<col2lit.size();c++)
        {
            ymap1.put(col2lit.get(c).toString(),"");
        }

        for(int c=0;c<col1lit.size();c++)
        {
            insmap.put(col1lit.get(c).toString(),"");
        }

        String resultstr = "";

        Iterator<Map.Entry<String, String>> iterator1 = ymap1.entrySet().iterator();
        resultstr = resultstr+"<tr><th><b>Year</b>";
        while (iterator1.hasNext())
        {
            Map.Entry<String,String> entry = iterator1.next();
            String year = entry.getKey();
            // Each year heading spans three columns so it sits over its Male, Female and Total
            // cells.
            resultstr = resultstr+"<th "+" colspan=\"3\"" +"><b>"+TextUtils.htmlEncode(year)+"</b></th>";
        }

        resultstr = resultstr+"</tr><tr><th><b>Institute Name</b> </th>";

        // The entry is not read; the loop only repeats the three sub-headings once per year so
        // they line up under the year row.
        for (Map.Entry<String,String> entry : ymap1.entrySet())
        {
            resultstr = resultstr + "<th><b>Male</b></th><th><b>Female</b></th><th><b>Total</b></th>";
        }

        resultstr = resultstr+"</tr>";


        // One row per stored count, with columns count, year, institution short name and gender,
        // matching genMap keys "1" to "4".
        preg.glbObj.tlvStr2 = "select count,year,instnameshort,gender from trueguide.stgendertbl,trueguide.stbatchtbl,trueguide.stpinsttbl where stpinsttbl.instid=stgendertbl.instid and  stbatchtbl.batchid=stgendertbl.batchid and stpinsttbl.cid='"+preg.glbObj.cid+"' order  by year,instnameshort";

        preg.get_generic_ex("");

        if(preg.log.error_code == 101)
        {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code == 2)
        {
            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
            return "";
        }

        List<String> col1lit1 = preg.glbObj.genMap.get("1");
        List<String> col2lit1 = preg.glbObj.genMap.get("2");
        List<String> col3lit1 = preg.glbObj.genMap.get("3");
        List<String> col4lit1 = preg.glbObj.genMap.get("4");

        String male = "0";
        String female = "0";

        // One table row per distinct institution, in name order and shown in upper case; the
        // matching below still uses the name as stored.
        for (Map.Entry<String,String> entry : insmap.entrySet())
        {
            String insname = entry.getKey();
            resultstr = resultstr+"<tr><td>"+TextUtils.htmlEncode(insname.toUpperCase())+"</td>";

            for (Map.Entry<String,String> entry1 : ymap1.entrySet())
            {
                String acyear = entry1.getKey();
                // Counts reset to "0" for each year, so a missing gender row shows zero rather
                // than the previous year's value.
                male = "0";
                female = "0";

                // Scans every result row for this institution and year, comparing the trimmed keys
                // case-insensitively. If several rows match the same gender, the last one wins.
                for (int a=0;a<col3lit1.size();a++)
                {
                    if(insname.trim().equalsIgnoreCase(col3lit1.get(a).toString()) && acyear.trim().equalsIgnoreCase(col2lit1.get(a).toString()))
                    {
                        if(col4lit1.get(a).toString().equalsIgnoreCase("male"))
                            male = col1lit1.get(a).toString();
                        if(col4lit1.get(a).toString().equalsIgnoreCase("female"))
                            female = col1lit1.get(a).toString();
                    }
                }


                resultstr = resultstr+"<td>"+TextUtils.htmlEncode(male)+"</td>";
                resultstr = resultstr+"<td>"+TextUtils.htmlEncode(female)+"</td>";
                // The total is the sum of the two counts; for example, 40 male and 35 female give
                // 75. A count that is not an integer string makes parseInt throw.
                int tot = Integer.parseInt(male)+Integer.parseInt(female);
                resultstr = resultstr+"<td><b>"+tot+"</b></td>";
            }

            resultstr = resultstr+"</tr>";

        }

        // The header rows and body rows built above are wrapped in a single centred table at 75%
        // width.
        String htmlstr = "<br><br><center><b><h1> Student Statistics - Gender Wise </b></h1></center>"+"<table align=\"center\""+" style=\"width:75%\" border=\"1\">\n"+resultstr+"</center></table>";

        htmlPath = filepath + "concept_student.html";

        String exactname = preg.glbObj.centername;
        preg.createReport(htmlstr, htmlPath);
        preg.glbObj.centername=exactname;
        return htmlPath;

    }
    /**
     * Same behaviour as in the added-videos screen: it returns null if the file already exists or
     * cannot be opened, otherwise a UTF-8 writer on htmlPath.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists())
            file.mkdirs();
        file = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);

        if (file.exists()) {
            System.out.println("File exists ");
            return writer;
        }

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
        // The flags are reset and the task is replaced with Statistical_reports, so pressing back
        // there does not return here.
        preg.log.dont_disconnect = true;
        preg.glbObj.docid ="0";
        preg.glbObj.doc_id ="0";
        Intent intent = new Intent(Generate_addmission_statics_reports.this, Statistical_reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // The shared connection is closed on every pause.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
