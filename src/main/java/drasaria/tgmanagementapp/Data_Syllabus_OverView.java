/*
 * Holds five strings (name, subject, tot_topic, cov_topic and percent), each taken from the
 * constructor argument in the same position.
 */
package drasaria.tgmanagementapp;

public class Data_Syllabus_OverView {
    public String name;
    public String subject;
    public String tot_topic;
    public String cov_topic;
    public String percent;
    Data_Syllabus_OverView(String nname, String nsubject, String ntot, String ncov, String npercent){
        name = nname;
        subject = nsubject;
        tot_topic = ntot;
        cov_topic = ncov;
        percent = npercent;
    }
}
