package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Queries the server for student, exam, fee, subject and syllabus data and
 * stores the results in the shared state object.
 */
public class RenleTo extends ContextWrapper {
	/**
	 * Field initializers run top to bottom, so glbObj must exist before tlvObj is built from it.
	 */
	public TGManagementGLB glbObj= new TGManagementGLB();
	public TGManagementTLV tlvObj=new TGManagementTLV(glbObj);
	public TrueGuideLibrary log=new TrueGuideLibrary(path);
	public AcademicDBLib dblib=null;

	public boolean select_all_student_exams() throws IOException {
		tlvObj.setTlv(208);
		if(!log.check_startup_credentials(this.glbObj.req_type))
			return false;
		do_all_network();
		
		if(log.error_code==0){
			this.glbObj.distinct_examname_lst=log.GetValuesFromTbl("texamtbl.1_distinct examname");
			this.glbObj.totmarks_lst=log.GetValuesFromTbl("texamtbl.2_totmarks");
			
			return true;
		}
		return false;
	}

	    public boolean get_student_ids_from_server_for_particular_section_opt() throws IOException {
        	tlvObj.setTlv(209);
	    	if(!log.check_startup_credentials(this.glbObj.req_type))
			return false;

	    	// The cache key is class id, a dash, then section id, for example "3-2". On a cache
	    	// hit this returns false, so false does not always mean failure.
	    	this.glbObj.studids_lst=this.glbObj.studids_for_sec_map.get(this.glbObj.ClassIds_cur+"-"+this.glbObj.SecIds_cur);
	    	 if(this.glbObj.studids_lst!=null)//if available in map then return
	    		return false;
	    	do_all_network();
		    	if(log.error_code==0){
			 		
			 		this.glbObj.studids_lst=log.GetValuesFromTbl("tstudenttbl.1_studid");
			 		// Only a successful fetch fills the cache. Later calls for the same section
			 		// then skip the network.
			 		this.glbObj.studids_for_sec_map.put(this.glbObj.ClassIds_cur+"-"+this.glbObj.SecIds_cur, this.glbObj.studids_lst);
			 		return true;
			 	}
			return false;
		}

	    public boolean get_studentids_userids_for_particular_section() throws IOException {
	    	tlvObj.setTlv(210);
	    	
			if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;
			// The local db is tried first, and the network is used only when it has no answer.
			if(!dblib.get_from_db(this.glbObj.tlvStr))
			{
				do_all_network();
			}
			
			boolean result=false;
			if(log.error_code==0){
				this.glbObj.studids_lst=log.GetValuesFromTbl("tstudenttbl.1_studid");
				this.glbObj.stud_userids_lst=log.GetValuesFromTbl("tstudenttbl.2_usrid");
				this.glbObj.stud_rollno_lst=log.GetValuesFromTbl("tstudenttbl.3_rollno");

				result=true;
			}
			System.out.println("this.glbObj.studids_lst==="+this.glbObj.studids_lst);
		return result;
	    }


	    /**
	     * This requires studids_lst and stud_userids_lst to be in the same order and of the same
	     * length, because index i is used in both.
	     */
	    public boolean select_all_student_marks_card() throws IOException {
		    boolean result=false;
		    this.glbObj.all_marks_rols.clear();
		    this.glbObj.rollObj_marks_map.clear();
		for(int i=0;i<this.glbObj.studids_lst.size();i++){
			this.glbObj.studid_cur=this.glbObj.studids_lst.get(i).toString();
			tlvObj.setTlv(211);
			if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;

			System.out.println("After log.iSNetWorkFetch="+log.iSNetWorkFetch);
			System.out.println("Report from N/W");
			do_all_network();
			System.out.println("After Net log.iSNetWorkFetch="+log.iSNetWorkFetch);
	// Error code 2 means this student has no marks, so the student is skipped and keeps the result
	// from earlier students.
	if(log.error_code==2)//no record found
		continue;
		 
	if(log.error_code==0){
 		this.glbObj.subname_lst=log.GetValuesFromTbl("tstudmarkstbl.1_subname");

 		this.glbObj.tot_marks=log.GetValuesFromTbl("tstudmarkstbl.2_totmarks");
 		this.glbObj.marks_obtained_lst_2=log.GetValuesFromTbl("tstudmarkstbl.3_marksobt");
 		// The roll number comes from the first row only.
 		String roll_no=log.GetValuesFromTbl("tstudmarkstbl.4_rollno").get(0).toString();
 		this.glbObj.all_marks_rols.add(roll_no);
     		this.glbObj.subname_map.put(this.glbObj.studid_cur, this.glbObj.subname_lst);
     		
         	usrInfoObj rollObj=(usrInfoObj)this.glbObj.rollObj_marks_map.get(roll_no);
         		if(rollObj==null){
         			rollObj=new usrInfoObj();
         			
         			ArrayList exam_lst=new ArrayList<>();
         			
         			rollObj.examname=this.glbObj.distinct_examname_cur;
         			
         			rollObj.genericObj=exam_lst;
         			rollObj.uid=this.glbObj.stud_userids_lst.get(i).toString();
         			rollObj.studid=this.glbObj.studid_cur;
     	 		// Subject names, obtained marks and total marks are read by the same index j, so
     	 		// the three lists must line up row for row.
     	 		for(int j=0;j<this.glbObj.subname_lst.size();j++){
  	                RollObjMarks roll_marks_obj=new RollObjMarks();
  	                roll_marks_obj.obtainedmarks=this.glbObj.marks_obtained_lst_2.get(j).toString();
  	                roll_marks_obj.subjectname=this.glbObj.subname_lst.get(j).toString();
  	                roll_marks_obj.tot_marks=this.glbObj.tot_marks.get(j).toString();
  	                roll_marks_obj.studid=this.glbObj.studid_cur;
                        
                        // The sums add up every subject: obtained marks 45 and 38 give 83.0. A
                        // mark that is not numeric throws NumberFormatException.
                        rollObj.obtained_marks+=Float.parseFloat(roll_marks_obj.obtainedmarks);
                        rollObj.total_marks+=Float.parseFloat(roll_marks_obj.tot_marks);

  	                exam_lst.add(roll_marks_obj);
  					}
     	 		// Roll numbers that are not integers are never stored in rollObj_marks_map. The
     	 		// exception is swallowed, so the student is simply left out.
     	 		try{
                this.glbObj.rollObj_marks_map.put(Integer.parseInt(roll_no), rollObj);
     	 		}
     	 		catch(NumberFormatException e){}
         		}

		for(int i1=0;i1<this.glbObj.subname_lst.size();i1++){
			this.glbObj.exam_max_subs.put(this.glbObj.subname_lst.get(i1).toString(),i1);
    	}
		this.glbObj.marksobt_map.put(this.glbObj.studid_cur,this.glbObj.marks_obtained_lst);
		result=true;
	}
	else
		result=false;
	}
            // renumber the subjects from 1 in map order
            int i1=0;
	      // Only existing keys are overwritten, so the map size stays the same during the loop.
	      // Three subjects end up numbered 1, 2 and 3 in iteration order.
	      for(Map.Entry<String, Integer> entry:this.glbObj.exam_max_subs.entrySet())
	      		this.glbObj.exam_max_subs.put(entry.getKey(),++i1); 
		return result;
	}

	public boolean get_student_full_info() {
		tlvObj.setTlv(212);
		// Unlike most methods here, this skips the credential check. A network IOException is
		// logged and reported as false.
		if(!dblib.get_from_db(this.glbObj.tlvStr))
		{
			try {
				do_all_network();
			} catch (IOException e) {
				Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, e);
				return false;
			}
		}
		return log.error_code==0;
	}

	    public boolean get_profid_tstudfeesprofiletbl() throws IOException {
	    	tlvObj.setTlv(213);
	    	// rcv_buff is emptied before both the db lookup and the network call, so no earlier
	    	// reply reaches PostDBExec.
	    	log.rcv_buff="";
	    	if(!log.check_startup_credentials(this.glbObj.req_type))
			return false;

				 if(!dblib.get_from_db(this.glbObj.tlvStr))
	    		{
				 log.rcv_buff="";
					do_all_network();
	    		}
			 if(log.error_code==0){
			 // Only the first profile row is used. The list is appended to and never cleared here,
			 // so repeated calls grow it.
			 this.glbObj.fees_profiles_lst.add(log.GetValuesFromTbl("tfeesprofiletbl.1_profile").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
			 return true;
		}
		return false;
	    }
	    public boolean get_stud_id_tstudenttbl() throws IOException {
	    	tlvObj.setTlv(214);
	    	
			if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;

			if(!dblib.get_from_db(this.glbObj.tlvStr))
			{
				do_all_network();
			}
			if(log.error_code==0){ // expected result
				this.glbObj.stud_id_lst=log.GetValuesFromTbl("tstudenttbl.1_studid");
				this.glbObj.user_id_lst=log.GetValuesFromTbl("tstudenttbl.2_usrid");
				this.glbObj.sec_desc_lst=log.GetValuesFromTbl("tstudenttbl.3_secdesc");
				this.glbObj.rollno_lst=log.GetValuesFromTbl("tstudenttbl.4_rollno");
				dblib.PostDBExec(log.rcv_buff);
				return true;
			}
		return false;
	    }

	    // covered and total sub-index counts per teacher and subject
	    public boolean get_distinct_subindx_for_all_teacheridtsyllbusbndgtbl() throws IOException {
		    boolean result=false;
 		 this.glbObj.sybCoveredObj.clear();
		// teacher_subid, subname and user_name_lst are read by the same index as
		// task_teacherid_lst.
		for(int i=0;i<this.glbObj.task_teacherid_lst.size();i++){//for all teacherids
	
			 this.glbObj.sylteacherid_cur=this.glbObj.task_teacherid_lst.get(i).toString();
			 this.glbObj.sylsubid_cur=this.glbObj.teacher_subid.get(i).toString();
			 tlvObj.setTlv(215);
			 	if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;
			 	do_all_network();

			 
	    	 if(log.error_code==2){//no syllabus binding table found
	    			// The no-record code is reset so it does not look like a failure afterwards.
	    			// The subject is still listed, with zero covered and zero total.
	    			log.error_code=0;
	    			
	    			SyllabusObj obj=new SyllabusObj();
	    			// If subname is shorter than the teacher list, obj.subname stays at its
	    			// default and becomes the map key.
	    			if(this.glbObj.subname.size()>i)
	    				obj.subname=this.glbObj.subname.get(i).toString();
	    			if(this.glbObj.user_name_lst.size()>i)
	    				obj.teacherName=this.glbObj.user_name_lst.get(i).toString();
	    			obj.covered_count=0;
	    			
	    			obj.tot_count=0;
	            	// Entries are keyed by subject name, so a later teacher with the same subject
	            	// name replaces the earlier entry.
	            	this.glbObj.sybCoveredObj.put(obj.subname, obj);
	    	}
	    	else if(log.error_code!=0)
	    		result=false;
	    	else{
	    		 SyllabusObj obj=new SyllabusObj();
	    		 obj.dist_subindxlst=log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(subindex)");
	    			if(this.glbObj.subname.size()>i)
	    			 obj.subname=this.glbObj.subname.get(i).toString();
	    			if(this.glbObj.user_name_lst.size()>i)
	    				 obj.teacherName=this.glbObj.user_name_lst.get(i).toString();
	    			 
	    			 obj.covered_count=obj.dist_subindxlst.size();
	    			 
	    			 obj.tot_count=this.get_tot_subidx(this.glbObj.teacher_subid.get(i).toString());
   		
	    		 this.glbObj.sybCoveredObj.put(obj.subname, obj);
	    		 // result is set only on a success or a real error. A no-record reply leaves it
	    		 // unchanged, so it reflects the last teacher that got any other reply.
	    		 result=true;
	    	}
		}
	     for(Map.Entry<String,SyllabusObj> entry:this.glbObj.sybCoveredObj.entrySet()){
	    	 String subid=entry.getKey();
	     SyllabusObj obj=entry.getValue();
	     System.out.println("subid="+subid+" subname="+obj.subname+" teschername="+obj.teacherName+" covered="+obj.covered_count+" tot="+obj.tot_count);

	
		}
		
		return result;
	}

	    //get sum of subindex for each syllabus binding table per teacherid
	    public boolean get_sum_subindx_for_all_teacheridtsyllbusbndgtbl() throws IOException {
	    	boolean result=false;
			 this.glbObj.sum_subindxlst.clear();
		for(int i=0;i<this.glbObj.task_teacherid_lst.size();i++){//for all teacherids
	
			 this.glbObj.sylteacherid_cur=this.glbObj.task_teacherid_lst.get(i).toString();
		
			 tlvObj.setTlv(216);
			 	if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;
			 	
	    	 do_all_network();	    		
			 
	    	 if(log.error_code==2){//no syllabus binding table found
	    			// Teachers with no binding add nothing to the list, so sum_subindxlst can be
	    			// shorter than task_teacherid_lst and its positions may not match teacher
	    			// positions.
	    			log.error_code=0;
	    	}
	    	else if(log.error_code!=0)
	    		result=false;
	    	else{
	    		this.glbObj.sum_subindxlst.add(log.GetValuesFromTbl("tsyllabusbindingtable.1_sum(subindex)").get(0).toString());
	    		result=true;
	    	}
		}
		
		return result;
	}

	    public boolean select_payments_details_tstudfeestbl() throws IOException {
    	tlvObj.setTlv(188);
    	if(!log.check_startup_credentials(this.glbObj.req_type))
		return false;
    	do_all_network();
    	
	if(log.error_code==0){
		  this.glbObj.stud_usrid_lst_fees_pay=log.GetValuesFromTbl("tstudfeestbl.1_usrid");
		  this.glbObj.stud_studid_lst_fees_pay=log.GetValuesFromTbl("tstudfeestbl.2_studid");
	}
    	
    	return false;
	    }

	    public int get_tot_subidx(String sylsubid_cur) throws IOException {
	    	 // This must be set before setTlv(217) runs below, because the first request reads the
	    	 // current subject.
	    	 this.glbObj.sylsubid_cur=sylsubid_cur;
	    	 int count=0;
			 tlvObj.setTlv(217);
			 	if(!log.check_startup_credentials(this.glbObj.req_type))
				return 0;
			 	
			if(!dblib.get_from_db(this.glbObj.tlvStr))
	    		{
	    				 do_all_network();
	    		}
			if(log.error_code==0){// result found
				this.glbObj.pindxlst=log.GetValuesFromTbl("pindextable.6_indx");
				dblib.PostDBExec(log.rcv_buff);
			// The condition string starts with the first index entry, and each further entry adds
			// one more condition, so N index entries give N conditions.
			String tmpTlv="psubindextable.1_count(sindex)#?&psubindextable.1_indx_?#='"+this.glbObj.pindxlst.get(0).toString()+"'";
			String idx_n="";
			// one index condition per further index entry
			for(int idx=1;idx<this.glbObj.pindxlst.size();idx++){
				// Each condition gets a hex tag of idx+1: idx 1 gives "2", idx 9 gives "a", and
				// idx 14 gives "f". From idx 15 on, the tag is "b" plus a hex suffix, so idx 15
				// gives "b0".
				idx_n=Integer.toHexString(idx+1);
				if(idx>=15)
					idx_n="b"+Integer.toHexString(15-idx);
				System.out.println("idx_n------===="+idx_n);
				tmpTlv+="&psubindextable."+idx_n+"_indx_?+#='"+this.glbObj.pindxlst.get(idx).toString()+"'";
			}
		 	// The hand-built string is assigned after setTlv(217), so it replaces whatever that
		 	// call left in tlvStr.
		 	tlvObj.setTlv(217);
		 	tlvObj.glbObj.tlvStr=tmpTlv;
		 	System.out.println("tmpTlv===="+tmpTlv);
	    		do_all_network();

	    	      // The count is read from the first row of the reply. A reply that is not an
	    	      // integer throws NumberFormatException here.
	    	      count=	Integer.parseInt(log.GetValuesFromTbl("psubindextable.1_count(sindex)").get(0).toString());
	    	       System.out.println("count===="+count);
	    		}
		return count;
	}
	 
	  /**
	   * This method and the two fee-count methods below send the request without a credential
	   * check.
	   */
	  public boolean get_totla_student_from_tstudenttbl() throws IOException {
	    	tlvObj.setTlv(218);
	    	
			do_all_network();
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.student_count=log.GetValuesFromTbl("tstudenttbl.1_count(studid)").get(0).toString();
			return true;
	    }
	
	  public boolean get_totla_fees_count_tstudfeestbl() throws IOException {
	    	tlvObj.setTlv(219);
	    	
			do_all_network();
			
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.stud_count=log.GetValuesFromTbl("tstudfeestbl.1_count(studid)").get(0).toString();
		this.glbObj.total_fees=log.GetValuesFromTbl("tstudfeestbl.2_sum(feespaid)").get(0).toString();
		this.glbObj.paid_fees=log.GetValuesFromTbl("tstudfeestbl.3_sum(balance)").get(0).toString();
		this.glbObj.totclg_fees=log.GetValuesFromTbl("tstudfeestbl.4_sum(totclgfees)").get(0).toString();
		this.glbObj.remaining_fine=log.GetValuesFromTbl("tstudfeestbl.5_sum(remfine)").get(0).toString();
		this.glbObj.remaining_intrest=log.GetValuesFromTbl("tstudfeestbl.6_sum(remintr)").get(0).toString();
		this.glbObj.remaining_access=log.GetValuesFromTbl("tstudfeestbl.7_sum(remaccess)").get(0).toString();
		return true;
	    }

	  public boolean get_studid_usrid_tstudfeestbl() throws IOException {
	    	tlvObj.setTlv(220);
	    
			do_all_network();
			
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.studentid_lst=log.GetValuesFromTbl("tstudfeestbl.2_studid");
		this.glbObj.studentusrid_lst=log.GetValuesFromTbl("tstudfeestbl.1_usrid");
		System.out.println("this.glbObj.studentid_lst======"+this.glbObj.studentid_lst);
		
			return true;
	    }	
	  public boolean get_all_details_tstudfeestbl() throws IOException {
		  this.glbObj.total_fes.clear();
		  this.glbObj.fees_paid.clear();
		  this.glbObj.balance.clear();
		  
		  // The three lists grow in step with studentid_lst. The first error stops the loop with
		  // false, leaving the lists filled only up to that student.
		  for(int i=0;i<this.glbObj.studentid_lst.size();i++){
			  this.glbObj.studentid_cur=this.glbObj.studentid_lst.get(i).toString();
	    	tlvObj.setTlv(221);
	    	if(!dblib.get_from_db(this.glbObj.tlvStr))
			{
			do_all_network();
			}
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.total_fes.add(log.GetValuesFromTbl("tstudfeestbl.6_totclgfees").get(0).toString());
		this.glbObj.fees_paid.add(log.GetValuesFromTbl("tstudfeestbl.7_feespaid").get(0).toString());
		this.glbObj.balance.add(log.GetValuesFromTbl("tstudfeestbl.8_balance").get(0).toString());
					System.out.println("this.glbObj.total_fes=="+this.glbObj.total_fes);
					System.out.println("this.glbObj.fees_paid===="+this.glbObj.fees_paid);
					System.out.println("this.glbObj.balance===="+this.glbObj.balance);
			dblib.PostDBExec(log.rcv_buff);
			}
			return true;
	    }	
public boolean get_all_user_details_from_userids() throws IOException {
	 this.glbObj.username_lst.clear();//to avoid duplication
	 boolean result=false;
	// A failed user adds no name, so username_lst can end up shorter than stud_userids_lst. result
	// reflects only the last user.
	for(int i=0;i<this.glbObj.stud_userids_lst.size();i++){
		this.glbObj.stud_usrid=this.glbObj.stud_userids_lst.get(i).toString();
	tlvObj.setTlv(222);
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;

   if(!dblib.get_from_db(this.glbObj.tlvStr))
	 do_all_network();
	 
    if(log.error_code!=0){
		result=false;
	}
	else{
	this.glbObj.username_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
	dblib.PostDBExec(log.rcv_buff);
	result=true;
	}
	}
	return result;
}
	  
public boolean get_all_joined_subjects() throws IOException {
	tlvObj.setTlv(223);
	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;

	do_all_network();
	 
	if(log.error_code==0){//table contain tchr desc
		this.glbObj.subjectid_lst=log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
		this.glbObj.clsid_lst=log.GetValuesFromTbl("tteacherdcsstbl.2_classid");

		System.out.println("this.glbObj.subjectid_lst====="+this.glbObj.subjectid_lst);
		System.out.println("this.glbObj.clsid_lst=========="+this.glbObj.clsid_lst);
		
		return true;
	}
	
	return false;
}

public boolean get_all_bind_syllabus() throws IOException {
	// The date and time are set before the request for code 224 is prepared.
	set_system_date_and_time();
	tlvObj.setTlv(224);
	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;

	do_all_network();
	 
	if(log.error_code==0){
		this.glbObj.index_lst=log.GetValuesFromTbl("tsyllabusbindingtable.1_indx");
		this.glbObj.subindex_lst=log.GetValuesFromTbl("tsyllabusbindingtable.2_subindex");
		this.glbObj.subjectid_lst=log.GetValuesFromTbl("tsyllabusbindingtable.3_subid");

		this.glbObj.secid_lst=log.GetValuesFromTbl("tsyllabusbindingtable.4_secdesc");
		System.out.println("this.glbObj.index_lst==========="+this.glbObj.index_lst);
		System.out.println("this.glbObj.subindex_lst=========="+this.glbObj.subindex_lst);
		return true;
	}
	
	return false;
}

public boolean get_subname_from_subid() throws IOException {
	this.glbObj.subjectname_lst.clear();//for avoiding duplication
	boolean result=false;
	// A failed subject adds no name, so subjectname_lst may not line up with subjectid_lst. result
	// reflects only the last subject.
	for(int i=0;i<this.glbObj.subjectid_lst.size();i++){
		this.glbObj.principal_subid_cur=this.glbObj.subjectid_lst.get(i).toString();
	tlvObj.setTlv(225);
	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;
	boolean from_db=dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+from_db);
	if(!from_db)
	{
		 do_all_network();
	}
	if(log.error_code!=0){
		result=false;
	}
	else{
		this.glbObj.subjectname_lst.add(log.GetValuesFromTbl("psubtbl.1_subname").get(0).toString());
		dblib.PostDBExec(log.rcv_buff);
		result=true;
	}
	}
	
	return result;

}
public boolean get_class_name_from_classid() throws IOException {
	boolean result=false;
	// classname_lst is appended to and not cleared here, so repeated calls keep the earlier names.
	for(int i=0;i<this.glbObj.clsid_lst.size();i++){
		this.glbObj.clsid_cur=this.glbObj.clsid_lst.get(i).toString();
	tlvObj.setTlv(226);	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;
	
	boolean from_db=dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+from_db);
	if(!from_db)
	{
		do_all_network();
	}

	    do_all_network();

    if(log.error_code!=0){
		result=false;
	}
    else{
		this.glbObj.classname_lst.add(log.GetValuesFromTbl("pclasstbl.1_classname").get(0).toString());
		dblib.PostDBExec(log.rcv_buff);
		result=true;
	}
	}
	
	return result;
}
public boolean get_index_name_by_index_id() throws IOException {
	this.glbObj.index_name.clear();
	boolean result=false;
	// A failed index adds no topic, so index_name may not line up with index_lst. result reflects
	// only the last index.
	for(int i=0;i<this.glbObj.index_lst.size();i++){
		this.glbObj.syllabus_index_cur=this.glbObj.index_lst.get(i).toString();
		System.out.println("this.glbObj.syllabus_index_cur====="+this.glbObj.syllabus_index_cur);
	tlvObj.setTlv(227);
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;
	
	boolean from_db=dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+from_db);
	if(!from_db)
	{
		do_all_network();
	}
	if(log.error_code!=0){
		result=false;
	}
	else{
	this.glbObj.index_name.add(log.GetValuesFromTbl("pindextable.1_topic").get(0).toString());
	System.out.println("this.glbObj.index_name====="+this.glbObj.index_name);
	dblib.PostDBExec(log.rcv_buff);
	result=true;
	}
	}
	
	return result;
}

	}
