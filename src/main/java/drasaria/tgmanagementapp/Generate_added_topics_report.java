/*
 * Builds and shows an HTML report that counts added topics. onCreate calls Added_topics_report,
 * which chooses one of two queries from preg.glbObj.docid and runs it through preg.get_generic_ex.
 * It renders the result lists into a table, has preg.createReport write it to a per-institute
 * folder, and the WebView then loads that file. docid "0" gives counts per institute and class for
 * the current cid; any other value gives counts per teacher, class and subject within
 * principal_instid. Back resets docid to "0" and returns to online_status_reports.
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
import java.util.List;

import renleto.TGManagementGLB;
import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_added_topics_report extends AppCompatActivity {
    WebView view;
    public String htmlPath = "",filepath="";
    /**
     * Because this field is static, it holds whatever Newlogin.preg was when this class was first
     * initialized.
     */
    public static RenleTo preg=Newlogin.preg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_added_topics_report);

        view = findViewById(R.id.webvew1);
        // An empty return means a toast has already explained the failure, so the WebView below is
        // left unloaded.
        htmlPath = Added_topics_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view );

        if(! htmlPath.isEmpty()) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

    }

    /**
     * Returns the written report's path, or an empty string when get_generic_ex sets a non-zero
     * error code.
     */
    public String Added_topics_report(){

        String htmlStr = "";

        String rndNum= TrueGuideLibrary.getRandomNum(2);
        // The folder name is principal_instid followed by the value from getRandomNum(2). For
        // instid "15" and a value "42", it ends in expense_report//1542//.
        filepath=Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+rndNum+"//";
        File parentDir=new File(filepath);
        if(!parentDir.exists()){
            parentDir.mkdirs();
        }

        // docid "0" picks the institute-wide count; any other value picks the per-teacher count.
        if(preg.glbObj.docid.equals("0")){
            List<Object> count;
            List<Object> insName;
            List<Object> clsName;
            List<Object> subName;

            // Counts rows in tsubindextbl per institute and class for the current cid, ordered by
            // class name. The query goes through the shared tlvStr2 field, which must be set
            // before get_generic_ex runs.
            preg.glbObj.tlvStr2="select count(*) as topics,instname,classname,'NA' as subject From trueguide.pinsttbl,trueguide.tsubindextbl,trueguide.pclasstbl where pclasstbl.classid=tsubindextbl.classid and " +
                    " pinsttbl.instid=tsubindextbl.instid and cid='"+TGManagementGLB.cid+"' group by instname,classname order by classname";
            preg.get_generic_ex("");

            // Code 2 means no rows, 101 means no connection, and any other non-zero code means a
            // database error. All three return the empty htmlStr.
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
            // Columns come from genMap under keys "1" to "4", in the order of the select list, and
            // the loop indexes them together by row.
            count = (List) preg.glbObj.genMap.get("1");
            insName = (List) preg.glbObj.genMap.get("2");
            clsName = (List) preg.glbObj.genMap.get("3");
            subName = (List) preg.glbObj.genMap.get("4");



            htmlStr = "<br><br><center><b><h1> TEACHERS ADDED TOPICS REPORT </b></h1></center>";

            htmlStr=htmlStr+"<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Added Topic Count</th>\n" +
                    "    <th>Teacher Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    ""+
                    "  </tr>";

            System.out.println("count.size--- >"+count.size());

            // Each row holds the count, the institute name and the class name, HTML-escaped so
            // that <, > or & in the data can't break the table.
            for (int i = 0; i < count.size(); i++) {
                htmlStr=htmlStr+"<tr>"+

                        "<td>"+TextUtils.htmlEncode(count.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(insName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(clsName.get(i).toString())+"</td>"+


                        "</tr>";
            }

            htmlStr=htmlStr+"</center></table>";




            // Both branches write to this same file name inside this run's folder.
            htmlPath = filepath + "concept_student.html";

            // centername is saved before createReport and restored after it, so any change
            // createReport makes to that shared field doesn't last.
            String tmpCent=preg.glbObj.centername;
            preg.createReport(htmlStr,htmlPath);
            preg.glbObj.centername=tmpCent;
        }
        else {
            // Per-teacher layout, used whenever docid isn't "0".
            List<Object> count;
            List<Object> usrName;
            List<Object> clsName;
            List<Object> subName;

            // Counts topics per teacher, class and subject within principal_instid. Grouping also
            // by classid and instid keeps same-named classes apart, and ordering by classid then
            // subject keeps each class's rows together.
            preg.glbObj.tlvStr2="select count(*) as topics,usrname,classname,subname From trueguide.psubtbl,trueguide.tsubindextbl,trueguide.tusertbl,trueguide.pclasstbl,trueguide.pinsttbl " +
                    " where tusertbl.usrid=tsubindextbl.teacherid and pclasstbl.classid=tsubindextbl.classid and psubtbl.subid=tsubindextbl.subid and pinsttbl.instid=tsubindextbl.instid and pinsttbl.instid='"+preg.glbObj.principal_instid+"' group by usrname,classname,pclasstbl.classid,pinsttbl.instid,subname order by pclasstbl.classid,subname";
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

            System.out.println("count.size--- >"+count.size());

            htmlStr = "<br><br><center><b><h1> TEACHERS ADDED TOPICS REPORT </b></h1></center>";

            htmlStr=htmlStr+"<table style=\"width:100%\" border=\"1\">\n" +
                    "  <tr>\n" +
                    "    <th>Added Topic Count</th>\n" +
                    "    <th>Teacher Name</th>\n" +
                    "    <th>Class Name</th>\n" +
                    "    <th>Subject Name</th>\n"+
                    "  </tr>";

            // Each row fills all four columns: count, teacher, class and subject.
            for (int i = 0; i < count.size(); i++) {
                htmlStr=htmlStr+"<tr>"+

                        "<td>"+TextUtils.htmlEncode(count.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(usrName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(clsName.get(i).toString())+"</td>"+
                        "<td>"+TextUtils.htmlEncode(subName.get(i).toString())+"</td>"+
                        "</tr>";
            }

            htmlStr=htmlStr+"</center></table>";




            htmlPath = filepath + "concept_student.html";

            String tmpCent=preg.glbObj.centername;
            preg.createReport(htmlStr,htmlPath);
            preg.glbObj.centername=tmpCent;


        }


        return htmlPath;
    }


    /**
     * Opens a UTF-8 writer for a new file at the paths left by the report method. It returns null
     * if the file exists or can't be opened, and the caller must close any writer it receives.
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
        // Sets the shared dont_disconnect flag and resets docid so the next opening of this report
        // takes the institute-wide branch.
        preg.log.dont_disconnect = true;
        preg.glbObj.docid="0";

        Intent rptAct = new Intent(this, online_status_reports.class);
        rptAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(rptAct);
        finish();
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Closes the shared connection every time this screen is paused.
        preg.log.disconnect_connection();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
