/*
 * Produces an assessment count report and shows it in a WebView. The shared preg object is queried
 * in one of two ways, chosen by glbObj.docid. When docid is "0", counts are grouped by institute
 * and class across all institutes of the shared cid. Otherwise they are grouped by teacher,
 * subject and class within the principal's institute. Both paths render an HTML table, write it
 * under a per-run folder and return the path that onCreate loads.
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

public class Generate_assesment_count_reports extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    WebView view;
   public String htmlPath="";
    public  String filepath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_assesment_count_reports);
        view=findViewById(R.id.webvew25);
        htmlPath=Assesment_count_report();
        System.out.println("htmlPath="+htmlPath+"  view="+view);
        if(!(htmlPath.isEmpty()))
        {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://"+htmlPath);
        }
    }
    /**
     * Returns the written report path, or "" after showing a toast when a query reports no data,
     * no connection or another error.
     */
    public String Assesment_count_report()
    {
        String dwnld_rand= TrueGuideLibrary.getRandomNum(2);
        // getRandomNum(2) adds a random suffix, so each run normally writes into a new folder.
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"+preg.glbObj.principal_instid+dwnld_rand+"//";
        File f=new File(filepath);
        if(!(f.exists()))
        {
            f.mkdirs();
        }

// docid "0" selects the institute-wide view. onBackPressed resets docid to "0", so the next entry
// starts in this mode unless another screen changes it.
if(preg.glbObj.docid.equals("0"))
{

    // 'NA' as Subject pads the result to four columns, matching the teacher query's genMap layout.
    // Column 3 is read but never rendered in this table.
    preg.glbObj.tlvStr2=" select count(*),instname,'NA' as Subject,classname from trueguide.pinsttbl,trueguide.texamtbl,trueguide.pclasstbl " +
            "where pinsttbl.instid=texamtbl.instid  and pclasstbl.classid=texamtbl.classid and cid='"+ TGManagementGLB.cid+"' and online='2' group by instname,classname order by classname";
    preg.get_generic_ex("");
    // Error 2 (no data) and 101 (no connection) are checked before the generic non-zero check, so
    // each gets its own message.
    if(preg.log.error_code==2) {
        Toast.makeText(preg, "No Data Found",Toast. LENGTH_SHORT).show();
        return "";
    }
    if(preg.log.error_code==101) {
        Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
        return "";
    }
    if(preg.log.error_code!=0){
        Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
        return "";
    }

    List<String> totalnum=(List<String>)preg.glbObj.genMap.get("1");
    List<String> instnamez=(List<String>)preg.glbObj.genMap.get("2");
    List<String> subnamez=(List<String>)preg.glbObj.genMap.get("3");
    List<String> classnamez=(List<String>)preg.glbObj.genMap.get("4");
    String html="<br><br><center><b><h1> ASSEMENT COUNT REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
            "<tr>\n"+"<th>Student Count</th>\n"+"<th>Institute Name</th>\n"
            +"<th>Class Name</th>\n"
            +"</tr>";

    // totalnum drives the loop, and the other lists are read with the same index, so all four
    // columns must have equal length.
    for(int w=0;w<totalnum.size();w++)
    {
        html+="<tr><td>"+TextUtils.htmlEncode(totalnum.get(w).toString())+"</td><td>"+TextUtils.htmlEncode(instnamez.get(w).toString())+"</td>"
                +"<td>"+TextUtils.htmlEncode(classnamez.get(w).toString())+"</td></tr>";

    }
    html+="</center></table>";
    htmlPath=filepath+"concept_student.html";
    String institute_name=preg.glbObj.centername;
    preg.createReport(html,htmlPath);
    preg.glbObj.centername=institute_name;
    return htmlPath;

}


        String query="";
        // Counts online assessments per teacher, subject and class for the principal's institute
        // only. Grouping and ordering by classid keeps each class's rows together.
        query=" select count(*) as DailyAsssementCount,usrname,subname,classname " +
                "From trueguide.pinsttbl,trueguide.pclasstbl,trueguide.psubtbl,trueguide.texamtbl,trueguide.tteachertbl,trueguide.tusertbl  " +
                "where pclasstbl.classid=texamtbl.classid and texamtbl.subid=psubtbl.subid and  tteachertbl.teacherid=texamtbl.teacherid " +
                "and tteachertbl.usrid=tusertbl.usrid  and online='2' and pinsttbl.instid=texamtbl.instid  and pinsttbl.instid='"+preg.glbObj.principal_instid+"' group by usrname,subname,classname,texamtbl.classid order by texamtbl.classid";
        preg.glbObj.tlvStr2=query;
        preg.get_generic_ex("");
        if(preg.log.error_code==2) {
            Toast.makeText(preg, "No Data Found",Toast. LENGTH_SHORT).show();
            return "";
        }
        if(preg.log.error_code==101) {
            Toast.makeText(preg, "No Internet Connection... Please Check the Internet Connection!!!", Toast.LENGTH_SHORT).show();
            return "";
        }
        if(preg.log.error_code!=0){
            Toast.makeText(preg, "Something went wrong with the db", Toast.LENGTH_SHORT).show();
            return "";
        }

        List<String> totalnum=(List<String>)preg.glbObj.genMap.get("1");
        List<String> usrnamez=(List<String>)preg.glbObj.genMap.get("2");
        List<String> subnamez=(List<String>)preg.glbObj.genMap.get("3");
        List<String> classnamez=(List<String>)preg.glbObj.genMap.get("4");
String html="<br><br><center><b><h1> ASSEMENT COUNT REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n" +
        "<tr>\n"+"<th>Student Count</th>\n"
        +"<th>Teacher Name</th>\n"
        +"<th>Subject Name</th>\n"
        +"<th>Class Name</th>\n"
        +"</tr>";

        // Same index-aligned walk as the institute branch, with an added subject cell between
        // teacher and class.
        for(int w=0;w<totalnum.size();w++)
{

    String subclass="";
    subclass="<td>"+TextUtils.htmlEncode(subnamez.get(w).toString())+"</td>";

    html+="<tr><td>"+TextUtils.htmlEncode(totalnum.get(w).toString())+"</td><td>"+TextUtils.htmlEncode(usrnamez.get(w).toString())+"</td>"
            +subclass
            +"<td>"+TextUtils.htmlEncode(classnamez.get(w).toString())+"</td></tr>";

}
        html+="</center></table>";
        htmlPath=filepath+"concept_student.html";
        String institute_name=preg.glbObj.centername;
        preg.createReport(html,htmlPath);
        preg.glbObj.centername=institute_name;
        return htmlPath;

    }

   /**
    * Returns null if the report file already exists. Otherwise it opens a UTF-8 writer after
    * making sure the folder exists, and returns null if that fails.
    */
   public PrintWriter get_writer_stream(){
        File dir=new File(filepath);
        if (!(dir.exists()))
            dir.mkdirs();
        File file = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        if (file.exists()){
            System.out.println("File exists ");
            return null;
        }
        else{


            java.io.PrintWriter writer=null;
            try {
                writer= new java.io.PrintWriter(htmlPath, "utf-8");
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
        // The flag is set and docid is reset before leaving, so the next opening of this report
        // uses the institute-wide query.
        preg.log.dont_disconnect=true;
       preg.glbObj.docid="0";
        Intent page = new Intent(this,online_status_reports.class);
        page.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(page);
        finish();
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one triggered by finish in onBackPressed.
        preg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
