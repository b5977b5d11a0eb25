/*
 * Holds one student's marks for a subject, with every field kept as a string.
 */
package renleto;

public class RollObjMarks {

	public String studid;
	public String uid;
	public String stud_name;
	public String obtainedmarks;
	public String tot_marks;
	public String all_ex_obt_map;
	public String all_ex_tot_map;
	public String subjectname;
	

}
