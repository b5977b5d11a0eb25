/*
 * Wraps a single title string set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Faculty_Join_Sub {
    public String title;
    Data_Faculty_Join_Sub( String name){
        title=name;
    }
}
