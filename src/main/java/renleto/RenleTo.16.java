package renleto;

import academicdblib.AcademicDBLib;
import android.content.ContextWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tgprofilelib.TGProfileLib;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Builds and sends management requests. Each method follows one pattern: setTlv(code) builds the
 * request into glbObj.tlvStr, check_startup_credentials gates it, and reply columns are read with
 * GetValuesFromTbl only when log.error_code is 0.
 */
public class RenleTo  extends ContextWrapper {

	/**
	 * glbObj must be declared before tlvObj, because field initializers run in order and tlvObj is
	 * handed glbObj.
	 */
	public TGManagementGLB glbObj = new TGManagementGLB();
	public TGManagementTLV tlvObj = new TGManagementTLV(glbObj);
	public TrueGuideLibrary log = new TrueGuideLibrary(path);
	public TGProfileLib profObj = null;
	public AcademicDBLib dblib = null;

	public boolean set_path_profilepic() throws IOException {
		tlvObj.setTlv(557);
		// Replaces the request text setTlv(557) just built, so the server path is what
		// do_all_network sends.
		glbObj.tlvStr = profObj.serverimagepath;
		System.out.println("Copying image to++++++++" + profObj.serverimagepath.toString() + "/" + log.userid);
		// The local copy is made before any network call, so it exists even if the upload below
		// fails.
		log.copyFile(glbObj.imagePath, (profObj.localimagePath.toString() + "/" + log.userid));
		System.out.println("Path--->" + glbObj.tlvStr);
		// skip_comp is set only around this call and cleared right after, so later requests never
		// inherit it.
		log.skip_comp = true;
		do_all_network();
		log.skip_comp = false;
		// The image is sent only after the path request, and regardless of log.error_code.
		log.sendImage(100, glbObj.imagePath);
		return true;

	}

	public boolean get_inst_admin() throws IOException {
		boolean result = false;
		tlvObj.setTlv(260);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.clerkid_lst = log.GetValuesFromTbl("tclerktbl.1_clerkrid");
			glbObj.clerk_usrid_lst = log.GetValuesFromTbl("tclerktbl.2_usrid");
			result = true;
		}
		return result;
	}

	/**
	 * Sends one request per clerk user id, joined with "~", instead of one round trip each. Ids
	 * from get_inst_admin give, for example, "r1~r2~r3".
	 */
	public boolean get_admin_name_tusrtbl() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		String multi_rep = "";
		// With an empty clerk_usrid_lst, multi_rep stays "" and an empty request is passed on.
		for (int i = 0; i < glbObj.clerk_usrid_lst.size(); i++) {
			glbObj.clerk_usrid_cur = glbObj.clerk_usrid_lst.get(i).toString();
			tlvObj.setTlv(261);
			if (i > 0) {
				multi_rep = multi_rep + "~" + glbObj.tlvStr;
			} else {
				multi_rep = multi_rep + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = multi_rep;
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			skpCmpO = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + skpCmpO);
		if (!skpCmpO)
			do_all_network();
		if (log.error_code == 0) {
			glbObj.clerk_name_lst = log.GetValuesFromTbl("tusertbl.1_usrname");
			// Runs only after a successful reply, so only good replies are handed to the local
			// store.
			dblib.PostDBExec(log.rcv_buff);
			result = true;
		}
		return result;
	}

	/**
	 * Runs in two passes chosen by glbObj.ids_only. The ids pass must run first because the detail
	 * pass loops over batchid_lst_opt.
	 */
	public boolean get_all_batches_for_the_institution() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		List batchid_lst;

		if (glbObj.ids_only) {
			// Batch ids fetched by an earlier call are kept, so the ids pass sends nothing once
			// the list is set.
			if (glbObj.batchid_lst_opt != null)
				return true;
			else
				tlvObj.setTlv(262);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.batchid_lst_opt = log.GetValuesFromTbl("tbatchtbl.1_batchid");
				result = true;
			}
		}
		if (!glbObj.ids_only) {
			glbObj.batchid_lst_new = new ArrayList();
			glbObj.status_lst_new = new ArrayList();
			glbObj.btc_year_lst = new ArrayList();
			glbObj.batch_adm_year_lst = new ArrayList();
			glbObj.prevbatch_lst = new ArrayList();
			// Each detail list gets one entry per successful id. Only the first row of each reply
			// is read.
			batchid_lst = glbObj.batchid_lst_opt;
			for (int i = 0; i < batchid_lst.size(); i++) {
				glbObj.batch_id_current = batchid_lst.get(i).toString();
				tlvObj.setTlv(262);
				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.batchid_lst_new.add(log.GetValuesFromTbl("tbatchtbl.1_batchid").get(0).toString());
					glbObj.status_lst_new.add(log.GetValuesFromTbl("tbatchtbl.2_status").get(0).toString());
					glbObj.btc_year_lst.add(log.GetValuesFromTbl("tbatchtbl.3_year").get(0).toString());
					glbObj.prevbatch_lst.add(log.GetValuesFromTbl("tbatchtbl.4_prevbatch").get(0).toString());
					glbObj.next_batchid_lst.add(log.GetValuesFromTbl("tbatchtbl.7_next").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					// result reflects only the last id in the loop. An earlier failure is
					// overwritten by a later success.
					result = true;
				} else
					result = false;

			}
		}
		return result;
	}

	/**
	 * Same two-pass rule: call with ids_only true to fill feature_auto_incr_lst, then with false
	 * to fetch names.
	 */
	public boolean get_All_admin_features() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		if (glbObj.ids_only) {
			tlvObj.setTlv(263);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.feature_auto_incr_lst = log.GetValuesFromTbl("tadminfeaturetbl.1_fautoid");
				result = true;
			}
		}
		if (!glbObj.ids_only) {
			// The lists are cleared, not replaced, so any other holder of these list objects sees
			// the reset.
			glbObj.feature_id_lst.clear();
			glbObj.feature_name_lst.clear();
			for (int i = 0; i < glbObj.feature_auto_incr_lst.size(); i++) {
				glbObj.fautoid_cur = glbObj.feature_auto_incr_lst.get(i).toString();
				tlvObj.setTlv(263);

				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + skpCmpO);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.feature_id_lst.add(log.GetValuesFromTbl("tadminfeaturetbl.2_featureid").get(0).toString());
					glbObj.feature_name_lst.add(log.GetValuesFromTbl("tadminfeaturetbl.3_feature").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;

			}
		}
		return result;
	}

	// 264_getinstadminfeatures
	public boolean get_All_instadmin_features() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		if (glbObj.ids_only) {
			tlvObj.setTlv(264);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.instfeatureauto_id_lst = log.GetValuesFromTbl("tinstadminfeaturetbl.1_featureautoid");
				result = true;
			}
		}
		if (!glbObj.ids_only) {
			glbObj.instfeature_id_lst = new ArrayList();
			for (int i = 0; i < glbObj.instfeatureauto_id_lst.size(); i++) {
				glbObj.finstauto_cur = glbObj.instfeatureauto_id_lst.get(i).toString();
				tlvObj.setTlv(264);

				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + skpCmpO);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.instfeature_id_lst
							.add(log.GetValuesFromTbl("tinstadminfeaturetbl.1_featureid").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;

			}
		}
		return result;
	}

	// 265_insert
	public boolean insert_into_tinstadminfeaturetbl() throws IOException {
		tlvObj.setTlv(265);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			return true;
		} else
			return false;
	}

	// 266_delete
	public boolean delete_into_tinstadminfeaturetbl() throws IOException {
		// skip_db_exec is set before get_from_db for this delete. PostDBExec runs only after the
		// server reports success.
		tlvObj.setTlv(266);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			dblib.skip_db_exec = true;
		dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code == 0) {
			dblib.PostDBExec("");
			return true;
		} else
			return false;
	}

	public boolean get_classids_from_instid_opt() throws IOException {
		tlvObj.setTlv(267);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		// The reply is read whatever error_code is, and the method returns true once credentials
		// pass.
		int fg = log.error_code;
		glbObj.inst_classid_lst_opt = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
		return true;
	}

	/**
	 * inst_classid_lst_opt must be filled by get_classids_from_instid_opt first. All nine lists
	 * grow together, one entry per successful id.
	 */
	public boolean get_classids_from_instid() throws IOException {

		boolean fg = false;
		glbObj.classid_lst.clear();
		glbObj.atttype_lst.clear();
		glbObj.batch_id_lst.clear();
		glbObj.batch_name_lst.clear();
		glbObj.class_op_lst.clear();
		glbObj.ctype_lst.clear();
		glbObj.prevbatch.clear();
		glbObj.next_classids.clear();
		glbObj.visible_lst.clear();

		for (int i = 0; i < glbObj.inst_classid_lst_opt.size(); i++) {
			glbObj.inst_class_id_opt = glbObj.inst_classid_lst_opt.get(i).toString();
			tlvObj.setTlv(268);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();

			if (log.error_code == 0) {
				glbObj.classid_lst.add(log.GetValuesFromTbl("tinstclasstbl.1_classid").get(0).toString());
				glbObj.atttype_lst.add(log.GetValuesFromTbl("tinstclasstbl.4_atttype").get(0).toString());
				glbObj.batch_id_lst.add(log.GetValuesFromTbl("tinstclasstbl.5_batchid").get(0).toString());
				glbObj.batch_name_lst.add(log.GetValuesFromTbl("tinstclasstbl.6_batch").get(0).toString());
				glbObj.class_op_lst.add(log.GetValuesFromTbl("tinstclasstbl.8_op").get(0).toString());
				glbObj.ctype_lst.add(log.GetValuesFromTbl("tinstclasstbl.9d_ctype").get(0).toString());
				glbObj.prevbatch.add(log.GetValuesFromTbl("tinstclasstbl.9e_prevbatch").get(0).toString());
				glbObj.next_classids.add(log.GetValuesFromTbl("tinstclasstbl.9b_next").get(0).toString());
				glbObj.visible_lst.add(log.GetValuesFromTbl("tinstclasstbl.7_visible").get(0).toString());
			}
			// fg becomes true after any iteration, success or not. It stays false only when the id
			// list is empty.
			fg = true;
		}
		return fg;
	}

	/**
	 * Depends on classid_lst from get_classids_from_instid. Class names come back in one
	 * "~"-joined request.
	 */
	public boolean get_classname_from_classids() throws IOException {
		boolean fg = false;
		String multi_rep = "";
		glbObj.tlvStr = "";
		List classid_lst = glbObj.classid_lst;
		for (int i = 0; i < classid_lst.size(); i++) {
			glbObj.classid = classid_lst.get(i).toString();
			tlvObj.setTlv(269);
			if (i > 0) {
				multi_rep = multi_rep + "~" + glbObj.tlvStr;
			} else {
				multi_rep = multi_rep + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = multi_rep;
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.class_names_list = log.GetValuesFromTbl("pclasstbl.1_classname");
			System.out.println("lib clasname----------------" + glbObj.class_names_list);
			fg = true;
		}
		return fg;
	}

	public boolean select_secdesc_tclasectbl_ids() throws IOException {
		boolean result = false;
		tlvObj.setTlv(270);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.clasec_id_lst = log.GetValuesFromTbl("tclasectbl.1_clasecid");
			result = true;
		}
		return result;
	}

	// 270tclassec
	public boolean select_secdesc_from_tclasectbl() throws IOException {
		boolean result = false;
		glbObj.sec_id_lst.clear();
		glbObj.sec_desc_batch_lst.clear();
		for (int i = 0; i < glbObj.clasec_id_lst.size(); i++) {
			glbObj.clasecid_cur = glbObj.clasec_id_lst.get(i).toString();
			tlvObj.setTlv(270);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.sec_id_lst.add(log.GetValuesFromTbl("tclasectbl.1_secdesc").get(0).toString());
				glbObj.sec_desc_batch_lst.add(log.GetValuesFromTbl("tclasectbl.8_batch").get(0).toString());
				result = true;
			} else
				result = false;
		}
		return result;
	}

	// 271_getinstexpnstype
	public boolean get_all_epnse_type() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		if (glbObj.ids_only) {
			tlvObj.setTlv(271);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.expense_type_id_lst = log.GetValuesFromTbl("tinstexpnstypetbl.1_expnstypeid");
				result = true;
			}
		}

		if (!glbObj.ids_only) {
			glbObj.expns_type_lst.clear();
			for (int i = 0; i < glbObj.expense_type_id_lst.size(); i++) {
				glbObj.exp_type_cur = glbObj.expense_type_id_lst.get(i).toString();
				tlvObj.setTlv(271);
				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.expns_type_lst.add(log.GetValuesFromTbl("tinstexpnstypetbl.2_type").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;
			}
		}
		return result;
	}

	// 272_gettdysexpnsamount
	public boolean get_todays_expns_amnt() throws IOException {
		// Runs before setTlv so whatever it stores is in place when the 272 request is built.
		set_system_date_and_time();
		// Reply keys here use "^" ("texpnsmngmtbl^1_amount"), so both parsers switch delimiter.
		// They must be set back to "\\." afterwards, because other lookups use "table.column"
		// keys.
		dblib.pme.delim = "\\^";
		log.delim = "\\^";
		boolean result = false;
		tlvObj.setTlv(272);
		System.out.println("272 tlv set is==" + glbObj.tlvStr);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else if (!dblib.get_from_db(glbObj.tlvStr)) {
			log.skip_comp = true;
			do_all_network();
			log.skip_comp = false;
		}
		if (log.error_code == 0) {
			System.out.println("Rcv buff============" + log.rcv_buff);
			System.out.println("this.glbObj.all_expns------------" + glbObj.all_expns);
			// all_expns false keeps only the first row as the current expense. True keeps every
			// row as lists.
			if (!glbObj.all_expns) {
				glbObj.expn_amnt_cur = log.GetValuesFromTbl("texpnsmngmtbl^1_amount").get(0).toString();

				glbObj.expn_id_cur = log.GetValuesFromTbl("texpnsmngmtbl^2_expnsid").get(0).toString();

				glbObj.expn_date_cur = log.GetValuesFromTbl("texpnsmngmtbl^4_tdysdate").get(0).toString();

			}
			if (glbObj.all_expns) {
				glbObj.exp_amnt_lst = log.GetValuesFromTbl("texpnsmngmtbl^1_amount");
				glbObj.exp_id_lst = log.GetValuesFromTbl("texpnsmngmtbl^2_expnsid");
				glbObj.exp_date_lst = log.GetValuesFromTbl("texpnsmngmtbl^4_tdysdate");

			}

			System.out.println("glbObj.expn_amnt_cur..==" + glbObj.exp_amnt_lst);
			dblib.PostDBExec(log.rcv_buff);
			result = true;
		}
		// Restores the default delimiter on the paths that reach this line.
		dblib.pme.delim = "\\.";
		log.delim = "\\.";
		return result;
	}

	/**
	 * Same two passes as the other id lists: ids_only true fills expn_trans_id_lst, and false
	 * fetches each transaction.
	 */
	public boolean get_todays_expenseids_optimized() throws IOException {
		boolean result = false;
		if (glbObj.ids_only) {
			dblib.pme.delim = "\\^";
			log.delim = "\\^";
			tlvObj.setTlv(273);
			if (!log.check_startup_credentials(glbObj.req_type)) {
				return false;
			}
			log.skip_comp = true;
			do_all_network();
			log.skip_comp = false;
			if (log.error_code == 0) {
				glbObj.expn_trans_id_lst = log.GetValuesFromTbl("texpnstranstbl^1_expnstransid");
				result = true;
				System.out.println("glbObj.expn_id_lst..==" + glbObj.expn_trans_id_lst);
			}
			dblib.pme.delim = "\\.";
			log.delim = "\\.";
		}
		// if a list of expenses ids has been received then fetch remaining
		// details for all in a loop
		if (!glbObj.ids_only) {
			glbObj.expn_amnt = new ArrayList();
			glbObj.expn_desc = new ArrayList();
			glbObj.expn_datte = new ArrayList();
			glbObj.expnse_type_lst = new ArrayList();
			for (int i = 0; i < glbObj.expn_trans_id_lst.size(); i++) {
				glbObj.expnse_trans_id = glbObj.expn_trans_id_lst.get(i).toString();
				// The delimiter is set on every iteration because the restore happens once after
				// the loop.
				dblib.pme.delim = "\\^";
				log.delim = "\\^";
				tlvObj.setTlv(273);
				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else {
					if (!dblib.get_from_db(glbObj.tlvStr)) {
						log.skip_comp = true;
						do_all_network();
						log.skip_comp = false;
					}
				}
				if (log.error_code == 0) {
					glbObj.expn_amnt.add(log.GetValuesFromTbl("texpnstranstbl^3_amount").get(0).toString());
					glbObj.expn_desc.add(log.GetValuesFromTbl("texpnstranstbl^4_description").get(0).toString());
					glbObj.expn_datte.add(log.GetValuesFromTbl("texpnstranstbl^6_tdysdate").get(0).toString());
					glbObj.expnse_type_lst.add(log.GetValuesFromTbl("texpnstranstbl^8_type").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;
			}
			dblib.pme.delim = "\\.";
			log.delim = "\\.";

		}
		return result;
	}

	/**
	 * The unblock calls go straight to the network with no credential check. Codes: teacher 274,
	 * principal 275, admin 276, driver 277, student 278.
	 */
	public boolean unblock_teacher() throws IOException {
		tlvObj.setTlv(274);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_principal() throws IOException {
		tlvObj.setTlv(275);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_student() throws IOException {
		tlvObj.setTlv(278);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_admin() throws IOException {
		tlvObj.setTlv(276);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_driver() throws IOException {
		tlvObj.setTlv(277);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	// 279
	public boolean get_all_sections_for_batchid_tclasectbl() throws IOException {
		boolean result = false;
		tlvObj.setTlv(279);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.class_ids_lst = log.GetValuesFromTbl("tclasectbl.1_classid");
			glbObj.sec_descs_lst = log.GetValuesFromTbl("tclasectbl.2_secdesc");
			glbObj.c_type_lst = log.GetValuesFromTbl("tclasectbl.3_ctype");
			result = true;
		}
		return result;
	}

	// 280
	public boolean select_sum_fees_details_tstudfeestbl() throws IOException {
		boolean result = false;
		for (int i = 0; i < glbObj.class_ids_lst.size(); i++) {
			glbObj.rep_class_ids_cur = glbObj.class_ids_lst.get(i).toString();
			glbObj.rep_sec_ids_cur = glbObj.sec_descs_lst.get(i).toString();
			glbObj.rep_ctype_ids_cur = glbObj.c_type_lst.get(i).toString();
			tlvObj.setTlv(280);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.sum_fees_cur = log.GetValuesFromTbl("tstudfeestbl.1_sum(feespaid)").get(0).toString();
				glbObj.sum_tot_fees_cur = log.GetValuesFromTbl("tstudfeestbl.2_sum(totclgfees)").get(0).toString();
				// The key joins class, section and type with no separator. For example, "1" + "A"
				// + "2" gives "1A2", and a repeated key overwrites the earlier sum.
				glbObj.adm_fees_paid_map.put((glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur
						+ glbObj.rep_ctype_ids_cur), glbObj.sum_fees_cur);
				glbObj.adm_tot_fees_map.put((glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur
						+ glbObj.rep_ctype_ids_cur), glbObj.sum_tot_fees_cur);
				result = true;
			} else
				result = false;
		}

		return result;
	}
}
