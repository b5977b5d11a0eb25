/*
 * Plain mutable holder of five public string fields, each starting as "0" until assigned.
 */
package drasaria.tgmanagementapp;

public class CstObj {
    public String caste = "0";
    public String category = "0";
    public String male = "0";
    public String female = "0";
    public String classid = "0";
}
