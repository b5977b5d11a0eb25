/*
 * Builds one of four student admission reports and shows it in a WebView. The report is chosen by
 * preg.glbObj.feature_type. Each report method puts a SQL query in the shared preg.glbObj.tlvStr2,
 * runs it through preg.get_generic_ex and checks preg.log.error_code. It then turns the result
 * columns into an HTML table, writes it with preg.createReport to a folder on external storage and
 * returns the file path, which onCreate loads as a file URL. Pausing closes the shared connection,
 * and going back reopens New_Student_Admission_Detailed_reports as the only activity in a new
 * task.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

public class Generate_new_Student_Admission_details extends AppCompatActivity {
    /**
     * Static reference copied from Newlogin.preg when this class loads. Every query, result list,
     * toast context and report write in this activity goes through it.
     */
    public static RenleTo preg = Newlogin.preg;
    WebView view;
    /**
     * Set by each report method and read by get_writer_stream, so that method only has a real
     * target after a report method has run.
     */
    public String htmlPath = "";
    public String filepath = "";
    /**
     * Maps class name to gender to summed student count, and is filled by Gender_wise_report.
     * Being a TreeMap, its report rows come out sorted by class name.
     */
    Map<String, Map<String, Integer>> GMap = new TreeMap<>();
    /**
     * Maps class name to category to caste to a CstObj whose caste field holds the student count
     * as a string. Filled by Caste_wise_report, which clears it first.
     */
    Map<String, Map<String, Map<String, CstObj>>> CstMap = new TreeMap<>();
    Map<String, AdmmObj> AdmmMap = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_new__student__admission_details);
        view = (WebView) findViewById(R.id.webvew42);



        // The four equality checks are independent. A feature_type other than "0" to "3" builds no
        // report and leaves the WebView empty.
        if (preg.glbObj.feature_type.equals("0"))
        {
            htmlPath = Year_wise_report();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            // An empty path means the report method has already shown an error toast and written
            // nothing, so there is nothing to load.
            if (!htmlPath.isEmpty()) {
                String url = "file://" + htmlPath;
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl(url);
            }
        }


        if (preg.glbObj.feature_type.equals("1"))
        {
            htmlPath = Class_Wise_report();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            if (!htmlPath.isEmpty()) {
                String url = "file://" + htmlPath;
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl(url);
            }
        }
        if (preg.glbObj.feature_type.equals("2"))
        {
            htmlPath = Caste_wise_report();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            if (!htmlPath.isEmpty()) {
                String url = "file://" + htmlPath;
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl(url);
            }
        }
        if (preg.glbObj.feature_type.equals("3"))
        {
            htmlPath = Gender_wise_report();
            System.out.println("htmlPath=" + htmlPath + "  view=" + view);
            if (!htmlPath.isEmpty()) {
                String url = "file://" + htmlPath;
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setBuiltInZoomControls(true);
                view.getSettings().setDisplayZoomControls(false);
                view.loadUrl(url);
            }

        }
    }

    public String Year_wise_report() {
        // The folder is under external storage and ends in principal_instid followed by
        // TrueGuideLibrary.getRandomNum(2). mkdirs also creates any missing parent folders.
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Counts students with status '1' in batches with status '2', grouped by institute
        // shortname, across every institute whose cid matches glbObj.cid.
        preg.glbObj.tlvStr2 = " select count(*),shortname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where  pinsttbl.instid=tstudenttbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tbatchtbl.status='2' and  tstudenttbl.status='1'  and pinsttbl.cid='" + preg.glbObj.cid + "' group by shortname order by shortname";

        // get_generic_ex runs tlvStr2 and reports the outcome in preg.log.error_code: 2 means no
        // rows and 101 means no internet. The order of the checks matters, because the last check
        // catches every other nonzero code.
        preg.get_generic_ex("");
        if (preg.log.error_code == 2) {

            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();

            return "";
        }
        if (preg.log.error_code == 101) {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();

            return "";
        }
        if (preg.log.error_code != 0) {
            Toast.makeText(preg, "Something Went Wrong", Toast.LENGTH_SHORT).show();


            return "";
        }
        String webtext = "";
        // genMap is keyed by the 1-based column number of the select: "1" holds the counts and "2"
        // the shortnames. The loop indexes both lists by the same i, so they are taken to be the
        // same length.
        List<String> amt = preg.glbObj.genMap.get("1");
        List<String> paidTo = preg.glbObj.genMap.get("2");

        webtext = "<br><br><center><b><h1> TOTAL ADMISSION REPORT </b></h1></center>" +
                "<table style=\"width:100%\" border=\"1\">\n" +
                "<tr>\n" +
                "<th>Institute Name</th>\n" +
                "<th>Total Admission</th>\n" +
                "</tr>";
        for (int i = 0; i < amt.size(); i++) {
            webtext = webtext + "<tr>" + "<td>" + paidTo.get(i).toString() + "</td>" + "<td>" + amt.get(i).toString() + "</td>" + "</tr>";
        }
        webtext = webtext + "</table>";
        htmlPath = filepath + "concept_student.html";
        String centername = preg.glbObj.centername;
        // centername is saved before createReport and written back after it, so glbObj.centername
        // is unchanged once the report is written, whatever createReport does with it.
        preg.createReport(webtext, htmlPath);
        preg.glbObj.centername = centername;
        return htmlPath;
    }

    public String Class_Wise_report() {
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Counts students per class of the current institute (instid_cur). Rows are grouped by
        // classname and classid and ordered by classid, so the table follows class id order, not
        // name order. Column "1" is the count and "2" the class name, which is why the count cell
        // comes first here.
        preg.glbObj.tlvStr2 = "select count(*),classname from trueguide.pclasstbl,trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where tstudenttbl.classid=pclasstbl.classid and  pinsttbl.instid=tstudenttbl.instid and tstudenttbl.batchid=tbatchtbl.batchid and tbatchtbl.status='2' and  tstudenttbl.status='1'  and pinsttbl.instid='" + preg.glbObj.instid_cur + "' group by classname,pclasstbl.classid order by pclasstbl.classid";
        preg.get_generic_ex("");
        if (preg.log.error_code == 2) {

            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();

            return "";
        }
        if (preg.log.error_code == 101) {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();

            return "";
        }
        if (preg.log.error_code != 0) {
            Toast.makeText(preg, "Something Went Wrong", Toast.LENGTH_SHORT).show();


            return "";
        }
        String webtext = "";
        List<String> amt = preg.glbObj.genMap.get("1");
        List<String> paidTo = preg.glbObj.genMap.get("2");

        webtext = "<br><br><center><b><h1> ADMISSION CLASS WISE REPORT </b></h1></center>" +
                "<table style=\"width:100%\" border=\"1\">\n" +
                "<tr>\n" +
                "<th>Total Count</th>\n" +
                "<th>Class Name</th>\n" +

                "</tr>";
        for (int i = 0; i < amt.size(); i++) {
            webtext = webtext + "<tr>" + "<td>" + amt.get(i).toString() + "</td>" + "<td>" + paidTo.get(i).toString() + "</td>" + "</tr>";
        }
        webtext = webtext + "</table>";
        htmlPath = filepath + "concept_student.html";
        String centername = preg.glbObj.centername;
        preg.createReport(webtext, htmlPath);
        preg.glbObj.centername = centername;
        return htmlPath;
    }

    public String Caste_wise_report() {
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Clearing first stops classes or castes from an earlier run on this instance from
        // appearing in the new table.
        CstMap.clear();
        // Returns one row per class, category and caste combination, with its student count in
        // column 1.
        preg.glbObj.tlvStr2 = "select count(*),classname,category,caste From trueguide.tbatchtbl,trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tstudenttbl where tstudinfotbl.usrid=tstudenttbl.usrid and tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.instid='" + preg.glbObj.instid_cur + "'  and tbatchtbl.status='2' and pclasstbl.classid=tstudenttbl.classid and tstudenttbl.status='1' group by classname,tstudenttbl.classid,category,caste order by tstudenttbl.classid";
        preg.get_generic_ex("");
        if (preg.log.error_code == 2) {

            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();

            return "";
        }
        if (preg.log.error_code == 101) {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();

            return "";
        }
        if (preg.log.error_code != 0) {
            Toast.makeText(preg, "Something Went Wrong", Toast.LENGTH_SHORT).show();


            return "";
        }
        List<String> s_count = preg.get_list("1");

        List<String> classNAme = preg.get_list("2");
        List<String> ctypeName = preg.get_list("3");
        List<String> cstName = preg.get_list("4");
        Map<String, String> classMap = new TreeMap<>();
        Map<String, CstObj> cstObjMap = new TreeMap<>();
        // category -> caste -> placeholder, used for the table columns
        Map<String, Map<String, CstObj>> ctypeMAp = new TreeMap<>();

        // classMap is used only for its sorted keys. It fixes the row order of the caste table as
        // alphabetical by class name, unlike the classid ordering of the query.
        for (int i = 0; i < classNAme.size(); i++) {
            classMap.put(classNAme.get(i).toString(), "");
        }

        // class -> category -> caste -> count
        for (int i = 0; i < classNAme.size(); i++) {
            // Each level is fetched or created and then put back, so rows that share a class or
            // category fill the same nested maps.
            Map<String, Map<String, CstObj>> stringCstObjMap = CstMap.get(classNAme.get(i).toString());

            if (stringCstObjMap == null) {
                stringCstObjMap = new HashMap<>();
            }
            CstMap.put(classNAme.get(i).toString(), stringCstObjMap);


            cstObjMap = stringCstObjMap.get(ctypeName.get(i).toString());
            if (cstObjMap == null) {
                cstObjMap = new HashMap<>();
            }
            stringCstObjMap.put(ctypeName.get(i).toString(), cstObjMap);


            CstObj cstObj = cstObjMap.get(cstName.get(i).toString());
            if (cstObj == null) {
                cstObj = new CstObj();
            }
            // Because the query groups by class, category and caste, each combination appears
            // once, so this assignment sets the count rather than overwriting an earlier one.
            cstObj.caste = s_count.get(i).toString();
            System.out.println("obj.caste==>" + cstObj.caste);


            cstObjMap.put(cstName.get(i).toString(), cstObj);
            stringCstObjMap.put(ctypeName.get(i).toString(), cstObjMap);
            CstMap.put(classNAme.get(i).toString(), stringCstObjMap);

        }


        // ctypeMAp gathers every category and caste seen in any class, giving the full column set
        // that each row is printed against. Its CstObj values are empty placeholders, and only the
        // keys are used.
        for (int i = 0; i < classNAme.size(); i++) {

            Map<String, CstObj> stringCstObjMap = ctypeMAp.get(ctypeName.get(i).toString());

            if (stringCstObjMap == null) {
                stringCstObjMap = new HashMap<>();
            }


            CstObj cstObj = stringCstObjMap.get(cstName.get(i).toString());
            if (cstObj == null) {
                cstObj = new CstObj();
            }


            stringCstObjMap.put(cstName.get(i).toString(), cstObj);
            ctypeMAp.put(ctypeName.get(i).toString(), stringCstObjMap);

        }
        System.out.println("Map==>" + CstMap + " CtypeMAp=>" + ctypeMAp);
        String webtext = "";
        String head = "<tr><th><b>Class Name</b> </th>";

        for (Map.Entry<String, Map<String, CstObj>> stringMapEntry : ctypeMAp.entrySet()) {
            String ctype = stringMapEntry.getKey();
            Map<String, CstObj> cstObjMap1 = stringMapEntry.getValue();
            // colspan equals the number of castes under the category, so the category header spans
            // exactly its caste columns. For example, a category with castes A and B gets colspan
            // 2.
            head = head + "<th  colspan=\"" + cstObjMap1.size() + "\">" + ctype + "</th>";

        }

        head = head + "</tr><tr><th>Caste</th>";


        // The header loop and the body loop walk the same inner maps of ctypeMAp in the same
        // order, so each caste header lines up with its count cells even though those inner maps
        // are HashMaps.
        for (Map.Entry<String, Map<String, CstObj>> stringMapEntry : ctypeMAp.entrySet()) {
            Map<String, CstObj> cstObjMap1 = stringMapEntry.getValue();

            for (Map.Entry<String, CstObj> cstObjEntry : cstObjMap1.entrySet()) {
                String cst = cstObjEntry.getKey();
                head = head + "<th  >" + cst + "</th>";
            }
        }

        head = head + "</tr><tr>";


        // Each class gets one cell for every category and caste column. For example, if class X
        // has only category C with caste A and a count of 5, the row shows 5 under C/A and 0 in
        // all other columns.
        for (Map.Entry<String, String> stringEntry : classMap.entrySet()) {
            String cls = stringEntry.getKey();
            head = head + "<tr><td>" + cls + "</td>";
            System.out.println("cls==>" + cls);

            Map<String, Map<String, CstObj>> stringMapMap = CstMap.get(cls);
            System.out.println("STringMap==>" + stringMapMap);
            for (Map.Entry<String, Map<String, CstObj>> stringMapEntry1 : ctypeMAp.entrySet()) {
                String ctype = stringMapEntry1.getKey();
                System.out.println("cat==" + ctype);
                // Each class in classMap came from the same rows that filled CstMap, so
                // stringMapMap exists here. A category with no students in this class gives a null
                // inner map, which is handled below.
                Map<String, CstObj> stringCstObjMap = stringMapMap.get(ctype);
                System.out.println("stringCstObjMap==>" + stringCstObjMap);
                for (Map.Entry<String, CstObj> stringCstObjEntry : stringMapEntry1.getValue().entrySet()) {
                    String caste = stringCstObjEntry.getKey();
                    System.out.println("cast=>" + caste);

                    // a class may have no students in this category
                    CstObj cstObj = stringCstObjMap != null ? stringCstObjMap.get(caste) : null;
                    System.out.println("cstObj=>" + cstObj);


                    head = head + "<td  >" + (cstObj != null ? cstObj.caste : "0") + "</td>";
                }
            }
            head = head + "</tr>";

        }
        head = head + "</tr>";

        webtext = "<br><br><center><b><h1> CASTE WISE ADMISSION REPORT  </b></h1></center>" + "<table style=\"width:100%\" border=\"1\">\n" +
                head +

                "</table>";
        System.out.println("Mapp=>" + CstMap);
        htmlPath = filepath + "concept_student.html";
        String centername = preg.glbObj.centername;
        preg.createReport(webtext, htmlPath);
        preg.glbObj.centername = centername;
        return htmlPath;
    }

    public String Gender_wise_report() {
        filepath = Environment.getExternalStorageDirectory() + "//TrueGuide//Reports//expense_report//" + preg.glbObj.principal_instid + TrueGuideLibrary.getRandomNum(2) + "//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }




        // Counts students per class and gender for the current institute. The join on instid and
        // usrid ties each student row to its info row.
        preg.glbObj.tlvStr2 = "select count(*),classname,gender from trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl,trueguide.tstudinfotbl where tbatchtbl.batchid=tstudenttbl.batchid and tstudinfotbl.instid=tstudenttbl.instid and tstudenttbl.usrid=tstudinfotbl.usrid and tstudenttbl.classid=pclasstbl.classid and tstudinfotbl.instid='" + preg.glbObj.instid_cur+"' and tbatchtbl.status='2' and tstudenttbl.status='1'   group by classname,gender,pclasstbl.classid order by pclasstbl.classid";
        preg.get_generic_ex("");
        if (preg.log.error_code == 2) {
            Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
            return "";
        }
        if (preg.log.error_code == 101) {
            Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
            return "";
        }
        if (preg.log.error_code != 0) {
            Toast.makeText(preg, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return "";
        }
        String webtext = "";
        List<String> count= preg.get_list("1");

        List<String> className = preg.get_list("2");
        List<String> gender= preg.get_list("3");
        Map<String, String> classmap = new TreeMap<>();

        for (int i = 0; i < className.size(); i++) {
            classmap.put(className.get(i).toString(), className.get(i).toString());
        }

        // sum counts per class and gender; an empty gender counts as "NA"
        for(int i=0;i<className.size();i++) {
            Map<String, Integer> gendermap = GMap.get(className.get(i).toString());
            if(gendermap==null){
                gendermap=new HashMap<>();
            }
            String gen=gender.get(i).toString();
            if(gen.isEmpty()){
                gen="NA";
            }
            Integer iValue=gendermap.get(gen);
            if(iValue==null){
                iValue=0;
            }
            // Counts are parsed from strings and added to any earlier total for the same class and
            // gender. For example, rows (X, "", 3) and (X, "NA", 2) both land under NA and give 5.
            // A non-numeric count would throw NumberFormatException.
            iValue=Integer.parseInt(count.get(i).toString())+iValue;




            gendermap.put(gen,iValue);
            GMap.put(className.get(i).toString(),gendermap);
        }

        // Only the exact, case-sensitive keys "Male", "Female" and "NA" are shown. Any other
        // gender value is summed in GMap but does not appear in the table.
        String head="<tr>"+"<th><b>Class Name</b></th>";

        head = head + "<th><b>Male</b></th>"
                +"<th><b>Female</b></th>"
                +"<th><b>NA</b></th>";

        head=head+"</tr>";

        for (Map.Entry<String, Map<String, Integer>> stringMapEntry : GMap.entrySet()) {
            String key = stringMapEntry.getKey();

            head = head + "<tr>"+"<td>" + key + "</td>";
            Map<String, Integer> gendER = GMap.get(key);
            // A gender with no rows for this class prints 0 instead of null.
            Integer m=0;
            Integer f=0;
            Integer n=0;
            if(gendER!=null){
                m=gendER.get("Male");
                if(m==null){m=0;}

                f=gendER.get("Female");
                if(f==null){f=0;}

                n=gendER.get("NA");
                if(n==null){n=0;}
            }

            head = head + "<td>" + m + "</td>";
            head = head + "<td>" + f + "</td>";
            head = head + "<td>" + n + "</td>";

        }

        head=head+"</tr>";

        webtext = "<br><br><center><b><h1> GENDER WISE ADMISSION REPORT  </b></h1></center>" + "<table align=\"center\" style=\"width:75%\" border=\"1\">\n" +
                head +
                "</table>";
        htmlPath = filepath + "concept_student.html";
        String centername = preg.glbObj.centername;
        preg.createReport(webtext, htmlPath);
        preg.glbObj.centername = centername;
        return htmlPath;
    }

    /**
     * Builds a year-month-day string. The month is made 1-based by adding 1, and no field is
     * zero-padded.
     */
    public static String getTodayDate() {
        Calendar today = Calendar.getInstance();
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    public static String getWeeklyDate() {
        Calendar weekly = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so this gives the date seven days
        // before now even early in a month.
        weekly.add(Calendar.DATE, -7);
        String date = weekly.get(Calendar.YEAR) + "-" + (weekly.get(Calendar.MONTH) + 1) + "-" + weekly.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    /**
     * Makes sure filepath exists, then returns null if the htmlPath file already exists. Otherwise
     * it returns a UTF-8 PrintWriter on that file, which the caller must close. Opening errors are
     * printed and also give null.
     */
    public PrintWriter get_writer_stream() {
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(htmlPath);
        System.out.println("filepath=" + filepath + "  htmlPath=" + htmlPath);
        if (file.exists()) {
            System.out.println("File exists ");
            return null;
        }
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return pw;

    }

    @Override
    public void onBackPressed() {

        // The shared dont_disconnect flag is set before this activity is left, ahead of the
        // onPause that calls disconnect_connection during the switch.
        preg.log.dont_disconnect = true;
        Intent intent = new Intent(this, New_Student_Admission_Detailed_reports.class);
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the reports screen
        // becomes the root. finish then ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Every pause closes the shared connection through preg.log, so any later query relies on
        // whatever reconnection the shared object does.
        preg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
