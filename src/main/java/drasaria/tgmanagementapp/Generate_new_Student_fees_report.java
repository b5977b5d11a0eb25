/*
 * Builds one of seven fee or admission summaries for the current institute and batch, writes it as
 * an HTML file on external storage and shows that file in a WebView. onCreate reads
 * preg.glbObj.feature_type and calls the matching report method. Each report method puts a SQL
 * string into preg.glbObj.tlvStr2, runs it with get_generic_ex, checks preg.log.error_code, and
 * reads the result back as parallel lists keyed "1", "2", "3" in select-column order. Rows that
 * need a pivot are folded into OverMap, CstMap or GMap first, then turned into an HTML table that
 * createReport writes to a fresh folder. When a query fails or finds nothing, the method shows a
 * toast and returns an empty string, and onCreate leaves the WebView blank.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renleto.RenleTo;

import trueguidelibrary.TrueGuideLibrary;

/**
 * The three map fields belong to the activity instance. Over_all clears OverMap before filling it,
 * but GMap and CstMap are filled without being cleared, so each holds whatever earlier calls on
 * the same instance put there.
 */
public class Generate_new_Student_fees_report extends AppCompatActivity {
    /**
     * Both fields are taken from Newlogin.preg when this class is loaded, so admin and preg are
     * the same object. Queries sent through admin therefore share tlvStr2, genMap and log with
     * those sent through preg.
     */
    public static RenleTo preg = Newlogin.preg;
    public static RenleTo admin = Newlogin.preg;

    WebView view;
    /**
     * Every report method resets filepath to a new folder. It then sets htmlPath to that folder
     * plus "concept_student.html", and onCreate loads the file from that path.
     */
    public String htmlPath = "", filepath = "";
    /**
     * Maps class name to gender to summed amount, truncated to int. Gender_wise_report fills it,
     * and its TreeMap order sets the order of the table rows.
     */
    Map<String, Map<String, Integer>> GMap = new TreeMap<String, Map<String, Integer>>();
    /**
     * Maps class name to category to caste name to CstObj. Caste_wise_report fills it, and each
     * CstObj's caste field holds the summed amount as text, not a caste name.
     */
    Map<String, Map<String, Map<String, CstObj>>> CstMap = new TreeMap<String, Map<String, Map<String, CstObj>>>();
    /**
     * Maps institute name to the allObj row that Over_all fills from its queries. As a TreeMap, it
     * emits rows sorted by institute name.
     */
    public Map<String, allObj> OverMap = new TreeMap<String, allObj>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_new__student_fees_report);
        view = findViewById(R.id.webvew43);

        // A feature_type value from "0" to "6" selects one report. The checks are separate ifs,
        // but a string can equal only one literal, so at most one report is built per launch.
        if(preg.glbObj.feature_type.equals("0"))
        {
            htmlPath = Over_all();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            // An empty path means the report method has already shown a toast for a failed or
            // empty query. Returning here leaves the WebView with nothing loaded.
            if(htmlPath.isEmpty())
            {
                return;
            }

            // JavaScript is enabled and pinch zoom is on, while the on-screen zoom buttons are
            // hidden. The same three settings are repeated in every branch below.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

        if(preg.glbObj.feature_type.equals("1"))
        {
            htmlPath = Year_wise_report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if(htmlPath.isEmpty())
            {
                return;
            }

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

        if(preg.glbObj.feature_type.equals("2"))
        {
            htmlPath = Class_Wise_report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if(htmlPath.isEmpty())
            {
                return;
            }

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

        if(preg.glbObj.feature_type.equals("3"))
        {
            htmlPath = Caste_wise_report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if(htmlPath.isEmpty())
            {
                return;
            }

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

        if(preg.glbObj.feature_type.equals("4"))
        {
            htmlPath = Gender_wise_report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if(htmlPath.isEmpty())
            {
                return;
            }

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

        if(preg.glbObj.feature_type.equals("5"))
        {
            htmlPath =  Daily_fees_collection();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if(htmlPath.isEmpty())
            {
                return;
            }

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }

        if(preg.glbObj.feature_type.equals("6"))
        {
            htmlPath = Remaining_fees_report();
            System.out.println("htmlPath="+htmlPath+"  view="+view);

            if(htmlPath.isEmpty())
            {
                return;
            }

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            view.loadUrl("file://" + htmlPath);
        }
    }


    /**
     * Builds a combined table with one row per institute. It runs six queries in turn and merges
     * each result into OverMap under the institute name. The first three queries must succeed or
     * the method returns "". The fourth may find nothing and still let the report continue. The
     * last two are run through admin and their error codes are not examined.
     */
    public String Over_all()
    {
        TrueGuideLibrary log=preg.log;
        // The report folder joins principal_instid with the value from getRandomNum(2), under
        // TrueGuide/Reports/expense_report on external storage.
        String fname=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid+fname+"//";
        File file = new File(filepath);
        // mkdirs also creates any missing parent folders. Its boolean result is not checked, so a
        // folder that cannot be created only shows up later, when createReport writes the file.
        if (!file.exists()) {
            file.mkdirs();
        }



        // OverMap is an instance field, so clearing it keeps rows from an earlier call out of this
        // report.
        OverMap.clear();
        // Sums amount per institute for the current batch and institute, limited to head 'PROFILE'
        // and enttype '1'. The result becomes yearwise and also feeds the pending-fees figure.
        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid " +
                "and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and " +
                " tbatchtbl"+"."+"batchid='"+preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by instname";
        preg.get_generic_ex("");
        // Code 2 produces the "No Data Found" toast, 101 the connection toast, and any other
        // non-zero code the generic toast. Each returns "" so onCreate shows nothing.
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }
        // Column 1 is the sum and column 2 the institute name, read as parallel lists by index. If
        // the name list is null, the loop is skipped.
        List values = (List) preg.glbObj.genMap.get("1");//yearWise values
        List names = (List) preg.glbObj.genMap.get("2");//yearWisenames
        String sname = "";
        for (int i = 0; (names!=null)&&(i < names.size()); i++) {
            sname = names.get(i).toString();
            allObj obj= OverMap.get(sname);
            if(obj==null)
                obj=new allObj();
            // Integer.parseInt accepts only whole-number text, so a sum that comes back as
            // "1500.50" would throw NumberFormatException here.
            obj.yearwise= Integer.parseInt(values.get(i).toString());
            obj.sname=sname;
            OverMap.put(sname,obj);
        }

        // Uses the same filter grouped by institute and class, ordered by classid. Column 1 is the
        // sum, column 2 the institute name and column 3 the class name.
        preg.glbObj.tlvStr2 = "select sum(amount),instname,classname from trueguide.pclasstbl,trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where tinstincmliabilitytbl.classid=pclasstbl.classid and pinsttbl.instid=tinstincmliabilitytbl.instid " +
                "and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and " +
                " tbatchtbl.batchid='"+preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by instname,classname,pclasstbl.classid order by pclasstbl.classid";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }
        List classValues = (List) preg.glbObj.genMap.get("1");
        List classNames = (List) preg.glbObj.genMap.get("2");
        List classLabels = (List) preg.glbObj.genMap.get("3");
        for (int i = 0; (classNames!=null)&&(i < classNames.size()); i++) {
            allObj obj= OverMap.get(classNames.get(i).toString());
            if(obj==null)
                obj=new allObj();
            // Builds a "class: sum" list per institute. While classwise still equals "0", the
            // first pair replaces it; later pairs are appended after a comma. For example, "1st:
            // 4000" becomes "1st: 4000, 2nd: 3500".
            obj.classwise=("0".equals(obj.classwise)?"":obj.classwise+", ")+classLabels.get(i).toString()+": "+classValues.get(i).toString();
            // sname is not reset in this loop, so it still holds the last institute name read in
            // the first loop.
            obj.sname=sname;
            OverMap.put(classNames.get(i).toString(),obj);
        }

        // Joins student info to split the same enttype '1' amounts by gender, grouped by institute
        // and gender.
        preg.glbObj.tlvStr2 = "select sum(amount),instname,gender from trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where tinstincmliabilitytbl.studid=tstudinfotbl.studid and " +
                "tinstincmliabilitytbl.instid=tstudinfotbl.instid and tstudinfotbl.instid=pinsttbl.instid and tbatchtbl.instid=tstudinfotbl.instid and tinstincmliabilitytbl.classid=pclasstbl.classid and pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  tbatchtbl.batchid='"+
                preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by instname,gender";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }

        // get_list reads columns by position. Here castes receives the sums (column 1), classes
        // the institute names (column 2) and genders the gender values (column 3).
        List castes=preg.get_list("1");
        List classes=preg.get_list("2");
        List genders=preg.get_list("3");
        for (int i = 0; (classes!=null)&&(i < classes.size()); i++) {
            allObj obj= OverMap.get(classes.get(i).toString());
            if(obj==null)

                obj=new allObj();
            // Uses the same joining pattern as classwise. For one institute, two rows give "Male:
            // 9000, Female: 7000", with each gender paired with its summed amount.
            obj.genderwise=("0".equals(obj.genderwise)?"":obj.genderwise+", ")+genders.get(i).toString()+": "+castes.get(i).toString();
            OverMap.put(classes.get(i).toString(),obj);
        }

        // Today's date is compared with transdate as text in the next query, so both must use the
        // same format for any row to match.
        String todaydat = getTodayDate();


        // Sums feespaid per institute for today's transdate only, with the same batch, institute,
        // head and enttype '1' filter.
        preg.glbObj.tlvStr2 = "select sum(feespaid),instname from trueguide.tstudfeestranstbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tstudfeestranstbl.instid " +
                "and tstudfeestranstbl.batchid=tbatchtbl.batchid and " +
                " tbatchtbl"+"."+"batchid='"+preg.glbObj.batch_id_current+"' and transdate='"+todaydat+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by instname";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            // no fees collected today; the other figures are still shown
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }
        // When the query returned code 2, both lists are forced to null. The loop then adds
        // nothing and daily_collection keeps the value a new allObj starts with.
        List daily_value=(preg.log.error_code==2)?null:(List) preg.glbObj.genMap.get("1");
        List daily_names=(preg.log.error_code==2)?null:(List) preg.glbObj.genMap.get("2");
        for (int i = 0; (daily_names!=null)&&(i < daily_names.size()); i++) {
            allObj obj= OverMap.get(daily_names.get(i).toString());
            if(obj==null)
                obj=new allObj();
            // daily_value is read at the same index as daily_names, so the two lists must be the
            // same length.
            obj.daily_collection=daily_value.get(i).toString();
            OverMap.put(daily_names.get(i).toString(),obj);
        }




        // Sums feespaid for enttype '3' over the whole batch, with no date filter. The result
        // becomes demand_till_now. error_code is not examined, and the loop only runs when list
        // "2" is non-null.
        admin.glbObj.tlvStr2 = "select sum(feespaid),instname from trueguide.tstudfeestranstbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tstudfeestranstbl.instid " +
                "and tstudfeestranstbl.batchid=tbatchtbl.batchid and " +
                " tbatchtbl"+"."+"batchid='"+preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='3' group by instname";
        admin.get_generic_ex("");
        List values_demand=(List) admin.glbObj.genMap.get("1");
        List names_demand=(List) admin.glbObj.genMap.get("2");
        for (int i = 0; (names_demand!=null)&&(i < names_demand.size()); i++) {
            allObj obj= OverMap.get(names_demand.get(i).toString());
            if(obj==null)
                obj=new allObj();
            // As with yearwise, parseInt needs a whole-number sum here.
            obj.demand_till_now=Integer.parseInt(values_demand.get(i).toString());
            OverMap.put(names_demand.get(i).toString(),obj);
        }


        // Sums amount for enttype '0' over the batch. It becomes reverse_till_now and is
        // subtracted from yearwise in the pending figure.
        admin.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid " +
                "and tinstincmliabilitytbl.batchid=tbatchtbl.batchid  and  " +
                "tbatchtbl.batchid='"+preg.glbObj.batch_id_current+"' and  " +
                "pinsttbl.instid='"+preg.glbObj.instid_cur+"'" +
                " and head='PROFILE' and enttype='0' group by instname";
        admin.get_generic_ex("");
        List reverse_value=(List) admin.glbObj.genMap.get("1");
        List reverse_names=(List) admin.glbObj.genMap.get("2");
        for (int i = 0; (reverse_names!=null)&&(i < reverse_names.size()); i++) {
            allObj obj= OverMap.get(reverse_names.get(i).toString());
            if(obj==null)
                obj=new allObj();
            obj.reverse_till_now=Integer.parseInt(reverse_value.get(i).toString());
            OverMap.put(reverse_names.get(i).toString(),obj);
        }



        // Sets the header columns in the order each row's cells are appended below: name,
        // yearwise, classwise, genderwise, daily collection and pending.
        String str = "<br><br><center><b><h1> TOTAL FEES REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n<tr>\n<th>Institute Name</th>\n<th>Year Wise</th>\n<th>Class Wise</th>\n<th>Gender Wise</th>\n<th>Daily Collection</th>\n<th>Pending Fees</th>\n</tr>";
        for(Map.Entry<String,allObj> entry : OverMap.entrySet())
        {
            String instname=entry.getKey();
            allObj allobj=entry.getValue();
            // Pending is demand_till_now minus (yearwise minus reverse_till_now). For example,
            // demand 80000, yearwise 60000 and reverse 5000 give 80000 - 55000 = 25000. The
            // institute name is upper-cased for display only.
            str += "<tr>"+ "<td>" + instname.toUpperCase() + "</td>"+ "<td>" + allobj.yearwise + "</td>" +"<td>" + allobj.classwise + "</td>" +"<td>" + allobj.genderwise + "</td>" +"<td>" + allobj.daily_collection + "</td>" +"<td>" + ((allobj.demand_till_now)-(allobj.yearwise-allobj.reverse_till_now)) + "</td>" + "</tr>";
        }
        str += "</table>";
        // Every report uses the same file name, so the separate folder built from getRandomNum(2)
        // is what separates one run's output from another.
        htmlPath = filepath+"concept_student.html";
        // centername is saved before createReport and written back afterwards, so any change that
        // call makes to it does not outlast the report.
        String centerName=preg.glbObj.centername;
        preg.createReport(str, htmlPath);
        preg.glbObj.centername=centerName;
        return htmlPath;
    }


    /**
     * Runs the per-institute sum that Over_all runs first, and lists each institute with its total
     * in a two-column table.
     */
    public String Year_wise_report()
    {
        TrueGuideLibrary log=preg.log;
        String fname=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid+fname+"//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        preg.glbObj.tlvStr2 = "select sum(amount),instname from trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tinstincmliabilitytbl.instid " +
                "and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  " +
                "tbatchtbl"+"."+"batchid='"+preg.glbObj.batch_id_current+"' and  " +
                "pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by instname";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }

        List values = (List) preg.glbObj.genMap.get("1");

        List names = (List) preg.glbObj.genMap.get("2");

        String str = "<br><br><center><b><h1> TOTAL FEES REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n<tr>\n<th>Institute Name</th>\n<th>Total Fees</th>\n</tr>";
        // values and names are read at the same index, so the loop relies on the two columns
        // having equal length. The error checks above return before the lists are read when the
        // query fails or is empty.
        for (int i = 0; i < values.size(); i++) {

            str += "<tr>"+"<td>" + names.get(i).toString() + "</td>"+"<td>" + values.get(i).toString() + "</td>"+"</tr>";
        }

        str += "</table>";
        htmlPath = filepath+"concept_student.html";
        String centerName=preg.glbObj.centername;
        preg.createReport(str, htmlPath);
        preg.glbObj.centername=centerName;
        return htmlPath;
    }

    /**
     * Lists the enttype '1' amount summed per class. The table puts the sum first and the class
     * name second, in the classid order the query returns.
     */
    public String Class_Wise_report()
    {

        TrueGuideLibrary log=preg.log;
        String fname=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid+fname+"//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Grouping by classid as well as classname keeps two classes with the same name but
        // different ids as separate rows.
        preg.glbObj.tlvStr2 = "select sum(amount),classname from trueguide.pclasstbl,trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where tinstincmliabilitytbl.classid=pclasstbl.classid and pinsttbl.instid=tinstincmliabilitytbl.instid " +
                "and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and " +
                " tbatchtbl.batchid='"+preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by classname,pclasstbl.classid order by pclasstbl.classid";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }

        List values = (List) preg.glbObj.genMap.get("1");

        List names = (List) preg.glbObj.genMap.get("2");

        String str = "<br><br><center><b><h1> CLASS WISE FEES REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n<tr>\n<th>Total Count</th>\n<th>Class Name</th>\n</tr>";
        for (int i = 0; i < values.size(); i++) {

            str += "<tr>"+"<td>" + values.get(i).toString() + "</td>"+"<td>" + names.get(i).toString() + "</td>"+"</tr>";
        }

        str += "</table>";
        htmlPath = filepath+"concept_student.html";
        String centerName=preg.glbObj.centername;
        preg.createReport(str, htmlPath);
        preg.glbObj.centername=centerName;
        return htmlPath;
    }

    /**
     * Builds a pivot table with one row per class and one column per category and caste pair found
     * anywhere in the batch. Each cell holds that class's summed amount, or "0".
     */
    public String Caste_wise_report()
    {
        TrueGuideLibrary log=preg.log;
        String fname=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid+fname+"//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Sums amount per class, category and caste by joining fee rows to student info on studid
        // and institute, ordered by classid.
        preg.glbObj.tlvStr2="select sum(amount),classname,category,caste from trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where tinstincmliabilitytbl.studid=tstudinfotbl.studid and " +
                "tinstincmliabilitytbl.instid=tstudinfotbl.instid and tstudinfotbl.instid=pinsttbl.instid and tbatchtbl.instid=tstudinfotbl.instid and tinstincmliabilitytbl.classid=pclasstbl.classid and pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  tbatchtbl.batchid='"+
                preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by classname,category,caste,pclasstbl.classid order by pclasstbl.classid";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }

        // By column position, caste receives the sum, classes the class name, category the
        // category and actCas the caste.
        List caste=preg.get_list("1");
        List classes=preg.get_list("2");
        List category=preg.get_list("3");
        List actCas=preg.get_list("4");

        // CtypeMap collects every category and caste pair seen in any class, which gives the table
        // its column set. clsMap gives the distinct class names in sorted order, which gives the
        // table its rows.
        Map<String,Map<String,CstObj>> CtypeMap=new TreeMap<String,Map<String,CstObj>>();
        Map<String,String> clsMap=new TreeMap<String,String>();

        // Putting each class name as a key drops repeats, so a class with several category or
        // caste rows still produces one table row.
        for(int i=0;i<classes.size();i++)
        {
            clsMap.put(classes.get(i).toString(),"");
        }

        // Fills CstMap as class to category to caste, creating each inner map on first use. If the
        // same class, category and caste triple appears twice, for example two classids sharing a
        // name, the later amount overwrites the earlier one rather than adding to it.
        for (int i = 0; i < classes.size(); i++) {

            Map<String,Map<String,CstObj>> StringMap=(Map<String,Map<String,CstObj>>)CstMap.get(classes.get(i).toString());
            if(StringMap==null)
                StringMap=new HashMap<String,Map<String,CstObj>>();
            CstMap.put(classes.get(i).toString(),StringMap);

            Map<String,CstObj> stringCstObjMap = (Map<String,CstObj>)StringMap.get(category.get(i).toString());
            if(stringCstObjMap==null)
                stringCstObjMap=new HashMap<String,CstObj>();
            StringMap.put(category.get(i).toString(),stringCstObjMap);
          /*cst Object */        CstObj catObj= (CstObj) stringCstObjMap.get(actCas.get(i).toString());
            if(catObj==null)
                catObj=new CstObj();
            catObj.caste=caste.get(i).toString();
            System.out.println("obj.caste==>"+catObj.caste);
            stringCstObjMap.put(actCas.get(i).toString(),catObj);
            StringMap.put(category.get(i).toString(),stringCstObjMap);
            CstMap.put(classes.get(i).toString(),StringMap);
        }

        // Mirrors the nesting of CstMap without the class level. This builds the set of column
        // keys shared by all rows; the CstObj values here are only placeholders.
        for (int i = 0; i < classes.size(); i++) {
            Map<String,CstObj> stringCstObjMap = (Map<String,CstObj>) CtypeMap.get(category.get(i).toString());
            if(stringCstObjMap==null)
                stringCstObjMap=new HashMap<String,CstObj>();
            CstObj catObj= (CstObj) stringCstObjMap.get(actCas.get(i).toString());
            if(catObj==null)
                catObj=new CstObj();
            stringCstObjMap.put(actCas.get(i).toString(),catObj);
            CtypeMap.put(category.get(i).toString(),stringCstObjMap);
        }


        System.out.println("Map==>"+CstMap+" CtypeMAp=>"+CtypeMap);

        // The first header row gives each category one cell spanning its castes, and the second
        // header row then names those castes.
        String str = "<tr><th><b>Class Name</b> </th>";

        for (Map.Entry<String,Map<String,CstObj>> entry : CtypeMap.entrySet()) {
            String key = entry.getKey();
            Map<String,CstObj> value = entry.getValue();
            // colspan equals the number of castes under the category. A category with castes A and
            // B spans 2 columns, so its heading sits over both caste cells.
            str+="<th  colspan=\""+value.size()+"\">"+key+"</th>";
        }
        str+="</tr>";

        str+="<tr><th>Caste</th>";
        // Iterates the same inner maps as the first row and the body. Each caste heading therefore
        // lands under its category, even though the inner HashMap order is unspecified.
        for (Map.Entry<String,Map<String,CstObj>> entry : CtypeMap.entrySet()) {
            Map<String,CstObj> value =entry.getValue();
            for (Map.Entry<String,CstObj> castentry : value.entrySet()) {
                String cast=castentry.getKey();
                str+="<th  >"+cast+"</th>";
            }

        }

        str+="</tr><tr>";

        // Rows come out in the string order of clsMap, not the classid order of the query. For
        // example, "10th" sorts before "9th".
        for (Map.Entry<String,String> entry : clsMap.entrySet()) {
            String cls = entry.getKey();
            str+= "<tr><td>"+cls+"</td>";
            System.out.println("cls==>"+cls);
            // StringMap is never null here, because every key in clsMap was also put into CstMap
            // in the loop above.
            Map<String,Map<String,CstObj>> StringMap = CstMap.get(cls);
            System.out.println("STringMap==>"+StringMap);
            // Cells are driven by CtypeMap's inner maps, not the class's own, so every row has one
            // cell per header column in matching order. For example, with columns GM/A, GM/B and
            // OBC/C, a class holding only GM/A = 500 yields 500, 0, 0.
            for (Map.Entry<String,Map<String,CstObj>> entry2 : CtypeMap.entrySet()) {
                String cat=entry2.getKey();
                System.out.println("cat=="+cat);
                Map<String,CstObj> stringCstObjMap = StringMap.get(cat);
                System.out.println("stringCstObjMap==>"+stringCstObjMap);
                for (Map.Entry<String,CstObj> castentry :entry2.getValue().entrySet()) {
                    String cast=castentry.getKey();
                    System.out.println("cast=>"+cast);
                    // a class may have no entry for this category
                    CstObj cstObj=(stringCstObjMap!=null)?stringCstObjMap.get(cast):null;
                    System.out.println("cstObj=>"+cstObj);
                    // "0" fills any cell where this class has no row for the category or caste,
                    // which keeps the columns aligned.
                    str+="<td  >"+((cstObj!=null)?cstObj.caste:"0")+"</td>";
                }

            }
            str+="</tr>";
        }

        str+="</tr>";
        // The heading and table opening are wrapped around str only now, because the header and
        // body rows were built first into the same string.
        str = "<br><br><center><b><h1> CASTE WISE FEES REPORT  </b></h1></center><table style=\"width:100%\" border=\"1\">\n"+str+"</table>";
        System.out.println("Mapp=>"+CstMap);
        htmlPath = filepath+"concept_student.html";
        String centerName=preg.glbObj.centername;
        preg.createReport(str, htmlPath);
        preg.glbObj.centername=centerName;
        return htmlPath;
    }

    /**
     * Builds a class-by-gender table of summed enttype '1' amounts. Results are accumulated in
     * GMap and then rendered with one Male and one Female column per class.
     */
    public String Gender_wise_report()
    {
        TrueGuideLibrary log=preg.log;
        String fname=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid+fname+"//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        preg.glbObj.tlvStr2 = "select sum(amount),classname,gender from trueguide.tstudinfotbl,trueguide.pclasstbl,trueguide.tinstincmliabilitytbl,trueguide.tbatchtbl,trueguide.pinsttbl where tinstincmliabilitytbl.studid=tstudinfotbl.studid and " +
                "tinstincmliabilitytbl.instid=tstudinfotbl.instid and tstudinfotbl.instid=pinsttbl.instid and tbatchtbl.instid=tstudinfotbl.instid and tinstincmliabilitytbl.classid=pclasstbl.classid and pinsttbl.instid=tinstincmliabilitytbl.instid and tinstincmliabilitytbl.batchid=tbatchtbl.batchid and  tbatchtbl.batchid='"+
                preg.glbObj.batch_id_current+"' and " +
                " pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by classname,gender,pclasstbl.classid order by pclasstbl.classid";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }

        // The sum is column 1, the class name column 2 and the gender column 3, read by index as
        // parallel lists.
        List values = (List) preg.get_list("1");
        List names = (List) preg.get_list("2");
        List genders = (List) preg.get_list("3");
        Map<String,String> clsMap=new TreeMap<String,String>();

        for(int i=0;i<names.size();i++)
        {
            clsMap.put(names.get(i).toString(),names.get(i).toString());

        }

        // Adds each row's amount to GMap under its class and gender. Rows for the same pair, such
        // as two classids sharing a name, are summed rather than overwritten.
        for (int i = 0; i < names.size(); i++) {

            Map<String,Integer> subMap=(Map<String,Integer>)GMap.get(names.get(i).toString());
            if(subMap==null)
                subMap=new HashMap<String,Integer>();
            String sex=genders.get(i).toString();
            // An empty gender is stored under "NA", so it is kept in GMap apart from the named
            // genders.
            if(sex.isEmpty())
                sex="NA";
            Integer countIntg = subMap.get(sex);
            int count=0;
            if(countIntg!=null){
                count=countIntg.intValue();
            }
            // The compound += converts the float sum back to int, dropping any fraction. A current
            // count of 0 plus "2500.75" stores 2500.
            count+=Float.parseFloat(values.get(i).toString());
            subMap.put(sex,count);
            GMap.put(names.get(i).toString(),subMap);
        }




        String str = "<tr><th><b>Class Name</b></th>";

        // Only "Male" and "Female" are shown, matched exactly and case-sensitively by the lookups
        // below. Totals under "NA" or any other spelling stay in GMap but get no column.
        str+="<th><b>Male</b></th><th><b>Female</b></th>";
        str+="</tr>";

        // GMap is a TreeMap, so rows follow the string order of class names.
        for(Map.Entry<String,Map<String,Integer>>  entry : GMap.entrySet())
        {
            String gen=entry.getKey();
            str+="<tr><td>"+gen+"</td>";
            Map<String,Integer> intMap = (Map<String,Integer>)GMap.get(gen);
            int male=0,female=0;
            if(intMap!=null)
            {
                Integer MaleCount = intMap.get("Male");
                if(MaleCount!=null)
                    male=MaleCount.intValue();

                Integer femaleCount = intMap.get("Female");

                if(femaleCount!=null)
                    female=femaleCount.intValue();
            }

            str+="<td>"+male+"</td>";
            str+="<td>"+female+"</td>";

        }



        str+="</tr>";
        str = "<br><br><center><b><h1> GENDER WISE FEES REPORT  </b></h1></center><table align=\"center\" style=\"width:75%\" border=\"1\">\n"+str+"</table>";
        htmlPath = filepath+"concept_student.html";
        String centerName=preg.glbObj.centername;
        preg.createReport(str, htmlPath);
        preg.glbObj.centername=centerName;

        return htmlPath;
    }

    /**
     * Lists today's feespaid per institute. Unlike the same query in Over_all, finding no rows
     * today ends in the "No Data Found" toast and an empty page.
     */
    public String Daily_fees_collection()
    {
        TrueGuideLibrary log=preg.log;
        String fname=log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
                + preg.glbObj.principal_instid+fname+"//";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The date string comes from getTodayDate, and the query matches it against transdate as
        // text.
        String todaydat = getTodayDate();
        preg.glbObj.tlvStr2 = "select sum(feespaid),instname from trueguide.tstudfeestranstbl,trueguide.tbatchtbl,trueguide.pinsttbl where pinsttbl.instid=tstudfeestranstbl.instid " +
                "and tstudfeestranstbl.batchid=tbatchtbl.batchid and " +
                " tbatchtbl"+"."+"batchid='"+preg.glbObj.batch_id_current+"' and transdate='"+todaydat+"' and "+
                "pinsttbl.instid='"+preg.glbObj.instid_cur+"'"+" and head='PROFILE' and enttype='1' group by instname";
        preg.get_generic_ex("");
        if(preg.log.error_code==2)
        {
            Toast.makeText(preg,"No Data Found",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code==101)
        {
            Toast.makeText(preg,"NO INTERNET Connection",Toast.LENGTH_SHORT).show();
            return "";
        }
        else if(preg.log.error_code!=0)
        {
            Toast.makeText(preg,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            return "";
        }

        List values = (List) preg.glbObj.genMap.get("1");

        List names = (List) preg.glbObj.genMap.get("2");

        String str = "<br><br><center><b><h1> DAILY FEES COLLECTION REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n<tr>\n<th>Institute Name</th>\n<th>Total Admission</th>\n</tr>";
        for (int i = 0; i < values.size(); i++) {

            str += "<tr>"+"<td>" + names.get(i).toString() + "</td>"+"<td>" + values.get(i).toString() + "</td>"+"</tr>";
        }

        str += "</table>";
        htmlPath = filepath+"concept_student.html";
        String centerName=preg.glbObj.centername;
        preg.createReport(str, htmlPath);
        preg.glbObj.centername=centerName;

        return htmlPath;
    }



    /**
     * Counts tstudenttbl rows with status '1' per institute for the current batch. The fee tables
     * are not queried, and the count is shown in a two-column table.
     */
    public String Remaining_fees_report() {


       TrueGuideLibrary log=preg.log;
       String fname=log.getRandomNum(2);
       filepath= Environment.getExternalStorageDirectory()+"//TrueGuide//Reports//expense_report//"
               + preg.glbObj.principal_instid+fname+"//";
       File file = new File(filepath);
       if (!file.exists()) {
           file.mkdirs();
       }
       preg.glbObj.tlvStr2 = "select count(*),instname from trueguide.tbatchtbl,trueguide.pinsttbl,trueguide.tstudenttbl where  pinsttbl.instid=tstudenttbl.instid " +
               "and tstudenttbl.batchid=tbatchtbl.batchid and " +
               "tbatchtbl.batchid='" + preg.glbObj.batch_id_current + "' and  tstudenttbl.status='1' " + " and pinsttbl.instid='" + preg.glbObj.instid_cur + "'" + " group by instname";
       preg.get_generic_ex("");
       if (preg.log.error_code == 2) {
           Toast.makeText(preg, "No Data Found", Toast.LENGTH_SHORT).show();
           return "";
       } else if (preg.log.error_code == 101) {
           Toast.makeText(preg, "NO INTERNET Connection", Toast.LENGTH_SHORT).show();
           return "";
       } else if (preg.log.error_code != 0) {
           Toast.makeText(preg, "Something Went Wrong", Toast.LENGTH_SHORT).show();
           return "";
       }

       List values = (List) preg.glbObj.genMap.get("1");

       List names = (List) preg.glbObj.genMap.get("2");

       String str = "<br><br><center><b><h1> TOTAL ADMISSION REPORT </b></h1></center><table style=\"width:100%\" border=\"1\">\n<tr>\n<th>Institute Name</th>\n<th>Total Admission</th>\n</tr>";
       for (int i = 0; i < values.size(); i++) {

           str += "<tr>" + "<td>" + names.get(i).toString() + "</td>" + "<td>" + values.get(i).toString() + "</td>" + "</tr>";
       }

       str += "</table>";
       htmlPath = filepath+"concept_student.html";
       String centerName=preg.glbObj.centername;
       preg.createReport(str, htmlPath);
       preg.glbObj.centername=centerName;

       return htmlPath;
    }

    /**
     * Builds today's date as year-month-day from Calendar.getInstance, which uses the device's
     * default time zone.
     */
    public static String getTodayDate() {

    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    // Calendar.MONTH is zero-based, so index 2 becomes month 3.
    month = month + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);


    StringBuilder strBuf = new StringBuilder();

    // No zero padding is added: month 3 and day 5 give "year-3-5", not "year-03-05", and the query
    // compares transdate against exactly this text.
    strBuf.append(year + "-");
    strBuf.append(month + "-");
    strBuf.append(day);

    return strBuf.toString();
    }


    /**
     * Counts the entries of snames that equal sname ignoring case, and returns the count as a
     * String. For example, "abc" against ["ABC", "x", "abc"] gives "2".
     */
    private String get_adm_info_count(String sname,List snames,List vals) {

        int count=0;
        // The loop bound comes from vals but indexes snames, so snames needs at least as many
        // entries as vals or get throws IndexOutOfBoundsException.
        for(int k=0;k<vals.size();k++)
        {
            if(sname.equalsIgnoreCase(snames.get(k).toString()))
            {
                count++;
            }

        }
        return "" + count;
    }


    /**
     * Sets preg.log.dont_disconnect before leaving, then opens New_Student_Fees_reports. NEW_TASK
     * together with CLEAR_TASK removes the activities already in the task, so back from the next
     * screen does not return here.
     */
    public void onBackPressed(){
        preg.log.dont_disconnect=true;
        Intent intentqm= new Intent(Generate_new_Student_fees_report.this, New_Student_Fees_reports.class);
        intentqm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentqm);
        finish();
    }

}
