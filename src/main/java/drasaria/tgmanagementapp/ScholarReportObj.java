/*
 * Holds four report values as strings, each defaulting to "0" until assigned.
 */
package drasaria.tgmanagementapp;

public class ScholarReportObj {

    public String sancamt = "0";
    public String depositamt = "0";
    public String remamt = "0";
    public String count = "0";
}
