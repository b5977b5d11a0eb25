/*
 * Pairs a title string with an int imageId, both assigned at construction.
 */
package drasaria.tgmanagementapp;

public class Data_Perfromance_Range {
    public String title;
    public int imageId;
    Data_Perfromance_Range( String name,int photo){
        title=name;
        imageId = photo;
    }
}
