/*
 * Holds indx, indxtot and indxcov strings, taken in that order from the three constructor
 * arguments.
 */
package drasaria.tgmanagementapp;

public class Data_Index_Summary {
    public String indx;
    public String indxtot;
    public String indxcov;
    Data_Index_Summary(String nindx,String nindxTot,String nIndxCov){
        indx = nindx;
        indxtot = nindxTot;
        indxcov = nIndxCov;
    }
}
