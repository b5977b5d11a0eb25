package drasaria.tgmanagementapp;

/**
 * Attendance of the one faculty chosen (faculty_usrid_cur / faculty_name). get_teacher_attendence_details
 * keys its results by teacher id, so the chosen user id is mapped back to its teacher id.
 */
public class Generate_Faculty_Indu_Reprt extends Generate_Faculty_Report {

    @Override
    String report_html() {
        int i = preg.glbObj.task_usrid_lst.indexOf(preg.glbObj.faculty_usrid_cur);
        String teacherid = i < 0 ? "" : preg.glbObj.task_teacherid_lst.get(i).toString();
        return "<table><tr><th>Faculty</th><th>Days Present</th><th>Dates</th></tr>"
                + row(preg.glbObj.faculty_name, preg.glbObj.date_map.get(teacherid)) + "</table>";
    }
}
