/*
 * Queries the number of library books per institute for the current cid, renders the counts as an
 * HTML table, and writes it to a file on external storage for a WebView. onCreate calls
 * Library_Books. On success it returns the file path; otherwise it shows a Toast for the error
 * code left by the query and returns an empty string. The view only loads a page when the path is
 * non-empty.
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
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_Library_Report extends AppCompatActivity {

    //variable declaration start.......................
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    public String htmlPath = "";
    public String filepath = "";
    //variable declaration end.........................

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__library__report);
        view = (WebView) findViewById(R.id.webvew46);
        // An empty path means the query failed and a message was already shown, so the WebView is
        // left blank.
        htmlPath = Library_Books();
        System.out.println( "htmlPath="+htmlPath+ "  view="+view);
        if(!htmlPath.isEmpty()){
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

    }

    private String Library_Books() {
        String randStr = TrueGuideLibrary.getRandomNum(2);
        // The folder is expense_report/ plus principal_instid and the random value. It is created
        // up front so it exists before the report file is written into it.
        filepath = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("//TrueGuide//Reports//expense_report//").append(preg.glbObj.principal_instid).append(randStr).append("//").toString();
        File file = new File(filepath);
        if (!file.exists())
        file.mkdirs();
        // number of books per institute
        preg.glbObj.tlvStr2 = "select count(*),instname from trueguide.pinsttbl," +
                "trueguide.tuniquebooktbl where pinsttbl.instid=tuniquebooktbl.instid  " +
                "and pinsttbl.cid='" + TGManagementGLB.cid + "' group by instname";
        // The query text is handed over through preg.glbObj.tlvStr2. The outcome is then read from
        // preg.log.error_code: 0 means rows were returned, 2 no rows, and 101 no network; anything
        // else counts as a database error.
        preg.get_generic_ex("");
        if (preg.log.error_code == 0) {
            // Column 1 holds the counts and column 2 the institute names. Both are read at the
            // same index, so tlst2 must be at least as long as tlst1; a null tlst1 just gives an
            // empty table.
            List<String> tlst1 = preg.get_list("1");
            List<String> tlst2 = preg.get_list("2");

            String html="";
            html +="<br>"+"<br>"+"<center><b><h1> LIBRARY REPORT </b></h1></center>" +
                    "<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Total Books Of Library</th>\n" +
                    "<th>Institute Name</th>\n" +
                    "</tr>";
            //to iterate through the resultset
            for (int i = 0; tlst1!=null&&i < tlst1.size(); i++) {
               {
                    String str = "<tr><td>"+TextUtils.htmlEncode(tlst1.get(i).toString())+"</td>"+
                            "<td>"+TextUtils.htmlEncode(tlst2.get(i).toString())+"</td>"+
                            "</tr>";
                    html+=str;
                }
            }
            html+="</center></table>";

             // centername is saved here and restored after createReport, so whatever that call
             // leaves in it does not outlast this report.
             String refname= preg.glbObj.centername;

            // Every successful run writes concept_student.html into the fresh random folder.
            htmlPath = filepath + "concept_student.html";
            preg.createReport(html,htmlPath);
            preg.glbObj.centername = refname;
            return htmlPath;
        } else if (preg.log.error_code == 2) {
            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
        } else if (preg.log.error_code == 101) {
            Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
        }
        // Each error branch falls through to this empty path.
        return "";
    }

    // Back button returns to the library reports screen
    @Override
    public void onBackPressed() {
        // The flag is set on the shared log object before New_Library_Reports starts in a new,
        // cleared task, so this screen is not returned to.
        preg.log.dont_disconnect = true;
        Intent openreport = new Intent(Generate_Library_Report.this, New_Library_Reports.class);
        openreport.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openreport);
    }


}
