package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Shares one glbObj between its own requests and tlvObj. setTlv(n) leaves the request string in
 * glbObj.tlvStr, which the calls after it send.
 */
public class RenleTo extends ContextWrapper {
    public TGManagementGLB glbObj= new TGManagementGLB();
    public CommonVars comm=new CommonVars();

    /**
     * Must stay declared after glbObj, since field initializers run in order and would otherwise
     * pass null.
     */
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);

    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    /**
     * Every method that uses dblib needs it assigned first, or it throws NullPointerException.
     */
    public AcademicDBLib dblib = null; 


    
      /**
       * Returns true if at least one section with attendance type "0" or "1" was handled, even
       * when its request ended in an error other than 2. A failed credential check returns false
       * at once and drops earlier results.
       */
      public boolean get_student_attendence() throws IOException {
        
        boolean ret = false;
        // Only these two maps are cleared; the per-section status and subject maps keep entries
        // from earlier calls.
        this.glbObj.present_map.clear();
        this.glbObj.absent_map.clear();
            for(int m=0;m<this.glbObj.principal_instid_lst.size();m++)
            {
       
                 this.glbObj.console_instid=this.glbObj.principal_instid_lst.get(m).toString();  

                 List secdesc_lst=glbObj.tsecdesc_map.get(glbObj.console_instid);
                 List batchid_lst=glbObj.tsecbatch_map.get(glbObj.console_instid);
                 List clsid_lst=glbObj.tsecclssid_map.get(glbObj.console_instid);
                 List courid_lst=glbObj.tclsid_map.get(glbObj.console_instid);
                 List atttype_lst=glbObj.tatttype_map.get(glbObj.console_instid);
                 
                  // The section, batch and class lists of an institute are read in parallel by
                  // index k and must have the same length.
                  for(int k=0;k<secdesc_lst.size();k++)
                  {
                     System.out.println("secdesc_lst========="+secdesc_lst);
                      glbObj.att_tclsid_cur=clsid_lst.get(k).toString();
                      glbObj.att_tbatchid_cur=batchid_lst.get(k).toString();
                      glbObj.att_tsecdesc_cur=secdesc_lst.get(k).toString();
                      // A class id missing from courid_lst gives -1, and the get below then throws
                      // IndexOutOfBoundsException. Types other than "0" and "1" send no request.
                      int index=courid_lst.indexOf(glbObj.att_tclsid_cur);
                      System.out.println("index class----------"+index); 
                      glbObj.atttype=atttype_lst.get(index).toString();
                      System.out.println("atttype============="+glbObj.atttype);  
                      if(glbObj.atttype.equals("0")){
                        
                      tlvObj.setTlv(315);
                      System.out.println("tlv check==="+this.tlvObj);
                        
                        boolean do_get_login_flow = log.check_startup_credentials(glbObj.req_type);
                        if (do_get_login_flow == false) {
                            return false;
                        }

                        do_all_network();

                        // session expired: skip this section
                        if (log.error_code == 2) {
                            log.error_code = 0;
                            continue;
                        }

                        if (log.error_code == 0){

                            // glbObj.present chooses whether the present or the absent lists and
                            // maps are filled.
                            if(glbObj.present){
                            glbObj.present_statuslst=log.GetValuesFromTbl("tattendencetbl.1_status");
                            glbObj.present_subidlst=log.GetValuesFromTbl("tattendencetbl.2_subid");
                            System.out.println("this.glbObj.present_statuslst====="+glbObj.present_statuslst);
                            System.out.println("this.glbObj.present_subidlst====="+glbObj.present_subidlst);
                        }
                            if(!glbObj.present){
                            glbObj.absent_statuslst=log.GetValuesFromTbl("tattendencetbl.1_status");
                            glbObj.absent_subidlst=log.GetValuesFromTbl("tattendencetbl.2_subid");
                             System.out.println("this.glbObj.absent_statuslst====="+glbObj.absent_statuslst);
                            System.out.println("this.glbObj.absent_subidlst====="+glbObj.absent_subidlst);
                            } 
                            
                             if(glbObj.present){
                       glbObj.presentstatus_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                              glbObj.att_tsecdesc_cur, glbObj.present_statuslst);
                       glbObj.present_subid_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                              glbObj.att_tsecdesc_cur, glbObj.present_subidlst);
                       
                       System.out.println("this.glbObj.presentstatus_map====="+glbObj.presentstatus_map);
                       System.out.println("this.glbObj.present_subid_map====="+glbObj.present_subid_map);
                             }
                             if(!glbObj.present){
                       glbObj.absent_status_map.put(this.glbObj.console_instid +","+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                              glbObj.att_tclsid_cur+","+glbObj.att_tsecdesc_cur, glbObj.absent_statuslst);
                       glbObj.absent_subid_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                               glbObj.att_tsecdesc_cur, glbObj.absent_subidlst);

                       
                       System.out.println("this.glbObj.absent_status_map====="+glbObj.absent_status_map);
                       System.out.println("this.glbObj.absent_subid_map====="+glbObj.absent_subid_map);
                             }  
                            }   

                         ret = true;
                      }
                   if(glbObj.atttype.equals("1"))
                    {
                      
                       tlvObj.setTlv(315);
                    System.out.println("tlv check==="+this.tlvObj);
                        boolean do_get_login_flow = log.check_startup_credentials(glbObj.req_type);
                        if (do_get_login_flow == false) {
                            return false;
                        }

                        do_all_network();

                        // session expired: skip this section
                        if (log.error_code == 2) {
                            log.error_code = 0;
                            continue;
                        }

                        if (log.error_code != 0){
                            
                        }
                        else{
                       if(this.glbObj.present)
                       { 
                           System.out.println(" this.glbObj. present_attendence_lst====== "+glbObj.present_attendence_lst);
                           // The count is appended to one shared list. Each section key below maps
                           // to that same list object.
                           glbObj.present_attendence_lst.add(log.GetValuesFromTbl("tconsoleattendencetbl.1_count(*)").get(0).toString());
                           System.out.println(" this.glbObj. present_attendence_lst====== "+glbObj.present_attendence_lst);
                       }
                       if(!this.glbObj.present)
                       { 
                           glbObj.absent_attendence_lst.add(log.GetValuesFromTbl("tconsoleattendencetbl.1_count(*)").get(0).toString());
                           System.out.println(" this.glbObj. absent_attendence_lst====== "+glbObj.absent_attendence_lst);
                       }
                       if(this.glbObj.present){
                       glbObj.present_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                                                             glbObj.att_tsecdesc_cur, glbObj.present_attendence_lst);
                       System.out.println(" this.glbObj. present_map====== "+glbObj.present_map);
                       }
                       
                       if(!this.glbObj.present){
                       glbObj.absent_map.put(this.glbObj.console_instid+","+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                                glbObj.att_tclsid_cur+","+glbObj.att_tsecdesc_cur, glbObj.absent_attendence_lst);
                       }
                        }

                         ret = true;
                    }
                  }
            }
       return ret;
    }

   
     public boolean update_sms_contact() throws IOException {
        
        boolean ret = false;

        tlvObj.setTlv(316);
        // With skip_db_exec set, PostDBExec runs only after the network call succeeds.
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();

        if (log.error_code != 0) {
        } else {

            dblib.PostDBExec("");
            ret = true;
        }

        return ret;
    }     
    
     public boolean get_comp_category() throws IOException {
       
        boolean ret = false;
        tlvObj.setTlv(317);
        System.out.println("set tlv===="+glbObj.tlvStr);
        // The network is used only when get_from_db returns false. Otherwise error_code is
        // whatever the previous request left.
        boolean ret_flag = dblib.get_from_db(glbObj.tlvStr);
        if(ret_flag==false)
            do_all_network();
        if (log.error_code != 0) 
        {
          
        }
        else
            { 
                  glbObj.catid_lst=log.GetValuesFromTbl("compcattbl.1_catid");
                  glbObj.category_lst=log.GetValuesFromTbl("compcattbl.2_category");

                  ret = true;
            }
       return ret;
     }     
     
     public boolean get_complaints() throws IOException {
       
        boolean ret = false;
        tlvObj.setTlv(318);
        System.out.println("set tlv===="+glbObj.tlvStr);
        boolean ret_flag = dblib.get_from_db(glbObj.tlvStr);
        if(ret_flag==false)
            do_all_network();
        if (log.error_code != 0) 
        {
            
        }
        else
            { 
               glbObj.complaintid_lst=log.GetValuesFromTbl("complainttbl.1_compid");
               glbObj.complaint_from_lst=log.GetValuesFromTbl("complainttbl.4_compfrom");
               glbObj.complaint_to_lst=log.GetValuesFromTbl("complainttbl.5_compto");
               glbObj.complaint_text_lst=log.GetValuesFromTbl("complainttbl.6_comptext");
               glbObj.complaint_status_lst=log.GetValuesFromTbl("complainttbl.7_status");
               glbObj.complaint_fromname_lst=log.GetValuesFromTbl("complainttbl.9_fromname");
               glbObj.complaint_comment_lst=log.GetValuesFromTbl("complainttbl.9c_comment");
               ret=true;
               
            }

       return ret;
     } 
     public boolean update_comp_status() throws IOException {

        boolean ret = false;
        
        set_system_date_and_time();
        
        tlvObj.setTlv(319);
        boolean do_get_login_flow = log.check_startup_credentials(glbObj.req_type);
        if (do_get_login_flow == false) {
            return false;
        }
        
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();

        if (log.error_code == 0) {
          
            dblib.PostDBExec("");
            ret = true;
        }

      return ret; 
    } 
     
     
   

    public boolean Delete_logo_image() throws IOException {

        // Starts as true, so only a network error reports failure.
        boolean ret = true;
        tlvObj.setTlv(314);
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();
        if (log.error_code != 0) {
            ret = false;
        } else {

            dblib.PostDBExec("");
        }
        return ret;
    }
   


      
    public boolean get_generic_ex(String tlvStr) {
        
        glbObj.from_row = 0;
        glbObj.req_count =300;
        glbObj.from_row = 0;
        glbObj.to_row =0;
        
        // genMap is cleared only for an empty tlvStr. Otherwise columns keep lists from earlier
        // calls, and new rows are appended to them.
        if(tlvStr.isEmpty())
        glbObj.genMap.clear();

        // Each page covers rows from_row to to_row. With req_count 300 the first page is 0..300,
        // the next 300..600, and so on.
        glbObj.to_row = glbObj.from_row + glbObj.req_count;

        boolean total_rec = true;
        // fetch pages of req_count records until a short page arrives
        while (true) {
            get_generic_data_ex(total_rec,tlvStr);
           
            glbObj.from_row = glbObj.to_row;
            glbObj.to_row = glbObj.from_row + glbObj.req_count;
            int recs = getRecordCount(log.rcv_buff);
            glbObj.Recs = recs;
            // The loop stops on an empty page or a short page. tot_rec is reset to 0 on both
            // exits, so it is always 0 after the loop.
            if (recs <= 0) {
                glbObj.tot_rec = 0;
                break;
            }
            glbObj.tot_rec = glbObj.tot_rec + glbObj.req_count;
            System.out.println("ret=="+recs+" this.glbObj.req_count="+glbObj.req_count);
            if(recs<glbObj.req_count){
               glbObj.tot_rec = 0;
               break;
            }
            System.out.println(">>this.glbObj.count===" + glbObj.req_count + "this.glbObj.from_row===" + glbObj.from_row + "this.glbObj.to_row===" + glbObj.to_row);
            total_rec = false;
        }
        
        System.out.println("this.glbObj.Recs="+glbObj.Recs);
        
        return true;
    }

    public boolean get_veritical_id() throws IOException {
     return false;
    }
    
    public boolean view_accepted_appointments() throws IOException {
     return false;
    }

    public String non_select(String tlvStr) {

        String ret = "-1";
        comm.req_type = 714;
        glbObj.req_type=comm.req_type;
        comm.tlvStr = tlvStr;
        this.tlvObj.glbObj.tlvStr = tlvStr;
        this.tlvObj.glbObj.req_type = this.glbObj.req_type;
        // Replies to this request are parsed with "^" as the delimiter. Every return path puts "."
        // back for the other requests.
        log.delim = "\\^";
        try {
            do_all_network();
            System.out.println(" this.glbObj.inc_value=" + log.rcv_buff);
        } catch (IOException e) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, e);

        }

        if (log.error_code == 2) {
            log.delim = "\\.";
            return ret;
        }
        List l1 = log.GetValuesFromTbl("X^1_1");
        System.out.println("l1=>" + l1);

        log.delim = "\\.";
        if(l1!=null && l1.size()>0)
        ret = l1.get(0).toString();

        return ret;

    }
     /**
      * A missing screen or uid, or a tag not in the cache, falls back to genMap. A cached but
      * empty uid map returns null with no fallback, and empty maps are registered as a side
      * effect.
      */
     public List get_list(String tag) {

        String screen = TGManagementGLB.screen;
        String uid = TGManagementGLB.uid;
        System.out.println("screen==>" + screen + " uid==>" + uid);
        if (!screen.isEmpty() && !uid.isEmpty()) {
            Map<String, Map<String, List>> screen_map = TGManagementGLB.opt_map.get(screen);
            Map<String, List> uid_map = null;
            if (screen_map != null) {
                uid_map = screen_map.get(uid);
            } else {
                screen_map = new HashMap<String, Map<String, List>>();
                TGManagementGLB.opt_map.put(screen, screen_map);
            }
            if (uid_map == null) {
                uid_map = new HashMap<String, List>();
                screen_map.put(uid, uid_map);
            }
            if (uid_map.size() <= 0) {
                return null;
            } else {
                List list = uid_map.get(tag);

                if (list == null) {
                    return glbObj.genMap.get(tag);
                } else {
                    return list;
                }
            }
        } else {
            return glbObj.genMap.get(tag);
        }
    }

    Map<String, List> ListMap = null;

    /**
     * Returns true only when a non-empty column map is already cached for the current screen and
     * uid. It also points ListMap at that map, creating and registering an empty one if none
     * exists. ListMap is left unchanged when screen or uid is empty.
     */
    public boolean isOptimised() { //screen based optimised

        String screen = "";
        String uid = "";
        if (!TGManagementGLB.screen.isEmpty() && !TGManagementGLB.uid.isEmpty()) {
            screen = TGManagementGLB.screen;
            uid = TGManagementGLB.uid;
        }
        System.out.println("XXX optimised screen="+screen +" uid=="+uid+" >>"+TGManagementGLB.screen);
        if (!screen.isEmpty() && !uid.isEmpty()) {
            Map<String, Map<String, List>> screen_map = TGManagementGLB.opt_map.get(screen);
            Map<String, List> uid_map = null;
            if (screen_map != null) {
                uid_map = screen_map.get(uid);
            } else {
                screen_map = new HashMap<String, Map<String, List>>();
                TGManagementGLB.opt_map.put(screen, screen_map);
            }
            System.out.println("XXX ListMap="+uid_map);
            if (uid_map == null) {
                uid_map = new HashMap<String, List>();
                screen_map.put(uid, uid_map);
                TGManagementGLB.opt_map.put(screen, screen_map);
                ListMap = uid_map;
                return false;
            } else {
                ListMap = uid_map;
                if (uid_map.size() <= 0) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    private void get_generic_data_ex(boolean total_rec,String tlstr2) {

        String smartphone_data = "";
        
        // A cached, non-empty map for the current screen and uid stands in for the request, and
        // error_code is reset so callers see success.
        boolean optimised = isOptimised();

        System.out.println("XXX optimised==>" + optimised);

        if (optimised == true) {
            log.error_code = 0;
            return;
        }
        
        comm.req_type = 709;
        glbObj.req_type=comm.req_type;

        if(tlstr2.isEmpty()) {
        smartphone_data = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;
        System.out.println("Generic tlvStr=" + smartphone_data);
        }
 
        System.out.println(">>>>tlvStr=" + smartphone_data);

        this.comm.tlvStr = smartphone_data;
        this.tlvObj.glbObj.tlvStr = smartphone_data;
        this.tlvObj.glbObj.req_type = this.glbObj.req_type;
        log.delim = "\\^";
        try {
            do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException e) {
        }

        // Clearing the static screen and uid turns off the per-screen cache for later calls after
        // a failed request.
        if (log.error_code != 0) {
            TGManagementGLB.screen = "";
            TGManagementGLB.uid = "";
            log.delim = "\\.";
            return;
        }

        List l1 = log.GetValuesFromTbl("X^1_1");
        // A non-empty tlstr2 returns here, before any column is stored.
        if (l1 == null || l1.size() <= 0 || !tlstr2.isEmpty())
        {
          log.delim = "\\.";
          return;
        }

        int RecLen = getRecLen(log.rcv_buff);

        if (ListMap != null) {
            List list = new ArrayList<String>();
            list.add("" + RecLen);
            // The column count is kept under "records" next to the cached columns.
            ListMap.put("records", list);
        }
        
        if(!tlstr2.isEmpty())
        {
            log.delim = "\\.";
           return;
        }
        System.out.println("RecLen=" + RecLen + " GEN_LOAD");

        for (int i = 1; i <= RecLen; i++) {

            String table_instid = "X^" + i + "_" + i;
            List lst = log.GetValuesFromTbl(table_instid);
            if (lst == null) {
                log.delim = "\\.";
                return;
            } else {

                // Columns are keyed "1", "2", ... and read from tables "X^i_i". Rows from each
                // page are appended, so a column's list grows across all pages of one
                // get_generic_ex call.
                ArrayList list = glbObj.genMap.get("" + i);
                if (list == null) {
                    list = new ArrayList<String>();
                    glbObj.genMap.put("" + i, list);
                    list = glbObj.genMap.get("" + i);
                }
                for (int j = 0; lst != null && j < lst.size(); j++) {
                    list.add(lst.get(j).toString());
                }
                glbObj.genMap.put("" + i, list);
                if (ListMap != null && !TGManagementGLB.screen.isEmpty()&& !TGManagementGLB.uid.isEmpty() ) {
                    ListMap.put("" + i, list);
                }

            }

        }
        log.delim = "\\.";
    }

    private int getRecLen(String rcv) {

        if (rcv == null || rcv.isEmpty()) {
            return 0;
        }
        // Example: for "a&X^1_4#b&record#2..." the part before "&record#2" is "a&X^1_4#b", its
        // last "&" field is "X^1_4#b", the text before "#" is "X^1_4", and the number after "_"
        // gives 4 columns.
        String[] result = rcv.split("&record#2")[0].split("&");

        if (result.length <= 0) {
            return 0;
        }
        String rcvx = result[result.length - 1];

        if (rcvx == null || rcvx.isEmpty()) {
            return 0;
        }

        String[] xx = rcvx.split("#");
        if (xx.length <= 0) {
            return 0;
        }

        String[] yy = xx[0].split("_");

        // Exactly one underscore is required; a non-numeric tail throws NumberFormatException
        // rather than returning 0.
        if (yy.length != 2) {
            return 0;
        } else {
            return (Integer.parseInt(yy[1]));
        }

    }

    public static int getRecordCount(String rcv) {

        if (rcv == null || rcv.isEmpty()) {
            return 0;
        }
        if (rcv.contains("ErrorCode")) {
            return 0;
        }
        // the last "record#N" entry holds the record count
        int pos = rcv.lastIndexOf("record");
        if (pos < 0) {
            return 0;
        }
        String rcvx = rcv.substring(pos);
        System.out.println("r=" + pos + " y=" + rcvx);
        String[] result = rcvx.split("&");
        if (result != null && result.length != 0) {
            String[] xx = result[0].split("#");
            if (xx != null && xx.length != 0) {
                int recs = Integer.parseInt(xx[1]);
                System.out.println("REC_NO=" + recs);
                return recs;
            }
        }
        return 0;
    }

    
}
