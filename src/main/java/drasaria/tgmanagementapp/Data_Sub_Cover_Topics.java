/*
 * Wraps a single title string, set by the package-private constructor.
 */
package drasaria.tgmanagementapp;

public class Data_Sub_Cover_Topics {
    public String title;
    Data_Sub_Cover_Topics( String name){
        title=name;
    }
}
