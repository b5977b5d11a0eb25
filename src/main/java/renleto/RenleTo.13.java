package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Methods here pass state through glbObj: each sets the current ids there, builds a request with
 * tlvObj.setTlv, sends it and stores the reply values back into glbObj maps.
 */
public class RenleTo extends ContextWrapper {

    public TGManagementGLB glbObj = new TGManagementGLB();
    /**
     * Field initializers run in textual order, so glbObj must be declared above tlvObj, which is
     * built from it.
     */
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    /**
     * This must be assigned before any method that calls dblib runs.
     */
    public AcademicDBLib dblib = null;



    /**
     * Looks up one subtopic name per entry of subindex_lst and appends it to subindex_name in the
     * same order.
     */
    public boolean get_subindx_name_from_subindx()throws IOException {

        boolean b=false,f;

        glbObj.subindex_name.clear();

        for(int i=0;i<glbObj.subindex_lst.size();i++){

            glbObj.syllabus_subindex_cur=glbObj.subindex_lst.get(i).toString();
            System.out.println("this.glbObj.syllabus_subindex_cur====="+glbObj.syllabus_subindex_cur);
            // A "-1" entry stops the whole lookup with error code 2 and false, leaving
            // subindex_name partly filled.
            if(glbObj.syllabus_subindex_cur.equals("-1")){

                log.error_code=2;
                return false;

            }
            tlvObj.setTlv(228);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            // The local store is tried first; the network is used only when get_from_db returns
            // false.
            f=dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
            if(!f) {
                do_all_network();
            }
            if(log.error_code==0) {
                // Only the first returned row is kept, one name per sub index.
                glbObj.subindex_name.add(log.GetValuesFromTbl("psubindextable.1_subtopic").get(0).toString());
                System.out.println("this.glbObj.subindex_name=======" + glbObj.subindex_name);
                dblib.PostDBExec(log.rcv_buff);
                b = true;
            }
            else if(log.error_code==2){

                // "NA" keeps subindex_name the same length as subindex_lst. The error code is
                // reset so the next iteration does not inherit it.
                glbObj.subindex_name.add("NA");
                log.error_code=0;


            }
            else {

                b=false;

            }
        }

        // b reflects the last entry that was not answered with code 2, not all of them.
        return b;
    }
    /**
     * Fills the per-section timetable maps for every institution. Sections with attendance type
     * "1" get null placeholders and a teacher name list instead of timetable rows.
     */
    public boolean get_teacherid_subid_ttimetblid_ttimetbl()throws IOException {

        Calendar.getInstance();
        int i;
        boolean b = false, f;


        glbObj.teacherid_map.clear();
        glbObj.ttimetblid_map.clear();
        glbObj.subid1_map.clear();
        glbObj.stime_map.clear();
        glbObj.etime_map.clear();
        glbObj.teacher_usrname_map.clear();


        for (int h = 0; h < glbObj.principal_instid_lst.size(); ++h) {

            glbObj.console_instid = glbObj.principal_instid_lst.get(h).toString();

            List tsecdesc_lst = glbObj.tsecdesc_map.get(glbObj.console_instid);
            List tsecbatch_list = glbObj.tsecbatch_map.get(glbObj.console_instid);
            List tsecclssid_lst = glbObj.tsecclssid_map.get(glbObj.console_instid);
            List tclsid_lst = glbObj.tclsid_map.get(glbObj.console_instid);
            List atttype_lst = glbObj.tatttype_map.get(glbObj.console_instid);



            // tsecclssid, tsecbatch and tsecdesc lists are read in parallel by index and must have
            // equal length.
            for(int j=0;j<tsecclssid_lst.size();++j){


                glbObj.new_tclsid_cur = tsecclssid_lst.get(j).toString();
                glbObj.new_tbatchid_cur = tsecbatch_list.get(j).toString();
                glbObj.new_tsecdesc_cur = tsecdesc_lst.get(j).toString();
                // Every section class id must appear in tclsid_lst. indexOf returns -1 otherwise
                // and the get throws.
                i=tclsid_lst.indexOf(glbObj.new_tclsid_cur);
                glbObj.attend_types2 = atttype_lst.get(i).toString();
                if (glbObj.attend_types2.equals("1")) {


                    // These keys are comma-joined "instid,clsid,batchid,secdesc". The get_count
                    // methods split them on commas into four fields, so no id may contain a comma.
                    glbObj.teacherid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, null);
                    glbObj.ttimetblid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, null);
                    // The subid, stime and etime maps use the same four ids concatenated with no
                    // separator. Readers must build keys the same way.
                    glbObj.subid1_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, null);
                    glbObj.stime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, null);
                    glbObj.etime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, null);


                    // A null value in ttimetblid_map is what the get_count methods read as a
                    // console-attendance section.
                    tlvObj.setTlv(229);
                   do_all_network();

                    if (log.error_code == 2) {

                        glbObj.teacher_usrname_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, null);

                    }

                    else if (log.error_code == 0) {


                        List username_lst = log.GetValuesFromTbl("tteacherdcsstbl.1_distinct(teachername)");


                        glbObj.teacher_usrname_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, username_lst);


                    } else {

                        b = false;

                    }


                } else {

                    System.out.println("instid++++++" + glbObj.console_instid);

                    tlvObj.setTlv(229);
                    if(!log.check_startup_credentials(glbObj.req_type)){
                        return false;
                    }
                    f=dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
                    if(!f) {
                        do_all_network();
                    }

                    // With code 2 no map entry is written, so a section without timetable rows is
                    // absent from ttimetblid_map and the count methods skip it.
                    if (log.error_code == 2) {

                        log.error_code = 0;

                    } else if (log.error_code == 0) {


                        List teacherid_lst = log.GetValuesFromTbl("ttimetbl.1_teacherid");
                        List subid_list = log.GetValuesFromTbl("ttimetbl.2_subid");
                        List ttimtbl_lst = log.GetValuesFromTbl("ttimetbl.3_timetblid");
                        List stim_list = log.GetValuesFromTbl("ttimetbl.4_stime");
                        List etime_list = log.GetValuesFromTbl("ttimetbl.5_etime");


                        glbObj.teacherid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, teacherid_lst);
                        glbObj.ttimetblid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, ttimtbl_lst);
                        glbObj.subid1_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, subid_list);
                        glbObj.stime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, stim_list);
                        glbObj.etime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, etime_list);

                        System.out.println("this.glbObj.cls_map+++++" + glbObj.cls_map);
                        dblib.PostDBExec(log.rcv_buff);
                        b = true;

                    } else {

                        b = false;

                    }

                }

            }
        }
        return b;
    }


    /**
     * Same as the method above, but every section goes through the timetable request, so every
     * value stored is a list and never a null placeholder.
     */
    public boolean get_teacherid_subid_ttimetblid_ttimetbl_1() throws IOException {

        Calendar c = Calendar.getInstance();
        boolean b=false;
        boolean f;


        glbObj.teacherid_map.clear();
        glbObj.ttimetblid_map.clear();
        glbObj.subid1_map.clear();
        glbObj.stime_map.clear();
        glbObj.etime_map.clear();



        for(int h=0;h<glbObj.principal_instid_lst.size();++h){

            glbObj.console_instid= glbObj.principal_instid_lst.get(h).toString();


            // The date is taken once per institution from the one Calendar created at the start.
            Date today = c.getTime();

            List tsecdesc_lst = glbObj.tsecdesc_map.get(glbObj.console_instid);
            List tsecbatch_list = glbObj.tsecbatch_map.get(glbObj.console_instid);
            List tsecclssid_lst = glbObj.tsecclssid_map.get(glbObj.console_instid);
            List tclsid_lst = glbObj.tclsid_map.get(glbObj.console_instid);
            List atttype_lst = glbObj.tatttype_map.get(glbObj.console_instid);

            int sz1=tsecclssid_lst.size();


            for(int j=0;j<sz1;++j){


                glbObj.new_tclsid_cur = tsecclssid_lst.get(j).toString();
                glbObj.new_tbatchid_cur = tsecbatch_list.get(j).toString();
                glbObj.new_tsecdesc_cur= tsecdesc_lst.get(j).toString();
                System.out.println("instid++++++"+glbObj.console_instid);

                // todays_day is refreshed before setTlv(229) builds the request. "EE" with
                // Locale.ENGLISH gives short names such as "Mon".
                glbObj.todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(today.getTime());
                tlvObj.setTlv(229);
                if(!log.check_startup_credentials(glbObj.req_type)){
                    return false;
                }
                f=dblib.get_from_db(glbObj.tlvStr);
                System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
                if(!f) {
                    do_all_network();
                }

                if (log.error_code == 2) {

                    log.error_code=0;

                }

                else if (log.error_code == 0) {


                    List teacherid_lst = log.GetValuesFromTbl("ttimetbl.1_teacherid");
                    List subid_list = log.GetValuesFromTbl("ttimetbl.2_subid");
                    List ttimtbl_lst = log.GetValuesFromTbl("ttimetbl.3_timetblid");
                    List stim_list = log.GetValuesFromTbl("ttimetbl.4_stime");
                    List etime_list = log.GetValuesFromTbl("ttimetbl.5_etime");


                    glbObj.teacherid_map.put(glbObj.console_instid+","+glbObj.new_tclsid_cur+","+glbObj.new_tbatchid_cur+","+glbObj.new_tsecdesc_cur, teacherid_lst);
                    glbObj.ttimetblid_map.put(glbObj.console_instid+","+glbObj.new_tclsid_cur+","+glbObj.new_tbatchid_cur+","+glbObj.new_tsecdesc_cur, ttimtbl_lst);
                    glbObj.subid1_map.put(glbObj.console_instid+glbObj.new_tclsid_cur+glbObj.new_tbatchid_cur+glbObj.new_tsecdesc_cur, subid_list);
                    glbObj.stime_map.put(glbObj.console_instid+glbObj.new_tclsid_cur+glbObj.new_tbatchid_cur+glbObj.new_tsecdesc_cur, stim_list);
                    glbObj.etime_map.put(glbObj.console_instid+glbObj.new_tclsid_cur+glbObj.new_tbatchid_cur+glbObj.new_tsecdesc_cur, etime_list);

                    System.out.println("this.glbObj.cls_map+++++"+glbObj.cls_map);
                    dblib.PostDBExec(log.rcv_buff);
                    b=true;

                } else {

                    b=false;

                }

            }

        }
        return b;
    }


    /**
     * Sends one attendance count request per section key in ttimetblid_map and stores the count
     * rows in ttimetbl_count_map under the same key.
     */
    public boolean get_count_tattendstattbl_1() throws IOException{

        List count_ttimetbl;
        boolean b=false;
        Iterator it = glbObj.ttimetblid_map.entrySet().iterator();

        while (it.hasNext()) {
            glbObj.tlvStr = "";

            Map.Entry pair = (Map.Entry)it.next();

            String map_key = pair.getKey().toString();

            // Keys come from the comma-joined form, for example "5,2,7,A" gives instid 5, class 2,
            // batch 7 and section A.
            String[] arr_str = map_key.split(",");

            glbObj.console_instid = arr_str[0];
            glbObj.clsid_lst_cur = arr_str[1];
            glbObj.tbatchid_cur = arr_str[2];
            glbObj.secid_lst_cur = arr_str[3];

            List ttimetblid_lst = (List) pair.getValue();

            String s = "";

            // A null list marks a console-attendance section. It gets one request, and its reply
            // is read from tconsoleattendstattbl.
            if(ttimetblid_lst==null){

                glbObj.attend_types2="1";
                tlvObj.setTlv(230);
                s= s + glbObj.tlvStr;
            }
            else {

                glbObj.attend_types2 = "0";


                // one request per timetable id, joined with '~'
                for (int i = 0; i < ttimetblid_lst.size(); i++) {

                    glbObj.ttimetblid_lst_cur = (ttimetblid_lst.get(i).toString());
                    System.out.println("this.glbObj.ttimetblid_lst_cur----"+glbObj.ttimetblid_lst_cur);
                    tlvObj.setTlv(230);

                    if (i == 0) {
                        s = s + glbObj.tlvStr;
                    }

                    if (i > 0) {
                        s = s + "~" + glbObj.tlvStr;
                    }


                }
            }

            // The output of setTlv is read from tlvStr, so the joined string built in s replaces
            // it before sending. For ids 11, 12 and 13, s is "r11~r12~r13". An empty id list
            // leaves the request empty.
            glbObj.tlvStr="";
            glbObj.tlvStr=s;
            System.out.println("map_key----"+map_key);
            System.out.println("map_value-----"+ttimetblid_lst);
            System.out.println("formed tlv==="+glbObj.tlvStr);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            do_all_network();



            if (log.error_code == 0) {
                count_ttimetbl = null;
                if (glbObj.attend_types2.equals("0")) {
                    System.out.println("ttimetbl_count------" + count_ttimetbl);
                    count_ttimetbl = log.GetValuesFromTbl("tattendstat.1_count(*)");
                    System.out.println("this.glbObj.ttimetbl_count-----" + count_ttimetbl.size());
                }



                if (glbObj.attend_types2.equals("1")) {

                    count_ttimetbl = log.GetValuesFromTbl("tconsoleattendstattbl.1_count(*)");
                }

                glbObj.ttimetbl_count_map.put(map_key.toString(),count_ttimetbl);

            }
            else{

                b=false;

            }


        }

        System.out.println("Timetbl id map===="+glbObj.ttimetblid_map);
        System.out.println("count tlv======"+glbObj.ttimetbl_count_map);

        // The result is true whenever the loop finishes. False comes only from a failed credential
        // check, and failed lookups just skip storing.
        b=true;

        return b;
    }

    /**
     * Like get_count_tattendstattbl_1 but with request 315. Counts go into the student attendance
     * maps, tagged Present or Absent by glbObj.present, which the caller sets.
     */
    public boolean get_count_tattendstattbl_2() throws IOException{

        List count_ttimetbl;
        boolean b=false;
        Iterator it = glbObj.ttimetblid_map.entrySet().iterator();

        while (it.hasNext()) {
            glbObj.tlvStr = "";

            Map.Entry pair = (Map.Entry)it.next();

            String map_key = pair.getKey().toString();

            String[] arr_str = map_key.split(",");

            glbObj.console_instid = arr_str[0];
            glbObj.clsid_lst_cur = arr_str[1];
            glbObj.tbatchid_cur = arr_str[2];
            glbObj.secid_lst_cur = arr_str[3];

            List ttimetblid_lst = (List) pair.getValue();

            String s = "";

            if(ttimetblid_lst==null){

                glbObj.attend_types2="1";
                tlvObj.setTlv(315);
                s= s + glbObj.tlvStr;
            }
            else {

                glbObj.attend_types2 = "0";


                for (int i = 0; i < ttimetblid_lst.size(); i++) {

                    glbObj.ttimetblid_lst_cur = (ttimetblid_lst.get(i).toString());
                    System.out.println("this.glbObj.ttimetblid_lst_cur----"+glbObj.ttimetblid_lst_cur);
                    tlvObj.setTlv(315);

                    if (i == 0) {
                        s = s + glbObj.tlvStr;
                    }

                    if (i > 0) {
                        s = s + "~" + glbObj.tlvStr;
                    }


                }
            }

            glbObj.tlvStr="";
            glbObj.tlvStr=s;
            System.out.println("map_key----"+map_key);
            System.out.println("map_value-----"+ttimetblid_lst);
            System.out.println("formed tlv==="+glbObj.tlvStr);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            do_all_network();



            if (log.error_code == 0) {


                count_ttimetbl = null;

                if (glbObj.attend_types2.equals("0")) {
                    System.out.println("ttimetbl_count------" + count_ttimetbl);
                    count_ttimetbl = log.GetValuesFromTbl("tattendencetbl.1_count(*)");
                    System.out.println("this.glbObj.ttimetbl_count-----" + count_ttimetbl.size());

                    // The i-th count is paired with the i-th timetable id. The reply must hold at
                    // most one row per id, in request order, or the get on ttimetblid_lst throws.
                    for(int i=0;i<count_ttimetbl.size();i++){

                        String stu_atten = ttimetblid_lst.get(i).toString();
                        String count=count_ttimetbl.get(i).toString();

                        // For key "5,2,7,A", timetable id 11 and present true, the entry key is
                        // "5,2,7,A,11,Present".
                        if(glbObj.present)
                            glbObj.student_attendence_non_con_map.put(map_key.toString()+","+stu_atten +",Present",count);
                        if(!glbObj.present)
                            glbObj.student_attendence_non_con_map.put(map_key.toString()+","+stu_atten +",Absent",count);

                    }

                }

                if (glbObj.attend_types2.equals("1")) {

                    count_ttimetbl = log.GetValuesFromTbl("tconsoleattendencetbl.1_count(*)");
                    System.out.println("attendence_count==="+count_ttimetbl);
                    // A console section yields a single count, so only row 0 is used.
                    String count=count_ttimetbl.get(0).toString();
                    System.out.println("count===="+count);

                    if(glbObj.present)
                        glbObj.student_attendence_con_map.put(map_key.toString()+",Present",count);
                    if(!glbObj.present)
                        glbObj.student_attendence_con_map.put(map_key.toString()+",Absent",count);

                }

            }
            else{

                b=false;

            }


        }

        System.out.println("Timetbl id map===="+glbObj.ttimetblid_map);
        System.out.println("count tlv======"+glbObj.ttimetbl_count_map);

        b=true;

        return b;
    }

    /**
     * Stores syllabus binding counts per section key in count_syllabus_map.
     */
    public boolean get_count_tsyllabusbindingtbl() throws IOException{

        List count_ttimetbl;
        boolean b=false;
        Iterator it = glbObj.ttimetblid_map.entrySet().iterator();

        while (it.hasNext()) {
            glbObj.tlvStr = "";

            Map.Entry pair = (Map.Entry)it.next();

            String map_key = pair.getKey().toString();

            String[] arr_str = map_key.split(",");

            glbObj.console_instid = arr_str[0];
            glbObj.clsid_lst_cur = arr_str[1];
            glbObj.tbatchid_cur = arr_str[2];
            glbObj.secid_lst_cur = arr_str[3];

            List ttimetblid_lst = (List) pair.getValue();

            String s = "";


            // Console sections with a null list add no request pieces, so an empty request is
            // still sent for them.
            if (ttimetblid_lst != null) {
                for (int i = 0; i < ttimetblid_lst.size(); i++) {

                    glbObj.ttimetblid_lst_cur = (ttimetblid_lst.get(i).toString());
                    System.out.println("this.glbObj.ttimetblid_lst_cur----"+glbObj.ttimetblid_lst_cur);
                    tlvObj.setTlv(231);

                    if (i == 0) {
                        s = s + glbObj.tlvStr;
                    }

                    if (i > 0) {
                        s = s + "~" + glbObj.tlvStr;
                    }


                }
            }


            glbObj.tlvStr="";
            glbObj.tlvStr=s;
            System.out.println("map_key----"+map_key);
            System.out.println("map_value-----"+ttimetblid_lst);
            System.out.println("formed tlv==="+glbObj.tlvStr);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            do_all_network();



            if (log.error_code == 0) {



                count_ttimetbl = log.GetValuesFromTbl("tsyllabusbindingtable.1_count(*)");
                System.out.println("this.glbObj.count_syllabus in lib"+count_ttimetbl);



                glbObj.count_syllabus_map.put(map_key.toString(),count_ttimetbl);

            }
            else{

                b=false;

            }


        }



        b=true;

        return b;
    }

    /**
     * Builds atttype_map: for each institution, one attendance type per class in cls_map, in class
     * order.
     */
    public boolean get_atttype() throws IOException {



        boolean b = false;

        glbObj.atttype_map.clear();

        glbObj.attype_list.clear();

        for(int i=0;i<glbObj.principal_instid_lst.size();i++) {

            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();

            // Institutions without a cls_map entry get no atttype_map entry at all.
            if (glbObj.cls_map.get(glbObj.console_instid) != null) {


                System.out.println("this.glbObj.console_instid---" + glbObj.console_instid + " ======  " + glbObj.cls_map);
                glbObj.cls_lst = glbObj.cls_map.get(glbObj.console_instid);
                System.out.println("class list=====" + glbObj.cls_lst);

                for (int j = 0; j < glbObj.cls_lst.size(); ++j) {


                    glbObj.cls_lst_cur = glbObj.cls_lst.get(j).toString();

                    tlvObj.setTlv(232);

                    System.out.println("this.glbObj.instcondmask---------" + glbObj.instcondmask);

                    System.out.println("tlv=" + glbObj.tlvStr);

                    if(!log.check_startup_credentials(glbObj.req_type)){

                        return false;
                    }
                    boolean f=dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
                    if(!f) {
                        do_all_network();
                    }

                    // On failure nothing is appended, so positions in the list stop matching
                    // cls_lst from that class on.
                    if (log.error_code == 0) {

                        glbObj.attype_list.add(log.GetValuesFromTbl("tinstclasstbl.1_atttype").get(0).toString());
                        dblib.PostDBExec(log.rcv_buff);


                        b = true;
                    }

                    else{

                        b=false;
                    }

                }

                System.out.println(glbObj.console_instid+"==========="+glbObj.attype_list);
                glbObj.atttype_map.put(glbObj.console_instid,glbObj.attype_list);
                // A new list is created rather than the old one cleared, because the old list
                // object is now the value stored in atttype_map.
                glbObj.attype_list = new ArrayList();

            }




        }

        System.out.println("***********++++++++++++"+glbObj.atttype_map);



        // b reflects only the last class looked up.
        return b;
    }

}
