/*
 * Wraps a single title string, set from the package-private constructor's argument.
 */
package drasaria.tgmanagementapp;

public class Data_Feature_Access {
    public String title;
    Data_Feature_Access( String name){
        title=name;
    }
}
