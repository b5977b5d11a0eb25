/*
 * Pairs a title with an int image id, both set by the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Subject {
    public String title;
    public int imageId;
    Data_Subject( String name,int photo){
        title=name;
        imageId = photo;
    }
}
