/*
 * Holds a title string and an int image id from its constructor.
 */
package drasaria.tgmanagementapp;

public class Data_View_Noti {
    public String title;
    public int imageId;
    Data_View_Noti( String name,int photo){
        title=name;
        imageId = photo;
    }
}
