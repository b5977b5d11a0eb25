/*
 * Turns a numeric request code and the values held in a shared TGManagementGLB object into one
 * encoded request string. getTlvStr compares the code against a long else-if chain and
 * concatenates table and column tokens with the current values from the shared object; a code with
 * no branch gives an empty string. setTlv stores the code in the shared object and then calls
 * setTlvString, which reads the code back, builds the string and stores it in the shared object's
 * tlvStr field, so callers read the result from there. Every value a branch reads must be set on
 * the shared object before the call. Several branches also overwrite req_type with 608 while
 * building.
 */
package renleto;

public class TGManagementTLV {

    /**
     * Shared state for the builder. Each branch reads its filter values and flags from this
     * object, setTlvString stores the finished string in its tlvStr field, and several branches
     * overwrite its req_type. It is null until the constructor assigns it.
     */
    TGManagementGLB glbObj = null;

    /**
     * Keeps the caller's object itself, so values set on it later are seen by every later build.
     * Nothing is checked here: a null argument is stored and only fails, with a
     * NullPointerException, when a branch first reads one of its fields.
     */
    TGManagementTLV(TGManagementGLB glb) {
        glbObj = glb;
    }

    // Builds the request string sent to the server for the given request type.
    public String getTlvStr(int reqType) {

        // Stays empty if no branch matches reqType. It also stays empty when a matching branch's
        // inner string tests (attend_types, payment_rep_type, transtype and similar) match none of
        // their listed values, so an unknown code gives "" and not null.
        String tlvStr = "";

        // Parts of the result are joined by '&'. A part ending in #? names a column with a
        // position number before the underscore. A part with _? followed by an operator and a
        // quoted value is a condition on that column: the first is written _?# and each later one
        // _?$#. Request 8 names instid, instname and type, and tests status, cityid and type.
        if (reqType == 8) {
            // Worked example: with city_code 12 and reg_cur_inst_type 2 the tail reads
            // pinsttbl.2_cityid_?$#='12'&pinsttbl.3_type_?$#='2'. The status value '1' is a fixed
            // literal and is not read from the shared object.
            tlvStr = "pinsttbl.1_instid#?&pinsttbl.2_instname#?&pinsttbl.3_type#?&pinsttbl.1_status_?#='1'&pinsttbl.2_cityid_?$#='" + glbObj.city_code + "'&pinsttbl.3_type_?$#='" + glbObj.reg_cur_inst_type + "'";
        } else if (reqType == 9) {
            // Unlike the listing requests, request 9 has no #? column and no condition. It carries
            // only column#'value' pairs, with mobilenumber from the shared object and a fixed
            // status literal of 0.
            tlvStr = "tusertbl.mobno#'" + glbObj.mobilenumber + "'&tusertbl.status#'0'";
        } else if (reqType == 10) {
            // Request 10 filters tusertbl on the same mobilenumber and the same status literal 0
            // that request 9 carries, and returns usrid and mobno.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.2_mobno#?&tusertbl.1_mobno_?#='" + glbObj.mobilenumber + "'&tusertbl.2_status_?$#='0'";
        } else if (reqType == 19) {
            // Request 19 uses the same bare column#'value' shape as request 9, pairing
            // management_userid with reg_instid_cur. Request 128 builds the same two pairs but
            // takes the institution from instid_reg.
            tlvStr = "tmanagementtbl.usrid#'" + glbObj.management_userid + "'&tmanagementtbl.instid#'" + glbObj.reg_instid_cur + "'";
        } else if (reqType == 11) {
            // Request 11 has two completely different shapes chosen by main_branch. The true arm
            // reads pinsttbl by branch_code. The false arm reads tmanagementtbl by
            // management_userid.
            if (glbObj.main_branch) {
                tlvStr = "pinsttbl.1_instid#?&pinsttbl.2_instname#?&pinsttbl.1_branchcode_?#='" + glbObj.branch_code + "'";
            } else {
                // The false arm returns three columns (mngid, instid, status) against two in the
                // true arm, so whoever reads the response has to know which value main_branch had
                // when the string was built.
                tlvStr = "tmanagementtbl.1_mngid#?&tmanagementtbl.2_instid#?&tmanagementtbl.3_status#?&tmanagementtbl.1_usrid_?#='" + glbObj.management_userid + "'";
            }
        } else if (reqType == 12) {
            // Request 12 reads the institution's pinsttbl row by principal_instid: eight columns,
            // positions 1 to 7 and then 7a for ip1. Most later requests also filter on
            // principal_instid, so it has to be set before they are built.
            tlvStr = "pinsttbl.1_type#?&pinsttbl.2_instname#?&pinsttbl.3_expiry#?&pinsttbl.4_status#?&pinsttbl.5_adv#?&pinsttbl.6_mainbranch#?&pinsttbl.7_branchcode#?&pinsttbl.7a_ip1#?&pinsttbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 13) {
            // The visible test uses >= with the quoted literal '1', the only test in request 13
            // that is not equality. The institution is the only value taken from the shared
            // object.
            tlvStr = "tinstclasstbl.1_classid#?&tinstclasstbl.2_instid#?&tinstclasstbl.3_instclassid#?&tinstclasstbl.4_atttype#?&tinstclasstbl.5_batchid#?&tinstclasstbl.6_ctype#?&tinstclasstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstclasstbl.2_visible_?$#>='1'";
        } else if (reqType == 16) {
            // Request 16 lists sections for the whole institution with no class filter. Requests
            // 44 and 76 add a class condition to almost the same column list.
            tlvStr = "tclasectbl.1_secdesc#?&tclasectbl.2_classid#?&tclasectbl.3_instid#?&tclasectbl.4_clasecid#?&tclasectbl.5_roomno#?&tclasectbl.6_batchid#?&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 21) {
            // Request 21 has no condition part, so it names every pinsttypetbl row and needs
            // nothing set on the shared object.
            tlvStr = "pinsttypetbl.1_description#?&pinsttypetbl.2_type#?";
        } else if (reqType == 22) {
            // Request 22 starts with an assignment-shaped part, type#='value', written before its
            // single condition. The type value comes from principal_insttype_cur and the row is
            // picked by principal_instid.
            tlvStr = "pinsttbl.type#='" + glbObj.principal_insttype_cur + "'&pinsttbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 23) {
            // Request 23 lists class rows for one institution type only; the type comes from
            // principal_insttype_cur, the same field request 24 uses.
            tlvStr = "pclasstbl.1_classid#?&pclasstbl.2_type#?&pclasstbl.3_classname#?&pclasstbl.1_type_?#='" + glbObj.principal_insttype_cur + "'";
        } else if (reqType == 24) {
            // Request 24 narrows subjects by both class and institution type. Principal_clasid_cur
            // and principal_insttype_cur must both be set before it is built.
            tlvStr = "psubtbl.1_subid#?&psubtbl.2_classid#?&psubtbl.3_type#?&psubtbl.4_deptid#?&psubtbl.5_subname#?&psubtbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&psubtbl.2_type_?$#='" + glbObj.principal_insttype_cur + "'";
        } else if (reqType == 25) {
            // Request 25 ties three ids together as plain pairs: the institution, the selected
            // class and the selected subject from principal_subid_cur.
            tlvStr = "tinstdcstbl.instid#'" + glbObj.principal_instid + "'&tinstdcstbl.classid#'" + glbObj.Principal_clasid_cur + "'&tinstdcstbl.subid#'" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 26) {
            // Request 26 has no condition part, so it names every psectbl row with secid and
            // secname.
            tlvStr = "psectbl.1_secid#?&psectbl.2_secname#?";
        } else if (reqType == 27) {
            // Request 27 carries four pairs: institution, create_sect class, section_desc and
            // roomno. Request 114 counts tclasectbl rows with these same four values.
            tlvStr = "tclasectbl.instid#'" + glbObj.principal_instid + "'&tclasectbl.classid#'" + glbObj.create_sect_Principal_clasid_cur + "'&tclasectbl.secdesc#'" + glbObj.section_desc + "'&tclasectbl.roomno#'" + glbObj.roomno + "'";
        } else if (reqType == 28) {
            // Request 28 has no column and no assignment, only conditions. Its secdesc test reads
            // create_sect_princi_sec_id_cur, while request 27 carries section_desc for the same
            // column.
            tlvStr = "tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.create_sect_Principal_clasid_cur + "'&tclasectbl.3_secdesc_?$#='" + glbObj.create_sect_princi_sec_id_cur + "'";
        } else if (reqType == 26) {
            tlvStr = "tclasectbl.secdesc#='" + glbObj.principal_instdesc_cur + "'&tclasectbl.roomno#='" + glbObj.roomno + "'&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tclasectbl.3_secid_?$#='" + glbObj.princi_sec_id_cur + "'";
        } else if (reqType == 14) {
            // Request 14 reads one pclasstbl row by Principal_clasid_cur. Requests 186, 226 and
            // 269 read the same table by other class fields.
            tlvStr = "pclasstbl.1_classname#?&pclasstbl.2_classid#?&pclasstbl.3_type#?&pclasstbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'";
        } else if (reqType == 17) {
            // Request 17 looks up a single section name by the id in princi_sec_id_cur.
            tlvStr = "psectbl.1_secname#?&psectbl.2_secid#?&psectbl.1_secid_?#='" + glbObj.princi_sec_id_cur + "'";
        } else if (reqType == 15) {
            // Request 15 builds the same string as requests 68, 225 and 237, all keyed on
            // principal_subid_cur.
            tlvStr = "psubtbl.1_subname#?&psubtbl.2_subid#?&psubtbl.3_type#?&psubtbl.4_classid#?&psubtbl.5_deptid#?&psubtbl.1_subid_?#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 6) {
            // Request 6 pairs the management user with mobilenumber in otptabel; the otp value
            // itself is not in this string.
            tlvStr = "otptabel.usrid#'" + glbObj.management_userid + "'&otptabel.mobno#'" + glbObj.mobilenumber + "'";
        } else if (reqType == 7) {
            // Request 7 filters on otp and mobilenumber together and returns only usrid, so a row
            // matches only when both values agree.
            tlvStr = "otptabel.1_usrid#?&otptabel.1_otp_?#='" + glbObj.otp + "'&otptabel.2_mobno_?$#='" + glbObj.mobilenumber + "'";
        } else if (reqType == 29) {
            // Request 29 builds exactly the same string as request 39: subject, class and
            // institution ids for the selected class within the institution.
            tlvStr = "tinstdcstbl.1_subid#?&tinstdcstbl.2_classid#?&tinstdcstbl.3_instid#?&tinstdcstbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tinstdcstbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 31) {
            // Request 31 finds a teacher row by Today_teacherID_cur without an institution filter.
            // It returns usrid, the column that request 32 filters tusertbl on through
            // Today_usrid_cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.1_teacherid_?#='" + glbObj.Today_teacherID_cur + "'";
        } else if (reqType == 32) {
            // Request 32 reads the name for the user id held in Today_usrid_cur; request 236
            // builds the same string.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.Today_usrid_cur + "'";
        } else if (reqType == 39) {
            // Request 39 builds the same string as request 29.
            tlvStr = "tinstdcstbl.1_subid#?&tinstdcstbl.2_classid#?&tinstdcstbl.3_instid#?&tinstdcstbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tinstdcstbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 41) {
            // Request 41 is the Week_ counterpart of request 31: a teacher row by
            // Week_teacherID_cur with no institution filter.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.1_teacherid_?#='" + glbObj.Week_teacherID_cur + "'";
        } else if (reqType == 42) {
            // Request 42 reads the name for Week_usrid_cur, in the same shape as requests 32, 38
            // and 64.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.Week_usrid_cur + "'";
        } else if (reqType == 43) {
            // Request 43 lists class and subject pairs for every class of the institution; only
            // principal_instid is needed.
            tlvStr = "tinstdcstbl.1_classid#?&tinstdcstbl.2_subid#?&tinstdcstbl.3_instid#?&tinstdcstbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 44) {
            // Request 44 lists sections of one class within the institution. Compare request 76,
            // which takes the class from create_sect_Principal_clasid_cur.
            tlvStr = "tclasectbl.1_secdesc#?&tclasectbl.2_instid#?&tclasectbl.3_classid#?&tclasectbl.4_clasecid#?&tclasectbl.5_roomno#?&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'";
        } else if (reqType == 45) {
            // Request 45 builds the same string as request 55. It has four conditions:
            // institution, class, section from princi_sec_id_cur, and active_batchid.
            tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_instid#?&tstudenttbl.3_classid#?&tstudenttbl.4_secdesc#?&tstudenttbl.5_usrid#?&tstudenttbl.6_rollno#?&tstudenttbl.7_status#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudenttbl.3_secid_?$#='" + glbObj.princi_sec_id_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 46) {
            // Request 46 reads one student's subject rows. The student comes from
            // re_view_perf_studid_cur, a different field from re_view_perf_studid1_cur read by
            // request 48.
            tlvStr = "tstudsubtbl.1_studid#?&tstudsubtbl.2_subid#?&tstudsubtbl.3_instid#?&tstudsubtbl.4_classid#?&tstudsubtbl.5_secdesc#?&tstudsubtbl.6_rollno#?&tstudsubtbl.7_studsubid#?&tstudsubtbl.1_studid_?#='" + glbObj.re_view_perf_studid_cur + "'&tstudsubtbl.2_subid_?$#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 47) {
            // Request 47 lists exams for the selected class, subject and active batch, twelve
            // columns numbered 1 to 9c.
            tlvStr = "texamtbl.1_examid#?&texamtbl.2_examname#?&texamtbl.3_instid#?&texamtbl.4_classid#?&texamtbl.5_subid#?&texamtbl.6_exdate#?&texamtbl.7_stime#?&texamtbl.8_etime#?&texamtbl.9_teacherid#?&texamtbl.9a_totmarks#?&texamtbl.9b_status#?&texamtbl.9c_roomno#?&texamtbl.1_instid_?$#='" + glbObj.principal_instid + "'&texamtbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&texamtbl.3_subid_?$#='" + glbObj.principal_subid_cur + "'&texamtbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 48) {
            // Request 48 reads marks rows for one student and one exam in the active batch, with
            // the student from re_view_perf_studid1_cur and the exam from re_view_perf_exmid_cur.
            tlvStr = "tstudmarkstbl.1_marksobt#?&tstudmarkstbl.2_totmarks#?&tstudmarkstbl.3_studid#?&tstudmarkstbl.4_examid#?&tstudmarkstbl.5_studmarksid#?&tstudmarkstbl.6_teacherid#?&tstudmarkstbl.7_rollno#?&tstudmarkstbl.8_perc#?&tstudmarkstbl.9_instid#?&tstudmarkstbl.9a_classid#?&tstudmarkstbl.9b_secdescid#?&tstudmarkstbl.9c_subid#?&tstudmarkstbl.1_studid_?#='" + glbObj.re_view_perf_studid1_cur + "'&tstudmarkstbl.2_examid_?$#='" + glbObj.re_view_perf_exmid_cur + "'&tstudmarkstbl.3_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 49) {
            // Request 49 lists teacher assignments for a class, section and subject; secdesc is
            // tested against princi_sec_id_cur.
            tlvStr = "tteacherdcsstbl.1_teacherid#?&tteacherdcsstbl.2_instid#?&tteacherdcsstbl.3_classid#?&tteacherdcsstbl.4_secdesc#?&tteacherdcsstbl.5_subid#?&tteacherdcsstbl.6_teacherdcssid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tteacherdcsstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tteacherdcsstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 50) {
            // Request 50 reads a teacher row in this institution by
            // view_fclty_info_tearcherID_cur. Request 51 then reads names by
            // view_fclty_info_UserID_cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.4_status#?&tteachertbl.1_teacherid_?#='" + glbObj.view_fclty_info_tearcherID_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 51) {
            // Request 51 is the name lookup that goes with the view_fclty_info group of fields.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.view_fclty_info_UserID_cur + "'";
        } else if (reqType == 52) {
            tlvStr = "tinstdcstbl.1_classid#?&tinstdcstbl.2_subid#?&tinstdcstbl.3_instid#?&tinstdcstbl.1_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 53) {
            // Request 53 lists section ids for the selected class within the institution.
            tlvStr = "tclasectbl.1_secid#?&tclasectbl.2_instid#?&tclasectbl.3_classid#?&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'";
        } else if (reqType == 54) {
            // Request 54 needs five values set together: institution, class, section, subject and
            // active_batchid. Leaving one unset puts "null" inside the quotes, since Java string
            // concatenation writes null that way.
            tlvStr = "ttimetbl.1_timetblid#?&ttimetbl.2_instid#?&ttimetbl.3_classid#?&ttimetbl.4_secdesc#?&ttimetbl.5_subid#?&ttimetbl.6_teacherid#?&ttimetbl.7_stime#?&ttimetbl.8_etime#?&ttimetbl.9_day#?&ttimetbl.9a_roomno#?&ttimetbl.1_instid_?#='" + glbObj.principal_instid + "'&ttimetbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&ttimetbl.3_secid_?$#='" + glbObj.princi_sec_id_cur + "'&ttimetbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'&ttimetbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 55) {
            // Request 55 builds the same string as request 45.
            tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_instid#?&tstudenttbl.3_classid#?&tstudenttbl.4_secdesc#?&tstudenttbl.5_usrid#?&tstudenttbl.6_rollno#?&tstudenttbl.7_status#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudenttbl.3_secid_?$#='" + glbObj.princi_sec_id_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 56) {
            // Request 56 reads one student's subject rows by
            // view_subjectwise_atndence_perf_studid_cur, adding an institution condition that
            // request 46 lacks.
            tlvStr = "tstudsubtbl.1_studid#?&tstudsubtbl.2_subid#?&tstudsubtbl.3_instid#?&tstudsubtbl.4_classid#?&tstudsubtbl.5_secdesc#?&tstudsubtbl.6_rollno#?&tstudsubtbl.7_studsubid#?&tstudsubtbl.1_studid_?#='" + glbObj.view_subjectwise_atndence_perf_studid_cur + "'&tstudsubtbl.2_subid_?$#='" + glbObj.principal_subid_cur + "'&tstudsubtbl.3_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 57) {
            // Request 57 reads attendance rows for one timetable slot and the active batch.
            // timetblid appears as both column 1 and column 3.
            tlvStr = "tattendencetbl.1_timetblid#?&tattendencetbl.2_attdate#?&tattendencetbl.3_timetblid#?&tattendencetbl.4_status#?&tattendencetbl.5_attendid#?&tattendencetbl.6_studid#?&tattendencetbl.1_timetblid_?#='" + glbObj.view_subjectwise_atndence_perf_timetblId_cur + "'&tattendencetbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 58) {
            // Request 58 narrows the slot rows of request 57 to one student, using
            // view_subjectwise_atndence_perf_studid1_cur.
            tlvStr = "tattendencetbl.1_status#?&tattendencetbl.2_studid#?&tattendencetbl.3_timetblid#?&tattendencetbl.4_attendid#?&tattendencetbl.5_attdate#?&tattendencetbl.6_roomno#?&tattendencetbl.1_studid_?#='" + glbObj.view_subjectwise_atndence_perf_studid1_cur + "'&tattendencetbl.2_timetblid_?$#='" + glbObj.view_subjectwise_atndence_perf_timetblId_cur + "'&tattendencetbl.3_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 59) {
            tlvStr = "tteacherdcsstbl.1_teacherid#?&tteacherdcsstbl.2_instid#?&tteacherdcsstbl.3_classid#?&tteacherdcsstbl.4_secid#?&tteacherdcsstbl.5_subid#?&tteacherdcsstbl.5_secdesc#?&tteacherdcsstbl.6_teacherdcssid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tteacherdcsstbl.3_secid_?$#='" + glbObj.princi_sec_id_cur + "'&tteacherdcsstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 60) {
            // Request 60 reads a teacher in this institution by the view_subjectwise ...
            // teacherID_cur field; request 61 reads names by the matching UserID_cur field.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.4_status#?&tteachertbl.1_teacherid_?#='" + glbObj.view_subjectwise_atndence_perf_view_fcluty_info_teacherID_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 61) {
            // Request 61 is the tusertbl name lookup for the view_subjectwise group of fields.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.view_subjectwise_atndence_perf_view_fcluty_info_UserID_cur + "'";
        } else if (reqType == 62) {
            // Request 62 finds periods running now: day equals todays_day and sysTime lies between
            // stime and etime, both ends inclusive. When sysTime equals one row's etime and the
            // next row's stime, both rows match.
            tlvStr = "ttimetbl.1_teacherid#?&ttimetbl.2_classid#?&ttimetbl.3_secdesc#?&ttimetbl.4_roomno#?&ttimetbl.5_subid#?&ttimetbl.6_day#?&ttimetbl.7_stime#?&ttimetbl.8_etime#?&ttimetbl.9_instid#?&ttimetbl.9a_timetblid#?&ttimetbl.1_day_?#='" + glbObj.todays_day + "'&ttimetbl.2_stime_?$#<='" + glbObj.sysTime + "'&ttimetbl.3_etime_?$#>='" + glbObj.sysTime + "'&ttimetbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 63) {
            // Request 63 reads a teacher in this institution by OnGng_TeacherId_cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.4_status#?&tteachertbl.1_teacherid_?#='" + glbObj.OnGng_TeacherId_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 64) {
            // Request 64 reads the name for OnGng_userid_cur.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.OnGng_userid_cur + "'";
        } else if (reqType == 65) {
            // Request 65 lists teacher, class, subject and institution from tinstdcstbl for the
            // whole institution.
            tlvStr = "tinstdcstbl.1_teacherid#?&tinstdcstbl.2_classid#?&tinstdcstbl.3_subid#?&tinstdcstbl.4_instid#?&tinstdcstbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 66) {
            // Request 66 reads a teacher in this institution by Staff_info_teacherId_cur; request
            // 67 reads names by Staff_info_UserId_cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.4_status#?&tteachertbl.1_teacherid_?#='" + glbObj.Staff_info_teacherId_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 67) {
            // Request 67 is the name lookup for the Staff_info group of fields.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.Staff_info_UserId_cur + "'";
        } else if (reqType == 68) {
            // Request 68 builds the same string as requests 15, 225 and 237.
            tlvStr = "psubtbl.1_subname#?&psubtbl.2_subid#?&psubtbl.3_type#?&psubtbl.4_classid#?&psubtbl.5_deptid#?&psubtbl.1_subid_?#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 69) {
            // Request 69 reads a pclasstbl row by Staff_info_classId_cur, the class field of the
            // Staff_info group.
            tlvStr = "pclasstbl.1_classname#?&pclasstbl.2_classid#?&pclasstbl.3_type#?&pclasstbl.1_classid_?#='" + glbObj.Staff_info_classId_cur + "'";
        } else if (reqType == 71) {
            // Request 71 asks for count(*) and not for columns. The class comes from
            // Principal_clasid_cur_cnt, a field separate from Principal_clasid_cur, and the type
            // from principal_insttype_cur.
            tlvStr = "psubtbl.1_count(*)#?&psubtbl.1_classid_?#='" + glbObj.Principal_clasid_cur_cnt + "'&psubtbl.2_type_?$#='" + glbObj.principal_insttype_cur + "'";
        } else if (reqType == 72) {
            // Request 72 carries two pairs: the institution and civ_classid_cur.
            tlvStr = "tinstclasstbl.instid#'" + glbObj.principal_instid + "'&tinstclasstbl.classid#'" + glbObj.civ_classid_cur + "'";
        } else if (reqType == 73) {
            tlvStr = "tinstdcstbl.1_subid#?&tinstdcstbl.2_classid#?&tinstdcstbl.3_instid#?&tinstdcstbl.1_classid#?&tinstdcstbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tinstdcstbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 74) {
            // Worked example for request 74: with principal_instid 5 and Principal_clasid_cur 3
            // the result is
            // tinstdcstbl.1_count(*)#?&tinstdcstbl.1_classid_?#='3'&tinstdcstbl.2_instid_?$#='5'.
            tlvStr = "tinstdcstbl.1_count(*)#?&tinstdcstbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tinstdcstbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 75) {
            // Request 75 counts sections of the selected class; request 117 does the same with the
            // create_sect class field.
            tlvStr = "tclasectbl.1_count(*)#?&tclasectbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tclasectbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 76) {
            // Request 76 lists sections of the class in create_sect_Principal_clasid_cur, the
            // class field used by the section creation requests 27, 28 and 114.
            tlvStr = "tclasectbl.1_secdesc#?&tclasectbl.2_instid#?&tclasectbl.3_classid#?&tclasectbl.4_clasecid#?&tclasectbl.5_roomno#?&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.create_sect_Principal_clasid_cur + "'";
        } else if (reqType == 77) {
            // Request 77 names subject ids only, for the selected class.
            tlvStr = "tinstdcstbl.1_subid#?&tinstdcstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstdcstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'";
        } else if (reqType == 78) {
            // Request 78 counts students in a section of the active batch. The status test is >=
            // the literal '0', not an equality.
            tlvStr = "tstudenttbl.1_count(*)#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudenttbl.4_status_?$#>='0'&tstudenttbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 80) {
            // Requests 80 to 84 count marks rows in five bands of perc: below '4000'; '4000' to
            // '6000' inclusive; above '6000' to '8000'; above '8000' to '9000'; above '9000'. Each
            // boundary value falls in exactly one band; 6000, for example, is counted by request
            // 81 only.
            tlvStr = "tstudmarkstbl.1_count(*)#?&tstudmarkstbl.1_examid_?#='" + glbObj.classsectwise_exmids_cur + "'&tstudmarkstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tstudmarkstbl.5_perc_?$#<'4000'&tstudmarkstbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 81) {
            // Request 81 is the band with both ends inclusive, >= '4000' and <= '6000'. The upper
            // bands start with strict > so their lower boundaries are not counted twice.
            tlvStr = "tstudmarkstbl.1_count(*)#?&tstudmarkstbl.1_examid_?#='" + glbObj.classsectwise_exmids_cur + "'&tstudmarkstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tstudmarkstbl.5_perc_?$#>='4000'&tstudmarkstbl.6_perc_?$#<='6000'&tstudmarkstbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 82) {
            // Request 82 is the band above '6000' up to '8000' inclusive; 8000 itself is counted
            // here and not in request 83.
            tlvStr = "tstudmarkstbl.1_count(*)#?&tstudmarkstbl.1_examid_?#='" + glbObj.classsectwise_exmids_cur + "'&tstudmarkstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tstudmarkstbl.5_perc_?$#>'6000'&tstudmarkstbl.6_perc_?$#<='8000'&tstudmarkstbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 83) {
            // Request 83 is the band above '8000' up to '9000' inclusive.
            tlvStr = "tstudmarkstbl.1_count(*)#?&tstudmarkstbl.1_examid_?#='" + glbObj.classsectwise_exmids_cur + "'&tstudmarkstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tstudmarkstbl.5_perc_?$#>'8000'&tstudmarkstbl.6_perc_?$#<='9000'&tstudmarkstbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 84) {
            // Request 84 is the top band, strictly above '9000', with no upper limit.
            tlvStr = "tstudmarkstbl.1_count(*)#?&tstudmarkstbl.1_examid_?#='" + glbObj.classsectwise_exmids_cur + "'&tstudmarkstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tstudmarkstbl.5_perc_?$#>'9000'&tstudmarkstbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 85) {
            // Requests 85 to 89 list the rows behind the same five perc bands as requests 80 to
            // 84. They use selected_examid_view_stud and principal_subid_cur, whereas the counts
            // use classsectwise_exmids_cur and SubIds_cur, so both sets of fields must match for
            // counts and lists to agree.
            tlvStr = "tstudmarkstbl.1_rollno#?&tstudmarkstbl.2_perc#?&tstudmarkstbl.3_examid#?&tstudmarkstbl.4_classid#?&tstudmarkstbl.5_secdesc#?&tstudmarkstbl.6_subid#?&tstudmarkstbl.7_instid#?&tstudmarkstbl.8_marksobt#?&tstudmarkstbl.9_totmarks#?&tstudmarkstbl.9a_studid#?&tstudmarkstbl.9b_studmarksid#?&tstudmarkstbl.9c_teacherid#?&tstudmarkstbl.9d_batchid#?&tstudmarkstbl.1_examid_?#='" + glbObj.selected_examid_view_stud + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'&tstudmarkstbl.5_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.6_perc_?$#<'4000'&tstudmarkstbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 86) {
            // Request 86 lists the >= '4000' to <= '6000' band, the rows counted by request 81.
            tlvStr = "tstudmarkstbl.1_rollno#?&tstudmarkstbl.2_perc#?&tstudmarkstbl.3_examid#?&tstudmarkstbl.4_classid#?&tstudmarkstbl.5_secdesc#?&tstudmarkstbl.6_subid#?&tstudmarkstbl.7_instid#?&tstudmarkstbl.8_marksobt#?&tstudmarkstbl.9_totmarks#?&tstudmarkstbl.9a_studid#?&tstudmarkstbl.9b_studmarksid#?&tstudmarkstbl.9c_teacherid#?&tstudmarkstbl.9d_batchid#?&tstudmarkstbl.1_examid_?#='" + glbObj.selected_examid_view_stud + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'&tstudmarkstbl.5_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.6_perc_?$#>='4000'&tstudmarkstbl.7_perc_?$#<='6000'&tstudmarkstbl.8_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 87) {
            // Request 87 lists the above '6000' to '8000' band, the rows counted by request 82.
            tlvStr = "tstudmarkstbl.1_rollno#?&tstudmarkstbl.2_perc#?&tstudmarkstbl.3_examid#?&tstudmarkstbl.4_classid#?&tstudmarkstbl.5_secdesc#?&tstudmarkstbl.6_subid#?&tstudmarkstbl.7_instid#?&tstudmarkstbl.8_marksobt#?&tstudmarkstbl.9_totmarks#?&tstudmarkstbl.9a_studid#?&tstudmarkstbl.9b_studmarksid#?&tstudmarkstbl.9c_teacherid#?&tstudmarkstbl.9d_batchid#?&tstudmarkstbl.1_examid_?#='" + glbObj.selected_examid_view_stud + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'&tstudmarkstbl.5_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.6_perc_?$#>'6000'&tstudmarkstbl.7_perc_?$#<='8000'&tstudmarkstbl.8_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 88) {
            // Request 88 lists the above '8000' to '9000' band, the rows counted by request 83.
            tlvStr = "tstudmarkstbl.1_rollno#?&tstudmarkstbl.2_perc#?&tstudmarkstbl.3_examid#?&tstudmarkstbl.4_classid#?&tstudmarkstbl.5_secdesc#?&tstudmarkstbl.6_subid#?&tstudmarkstbl.7_instid#?&tstudmarkstbl.8_marksobt#?&tstudmarkstbl.9_totmarks#?&tstudmarkstbl.9a_studid#?&tstudmarkstbl.9b_studmarksid#?&tstudmarkstbl.9c_teacherid#?&tstudmarkstbl.9d_batchid#?&tstudmarkstbl.1_examid_?#='" + glbObj.selected_examid_view_stud + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'&tstudmarkstbl.5_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.6_perc_?$#>'8000'&tstudmarkstbl.7_perc_?$#<='9000'&tstudmarkstbl.8_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 89) {
            // Request 89 lists the rows above '9000', the rows counted by request 84.
            tlvStr = "tstudmarkstbl.1_rollno#?&tstudmarkstbl.2_perc#?&tstudmarkstbl.3_examid#?&tstudmarkstbl.4_classid#?&tstudmarkstbl.5_secdesc#?&tstudmarkstbl.6_subid#?&tstudmarkstbl.7_instid#?&tstudmarkstbl.8_marksobt#?&tstudmarkstbl.9_totmarks#?&tstudmarkstbl.9a_studid#?&tstudmarkstbl.9b_studmarksid#?&tstudmarkstbl.9c_teacherid#?&tstudmarkstbl.9d_batchid#?&tstudmarkstbl.1_examid_?#='" + glbObj.selected_examid_view_stud + "'&tstudmarkstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudmarkstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudmarkstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'&tstudmarkstbl.5_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.6_perc_?$#>'9000'&tstudmarkstbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 91) {
            // Requests 90 to 99 pick their table from attend_types: "0" reads tattperctbl and
            // filters on subject, "1" reads tconsoleattperctbl with no subject filter. Any other
            // value leaves the result "", and a null attend_types throws a NullPointerException at
            // the first equals call.
            if (glbObj.attend_types.equals("0")) {
                // Request 91 is the '4000' to '6000' band, both ends inclusive, matching the bands
                // used for marks in requests 81 and 86.
                tlvStr = "tattperctbl.1_count(*)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.5_perc_?$#>='4000'&tattperctbl.6_perc_?$#<='6000'&tattperctbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                // Without the subject condition, the console form renumbers its later conditions,
                // so perc becomes conditions 4 and 5 and batch becomes 6.
                tlvStr = "tconsoleattperctbl.1_count(*)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.4_perc_?$#>='4000'&tconsoleattperctbl.5_perc_?$#<='6000'&tconsoleattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 92) {
            if (glbObj.attend_types.equals("0")) {
                // Request 92 counts the band above '6000' up to '8000' inclusive.
                tlvStr = "tattperctbl.1_count(*)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.5_perc_?$#>'6000'&tattperctbl.6_perc_?$#<='8000'&tattperctbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_count(*)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.4_perc_?$#>'6000'&tconsoleattperctbl.5_perc_?$#<='8000'&tconsoleattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 93) {
            if (glbObj.attend_types.equals("0")) {
                // Request 93 counts the band above '8000' up to '9000' inclusive.
                tlvStr = "tattperctbl.1_count(*)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.5_perc_?$#>'8000'&tattperctbl.6_perc_?$#<='9000'&tattperctbl.7_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_count(*)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.4_perc_?$#>'8000'&tconsoleattperctbl.5_perc_?$#<='9000'&tconsoleattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 94) {
            if (glbObj.attend_types.equals("0")) {
                // Request 94 counts the top band, strictly above '9000'.
                tlvStr = "tattperctbl.1_count(*)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.5_perc_?$#>'9000'&tattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_count(*)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.4_perc_?$#>'9000'&tconsoleattperctbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 90) {
            // Request 90 is the lowest band, strictly below '4000'. In the chain it comes after 91
            // to 94, which does not matter since each code is compared for equality.
            if (glbObj.attend_types.equals("0")) {
                tlvStr = "tattperctbl.1_count(*)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.4_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.5_perc_?$#<'4000'&tattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_count(*)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.4_perc_?$#<'4000'&tconsoleattperctbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 95) {
            // Requests 95 to 99 list the rows behind the bands of requests 90 to 94 and end with
            // __o__studid. In this tattperctbl form studid is column 9 of eleven.
            if (glbObj.attend_types.equals("0")) {
                tlvStr = "tattperctbl.1_rollno#?&tattperctbl.2_perc#?&tattperctbl.3_classid#?&tattperctbl.4_secdesc#?&tattperctbl.5_subid#?&tattperctbl.6_ttids#?&tattperctbl.7_attpercid#?&tattperctbl.8_timetblid#?&tattperctbl.9_studid#?&tattperctbl.9a_tstat#?&tattperctbl.9b_instid#?&tattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.3_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.4_instid_?$#='" + glbObj.principal_instid + "'&tattperctbl.5_perc_?$#<'4000'&tattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
            if (glbObj.attend_types.equals("1")) {
                // The console form has nine columns: it drops subid and timetblid and has
                // conattpercid in place of attpercid. studid moves to position 7, so a reader that
                // takes columns by position must know which table was used.
                tlvStr = "tconsoleattperctbl.1_rollno#?&tconsoleattperctbl.2_perc#?&tconsoleattperctbl.3_classid#?&tconsoleattperctbl.4_secdesc#?&tconsoleattperctbl.5_ttids#?&tconsoleattperctbl.6_conattpercid#?&tconsoleattperctbl.7_studid#?&tconsoleattperctbl.8_tstat#?&tconsoleattperctbl.9_instid#?&tconsoleattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.3_instid_?$#='" + glbObj.principal_instid + "'&tconsoleattperctbl.4_perc_?$#<'4000'&tconsoleattperctbl.5_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
        } else if (reqType == 96) {
            if (glbObj.attend_types.equals("0")) {
                // Request 96 lists the '4000' to '6000' inclusive band.
                tlvStr = "tattperctbl.1_rollno#?&tattperctbl.2_perc#?&tattperctbl.3_classid#?&tattperctbl.4_secdesc#?&tattperctbl.5_subid#?&tattperctbl.6_ttids#?&tattperctbl.7_attpercid#?&tattperctbl.8_timetblid#?&tattperctbl.9_studid#?&tattperctbl.9a_tstat#?&tattperctbl.9b_instid#?&tattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.3_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.4_instid_?$#='" + glbObj.principal_instid + "'&tattperctbl.5_perc_?$#>='4000'&tattperctbl.6_perc_?$#<='6000'&tattperctbl.7_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_rollno#?&tconsoleattperctbl.2_perc#?&tconsoleattperctbl.3_classid#?&tconsoleattperctbl.4_secdesc#?&tconsoleattperctbl.5_ttids#?&tconsoleattperctbl.6_conattpercid#?&tconsoleattperctbl.7_studid#?&tconsoleattperctbl.8_tstat#?&tconsoleattperctbl.9_instid#?&tconsoleattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.3_instid_?$#='" + glbObj.principal_instid + "'&tconsoleattperctbl.4_perc_?$#>='4000'&tconsoleattperctbl.5_perc_?$#<='6000'&tconsoleattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
        } else if (reqType == 97) {
            if (glbObj.attend_types.equals("0")) {
                // Request 97 lists the band above '6000' up to '8000'.
                tlvStr = "tattperctbl.1_rollno#?&tattperctbl.2_perc#?&tattperctbl.3_classid#?&tattperctbl.4_secdesc#?&tattperctbl.5_subid#?&tattperctbl.6_ttids#?&tattperctbl.7_attpercid#?&tattperctbl.8_timetblid#?&tattperctbl.9_studid#?&tattperctbl.9a_tstat#?&tattperctbl.9b_instid#?&tattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.3_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.4_instid_?$#='" + glbObj.principal_instid + "'&tattperctbl.5_perc_?$#>'6000'&tattperctbl.6_perc_?$#<='8000'&tattperctbl.7_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_rollno#?&tconsoleattperctbl.2_perc#?&tconsoleattperctbl.3_classid#?&tconsoleattperctbl.4_secdesc#?&tconsoleattperctbl.5_ttids#?&tconsoleattperctbl.6_conattpercid#?&tconsoleattperctbl.7_studid#?&tconsoleattperctbl.8_tstat#?&tconsoleattperctbl.9_instid#?&tconsoleattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.3_instid_?$#='" + glbObj.principal_instid + "'&tconsoleattperctbl.4_perc_?$#>'6000'&tconsoleattperctbl.5_perc_?$#<='8000'&tconsoleattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
        } else if (reqType == 98) {
            if (glbObj.attend_types.equals("0")) {
                // Request 98 lists the band above '8000' up to '9000'.
                tlvStr = "tattperctbl.1_rollno#?&tattperctbl.2_perc#?&tattperctbl.3_classid#?&tattperctbl.4_secdesc#?&tattperctbl.5_subid#?&tattperctbl.6_ttids#?&tattperctbl.7_attpercid#?&tattperctbl.8_timetblid#?&tattperctbl.9_studid#?&tattperctbl.9a_tstat#?&tattperctbl.9b_instid#?&tattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.3_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.4_instid_?$#='" + glbObj.principal_instid + "'&tattperctbl.5_perc_?$#>'8000'&tattperctbl.6_perc_?$#<='9000'&tattperctbl.7_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_rollno#?&tconsoleattperctbl.2_perc#?&tconsoleattperctbl.3_classid#?&tconsoleattperctbl.4_secdesc#?&tconsoleattperctbl.5_ttids#?&tconsoleattperctbl.6_conattpercid#?&tconsoleattperctbl.7_studid#?&tconsoleattperctbl.8_tstat#?&tconsoleattperctbl.9_instid#?&tconsoleattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.3_instid_?$#='" + glbObj.principal_instid + "'&tconsoleattperctbl.4_perc_?$#>'8000'&tconsoleattperctbl.5_perc_?$#<='9000'&tconsoleattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
        } else if (reqType == 99) {
            if (glbObj.attend_types.equals("0")) {
                // Request 99 lists the rows strictly above '9000'.
                tlvStr = "tattperctbl.1_rollno#?&tattperctbl.2_perc#?&tattperctbl.3_classid#?&tattperctbl.4_secdesc#?&tattperctbl.5_subid#?&tattperctbl.6_ttids#?&tattperctbl.7_attpercid#?&tattperctbl.8_timetblid#?&tattperctbl.9_studid#?&tattperctbl.9a_tstat#?&tattperctbl.9b_instid#?&tattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattperctbl.3_subid_?$#='" + glbObj.SubIds_cur + "'&tattperctbl.4_instid_?$#='" + glbObj.principal_instid + "'&tattperctbl.5_perc_?$#>'9000'&tattperctbl.6_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_rollno#?&tconsoleattperctbl.2_perc#?&tconsoleattperctbl.3_classid#?&tconsoleattperctbl.4_secdesc#?&tconsoleattperctbl.5_ttids#?&tconsoleattperctbl.6_conattpercid#?&tconsoleattperctbl.7_studid#?&tconsoleattperctbl.8_tstat#?&tconsoleattperctbl.9_instid#?&tconsoleattperctbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tconsoleattperctbl.2_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tconsoleattperctbl.3_instid_?$#='" + glbObj.principal_instid + "'&tconsoleattperctbl.4_perc_?$#>'9000'&tconsoleattperctbl.5_batchid_?$#='" + glbObj.active_batchid + "'&__o__studid";
            }
        } else if (reqType == 35) {
            // Request 35 is like requests 29 and 39 but adds instidcsid as a fourth column.
            tlvStr = "tinstdcstbl.1_subid#?&tinstdcstbl.2_classid#?&tinstdcstbl.3_instid#?&tinstdcstbl.4_instidcsid#?&tinstdcstbl.1_classid_?#='" + glbObj.Principal_clasid_cur + "'&tinstdcstbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 37) {
            // Request 37 reads a teacher by Tom_teacherID_cur with no institution filter; request
            // 38 reads names by Tom_UserID_cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.1_teacherid_?#='" + glbObj.Tom_teacherID_cur + "'";
        } else if (reqType == 38) {
            // Request 38 is the name lookup for the Tom_ group of fields.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.Tom_UserID_cur + "'";
        } else if (reqType == 101) {
            // Request 101 carries ten pairs. It stamps jpdate and jptime from sysDate and sysTime
            // as they stand on the shared object at build time, and sets status to the literal 0.
            tlvStr = "tjobposttbl.vid#'" + glbObj.vid_cur + "'&tjobposttbl.authid#'" + glbObj.principal_id + "'&tjobposttbl.orgid#'" + glbObj.principal_instid + "'&tjobposttbl.edc#'" + glbObj.edc_cur + "'&tjobposttbl.exp#'" + glbObj.exp_cur + "'&tjobposttbl.dsg#'" + glbObj.dsg_cur + "'&tjobposttbl.sal#'" + glbObj.sal_cur + "'&tjobposttbl.jpdate#'" + glbObj.sysDate + "'&tjobposttbl.jptime#'" + glbObj.sysTime + "'&tjobposttbl.status#'0'";
        } else if (reqType == 102) {
            // Request 102 reads back job posts with the same authid, orgid and vid as request 101
            // and status 0, returning ten columns up to position 10.
            tlvStr = "tjobposttbl.1_jpid#?&tjobposttbl.2_edc#?&tjobposttbl.3_exp#?&tjobposttbl.4_dsg#?&tjobposttbl.5_sal#?&tjobposttbl.6_jpdate#?&tjobposttbl.7_jptime#?&tjobposttbl.8_authid#?&tjobposttbl.9_orgid#?&tjobposttbl.10_vid#?&tjobposttbl.1_authid_?#='" + glbObj.principal_id + "'&tjobposttbl.2_orgid_?$#='" + glbObj.principal_instid + "'&tjobposttbl.3_vid_?$#='" + glbObj.vid_cur + "'&tjobposttbl.4_status_?$#='0'";
        } else if (reqType == 104) {
            // Request 104 reads a single tjpcusttbl row by jpcustid_cur.
            tlvStr = "tjpcusttbl.1_usrid#?&tjpcusttbl.2_rating#?&tjpcusttbl.3_jpcustid#?&tjpcusttbl.1_jpcustid_?#='" + glbObj.jpcustid_cur + "'";
        } else if (reqType == 105) {
            // Request 105 reads the logged-in management user's profile columns by
            // management_userid.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_mobno#?&tusertbl.3_dob#?&tusertbl.4_age#?&tusertbl.5_usrid#?&tusertbl.1_usrid_?#='" + glbObj.management_userid + "'";
        } else if (reqType == 106) {
            // Request 106 narrows tacdmjpppltbl to one job post, one principal and this
            // institution, with the values from jpid_cur and pplid_cur.
            tlvStr = "tacdmjpppltbl.1_edc#?&tacdmjpppltbl.2_exp#?&tacdmjpppltbl.3_dsg#?&tacdmjpppltbl.4_sal#?&tacdmjpppltbl.5_jpid#?&tacdmjpppltbl.6_pplid#?&tacdmjpppltbl.7_instid#?&tacdmjpppltbl.1_jpid_?#='" + glbObj.jpid_cur + "'&tacdmjpppltbl.2_pplid_?$#='" + glbObj.pplid_cur + "'&tacdmjpppltbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 103) {
            // Request 103 lists rows with status 0 under the same authid, orgid and vid filters as
            // request 102.
            tlvStr = "tjobreqtbl.1_jrid#?&tjobreqtbl.2_jcustid#?&tjobreqtbl.3_jpid#?&tjobreqtbl.4_jrdate#?&tjobreqtbl.5_jrtime#?&tjobreqtbl.6_authid#?&tjobreqtbl.7_orgid#?&tjobreqtbl.8_vid#?&tjobreqtbl.1_authid_?#='" + glbObj.principal_id + "'&tjobreqtbl.2_orgid_?$#='" + glbObj.principal_instid + "'&tjobreqtbl.3_vid_?$#='" + glbObj.vid_cur + "'&tjobreqtbl.4_status_?$#='0'";
        } else if (reqType == 107) {
            // Request 107 carries twelve pairs. apdate and aptime come from sysDate and sysTime,
            // status is the literal 0, and the venue, reason and docs come from apvenu_cur,
            // reasone_cur and docs_cur.
            tlvStr = "tjobapptbl.jpcustid#'" + glbObj.jpcustid_cur + "'&tjobapptbl.jpid#'" + glbObj.jpid_cur + "'&tjobapptbl.jrid#'" + glbObj.jrid_cur + "'&tjobapptbl.apdate#'" + glbObj.sysDate + "'&tjobapptbl.aptime#'" + glbObj.sysTime + "'&tjobapptbl.authid#'" + glbObj.principal_id + "'&tjobapptbl.orgid#'" + glbObj.principal_instid + "'&tjobapptbl.apvenue#'" + glbObj.apvenu_cur + "'&tjobapptbl.appfor#'" + glbObj.reasone_cur + "'&tjobapptbl.docs#'" + glbObj.docs_cur + "'&tjobapptbl.vid#'" + glbObj.vid_cur + "'&tjobapptbl.status#'0'";
        } else if (reqType == 108) {
            // Request 108 assigns status '1' only where status is still '0', together with six id
            // matches. A row already changed by request 108 or request 110 no longer meets that
            // condition.
            tlvStr = "tjobreqtbl.status#='1'&tjobreqtbl.1_jrid_?#='" + glbObj.jrid_cur + "'&tjobreqtbl.2_jpcustid_?$#='" + glbObj.jpcustid_cur + "'&tjobreqtbl.3_jpid_?$#='" + glbObj.jpid_cur + "'&tjobreqtbl.4_authid_?$#='" + glbObj.principal_id + "'&tjobreqtbl.5_orgid_?$#='" + glbObj.principal_instid + "'&tjobreqtbl.6_vid_?$#='" + glbObj.vid_cur + "'&tjobreqtbl.7_status_?$#='0'";
        } else if (reqType == 109) {
            // Request 109 assigns status '-1' to posts that still have status '0' for the current
            // authid, orgid and vid; no post id is part of the condition.
            tlvStr = "tjobposttbl.status#='-1'&tjobposttbl.1_authid_?#='" + glbObj.principal_id + "'&tjobposttbl.2_orgid_?$#='" + glbObj.principal_instid + "'&tjobposttbl.3_vid_?$#='" + glbObj.vid_cur + "'&tjobposttbl.4_status_?$#='0'";
        } else if (reqType == 110) {
            // Request 110 has the same conditions as request 108 but assigns '-1' in place of '1'.
            tlvStr = "tjobreqtbl.status#='-1'&tjobreqtbl.1_jrid_?#='" + glbObj.jrid_cur + "'&tjobreqtbl.2_jpcustid_?$#='" + glbObj.jpcustid_cur + "'&tjobreqtbl.3_jpid_?$#='" + glbObj.jpid_cur + "'&tjobreqtbl.4_authid_?$#='" + glbObj.principal_id + "'&tjobreqtbl.5_orgid_?$#='" + glbObj.principal_instid + "'&tjobreqtbl.6_vid_?$#='" + glbObj.vid_cur + "'&tjobreqtbl.7_status_?$#='0'";
        } else if (reqType == 111) {
            // Request 111 lists tjobapptbl rows with status 0 for the current authid, orgid and
            // vid.
            tlvStr = "tjobapptbl.1_jpcustid#?&tjobapptbl.2_jpid#?&tjobapptbl.3_jrid#?&tjobapptbl.3_apvenu#?&tjobapptbl.4_docs#?&tjobapptbl.5_appfor#?&tjobapptbl.6_apdate#?&tjobapptbl.7_aptime#?&tjobapptbl.8_authid#?&tjobapptbl.9_orgid#?&tjobapptbl.10_vid#?&tjobapptbl.1_authid_?$#='" + glbObj.principal_id + "'&tjobapptbl.2_orgid_?$#='" + glbObj.principal_instid + "'&tjobapptbl.3_vid_?$#='" + glbObj.vid_cur + "'&tjobapptbl.4_status_?$#='0'";
        } else if (reqType == 112) {
            // Request 112 counts exams by name, for the class in Principal_clasid_cur_add_rolls
            // and the active batch.
            tlvStr = "texamtbl.1_count(*)#?&texamtbl.1_examname_?#='" + glbObj.examname + "'&texamtbl.2_classid_?$#='" + glbObj.Principal_clasid_cur_add_rolls + "'&texamtbl.3_instid_?$#='" + glbObj.principal_instid + "'&texamtbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 113) {
            // Request 113 is not in table form: it is three bare values joined by '#', for example
            // 5#3#Unit1 for institution 5, class 3 and exam name Unit1. Nothing is quoted, so a
            // '#' inside a value cannot be told apart from a separator.
            tlvStr = glbObj.principal_instid + "#" + glbObj.Principal_clasid_cur_add_rolls + "#" + glbObj.examname;
        } else if (reqType == 114) {
            // Request 114 counts rows with the four values that request 27 carries.
            tlvStr = "tclasectbl.1_count(*)#?&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.create_sect_Principal_clasid_cur + "'&tclasectbl.3_secdesc_?$#='" + glbObj.section_desc + "'&tclasectbl.4_roomno_?$#='" + glbObj.roomno + "'";
        } else if (reqType == 116) {
            // Request 116 is five bare values joined by '#', in the order rollfrom, rolltill,
            // institution, class, section. For example, rolls 1 to 40 in institution 5, class 3,
            // section 2 give 1#40#5#3#2.
            tlvStr = glbObj.rollfrom + "#" + glbObj.rolltill + "#" + glbObj.principal_instid + "#" + glbObj.Principal_clasid_cur_add_rolls + "#" + glbObj.princi_sec_id_cur_add_rolls;
        } else if (reqType == 117) {
            // Request 117 counts sections of the class in create_sect_Principal_clasid_cur.
            tlvStr = "tclasectbl.1_count(*)#?&tclasectbl.1_instid_?#='" + glbObj.principal_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.create_sect_Principal_clasid_cur + "'";
        } else if (reqType == 118) {
            // Request 118 counts students using the _add_rolls class and section fields, the same
            // ones that request 116 carries.
            tlvStr = "tstudenttbl.1_count(*)#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.Principal_clasid_cur_add_rolls + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur_add_rolls + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 30) {
            // Request 30 reads one timetable row by ttid_cur in the active batch. subid is column
            // 2 and teacherid column 5; requests 36 and 40 swap these two positions.
            tlvStr = "ttimetbl.1_timetblid#?&ttimetbl.2_subid#?&ttimetbl.3_stime#?&ttimetbl.4_etime#?&ttimetbl.5_teacherid#?&ttimetbl.6_instid#?&ttimetbl.7_classid#?&ttimetbl.8_secdesc#?&ttimetbl.9_day#?&ttimetbl.9a_roomno#?&ttimetbl.9b_minutes#?&ttimetbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&ttimetbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 119) {
            // Request 119 lists today's timetable ids for a class and section, ending with
            // __o__stime,etime, a two-column list after the suffix.
            tlvStr = "ttimetbl.1_timetblid#?&ttimetbl.1_instid_?#='" + glbObj.principal_instid + "'&ttimetbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&ttimetbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&ttimetbl.4_day_?$#='" + glbObj.todays_day + "'&ttimetbl.5_batchid_?$#='" + glbObj.active_batchid + "'&__o__stime,etime";
        } else if (reqType == 36) {
            // Request 36 builds the same string as request 40, with teacherid at position 2 and
            // subid at position 5.
            tlvStr = "ttimetbl.1_timetblid#?&ttimetbl.2_teacherid#?&ttimetbl.3_stime#?&ttimetbl.4_etime#?&ttimetbl.5_subid#?&ttimetbl.6_instid#?&ttimetbl.7_classid#?&ttimetbl.8_secdesc#?&ttimetbl.9_day#?&ttimetbl.9a_roomno#?&ttimetbl.9b_minutes#?&ttimetbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&ttimetbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 40) {
            // Request 40 builds the same string as request 36.
            tlvStr = "ttimetbl.1_timetblid#?&ttimetbl.2_teacherid#?&ttimetbl.3_stime#?&ttimetbl.4_etime#?&ttimetbl.5_subid#?&ttimetbl.6_instid#?&ttimetbl.7_classid#?&ttimetbl.8_secdesc#?&ttimetbl.9_day#?&ttimetbl.9a_roomno#?&ttimetbl.9b_minutes#?&ttimetbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&ttimetbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 115) {
            // Request 115 reads one exam by up_exid_cur in the active batch, thirteen columns up
            // to 9d.
            tlvStr = "texamtbl.1_examid#?&texamtbl.2_examname#?&texamtbl.3_exdate#?&texamtbl.4_stime#?&texamtbl.5_etime#?&texamtbl.6_subid#?&texamtbl.7_instid#?&texamtbl.8_classid#?&texamtbl.9_teacherid#?&texamtbl.9a_roomno#?&texamtbl.9b_totmarks#?&texamtbl.9c_status#?&texamtbl.9d_secdesc#?&texamtbl.1_examid_?#='" + glbObj.up_exid_cur + "'&texamtbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 120) {
            // Request 120 lists exams dated on or after todays_date, a field separate from
            // sysDate.
            tlvStr = "texamtbl.1_examid#?&texamtbl.1_instid_?#='" + glbObj.principal_instid + "'&texamtbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&texamtbl.3_exdate_?$#>='" + glbObj.todays_date + "'&texamtbl.4_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&texamtbl.5_subid_?$#='" + glbObj.principal_subid_cur + "'&texamtbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 79) {
            // Request 79 reads one exam by ex_id_lst_cur in the active batch, twelve columns
            // numbered up to 9d.
            tlvStr = "texamtbl.1_examid#?&texamtbl.2_examname#?&texamtbl.3_totmarks#?&texamtbl.4_instid#?&texamtbl.5_classid#?&texamtbl.6_subid#?&texamtbl.7_exdate#?&texamtbl.8_stime#?&texamtbl.9_etime#?&texamtbl.9b_status#?&texamtbl.9c_roomno#?&texamtbl.9d_secdesc#?&texamtbl.1_examid_?#='" + glbObj.ex_id_lst_cur + "'&texamtbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 121) {
            // Request 121 lists exam ids whose status is the literal 3, for the current class,
            // section and the subject in SubIds_cur.
            tlvStr = "texamtbl.1_examid#?&texamtbl.1_instid_?#='" + glbObj.principal_instid + "'&texamtbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&texamtbl.3_subid_?$#='" + glbObj.SubIds_cur + "'&texamtbl.4_status_?$#='3'&texamtbl.5_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&texamtbl.4_status_?$#='3'&texamtbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 122) {
            // Request 122 carries six pairs describing a new institution: name, country, state,
            // district, city and type.
            tlvStr = "pinsttbl.instname#'" + glbObj.inst_name_text_reg + "'&pinsttbl.countryid#'" + glbObj.country_code + "'&pinsttbl.stateid#'" + glbObj.state_code + "'&pinsttbl.distid#'" + glbObj.dist_code + "'&pinsttbl.cityid#'" + glbObj.city_code + "'&pinsttbl.type#'" + glbObj.reg_cur_inst_type + "'";
        } else if (reqType == 123) {
            // Request 123 filters on all six values that request 122 carries, so it names the
            // instid of a row matching that description.
            tlvStr = "pinsttbl.1_instid#?&pinsttbl.1_countryid_?#='" + glbObj.country_code + "'&pinsttbl.2_stateid_?$#='" + glbObj.state_code + "'&pinsttbl.3_distid_?$#='" + glbObj.dist_code + "'&pinsttbl.4_cityid_?$#='" + glbObj.city_code + "'&pinsttbl.5_type_?$#='" + glbObj.reg_cur_inst_type + "'&pinsttbl.6_instname_?$#='" + glbObj.inst_name_text_reg + "'";
        } else if (reqType == 124) {
            // Request 124 counts students using the itr_ class and section fields rather than the
            // Principal_ ones.
            tlvStr = "tstudenttbl.1_count(*)#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.itr_classid_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.itr_secid_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 125) {
            // Request 125 carries the clerk's name and mobile number as pairs.
            tlvStr = "tusertbl.usrname#'" + glbObj.clerkusername_cur + "'&tusertbl.mobno#'" + glbObj.clerkMbl_cur + "'";
        } else if (reqType == 126) {
            // Request 126 reads clerk rows for the user id in clerkusrid_cur.
            tlvStr = "tclerktbl.1_clerkrid#?&tclerktbl.2_instid#?&tclerktbl.3_status#?&tclerktbl.4_usrid#?&tclerktbl.1_usrid_?#='" + glbObj.clerkusrid_cur + "'";
        } else if (reqType == 127) {
            // Request 127 pairs the clerk user with instid_reg, the same institution field used by
            // requests 128, 133 and 141.
            tlvStr = "tclerktbl.usrid#'" + glbObj.clerkusrid_cur + "'&tclerktbl.instid#'" + glbObj.instid_reg + "'";
        } else if (reqType == 128) {
            // Request 128 builds the same pairs as request 19 but with instid_reg.
            tlvStr = "tmanagementtbl.usrid#'" + glbObj.management_userid + "'&tmanagementtbl.instid#'" + glbObj.instid_reg + "'";
        } else if (reqType == 129) {
            // Requests 129, 131 and 139 each carry mobno, password and the literal status 1 from
            // their own pair of fields; 130, 132 and 140 read back usrid by the same mobile number
            // and status 1.
            tlvStr = "tusertbl.mobno#'" + glbObj.Princimbl_cur + "'&tusertbl.password#'" + glbObj.Principass_cur + "'&tusertbl.status#'1'";
        } else if (reqType == 130) {
            // Request 130 reads back the user id for Princimbl_cur and status '1'.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.2_mobno#?&tusertbl.1_mobno_?#='" + glbObj.Princimbl_cur + "'&tusertbl.2_status_?$#='1'";
        } else if (reqType == 131) {
            // Request 131 is the teacher counterpart of request 129.
            tlvStr = "tusertbl.mobno#'" + glbObj.Teachermbl_cur + "'&tusertbl.password#'" + glbObj.Teacherpass_cur + "'&tusertbl.status#'1'";
        } else if (reqType == 132) {
            // Request 132 reads back the user id for Teachermbl_cur.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.2_mobno#?&tusertbl.1_mobno_?#='" + glbObj.Teachermbl_cur + "'&tusertbl.2_status_?$#='1'";
        } else if (reqType == 133) {
            // Request 133 pairs Teacher_userid with instid_reg in tteachertbl.
            tlvStr = "tteachertbl.usrid#'" + glbObj.Teacher_userid + "'&tteachertbl.instid#'" + glbObj.instid_reg + "'";
        } else if (reqType == 134) {
            // Request 134 uses selected_batchid, not active_batchid, so classes can be listed for
            // a batch other than the active one.
            tlvStr = "tinstclasstbl.1_classid#?&tinstclasstbl.2_batchid#?&tinstclasstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstclasstbl.2_batchid_?$#='" + glbObj.selected_batchid + "'";
        } else if (reqType == 135) {
            // Request 135 lists section descriptions for one class in the selected batch.
            tlvStr = "tclasectbl.1_secdesc#?&tclasectbl.1_classid_?#='" + glbObj.ClassIds_cur + "'&tclasectbl.2_instid_?$#='" + glbObj.principal_instid + "'&tclasectbl.3_batchid_?$#='" + glbObj.selected_batchid + "'";
        } else if (reqType == 136) {
            // Request 136 reads a class name by ClassIds_cur.
            tlvStr = "pclasstbl.1_classname#?&pclasstbl.1_classid_?#='" + glbObj.ClassIds_cur + "'";
        } else if (reqType == 137) {
            // Request 137 lists roll numbers and student ids whose usrid equals the literal '-1',
            // within one section and the active batch.
            tlvStr = "tstudenttbl.1_rollno#?&tstudenttbl.2_studid#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.sec_id_cur + "'&tstudenttbl.4_usrid_?$#='-1'&tstudenttbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 138) {
            // Request 138 reads name and type by instid_cur, not by principal_instid.
            tlvStr = "pinsttbl.1_instname#?&pinsttbl.2_type#?&pinsttbl.1_instid_?#='" + glbObj.instid_cur + "'";
        } else if (reqType == 139) {
            // Request 139 is the student counterpart of requests 129 and 131.
            tlvStr = "tusertbl.mobno#'" + glbObj.studmbl_cur + "'&tusertbl.password#'" + glbObj.studpass_cur + "'&tusertbl.status#'1'";
        } else if (reqType == 140) {
            // Request 140 reads back the student user id for studmbl_cur.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.2_mobno#?&tusertbl.1_mobno_?#='" + glbObj.studmbl_cur + "'&tusertbl.2_status_?$#='1'";
        } else if (reqType == 141) {
            // Request 141 has two assignments, usrid and the literal status 1, before six
            // conditions that pin down one student row, including roll_cur and instid_reg.
            tlvStr = "tstudenttbl.usrid#='" + glbObj.stud_userid + "'&tstudenttbl.status#='1'&tstudenttbl.1_studid_?#='" + glbObj.studid_cur + "'&tstudenttbl.2_instid_?$#='" + glbObj.instid_reg + "'&tstudenttbl.3_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.4_secdesc_?$#='" + glbObj.sec_id_cur + "'&tstudenttbl.5_rollno_?$#='" + glbObj.roll_cur + "'&tstudenttbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 142) {
            // Request 142 lists the students of a section in the active batch and ends with
            // __o__rollno. Requests 201, 209 and 210 end with __o__cast(rollno as integer)
            // instead.
            tlvStr = "tstudenttbl.1_rollno#?&tstudenttbl.2_usrid#?&tstudenttbl.3_studid#?&tstudenttbl.4_instid#?&tstudenttbl.5_status#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'&__o__rollno";
        } else if (reqType == 143) {
            // Request 143 carries the task text, its sender and the institution as pairs.
            tlvStr = "ttasktbl.taskinfo#'" + glbObj.task_info + "'&ttasktbl.taskfrom#'" + glbObj.task_from + "'&ttasktbl.instid#'" + glbObj.principal_instid + "'";
        } else if (reqType == 144) {
            // Request 144 lists task ids sent by task_from in this institution, with __o__taskid
            // as the suffix.
            tlvStr = "ttasktbl.1_taskid#?&ttasktbl.1_taskfrom_?#='" + glbObj.task_from + "'&ttasktbl.2_instid_?$#='" + glbObj.principal_instid + "'&__o__taskid";
        } else if (reqType == 145) {
            // Request 145 reads one task by the id in task_lst_opt_cur.
            tlvStr = "ttasktbl.1_taskid#?&ttasktbl.2_taskinfo#?&ttasktbl.1_taskid_?#='" + glbObj.task_lst_opt_cur + "'";
        } else if (reqType == 146) {
            // Request 146 lists the assignments of tasks sent by task_from, with the same
            // __o__taskid suffix as request 144.
            tlvStr = "ttaskassignmenttbl.1_taskid#?&ttaskassignmenttbl.2_taskto#?&ttaskassignmenttbl.3_tasktouid#?&ttaskassignmenttbl.4_taskdate#?&ttaskassignmenttbl.5_taskduedate#?&ttaskassignmenttbl.1_taskfrom_?#='" + glbObj.task_from + "'&ttaskassignmenttbl.2_instid_?$#='" + glbObj.principal_instid + "'&__o__taskid";
        } else if (reqType == 147) {
            // Request 147 reads one task by open_taskid_cur; its columns are the same as request
            // 145.
            tlvStr = "ttasktbl.1_taskid#?&ttasktbl.2_taskinfo#?&ttasktbl.1_taskid_?#='" + glbObj.open_taskid_cur + "'";
        } else if (reqType == 148) {
            // Requests 148 and 154 build the same string. The token "distinct subindex" keeps a
            // space inside the column part.
            tlvStr = "tsyllabusbindingtable.1_distinct subindex#?&tsyllabusbindingtable.1_indx_?#='" + glbObj.syllabus_index_cur + "'";
        } else if (reqType == 149) {
            // Request 149 reads status history for one task and one recipient, ending with
            // __o__statusdate.
            tlvStr = "ttasktranstbl.1_status#?&ttasktranstbl.2_statusinfo#?&ttasktranstbl.3_statusdate#?&ttasktranstbl.1_taskid_?#='" + glbObj.summ_taskid_cur + "'&ttasktranstbl.2_tasktouid_?$#='" + glbObj.summ_uid_cur + "'&__o__statusdate";
        } else if (reqType == 150) {
            // Request 150 lists subject ids for the teacher in teacherid_join_sub within one class
            // and section.
            tlvStr = "tteacherdcsstbl.1_subid#?&tteacherdcsstbl.1_teacherid_?#='" + glbObj.teacherid_join_sub + "'&tteacherdcsstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tteacherdcsstbl.3_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tteacherdcsstbl.4_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'";
        } else if (reqType == 151) {
            // Request 151 reads a subject name by SubIds_cur.
            tlvStr = "psubtbl.1_subname#?&psubtbl.1_subid_?#='" + glbObj.SubIds_cur + "'";
        } else if (reqType == 152) {
            // Request 152 lists distinct indx values for one teacher and subject, the subject
            // coming from syl_coverage_subid_cur.
            tlvStr = "tsyllabusbindingtable.1_distinct indx#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.4_subid_?$#='" + glbObj.syl_coverage_subid_cur + "'&tsyllabusbindingtable.5_teacherid_?$#='" + glbObj.teacherid_join_sub + "'";
        } else if (reqType == 153) {
            // Requests 153 and 227 build the same string, reading pindextable by
            // syllabus_index_cur.
            tlvStr = "pindextable.1_topic#?&pindextable.2_type#?&pindextable.3_classid#?&pindextable.4_subid#?&pindextable.5_issubindx#?&pindextable.6_indx#?&pindextable.7_duration#?&pindextable.1_indx_?#='" + glbObj.syllabus_index_cur + "'";
        } else if (reqType == 154) {
            // Request 154 builds the same string as request 148.
            tlvStr = "tsyllabusbindingtable.1_distinct subindex#?&tsyllabusbindingtable.1_indx_?#='" + glbObj.syllabus_index_cur + "'";
        } else if (reqType == 155) {
            // Request 155 reads one subtopic by both indx (syl_coverage_indx) and sindex
            // (syllabus_subindex_cur).
            tlvStr = "psubindextable.1_subtopic#?&psubindextable.2_sindex#?&psubindextable.3_indx#?&psubindextable.1_indx_?#='" + glbObj.syl_coverage_indx + "'&psubindextable.2_sindex_?$#='" + glbObj.syllabus_subindex_cur + "'";
        } else if (reqType == 156) {
            // Request 156 counts tattendstat rows with the literal status 3 for one teacher,
            // class, section and subject in the active batch.
            tlvStr = "tattendstat.1_count(*)#?&tattendstat.1_teacherid_?#='" + glbObj.teacherid_join_sub + "'&tattendstat.2_instid_?$#='" + glbObj.principal_instid + "'&tattendstat.3_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tattendstat.4_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tattendstat.5_subid_?$#='" + glbObj.syl_coverage_subid_cur + "'&tattendstat.6_status_?$#='3'&tattendstat.7_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 157) {
            // Request 157 lists every teacher of the institution with usrid and status; request
            // 158 reads a name by task_usrid_lst_cur.
            tlvStr = "tteachertbl.1_teacherid#?&tteachertbl.2_usrid#?&tteachertbl.3_status#?&tteachertbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 158) {
            // Request 158 is a name lookup keyed on task_usrid_lst_cur.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.task_usrid_lst_cur + "'";
        } else if (reqType == 159) {
            // Requests 159 to 162 build the same string. Any difference between them comes only
            // from the values in ttid_cur, sub_feature, psubids_cur and date at build time.
            tlvStr = "tstudymaterialtexttbl.1_count(*)#?&tstudymaterialtexttbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&tstudymaterialtexttbl.2_feature_?$#='" + glbObj.sub_feature + "'&tstudymaterialtexttbl.3_instid_?$#='" + glbObj.principal_instid + "'&tstudymaterialtexttbl.4_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudymaterialtexttbl.5_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudymaterialtexttbl.6_subid_?$#='" + glbObj.psubids_cur + "'&tstudymaterialtexttbl.7_smdate_?$#='" + glbObj.date + "'";
        } else if (reqType == 160) {
            // Request 160 builds the same string as request 159.
            tlvStr = "tstudymaterialtexttbl.1_count(*)#?&tstudymaterialtexttbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&tstudymaterialtexttbl.2_feature_?$#='" + glbObj.sub_feature + "'&tstudymaterialtexttbl.3_instid_?$#='" + glbObj.principal_instid + "'&tstudymaterialtexttbl.4_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudymaterialtexttbl.5_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudymaterialtexttbl.6_subid_?$#='" + glbObj.psubids_cur + "'&tstudymaterialtexttbl.7_smdate_?$#='" + glbObj.date + "'";
        } else if (reqType == 161) {
            // Request 161 builds the same string as request 159.
            tlvStr = "tstudymaterialtexttbl.1_count(*)#?&tstudymaterialtexttbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&tstudymaterialtexttbl.2_feature_?$#='" + glbObj.sub_feature + "'&tstudymaterialtexttbl.3_instid_?$#='" + glbObj.principal_instid + "'&tstudymaterialtexttbl.4_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudymaterialtexttbl.5_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudymaterialtexttbl.6_subid_?$#='" + glbObj.psubids_cur + "'&tstudymaterialtexttbl.7_smdate_?$#='" + glbObj.date + "'";
        } else if (reqType == 162) {
            // Request 162 builds the same string as request 159.
            tlvStr = "tstudymaterialtexttbl.1_count(*)#?&tstudymaterialtexttbl.1_timetblid_?#='" + glbObj.ttid_cur + "'&tstudymaterialtexttbl.2_feature_?$#='" + glbObj.sub_feature + "'&tstudymaterialtexttbl.3_instid_?$#='" + glbObj.principal_instid + "'&tstudymaterialtexttbl.4_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tstudymaterialtexttbl.5_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tstudymaterialtexttbl.6_subid_?$#='" + glbObj.psubids_cur + "'&tstudymaterialtexttbl.7_smdate_?$#='" + glbObj.date + "'";
        } else if (reqType == 163) {
            // Request 163 counts tsyllabusbindingtable rows for one timetable slot on date, with
            // the same class, section and subject filters as requests 159 to 162.
            tlvStr = "tsyllabusbindingtable.1_count(*)#?&tsyllabusbindingtable.1_timetblid_?#='" + glbObj.ttid_cur + "'&tsyllabusbindingtable.2_instid_?$#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.3_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.4_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.5_subid_?$#='" + glbObj.psubids_cur + "'&tsyllabusbindingtable.6_sbdate_?$#='" + glbObj.date + "'";
        } else if (reqType == 164) {
            // Request 164 names the teacher ids assigned to one class, section and subject.
            tlvStr = "tteacherdcsstbl.1_teacherid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tteacherdcsstbl.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tteacherdcsstbl.4_subid_?$#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 165) {
            // Request 165 lists every assignment of the teacher in teacherid_up_coming_exm, with
            // no institution filter.
            tlvStr = "tteacherdcsstbl.1_teacherid#?&tteacherdcsstbl.2_instid#?&tteacherdcsstbl.3_classid#?&tteacherdcsstbl.4_subid#?&tteacherdcsstbl.5_secdesc#?&tteacherdcsstbl.6_teacherdcssid#?&tteacherdcsstbl.1_teacherid_?#='" + glbObj.teacherid_up_coming_exm + "'";
        } else if (reqType == 166) {
            // Request 166 reads a teacher by View_todayTT_teacherID_cur; request 167 reads names
            // by View_todayTT_userid_cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.1_teacherid_?#='" + glbObj.View_todayTT_teacherID_cur + "'";
        } else if (reqType == 167) {
            // Request 167 is the name lookup for the View_todayTT fields.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.View_todayTT_userid_cur + "'";
        } else if (reqType == 168) {
            // Requests 168 to 172 assign status '0' and requests 274 to 278 assign status '1' to
            // the same tables under the same id conditions, so each pair differs only in that
            // literal.
            tlvStr = "tteachertbl.status#='0'&tteachertbl.1_teacherid_?#='" + glbObj.teacherid_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 169) {
            // Request 169 matches a principal by principalid_cur, the value that request 275 uses.
            tlvStr = "tprincipaltbl.status#='0'&tprincipaltbl.1_pplid_?#='" + glbObj.principalid_cur + "'&tprincipaltbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 171) {
            // Request 171 matches a clerk by clerkrid through adminid_cur, as request 276 does.
            tlvStr = "tclerktbl.status#='0'&tclerktbl.1_clerkrid_?#='" + glbObj.adminid_cur + "'&tclerktbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 172) {
            // Request 172 matches a driver by driverid_cur, as request 277 does.
            tlvStr = "tdrivertbl.status#='0'&tdrivertbl.1_driverid_?#='" + glbObj.driverid_cur + "'&tdrivertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 170) {
            // Request 170 keys the student on studid from ntouid, and also requires class, section
            // and active batch, as request 278 does.
            tlvStr = "tstudenttbl.status#='0'&tstudenttbl.1_studid_?#='" + glbObj.ntouid + "'&tstudenttbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudenttbl.3_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.4_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 173) {
            // Request 173 lists every principal row of the institution; request 174 reads names by
            // principal_usrid_lst_cur.
            tlvStr = "tprincipaltbl.1_pplid#?&tprincipaltbl.2_usrid#?&tprincipaltbl.3_status#?&tprincipaltbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 174) {
            // Request 174 is the name lookup for principal_usrid_lst_cur.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.principal_usrid_lst_cur + "'";
        } else if (reqType == 175) {
            // Request 175 lists every clerk row of the institution; request 176 reads names by
            // admin_usrid_lst_cur.
            tlvStr = "tclerktbl.1_clerkrid#?&tclerktbl.2_usrid#?&tclerktbl.3_status#?&tclerktbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 176) {
            // Request 176 is the name lookup for admin_usrid_lst_cur.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.admin_usrid_lst_cur + "'";
        } else if (reqType == 177) {
            // Request 177 lists every driver row of the institution; request 178 reads names by
            // driver_usrid_lst_cur.
            tlvStr = "tdrivertbl.1_driverid#?&tdrivertbl.2_usrid#?&tdrivertbl.3_status#?&tdrivertbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 178) {
            // Request 178 is the name lookup for driver_usrid_lst_cur.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.driver_usrid_lst_cur + "'";
        } else if (reqType == 179) {
            // Request 179 reads usrid and name by usrid_cur; the column order is reversed from the
            // other name lookups, which put usrname first.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.2_usrname#?&tusertbl.1_usrid_?#='" + glbObj.usrid_cur + "'";
        } else if (reqType == 180) {
            // Request 180 lists assigned subject ids for a section, using the ClassIds_cur and
            // SecIds_cur fields.
            tlvStr = "tteacherdcsstbl.1_subid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tteacherdcsstbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'";
        } else if (reqType == 181) {
            // Request 181 lists exam names with the literal status 3 for one subject in subid_cur.
            tlvStr = "texamtbl.1_examname#?&texamtbl.1_instid_?#='" + glbObj.principal_instid + "'&texamtbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&texamtbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&texamtbl.4_status_?$#='3'&texamtbl.5_subid_?$#='" + glbObj.subid_cur + "'&texamtbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 182) {
            // Request 182 reads smsquota and remsms for the institution, only where status is '1'.
            tlvStr = "pinsttbl.1_smsquota#?&pinsttbl.2_remsms#?&pinsttbl.1_instid_?#='" + glbObj.principal_instid + "'&pinsttbl.2_status_?$#='1'";
        } else if (reqType == 607) {
            // Request 607 has its own key=value form, sms=value, unlike any table-based branch; a
            // null sms_status gives "sms=null".
            tlvStr = "sms=" + glbObj.sms_status;
        } else if (reqType == 183) {
            // Request 183 reads parent-student links by the student user in stud_usrid_lst_cur.
            tlvStr = "tparentstudtbl.1_parentid#?&tparentstudtbl.2_mobno#?&tparentstudtbl.3_psid#?&tparentstudtbl.4_status#?&tparentstudtbl.5_usrid#?&tparentstudtbl.1_usrid_?#='" + glbObj.stud_usrid_lst_cur + "'";
        } else if (reqType == 184) {
            // Request 184 matches tparenttbl on parentid, using the value stored in
            // parent_usrid_lst_cur.
            tlvStr = "tparenttbl.1_usrid#?&tparenttbl.2_parentid#?&tparenttbl.3_status#?&tparenttbl.4_level#?&tparenttbl.5_advid#?&tparenttbl.1_parentid_?#='" + glbObj.parent_usrid_lst_cur + "'";
        } else if (reqType == 185) {
            // Request 185 follows the ids_only pattern used by many later requests: true names
            // only the ids for the institution and batch; false reads the full row for the single
            // id in inst_class_id_opt. Exactly one of the two tests below assigns.
            String ninfo = "";
            if (glbObj.ids_only) {
                ninfo = "tinstclasstbl.1_instclassid#?&tinstclasstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstclasstbl.2_batchid_?$#='" + glbObj.selected_batchid + "'";
            }
            if (!glbObj.ids_only) {
                // The full form has twenty columns, numbered 1 to 9j; a reader taking columns by
                // position depends on this order.
                ninfo = "tinstclasstbl.1_classid#?&tinstclasstbl.2_instclassid#?&tinstclasstbl.3_instid#?&tinstclasstbl.4_atttype#?&tinstclasstbl.5_batchid#?&tinstclasstbl.6_batch#?&tinstclasstbl.7_visible#?&tinstclasstbl.8_op#?&tinstclasstbl.9_pfromclassid#?&tinstclasstbl.9a_pfromclass#?&tinstclasstbl.9b_next#?&tinstclasstbl.9c_fromclassnext#?&tinstclasstbl.9d_ctype#?&tinstclasstbl.9e_prevbatch#?&tinstclasstbl.9f_frombatchid#?&tinstclasstbl.9g_formed#?&tinstclasstbl.9h_instbatch#?&tinstclasstbl.9i_smsstatus#?&tinstclasstbl.9j_instbatchid#?&tinstclasstbl.1_instclassid_?#='" + glbObj.inst_class_id_opt + "'";
            }
            tlvStr = ninfo;
        } else if (reqType == 186) {
            // Request 186 reads a class row by the classid field; request 269 adds the next column
            // to the same lookup.
            tlvStr = "pclasstbl.1_classname#?&pclasstbl.2_classid#?&pclasstbl.3_type#?&pclasstbl.1_classid_?#='" + glbObj.classid + "'";
        } else if (reqType == 187) {
            // Request 187 lists sections of sel_classid in the selected batch.
            tlvStr = "tclasectbl.1_secdesc#?&tclasectbl.2_clasecid#?&tclasectbl.3_instid#?&tclasectbl.4_classid#?&tclasectbl.5_roomno#?&tclasectbl.1_classid_?#='" + glbObj.sel_classid + "'&tclasectbl.2_instid_?$#='" + glbObj.principal_instid + "'&tclasectbl.3_batchid_?$#='" + glbObj.selected_batchid + "'";
        } else if (reqType == 188) {
            // Request 188 splits on ids_only. True builds a short form naming usrid and studid for
            // a class, section or institution. False builds a full fee row for the one student
            // given by fees_studid_cur and fees_usrid_cur.
            if (glbObj.ids_only) {
                // Holds the short form for every report type except "allsec". It reaches tlvStr
                // only through the else of the "allsec" test below, so it stays "" for an
                // unrecognised payment_rep_type.
                String ftbl_id_info = "";
                // The balance rule holds across this request. "full" types require balance '0' and
                // "partial" types require balance > '0'. The "all", "allclass", "allsec" and
                // "notpaid" types have no balance condition.
                if (glbObj.payment_rep_type.equals("fullclasswise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&__o__studid";
                }
                if (glbObj.payment_rep_type.equals("partialclasswise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&__o__studid";
                }
                if (glbObj.payment_rep_type.equals("fullsecwise")) {
                    // rep_prof_type "All" leaves out the profile condition. Any other value is put
                    // into a proftype condition on tstudfeestbl, while the tstudotherfeestbl forms
                    // filter ptype on profile_type whichever value rep_prof_type has.
                    if (glbObj.rep_prof_type.equals("All")) {
                        // admission_fees picks the table: true uses tstudfeestbl, false uses
                        // tstudotherfeestbl, which adds osfid as a fourth column.
                        if (glbObj.admission_fees) {
                            // The section-wise short forms end with __o__cast(rollno as integer)
                            // and add a ctype condition from class_type_cur; the class-wise and
                            // institution-wise forms end with __o__studid.
                            ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_profid#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                        if (!glbObj.admission_fees) {
                            ftbl_id_info = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_profid#?&tstudotherfeestbl.4_osfid#?&tstudotherfeestbl.1_balance_?#='0'&tstudotherfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudotherfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='" + glbObj.profile_type + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                    } else {
                        if (glbObj.admission_fees) {
                            ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_profid#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.5_proftype_?$#='" + glbObj.rep_prof_type + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                        if (!glbObj.admission_fees) {
                            ftbl_id_info = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_profid#?&tstudotherfeestbl.4_osfid#?&tstudotherfeestbl.1_balance_?#='0'&tstudotherfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudotherfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='" + glbObj.profile_type + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                    }
                }
                // "partialsecwise" mirrors "fullsecwise" arm for arm, with the single change of
                // balance > '0' in place of '0'.
                if (glbObj.payment_rep_type.equals("partialsecwise")) {
                    if (glbObj.rep_prof_type.equals("All")) {
                        if (glbObj.admission_fees) {
                            ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_profid#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                        if (!glbObj.admission_fees) {
                            ftbl_id_info = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_profid#?&tstudotherfeestbl.4_osfid#?&tstudotherfeestbl.1_balance_?#>'0'&tstudotherfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudotherfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='" + glbObj.profile_type + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                    } else {
                        if (glbObj.admission_fees) {
                            ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_profid#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.5_proftype_?$#='" + glbObj.rep_prof_type + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                        if (!glbObj.admission_fees) {
                            ftbl_id_info = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_profid#?&tstudotherfeestbl.4_osfid#?&tstudotherfeestbl.1_balance_?#>'0'&tstudotherfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudotherfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='" + glbObj.profile_type + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                    }
                }
                // The institution-wise short forms filter only on the institution, with no class,
                // section or batch condition.
                if (glbObj.payment_rep_type.equals("fullinstwise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&__o__studid";
                }
                if (glbObj.payment_rep_type.equals("partialinstwise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&__o__studid";
                }
                if (glbObj.payment_rep_type.equals("allinstwise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&__o__studid";
                }
                // The "notpaid" short forms carry no balance condition at all; they list every
                // matching fee row.
                if (glbObj.payment_rep_type.equals("notpaidclasswise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_batchid_?$#='" + glbObj.selected_batchid + "'&__o__studid";
                }
                if (glbObj.payment_rep_type.equals("notpaidsecwise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&__o__studid";
                }
                if (glbObj.payment_rep_type.equals("notpaidinstwise")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&__o__studid";
                }
                // The "allclass" short form has no __o__ suffix, unlike the other class-wise
                // forms.
                if (glbObj.payment_rep_type.equals("allclass")) {
                    ftbl_id_info = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_batchid_?$#='" + glbObj.selected_batchid + "'";
                }
                // "allsec" writes tlvStr directly in each arm instead of using ftbl_id_info, which
                // is why the copy of ftbl_id_info sits in this test's else.
                if (glbObj.payment_rep_type.equals("allsec")) {
                    if (glbObj.rep_prof_type.equals("All")) {
                        if (glbObj.admission_fees) {
                            tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_profid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                        if (!glbObj.admission_fees) {
                            tlvStr = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_profid#?&tstudotherfeestbl.4_osfid#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='" + glbObj.profile_type + "'&tstudotherfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                    } else {
                        if (glbObj.admission_fees) {
                            tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_profid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.5_proftype_?$#='" + glbObj.rep_prof_type + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                        if (!glbObj.admission_fees) {
                            tlvStr = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_profid#?&tstudotherfeestbl.4_osfid#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='" + glbObj.profile_type + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.class_type_cur + "'&__o__cast(rollno as integer)";
                        }
                    }
                } else {
                    // Reached for every payment_rep_type other than "allsec". For a type none of
                    // the tests above recognised, ftbl_id_info is still "".
                    tlvStr = ftbl_id_info;
                }
            } else {
                // The full-row forms all filter on fees_studid_cur and fees_usrid_cur and have no
                // batch condition. The section-wise and "allsec" ones depend only on
                // admission_fees, not on rep_prof_type.
                if (glbObj.payment_rep_type.equals("fullclasswise")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.5_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("partialclasswise")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.5_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("fullsecwise")) {
                    if (glbObj.admission_fees) {
                        // The tstudfeestbl section-wise forms add batchid as column 9f and a
                        // profid condition from profid_payment.
                        tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.9f_batchid#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.5_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.6_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudfeestbl.7_profid_?$#='" + glbObj.profid_payment + "'";
                    }
                    if (!glbObj.admission_fees) {
                        // The tstudotherfeestbl forms also require osfid to equal osfid_cur_fees,
                        // so one student can have several other-fee rows told apart by that id.
                        tlvStr = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_classid#?&tstudotherfeestbl.4_secdesc#?&tstudotherfeestbl.5_rollno#?&tstudotherfeestbl.6_balance#?&tstudotherfeestbl.7_feespaid#?&tstudotherfeestbl.8_totclgfees#?&tstudotherfeestbl.9_profid#?&tstudotherfeestbl.9a_osfid#?&tstudotherfeestbl.9b_instid#?&tstudotherfeestbl.9c_lasttransdate#?&tstudotherfeestbl.9d_status#?&tstudotherfeestbl.9e_concession#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudotherfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudotherfeestbl.4_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.6_profid_?$#='" + glbObj.profid_payment + "'&tstudotherfeestbl.7_osfid_?$#='" + glbObj.osfid_cur_fees + "'";
                    }
                }
                if (glbObj.payment_rep_type.equals("partialsecwise")) {
                    if (glbObj.admission_fees) {
                        tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.9f_batchid#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.5_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.6_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudfeestbl.7_profid_?$#='" + glbObj.profid_payment + "'";
                    }
                    if (!glbObj.admission_fees) {
                        tlvStr = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_classid#?&tstudotherfeestbl.4_secdesc#?&tstudotherfeestbl.5_rollno#?&tstudotherfeestbl.6_balance#?&tstudotherfeestbl.7_feespaid#?&tstudotherfeestbl.8_totclgfees#?&tstudotherfeestbl.9_profid#?&tstudotherfeestbl.9a_osfid#?&tstudotherfeestbl.9b_instid#?&tstudotherfeestbl.9c_lasttransdate#?&tstudotherfeestbl.9d_status#?&tstudotherfeestbl.9e_concession#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudotherfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudotherfeestbl.4_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.6_profid_?$#='" + glbObj.profid_payment + "'&tstudotherfeestbl.7_osfid_?$#='" + glbObj.osfid_cur_fees + "'";
                    }
                }
                if (glbObj.payment_rep_type.equals("fullinstwise")) {
                    // The institution-wise full forms need only the institution and the student's
                    // two ids.
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.4_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("partialinstwise")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.4_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("allinstwise")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("allclass")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudfeestbl.4_classid_?$#='" + glbObj.sel_classid + "'";
                }
                if (glbObj.payment_rep_type.equals("allsec")) {
                    if (glbObj.admission_fees) {
                        tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudfeestbl.4_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.5_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.6_profid_?$#='" + glbObj.profid_payment + "'";
                    }
                    if (!glbObj.admission_fees) {
                        tlvStr = "tstudotherfeestbl.1_usrid#?&tstudotherfeestbl.2_studid#?&tstudotherfeestbl.3_classid#?&tstudotherfeestbl.4_secdesc#?&tstudotherfeestbl.5_rollno#?&tstudotherfeestbl.6_balance#?&tstudotherfeestbl.7_feespaid#?&tstudotherfeestbl.8_totclgfees#?&tstudotherfeestbl.9_profid#?&tstudotherfeestbl.9a_osfid#?&tstudotherfeestbl.9b_instid#?&tstudotherfeestbl.9c_lasttransdate#?&tstudotherfeestbl.9d_status#?&tstudotherfeestbl.9e_concession#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudotherfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'&tstudotherfeestbl.4_classid_?$#='" + glbObj.sel_classid + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudotherfeestbl.6_profid_?$#='" + glbObj.profid_payment + "'&tstudotherfeestbl.7_osfid_?$#='" + glbObj.osfid_cur_fees + "'";
                    }
                }
                if (glbObj.payment_rep_type.equals("notpaidclasswise")) {
                    // The "notpaid" full forms, like their short forms, carry no balance
                    // condition.
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.4_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("notpaidsecwise")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.4_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.5_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
                if (glbObj.payment_rep_type.equals("notpaidinstwise")) {
                    tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_classid#?&tstudfeestbl.4_secdesc#?&tstudfeestbl.5_rollno#?&tstudfeestbl.6_balance#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_totclgfees#?&tstudfeestbl.9_profid#?&tstudfeestbl.9a_sfid#?&tstudfeestbl.9b_instid#?&tstudfeestbl.9c_lasttransdate#?&tstudfeestbl.9d_status#?&tstudfeestbl.9e_concession#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_studid_?$#='" + glbObj.fees_studid_cur + "'&tstudfeestbl.3_usrid_?$#='" + glbObj.fees_usrid_cur + "'";
                }
            }
        } else if (reqType == 189) {
            // Request 189 reads the name for userid_payment.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.userid_payment + "'";
        } else if (reqType == 190) {
            // Request 190 counts fee rows for six report types only, using active_batchid where
            // request 188 uses selected_batchid. Any other payment_rep_type gives "". Example:
            // "partialsecwise" with class 3 and section 2 counts rows with balance > '0', classid
            // '3' and secdesc '2'.
            String ftbl_id_info = "";
            if (glbObj.payment_rep_type.equals("fullclasswise")) {
                ftbl_id_info = "tstudfeestbl.1_count(*)#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("partialclasswise")) {
                ftbl_id_info = "tstudfeestbl.1_count(*)#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("fullsecwise")) {
                ftbl_id_info = "tstudfeestbl.1_count(*)#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("partialsecwise")) {
                ftbl_id_info = "tstudfeestbl.1_count(*)#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("fullinstwise")) {
                // The institution-wise counts here have no batch condition; the matching sums in
                // request 196 do have one.
                ftbl_id_info = "tstudfeestbl.1_count(*)#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'";
            }
            if (glbObj.payment_rep_type.equals("partialinstwise")) {
                ftbl_id_info = "tstudfeestbl.1_count(*)#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'";
            }
            tlvStr = ftbl_id_info;
        } else if (reqType == 191) {
            // Request 191 counts students at one of three levels chosen by inst_details:
            // "instwise", "classwise" or "secwise". Any other value gives "".
            String ftbl_id_info = "";
            if (glbObj.inst_details.equals("instwise")) {
                ftbl_id_info = "tstudenttbl.1_count(*)#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.inst_details.equals("classwise")) {
                ftbl_id_info = "tstudenttbl.1_count(*)#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudenttbl.3_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.inst_details.equals("secwise")) {
                ftbl_id_info = "tstudenttbl.1_count(*)#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            tlvStr = ftbl_id_info;
        } else if (reqType == 192) {
            // Request 192 lists topics for the institution type, class and subject in SubIds_cur.
            tlvStr = "pindextable.1_indx#?&pindextable.2_topic#?&pindextable.3_type#?&pindextable.4_classid#?&pindextable.5_subid#?&pindextable.6_issubindx#?&pindextable.7_duration#?&pindextable.1_type_?#='" + glbObj.principal_insttype_cur + "'&pindextable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&pindextable.3_subid_?$#='" + glbObj.SubIds_cur + "'";
        } else if (reqType == 193) {
            // Request 193 lists subtopics for the index in indx_cur.
            tlvStr = "psubindextable.1_sindex#?&psubindextable.2_indx#?&psubindextable.3_subtopic#?&psubindextable.1_indx_?#='" + glbObj.indx_cur + "'";
        } else if (reqType == 194) {
            // Request 194 is request 152 with the subject taken from SubIds_cur instead of
            // syl_coverage_subid_cur.
            tlvStr = "tsyllabusbindingtable.1_distinct indx#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.4_subid_?$#='" + glbObj.SubIds_cur + "'&tsyllabusbindingtable.5_teacherid_?$#='" + glbObj.teacherid_join_sub + "'";
        } else if (reqType == 195) {
            // Request 195 lists distinct subindex values for dist_indx_cur.
            tlvStr = "tsyllabusbindingtable.1_distinct subindex#?&tsyllabusbindingtable.1_indx_?#='" + glbObj.dist_indx_cur + "'";
        } else if (reqType == 196) {
            // Request 196 returns sum(feespaid) over the same six report types and balance rules
            // as the counts of request 190; any other type gives "".
            String ftbl_id_info = "";
            if (glbObj.payment_rep_type.equals("fullclasswise")) {
                ftbl_id_info = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("partialclasswise")) {
                ftbl_id_info = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("fullsecwise")) {
                ftbl_id_info = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("partialsecwise")) {
                ftbl_id_info = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.sel_classid + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudfeestbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("fullinstwise")) {
                // Unlike the counts in request 190, the institution-wise sums also filter on
                // active_batchid.
                ftbl_id_info = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.1_balance_?#='0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("partialinstwise")) {
                ftbl_id_info = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.1_balance_?#>'0'&tstudfeestbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.3_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            tlvStr = ftbl_id_info;
        } else if (reqType == 197) {
            // Request 197 reads one topic by syllabus_indexid_cur, with the same columns as
            // requests 153 and 227.
            tlvStr = "pindextable.1_topic#?&pindextable.2_type#?&pindextable.3_classid#?&pindextable.4_subid#?&pindextable.5_issubindx#?&pindextable.6_indx#?&pindextable.7_duration#?&pindextable.1_indx_?#='" + glbObj.syllabus_indexid_cur + "'";
        } else if (reqType == 198) {
            // Request 198 reads one subtopic name by dist_indx_cur and syllabus_subindexid_cur.
            tlvStr = "psubindextable.1_subtopic#?&psubindextable.1_indx_?#='" + glbObj.dist_indx_cur + "'&psubindextable.2_sindex_?$#='" + glbObj.syllabus_subindexid_cur + "'";
        } else if (reqType == 199) {
            // Request 199 returns two sums, ttids and tstat, for one student, taking the table
            // from attend_types as requests 90 to 99 do.
            if (glbObj.attend_types.equals("0")) {
                tlvStr = "tattperctbl.1_sum(ttids)#?&tattperctbl.2_sum(tstat)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.sel_classid + "'&tattperctbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tattperctbl.4_studid_?$#='" + glbObj.studid_attd_cur + "'&tattperctbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_sum(ttids)#?&tconsoleattperctbl.2_sum(tstat)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.sel_classid + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tconsoleattperctbl.4_studid_?$#='" + glbObj.studid_attd_cur + "'&tconsoleattperctbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 200) {
            // Request 200 reads one student row, keyed by studid_cur within the class, section and
            // active batch.
            tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_instid#?&tstudenttbl.3_classid#?&tstudenttbl.4_secdesc#?&tstudenttbl.5_usrid#?&tstudenttbl.6_rollno#?&tstudenttbl.7_status#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.4_studid_?$#='" + glbObj.studid_cur + "'&tstudenttbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 201) {
            // Request 201 lists active students (status '1') with the literal ctype '0', ordered
            // through the cast(rollno as integer) suffix.
            tlvStr = "tstudenttbl.1_rollno#?&tstudenttbl.2_studid#?&tstudenttbl.3_instid#?&tstudenttbl.4_classid#?&tstudenttbl.5_secdesc#?&tstudenttbl.6_status#?&tstudenttbl.7_usrid#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'&tstudenttbl.5_status_?$#='1'&tstudenttbl.6_ctype_?$#='0'&__o__cast(rollno as integer)";
        } else if (reqType == 202) {
            // Request 202 reads the cashbook row of the institution for sysDate.
            tlvStr = "tcashbooktbl.1_totamntinhand#?&tcashbooktbl.2_cid#?&tcashbooktbl.3_totdepositedamntinbank#?&tcashbooktbl.1_instid_?#='" + glbObj.principal_instid + "'&tcashbooktbl.2_transdate_?$#='" + glbObj.sysDate + "'";
        } else if (reqType == 203) {
            // Request 203 sums both cashbook amounts over every date for the institution.
            tlvStr = "tcashbooktbl.1_sum(totamntinhand)#?&tcashbooktbl.2_sum(totdepositedamntinbank)#?&tcashbooktbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 204) {
            // Request 204 lists subject and teacher pairs for a section.
            tlvStr = "tteacherdcsstbl.1_subid#?&tteacherdcsstbl.2_teacherid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tteacherdcsstbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'";
        } else if (reqType == 205) {
            // Request 205 lists distinct indx for a class and section, with no subject or teacher
            // condition.
            tlvStr = "tsyllabusbindingtable.1_distinct indx#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'";
        } else if (reqType == 206) {
            // Request 206 reads the usrid of one active teacher (status '1') by TeacherID_Cur.
            tlvStr = "tteachertbl.1_usrid#?&tteachertbl.1_instid_?#='" + glbObj.principal_instid + "'&tteachertbl.2_status_?$#='1'&tteachertbl.3_teacherid_?$#='" + glbObj.TeacherID_Cur + "'";
        } else if (reqType == 207) {
            // Request 207 is request 199 without the student condition, summing ttids and tstat
            // over the whole section.
            if (glbObj.attend_types.equals("0")) {
                tlvStr = "tattperctbl.1_sum(ttids)#?&tattperctbl.2_sum(tstat)#?&tattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tattperctbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tattperctbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tattperctbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.attend_types.equals("1")) {
                tlvStr = "tconsoleattperctbl.1_sum(ttids)#?&tconsoleattperctbl.2_sum(tstat)#?&tconsoleattperctbl.1_instid_?#='" + glbObj.principal_instid + "'&tconsoleattperctbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tconsoleattperctbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tconsoleattperctbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 208) {
            // Request 208 lists distinct exam names with status >= '2'. The batch comes from
            // tbathid_cur, not active_batchid.
            tlvStr = "texamtbl.1_distinct examname#?&texamtbl.2_totmarks#?&texamtbl.1_instid_?#='" + glbObj.principal_instid + "'&texamtbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&texamtbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&texamtbl.4_status_?$#>='2'&texamtbl.5_batchid_?$#='" + glbObj.tbathid_cur + "'";
        } else if (reqType == 209) {
            // Request 209 lists only student ids; request 210 adds usrid and rollno under the same
            // conditions.
            tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'&tstudenttbl.5_status_?$#='1'&__o__cast(rollno as integer)";
        } else if (reqType == 210) {
            tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_usrid#?&tstudenttbl.3_rollno#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'&tstudenttbl.5_status_?$#='1'&__o__cast(rollno as integer)";
        } else if (reqType == 211) {
            // Request 211 reads every marks row of one student for one exam name, taken from
            // distinct_examname_cur.
            tlvStr = "tstudmarkstbl.1_subname#?&tstudmarkstbl.2_totmarks#?&tstudmarkstbl.3_marksobt#?&tstudmarkstbl.4_rollno#?&tstudmarkstbl.5_studmarksid#?&tstudmarkstbl.6_examid#?&tstudmarkstbl.7_examname#?&tstudmarkstbl.8_studid#?&tstudmarkstbl.9_teacherid#?&tstudmarkstbl.9a_perc#?&tstudmarkstbl.9b_instid#?&tstudmarkstbl.9c_classid#?&tstudmarkstbl.9d_secdesc#?&tstudmarkstbl.9e_subid#?&tstudmarkstbl.9f_batchid#?&tstudmarkstbl.1_examname_?#='" + glbObj.distinct_examname_cur + "'&tstudmarkstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudmarkstbl.3_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudmarkstbl.4_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudmarkstbl.5_studid_?$#='" + glbObj.studid_cur + "'&tstudmarkstbl.6_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 212) {
            // Request 212 reads a student's information row by student, institution and class.
            tlvStr = "tstudentinformationtbl.1_fname#?&tstudentinformationtbl.2_mname#?&tstudentinformationtbl.3_fatherannualincome#?&tstudentinformationtbl.4_rescatg#?&tstudentinformationtbl.5_caste#?&tstudentinformationtbl.6_subcaste#?&tstudentinformationtbl.7_religion#?&tstudentinformationtbl.8_gender#?&tstudentinformationtbl.9_mothertongue#?&tstudentinformationtbl.9a_maritalstat#?&tstudentinformationtbl.9b_motherannualincome#?&tstudentinformationtbl.9c_guardianannualincome#?&tstudentinformationtbl.9d_onetotenrte#?&tstudentinformationtbl.1_studid_?#='" + glbObj.studid_cur + "'&tstudentinformationtbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudentinformationtbl.3_classid_?$#='" + glbObj.ClassIds_cur + "'";
        } else if (reqType == 213) {
            // Request 213 reads the fee profile in stud_profid_cur, limited to this institution.
            tlvStr = "tfeesprofiletbl.1_profile#?&tfeesprofiletbl.2_ptype#?&tfeesprofiletbl.3_freezstat#?&tfeesprofiletbl.4_status#?&tfeesprofiletbl.5_instid#?&tfeesprofiletbl.6_profid#?&tfeesprofiletbl.7_classid#?&tfeesprofiletbl.1_profid_?#='" + glbObj.stud_profid_cur + "'&tfeesprofiletbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 214) {
            // Request 214 lists students for the three "notpaid" report types with no fee table
            // involved; any other payment_rep_type gives "".
            if (glbObj.payment_rep_type.equals("notpaidclasswise")) {
                tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_usrid#?&tstudenttbl.3_secdesc#?&tstudenttbl.4_rollno#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudenttbl.3_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("notpaidsecwise")) {
                tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_usrid#?&tstudenttbl.3_secdesc#?&tstudenttbl.4_rollno#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.sel_classid + "'&tstudenttbl.3_secdesc_?$#='" + glbObj.sel_secdesc + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
            }
            if (glbObj.payment_rep_type.equals("notpaidinstwise")) {
                tlvStr = "tstudenttbl.1_studid#?&tstudenttbl.2_usrid#?&tstudenttbl.3_secdesc#?&tstudenttbl.4_rollno#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_batchid_?$#='" + glbObj.active_batchid + "'";
            }
        } else if (reqType == 215) {
            // Request 215 lists syllabus bindings for one teacher and subject in the active batch.
            tlvStr = "tsyllabusbindingtable.1_distinct(subindex)#?&tsyllabusbindingtable.2_sylauto#?&tsyllabusbindingtable.3_timetblid#?&tsyllabusbindingtable.4_indx#?&tsyllabusbindingtable.5_instid#?&tsyllabusbindingtable.6_classid#?&tsyllabusbindingtable.7_secdesc#?&tsyllabusbindingtable.8_subid#?&tsyllabusbindingtable.9_sbdate#?&tsyllabusbindingtable.9a_teacherid#?&tsyllabusbindingtable.1_teacherid_?#='" + glbObj.sylteacherid_cur + "'&tsyllabusbindingtable.2_subid_?$#='" + glbObj.sylsubid_cur + "'&tsyllabusbindingtable.3_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 216) {
            // Request 216 sums subindex for one teacher in the active batch.
            tlvStr = "tsyllabusbindingtable.1_sum(subindex)#?&tsyllabusbindingtable.1_teacherid_?#='" + glbObj.sylteacherid_cur + "'&tsyllabusbindingtable.2_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 217) {
            // Request 217 lists every topic of a class and the subject in sylsubid_cur.
            tlvStr = "pindextable.1_topic#?&pindextable.2_type#?&pindextable.3_classid#?&pindextable.4_subid#?&pindextable.5_issubindx#?&pindextable.6_indx#?&pindextable.7_duration#?&pindextable.1_classid_?#='" + glbObj.ClassIds_cur + "'&pindextable.2_subid_?$#='" + glbObj.sylsubid_cur + "'";
        } else if (reqType == 218) {
            // Request 218 counts students in a section using sel_classid with SecIds_cur.
            tlvStr = "tstudenttbl.1_count(studid)#?&tstudenttbl.1_classid_?#='" + glbObj.sel_classid + "'&tstudenttbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.3_instid_?$#='" + glbObj.principal_instid + "'&tstudenttbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 219) {
            // Request 219 returns seven aggregates in one row: the student count and six sums,
            // including the remaining fine, interest and access amounts.
            tlvStr = "tstudfeestbl.1_count(studid)#?&tstudfeestbl.2_sum(feespaid)#?&tstudfeestbl.3_sum(balance)#?&tstudfeestbl.4_sum(totclgfees)#?&tstudfeestbl.5_sum(remfine)#?&tstudfeestbl.6_sum(remintr)#?&tstudfeestbl.7_sum(remaccess)#?&tstudfeestbl.1_classid_?#='" + glbObj.ClassIds_cur + "'&tstudfeestbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudfeestbl.3_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 220) {
            // Request 220 lists usrid and studid of every fee row in a section of the active
            // batch.
            tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudfeestbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 221) {
            // Request 221 reads the fee rows of one student (studentid_cur) that still have
            // balance > '0'.
            tlvStr = "tstudfeestbl.1_usrid#?&tstudfeestbl.2_studid#?&tstudfeestbl.3_sfid#?&tstudfeestbl.4_instid#?&tstudfeestbl.5_lasttransdate#?&tstudfeestbl.6_totclgfees#?&tstudfeestbl.7_feespaid#?&tstudfeestbl.8_balance#?&tstudfeestbl.9_status#?&tstudfeestbl.9a_classid#?&tstudfeestbl.9b_secdesc#?&tstudfeestbl.9c_rollno#?&tstudfeestbl.9d_concession#?&tstudfeestbl.9e_profid#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudfeestbl.3_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudfeestbl.4_balance_?$#>'0'&tstudfeestbl.5_studid_?$#='" + glbObj.studentid_cur + "'&tstudfeestbl.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 222) {
            // Request 222 reads the name for stud_usrid.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.stud_usrid + "'";
        } else if (reqType == 223) {
            // Request 223 lists the subjects and classes assigned to the teacher in teacherid_cur.
            tlvStr = "tteacherdcsstbl.1_subid#?&tteacherdcsstbl.2_classid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_teacherid_?$#='" + glbObj.teacherid_cur + "'";
        } else if (reqType == 224) {
            // Request 224 lists what that teacher bound on sysDate in the active batch.
            tlvStr = "tsyllabusbindingtable.1_indx#?&tsyllabusbindingtable.2_subindex#?&tsyllabusbindingtable.3_subid#?&tsyllabusbindingtable.4_secdesc#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_teacherid_?$#='" + glbObj.teacherid_cur + "'&tsyllabusbindingtable.3_sbdate_?$#='" + glbObj.sysDate + "'&tsyllabusbindingtable.4_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 225) {
            // Request 225 builds the same string as requests 15, 68 and 237.
            tlvStr = "psubtbl.1_subname#?&psubtbl.2_subid#?&psubtbl.3_type#?&psubtbl.4_classid#?&psubtbl.5_deptid#?&psubtbl.1_subid_?#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 226) {
            // Request 226 reads a class row by clsid_cur.
            tlvStr = "pclasstbl.1_classname#?&pclasstbl.2_classid#?&pclasstbl.3_type#?&pclasstbl.1_classid_?#='" + glbObj.clsid_cur + "'";
        } else if (reqType == 227) {
            // Request 227 builds the same string as request 153.
            tlvStr = "pindextable.1_topic#?&pindextable.2_type#?&pindextable.3_classid#?&pindextable.4_subid#?&pindextable.5_issubindx#?&pindextable.6_indx#?&pindextable.7_duration#?&pindextable.1_indx_?#='" + glbObj.syllabus_index_cur + "'";
        } else if (reqType == 228) {
            // Request 228 reads a subtopic by sindex alone, with no indx condition.
            tlvStr = "psubindextable.1_subtopic#?&psubindextable.2_sindex#?&psubindextable.3_indx#?&psubindextable.1_sindex_?#='" + glbObj.syllabus_subindex_cur + "'";
        } else if (reqType == 229) {
            // Request 229 is an if/else, so any attend_types2 other than "1", not only "0",
            // produces the timetable form.
            if (glbObj.attend_types2.equals("1")) {
                tlvStr = "tteacherdcsstbl.1_distinct(teachername)#?&tteacherdcsstbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherdcsstbl.2_batchid_?$#='" + glbObj.active_batchid + "'&tteacherdcsstbl.3_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tteacherdcsstbl.4_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'";
            } else {
                // The condition tokens carry literal parentheses that group today's regular
                // periods with status '1' apart from rows whose extrdate is sysDate, day is today
                // and status is '0'. The second group's first test is written _?+# where the
                // others use _?$#.
                tlvStr = "ttimetbl.1_teacherid#?&ttimetbl.2_subid#?&ttimetbl.3_timetblid#?&ttimetbl.4_stime#?&ttimetbl.5_etime#?&ttimetbl.6_secdesc#?&ttimetbl.7_classid#?&ttimetbl.8_instid#?&ttimetbl.9_day#?&ttimetbl.9a_roomno#?&ttimetbl.9b_minutes#?&ttimetbl.9c_batchid#?&ttimetbl.9d_extrdate#?&ttimetbl.9e_status#?&ttimetbl.1_instid_?#='" + glbObj.console_instid + "'&ttimetbl.2_batchid_?$#='" + glbObj.new_tbatchid_cur + "'&ttimetbl.3_classid_?$#='" + glbObj.new_tclsid_cur + "'&ttimetbl.4_secdesc_?$#='" + glbObj.new_tsecdesc_cur + "'&ttimetbl.5_((day_?$#='" + glbObj.todays_day + "'&ttimetbl.6_status_?$#='1')&ttimetbl.7_(extrdate_?+#='" + glbObj.sysDate + "'&ttimetbl.8_day_?$#='" + glbObj.todays_day + "'&ttimetbl.9_status_?$#='0'))&__o__stime,etime";
            }
        } else if (reqType == 230) {
            // Request 230 prints a fixed text to standard output on every call, before the type
            // check.
            System.out.println("in here");
            // Request 230 counts attendance for one slot today. "0" uses tattendstat with a
            // timetable condition; "1" uses tconsoleattendstattbl without one. Any other value
            // gives "".
            if (glbObj.attend_types2.equals("0")) {
                tlvStr = "tattendstat.1_count(*)#?&tattendstat.1_timetblid_?#='" + glbObj.ttimetblid_lst_cur + "'&tattendstat.2_instid_?$#='" + glbObj.console_instid + "'&tattendstat.3_attdate_?$#='" + glbObj.sysDate + "'&tattendstat.4_batchid_?$#='" + glbObj.tbatchid_cur + "'&tattendstat.5_classid_?$#='" + glbObj.clsid_lst_cur + "'&tattendstat.6_secdesc_?$#='" + glbObj.secid_lst_cur + "'";
            }
            if (glbObj.attend_types2.equals("1")) {
                tlvStr = "tconsoleattendstattbl.1_count(*)#?&tconsoleattendstattbl.1_attdate_?#='" + glbObj.sysDate + "'&tconsoleattendstattbl.2_instid_?$#='" + glbObj.console_instid + "'&tconsoleattendstattbl.3_secdesc_?$#='" + glbObj.secid_lst_cur + "'&tconsoleattendstattbl.4_batchid_?$#='" + glbObj.tbatchid_cur + "'&tconsoleattendstattbl.5_classid_?$#='" + glbObj.clsid_lst_cur + "'";
            }
        } else if (reqType == 231) {
            // Request 231 counts syllabus bindings for one slot on sysDate.
            tlvStr = "tsyllabusbindingtable.1_count(*)#?&tsyllabusbindingtable.1_timetblid_?#='" + glbObj.ttimetblid_lst_cur + "'&tsyllabusbindingtable.2_sbdate_?$#='" + glbObj.sysDate + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.secid_lst_cur + "'&tsyllabusbindingtable.4_batchid_?$#='" + glbObj.tbatchid_cur + "'&tsyllabusbindingtable.5_classid_?$#='" + glbObj.clsid_lst_cur + "'";
        } else if (reqType == 232) {
            // Request 232 reads the attendance type for the class in cls_lst_cur, using
            // console_instid.
            tlvStr = "tinstclasstbl.1_atttype#?&tinstclasstbl.2_instclassid#?&tinstclasstbl.3_classid#?&tinstclasstbl.4_instid#?&tinstclasstbl.1_classid_?#='" + glbObj.cls_lst_cur + "'&tinstclasstbl.2_instid_?$#='" + glbObj.console_instid + "'";
        } else if (reqType == 233) {
            // Request 233 puts three columns inside one distinct(...) token and keeps leave rows
            // dated on or after sysDate with status '1'.
            tlvStr = "tleavestattbl.1_distinct(teacherid,usrid,leaveid)#?&tleavestattbl.1_instid_?#='" + glbObj.console_instid + "'&tleavestattbl.2_ldate_?$#>='" + glbObj.sysDate + "'&tleavestattbl.3_status_?$#='1'";
        } else if (reqType == 234) {
            // Request 234 sums fees across the whole institution for all_inst_batchid_cur.
            tlvStr = "tstudfeestbl.1_sum(totclgfees)#?&tstudfeestbl.2_sum(feespaid)#?&tstudfeestbl.3_sum(balance)#?&tstudfeestbl.1_instid_?#='" + glbObj.console_instid + "'&tstudfeestbl.2_batchid_?$#='" + glbObj.all_inst_batchid_cur + "'";
        } else if (reqType == 235) {
            // In request 235 both arms take the id from Today_teacherID_cur. admin_usrid only
            // decides whether it is matched as a teacherid or as a clerkrid.
            if (!glbObj.admin_usrid) {
                tlvStr = "tteachertbl.1_usrid#?&tteachertbl.2_teacherid#?&tteachertbl.3_instid#?&tteachertbl.1_teacherid_?#='" + glbObj.Today_teacherID_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.console_instid + "'";
            } else {
                tlvStr = "tclerktbl.1_usrid#?&tclerktbl.2_clerkrid#?&tclerktbl.3_instid#?&tclerktbl.1_clerkrid_?#='" + glbObj.Today_teacherID_cur + "'&tclerktbl.2_instid_?$#='" + glbObj.console_instid + "'";
            }
        } else if (reqType == 236) {
            // Request 236 builds the same string as request 32.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.Today_usrid_cur + "'";
        } else if (reqType == 237) {
            // Request 237 builds the same string as request 15.
            tlvStr = "psubtbl.1_subname#?&psubtbl.2_subid#?&psubtbl.3_type#?&psubtbl.4_classid#?&psubtbl.5_deptid#?&psubtbl.1_subid_?#='" + glbObj.principal_subid_cur + "'";
        } else if (reqType == 238) {
            // Request 238 lists exams dated up to sysDate whose status is at least exam_status,
            // for the class and section in the new_t fields.
            tlvStr = "texamtbl.1_examid#?&texamtbl.2_examname#?&texamtbl.3_subid#?&texamtbl.4_teacherid#?&texamtbl.5_adminid#?&texamtbl.1_instid_?#='" + glbObj.console_instid + "'&texamtbl.2_exdate_?$#<='" + glbObj.sysDate + "'&texamtbl.3_status_?$#>='" + glbObj.exam_status + "'&texamtbl.4_batchid_?$#='" + glbObj.new_tbatchid_cur + "'&texamtbl.5_classid_?$#='" + glbObj.new_tclsid_cur + "'&texamtbl.6_secdesc_?$#='" + glbObj.new_tsecdesc_cur + "'";
        } else if (reqType == 239) {
            // Request 239 lists every assignment of the subject in new_subid_cur across the
            // institution.
            tlvStr = "tteacherdcsstbl.1_teacherid#?&tteacherdcsstbl.2_instid#?&tteacherdcsstbl.3_classid#?&tteacherdcsstbl.4_secdesc#?&tteacherdcsstbl.5_subid#?&tteacherdcsstbl.6_teacherdcssid#?&tteacherdcsstbl.1_instid_?#='" + glbObj.console_instid + "'&tteacherdcsstbl.2_subid_?$#='" + glbObj.new_subid_cur + "'";
        } else if (reqType == 240) {
            // Requests 240 and 241 differ only in the institution field: principal_instid or
            // console_instid.
            tlvStr = "tbatchtbl.1_batchid#?&tbatchtbl.1_instid_?#='" + glbObj.principal_instid + "'&tbatchtbl.2_status_?$#='1'";
        } else if (reqType == 241) {
            tlvStr = "tbatchtbl.1_batchid#?&tbatchtbl.1_instid_?#='" + glbObj.console_instid + "'&tbatchtbl.2_status_?$#='1'";
        } else if (reqType == 242) {
            // Request 242 lists bindings under one index (syl_indx_cur) for the institution and
            // all_inst_batchid_cur.
            tlvStr = "tsyllabusbindingtable.1_distinct subindex#?&tsyllabusbindingtable.2_secdesc#?&tsyllabusbindingtable.3_subid#?&tsyllabusbindingtable.4_teacherid#?&tsyllabusbindingtable.5_status#?&tsyllabusbindingtable.6_duration#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.console_instid + "'&tsyllabusbindingtable.2_indx_?$#='" + glbObj.syl_indx_cur + "'&tsyllabusbindingtable.3_batchid_?$#='" + glbObj.all_inst_batchid_cur + "'";
        } else if (reqType == 243) {
            tlvStr = "tsyllabusbindingtable.1_distinct indx#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.console_instid + "'&tsyllabusbindingtable.2_batchid_?$#='" + glbObj.all_inst_batchid_cur + "'";
        } else if (reqType == 244) {
            // Requests 244 to 248 bound transdate or tdysdate by att_from_date and att_to_date
            // with >= and <=, so rows dated on either end are included.
            tlvStr = "tcashbooktbl.1_totamntinhand#?&tcashbooktbl.2_transdate#?&tcashbooktbl.3_totdepositedamntinbank#?&tcashbooktbl.4_cid#?&tcashbooktbl.1_instid_?#='" + glbObj.principal_instid + "'&tcashbooktbl.2_transdate_?$#>='" + glbObj.att_from_date + "'&tcashbooktbl.3_transdate_?$#<='" + glbObj.att_to_date + "'";
        } else if (reqType == 245) {
            // Request 245 lists expense rows in the same date window as the cashbook list of
            // request 244.
            tlvStr = "texpnsmngmtbl.1_amount#?&texpnsmngmtbl.2_tdysdate#?&texpnsmngmtbl.3_expnsid#?&texpnsmngmtbl.1_instid_?#='" + glbObj.principal_instid + "'&texpnsmngmtbl.2_tdysdate_?$#>='" + glbObj.att_from_date + "'&texpnsmngmtbl.3_tdysdate_?$#<='" + glbObj.att_to_date + "'";
        } else if (reqType == 246) {
            // Request 246 lists only cid over the same window as request 244.
            tlvStr = "tcashbooktbl.1_cid#?&tcashbooktbl.1_instid_?#='" + glbObj.principal_instid + "'&tcashbooktbl.2_transdate_?$#>='" + glbObj.att_from_date + "'&tcashbooktbl.3_transdate_?$#<='" + glbObj.att_to_date + "'";
        } else if (reqType == 247) {
            // Request 247 reads the transaction details of one cashbook entry, cid_cur.
            tlvStr = "tcashbooktransdetailstbl.1_profile#?&tcashbooktransdetailstbl.2_transid#?&tcashbooktransdetailstbl.3_amount#?&tcashbooktransdetailstbl.4_rollno#?&tcashbooktransdetailstbl.5_usrid#?&tcashbooktransdetailstbl.6_ptype#?&tcashbooktransdetailstbl.7_classid#?&tcashbooktransdetailstbl.8_secdesc#?&tcashbooktransdetailstbl.9_studid#?&tcashbooktransdetailstbl.1_cid_?#='" + glbObj.cid_cur + "'";
        } else if (reqType == 248) {
            // Request 248 lists expense rows with full columns for the window.
            tlvStr = "texpnsmngmtbl.1_expnsid#?&texpnsmngmtbl.2_amount#?&texpnsmngmtbl.3_instid#?&texpnsmngmtbl.4_tdysdate#?&texpnsmngmtbl.5_year#?&texpnsmngmtbl.1_expnsid#?&texpnsmngmtbl.1_instid_?#='" + glbObj.principal_instid + "'&texpnsmngmtbl.2_tdysdate_?$#>='" + glbObj.att_from_date + "'&texpnsmngmtbl.3_tdysdate_?$#<='" + glbObj.att_to_date + "'";
        } else if (reqType == 249) {
            // Request 249 reads the transaction lines of one expense, expns_id_cur.
            tlvStr = "texpnstranstbl.1_description#?&texpnstranstbl.2_amount#?&texpnstranstbl.1_expnsid_?#='" + glbObj.expns_id_cur + "'";
        } else if (reqType == 250) {
            // Requests 250 and 251 use strict < att_from_date. A row dated exactly att_from_date
            // therefore counts in the window requests and not in these opening totals.
            tlvStr = "tcashbooktbl.1_sum(totamntinhand)#?&tcashbooktbl.1_instid_?#='" + glbObj.principal_instid + "'&tcashbooktbl.2_transdate_?$#<'" + glbObj.att_from_date + "'";
        } else if (reqType == 251) {
            // Request 251 sums expense amounts dated before the window.
            tlvStr = "texpnsmngmtbl.1_sum(amount)#?&texpnsmngmtbl.1_instid_?#='" + glbObj.principal_instid + "'&texpnsmngmtbl.2_tdysdate_?$#<'" + glbObj.att_from_date + "'";
        } else if (reqType == 252) {
            // Request 252 reads the full user row for stud_usrid, nine columns including password.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_mobno#?&tusertbl.3_pan#?&tusertbl.4_dl#?&tusertbl.5_adhar#?&tusertbl.6_password#?&tusertbl.7_usrid#?&tusertbl.8_status#?&tusertbl.9_contactno#?&tusertbl.1_usrid_?#='" + glbObj.stud_usrid + "'";
        } else if (reqType == 253) {
            // Requests 253 and 254 take the institution from glbObj.instid, not principal_instid
            // or console_instid.
            tlvStr = "tsyllabusbindingtable.1_distinct(indx)#?&&tsyllabusbindingtable.1_instid_?$#='" + glbObj.instid + "'&tsyllabusbindingtable.2_subid_?$#='" + glbObj.SubIds_cur + "'";
        } else if (reqType == 254) {
            tlvStr = "tsyllabusbindingtable.1_distinct(subindex)#?&&tsyllabusbindingtable.1_instid_?$#='" + glbObj.instid + "'&tsyllabusbindingtable.2_subid_?$#='" + glbObj.SubIds_cur + "'&tsyllabusbindingtable.3_indx_?$#='" + glbObj.SubIds_cur + "'";
        } else if (reqType == 256) {
            // Request 256 lists visible class ids for console_instid, ending with
            // __o__instclassid.
            tlvStr = "tinstclasstbl.1_instclassid#?&tinstclasstbl.1_instid_?#='" + glbObj.console_instid + "'&tinstclasstbl.2_visible_?$#>='1'&__o__instclassid";
        } else if (reqType == 257) {
            // Request 257 reads one class by instclsid_cur, with visible >= '1' and ctype >= '0'.
            tlvStr = "tinstclasstbl.1_classid#?&tinstclasstbl.2_atttype#?&tinstclasstbl.3_batchid#?&tinstclasstbl.4_batch#?&tinstclasstbl.5_visible#?&tinstclasstbl.6_instid#?&tinstclasstbl.7_instclassid#?&tinstclasstbl.8_smsstatus#?&tinstclasstbl.9_op#?&tinstclasstbl.9a_ctype#?&tinstclasstbl.1_instid_?#='" + glbObj.console_instid + "'&tinstclasstbl.2_instclassid_?$#='" + glbObj.instclsid_cur + "'&tinstclasstbl.3_visible_?$#>='1'&tinstclasstbl.4_ctype_?$#>='0'";
        } else if (reqType == 258) {
            // Request 258 lists sections for a class and batch from the rep_ fields.
            tlvStr = "tclasectbl.1_clasecid#?&tclasectbl.2_expiry#?&tclasectbl.3_instid#?&tclasectbl.4_classid#?&tclasectbl.5_secdesc#?&tclasectbl.6_roomno#?&tclasectbl.7_batchid#?&tclasectbl.8_visible#?&tclasectbl.9_batch#?&tclasectbl.1_instid_?#='" + glbObj.console_instid + "'&tclasectbl.2_classid_?$#='" + glbObj.rep_classid_cur + "'&tclasectbl.3_batchid_?$#='" + glbObj.rep_batchid_cur + "'";
        } else if (reqType == 259) {
            // Request 259 lists leave statuses applied for up to sysDate.
            tlvStr = "tteacherleaveapptbl.1_status#?&tteacherleaveapptbl.1_instid_?#='" + glbObj.console_instid + "'&tteacherleaveapptbl.2_applieddate_?$#<='" + glbObj.sysDate + "'";
        } else if (reqType == 260) {
            // Request 260 lists active clerks (status '1'); request 261 reads names by
            // clerk_usrid_cur.
            tlvStr = "tclerktbl.1_clerkrid#?&tclerktbl.2_usrid#?&tclerktbl.1_instid_?#='" + glbObj.principal_instid + "'&tclerktbl.2_status_?$#='1'";
        } else if (reqType == 261) {
            // Request 261 is the name lookup for clerk_usrid_cur.
            tlvStr = "tusertbl.1_usrname#?&tusertbl.2_usrid#?&tusertbl.1_usrid_?#='" + glbObj.clerk_usrid_cur + "'";
        } else if (reqType == 262) {
            // Request 262 compares status <= 2 with the 2 unquoted, unlike the quoted values of
            // the other conditions.
            if (glbObj.ids_only) {
                tlvStr = "tbatchtbl.1_batchid#?&tbatchtbl.1_instid_?#='" + glbObj.principal_instid + "'&tbatchtbl.2_status_?$#<=2";
            } else {
                // The full form reads one batch by batch_id_current, seven columns.
                tlvStr = "tbatchtbl.1_batchid#?&tbatchtbl.2_status#?&tbatchtbl.3_year#?&tbatchtbl.4_prevbatch#?&tbatchtbl.5_instid#?&tbatchtbl.6_prev#?&tbatchtbl.7_next#?&tbatchtbl.1_batchid_?#='" + glbObj.batch_id_current + "'";
            }
        } else if (reqType == 263) {
            // Request 263 in its ids_only form has no condition and names every fautoid.
            if (glbObj.ids_only) {
                tlvStr = "tadminfeaturetbl.1_fautoid#?";
            } else {
                tlvStr = "tadminfeaturetbl.1_fautoid#?&tadminfeaturetbl.2_featureid#?&tadminfeaturetbl.3_feature#?&tadminfeaturetbl.1_fautoid_?#='" + glbObj.fautoid_cur + "'";
            }
        } else if (reqType == 264) {
            // Request 264 in its ids_only form names feature ids for one admin; the full form also
            // matches featureautoid on finstauto_cur.
            if (glbObj.ids_only) {
                tlvStr = "tinstadminfeaturetbl.1_featureautoid#?&tinstadminfeaturetbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstadminfeaturetbl.2_adminid_?$#='" + glbObj.feature_adminid + "'";
            } else {
                tlvStr = "tinstadminfeaturetbl.1_featureid#?&tinstadminfeaturetbl.2_featureautoid#?&tinstadminfeaturetbl.3_instid#?&tinstadminfeaturetbl.4_adminid#?&tinstadminfeaturetbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstadminfeaturetbl.2_adminid_?$#='" + glbObj.feature_adminid + "'&tinstadminfeaturetbl.3_featureautoid_?$#='" + glbObj.finstauto_cur + "'";
            }
        } else if (reqType == 265) {
            // Request 265 carries three pairs; request 266 is conditions only, on the same three
            // values.
            tlvStr = "tinstadminfeaturetbl.instid#'" + glbObj.principal_instid + "'&tinstadminfeaturetbl.adminid#'" + glbObj.feature_adminid + "'&tinstadminfeaturetbl.featureid#'" + glbObj.sel_featureid + "'";
        } else if (reqType == 266) {
            // Request 266 has no column and no assignment part.
            tlvStr = "tinstadminfeaturetbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstadminfeaturetbl.2_adminid_?$#='" + glbObj.feature_adminid + "'&tinstadminfeaturetbl.3_featureid_?$#='" + glbObj.sel_featureid + "'";
        } else if (reqType == 267) {
            // In request 267 the flag named visible chooses the ctype literal, '0' or '1'; the
            // visible column is not tested.
            if (glbObj.visible) {
                tlvStr = "tinstclasstbl.1_instclassid#?&tinstclasstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstclasstbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tinstclasstbl.3_ctype_?$#='0'&__o__classid";
            } else {
                tlvStr = "tinstclasstbl.1_instclassid#?&tinstclasstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstclasstbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tinstclasstbl.3_ctype_?$#='1'&__o__classid";
            }
        } else if (reqType == 268) {
            // Both arms of request 268 build the same string, so the visible flag does not change
            // the result.
            if (glbObj.visible) {
                tlvStr = "tinstclasstbl.1_classid#?&tinstclasstbl.2_instclassid#?&tinstclasstbl.3_instid#?&tinstclasstbl.4_atttype#?&tinstclasstbl.5_batchid#?&tinstclasstbl.6_batch#?&tinstclasstbl.7_visible#?&tinstclasstbl.8_op#?&tinstclasstbl.9_pfromclassid#?&tinstclasstbl.9a_pfromclass#?&tinstclasstbl.9b_next#?&tinstclasstbl.9c_fromclassnext#?&tinstclasstbl.9d_ctype#?&tinstclasstbl.9e_prevbatch#?&tinstclasstbl.1_instclassid_?#='" + glbObj.inst_class_id_opt + "'";
            } else {
                tlvStr = "tinstclasstbl.1_classid#?&tinstclasstbl.2_instclassid#?&tinstclasstbl.3_instid#?&tinstclasstbl.4_atttype#?&tinstclasstbl.5_batchid#?&tinstclasstbl.6_batch#?&tinstclasstbl.7_visible#?&tinstclasstbl.8_op#?&tinstclasstbl.9_pfromclassid#?&tinstclasstbl.9a_pfromclass#?&tinstclasstbl.9b_next#?&tinstclasstbl.9c_fromclassnext#?&tinstclasstbl.9d_ctype#?&tinstclasstbl.9e_prevbatch#?&tinstclasstbl.1_instclassid_?#='" + glbObj.inst_class_id_opt + "'";
            }
        } else if (reqType == 269) {
            // Request 269 reads a class row by classid and adds next as a fourth column.
            tlvStr = "pclasstbl.1_classname#?&pclasstbl.2_classid#?&pclasstbl.3_type#?&pclasstbl.4_next#?&pclasstbl.1_classid_?#='" + glbObj.classid + "'";
        } else if (reqType == 270) {
            // Request 270 in its ids_only form names section ids for a class, batch and class
            // type; the full form reads one section by clasecid_cur.
            if (glbObj.ids_only) {
                tlvStr = "tclasectbl.1_clasecid#?&tclasectbl.1_classid_?#='" + glbObj.sel_classid + "'&tclasectbl.2_instid_?$#='" + glbObj.principal_instid + "'&tclasectbl.3_batchid_?$#='" + glbObj.selected_batchid + "'&tclasectbl.4_ctype_?$#='" + glbObj.class_type_cur + "'";
            } else {
                tlvStr = "tclasectbl.1_secdesc#?&tclasectbl.2_clasecid#?&tclasectbl.3_instid#?&tclasectbl.4_classid#?&tclasectbl.5_roomno#?&tclasectbl.6_batchid#?&tclasectbl.7_visible#?&tclasectbl.8_batch#?&tclasectbl.9_ctype#?&tclasectbl.1_clasecid_?#='" + glbObj.clasecid_cur + "'";
            }
        } else if (reqType == 271) {
            // Request 271 in its ids_only form names the institution's expense type ids; the full
            // form reads one type by exp_type_cur.
            if (glbObj.ids_only) {
                tlvStr = "tinstexpnstypetbl.1_expnstypeid#?&tinstexpnstypetbl.1_instid_?#='" + glbObj.principal_instid + "'";
            } else {
                tlvStr = "tinstexpnstypetbl.1_expnstypeid#?&tinstexpnstypetbl.2_type#?&tinstexpnstypetbl.3_instid#?&tinstexpnstypetbl.1_expnstypeid_?#='" + glbObj.exp_type_cur + "'";
            }
        } else if (reqType == 272) {
            // Request 272 rewrites req_type to 608 in both arms and separates table and column
            // with '^' in place of '.'.
            if (!glbObj.all_expns) {
                glbObj.req_type = 608;
                // The two arms of request 272 test the same three columns; they differ only in the
                // position numbers on the batch and type conditions.
                tlvStr = "texpnsmngmtbl^1_amount#?&texpnsmngmtbl^2_expnsid#?&texpnsmngmtbl^3_instid#?&texpnsmngmtbl^4_tdysdate#?&texpnsmngmtbl^5_year#?&texpnsmngmtbl^6_batchid#?&texpnsmngmtbl^1_instid_?#='" + glbObj.principal_instid + "'&texpnsmngmtbl^3_batchid_?$#='" + glbObj.selected_batchid + "'&texpnsmngmtbl^4_type_?$#='" + glbObj.expns_type + "'";
            } else {
                // This arm prints a fixed text to standard output each time it runs.
                System.out.println("in 272 all expenses true");
                glbObj.req_type = 608;
                tlvStr = "texpnsmngmtbl^1_amount#?&texpnsmngmtbl^2_expnsid#?&texpnsmngmtbl^3_instid#?&texpnsmngmtbl^4_tdysdate#?&texpnsmngmtbl^5_year#?&texpnsmngmtbl^6_batchid#?&texpnsmngmtbl^1_instid_?#='" + glbObj.principal_instid + "'&texpnsmngmtbl^2_batchid_?$#='" + glbObj.selected_batchid + "'&texpnsmngmtbl^3_type_?$#='" + glbObj.expns_type + "'";
            }
        } else if (reqType == 273) {
            // Request 273 sets req_type to 608 and uses the '^' separator in both arms. The
            // requests from 294 onward do this only in their full-row arms.
            if (glbObj.ids_only) {
                glbObj.req_type = 608;
                tlvStr = "texpnstranstbl^1_expnstransid#?&texpnstranstbl^1_instid_?#='" + glbObj.principal_instid + "'&texpnstranstbl^2_expnsid_?$#='" + glbObj.expn_id_cur + "'";
            } else {
                glbObj.req_type = 608;
                // The full form of request 273 matches both expnstransid and expnsid.
                tlvStr = "texpnstranstbl^1_expnstransid#?&texpnstranstbl^2_expnsid#?&texpnstranstbl^3_amount#?&texpnstranstbl^4_description#?&texpnstranstbl^5_instid#?&texpnstranstbl^6_tdysdate#?&texpnstranstbl^7_year#?&texpnstranstbl^8_type#?&texpnstranstbl^9_batchid#?&texpnstranstbl^1_expnstransid_?#='" + glbObj.expnse_trans_id + "'&texpnstranstbl^2_expnsid_?$#='" + glbObj.expn_id_cur + "'";
            }
        } else if (reqType == 274) {
            // Requests 274 to 278 mirror requests 168 to 172 with status '1'.
            tlvStr = "tteachertbl.status#='1'&tteachertbl.1_teacherid_?#='" + glbObj.teacherid_cur + "'&tteachertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 275) {
            tlvStr = "tprincipaltbl.status#='1'&tprincipaltbl.1_pplid_?#='" + glbObj.principalid_cur + "'&tprincipaltbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 276) {
            tlvStr = "tclerktbl.status#='1'&tclerktbl.1_clerkrid_?#='" + glbObj.adminid_cur + "'&tclerktbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 277) {
            tlvStr = "tdrivertbl.status#='1'&tdrivertbl.1_driverid_?#='" + glbObj.driverid_cur + "'&tdrivertbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 278) {
            tlvStr = "tstudenttbl.status#='1'&tstudenttbl.1_studid_?#='" + glbObj.ntouid + "'&tstudenttbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudenttbl.3_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.4_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudenttbl.5_batchid_?$#='" + glbObj.active_batchid + "'";
        } else if (reqType == 279) {
            // Request 279 lists class, section and class type for the selected batch.
            tlvStr = "tclasectbl.1_classid#?&tclasectbl.2_secdesc#?&tclasectbl.3_ctype#?&tclasectbl.1_batchid_?#='" + glbObj.selected_batchid + "'&tclasectbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 280) {
            // Request 280 sums paid and total fees for the class, section and ctype in the rep_
            // fields.
            tlvStr = "tstudfeestbl.1_sum(feespaid)#?&tstudfeestbl.2_sum(totclgfees)#?&tstudfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudfeestbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tstudfeestbl.3_classid_?$#='" + glbObj.rep_class_ids_cur + "'&tstudfeestbl.4_secdesc_?$#='" + glbObj.rep_sec_ids_cur + "'&tstudfeestbl.5_ctype_?$#='" + glbObj.rep_ctype_ids_cur + "'";
        } else if (reqType == 281) {
            // The four tests in request 281 are independent ifs, so when several profile fields
            // hold their value the last match wins. With mess "2" and hostel "4" both set, the
            // hostel string is the one returned.
            if (glbObj.mess_fees_profile.equals("2")) {
                tlvStr = "tstudotherfeestbl.1_sum(feespaid)#?&tstudotherfeestbl.2_sum(totclgfees)#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.3_ptype_?$#='2'&tstudotherfeestbl.4_classid_?$#='" + glbObj.rep_class_ids_cur + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.rep_sec_ids_cur + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.rep_ctype_ids_cur + "'";
            }
            if (glbObj.transport_fees_profile.equals("3")) {
                // The ptype literal is fixed in each string ('2', '3', '4', '5'); the profile
                // field is only tested, not copied in.
                tlvStr = "tstudotherfeestbl.1_sum(feespaid)#?&tstudotherfeestbl.2_sum(totclgfees)#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.3_ptype_?$#='3'&tstudotherfeestbl.4_classid_?$#='" + glbObj.rep_class_ids_cur + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.rep_sec_ids_cur + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.rep_ctype_ids_cur + "'";
            }
            if (glbObj.hostel_fees_profile.equals("4")) {
                tlvStr = "tstudotherfeestbl.1_sum(feespaid)#?&tstudotherfeestbl.2_sum(totclgfees)#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.3_ptype_?$#='4'&tstudotherfeestbl.4_classid_?$#='" + glbObj.rep_class_ids_cur + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.rep_sec_ids_cur + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.rep_ctype_ids_cur + "'";
            }
            if (glbObj.miscellaneous_fees_profile.equals("5")) {
                tlvStr = "tstudotherfeestbl.1_sum(feespaid)#?&tstudotherfeestbl.2_sum(totclgfees)#?&tstudotherfeestbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudotherfeestbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.3_ptype_?$#='5'&tstudotherfeestbl.4_classid_?$#='" + glbObj.rep_class_ids_cur + "'&tstudotherfeestbl.5_secdesc_?$#='" + glbObj.rep_sec_ids_cur + "'&tstudotherfeestbl.6_ctype_?$#='" + glbObj.rep_ctype_ids_cur + "'";
            }
        } else if (reqType == 282) {
            // Request 282 lists expense types and their ids for the institution.
            tlvStr = "tinstexpnstypetbl.1_type#?&tinstexpnstypetbl.2_expnstypeid#?&tinstexpnstypetbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 283) {
            // Request 283 sums expenses of the type in exp_typ_cur for the selected batch.
            tlvStr = "texpnsmngmtbl.1_sum(amount)#?&texpnsmngmtbl.1_instid_?#='" + glbObj.principal_instid + "'&texpnsmngmtbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&texpnsmngmtbl.3_type_?$#='" + glbObj.exp_typ_cur + "'";
        } else if (reqType == 284) {
            // Request 284 prints the attendance flag, and then allfaculty, to standard output
            // before choosing a form.
            System.out.println("in tlv 284--------" + glbObj.attendance);
            if (glbObj.attendance) {
                System.out.println("in tlv 284--------+++++++" + glbObj.allfaculty);
                if (glbObj.allfaculty.equals("1")) {
                    // With allfaculty "1" the attendance form has six columns including qrtime and
                    // filters by teacher; "2" filters by usrid and "3" adds the date window, both
                    // with five columns.
                    tlvStr = "tteacherattendtbl.1_imei#?&tteacherattendtbl.2_usrid#?&tteacherattendtbl.3_attdate#?&tteacherattendtbl.4_teacherid#?&tteacherattendtbl.5_batchid#?&tteacherattendtbl.6_qrtime#?&tteacherattendtbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherattendtbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tteacherattendtbl.3_teacherid_?$#='" + glbObj.faculty_teacherid_cur + "'";
                }
                if (glbObj.allfaculty.equals("2")) {
                    // allfaculty "2" uses faculty_usrid_cur, the only request 284 form keyed by
                    // user rather than teacher.
                    tlvStr = "tteacherattendtbl.1_imei#?&tteacherattendtbl.2_usrid#?&tteacherattendtbl.3_attdate#?&tteacherattendtbl.4_teacherid#?&tteacherattendtbl.5_batchid#?&tteacherattendtbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherattendtbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tteacherattendtbl.3_usrid_?$#='" + glbObj.faculty_usrid_cur + "'";
                }
                if (glbObj.allfaculty.equals("3")) {
                    // allfaculty "3" bounds attdate by att_from_date and att_to_date, both
                    // inclusive.
                    tlvStr = "tteacherattendtbl.1_imei#?&tteacherattendtbl.2_usrid#?&tteacherattendtbl.3_attdate#?&tteacherattendtbl.4_teacherid#?&tteacherattendtbl.5_batchid#?&tteacherattendtbl.1_instid_?#='" + glbObj.principal_instid + "'&tteacherattendtbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tteacherattendtbl.3_attdate_?$#>='" + glbObj.att_from_date + "'&tteacherattendtbl.4_attdate_?$#<='" + glbObj.att_to_date + "'&tteacherattendtbl.3_teacherid_?$#='" + glbObj.faculty_teacherid_cur + "'";
                }
            } else if (glbObj.allfaculty.equals("1")) {
                tlvStr = "tleavestattbl.1_ldate#?&tleavestattbl.2_leavetypeid#?&tleavestattbl.3_usrid#?&tleavestattbl.4_teacherid#?&tleavestattbl.5_batchid#?&tleavestattbl.6_ltypestat#?&tleavestattbl.1_instid_?#='" + glbObj.principal_instid + "'&tleavestattbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tleavestattbl.3_teacherid_?$#='" + glbObj.faculty_teacherid_cur + "'&tleavestattbl.4_status_?$#='1'";
            } else if (glbObj.allfaculty.equals("2")) {
                tlvStr = "tleavestattbl.1_ldate#?&tleavestattbl.2_leavetypeid#?&tleavestattbl.3_usrid#?&tleavestattbl.4_teacherid#?&tleavestattbl.5_batchid#?&tleavestattbl.6_ltypestat#?&tleavestattbl.1_instid_?#='" + glbObj.principal_instid + "'&tleavestattbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tleavestattbl.3_teacherid_?$#='" + glbObj.faculty_teacherid_cur + "'&tleavestattbl.4_status_?$#='1'";
            } else if (glbObj.allfaculty.equals("3")) {
                tlvStr = "tleavestattbl.1_ldate#?&tleavestattbl.2_leavetypeid#?&tleavestattbl.3_usrid#?&tleavestattbl.4_teacherid#?&tleavestattbl.5_batchid#?&tleavestattbl.6_ltypestat#?&tleavestattbl.1_instid_?#='" + glbObj.principal_instid + "'&tleavestattbl.2_batchid_?$#='" + glbObj.selected_batchid + "'&tleavestattbl.3_teacherid_?$#='" + glbObj.faculty_teacherid_cur + "'&tleavestattbl.4_status_?$#='1'&tleavestattbl.5_ldate_?$#>='" + glbObj.att_from_date + "'&tleavestattbl.6_ldate_?$#<='" + glbObj.att_to_date + "'";
            }
        } else if (reqType == 285) {
            // Request 285 in its ids_only form names sylauto values for one student. all_subjects
            // adds or drops the subject condition and all_months adds or drops the month
            // condition.
            if (glbObj.ids_only) {
                String sylIds = "";
                // For each flag combination the all_stud true and false arms produce the same
                // string, so all_stud does not change the result.
                if (!glbObj.all_stud) {
                    System.out.println("all months-----------" + glbObj.all_months);
                    System.out.println("all subjects-----------" + glbObj.all_subjects);
                    if (!glbObj.all_subjects && glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_subid_?$#='" + glbObj.subject_id_cur + "'";
                    }
                    if (!glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_subid_?$#='" + glbObj.subject_id_cur + "'&tsyllabusbindingtable.4_month_?$#='" + glbObj.month + "'";
                    }
                    // Only the case with both all_ flags set adds a suffix, __o__mno.
                    if (glbObj.all_subjects && glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&__o__mno";
                    }
                    if (glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_month_?$#='" + glbObj.month + "'";
                    }
                }
                if (glbObj.all_stud) {
                    if (!glbObj.all_subjects && glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_subid_?$#='" + glbObj.subject_id_cur + "'";
                    }
                    if (!glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_subid_?$#='" + glbObj.subject_id_cur + "'&tsyllabusbindingtable.4_month_?$#='" + glbObj.month + "'";
                    }
                    if (!glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_subid_?$#='" + glbObj.subject_id_cur + "'&tsyllabusbindingtable.4_month_?$#='" + glbObj.month + "'";
                    }
                    if (glbObj.all_subjects && glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&__o__mno";
                    }
                    if (glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_month_?$#='" + glbObj.month + "'";
                    }
                    if (glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_month_?$#='" + glbObj.month + "'";
                    }
                    if (!glbObj.all_subjects && glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_subid_?$#='" + glbObj.subject_id_cur + "'";
                    }
                    if (glbObj.all_subjects && !glbObj.all_months) {
                        sylIds = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.1_studid_?#='" + glbObj.asses_studid + "'&tsyllabusbindingtable.2_usrid_?$#='" + glbObj.asses_stud_usrid + "'&tsyllabusbindingtable.3_month_?$#='" + glbObj.month + "'";
                    }
                }
                tlvStr = sylIds;
            }
            // The full form reads one binding by sylauto, twenty-one columns up to 9k.
            if (!glbObj.ids_only) {
                tlvStr = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.2_timetblid#?&tsyllabusbindingtable.3_indx#?&tsyllabusbindingtable.4_subindex#?&tsyllabusbindingtable.5_instid#?&tsyllabusbindingtable.6_classid#?&tsyllabusbindingtable.7_secdesc#?&tsyllabusbindingtable.8_subid#?&tsyllabusbindingtable.9_sbdate#?&tsyllabusbindingtable.9a_teacherid#?&tsyllabusbindingtable.9b_batchid#?&tsyllabusbindingtable.9c_duration#?&tsyllabusbindingtable.9d_status#?&tsyllabusbindingtable.9e_month#?&tsyllabusbindingtable.9f_studid#?&tsyllabusbindingtable.9g_usrid#?&tsyllabusbindingtable.9h_mno#?&tsyllabusbindingtable.9i_subname#?&tsyllabusbindingtable.9j_tcdate#?&tsyllabusbindingtable.9k_topic#?&tsyllabusbindingtable.1_sylauto_?#='" + glbObj.sylauto + "'";
            }
        } else if (reqType == 286) {
            tlvStr = "tstudenttbl.1_rollno#?&tstudenttbl.2_usrid#?&tstudenttbl.3_studid#?&tstudenttbl.4_instid#?&tstudenttbl.5_status#?&tstudenttbl.1_instid_?#='" + glbObj.principal_instid + "'&tstudenttbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tstudenttbl.3_batchid_?$#='" + glbObj.active_batchid + "'&__o__rollno";
        } else if (reqType == 287) {
            tlvStr = "tinstdcstbl.1_subid#?&tinstdcstbl.2_subtype#?&tinstdcstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstdcstbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'&tinstdcstbl.3_subtype_?$#='0'";
        } else if (reqType == 288) {
            tlvStr = "psubtbl.1_subname#?&psubtbl.2_classid#?&psubtbl.3_deptid#?&psubtbl.4_type#?&psubtbl.5_subid#?&psubtbl.6_subtype#?&psubtbl.7_subcat#?&psubtbl.8_subcode#?&psubtbl.1_subid_?#='" + glbObj.cncpt_subid + "'&psubtbl.2_classid_?$#='" + glbObj.ClassIds_cur + "'";
        } else if (reqType == 289) {
            // Request 289 in its ids_only form names sylauto and status. "today", "tomorrow" and
            // "bydate" share one string that filters sbdate on selected_date; "covered" and
            // "uncovered" use the status literals '1' and '0'. Any other value gives "".
            if (glbObj.ids_only) {
                if (glbObj.syllabus.equals("today") || glbObj.syllabus.equals("tomorrow") || glbObj.syllabus.equals("bydate")) {
                    tlvStr = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.2_status#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.4_subid_?$#='" + glbObj.SubIds_cur + "'&tsyllabusbindingtable.5_teacherid_?$#='" + glbObj.teacherid_join_sub + "'&tsyllabusbindingtable.6_batchid_?$#='" + glbObj.selected_batchid + "'&tsyllabusbindingtable.7_ctype_?$#='" + glbObj.ctype_curr + "'&tsyllabusbindingtable.8_sbdate_?$#='" + glbObj.selected_date + "'&__o__sbdate";
                }
                if (glbObj.syllabus.equals("covered")) {
                    tlvStr = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.2_status#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.4_subid_?$#='" + glbObj.SubIds_cur + "'&tsyllabusbindingtable.5_teacherid_?$#='" + glbObj.teacherid_join_sub + "'&tsyllabusbindingtable.6_batchid_?$#='" + glbObj.selected_batchid + "'&tsyllabusbindingtable.7_ctype_?$#='" + glbObj.ctype_curr + "'&tsyllabusbindingtable.8_status_?$#='1'&__o__sbdate";
                }
                if (glbObj.syllabus.equals("uncovered")) {
                    tlvStr = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.2_status#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.4_subid_?$#='" + glbObj.SubIds_cur + "'&tsyllabusbindingtable.5_teacherid_?$#='" + glbObj.teacherid_join_sub + "'&tsyllabusbindingtable.6_batchid_?$#='" + glbObj.selected_batchid + "'&tsyllabusbindingtable.7_ctype_?$#='" + glbObj.ctype_curr + "'&tsyllabusbindingtable.8_status_?$#='0'&__o__sbdate";
                }
            }
            if (!glbObj.ids_only) {
                // The full form reads one binding by sylauto_curr, twenty-three columns up to 9m.
                tlvStr = "tsyllabusbindingtable.1_sylauto#?&tsyllabusbindingtable.2_indxtxt#?&tsyllabusbindingtable.3_subindxtxt#?&tsyllabusbindingtable.4_status#?&tsyllabusbindingtable.5_sbdate#?&tsyllabusbindingtable.6_comdate#?&tsyllabusbindingtable.7_teacherid#?&tsyllabusbindingtable.8_timetblid#?&tsyllabusbindingtable.9_instid#?&tsyllabusbindingtable.9a_classid#?&tsyllabusbindingtable.9b_secdesc#?&tsyllabusbindingtable.9c_batchid#?&tsyllabusbindingtable.9d_duration#?&tsyllabusbindingtable.9e_month#?&tsyllabusbindingtable.9f_studid#?&tsyllabusbindingtable.9g_usrid#?&tsyllabusbindingtable.9h_mno#?&tsyllabusbindingtable.9i_subname#?&tsyllabusbindingtable.9j_sbteacher#?&tsyllabusbindingtable.9k_tcteacher#?&tsyllabusbindingtable.9l_topic#?&tsyllabusbindingtable.9m_tcdate#?&tsyllabusbindingtable.1_sylauto_?#='" + glbObj.sylauto_curr + "'";
            }
        } else if (reqType == 290) {
            // Request 290 lists distinct sbdate values for the class, section and subject, with no
            // batch condition.
            tlvStr = "tsyllabusbindingtable.1_distinct(sbdate)#?&tsyllabusbindingtable.1_instid_?#='" + glbObj.principal_instid + "'&tsyllabusbindingtable.2_classid_?$#='" + glbObj.Principal_clasid_cur + "'&tsyllabusbindingtable.3_secdesc_?$#='" + glbObj.princi_sec_id_cur + "'&tsyllabusbindingtable.4_subid_?$#='" + glbObj.SubIds_cur + "'&__o__sbdate";
        } else if (reqType == 291) {
            // Request 291 reads one leave application by Leave_id_curr.
            tlvStr = "tteacherleaveapptbl.1_frmdate#?&tteacherleaveapptbl.2_tilldate#?&tteacherleaveapptbl.3_nodays#?&tteacherleaveapptbl.4_leavetype#?&tteacherleaveapptbl.1_leaveid_?#='" + glbObj.Leave_id_curr + "'";
        } else if (reqType == 292) {
            // In request 292 update_loginid is tested first, so with both flags true only the
            // mobno assignment is built; with neither flag set the result is "".
            if (glbObj.update_loginid) {
                tlvStr = "tusertbl.mobno#='" + glbObj.new_mobileno + "'&tusertbl.1_usrid_?#='" + glbObj.management_userid + "'";
            } else if (glbObj.update_password) {
                tlvStr = "tusertbl.password#='" + glbObj.new_password + "'&tusertbl.1_usrid_?#='" + glbObj.management_userid + "'";
            }
        } else if (reqType == 293) {
            // Request 293 lists distinct ebook categories for the institution.
            tlvStr = "tebooktbl.1_distinct(category)#?&tebooktbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 294) {
            // Request 294 in its ids_only form names book ids by category with no institution
            // condition. The full form switches req_type to 608 and uses '^'.
            if (glbObj.ids_only) {
                tlvStr = "tebooktbl.1_bookid#?&tebooktbl.1_category_?#='" + glbObj.distinct_book_caterory_cur + "'";
            } else {
                glbObj.req_type = 608;
                tlvStr = "tebooktbl^1_bookid#?&tebooktbl^2_link#?&tebooktbl^3_bookname#?&tebooktbl^4_category#?&tebooktbl^5_instid#?&tebooktbl^1_bookid_?#='" + glbObj.bookid_cur + "'";
            }
        } else if (reqType == 295) {
            // Request 295 lists splash entries with status '1'.
            tlvStr = "splashtbl.1_spid#?&splashtbl.2_spname#?&splashtbl.1_instid_?#='" + glbObj.principal_instid + "'&splashtbl.2_status_?$#='1'";
        } else if (reqType == 296) {
            // Request 296 always sets req_type to 608 and uses '^' to read the management user's
            // name.
            glbObj.req_type = 608;
            tlvStr = "tusertbl^1_usrid#?&tusertbl^2_usrname#?&tusertbl^1_usrid_?#='" + glbObj.management_userid + "'";
        } else if (reqType == 297) {
            // Request 297 lists distinct receipt particulars for the selected batch and class.
            tlvStr = "pfeesreceiptparticularstbl.1_distinct(particulars)#?&pfeesreceiptparticularstbl.1_batchid_?#='" + glbObj.selected_batchid + "'&pfeesreceiptparticularstbl.2_classid_?$#='" + glbObj.sel_classid + "'";
        } else if (reqType == 298) {
            // Request 298 sums amount, adjustedamount and remaining for one particular held in
            // profile_curr.
            tlvStr = "tstudfeestructuretbl.1_sum(amount)#?&tstudfeestructuretbl.2_sum(adjustedamount)#?&tstudfeestructuretbl.3_sum(remaining)#?&tstudfeestructuretbl.1_classid_?#='" + glbObj.sel_classid + "'&tstudfeestructuretbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudfeestructuretbl.3_particulars_?$#='" + glbObj.profile_curr + "'&tstudfeestructuretbl.4_batchid_?$#='" + glbObj.selected_batchid + "'";
        } else if (reqType == 299) {
            // Request 299 maps ftype "trans", "hostel", "mess" and "misc" to the ptype literals
            // '3', '4', '2' and '5'; any other value gives "".
            if (glbObj.ftype.equals("trans")) {
                tlvStr = "tstudotherfeestbl.1_sum(totclgfees)#?&tstudotherfeestbl.2_sum(feespaid)#?&tstudotherfeestbl.3_sum(balance)#?&tstudotherfeestbl.1_classid_?#='" + glbObj.sel_classid + "'&tstudotherfeestbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='3'";
            }
            if (glbObj.ftype.equals("hostel")) {
                tlvStr = "tstudotherfeestbl.1_sum(totclgfees)#?&tstudotherfeestbl.2_sum(feespaid)#?&tstudotherfeestbl.3_sum(balance)#?&tstudotherfeestbl.1_classid_?#='" + glbObj.sel_classid + "'&tstudotherfeestbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='4'";
            }
            if (glbObj.ftype.equals("mess")) {
                tlvStr = "tstudotherfeestbl.1_sum(totclgfees)#?&tstudotherfeestbl.2_sum(feespaid)#?&tstudotherfeestbl.3_sum(balance)#?&tstudotherfeestbl.1_classid_?#='" + glbObj.sel_classid + "'&tstudotherfeestbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='2'";
            }
            if (glbObj.ftype.equals("misc")) {
                tlvStr = "tstudotherfeestbl.1_sum(totclgfees)#?&tstudotherfeestbl.2_sum(feespaid)#?&tstudotherfeestbl.3_sum(balance)#?&tstudotherfeestbl.1_classid_?#='" + glbObj.sel_classid + "'&tstudotherfeestbl.2_secdesc_?$#='" + glbObj.SecIds_cur + "'&tstudotherfeestbl.4_batchid_?$#='" + glbObj.selected_batchid + "'&tstudotherfeestbl.5_ptype_?$#='5'";
            }
        } else if (reqType == 300) {
            // Request 300 lists distinct transaction dates for tbatchid_cur.
            tlvStr = "tstudfeestranstbl.1_distinct(transdate)#?&tstudfeestranstbl.1_batchid_?#='" + glbObj.tbatchid_cur + "'&tstudfeestranstbl.2_instid_?$#='" + glbObj.principal_instid + "'";
        } else if (reqType == 301) {
            // Request 301 embeds an SQL-style UPPER(mode) like UPPER(...) test with % on both
            // sides of the word, so a mode containing the word in any letter case would match.
            // transtype must equal one of the four strings exactly, or the result is "".
            if (glbObj.transtype.equals("cash")) {
                tlvStr = "tstudfeestranstbl.1_sum(feespaid)#?&tstudfeestranstbl.1_batchid_?#='" + glbObj.tbatchid_cur + "'&tstudfeestranstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestranstbl.3_transdate_?$#='" + glbObj.trans_distinct_date_curr + "'&tstudfeestranstbl.4_UPPER(mode)like UPPER(_?$#'%cash%')";
            }
            if (glbObj.transtype.equals("cheque")) {
                tlvStr = "tstudfeestranstbl.1_sum(feespaid)#?&tstudfeestranstbl.1_batchid_?#='" + glbObj.tbatchid_cur + "'&tstudfeestranstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestranstbl.3_transdate_?$#='" + glbObj.trans_distinct_date_curr + "'&tstudfeestranstbl.4_UPPER(mode)like UPPER(_?$#'%cheque%')";
            }
            if (glbObj.transtype.equals("DD")) {
                tlvStr = "tstudfeestranstbl.1_sum(feespaid)#?&tstudfeestranstbl.1_batchid_?#='" + glbObj.tbatchid_cur + "'&tstudfeestranstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestranstbl.3_transdate_?$#='" + glbObj.trans_distinct_date_curr + "'&tstudfeestranstbl.4_UPPER(mode)like UPPER(_?$#'%DD%')";
            }
            if (glbObj.transtype.equals("Bank Deposit")) {
                tlvStr = "tstudfeestranstbl.1_sum(feespaid)#?&tstudfeestranstbl.1_batchid_?#='" + glbObj.tbatchid_cur + "'&tstudfeestranstbl.2_instid_?$#='" + glbObj.principal_instid + "'&tstudfeestranstbl.3_transdate_?$#='" + glbObj.trans_distinct_date_curr + "'&tstudfeestranstbl.4_UPPER(mode)like UPPER(_?$#'%Bank Deposit%')";
            }
        } else if (reqType == 302) {
            // Request 302 in its ids_only form names access ids for the institution; the full form
            // reads one by accessid_curr.
            if (glbObj.ids_only) {
                tlvStr = "taccesstbl.1_accessid#?&taccesstbl.1_instid_?#='" + glbObj.principal_instid + "'";
            } else {
                tlvStr = "taccesstbl.1_accessid#?&taccesstbl.2_instid#?&taccesstbl.3_feature#?&taccesstbl.4_access#?&taccesstbl.1_accessid_?#='" + glbObj.accessid_curr + "'";
            }
        } else if (reqType == 303) {
            // In request 303 enable true assigns access '0' and false assigns '1'; request 308
            // uses the same mapping for splash status.
            if (glbObj.enable) {
                tlvStr = "taccesstbl.access#='0'&taccesstbl.1_accessid_?#='" + glbObj.accessid_curr + "'";
            } else {
                tlvStr = "taccesstbl.access#='1'&taccesstbl.1_accessid_?#='" + glbObj.accessid_curr + "'";
            }
        } else if (reqType == 304) {
            // Request 304 lists logos with status '1'.
            tlvStr = "logotbl.1_logoid#?&logotbl.2_logoname#?&logotbl.1_instid_?#='" + glbObj.principal_instid + "'&logotbl.2_status_?$#='1'";
        } else if (reqType == 305) {
            // Request 305 lists the institution's batch entries, id and name.
            tlvStr = "tinstbatchtbl.1_instbatchid#?&tinstbatchtbl.2_instbatch#?&tinstbatchtbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 306) {
            // Request 306 in its ids_only form names class ids for one instbatchid_cur; the full
            // form reads one class by instclassid_cur, nineteen columns.
            if (glbObj.ids_only) {
                tlvStr = "tinstclasstbl.1_instclassid#?&tinstclasstbl.1_instid_?#='" + glbObj.principal_instid + "'&tinstclasstbl.2_instbatchid_?$#='" + glbObj.instbatchid_cur + "'";
            } else {
                tlvStr = "tinstclasstbl.1_instclassid#?&tinstclasstbl.2_instid#?&tinstclasstbl.3_classid#?&tinstclasstbl.4_atttype#?&tinstclasstbl.5_batchid#?&tinstclasstbl.6_visible#?&tinstclasstbl.7_batch#?&tinstclasstbl.8_op#?&tinstclasstbl.9_pfromclassid#?&tinstclasstbl.9a_pfromclass#?&tinstclasstbl.9b_next#?&tinstclasstbl.9c_fromclassnext#?&tinstclasstbl.9d_ctype#?&tinstclasstbl.9e_prevbatch#?&tinstclasstbl.9f_frombatchid#?&tinstclasstbl.9g_formed#?&tinstclasstbl.9h_instbatch#?&tinstclasstbl.9i_instbatchid#?&tinstclasstbl.1_instclassid_?#='" + glbObj.instclassid_cur + "'";
            }
        } else if (reqType == 307) {
            // Requests 307 and 309 build the same strings in both arms; only the full arm switches
            // req_type to 608.
            if (glbObj.ids_only) {
                tlvStr = "splashtbl.1_spid#?&splashtbl.1_instid_?#='" + glbObj.principal_instid + "'";
            } else {
                glbObj.req_type = 608;
                tlvStr = "splashtbl^1_spid#?&splashtbl^2_spname#?&splashtbl^3_status#?&splashtbl^4_instid#?&splashtbl^1_spid_?#='" + glbObj.splashid_cur + "'";
            }
        } else if (reqType == 308) {
            // Request 308 matches one splash entry by splashid_cur.
            if (glbObj.enable) {
                tlvStr = "splashtbl.status#='0'&splashtbl.1_spid_?#='" + glbObj.splashid_cur + "'";
            } else {
                tlvStr = "splashtbl.status#='1'&splashtbl.1_spid_?#='" + glbObj.splashid_cur + "'";
            }
        } else if (reqType == 309) {
            // Request 309 mirrors request 307 exactly.
            if (glbObj.ids_only) {
                tlvStr = "splashtbl.1_spid#?&splashtbl.1_instid_?#='" + glbObj.principal_instid + "'";
            } else {
                glbObj.req_type = 608;
                tlvStr = "splashtbl^1_spid#?&splashtbl^2_spname#?&splashtbl^3_status#?&splashtbl^4_instid#?&splashtbl^1_spid_?#='" + glbObj.splashid_cur + "'";
            }
        } else if (reqType == 310) {
            // Request 310 assigns status '0' to every splash row of the institution, while request
            // 311 assigns '1' to the single row given by splashid_cur.
            tlvStr = "splashtbl.status#='0'&splashtbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 311) {
            // Request 311 matches only splashid_cur, with no institution condition.
            tlvStr = "splashtbl.status#='1'&splashtbl.1_spid_?#='" + glbObj.splashid_cur + "'";
        } else if (reqType == 312) {
            // Requests 312 and 314 consist of one condition only, with no column and no
            // assignment.
            tlvStr = "splashtbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 313) {
            // Request 313 in its ids_only form names logo ids; the full form switches to 608 and
            // '^' for the row in logo_curr.
            if (glbObj.ids_only) {
                tlvStr = "logotbl.1_logoid#?&logotbl.1_instid_?#='" + glbObj.principal_instid + "'";
            } else {
                glbObj.req_type = 608;
                tlvStr = "logotbl^1_logoid#?&logotbl^2_logoname#?&logotbl^3_status#?&logotbl^4_instid#?&logotbl^1_logoid_?#='" + glbObj.logo_curr + "'";
            }
        } else if (reqType == 314) {
            // Request 314 is the logotbl counterpart of request 312.
            tlvStr = "logotbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 315) {
            // Request 315 counts today's attendance rows with status '1' when present is true and
            // '0' when it is false. attend_types2 "0" uses tattendencetbl with a timetable
            // condition and "1" uses tconsoleattendencetbl without one; any other value gives "".
            if (glbObj.attend_types2.equals("0")) {
                if (glbObj.present) {
                    tlvStr = "tattendencetbl.1_count(*)#?&tattendencetbl.1_instid_?#='" + glbObj.console_instid + "'&tattendencetbl.2_batchid_?$#='" + glbObj.tbatchid_cur + "'&tattendencetbl.3_classid_?$#='" + glbObj.clsid_lst_cur + "'&tattendencetbl.4_secdesc_?$#='" + glbObj.secid_lst_cur + "'&tattendencetbl.5_timetblid_?$#='" + glbObj.ttimetblid_lst_cur + "'&tattendencetbl.6_status_?$#='1'&tattendencetbl.7_attdate_?$#='" + glbObj.sysDate + "'";
                }
                if (!glbObj.present) {
                    tlvStr = "tattendencetbl.1_count(*)#?&tattendencetbl.1_instid_?#='" + glbObj.console_instid + "'&tattendencetbl.2_batchid_?$#='" + glbObj.tbatchid_cur + "'&tattendencetbl.3_classid_?$#='" + glbObj.clsid_lst_cur + "'&tattendencetbl.4_secdesc_?$#='" + glbObj.secid_lst_cur + "'&tattendencetbl.5_timetblid_?$#='" + glbObj.ttimetblid_lst_cur + "'&tattendencetbl.6_status_?$#='0'&tattendencetbl.7_attdate_?$#='" + glbObj.sysDate + "'";
                }
            }
            if (glbObj.attend_types2.equals("1")) {
                if (glbObj.present) {
                    // In the console form status is the first condition, so the institution moves
                    // to position 2.
                    tlvStr = "tconsoleattendencetbl.1_count(*)#?&tconsoleattendencetbl.1_status_?#='1'&tconsoleattendencetbl.2_instid_?$#='" + glbObj.console_instid + "'&tconsoleattendencetbl.3_batchid_?$#='" + glbObj.tbatchid_cur + "'&tconsoleattendencetbl.4_classid_?$#='" + glbObj.clsid_lst_cur + "'&tconsoleattendencetbl.5_secdesc_?$#='" + glbObj.secid_lst_cur + "'&tconsoleattendencetbl.6_attdate_?$#='" + glbObj.sysDate + "'";
                }
                if (!glbObj.present) {
                    tlvStr = "tconsoleattendencetbl.1_count(*)#?&tconsoleattendencetbl.1_status_?#='0'&tconsoleattendencetbl.2_instid_?$#='" + glbObj.console_instid + "'&tconsoleattendencetbl.3_batchid_?$#='" + glbObj.tbatchid_cur + "'&tconsoleattendencetbl.4_classid_?$#='" + glbObj.clsid_lst_cur + "'&tconsoleattendencetbl.5_secdesc_?$#='" + glbObj.secid_lst_cur + "'&tconsoleattendencetbl.6_attdate_?$#='" + glbObj.sysDate + "'";
                }
            }
        } else if (reqType == 316) {
            // Request 316 assigns contactno for the management user.
            tlvStr = "tusertbl.contactno#='" + glbObj.contact_no + "'&tusertbl.1_usrid_?#='" + glbObj.management_userid + "'";
        } else if (reqType == 317) {
            // Request 317 lists complaint categories for the institution.
            tlvStr = "compcattbl.1_catid#?&compcattbl.2_category#?&compcattbl.1_instid_?#='" + glbObj.principal_instid + "'";
        } else if (reqType == 318) {
            // The last two tokens of request 318 open and close a parenthesised group around
            // compto 'm' and 'pm', with the second test written _?+#.
            tlvStr = "complainttbl.1_compid#?&complainttbl.2_catid#?&complainttbl.3_category#?&complainttbl.4_compfrom#?&complainttbl.5_compto#?&complainttbl.6_comptext#?&complainttbl.7_status#?&complainttbl.8_compdate#?&complainttbl.9_fromname#?&complainttbl.9a_fromusrid#?&complainttbl.9b_instid#?&complainttbl.9c_comment#?&complainttbl.1_instid_?#='" + glbObj.principal_instid + "'&complainttbl.2_catid_?$#='" + glbObj.catid_cur + "'&complainttbl.3_(compto_?$#='m'&complainttbl.4_compto_?+#='pm')";
        } else if (reqType == 319) {
            // Each single quote in comp_comment is doubled, so a quote typed in the comment does
            // not end the quoted value early. This is the one value in the chain that is changed
            // before insertion.
            tlvStr = "complainttbl.status#='" + glbObj.comp_status + "'&complainttbl.comment#='" + glbObj.comp_comment.replace("'", "''") + "'&complainttbl.1_compid_?#='" + glbObj.complaintid_cur + "'";
        } else if (reqType == 320) {
            // Request 320 assigns status '-1' and the literal appby 'Management' to one leave row,
            // tlsid_cur.
            tlvStr = "tleavestattbl.status#='-1'&tleavestattbl.appby#='Management'&tleavestattbl.1_tlsid_?#='" + glbObj.tlsid_cur + "'";
        } else if (reqType == 321) {
            // Request 321 reads cid from the class TGManagementGLB itself, not from glbObj, so it
            // is the one value not taken from the shared instance.
            tlvStr = "pinsttbl.1_instid#?&pinsttbl.2_instname#?&pinsttbl.1_cid_?#='" + TGManagementGLB.cid + "'";
        } else if (reqType == 322) {
            // Request 322 counts enquiries dated sysDate for console_instid.
            tlvStr = "tenquirytbl.1_count(*)#?&tenquirytbl.1_instid_?#='" + glbObj.console_instid + "'&tenquirytbl.2_enquirydate_?$#='" + glbObj.sysDate + "'";
        }

        // Returns the string built by the matched branch, or "" when nothing matched.
        return tlvStr;
    }

    /**
     * Builds from whatever code is currently in glbObj.req_type and overwrites tlvStr, with ""
     * when that code is unknown.
     */
    public void setTlvString() {
        // The code is read once and passed in. A branch that then sets req_type to 608 does not
        // change which branch is running, and afterwards req_type reads 608 while tlvStr holds the
        // '^' form.
        glbObj.tlvStr = getTlvStr(glbObj.req_type);
    }

    /**
     * Stores the code before building, because setTlvString reads it back from the shared object
     * instead of taking an argument.
     */
    public void setTlv(int ReqType) {
        // Example: setTlv(272) stores 272, the 272 branch rewrites req_type to 608, and on return
        // tlvStr holds the texpnsmngmtbl^ string while req_type reads 608.
        glbObj.req_type = ReqType;
        setTlvString();
    }
}
