/*
 * Stores the status argument as title, plus info and date unchanged.
 */
package drasaria.tgmanagementapp;

public class Data_View_Summary_Task {
    public String title,info,date;
    Data_View_Summary_Task( String status,String info,String date){
        title=status;
        this.info=info;
        this.date=date;
    }
}
