/*
 * Pairs a title string with an int imageId, both assigned by the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Notification {
    public String title;
    public int imageId;
    Data_Notification( String name,int photo){
        title=name;
        imageId = photo;
    }
}
