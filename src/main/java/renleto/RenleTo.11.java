package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each method follows the same steps. It sets a request code with setTlv and checks credentials.
 * It then fetches from the local database or the network, reads columns by "table.position_column"
 * key, and stores the values in glbObj.
 */
public class RenleTo extends ContextWrapper {
    public TGManagementGLB glbObj = new TGManagementGLB();
    /**
     * Field initializers run in declaration order, so glbObj must be declared first. Otherwise
     * tlvObj would be given null.
     */
    public TGManagementTLV tlvObj = new TGManagementTLV(this.glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(this.path);
    /**
     * This starts as null. Any method that calls get_from_db or PostDBExec needs it assigned
     * first.
     */
    public AcademicDBLib dblib = null;

    public boolean select_payments_tstudfeestbl() throws IOException {
        // Code 188 is sent twice: once here for the id lists and again per student inside the
        // loop. ids_only is the field that differs, so it must be set before each setTlv(188).
        this.glbObj.ids_only = true;
        this.glbObj.stud_profid_lst.clear();
        this.glbObj.stud_rollno_lst_fees_pay.clear();
        this.glbObj.stud_balance_lst_fees_pay.clear();
        this.glbObj.stud_fees_paid_lst.clear();
        this.glbObj.stud_total_college_fees_fees_pay.clear();
        this.glbObj.stud_profid_lst.clear();
        this.glbObj.stud_secdesc_lst_fees_pay.clear();
        this.glbObj.username_payment_lst.clear();
        this.glbObj.username_payment_lst_ex.clear();
        this.glbObj.fees_profiles_lst.clear();
        // setTlv writes glbObj.tlvStr from the current glbObj fields. Every field the request uses
        // must be set before this call.
        this.tlvObj.setTlv(188);
        /*Check for login*/
        if(log.check_startup_credentials(this.glbObj.req_type)==false)
        return false;
        // The id-list request always goes to the network. Only the per-student requests below try
        // the local database first.
        do_all_network();
        if(log.error_code!=0)
            return false;
        // admission_fees chooses between tstudfeestbl and tstudotherfeestbl. Only the second also
        // returns osfid values, which the loop reads when the flag is false.
        if(this.glbObj.admission_fees==true){
            this.glbObj.stud_usrid_lst_fees_pay =this. log.GetValuesFromTbl("tstudfeestbl.1_usrid");
            this.glbObj.stud_studid_lst_fees_pay =this. log.GetValuesFromTbl("tstudfeestbl.2_studid");
            this.glbObj.stud_profid_lst_fees_pay =this. log.GetValuesFromTbl("tstudfeestbl.3_profid");
        }
        if(this.glbObj.admission_fees==false){
            this.glbObj.stud_usrid_lst_fees_pay =this. log.GetValuesFromTbl("tstudotherfeestbl.1_usrid");
            this.glbObj.stud_studid_lst_fees_pay =this. log.GetValuesFromTbl("tstudotherfeestbl.2_studid");
            this.glbObj.stud_profid_lst_fees_pay =this. log.GetValuesFromTbl("tstudotherfeestbl.3_profid");
            this.glbObj.osfid_lst_fees =this. log.GetValuesFromTbl("tstudotherfeestbl.4_osfid");
        }
        System.out.println("this.glbObj.stud_usrid_lst_fees_pay.size()=="+this.glbObj.stud_usrid_lst_fees_pay.size());
        // The usrid, studid and profid lists, and osfid for other fees, are read with the same
        // index. They must all have the same length.
        for(int i=0;i<this.glbObj.stud_usrid_lst_fees_pay.size();i++) {
            // Switches the later setTlv(188) calls from the id-list form to the per-student form.
            this.glbObj.ids_only = false;
            this.glbObj.fees_studid_cur=this.glbObj.stud_studid_lst_fees_pay.get(i).toString();
            this.glbObj.fees_usrid_cur=this.glbObj.stud_usrid_lst_fees_pay.get(i).toString();
            this.glbObj.userid_payment=this.glbObj.fees_usrid_cur;
            this.glbObj.profid_payment =this. glbObj.stud_profid_lst_fees_pay.get(i).toString();
            if (this.glbObj.admission_fees == false) {
                this.glbObj.osfid_cur_fees = this.glbObj.osfid_lst_fees.get(i).toString();
            }
            this.tlvObj.setTlv(188);
            // This reset matters on a local hit, because do_all_network is skipped and would
            // otherwise leave the previous student's error code in place.
            this.log.error_code=0;
            // The expression parses as (!get_from_db(...)) == true. The network is used only when
            // the local database has nothing for this request string. On a hit, error_code stays
            // at the 0 set just above.
            if(!this.dblib.get_from_db(this.glbObj.tlvStr)==true){
                System.out.println("Fetching from NW");
                do_all_network();
            }
            // A failing student is only logged. Nothing is added for that student, so from then on
            // the per-student lists are shorter than stud_usrid_lst_fees_pay and their indexes no
            // longer match it.
            if(this.log.error_code!=0) {
                System.out.println(" log.error_code="+ this.log.error_code );
            }
            else{
                if(this.glbObj.admission_fees==true){
                    this.glbObj.stud_profid_cur = this.log.GetValuesFromTbl("tstudfeestbl.9_profid").get(0).toString();
                    this.glbObj.stud_profid_lst.add(this.glbObj.stud_profid_cur);
                    // parseInt throws NumberFormatException if the roll number is not a plain
                    // integer. That exception is unchecked and leaves the loop.
                    int roll = Integer.parseInt(this.log.GetValuesFromTbl("tstudfeestbl.5_rollno").get(0).toString());
                    this.glbObj.stud_rollno_lst_fees_pay.add(roll);
                    this.glbObj.stud_balance_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.6_balance").get(0).toString());
                    this.glbObj.stud_fees_paid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.7_feespaid").get(0).toString());
                    this.glbObj.stud_total_college_fees_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.8_totclgfees").get(0).toString());
                    String sec = this.log.GetValuesFromTbl("tstudfeestbl.4_secdesc").get(0).toString();
                    this.glbObj.stud_secdesc_lst_fees_pay.add(sec);
                    System.out.println("i="+i+" roll===+>"+roll+" this.glbObj.fees_studid_cur="+this.glbObj.fees_studid_cur+" this.glbObj.userid_payment="+this.glbObj.userid_payment+"sec==>"+sec);
                }
                if(this.glbObj.admission_fees==false) {
                    this.glbObj.stud_profid_cur =  this.log.GetValuesFromTbl("tstudotherfeestbl.9_profid").get(0).toString();
                    this.glbObj.stud_profid_lst.add( this.glbObj.stud_profid_cur );
                    int roll = Integer.parseInt( this.log.GetValuesFromTbl("tstudotherfeestbl.5_rollno").get(0).toString() );
                    this.glbObj.stud_rollno_lst_fees_pay.add(roll);
                    this.glbObj.stud_balance_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudotherfeestbl.6_balance").get(0).toString());
                    this.glbObj.stud_fees_paid_lst.add(this.log.GetValuesFromTbl("tstudotherfeestbl.7_feespaid").get(0).toString());
                    this.glbObj.stud_total_college_fees_fees_pay.add(this.log.GetValuesFromTbl("tstudotherfeestbl.8_totclgfees").get(0).toString());
                    String sec =  this.log.GetValuesFromTbl("tstudotherfeestbl.4_secdesc").get(0).toString();
                    this.glbObj.stud_secdesc_lst_fees_pay.add(sec);
                }
                // PostDBExec has to run before the username lookup below, because that lookup
                // sends its own request and replaces rcv_buff.
                this.dblib.PostDBExec(this.log.rcv_buff);
                this.glbObj.userid_payment=this.glbObj.fees_usrid_cur;
                get_student_username_from_userid();
                System.out.println("this.glbObj.userid_payment="+this.glbObj.userid_payment);
                System.out.println("this.glbObj.username_payment_lst="+this.glbObj.username_payment_lst);
                // username_payment_lst is replaced by every lookup. Only its first entry is copied
                // into username_payment_lst_ex, which collects one name per student across the
                // loop.
                this.glbObj.username_payment_lst_ex.add( this.glbObj.username_payment_lst.get(0).toString() );
                get_profid_tstudfeesprofiletbl();
            }
        }
        return true;
    }

    public boolean get_student_username_from_userid() throws IOException {
        this.tlvObj.setTlv(189);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
        }else
            this.do_all_network();
        if(log.error_code!=0)
            return false;
        // The whole list is replaced, not appended to. Callers that need earlier names must copy
        // them first, as select_payments_tstudfeestbl does.
        this.glbObj.username_payment_lst=log.GetValuesFromTbl("tusertbl.1_usrname");
        this.dblib.PostDBExec(this.log.rcv_buff);
        return true;
    }

    public boolean select_payments_count_tstudfeestbl() throws IOException {
        this.tlvObj.setTlv(190);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(log.error_code!=0)
            return false;
        // Aggregate queries return a single row, hence get(0). The key must match the selected
        // expression exactly, including "count(*)".
        this.glbObj.stud_count_lst_fees_pay=this. log.GetValuesFromTbl("tstudfeestbl.1_count(*)").get(0).toString();
        System.out.println("this.glbObj.stud_count_lst_fees_pay++++++++"+this.glbObj.stud_count_lst_fees_pay);
        return true;
    }

    public boolean select_student_count_tstudenttbl() throws IOException {
        this.tlvObj.setTlv(191);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(log.error_code!=0)
            return false;
        this.glbObj.stud_count_lst=this. log.GetValuesFromTbl("tstudenttbl.1_count(*)").get(0).toString();
        System.out.println("this.glbObj.stud_count_lst++++++++"+this.glbObj.stud_count_lst);
        return true;
    }

    public boolean get_index_count_pindxtbl() throws IOException {
        this.tlvObj.setTlv(192);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
        }else
            this.do_all_network();

        // Error code 2 is cleared and not treated as a failure, so the table read below still
        // runs.
        if(log.error_code==2)
            this.log.error_code=0;

        if(this.log.error_code!=0)
            return false;
        this.glbObj.indxid_lst=this. log.GetValuesFromTbl("pindextable.1_indx");
        this.dblib.PostDBExec(this.log.rcv_buff);
        System.out.println("this.glbObj.indxid_lst++++++++"+this.glbObj.indxid_lst);
        return true;
    }

    public boolean get_subindx_from_psubindxtbl() throws IOException {

        this.glbObj.indx_map.clear();
        boolean retval=false;

        // retval holds only the last index's outcome. For example, a failure on the first of three
        // followed by two successes returns true. An empty indxid_lst returns false.
        for(int i=0;i<this.glbObj.indxid_lst.size();i++) {
            this.glbObj.indx_cur=this. glbObj.indxid_lst.get(i).toString();
            this.tlvObj.setTlv(193);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
            }else
                this.do_all_network();
            if(this.log.error_code==2){
                // A null value marks an index that came back with error code 2. Readers of
                // indx_map must allow for null lists.
                this.glbObj.indx_map.put(this.glbObj.indx_cur, null);
                this.log.error_code=0;
            }
            else if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.subindx_lst = this.log.GetValuesFromTbl("psubindextable.1_sindex");
                this.glbObj.indx_map.put(this.glbObj.indx_cur, this.glbObj.subindx_lst);
                System.out.println("this.glbObj.indx_map=======" + this.glbObj.indx_map);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_distinct_indx_tsyllbusbndgtbl() throws IOException {
        this.tlvObj.setTlv(194);

        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;

        do_all_network();
        if(this.log.error_code==2)
            this.log.error_code=0;
        if(this.log.error_code!=0)
            return false;
        this.glbObj.dist_indxid_lst=this. log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
        System.out.println("this.glbObj.dist_indxid_lst++++++++"+this.glbObj.dist_indxid_lst);
        return true;
    }

    public boolean get_distinct_subindx_tsyllbusbndgtbl() throws IOException {
        this.glbObj.dist_indx_map.clear();
        boolean retval=false;
        // The same rule applies as in get_subindx_from_psubindxtbl: a null map value marks code 2,
        // and the return value reflects only the last entry.
        for(int i=0;i<this.glbObj.dist_indxid_lst.size();i++) {
            this.glbObj.dist_indx_cur=this. glbObj.dist_indxid_lst.get(i).toString();
            this.tlvObj.setTlv(195);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            do_all_network();
            if(this.log.error_code==2){
                this.glbObj.dist_indx_map.put(this.glbObj.dist_indx_cur, null);
                this.log.error_code=0;
            }
            else if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.dist_subindx_lst = this.log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct subindex");
                this.glbObj.dist_indx_map.put(this.glbObj.dist_indx_cur, this.glbObj.dist_subindx_lst);
                System.out.println("this.glbObj.dist_indx_map====="+ this.glbObj.dist_indx_map );
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_paid_fees_tstudfeestbl() throws IOException {
        this.tlvObj.setTlv(196);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.stud_paid_fees_cur=this. log.GetValuesFromTbl("tstudfeestbl.1_sum(feespaid)").get(0).toString();
        System.out.println("this.glbObj.stud_count_lst_fees_pay++++++++"+this.glbObj.stud_count_lst_fees_pay);
        return true;
    }

    public boolean get_indexnameby_index_id() throws IOException {

        this.glbObj.indexname_lst.clear();
        boolean retval=false;
        // Iterates dist_indxid_lst, which is filled by either distinct-index query (194 or 205),
        // whichever ran last. Failed entries add no name, so indexname_lst can be shorter than
        // dist_indxid_lst. The result reflects only the last entry.
        for(int i=0;i<this.glbObj.dist_indxid_lst.size();i++) {
            this.glbObj.syllabus_indexid_cur=this. glbObj.dist_indxid_lst.get(i).toString();
            this.tlvObj.setTlv(197);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            boolean get_data= this.dblib.get_from_db(this.glbObj.tlvStr);
            System.out.println("Reply buff-->"+this.log.rcv_buff+" boolean->"+get_data);
            if(get_data==true){
            }else
                this.do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                String idname_temp=this. log.GetValuesFromTbl("pindextable.1_topic").get(0).toString();
                this.glbObj.indexname_lst.add(idname_temp);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_subindexnameby_subindex_id() throws IOException {

        this.glbObj.subindexname_lst.clear();
        boolean retval=false;
        // covered_subindx_lst must be filled before this call. As above, failures leave
        // subindexname_lst shorter and the result reflects the last entry.
        for(int i=0;i<this.glbObj.covered_subindx_lst.size();i++) {
            this.glbObj.syllabus_subindexid_cur=this. glbObj.covered_subindx_lst.get(i).toString();
            this.tlvObj.setTlv(198);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            boolean get_data= this.dblib.get_from_db(this.glbObj.tlvStr);
            System.out.println("Reply buff-->"+this.log.rcv_buff+" boolean->"+get_data);
            if(get_data==true){
            }else
                this.do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                String subidname_temp=this. log.GetValuesFromTbl("psubindextable.1_subtopic").get(0).toString();
                this.glbObj.subindexname_lst.add(subidname_temp);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_total_attendance() throws IOException {
        this.glbObj.attend_class.clear();
        this.glbObj.total_class.clear();
        boolean retval=false;
        // attend_class and total_class grow together, one pair per successful student. A failed
        // student adds neither, so both lists stay aligned with each other but not with
        // studid_lst.
        for(int i=0;i<this.glbObj.studid_lst.size();i++) {

            this.glbObj.studid_attd_cur=this. glbObj.studid_lst.get(i).toString();
            this.tlvObj.setTlv(199);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                // attend_types "0" reads tattperctbl and "1" reads tconsoleattperctbl. Any other
                // value adds nothing and still sets retval to true.
                if(this.glbObj.attend_types.equals("0")){
                    this.glbObj.attend_class.add(this.log.GetValuesFromTbl("tattperctbl.2_sum(tstat)").get(0).toString());
                    this.glbObj.total_class.add(this.log.GetValuesFromTbl("tattperctbl.1_sum(ttids)").get(0).toString());
                }
                if(this.glbObj.attend_types.equals("1")){
                    this.glbObj.attend_class.add(this.log.GetValuesFromTbl("tconsoleattperctbl.2_sum(tstat)").get(0).toString());
                    this.glbObj.total_class.add(this.log.GetValuesFromTbl("tconsoleattperctbl.1_sum(ttids)").get(0).toString());
                }
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_usrid_from_tstudenttbl() throws IOException {
        this.glbObj.studusrid_list.clear();
        boolean retval=false;
        // studid_lst comes from get_rollno_studid_From_tstudenttbl. A failed student adds no user
        // id, so studusrid_list may then be shorter than studid_lst.
        for(int i=0;i<this.glbObj.studid_lst.size();i++) {
            this.glbObj.studid_cur=this. glbObj.studid_lst.get(i).toString();
            System.out.println("this.glbObj.studid_cur====="+this. glbObj.studid_cur);
            this.tlvObj.setTlv(200);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            boolean get_data= this.dblib.get_from_db(this.glbObj.tlvStr);
            System.out.println("Reply buff-->"+this.log.rcv_buff+" boolean->"+get_data);
            if(get_data==true){
            }else
                this.do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.studusrid_list.add(this.log.GetValuesFromTbl("tstudenttbl.5_usrid").get(0).toString());
                System.out.println("this.glbObj.studusrid_list===="+this.glbObj.studusrid_list);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_rollno_studid_From_tstudenttbl() throws IOException {
        this.tlvObj.setTlv(201);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
        }else
            this.do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.roll_no_lst=this. log.GetValuesFromTbl("tstudenttbl.1_rollno");
        // roll_no_lst and studid_lst come from the same reply and are read as parallel lists.
        this.glbObj.studid_lst=this. log.GetValuesFromTbl("tstudenttbl.2_studid");
        this.dblib.PostDBExec(this.log.rcv_buff);
        return true;
    }

    public boolean get_cashbook_details() throws IOException {
        // Date and time are refreshed before setTlv, so the request is built with the current
        // values.
        set_system_date_and_time();
        this.tlvObj.setTlv(202);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.cash_tot_amnt_inhand=this. log.GetValuesFromTbl("tcashbooktbl.1_totamntinhand").get(0).toString();
        this.glbObj.cash_cid=this. log.GetValuesFromTbl("tcashbooktbl.2_cid").get(0).toString();
        this.glbObj.cash_deposite_in_bank=this. log.GetValuesFromTbl("tcashbooktbl.3_totdepositedamntinbank").get(0).toString();
        return true;
    }

    public boolean get_total_amounts_of_transactions() throws IOException {
        this.tlvObj.setTlv(203);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        System.out.println("In Library"+this.log.error_code);
        if(this.log.error_code!=0)
            return false;
        // The sums are kept as strings exactly as returned and are not parsed here.
        this.glbObj.tot_amnt_in_hand=this. log.GetValuesFromTbl("tcashbooktbl.1_sum(totamntinhand)").get(0).toString();
        this.glbObj.tot_amnt_in_bank=this. log.GetValuesFromTbl("tcashbooktbl.2_sum(totdepositedamntinbank)").get(0).toString();
        return true;
    }

    public boolean get_join_subjectids_teacherid_tteacherdcstbl() throws IOException {
        this.tlvObj.setTlv(204);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;

        do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.teacher_subid=this. log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
        this.glbObj.task_teacherid_lst=this. log.GetValuesFromTbl("tteacherdcsstbl.2_teacherid");
        System.out.println("this.glbObj.task_teacherid_lst========"+this.glbObj.task_teacherid_lst);
        return true;
    }

    public boolean get_total_distinct_indx_tsyllbusbndgtbl() throws IOException {
        this.tlvObj.setTlv(205);

        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;

        do_all_network();
        if(this.log.error_code==2)
            this.log.error_code=0;
        if(this.log.error_code!=0)
            return false;
        this.glbObj.dist_indxid_lst=this. log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
        System.out.println("this.glbObj.dist_indxid_lst++++++++"+this.glbObj.dist_indxid_lst);
        return true;
    }

    public boolean get_all_teacherid() throws IOException {
        this.glbObj.task_usrid_lst.clear();
        boolean retval=false;

        // task_teacherid_lst comes from get_join_subjectids_teacherid_tteacherdcstbl. Failed
        // teachers add no user id, and the result reflects only the last teacher.
        for(int i=0;i<this.glbObj.task_teacherid_lst.size();i++) {
            this.glbObj.TeacherID_Cur=this. glbObj.task_teacherid_lst.get(i).toString();
            this.tlvObj.setTlv(206);

            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;

            do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.task_usrid_lst.add(this.log.GetValuesFromTbl("tteachertbl.1_usrid").get(0).toString());
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_attendance_overview() throws IOException {
        this.tlvObj.setTlv(207);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(this.log.error_code!=0)
            return false;

        // If attend_types is neither "0" nor "1", completed_classes and total_classes keep their
        // earlier values and the method still returns true.
        if(this.glbObj.attend_types.equals("0")){
            this.glbObj.completed_classes=this.log.GetValuesFromTbl("tattperctbl.2_sum(tstat)").get(0).toString();
            this.glbObj.total_classes=this.log.GetValuesFromTbl("tattperctbl.1_sum(ttids)").get(0).toString();
        }
        if(this.glbObj.attend_types.equals("1")){
            this.glbObj.completed_classes=this.log.GetValuesFromTbl("tconsoleattperctbl.2_sum(tstat)").get(0).toString();
            this.glbObj.total_classes=this.log.GetValuesFromTbl("tconsoleattperctbl.1_sum(ttids)").get(0).toString();
        }
        return true;
    }

}
