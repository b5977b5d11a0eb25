/*
 * Pairs a title string with an int imageId, both set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Notification_ToTeacher {
    public String title;
    public int imageId;
    Data_Notification_ToTeacher( String name,int photo){
        title=name;
        imageId = photo;
    }
}
