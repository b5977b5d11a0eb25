/*
 * Holds name, rollno, sec and three fee strings, set in argument order; balance_fees is stored as
 * passed, not computed from total and paid.
 */
package drasaria.tgmanagementapp;

public class Data_Student_Fees {
    public String name;
    public String rollno;
    public String sec;
    public String total_fees;
    public String paid_fees;
    public String balance_fees;
    Data_Student_Fees(String snme,String srno,String ssec,String ssfees,String spfees,String sbfees){
        name  = snme;
        rollno = srno;
        sec = ssec;
        total_fees = ssfees;
        paid_fees = spfees;
        balance_fees = sbfees;
    }
}
