package drasaria.tgmanagementapp;

/**
 * Admission and enquiry counts of one institute, held as strings. Every field starts at "0", so
 * none is null.
 */
public class AdmmObj {

    public String total_Adm = "0";
    public String total_enqry = "0";
    public String today_Adm = "0";
    public String today_enqry = "0";
    public String weekly_Adm = "0";
    public String weekly_enqry = "0";
}
