/*
 * Shows a teachers' added-videos report. onCreate calls Added_videos_report, which picks one of
 * four queries from the shared flags preg.glbObj.docid and doc_id and runs it through
 * preg.get_generic_ex. It turns the column lists in preg.glbObj.genMap into an HTML table and
 * hands that, with a target path, to preg.createReport. The returned path is loaded into the
 * WebView; an empty path means a Toast has already reported the failure and nothing is shown.
 * Query text, results, flags and connection all live on the static preg object taken from
 * Newlogin, and leaving the screen resets the flags and closes that connection.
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
import java.util.Date;
import java.util.List;

import renleto.RenleTo;

public class Generate_added_videos_reports extends AppCompatActivity {
    /**
     * The same RenleTo instance as Newlogin's carries the query text, results, error code and
     * report flags between screens, so values set on earlier screens are read straight from it
     * here.
     */
    public static RenleTo preg= drasaria.tgmanagementapp.Newlogin.preg;
    WebView view;
    /**
     * Path of the generated HTML file; it stays empty when generation fails, which onCreate uses
     * to skip loading.
     */
    public String htmlPath = "";
    /**
     * Report directory for this run, set in Added_videos_report and reused by get_writer_stream.
     */
    public String filepath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_added_videos_reports);
        view = (WebView) findViewById(R.id.webvew21);
        // The query runs and the report is written before anything is shown.
        htmlPath = Added_videos_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if (!htmlPath.isEmpty()) {
            // JavaScript is enabled, and built-in zoom is kept while its on-screen buttons are
            // hidden, so the wide table can be pinch-zoomed.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }
    /**
     * Builds the report for the current flag pair and returns the HTML file's path, or an empty
     * string after a Toast when the query fails or finds nothing. Every branch runs the same
     * steps: query into tlvStr2, get_generic_ex, error checks, genMap columns to table rows, then
     * createReport.
     */
    public String Added_videos_report() {

        String reptid = preg.log.getRandomNum(2);
        // The directory name joins principal_instid with the value from getRandomNum(2); for
        // example, instid "12" and "47" give .../expense_report/1247/. java.io.File collapses the
        // doubled slashes when the folders are made.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+reptid+"//";

        File file = new File(filepath);
        // mkdirs also creates any missing parent folders.
        if (!file.exists())
            file.mkdirs();

        String htmlstr = "";
        String todate ;
        // docid "0": counts per institution and class; otherwise per teacher of the principal's institution.
        // doc_id "0": only today's uploads; otherwise all uploads till date.
        if (preg.glbObj.docid.equals("0") && preg.glbObj.doc_id.equals("0"))
        {
            Date fromDates = new Date();
            // Limits the count to uploads whose upldate equals the text of the current Date.
            todate = " and upldate='"+fromDates.toString()+"'";

            // Counts syldatatbl rows per institution and class for the selected cid. The constant
            // 'NA' fourth column gives these rows the same four-column layout as the teacher
            // queries.
            String criteriaquery = "select count(*),instname,classname,'NA' as subject from trueguide.pinsttbl,trueguide.syldatatbl,trueguide.pclasstbl where  pinsttbl.instid=syldatatbl.instid and syldatatbl.classid=pclasstbl.classid and cid='"+ preg.glbObj.cid+"' "+todate+" group by instname,classname order by classname" ;
            preg.glbObj.tlvStr2 = criteriaquery;

            // get_generic_ex runs the query held in tlvStr2 and leaves its outcome in
            // preg.log.error_code and its rows in preg.glbObj.genMap.
            preg.get_generic_ex("");

            // Code 2 (no rows) and 101 (no connection) are tested before the catch-all so each
            // gets its own message; any other non-zero code also stops the report.
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";

            }
            if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            if(preg.log.error_code != 0)
            {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            // genMap holds one list per selected column, keyed by its 1-based position, so index i
            // across the lists forms row i.
            List<String> col1lit = preg.glbObj.genMap.get("1");
            List<String> col2lit = preg.glbObj.genMap.get("2");
            List<String> col3lit = preg.glbObj.genMap.get("3");
            List<String> col4lit = preg.glbObj.genMap.get("4");

            String tableHeadingDate = "- ON "+fromDates.toString();

            htmlstr = "<br><br><center><b><h1> TEACHERS ADDED VIDEOS REPORT "+tableHeadingDate+" </b></h1></center>" + "<table style=\"width:100%\" border=\"1\">\n" + "  <tr>\n" + "    <th>Added Videos Count</th>\n" + "    <th>Institution Name</th>\n" + "    <th>Class Name</th>\n" + "  </tr>";

            // Rows keep the query's classname order. Each value is HTML-escaped so names
            // containing <, > or & cannot break the table markup.
            for (int i = 0; i < col1lit.size(); i++) {
                String col1 = TextUtils.htmlEncode(col1lit.get(i).toString());
                String col2 = TextUtils.htmlEncode(col2lit.get(i).toString());
                String col3 = TextUtils.htmlEncode(col3lit.get(i).toString());


                String tableRow = "<tr>";

                // Appends the three cells in header order: count, institution, class.
                for (int j = 1; j <= 3; j++) {
                    String newTD = "";
                    if (j == 1)
                        newTD = "<td>" + col1 + "</td>";
                    else if (j == 2)
                        newTD = "<td>" + col2 + "</td>";
                    else if (j == 3)
                        newTD = "<td>" + col3 + "</td>";

                    tableRow = tableRow + newTD;
                }
                tableRow = tableRow + "</tr>";
                htmlstr = htmlstr + tableRow;
            }

            htmlstr = htmlstr + "</center></table>";

            // Every branch writes the same file name inside this run's directory.
            htmlPath = filepath + "concept_student.html";

            // centername is saved before createReport and put back afterwards, so any change the
            // call makes to it does not carry over to other screens.
            String exactname = preg.glbObj.centername;
            preg.createReport(htmlstr, htmlPath);
            preg.glbObj.centername=exactname;
            return htmlPath;
        }
        if(preg.glbObj.docid.equals("0") && preg.glbObj.doc_id !="0")
        {
            Date fromDates = new Date();

            // The same counts as the first branch but without the upldate condition, giving totals
            // over all uploads.
            String criteriaquery = "select count(*),instname,classname,'NA' as subject from trueguide.pinsttbl,trueguide.syldatatbl,trueguide.pclasstbl where  pinsttbl.instid=syldatatbl.instid and syldatatbl.classid=pclasstbl.classid and cid='"+ preg.glbObj.cid+"'  group by instname,classname order by classname" ;
            preg.glbObj.tlvStr2 = criteriaquery;

            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";

            }
            if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            if(preg.log.error_code != 0)
            {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            List<String> col1lit = preg.glbObj.genMap.get("1");
            List<String> col2lit = preg.glbObj.genMap.get("2");
            List<String> col3lit = preg.glbObj.genMap.get("3");
            List<String> col4lit = preg.glbObj.genMap.get("4");

            // The heading says "till date" because this query has no date filter.
            String tableHeadingDate = " - TILL DATE";

            htmlstr = "<br><br><center><b><h1> TEACHERS ADDED VIDEOS REPORT "+tableHeadingDate+" </b></h1></center>" + "<table style=\"width:100%\" border=\"1\">\n" + "  <tr>\n" + "    <th>Added Videos Count</th>\n" + "    <th>Institution Name</th>\n" + "    <th>Class Name</th>\n" + "  </tr>";

            for (int i = 0; i < col1lit.size(); i++) {
                String col1 = TextUtils.htmlEncode(col1lit.get(i).toString());
                String col2 = TextUtils.htmlEncode(col2lit.get(i).toString());
                String col3 = TextUtils.htmlEncode(col3lit.get(i).toString());


                String tableRow = "<tr>";

                for (int j = 1; j <= 3; j++) {
                    String newTD = "";
                    if (j == 1)
                        newTD = "<td>" + col1 + "</td>";
                    else if (j == 2)
                        newTD = "<td>" + col2 + "</td>";
                    else if (j == 3)
                        newTD = "<td>" + col3 + "</td>";

                    tableRow = tableRow + newTD;
                }
                tableRow = tableRow + "</tr>";
                htmlstr = htmlstr + tableRow;
            }

            htmlstr = htmlstr + "</center></table>";

            htmlPath = filepath + "concept_student.html";

            String exactname = preg.glbObj.centername;
            preg.createReport(htmlstr, htmlPath);
            preg.glbObj.centername=exactname;
            return htmlPath;

        }
        if(preg.glbObj.docid !="0" && preg.glbObj.doc_id .equals("0"))
        {
            Date fromDates = new Date();
            todate = " and upldate='"+fromDates.toString()+"'";

            // Counts uploads per teacher, class and subject in the principal's institution on the
            // current date. Grouping also by pclasstbl.classid keeps two classes with the same
            // name apart, and rows are ordered by class id, then subject.
            String criteriaquery ="select count(*) as VideoCount,usrname,classname,subname From trueguide.pinsttbl, trueguide.psubtbl,trueguide.tusertbl,trueguide.syldatatbl,trueguide.tteachertbl,trueguide.pclasstbl where pclasstbl.classid=syldatatbl.classid and  tteachertbl.teacherid=syldatatbl.teacherid and tusertbl.usrid=tteachertbl.usrid and  psubtbl.subid=syldatatbl.subid and  pinsttbl.instid=tteachertbl.instid and pinsttbl.instid='"+preg.glbObj.principal_instid+"' "+todate+" group by usrname,classname,pclasstbl.classid,subname order by pclasstbl.classid,subname";

            preg.glbObj.tlvStr2 = criteriaquery;

            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";

            }
            if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            if(preg.log.error_code != 0)
            {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            List<String> col1lit = preg.glbObj.genMap.get("1");
            List<String> col2lit = preg.glbObj.genMap.get("2");
            List<String> col3lit = preg.glbObj.genMap.get("3");
            List<String> col4lit = preg.glbObj.genMap.get("4");

            String tableHeadingDate = "- ON "+fromDates.toString();

            // The teacher tables have four columns, adding Subject Name after Class Name.
            htmlstr = "<br><br><center><b><h1> TEACHERS ADDED VIDEOS REPORT "+tableHeadingDate+" </b></h1></center>" + "<table style=\"width:100%\" border=\"1\">\n" + "  <tr>\n" + "    <th>Added Videos Count</th>\n" + "    <th>Teacher Name</th>\n" + "    <th>Class Name</th>\n" + "    <th>Subject Name</th>\n" + "  </tr>";

            for (int i = 0; i < col1lit.size(); i++) {
                String col1 = TextUtils.htmlEncode(col1lit.get(i).toString());
                String col2 = TextUtils.htmlEncode(col2lit.get(i).toString());
                String col3 = TextUtils.htmlEncode(col3lit.get(i).toString());
                // The fourth cell is wrapped here, so the loop below appends it as it is.
                String col4 = "<td>" + TextUtils.htmlEncode(col4lit.get(i).toString()) +"</td>";


                String tableRow = "<tr>";

                // Cells go in header order: count, teacher, class, subject.
                for (int j = 1; j <= 4; j++) {

                    String newTD = "";
                    if (j == 1)
                        newTD = "<td>" + col1 + "</td>";
                    else if (j == 2)
                        newTD = "<td>" + col2 + "</td>";
                    else if (j == 3)
                        newTD = "<td>" + col3 + "</td>";
                    else if (j == 4)
                        newTD = col4;

                    tableRow = tableRow + newTD;
                }
                tableRow = tableRow + "</tr>";
                htmlstr = htmlstr + tableRow;
            }

            htmlstr = htmlstr + "</center></table>";

            htmlPath = filepath + "concept_student.html";

            String exactname = preg.glbObj.centername;
            preg.createReport(htmlstr, htmlPath);
            preg.glbObj.centername=exactname;
            return htmlPath;
        }
        if(preg.glbObj.docid !="0" && preg.glbObj.doc_id !="0")
        {
            Date fromDates = new Date();

            // All-time version of the teacher breakdown, without the upldate filter.
            String criteriaquery ="select count(*) as VideoCount,usrname,classname,subname From trueguide.pinsttbl, trueguide.psubtbl,trueguide.tusertbl,trueguide.syldatatbl,trueguide.tteachertbl,trueguide.pclasstbl where pclasstbl.classid=syldatatbl.classid and  tteachertbl.teacherid=syldatatbl.teacherid and tusertbl.usrid=tteachertbl.usrid and  psubtbl.subid=syldatatbl.subid and  pinsttbl.instid=tteachertbl.instid and pinsttbl.instid='"+preg.glbObj.principal_instid+"'  group by usrname,classname,pclasstbl.classid,subname order by pclasstbl.classid,subname";

            preg.glbObj.tlvStr2 = criteriaquery;

            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return "";

            }
            if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return "";
            }
            if(preg.log.error_code != 0)
            {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return "";
            }

            List<String> col1lit = preg.glbObj.genMap.get("1");
            List<String> col2lit = preg.glbObj.genMap.get("2");
            List<String> col3lit = preg.glbObj.genMap.get("3");
            List<String> col4lit = preg.glbObj.genMap.get("4");

            String tableHeadingDate = " - TILL DATE";

            htmlstr = "<br><br><center><b><h1> TEACHERS ADDED VIDEOS REPORT "+tableHeadingDate+" </b></h1></center>" + "<table style=\"width:100%\" border=\"1\">\n" + "  <tr>\n" + "    <th>Added Videos Count</th>\n" + "    <th>Teacher Name</th>\n" + "    <th>Class Name</th>\n" + "    <th>Subject Name</th>\n" + "  </tr>";

            for (int i = 0; i < col1lit.size(); i++) {
                String col1 = TextUtils.htmlEncode(col1lit.get(i).toString());
                String col2 = TextUtils.htmlEncode(col2lit.get(i).toString());
                String col3 = TextUtils.htmlEncode(col3lit.get(i).toString());
                String col4 = "<td>" + TextUtils.htmlEncode(col4lit.get(i).toString()) +"</td>";

                String tableRow = "<tr>";

                for (int j = 1; j <= 4; j++) {

                    String newTD = "";
                    if (j == 1)
                        newTD = "<td>" + col1 + "</td>";
                    else if (j == 2)
                        newTD = "<td>" + col2 + "</td>";
                    else if (j == 3)
                        newTD = "<td>" + col3 + "</td>";
                    else if (j == 4)
                        newTD = col4;

                    tableRow = tableRow + newTD;
                }
                tableRow = tableRow + "</tr>";
                htmlstr = htmlstr + tableRow;
            }

            htmlstr = htmlstr + "</center></table>";

            htmlPath = filepath + "concept_student.html";

            String exactname = preg.glbObj.centername;
            preg.createReport(htmlstr, htmlPath);
            preg.glbObj.centername=exactname;
            return htmlPath;
        }


        // Reached only when none of the four branches ran, since each one returns. The field is
        // returned as it stands, which in a fresh activity is still empty, so onCreate loads
        // nothing.
        return htmlPath;
    }
    /**
     * Opens a UTF-8 PrintWriter on htmlPath after making sure the report folder exists. It returns
     * null when the file already exists, so it never overwrites an existing report; it also
     * returns null when opening fails, after only printing the exception.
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
        // Both flags go back to "0", so the next visit opens today's per-institution, per-class
        // report unless the calling screen sets them again.
        preg.log.dont_disconnect = true;
        preg.glbObj.docid ="0";
        preg.glbObj.doc_id ="0";
        Intent intent = new Intent(Generate_added_videos_reports.this, online_status_reports.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task with online_status_reports, so pressing
        // back there does not return to this report.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // The connection in preg.log is closed on every pause, including the one that follows
        // finish() in onBackPressed.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
