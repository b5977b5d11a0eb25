/*
 * Wraps a single title string, assigned by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Faculty_Name {
    public String title;
    Data_Faculty_Name( String name){
        title=name;
    }
}
