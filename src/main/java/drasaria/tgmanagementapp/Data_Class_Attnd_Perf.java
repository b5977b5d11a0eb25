/*
 * Holds rollno and perc strings; the constructor stores eName in rollno and eScore in perc.
 */
package drasaria.tgmanagementapp;

public class Data_Class_Attnd_Perf {
    public String rollno;
    public String perc;
    Data_Class_Attnd_Perf(String eName,String eScore){
        rollno  = eName;
        perc = eScore;
    }
}
