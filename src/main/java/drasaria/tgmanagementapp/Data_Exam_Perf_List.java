/*
 * Holds exname and score strings, assigned from the first two constructor arguments.
 */
package drasaria.tgmanagementapp;

public class Data_Exam_Perf_List {
    public String exname;
    public String score;
    Data_Exam_Perf_List(String eName,String eScore,int photo){
        exname  = eName;
        score = eScore;
    }
}
