/*
 * Holds a single title string set by the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_View_All_Task {
    public String title;
    Data_View_All_Task( String name){
        title=name;
    }
}
