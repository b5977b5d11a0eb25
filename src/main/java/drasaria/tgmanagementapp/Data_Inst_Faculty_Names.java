/*
 * Wraps a single title string set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Inst_Faculty_Names {
    public String title;
    Data_Inst_Faculty_Names( String name){
        title=name;
    }
}
