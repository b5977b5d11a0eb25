package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

public class RenleTo extends ContextWrapper {
    public TGManagementGLB glbObj = new TGManagementGLB();
    public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    public AcademicDBLib dblib = null;

    public boolean get_distinct_dates_for_syllabus() throws IOException {
        tlvObj.setTlv(290);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        boolean retVal = true;
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.distinct_date = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(sbdate)");
        }
        return retVal;
    }

    /**
     * For each principal institution that has an entry in leave_id_map, this fetches one leave
     * record per leave id. The from, till, days and type values are stored in four lists that stay
     * aligned by index. Institutions with no entry are skipped. A failed credential check returns
     * false at once, leaving maps for earlier institutions filled. Otherwise the result is that of
     * the last leave request.
     */
    public boolean get_all_leave_details_frm_teacherapptbl() throws IOException {
        boolean retVal = false;
        set_system_date_and_time();
        for (int j = 0; j < glbObj.principal_instid_lst.size(); j++) {
            glbObj.console_instid = glbObj.principal_instid_lst.get(j).toString();
            List leaveid_lst = glbObj.leave_id_map.get(glbObj.console_instid);
            System.out.println("leaveid_lst============" + leaveid_lst);
            if (leaveid_lst != null) {
                // Fresh lists are made for each institution because the maps keep the list objects
                // themselves. Clearing and reusing one list would make every institution share the
                // same data.
                glbObj.leave_type_lst = new ArrayList<>();
                glbObj.leave_frm_lst = new ArrayList<>();
                glbObj.leave_till_lst = new ArrayList<>();
                glbObj.leave_nodays_lst = new ArrayList<>();
                for (int i = 0; i < leaveid_lst.size(); i++) {
                    // The current leave id is stored on glbObj before setTlv(291). setTlv receives
                    // only the code, and tlvObj was built on this same glbObj.
                    glbObj.Leave_id_curr = leaveid_lst.get(i).toString();
                    tlvObj.setTlv(291);
                    boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
                    if (chkStatus == false) {
                        return false;
                    }
                    do_all_network();
                    if (log.error_code != 0) {
                        retVal = false;
                    } else {
                        String frmdate = log.GetValuesFromTbl("tteacherleaveapptbl.1_frmdate").get(0).toString();
                        glbObj.leave_frm_lst.add(frmdate);
                        String tilldate = log.GetValuesFromTbl("tteacherleaveapptbl.2_tilldate").get(0).toString();
                        glbObj.leave_till_lst.add(tilldate);
                        String nodays = log.GetValuesFromTbl("tteacherleaveapptbl.3_nodays").get(0).toString();
                        glbObj.leave_nodays_lst.add(nodays);
                        String leavetype = log.GetValuesFromTbl("tteacherleaveapptbl.4_leavetype").get(0).toString();
                        glbObj.leave_type_lst.add(leavetype);
                        System.out.println("this.glbObj.teacherid_map======" + this.glbObj.teacherid_map +
                                "this.glbObj.leave_usrid_map=========" + this.glbObj.leave_usrid_map
                                + "this.glbObj.leave_id_map========" + this.glbObj.leave_id_map);
                        retVal = true;
                    }
                }
                glbObj.leave_frm_map.put(glbObj.console_instid, glbObj.leave_frm_lst);
                glbObj.leave_till_map.put(glbObj.console_instid, glbObj.leave_till_lst);
                glbObj.leave_nodays_map.put(glbObj.console_instid, glbObj.leave_nodays_lst);
                glbObj.leave_type_map.put(glbObj.console_instid, glbObj.leave_type_lst);
                System.out.println("this.glbObj.leave_frm_map==========="
                        + this.glbObj.leave_frm_map + "this.glbObj.leave_till_map======" + this.glbObj.leave_till_map +
                        "this.glbObj.leave_nodays_map=========" + this.glbObj.leave_nodays_map);
            }
        }
        return retVal;
    }

    public boolean update_credentials() throws IOException {
        boolean retVal = true;
        tlvObj.setTlv(292);
        // skip_db_exec is set before get_from_db. The local change is applied through PostDBExec
        // only after the server call reports error_code 0.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            dblib.PostDBExec("");
        }
        return retVal;
    }

    public boolean get_distinct_book_categories() throws IOException {
        boolean retVal = true;
        // A non-null list counts as already loaded, so later calls return true with no request.
        // Setting the field to null forces a reload.
        if (glbObj.distinct_book_caterory != null) {
            return true;
        }

        tlvObj.setTlv(293);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.distinct_book_caterory = log.GetValuesFromTbl("tebooktbl.1_distinct(category)");
        }
        return retVal;
    }

    public boolean get_already_sent_docs_for_books() throws IOException {
        // This works in two passes. With ids_only true it only fetches the book ids for
        // distinct_book_caterory_cur and stores them under that category. With ids_only false it
        // walks bookid_lst from an earlier ids pass, so that list must already be set.
        if (glbObj.ids_only == true) {
            tlvObj.setTlv(294);
            System.out.println("set tlv====" + glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0) {
                glbObj.bookid_lst = log.GetValuesFromTbl("tebooktbl.1_bookid");
                glbObj.books_category_map.put(glbObj.distinct_book_caterory_cur, glbObj.bookid_lst);
            }
        }
        if (glbObj.ids_only == false) {
            boolean exists_in_db = false;
            glbObj.file_name_lst = new ArrayList<>();
            glbObj.book_name_lst = new ArrayList<>();
            for (int x = 0; x < glbObj.bookid_lst.size(); x++) {
                glbObj.bookid_cur = glbObj.bookid_lst.get(x).toString();
                // Keys read in this loop use '^' between table and column (tebooktbl^2_link), so
                // both parsers switch to that delimiter. The value is a regex, hence the escaped
                // caret. Every path below sets "\\." back once the row has been read, so the
                // '.'-style keys used elsewhere keep working.
                log.delim = "\\^";
                this.dblib.pme.delim = "\\^";

                tlvObj.setTlv(294);
                System.out.println("set tlv====" + glbObj.tlvStr);
                boolean keyStatus = log.check_startup_credentials(glbObj.req_type);
                if (keyStatus == false) {
                    return false;
                }
                exists_in_db = this.dblib.get_from_db(glbObj.tlvStr);
                if (exists_in_db == false) {
                    //query from server
                    tlvObj.setTlv(707);
                    // setTlv(707) comes first and this line then replaces tlvStr with a
                    // '#'-separated command carrying only the current book id. Swapping the two
                    // lines would lose the override.
                    glbObj.tlvStr = "EBOOKS#" + glbObj.bookid_cur;
                    // skip_comp is raised only around this one server call and lowered right
                    // after, so later calls in the loop run with it off.
                    log.skip_comp = true;
                    do_all_network();
                    log.skip_comp = false;
                }
                if (log.error_code != 0) {
                    log.delim = "\\.";
                    this.dblib.pme.delim = "\\.";
                } else {
                    String link = log.GetValuesFromTbl("tebooktbl^2_link").get(0).toString();
                    link.replace("--hash--", "#").replace("--cap--", "^");
                    glbObj.file_name_lst.add(link);
                    String bookname = log.GetValuesFromTbl("tebooktbl^3_bookname").get(0).toString();
                    glbObj.book_name_lst.add(bookname);
                    // A row found by get_from_db is handed to PostDBExec with the received buffer.
                    // A row fetched from the server is written to the local table with an explicit
                    // insert built from the five reply columns.
                    if (exists_in_db == true) {
                        System.out.println("recieved buff========" + log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        log.delim = "\\.";
                        this.dblib.pme.delim = "\\.";
                    } else {
                        String finstr = "insert into tebooktbl(bookid,link,bookname,category,instid) values ('";
                        String bookid = log.GetValuesFromTbl("tebooktbl^1_bookid").get(0).toString();
                        String category = log.GetValuesFromTbl("tebooktbl^4_category").get(0).toString();
                        String instid = log.GetValuesFromTbl("tebooktbl^5_instid").get(0).toString();
                        finstr += sqlLiteral(bookid) + "','" + sqlLiteral(link) + "','" + sqlLiteral(bookname) + "','" + sqlLiteral(category) + "','" + sqlLiteral(instid) + "')";
                        dblib.dbhand.SendQuery(finstr);
                    }
                    log.delim = "\\.";
                    this.dblib.pme.delim = "\\.";
                }
            }
            log.delim = "\\.";
            this.dblib.pme.delim = "\\.";
        }
        return true;
    }

    public boolean download_image_books() throws IOException {
        tlvObj.setTlv(558);

        // '#' and '^' are encoded in file names sent to the server
        String img_name = glbObj.ToteachFilename;
        // '#' separates fields in the requests built here (see insert_into_tebooktbl), so it and
        // '^' are rewritten first. For example, a#b^c.pdf becomes a--hash--b--cap--c.pdf. The same
        // replacements in the same order appear wherever ToteachFilename is sent.
        img_name = img_name.replace("#", "--hash--");
        img_name = img_name.replace("^", "--cap--");
        glbObj.tlvStr = "/var/trueguide/EBOOKS/" + glbObj.distinct_book_caterory_cur + "/" + img_name;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code != 0) {
            long retstatus = 0;
            if (log.error_code == 200) {
                retstatus |= 1;
            }
            if (log.error_code == 2) {
                retstatus |= 1;
            }
            return false;
        }
        // The first call's reply lists file names. Each name is then requested again, but only
        // when no local copy exists.
        List resp_lst = log.GetImageFileNames(log.rcv_buff);
        for (int kk = 0; kk < resp_lst.size(); kk++) {
            // setTlv is called again on each pass before tlvStr is overwritten with the path for
            // this file.
            tlvObj.setTlv(558);
            img_name = resp_lst.get(kk).toString().trim(); //filename array
            glbObj.tlvStr = "/var/trueguide/EBOOKS/" + glbObj.distinct_book_caterory_cur + "/" + img_name;
            // getName keeps only the last path segment for the local copy. For example,
            // /var/trueguide/EBOOKS/Science/x.pdf is stored as localimagePath/x.pdf.
            String myfile = new File(glbObj.tlvStr).getName().trim();
            boolean fileExists = log.checkIfFileExists(glbObj.localimagePath + "/" + myfile);
            if (fileExists == false) {
                log.skip_comp = true;

                do_all_network();
                log.skip_comp = false;
                new File(glbObj.localimagePath, myfile);
                System.out.println("this.log.error_code" + myfile);
                log.save_image(559, glbObj.localimagePath + "/" + myfile);
            }
        }
        return true;
    }

    public boolean insert_into_tebooktbl() throws IOException {
        tlvObj.setTlv(707);
        boolean keystatus = log.check_startup_credentials(glbObj.req_type);
        if (keystatus == false) {
            return false;
        }
        boolean retVal = false;
        String img_name = glbObj.ToteachFilename;
        img_name = img_name.replace("#", "--hash--");
        img_name = img_name.replace("^", "--cap--");
        // The request is '#'-separated: command, file name, book name, category, institution. The
        // file name was encoded above so it stays a single field.
        glbObj.tlvStr = "INSRTBOOKDOC#" + img_name + "#" + glbObj.book_name + "#" + glbObj.category + "#" + glbObj.principal_instid;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code == 0) {
            // The book id comes from the server reply. The same row is then mirrored into the
            // local tebooktbl.
            glbObj.bookid_cur = log.GetValuesFromTbl("tebooktbl.1_bookid").get(0).toString();
            String finstr = "insert into tebooktbl(bookid,link,bookname,category,instid) values ('";
            finstr += sqlLiteral(glbObj.bookid_cur) + "','" + sqlLiteral(img_name) + "','" + sqlLiteral(glbObj.book_name) + "','" + sqlLiteral(glbObj.category) + "','" + sqlLiteral(glbObj.instid) + "')";
            dblib.dbhand.SendQuery(finstr);
            retVal = true;
        }
        return retVal;
    }

    public boolean set_path_addbookdoc() throws IOException {
        tlvObj.setTlv(557);
        String img_name = glbObj.ToteachFilename;
        img_name = img_name.replace("#", "--hash--");
        img_name = img_name.replace("^", "--cap--");
        glbObj.tlvStr = "/var/trueguide/EBOOKS/" + glbObj.category + "/" + img_name;

        System.out.println("file name======" + img_name);
        boolean retval = true;
        new File(glbObj.localimagePath, img_name);
        System.out.println("Copying image to++++++++" + glbObj.localimagePath.toString() + "/" + img_name);
        // The file is copied under localimagePath first because sendImage uploads from that local
        // copy, not from imagePath. The network call and the upload run between AppLock and
        // AppUnLock.
        log.copyFile(glbObj.imagePath, glbObj.localimagePath.toString() + "/" + img_name);
        log.AppLock();
        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        log.sendImage(100, glbObj.localimagePath.toString() + "/" + img_name);
        log.AppUnLock();
        return retval;
    }

    public boolean get_splash_img() throws IOException {
        tlvObj.setTlv(295);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            glbObj.splash_img_name = log.GetValuesFromTbl("splashtbl.2_spname").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean downoad_Splash_scrn() throws IOException {
        tlvObj.setTlv(558);

        String img_name = glbObj.splash_img_name;

        glbObj.tlvStr = "/var/trueguide/Splash/" + img_name;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code != 0) {
            long retstatus = 0;
            if (log.error_code == 200) {
                retstatus |= 1;
            }
            if (log.error_code == 2) {
                retstatus |= 1;
            }
            return false;
        }

        // The first request confirms the splash file on the server. A second request for the same
        // path is sent only when the file is not already stored locally.
        log.GetImageFileNames(log.rcv_buff);
        tlvObj.setTlv(558);
        img_name = glbObj.splash_img_name;

        glbObj.tlvStr = "/var/trueguide/Splash/" + img_name;

        String myfile = new File(glbObj.tlvStr).getName().trim();
        boolean fileExists = log.checkIfFileExists(glbObj.localimagePath + "/" + myfile);
        if (fileExists == false) {
            log.skip_comp = true;
            do_all_network();
            log.skip_comp = false;
            new File(glbObj.localimagePath, myfile);
            System.out.println("this.log.error_code" + myfile);
            log.save_image(559, glbObj.localimagePath + "/" + myfile);
        }
        return true;
    }

    public boolean get_managemnt_name() throws IOException {
        boolean retVal = false;
        // tusertbl is read with '^' keys, so the delimiter is switched here and restored to "\\."
        // on both the error and success paths.
        log.delim = "\\^";
        tlvObj.setTlv(296);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            log.delim = "\\.";
        } else {
            glbObj.username = log.GetValuesFromTbl("tusertbl^2_usrname").get(0).toString();
            log.delim = "\\.";
            retVal = true;
        }
        return retVal;
    }

    /*heads*/
    public boolean get_profile_heads() throws IOException {
        boolean retVal = true;
        if (glbObj.profile_list != null) {
            return true;
        }
        tlvObj.setTlv(297);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.profile_list = log.GetValuesFromTbl("pfeesreceiptparticularstbl.1_distinct(particulars)");
        }
        return retVal;
    }

    /*dtls*/
    public boolean get_details_of_head() throws IOException {
        // The three lists are cleared first so results from earlier calls do not pile up.
        // "by_all_heads" adds one entry per head, in profile_list order, so get_profile_heads must
        // have filled profile_list. Any other value adds a single entry. An error returns false
        // with lists only partly filled.
        glbObj.amount_lst.clear();
        glbObj.adjustment_lst.clear();
        glbObj.remaining_lst.clear();
        if (glbObj.fees_ovr.equals("by_all_heads")) {
            for (int ii = 0; ii < glbObj.profile_list.size(); ii++) {
                glbObj.profile_curr = glbObj.profile_list.get(ii).toString();
                tlvObj.setTlv(298);
                do_all_network();
                if (log.error_code != 0) {
                    return false;
                } else {
                    String amount = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
                    glbObj.amount_lst.add(amount);
                    String adjustedamount = log.GetValuesFromTbl("tstudfeestructuretbl.2_sum(adjustedamount)").get(0).toString();
                    glbObj.adjustment_lst.add(adjustedamount);
                    String remaining = log.GetValuesFromTbl("tstudfeestructuretbl.3_sum(remaining)").get(0).toString();
                    glbObj.remaining_lst.add(remaining);
                }
            }
        } else {
            tlvObj.setTlv(298);
            do_all_network();
            if (log.error_code != 0) {
                return false;
            } else {
                String amount = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
                glbObj.amount_lst.add(amount);
                String adjustedamount = log.GetValuesFromTbl("tstudfeestructuretbl.2_sum(adjustedamount)").get(0).toString();
                glbObj.adjustment_lst.add(adjustedamount);
                String remaining = log.GetValuesFromTbl("tstudfeestructuretbl.3_sum(remaining)").get(0).toString();
                glbObj.remaining_lst.add(remaining);
            }
        }
        return true;
    }

    /*other*/
    public boolean get_others_fees_detail() throws IOException {
        boolean retVal = false;
        tlvObj.setTlv(299);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            glbObj.total_fees = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(totclgfees)").get(0).toString();
            glbObj.paid_fees = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(feespaid)").get(0).toString();
            glbObj.balance_fees = log.GetValuesFromTbl("tstudotherfeestbl.3_sum(balance)").get(0).toString();
            retVal = true;
        }
        return retVal;
    }

    /*trans dates*/
    public boolean get_distinct_trans_date() throws IOException {
        boolean retVal = true;
        if (glbObj.trans_distinct_date != null) {
            return true;
        }
        tlvObj.setTlv(300);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.trans_distinct_date = log.GetValuesFromTbl("tstudfeestranstbl.1_distinct(transdate)");
        }
        return retVal;
    }

    /*cash deatails*/
    public boolean get_cash_detail() throws IOException {
        // Only the field that matches transtype is updated; the other three keep their earlier
        // values. The result is true whenever the server call succeeds, even if transtype matches
        // none of the four names.
        tlvObj.setTlv(301);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        boolean bl = false;
        if (log.error_code == 0) {
            bl = true;
            if (glbObj.transtype.equals("cash")) {
                glbObj.fees_paid_cash = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
            if (glbObj.transtype.equals("cheque")) {
                glbObj.fees_paid_cheque = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
            if (glbObj.transtype.equals("DD")) {
                glbObj.fees_paid_dd = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
            if (glbObj.transtype.equals("Bank Deposit")) {
                glbObj.fees_paid_bnk = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
        }
        return bl;
    }

    public boolean get_features_accessctrl() throws IOException {
        boolean retVal = false;
        // This uses the same two-pass scheme as the book documents. ids_only true loads
        // accessid_lst. ids_only false reads feature and access for each id, into lists aligned by
        // index, then passes the received buffer to PostDBExec.
        if (glbObj.ids_only == true) {
            tlvObj.setTlv(302);
            boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
            if (chkStatus == false) {
                return false;
            }
            do_all_network();
            if (log.error_code == 0) {
                retVal = true;
                glbObj.accessid_lst = log.GetValuesFromTbl("taccesstbl.1_accessid");
            }
        }
        boolean exists_in_db = false;
        if (glbObj.ids_only == false) {
            glbObj.feature_lst.clear();
            glbObj.access_lst.clear();
            for (int l = 0; l < glbObj.accessid_lst.size(); l++) {
                glbObj.accessid_curr = glbObj.accessid_lst.get(l).toString();
                tlvObj.setTlv(302);

                boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
                if (chkStatus == false) {
                    return false;
                }
                // The server is asked only when get_from_db finds nothing locally. Either way,
                // error_code decides whether the row is read.
                exists_in_db = this.dblib.get_from_db(glbObj.tlvStr);
                if (exists_in_db == false) {//query from server
                    do_all_network();
                }
                if (log.error_code != 0) {
                    retVal = false;
                } else {
                    String feature = log.GetValuesFromTbl("taccesstbl.3_feature").get(0).toString();
                    glbObj.feature_lst.add(feature);
                    String access = log.GetValuesFromTbl("taccesstbl.4_access").get(0).toString();
                    glbObj.access_lst.add(access);
                    dblib.PostDBExec(log.rcv_buff);
                    retVal = true;
                }
            }
        }
        return retVal;
    }

    public boolean update_access_status() throws IOException {
        boolean retVal = true;
        tlvObj.setTlv(303);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            dblib.PostDBExec("");
        }
        return retVal;
    }

    public boolean downoad_Logo_scrn() throws IOException {
        tlvObj.setTlv(558);
        String img_name = glbObj.logo_img_name;
        glbObj.tlvStr = "/var/trueguide/logo/" + img_name;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code != 0) {
            long retstatus = 0;
            if (log.error_code == 200) {
                retstatus |= 1;
            }
            if (log.error_code == 2) {
                retstatus |= 1;
            }
            return false;
        }

        log.GetImageFileNames(log.rcv_buff);
        tlvObj.setTlv(558);
        img_name = glbObj.logo_img_name;
        glbObj.tlvStr = "/var/trueguide/logo/" + img_name;

        String myfile = new File(glbObj.tlvStr).getName().trim();
        boolean fileExists = log.checkIfFileExists(glbObj.localimagePath + "/" + myfile);
        if (fileExists == false) {
            log.skip_comp = true;
            do_all_network();
            log.skip_comp = false;
            new File(glbObj.localimagePath, myfile);
            System.out.println("this.log.error_code" + myfile);
            log.save_image(559, glbObj.localimagePath + "/" + myfile);
        }
        return true;
    }

    public boolean get_logo_img() throws IOException {
        tlvObj.setTlv(304);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            glbObj.logo_img_name = log.GetValuesFromTbl("logotbl.2_logoname").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean load_all_institution_batches() throws IOException {
        tlvObj.setTlv(305);
        boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
        if (chkStatus == false) {
            return false;
        }
        do_all_network();
        if (log.error_code == 0) {
            glbObj.instbatchid_lst = log.GetValuesFromTbl("tinstbatchtbl.1_instbatchid");
            glbObj.instbatch_lst = log.GetValuesFromTbl("tinstbatchtbl.2_instbatch");
        }
        return false;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL string literal, e.g. it's
     * becomes it''s. String.valueOf turns a null value into the text "null", not an SQL NULL.
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
