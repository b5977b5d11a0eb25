/*
 * Pairs a title string with an int imageId, both assigned at construction.
 */
package drasaria.tgmanagementapp;

public class Data_Inst_Name {
    public String title;
    public int imageId;
    Data_Inst_Name( String name,int photo){
        title=name;
        imageId = photo;
    }
}
