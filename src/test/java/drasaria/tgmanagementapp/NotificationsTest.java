/*
 * Robolectric tests drive the notification screens from the institution home, through the kind,
 * channel and recipient pickers, to the send screens, and then read back the rows the app wrote to
 * the academic notification table. Before each test, seed resets the database and builds one
 * manager's institution with an SMS quota, a batch, two classes each with one section and a Maths
 * subject, and one teacher. The static helpers notifications and recipient walk the shared screen
 * path using AppFlow and helpers from other test classes. The sent helper flattens every
 * notification row into one string, so a test can check the whole table in a single comparison.
 */
package drasaria.tgmanagementapp;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static drasaria.tgmanagementapp.AppFlow.sql;
import static drasaria.tgmanagementapp.BirdViewTest.clickRow;
import static drasaria.tgmanagementapp.BirdViewTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notifications: choose kind and channel, recipients, send by app or SMS, sent and received lists. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Ids returned by the seed inserts, kept as the text that sql returns and bound back into
     * later statements with ::int casts.
     */
    String inst, cls, batch, tusr, usr;

    @Before
    public void seed() throws Exception {
        AppFlow.resetDb();
        usr = AppFlow.seedManager("Manager");
        // The SMS test expects 7 on screen, which equals this smsquota of 10 less remsms of 3.
        inst = sql("insert into trueguide.pinsttbl(instname,type,expiry,status,adv,cid,smsquota,remsms) values('Noti School',1,current_date+365,1,0,1,10,3) returning instid");
        // Links the seeded manager to this institution.
        sql("update trueguide.tmanagementtbl set instid=?::int where usrid=?::int", inst, usr);
        batch = sql("insert into trueguide.tbatchtbl(instid,status,year,prevbatch) values(?::int,1,2026,0) returning batchid", inst);
        // Class 5 with section A is what position 1 of the class and section spinners selects in
        // the tests below, giving labels such as "A-Class 5-12".
        cls = sql("insert into trueguide.pclasstbl(classname,type) values('Class 5',1) returning classid");
        sql("insert into trueguide.psubtbl(classid,subname,type) values(?::int,'Maths',1)", cls);
        sql("insert into trueguide.tinstclasstbl(instid,batchid,classid,atttype,ctype,visible) values(?::int,?::int,?::int,0,0,1)", inst, batch, cls);
        sql("insert into trueguide.tclasectbl(instid,batchid,classid,secdesc,ctype,visible) values(?::int,?::int,?::int,'A',0,1)", inst, batch, cls);
        // A second class with its own section: pickers must keep the class the user picks.
        String cls6 = sql("insert into trueguide.pclasstbl(classname,type) values('Class 6',1) returning classid");
        sql("insert into trueguide.psubtbl(classid,subname,type) values(?::int,'Maths',1)", cls6);
        sql("insert into trueguide.tinstclasstbl(instid,batchid,classid,atttype,ctype,visible) values(?::int,?::int,?::int,0,0,1)", inst, batch, cls6);
        sql("insert into trueguide.tclasectbl(instid,batchid,classid,secdesc,ctype,visible) values(?::int,?::int,?::int,'B',0,1)", inst, batch, cls6);
        // Ravi is the only teacher, so the faculty picker shows exactly one row.
        tusr = sql("insert into trueguide.tusertbl(usrname,status) values('Ravi',1) returning usrid");
        sql("insert into trueguide.tteachertbl(usrid,instid,status) values(?::int,?::int,1)", tusr, inst);
    }

    /** From the start: the institution home with a class chosen, its Notifications card, then Send or View. */
    static Activity notifications(int button) {
        // Row 4 of the welcome grid is the Notifications card; button is then send_noti to send or
        // view_noti for the received list.
        Activity home = AcademicsTest.home();
        Activity welcome = clickRow(home, home.findViewById(R.id.welcome_grid), 4, -1);
        assertEquals(Notification_Welcome.class, welcome.getClass());
        return AppFlow.click(welcome, button);
    }

    /** Kind and channel on Notifiction_Type, then a recipient button on Notification_Main_Screen. */
    static Activity recipient(int kind, int to) {
        // Send leads to Notifiction_Type, where kind picks both notice kind and channel, such as
        // noti_app, noti_sms, fees_paid or attend_noti; to is then clicked on
        // Notification_Main_Screen.
        Activity type = notifications(R.id.send_noti);
        assertEquals(Notifiction_Type.class, type.getClass());
        Activity main = AppFlow.click(type, kind);
        assertEquals(Notification_Main_Screen.class, main.getClass());
        return AppFlow.click(main, to);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    String sent() throws Exception {
        // string_agg returns null when the table is empty, which is how tests assert that nothing
        // was sent. It joins rows with ';', so a second row makes a ';' appear. Broadcast notices
        // store -1 for the user and class ids and '-' for the section, and SMS rows store '-' as
        // the subject.
        return sql("select string_agg(ntype||'|'||info||'|'||ntorole||'|'||ntouid||'|'||classid||'|'||secdesc, ';') from trueguide.tacademicnotificationtbl");
    }

    @Test
    public void appNoticeToAllTeachersIsSentThenListed() throws Exception {
        Activity send = recipient(R.id.noti_app, R.id.to_allteacher);
        assertEquals(Send_Notification.class, send.getClass());
        assertEquals("To All Teachers", text(send, R.id.lable3));
        // Empty fields: nothing is sent.
        send.findViewById(R.id.send_noti).performClick();
        AppFlow.idle();
        assertEquals(null, sent());
        ((EditText) send.findViewById(R.id.edit_sub)).setText("Meeting");
        ((EditText) send.findViewById(R.id.edit_noti)).setText("Staff meeting at 4");
        send.findViewById(R.id.send_noti).performClick();
        // The insert completes asynchronously, so the test polls until the success toast shows
        // instead of checking right after the click.
        assertTrue(AppFlow.await(() -> "Notification Successfully Sent!!".equals(AppFlow.toast())));
        // An all-teachers app notice stores role allteacher, with no user, class or section.
        assertEquals("Meeting|Staff meeting at 4|allteacher|-1|-1|-", sent());
        Activity list = AppFlow.click(send, R.id.view_noti);
        assertEquals(New_View_Send_Notification.class, list.getClass());
        // rows from BirdViewTest renders each list row as its texts joined with '|'.
        List<String> rows = rows(list, (RecyclerView) BirdViewTest.find(list, RecyclerView.class));
        assertEquals(1, rows.size());
        // Only the start of the row is checked, so any fields shown after the message are ignored.
        assertTrue(rows.get(0), rows.get(0).startsWith("Subject:Meeting|Message:Staff meeting at 4|"));
    }

    @Test
    public void smsToOneTeacherWithinTheQuota() throws Exception {
        Activity teachers = recipient(R.id.noti_sms, R.id.to_teacher);
        assertEquals(Noti_Faculty_Name.class, teachers.getClass());
        assertEquals(Arrays.asList("Ravi|"), rows(teachers, teachers.findViewById(R.id.noti_faculty)));
        Activity sms = clickRow(teachers, teachers.findViewById(R.id.noti_faculty), 0, -1);
        assertEquals(New_Notification_SMS.class, sms.getClass());
        assertEquals("Ravi", text(sms, R.id.lable5));
        assertEquals("7", text(sms, R.id.sms_rem1));
        // Clicking with an empty message only shows a toast and sends nothing.
        sms.findViewById(R.id.send_textsms).performClick();
        assertEquals("Please Enter The Message", AppFlow.toast());
        ((EditText) sms.findViewById(R.id.msg_sms)).setText("Please submit marks");
        // A successful SMS closes the SMS screen and returns to Notification_Main_Screen.
        Activity back = AppFlow.click(sms, R.id.send_textsms);
        assertEquals(Notification_Main_Screen.class, back.getClass());
        // A single-teacher SMS stores the teacher's usrid as ntouid, with no class or section.
        assertEquals("-|Please submit marks|teacher|" + tusr + "|-1|-", sent());
    }

    @Test
    public void noSmsWithoutQuotaNoTeacherWithoutTeachers() throws Exception {
        // The quota is cleared on every institution, so the SMS screen warns as soon as it opens.
        sql("update trueguide.pinsttbl set smsquota=0");
        Activity sms = recipient(R.id.noti_sms, R.id.to_allteacher);
        assertEquals(New_Notification_SMS.class, sms.getClass());
        assertTrue(AppFlow.toast(), AppFlow.toast().startsWith("quota not yet allocated"));
        ((EditText) sms.findViewById(R.id.msg_sms)).setText("Hello");
        // A null result means the click started no new activity, and the following check confirms
        // that no row was written.
        assertEquals(null, AppFlow.click(sms, R.id.send_textsms));
        assertEquals(null, sent());
        // No teachers: the picker shows the message the code sets.
        sql("delete from trueguide.tteachertbl");
        sms.onBackPressed();
        Activity teachers = AppFlow.click(AppFlow.next(sms), R.id.to_teacher);
        assertEquals(Noti_Faculty_Name.class, teachers.getClass());
        assertTrue(AppFlow.await(() -> "No teachers found in this institution...".equals(AppFlow.toast())));
    }

    @Test
    public void smsToOneStudent() throws Exception {
        String su = sql("insert into trueguide.tusertbl(usrname,status) values('Asha',1) returning usrid");
        // Asha is roll 12 in Class 5 section A; the returned studid is what a student SMS stores
        // as ntouid.
        String st = sql("insert into trueguide.tstudenttbl(instid,classid,secdesc,batchid,rollno,usrid,status,ctype) values(?::int,?::int,'A',?::int,'12',?::int,1,0) returning studid", inst, cls, batch, su);
        Activity pick = recipient(R.id.noti_sms, R.id.to_student);
        assertEquals(Notification_TOStudent.class, pick.getClass());
        // Position 1 of each spinner picks Class 5, then section A, then roll 12, in that order,
        // because each spinner is filled from the choice before it.
        ControlPanelTasksTest.select(pick, R.id.spin_cls2, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_sec2, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_roll2, 1);
        Activity sms = AppFlow.click(pick, R.id.send_tostud);
        assertEquals(New_Notification_SMS.class, sms.getClass());
        // The recipient label is section, class and roll number joined by '-'.
        assertEquals("A-Class 5-12", text(sms, R.id.lable5));
        ((EditText) sms.findViewById(R.id.msg_sms)).setText("Fee due");
        AppFlow.click(sms, R.id.send_textsms);
        assertEquals("-|Fee due|student|" + st + "|" + cls + "|A", sent());
    }

    @Test
    public void anotherClassDropsTheStudentPickedBefore() throws Exception {
        String su = sql("insert into trueguide.tusertbl(usrname,status) values('Asha',1) returning usrid");
        sql("insert into trueguide.tstudenttbl(instid,classid,secdesc,batchid,rollno,usrid,status,ctype) values(?::int,?::int,'A',?::int,'12',?::int,1,0)", inst, cls, batch, su);
        Activity pick = recipient(R.id.noti_sms, R.id.to_student);
        ControlPanelTasksTest.select(pick, R.id.spin_cls2, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_sec2, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_roll2, 1);
        // Picking Class 6 after a student was chosen must reset the roll spinner to a single
        // entry, because Class 6 has no students.
        ControlPanelTasksTest.select(pick, R.id.spin_cls2, 2);
        assertEquals(1, ((android.widget.Spinner) pick.findViewById(R.id.spin_roll2)).getCount());
        Activity sms = AppFlow.click(pick, R.id.send_tostud);
        // Section and roll are now empty in the label, and the shared global ntouid is cleared, so
        // the earlier student cannot receive the SMS.
        assertEquals("-Class 6-", text(sms, R.id.lable5));
        assertEquals("", Newlogin.preg.glbObj.ntouid);
    }

    @Test
    public void parentOfAStudentGetsTheNotice() throws Exception {
        String su = sql("insert into trueguide.tusertbl(usrname,status) values('Asha',1) returning usrid");
        sql("insert into trueguide.tstudenttbl(instid,classid,secdesc,batchid,rollno,usrid,status,ctype) values(?::int,?::int,'A',?::int,'12',?::int,1,0)", inst, cls, batch, su);
        String pu = sql("insert into trueguide.tusertbl(usrname,status) values('Mr Rao',1) returning usrid");
        // The parent is linked to the student through the student's usrid, not the studid.
        String pid = sql("insert into trueguide.tparenttbl(usrid,status) values(?::int,1) returning parentid", pu);
        sql("insert into trueguide.tparentstudtbl(parentid,usrid,status) values(?::int,?::int,1)", pid, su);
        Activity pick = recipient(R.id.noti_app, R.id.to_parent);
        assertEquals(Noti_To_A_Parent.class, pick.getClass());
        ControlPanelTasksTest.select(pick, R.id.spin_cls2, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_sec2, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_roll2, 1);
        Activity send = AppFlow.click(pick, R.id.send_tostud);
        assertEquals(Send_Notification.class, send.getClass());
        assertEquals("Parent of A-Class 5-12", text(send, R.id.lable5));
        ((EditText) send.findViewById(R.id.edit_sub)).setText("PTM");
        ((EditText) send.findViewById(R.id.edit_noti)).setText("Meet on Friday");
        send.findViewById(R.id.send_noti).performClick();
        assertTrue(AppFlow.await(() -> sent() != null));
        // The parent notice stores the parent's usrid pu as ntouid, not parentid, together with
        // the student's class and section.
        assertEquals("PTM|Meet on Friday|parent|" + pu + "|" + cls + "|A", sent());
    }

    @Test
    public void receivedNotificationsList() throws Exception {
        Activity received = notifications(R.id.view_noti);
        assertEquals(New_Notification.class, received.getClass());
        // Opening the first received notice shows a detail list with the single row "Total
        // Classes:|".
        Activity view = clickRow(received, received.findViewById(R.id.newviewnoti), 0, -1);
        assertEquals(New_View_Noti.class, view.getClass());
        assertEquals(Arrays.asList("Total Classes:|"), rows(view, view.findViewById(R.id.newnoti)));
    }

    @Test
    public void allParentsOfTheInstituteByApp() throws Exception {
        Activity pick = recipient(R.id.noti_app, R.id.to_allparents);
        assertEquals(Noti_To_All_Parents.class, pick.getClass());
        // to_allinst chooses the whole institution instead of a class.
        pick.findViewById(R.id.to_allinst).performClick();
        Activity send = AppFlow.click(pick, R.id.set_noti);
        assertEquals("All Parents Of The Institute", text(send, R.id.lable5));
        ((EditText) send.findViewById(R.id.edit_sub)).setText("Holiday");
        ((EditText) send.findViewById(R.id.edit_noti)).setText("School closed Monday");
        send.findViewById(R.id.send_noti).performClick();
        assertTrue(AppFlow.await(() -> sent() != null));
        // All parents of the institution are stored as role allparent with no ids.
        assertEquals("Holiday|School closed Monday|allparent|-1|-1|-", sent());
    }

    @Test
    public void feesPaidNoticeToTheWholeInstitutionAfterAClassWasPicked() throws Exception {
        Activity pick = recipient(R.id.fees_paid, R.id.to_allstudent);
        // A class and section are chosen first, and then to_allinst is clicked.
        ControlPanelTasksTest.select(pick, R.id.spin_cls1, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_sec1, 1);
        pick.findViewById(R.id.to_allinst).performClick();
        AppFlow.idle();
        Activity send = AppFlow.click(pick, R.id.set_noti);
        ((EditText) send.findViewById(R.id.edit_sub)).setText("Fees paid");
        ((EditText) send.findViewById(R.id.edit_noti)).setText("Thank you");
        send.findViewById(R.id.send_fespaid).performClick();
        assertTrue(AppFlow.await(() -> "Notification Successfully Sent!!".equals(AppFlow.toast())));
        // The institution-wide choice wins over the earlier class: the row is allinststud with no
        // class or section.
        assertEquals("Fees paid|Thank you|allinststud|-1|-1|-", sent());
    }

    @Test
    public void feesPaidThenAttendanceNoticeToAClass() throws Exception {
        Activity pick = recipient(R.id.fees_paid, R.id.to_allstudent);
        assertEquals(Noti_To_All_Students.class, pick.getClass());
        ControlPanelTasksTest.select(pick, R.id.spin_cls1, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_sec1, 1);
        Activity send = AppFlow.click(pick, R.id.set_noti);
        // For the fees-paid kind the send screen shows send_fespaid and hides the plain send_noti
        // button.
        assertEquals(android.view.View.VISIBLE, send.findViewById(R.id.send_fespaid).getVisibility());
        assertEquals(android.view.View.INVISIBLE, send.findViewById(R.id.send_noti).getVisibility());
        ((EditText) send.findViewById(R.id.edit_sub)).setText("Fees paid");
        ((EditText) send.findViewById(R.id.edit_noti)).setText("Thank you");
        send.findViewById(R.id.send_fespaid).performClick();
        assertTrue(AppFlow.await(() -> "Notification Successfully Sent!!".equals(AppFlow.toast())));
        // A class-wide fees notice stores role allstudent with the chosen class id and section A.
        assertEquals("Fees paid|Thank you|allstudent|-1|" + cls + "|A", sent());
        // The row is dated today, sent by the manager's usrid, tagged with the institution, and
        // its epoch column holds only digits.
        assertEquals(java.time.LocalDate.now() + "|" + usr + "|" + inst + "|true",
                sql("select ndate||'|'||nfromuid||'|'||instid||'|'||(epoch ~ '^[0-9]+$') from trueguide.tacademicnotificationtbl"));
        // Attendance notice: back to the kinds; only the student and parent broadcasts stay enabled.
        send.onBackPressed();
        Activity main = AppFlow.next(send);
        main.onBackPressed();
        main = AppFlow.click(AppFlow.next(main), R.id.attend_noti);
        // Only these two buttons are checked: the all-teachers button is disabled and the
        // all-students button stays enabled for attendance.
        assertTrue(!main.findViewById(R.id.to_allteacher).isEnabled() && main.findViewById(R.id.to_allstudent).isEnabled());
        pick = AppFlow.click(main, R.id.to_allstudent);
        ControlPanelTasksTest.select(pick, R.id.spin_cls1, 1);
        ControlPanelTasksTest.select(pick, R.id.spin_sec1, 1);
        send = AppFlow.click(pick, R.id.set_noti);
        send.findViewById(R.id.send_attd).performClick();
        // The attendance notice adds a second row, so the aggregated string now contains the ';'
        // separator.
        assertTrue(AppFlow.await(() -> sent().contains(";")));
    }
}
