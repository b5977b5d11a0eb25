package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

public class RenleTo extends ContextWrapper
{
    /**
     * glbObj must be declared first: field initializers run in order, and tlvObj is built around
     * this same instance. setTlv therefore writes the tlvStr that the methods below read and
     * overwrite.
     */
    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    public AcademicDBLib dblib = null;
    /**
     * Two-phase call. With ids_only set, only the class ids are fetched. Without it, each id is
     * resolved into the batch lists. Only the id phase can return true.
     */
    public boolean get_batch_infos() throws IOException
   {
       boolean res = false;
       if (glbObj.ids_only)
       {
           tlvObj.setTlv(306);
           boolean is_connected = log.check_startup_credentials(glbObj.req_type);
           if(is_connected == false)
               return res;

           do_all_network();

           if (log.error_code != 0)
               return res;

           glbObj.instclassid_lst = null;
           glbObj.instclassid_lst = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
           res = true;
       }
       if (!glbObj.ids_only)
       { 
           // These six lists are parallel and are refilled from scratch. A class whose fetch fails
           // adds to none of them, so they stay equal to each other in length but can be shorter
           // than instclassid_lst.
           glbObj.batch_classid_lst.clear();
           glbObj.batch_batchid_lst.clear();
           glbObj.batch_ctype_lst.clear();
           glbObj.batch_atttype_lst.clear();
           glbObj.batch_batch_lst.clear();
           glbObj.batch_instbatch_lst.clear();
           // Needs instclassid_lst filled by an earlier call with ids_only set. Otherwise it is
           // null here.
           for (int i=0; i<glbObj.instclassid_lst.size(); i++)
           {
               boolean dbval_present;

               glbObj.instclassid_cur = glbObj.instclassid_lst.get(i).toString();
               tlvObj.setTlv(306);
               boolean is_connected= log.check_startup_credentials(glbObj.req_type);
               if(is_connected == false)
                   return res;
             dbval_present = dblib.get_from_db(glbObj.tlvStr);
             if(! dbval_present)
               do_all_network();
               if (log.error_code == 0)
               { 
                   // get(0) requires at least one row for each column. An empty result throws
                   // instead of returning false.
                   glbObj.batch_classid_lst.add(log.GetValuesFromTbl("tinstclasstbl.3_classid").get(0).toString());
                   glbObj.batch_batchid_lst.add(log.GetValuesFromTbl("tinstclasstbl.5_batchid").get(0).toString());
                   glbObj.batch_ctype_lst.add(log.GetValuesFromTbl("tinstclasstbl.9d_ctype").get(0).toString());
                   glbObj.batch_atttype_lst.add(log.GetValuesFromTbl("tinstclasstbl.4_atttype").get(0).toString());
                   glbObj.batch_batch_lst.add(log.GetValuesFromTbl("tinstclasstbl.7_batch").get(0).toString());
                   glbObj.batch_instbatch_lst.add(log.GetValuesFromTbl("tinstclasstbl.9h_instbatch").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
               }
           }
       }
       return res;
   }

    public boolean set_path_new_splashscreen()throws IOException{
        boolean res=true;
        tlvObj.setTlv(557);

        // Escapes the characters the request format uses as separators: '#' splits fields of
        // INSRTSPLASH/INSRTLOGO requests and '^' is the column delimiter while splashtbl rows are
        // read. For example "a_b#1.png" becomes "a--undersore--b--hash--1.png".
        // insert_into_splashtbl applies the same mapping to the name it sends.
        String file_name = glbObj.splash_img_name.replace("#", "--hash--").replace("^","--cap--").replace("_","--undersore--");
        glbObj.tlvStr = "/var/trueguide/Splash/"  + file_name;

        System.out.println("file name======"+file_name);
        File dst = new File(glbObj.localimagePath,file_name);

        System.out.println("Copying image to++++++++"+glbObj.localimagePath.toString()+"/"+file_name);

        // The image is copied into localimagePath first. The upload then reads that copy, and the
        // local cache already holds it under the escaped name.
        log.copyFile(glbObj.imagePath,glbObj.localimagePath.toString()+"/"+file_name);
        log.AppLock();
        // skip_comp is set only around this request and reset right after, so later requests are
        // not affected.
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;

        // The 557 request with the server path goes out first, then the file content follows.
        // AppLock/AppUnLock bracket both steps.
        log.sendImage(100, glbObj.localimagePath.toString()+"/"+file_name);
        log.AppUnLock();
        return res;
    }

    public boolean insert_into_splashtbl()throws IOException {
        boolean res=false;
        tlvObj.setTlv(707);
        boolean is_connected = log.check_startup_credentials(glbObj.req_type);
        if (is_connected == false)
            return res;

        String file_name = glbObj.ToteachFilename.replace("#", "--hash--").replace("^", "--cap--").replace("_", "--undersore--");
        // Fields are '#' separated: command, escaped file name, institute id.
        glbObj.tlvStr = "INSRTSPLASH#" + file_name + "#" + glbObj.principal_instid;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;


        if (log.error_code == 0) {
            // The new splash id is taken from the reply. It needs at least one row.
            glbObj.splashid_cur = log.GetValuesFromTbl("splashtbl.1_spid").get(0).toString();
            res = true;
            String splashid_curr=glbObj.splashid_cur;
            String splash_img_name = glbObj.ToteachFilename;
            String instid = glbObj.principal_instid;


        }
        return res;
    }

    public boolean get_already_sent_docs_for_splash_screen()throws IOException{
        if (glbObj.ids_only)
        {
            tlvObj.setTlv(307);
            System.out.println("set tlv===="+glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0)
            {
                glbObj.splashid_lst = log.GetValuesFromTbl("splashtbl.1_spid");
            }
        }
        if (!glbObj.ids_only)
        {
            // The list is rebuilt on every detail pass. An id whose fetch fails adds no name, so
            // positions need not match splashid_lst.
            glbObj.splashname_lst=new ArrayList<>();
            for (int i=0; i<glbObj.splashid_lst.size(); i++)
            {
                boolean dbval_present;

                glbObj.splashid_cur = glbObj.splashid_lst.get(i).toString();
                // Switches both parsers to '^' for this row. The keys read below are written as
                // "splashtbl^2_spname" and so on. Every branch sets '.' back before the next id is
                // handled.
                log.delim="\\^";
                dblib.pme.delim="\\^";
                tlvObj.setTlv(307);
                System.out.println("set tlv===="+glbObj.tlvStr);
                    boolean is_connected= log.check_startup_credentials(glbObj.req_type);
                    if(is_connected == false)
                        return false;
                // Checks the local database first. The 707 request is only sent on a miss, so a
                // cached id makes no network call.
                dbval_present = dblib.get_from_db(glbObj.tlvStr);
                if(! dbval_present){
                    tlvObj.setTlv(707);
                    glbObj.tlvStr="SPLASHSCREEN#"+glbObj.splashid_cur;
                    log.skip_comp=true;
                    do_all_network();
                    log.skip_comp=false;

                }
                if(log.error_code!=0)
                {
                    dblib.pme.delim="\\.";
                    log.delim="\\.";

                }
                else {
                    String spname_curr = log.GetValuesFromTbl("splashtbl^2_spname").get(0).toString();

                    glbObj.splashname_lst.add(spname_curr);
                    // A cached row is only passed to PostDBExec. A row fetched from the network is
                    // written into the local splashtbl instead.
                    if (dbval_present == true)
                    {
                        System.out.println("recieved buff========"+log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        dblib.pme.delim="\\.";
                        log.delim="\\.";

                    }
                    else
                        {
                            String spid_curr = log.GetValuesFromTbl("splashtbl^1_spid").get(0).toString();

                            String spstatus_curr = log.GetValuesFromTbl("splashtbl^3_status").get(0).toString();
                            // Only network-fetched rows add a status here, and this list is never
                            // cleared in this method. It can therefore differ in length from
                            // splashname_lst.
                            glbObj.splash_status_lst.add(spstatus_curr);

                            String instid_curr = log.GetValuesFromTbl("splashtbl^4_instid").get(0).toString();

                            // single quotes in the values are doubled so the SQL literals stay intact
                            String qry = "insert into splashtbl(spid,spname,status,instid) values ('" + spid_curr.replace("'", "''") + "','" + spname_curr.replace("'", "''") + "','" + spstatus_curr.replace("'", "''") + "','" + instid_curr.replace("'", "''") + "')";

                            dblib.dbhand.SendQuery(qry);
                        }

                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                }
                }
            log.delim="\\.";
            dblib.pme.delim="\\.";
        }
        return true;

    }
    public boolean download_image_splash_screen()throws IOException{
        boolean res = true;
        tlvObj.setTlv(558);
        // The reply lists file names under the institute's directory. Each one is downloaded
        // separately below.
        glbObj.tlvStr = "/var/trueguide/SPLASHSCREEN/"+ glbObj.principal_instid + "/" + glbObj.ToteachFilename;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;
        if (log.error_code != 0)
        {
            int clear_code2 = (log.error_code==200) ? 1 : 0;
            int clear_code3 = (log.error_code==2) ? 1 : clear_code2;
            return false;
        }
        res = true;
        List image_lst = log.GetImageFileNames(log.rcv_buff);
        String ext = "";

        for (int i=0; i<image_lst.size(); i++)
        {
            tlvObj.setTlv(558);
             ext = image_lst.get(i).toString().trim();
            glbObj.tlvStr = "/var/trueguide/SPLASHSCREEN/"+ glbObj.principal_instid + "/" + ext;

         File file=new File(glbObj.tlvStr);

                // Only the last path segment is used locally, e.g.
                // "/var/trueguide/SPLASHSCREEN/12/a.png" gives "a.png".
                String file_name=file.getName().trim();
         // A file already present locally is never fetched again, even if the server copy has
         // changed.
         boolean file_not_exists = !(log.checkIfFileExists(glbObj.localimagePath+"/"+file_name));
         if(file_not_exists)
         {
             log.skip_comp=true;

             do_all_network();
             log.skip_comp=false;

             File dst = new File(glbObj.localimagePath,file_name);
             System.out.println("this.log.error_code"+file_name);
             // Writes the response of the request just sent to the local file.
             log.save_image(559, glbObj.localimagePath+"/"+file_name);


         }
        }

        return res;
    }
    public boolean update_splash_screen_image_status()throws IOException{
        boolean res=false;
        tlvObj.setTlv(308);
        // skip_db_exec is set before get_from_db. PostDBExec is called only when the network
        // request succeeds.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();

        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;

    }
    public boolean download_image_syllabus_docs()throws IOException{
        boolean res = true;
        tlvObj.setTlv(558);
        glbObj.tlvStr = "/var/trueguide/Splash/"+glbObj.ToteachFilename;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;
        if (log.error_code != 0)
        {
            int clear_code2 = (log.error_code==200) ? 1 : 0;
            int clear_code3 = (log.error_code==2) ? 1 : clear_code2;
            return false;
        }
        res = true;
        List image_lst = log.GetImageFileNames(log.rcv_buff);
        String ext = "";

        for (int i=0; i<image_lst.size(); i++)
        {
            tlvObj.setTlv(558);
            ext = image_lst.get(i).toString().trim();
            glbObj.tlvStr = "/var/trueguide/Splash/"+ glbObj.ToteachFilename;

            File file=new File(glbObj.tlvStr);

            String file_name=file.getName().trim();
            boolean file_not_exists = !(log.checkIfFileExists(glbObj.localimagePath+"/"+file_name));
            if(file_not_exists)
            {
                log.skip_comp=true;

                do_all_network();
                log.skip_comp=false;

                File dst = new File(glbObj.localimagePath,file_name);
                System.out.println("this.log.error_code"+file_name);
                log.save_image(559, glbObj.localimagePath+"/"+file_name);


            }
        }

        return res;
    }
    public boolean get_already_sent_Splashscreen()throws IOException{
        if (glbObj.ids_only)
        {
            tlvObj.setTlv(309);
            System.out.println("set tlv===="+glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0)
            {
                glbObj.splashid_lst = log.GetValuesFromTbl("splashtbl.1_spid");
            }
        }
        if (!glbObj.ids_only)
        {
            glbObj.file_name_lst=new ArrayList<>();
            for (int i=0; i<glbObj.splashid_lst.size(); i++)
            {
                boolean dbval_present;

                // Same flow as get_already_sent_docs_for_splash_screen, except that cached rows
                // also add their status to Status_list.
                glbObj.splashid_cur = glbObj.splashid_lst.get(i).toString();
                log.delim="\\^";
                dblib.pme.delim="\\^";
                tlvObj.setTlv(309);
                System.out.println("set tlv===="+glbObj.tlvStr);
                boolean is_connected= log.check_startup_credentials(glbObj.req_type);
                if(is_connected == false)
                    return false;
                dbval_present = dblib.get_from_db(glbObj.tlvStr);
                if(! dbval_present){
                    tlvObj.setTlv(707);
                    glbObj.tlvStr="SPLASHSCREEN#"+glbObj.splashid_cur;
                    log.skip_comp=true;
                    do_all_network();
                    log.skip_comp=false;

                }
                if(log.error_code!=0)
                {
                    dblib.pme.delim="\\.";
                    log.delim="\\.";

                }
                else {
                    String file_name = log.GetValuesFromTbl("splashtbl^2_spname").get(0).toString();

                    glbObj.file_name_lst.add(file_name);
                    if (dbval_present == true)
                    {
                        String status = log.GetValuesFromTbl("splashtbl^3_status").get(0).toString();
                        glbObj.Status_list.add(status);
                        System.out.println("recieved buff========"+log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        dblib.pme.delim="\\.";
                        log.delim="\\.";

                    }
                    else
                    {
                        String spid_curr = log.GetValuesFromTbl("splashtbl^1_spid").get(0).toString();

                        String spstatus_curr = log.GetValuesFromTbl("splashtbl^3_status").get(0).toString();
                        glbObj.Status_list.add(spstatus_curr);

                        String instid_curr = log.GetValuesFromTbl("splashtbl^4_instid").get(0).toString();

                        // single quotes in the values are doubled so the SQL literals stay intact
                        String qry = "insert into splashtbl(spid,spname,status,instid) values ('" + spid_curr.replace("'", "''") + "','" + file_name.replace("'", "''") + "','" + spstatus_curr.replace("'", "''") + "','" + instid_curr.replace("'", "''") + "')";

                        dblib.dbhand.SendQuery(qry);
                    }

                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                }
            }
            dblib.pme.delim="\\.";
            log.delim="\\.";
        }
        return true;

    }
    public boolean set_path_addsplashdocs() throws IOException{
        boolean res=true;
        tlvObj.setTlv(557);
        glbObj.tlvStr = "/var/trueguide/Splash/"+glbObj.ToteachFilename;
        String file_name = glbObj.ToteachFilename;

        System.out.println("file name======"+file_name);
        File dst = new File(glbObj.localimagePath,file_name);

        System.out.println("Copying image to++++++++"+glbObj.localimagePath.toString()+"/"+file_name);

        log.copyFile(glbObj.imagePath,glbObj.localimagePath.toString()+"/"+file_name);
        log.AppLock();
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;

        log.sendImage(100, glbObj.localimagePath.toString()+"/"+file_name);
        log.AppUnLock();
        return res;
    }
    public boolean update_status()throws IOException{
        boolean res=false;
        tlvObj.setTlv(310);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();

        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;

    }

    public boolean handleLogin_get_institute_name_and_ip() throws IOException
    {
        boolean res = false;

        // Starts from 0 so that a code left by an earlier request does not carry into this login.
        log.error_code=0;

        tlvObj.setTlv(708);
        // Requests the institute columns marked "#?" for the row whose instid equals
        // instid_for_det and whose status is '1'.
        glbObj.tlvStr = "pinsttbl.1_type#?&pinsttbl.2_instname#?&pinsttbl.3_expiry#?&pinsttbl.4_status#?&pinsttbl.5_adv#?&pinsttbl.6_smsquota#?&pinsttbl.7_ip1#?&pinsttbl.1_instid_?#='"+ glbObj.instid_for_det + "'&pinsttbl.2_status_?$#='1'";
        boolean is_connected = log.check_startup_credentials(glbObj.req_type);
        if(is_connected == false)return(false);

        do_all_network();
        if(log.error_code!=0)
        {
            return(false);
        }
        glbObj.instname_ref = log.GetValuesFromTbl("pinsttbl.2_instname").get(0).toString();
        glbObj.ip1=log.GetValuesFromTbl("pinsttbl.7_ip1").get(0).toString();

            // An ip1 of "None" means no address is stored. ips_fetched stops the table from being
            // rewritten once addresses are already loaded.
            if( !(glbObj.ip1.equals("None")) &&  !log.ips_fetched) {
                if (log.error_code == 0) {
                String ip1 = glbObj.ip1;
                // With exactly two addresses the order is swapped, e.g. "a,b" is stored as "b,a".
                // With one address it is kept as is. With three or more, only the first survives:
                // "a,b,c" stores "a".
                String eat[] = ip1.split(",");
                // with two addresses the order is swapped
                if (eat.length == 2) {
                    ip1 = eat[1] + "," + eat[0];
                } else {
                    ip1 = eat[0];
                }
                // iptable holds a single row, so the old row is removed before the new one is
                // inserted.
                String qry = "delete from iptable";
                dblib.dbhand.SendQuery(qry);
                // single quotes in the values are doubled so the SQL literals stay intact
                qry = "insert into iptable (ip1,instname,instid) values('" + ip1.replace("'", "''") + "','" + glbObj.instname_ref.replace("'", "''") + "','" + String.valueOf(glbObj.instid_for_det).replace("'", "''") + "')";
                dblib.dbhand.SendQuery(qry);
                glbObj.restart = true;
            }
        }
        res = true;
        return res;
    }

    public boolean update_active_status() throws IOException {
        boolean res=false;
        tlvObj.setTlv(311);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;
    }

    public boolean Delete_image() throws IOException {
        boolean res=false;
        tlvObj.setTlv(312);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;

    }
    public boolean download_logo_image()throws IOException{
        boolean res = true;
        tlvObj.setTlv(558);
        glbObj.tlvStr = "/var/trueguide/logo/"+glbObj.logo_img_name;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;
        if (log.error_code != 0)
        {
            int clear_code2 = (log.error_code==200) ? 1 : 0;
            int clear_code3 = (log.error_code==2) ? 1 : clear_code2;
            return false;
        }
        res = true;
        List image_lst = log.GetImageFileNames(log.rcv_buff);
        String ext = "";

        for (int i=0; i<image_lst.size(); i++)
        {
            tlvObj.setTlv(558);
            ext = image_lst.get(i).toString().trim();
            glbObj.tlvStr = "/var/trueguide/logo/"+ glbObj.logo_img_name;

            File file=new File(glbObj.tlvStr);

            String file_name=file.getName().trim();
            boolean file_not_exists = !(log.checkIfFileExists(glbObj.localimagePath+"/"+file_name));
            if(file_not_exists)
            {
                log.skip_comp=true;

                do_all_network();
                log.skip_comp=false;

                File dst = new File(glbObj.localimagePath,file_name);
                System.out.println("this.log.error_code"+file_name);
                log.save_image(559, glbObj.localimagePath+"/"+file_name);


            }
        }

        return res;

    }
    /**
     * In the detail pass the result reflects only the last logo id: a failure on the last id
     * returns false even if earlier ids succeeded. An empty id list returns false.
     */
    public boolean get_already_sent_Logo()throws IOException{
        boolean res = false;
        if (glbObj.ids_only)
        {
            tlvObj.setTlv(313);
            System.out.println("set tlv===="+glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0)
            {
                // The detail pass below iterates this list, so the id pass must run first.
                glbObj.logo_lst = log.GetValuesFromTbl("logotbl.1_logoid");
                res = true;
            }
        }
        if (!glbObj.ids_only)
        {
            glbObj.file_name_lst=new ArrayList<>();
            for (int i=0; i<glbObj.logo_lst.size(); i++)
            {
                boolean dbval_present;

                glbObj.logo_curr = glbObj.logo_lst.get(i).toString();
                log.delim="\\^";
                dblib.pme.delim="\\^";
                tlvObj.setTlv(313);
                System.out.println("set tlv===="+glbObj.tlvStr);
                boolean is_connected= log.check_startup_credentials(glbObj.req_type);
                if(is_connected == false)
                    return false;
                dbval_present = dblib.get_from_db(glbObj.tlvStr);
                if(! dbval_present){
                    tlvObj.setTlv(707);
                    // On a cache miss the row is requested by id, and the logo is written to the
                    // local logotbl below.
                    glbObj.tlvStr="LOGOSCREEN#"+glbObj.logo_curr;
                    log.skip_comp=true;
                    do_all_network();
                    log.skip_comp=false;

                }
                if(log.error_code!=0)
                {
                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                    res = false;

                }
                else {
                    String logo_name = log.GetValuesFromTbl("logotbl^2_logoname").get(0).toString();

                    glbObj.file_name_lst.add(logo_name);
                    if (dbval_present == true)
                    {
                        String status = log.GetValuesFromTbl("logotbl^3_status").get(0).toString();
                        glbObj.Status_list.add(status);
                        System.out.println("recieved buff========"+log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        dblib.pme.delim="\\.";
                        log.delim="\\.";

                    }
                    else
                    {
                        String logo_curr = log.GetValuesFromTbl("logotbl^1_logoid").get(0).toString();

                        String status_curr = log.GetValuesFromTbl("logotbl^3_status").get(0).toString();
                        glbObj.Status_list.add(status_curr);

                        String instid_curr = log.GetValuesFromTbl("logotbl^4_instid").get(0).toString();

                        // single quotes in the values are doubled so the SQL literals stay intact
                        String qry = "insert into logotbl(logoid,logoname,status,instid) values ('" + logo_curr.replace("'", "''") + "','" + logo_name.replace("'", "''") + "','" + status_curr.replace("'", "''") + "','" + instid_curr.replace("'", "''") + "')";

                        dblib.dbhand.SendQuery(qry);
                    }

                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                    res = true;
                }
            }
        }
        return res;

    }
    public boolean set_path_addlogodocs() throws IOException{
        boolean res=true;
        tlvObj.setTlv(557);

        // Uses the same mapping as insert_into_logotbl, so the uploaded file and the logotbl name
        // match. For example "x^y.png" becomes "x--cap--y.png".
        String file_name = glbObj.logo_img_name.replace("#", "--hash--").replace("^","--cap--").replace("_","--undersore--");
        glbObj.tlvStr = "/var/trueguide/logo/"  + file_name;

        System.out.println("file name======"+file_name);
        File dst = new File(glbObj.localimagePath,file_name);

        System.out.println("Copying image to++++++++"+glbObj.localimagePath.toString()+"/"+file_name);

        log.copyFile(glbObj.imagePath,glbObj.localimagePath.toString()+"/"+file_name);
        log.AppLock();
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;

        log.sendImage(100, glbObj.localimagePath.toString()+"/"+file_name);
        log.AppUnLock();
        return res;

    }
    public boolean insert_into_logotbl()throws IOException {
        boolean res=false;
        tlvObj.setTlv(707);
        boolean is_connected = log.check_startup_credentials(glbObj.req_type);
        if (is_connected == false)
            return res;

        String file_name = glbObj.logo_img_name.replace("#", "--hash--").replace("^", "--cap--").replace("_", "--undersore--");
        // Fields are '#' separated: command, escaped logo name, institute id.
        glbObj.tlvStr = "INSRTLOGO#" + file_name + "#" + glbObj.principal_instid;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;


        if (log.error_code == 0) {
            res = true;
            String logoid_curr = glbObj.logo_curr;
            String logo_img_name = glbObj.logo_img_name;
            String instid = glbObj.principal_instid;
        }
        return res;
    }

}
