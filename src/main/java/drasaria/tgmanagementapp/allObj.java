package drasaria.tgmanagementapp;

/**
 * One row of the student fee report, keyed by name. Counts start at 0 and the text columns at "0",
 * so a row made by a later loop prints "0" for the columns it never filled.
 */
public class allObj {

    public int yearwise = 0;
    public String sname = "0";
    public String classwise = "0";
    public String genderwise = "0";
    public String daily_collection = "0";
    public int demand_till_now = 0;
    public int reverse_till_now = 0;
}
