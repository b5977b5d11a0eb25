package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Request helpers that share one state object. Each method puts its inputs on glbObj, builds a
 * request with tlvObj.setTlv, runs it, then copies the result columns back onto glbObj. A failed
 * check_startup_credentials makes a method return false at once.
 */
public class RenleTo extends ContextWrapper {

    public TGManagementGLB glbObj = new TGManagementGLB();
    /**
     * Field initializers run in textual order, so glbObj is already built when it is passed here.
     * Moving this line above the glbObj line would hand the constructor null.
     */
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);

    /**
     * Starts null. It must be assigned before calling any method that uses dblib, or that call
     * throws NullPointerException.
     */
    public AcademicDBLib dblib = null;

    public boolean select_sum_fees_details_tstudothersfeestbl() throws IOException {
        boolean status = false;
        // class_ids_lst, sec_descs_lst and c_type_lst are read by the same index, so the second
        // and third lists need at least as many entries as the first.
        for (int i = 0; i < glbObj.class_ids_lst.size(); i++) {
            // The current ids are set before setTlv, so the request built from glbObj carries this
            // row.
            glbObj.rep_class_ids_cur = glbObj.class_ids_lst.get(i).toString();
            glbObj.rep_sec_ids_cur = glbObj.sec_descs_lst.get(i).toString();
            glbObj.rep_ctype_ids_cur = glbObj.c_type_lst.get(i).toString();
            tlvObj.setTlv(281);
            if (log.check_startup_credentials(glbObj.req_type)) {
                do_all_network();
                if (log.error_code == 0) {

                    // The profile checks are independent. When more than one matches, the same two
                    // sums are written into each matching pair of maps.
                    if (glbObj.mess_fees_profile.equals("2")) {
                        // get(0) expects the sum query to return at least one row.
                        glbObj.sum_stud_feess_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.sum_stud_tot_feess_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        // Map keys join the class, section and type strings with no separator. For
                        // example "1"+"12"+"3" and "11"+"2"+"3" both give "1123", so two rows can
                        // share a key.
                        glbObj.mess_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_stud_feess_cur);
                        glbObj.mess_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_stud_tot_feess_cur);
                    }
                    if (glbObj.transport_fees_profile.equals("3")) {
                        glbObj.summ_stud_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.summ_stud_tot_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        glbObj.trans_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.summ_stud_fees_cur);
                        glbObj.trans_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.summ_stud_tot_fees_cur);

                    }
                    if (glbObj.hostel_fees_profile.equals("4")) {
                        glbObj.sum_studs_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.sum_studs_tot_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        glbObj.host_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_fees_cur);
                        glbObj.host_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_tot_fees_cur);

                    }
                    if (glbObj.miscellaneous_fees_profile.equals("5")) {
                        glbObj.sum_studs_misc_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.sum_studs_misc_tot_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        glbObj.misc_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_misc_fees_cur);
                        glbObj.misc_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_misc_tot_fees_cur);

                    }
                    // status is overwritten on every pass, so the result reflects only the last
                    // row. An empty class list returns false.
                    status = true;

                } else {
                    status = false;
                }

            } else {
                // Returns mid-loop. Map entries written for earlier rows stay in place.
                return false;
            }
        }

        return status;

    }

    public boolean get_all_type_from_texpnsmngmtbl() throws IOException {
        tlvObj.setTlv(282);
        if (log.check_startup_credentials(glbObj.req_type)) {
            do_all_network();
            if (log.error_code == 0) {
                glbObj.exp_type_lst = log.GetValuesFromTbl("tinstexpnstypetbl.1_type");
                glbObj.exp_expnstypeid_lst = log.GetValuesFromTbl("tinstexpnstypetbl.2_expnstypeid");

            } else {
                return false;
            }
        } else {
            return false;
        }


        return true;

    }

    /**
     * Reads exp_type_lst, which get_all_type_from_texpnsmngmtbl fills.
     */
    public boolean select_sum_fees_details_texpnsmngmtbl() throws IOException {

        glbObj.sum_expence_fees_lst.clear();
        boolean status = false;
        for (int i = 0; i < glbObj.exp_type_lst.size(); i++) {
            glbObj.exp_typ_cur = glbObj.exp_type_lst.get(i).toString();
            tlvObj.setTlv(283);
            if (log.check_startup_credentials(glbObj.req_type)) {
                do_all_network();
                if (log.error_code == 0) {
                    // A sum is added only when the call succeeds. After a failed call the list is
                    // shorter than exp_type_lst, and positions no longer match types.
                    glbObj.sum_expence_fees_lst.add(log.GetValuesFromTbl("texpnsmngmtbl.1_sum(amount)").get(0).toString());
                    status = true;
                } else {
                    status = false;
                }
            } else {
                return false;
            }
        }
        return status;

    }


    /**
     * Runs one request per teacher. The attendance flag decides which maps are filled: imei, date
     * and QR time when it is true, leave date and leave type when it is false.
     */
    public boolean get_teacher_attendence_details() throws IOException {
        glbObj.leavetypid_map.clear();
        glbObj.imei_map.clear();
        glbObj.date_map.clear();
        glbObj.ldate_map.clear();
        glbObj.qr_time_lst_map.clear();
        glbObj.faculty_ldate_lst.clear();
        boolean status = false;
        for (int i = 0; i < glbObj.task_teacherid_lst.size(); i++) {
            glbObj.faculty_teacherid_cur = glbObj.task_teacherid_lst.get(i).toString();
            tlvObj.setTlv(284);
            if (log.check_startup_credentials(glbObj.req_type)) {
                do_all_network();
                // error code 2: no records for this teacher
                if (log.error_code == 2) {

                    if (glbObj.attendance) {
                        // A teacher with no records is still given a key, with a null value.
                        // Readers must null-check the value, and containsKey separates "no
                        // records" from "not queried".
                        glbObj.imei_map.put(glbObj.faculty_teacherid_cur, null);
                        glbObj.date_map.put(glbObj.faculty_teacherid_cur, null);
                        glbObj.qr_time_lst_map.put(glbObj.faculty_teacherid_cur, null);
                    } else {
                        glbObj.ldate_map.put(glbObj.faculty_teacherid_cur, null);
                        glbObj.leavetypid_map.put(glbObj.faculty_teacherid_cur, null);
                    }
                } else if (log.error_code == 0) {

                    if (glbObj.attendance) {
                        glbObj.faculty_imei_no_lst = new ArrayList<>();
                        glbObj.faculty_attdate_lst = new ArrayList<>();
                        glbObj.faculty_imei_no_lst = log.GetValuesFromTbl("tteacherattendtbl.1_imei");
                        glbObj.faculty_attdate_lst = log.GetValuesFromTbl("tteacherattendtbl.3_attdate");
                        glbObj.qr_time_lst = log.GetValuesFromTbl("tteacherattendtbl.6_qrtime");
                    } else {
                        glbObj.faculty_ldate_lst = new ArrayList<>();
                        glbObj.faculty_leavetyp_lst = new ArrayList<>();
                        glbObj.faculty_ldate_lst = log.GetValuesFromTbl("tleavestattbl.1_ldate");
                        glbObj.faculty_leavetyp_lst = log.GetValuesFromTbl("tleavestattbl.2_leavetypeid");
                    }

                    if (glbObj.attendance) {
                        glbObj.imei_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_imei_no_lst);
                        glbObj.date_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_attdate_lst);
                        glbObj.qr_time_lst_map.put(glbObj.faculty_teacherid_cur, glbObj.qr_time_lst);
                    } else {
                        glbObj.ldate_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_ldate_lst);
                        glbObj.leavetypid_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_leavetyp_lst);
                    }
                    status = true;

                } else {
                    status = false;
                }

            } else {
                return false;
            }
        }
        System.out.println("this.glbObj.imei_map>>" + glbObj.imei_map);
        System.out.println("this.glbObj.date_map>>" + glbObj.date_map);
        return status;

    }


    /**
     * Behaviour depends on the flags. ids_only without all_stud fills syllauto_lst. ids_only with
     * all_stud fills syllauto_lst_map per student. Neither flag set fetches details for each id in
     * syllauto_lst. all_stud without ids_only does no requests and returns false.
     */
    public boolean get_assessement_evaluation_report() throws IOException {

        System.out.println("this.glbObj.ids_only===============" + glbObj.ids_only);
        boolean status = true;
        boolean ids_status = false;
        if (glbObj.ids_only == true) {
            if (glbObj.all_stud == false) {
                tlvObj.setTlv(285);
                if (log.check_startup_credentials(glbObj.req_type)) {
                    do_all_network();

                    if (log.error_code == 0) {
                        glbObj.syllauto_lst = log.GetValuesFromTbl("tsyllabusbindingtable.1_sylauto");
                        ids_status = true;

                    } else {
                        ids_status = false;
                    }

                } else {
                    return false;
                }
            }

            if (glbObj.all_stud == true) {

                glbObj.syllauto_lst_map.clear();

                for (int i = 0; i < glbObj.studids_lst.size(); i++) {

                    glbObj.asses_studid = glbObj.studids_lst.get(i).toString();

                    tlvObj.setTlv(285);
                    if (log.check_startup_credentials(glbObj.req_type)) {
                        do_all_network();
                        // error code 2: no records for this student
                        if (log.error_code == 2) {
                            // A student with no records maps to null rather than being left out.
                            glbObj.syllauto_lst_map.put(glbObj.asses_studid, null);

                        } else if (log.error_code == 0) {
                            List syllauto_lst_new = log.GetValuesFromTbl("tsyllabusbindingtable.1_sylauto");
                            glbObj.syllauto_lst_map.put(glbObj.asses_studid, syllauto_lst_new);
                            ids_status = true;
                        } else {
                            ids_status = false;
                        }
                    } else {
                        return false;
                    }
                }
            }
        }
        if (glbObj.ids_only == false && glbObj.all_stud == false) {
            glbObj.topic_lst_asses.clear();
            glbObj.status_lst_asses.clear();
            glbObj.date_lst_asses.clear();
            glbObj.month_lst_asses.clear();
            // Detail mode walks syllauto_lst, so an earlier ids_only call must have filled it.
            for (int i = 0; i < glbObj.syllauto_lst.size(); i++) {
                glbObj.sylauto = glbObj.syllauto_lst.get(i).toString();
                tlvObj.setTlv(285);
                System.out.println("tlv set 214:::" + glbObj.tlvStr);
                if (log.check_startup_credentials(glbObj.req_type)) {
                    do_all_network();
                    if (log.error_code == 0) {
                        // Each successful row adds one entry to every list in this block. A failed
                        // row adds none, and status stays true.
                        glbObj.topic_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9k_topic").get(0).toString());
                        glbObj.status_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9d_status").get(0).toString());
                        glbObj.date_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9_sbdate").get(0).toString());
                        glbObj.month_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9e_month").get(0).toString());
                        glbObj.tc_date_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9j_tcdate").get(0).toString());
                        glbObj.subname_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9i_subname").get(0).toString());

                    }

                } else {
                    return false;

                }
            }
            if (glbObj.all_stud == true) {
                for (int i = 0; i < glbObj.studids_lst.size(); i++) {
                    glbObj.asses_studid = glbObj.studids_lst.get(i).toString();
                    glbObj.syllauto_lst = glbObj.syllauto_lst_map.get(glbObj.studids_lst.get(i).toString());
                    glbObj.topic_lst_asses = new ArrayList<>();
                    glbObj.status_lst_asses = new ArrayList<>();
                    glbObj.date_lst_asses = new ArrayList<>();
                    glbObj.month_lst_asses = new ArrayList<>();
                    if (!(glbObj.syllauto_lst == null)) {
                        for (int j = 0; j < glbObj.syllauto_lst.size(); j++) {
                            glbObj.sylauto = glbObj.syllauto_lst.get(j).toString();
                            tlvObj.setTlv(285);
                            System.out.println("tlv set 214:::" + glbObj.tlvStr);
                            if (log.check_startup_credentials(glbObj.req_type)) {
                                do_all_network();
                                if (log.error_code == 0) {
                                    glbObj.topic_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.3_indx").get(0).toString());
                                    glbObj.status_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9d_status").get(0).toString());
                                    glbObj.date_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9_sbdate").get(0).toString());
                                    glbObj.month_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9e_month").get(0).toString());

                                }

                            } else {
                                return false;

                            }
                        }
                        glbObj.topic_lst_asses_map.put(glbObj.asses_studid, glbObj.topic_lst_asses);
                        glbObj.status_lst_asses_map.put(glbObj.asses_studid, glbObj.status_lst_asses);
                        glbObj.date_lst_asses_map.put(glbObj.asses_studid, glbObj.date_lst_asses);
                        glbObj.month_lst_asses_map.put(glbObj.asses_studid, glbObj.month_lst_asses);

                    }
                    if (glbObj.syllauto_lst != null) {
                        glbObj.topic_lst_asses_map.put(glbObj.asses_studid, null);
                        glbObj.status_lst_asses_map.put(glbObj.asses_studid, null);
                        glbObj.date_lst_asses_map.put(glbObj.asses_studid, null);
                        glbObj.month_lst_asses_map.put(glbObj.asses_studid, null);
                    }

                }
            }
        } else {
            // Reached in ids_only mode, and when all_stud is set without ids_only. In the latter
            // case ids_status is still false.
            status = ids_status;
        }

        return status;
    }


    /**
     * Tries the dblib cache first and goes to the network only when get_from_db returns false.
     */
    public boolean select_fees_rolls_reg_student_2() throws IOException {
        tlvObj.setTlv(286);
        if (log.check_startup_credentials(glbObj.req_type)) {
            if (!dblib.get_from_db(glbObj.tlvStr)) {
                do_all_network();
            }
            // When the cache answered, error_code and the result tables are read as they stand,
            // with no network call in this pass.
            if (log.error_code == 0) {

                glbObj.roll_list = log.GetValuesFromTbl("tstudenttbl.1_rollno");
                glbObj.studid_list = log.GetValuesFromTbl("tstudenttbl.3_studid");

                glbObj.studusrid_list = log.GetValuesFromTbl("tstudenttbl.2_usrid");

                glbObj.studstat_list = log.GetValuesFromTbl("tstudenttbl.5_status");
                System.out.println("this.glbObj.studusrid_list=====" + glbObj.studusrid_list);
                // The received buffer goes to dblib only on success.
                dblib.PostDBExec(log.rcv_buff);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean get_subid_instdcstbl() throws IOException {

        tlvObj.setTlv(287);
        if (log.check_startup_credentials(glbObj.req_type)) {
            do_all_network();
            System.out.println("In Library" + log.error_code);
            if (log.error_code == 0) {

                glbObj.cncpt_subid_lst = log.GetValuesFromTbl("tinstdcstbl.1_subid");

                glbObj.cncpt_subtype_lst = log.GetValuesFromTbl("tinstdcstbl.2_subtype");
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads cncpt_subid_lst, which get_subid_instdcstbl fills. The three output lists grow
     * together, one entry per successful id.
     */
    public boolean get_subject_names() throws IOException {

        glbObj.cncpt_sub_name_lst.clear();
        glbObj.sub_type_lst.clear();
        glbObj.cncpt_subid_lst_2.clear();
        boolean status = false;
        for (int i = 0; i < glbObj.cncpt_subid_lst.size(); i++) {

            glbObj.cncpt_subid = glbObj.cncpt_subid_lst.get(i).toString();

            tlvObj.setTlv(288);
            if (log.check_startup_credentials(glbObj.req_type)) {
                if (!dblib.get_from_db(glbObj.tlvStr)) {
                    do_all_network();
                }
                if (log.error_code == 0) {

                    glbObj.cncpt_sub_name_lst.add(log.GetValuesFromTbl("psubtbl.1_subname").get(0).toString());

                    glbObj.cncpt_subid_lst_2.add(log.GetValuesFromTbl("psubtbl.5_subid").get(0).toString());

                    glbObj.sub_type_lst.add(log.GetValuesFromTbl("psubtbl.6_subtype").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    status = true;

                } else {
                    status = false;
                }
            } else {
                return false;
            }
        }
        return status;
    }

    /**
     * In ids_only mode this fills sylauto_lst and syll_status_lst, going through an in-memory
     * cache. Otherwise it fetches the detail row for each id in sylauto_lst.
     */
    public boolean get_all_binded_index() throws IOException {
        boolean status = false;
        if (glbObj.ids_only == true) {
            String key;
            // Date-based choices use the selected date as the key, so each date gets its own cache
            // entry. Any other choice uses the syllabus value itself: "unit1" keys as "unit1".
            if (glbObj.syllabus.equals("today") || glbObj.syllabus.equals("tomorrow") || glbObj.syllabus.equals("bydate")) {
                key = glbObj.selected_date;
            } else {
                key = glbObj.syllabus;
            }

            System.out.println("key==========" + key);

            // Both maps use the same combined key, but only sylauto_lst decides whether the cache
            // is hit.
            glbObj.sylauto_lst = glbObj.syllabus_coverage_map.get(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub);
            glbObj.syll_status_lst = glbObj.syllabus_coverage_Status_map.get(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub);

            System.out.println("this.glbObj.sylauto_lst============" + glbObj.sylauto_lst);

            // already cached for this key
            if (!(glbObj.sylauto_lst == null)) {
                return true;

            }
            tlvObj.setTlv(289);

            do_all_network();
            if (log.error_code == 0) {

                List status_tmp = new ArrayList<>();
                List sylauto_tmp = new ArrayList<>();

                status = true;
                // The id and status columns come from the same response and stay aligned by index.
                // Both lists are stored under the same key, so the next call with that key skips
                // the request.
                sylauto_tmp = log.GetValuesFromTbl("tsyllabusbindingtable.1_sylauto");
                status_tmp = log.GetValuesFromTbl("tsyllabusbindingtable.2_status");

                glbObj.sylauto_lst = null;
                glbObj.sylauto_lst = sylauto_tmp;

                glbObj.syllabus_coverage_map.put(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub, sylauto_tmp);

                glbObj.syll_status_lst = null;
                glbObj.syll_status_lst = status_tmp;

                glbObj.syllabus_coverage_Status_map.put(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub, status_tmp);

            } else {
                status = false;

            }

        }
        // Walks sylauto_lst, which an earlier ids_only call or a cache hit must have set. A null
        // list throws here.
        if (glbObj.ids_only == false) {

            glbObj.false_indx_lst_new.clear();
            glbObj.false_subindx_lst_new.clear();
            glbObj.false_status_lst_new.clear();
            glbObj.false_date_lst_new.clear();
            glbObj.false_comdate_lst_new.clear();
            for (int i = 0; i < glbObj.sylauto_lst.size(); i++) {
                glbObj.sylauto_curr = glbObj.sylauto_lst.get(i).toString();
                tlvObj.setTlv(289);
                if (log.check_startup_credentials(glbObj.req_type)) {

                    if (!dblib.get_from_db(glbObj.tlvStr)) {
                        do_all_network();

                    }
                    if (log.error_code == 0) {
                        // status follows the last item only, and an empty sylauto_lst returns
                        // false.
                        status = true;
                        glbObj.false_indx_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.2_indxtxt").get(0).toString());
                        glbObj.false_subindx_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.3_subindxtxt").get(0).toString());
                        glbObj.false_status_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.4_status").get(0).toString());
                        glbObj.false_date_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.5_sbdate").get(0).toString());
                        glbObj.false_comdate_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.6_comdate").get(0).toString());
                        dblib.PostDBExec(log.rcv_buff);

                    } else {
                        status = false;
                    }

                } else {
                    return false;

                }
            }

        }

        return status;
    }


}
