package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import trueguidelibrary.TrueGuideLibrary;

public class RenleTo extends ContextWrapper 
{
    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    public AcademicDBLib dblib = null;
   
    //Sending Blocking Teacher Query
    public boolean block_teacher() throws IOException
    {
        // Block requests send without a credential check. The result is true only when
        // log.error_code is 0.
        tlvObj.setTlv(168);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;        
    }
    //Sending Blocking Principal Query
    public boolean block_principal() throws IOException
    {
        tlvObj.setTlv(169);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
        
    }
    //Sending Blocking Student Query
    public boolean block_student() throws IOException
    {
        tlvObj.setTlv(170);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
        
    }
    
    //Sending Blocking admin Query
    public boolean block_admin() throws IOException
    {
        tlvObj.setTlv(171);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
    }
    
    //Sending blocking driver query
    public boolean block_driver() throws IOException
    {
        tlvObj.setTlv(172);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
        
    }
    
    //To get the information about all the principal from tprincipaltbl
    public boolean get_all_principal_for_current_institution() throws IOException
    {
        tlvObj.setTlv(173);
      // Failed startup credentials return false before anything is sent.
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          // The three lists come from one reply, so equal indexes describe the same principal.
          glbObj.principalid_lst = log.GetValuesFromTbl("tprincipaltbl.1_pplid");
          glbObj.principal_usrid_lst = log.GetValuesFromTbl("tprincipaltbl.2_usrid");
          glbObj.principal_status_lst = log.GetValuesFromTbl("tprincipaltbl.3_status");
          return true;
      }
      else 
          return false;        
        
    }
    
    //To get the user names of all the principals from tusertbl.
    //The result reflects the last fetched entry; "-1" entries are listed as "All" without a fetch.
    public boolean get_principal_details_from_usertbl() throws IOException
    {  
      // status reflects only the last fetched entry. With an empty list, or only "-1" entries, it
      // stays false even though "All" rows were added.
      boolean status = false;
      glbObj.user_name_lst.clear();
      for(int i=0;i < glbObj.principal_usrid_lst.size();i++)
      {
        glbObj.principal_usrid_lst_cur = glbObj.principal_usrid_lst.get(i).toString();
        // A "-1" user id stands for all principals and is listed as "All" without a request.
        if(glbObj.principal_usrid_lst_cur.equals("-1"))
        {
            glbObj.user_name_lst.add("All");
        }
        else    
        {
        tlvObj.setTlv(174);
        // Returning here leaves user_name_lst partly filled with the entries handled so far.
        if(! log.check_startup_credentials(glbObj.req_type)) return false;
        // The request goes over the network only when get_from_db returns false. A successful
        // reply is then handed to PostDBExec.
        if(dblib.get_from_db(glbObj.tlvStr)==false) do_all_network();
      if(log.error_code != 0) status = false;
      else 
      {
          // Only the first row of the reply is used. A failed fetch adds nothing, so only
          // successful fetches add a name.
          glbObj.user_name_lst.add( log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
          dblib.PostDBExec(log.rcv_buff);
          status = true;
      }
      }
      } 
      return status;           
        
    }
    //To get the information about all the teachers from server for concerned subject and return the teacherids of the concerned user
    //The result reflects the last fetched entry.
    public boolean get_all_teachers_for_concerned_subject_student() throws IOException
    {
     boolean status = false;
     // The list is cleared first so each call rebuilds it instead of appending to the previous
     // result.
     glbObj.View_exm_TT_TeacherID.clear();
    for(int i=0;i < glbObj.teacherid_view_up_exms_lst_opt.size();i++)
    {
    glbObj.teacherid_up_coming_exm  = glbObj.teacherid_view_up_exms_lst_opt.get(i).toString();
    tlvObj.setTlv(165);
    if(!log.check_startup_credentials(glbObj.req_type)) return false;
    if(dblib.get_from_db(glbObj.tlvStr)==false) do_all_network(); 
    if( log.error_code != 0)  status = false;
    else 
    {  
      // One teacher id is added per successful fetch, taken from the first row.
      glbObj.View_exm_TT_TeacherID.add( log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid").get(0).toString());
        dblib.PostDBExec(log.rcv_buff);
        status = true;
    }
    }
    return status;        
    }
    
    
    //To get the information about the user from the teachers received through the todayTT from
      // Creating the query with ~ separator
    public boolean get_userid_info_from_teacherid_student() throws IOException
    {
      String tempTlvStr="";
      // Each entry sets the _cur field before setTlv(166), and glbObj.tlvStr is read right after,
      // so every piece belongs to one teacher id. Three ids give one request "a~b~c". An empty
      // list sends an empty string.
      for(int i=0;i < glbObj.View_todayTT_teacherID.size();i++) 
      {
       glbObj.View_todayTT_teacherID_cur = glbObj.View_todayTT_teacherID.get(i).toString();
       System.out.println("glbObj.View_todayTT_teacherID==========="+glbObj.View_todayTT_teacherID);
        System.out.println("glbObj.View_todayTT_teacherID_cur============="+glbObj.View_todayTT_teacherID_cur);
        tlvObj.setTlv(166);
       if(i>0)
        tempTlvStr+= "~" + glbObj.tlvStr;
       else
        tempTlvStr+=glbObj.tlvStr;
    }
    glbObj.tlvStr=""; 
    glbObj.tlvStr= tempTlvStr;  
    if(!log.check_startup_credentials(glbObj.req_type)) return false;
    System.out.println("this.glbObj.tlvStr=============="+glbObj.tlvStr);
      if(!dblib.get_from_db(glbObj.tlvStr)) do_all_network();
      if(log.error_code == 0)
      { 
       glbObj.View_todayTT_userid = log.GetValuesFromTbl("tteachertbl.1_usrid");
       dblib.PostDBExec(log.rcv_buff);
        return true; 
      }
      else
          return false;
    }
    //To get the information about the teacher from the userid received through the todayTT from
      // Creating the query with ~ separator
    public boolean get_teacher_info_from_usrid_student() throws IOException
    {
       String tempTlvStr="";
    // Same '~' joining as above, with one setTlv(167) piece per user id.
    for(int i=0;i < glbObj.View_todayTT_userid.size();i++)
    {
       glbObj.View_todayTT_userid_cur = glbObj.View_todayTT_userid.get(i).toString();
       tlvObj.setTlv(167);
        if(i>0)
        tempTlvStr+= "~" + glbObj.tlvStr;
       else
        tempTlvStr+=glbObj.tlvStr;
    }
    glbObj.tlvStr="";
    glbObj.tlvStr= tempTlvStr;
    if(!log.check_startup_credentials(glbObj.req_type)) return false;
      if(!dblib.get_from_db(glbObj.tlvStr)) do_all_network();
      if(log.error_code == 0)
      {    
      glbObj.View_todayTT_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
      dblib.PostDBExec(log.rcv_buff);
      return true;
      }
      else
          return false;
    }
    
    // Checking server date and system date is equal or not
    public boolean check_server_date_and_system_date()
    {
        // Today is formatted and then parsed back, which drops the time: at 15:30 the result is
        // the same day at 00:00:00 local time. If parsing fails, d stays null and the comparison
        // below is false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String system_date = df.format(new Date());
        System.out.println("System Date==="+system_date);
         Date d = null;
        try {
            d = df.parse(system_date);
        } catch (ParseException ex) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("Coverted System Date==="+d);
        
        System.out.println("Server Date===="+ glbObj.server_date_to_compare);
        
        // server_date_to_compare must be set before this call; it is the receiver of equals.
        if(glbObj.server_date_to_compare.equals(d))
         return true;
        else 
         return false;
    }
    
    //Sending the notification from the management to the server and storing it in the local db
    public boolean send_g_notification() throws IOException
    {
               tlvObj.setTlv(602);
               // This replaces the string built by setTlv(602) with eleven '#'-joined fields whose
               // order makes up the request. The request carries management_userid, while the
               // local row below stores log.userid as nfromuid.
               glbObj.tlvStr= glbObj.noti_subject_cur + "#" + glbObj.management_userid + "#" +
                glbObj.notification_from + "#" + glbObj.noti_message_cur + "#" +
                glbObj.notification_date + "#" + glbObj.principal_instid + "#" +glbObj.ClassIds_cur +"#" + 
                glbObj.SecIds_cur + "#" + glbObj.nepoch + "#" +glbObj.notification_to + "#" + glbObj.ntouid;
     
               // Quotes in the values are doubled so they stay inside the SQL literals
               String query2 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid)"
                + " values('"+sqlText(glbObj.noti_subject_cur)+"','"+sqlText(log.userid) +"','"+sqlText(glbObj.notification_from) +"','"+sqlText(glbObj.noti_message_cur)+"','"+
                sqlText(glbObj.notification_date) + "','"+ sqlText(glbObj.principal_instid) +"','"+sqlText(glbObj.ClassIds_cur) +"','"+ 
                sqlText(glbObj.SecIds_cur) +"','"+ sqlText(glbObj.nepoch) +"','"+sqlText(glbObj.notification_to)+"','"+ sqlText(glbObj.ntouid) +"')";
           
      if(!log.check_startup_credentials(glbObj.req_type)) return false;       
      // skip_parsing and skip_comp are set only around this send and are cleared right after, so
      // later requests parse and compare normally. The reset is not reached if do_all_network
      // throws.
      log.skip_parsing = true;
      log.skip_comp = true;
      do_all_network();
      log.skip_comp = false;
      log.skip_parsing = false;
      if(log.error_code == 0) 
      {
           // The local row is inserted only after the server reported success, so a failed send
           // leaves the local table unchanged.
           dblib.dbhand.SendQuery(query2);
           return true;
          
      }
    else 
        return false;           
    }
     //To get the server epoch from server
    public boolean get_epoch_from_server() throws IOException
    {
        tlvObj.setTlv(606);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        // Only this request skips the comparison step. The flag is cleared right after the send.
        log.skip_comp =true;
        do_all_network();
        log.skip_comp =false; 
        if(log.error_code == 0) 
         { 
          // The epoch is kept as text, taken from the first value of the time column.
          glbObj.server_epoch = log.GetValuesFromTbl("time.time").get(0).toString(); 
          return true;
         }
    else 
        return false;
    }
    
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_teach_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(159);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          // The count arrives as text in the first row and is stored without conversion.
          glbObj.toteach_text_count =  log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;        
        
    }
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_classtask_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(160);
         if(!log.check_startup_credentials(glbObj.req_type)) return false;
       do_all_network();
      if(log.error_code == 0)
      {
          glbObj.class_task_text_count = log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;
        
    }
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_classnotes_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(161);
            if(!log.check_startup_credentials(glbObj.req_type)) return false;  
         do_all_network();
      if(log.error_code == 0)
      {
          glbObj.notes_text_count = log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;
        
    }
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_assignment_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(162);
           if(!log.check_startup_credentials(glbObj.req_type)) return false;  
        do_all_network();
      if(log.error_code == 0)
      {
          glbObj.assignmet_text_count = log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;        
    }
   
    //receive syllabus count for TT_timetblid from tsyllabusbindingtable
    public boolean get_syllabus_bindings_for_timetblid() throws IOException
    {
         tlvObj.setTlv(163);
         if(!log.check_startup_credentials(glbObj.req_type)) return false;  
         do_all_network();
        if(log.error_code == 0) 
      {
           glbObj.Syllabus_count = log.GetValuesFromTbl("tsyllabusbindingtable.1_count(*)").get(0).toString();
           return true;
      }
    else 
        return false;        
    }
      
   
    
     //To get all the teacherids of the students for showing teacherids in the view up coming time table
    public boolean get_all_teacherids_from_server() throws IOException
    {
     tlvObj.setTlv(164);  
     if(!log.check_startup_credentials(glbObj.req_type)) return false;
     do_all_network();
     if(log.error_code == 0)
     {
         glbObj.teacherid_view_up_exms_lst_opt = log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
         System.out.println("this.glbObj.teacherid_view_up_exms_lst_opt===="+glbObj.teacherid_view_up_exms_lst_opt);
         return true;
     }
     else
         return false;
    }
    
    
      //Receive the status summary of the selected task from ttasktranstbl
    public boolean get_summary_of_selected_task() throws IOException
    {
        tlvObj.setTlv(149);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          // Status, info and date lists come from one reply and are index-aligned.
          glbObj.summ_task_stats_lst = log.GetValuesFromTbl("ttasktranstbl.1_status");
          glbObj.summ_task_stats_info_lst = log.GetValuesFromTbl("ttasktranstbl.2_statusinfo");
          glbObj.summ_task_stats_date_lst = log.GetValuesFromTbl("ttasktranstbl.3_statusdate");
          return true;
      }
      else 
          return false;        
        
    }
  
       
    //Receive the subjectids of the teacher, cached per section and teacher
    public boolean get_join_subid_teacher() throws IOException
    {
        // The cache key is the section id followed directly by the teacher id, so section "4" and
        // teacher "17" give "417".
        glbObj.teacher_subid = glbObj.subjects_id_map.get(glbObj.princi_sec_id_cur+glbObj.teacherid_join_sub);
        // A cache hit returns before the credential check and any request, and log.error_code
        // keeps its previous value.
        if(glbObj.teacher_subid!=null)  return true;
        tlvObj.setTlv(150);
         if(!log.check_startup_credentials(glbObj.req_type)) return false;
        if(dblib.get_from_db(glbObj.tlvStr)==false) do_all_network();
      if(log.error_code != 0) return false;
      else
      {
          glbObj.teacher_subid = log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
          glbObj.subjects_id_map.put(glbObj.princi_sec_id_cur+glbObj.teacherid_join_sub, glbObj.teacher_subid);
          dblib.PostDBExec(log.rcv_buff);
      }
      return true;
    }

     //to get all teachers of the current insitution
     public boolean get_all_teachers_for_current_institution() throws IOException
     {
       tlvObj.setTlv(157);
       if(!log.check_startup_credentials(glbObj.req_type)) return false;
        do_all_network();
        if(log.error_code == 0)
        {
          // Teacher id, user id and status lists come from one reply and are index-aligned.
          glbObj.task_teacherid_lst = log.GetValuesFromTbl("tteachertbl.1_teacherid");
          glbObj.task_usrid_lst = log.GetValuesFromTbl("tteachertbl.2_usrid");
          glbObj.fac_status_lst = log.GetValuesFromTbl("tteachertbl.3_status");         
          return true;
        }
    else
            return false;
     }

    //to get all the subindex for the selected index
     public boolean get_subindx_for_the_selected_index() throws IOException
     {
      // Unlike get_join_subid_teacher, the request id is set and credentials are checked before
      // the cache lookup.
      tlvObj.setTlv(154);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      glbObj.covered_syllabus_subindx_lst = glbObj.covered_syllabus_subindex_map.get(glbObj.syl_coverage_indx);
      // A cache hit sets error_code to 0 so the shared check at the end reports success.
      if(glbObj.covered_syllabus_subindx_lst != null)
         log.error_code = 0;
      else
      {
      do_all_network();
      if(log.error_code == 0)
         {
       glbObj.covered_syllabus_subindx_lst =  log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct subindex");
       glbObj.covered_syllabus_subindex_map.put(glbObj.syl_coverage_indx,glbObj.covered_syllabus_subindx_lst );
         }
      }
      if(log.error_code == 0)
       return true;
      else
       return false;        
     }
     //to get the subindex text from the subindex
     //The result reflects the last fetched entry.
     public boolean get_subindx_text_from_subindx() throws IOException
     {
       boolean status = false;
       glbObj.covered_syllabus_subindex_text_lst.clear();  
       for(int i=0 ; i < glbObj.covered_syllabus_subindx_lst.size() ; i++)
       {
        glbObj.syllabus_subindex_cur = glbObj.covered_syllabus_subindx_lst.get(i).toString();
        // A "-1" subindex stops the loop with error_code 2. Texts added for earlier entries stay
        // in the list.
        if(glbObj.syllabus_subindex_cur.equals("-1"))
        {
            log.error_code = 2;
            return false;
        }
        else
        {
        tlvObj.setTlv(155);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        boolean query_reply = dblib.get_from_db(glbObj.tlvStr);
        //Printing the reply buff and the boolean value.
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+query_reply);
        if(query_reply==false)
        do_all_network();
        if(log.error_code != 0) status = false;
        else
        {
        glbObj.covered_syllabus_subindex_text_lst.add(log.GetValuesFromTbl("psubindextable.1_subtopic").get(0).toString());
        dblib.PostDBExec(log.rcv_buff);
        status = true;
        }
        }
       }
       return status;
     }
     //To get the count of classes taken to cover the index
     public boolean get_number_of_classes_taken_to_cover_index() throws IOException
     {
        tlvObj.setTlv(156);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          glbObj.clases_taken_count = log.GetValuesFromTbl("tattendstat.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;
     }
     
     //to get the covered indexes by the teacherid and the subid
     public boolean get_covered_indexes_by_teacherid_and_subid() throws IOException
     {
        tlvObj.setTlv(152);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        // The key is subject id, "-", teacher id, for example "5-17".
        glbObj.covered_syllabus_indx_lst = glbObj.covered_syllabus_index_map.get(glbObj.syl_coverage_subid_cur+"-"+glbObj.teacherid_join_sub);
        if(glbObj.covered_syllabus_indx_lst != null)
        log.error_code = 0;
        else
        {
        do_all_network();
        if(log.error_code == 0)
        {
        glbObj.covered_syllabus_indx_lst =  log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
        glbObj.covered_syllabus_index_map.put(glbObj.syl_coverage_subid_cur+"-"+glbObj.teacherid_join_sub,glbObj.covered_syllabus_indx_lst);
        }
        }
        if(log.error_code==0)
        return true;
        else
        return false;
        
     }
     //to get the index text by the index id
     //The result reflects the last fetched entry.
     public boolean get_index_text_by_index_id() throws IOException
     {
       boolean status = false;
       glbObj.covered_syllabus_index_text_lst.clear();
       // The three lists are filled together, one item each per successful fetch, so they stay
       // index-aligned.
       glbObj.covered_syllanus_index_duration.clear();
       glbObj.issubindex_lst.clear();
       for(int i=0 ; i < glbObj.covered_syllabus_indx_lst.size() ; i++)
       {
        glbObj.syllabus_index_cur = glbObj.covered_syllabus_indx_lst.get(i).toString();
        tlvObj.setTlv(153);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        boolean query_reply = dblib.get_from_db(glbObj.tlvStr);
         //Printing the reply buff and the boolean value.
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+query_reply);
        if(query_reply==false)
        do_all_network();
        if(log.error_code != 0) status = false;
        else
        {
        // Topic, duration and issubindx all come from the first row of the same reply.
        glbObj.covered_syllabus_index_text_lst.add(log.GetValuesFromTbl("pindextable.1_topic").get(0).toString());
        glbObj.covered_syllanus_index_duration.add(log.GetValuesFromTbl("pindextable.7_duration").get(0).toString());
        glbObj.issubindex_lst.add(log.GetValuesFromTbl("pindextable.5_issubindx").get(0).toString());
        dblib.PostDBExec(log.rcv_buff);
        status = true;
        }
       }
       return status;
     }
     
     //to get the subnames from the subids received from the todayTT for other user's subids
     // Creating the query with ~ separator
     public boolean get_subnames_from_subid_other() throws IOException
     {
     String tempTlvStr="";
    // Same '~' joining, one setTlv(151) piece per subject id. The returned subnames come back as
    // one list from a single request.
    for(int i=0;i < glbObj.oth_SubIds.size();i++)
    {
       glbObj.SubIds_cur = glbObj.oth_SubIds.get(i).toString();
       tlvObj.setTlv(151);
       if(i>0)
        tempTlvStr+= "~" + glbObj.tlvStr;
       else
        tempTlvStr+=glbObj.tlvStr;
    }
     glbObj.tlvStr = "";
     glbObj.tlvStr = tempTlvStr;
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      boolean query_reply = dblib.get_from_db(glbObj.tlvStr);
     //Printing the reply buff and the boolean value.
     System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+query_reply);
        if(query_reply==false)
     do_all_network();
     if( log.error_code != 0)  return false;
     else 
     {
     glbObj.subname = log.GetValuesFromTbl("psubtbl.1_subname");
     System.out.println("subname------------>"+glbObj.subname);
     dblib.PostDBExec(log.rcv_buff);
     }
     return true;
     }
      
     //To get the sent notification from academicnotification
     public boolean get_sent_notification() throws IOException
     {
          glbObj.ntypelst.clear();
          glbObj.ninfolst.clear();
          glbObj.ndatelst.clear();
          // Every value is passed through sqlText. The sender is fixed to 'Management', and rows
          // are ordered newest epoch first.
          String query = "select ntype,info,ndate from tacademicnotificationtbl where instid='"+sqlText(glbObj.principal_instid)+"' and"+
                  " nfromuid='"+sqlText(log.userid)+"'"+" and nfrom="+"'Management' and ntorole="+"'"+
                  sqlText(glbObj.notification_to) +"' and ntouid='"+sqlText(glbObj.ntouid)+"' and classid='"+sqlText(glbObj.ClassIds_cur) +"' and secdesc='"+
                  sqlText(glbObj.SecIds_cur) +"' order by epoch desc";
          String list[] = {"ntype","info","ndate"};
          System.out.println("query===="+query);
          List reply = dblib.dbhand.fireSelect(query,list);
          System.out.println("reply======="+reply);
          System.out.println("rvc buff++++++"+log.rcv_buff);
          // The reply is flat: ntype, info, ndate for each row
          for(int i=0;i<reply.size();i++) 
          {
          glbObj.ntypelst.add(reply.get(i));
          glbObj.ninfolst.add(reply.get(++i));
          glbObj.ndatelst.add(reply.get(++i));
          }
          // No network request is made here, so error_code is set to 0 directly for callers that
          // read it.
          log.error_code = 0;
          System.out.println("this.glbObj.ntypelst--"+glbObj.ntypelst);
          System.out.println("this.glbObj.ninfolst--"+glbObj.ninfolst);
          System.out.println("this.glbObj.ndatelst--"+glbObj.ndatelst);
          return true;
          
     }
     
     // Doubles quotes so the value stays inside an SQL string literal
     private static String sqlText(Object value)
     {
          // String.valueOf turns null into the text "null". Each quote is doubled, so O'Brien
          // becomes O''Brien.
          return String.valueOf(value).replace("'", "''");
     }
     
 
}
