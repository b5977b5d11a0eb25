package drasaria.tgmanagementapp;

/**
 * Entry counts of one institute for the work progress report. sname (short name) starts empty;
 * every count starts at "0".
 */
public class wrkObj {
    public String sname = "";
    public String tot_adm_info = "0", tot_students = "0", stud_cnt = "0", parent_cnt = "0";
    public String tot_gender = "0", religion = "0", subcast = "0", category = "0", profession = "0";
    public String address = "0", books = "0", stocks = "0", scholarship = "0", fees_entries = "0";
    public String trans_routes = "0", hostel_entries = "0", mess_entries = "0", payroll_entries = "0";
    public String expense_entries = "0", leaves_entries = "0", docs = "0";
}
