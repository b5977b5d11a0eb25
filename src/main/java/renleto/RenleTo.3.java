package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/*
 * Principal-side routines that fetch class, section, subject, timetable and teacher
 * data from the server and store the replies in the local database.
 */
public class RenleTo extends ContextWrapper{

    /**
     * tlvObj is built with this glbObj and writes each request into glbObj.tlvStr, which the
     * methods below read right after setTlv.
     */
    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV   tlvObj = new TGManagementTLV(glbObj);

    public TrueGuideLibrary log = new TrueGuideLibrary(path);

    public AcademicDBLib dblib = null;

    /**
     * Common flow for every request: build tlvStr and check credentials. Then try a stored reply
     * through get_from_db and fall back to the network when it returns false. On error_code 0,
     * parse the reply and hand it to PostDBExec for storage.
     */
    public boolean handleLogin_get_inst_classes_principal() throws IOException {
	tlvObj.setTlv(13);

	boolean bval;

	bval = log.check_startup_credentials(glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    // The list of class ids drives handleLogin_get_clasec_ids_principal. batchid_lst is kept
	    // alongside it.
	    glbObj.Principal_clasid_lst = log.GetValuesFromTbl("tinstclasstbl.1_classid");
	    glbObj.inst_class_atttype = log.GetValuesFromTbl("tinstclasstbl.4_atttype");
	    glbObj.batchid_lst = log.GetValuesFromTbl("tinstclasstbl.5_batchid");
	    System.out.println("this.glbObj.inst_class_atttype--------------------->"+ glbObj.inst_class_atttype);
	    System.out.println("Principal classs id-------------------------------->"+ glbObj.Principal_clasid);
	    dblib.PostDBExec(log.rcv_buff);
	    return true;
	}
	return false;
    }

    public boolean  get_class_subjects_view_today_time_table_principal() throws IOException {
	tlvObj.setTlv(29);

	boolean bval;
	bval = log.check_startup_credentials(glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    tlvObj.glbObj.principal_subid = this.log.GetValuesFromTbl("tinstdcstbl.1_subid");
	    dblib.PostDBExec(log.rcv_buff);
	    return true;
	}
	return false;
    }

    public boolean  get_userid_info_from_teacherid_view_today_time_tbl_principal() throws IOException {

    boolean bval = false;
	// The list is cleared first so it lines up by index with Today_teacherID. A failed reply adds
	// nothing, so the list can end up shorter than the id list.
	tlvObj.glbObj.Today_usrid.clear();

    // One request per teacher id. Only the last reply decides the returned value, and an earlier
    // failure is overwritten by a later success.
    for(int itr_id = 0;itr_id < this.glbObj.Today_teacherID.size();itr_id++){
    this.glbObj.Today_teacherID_cur = this.glbObj.Today_teacherID.get(itr_id).toString();
    tlvObj.setTlv(31);

    bval = log.check_startup_credentials(this.glbObj.req_type);
    if(!bval){
      return false;
     }

    bval = dblib.get_from_db(this.glbObj.tlvStr);
    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
    if(!bval)	do_all_network();
    if(log.error_code == 0){
      // Only the first row of each reply is kept.
      tlvObj.glbObj.Today_usrid.add(this.log.GetValuesFromTbl("tteachertbl.1_usrid").get(0).toString());
      dblib.PostDBExec(log.rcv_buff);
      bval = true;
    }
    else
      bval = false;
    }
    return bval;
  }

    /**
     * Needs Today_usrid, which is filled by the teacherid lookup above, so that lookup must run
     * first.
     */
    public boolean  get_teacher_info_from_usrid_view_today_time_tbl_principal() throws IOException {

	boolean bval = false;
	tlvObj.glbObj.Today_username.clear();

    for(int itr_id = 0;itr_id < this.glbObj.Today_usrid.size();itr_id++){
	this.glbObj.Today_usrid_cur = this.glbObj.Today_usrid.get(itr_id).toString();
	tlvObj.setTlv(32);

	bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    tlvObj.glbObj.Today_username.add(this.log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
    }
    return bval;
    }

public boolean  get_all_todays_timetblids_from_server() throws IOException{
   tlvObj.setTlv(119);

   boolean bval;
   bval = log.check_startup_credentials(this.glbObj.req_type);
   if(!bval){
     return false;
   }

  // Today, tomorrow and full week all build this same day_section key, so they read and fill the
  // same cache entry. A hit never touches the local database or the network.
  String map_key = this.glbObj.todays_day + "_" + this.glbObj.princi_sec_id_cur;
   this.glbObj.View_todaysTime_timetblId_lst_opt  = this.glbObj.fullweek_ids_map.get(map_key);
   if(this.glbObj.View_todaysTime_timetblId_lst_opt != null){
     // Set error_code on a cache hit as well, because callers test log.error_code and not just the
     // returned flag.
     this.log.error_code = 0;
     bval = true;
   }else{
   bval = false;
   // On a miss the reply comes only from the network and is not stored through PostDBExec. Only
   // the in-memory map keeps it.
   do_all_network();
   if(log.error_code == 0){
     this.glbObj.View_todaysTime_timetblId_lst_opt = this.log.GetValuesFromTbl("ttimetbl.1_timetblid");
     this.glbObj.fullweek_ids_map.put(map_key,this.glbObj.View_todaysTime_timetblId_lst_opt);
     bval = true;
    }
   }
   return bval;
  }


  public boolean  get_all_tomo_timetblids_from_server() throws IOException{
     tlvObj.setTlv(119);

     boolean bval;
     bval = log.check_startup_credentials(this.glbObj.req_type);
     if(!bval){
       return false;
     }

     String map_key = this.glbObj.todays_day + "_" + this.glbObj.princi_sec_id_cur;
     this.glbObj.View_tomoTime_timetblId_lst_opt  = this.glbObj.fullweek_ids_map.get(map_key);
     if(this.glbObj.View_tomoTime_timetblId_lst_opt != null){
       log.error_code = 0;
       bval = true;
     }else{
     bval = false;
     do_all_network();
     if(log.error_code == 0){
        this.glbObj.View_tomoTime_timetblId_lst_opt = this.log.GetValuesFromTbl("ttimetbl.1_timetblid");
        this.glbObj.fullweek_ids_map.put(map_key,this.glbObj.View_tomoTime_timetblId_lst_opt);
        bval = true;
      }
    }
    return bval;
   }

  public boolean  get_all_fullweek_timetblids_from_server() throws IOException{
     tlvObj.setTlv(119);

     boolean bval;
     bval = log.check_startup_credentials(this.glbObj.req_type);
     if(!bval){
       return false;
     }
     String map_key = this.glbObj.todays_day + "_" + this.glbObj.princi_sec_id_cur;
     this.glbObj.View_fullweekTime_timetblId_lst_opt = this.glbObj.fullweek_ids_map.get(map_key);
     if(this.glbObj.View_fullweekTime_timetblId_lst_opt !=null){
      log.error_code = 0;
      bval = true;
     }else{
       bval = false;
       do_all_network();
       if(log.error_code == 0){
         this.glbObj.View_fullweekTime_timetblId_lst_opt = this.log.GetValuesFromTbl("ttimetbl.1_timetblid");
         this.glbObj.fullweek_ids_map.put(map_key,this.glbObj.View_fullweekTime_timetblId_lst_opt);
         bval = true;
       }
     }
    return bval;
   }

  public boolean  get_weeks_time_table_principal() throws IOException{

       boolean bval = false;
	// All five lists are cleared together and filled together, so one index refers to one
	// timetable slot across them.
	this.glbObj.Week_timetblid.clear();
	this.glbObj.Week_teacherID.clear();
	this.glbObj.Week_StartTime.clear();
	this.glbObj.Week_EndTime.clear();
	this.glbObj.Week_Subid.clear();

	// Reads the ids that get_all_fullweek_timetblids_from_server stored, so that call must have
	// succeeded first.
	for(int itr_id=0; itr_id < this.glbObj.View_fullweekTime_timetblId_lst_opt.size();itr_id++){

	this.glbObj.ttid_cur = this.glbObj.View_fullweekTime_timetblId_lst_opt.get(itr_id).toString();
	tlvObj.setTlv(40);

       bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    this.glbObj.Week_timetblid.add(this.log.GetValuesFromTbl("ttimetbl.1_timetblid").get(0).toString());
	    this.glbObj.Week_teacherID.add(this.log.GetValuesFromTbl("ttimetbl.2_teacherid").get(0).toString());
	    this.glbObj.Week_StartTime.add(this.log.GetValuesFromTbl("ttimetbl.3_stime").get(0).toString());
	    this.glbObj.Week_EndTime.add(this.log.GetValuesFromTbl("ttimetbl.4_etime").get(0).toString());
	    this.glbObj.Week_Subid.add(this.log.GetValuesFromTbl("ttimetbl.5_subid").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
      }
       return bval;
     }

  public boolean  get_tmrw_time_table_principal() throws IOException{

	boolean bval = false;
	this.tlvObj.glbObj.Tom_timetblid.clear();
	this.tlvObj.glbObj.Tom_StartTime.clear();
	this.tlvObj.glbObj.Tom_EndTime.clear();
	this.tlvObj.glbObj.Tom_teacherID.clear();
	this.tlvObj.glbObj.Tom_Subids.clear();

    // Reads the ids that get_all_tomo_timetblids_from_server stored, so that call must have
    // succeeded first.
    for(int itr_id=0; itr_id < this.glbObj.View_tomoTime_timetblId_lst_opt.size();itr_id++){

	this.glbObj.ttid_cur = this.glbObj.View_tomoTime_timetblId_lst_opt.get(itr_id).toString();
	tlvObj.setTlv(36);

	bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}


	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    this.glbObj.Tom_timetblid.add(this.log.GetValuesFromTbl("ttimetbl.1_timetblid").get(0).toString());
	    this.glbObj.Tom_StartTime.add(this.log.GetValuesFromTbl("ttimetbl.3_stime").get(0).toString());
	    this.glbObj.Tom_EndTime.add(this.log.GetValuesFromTbl("ttimetbl.4_etime").get(0).toString());
	    this.glbObj.Tom_teacherID.add(this.log.GetValuesFromTbl("ttimetbl.2_teacherid").get(0).toString());
	    this.glbObj.Tom_Subids.add(this.log.GetValuesFromTbl("ttimetbl.5_subid").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
    }
     return bval;
   }

  public boolean  get_today_time_table_principal() throws IOException
  {

	boolean bval = false;
	this.glbObj.Today_timetblid.clear();
	this.glbObj.Today_Subids.clear();
	this.glbObj.Today_teacherID.clear();
	this.glbObj.Today_StartTime.clear();
	this.glbObj.Today_EndTime.clear();

    // Reads the ids that get_all_todays_timetblids_from_server stored, so that call must have
    // succeeded first.
    for(int itr_id=0; itr_id < this.glbObj.View_todaysTime_timetblId_lst_opt.size();itr_id++){

	this.glbObj.ttid_cur = this.glbObj.View_todaysTime_timetblId_lst_opt.get(itr_id).toString();
	tlvObj.setTlv(30);

	bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    this.glbObj.Today_timetblid.add ( this.log.GetValuesFromTbl("ttimetbl.1_timetblid").get(0).toString());
	    this.glbObj.Today_Subids.add( this.log.GetValuesFromTbl("ttimetbl.2_subid").get(0).toString());
	    this.glbObj.Today_teacherID.add( this.log.GetValuesFromTbl("ttimetbl.5_teacherid").get(0).toString());
	    this.glbObj.Today_StartTime.add( this.log.GetValuesFromTbl("ttimetbl.3_stime").get(0).toString());
	    this.glbObj.Today_EndTime.add( this.log.GetValuesFromTbl("ttimetbl.4_etime").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
   }
   return bval;
   }

   public boolean  handleLogin_get_clasec_ids_principal() throws IOException {

   boolean bval;
   int cond_id_end;
   int  princi_sec_id_field_itr_start          = 2;
   int  princi_sec_id_field_itr_end			   = 8;
   int  princi_class_id_field_itr			   = 97;// 'a'
   int count = 0;
   String str_val = "";
   String princi_sec_id;
   String princi_classid_strval;
   String princi_batchid_strval;

    System.out.println("Visible classid====="+ this.glbObj.Principal_clasid_lst);
	System.out.println("Visible batchids==="+ this.glbObj.batchid_lst);
			count=0;
			princi_sec_id="";
			princi_classid_strval="";
			princi_batchid_strval="";
			str_val = "";
			princi_class_id_field_itr = 97;
			princi_sec_id_field_itr_start = 2;
			princi_sec_id_field_itr_end = 8;

		// Each pass appends one classid/batchid condition pair to str_val, and all of them go out
		// in the single request sent after the loop. The field numbers come from count, which
		// starts at 2 and is bumped before use, so the first pairs are 3/4, 5/6, 7/8 and then 8/9.
		for(int itr_id=0; itr_id < this.glbObj.Principal_clasid_lst.size();itr_id++)
		{
			this.glbObj.tclsid_cur=this.glbObj.Principal_clasid_lst.get(0).toString();
			this.glbObj.tbatchid_cur=this.glbObj.batchid_lst.get(0).toString();

			if(count == 0)
				count = princi_sec_id_field_itr_start;
			if( (count > 0) && (count < princi_sec_id_field_itr_end-1))
				count++;

			// past the numbered fields, ids are "9" followed by a running counter
			if(count >= princi_sec_id_field_itr_end + 1) {//9
				// The counter rises by two per entry from 97, giving id "997" with batch "998",
				// then "999" with "9100". It is reset to 97 once it reaches 123.
				princi_sec_id = "9" + String.valueOf(princi_class_id_field_itr);
				if(princi_class_id_field_itr < 123)
					princi_batchid_strval = "9" + String.valueOf(++princi_class_id_field_itr);
				else
					princi_batchid_strval = "";
				if(princi_class_id_field_itr >= 123){
					princi_class_id_field_itr = (int)97;
					princi_classid_strval = String.valueOf(princi_class_id_field_itr);
				}
			}
			else{
				princi_sec_id = "";
				princi_classid_strval = "";
				princi_batchid_strval = "";
			}

			if(count <= princi_sec_id_field_itr_end) {
				cond_id_end = count + 1;
				str_val += "&tclasectbl."+count+
						"_(classid_?$#=\'" + this.glbObj.tclsid_cur + "\'&tclasectbl."+cond_id_end+ "_batchid_?+#=\'"+this.glbObj.tbatchid_cur+"\')";
				count = cond_id_end;
				// After the pair that ends at field 9, skip the numeric branch below so this
				// condition is not appended twice in the same pass.
				if(count >= princi_sec_id_field_itr_end + 1)//9
					continue;
			}
			if(count >= princi_sec_id_field_itr_end + 1) {//9
				str_val += "&tclasectbl."+princi_sec_id+
						"_(classid_?$#=\'" + this.glbObj.tclsid_cur + "\'&tclasectbl."+princi_batchid_strval+ "_batchid_?+#=\'"+this.glbObj.tbatchid_cur+"\')";
				princi_class_id_field_itr++;
			}

		}

		tlvObj.setTlv(16);
		// setTlv(16) rebuilds tlvStr, so the conditions must be appended after that call and not
		// before it.
		this.glbObj.tlvStr = this.glbObj.tlvStr +str_val;
		System.out.println("this.glbObj.tlvStr==="+this.glbObj.tlvStr);

		bval = log.check_startup_credentials(this.glbObj.req_type);
		if(!bval){
		    return false;
		}

                System.out.println("glbObj.tlvStr="+this.glbObj.tlvStr);
		bval = dblib.get_from_db(this.glbObj.tlvStr);
		System.out.println("Reply buff-->========="+log.rcv_buff + " boolean->"+bval);
		if(!bval)	do_all_network();
		if(log.error_code == 0){
		    // Section ids, class ids and batch ids come from the same reply and are used by index
		    // together later.
		    this.glbObj.princi_sec_id = this.log.GetValuesFromTbl("tclasectbl.1_secdesc");
		    this.glbObj.Principal_clasid = this.log.GetValuesFromTbl("tclasectbl.2_classid");
		    this.glbObj.sec_batchid_lst = this.log.GetValuesFromTbl("tclasectbl.6_batchid");
	    	    dblib.PostDBExec(log.rcv_buff);
		    return true;
		}
			return false;
	}

   public boolean get_student_count_in_every_class_section() throws IOException {

    boolean bval;
    String str_val = "";
    // setTlv builds tlvStr from the *_cur fields, so they must be set first. princi_sec_id is read
    // at the same index as Principal_clasid and must be at least as long.
    for(int itr_id=0; itr_id < this.glbObj.Principal_clasid.size();itr_id++){
    this.glbObj.itr_classid_cur = this.glbObj.Principal_clasid.get(itr_id).toString();
    this.glbObj.itr_secid_cur = this.glbObj.princi_sec_id.get(itr_id).toString();
    tlvObj.setTlv(124);
    // Requests are joined with "~" and sent as one batch. With an empty id list the batch is
    // empty.
    if(itr_id > 0)
       str_val += "~"+this.glbObj.tlvStr;
    else
       str_val += this.glbObj.tlvStr;
    }

   this.glbObj.tlvStr="";
   this.glbObj.tlvStr = str_val;

   bval = log.check_startup_credentials(this.glbObj.req_type);
   if(!bval){
      return false;
     }
   // This path always goes to the network, and the counts are not passed to PostDBExec.
   bval = do_all_network();
    if(log.error_code == 0){
       this.glbObj.stud_count_all_sec_lst = this.log.GetValuesFromTbl("tstudenttbl.1_count(*)");
        return true;
    }
    return false;
   }

public boolean get_sectname_from_secid_principal() throws IOException{

boolean bval;
 	String str_val = "";
	// Same batching as above, with one section-name request per section id joined by "~".
	for(int itr_id=0; itr_id < this.glbObj.princi_sec_id.size();itr_id++){
 	this.glbObj.princi_sec_id_cur = this.glbObj.princi_sec_id.get(itr_id).toString();
 	tlvObj.setTlv(17);
	if(itr_id > 0)
	  str_val += "~"+this.glbObj.tlvStr;
	else
	  str_val += this.glbObj.tlvStr;
	}

	this.glbObj.tlvStr="";
	this.glbObj.tlvStr = str_val;

        bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}
   	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
        tlvObj.glbObj.princi_sec_name = this.log.GetValuesFromTbl("psectbl.1_secname");
        dblib.PostDBExec(log.rcv_buff);
	return true;
	}
	return false;
}

   public boolean get_class_subjects_view_tmrw_time_table_principal() throws IOException {

    boolean bval;
    tlvObj.setTlv(35);

    bval = log.check_startup_credentials(this.glbObj.req_type);
    if(!bval){
       return false;
    }

    bval = dblib.get_from_db(this.glbObj.tlvStr);
    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
    if(!bval)	do_all_network();
    if(log.error_code == 0){
    tlvObj.glbObj.principal_subid = this.log.GetValuesFromTbl("tinstdcstbl.1_subid");
    dblib.PostDBExec(log.rcv_buff);
      return true;
    }
    return false;
   }

     public boolean check_whether_user_details_already_exist() throws IOException {

     boolean bval;

     tlvObj.setTlv(91);

     bval = log.check_startup_credentials(this.glbObj.req_type);
     if(!bval){
        return false;
     }

     bval = dblib.get_from_db(this.glbObj.tlvStr);
     System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
     if(!bval)	do_all_network();
     if(log.error_code == 0){
       // Every field is taken from row 0, so the reply is expected to hold exactly one user.
       this.glbObj.check_username = this.log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString();
       this.glbObj.country_code = this.log.GetValuesFromTbl("tusertbl.2_countryid").get(0).toString();
       this.glbObj.state_code = this.log.GetValuesFromTbl("tusertbl.3_stateid").get(0).toString();
       this.glbObj.dist_code = this.log.GetValuesFromTbl("tusertbl.4_distid").get(0).toString();
       this.glbObj.city_code = this.log.GetValuesFromTbl("tusertbl.5_cityid").get(0).toString();
       this.glbObj.check_area = this.log.GetValuesFromTbl("tusertbl.6_area").get(0).toString();
       this.glbObj.check_street = this.log.GetValuesFromTbl("tusertbl.7_street").get(0).toString();
       this.glbObj.check_landmark = this.log.GetValuesFromTbl("tusertbl.8_landmark").get(0).toString();
       this.dblib.PostDBExec(this.log.rcv_buff);
       return true;
     }
    return false;
   }

   public boolean insert_basic_user_details() throws IOException {

    boolean bval=true;
    tlvObj.setTlv(2);
    // The insert always goes to the network first. skip_db_exec is set before get_from_db so that
    // the local step runs with that flag on.
    this.do_all_network();
    this.dblib.skip_db_exec = true;
    this.dblib.get_from_db(this.glbObj.tlvStr);
    if((this.log.error_code == 0))
       this.dblib.PostDBExec("");
    else
       bval = false;
    return bval;
  }

    public boolean get_userid_info_from_teacherid_view_tmrw_time_tbl_principal() throws IOException {
        boolean bval;
    	String str_val = "";

		// The per-teacher requests are joined into one batch, so the reply is a single list of
		// user ids in teacher order.
		for(int itr_id=0; itr_id < this.glbObj.Tom_teacherID.size();itr_id++){
	 	this.glbObj.Tom_teacherID_cur = this.glbObj.Tom_teacherID.get(itr_id).toString();
	 	tlvObj.setTlv(37);

		if(itr_id > 0)
		  str_val += "~"+this.glbObj.tlvStr;
		else
		  str_val += this.glbObj.tlvStr;
		}

		this.glbObj.tlvStr="";
		this.glbObj.tlvStr = str_val;

		   bval = log.check_startup_credentials(this.glbObj.req_type);
		 if(!bval){
		    return false;
		  }
                bval = dblib.get_from_db(this.glbObj.tlvStr);
		    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
		    if(!bval)	do_all_network();
		    if(log.error_code == 0){
		      tlvObj.glbObj.Tom_UserID = this.log.GetValuesFromTbl("tteachertbl.1_usrid");
	        dblib.PostDBExec(log.rcv_buff);
		      return true;
		    }
		   return false;
    }

       /**
        * Needs Tom_UserID, which is filled by the teacherid lookup above, so that lookup must run
        * first.
        */
       public boolean get_teacher_info_from_usrid_view_tmrw_time_tbl_principal() throws IOException {
    		boolean bval;
        String str_val = "";
    	for(int itr_id=0; itr_id < this.glbObj.Tom_UserID.size();itr_id++){
	 	this.glbObj.Tom_UserID_cur = this.glbObj.Tom_UserID.get(itr_id).toString();
	 	tlvObj.setTlv(38);
		if(itr_id > 0)
		  str_val += "~"+this.glbObj.tlvStr;
		else
		  str_val += this.glbObj.tlvStr;
 		}

		this.glbObj.tlvStr="";
		this.glbObj.tlvStr = str_val;

		   bval = log.check_startup_credentials(this.glbObj.req_type);
		 if(!bval){
		    return false;
		  }

		    bval = dblib.get_from_db(this.glbObj.tlvStr);
		    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
		    if(!bval)	do_all_network();
		    if(log.error_code == 0){
		      tlvObj.glbObj.Tom_username = this.log.GetValuesFromTbl("tusertbl.1_usrname");
		      dblib.PostDBExec(log.rcv_buff);
		      return true;
		    }
		   return false;
    }

}
