package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Every query sets fields in glbObj, builds the request with tlvObj.setTlv, checks credentials,
 * pulls the reply, and reads its columns by "table.N_column" names; results go into glbObj maps
 * keyed by institution id or section key.
 */
public class RenleTo extends ContextWrapper{

    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);

    public AcademicDBLib dblib = null;


    /**
     * Fetches the distinct (teacherid, usrid, leaveid) rows of each institution and stores the
     * three columns as parallel lists under the institution id.
     */
    public boolean get_all_leave_details() throws IOException {

        set_system_date_and_time();
        glbObj.leave_id_map.clear();
        glbObj.teacherid_map.clear();
        glbObj.leave_usrid_map.clear();
        boolean Success = false;
        for (int k = 0; k < this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(k).toString();
            this.tlvObj.setTlv(233);
            // A credential failure returns false at once, leaving the maps filled only for the
            // institutions already done; otherwise Success reports the last institution only.
            if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                do_all_network();
                if (this.log.error_code == 0) {
                    List dist_ids = this.log.GetValuesFromTbl("tleavestattbl.1_distinct(teacherid,usrid,leaveid)");
                    System.out.println("dist_ids==============" + dist_ids);
                    List teacherid_lst, usrid, leaveid;
                    teacherid_lst = new ArrayList();
                    usrid = new ArrayList();
                    leaveid = new ArrayList();
                    String[] array;
                    // each row comes back as "(teacherid,usrid,leaveid)"
                    for (int ii = 0; ii < dist_ids.size(); ii++) {
                        // A row such as "(12,345,7)" splits into "(12", "345" and "7)", giving
                        // teacherid 12, usrid 345 and leaveid 7; the split needs at least three
                        // comma-separated parts.
                        array = dist_ids.get(ii).toString().split(",");

                        teacherid_lst.add(array[0].replace("(", ""));
                        usrid.add(array[1]);
                        leaveid.add(array[2].replace(")", ""));
                    }

                    System.out.println("teacherid_lst===" + teacherid_lst + "==== usrid====" + usrid + "====leavedid====" + leaveid);
                    this.glbObj.teacherid_map.put(this.glbObj.console_instid, teacherid_lst);
                    this.glbObj.teacher_usrid_map.put(this.glbObj.console_instid, usrid);
                    this.glbObj.leave_id_map.put(this.glbObj.console_instid, leaveid);

                    System.out.println("this.glbObj.teacherid_map======" + this.glbObj.teacherid_map + "this.glbObj.leave_usrid_map=========" + this.glbObj.leave_usrid_map + "this.glbObj.leave_id_map========" + this.glbObj.leave_id_map);
                    Success = true;
                } else {
                    Success = false;
                }
            } else {
                return false;
            }
        }
        return Success;
    }


    /**
     * Stores the fee totals, paid sums and balances of each institution under its id.
     */
    public boolean get_clg_fees_OverView() throws IOException {
        set_system_date_and_time();
        glbObj.tot_fees_map.clear();
        glbObj.paid_fees1_map.clear();
        glbObj.balance_fees_map.clear();

        boolean Success = false;

        for (int k = 0; k < this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(k).toString();
            // all_inst_batchid is read at the same index as principal_instid_lst, so it must hold
            // one batch id per institution in the same order, as get_all_inst_batchid fills it.
            this.glbObj.all_inst_batchid_cur = this.glbObj.all_inst_batchid.get(k).toString();
            this.tlvObj.setTlv(234);
            if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                do_all_network();
                if (this.log.error_code == 0) {
                    // Each sum query gives its value as the first row, which get(0) reads.
                    this.glbObj.tot_fees = this.log.GetValuesFromTbl("tstudfeestbl.1_sum(totclgfees)").get(0).

                            toString();
                    this.glbObj.paid_fees1 = this.log.GetValuesFromTbl("tstudfeestbl.2_sum(feespaid)").get(0).

                            toString();
                    this.glbObj.balance_fees = this.log.GetValuesFromTbl("tstudfeestbl.3_sum(balance)").get(0).

                            toString();
                    this.glbObj.tot_fees_map.put(this.glbObj.console_instid, this.glbObj.tot_fees);
                    this.glbObj.paid_fees1_map.put(this.glbObj.console_instid, this.glbObj.paid_fees1);
                    this.glbObj.balance_fees_map.put(this.glbObj.console_instid, this.glbObj.balance_fees);
                    Success = true;
                } else {
                    Success = false;
                }
            } else {
                return false;
            }
        }
        return Success;
    }



    /**
     * Looks up the usrid of every teacher id per key, sending all requests of a key as one batch.
     */
    public boolean get_userid_info_from_teacherid_view_today_time_tbl_principal_2() throws IOException {
        this.glbObj.teacher_usrid_map.clear();

        boolean Success = false;


        for (Map.Entry<String, List> entry : this.glbObj.teacherid_map.entrySet()) {
            String mapKey = entry.getKey();
            // Keys are either a plain institution id or "instid,clsid,batchid,secdesc"; the first
            // part is the institution either way.
            String arr[]=mapKey.split(",");
            this.glbObj.console_instid=arr[0];
            List mapValue = entry.getValue();

            // A null list keeps its key with a null value so later lookups still find the key.
            if (mapValue == null) {
                this.glbObj.teacher_usrid_map.put(mapKey, null);
            } else {
                // join the per-teacher requests into one '~'-separated request
                String str="";
                // Each setTlv(235) writes tlvStr again, so its value is appended before the next
                // pass; three teacher ids give "r1~r2~r3", with no '~' before the first.
                for (int ii = 0; ii < mapValue.size(); ii++) {
                    this.glbObj.Today_teacherID_cur = mapValue.get(ii).toString();

                    System.out.println("this.glbObj.ttimetblid_lst_cur----" + this.glbObj.ttimetblid_lst_cur);

                    this.glbObj.admin_usrid = false;

                    this.tlvObj.setTlv(235);

                    if (ii == 0) {
                        str = str + this.glbObj.tlvStr;
                    }
                    if (ii > 0) {
                        str = str + "~" + this.glbObj.tlvStr;
                    }

                    }
                // tlvStr now holds the whole joined batch, so the credential check and get_from_db
                // below work on all requests of this key at once.
                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = str;
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    // The joined request goes to the local db first, and the network is used only
                    // when get_from_db returns false; on success the reply in rcv_buff is passed
                    // to PostDBExec whichever path produced it.
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("####Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);
                    if (!ca) {
                        System.out.println("NW Pull because ca=" + ca);
                        do_all_network();
                    }

                    if (this.log.error_code == 0) {
                        List table_datas;

                        table_datas = this.log.GetValuesFromTbl("tteachertbl.1_usrid");
                        this.glbObj.teacher_usrid_map.put(mapKey.toString(), table_datas);
                        System.out.println("this.glbObj.teacher_usrid_map------" + this.glbObj.teacher_usrid_map);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;
                    } else {

                        Success = false;
                    }

                } else {
                    return false;
                }

            }

        }
        return Success;
    }



    /**
     * Looks up the usrid of every teacher id per key with one network request each, using the
     * admin id for entries marked -1.
     */
    public boolean get_userid_info_from_teacherid_view_today_time_tbl_principal_3() throws IOException {
        this.glbObj.teacher_usrid_map.clear();

        List teacher_usrid_cur;

        boolean Success = false;


        for (Map.Entry<String, List> entry : this.glbObj.teacherid_map.entrySet()) {
            String mapKey = entry.getKey();
            String arr[]=mapKey.split(",");
            this.glbObj.console_instid=arr[0];
            List mapValue = entry.getValue();
            List adminid_lst_cur = (List) this.glbObj.adminid_map.get(mapKey);

            if (mapValue == null) {
                this.glbObj.teacher_usrid_map.put(mapKey, null);
            } else {
                teacher_usrid_cur = new ArrayList();
                for (int ii = 0; ii < mapValue.size(); ii++) {
                    this.glbObj.Today_teacherID_cur = mapValue.get(ii).toString();
                    // a teacher id of -1 means the entry belongs to an admin
                    if (this.glbObj.Today_teacherID_cur.equals("-1")) {
                        this.glbObj.admin_usrid = true;
                        this.glbObj.Today_teacherID_cur=adminid_lst_cur.get(ii).toString();
                    }
                    else
                    {
                        this.glbObj.admin_usrid = false;
                    }
                    System.out.println("this.glbObj.ttimetblid_lst_cur----" + this.glbObj.ttimetblid_lst_cur);



                    this.tlvObj.setTlv(235);


                    if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                        do_all_network();
                        if (this.log.error_code == 0) {

                            // admin_usrid picks the table the usrid is read from: tclerktbl for an
                            // admin entry, tteachertbl otherwise.
                            if(!glbObj.admin_usrid)
                            teacher_usrid_cur.add(this.log.GetValuesFromTbl("tteachertbl.1_usrid").get(0).toString());
                            if(glbObj.admin_usrid)
                                teacher_usrid_cur.add(this.log.GetValuesFromTbl("tclerktbl.1_usrid").get(0).toString());
                            Success = true;
                        } else {

                            Success = false;
                        }
                    } else {
                        return false;
                    }
                }
                // The list is stored only after all ids of the key are read, in the same order as
                // the teacher ids.
                this.glbObj.teacher_usrid_map.put(mapKey.toString(), teacher_usrid_cur);




            }

        }
        return Success;
    }





    /**
     * Turns each usrid list in teacher_usrid_map into user names under the same key, so a usrid
     * lookup must run first.
     */
    public boolean get_teacher_info_from_usrid_view_today_time_tbl_principal_2() throws IOException {

        boolean Success = false;


        for (Map.Entry<String, List> entry1 : this.glbObj.teacher_usrid_map.entrySet()) {
            String mapKey1 = entry1.getKey();

            List mapValue1 = entry1.getValue();
            if (mapValue1 == null) {
                this.glbObj.teacher_usrname_map.put(mapKey1.toString(), null);
            } else {
                String str="";
                for (int ii = 0; ii < mapValue1.size(); ii++) {
                    this.glbObj.Today_usrid_cur = mapValue1.get(ii).toString();

                    this.tlvObj.setTlv(236);
                    if (ii == 0) {
                        str = str + this.glbObj.tlvStr;
                    }
                    if (ii > 0) {
                        str = str + "~" + this.glbObj.tlvStr;
                    }

                }

                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = str;

                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);
                    if (!ca) {

                        do_all_network();
                    }

                    if (this.log.error_code == 0) {
                        List table_datas;

                        table_datas = this.log.GetValuesFromTbl("tusertbl.1_usrname");
                        this.glbObj.teacher_usrname_map.put(mapKey1.toString(), table_datas);
                        System.out.println("this.glbObj.teacher_usrname_map----" + this.glbObj.teacher_usrname_map);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;


                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }
        }
        return Success;
    }


    /**
     * Turns each subject id list in subid1_map into subject names under the same key.
     */
    public boolean get_subname_from_subid_principal_view_staff_info_2() throws IOException {
        this.glbObj.subject_Name.clear();
        
        boolean Success = false;


        for (Map.Entry<String, List> entry1 : this.glbObj.subid1_map.entrySet()) {
            String mapKey1 = entry1.getKey();

            List mapValue1 = entry1.getValue();
            if (mapValue1 == null) {
                this.glbObj.subject_Name.put(mapKey1.toString(), null);
            } else {
                String str="";
                for (int ii = 0; ii < mapValue1.size(); ii++) {
                    this.glbObj.principal_subid_cur = mapValue1.get(ii).toString();


                    this.tlvObj.setTlv(237);
                    if (ii == 0) {
                        str = str + this.glbObj.tlvStr;
                    }
                    if (ii > 0) {
                        str = str + "~" + this.glbObj.tlvStr;
                    }

                }
                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = str;
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);

                    if (!ca) {


                        do_all_network();

                    }
                    if (this.log.error_code == 0) {

                        List table_datas;
                        table_datas = this.log.GetValuesFromTbl("psubtbl.1_subname");

                        System.out.println("recived==========" + table_datas);
                        this.glbObj.subject_Name.put(mapKey1.toString(), table_datas);
                        System.out.println("this.glbObj.subject_Name-----" + this.glbObj.subject_Name);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;

                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }

        }
        return Success;
    }


    /**
     * For every section of every institution, stores exam ids, names, subject ids, teacher ids and
     * admin ids; it returns true unless a credential check fails.
     */
    public boolean get_all_exam_details() throws IOException {
        set_system_date_and_time();
        for (int k = 0; k < this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(k).toString();
            // Each institution needs entries in all three section maps, and the lists must be the
            // same length and in step, since index i picks class, batch and section together.
            List new_secdesc_lst = (List)this.glbObj.tsecdesc_map.get(this.glbObj.console_instid);
            List new_batchid_lst = (List)this.glbObj.tsecbatch_map.get(this.glbObj.console_instid);
            List new_clsid_lst = (List)this.glbObj.tsecclssid_map.get(this.glbObj.console_instid);
            for (int i = 0; i < new_clsid_lst.size(); i++) {
                this.glbObj.new_tclsid_cur = new_clsid_lst.get(i).toString();
                this.glbObj.new_tbatchid_cur = new_batchid_lst.get(i).toString();
                this.glbObj.new_tsecdesc_cur = new_secdesc_lst.get(i).toString();

                this.tlvObj.setTlv(238);
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    do_all_network();
                    // Error code 2 is cleared and this section is skipped without failing the
                    // method; any other non-zero code skips the section and leaves error_code as
                    // it is.
                    if (this.log.error_code == 2) {
                        this.log.error_code = 0;
                    } else if (this.log.error_code == 0) {

                        List examid_lst = this.log.GetValuesFromTbl("texamtbl.1_examid");
                        List examname_lst = this.log.GetValuesFromTbl("texamtbl.2_examname");
                        List subid_lst = this.log.GetValuesFromTbl("texamtbl.3_subid");
                        List teacherid_lst = this.log.GetValuesFromTbl("texamtbl.4_teacherid");
                        List adminid_lst = this.log.GetValuesFromTbl("texamtbl.5_adminid");
                        // Section results are keyed as "instid,clsid,batchid,secdesc", for example
                        // "5,12,3,A"; later methods split these keys on ',' and take the
                        // institution from the first part.
                        this.glbObj.new_examid_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur, examid_lst);
                        this.glbObj.new_examname_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur, examname_lst);
                        this.glbObj.subid1_map.put(this.glbObj.console_instid +this.glbObj.new_tclsid_cur+this.glbObj.new_tbatchid_cur+this.glbObj.new_tsecdesc_cur,subid_lst);
                        this.glbObj.teacherid_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur,teacherid_lst);

                        this.glbObj.adminid_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur,adminid_lst);
                        System.out.println("this.glbObj.new_examid_map----" +this.glbObj.new_examid_map);
                        System.out.println("this.glbObj.adminid_map-------------" + this.glbObj.adminid_map);
                        System.out.println("c" +this.glbObj.new_examname_map);
                        System.out.println("this.glbObj.subid1_map---" + this.glbObj.subid1_map);
                        System.out.println("this.glbObj.teacherid_map---" + this.glbObj.teacherid_map);

                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }




    /**
     * Collects the teacher ids joined to the subjects of each section key, batching the requests
     * of a key.
     */
    public boolean get_joined_subjects_from_tteacherdcstbl() throws IOException {
        boolean Success = false;
        for (Map.Entry<String, List> entry : this.glbObj.subid1_map.entrySet()) {
            String mapKey = entry.getKey();
            // The key must have four comma-separated parts (institution, class, batch, section);
            // fewer makes the array reads below throw.
            String arr1[]=mapKey.split(",");
            this.glbObj.console_instid=arr1[0];
            this.glbObj.clsid_lst_cur=arr1[1];
            this.glbObj.tbatchid_cur=arr1[2];
            this.glbObj.secid_lst_cur=arr1[3];
            List mapValue = entry.getValue();
            if (mapValue == null) {
                // A null subject list records a null teacher list under the full section key.
                this.glbObj.teacherid_map.put(mapKey.toString(), null);
            } else {

                String result1="";
                for (int ii = 0; ii < mapValue.size(); ii++) {
                    this.glbObj.new_subid_cur = mapValue.get(ii).toString();

                    this.tlvObj.setTlv(239);
                    if(ii==0)
                    {
                        result1 = result1 + this.glbObj.tlvStr;
                    }
                    if(ii>0)
                    {
                        result1= result1 +"~"+ this.glbObj.tlvStr;
                    }

                }
                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = result1;
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);
                    if (!ca) {


                        do_all_network();
                    }

                    // Error code 2 is treated like success here, so an empty reply still stores
                    // whatever the teacherid column holds.
                    if (this.log.error_code == 2) {
                        this.log.error_code = 0;
                    }
                    if (this.log.error_code == 0)
                    {
                        List new_teacherid;
                        new_teacherid = this.log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
                        // This result is keyed by institution alone, so each later key of the same
                        // institution replaces the list stored for an earlier one.
                        this.glbObj.teacherid_map.put(this.glbObj.console_instid, new_teacherid);
                        System.out.println("new_teacherid---------" + new_teacherid);
                        System.out.println("this.glbObj.teacherid_map------------" + this.glbObj.teacherid_map);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;


                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }
        }
        return Success;
    }



    /**
     * Reads the first batchid of the reply into active_batchid; any non-zero error code returns
     * false.
     */
    public boolean get_active_batchid() throws IOException {

        this.tlvObj.setTlv(240);
        if (this.log.check_startup_credentials(this.glbObj.req_type)) {
            do_all_network();
            if (this.log.error_code == 0) {
                this.glbObj.active_batchid = this.log.GetValuesFromTbl("tbatchtbl.1_batchid").get(0).toString();
                System.out.println("this.glbObj.active_batchid=================" + this.glbObj.active_batchid);

                return true;
            }


            return false;

        } else {
            return false;
        }

    }


    /**
     * Appends one batch id per institution, in the order of principal_instid_lst, taking the first
     * row of each reply.
     */
    public boolean get_all_inst_batchid() throws IOException {
        glbObj.all_inst_batchid.clear();
        boolean Success = false;
        for (int k = 0; k <  this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = ( this.glbObj.principal_instid_lst.get(k)).toString();
            this.tlvObj.setTlv(241);
            if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                do_all_network();
                if (this.log.error_code == 0) {

                    this.glbObj.all_inst_batchid.add(this.log.GetValuesFromTbl("tbatchtbl.1_batchid").get(0).toString());
                    System.out.println("this.glbObj.all_inst_batchid=================" + this.glbObj.all_inst_batchid);
                    Success = true;

                } else {
                    Success = false;
                }
            } else {
                return false;
            }
        }
        return Success;
    }



   /**
    * For each syllabus index of each institution, reads the first row of the binding columns and
    * stores them under the institution id.
    */
   public boolean get_syllabusbind_details() throws IOException {
        this.glbObj.syl_subindx_map.clear();
        this.glbObj.syl_sec_map.clear();
        this.glbObj.syl_subid_map.clear();
        this.glbObj.syl_teacherid_map.clear();
        this.glbObj.syl_duration_map.clear();
        this.glbObj.syl_status_map.clear();
        this.glbObj.syl_subindx_lst.clear();
        this.glbObj.syl_sec_lst.clear();
        this.glbObj.syl_subid_lst.clear();
        this.glbObj.syl_duration_lst.clear();
        this.glbObj.syl_status_lst.clear();
        this.glbObj.syl_teacherid_lst.clear();
        boolean Success = false;
        for (int jj = 0; jj < this.glbObj.principal_instid_lst.size(); jj++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(jj).toString();
            // Same index rule as in get_clg_fees_OverView: the batch id at jj must belong to the
            // institution at jj.
            this.glbObj.all_inst_batchid_cur = this.glbObj.all_inst_batchid.get(jj).toString();
            System.out.println("instid++++++" + this.glbObj.console_instid);
            // Every institution needs an entry in syl_index_map1; a missing one makes the loop
            // below fail on a null list.
            this.glbObj.syl_index_lst = (List)this.glbObj.syl_index_map1.get(this.glbObj.principal_instid_lst.get(jj).toString());
            for (int ii = 0; ii < this.glbObj.syl_index_lst.size(); ii++) {
                this.glbObj.syl_indx_cur = this.glbObj.syl_index_lst.get(ii).toString();

                this.tlvObj.setTlv(242);


                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    do_all_network();
                    if (this.log.error_code == 0) {

                        // Each column takes only its first row, so one request adds one value to
                        // each list.
                        this.glbObj.syl_subindx_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct subindex").get(0).toString());
                        this.glbObj.syl_sec_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.2_secdesc").get(0).toString());
                        this.glbObj.syl_subid_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.3_subid").get(0).toString());
                        this.glbObj.syl_teacherid_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.4_teacherid").get(0).toString());

                        this.glbObj.syl_duration_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.5_duration").get(0).toString());
                        this.glbObj.syl_status_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.6_status").get(0).toString());
                        this.glbObj.syl_subindx_map.put(this.glbObj.console_instid,this.glbObj.syl_subindx_lst);
                        this.glbObj.syl_sec_map.put(this.glbObj.console_instid,this.glbObj.syl_sec_lst);
                        this.glbObj.syl_subid_map.put(this.glbObj.console_instid,this.glbObj.syl_subid_lst);
                        this.glbObj.syl_teacherid_map.put(this.glbObj.console_instid,this.glbObj.syl_teacherid_lst);

                        this.glbObj.syl_duration_map.put(this.glbObj.console_instid,this.glbObj.syl_duration_lst);
                        this.glbObj.syl_status_map.put(this.glbObj.console_instid,this.glbObj.syl_status_lst);
                        System.out.println("this.glbObj.syl_subindx_lst----" + this.glbObj.syl_subindx_lst);
                        System.out.println("this.glbObj.syl_sec_lst---" + this.glbObj.syl_sec_lst);
                        System.out.println("this.glbObj.syl_subid_lst---" + this.glbObj.syl_subid_lst);
                        System.out.println("this.glbObj.syl_teacherid_lst----" + this.glbObj.syl_teacherid_lst);
                        System.out.println("this.glbObj.syl_duration_lst---" + this.glbObj.syl_duration_lst);
                        System.out.println("this.glbObj.syl_status_lst---" + this.glbObj.syl_status_lst);
                        System.out.println("this.glbObj.syl_subindx_map--" + this.glbObj.syl_subindx_map);
                        System.out.println("this.glbObj.syl_sec_map---" + this.glbObj.syl_sec_map);
                        System.out.println("this.glbObj.syl_subid_map----" + this.glbObj.syl_subid_map);
                        System.out.println("this.glbObj.syl_teacherid_map----" + this.glbObj.syl_teacherid_map);
                        System.out.println("this.glbObj.syl_duration_map---" + this.glbObj.syl_duration_map);
                        System.out.println("this.glbObj.syl_status_map----" + this.glbObj.syl_status_map);
                        // fresh lists so the ones just stored in the maps are not changed
                        this.glbObj.syl_subindx_lst = new ArrayList();
                        this.glbObj.syl_sec_lst = new ArrayList();
                        this.glbObj.syl_subid_lst = new ArrayList();
                        this.glbObj.syl_teacherid_lst = new ArrayList();
                        this.glbObj.syl_duration_lst = new ArrayList();
                        this.glbObj.syl_status_lst = new ArrayList();
                        Success = true;

                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }
        }
        return Success;
    }

}
