/*
 * Holds date, stime, etime and faculty strings, assigned in argument order by the package-private
 * constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Exam_TT {
    public String date;
    public String stime;
    public String etime;
    public String faculty;
    Data_Exam_TT( String eDate,String eStime,String eEtime,String eFac){
        date=eDate;
        stime = eStime;
        etime = eEtime;
        faculty = eFac;
    }
}
