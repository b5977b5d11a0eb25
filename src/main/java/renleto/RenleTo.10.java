package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Owns the shared state object; tlvObj is built on the same glbObj, so both read and write one set
 * of fields.
 */
public class RenleTo extends ContextWrapper
{
    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    public AcademicDBLib dblib = null;

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String sql_escape(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    public boolean get_all_admin_for_current_institution() throws IOException
    {
        // One network round trip, with no local database lookup first. On success all three lists
        // are replaced together, so they share one row order.
        tlvObj.setTlv(175);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();

        if(log.error_code == 0)
        {
            glbObj.adminid_lst = log.GetValuesFromTbl("tclerktbl.1_clerkrid");
            glbObj.admin_usrid_lst = log.GetValuesFromTbl("tclerktbl.2_usrid");
            glbObj.admin_status_lst = log.GetValuesFromTbl("tclerktbl.3_status");

            return true;
        }
        return false;
    }

    // The result reflects only the last user lookup made in the loop
    public boolean get_admin_details_from_usertbl() throws IOException
    {
        // Entries are appended in the order of admin_usrid_lst.
        glbObj.user_name_lst.clear();
        boolean ret1 = false;

        for(int i = 0; i < glbObj.admin_usrid_lst.size(); i++)
        {
            glbObj.admin_usrid_lst_cur = glbObj.admin_usrid_lst.get(i).toString();
            // The id -1 is listed as "All" without any request.
            if(glbObj.admin_usrid_lst_cur.equals("-1"))
            {
                glbObj.user_name_lst.add("All");
            }
            else
            {
                tlvObj.setTlv(176);

                boolean ret = log.check_startup_credentials(glbObj.req_type);
                if(!ret)return false;

                // A local database answer replaces the network round trip. PostDBExec then
                // receives the reply buffer after each successful lookup.
                ret = dblib.get_from_db(glbObj.tlvStr);
                if(!ret)do_all_network();

                if(log.error_code == 0)
                {
                    glbObj.user_name_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    ret1 = true;
                }
                else
                {
                    ret1 = false;
                }
            }
        }
        return ret1;
    }

    public boolean get_all_driver_for_current_institution() throws IOException
    {
        tlvObj.setTlv(177);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();

        if(log.error_code == 0)
        {
            glbObj.driverid_lst = log.GetValuesFromTbl("tdrivertbl.1_driverid");
            glbObj.driver_usrid_lst = log.GetValuesFromTbl("tdrivertbl.2_usrid");
            glbObj.driver_status_lst = log.GetValuesFromTbl("tdrivertbl.3_status");
        }
        else
        {
            return false;
        }
        return true;
    }

    // The result reflects only the last user lookup made in the loop
    public boolean get_driver_details_from_usertbl() throws IOException
    {
        // Entries are appended in the order of driver_usrid_lst. A -1 id becomes "All" without a
        // request.
        glbObj.user_name_lst.clear();
        boolean ret1 = false;
        for(int i = 0; i < glbObj.driver_usrid_lst.size(); i++)
        {
            glbObj.driver_usrid_lst_cur = glbObj.driver_usrid_lst.get(i).toString();
            if(glbObj.driver_usrid_lst_cur.equals("-1"))
            {
                glbObj.user_name_lst.add("All");
            }
            else
            {
                tlvObj.setTlv(178);

                boolean ret = log.check_startup_credentials(glbObj.req_type);
                if(!ret)return false;

                ret = dblib.get_from_db(glbObj.tlvStr);
                if(!ret)do_all_network();

                if(log.error_code == 0)
                {
                    glbObj.user_name_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    ret1 = true;
                }
                else
                {
                    ret1 = false;
                }
            }
        }
        return ret1;
    }

    public boolean get_usernames_from_userids() throws IOException
    {
        // Returns false when studusrid_list is empty, since no lookup runs.
        glbObj.usrname_lst.clear();
        boolean ret1 = false;

        for(int i=0;i<glbObj.studusrid_list.size();i++)
        {
            // The current id is stored on glbObj before setTlv runs. The request text is then read
            // back from glbObj.tlvStr.
            glbObj.usrid_cur = glbObj.studusrid_list.get(i).toString();

            tlvObj.setTlv(179);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            ret = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret);

            if(!ret)do_all_network();

            if(log.error_code == 0)
            {
                glbObj.usrname_lst.add(log.GetValuesFromTbl("tusertbl.2_usrname").get(0).toString());
                System.out.println("this.glbObj.usrname_lst===="+glbObj.usrname_lst);
                dblib.PostDBExec(log.rcv_buff);
                ret1 = true;
            }
            else
            {
                ret1 = false;
            }
        }
        return ret1;
    }


    public boolean get_all_subid_tteacherdcstbl() throws IOException
    {
        tlvObj.setTlv(180);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();

        if(log.error_code == 0)
        {
            glbObj.subid_lst = log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
            System.out.println("this.glbObj.subid_lst======================="+glbObj.subid_lst);
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean get_all_examids_texamtbl() throws IOException
    {
        boolean ret1 = false;
        for(int i=0;i<glbObj.subid_lst.size();i++) {
            glbObj.subid_cur = glbObj.subid_lst.get(i).toString();
            tlvObj.setTlv(181);

            // subid_map caches exam names per subject id. A cached list is loaded into
            // examname_lst before any request.
            String global_subid = glbObj.subid_cur;
            glbObj.examname_lst = glbObj.subid_map.get(global_subid);
            System.out.println("++++++++++++++this.glbObj.subid_cur"+glbObj.subid_cur);
            System.out.println("this.glbObj.examid_lst+=++++++++++++++"+glbObj.examid_lst);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            // Once examid_lst is non-null, the first iteration returns true with error_code
            // cleared, and the remaining subjects are not fetched.
            if(glbObj.examid_lst!=null){
                log.error_code=0;
                return true;
            }

            do_all_network();

            if (log.error_code == 0) {
                glbObj.examname_lst = log.GetValuesFromTbl("texamtbl.1_examname");
                // Stores the fetched names under this subject so a later call can reuse them.
                glbObj.subid_map.put(global_subid,glbObj.examname_lst);

                System.out.println("this.glbObj.examid_lst==========="+glbObj.examname_lst);
                ret1 = true;

            } else {
                ret1 = false;
            }
        }
        return ret1;
    }

    public boolean get_sms_quota_send_sms() throws IOException{

        tlvObj.setTlv(182);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();
        if(log.error_code == 0)
        {
            glbObj.sms_qouta_cur = log.GetValuesFromTbl("pinsttbl.1_smsquota").get(0).toString();
            glbObj.rem_sms_cur = log.GetValuesFromTbl("pinsttbl.2_remsms").get(0).toString();
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean set_sms() throws IOException{

        tlvObj.setTlv(607);
        // Both flags are set only around this one call and cleared after it. An IOException from
        // do_all_network leaves them set.
        log.skip_comp = true;
        log.skip_parsing = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;
        // The result is false on every path, so it carries no outcome.
        return false;
    }

    public boolean get_all_parentid_parentstudtbl() throws IOException
    {
        glbObj.parentid_lst.clear();
        boolean ret1 = false;

        // Parent ids are appended in student order, one per successful lookup.
        for(int i=0;i<glbObj.studusrid_list.size();i++)
        {
            glbObj.stud_usrid_lst_cur = glbObj.studusrid_list.get(i).toString();

            tlvObj.setTlv(183);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;
            ret = dblib.get_from_db(glbObj.tlvStr);
            if(!ret)do_all_network();

            if(log.error_code == 0)
            {
                glbObj.parentid_lst.add(log.GetValuesFromTbl("tparentstudtbl.1_parentid").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                ret1 = true;
            }
            else
            {
                ret1 = false;
            }

        }
        return ret1;
    }

    public boolean get_all_parent_usrid_parenttbl() throws IOException
    {
        glbObj.parent_usrid_lst.clear();
        boolean ret1 = false;

        // Each parent id drives one lookup. Results are appended in parentid_lst order.
        for(int i=0;i<glbObj.parentid_lst.size();i++)
        {
            glbObj.parent_usrid_lst_cur = glbObj.parentid_lst.get(i).toString();

            tlvObj.setTlv(184);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;
            ret = dblib.get_from_db(glbObj.tlvStr);
            if(!ret)do_all_network();

            if(log.error_code == 0)
            {
                glbObj.parent_usrid_lst.add(log.GetValuesFromTbl("tparenttbl.1_usrid").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                ret1 = true;
            }
            else
            {
                ret1 = false;
            }

        }
        return ret1;
    }

    public boolean send_fees_pending_notification() throws IOException{


        // The request is the 11 fields joined by #, in the order ntype, sender, from, message,
        // date, institution, class ids, section ids, epoch, target role, target uid. It replaces
        // whatever setTlv wrote to tlvStr.
        tlvObj.setTlv(611);

        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.clerkusrid_cur +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+glbObj.notification_date +"#"+glbObj.instid_reg +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;


        // Every value passes through sql_escape, because each sits inside a quoted literal. The
        // local row takes the sender uid from log.userid, while the request uses clerkusrid_cur.
        String insert_nitfi_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.instid_reg) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch)  + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        // The request runs with parsing and the skip_comp step turned off. The flags are cleared
        // before error_code is checked, so later requests run with them off again.
        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        // The local row is inserted only after the server call succeeded.
        if (log.error_code == 0) {

            dblib.dbhand.SendQuery(insert_nitfi_query1);
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean send_fees_paid_notification() throws IOException{

        tlvObj.setTlv(612);

        // Same 11-field # layout as the fees pending request, built before setTlv's text is used.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.clerkusrid_cur +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+ glbObj.notification_date +"#"+ glbObj.instid_reg +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;


        String insert_nitfi_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.instid_reg) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch)  + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;


        // Flags bracket only the network call, as in the other notifications.
        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if (log.error_code == 0) {


            dblib.dbhand.SendQuery(insert_nitfi_query1);
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean send_compeleted_exam_notification() throws IOException {

        tlvObj.setTlv(613);


        // Same 11-field # layout. The local insert below mirrors it column for column.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.clerkusrid_cur +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+ glbObj.notification_date +"#"+glbObj.instid_reg +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;

        String exam_comp_note_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+ sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.instid_reg) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch) + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if (log.error_code == 0) {

            dblib.dbhand.SendQuery(exam_comp_note_query1);
        }
        else
        {
            return false;
        }

        return true;
    }

    public boolean send_salary_notification() throws IOException{

        tlvObj.setTlv(614);

        // Same 11-field # layout as the other notifications.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.clerkusrid_cur +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+ glbObj.notification_date +"#"+glbObj.instid_reg +"#"+
                glbObj.ClassIds_cur +"#" + glbObj.SecIds_cur+ "#" + glbObj.nepoch + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;

        String salary_note_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+ sql_escape(glbObj.notification_date) +"','"+ sql_escape(glbObj.instid_reg) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch) + "','" + sql_escape(glbObj.notification_to) +"','"+
                sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if(log.error_code==0){

            dblib.dbhand.SendQuery(salary_note_query1);
        }
        else
        {
            return false;
        }

        return true;
    }

    public  boolean send_attendance_notification() throws IOException{
        tlvObj.setTlv(615);

        // Same 11-field # layout. The local row is written only if error_code is 0.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.clerkusrid_cur +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+glbObj.notification_date +"#"+glbObj.instid_reg +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to + "#"+ glbObj.ntouid;


        String attendance_notification_query = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.instid_reg) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch)  + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if (log.error_code == 0) {


            dblib.dbhand.SendQuery(attendance_notification_query);

        }
        else
        {
            return false;
        }

        return true;

    }

    public  boolean select_classids_instdcstbl() throws IOException{
        boolean ret=false;
        // With ids_only, instance class ids are cached per selected_batchid. A cached list returns
        // true with no request.
        if(glbObj.ids_only)
        {
            glbObj.inst_classid_lst_opt = glbObj.batch_to_section_map.get(glbObj.selected_batchid);
            if(glbObj.inst_classid_lst_opt!=null){return true;}

            tlvObj.setTlv(185);

            ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            do_all_network();

            if(log.error_code == 0)
            {
                glbObj.inst_classid_lst_opt = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
                // Caches the ids under the batch so later calls for the same batch skip the
                // network.
                glbObj.batch_to_section_map.put(glbObj.selected_batchid,glbObj.inst_classid_lst_opt);
            }
            else
            {
                return false;
            }

        }
        // Without ids_only, inst_classid_lst_opt must already hold a list from an earlier ids_only
        // call. Nothing in this branch fills it.
        if(!glbObj.ids_only)
        {
            // The four lists are cleared together and appended together on each success, so an
            // index refers to the same class row in all of them.
            glbObj.classid_lst.clear();
            glbObj.tbatchid_lst.clear();
            glbObj.inst_class_atttype.clear();
            glbObj.inst_c_type.clear();
            for (int i = 0; i < glbObj.inst_classid_lst_opt.size(); i++) {
                glbObj.inst_class_id_opt = glbObj.inst_classid_lst_opt.get(i).toString();

                // setTlv is called with the same code as the id query. inst_class_id_opt is set
                // just before it.
                tlvObj.setTlv(185);

                System.out.println("this.glbObj.inst_class_id_opt==========="+glbObj.inst_class_id_opt);
                ret = log.check_startup_credentials(glbObj.req_type);
                if (!ret) return false;

                ret = dblib.get_from_db(glbObj.tlvStr);
                if (!ret) do_all_network();

                if (log.error_code == 0) {
                    glbObj.classid_lst.add(log.GetValuesFromTbl("tinstclasstbl.1_classid").get(0).toString());
                    glbObj.tbatchid_lst.add(log.GetValuesFromTbl("tinstclasstbl.5_batchid").get(0).toString());
                    glbObj.inst_class_atttype.add(log.GetValuesFromTbl("tinstclasstbl.4_atttype").get(0).toString());
                    glbObj.inst_c_type.add(log.GetValuesFromTbl("tinstclasstbl.9d_ctype").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    ret = true;

                } else {
                    ret = false;
                }
            }
        }
        return ret;
    }

    public  boolean get_classname_from_classid_studereg() throws IOException{
        boolean ret=false;String s="";
        // Builds one request for all classes. Three class ids give r1~r2~r3, where each ri is the
        // text setTlv produced for that id. An empty classid_lst sends an empty request.
        for(int i=0;i<glbObj.classid_lst.size();i++)
        {
            glbObj.classid = glbObj.classid_lst.get(i).toString();
            tlvObj.setTlv(186);
            if(i>0){s=s+"~"+glbObj.tlvStr;}
            else{s=s+glbObj.tlvStr;}
        }
        glbObj.tlvStr="";glbObj.tlvStr=s;
        ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        ret = dblib.get_from_db(glbObj.tlvStr);
        if(!ret){do_all_network();}

        if(log.error_code==0)
        {

            // The whole list is replaced by the single batched reply.
            glbObj.class_names_list =  log.GetValuesFromTbl("pclasstbl.1_classname");
            dblib.PostDBExec(log.rcv_buff);
            ret=true;
        }
        else
        {
            ret=false;
        }

        return ret;
    }

    public  boolean select_secdesc_tclasectbl() throws IOException {
        boolean ret=false;
        // tbatchid_lst must have at least as many entries as classid_lst, since both are read at
        // index i.
        for (int i = 0; i < glbObj.classid_lst.size(); i++)
        {
            glbObj.classid = glbObj.classid_lst.get(i).toString();

            glbObj.tbathid_cur = glbObj.tbatchid_lst.get(i).toString();
            tlvObj.setTlv(187);

            ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            ret = dblib.get_from_db(glbObj.tlvStr);
            if(!ret)do_all_network();

            if(log.error_code==0) {

                // Each iteration replaces sec_id_lst, so after the loop it holds only the last
                // class's sections.
                glbObj.sec_id_lst = log.GetValuesFromTbl("tclasectbl.1_secdesc");
                dblib.PostDBExec(log.rcv_buff);
                ret=true;
            }
            else
            {
                ret= false;
            }

        }
        return ret;
    }

}
