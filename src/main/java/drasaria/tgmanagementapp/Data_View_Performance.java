/*
 * Holds a title and an int image id, both given to the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_View_Performance {
    public String title;
    public int imageId;
    Data_View_Performance( String name,int photo){
        title=name;
        imageId = photo;
    }
}
