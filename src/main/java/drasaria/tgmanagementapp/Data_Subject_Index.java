/*
 * Pairs a title with an hours value, both kept as strings.
 */
package drasaria.tgmanagementapp;

public class Data_Subject_Index {
    public String title;
    public String hours;
    Data_Subject_Index(String name, String nhours){
        title = name;
        hours = nhours;
    }
}
