/*
 * Holds four report values as strings, each starting at "0" until assigned.
 */
package drasaria.tgmanagementapp;

public class RteReportObj {
    public String count = "0";
    public String Sancamt = "0";
    public String dipcamt = "0";
    public String remamt = "0";
}
