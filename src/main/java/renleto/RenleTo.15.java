package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each method sets a numbered request in tlvObj, runs it through the network or the local
 * database, and copies the reply columns into glbObj lists and maps.
 */
public class RenleTo extends ContextWrapper{

    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj= new TGManagementTLV(glbObj);
    public TrueGuideLibrary log= new TrueGuideLibrary(path);
    /**
     * dblib starts as null and must be assigned before get_uname, get_section_from_tclssectbl_2 or
     * get_classid_batch_batchid_from_tinstclstbl is called, or they throw NullPointerException.
     */
    public AcademicDBLib dblib= null;
    
    public boolean get_all_indexid_tsyllabusbndtbl() throws IOException{
        boolean result = false;
        glbObj.syl_index_map1.clear();
        for(int i=0;i<glbObj.principal_instid_lst.size();i++){
            // principal_instid_lst and all_inst_batchid are read by the same index, so
            // all_inst_batchid must be at least as long.
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            glbObj.all_inst_batchid_cur = glbObj.all_inst_batchid.get(i).toString();
            System.out.println("instid++++++"+glbObj.console_instid);
            // tlvObj was built with glbObj, so the current-institution fields are assigned before
            // the request is set.
            tlvObj.setTlv(243);
            //check startup credentials etc.
            if (!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            // result is overwritten on each pass, so it reports only the last institution. An
            // empty institution list returns false.
            if(log.error_code != 0){
                result = false;
            } else{
                glbObj.syl_index_lst = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
                glbObj.syl_index_map1.put(glbObj.console_instid, glbObj.syl_index_lst);
                // The list just stored in the map is no longer referenced by syl_index_lst.
                glbObj.syl_index_lst = new ArrayList<>();
                result = true;
            }
        }
         return result;
    }

    public boolean get_total_earning() throws IOException {
        boolean result = false;
        tlvObj.setTlv(244);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) {
            glbObj.amnt_inhand_lst = log.GetValuesFromTbl("tcashbooktbl.1_totamntinhand");
            glbObj.transdate_lst = log.GetValuesFromTbl("tcashbooktbl.2_transdate");
            glbObj.amnt_inbank_lst = log.GetValuesFromTbl("tcashbooktbl.3_totdepositedamntinbank");
            glbObj.cid_lst_rpt = log.GetValuesFromTbl("tcashbooktbl.4_cid");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            Date trans_date = null;
            System.out.println("this.glbObj.amnt_inhand_lst.size()="+glbObj.amnt_inhand_lst.size());
            for (int i = 0; i < glbObj.amnt_inhand_lst.size(); i++) {
                // Total earning is bank deposit plus cash in hand, for example 500 + 200 = 700.
                // Both columns must hold integer text, or parseInt throws NumberFormatException
                // and stops the loop.
                int tot_earn = Integer.parseInt(glbObj.amnt_inbank_lst.get(i).toString()) + Integer.parseInt(glbObj.amnt_inhand_lst.get(i).toString());
                String date_string = glbObj.transdate_lst.get(i).toString();
                try {
                    // Parsing goes through the Calendar so the key is a Date at midnight for
                    // "yyyy-MM-dd". On ParseException the error is logged and trans_date keeps its
                    // previous value, which is null on the first row.
                    calendar.setTime(dateFormat.parse(date_string));
                    trans_date = calendar.getTime();
                } catch (ParseException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                // cash_book_map is shared with get_total_expense. Earning and spending for the
                // same date land in one CashbookObj, whichever method runs first. A later row with
                // the same date replaces earning instead of adding to it.
                CashbookObj obj = glbObj.cash_book_map.get(trans_date);

                if (obj==null)
                    obj = new CashbookObj();
                obj.earning = tot_earn;
                obj.earn_cid = glbObj.cid_lst_rpt.get(i).toString();
                System.out.println("date="+trans_date+" tot_earn="+tot_earn + "  obj.earn_cid="+obj.earn_cid);
                glbObj.cash_book_map.put(trans_date, obj);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean get_total_expense() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(245);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0)
        {
            glbObj.sum_of_tot_lst = log.GetValuesFromTbl("texpnsmngmtbl.1_amount");
            glbObj.exp_trans_dates_lst = log.GetValuesFromTbl("texpnsmngmtbl.2_tdysdate");
            glbObj.expense_id_lst_rpt = log.GetValuesFromTbl("texpnsmngmtbl.3_expnsid");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            Date trans_date = null;
            System.out.println("this.glbObj.sum_of_tot_lst.size()="+glbObj.sum_of_tot_lst.size());
            for (int i = 0; i < glbObj.sum_of_tot_lst.size(); i++)
            {
                int tot_earn =  Integer.parseInt(glbObj.sum_of_tot_lst.get(i).toString());
                String date_string = glbObj.exp_trans_dates_lst.get(i).toString();
                try {
                    calendar.setTime(dateFormat.parse(date_string));
                    trans_date = calendar.getTime();
                } catch (ParseException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                // The object may already hold the earning for this date, so only spending and
                // spend_cid are set.
                CashbookObj obj = glbObj.cash_book_map.get(trans_date);
                System.out.println("get="+obj+"for key="+trans_date);
                if (obj==null)
                    obj = new CashbookObj();
                obj.spending = tot_earn;
                obj.spend_cid = glbObj.expense_id_lst_rpt.get(i).toString();
                System.out.println("Expense date="+trans_date+" tot_earn="+tot_earn + " obj.spend_cid="+obj.spend_cid);
                glbObj.cash_book_map.put(trans_date, obj);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean get_cid_tcashbooktbl() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(246);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) {
            glbObj.cid_lst = log.GetValuesFromTbl("texpnsmngmtbl.1_cid");
            result = true;
        }
        return result;
    }
    
    public boolean get_profile_tcashbooktransdetailstbl() throws IOException {
        boolean result = false;
        for (int i=0; i<glbObj.cid_lst.size(); i++){
            glbObj.cid_cur = glbObj.cid_lst.get(i).toString();
            tlvObj.setTlv(247);
            if (!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            System.out.println("In Library"+log.error_code);
            if(log.error_code != 0){
                result = false;
            } else{
                //fill all the contents of all fields in localobjs.
                glbObj.profile_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.1_profile");
                glbObj.trans_id_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.2_transid");
                glbObj.amont_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.3_amount");
                glbObj.roll_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.4_rollno");
                glbObj.ptype_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.6_ptype");
                result = true;
            }
        }
        return result;
    }

    public boolean get_all_details_texpnsmngmtbl() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(248);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) {
            glbObj.expns_id_lst = log.GetValuesFromTbl("texpnsmngmtbl.1_expnsid");
            result = true;
        }
        return result;
    }

    public boolean get_profile_texpnstranstbl() throws IOException
    {
        boolean result = false;
        for (int i=0; i<glbObj.expns_id_lst.size(); i++)
        {
            glbObj.expns_id_cur = glbObj.expns_id_lst.get(i).toString();
            tlvObj.setTlv(249);
            if (!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();   System.out.println("In Library"+log.error_code);
            if(log.error_code != 0)
            {
                result = false;
            } 
            else
            {
                glbObj.description_lst = log.GetValuesFromTbl("texpnstranstbl.1_description");
                glbObj.amunt_lst = log.GetValuesFromTbl("texpnstranstbl.2_amount");
                result = true;
            }
        }
        return result;
    }

    public boolean get_total_cash() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(250);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) { 
            // The aggregate is expected as a single row. An empty result makes get(0) throw
            // IndexOutOfBoundsException.
            glbObj.sum_amnt_inhand_int = log.GetValuesFromTbl("tcashbooktbl.1_sum(totamntinhand)").get(0).toString();
            result = true;
        }
        return result;
    }

    public boolean get_total_expenditure() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(251);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) { 
            // Single-row aggregate, as in get_total_cash. An empty result throws on get(0).
            glbObj.sum_of_total_int = log.GetValuesFromTbl("texpnsmngmtbl.1_sum(amount)").get(0).toString();
            result = true;
        }
        return result;
    }   

    public String get_uname(String stud_usrid) throws IOException{
        boolean result = false;
        String name="NA";
        glbObj.stud_usrid = stud_usrid;
        tlvObj.setTlv(252);
        // The local database is tried first, and the network request is made only when that
        // returns false. No credential check is made here.
        result = dblib.get_from_db(glbObj.tlvStr);
        if (!result) {
            do_all_network();           
        }
        // On any error the name stays "NA" and the *_cur fields keep their previous values.
        if(log.error_code == 0){
            glbObj.mobno_cur = log.GetValuesFromTbl("tusertbl.2_mobno").get(0).toString();
            glbObj.pan_cur = log.GetValuesFromTbl("tusertbl.3_pan").get(0).toString();
            glbObj.dl_cur = log.GetValuesFromTbl("tusertbl.4_dl").get(0).toString();
            glbObj.adhar_cur = log.GetValuesFromTbl("tusertbl.5_adhar").get(0).toString();
            glbObj.passrd_cur = log.GetValuesFromTbl("tusertbl.6_password").get(0).toString();
            glbObj.usr_id_cur = log.GetValuesFromTbl("tusertbl.7_usrid").get(0).toString();
            glbObj.status_cur = log.GetValuesFromTbl("tusertbl.8_status").get(0).toString();
            glbObj.contact_no_cur = log.GetValuesFromTbl("tusertbl.9_contactno").get(0).toString();
            System.out.println("mobno_cur===" +glbObj.mobno_cur);
            System.out.println("contact_no_cur==" +glbObj.contact_no_cur);
            System.out.println("usr_id_cur===" +glbObj.usr_id_cur);
            name = log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString();
        }
        return name;
    }
    
    public boolean get_distinct_indx_tsyllabusbngtbl() throws IOException {
        boolean result = false;
        tlvObj.setTlv(253);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        do_all_network();
        if(log.error_code == 0){
            glbObj.new_dist_indx = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(indx)");
            result = true;
        }
        return result;
    }    

    public boolean get_distinct_subindex_tsyllabusbngtbl() throws IOException {
        boolean result = false;
        glbObj.indx_to_subindx_map.clear();
        // Requires new_dist_indx from get_distinct_indx_tsyllabusbngtbl. Each index gets its own
        // request with new_dist_indx_cur set.
        for (int i=0;i<glbObj.new_dist_indx.size();i++){
            glbObj.new_dist_indx_cur = glbObj.new_dist_indx.get(i).toString();
            tlvObj.setTlv(254);
            if(!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            if(log.error_code != 0){
                result = false;
            } else{
                glbObj.new_dist_subindx = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(subindex)");
                glbObj.indx_to_subindx_map.put(glbObj.new_dist_indx_cur, glbObj.new_dist_subindx);
                result = true;
            }
        }
        return result;
    }
    
    public boolean get_number_of_subindx_clsses() throws IOException {
        boolean result = false;
        glbObj.indx_to_subindx_count_map.clear();
        for (int i=0; i<glbObj.new_dist_indx.size(); i++){
            glbObj.new_dist_indx_cur1 = glbObj.new_dist_indx.get(i).toString(); 
            glbObj.subindx_cls_count.clear();
            // Requires indx_to_subindx_map filled by get_distinct_subindex_tsyllabusbngtbl. An
            // index missing from the map gives null here and a NullPointerException on size().
            List<String> temp_subindices = glbObj.indx_to_subindx_map.get(glbObj.new_dist_indx_cur1);
            for (int j=0; j<temp_subindices.size(); j++){
                glbObj.subindices_cur = temp_subindices.get(j).toString();
                tlvObj.setTlv(255);
                if(!log.check_startup_credentials(glbObj.req_type)) return false;
                do_all_network();
                if(log.error_code != 0){
                    result = false;
                } else{
                    // count(*) returns one row, so get(0) is taken. The counts are appended in the
                    // same order as temp_subindices.
                    glbObj.subindx_cls_count.add(log.GetValuesFromTbl("tsyllabusbindingtable.1_count(*)").get(0).toString());
                    result = true; 
                }
            }
            glbObj.indx_to_subindx_count_map.put(glbObj.new_dist_indx_cur1, glbObj.subindx_cls_count);
        }
        System.out.println("this.glbObj.new_dist_indx----"+glbObj.new_dist_indx);
        System.out.println("this.glbObj.indx_to_subindx_map--"+glbObj.indx_to_subindx_map);
        System.out.println("this.glbObj.indx_to_subindx_count_map---"+glbObj.indx_to_subindx_count_map);
        return result;
    }
    
    public boolean get_tinstclsid_from_tinstclstbl() throws IOException {
        boolean result = false;
        for(int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            // Institutions already in tinstclsid_map are skipped, so only new ones cost a request.
            if (glbObj.tinstclsid_map.get(glbObj.console_instid) == null){
                tlvObj.setTlv(256);
                if(!log.check_startup_credentials(glbObj.req_type)) return false;
                do_all_network();
                if(log.error_code != 0){
                    result = false;
                } else{
                    glbObj.tinstclsid_lst = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
                    glbObj.tinstclsid_map.put(glbObj.console_instid, glbObj.tinstclsid_lst);
                    result = true;
                }
            }
        }
        return result;
    }

    public boolean get_tinstclsid_from_tinstclstbl_2() throws IOException {
        boolean result = false;
        // The map is cleared first, so the null test below is true for every institution and each
        // one is added to the batched request.
        glbObj.tinstclsid_map.clear();
        String instid_tlv="";
        for(int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            //check if for new_instids tclsid is generated or not. If not then include in tlv
            List<String> temp_t_inst_cls_id = glbObj.tinstclsid_map.get(glbObj.console_instid);
            if (temp_t_inst_cls_id == null){
                tlvObj.setTlv(256);
                // Per-institution requests are joined with "~" and the first has no prefix. For
                // example, three institutions whose requests are A, B and C give "A~B~C".
                if (i>0){
                    instid_tlv += "~"+glbObj.tlvStr;
                } else instid_tlv += glbObj.tlvStr;    
            }
        }
        // The joined string replaces the last single-institution request in tlvStr, so one network
        // round trip covers all institutions.
        glbObj.tlvStr = "";
        glbObj.tlvStr += instid_tlv;
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        do_all_network();
        if(log.error_code != 0){
            result = false;
        } else{
            glbObj.tinstclsid_lst = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
            //only include in map newly generated classids with their respective instids
            glbObj.tinstid_lst = log.GetValuesFromTbl("tinstclasstbl.2_instid");
            //in this loop all the received records from tinstclasstbl will be enumerated and their classes will be formed to be included in map.
            for(int i=0;i<glbObj.tinstid_lst.size();i++){
                List<String> temp_tinstclsid_lst = new ArrayList<>();
                String ins_id = glbObj.tinstid_lst.get(i).toString();
                for(int j=0; j < glbObj.tinstid_lst.size(); j++){
                    if (ins_id.equals(glbObj.tinstid_lst.get(j).toString())){
                        temp_tinstclsid_lst.add(glbObj.tinstclsid_lst.get(j).toString());
                    }
                }
                glbObj.tinstclsid_map.put(ins_id, temp_tinstclsid_lst);
            }
            result = true;
        }
        return result;
    }
    
    public boolean get_section_from_tclssectbl_2() throws IOException {
        System.out.println("this.glbObj.tclsid_map----"+glbObj.tclsid_map);
        System.out.println("this.glbObj.tbatchid_map-----"+glbObj.tbatchid_map);
        for(int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.tlvStr="";
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            System.out.println("glbObj.tclsid_map-----"+glbObj.tclsid_map);
            System.out.println("glbObj.console_instid-----"+glbObj.console_instid);
            // Requires tclsid_map and tbatchid_map filled by
            // get_classid_batch_batchid_from_tinstclstbl. The two lists are read by the same index
            // j.
            List<String> new_clsid = glbObj.tclsid_map.get(glbObj.console_instid);
            List<String> new_batchid = glbObj.tbatchid_map.get(glbObj.console_instid);
            System.out.println("new_clsid-----"+new_clsid);
            List<String> temp_sec = new ArrayList<>();
            List<String> temp_sec_batch = new ArrayList<>();
            List<String> temp_sec_clsid = new ArrayList<>();
            List<String> temp_sec_tbl_instid = new ArrayList<>();
            List<String> temp_sec_to_chk = glbObj.tsecdesc_map.get(glbObj.console_instid);
            if (temp_sec_to_chk == null){ // Sections not yet loaded for this institution
                for(int j=0; j<new_clsid.size(); j++){
                    glbObj.rep_classid_cur = new_clsid.get(j).toString();
                    glbObj.rep_batchid_cur = new_batchid.get(j).toString();
                    tlvObj.setTlv(258);
                    if(!log.check_startup_credentials(glbObj.req_type)) return false;
                    // The local database is tried first, and the network is used only when that
                    // fails.
                    boolean chk = dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+chk);
                    if(!chk)do_all_network();
                    if(log.error_code == 0){
                        List<String> temp_sec1 = log.GetValuesFromTbl("tclasectbl.5_secdesc");
                        List<String> temp_sec_batch1 = log.GetValuesFromTbl("tclasectbl.7_batchid");
                        List<String> temp_sec_clsid1 = log.GetValuesFromTbl("tclasectbl.4_classid");
                        // Sections of all classes of the institution are flattened into three
                        // lists kept index-aligned, so position k describes one section row.
                        for(int k=0; k<temp_sec1.size(); k++){
                            temp_sec.add(temp_sec1.get(k).toString());
                            temp_sec_batch.add(temp_sec_batch1.get(k).toString());
                            temp_sec_clsid.add(temp_sec_clsid1.get(k).toString());
                        }
                    }
                    // The reply is handed to PostDBExec after every class, whether or not
                    // error_code was zero.
                    dblib.PostDBExec(log.rcv_buff);
                }
                // Once stored, the non-null entry makes later calls skip this institution.
                glbObj.tsecdesc_map.put(glbObj.console_instid, temp_sec);
                glbObj.tsecbatch_map.put(glbObj.console_instid, temp_sec_batch);
                glbObj.tsecclssid_map.put(glbObj.console_instid, temp_sec_clsid);
            }
        }
        // Always returns true unless a credential check fails.
        return true;
    }
    
    public boolean get_classid_batch_batchid_from_tinstclstbl() throws IOException{
        boolean result = false;
        for (int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            List<String> tclsid_fchk = glbObj.tclsid_map.get(glbObj.console_instid);
            if (tclsid_fchk == null){
                List<String> temp_tmp_tclsid = new ArrayList<>();
                List<String> temp_tmp_tatttype = new ArrayList<>();
                List<String> temp_tmp_tbatchid = new ArrayList<>();
                List<String> temp_tmp_tbatch = new ArrayList<>();
                // Requires tinstclsid_map to hold this institution. A missing entry throws
                // NullPointerException on size().
                glbObj.tinstclsid_lst = glbObj.tinstclsid_map.get(glbObj.console_instid);
                for (int j=0; j<glbObj.tinstclsid_lst.size(); j++){
                    glbObj.instclsid_cur = glbObj.tinstclsid_lst.get(j).toString();
                    tlvObj.setTlv(257);
                    if(!log.check_startup_credentials(glbObj.req_type)) return false;
                    boolean chk = dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+chk);
                    if(!chk)do_all_network();
                    if(log.error_code != 0){
                        result = false;
                    } else{
                        // One row is expected per instclassid, so get(0) is taken. The four lists
                        // stay index-aligned per instclassid.
                        temp_tmp_tclsid.add(log.GetValuesFromTbl("tinstclasstbl.1_classid").get(0).toString());
                        temp_tmp_tatttype.add(log.GetValuesFromTbl("tinstclasstbl.2_atttype").get(0).toString());
                        temp_tmp_tbatchid.add(log.GetValuesFromTbl("tinstclasstbl.3_batchid").get(0).toString());
                        temp_tmp_tbatch.add(log.GetValuesFromTbl("tinstclasstbl.4_batch").get(0).toString());
                        System.out.println("this.glbObj.tclsid++++++"+temp_tmp_tclsid);
                        System.out.println("this.glbObj.tbatchid+++++"+temp_tmp_tbatchid);
                        System.out.println("this.glbObj.tclsid_map----"+glbObj.tclsid_map);
                        System.out.println("this.glbObj.tbatchid_map------"+glbObj.tbatchid_map);
                        // Here PostDBExec runs only when the reply had no error.
                        dblib.PostDBExec(log.rcv_buff);
                        result = true;
                    }
                }
                // The lists are stored even if some lookups failed. The institution then has a
                // non-null entry and is not fetched again.
                glbObj.tclsid_map.put(glbObj.console_instid, temp_tmp_tclsid);
                glbObj.tatttype_map.put(glbObj.console_instid, temp_tmp_tatttype);
                glbObj.tbatchid_map.put(glbObj.console_instid, temp_tmp_tbatchid);
                glbObj.tbatch_map.put(glbObj.console_instid, temp_tmp_tbatch);
            }
        }
        return result;
    }
    
    public boolean get_faculty_leave_status() throws IOException{
        boolean success = false;
        set_system_date_and_time();
        glbObj.leave_status_map.clear();
        for (int i=0;i<glbObj.principal_instid_lst.size();i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            tlvObj.setTlv(259);
            if(!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            if(log.error_code == 0){
                glbObj.leave_status_lst = log.GetValuesFromTbl("tteacherleaveapptbl.1_status");
            }
            // The list is stored for each institution even when error_code was non-zero.
            glbObj.leave_status_map.put(glbObj.console_instid, glbObj.leave_status_lst);
            // success only shows the loop ran at least once, so an empty institution list returns
            // false.
            success = true;
        }
        return success;
    }
    
}
