/*
 * Wraps one title string, assigned by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Inst_Faculty_Sub {
    public String title;
    Data_Inst_Faculty_Sub( String name){
        title=name;
    }
}
