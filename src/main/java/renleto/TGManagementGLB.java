/*
 * Keeps the program's working state as plain public fields, with no declared constructor, no
 * methods and no checks of its own, so other code fills fields and later reads them back. The
 * three static Strings and the static nested map have one copy shared by every instance and by
 * code holding no instance; every other field belongs to a single instance and gets its starting
 * value when that instance is created. Fields start in one of three states: empty collections and
 * "" strings usable at once, collections and strings that are null until assigned, and numbers and
 * flags with fixed starting values. Many raw Lists sit beside Strings ending in _cur, and nothing
 * here keeps any two fields consistent, so code that writes one field must update any others that
 * depend on it.
 */
package renleto;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so the compiler-supplied no-argument constructor runs the field
 * initializers in declaration order and does nothing more. Every field is public and non-final, so
 * any holder of a reference can replace a list or map outright; code still holding the old
 * collection object will not see the replacement.
 */
public class TGManagementGLB {

    /**
     * Static, so a value written through any instance or through the class name is seen by all
     * code using this class and outlives every instance. All three start as the empty string, so
     * equals or isEmpty on them works before any assignment, as long as nobody stores null.
     */
    public static String cid = "";
    public static String screen="";
    public static String uid="";

    /**
     * Three levels of HashMap ending in raw Lists, shared statically. Each get returns null for an
     * absent key, so a chained read like opt_map.get(a).get(b).get(c) throws NullPointerException
     * as soon as a or b is missing; a writer must create and put each inner map before putting
     * into it. HashMap has no synchronization, so use from several threads needs outside
     * coordination.
     */
    public static Map<String, Map<String, Map<String,List>>> opt_map = new HashMap<String, Map<String,Map<String,List>>>();
    /**
     * Typed List<String> and created empty, so strings can be added at once without a cast on the
     * way out; the String declared after it has no initializer and stays null until assigned.
     */
    public List<String> PreparedDataToStoreInSpinnners = new ArrayList<String>();
    public String PreparedDataToStoreInSpinnners_cur;
    /**
     * This String and the following ones through all_inst_batchid_cur start as "", so string
     * methods on them do not throw before the first assignment; a stored empty string cannot be
     * told apart from an untouched field.
     */
    public String sec_count = "";
    public String postname = "";
    public String instname_ref = "";
    public String instid_for_det = "";
    public String feature = "";
    public String examid_cur = "";
    public String Examdate ="";
    public String TeacherID_Cur ="";
    public String sylteacherid_cur ="";
    public String dist_subindx_cur  = "";
    public String sum_subindx_cur = "" ;
    public String teacher_usrid_cur = "";
    public String all_inst_batchid_cur = "";
    /**
     * Starts at -1 instead of the int default of 0, so before any assignment it compares below
     * zero; a test such as pic_count >= 0 is false until code stores a value.
     */
    public int pic_count = -1;
    /**
     * No initializer, so this String and the others below with none stay null; calling equals on
     * the field before assignment throws NullPointerException, whereas a literal on the left, as
     * in "x".equals(usr_id_cur), just returns false.
     */
    public String usr_id_cur ;
    public String studentName;
    /**
     * Primitive int, so it starts at 0 and can never be null; a stored 0 and an untouched field
     * read the same.
     */
    public int req_type;
    public String imagePath;
    /**
     * A java.io.File only holds a path; creating or storing one neither checks nor touches the
     * file system, so the path may not exist when it is read back.
     */
    public File localimagePath;
    public String ExamId_for_img;
    public String city_code;
    public String dist_code;
    public String state_code;
    public String country_code;
    public String dsg_cur;
    public String exp_cur;
    /**
     * Raw List with no element type: elements come back as Object and need a cast, and a wrong
     * cast fails only at run time with ClassCastException. It starts null, so a list must be
     * assigned before add or get.
     */
    public List exp_lst;
    public String reasone_cur;
    /**
     * Independent primitive flags, each starting false; nothing in this class stops several of
     * them from being true at once, so any code that treats them as a choice of one must clear the
     * others itself.
     */
    public boolean leave_app_report= false;
    public boolean ids_only = false ;
    public boolean income_expense_report= false;
    public boolean scholarship_report= false;
    public boolean fee_collection_report= false;

    public boolean enq_and_adm_report= false;
    public boolean staff_attendence_report= false;
    public String dl_cur= "";
    public String contact_no_cur;
    public String docs_cur;
    public String status_cur;
    public String sal_cur;
    public List sal_lst;
    public String adhar_cur;
    public String pan_cur;
    public String edc_cur;
    public String rating_cur;
    public String username_cur;
    public String mobno_cur;
    public String vid_cur;
    public String civ_classid_cur;
    public List civ_em_sec;
    public String check_opt_gen;
    public String principal_status;
    public String date;
    public String password;
    public String vertical;
    public String cap_stud_count;
    public String new_tsecdesc_cur;
    public String selected_perc;
    public String selected_perc_att_spinner;
    public String stud_count_ex_perf;
    public String saved_sys_Time_ongng;
    public String saved_sys_day_ongng;
    public String SubIds_cur;
    /**
     * No access modifier, so only code in the renleto package can reach it. It is typed as
     * Object, so callers must cast it before use.
     */
    Object present_status_map;
    /**
     * Primitive int fields starting at 0. Int arithmetic on them wraps past 2147483647 without any
     * error, and dividing obtained_marks by total_marks while total_marks is still 0 throws
     * ArithmeticException in integer division.
     */
    public int approved_inst_count;
    public int unapp_inst_count;
    public int obtained_marks;
    public int total_marks;
    public int total_dist_sub_index;
    public int total_sub_index_main;
    /**
     * Raw Lists with no initializer, so each is null until a list is assigned; size, get or add on
     * any of them before then throws NullPointerException.
     */
    public List princi_sec_id_count_civ;
    public List principal_subid_count_civ;
    public List subcount_civ;
    public List subids_princi_perf;
    public List stud_rollno_lst_class_full;
    public List stud_secdesc_lst_class_full;
    public List stud_studid_lst_class_full;
    public List stud_usrid_lst_class_full;
    /**
     * These five Strings start as "", unlike the uninitialized Strings above them, so the two
     * groups need different empty tests: isEmpty works here, while the null ones need a null check
     * first.
     */
    public String lusrid_cur = "";
    public String usrname_cur = "";
    public String lvapp_batchid_cur = "";
    public String lvapp_instid_cur = "";
    public String lvapp_instname_cur = "";
    /**
     * Int fields starting at 0. Nothing here keeps from_row no greater than to_row or relates
     * either one to tot_rec or Recs, so code that pages through rows with them must keep those
     * bounds itself.
     */
    public int from_row =0;
    public int req_count=0;
    public int to_row=0;
    public int tot_rec=0;
    public int Recs =0;
    /**
     * Created empty at construction, so put and get work at once; get returns null for a key that
     * was never put rather than throwing.
     */
    public Map<String, String> classCountMap = new HashMap<>();
    public String fees_studid_cur;
    public String fees_usrid_cur;
    public String stud_profid_cur;
    public String classsectwise_exmids_cur;
    public String pplid_cur;
    public String jpid_cur;
    public String passrd_cur;
    public String jrid_cur;
    public String apvenu_cur;
    public String jpcustid_cur;

    /**
     * The seven OnGng lists and the seven matching _cur Strings after them have no initializer and
     * all start null. Nothing ties the lists' lengths together, so code that reads them with one
     * shared index must keep them the same size or risk IndexOutOfBoundsException.
     */
    public List OnGng_ClassId;
    public List OnGng_TeacherId;
    public List OnGng_roomno;
    public List OnGng_secId;
    public List OnGng_subId;
    public List OnGng_userid;
    public List OnGng_username;
    public String OnGng_ClassId_cur;
    public String OnGng_TeacherId_cur;
    public String OnGng_roomno_cur;
    public String OnGng_secId_cur;
    public String OnGng_subId_cur;
    public String OnGng_userid_cur;
    public String OnGng_username_cur;

    /**
     * Same layout as the OnGng group: eight null raw Lists, then eight null Strings with the same
     * stems plus _cur. Assigning a new list does not reset its _cur String, so a value set earlier
     * can remain after the list changes.
     */
    public List Staff_info_Classnames;
    public List Staff_info_Secnames;
    public List Staff_info_SubId;
    public List Staff_info_Subnames;
    public List Staff_info_UserId;
    public List Staff_info_Username;
    public List Staff_info_classId;
    public List Staff_info_teacherId;
    public String Staff_info_Classnames_cur;
    public String Staff_info_Secnames_cur;
    public String Staff_info_SubId_cur;
    public String Staff_info_Subnames_cur;
    public String Staff_info_UserId_cur;
    public String Staff_info_Username_cur;
    public String Staff_info_classId_cur;
    public String Staff_info_teacherId_cur;

    /**
     * Three null Lists, then three null Strings with matching stems; like the groups above, they
     * must be assigned before any method is called on them.
     */
    public List view_fclty_info_UserID;
    public List view_fclty_info_Username;
    public List view_fclty_info_tearcherID;
    public String view_fclty_info_UserID_cur;
    public String view_fclty_info_Username_cur;
    public String view_fclty_info_tearcherID_cur;

    /**
     * Here the eight _cur Strings come before their eight Lists, the reverse of the groups above;
     * declaration order has no effect because none of the sixteen has an initializer, so all start
     * null.
     */
    public String attnd_prfm_growth_overall_subid_cur;
    public String attnd_prfm_growth_overall_Timetblid_cur;
    public String attnd_prfm_growth_overall_attendID_cur;
    public String attnd_prfm_growth_overall_status_cur;
    public String attnd_prfm_growth_overall_StudId1_cur;
    public String attnd_prfm_growth_overall_StudId_cur;
    public String attnd_prfm_growth_overall_classid_cur;
    public String attnd_prfm_growth_overall_secid_cur;
    public List attnd_prfm_growth_overall_subid;
    public List attnd_prfm_growth_overall_Timetblid;
    public List attnd_prfm_growth_overall_attendID;
    public List attnd_prfm_growth_overall_status;
    public List attnd_prfm_growth_overall_StudId1;
    public List attnd_prfm_growth_overall_StudId;
    public List attnd_prfm_growth_overall_classid;
    public List attnd_prfm_growth_overall_secid;
    /**
     * Nine Strings, then nine raw Lists, all null at construction; values stored in the lists come
     * back as Object and need a cast.
     */
    public String perf_growth_overall_studid_cur;
    public String perf_growth_overall_studid1_cur;
    public String perf_growth_overall_subid_cur;
    public String perf_growth_overall_classid_cur;
    public String perf_growth_overall_secids_cur;
    public String perf_growth_overall_examids_cur;
    public String perf_growth_overall_examnames_cur;
    public String perf_growth_overall_totlmrks_cur;
    public String perf_growth_overall_MrksObt_cur;
    public List perf_growth_overall_studid;
    public List perf_growth_overall_studid1;
    public List perf_growth_overall_subid;
    public List perf_growth_overall_classid;
    public List perf_growth_overall_secids;
    public List perf_growth_overall_examids;
    public List perf_growth_overall_examnames;
    public List perf_growth_overall_totlmrks;
    public List perf_growth_overall_MrksObt;
    /**
     * Six Strings, then six raw Lists with matching stems, all null until assigned.
     */
    public String re_view_perf_exmid_cur;
    public String re_view_perf_exmname_cur;
    public String re_view_perf_mrksObt_cur;
    public String re_view_perf_studid_cur;
    public String re_view_perf_studid1_cur;
    public String re_view_perf_totlmrks_cur;
    public List re_view_perf_exmid;
    public List re_view_perf_exmname;
    public List re_view_perf_mrksObt;
    public List re_view_perf_studid;
    public List re_view_perf_studid1;
    public List re_view_perf_totlmrks;

    /**
     * Thirteen _cur Strings followed by thirteen raw Lists with the same stems, all null; get or
     * size on any of the lists before assignment throws NullPointerException.
     */
    public String view_subjectwise_atndence_perf_studid_cur;
    public String view_subjectwise_atndence_perf_studid1_cur;
    public String view_subjectwise_atndence_perf_subid_cur;
    public String view_subjectwise_atndence_perf_classid_cur;
    public String view_subjectwise_atndence_perf_secid_cur;
    public String view_subjectwise_atndence_perf_view_fcluty_info_teacherID_cur;
    public String view_subjectwise_atndence_perf_view_fcluty_info_Username_cur;
    public String view_subjectwise_atndence_perf_view_fcluty_info_UserID_cur;
    public String view_subjectwise_atndence_perf_timetblId_cur;
    public String view_subjectwise_atndence_perf_attendId_cur;
    public String view_subjectwise_atndence_perf_status_cur;
    public String view_subjectwise_atndence_perf_starttime_cur;
    public String view_subjectwise_atndence_perf_endtime_cur;
    public List view_subjectwise_atndence_perf_studid;
    public List view_subjectwise_atndence_perf_studid1;
    public List view_subjectwise_atndence_perf_subid;
    public List view_subjectwise_atndence_perf_classid;
    public List view_subjectwise_atndence_perf_secid;
    public List view_subjectwise_atndence_perf_view_fcluty_info_teacherID;
    public List view_subjectwise_atndence_perf_view_fcluty_info_Username;
    public List view_subjectwise_atndence_perf_view_fcluty_info_UserID;
    public List view_subjectwise_atndence_perf_timetblId;
    public List view_subjectwise_atndence_perf_attendId;
    public List view_subjectwise_atndence_perf_status;
    public List view_subjectwise_atndence_perf_starttime;
    public List view_subjectwise_atndence_perf_endtime;
    /**
     * Both start as "", so they can be compared or checked with isEmpty before anything is stored.
     */
    public String fees_paid_curr = "";
    public String totclg_fees = "";
    /**
     * Keyed by Integer and explicitly null. An int passed to get or put is autoboxed, so get(5)
     * finds the entry put under 5, but the map itself must be assigned before either call works.
     */
    public Map<Integer, usrInfoObj> rollObj_marks_map=null;
    public String examname = "";
    public String student_count = "";
    public String stud_count = "";
    public String total_fees = "";
    public String paid_fees = "";
    /**
     * Four raw ArrayLists created empty, so add works without a null check; being raw, each
     * accepts elements of any type mixed together.
     */
    public List all_marks_rols = new ArrayList();
    public List balance = new ArrayList();
    public List fees_paid = new ArrayList();
    public List total_fes = new ArrayList();
    /**
     * Array left null; once created its length is fixed, so adding entries means building a new
     * array and copying the old one into it.
     */
    public CharSequence[] buider_Strings;

    /**
     * Seven maps created empty. get on an absent key returns null; for exam_max_subs this matters
     * most, because int n = exam_max_subs.get(k) unboxes that null and throws NullPointerException
     * when k was never put.
     */
    public Map<String, List> subname_map = new HashMap<String, List>();
    public Map<String, Object> all_exam_summary = new HashMap<String, Object>();
    public Map<String, SyllabusObj> sybCoveredObj = new HashMap<String, SyllabusObj>();
    public Map<String, List> rollno_map = new HashMap<String, List>();
    public Map<String, Integer> exam_max_subs = new HashMap<String, Integer>();
    public Map<String, String> sub_marks_legend = new HashMap<String, String>();
    public Map<String, List> marksobt_map = new HashMap<String, List>();

    /**
     * Raw Lists explicitly null, with an empty map among them; the lists need an assignment before
     * use, while studids_for_sec_map can take put at once.
     */
    public List stud_id_lst = null;
    public List user_id_lst = null;
    public List sec_desc_lst = null;
    public List rollno_lst = null;
    public List pindxlst = null;
    public Map<String, List> studids_for_sec_map = new HashMap<String, List>();
    public List stud_userids_lst = null;
    public List stud_rollno_lst = null;
    public List stud_status_lst = null;

    /**
     * Strings from here through addr start as ""; if any is parsed as a number, Integer.parseInt
     * on that starting value throws NumberFormatException, so a parse must handle the empty case
     * first.
     */
    public String assignmet_text_count = "";
    public String notes_text_count = "";
    public String class_task_text_count = "";
    public String toteach_text_count = "";
    public String total_classes = "";
    public String completed_classes = "";
    public String distinct_examname_cur = "";
    public String studid_search = "";
    public String roll_no_cur = "";
    public String clsid_cur = "";
    public String studentid_cur = "";
    public String stud_male = "";
    public String stud_female = "";
    public String stud_total = "";
    public String stud_rte = "";
    public String stud_rte_amt = "";
    public String t_male = "";
    public String t_female = "";
    public String t_total = "";
    public String nt_male = "";
    public String nt_female = "";
    public String nt_total = "";
    public String texprn_5yr = "";
    public String texprn_10yr = "";
    public String texprn_15yr = "";
    public String texprn_20yr = "";
    public String texprn_25yr = "";
    public String scholar_count = "";
    public String scholarship_type = "";
    public String tmpPath = "";
    public String hdrPath = "";
    public String logoPath = "";
    public String addr = "";


    /**
     * Unlike the empty strings nearby, these start with text: docid and doc_id both "0" and
     * docname "Select". The two id fields are separate objects, so changing one leaves the other
     * at its own value.
     */
    public String docid ="0";
    public String docname ="Select";
    public String doc_id ="0";
    public String teacher_name_cur ="";
    public String tlvStr2 = "";

    //child information
    public List studentid_lst = null;
    /**
     * Starting states differ within this group: clsid_lst and secid_lst start null while
     * classid_lst and sec_id_lst start as empty lists. add on a null one throws
     * NullPointerException, so check which kind a field is before appending.
     */
    public List studentusrid_lst = null;
    public List subjectid_lst = null;
    public List clsid_lst = null;
    public List classid_lst = new ArrayList();
    public List secid_lst = null;
    public List sec_id_lst = new ArrayList();
    public List subjectname_lst = new ArrayList();
    public List classname_lst = new ArrayList();
    public List stud_profid_lst = new ArrayList();
    public List class_names_list = null;
    public List fees_profiles_lst = new ArrayList();
    public List fees_ptype_lst = new ArrayList();

    //exam and performance information

    public List distinct_examname_lst = null;
    /**
     * All null raw Lists; none can be read from or appended to until something assigns a list.
     */
    public List totmarks_lst = null;
    public List studids_lst = null;
    public List subname_lst = null;
    public List tot_marks = null;
    public List marks_obtained_lst_2 = null;

    /**
     * Values are declared as the concrete raw ArrayList type, so only ArrayList instances or
     * subclasses can be stored, not other List implementations.
     */
    public Map<String, ArrayList> genMap = new HashMap<String, ArrayList>();



    public List examid_lst = null;

    public String selected_examid_view_stud;

  //call syllabus index and subindex

    public List index_lst = null;
    /**
     * subindex_lst starts null while index_name just below it and subindex_name after it start as
     * empty lists, so only the latter two can be appended to at once.
     */
    public List subindex_lst = null;
    public List index_name = new ArrayList();

    public List subindex_name = new ArrayList();
    public List count_syllabus = null;
    public List all_inst_batchid = new ArrayList();

    public List username_payment_lst_ex = new ArrayList();

    public List sum_subindxlst = new ArrayList();

    public String exam_count_add_exam = "";

    public List View_todaysTime_timetblId_lst_opt = null;

    public String ttid_cur = "";

    public String sylsubid_cur = "";
    public List ntypelst = new ArrayList();
    /**
     * Two int fields starting at 0 among empty lists; an untouched int and a stored 0 cannot be
     * told apart.
     */
    public int first_map_details = 0;
    public int second_map_details = 0;
    public List ninfolst = new ArrayList();
    public List ndatelst = new ArrayList();

    public String usrid_cur = "";


    public String toteach_pic_count = "";
    public String classnotes_pic_count = "";
    public String classtask_pic_count = "";
    public String classassign_pic_count = "";

    /**
     * Four String arrays, explicitly null; an index read needs the array assigned first and must
     * stay within its fixed length, or ArrayIndexOutOfBoundsException is thrown.
     */
    public  String[] classAssign_count_lst=null;
    public  String[] classnotes_count_lst=null;
    public  String[] classtask_count_lst=null;
    public  String[] toteach_count_lst=null;

    public List upcoming_exid_lst_opt = null;

    public String up_exid_cur = "";
    public String selected_perf_type = "";
    public String sub_name_cur = "";

    public String sub_feature = "";
    public String Syllabus_count = "";
    public String sel_instid = "";

    public List Examid_lst_view_perf_opt = null;

    public String ex_id_lst_cur = "";

    public String reg_cur_inst_type = "";
    public String inst_name_text_reg = "";
    public String itr_classid_cur = "";
    public String itr_secid_cur = "";
    public List stud_count_all_sec_lst = null;
    public String Principal_clasid_cur_cnt = "";
    public String load_setting_str = "";
    public List Principal_clasid_copy = null;
    public List clerk_usrid = null;
    public List status = null;
    public List ClassIds = null;
    public List SecIds = new ArrayList();
    public List classname = null;
    public String teacher_insttype_cur = "";
    public String ClerkID_Cur = "";
    /**
     * Starts as "0" while instid_cur and instid_reg start as "", so an isEmpty test on instid is
     * false from the start while the same test on the other two is true.
     */
    public String instid = "0";
    public String ClassIds_cur = "";
    public String clerkusrid_cur = "";
    public String instid_reg = "";
    public String clerkusername_cur = "";
    public String sub_index_id_cur = "";
    /**
     * Generic List<String> fields, null until assigned; unlike the raw lists around them, their
     * elements come back as String with no cast.
     */
    public List<String> Tinstname = null;
    public List<String> pinsttype = null;
    public List pinstid = null;
    public List instid_lst = null;
    public List ClerkID_Cur_lst = null;
    public List instname_lst = null;
    public List insttype_lst = null;
    public String Princimbl_cur = "";
    public String Teachermbl_cur = "";
    public String Teacher_userid = "";
    public String Principass_cur = "";
    public String Teacherpass_cur = "";
    public List<String> classid_prof = null;
    public List<String> sec_id_prof = null;
    public List<String> roll_list = null;
    public List<String> studid_list = null;
    public List<String> stud_usrid_list = null;
    public String classid_cur = "";
    public String sec_id_cur = "";
    public String roll_cur = "";
    public String studid_cur = "";
    public String stud_userid = "";
    public String studpass_cur = "";
    public String studmbl_cur = "";
    public String notification_text = "";
    public String notification_type = "";
    public String notification_from = "";
    public String notification_date = "";
    public String noti_touid = "";
    public String noti_to_role = "";
    public String noti_info = "";
    public String clerkMbl_cur = "";
    public String instid_cur = "";
    public String task_info = "";
    public String task_from = "";
    public String taskid_toassign_cur = "";
    public String task_to = "";
    public String task_to_uid = "";
    public List task_usrid_lst_assigned = null;
    public String task_due_date = "";
    public List task_lst_opt = null;
    /**
     * Created empty, while task_usrid_lst_assigned above and task_lst_opt start null, so only this
     * one of the three accepts add before an assignment.
     */
    public List task_usrid_lst = new ArrayList();
    public List View_fullweekTime_timetblId_lst_opt = null;
    public List View_tomoTime_timetblId_lst_opt = null;
    public String task_lst_opt_cur = "";
    public String open_taskid_cur = "";
    public String task_usrid_lst_cur = "";
    public List task_info_lst = new ArrayList();
    public List user_name_lst = new ArrayList();
    public Map<String, List> teacherid_by_instid_map = new HashMap<>();
    public Map<String, List> books_category_map = new HashMap<>();
    public List assigned_task_info_lst = new ArrayList();
    public List covered_syllanus_index_duration = new ArrayList();
    public List issubindex_lst = new ArrayList();
    public List assigned_open_task_id_lst = null;
    public List assigned_open_task_to_lst = null;
    public List assigned_open_task_to_uid_lst = null;
    public List assigned_open_task_date_lst = null;
    public List assigned_open_task_due_date_lst = null;
    public String summ_taskid_cur = "";
    public String summ_uid_cur = "";
    public List summ_task_stats_lst = null;
    public List task_teacherid_lst = null;
    public List summ_task_stats_info_lst = null;
    public List summ_task_stats_date_lst = null;
    /**
     * A java.util.Date, null at construction. Date is mutable, so a stored object can be changed
     * by any holder of the same reference, and before, after or compareTo called on this field
     * while it is null throws NullPointerException.
     */
    public Date server_date_to_compare = null;
    public List noti_user_name_lst = new ArrayList();
    public String teacherid_join_sub = "";
    public List teacher_subid = null;
    public String clases_taken_count = "";
    public String index_duration = "";
    public String count_principal_subid_cur = "";
    public String teacherid_cur = "";
    public List oth_SubIds = null;
    public List count_principal_subname = null;
    public List subname = null;
    public String syl_coverage_subid_cur = "";
    public List covered_syllabus_indx_lst = null;
    public List count_covered_syllabus_indx_lst = null;
    public List count_teacherid_syllabus_indx_lst = null;
    public List count_subid_syllabus_indx_lst = null;
    public List count_covered_indx_lst = null;
    public List covered_syllabus_index_text_lst = new ArrayList();
    public String syllabus_index_cur = "";
    public String syl_coverage_indx = "";
    public List covered_syllabus_subindx_lst = null;
    public List noti_usrid_lst = null;
    public List covered_syllabus_subindex_text_lst = new ArrayList();
    public List usrname_lst = new ArrayList();
    public String syllabus_subindex_cur = "";
    public boolean epoch_taken = false;
    public String syl_coverage_indx_text = "";
    public String ntouid = "";
    public String faculty_name_cur = "";
    public String SecIds_cur = "";
    public String notification_to = "";
    public String to_astud = "";
    public String noti_type = "";
    public String noti_subject_cur = "";
    public String noti_message_cur = "";
    public String inst_expiry_cur = "";
    public String adv_cur = "";
    public String inst_status_cur = "";
    public String server_date = "";
    public String server_epoch = "";
    public List inst_expiry_lst = new ArrayList();
    public List inst_status_lst = new ArrayList();
    public List adv_lst = new ArrayList();

    /**
     * Two String arrays, explicitly null; as with the other arrays here, their length is fixed
     * once created.
     */
    public String[] exam_syll_count_lst=null;
    public String[] exam_notes_ref_count_lst=null;

    public List content_lst = new ArrayList();

    public String content_cur = "";
    public List<String> reg_instid = null;
    public List<String> reg_instname = null;
    public List<String> Principal_clasid = null;
    public List<String> principal_subid = null;
    public List<String> reg_insttype = null;
    /**
     * Declared as ArrayList<String> rather than List, so only an ArrayList can be assigned to it;
     * it starts empty.
     */
    public ArrayList<String> inst_joins_load_str_princi = new ArrayList<>();
    public boolean adv_enabled = false;

    /**
     * Maps created empty; get on any key not yet put returns null rather than an empty list.
     */
    public Map<String, List> sub_indexes = new HashMap<>();
    public Map<String, List> fullweek_ids_map = new HashMap<>();

    public Map<String, List> sub_ids_map = new HashMap<>();

    public List rollno_view_stud_cap = null;
    public List perc_view_stud_cap = null;

    public Map<String, List> covered_syllabus_index_map = new HashMap<>();

    public Map<String, List> covered_syllabus_subindex_map = new HashMap<>();

    public List roll_no_lst = null;
    public List studid_lst = null;

    public List total_class = new ArrayList();
    public List attend_class = new ArrayList();



    public List<String> princi_sec_id = null;

    public String reg_instname_cur = null;
    public String reg_instid_cur = null;
    public List<String> principal_userid_lst = null;
    public List<String> princi_sec_name = null;

    //for principal
    public List<String> Principal_classname = null;
    /**
     * Starts as an empty ArrayList<String> while the principal lists around it start null, so only
     * this one can be appended to without assigning a list first.
     */
    public List<String> principal_subname = new ArrayList<String>();
    public List<String> principal_insttype = null;
    public List<String> principal_instdesc = null;

    public String principal_instdesc_cur = null;
    public String principal_insttype_cur = null;
    public String mobilenumber = "";
    public String usrname = "";

    public String Imagename = null;

    public String Principal_clasid_cur = null;
    public String principal_subid_cur = null;

    public String tlvStr = "";
    public String nepoch = "";
    public String Leave_id_curr = "";
    public String tlsid_cur = "";
    public Map<String, String> today_enqry_map = new HashMap<String, String>();


    /**
     * Explicitly null, unlike the "" defaults elsewhere; equals called on them before assignment
     * throws NullPointerException.
     */
    public String principal_userid = null;
    public String principal_id = null;
    public String principal_instid = null;

    public String princi_sec_id_cur = null;
    public String princi_sec_name_cur = null;

    public List principal_id_lst = null;
    public List principal_instid_lst = null;
    public List Leave_id_lst = null;
    public List princi_status_lst = null;
    public List principal_insttype_cur_lst = new ArrayList();
    public List principal_instname_lst = new ArrayList();

    public String principal_instname_cur = "";
    public String studid_attd_cur = "";

    public List marks_obtained_lst = null;


    //create section

    public String create_sect_Principal_clasid_cur = "";
    public String create_sect_princi_sec_id_cur = "";

    // add rolls
    public String Principal_clasid_cur_add_rolls = "";
    public String princi_sec_id_cur_add_rolls = "";
    public String section_count = "";

    public String stud_count_in_section = "";
    /**
     * Five Strings explicitly null; callers comparing them must test for null or put a literal on
     * the left of equals.
     */
    public String section_desc = null;
    public String otp = null;
    public String roomno = null;
    public String princi_sec_name_cur1 = null;
    public String princi_status = null;


    public List<String> Exm_Subids =  null;
    public String Exm_Subids_cur = null;
    public String load_str_princi = null;
    public String classname_cur=null;
    public String profilepicname = "";
    public List status_lst = null;

    /**
     * Starts true, and it and visible are the only two primitive booleans in the class that do;
     * every new instance reads true here until code stores false.
     */
    public boolean new_reg =  true;


    public List pinstids = null;
    public List psubids = null;
    public List pclassids = null;

    public String pinstids_cur = "";
    public String psubids_cur = "";
    public String pclassids_cur = "";
    public String rollfrom = "";
    public String rolltill = "";

    /**
     * Every new instance starts at 70, but the field is neither static nor final, so changing it
     * on one instance leaves every other instance at its own value.
     */
    public int max_stud_limit = 70;

    public String set_nav_op_princi = "";
    public String management_userid = "";
    public boolean prepop_done = false;

    /**
     * Two sets of five Strings, one with a check_ prefix and one without, all starting as "".
     * Assigning one set does not update the other, so a comparison between them only shows a
     * difference once both have been written.
     */
    public String insttype_cur = "";
    public String check_username= "";
    public String check_city= "";
    public String check_area= "";
    public String check_street= "";
    public String check_landmark= "";
    public String username = "";
    public String city= "";
    public String area= "";
    public String street= "";
    public String landmark= "";

//teacher
    public List Tom_timetblid = new ArrayList();
    public String Faculty_tt_cur = "";

    public List Tom_teacherID = new ArrayList();
    public List Tom_StartTime = new ArrayList();
    public List Tom_EndTime = new ArrayList();
    public List Tom_Subids = new ArrayList();

    public String Tom_teacherID_cur;
    public String Tom_timetblid_cur;
    public String Tom_Subids_cur;
    public String Tom_StartTime_cur;
    public String Tom_EndTime_cur;
    public String sysDate;
    public String sysTime;

    public List upldate_lst = new ArrayList();
    public List count_lst = new ArrayList();
    /**
     * Maps String keys to typed ArrayList<RollObjMarks> values and starts empty; a key's list must
     * be created and put before elements can be added through get.
     */
    public Map<String,ArrayList<RollObjMarks>> rolMarks= new HashMap<String,ArrayList<RollObjMarks>>();

    public List Today_timetblid = new ArrayList();
    public List Today_teacherID = new ArrayList();
    public String centername = "";
    public List Today_StartTime = new ArrayList();
    public List Today_EndTime = new ArrayList();
    public List Today_Subids = new ArrayList();
    public List Today_usrid = new ArrayList();
    public List Today_username = new ArrayList();

    public String Today_teacherID_cur;
    public String Today_timetblid_cur;
    public String Today_Subids_cur;
    public String Today_StartTime_cur;
    public String Today_EndTime_cur;
    public String Today_lastname_cur;
    public String Today_username_cur;
    public String Today_RoomNo_cur;
    public String Today_usrid_cur;
    public String Today_mobno_cur;


    public List Week_timetblid = new ArrayList();
    public List Week_teacherID = new ArrayList();
    public List Week_StartTime = new ArrayList();
    public List Week_EndTime = new ArrayList();
    public String Week_teacherID_cur;
    public String Week_timetblid_cur;
    public String Week_StartTime_cur;
    public String Week_EndTime_cur;
    public List instid_lst_main = null;
    public List instname_main = null;

    public List status_lst_main = null;
    public List status_name_main = null;
    public List Week_Subid = new ArrayList();
    /**
     * Week_RoomNo and the four Week lists after it have no initializer and start null, while the
     * Week lists above start empty, so not every Week list can be appended to directly.
     */
    public List Week_RoomNo;
    public List Week_lastname;
    public List Week_mobno;
    public List Week_usrid;
    public List Week_username;
    /**
     * Today_RoomNo, Today_lastname and Today_mobno start null, unlike the Today lists above, which
     * start empty.
     */
    public List Today_RoomNo;
    public List Today_lastname;
    public List Today_mobno;
    public List Tom_username;
    public List Tom_RoomNo;

    public List Tom_UserID;
    public String Week_Subid_cur;
    public String Week_RoomNo_cur;
    public String Week_lastname_cur;
    public String Week_mobno_cur;
    public String Week_username_cur;
    public String Week_usrid_cur;
    public String Tom_RoomNo_cur;
    public String Tom_UserID_cur;
    /**
     * Tom_lastname and Tom_MobNo are single Strings, whereas Week_lastname and Week_mobno are
     * Lists, so code handling the two groups alike cannot assume a list here.
     */
    public String Tom_lastname;
    public String Tom_MobNo;

    public String todays_day;
    public String todays_date;
    public String todays_after_day;

    public List classsectwise_totlmrks = new ArrayList();
    public List classsectwise_exmname = new ArrayList();
    public List classsectwise_exmids = new ArrayList();

    public List vid_lst =  null;
    public List edc_lst = null;
    public List dsg_lst = null;
    public List jpcustid_lst = null;
    public List jpid_lst = null;
    public List jrid_lst = null;
    public List apvenu_lst = null;
    public List docs_lst = null;
    public List rating_lst = null;
    public List perc_view_stud_cep = null;
    public List mobilenumber_lst = null;
    public List dob_lst = null;
    public List age_lst = null;
    public List rollno_view_stud_cep = null;
    public List cep_stud_count_lst = null;
    public List reasone_lst = null;
    public List pplid_lst = null;

    /**
     * The six upcmng_perf lists start empty and the six _cur Strings after them start null, so the
     * lists accept add at once while the Strings need a value before any method call.
     */
    public List upcmng_perf_ExmId = new ArrayList();
    public List upcmng_perf_Exmname = new ArrayList();
    public List upcmng_perf_ExmDate = new ArrayList();
    public List upcmng_perf_startime = new ArrayList();
    public List upcmng_perf_endtime = new ArrayList();
    public List upcmng_perf_SubId = new ArrayList();

    public String upcmng_perf_ExmId_cur;
    public String upcmng_perf_Exmname_cur;
    public String upcmng_perf_ExmDate_cur;
    public String upcmng_perf_startime_cur;
    public String upcmng_perf_endtime_cur;
    public String upcmng_perf_SubId_cur;


    public String View_exm_TT_username_cur = "";
    public String teacherid_up_coming_exm = "";
    public List View_exm_TT_usernam = null;
    public List View_exm_TT_TeacherID = new ArrayList();
    public List teacherid_view_up_exms_lst_opt = null;

    public String View_exm_TT_TeacherID_cur;

    public boolean backintent= false;


    public List indxid_lst = null;


    public List View_exm_TT_UserID = null;
    public List View_exm_TT_username = null;

    public List inst_class_atttype = new ArrayList();
    public List View_todayTT_teacherID = null;
    public List View_todayTT_userid = null;
    public List View_todayTT_Username = null;
    public List studusrid_list = new ArrayList();

    public String View_todayTT_teacherID_cur = "";

    public String rem_sms_cur = "";

    public String attend_types = "";



    public String View_todayTT_userid_cur = "";
    public String stud_usrid_lst_cur = "";
    public String parent_usrid_lst_cur = "";
    public Map<String, List> subid_map = new HashMap<>();
    public Map<String, List> indx_map = new HashMap<>();
    public Map<String, List> dist_indx_map = new HashMap<>();
    public Map<String, String> student_attendence_non_con_map = new HashMap<>();
    public Map<String, String> student_attendence_con_map = new HashMap<>();
    public List covered_subindices_count_lst = new ArrayList();
    public String principalid_cur = "";
    public List principalid_lst = null;
    public String principal_usrid_lst_cur = "";
    public List principal_usrid_lst = null ;
    public List adminid_lst = null ;
    public List admin_usrid_lst = null ;
    public List driverid_lst = null ;
    public List driver_usrid_lst = null ;
    public String adminid_cur = "";
    public String driverid_cur = "";
    public String admin_usrid_lst_cur = "";
    public String driver_usrid_lst_cur = "";
    /**
     * Starts as "1" while most Strings nearby start as "", so an isEmpty test on it is false from
     * the start.
     */
    public String sms_qouta_cur = "";
    public String sms_status = "1";
    public String select_cls = "";
    public String select_roll = "";
    public String select_sec = "";
    public String Intent_feature = "";
    public List examname_lst = null;
    public List subid_lst = null ;
    public String examname_cur = "";
    public String select_exam = "";


    public List subindx_lst = null ;

    public String subid_cur = "";
    public List covered_subindx_lst = null ;
    public List complaint_text_lst = null ;
    public List parentid_lst = new ArrayList();
    public List parent_usrid_lst = new ArrayList();

    public List subindexname_lst = new ArrayList();
    public List indexname_lst = new ArrayList();
    public List username_lst = new ArrayList();
    public List subid_count_lst = new ArrayList();

    /**
     * Starts as "0" rather than ""; with secid_cur and sec_id also starting at "0", an untouched
     * field holds text and passes an isEmpty test as non-empty.
     */
    public String classid = "0" ;
    public String sel_secdesc = "";
    public String criteria = "";
    public String selected_cls = "";
    public String inst_details = "";
    public String indx_cur = "";
    public String dist_indx_cur = "";
    public String stud_paid_fees_cur = "";
    public String sel_classid = "";
    public String syllabus_indexid_cur = "";
    public String syllabus_subindexid_cur = "";
    public String payment_rep_type = "";
    public String userid_payment = "";
    public String contact_no = "";

    public String stud_usrid = "";

    public String stud_count_lst = "";

    public String stud_count_lst_fees_pay = "";

    public List stud_usrid_lst_fees_pay = null;
    public List dist_indxid_lst = null;
    public List dist_subindx_lst = null;
    public List stud_studid_lst_fees_pay = null;
    public List stud_classid_lst_fees_pay = null;
    public List stud_secdesc_lst_fees_pay = new ArrayList();
    /**
     * Declared ArrayList<Integer> but built with a raw new ArrayList(), which compiles with an
     * unchecked warning; elements read back as Integer, and unboxing a null element to int throws
     * NullPointerException.
     */
    public ArrayList<Integer> stud_rollno_lst_fees_pay = new ArrayList();
    public List stud_balance_lst_fees_pay = new ArrayList();
    public List stud_total_college_fees_fees_pay = new ArrayList();
    public List stud_fees_paid_lst = new ArrayList();
    public List username_payment_lst = new ArrayList();

    public String tot_amnt_in_hand = "";
    public String tot_amnt_in_bank = "";
    //cash book
    public List cb_profile_lst = null;
    public List cb_amount_lst = null;
    public List ctrl_userid_lst = null;
    public List profile_type_lst = null;

    public String profile_type = "";

    /**
     * Keyed by java.util.Date, whose equals and hashCode compare the millisecond time, so new
     * Date(0) and new Date(1000) are different keys even when they fall in the same second-rounded
     * day; changing a Date after using it as a key leaves its entry unreachable by lookup.
     */
    public Map<Date,CashbookObj> cash_book_map = new HashMap<Date,CashbookObj>();
    public List cid_lst = null;

    public List cash_trans_id_lst = null;

    public String cash_amnt_rmning ="";
    public String cash_cid = "";

    public String cash_tot_amnt_inhand ="";
    public String cash_bank_name = "";
    public String cash_branch = "";
    public String cash_branch_code= "";
    public String cash_ifsc_code= "";
    public String cash_recpt_no= "";
    public String cash_chalan_no= "";
    public String cash_acnt_no= "";
    public String cash_dipositor_name= "";
    public String cash_transday ="";
    public String tdy_day ="";

    /**
     * Filter flags starting false, with cat_str_filter starting as ""; nothing here links
     * cat_filter to whether cat_str_filter holds text.
     */
    public boolean allExams = false;
    public boolean rte_filter = false;
    public boolean annualincome_filter = false;
    public boolean cat_filter = false;
    public String cat_str_filter = "";
    public String tdy_date  ="";
    public String cash_deposite_in_bank ="";
    public String cash_trans_date ="";
    public String trans = "";
    public List tteacherid_lst = null;
    public List tsubid_lst = null;
    public List ttimetblid_lst = null;
    public List ttimetbl_count = null;
    public List stime_lst = null;
    public List etime_lst = null;
    public List  sec_lst = null;
    public List cls_lst = null;
    public String ttimetblid_lst_cur = "";
    /**
     * clsid_lst_cur has no initializer and starts null, while cls_lst_cur just above starts as "",
     * so the two need different empty tests.
     */
    public String  cls_lst_cur ="" ;
    public String clsid_lst_cur;
    public String attend_types2 = "";




    public String  instcondmask = "";
    public String  console_instid = "";
    public String secid_lst_cur = "";

    public String tot_fees = "";
    public String paid_fees1= "";
    public String balance_fees = "";



    public String new_subid_cur = "";
    public String syl_indx_cur = "";


    /**
     * Two sets of seven empty ArrayLists, the second repeating the first's names with a 1 suffix,
     * and attype_lst between them; each is a separate object, so filling one set leaves the other
     * empty.
     */
    public List teacher_nt = new ArrayList();
    public List ttimetbl_nt  = new ArrayList();
    public  List subid_nt = new ArrayList();
    public List stime_nt = new ArrayList();
    public List etime_nt = new ArrayList();
    public List sec_nt = new ArrayList();
    public List cls_nt =  new ArrayList();
    public List attype_lst = new ArrayList();

    public List teacher_nt1 = new ArrayList();
    public List ttimetbl_nt1 = new ArrayList();
    public List subid_nt1 = new ArrayList();
    public List stime_nt1 = new ArrayList();
    public List etime_nt1 = new ArrayList();
    public List sec_nt1 = new ArrayList();
    public List cls_nt1 =  new ArrayList();
    public List leave_id_Lst = null;

    public List leave_userid_lst = null;
    public List leave_usrid_lst = null;
    public List leave_teacherid_lst = null;
    public List leave_status_lst = null;
    public List leave_frm_lst = new ArrayList();
    public List leave_till_lst = new ArrayList();
    public List leave_nodays_lst = new ArrayList();
    public List leave_type_lst = new ArrayList();

    public List new_examid_lst = null;
    public List new_examname_lst = null;
    public List new_subid_lst = null;
    public List new_cls_lst = null;
    public List new_sec_lst = null;
    public List subindx_cls_count = new ArrayList();

    /**
     * Maps from String to raw List, all created empty. get returns null for a key never put, so
     * map.get(k).add(x) throws NullPointerException in that case; code appending under a key must
     * put a list first, and computeIfAbsent does both steps in one call.
     */
    public Map<String, List> teacherid_map = new HashMap<>();
    public Map<String, List> adminid_map = new HashMap<>();

    public Map<String, List> ttimetblid_map = new HashMap<>();
    public Map<String, List> subid1_map =  new HashMap<>();
    public Map<String, List> stime_map =  new HashMap<>();
    public Map<String, List> etime_map =  new HashMap<>();
    public Map<String, List> sec_map =  new HashMap<>();
    public Map<String, List> cls_map =  new HashMap<>();
    public Map<String, List> ttimetbl_count_map = new HashMap<>();

    public Map<String, List> teacher_usrid_map = new HashMap<>();

    public Map<String, List> teacher_usrname_map = new HashMap<>();
    public Map<String, List> subject_Name = new HashMap<>();
    public Map<String, List> count_syllabus_map = new HashMap<>();
    public Map<String, List> atttype_map = new HashMap<>();
    /**
     * String-to-String maps created empty; values read back are Strings, so any sum over them has
     * to parse each value first.
     */
    public Map<String, String> tot_fees_map = new HashMap<>();
    public Map<String, String> paid_fees1_map  = new HashMap<>();
    public Map<String, String> balance_fees_map = new HashMap<>();
    public Map<String, List> leave_teacherid_map = new HashMap<>();
    public Map<String, List> leave_status_map = new HashMap<>();
    public Map<String, List> leave_frm_map = new HashMap<>();
    public Map<String, List> leave_till_map = new HashMap<>();
    public Map<String, List> leave_nodays_map = new HashMap<>();
    public Map<String, List> leave_usrid_map = new HashMap<>();
    public Map<String, List> leave_id_map = new HashMap<>();
    public Map<String, List> leave_type_map = new HashMap<>();
    public Map<String, List> new_examid_map = new HashMap<>();
    public Map<String, List> new_examname_map = new HashMap<>();
    public Map<String, List> new_subid_map = new HashMap<>();
    public Map<String, List> new_cls_map = new HashMap<>();
    public Map<String, List> new_sec_map = new HashMap<>();
    public String exam_status = "";
    public List attype_list = new ArrayList();
    public List new_teacherid = new ArrayList();
    public List new_teacherid_lst = null;



    /**
     * all_inst and all_batch are ints starting at 0, beside a String that starts as ""; the int
     * fields cannot be null and read 0 until set.
     */
    public String active_batchid = "";
    public int all_inst = 0;
    public int all_batch =0  ;
    public List syl_index_lst = new ArrayList();
    public List syl_subindx_lst = new ArrayList();
    public List syl_sec_lst = new ArrayList();
    public List syl_subid_lst = new ArrayList();
    public List syl_teacherid_lst = new ArrayList();
    public List syl_duration_lst = new ArrayList();
    public List syl_status_lst = new ArrayList();

    public Map<String, List> syl_index_map = new HashMap<>();
    public Map<String, List> syl_index_map1 = new HashMap<>();
    public Map<String, List> syl_subindx_map = new HashMap<>();
    public Map<String, List> syl_sec_map = new HashMap<>();
    public Map<String, List> syl_subid_map = new HashMap<>();
    public Map<String, List> syl_teacherid_map = new HashMap<>();
    public Map<String, List> syl_duration_map = new HashMap<>();
    public Map<String, List> syl_status_map = new HashMap<>();

    public Map<String, List> indx_to_subindx_map = new HashMap<>();
    public Map<String, List> indx_to_subindx_count_map = new HashMap<>();
    public Map<String, List> tinstclsid_map = new HashMap<>();


    public String rep_classid_cur = "";
    public String  rep_batchid_cur = "";
    public String att_from_date = "";
    public String att_to_date = "";

    public String cid_cur = "";
    public String expns_id_cur = "";



    /**
     * Two Strings starting as "", then null raw Lists; storing a number in either String means
     * converting it first, as String.valueOf(1500) gives "1500".
     */
    public String sum_amnt_inhand_int ="" ;
    public String sum_of_total_int ="" ;
    public List amnt_inhand_lst = null;
    public List transdate_lst = null;
    public List amnt_inbank_lst = null;
    public List cid_lst_rpt = null;

    public List sum_of_tot_lst = null;
    public List exp_trans_dates_lst = null;
    public List expense_id_lst_rpt = null;
    public List expns_id_lst = null;
    public List profile_lst = null;
    public List trans_id_lst = null;

    public List amont_lst = null;

    public List roll_lst = null;
    public List ptype_lst = null;
    public List description_lst = null;

    public List amunt_lst = null;
    public List new_dist_indx = null;
    public String new_dist_indx_cur = "";
    public String new_dist_indx_cur1 = "";
    public String subindices_cur = "";
    public List new_dist_subindx = null;
    public List tinstclsid_lst = null;
    public List tinstid_lst = null;
    public String instclsid_cur = "";

    public Map<String, List> tclsid_map = new HashMap<>();
    public Map<String, List> tbatchid_map = new HashMap<>();
    public Map<String, List> tbatch_map = new HashMap<>();
    public Map<String, List> tatttype_map = new HashMap<>();
    public Map<String, List> tsecdesc_map = new HashMap<>();
    public Map<String, List> tsecbatch_map = new HashMap<>();
    public Map<String, List> tsecclssid_map = new HashMap<>();
    public Map<String, List> syllabus_coverage_map = new HashMap<>();
    public Map<String, List> batch_to_section_map = new HashMap<>();

    public String tclsid_cur = "";
    public String tbatchid_cur = "";
    public String  new_tclsid_cur = "";
    public String new_tbatchid_cur = "";
    public List tsecdesc_lst= new ArrayList();
    public List sec_batchid_lst = new ArrayList();
    public List new_tclsid1 = null;
    public List new_tbatchid = null;
    public List new_tsecdesc = null;
    public List tclsid_lst = new ArrayList();
    /**
     * A primitive boolean starting false, not a String like most neighbouring fields.
     */
    public boolean admin_usrid = false;

    public List Principal_clasid_lst = null;
    public List batchid_lst = null;
    public List stud_profid_lst_fees_pay = null;
    public List osfid_lst_fees = null;

    public List tbatchid_lst = new ArrayList();
    public List clerkid_lst = null;
    public List clerk_usrid_lst = null;
    public List clerk_name_lst = null;

    public List instfeatureauto_id_lst = null;
    public boolean admission_fees = false;
    /**
     * Starts true; together with new_reg it is one of the only two primitive flags that do.
     */
    public boolean visible =true;

    public String tbathid_cur = "";
    public String clerk_usrid_cur = "";
    /**
     * Starts as "0" while selected_batchid starts as "", so the two fields need different tests
     * for whether anything was stored.
     */
    public String  batch_id_current = "0";

    public String selected_batchid = "";

    public String feature_adminid = "";
    public String feature_stat = "";
    public String sel_featureid = "";
    public String fautoid_cur = "";
    public String finstauto_cur = "";

    public String osfid_cur_fees = "";

    public String profid_payment = "";
    public String rep_prof_type = "";
    public String class_type_cur = "";

    public String inst_class_id_opt = "";
    public String clasecid_cur = "";

    public List batchid_lst_opt = null;
    public List batchid_lst_new = new ArrayList();
    public List status_lst_new = new ArrayList();
    public List btc_year_lst = new ArrayList();
    public List batch_adm_year_lst = new ArrayList();
    public List prevbatch_lst = new ArrayList();
    public List next_batchid_lst = new ArrayList();
    public List sec_desc_batch_lst = new ArrayList();

    public List feature_auto_incr_lst = null;
    public List feature_id_lst = new ArrayList();
    public List feature_name_lst = new ArrayList();
    public List instfeature_id_lst = new ArrayList();
    public List instfeature_stat_lst = null;
    public List inst_classid_lst_opt = null;
    public List clasec_id_lst = null;
    public List atttype_lst = new ArrayList();
    public List batch_id_lst = new ArrayList();
    public List batch_name_lst = new ArrayList();

    public List class_op_lst = new ArrayList();

    public List ctype_lst = new ArrayList();
    public List prevbatch = new ArrayList();

    public List next_classids = new ArrayList();

    public List visible_lst = new ArrayList();

    /**
     * Three int fields starting at 0 with nothing linking them: setting tot_tot_fees to 5000 and
     * tot_paid_fees to 2000 leaves tot_remaining_fees at 0 until code stores 3000 itself. Sums
     * past 2147483647 wrap silently.
     */
    public int tot_tot_fees  = 0 ;
    public int tot_paid_fees  = 0 ;
    public int tot_remaining_fees  = 0 ;
    public String Admission_Fees = "";
    public String paymnt = "";


    public String feature_type = "";

    public String exp_type_cur = "";

    /**
     * Four Strings holding "1" to "4", continued by the two fields holding "5" and "6" further
     * down. They are instance fields, not static final constants, so each instance has its own
     * copies and an assignment to one changes it only for that instance.
     */
    public String admission_fees_profile = "1";
    public String mess_fees_profile = "2";
    public String transport_fees_profile = "3";
    public String hostel_fees_profile = "4";

    /**
     * Raw Lists left null, so each needs a list assigned before use.
     */
    public List fac_status_lst = null;
    public List studstat_list = null;
    public List principal_status_lst = null;
    public List admin_status_lst = null;
    public List driver_status_lst = null;

    public String miscellaneous_fees_profile = "5";
    public String salary_profile = "6";

    public String selected_batchname = "";
    public String expns_type = "";
    public List expense_type_id_lst = null;
    public List expns_type_lst = new ArrayList();
    public List exp_amnt_lst = null;

    public List exp_id_lst = null;
    public List exp_date_lst = null;
    public boolean all_expns = false;
    public String expn_amnt_cur = "";
    public String expn_id_cur = "";
    public String expn_date_cur = "";
    public String expnse_trans_id = "";

    /**
     * Four empty ArrayLists followed by a null one; only the first four accept add before an
     * assignment.
     */
    public List expnse_type_lst = new ArrayList();
    public List expn_datte  = new ArrayList();
    public List expn_desc  = new ArrayList();
    public List expn_amnt = new ArrayList();
    public List expn_trans_id_lst = null;
    /**
     * Maps created empty; get on a key never put returns null, not an empty list.
     */
    public Map<String, List> exp_amount_lst_map = new HashMap<>();

    public Map<String, List> expn_desc_lst_map = new HashMap<>();
    public Map<String, List> expn_datte_lst_map = new HashMap<>();
    public Map<String, List> expnse_type_lst_map = new HashMap<>();
    public Map<String, List> exp_transid_lst_map = new HashMap<>();

    public List class_ids_lst = null;
    public List sec_descs_lst = null;
    public List c_type_lst = null;

    public String rep_class_ids_cur = "";
    public String rep_sec_ids_cur = "";
    public String rep_ctype_ids_cur = "";

    public String sum_fees_cur = "";
    public String sum_tot_fees_cur = "";
    public String sum_stud_feess_cur = "";
    public String sum_stud_tot_feess_cur = "";
    public String summ_stud_fees_cur = "";
    public String summ_stud_tot_fees_cur = "";

    public String sum_studs_fees_cur = "";
    public String sum_studs_tot_fees_cur = "";

    public String sum_studs_misc_fees_cur = "";
    public String sum_studs_misc_tot_fees_cur = "";

    public String exp_typ_cur = "";
    public String audit_batch_name = "";

    /**
     * String-to-String maps created empty; their values are Strings, so any arithmetic on them
     * needs a parse, and Integer.parseInt("") throws NumberFormatException.
     */
    public Map<String, String> adm_fees_paid_map = new HashMap<>();
    public Map<String, String> adm_tot_fees_map = new HashMap<>();

    public String fac_attd_str = "";
    public String fac_attd_cur = "";
    public String attd_frm_date = "";
    public String attd_to_date = "";

    public Map<String, String> mess_fees_paid_map = new HashMap<>();
    public Map<String, String> mess_tot_fees_map = new HashMap<>();
    public Map<String, String> trans_fees_paid_map = new HashMap<>();
    public Map<String, String> trans_tot_fees_map = new HashMap<>();
    public Map<String, String> host_fees_paid_map = new HashMap<>();
    public Map<String, String> host_tot_fees_map = new HashMap<>();
    public Map<String, String> misc_fees_paid_map = new HashMap<>();
    public Map<String, String> misc_tot_fees_map = new HashMap<>();
    public Map<String, List> imei_map = new HashMap<>();
    public Map<String, List> date_map = new HashMap<>();
    public Map<String, List> qr_time_lst_map = new HashMap<>();

    public Map<String,List> ldate_map = new HashMap<>();
    public Map<String,List> leavetypid_map = new HashMap<>();
    public Map<String,List> syllauto_lst_map =new HashMap<>();


    /**
     * faculty_ldate_lst and faculty_username_lst start empty, while the three lists between them
     * start null.
     */
    public List faculty_ldate_lst = new ArrayList();
    public List faculty_imei_no_lst =null;
    public List faculty_userid_lst =null;
    public List faculty_attdate_lst =null;
    public List faculty_username_lst = new ArrayList();

    public List Num_of_delaydys_lst = new ArrayList();

    public boolean attendance = false;
    public boolean allattedance = false;


    public String faculty_teacherid_cur = "";
    public String allfaculty = "";
    public String faculty_usrid_cur = "";
    public String faculty_name = "";

    public String syl_month = "";
    public List exp_type_lst  = null;
    public List exp_expnstypeid_lst  = null;
    public List sum_expence_fees_lst   = new ArrayList();


    /**
     * Four flags starting false, then one null list followed by empty ArrayLists.
     */
    public boolean all_stud = false;
    public boolean all_subjects = false;
    public boolean all_months = false;
    public boolean all_tasks = false;
    public List syllauto_lst = null;
    public List topic_lst_asses = new ArrayList();
    public List status_lst_asses  = new ArrayList();
    public List date_lst_asses  = new ArrayList();
    public List month_lst_asses  = new ArrayList();
    public List tc_date_lst_asses  = new ArrayList();
    public List subname_asses = new ArrayList();

    public String asses_studid = "";
    public String sylauto = "";
    /**
     * Maps created empty; each key needs a list put under it before anything is added through get.
     */
    public Map<String, List> topic_lst_asses_map = new HashMap<>();
    public Map<String, List> status_lst_asses_map = new HashMap<>();
    public Map<String, List> date_lst_asses_map = new HashMap<>();

    public Map<String, List> month_lst_asses_map = new HashMap<>();

    public Map<String, List> subjects_id_map = new HashMap<>();
    public boolean main_branch_all_inst_diffrent_assessment  = false;

    public String asses_stud_usrid = "";
    public String subject_id_cur = "";
    public String month = "";
    public String task_ind = "";
    public String cncpt_subid = "";
    public String subject_name_cur = "";
    public String subtyp = "";
    public String branch_code = "";
    public String main_branch_cur = "";
    /**
     * cncpt_subid_lst and cncpt_subtype_lst start null, while cncpt_sub_name_lst and
     * cncpt_subid_lst_2 start empty, so the similarly named pair cncpt_subid_lst and
     * cncpt_subid_lst_2 differ in whether add works at once.
     */
    public List cncpt_subid_lst = null;
    public List cncpt_subtype_lst = null;
    public List cncpt_sub_name_lst = new ArrayList();
    public List cncpt_subid_lst_2 = new ArrayList();

    public List sub_type_lst = new ArrayList();
    public List topic_lst = new ArrayList();
    /**
     * Raw Lists explicitly null; each must be assigned a list before get, size or add.
     */
    public List attd_teacherid_lst = null;
    public List attd_usrid_lst = null;
    public List attd_attdate_lst = null;
    public List attd_imei_lst = null;
    public List attd_qr_time = null;
    public List qr_time_lst = null;

    public List faculty_leavetyp_lst = null;

    public List assessment_instid_lst= null;
    public List assessment_instname_lst= null;
    public List main_branch_lst= null;
    public List branch_code_lst= null;


    public boolean main_branch = false;
    public boolean date_selected = false;
    public String assessment_instid_cur = "";
    public String temp_instid = "";
    public String selected_date = "";
    public String syllabus = "";
    public String Today_Date = "";
    public String Today_Day = "";
    public String Tomorrow_date ="";
    public String Tomorrow_day = "";

    public List sylauto_lst = null ;
    public List syll_status_lst = null;

    /**
     * Five raw ArrayLists created empty and independent of each other; nothing keeps their sizes
     * equal.
     */
    public List false_indx_lst_new = new ArrayList();
    public List false_subindx_lst_new = new ArrayList();
    public List false_status_lst_new = new ArrayList();
    public List false_date_lst_new = new ArrayList();
    public List false_comdate_lst_new = new ArrayList();

    public boolean assessment = false;
    public boolean syll_by_date = false;
    public List distinct_date = null ;

    /**
     * sec_id starts as "0" while the other Strings here start as "".
     */
    public String c_type = "";
    public String sec_id = "0";
    public String inst_id = "";
    public String ctype_curr = "";
    public String distinct_book_caterory_cur = "";

    public List inst_c_type = new ArrayList();
    public List leaveid_list = null;

    /**
     * Two flags starting false; nothing here ties them to whether new_mobileno or new_password
     * below hold text.
     */
    public boolean update_loginid = false;
    public boolean update_password = false;

    public String new_mobileno = "";
    public String new_password = "";
    public String userid = "";
    public String old_password = "";
    public String old_mobileno = "";
    public String bookid_cur = "";
    public String taskid_cur = "";

    public List distinct_book_caterory = null;
    public List bookid_lst = new ArrayList();
    public List file_name_lst = new ArrayList();
    public List book_name_lst = new ArrayList();
    public String ToteachFilename = "";
    public String Toteachid = "";
    public String book_name = "";
    public String category = "";

    public String splash_img_name = "";
    public String accessid_curr = "";
    public String logo_img_name = "";

    public List spid_lst = null;
    public List spname_lst = null;
    public List accessid_lst = null;

    /**
     * A primitive flag starting false.
     */
    public boolean set_splash_scrn = false;

    public String remaining_intrest = "";
    public String remaining_access = "";
    public String remaining_fine = "";

    public List profile_list = null;
    public String amount = "";
    public String adjustment = "";
    public String remaining = "";
    public String profile_curr = "";
    public String fees_ovr = "";

    public List adjustment_lst = new ArrayList();
    public List amount_lst = new ArrayList();
    public List remaining_lst = new ArrayList();
    public List tot_clg_fees_lst = new ArrayList();
    public List fees_paid_lst = new ArrayList();
    public List bal_fees_lst = new ArrayList();

    public String totfees_curr = "";
    public String paidfees_curr = "";
    public String balfees_curr = "";
    /**
     * Three primitive booleans starting false, capitalized but not boxed, so they can never be
     * null.
     */
    public boolean Transport = false;
    public boolean Hostel = false;
    public boolean Mess = false;
    public String ftype = "";

    public String trans_distinct_date_curr = "";
    public String transtype = "";
    public String feature_curr = "";
    public String access_curr = "";
    public List trans_distinct_date = null;

    public String fees_paid_bnk = "";
    public String fees_paid_cash = "";
    public String fees_paid_cheque = "";
    public String fees_paid_dd = "";

    public List feature_lst = new ArrayList();
    public List access_lst = new ArrayList();

    public boolean enable = false;
    public String access = "";
    public String upload = "";

    public List instclassid_lst = null;
    public String instclassid_curr = "";

    public String sylauto_curr = "";
    public Map<String, List> syllabus_coverage_Status_map = new HashMap<>();
    public List instbatchid_lst = null;
    public List instbatch_lst = null;
    public String instbatchid_cur = "";
    public String instbatchid_cur_get = "";
    /**
     * Boxed Boolean, so unlike the primitive flags it can hold null; if null is stored, using it
     * in a condition unboxes it and throws NullPointerException.
     */
    public Boolean academic = false;

    public Map<String, List> instbatchid_years_map = new HashMap<>();
    public String instclassid_cur = "";

    public String splashid_cur = "";
    public String splash_status_cur = "";
    public String Status_curr = "";
    public List batch_classid_lst = new ArrayList();
    public List batch_batchid_lst = new ArrayList();
    public List batch_ctype_lst = new ArrayList();
    public List batch_atttype_lst = new ArrayList();
    public List batch_instbatch_lst = new ArrayList();
    public List batch_batch_lst = new ArrayList();

    public List splashid_lst = new ArrayList();
    public List splashname_lst = new ArrayList();
    public List splash_status_lst = new ArrayList();
    /**
     * Both start as ""; nothing here checks their format.
     */
    public String ip = "";
    public String ip1 = "";
    /**
     * A primitive flag starting false.
     */
    public boolean restart = false;
    public List Status_list = new ArrayList();
    public List logo_lst = new ArrayList();
    public String logo_curr = "";
    public Map<String, List> tsecdesc_attendnce_map = new HashMap<>();
    public Map<String, List> tsecbatch_attendnce_map = new HashMap<>();
    public Map<String, List> tsecclssid_attendnce_map = new HashMap<>();

    public String att_tclsid_cur = "";
    public String att_tbatchid_cur = "";
    public String att_tsecdesc_cur = "";

    public String principal_instid_curr = "";
    /**
     * Maps from String to raw List, created empty; get returns null until a list has been put
     * under the key.
     */
    public Map<String, List> present_map = new HashMap<>();
    public Map<String, List> absent_map  = new HashMap<>();
    public List sub_id_lst  =  new ArrayList();
    public List teacher_id_lst  =  new ArrayList();
    public List teacher_name_lst  =  new ArrayList();
    public List present_attendence_lst  =  new ArrayList();
    public List absent_attendence_lst  =  new ArrayList();

    /**
     * A primitive flag starting false; the Strings after it start as "", and secid_cur as "0".
     */
    public  boolean present = false;
    public String atttype = "";
    public String secid_cur = "0";

    /**
     * Raw Lists left null, so each must be assigned before use.
     */
    public List present_statuslst = null;
    public List present_subidlst = null;
    public List absent_statuslst = null;
    public List absent_subidlst = null;
    public Map<String, List> presentstatus_map = new HashMap<>();
    public Map<String, List> present_subid_map = new HashMap<>();
    public Map<String, List> absent_subid_map  = new HashMap<>();
    public Map<String, List> absent_status_map = new HashMap<>();

    /**
     * Complaint-related raw Lists, all explicitly null until assigned.
     */
    public List catid_lst = null;
    public List category_lst = null;
    public List complaint_comment_lst  = null;
    public List complaintid_lst = null;
    public List complaint_status_lst = null;

    public List complaint_from_lst =null;
    public List complaint_to_lst = null;

    public String catid_cur = "";
    public String category_cur= "";
    public String comp_status= "";
    public String comp_comment= "";
    public String complaintid_cur= "";

    /**
     * Explicitly null like the lists above it; a list must be assigned before size, get or add.
     */
    public List complaint_fromname_lst = null;
    	}
