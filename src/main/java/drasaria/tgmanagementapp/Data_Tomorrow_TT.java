/*
 * Same four string fields as Data_Today_TT (subject, stime, etime and staff), each set from the
 * constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Tomorrow_TT {
    public String subject;
    public String stime;
    public String etime;
    public String staff;
    Data_Tomorrow_TT(String sub, String st, String et, String stf){
        subject = sub;
        stime = st;
        etime = et;
        staff = stf;
    }
}
