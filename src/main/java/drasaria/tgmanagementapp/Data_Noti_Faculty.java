/*
 * Wraps one title string set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Noti_Faculty {
    public String title;
    Data_Noti_Faculty( String name){
        title=name;
    }
}
