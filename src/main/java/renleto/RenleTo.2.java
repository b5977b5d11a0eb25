package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogin.TrueGuideLogin;

public class RenleTo extends ContextWrapper{

    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    public TrueGuideLogin loginobj = null;
    public AcademicDBLib dblib = null;

    public boolean reg_insert_management() throws IOException{
        tlvObj.setTlv(19);
        if(!log.check_startup_credentials(glbObj.req_type))
        {
            return false;
        }
        do_all_network();

        return ( (log.error_code == 0) );
    }

    public boolean do_principal_register1() throws IOException {

        tlvObj.setTlv(12);
        if(!log.check_startup_credentials(glbObj.req_type))
        {
            return false;
        }
        do_all_network();
        if(log.error_code != 0)
        {
            return false;
        }
        dblib.get_from_db(glbObj.tlvStr);
        return true;
    }

    public boolean check_otp_generated() throws IOException {
        loginobj.tutil.SetMobileNumber(glbObj.mobilenumber);
        loginobj.check_otp_generated();
        glbObj.check_opt_gen = loginobj.tutil.GetOTP();
        if(!glbObj.check_opt_gen.equals("None"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean handleLogin_select_user_id() throws IOException {
        loginobj.handleLogin_select_user_id();
        glbObj.management_userid = loginobj.tutil.GetUserID();
        glbObj.principal_status = loginobj.tutil.GetStatus();
        return false;
    }

    public boolean do_principal_getuserid() throws IOException {
        tlvObj.setTlv(10);
        String tstr;
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }

        if (log.error_code != 0) {
            return false;
        }

        tstr = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
        glbObj.management_userid = tstr;
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_classes_principal_staff_info() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_classId =log.GetValuesFromTbl("tinstdcstbl.1_classid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_userid_from_teacherid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(66);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_UserId =log.GetValuesFromTbl("tteachertbl.1_usrid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_user_info_from_usrid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(67);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_Username =log.GetValuesFromTbl("tusertbl.1_usrname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }
    public boolean get_class_name_from_classid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(69);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        do_all_network();
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_Classnames =log.GetValuesFromTbl("pclasstbl.1_classname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_sec_name_from_secid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(70);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_Secnames =log.GetValuesFromTbl("psectbl.1_secname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_subname_from_subid_principal_view_staff_info() throws IOException{
        glbObj.principal_subname.clear();
        boolean found=false;
        for(int i=0;i<glbObj.principal_subid.size();i++)
        {
            glbObj.principal_subid_cur = glbObj.principal_subid.get(i).toString();
            tlvObj.setTlv(68);
            if (!log.check_startup_credentials(glbObj.req_type)) {
                return false;
            }
            boolean rv = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
            if (rv == false) {
                do_all_network();
            }
            if (log.error_code != 0) {
                found=false;
            }else
            {
                glbObj.principal_subname.add(log.GetValuesFromTbl("psubtbl.1_subname").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                found=true;
            }
        }

        return found;
    }

    public boolean get_teacherid_from_principal_view_staff_info() throws IOException {
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_teacherId =log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
        glbObj.Staff_info_SubId =log.GetValuesFromTbl("tteacherdcsstbl.2_subid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_classids_subidss_principal_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(171);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_classid =log.GetValuesFromTbl("tinstdcstbl.1_classid");
        glbObj.perf_growth_overall_subid =log.GetValuesFromTbl("tinstdcstbl.2_subid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }


    public boolean get_all_examids_for_sub_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(172);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_examids =log.GetValuesFromTbl("texamtbl.1_examid");
        glbObj.perf_growth_overall_examnames =log.GetValuesFromTbl("texamtbl.2_examname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }


    public boolean get_secids_for_clasid_principal_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_secids =log.GetValuesFromTbl("tclasectbl.1_secid");
        glbObj.perf_growth_overall_classid =log.GetValuesFromTbl("tclasectbl.1_classid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_studid_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_studid =log.GetValuesFromTbl("tstudenttbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }

    public boolean get_studid_of_concernerd_sub_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_studid1 =log.GetValuesFromTbl("tstudsubtbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }



    public boolean get_total_marks_obtained_principal_view_classwise_perf_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_MrksObt =log.GetValuesFromTbl("tstudmarkstbl.1_marksobt");
        glbObj.perf_growth_overall_totlmrks =log.GetValuesFromTbl("tstudmarkstbl.2_totmarks");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }

    public boolean get_all_classids_subids_principal_class_wise_attendence_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_classid =log.GetValuesFromTbl("tinstdcstbl.1_classid");
        glbObj.attnd_prfm_growth_overall_subid =log.GetValuesFromTbl("tinstdcstbl.2_subid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_secids_for_clasid_principal_class_wise_attendence_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_secid =log.GetValuesFromTbl("tclasectbl.1_secid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }


    public boolean get_all_time_table_ids_principal_class_wise_attendence_performance_growth() throws IOException {
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_Timetblid =log.GetValuesFromTbl("ttimetbl.1_timetblid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_studid_principal_attendece_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return true;
        }
        glbObj.attnd_prfm_growth_overall_StudId =log.GetValuesFromTbl("tstudenttbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }

    public boolean get_studid_attendece_of_concernerd_sub_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_StudId1 =log.GetValuesFromTbl("tstudsubtbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }



    public boolean get_total_attendence_principal_view_classwise_attendence_perf_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_attendID =log.GetValuesFromTbl("tattendencetbl.1_attendid");
        glbObj.attnd_prfm_growth_overall_status =log.GetValuesFromTbl("tattendencetbl.2_status");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean handleLogin_select_principalid_instid() throws IOException {
        tlvObj.setTlv(11);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        do_all_network();
        if (log.error_code != 0) {
            return false;
        }
        if(glbObj.main_branch) {
            glbObj.assessment_instid_lst = log.GetValuesFromTbl("pinsttbl.1_instid");
            glbObj.assessment_instname_lst = log.GetValuesFromTbl("pinsttbl.2_instname");
        }else
        {
            tlvObj.glbObj.principal_id_lst = log.GetValuesFromTbl("tmanagementtbl.1_mngid");
            tlvObj.glbObj.principal_instid_lst = log.GetValuesFromTbl("tmanagementtbl.2_instid");
            tlvObj.glbObj.princi_status_lst = log.GetValuesFromTbl("tmanagementtbl.3_status");
        }
        return true;
    }

    public boolean handleLogin_get_institute_type_principal() throws IOException {
        glbObj.principal_insttype_cur_lst.clear();
        glbObj.principal_instname_lst.clear();
        glbObj.inst_expiry_lst.clear();
        glbObj.inst_status_lst.clear();
        glbObj.adv_lst.clear();
        boolean found=false;
        for(int i=0;i<glbObj.principal_instid_lst.size();i++)
        {
            glbObj.principal_instid = glbObj.principal_instid_lst.get(i).toString();
            tlvObj.setTlv(12);
            if (!log.check_startup_credentials(glbObj.req_type)) {
                return false;
            }
            do_all_network();
            if (log.error_code != 0) {
                found=false;
            }else
            {
                glbObj.principal_insttype_cur_lst.add(log.GetValuesFromTbl("pinsttbl.1_type").get(0).toString());
                glbObj.principal_instname_lst.add(log.GetValuesFromTbl("pinsttbl.2_instname").get(0).toString());
                glbObj.inst_expiry_lst.add(log.GetValuesFromTbl("pinsttbl.3_expiry").get(0).toString());
                glbObj.inst_status_lst.add(log.GetValuesFromTbl("pinsttbl.4_status").get(0).toString());
                glbObj.adv_lst.add(log.GetValuesFromTbl("pinsttbl.5_adv").get(0).toString());
                glbObj.ip1=log.GetValuesFromTbl("pinsttbl.7a_ip1").get(0).toString();
                System.out.println("Inst Type Cur-------------------------->"+glbObj.principal_insttype_cur_lst);
                found=true;
            }
        }
        if(!glbObj.ip1.equals("None") )
        {
            boolean ips_fetched = log.ips_fetched;
        }
        return found;
    }



    public boolean get_examnotes() throws IOException {
        tlvObj.setTlv(558);

        glbObj.tlvStr = "/var/tmp/" + glbObj.principal_instid + "/" + glbObj.Principal_clasid_cur + "/"+ glbObj.princi_sec_id_cur+ "/" + glbObj.principal_subid_cur
                + "/"+ "examnotes"+"/"+ glbObj.View_exm_TT_TeacherID_cur+ "/"+glbObj.ExamId_for_img+"/"+glbObj.upcmng_perf_ExmDate_cur+"/";
        log.skip_comp=true;
        do_all_network();

        if (log.error_code != 0)
        {
            return false;
        }
        // list the image files of the folder, then fetch and save each one locally
        List imgs = log.GetImageFileNames(log.rcv_buff);

        System.out.println("File Name---->" + imgs);
        File filenamepath;
        for(int i = 0; i < imgs.size(); i++)
        {

                tlvObj.setTlv(558);
                String filename = imgs.get(i).toString().trim();
            glbObj.tlvStr = filename;
            log.skip_comp = true;
            do_all_network();
            File fll = new File(glbObj.tlvStr);
            String n = fll.getName().trim();
            filenamepath = new File(glbObj.localimagePath, n);
            System.out.println("this.log.error_code"+n);

            log.save_image(559,glbObj.localimagePath+"/"+n);

        }
        return true;

    }
}
