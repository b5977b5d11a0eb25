/*
 * Holds five strings (name, rollno, total, attended and percent); numbers stay as text, and the
 * constructor copies its arguments in that order.
 */
package drasaria.tgmanagementapp;

public class Data_View_Attendance_Summary {
    public String name;
    public String rollno;
    public String total;
    public String attended;
    public String percent;
    Data_View_Attendance_Summary(String nname, String nrollno, String ntotal, String nattended, String npercent){
        name = nname;
        rollno = nrollno;
        total = ntotal;
        attended = nattended;
        percent = npercent;
    }
}
