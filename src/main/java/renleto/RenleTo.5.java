package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each request method follows one pattern: set a TLV code, check credentials, try the local store,
 * and fall back to the network only when the local lookup returns false. When log.error_code is 0
 * it copies reply columns into glbObj and passes the reply to PostDBExec. A method returns true
 * only when error_code is 0 at the end.
 */
public class RenleTo extends ContextWrapper {
    public TGManagementGLB glbObj = new TGManagementGLB( );
    /**
     * Field initializers run in textual order, so glbObj already exists when it is handed to the
     * TLV builder here.
     */
    public TGManagementTLV tlvObj = new TGManagementTLV( glbObj );
    public TrueGuideLibrary log = new TrueGuideLibrary(path);
    /**
     * Every method dereferences dblib, so it must be assigned before any request method is called;
     * otherwise each call ends in a NullPointerException.
     */
    public AcademicDBLib dblib = null;

    public boolean get_userid_from_teacherid_view_class_perf_principal() throws IOException
    {
       boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 50 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_fclty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_user_info_from_usrid_view_class_perf_principal() throws IOException
    {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 51 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_fclty_info_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_classid_subid_principal_view_class_attend_perf() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 52 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // This writes the same field as the TLV 50 request, so whichever runs last wins.
            this.tlvObj.glbObj.view_fclty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_user_info_from_usrid_view_faculty_info_principal() throws IOException
    {

        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 64 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_fclty_info_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_staff_info_principal() throws IOException {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 65 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        // All three lists are read from the same reply and replace any earlier values.
        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.Staff_info_SubId = log.GetValuesFromTbl("tinstdcstbl.3_subid");
            this.tlvObj.glbObj.Staff_info_classId = log.GetValuesFromTbl("tinstdcstbl.2_classid");
            this.tlvObj.glbObj.Staff_info_teacherId = log.GetValuesFromTbl("tinstdcstbl.1_teacherid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_timetableid_view_attendence_perf_teacher() throws IOException
    {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 90 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId = log.GetValuesFromTbl("ttimetbl.1_timetblid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_secids_of_classid_principal_view_class_attend_perf() throws IOException
    {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 53 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // The section-id request for class attendance stores into
            // view_subjectwise_atndence_perf_secid, separate from princi_sec_id.
            this.tlvObj.glbObj.view_subjectwise_atndence_perf_secid = log.GetValuesFromTbl("tclasectbl.1_secid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_secids_of_classid_principal_view_class_perf() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 44 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.princi_sec_id = log.GetValuesFromTbl("tclasectbl.1_secid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_inst_types_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 21 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.principal_instdesc = log.GetValuesFromTbl("pinsttypetbl.1_description");
            System.out.println("Description-------------->" + this.tlvObj.glbObj.principal_instdesc);
            this.tlvObj.glbObj.principal_insttype = log.GetValuesFromTbl("pinsttypetbl.2_type");
            System.out.println("Type-------------->" + this.tlvObj.glbObj.principal_insttype);
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    /**
     * This update always goes to the network, with no local lookup, and posts an empty string on
     * success.
     */
    public boolean update_type_into_institute_table_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 22 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
        do_all_network( );


        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_classids_classnames_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 23 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.Principal_clasid = log.GetValuesFromTbl("pclasstbl.1_classid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_subids_subnames_civ_principal() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // One TLV request per class, joined with "~"
        for ( int i = 0; i < this.glbObj.Principal_clasid.size(); i++ ) {
            this.glbObj.Principal_clasid_cur =  this.glbObj.Principal_clasid.get(i).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 24 );
            if( i > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        // The joined batch replaces the single-request string, so get_from_db receives all
        // per-class requests at once.
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.principal_subid = log.GetValuesFromTbl("psubtbl.1_subid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_subcount_for_the_classes_create_inst_view_princi() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // Same joining as the subject-id request, but it reads Principal_clasid_cur_cnt, so this
        // loop sets that field instead.
        for ( int i = 0; i < this.glbObj.Principal_clasid.size(); i++ ) {
            this.glbObj.Principal_clasid_cur_cnt =  this.glbObj.Principal_clasid.get(i).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 71 );
            if( i > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        // Called immediately before this lookup, and only in this method.
        this.dblib.SetcountQuery();
        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // Stores one count per class in class order, and
            // insert_into_instdcs_table_civ_principal reads them by class index. No PostDBExec
            // runs for this reply.
            this.glbObj.subcount_civ = log.GetValuesFromTbl("psubtbl.1_count(*)");
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean insert_into_instdcs_table_civ_principal() throws IOException
    {
        boolean ret = false;

        String temp = "";
        int r = 0;
        int q = 0;

        // subcount_civ holds the number of subjects of each class; principal_subid holds them in class order
        for ( int j = 0; j < this.glbObj.Principal_clasid.size(); j++ ) {

            // Throws NumberFormatException if a count is not a plain integer. subcount_civ needs
            // at least as many entries as Principal_clasid, as filled by
            // get_subcount_for_the_classes_create_inst_view_princi.
            q = Integer.parseInt( this.glbObj.subcount_civ.get(j).toString() );


            q = q +  r;

            this.glbObj.Principal_clasid_cur =  this.glbObj.Principal_clasid.get(j).toString();
            //Passing TLV code

            for ( ;r < q ; r++ ) {
                // principal_subid must hold at least the sum of all counts, or get(r) throws
                // IndexOutOfBoundsException.
                this.glbObj.principal_subid_cur =  this.glbObj.principal_subid.get(r).toString();
                // setTlv reads Principal_clasid_cur and principal_subid_cur, so both are assigned
                // before this call.
                this.tlvObj.setTlv( 25 );

                System.out.println("classid+++" + this.glbObj.Principal_clasid_cur + "==" + "subid+++" + this.glbObj.principal_subid_cur);

                // Because r runs across classes, every entry after the very first one gets a "~"
                // in front.
                if( r > 0 ) {
                    temp = temp + "~" + glbObj.tlvStr;
                } else if( j > 0 & r == 0 ) {
                    temp = temp + "~" + glbObj.tlvStr;
                } else {
                    temp = temp + glbObj.tlvStr;
                }

            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }


        // The returned value is replaced below by the error_code outcome. The network request runs
        // whether or not the local lookup succeeded.
        ret = this.dblib.get_from_db( glbObj.tlvStr );



            // Connects with the server and reads response
            do_all_network( );

        if( log.error_code == 0  ) {
            ret = true;

            //Updating DB
            this.dblib.PostDBExec( "tinstdcstbl.1_instdcsid" );

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean insert_into_inst_classtbl_princi_civ() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // setTlv here reads civ_classid_cur, not Principal_clasid_cur.
        for ( int j = 0; j < this.glbObj.Principal_clasid.size(); j++ ) {
            this.glbObj.civ_classid_cur =  this.glbObj.Principal_clasid.get(j).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 72 );
            if( j > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }


            // Connects with the server and reads response
            do_all_network( );
        // Here the network request runs before the local lookup. ret from get_from_db is replaced
        // by the error_code outcome.
        ret = this.dblib.get_from_db( glbObj.tlvStr );

        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "tinstclasstbl.1_instclassid" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_sectids_sectnames_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 26 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // princi_sec_id is also written by the TLV 44 request; the later call overwrites it.
            this.tlvObj.glbObj.princi_sec_id = log.GetValuesFromTbl("psectbl.1_secid");
            this.tlvObj.glbObj.princi_sec_name = log.GetValuesFromTbl("psectbl.2_secname");

            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean insert_into_classec_table_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 27 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        // The network request runs first. skip_db_exec is set between it and the local lookup, and
        // ret from that lookup is replaced below.
        do_all_network( );
        this.dblib.skip_db_exec = true;
        ret = this.dblib.get_from_db( glbObj.tlvStr );

        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "tclasectbl.1_clasecid" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean delete_section_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 28 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        // The lookup result is not used to skip the network step; the request is always sent.
        ret = this.dblib.get_from_db( glbObj.tlvStr );

        do_all_network( );


        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }



    public boolean handleLogin_get_classname_from_classid() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // This iterates Principal_clasid_lst, not Principal_clasid, so that list must be filled
        // before the call.
        for ( int i = 0; i < this.glbObj.Principal_clasid_lst.size(); i++ ) {
            this.glbObj.Principal_clasid_cur =  this.glbObj.Principal_clasid_lst.get(i).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 14 );
            if( i > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.Principal_classname = log.GetValuesFromTbl("pclasstbl.1_classname");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_upcoming_examids_from_server() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 120 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
            do_all_network( );

        // This has no local lookup; it always asks the server. The ids feed
        // view_my_upcoming_exams_student_principal.
        if( log.error_code == 0  ) {
            this.glbObj.upcoming_exid_lst_opt = log.GetValuesFromTbl("texamtbl.1_examid");
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean view_my_upcoming_exams_student_principal() throws IOException
    {
        boolean ret = false;
        // All five lists are cleared first, so each call rebuilds them. Every successful exam id
        // adds one entry to each list, keeping them index-aligned for that exam.
        this.glbObj.upcmng_perf_ExmId.clear();
        this.glbObj.upcmng_perf_Exmname.clear();
        this.glbObj.upcmng_perf_ExmDate.clear();
        this.glbObj.upcmng_perf_startime.clear();
        this.glbObj.upcmng_perf_endtime.clear();
        //Passing TLV code

        for( int i=0; i< this.glbObj.upcoming_exid_lst_opt.size(); i++ ) {

            // setTlv reads up_exid_cur, so it is set first on each pass.
            this.glbObj.up_exid_cur = this.glbObj.upcoming_exid_lst_opt.get(i).toString();


            this.tlvObj.setTlv( 115 );
            // The credential check result is not used here, so the lookup runs even when the check
            // fails.
            log.check_startup_credentials( glbObj.req_type );

            ret = this.dblib.get_from_db( glbObj.tlvStr );
            System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


            if( ret == false ) {
                // Connects with the server and reads response
                do_all_network( );
            }

            if( log.error_code == 0  ) {
                // get(0) throws IndexOutOfBoundsException if a reply holds no row for a column.
                // Only the first row of each reply is kept.
                this.glbObj.upcmng_perf_ExmId.add(log.GetValuesFromTbl("texamtbl.1_examid").get(0).toString());
                this.glbObj.upcmng_perf_Exmname.add(log.GetValuesFromTbl("texamtbl.2_examname").get(0).toString());
                this.glbObj.upcmng_perf_ExmDate.add(log.GetValuesFromTbl("texamtbl.3_exdate").get(0).toString());
                this.glbObj.upcmng_perf_startime.add(log.GetValuesFromTbl("texamtbl.4_stime").get(0).toString());
                this.glbObj.upcmng_perf_endtime.add(log.GetValuesFromTbl("texamtbl.5_etime").get(0).toString());
                //Updating DB
                this.dblib.PostDBExec( this.log.rcv_buff );
                ret = true;

            } else {
                ret = false;
            }
        }
    return ret;
    }

    public boolean handleLogin_get_subnames_from_subid() throws IOException
    {
        boolean ret = false;

            //Passing TLV code

            this.tlvObj.setTlv( 15 );

        // The credential check result is not used here
        log.check_startup_credentials( glbObj.req_type );

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.glbObj.principal_subname = log.GetValuesFromTbl("psubtbl.1_subname");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_classids_classnames_civ_principal1() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 39 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // This replaces Principal_clasid, which the per-class batch methods iterate.
            // Principal_classname comes from the same reply.
            this.glbObj.Principal_clasid = log.GetValuesFromTbl("pclasstbl.1_classid");
            this.glbObj.Principal_classname = log.GetValuesFromTbl("pclasstbl.2_classname");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_subids_civ_principal1() throws IOException
    {
        boolean ret = false;
        //Passing TLV code
        this.tlvObj.setTlv( 40 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.glbObj.principal_subid = log.GetValuesFromTbl("psubtbl.1_subid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean insert_into_instdcs_table_civ_principal1() throws IOException
    {
        // The network request is sent before the credential check, so a failed check returns false
        // after the request has gone out.
        this.tlvObj.setTlv( 41 );
        do_all_network( );
        boolean ret = false;
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );

            if( log.error_code == 0  ) {
                // ret from get_from_db is replaced by the error_code outcome.
                this.dblib.PostDBExec( "tteachertbl.1_teacherid" );
                ret = true;

            } else {
                ret = false;
            }

    return ret;
    }

    public boolean set_otp_principal1() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 6 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
            do_all_network( );

        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean confirm_otp_principal1() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 7 );
        // Like the OTP set request, this always goes to the network and never to the local store.
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
            do_all_network( );

        // Unlike the other methods, PostDBExec below runs whether or not the server reported an
        // error.
        ret = ( log.error_code == 0 );

        //Updating DB
        this.dblib.PostDBExec( "" );
    return ret;
    }

}
