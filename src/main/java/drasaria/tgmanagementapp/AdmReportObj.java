package drasaria.tgmanagementapp;

/**
 * Student and staff counts of one institute in one year. Both start at "0".
 */
public class AdmReportObj {
    public String stud = "0";
    public String staff = "0";
}
