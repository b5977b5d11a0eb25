/*
 * Wraps one title string, set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Faculty_Name_Sub {
    public String title;
    Data_Faculty_Name_Sub( String name){
        title=name;
    }
}
