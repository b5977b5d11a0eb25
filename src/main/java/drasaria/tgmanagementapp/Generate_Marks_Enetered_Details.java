package drasaria.tgmanagementapp;

/**
 * Marks-entered report from New_Scrutiny: the exam overview (exams with status 2 and above) with
 * the teacher of each exam (teacher_usrname_map).
 */
public class Generate_Marks_Enetered_Details extends Generate_Exam_Marks_Details {

    @Override
    protected boolean with_teachers() {
        return true;
    }
}
