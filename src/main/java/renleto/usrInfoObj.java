/*
 * Holds one student's personal, family, income and exam details as public fields; examname, rte,
 * uid and studid start empty, while the rest start null or zero.
 */
package renleto;

public class usrInfoObj {
	public String maritalstat;
	public String subCast;
	public String religion;
	public String Cast;
	public String subcaste;
	public String ParentName;
	public String AnnualIncome;
	/**
	 * Accepts any object, so readers need a cast to use it.
	 */
	public Object genericObj;
	public String GuradianProfession;
	public String studentName;
	public String gender;
	public String Category;
	public int obtained_marks;
	public int total_marks;
	public String lastPassingExamMarks;
	public String fannualincm;
	public String mannulicm;
	public String gannulicm;
	public String examname = "";
	public String rte = "";
	public String uid = "";
	public String mname;
	public String mothertongue;
	public String caste;
	public String studid = "";
	
}
