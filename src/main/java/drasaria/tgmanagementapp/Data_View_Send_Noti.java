/*
 * Stores the subject argument as title, the message as totalsub and the date as ndate.
 */
package drasaria.tgmanagementapp;

public class Data_View_Send_Noti {
    public String title,totalsub,ndate;
    Data_View_Send_Noti( String subject,String message,String date){
        title=subject;
        totalsub=message;
        ndate=date;
    }
}
