/*
 * Pairs a title string with an int imageId, both set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class DataNew {
    public String title;
    public int imageId;
    DataNew( String name,int photo){
        title=name;
        imageId = photo;
    }
}
