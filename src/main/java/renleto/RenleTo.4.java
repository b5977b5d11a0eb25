package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each request method follows the same sequence: build the request into glbObj.tlvStr, check
 * credentials, try the local store, fall back to the network, then read columns from the reply.
 * Each returns false when credentials fail or log.error_code is nonzero.
 */
public class RenleTo  extends ContextWrapper
{
	/**
	 * Field initializers run in textual order, so glbObj must stay above tlvObj, which is
	 * constructed with it.
	 */
	public TGManagementGLB 	glbObj 	= new TGManagementGLB();
	public TGManagementTLV 	tlvObj 	= new TGManagementTLV(glbObj);
	public TrueGuideLibrary	 log 		= new TrueGuideLibrary(path);
	/**
	 * This stays null until assigned, and every method except the exam-count and insert calls
	 * dereferences it, so it must be set before those methods are called.
	 */
	public AcademicDBLib dblib 	= null;

	public boolean get_class_subjects_view_week_time_table_principal() throws IOException
	{
		tlvObj.setTlv(39);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		// A true result means the local store answered and the network step is skipped. The method
		// then reads log.rcv_buff as if it came from the server.
		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		// Results are read only when error_code is 0. On failure the glbObj fields keep whatever
		// values the previous call left.
		if(log.error_code == 0)
		{
			tlvObj.glbObj.principal_subid = log.GetValuesFromTbl("tinstdcstbl.1_subid");

			// Runs after the columns are copied out, handing the same reply buffer to the local
			// store.
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Always goes to the network with no local lookup, so the count reflects the server at call
	 * time.
	 */
	public boolean get_count_check_duplicate_exam_name() throws IOException
	{
		tlvObj.setTlv(112);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		do_all_network();

		if(log.error_code == 0)
		{
			// get(0) needs the reply to contain at least one row for this column.
			glbObj.exam_count_add_exam = log.GetValuesFromTbl("texamtbl.1_count(*)").get(0).toString();
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * A write-style request. It never consults the local store and returns only whether error_code
	 * is 0.
	 */
	public boolean Insert_Exams_To_Schedule() throws IOException
	{
		tlvObj.setTlv(113);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		// The flag is set only for this one exchange and cleared before error_code is checked, so
		// later calls run with it false.
		log.skip_comp = true;

		do_all_network();

		log.skip_comp = false;

		if(log.error_code != 0)
		{
			return false;
		}

		return true;
	}
	
	/**
	 * Builds one combined request from every entry in glbObj.Week_teacherID. Callers must fill
	 * that list first, for example from get_class_subjects_view_week_time_table_principal's
	 * results.
	 */
	public boolean get_userid_info_from_teacherid_view_week_time_tbl_principal() throws IOException
	{
		
		
		String tempTlvstring = "";
		
		// one TLV per teacher id, joined with '~'
		for(int i=0 ; i < glbObj.Week_teacherID.size() ; i++)
		{
			// The current id is set before setTlv(41), whose output is then read from
			// glbObj.tlvStr. Each pass therefore overwrites tlvStr, and the string is built up in
			// the local variable instead.
			glbObj.Week_teacherID_cur = glbObj.Week_teacherID.get(i).toString();
			tlvObj.setTlv(41);
			// With three ids the pieces t1, t2 and t3 join as "t1~t2~t3". There is no leading or
			// trailing '~'.
			if (i > 0 )
			{
				tempTlvstring += "~" + glbObj.tlvStr;
			}
			else
			{
				tempTlvstring += glbObj.tlvStr;
			}
		}
		
		glbObj.tlvStr = "";
		// Replaces the last single TLV with the joined string. If the id list is empty, this
		// leaves tlvStr empty.
		glbObj.tlvStr = tempTlvstring;

		
		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.Week_usrid = log.GetValuesFromTbl("tteachertbl.1_usrid");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Same joining pattern as the teacher-id lookup, but it iterates glbObj.Week_usrid. That list
	 * is filled by get_userid_info_from_teacherid_view_week_time_tbl_principal, which must run
	 * first.
	 */
	public boolean get_teacher_info_from_usrid_view_week_time_tbl_principal() throws IOException
	{
        String tlvstr="";
        // one TLV per user id, joined with '~'
        for(int i=0 ; i < glbObj.Week_usrid.size() ; i++)
        {
            glbObj.Week_usrid_cur = glbObj.Week_usrid.get(i).toString();
            tlvObj.setTlv(42);
            if (i > 0)
            {
    			tlvstr+="~"+glbObj.tlvStr;
    		}
            else
            {
            	tlvstr+=glbObj.tlvStr;
			}
        }

        glbObj.tlvStr="";
		glbObj.tlvStr = tlvstr;

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.Week_username = log.GetValuesFromTbl("tusertbl.1_usrname");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	public boolean get_all_classid_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(43);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// Two column lists are read from the same reply. Their entries line up only by
			// position within that reply.
			tlvObj.glbObj.Principal_clasid = log.GetValuesFromTbl("tinstdcstbl.1_classid");
			tlvObj.glbObj.principal_subid = log.GetValuesFromTbl("tinstdcstbl.2_subid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_studid_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(55);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_studid = log.GetValuesFromTbl("tstudenttbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_studid_of_concernerd_sub_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(56);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// get_studid_of_concernerd_sub_principal_view_attendece_class_perf writes this same
			// field, so whichever runs last wins.
			tlvObj.glbObj.view_subjectwise_atndence_perf_studid1 = log.GetValuesFromTbl("tstudsubtbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_total_number_of_classes_taken_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(57);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// get_class_timetblids_view_attendence_perf_principal writes this same field from a
			// different table.
			tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId = log.GetValuesFromTbl("tattendencetbl.1_timetblid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_students_attendence_status_since_begining_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(58);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_status = log.GetValuesFromTbl("tattendencetbl.1_status");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	public boolean get_class_timetblids_view_attendence_perf_principal() throws IOException
	{
		tlvObj.setTlv(54);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId = log.GetValuesFromTbl("ttimetbl.1_timetblid");
			System.out.println("Time Ids-------------->" +tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId);

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_studid_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(45);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.re_view_perf_studid = log.GetValuesFromTbl("tstudenttbl.1_studid");
			System.out.println("Stud Ids-------------->" +tlvObj.glbObj.re_view_perf_studid);

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_studid_of_concernerd_sub_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(46);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.re_view_perf_studid1 = log.GetValuesFromTbl("tstudsubtbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	
	
	public boolean get_studid_of_concernerd_sub_principal_view_attendece_class_perf() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_studid1 = log.GetValuesFromTbl("tstudsubtbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	
	public boolean get_total_number_of_classes_engaged_principal() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_attendId = log.GetValuesFromTbl("tattendencetbl.1_attendid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	
	
	public boolean get_all_students_attendence_status_since_begining() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_status = log.GetValuesFromTbl("tattendencetbl.1_status");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	
	public boolean get_teacherids_view_sect_attendence_perf_principal() throws IOException
	{
		tlvObj.setTlv(59);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_view_fcluty_info_teacherID = log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_userid_from_teacherid_attendence_perf_principal() throws IOException
	{
		tlvObj.setTlv(60);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_view_fcluty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_user_info_from_usrid_attendene_perf_principal() throws IOException
	{
		tlvObj.setTlv(61);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_view_fcluty_info_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_userid_from_teacherid_principal() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.OnGng_userid = log.GetValuesFromTbl("tteachertbl.1_usrid");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_user_info_from_usrid_principal() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.OnGng_username = log.GetValuesFromTbl("tusertbl.1_usrname");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_on_going_classes_principal() throws IOException
	{
		// Runs before setTlv(62) so the request is built after the date and time are refreshed.
		set_system_date_and_time();
		tlvObj.setTlv(62);
		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// The five lists come from one reply and are meant to be indexed together. Entry i of
			// each belongs to the same row.
			tlvObj.glbObj.OnGng_TeacherId = log.GetValuesFromTbl("ttimetbl.1_teacherid");
			tlvObj.glbObj.OnGng_ClassId = log.GetValuesFromTbl("ttimetbl.2_classid");
			tlvObj.glbObj.OnGng_secId = log.GetValuesFromTbl("ttimetbl.3_secdesc");
			tlvObj.glbObj.OnGng_subId = log.GetValuesFromTbl("ttimetbl.5_subid");
			tlvObj.glbObj.OnGng_roomno = log.GetValuesFromTbl("ttimetbl.4_roomno");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_examids_for_sub_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(47);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// Exam ids and exam names are read from one reply, so index i of each list refers to
			// the same exam.
			tlvObj.glbObj.re_view_perf_exmid = log.GetValuesFromTbl("texamtbl.1_examid");

			tlvObj.glbObj.re_view_perf_exmname = log.GetValuesFromTbl("texamtbl.2_examname");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_all_studid_principal_view_attendece_class_perf() throws IOException
	{
		tlvObj.setTlv(138);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			 tlvObj.glbObj.view_subjectwise_atndence_perf_studid = log.GetValuesFromTbl("tstudenttbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_total_marks_obtained_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(48);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			
			// Marks obtained and total marks are paired by index. Entry i of both lists belongs to
			// the same row.
			tlvObj.glbObj.re_view_perf_mrksObt = log.GetValuesFromTbl("tstudmarkstbl.1_marksobt");

			tlvObj.glbObj.re_view_perf_totlmrks = log.GetValuesFromTbl("tstudmarkstbl.2_totmarks");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_teacherids_view_class_perf_principal() throws IOException
	{
		tlvObj.setTlv(49);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_fclty_info_tearcherID = log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	public boolean get_userid_from_teacherid_view_faculty_info_principal() throws IOException
	{
		tlvObj.setTlv(63);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_fclty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}


}
