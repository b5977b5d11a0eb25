/*
 * Pairs a title string with an int imageId, both set by the constructor.
 */
package drasaria.tgmanagementapp;

public class Data_FullWeek_TT {
    public String title;
    public int imageId;
    Data_FullWeek_TT( String name,int photo){
        title=name;
        imageId = photo;
    }
}
