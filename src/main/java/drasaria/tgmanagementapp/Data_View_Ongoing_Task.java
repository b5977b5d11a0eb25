/*
 * Holds five strings (title, role, task_to, task_date and task_due_date); the constructor
 * parameters share the field names and assign through this.
 */
package drasaria.tgmanagementapp;

public class Data_View_Ongoing_Task {
    public String title,role,task_to,task_date,task_due_date;
    Data_View_Ongoing_Task( String title,String role,String task_to,String task_date,String task_due_date){
        this.title=title;
        this.role=role;
        this.task_to=task_to;
        this.task_date=task_date;
        this.task_due_date=task_due_date;
    }
}
