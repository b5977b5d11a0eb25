/*
 * Holds four strings (subject, cls, index and subindex), each copied from the constructor argument
 * in the same position.
 */
package drasaria.tgmanagementapp;

public class Data_View_Bind_Syllabus {
    public String subject;
    public String cls;
    public String index;
    public String subindex;
    Data_View_Bind_Syllabus(String nsubject, String ncls, String nindex, String nsubindex){
        subject = nsubject;
        cls = ncls;
        index = nindex;
        subindex = nsubindex;
    }
}
