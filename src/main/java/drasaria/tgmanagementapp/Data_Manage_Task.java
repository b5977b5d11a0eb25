/*
 * Wraps a single title string, set from the package-private constructor's argument.
 */
package drasaria.tgmanagementapp;

public class Data_Manage_Task {
    public String title;
    Data_Manage_Task( String name){
        title=name;
    }
}
