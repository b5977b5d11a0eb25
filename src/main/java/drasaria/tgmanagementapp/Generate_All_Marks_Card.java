/*
 * Builds an HTML marks report for the institute's students from data held in the shared
 * preg.glbObj state, writes it to a file on external storage, and shows that file in a WebView.
 * onCreate first calls create_students_marks_html, which sets filepath and htmlPath, opens a UTF-8
 * writer and picks one of two generators by the allExams flag. The all-exams generator writes one
 * column per exam from all_exam_summary. The summary generator writes one column per subject from
 * exam_max_subs and rollObj_marks_map. Both generators keep running per-exam "obtained/total" sums
 * in sub_marks_legend, print a table, and add Google Charts script that draws bar and pie charts
 * in the page.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import renleto.RollObjMarks;
import renleto.RenleTo;
import renleto.usrInfoObj;

public class Generate_All_Marks_Card extends AppCompatActivity {
        /**
         * Shared session object, read from Newlogin.preg when the class is initialised; every
         * report method and onPause go through it.
         */
        public static RenleTo preg= Newlogin.preg;
    WebView view;
    /**
     * htmlPath starts empty and is set only by create_students_marks_html;
     * delete_create_student_marks_html checks for that empty value.
     */
    public String htmlPath="",filepath="";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_generate__all__marks__card);
           // The report must be written before loadUrl, because create_students_marks_html is what
           // sets htmlPath.
           view=(WebView) findViewById(R.id.webView3);
            create_students_marks_html();



            // JavaScript is turned on because the page builds its charts with script. Built-in
            // zoom stays active while the on-screen zoom buttons are hidden.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBuiltInZoomControls(true);
            view.getSettings().setDisplayZoomControls(false);
            String urlString="file://"+htmlPath;
            view.loadUrl(urlString);


        }
    public String create_students_marks_html(){
        // The code from getRandomNum(2) is appended right after principal_instid in the folder
        // name, so different runs can write to different folders.
        String code = preg.log.getRandomNum(2);
        filepath= Environment.getExternalStorageDirectory()+"/TrueGuide/Reports/Student_marks/"+preg.glbObj.principal_instid+code;
        htmlPath = "all_marks_cards.html";
        // Joins the folder and the file name with a separator, giving filepath +
        // "/all_marks_cards.html".
        htmlPath=new File(filepath,htmlPath).getPath();
        System.out.println("create path===="+htmlPath);
        PrintWriter writer =get_writer_stream();
        System.out.println("filepath="+filepath);
        // A null writer means the file could not be opened. The path is still returned, so the
        // WebView loads whatever is at that location.
        if(writer==null) {
            System.out.println("File Exists");
            return htmlPath;
        }
        // allExams chooses the layout: one column per exam, or the single-exam subject summary.
        if (preg.glbObj.allExams) {
            create_student_all_marks_html(writer);
        } else
            create_student_marks_summary_html(writer);
            // Closing flushes the buffered HTML to disk; the WebView reads the file only after
            // this method returns.
            writer.close();

        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);
        return htmlPath;
    }

    /**
     * Makes sure the report folder exists, then opens htmlPath for writing as UTF-8. Returns null
     * if either exception occurs, and the caller treats null as a signal to skip writing.
     */
    public PrintWriter get_writer_stream()
    {
        PrintWriter writer = null;
        File ptemp = new File (filepath);
        // mkdirs also creates any missing parent folders, for example TrueGuide/Reports.
        if (!ptemp.exists())
            ptemp.mkdirs();
        File ftemp = new File (htmlPath);



        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);


        if (ftemp.exists())
        {
            System.out.println("File exists, overwriting ");
        }

        try {

             // This PrintWriter constructor truncates an existing file, so an earlier report at
             // the same path is replaced rather than appended to.
             writer = new PrintWriter(htmlPath, "utf-8");


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return writer;

    }
   /**
    * Deletes the report file. If no report has been built in this instance, the path is rebuilt
    * from principal_instid alone, with no random code.
    */
   public  void delete_create_student_marks_html()
    {
        if (htmlPath.isEmpty()) {
            filepath= Environment.getExternalStorageDirectory()+"/TrueGuide//Reports/Student_marks/"+preg.glbObj.principal_instid+"/";
            htmlPath=filepath+"all_marks_cards.html";
        }
        System.out.println("delete path===="+htmlPath);
        File ftemp = new File (htmlPath);
        if (ftemp.exists())
        {
            ftemp.delete();
        }

    }
    /**
     * Looks up one roll's mark string, such as "45/50", for one exam. Returns null if the exam is
     * missing or the roll has no entry.
     */
    public String getMarksRoll(String examName, int roll)
    {
        // In all_exam_summary each value is stored as Object; here it is cast to a map from
        // roll-number text to mark text.
        Map<String,  String> rollMarks=(Map<String,  String>)preg.glbObj.all_exam_summary.get(examName);
        if(rollMarks==null)
            return null;
        // The roll is turned back into text with String.valueOf, so the map keys must be in that
        // plain form: roll 7 is looked up as "7", not "07".
        String marks=rollMarks.get(String.valueOf(roll));

        return marks;

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Writes the multi-exam report. The header row has one column per exam, then one row per roll
     * with each mark and its percentage, then an "ALL" row with per-exam percentages built from
     * sub_marks_legend. Three chart data tables are built as JavaScript strings along the way.
     */
    void create_student_all_marks_html(PrintWriter writer)
    {


        String html="<table border=\"5\" bordercolor=#096734 cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">";
        html+="<TR>";
        html+="<TH BGCOLOR=#096734> <FONT COLOR=#FEFFFE> Student Name </FONT></TH>";
        html+="<TH BGCOLOR=#096734> <FONT COLOR=#FEFFFE> Student Roll no </FONT></TH>";

        // The exam chart header row is left open with "]\n". The per-roll rows in roll_exam_tot_js
        // each start with a comma, and "]);" is added later. Example: [['Role Number','T1'] +
        // ,['12',90.0] + ]); gives a complete array.
        String exam_name_roll_js=" var dataExam = google.visualization.arrayToDataTable([['Role Number'";
        String roll_exam_tot_js="";
        // The legend is cleared first so the running per-exam sums start from zero on each build.
        preg.glbObj.sub_marks_legend.clear();
        // The header loop, the row loop and the ALL-row loop all walk the same all_exam_summary
        // entry set. The exam columns therefore line up only while that map's order stays the same
        // between the loops.
        for (Map.Entry<String, Object> entry :preg.glbObj.all_exam_summary.entrySet()) {
            String exam_name=entry.getKey();
            System.out.println("Exam Name="+exam_name);

            exam_name_roll_js=exam_name_roll_js+ ",'"+jsText(exam_name) +"'";
            html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE> "+htmlText(exam_name) +" </FONT></TH>";
        }
        exam_name_roll_js+="]\n";
        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE> Total Obtained Marks</FONT> </TH>";
        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE> Total Marks </FONT></TH>";
        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE> Aggregate </FONT></TH>";

       html +="</TR>";
        String agg_roll_js=" var dataAgg = google.visualization.arrayToDataTable([['Role Number','Aggregate Marks']";
        for(int r=0;r<preg.glbObj.all_marks_rols.size();r++) {
           // username_lst is read at the same index as all_marks_rols, so the two lists must be
           // parallel and at least as long as the roll list.
           preg.glbObj.username_cur=preg.glbObj.username_lst.get(r).toString();
            html+="<TR>";
            String rol=preg.glbObj.all_marks_rols.get(r).toString();
            roll_exam_tot_js+=",['"+jsText(rol)+"'";
            int tot_marks=0;
            int obtained_marks=0;
            float avg_percentage= 0;
            // name and roll columns are written once per row, before the first exam
            int mark_colored=1;
            for (Map.Entry<String, Object> entry :preg.glbObj.all_exam_summary.entrySet()) {
                String exam_name=entry.getKey();
                // Integer.parseInt makes rol a number and getMarksRoll turns it back into text, so
                // "007" is looked up as "7". A roll that is not numeric throws
                // NumberFormatException.
                String marks=getMarksRoll(exam_name,Integer.parseInt(rol));
                String legend_str=preg.glbObj.sub_marks_legend.get(exam_name);
                // If all_exam_summary is empty, this block never runs, so the row gets no name or
                // roll cells.
                if(mark_colored==1) {
                    html += "<TH><FONT COLOR=#C61717> " + htmlText(preg.glbObj.username_cur) + "</FONT></TH>";
                    html +="<TH> "+ htmlText(rol) + "</TH>";
                    mark_colored=0;
                }
                if(marks==null) {
                    System.out.println("Got NULL");
                    html += "<TH> Not Entered </TH>";
                }
                else {
                    // A mark must look like "obtained/total" to be added up. Any other text is
                    // printed as it is and adds nothing to the totals or the chart row.
                    String[] words = marks.split("/");
                    if (words.length == 2) {
                        // "-1" in the obtained part is counted as 0 in both the student's totals
                        // and the exam legend.
                        float obt_val = words[0].equals("-1") ? 0 : Float.parseFloat(words[0]);
                        if (words[0].equals("-1"))
                            obtained_marks+=0;
                        else
                            obtained_marks += Float.parseFloat(words[0]);
                        // Compound assignment narrows the float to int, so "45.5/50" adds 45 to
                        // obtained_marks and 50 to tot_marks.
                        tot_marks += Float.parseFloat(words[1]);
                        if (legend_str == null)
                            preg.glbObj.sub_marks_legend.put(exam_name, words[0].equals("-1") ? "0/" + words[1] : marks);
                        else {
                            String[] legend_words = legend_str.split("/");
                            float oblt = Float.parseFloat(legend_words[0]) + obt_val;
                            float total = Float.parseFloat(legend_words[1]) + Float.parseFloat(words[1]);
                            String str="";
                            if(oblt==-1) {
                                str+="ABSCENT";
                            }
                            else {
                                str+=oblt;
                            }
                            preg.glbObj.sub_marks_legend.put(exam_name, str+"/" + total);

                        }
                        // The cell keeps the raw mark text and adds a float percentage, so "45/50"
                        // is shown as "45/50 (90.0%)".
                        html += "<TH> " + marks+" ("+Float.parseFloat(words[0])*100.0f/Float.parseFloat(words[1])+"%) </TH>";
                        roll_exam_tot_js+=","+Float.parseFloat(words[0])*100/Float.parseFloat(words[1]);
                    }
                    else
                        html += "<TH> " + htmlText(marks) + " </TH>";
                }
            }
            roll_exam_tot_js+="]\n";
            html+="<TH> "+obtained_marks+" </TH>";

            html+="<TH> "+tot_marks+" </TH>";
            // Casting to float before dividing makes this a float division. A student with no
            // parsed marks gives 0/0, which prints as NaN.
            avg_percentage=(float)(obtained_marks*100)/tot_marks;
            html+="<TH> "+avg_percentage+"% </TH>";
            agg_roll_js+=",['"+jsText(rol)+"',"+avg_percentage+"]";
            html +="</TR>";
        }
        // create the legend for AVERARE value: each exam
        html+="<TR>";
        html+="<TH> ALL </TH>";
        html+="<TH> ALL </TH>";
        String dataAllExams="var dataAllExams = google.visualization.arrayToDataTable([\n" +
                "['Exam Name','Aggregate Marks']";
        int total_tot_marks=0,total_obt_marks=0;
        float avg_total_percentage=0;

        // Walks the exams in the same order as the header so that each percentage sits under its
        // own exam column. An exam with no legend entry shows "Not Entered".
        for (Map.Entry<String, Object> entry :preg.glbObj.all_exam_summary.entrySet()) {
            String exam_name=entry.getKey();
            String legend_str=preg.glbObj.sub_marks_legend.get(exam_name);
            if(legend_str==null) {
                html += "<TH> Not Entered </TH>";
                continue;
            }
            String legend_words[]=legend_str.split("/");

            // The legend sums give the class percentage per exam. For example, "70.0/100.0"
            // becomes 70.0.
            avg_total_percentage=Float.parseFloat(legend_words[0])*100/Float.parseFloat(legend_words[1]);
            html+="<TH>("+avg_total_percentage+")%</TH>";
            // The sums are parsed as float but stored in int totals, so fractional parts are
            // dropped here.
            total_obt_marks+=Float.parseFloat(legend_words[0]);
            total_tot_marks+=Float.parseFloat(legend_words[1]);

            dataAllExams+=",['"+jsText(exam_name)+"',"+avg_total_percentage+"]";

        }
        dataAllExams+=" ]);";
        html+="<TH>"+total_obt_marks+"</TH>";
        html+="<TH>"+total_tot_marks+"</TH>";
        // The overall figure is total obtained marks over total possible marks across all exams,
        // not an average of the per-exam percentages.
        html+="<TH>"+(float)(total_obt_marks*100)/total_tot_marks+"%</TH>";
        html+="</TR>";

        writer.println("<html><body  >");
        writer.println("<p>&nbsp;</p><p>&nbsp;</p><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 500px;\"><tbody><tr></tr>"
                +html
                + "</tbody></table><p><br />&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");


       agg_roll_js+="]);";
        roll_exam_tot_js+="]);";


        // Loads the corechart package. drawChart runs only after the library has loaded, and by
        // then the chart divs written below are in the page.
        writer.println("    <script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n" +
                "    <script type=\"text/javascript\">\n" +
                "      google.charts.load('current', {'packages':['corechart']});\n" +
                "      google.charts.setOnLoadCallback(drawChart);\n" +
                "\n" +
                "      function drawChart() {\n" +agg_roll_js+"\n"+exam_name_roll_js+roll_exam_tot_js+dataAllExams);

        writer.println("\tvar optionsBar = {\n" +
                "        title: \"Roll number wise All Exam Performance Report\",\n" +
                "        width: 900,\n" +
                "        height: 800,\n" +
                "        bar: {groupWidth: \"95%\"},\n" +
                "        legend: { position: \"none\" },\n" +
                "      };");
        writer.println("\tvar optionsBarAgg = {\n" +
                "        title: \"Aggregate Performance\",\n" +
                "        width: 900,\n" +
                "        height: 800,\n" +
                "        bar: {groupWidth: \"95%\"},\n" +
                "        legend: { position: \"none\" },\n" +
                "      };");
        writer.println("\tvar optionsBarExAgg = {\n" +
                "        title: \"Exam Aggregate Performance\",\n" +
                "        width: 900,\n" +
                "        height: 800,\n" +
                "        bar: {groupWidth: \"95%\"},\n" +
                "        legend: { position: \"none\" },\n" +
                "      };");
        writer.println("var chartBar = new google.visualization.BarChart(document.getElementById('chart_div'));\n" +
                "\t var chartEx = new google.visualization.BarChart(document.getElementById('chart_div2'));\n" +
                "      chartBar.draw(dataAgg, optionsBarAgg);\n" +
                "      chartEx.draw(dataExam, optionsBar);     " +
                "var chartAllEx = new google.visualization.BarChart(document.getElementById('all_chart_div2'));" +
                "chartAllEx.draw(dataAllExams, optionsBarExAgg);\n" +

                " var optionsPieExam = {\n" +
                "          title: 'Exam Performance Chart'\n" +
                "        };" +
                "var chartPieEx = new google.visualization.PieChart(document.getElementById('AllExpiechart'));\n" +
                "\n" +
                "        chartPieEx.draw(dataAllExams, optionsPieExam);  }  </script>");

        writer.println("<div id=\"chart_div\"></div>\n" +
                "<div id=\"chart_div2\"></div>\n" +
                "<div id=\"all_chart_div2\"></div>\n" + " <div id=\"AllExpiechart\"></div>\n ");
        writer.println("</body></html>");

        System.out.println("agg_roll_js="+ agg_roll_js  );
        System.out.println("roll_exam_tot_js="+ exam_name_roll_js+roll_exam_tot_js );
    }


    /**
     * Writes the single-exam summary, with one column per subject key in exam_max_subs and one row
     * per roll from rollObj_marks_map after the rte and category filters. A final Average row and
     * two Google Charts are built from the per-subject sums in sub_marks_legend.
     */
    void create_student_marks_summary_html(PrintWriter writer)
    {
        String html="<table border=\"5\" bordercolor=#096734 cellpadding=\"3\" cellspacing=\"3\" style=\"width: 1000px;\">";
        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE>  Student Name </FONT></TH>";
        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE>   Student Roll no </FONT></TH>";

        for (Map.Entry<String, Integer> entry :preg.glbObj.exam_max_subs.entrySet()) {
           html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE>"+htmlText(entry.getKey()) +"</FONT></TH>";
        }

        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE> Obtained Marks </FONT></TH>";
        html+="<TH BGCOLOR=#096734><FONT COLOR=#FEFFFE> Total Marks </FONT></TH>";

        html +="</TR>";
        // j points into username_lst and moves on only for rows that pass both filters, so names
        // are taken in the order the rows are printed.
        int j=0;
        if(preg.glbObj.allExams==true)
        {
            ArrayList <RollObjMarks> rolobj;
            Map<String, usrInfoObj> user;
            usrInfoObj usr;
            preg.glbObj.sub_marks_legend.clear();

            for (Map.Entry<String, Object> entry : preg.glbObj.all_exam_summary.entrySet()) {
                String examName = entry.getKey();
                user=(Map<String, usrInfoObj>)entry.getValue();
                for (Map.Entry<String, usrInfoObj> usrinfo :user.entrySet()) {
                    String userid= usrinfo.getKey();
                    usr=usrinfo.getValue();
                    rolobj=(ArrayList <RollObjMarks>)usr.genericObj;


                }
            }

        }
        else {
            preg.glbObj.sub_marks_legend.clear();
            int tot_marks = 0;
            int obtained_marks = 0;
            int total_tot_marks = 0;
            int total_obt_marks = 0;
            for (Map.Entry<Integer, usrInfoObj> entry : preg.glbObj.rollObj_marks_map.entrySet()) {
                String roll_no = entry.getKey() + "";

                usrInfoObj usr= (usrInfoObj)entry.getValue();
                // With rte_filter on, students whose rte is "0" are left out of the rows and of
                // every total.
                if((preg.glbObj.rte_filter)&&(usr.rte.equals("0")))
                    continue;
                // The category filter drops a student only when their Category is non-null and
                // differs from cat_str_filter; a student with a null Category is always kept.
                if ((usr.Category!=null)&&(preg.glbObj.cat_filter)&&!(usr.Category.equals(preg.glbObj.cat_str_filter)))
                    continue;
                ArrayList<RollObjMarks> marks_exm = (ArrayList<RollObjMarks>) usr.genericObj;
                html += "<TR>";
            preg.glbObj.username_cur=preg.glbObj.username_lst.get(j++).toString();
                html += "<TH><FONT COLOR=#C61717>" + htmlText(preg.glbObj.username_cur) +"</FONT></TH>";
                html += "<TH>" +  htmlText(roll_no)  + "</TH>";
                for (Map.Entry<String, Integer> exam : preg.glbObj.exam_max_subs.entrySet()) {

                    // Finds this student's marks for the subject by name. A missing entry shows
                    // "Not entered/Not entered" and adds nothing to the sums.
                    RollObjMarks obj = getObj(exam.getKey(), marks_exm);
                    float tot_per=0;
                    String marks="Not entered",totmarks="Not entered";
                    if(obj==null)
                        tot_per=-1;
                    else {
                        String legend_str = preg.glbObj.sub_marks_legend.get(exam.getKey());
                        marks = obj.obtainedmarks;
                        totmarks = obj.tot_marks;
                        // The mark fields must be integer text or parseInt throws. Multiplying by
                        // 100.0f makes the division a float division, so 45 and 50 give 90.0.
                        tot_per = Integer.parseInt(obj.obtainedmarks) * 100.0f / Integer.parseInt(obj.tot_marks);
                        tot_marks+=Integer.parseInt(obj.tot_marks);
                        obtained_marks+=Integer.parseInt(obj.obtainedmarks);
                        if(legend_str==null)
                            preg.glbObj.sub_marks_legend.put(exam.getKey(),obj.obtainedmarks+"/"+obj.tot_marks);
                        else
                        {
                            String []legend_words=legend_str.split("/");
                            int out_of_marks=Integer.parseInt(legend_words[0])+Integer.parseInt(obj.obtainedmarks);
                            int tot_out_marks=Integer.parseInt(legend_words[1])+Integer.parseInt(obj.tot_marks);
                            preg.glbObj.sub_marks_legend.put(exam.getKey(),out_of_marks + "/"+tot_out_marks);
                        }

                    }
                    if(tot_per==-1)
                        html += "<TH>" + marks + "/" + totmarks + "</TH>";
                    else
                        html += "<TH>" + marks + "/" + totmarks + "  (" + tot_per + "%)</TH>";

                }
                // Percentage for this student across the subjects found. If none were found, 0/0
                // gives NaN.
                float amarks=(obtained_marks*100.0f)/tot_marks;

                html+="<TH>"+obtained_marks+" ("+ amarks+"%) </TH>";

                html+="<TH>"+tot_marks+"</TH>";
                html +="</TR>";
                total_obt_marks+=obtained_marks;
                total_tot_marks+=tot_marks;
                // The per-student sums are reset here, after being added to the class totals, so
                // the next row starts from zero.
                obtained_marks=0;
                tot_marks=0;
            }

            // create the legend for AVERARE value: each exam
            html+="<TR>";
            html+="<TH> Average </TH>";
            html+="<TH> Average </TH>";
            String roll_exm_js="<script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n" +
                    "    <script type=\"text/javascript\">\n" +
                    "      google.charts.load('current', {'packages':['corechart']});\n" +
                    "      google.charts.setOnLoadCallback(drawChart);\n" +
                    "\n" +
                    "      function drawChart() {\n" +
                    "\n" +
                    "        var data = google.visualization.arrayToDataTable([";

            roll_exm_js+="['Subject', 'Average Performance'],";

            String dataBar="var dataBar = google.visualization.arrayToDataTable([\n" +
                    "        [\"Subject\", \"Overall marks\", { role: \"style\" } ],";

            for (Map.Entry<String, Integer> exam : preg.glbObj.exam_max_subs.entrySet() ) {
                float avg_percentage_total=0;
                String subj=exam.getKey().toString();
                String legend_str=preg.glbObj.sub_marks_legend.get(subj);
                if(legend_str==null) {
                    html += "<TH> No Entered </TH>";
                    continue;
                }
                String []legend_words=legend_str.split("/");
                // Class percentage per subject from the summed legend. For example, "70/100" gives
                // 70.0.
                avg_percentage_total= (float)(Integer.parseInt(legend_words[0])*100)/Integer.parseInt(legend_words[1]);
                html+="<TH>"+avg_percentage_total+"% </TH>";
               // The pie chart uses each subject's summed obtained marks, while the bar chart on
               // the next line uses the class percentage.
               roll_exm_js+=" ['"+jsText(subj)+"',     "+Integer.parseInt(legend_words[0])+"],";
                dataBar+=" ['"+jsText(subj)+"',     "+avg_percentage_total+",\"silver\"],";
            }
            dataBar+=" ]);\n";
            roll_exm_js+= " ]);\n" +
                    dataBar+"\n" +
                    "        var options = {\n" +
                    "          title: 'Subject Performance Chart',\n" +
                    "          \n" +
                    "\t is3D: true,\n" +
                    "\n" +
                    "        };\n" +
                    "\n" +
                    "        var chart = new google.visualization.PieChart(document.getElementById('piechart'));\n" +
                    "\n" +
                    "        chart.draw(data, options);\n" +
                    "var optionsBar = {\n" +
                    "        title: \"Performance\",\n" +
                    "        width: 600,\n" +
                    "        height: 400,\n" +
                    "        bar: {groupWidth: \"95%\"},\n" +
                    "        legend: { position: \"none\" },\n" +
                    "      };\n" +
                    "\t var chartBar = new google.visualization.BarChart(document.getElementById('chart_div'));\n" +
                    "      chartBar.draw(dataBar, optionsBar)" +
                    "      }\n" +
                    "    </script>";

            // The value under the obtained column is the class-wide percentage, total obtained
            // over total possible marks.
            float avg_total_percentage=(float)(total_obt_marks*100)/total_tot_marks;
            html+="<TH>"+avg_total_percentage+"%</TH>";
            html+="<TH>"+total_tot_marks+"</TH>";

            html +="</TR>";
            writer.println("<html><body >");
            String chart_divs= "<div id=\"piechart\" style=\"width: 600px; height: 600px;float: right\"></div>"+ " <div id=\"chart_div\"></div>";
            writer.println("<p>&nbsp;</p><p>&nbsp;</p><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 500px;\"><tbody><tr></tr>"
                    +html
                    + "</tbody></table><p><br />&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;<strong><br /></strong>&nbsp;</p>");



            writer.println(chart_divs);
            writer.println(roll_exm_js);
            writer.println("</body></html>");
        }


    }
    /**
     * Escapes text for HTML cells with TextUtils.htmlEncode. A null value is shown as the text
     * "null".
     */
    private static String htmlText(String s)
    {
        return s == null ? "null" : TextUtils.htmlEncode(s);
    }

    private static String jsText(String s)
    {
        if (s == null)
            return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029)
                sb.append(String.format("\\u%04x", (int) c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Linear search that returns the first entry whose subjectname equals exm_name, or null if
     * there is none. The list must not be null.
     */
    public RollObjMarks getObj(String exm_name,ArrayList<RollObjMarks> list)
    {
        for (int i=0;i<list.size();i++) {
            RollObjMarks obj = list.get(i);
            if (obj.subjectname.equals(exm_name))
                return obj;
        }
        return null;
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");

        // The preg.log connection is closed whenever the activity leaves the foreground, not only
        // when it finishes.
        preg.log.disconnect_connection();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
