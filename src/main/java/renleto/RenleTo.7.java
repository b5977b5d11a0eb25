package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import trueguidelibrary.TrueGuideLibrary;

public class RenleTo extends ContextWrapper{
    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);

    public TrueGuideLibrary log = new TrueGuideLibrary(this.path);
    public AcademicDBLib dblib = null;

    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having less than 40% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_less_than_forty_princi() throws IOException {
        tlvObj.setTlv(95);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }

    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having between 40% and 60% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_forty_less_than_sixty_princi() throws IOException {
        tlvObj.setTlv(96);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }
    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having between 60% and 80% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_sixty_less_than_eighty_princi() throws IOException {
        tlvObj.setTlv(97);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }
    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having between 80% and 90% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_eighty_less_than_ninty_princi() throws IOException {
        tlvObj.setTlv(98);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }
    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having more than 90% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_ninty_princi() throws IOException {
        tlvObj.setTlv(99);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }


    public boolean post_a_job_princi() throws IOException{
        tlvObj.setTlv(101);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
    }

    /*
    GET THE LIST OF POSTED JOBS
    */
    public boolean view_posted_jobs_princi() throws IOException{
        tlvObj.setTlv(102);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.jpid_lst = log.GetValuesFromTbl("tacdmjpppltbl.1_jpid");
            glbObj.edc_lst = log.GetValuesFromTbl("tacdmjpppltbl.2_edc");
            glbObj.exp_lst = log.GetValuesFromTbl("tacdmjpppltbl.3_exp");
            glbObj.dsg_lst = log.GetValuesFromTbl("tacdmjpppltbl.4_dsg");
            glbObj.sal_lst = log.GetValuesFromTbl("tacdmjpppltbl.5_sal");
            glbObj.sysDate = log.GetValuesFromTbl("tacdmjpppltbl.6_jpdate").get(0).toString();
            glbObj.sysTime = log.GetValuesFromTbl("tacdmjpppltbl.7_jptime").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            res = true;

        }
        return res;
    }

    public boolean view_job_requests_princi() throws IOException{
        tlvObj.setTlv(103);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.jpid_lst = log.GetValuesFromTbl("tjobreqtbl.1_jrid");
            glbObj.jpcustid_lst = log.GetValuesFromTbl("tjobreqtbl.2_jcustid");
            glbObj.jpid_lst = log.GetValuesFromTbl("tacdmjrtbl.3_jpid");
            glbObj.sysDate = log.GetValuesFromTbl("tacdmjrtbl.4_jrdate").get(0).toString();
            glbObj.sysTime = log.GetValuesFromTbl("tacdmjrtbl.5_jrtime").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            res = true;

        }
        return res;  
    }

    public boolean get_usrid_details_from_jcustid() throws IOException{
        boolean res=false;
        String tlvstr = "";
        for(int loop=0;loop<glbObj.jpcustid_lst.size(); loop++){
            glbObj.jpcustid_cur = glbObj.jpcustid_lst.get(loop).toString();
            tlvObj.setTlv(104);

            if(loop > 0)
                tlvstr = tlvstr + "~" + glbObj.tlvStr;
            else
                tlvstr = tlvstr + glbObj.tlvStr;

        }
        glbObj.tlvStr = "";
        glbObj.tlvStr = tlvstr;

        if(log.check_startup_credentials(glbObj.req_type) == false) 
                return false;
        boolean bdb = dblib.PostDBExec(glbObj.tlvStr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.principal_userid_lst = log.GetValuesFromTbl("tjpcusttbl.1_usrid");
            glbObj.rating_lst = log.GetValuesFromTbl("tjpcusttbl.2_rating");
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;

    }

    public boolean get_user_details_from_usrid() throws IOException{
        boolean res=false;
        String tlvstr = "";
        for(int loop=0;loop<glbObj.principal_userid_lst.size(); loop++){
            glbObj.management_userid = glbObj.principal_userid_lst.get(loop).toString();
            tlvObj.setTlv(105);
            if(loop > 0)
                tlvstr = tlvstr + "~" + glbObj.tlvStr;
            else
                tlvstr = tlvstr + glbObj.tlvStr;

        }
        glbObj.tlvStr = "";
        glbObj.tlvStr = tlvstr;
        if(log.check_startup_credentials(glbObj.req_type) == false) 
                    return false;
        boolean bdb = dblib.PostDBExec(glbObj.tlvStr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.principal_userid_lst = log.GetValuesFromTbl("tusertbl.1_usrname");
            glbObj.mobilenumber_lst = log.GetValuesFromTbl("tusertbl.2_mobno");
            glbObj.dob_lst = log.GetValuesFromTbl("tusertbl.3_dob");
            glbObj.age_lst = log.GetValuesFromTbl("tusertbl.4_age");
            dblib.PostDBExec(log.rcv_buff);
            res = true;}
        return res;
    }

    public boolean  get_job_details_from_jpid() throws IOException{
        boolean res=false;
        String tlvstr = "";
        for(int loop=0;loop<glbObj.jpid_lst.size(); loop++){
            glbObj.jpid_cur = glbObj.jpid_lst.get(loop).toString();
            tlvObj.setTlv(106);
            if(loop > 0)
                tlvstr = tlvstr + "~" + glbObj.tlvStr;
            else
                tlvstr = tlvstr + glbObj.tlvStr;
        }

        glbObj.tlvStr = "";
        glbObj.tlvStr = tlvstr;

        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        boolean bdb = dblib.PostDBExec(glbObj.tlvStr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0) {
            glbObj.edc_lst = log.GetValuesFromTbl("tacdmjpppltbl.1_edc");
            glbObj.exp_lst = log.GetValuesFromTbl("tacdmjpppltbl.2_exp");
            glbObj.dsg_lst = log.GetValuesFromTbl("tacdmjpppltbl.3_dsg");
            glbObj.sal_lst = log.GetValuesFromTbl("tacdmjpppltbl.4_sal");
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }

        return res;
      }

    public boolean appoint_accept_the_job_request() throws IOException{
        tlvObj.setTlv(107);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
     }

    public boolean update_job_request_tbl() throws IOException{
        tlvObj.setTlv(108);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
        String dummy_res = "";
        dblib.PostDBExec(dummy_res);
        res = true;
        }
        return res;
     }

    public boolean reject_the_job_request() throws IOException{
        tlvObj.setTlv(109);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
     }

    public boolean update_job_request_tbl_reject() throws IOException{
        tlvObj.setTlv(110);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
     }

    public boolean view_appointed_ppl_for_job() throws IOException{
        tlvObj.setTlv(111);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.jpcustid_lst = log.GetValuesFromTbl("tacdmjapptbl.1_jpcustid");
            glbObj.jpid_lst = log.GetValuesFromTbl("tacdmjapptbl.2_jpid");
            glbObj.jrid_lst = log.GetValuesFromTbl("tacdmjapptbl.3_jrid");
            glbObj.apvenu_lst = log.GetValuesFromTbl("tacdmjapptbl.3_apvenu");
            glbObj.docs_lst = log.GetValuesFromTbl("tacdmjapptbl.4_docs");
            glbObj.reasone_lst = log.GetValuesFromTbl("tjobapptbl.5_appfor");
            glbObj.sysDate = log.GetValuesFromTbl("tacdmjapptbl.6_apdate").get(0).toString();
            glbObj.sysTime = log.GetValuesFromTbl("tacdmjapptbl.7_aptime").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
     }

    public void set_app_and_unapproved_count() {

        glbObj.approved_inst_count = Collections.frequency(glbObj.princi_status_lst, "1");
        glbObj.unapp_inst_count = Collections.frequency(glbObj.princi_status_lst, "0");
    }

    public int getErrorCode(){
        return log.getErrorCode();
    }

    public boolean check_whether_a_section_already_inserted_for_class() throws IOException{
        tlvObj.setTlv(114);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        dblib.SetcountQuery();
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }
        if(log.error_code == 0){
            glbObj.sec_count = log.GetValuesFromTbl("tclasectbl.1_count(*)").get(0).toString();
            res = true;
        }
        return res;       
    }

    /*
    function for getting subject details from prepopulated table
     */
    public boolean get_subject_details_from_ids(){
        boolean res=false;
        System.out.println("In sub details..............");
        for(int loop=0;loop<glbObj.psubids.size(); loop++){
            glbObj.psubids_cur = glbObj.psubids.get(loop).toString();
            glbObj.tlvStr = "psubtbl.1_count(*)#?&psubtbl.1_subid_?#=\'"+glbObj.psubids_cur+"\'";
            dblib.SetcountQuery();
            boolean bdb = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("++++++++++++++++++Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
            if (bdb == false) {
                try {
                    System.out.println("------- db op for count failed====");
                    String qry = "psubtbl.1_subid#?&psubtbl.2_subname#?&psubtbl.3_deptid#?&psubtbl.4_classid#?&psubtbl.5_type#?&psubtbl.1_subid_?#=\'"+glbObj.psubids_cur+"\'";
                    log.performFulloperation(600, qry.length(), qry);
                } catch (IOException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                if(log.error_code != 0)
                    return false;
                System.out.println("====+++++ recived subname value buff==="+log.rcv_buff);
                dblib.PostDBExec(log.rcv_buff);
                res = true;
            }
        }
        return res;
    }

    public boolean get_prepopulate_subject_ids(){
        boolean res=false;
        try{
            String qry = "psubtbl.1_subid#?&psubtbl.1_type_?#=\'"+glbObj.insttype_cur+"\'";
            if(log.check_startup_credentials(glbObj.req_type) == false)
                return false;
            log.performFulloperation(600, qry.length(), qry);
            if(log.error_code == 0){
                glbObj.psubids = log.GetValuesFromTbl("psubtbl.1_subid");
                System.out.println("recieved subject ids:::"+glbObj.psubids);
                res = true;
            }
            if(res == true){
                res = get_subject_details_from_ids();
            }
        } catch (IOException ex) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    public String get_prepopulated_subjects(){
        get_prepopulate_subject_ids();
        return "Success";
    }

    /*
    function for getting classid and name from prepopulated table
     */
    public boolean get_class_details_from_ids(){
        boolean res=false;
        for(int loop=0;loop<glbObj.pclassids.size(); loop++){
            glbObj.pclassids_cur = glbObj.pclassids.get(loop).toString();
            glbObj.tlvStr = "pclasstbl.1_count(*)#?&pclasstbl.1_classid_?#=\'"+glbObj.pclassids_cur+"\'";
            dblib.SetcountQuery();
            boolean bdb = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
            if (bdb == false) {
                try {
                    String qry = "pclasstbl.1_classid#?&pclasstbl.2_classname#?&pclasstbl.3_type#?&pclasstbl.1_classid_?#=\'"+glbObj.pclassids_cur+"\'";
                    log.performFulloperation(600, qry.length(), qry);
                } catch (IOException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                if(log.error_code != 0)
                    return false;
                dblib.PostDBExec(log.rcv_buff);
                res = true;
            }
        }
        return res;
    }

    public boolean get_prepopulate_classids(){
        boolean res=false;
        try{
            String qry = "pclasstbl.1_classid#?&pclasstbl.1_type_?#=\'"+glbObj.insttype_cur+"\'";
            if(log.check_startup_credentials(glbObj.req_type) == false)
                return false;
            log.performFulloperation(600, qry.length(), qry);
            if(log.error_code == 0){
                glbObj.pclassids = log.GetValuesFromTbl("pclasstbl.1_classid");
                res = true;
            }
            if(res == true){
                res = get_class_details_from_ids();
            }
        } catch (IOException ex) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    public String get_prepopulated_class(){
        get_prepopulate_classids();
        return "Success";
    }

    public String get_prepop(){
        String res = get_prepopulated_subjects();
        System.out.println("return from prepop subjects"+res);
        res = get_prepopulated_class();
        System.out.println("return from prepop classes"+res);
        return "Success";
    }

    /*
    function to send the request to insert mock students
     */

    public boolean insert_mock_students_princi() throws IOException {
        tlvObj.setTlv(116);
        boolean res = false;
        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if(log.error_code == 0)
            res = true;
        return res;
    }

    /*
    function to get section count
     */
    public boolean get_count_number_of_section_in_class() throws IOException {
        tlvObj.setTlv(117);
        boolean res=false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        do_all_network();
        if(log.error_code == 0){
            glbObj.section_count = log.GetValuesFromTbl("tclasectbl.1_count(*)").get(0).toString();
            res = true;
        }
        return res;
    }

}
