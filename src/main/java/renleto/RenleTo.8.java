package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

public class RenleTo extends ContextWrapper{
	public TGManagementGLB glbObj = new TGManagementGLB();
	public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
	public TrueGuideLibrary log = new TrueGuideLibrary(path);
	public AcademicDBLib dblib = null;
	
	/**
	 * Sends request 118 and returns false on a credential or reply error.
	 */
	public boolean get_student_count_in_section() throws IOException{
		tlvObj.setTlv(118); 
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
			
		do_all_network();
		
		if(log.error_code == 0){
			// The count arrives as a string. get(0) throws when the reply has no rows.
			glbObj.stud_count_in_section = log.GetValuesFromTbl("tstudenttbl.1_count(*)").get(0).toString();
			
			return true;
		}
		return false;
	}
	
	/**
	 * Each *_pics_count method sends request 601 with its own path and splits the "#"-separated
	 * reply into that method's list.
	 */
	public boolean get_toteach_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		// This path replaces whatever setTlv(601) put in tlvStr, so it must come after setTlv and
		// before the send. Any null field is joined in as the text "null".
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
        glbObj.psubids_cur + "/toteach/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// skip_comp is set only for this one exchange and reset right after. An IOException from
		// do_all_network skips the reset and leaves it true.
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 // A reply of "3#0#5" gives {"3","0","5"}. String.split drops trailing empty parts, so
			 // "3#0#" gives two entries. An empty reply gives one empty entry.
			 glbObj.toteach_count_lst = siteList.split("#");
			
			 System.out.println("assignment count list"+glbObj.toteach_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_classtask_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
                glbObj.psubids_cur + "/classtask/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.classtask_count_lst = siteList.split("#");
			
			 System.out.println("class task count list"+glbObj.classtask_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_classnotes_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
        glbObj.psubids_cur + "/classnotes/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
	
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.classnotes_count_lst = siteList.split("#");
			
			 System.out.println("classnotes count list"+glbObj.classnotes_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_classAssignment_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
        glbObj.psubids_cur + "/classassign/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.classAssign_count_lst = siteList.split("#");
			
			 System.out.println("assignment count list"+glbObj.classAssign_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_exam_notes_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		// Exam paths use principal_subid_cur and exam fields, not the psubids_cur and teacher-date
		// fields used above.
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
                glbObj.principal_subid_cur + "/examnotes/" + glbObj.ExamId_for_img+"/"+glbObj.Examdate+"/"+glbObj.TeacherID_Cur;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.exam_notes_ref_count_lst = siteList.split("#");
			 return true;
		}
		return false;
	}
	
	public boolean get_exam_syllabus_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
                glbObj.principal_subid_cur + "/examsyl/" + glbObj.ExamId_for_img+"/"+glbObj.Examdate+"/"+glbObj.TeacherID_Cur;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.exam_syll_count_lst = siteList.split("#");
			 System.out.println("exam syll count list"+glbObj.exam_syll_count_lst);
			 return true;
		}
		return false;
	}
	
	//-------------------------------------------------------------------------- 
	
	/* 
	 * Inserts an institution
	 */
	public boolean insert_institution() throws IOException{
		tlvObj.setTlv(122);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		return false;
	}
	
	/* 
	 * This program is used for getting the institute id for the entered institute details
	 */
	public boolean get_inserted_instid() throws IOException{
		tlvObj.setTlv(123);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			// Takes only the first returned instid. get(0) throws on an empty reply.
			glbObj.reg_instid_cur = log.GetValuesFromTbl("pinsttbl.1_instid").get(0).toString();
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is used for getting the clerkid, Instid and status
	 */
	public boolean handleLogin_select_clerkid_instid() throws IOException{
		tlvObj.setTlv(125);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// The lock is held across the network exchange and released on both the success and the
		// failure path. An IOException skips AppUnLock.
		log.AppLock();
		
		do_all_network();
		
		if(log.error_code == 0){
			// The three lists come from one reply and line up by position.
			tlvObj.glbObj.status_lst = log.GetValuesFromTbl("tclerktbl.3_status");
			tlvObj.glbObj.ClerkID_Cur_lst = log.GetValuesFromTbl("tclerktbl.1_clerkrid");
			tlvObj.glbObj.instid_lst = log.GetValuesFromTbl("tclerktbl.2_instid");
			log.AppUnLock();
			return true;
		}
		log.AppUnLock();
		return false;
	}
	
	/* 
	 * This program is used for getting the Insititute name and type
	 */
	public boolean handleLogin_get_institute_names() throws IOException{
		boolean ret_val;
		String tempbuf;
		tempbuf = "";
		
		// Builds one request for all institutes, joined by "~". Two ids give "reqA~reqB". The loop
		// reads tlvStr right after each setTlv call, so each call must leave the request for the
		// current instid_cur there. An empty instid_lst sends an empty tlvStr.
		for(int i=0;i<this.glbObj.instid_lst.size();i++){
			glbObj.instid_cur = this.glbObj.instid_lst.get(i).toString();
			tlvObj.setTlv(137);
			if(i>0){
				tempbuf = tempbuf+"~"+glbObj.tlvStr;
			}
			else{
				tempbuf = tempbuf+glbObj.tlvStr;
			}
		}
		
		glbObj.tlvStr = "";
		glbObj.tlvStr = tempbuf;
		
		// The credentials are checked against the req_type left by the last setTlv in the loop.
		// With an empty list, no setTlv runs at all here.
		ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			// Each list comes from its own column lookup, so the lists are matched to each other
			// by position, not by instid.
			this.glbObj.instname_lst = log.GetValuesFromTbl("pinsttbl.1_instname");
			this.glbObj.insttype_lst = log.GetValuesFromTbl("pinsttbl.2_type");
			
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * Inserts the principal as a clerk
	 */
	public boolean reg_insert_principal_clerk() throws IOException{
		tlvObj.setTlv(126);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Registers the principal user
	 */
	public boolean do_reg_pricipal_user_clerk() throws IOException{
		tlvObj.setTlv(127);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Gets the management user id
	 */
	public boolean do_principal_getuserid_clerk() throws IOException{
		tlvObj.setTlv(128);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// Reads the local store first and goes to the network only when that lookup returns false.
		// dblib starts as null, so it must be assigned before this call or a NullPointerException
		// follows.
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		if(log.error_code == 0){
			// get(0) throws when the reply has no rows. The method then does not return false.
			glbObj.management_userid = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
			// The reply is passed on to the local store after use, whether it came from the store
			// or the network.
			dblib.PostDBExec(log.rcv_buff);
			
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Registers the teacher user
	 */
	public boolean do_reg_teacher_user() throws IOException{
		tlvObj.setTlv(129);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Gets the user id of the teacher
	 */
	public boolean do_teacher_getuserid() throws IOException{
		tlvObj.setTlv(130);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		if(log.error_code == 0){
			glbObj.Teacher_userid = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
			dblib.PostDBExec(log.rcv_buff);
			
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Inserts a clerk record
	 */
	public boolean reg_insert_clerk() throws IOException{
		tlvObj.setTlv(131);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.AppLock();
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			ret_val = true;
		}
		
		log.AppUnLock();
		
		return ret_val;
	}
	
	/* 
	 * This program is used to insert the gathered teacher details 
	 */
	public boolean reg_insert_teacher() throws IOException{
		tlvObj.setTlv(132);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.AppLock();
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			ret_val = true;
		}
		
		log.AppUnLock();
		
		return ret_val;
	}
	
	/* 
	 * Gets the class ids of the institute
	 */
	public boolean select_classids_clerk() throws IOException{
		tlvObj.setTlv(134);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = false;
		
		do_all_network();
		
		if(log.error_code == 0){
			// ClassIds is replaced, not appended to, and it drives the section and class-name
			// loops below.
			tlvObj.glbObj.ClassIds = log.GetValuesFromTbl("tinstclasstbl.1_classid");
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * Gets the section description for each class id
	 */
	public boolean select_secids_for_classid_clerk() throws IOException{
		boolean ret_val;
		this.glbObj.SecIds.clear();
		ret_val = false;
		// One request per class id. ret_val reflects only the last id, so earlier failures are
		// hidden. A failed id adds nothing, so SecIds can end up shorter than ClassIds and out of
		// step with it. An empty ClassIds returns false.
		for(int i=0;i<this.glbObj.ClassIds.size();i++){
			glbObj.ClassIds_cur = this.glbObj.ClassIds.get(i).toString();
			tlvObj.setTlv(135);
			
			ret_val = log.check_startup_credentials(glbObj.req_type);
			if(ret_val == false){
			
				// A credential failure mid-loop returns false with SecIds partly filled.
				return false;
			}
			
			do_all_network();
			
			ret_val = false;
			
			if(log.error_code != 0){
				ret_val = false;
			}
			else{
				this.glbObj.SecIds.add(log.GetValuesFromTbl("tclasectbl.1_secdesc").get(0).toString());
				ret_val = true;
			}
		}		
		return ret_val;
	}
	
	/* 
	 * Gets the class names of all class ids in one request
	 */
	public boolean get_classname_from_classid() throws IOException{
		boolean ret_val;
		String tempbuf;
		
		tempbuf = "";
		// Same batching as the institute names: one "~"-joined request for all class ids. The
		// result comes back as a single classname list in reply order.
		for(int i=0;i<this.glbObj.ClassIds.size();i++){
			glbObj.ClassIds_cur = this.glbObj.ClassIds.get(i).toString();
			tlvObj.setTlv(136);
			
			if(i>0){
				tempbuf = tempbuf+"~"+glbObj.tlvStr;
			}
			else{
				tempbuf = tempbuf+glbObj.tlvStr;
			}
		}
		
		glbObj.tlvStr = "";
		glbObj.tlvStr = tempbuf;
		
		ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// The lock covers both the local lookup and the network fallback, and is released on both
		// outcomes.
		log.AppLock();
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		ret_val = false;
		
		if(log.error_code == 0){
			glbObj.classname = log.GetValuesFromTbl("pclasstbl.1_classname");
			
			System.out.println("classname------------>"+glbObj.classname);
			
			dblib.PostDBExec(log.rcv_buff);
			ret_val = true;
		}
		
		log.AppUnLock();
		
		return ret_val;
	}
	
	/* 
	 * Gets the roll numbers and student ids
	 */
	public boolean select_rolls_reg_student() throws IOException{
		tlvObj.setTlv(137);
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		if(ret_val == false){
			
			do_all_network();
			
		}
		
		ret_val = false;
		
		if(log.error_code == 0){
			// roll_list and studid_list are replaced together and line up by position.
			glbObj.roll_list = log.GetValuesFromTbl("tstudenttbl.1_rollno");
			glbObj.studid_list = log.GetValuesFromTbl("tstudenttbl.2_studid");
			
			dblib.PostDBExec(log.rcv_buff);
			ret_val = true;
		}
		return ret_val;
	}
	
	/* 
	 * Registers the student user
	 */
	public boolean do_reg_student_user() throws IOException{
		tlvObj.setTlv(138);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is to get the user id of registered student
	 */
	public boolean do_student_getuserid() throws IOException{
		tlvObj.setTlv(139);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		if(log.error_code == 0){
			glbObj.stud_userid = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
			dblib.PostDBExec(log.rcv_buff);
			
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Updates the student record
	 */
	public boolean update_student() throws IOException{
		tlvObj.setTlv(140);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// skip_db_exec is set before the local call. The result of get_from_db is not used, and
		// the network request is always sent.
		dblib.skip_db_exec = true;
		
		dblib.get_from_db(glbObj.tlvStr);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			// An empty string is passed here instead of the reply.
			dblib.PostDBExec("");
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is used to register student fees
	 */
	public boolean reg_insert_fees() throws IOException{
		tlvObj.setTlv(141);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Gets the roll numbers, student ids, user ids and status of the students
	 */
	public boolean select_fees_rolls_reg_student() throws IOException{
		tlvObj.setTlv(142);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		if(ret_val == false){
			
			do_all_network();
			
		}
		
		ret_val = false;
		
		if(log.error_code == 0){
			// Four aligned lists from one reply. roll_list and studid_list are the same fields
			// that select_rolls_reg_student fills, so whichever ran last wins.
			glbObj.roll_list = log.GetValuesFromTbl("tstudenttbl.1_rollno");
			glbObj.studid_list = log.GetValuesFromTbl("tstudenttbl.3_studid");
			glbObj.studusrid_list = log.GetValuesFromTbl("tstudenttbl.2_usrid");
			glbObj.studstat_list = log.GetValuesFromTbl("tstudenttbl.5_status");
			System.out.println("this.glbObj.studusrid_list====="+glbObj.studusrid_list);
			
			dblib.PostDBExec(log.rcv_buff);
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * This program is to create a task to users 
	 */
	public boolean create_a_task_manage() throws IOException{
		tlvObj.setTlv(143);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// Here the network request goes first and the local call second, so its result does not
		// decide whether to send.
		do_all_network();
		
		dblib.skip_db_exec = true;
		
		dblib.get_from_db(glbObj.tlvStr);
		
		ret_val = false;
		
		if(log.error_code == 0){
			// A column key is passed instead of the reply buffer.
			dblib.PostDBExec("ttasktbl.1_taskid");
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * This program is to get the opened tasks
	 */
	public boolean get_all_opened_tasks() throws IOException{
		tlvObj.setTlv(144);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			glbObj.task_lst_opt = log.GetValuesFromTbl("ttasktbl.1_taskid");
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is to get the opened tasks details 
	 */
	public boolean get_task_details_from_taskids() throws IOException{
		boolean ret_val;
		// task_info_lst is cleared first, so each call rebuilds it from task_lst_opt alone.
		this.glbObj.task_info_lst.clear();
		ret_val = false;
		// Same per-id rules as the section loop: only the last id decides ret_val, failed ids add
		// no entry, and an empty task_lst_opt returns false.
		for(int i=0;i<this.glbObj.task_lst_opt.size();i++){
			glbObj.task_lst_opt_cur = this.glbObj.task_lst_opt.get(i).toString();
			tlvObj.setTlv(145);
			
			ret_val = log.check_startup_credentials(glbObj.req_type);
			if(ret_val == false){
				return false;
			}
			
			ret_val = dblib.get_from_db(glbObj.tlvStr);
			
			if(ret_val == false){
				do_all_network();
			}
			
			ret_val = false;
			if(log.error_code != 0){
				ret_val = false;
			}
			else{
				this.glbObj.task_info_lst.add(log.GetValuesFromTbl("ttasktbl.2_taskinfo").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
				ret_val = true;
			}
		}
		
		return ret_val;
	}
	
	/* 
	 * This program is used to get the task assigned list
	 */
	public boolean get_all_open_assigned_tasks_manage() throws IOException{
		tlvObj.setTlv(146);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			// The five lists are filled from one reply and stay aligned by position.
			glbObj.assigned_open_task_id_lst = log.GetValuesFromTbl("ttaskassignmenttbl.1_taskid");
			glbObj.assigned_open_task_to_lst = log.GetValuesFromTbl("ttaskassignmenttbl.2_taskto");
			glbObj.assigned_open_task_to_uid_lst = log.GetValuesFromTbl("ttaskassignmenttbl.3_tasktouid");
			glbObj.assigned_open_task_date_lst = log.GetValuesFromTbl("ttaskassignmenttbl.4_taskdate");
			glbObj.assigned_open_task_due_date_lst = log.GetValuesFromTbl("ttaskassignmenttbl.5_taskduedate");
			
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * Gets the task info of each assigned task
	 */
	public boolean get_task_info_from_taskid_manage() throws IOException{
		boolean ret_val;
		this.glbObj.assigned_task_info_lst.clear();
		ret_val = false;
		// Entries are added only on success, so assigned_task_info_lst can be shorter than
		// assigned_open_task_id_lst. Match them by index only when every request succeeded.
		for(int i=0;i<this.glbObj.assigned_open_task_id_lst.size();i++){
			glbObj.open_taskid_cur = this.glbObj.assigned_open_task_id_lst.get(i).toString();
			tlvObj.setTlv(147);
			
			ret_val = log.check_startup_credentials(glbObj.req_type);
			if(ret_val == false){
				return false;
			}
			ret_val = dblib.get_from_db(glbObj.tlvStr);
			
			if(ret_val == false){
				do_all_network();
			}
			
			ret_val = false;
			
			if(log.error_code != 0){
				ret_val = false;
			}
			else{
				this.glbObj.assigned_task_info_lst.add(log.GetValuesFromTbl("ttasktbl.2_taskinfo").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
				ret_val = true;
			}
		}
		
		return ret_val;
	}
	
	/* 
	 * Gets the user names for the task user ids; a user id of -1 stands for all users
	 */
	public boolean get_personal_details_from_userids() throws IOException{
		boolean ret_val;
		this.glbObj.user_name_lst.clear();
		ret_val = false;
		// ids {"-1","7"} give {"All", name of user 7}. "-1" adds "All" without any request.
		for(int i=0;i<this.glbObj.task_usrid_lst.size();i++){
			glbObj.task_usrid_lst_cur = this.glbObj.task_usrid_lst.get(i).toString();
			
			// When every id is "-1", ret_val stays false even though names were added. An empty
			// list also returns false.
			if(this.glbObj.task_usrid_lst_cur.equals("-1")){
				this.glbObj.user_name_lst.add("All");
			}
			else{
				tlvObj.setTlv(158);
				
				ret_val = log.check_startup_credentials(glbObj.req_type);
				if(ret_val == false){
				
					return false;
				}
				
				ret_val = dblib.get_from_db(glbObj.tlvStr);
				
				if(ret_val == false){
					do_all_network();
				}
				
				ret_val = false;
				
				if(log.error_code != 0){
					ret_val = false;
				}
				else{
					this.glbObj.user_name_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					
					ret_val = true;
				}
			}
		}
		
		return ret_val;
	}
	
}
