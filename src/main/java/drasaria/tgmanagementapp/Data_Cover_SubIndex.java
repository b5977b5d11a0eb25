/*
 * Wraps one indx string, set from the package-private constructor's argument.
 */
package drasaria.tgmanagementapp;

public class Data_Cover_SubIndex {
    public String indx;
    Data_Cover_SubIndex(String nindx){
        indx = nindx;
    }
}
