package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;

import trueguidelibrary.TrueGuideLibrary;

/*
 * Request methods that fill the management data for classes, sections,
 * exams and students.
 */
public class RenleTo extends ContextWrapper {
	public TGManagementGLB glbObj = new TGManagementGLB();
	/**
	 * Field initializers run in textual order, so glbObj must stay declared above this line; the
	 * request builder is handed that same instance when it is created.
	 */
	public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
	public TrueGuideLibrary log = new TrueGuideLibrary(path);
	public AcademicDBLib dblib = null;

	public boolean get_subids_for_classids_civ_princi() throws IOException {
		String tmp = "";
		// setTlv builds its request from Principal_clasid_cur and writes the result to
		// glbObj.tlvStr, so the current id has to be set before each call. The per-class requests
		// are joined with "~", e.g. three class ids give "r1~r2~r3". An empty list leaves the
		// batch as "".
		for (int j = 0; j < glbObj.Principal_clasid.size(); j++) {
			glbObj.Principal_clasid_cur = glbObj.Principal_clasid.get(j)
					.toString();
			tlvObj.setTlv(73);
			if (j > 0) {
				tmp = tmp + "~" + glbObj.tlvStr;
			} else {
				tmp = tmp + glbObj.tlvStr;
			}
		}
		// Replaces the last single request that setTlv left in tlvStr with the joined batch, which
		// is what gets sent below.
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		// The credential check runs before any local or network lookup. On failure the method
		// returns false and leaves the result fields holding their earlier values.
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = false;
		// A false reply from the local lookup means the request goes out through do_all_network
		// instead. error_code is read afterwards whichever path answered.
		is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (!is_proceed) {
			do_all_network();
		}
		if (log.error_code == 0) {
			// Reading the values comes before PostDBExec, and PostDBExec runs only on a zero
			// error_code, so a failed reply is never handed to it.
			glbObj.principal_subid = log.GetValuesFromTbl("tinstdcstbl.1_subid");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		} else {
			return false;
		}
	}

	public boolean get_secid_count_civ_principal() throws IOException {
		String tmp = "";
		for (int j = 0; j < glbObj.Principal_clasid.size(); j++) {
			glbObj.Principal_clasid_cur = glbObj.Principal_clasid.get(j)
					.toString();
			tlvObj.setTlv(75);
			if (j > 0) {
				tmp = tmp + "~" + glbObj.tlvStr;

			} else {
				tmp = tmp + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		// Count methods call SetcountQuery before get_from_db, and the replies are read from the
		// count(*) column.
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			tlvObj.glbObj.princi_sec_id_count_civ = log
					.GetValuesFromTbl("tclasectbl.1_count(*)");
			return true;
		}
		return true;

	}

	public boolean get_subid_count_for_classids_civ_princi() throws IOException {
		String tmp = "";
		for (int j = 0; j < glbObj.Principal_clasid.size(); j++) {
			glbObj.Principal_clasid_cur = glbObj.Principal_clasid.get(j)
					.toString();
			tlvObj.setTlv(74);
			if (j > 0) {
				tmp = tmp + "~" + glbObj.tlvStr;
			} else {
				tmp = tmp + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.principal_subid_count_civ = log
					.GetValuesFromTbl("tinstdcstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean edit_modify_sections_civ() throws IOException {
		tlvObj.setTlv(76);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.civ_em_sec = log.GetValuesFromTbl("tclasectbl.1_secdesc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		} else {
			return false;
		}
	}

	public boolean get_subids_prnci_subwise_class_exam_perf()
			throws IOException {
		tlvObj.setTlv(77);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		// There is no local lookup here; the request always goes out through do_all_network.
		do_all_network();
		if (log.error_code == 0) {
			glbObj.subids_princi_perf = log
					.GetValuesFromTbl("tinstdcstbl.1_subid");
			return true;
		}
		return false;
	}

	public boolean get_studid_count_of_concernerd_sub_princi_view_sect_perf()
			throws IOException {

		tlvObj.setTlv(78);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			// Only the first row of the reply is read, so a successful reply must contain at least
			// one row.
			glbObj.stud_count_ex_perf = (log
					.GetValuesFromTbl("tstudenttbl.1_count(*)")).get(0)
					.toString();
			return true;
		}
		return false;
	}

	public boolean get_all_exam_ids_from_server_classwise_exam_perf()
			throws IOException {
		tlvObj.setTlv(121);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		// This fills Examid_lst_view_perf_opt, which get_all_examids_for_sub_princi_view_sect_perf
		// then walks. Call this one first.
		do_all_network();
		if (log.error_code == 0) {
			glbObj.Examid_lst_view_perf_opt = log
					.GetValuesFromTbl("texamtbl.1_examid");
			return true;
		}
		return false;
	}

	public boolean get_all_examids_for_sub_princi_view_sect_perf()
			throws IOException {
		boolean flag = false;
		// The three lists are cleared together and appended together in each pass, so index i in
		// each refers to the same exam.
		glbObj.classsectwise_exmids.clear();
		glbObj.classsectwise_exmname.clear();
		glbObj.classsectwise_totlmrks.clear();

		// flag is overwritten on every pass, so the return value reflects only the last exam id.
		// An empty exam list returns false with the lists left empty.
		for (int i = 0; i < glbObj.Examid_lst_view_perf_opt.size(); i++) {
			glbObj.ex_id_lst_cur = glbObj.Examid_lst_view_perf_opt.get(i)
					.toString();
			tlvObj.setTlv(79);
			// A credential failure partway through returns false and keeps the entries already
			// added for earlier exam ids.
			if (log.check_startup_credentials(glbObj.req_type) != true) {
				return false;
			}
			boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
			System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
					+ is_proceed);
			if (is_proceed != true) {
				do_all_network();
			}
			if (log.error_code == 0) {
				flag = true;
				glbObj.classsectwise_exmids.add((log
						.GetValuesFromTbl("texamtbl.1_examid")).get(0)
						.toString());
				glbObj.classsectwise_exmname.add((log
						.GetValuesFromTbl("texamtbl.2_examname")).get(0)
						.toString());
				glbObj.classsectwise_totlmrks.add((log
						.GetValuesFromTbl("texamtbl.3_totmarks")).get(0)
						.toString());
				System.out.println("Class sect wise ids--------------->"
						+ glbObj.classsectwise_exmids);
				System.out.println("Class sect wise names--------------->"
						+ glbObj.classsectwise_exmname);
				dblib.PostDBExec(log.rcv_buff);
			} else {
				flag = false;
			}
		}
		return flag;
	}

	// perf view for each class section
	public boolean get_students_les_than_forty_princi() throws IOException {
		String tmp = "";
		// The exam ids come from get_all_examids_for_sub_princi_view_sect_perf, and one request
		// per id is joined with "~". The band methods below all store into cep_stud_count_lst, so
		// each call replaces the previous band's counts.
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(80);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean get_students_greate_than_forty_less_than_sixty_princi()
			throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			// Builds the same batch as the method above, with request type 81.
			tlvObj.setTlv(81);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		// The return value is true whether or not error_code is zero.
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
		}
		return true;
	}

	public boolean get_students_greater_than_sixty_less_than_eighty_princi()
			throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(82);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		// Here cep_stud_count_lst is assigned without checking error_code, and the method returns
		// false in every path after the credential check.
		int err = log.error_code;
		glbObj.cep_stud_count_lst = log
				.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
		return false;
	}

	public boolean get_student_greater_than_eighty_less_than_ninty_princi()
			throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(83);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean get_student_greater_than_ninty_princi() throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(84);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_less_than_forty_princi()
			throws IOException {
		// The detail methods store roll numbers and percentages in two lists filled from the same
		// reply. Position i in each refers to the same row, and each call replaces the previous
		// band's lists.
		tlvObj.setTlv(85);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_forty_less_than_sixty_princi()
			throws IOException {
		tlvObj.setTlv(86);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_sixty_less_than_eighty_princi()
			throws IOException {
		tlvObj.setTlv(87);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_eighty_less_than_ninty_princi()
			throws IOException {
		tlvObj.setTlv(88);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_ninty_princi()
			throws IOException {
		tlvObj.setTlv(89);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	// attend stats view for each student view (sub-princi)

	public boolean get_students_les_than_forty_cap_princi() throws IOException {
		tlvObj.setTlv(90);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			// attend_types picks which table the count is read from. For any value other than "0"
			// or "1", cap_stud_count keeps its previous value and the method still returns true.
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();

			}
			return true;
		}
		return false;
	}

	public boolean get_students_greated_than_forty_less_than_sixty_cap_princi()
			throws IOException {
		// Same lookup as the method above with request type 91. Every attendance band method
		// writes cap_stud_count, so read it before calling the next band.
		tlvObj.setTlv(91);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (!is_proceed) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

	public boolean get_students_greater_than_sixty_less_than_eighty_cap_princi()
			throws IOException {
		tlvObj.setTlv(92);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

	public boolean get_student_greater_than_eighty_less_than_ninty_cap_princi()
			throws IOException {
		tlvObj.setTlv(93);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (!is_proceed) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

	public boolean get_student_greater_than_ninty_cap_princi()
			throws IOException {
		tlvObj.setTlv(94);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

}
