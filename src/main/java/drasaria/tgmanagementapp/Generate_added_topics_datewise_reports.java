/*
 * Builds and shows an HTML report that counts uploaded items for the logged-in user. onCreate
 * calls added_topics_datewise_report, which picks one of four queries from the shared docid and
 * doc_id flags on preg.glbObj and runs it through preg.get_generic_ex. It renders the returned
 * column lists as an HTML table and has preg.createReport write that table under a per-institute
 * folder. The returned file path is then loaded into the WebView. Query text, results and
 * selection flags all live in the shared preg object, so the flags must be set before this
 * activity starts.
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

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_added_topics_datewise_reports extends AppCompatActivity {
    /**
     * Shows the generated report file; it is bound in onCreate before any report is built.
     */
    WebView view;
    /**
     * htmlPath holds the written report's path and stays empty until a query succeeds; filepath is
     * the folder it goes in. The report method sets both, and get_writer_stream reads them
     * afterwards.
     */
    public String htmlPath = "",filepath="";
    /**
     * Because this field is static, it takes Newlogin.preg's value once, when this class is first
     * initialized, and doesn't follow later reassignments of Newlogin.preg.
     */
    public static RenleTo preg =Newlogin.preg;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_added_topics_datewise_reports);
        view = findViewById(R.id.webvew26);
        // The query, the rendering and the file write all run synchronously here on the UI thread;
        // an empty result means an error toast has already been shown.
        htmlPath = added_topics_datewise_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view );

        // An empty path means no data or a failure, so the WebView is left blank instead of
        // loading a missing file.
        if(! htmlPath.isEmpty()) {
            // JavaScript runs in the loaded page, and pinch zoom works while the on-screen zoom
            // buttons stay hidden.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }

    /**
     * Returns the written report's path, or an empty string when the query reports an error. The
     * four branches test docid and doc_id against "0" and between them cover each combination.
     * Both "0" gives institute and class counts for today. Only docid "0" gives those counts for
     * all dates. Only doc_id "0" gives teacher, class and subject counts for today within
     * principal_instid. Neither "0" gives those teacher counts for all dates.
     */
    public String added_topics_datewise_report(){

        String htmlStr = "";

        String rndNum= TrueGuideLibrary.getRandomNum(2);
        // The folder name is principal_instid followed by the value from getRandomNum(2). For
        // instid "15" and a value "42", the path ends in expense_report//1542//, and java.io.File
        // collapses the doubled separators.
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+rndNum+"//";
        File parentDir=new File(filepath);
        // mkdirs also creates missing parent folders. Its result isn't checked, so a failure shows
        // only when the report is written.
        if(!parentDir.exists()){
            parentDir.mkdirs();
        }

        // First branch: both flags are "0".
        if(preg.glbObj.docid.equals("0") && preg.glbObj.doc_id.equals("0") ){
            List<Object> count;
            List<Object> insName;
            List<Object> clsName;
            List<Object> subName;
            List<Object> upDate;

            Date d=new Date();

            // The same Date object supplies this filter and the heading below, so the report is
            // labelled with the exact value that was queried.
            String todaysDate=" and upldate='"+d.toString()+"'";

            // The query is placed in the shared tlvStr2 field, which must be set before
            // get_generic_ex is called. Rows are grouped per institute, class and upload date and
            // ordered by class name, and cid comes from the static TGManagementGLB.cid.
            preg.glbObj.tlvStr2="select count(*),instname,classname,'NA' as subname,upldate from trueguide.pinsttbl,trueguide.syldatatbl,trueguide.pclasstbl where pinsttbl.instid=syldatatbl.instid and syldatatbl.classid=pclasstbl.classid and cid='"+TGManagementGLB.cid+"'  "+todaysDate+" group by instname,classname,upldate order by classname";
            preg.get_generic_ex("");

            // Error code 2 is reported as no data, 101 as no connection, and any other non-zero
            // code as a database failure. Each of these returns the empty htmlStr, so onCreate
            // loads nothing.
            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return htmlStr;
            }
            // Result columns are read from genMap under keys "1" to "5", in the order of the
            // select list. The loop below indexes all of them by the same row number, so they must
            // be the same length.
            count = (List) preg.glbObj.genMap.get("1");
            insName = (List) preg.glbObj.genMap.get("2");
            clsName = (List) preg.glbObj.genMap.get("3");
            subName = (List) preg.glbObj.genMap.get("4");
            upDate=(List)preg.glbObj.genMap.get("5");



            String headr=" - ON "+d.toString();

            // Each of the four branches builds its heading the same way and changes only the
            // suffix.
            htmlStr = "<br><br><center><b><h1> TEACHERS UPLOADED VIDEOS/DOCS DATE WISE COUNT REPORT  "+headr+"</b></h1></center>";

            htmlStr=htmlStr+"<table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Count</th>\n" +
                    "<th>Institute Name</th>\n" +
                    "<th>Class Name</th>\n" +
                    "<th>Up Till Date</th>\n" +
                    "</tr>";

            // Each grouped row becomes one table row holding the count, institute, class and
            // upload date. Every value is HTML-escaped, so text containing <, > or & can't break
            // the markup.
            for (int i = 0; i < count.size(); i++) {

                String tempUpDt="<td>"+TextUtils.htmlEncode(upDate.get(i).toString())+"</td>";

                htmlStr=htmlStr+"<tr>"+

                        "<td>"+TextUtils.htmlEncode(count.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(insName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(clsName.get(i).toString())+"</td>"+
                        tempUpDt+

                        "</tr>";
            }

            htmlStr=htmlStr+"</center></table>";




            // Every branch writes to this same file name inside this run's folder.
            htmlPath = filepath + "concept_student.html";

            // centername is saved before createReport and put back after it, so any change
            // createReport makes to that shared field doesn't outlast the call.
            String tmpCent=preg.glbObj.centername;
            preg.createReport(htmlStr,htmlPath);
            preg.glbObj.centername=tmpCent;

        }else if(preg.glbObj.docid.equals("0") && preg.glbObj.doc_id != "0" ) {
            List<Object> count;
            List<Object> insName;
            List<Object> clsName;
            List<Object> subName;
            List<Object> upDate;

            Date d=new Date();

            // This query differs from the first branch's only by the missing upldate condition.
            preg.glbObj.tlvStr2="select count(*),instname,classname,'NA' as subname,upldate from trueguide.pinsttbl,trueguide.syldatatbl,trueguide.pclasstbl where pinsttbl.instid=syldatatbl.instid and syldatatbl.classid=pclasstbl.classid and cid='"+TGManagementGLB.cid+"'  group by instname,classname,upldate order by classname";
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return htmlStr;
            }
            count = (List) preg.glbObj.genMap.get("1");
            insName = (List) preg.glbObj.genMap.get("2");
            clsName = (List) preg.glbObj.genMap.get("3");
            subName = (List) preg.glbObj.genMap.get("4");
            upDate=(List)preg.glbObj.genMap.get("5");


            String headr=" - TILL DATE";

            htmlStr = "<br><br><center><b><h1> TEACHERS UPLOADED VIDEOS/DOCS DATE WISE COUNT REPORT  "+headr+"</b></h1></center>";

            htmlStr=htmlStr+"<table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Count</th>\n" +
                    "<th>Institute Name</th>\n" +
                    "<th>Class Name</th>\n" +
                    ""+
                    "<th>Up Till Date</th>\n" +
                    "</tr>";

            for (int i = 0; i < count.size(); i++) {

                String tempUpDt="<td>"+TextUtils.htmlEncode(upDate.get(i).toString())+"</td>";

                htmlStr=htmlStr+"<tr>"+

                        "<td>"+TextUtils.htmlEncode(count.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(insName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(clsName.get(i).toString())+"</td>"+
                        tempUpDt+

                        "</tr>";
            }

            htmlStr=htmlStr+"</center></table>";




            htmlPath = filepath + "concept_student.html";

            String tmpCent=preg.glbObj.centername;
            preg.createReport(htmlStr,htmlPath);
            preg.glbObj.centername=tmpCent;

        }
        else if(preg.glbObj.docid != "0" && preg.glbObj.doc_id.equals("0") ) {
            List<Object> count;
            List<Object> usrName;
            List<Object> clsName;
            List<Object> subName;
            List<Object> tilDate;

            Date d=new Date();

            String todaysDate=" and upldate='"+d.toString()+"'";

            // Joins the upload table to the teacher, user, subject, class and institute tables.
            // Grouping also by classid keeps same-named classes apart, and ordering by classid
            // then subject keeps each class's rows together. The fifth column is the constant
            // 'NA'.
            preg.glbObj.tlvStr2=" select count(*) as VideoCount,usrname,classname,subname,'NA' as tilldate From  trueguide.pinsttbl,trueguide.psubtbl,trueguide.tusertbl,trueguide.syldatatbl,trueguide.tteachertbl,trueguide.pclasstbl " +
                    "where pclasstbl.classid=syldatatbl.classid and  tteachertbl.teacherid=syldatatbl.teacherid and tusertbl.usrid=tteachertbl.usrid and  psubtbl.subid=syldatatbl.subid " +
                    "and pinsttbl.instid=syldatatbl.instid  and pinsttbl.instid='"+preg.glbObj.principal_instid+"' "+todaysDate+" group by usrname,classname,pclasstbl.classid,subname order by pclasstbl.classid,subname";

            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return htmlStr;
            }
            count = (List) preg.glbObj.genMap.get("1");
            usrName = (List) preg.glbObj.genMap.get("2");
            clsName = (List) preg.glbObj.genMap.get("3");
            subName = (List) preg.glbObj.genMap.get("4");
            tilDate=(List)preg.glbObj.genMap.get("5");



            String headr=" - ON "+d.toString();

            htmlStr = "<br><br><center><b><h1> TEACHERS UPLOADED VIDEOS/DOCS DATE WISE COUNT REPORT  "+headr+"</b></h1></center>";

            htmlStr=htmlStr+"<table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Count</th>\n" +
                    "<th>Teacher Name</th>\n" +
                    "<th>Class Name</th>\n" +
                    "<th>Subject Name</th>\n" +
                    "</tr>";

            for (int i = 0; i < count.size(); i++) {

                // In the teacher layout the last cell carries the subject name, matching the
                // Subject Name header.
                String tempUpDt="<td>"+TextUtils.htmlEncode(subName.get(i).toString())+"</td>";

                htmlStr=htmlStr+"<tr>"+

                        "<td>"+TextUtils.htmlEncode(count.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(usrName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(clsName.get(i).toString())+"</td>"+
                        tempUpDt+

                        "</tr>";
            }

            htmlStr=htmlStr+"</center></table>";




            htmlPath = filepath + "concept_student.html";

            String tmpCent=preg.glbObj.centername;
            preg.createReport(htmlStr,htmlPath);
            preg.glbObj.centername=tmpCent;

        }else if(preg.glbObj.docid!= "0" && preg.glbObj.doc_id != "0" ) {
            List<Object> count;
            List<Object> usrName;
            List<Object> clsName;
            List<Object> subName;
            List<Object> tilDate;

            Date d=new Date();

            // This query matches the third branch's except that the upldate condition is dropped.
            preg.glbObj.tlvStr2=" select count(*) as VideoCount,usrname,classname,subname,'NA' as tilldate From  trueguide.pinsttbl,trueguide.psubtbl,trueguide.tusertbl,trueguide.syldatatbl,trueguide.tteachertbl,trueguide.pclasstbl " +
                    "where pclasstbl.classid=syldatatbl.classid and  tteachertbl.teacherid=syldatatbl.teacherid and tusertbl.usrid=tteachertbl.usrid and  psubtbl.subid=syldatatbl.subid " +
                    "and pinsttbl.instid=syldatatbl.instid  and pinsttbl.instid='"+preg.glbObj.principal_instid+"'  group by usrname,classname,pclasstbl.classid,subname order by pclasstbl.classid,subname";
            preg.get_generic_ex("");

            if (preg.log.error_code == 2) {
                Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code == 101) {
                Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
                return htmlStr;
            } else if (preg.log.error_code != 0) {
                Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
                return htmlStr;
            }
            count = (List) preg.glbObj.genMap.get("1");
            usrName = (List) preg.glbObj.genMap.get("2");
            clsName = (List) preg.glbObj.genMap.get("3");
            subName = (List) preg.glbObj.genMap.get("4");
            tilDate=(List)preg.glbObj.genMap.get("5");



            String headr=" - TILL DATE";

            htmlStr = "<br><br><center><b><h1> TEACHERS UPLOADED VIDEOS/DOCS DATE WISE COUNT REPORT  "+headr+"</b></h1></center>";

            htmlStr=htmlStr+"<table style=\"width:100%\" border=\"1\">\n" +
                    "<tr>\n" +
                    "<th>Videos Count</th>\n" +
                    "<th>Teacher Name</th>\n" +
                    "<th>Class Name</th>\n" +
                    "<th>Subject Name</th>\n" +
                    ""+
                    "</tr>";

            for (int i = 0; i < count.size(); i++) {

                String tempUpDt="<td>"+TextUtils.htmlEncode(subName.get(i).toString())+"</td>";

                htmlStr=htmlStr+"<tr>"+

                        "<td>"+TextUtils.htmlEncode(count.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(usrName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(clsName.get(i).toString())+"</td>"+
                        tempUpDt+

                        "</tr>";
            }

            htmlStr=htmlStr+"</center></table>";




            htmlPath = filepath + "concept_student.html";

            String tmpCent=preg.glbObj.centername;
            preg.createReport(htmlStr,htmlPath);
            preg.glbObj.centername=tmpCent;

        }


        // Returns the path set by whichever branch ran.
        return htmlPath;
    }


    /**
     * Opens a UTF-8 writer for a new file at htmlPath, using the folder and path left by the
     * report method. It returns null if the file already exists, and also null when opening fails,
     * after printing the exception. The caller must close any writer it gets back.
     */
    public PrintWriter get_writer_stream() {
        File parentDir=new File(filepath);
        if(!parentDir.exists()){
            parentDir.mkdirs();
        }


        File htmlfile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (htmlfile.exists()) {
            System.out.println("File exists ");

            return null;
        } else {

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
    }

    @Override
    public void onBackPressed() {
        // Sets the shared dont_disconnect flag and resets both selectors to "0" before leaving, so
        // the next opening of this report takes the first branch unless the flags are set again.
        preg.log.dont_disconnect = true;
        preg.glbObj.docid="0";
        preg.glbObj.doc_id="0";

        Intent rptAct = new Intent(this, online_status_reports.class);
        // NEW_TASK together with CLEAR_TASK starts online_status_reports in a fresh task and
        // clears the old one, so Back from that screen doesn't return here.
        rptAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(rptAct);
        finish();
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Closes the shared connection every time this screen pauses, including when it is left
        // through Back.
        preg.log.disconnect_connection();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
