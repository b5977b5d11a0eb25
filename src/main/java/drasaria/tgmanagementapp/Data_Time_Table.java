/*
 * Holds a title, a total kept as a string, and an int image id from the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Time_Table {
    public String title;
    public String total;
    public int imageId;
    Data_Time_Table(String name, String tot, int photo){
        title = name;
        total = tot;
        imageId = photo;
    }
}
