/*
 * Pairs a title string with an int imageId, both set by the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Mobile_List {
    public String title;
    public int imageId;
    Data_Mobile_List( String name,int photo){
        title=name;
        imageId = photo;
    }
}
