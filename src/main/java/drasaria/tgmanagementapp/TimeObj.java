package drasaria.tgmanagementapp;

/**
 * One timetable slot of a teacher's day. livetime is in seconds and starts at "0" (not set).
 */
public class TimeObj {
    public String teacherid = "NA";
    public String teacher_name = "NA";
    public String subname = "NA";
    public String sbdate = "NA";
    public String livetime = "0";
    public String stime = "NA";
    public String etime = "NA";
    public String count_Live_conference = "0";
    public String Videos_Attached_count = "0";
    public String examname = "NA";
}
