/*
 * Pairs a title string with an int imageId, both set at construction.
 */
package drasaria.tgmanagementapp;

public class Data_Example {
    public String title;
    public int imageId;
    Data_Example( String name,int photo){
        title=name;
        imageId = photo;
    }
}
