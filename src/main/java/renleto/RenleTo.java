package renleto;

import academicdblib.AcademicDBLib;

import academicerrorlib.AcademicErrorLib;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import sqliteDB.sqliteDB_2;

import tgprofilelib.TGProfileLib;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogin.TrueGuideLogin;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.HashMap;

public class RenleTo extends ContextWrapper {

    public static String libname = "ManagementLib";
    public static String version_id = "TGA-W-02ndNov19";

    Map<String,List> ListMap=null;
    public TGManagementGLB glbObj=new TGManagementGLB();
    public CommonVars comm=new CommonVars();
    public TGManagementTLV tlvObj=new TGManagementTLV(glbObj);

    String path = Environment.getExternalStorageDirectory() + "/TrueGuide/Databases/config.txt";
    public TrueGuideLibrary log=new TrueGuideLibrary(path);
    public TrueGuideLogin loginobj=null;

    public int principlelib_errcode=0;

    public String version="0";
    public String feature[] = {"",""};

    public TGProfileLib profObj=null;
    public sqliteDB_2 db=null;
    public AcademicDBLib dblib=null;

    // extra CSS inserted into the report body style (used for landscape rotation)
    private String transform="";

    public String basePath = "";
    public String htmlPath = "";
    public  String filepath = "";
    public AcademicErrorLib error;
    public boolean thread_call = false;

    public RenleTo(Context base){
        super(base);
        loginobj=new TrueGuideLogin(log);

        profObj = new TGProfileLib(log);
        error = new AcademicErrorLib(log);
        dblib = new AcademicDBLib(log);

        TrueGuideLibrary.addVersionInfo(libname,version_id);
        TrueGuideLibrary.tgVer = 1;
    }


    public String get_latest_student_count(String instid,String classid){
        if(classid.equals("0")) return "0";

        String arg = glbObj.classCountMap.get(classid);
        if(arg != null) {
            return arg;
        }else{
            glbObj.tlvStr2="select count(*),tstudenttbl.classid From trueguide.tbatchtbl,trueguide.pclasstbl,trueguide.tstudenttbl where tbatchtbl.batchid=tstudenttbl.batchid and tstudenttbl.instid='"+instid+"' and tbatchtbl.status='2' and tstudenttbl.status='1' and pclasstbl.classid=tstudenttbl.classid group by classname,tstudenttbl.classid order by tstudenttbl.classid";
            get_generic_ex("");
            if(log.error_code == 2) return "";
            if(log.error_code == 101) return "";
            if((log.error_code != 0)) return "";

            List key = glbObj.genMap.get("1");
            List value = glbObj.genMap.get("2");
            for(int i=0 ;key != null &&  i < key.size() ; i++){
                glbObj.classCountMap.put(value.get(i).toString(),key.get(i).toString());
            }

            String name = glbObj.classCountMap.get(classid);
            if(name != null) return name;
            else return "0";
        }
    }

    public void init_login(TrueGuideLibrary lobj,Context context)
    {
        loginobj=new TrueGuideLogin(log);
    }
    public void set_system_date_and_time()
    {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd#HH:mm", Locale.ENGLISH);
        String curdate=sdf.format(new Date());
        String datetime[]=curdate.split("#");
        glbObj.sysDate=datetime[0];
        glbObj.sysTime=datetime[1];
    }

    public boolean isAutoLogin(){

        String user = TrueGuideLibrary.configMap.get("U");
        String password = TrueGuideLibrary.configMap.get("P");
        if((user != null && password != null) && (!user.isEmpty() && !password.isEmpty())){
            glbObj.mobilenumber = user;     log.MobileNumber  = user;
            glbObj.password = password;     log.Password = password;
        }
        else return false;
        return true;
    }

    public boolean download_image_syllabus_data_docs() throws IOException
    {
        tlvObj.setTlv(558);
        String imagefname=glbObj.ToteachFilename.replace("#","--hash--");
        imagefname=imagefname.replace("^","--cap--");


        glbObj.tlvStr="/var/trueguide/"+glbObj.principal_instid+"/SYLSUBIND/"+ glbObj.sub_index_id_cur+"/"+imagefname;
        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if(log.error_code != 0){
            int flags = 0;
            flags =   ((log.error_code == 2) ? 1:0);
            flags |=  ((log.error_code == 200) ? 1:0);
            return false;
        }
        List li=log.GetImageFileNames(log.rcv_buff);
        List imagelist=log.GetValuesFromTbl("syldatatbl.8_subindexid");
        for(int i=0;i<li.size();i++)
        {
            tlvObj.setTlv(558);
            imagefname=li.get(i).toString().trim();
            glbObj.tlvStr="/var/trueguide/"+glbObj.principal_instid+"/SYLSUBIND/"+ glbObj.sub_index_id_cur+"/"+imagefname;
            File f=new File(glbObj.tlvStr);
            imagefname=f.getName().trim();
            if(log.checkIfFileExists(glbObj.localimagePath + "/" + imagefname))continue; //image already downloaded
            log.skip_comp = true;
            do_all_network();
            log.skip_comp = false;
            f=new File(glbObj.localimagePath,imagefname);
            System.out.println("this.log.error_code"+imagefname);
            log.save_image(559,glbObj.localimagePath+"/"+imagefname);
        }

        return true;
    }

    public void createReport(String res,String fileName) {
        File htlmfile=new File(filepath+"/"+fileName);
        if(htlmfile.exists())
            htlmfile.delete();
        htmlPath = filepath + "/" + fileName;

        PrintWriter Pwriter = null;
        Pwriter = get_writer_stream();
        Pwriter.println("<html>"+"<body>"+get_header_html()+
                "<style>\n" +
                        "table {\n" +
                        "  border-collapse: collapse;\n" +
                        "  width: 100%;\n" +
                        "}\n" +
                        "\n" +
                        "th, td {\n" +
                        "  text-align: left;\n" +
                        "  padding: 8px;\n" +
                        "}\n" +
                        "\n" +
                        "tr:nth-child(even){background-color: #f2f2f2}\n" +
                        "\n" +
                        "th {\n" +
                        "  background-color: #4CAF50;\n" +
                        "  color: white;\n" +
                        "}\n" +
                        "body {\n" +
                        "  margin: 35px;\n" +
                        ""+transform+"\n" +
                        "}\n" +
                        "\n" +
                        "* {\n" +
                        "  box-sizing: border-box;\n" +
                        "  -moz-box-sizing: border-box;\n" +
                        "}\n" +
                        "\n" +
                        ".page {\n" +
                        "  width: 21cm;\n" +
                        "  min-height: 29.7cm;\n" +
                        "  padding: 2cm;\n" +
                        "  margin: 1cm auto;\n" +
                        "  border: 1px #D3D3D3 solid;\n" +
                        "  border-radius: 5px;\n" +
                        "  background: white;\n" +
                        "  box-shadow: 0 0 5px rgba(0, 0, 0, 0.1);\n" +
                        "}\n" +
                        "\n" +
                        ".subpage {\n" +
                        "  padding: 1cm;\n" +
                        "  border: 5px red solid;\n" +
                        "  height: 256mm;\n" +
                        "  outline: 2cm #FFEAEA solid;\n" +
                        "}\n" +
                        "@page {\n" +
                        "  size: auto;\n" +
                        "  margin-left: 0.5cm;\n" +
                        "         margin-right: 0.5cm;}\n" +
                        "\n" +
                        "@media print {\n" +
                        "  html, body {\n" +
                        "    width: 210mm;\n" +
                        "    height: 297mm;\n" +
                        "  }\n" +

                        "  }\n" +
                        "</style>");
        Pwriter.println(res);
        Pwriter.println("</body>"+"</html>");
        Pwriter.close();
    }

    public void createReport(String res,String fileName,boolean landpage) {
        if(!landpage) {
            transform = "";
        }
        else {
            transform = "transform: rotate(90deg);\n";
        }
        createReport(res, fileName);
        transform="";
    }


    //Registratpion//
    public void Reg_InsertDetails() throws IOException {
        loginobj.reg_insert_user_details();
        glbObj.mobilenumber = loginobj.tutil.GetMobileNumber();
        glbObj.password = loginobj.tutil.GetPassword();
    }

    public boolean do_all_network() throws IOException {
        if(thread_call) {
            log.rcv_buff=log.do_all_network_thread(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr);
            thread_call = false;
        }
        else {
            log.performFulloperation(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr.length(), tlvObj.glbObj.tlvStr);
        }
        System.out.println("The received buffer is =:"+log.rcv_buff);
        return true;
    }


    public PrintWriter get_writer_stream() {
        File dirc = new File(filepath);
        if (!dirc.exists()) {
            boolean mkdirs = dirc.mkdirs();
        }
        File stuFile = new File(htmlPath);
        System.out.println("filepath="+filepath+"  htmlPath="+htmlPath);

        if (stuFile.exists()) {
            System.out.println("File exists ");
            return null;
        }

        System.out.println("creating html in=="+htmlPath);
        PrintWriter Pwriter = null;
        try {
            Pwriter = new PrintWriter(htmlPath, "utf-8");
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
        }

        return Pwriter;
    }

    private String get_header_html() {
        String hdrPath = getHdrPath();
        String header = "";

        if(checkIfFileExists(glbObj.hdrPath)){
            header = "<table align=\"center\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" >"+
                    "<tbody><tr><td><img "+" src=\""+hdrPath+"\" " +
                    "alt=\"upload institute icon\"/>" +
                    "</td></tr>" +
                    "</tbody></table>";
        }
        else {
            glbObj.logoPath = getInstLogoPath();
            header = "<table align=\"center\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">"+
                    "<tbody><tr>"+
                    "<td rowspan=\"3\">" +
                    "<center><img alt=\"Icon\" src=\""+ glbObj.logoPath + "\"" +
                    "style=\"width: 100px; height: 100px; border-width: 1px; border-style: solid; margin: 25px;\"" +
                    " alt=\"upload institute icon\"/>"+
                    "</center>"+
                    "</td>" +
                    "</tr>"+
                    "<tr><td><h2><center><u>" + glbObj.centername+ "</u></center><h2></td></tr>" +
                    "<tr><td><h3><center>  "+ glbObj.addr + "</center></h3></td></tr>" +
                    "</tbody></table>";
        }

        return header;
    }

    public boolean checkIfFileExists(String filepath){
        boolean exists = false;

        File file = new File(filepath);
        if (file != null && file.exists()) {
            exists = true;
        }

        return exists;
    }


    public String getInstLogoPath(){
        String logopath = "";
        String dirpath = getCwd();

        String basePath = dirpath;
        String path = basePath + "\\images\\logo\\";
        File f = new File(path);
        if(!f.exists()) {
            f.mkdirs();
        }

        glbObj.tmpPath = path + "\\"+ TGManagementGLB.cid + ".png";
        logopath = "file:\\" + path+ "\\"+ TGManagementGLB.cid + ".png";
        return logopath;
    }

    public String getHdrPath(){
        String hdrpath = "";
        String dirpath = getCwd();

        String basePath = dirpath;
        String path = basePath + "\\images\\hdr\\" + TGManagementGLB.cid + "\\";
        File f = new File(path);
        if(!f.exists()) {
            f.mkdirs();
        }

        glbObj.hdrPath = path + "\\hdr.png";
        hdrpath = "file:\\" + path+ "\\hdr.png";
        return hdrpath;
    }

    public String getLogoPath(){
        String logopath = "";
        String dirpath = getCwd();

        String basePath = dirpath;
        String path = basePath + "\\images\\logo\\" + TGManagementGLB.cid + "\\";
        File f = new File(path);
        if(!f.exists()) {
            f.mkdirs();
        }

        glbObj.tmpPath = path + "\\logo.png";
        logopath = "file:\\" + path+ "\\logo.png";
        return logopath;
    }

    String getCwd(){
        return System.getProperty("user.dir");
    }

    public void Set_MobileNumber(String PhoneNo)
    {
        loginobj.tutil.SetMobileNumber(PhoneNo);
    }
    public void Set_passWord(String pwd)
    {
        loginobj.tutil.SetPassword(pwd);
    }
    public void Reg_Get_UserID() throws IOException {
        loginobj.reg_get_usrid();
        glbObj.management_userid=loginobj.tutil.GetUserID(); 
        System.out.println("error code inside -->"+ glbObj.principal_userid);
    }
    public void Set_OtpFun() throws IOException {
        loginobj.set_otpfun();
    }
    public void setotp(String otpval) throws IOException {
        loginobj.SetUtilityOpt(otpval);
    }
    public boolean ConfirmOtp() throws  IOException{
        return loginobj.confirm_otp();
    }

    public void GetPassword() throws IOException {
        loginobj.get_password();
        glbObj.password=loginobj.tutil.GetPassword();
        System.out.println("Get password func--->"+glbObj.password);
    }
    public boolean check_number_already_registered_or_approved() throws IOException
    {
        loginobj.check_number_already_registered_or_approved();
        glbObj.management_userid=loginobj.tutil.GetUserID();
        glbObj.princi_status = loginobj.tutil.GetStatus();
        System.out.println("this.glbObj.principal_userid:"+glbObj.management_userid);
        return false;
    }
    public boolean resend_otp() throws IOException
    {
        return  loginobj.resend_otp();
    }
    public boolean reg_get_all_appr_institutions_names() throws IOException
    {
        tlvObj.setTlv(8);
        boolean rc=log.check_startup_credentials(tlvObj.glbObj.req_type);
        if(rc == false)
            return false;
        do_all_network();

        if(log.error_code == 0)
        {
            List li=null;
            li=log.GetValuesFromTbl("pinsttbl.1_instid");
            glbObj.reg_instid = li;
            System.out.println("tlvObj.glbObj.reginstid=:"+glbObj.reg_instid);
            li=log.GetValuesFromTbl("pinsttbl.2_instname");
            glbObj.reg_instname = li;
            List lrli=log.GetValuesFromTbl("pinsttbl.3_type");
            glbObj.reg_insttype=lrli;
            System.out.println("tlvObj.glbObj=:"+glbObj.reg_instname);
            return true;
        }
        return  false;
    }
    public boolean do_reg_pricipal_user() throws  IOException
    {
        tlvObj.setTlv(9);
        do_all_network();
        if(log.error_code == 0)
            return true;
        return false;
    }
    public boolean pull_save_pic() throws IOException {
        tlvObj.setTlv(558);
        glbObj.tlvStr="/home/common/osim_images/";
        do_all_network();
        if(log.error_code == 0)
        {
            List imageFileName=log.GetImageFileNames(log.rcv_buff);
            System.out.println("File Name---->"+imageFileName);
            boolean retval=false;
            for(int i=0;i<imageFileName.size();i++)
            {
                tlvObj.setTlv(558);
                glbObj.tlvStr=imageFileName.get(i).toString();
                do_all_network();
                File f=new File(imageFileName.get(i).toString());
                String imagefname=f.getName();
                System.out.println("this.log.error_code"+imagefname);
                log.save_image(559,"/sdcard/TrueGuide/ToTeachImages/"+imagefname);
                retval=true;
            }
            return retval;
        }
        return  false;
    }
    public void Set_ModuleIDAndRoleID() throws IOException
    {
        log.Module_ID="academic";
        log.Role_id="management";
        version="17";
        log.version="17";
        loginobj.SetttingModuleAndRole(log.Module_ID,log.Role_id,log.version); 
    }
    
    public  boolean set_save_pic() throws IOException
    {
        tlvObj.setTlv(557);
        glbObj.tlvStr="/var/trueguide/pic/"+ glbObj.management_userid;
        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if(log.error_code == 0)
        {
            log.sendImage(100,glbObj.imagePath);
            return true;
        }
        return false;
    }
    public boolean get_to_teach_pic_principal() throws IOException
    {
        tlvObj.setTlv(558);
        glbObj.tlvStr="/var/tmp/"+glbObj.principal_instid +"/"+glbObj.Principal_clasid_cur+"/"+glbObj.princi_sec_id_cur+"/"+ glbObj.principal_subid_cur +"/toteach/"+glbObj.Today_teacherID_cur+"/"+glbObj.Today_timetblid_cur+"/"+glbObj.date+"/";
        log.skip_comp = true;
        do_all_network();
        int code=log.error_code;
        if(code != 0)
        {
            int flags = 0;
            flags =   ((code == 2) ? 1:0);
            flags |=  ((code == 200) ? 1:0);
            return false;
        }
        int i=0;
        List imageFileName=log.GetImageFileNames(log.rcv_buff);
        System.out.println("File Name---->"+imageFileName);
        for(i=0;i<imageFileName.size();i++)
        {
            tlvObj.setTlv(558);
            String fname=imageFileName.get(i).toString().trim();
            glbObj.tlvStr=fname;
            log.skip_comp = true;
            do_all_network();
            File f=new File(glbObj.tlvStr);
            String imagefname=f.getName().trim();
            System.out.println("this.log.error_code"+imagefname);
            f=new File(glbObj.localimagePath,imagefname);
            log.save_image(559,glbObj.localimagePath+"/"+imagefname);
        }
        return true;
    }
    public boolean get_class_task_pic_principal() throws IOException
    {
        tlvObj.setTlv(558);
        glbObj.tlvStr="/var/tmp/"+glbObj.principal_instid +"/"+glbObj.Principal_clasid_cur+"/"+glbObj.princi_sec_id_cur+"/"+ glbObj.principal_subid_cur +"/classtask/"+ glbObj.Today_teacherID_cur+"/"+glbObj.Today_timetblid_cur+"/"+glbObj.date+"/";
        log.skip_comp = true;
        do_all_network();
        int code=log.error_code;
        if(code != 0)
        {
            int flags = 0;
            flags =   ((code == 2) ? 1:0);
            flags |=  ((code == 200) ? 1:0);
            return false;
        }
        int i=0;
        List imageFileName=log.GetImageFileNames(log.rcv_buff);
        System.out.println("File Name---->"+imageFileName);
        for(i=0;i<imageFileName.size();i++)
        {
            tlvObj.setTlv(558);
            String fname=imageFileName.get(i).toString().trim();
            glbObj.tlvStr=fname;
            System.out.println("sending image path to get from server"+glbObj.tlvStr);
            log.skip_comp = true;
            do_all_network();
            File f=new File(glbObj.tlvStr);
            String imagefname=f.getName().trim();
            System.out.println("name of file to save"+imagefname);
            System.out.println("Creating Directories");
            f=new File(glbObj.localimagePath,imagefname);
            System.out.println("Created path successfully");
            System.out.println("Image Saving in mobile"+glbObj.localimagePath+"/"+imagefname);
            log.save_image(559,glbObj.localimagePath+"/"+imagefname);
        }
        return true;
    }
    public boolean get_class_notes_pic_principal() throws IOException
    {
        tlvObj.setTlv(558);
        glbObj.tlvStr="/var/tmp/"+glbObj.principal_instid +"/"+glbObj.Principal_clasid_cur+"/"+glbObj.princi_sec_id_cur+"/"+ glbObj.principal_subid_cur +"/classnotes/"+glbObj.Today_teacherID_cur+"/"+glbObj.Today_timetblid_cur+"/"+glbObj.date+"/";
        log.skip_comp = true;
        do_all_network();
        int code=log.error_code;
        if(code != 0)
        {
            int flags = 0;
            flags =   ((code == 2) ? 1:0);
            flags |=  ((code == 200) ? 1:0);
            return false;
        }
        int i=0;
        List imageFileName=log.GetImageFileNames(log.rcv_buff);
        System.out.println("File Name---->"+imageFileName);              
        for(i=0;i<imageFileName.size();i++)
        {
            tlvObj.setTlv(558);
            String fname=imageFileName.get(i).toString().trim();
            glbObj.tlvStr=fname;
            log.skip_comp = true;
            do_all_network();
            File f=new File(glbObj.tlvStr);
            String imagefname=f.getName().trim();
            System.out.println("this.log.error_code"+imagefname);
            System.out.println("local image path" + glbObj.localimagePath);
            f=new File(glbObj.localimagePath,imagefname);
            System.out.println("this.log.error_code"+imagefname+"=========ing"+f);
            log.save_image(559,glbObj.localimagePath+"/"+imagefname);
        }
        return true;
    }
    public boolean get_class_assign_pic_student() throws IOException
    {
        tlvObj.setTlv(558);
        glbObj.tlvStr="/var/tmp/"+glbObj.principal_instid +"/"+glbObj.Principal_clasid_cur +"/"+glbObj.princi_sec_id_cur+"/"+ glbObj.principal_subid_cur +"/classassign/"+ glbObj.Today_teacherID_cur +"/"+ glbObj.Today_timetblid_cur+"/"+glbObj.date+"/";
        log.skip_comp = true;
        do_all_network();
        int code=log.error_code;
        if(code != 0)
        {
            int flags = 0;
            flags |= ((code == 2) ? 1:0);
            flags |= ((code == 200) ? 1:0);
            if(flags != 0)
                return false;
        }
        int i=0;
        List imageFileName=log.GetImageFileNames(log.rcv_buff);
        System.out.println("File Name---->"+imageFileName);
        for(i=0;i<imageFileName.size();i++)
        {
            tlvObj.setTlv(558);
            String fname=imageFileName.get(i).toString().trim();
            glbObj.tlvStr=fname;
            log.skip_comp = true;
            do_all_network();
            File f=new File(glbObj.tlvStr);
            String imagefname=f.getName().trim();
            System.out.println("this.log.error_code"+imagefname);
            f=new File(glbObj.localimagePath,imagefname);
            log.save_image(559,glbObj.localimagePath+"/"+imagefname);
        }
        return true;
    }
    
    public boolean get_examsyl() throws IOException
    {
        tlvObj.setTlv(558);
        glbObj.tlvStr="/var/tmp/"+glbObj.principal_instid +"/"+ glbObj.Principal_clasid_cur +"/"+ glbObj.princi_sec_id_cur +"/"+  glbObj.principal_subid_cur +"/examsyl/"+glbObj.View_exm_TT_TeacherID_cur+"/"+glbObj.ExamId_for_img+"/"+glbObj.upcmng_perf_ExmDate_cur+"/";
        log.skip_comp = true;
        do_all_network();
        int code=log.error_code;
        if(code != 0)
        {
            int flags = 0;
            flags =  ((code == 2) ? 1:0);
            flags |=  ((code == 200) ? 1:0);
            if(flags != 0)
                return false;
        }
        int i=0;
        List imageFileName=log.GetImageFileNames(log.rcv_buff);
        System.out.println("File Name---->"+imageFileName);
        for(i=0;i<imageFileName.size();i++)
        {
            tlvObj.setTlv(558);
            String fname=imageFileName.get(i).toString().trim();
            glbObj.tlvStr=fname;
            log.skip_comp = true;
            do_all_network();
            File f=new File(glbObj.tlvStr);
            String imagefname=f.getName().trim();
            f=new File(glbObj.localimagePath,imagefname);
            System.out.println("this.log.error_code"+imagefname);
            //Saving data to phone
            log.save_image(559,glbObj.localimagePath+"/"+imagefname);
        }
        return true;
    }

    public boolean reg_insert_management() throws IOException{
        tlvObj.setTlv(19);
        if(!log.check_startup_credentials(glbObj.req_type))
        {
            return false;
        }
        do_all_network();

        return ( (log.error_code == 0) );
    }

    public boolean do_principal_register1() throws IOException {

        tlvObj.setTlv(12);
        if(!log.check_startup_credentials(glbObj.req_type))
        {
            return false;
        }
        do_all_network();
        if(log.error_code != 0)
        {
            return false;
        }
        dblib.get_from_db(glbObj.tlvStr);
        return true;
    }

    public boolean check_otp_generated() throws IOException {
        loginobj.tutil.SetMobileNumber(glbObj.mobilenumber);
        loginobj.check_otp_generated();
        glbObj.check_opt_gen = loginobj.tutil.GetOTP();
        if(!glbObj.check_opt_gen.equals("None"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean handleLogin_select_user_id() throws IOException {
        loginobj.handleLogin_select_user_id();
        glbObj.management_userid = loginobj.tutil.GetUserID();
        glbObj.principal_status = loginobj.tutil.GetStatus();
        return false;
    }

    public boolean do_principal_getuserid() throws IOException {
        tlvObj.setTlv(10);
        String tstr;
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }

        if (log.error_code != 0) {
            return false;
        }

        tstr = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
        glbObj.management_userid = tstr;
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_classes_principal_staff_info() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_classId =log.GetValuesFromTbl("tinstdcstbl.1_classid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_userid_from_teacherid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(66);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_UserId =log.GetValuesFromTbl("tteachertbl.1_usrid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_user_info_from_usrid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(67);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_Username =log.GetValuesFromTbl("tusertbl.1_usrname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }
    public boolean get_class_name_from_classid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(69);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        do_all_network();
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_Classnames =log.GetValuesFromTbl("pclasstbl.1_classname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_sec_name_from_secid_principal_view_staff_info() throws IOException{
        tlvObj.setTlv(70);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_Secnames =log.GetValuesFromTbl("psectbl.1_secname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_subname_from_subid_principal_view_staff_info() throws IOException{
        glbObj.principal_subname.clear();
        boolean found=false;
        for(int i=0;i<glbObj.principal_subid.size();i++)
        {
            glbObj.principal_subid_cur = glbObj.principal_subid.get(i).toString();
            tlvObj.setTlv(68);
            if (!log.check_startup_credentials(glbObj.req_type)) {
                return false;
            }
            boolean rv = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
            if (rv == false) {
                do_all_network();
            }
            if (log.error_code != 0) {
                found=false;
            }else
            {
                glbObj.principal_subname.add(log.GetValuesFromTbl("psubtbl.1_subname").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                found=true;
            }
        }

        return found;
    }

    public boolean get_teacherid_from_principal_view_staff_info() throws IOException {
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.Staff_info_teacherId =log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
        glbObj.Staff_info_SubId =log.GetValuesFromTbl("tteacherdcsstbl.2_subid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_classids_subidss_principal_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(171);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_classid =log.GetValuesFromTbl("tinstdcstbl.1_classid");
        glbObj.perf_growth_overall_subid =log.GetValuesFromTbl("tinstdcstbl.2_subid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }


    public boolean get_all_examids_for_sub_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(172);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_examids =log.GetValuesFromTbl("texamtbl.1_examid");
        glbObj.perf_growth_overall_examnames =log.GetValuesFromTbl("texamtbl.2_examname");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }


    public boolean get_secids_for_clasid_principal_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_secids =log.GetValuesFromTbl("tclasectbl.1_secid");
        glbObj.perf_growth_overall_classid =log.GetValuesFromTbl("tclasectbl.1_classid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_studid_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_studid =log.GetValuesFromTbl("tstudenttbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }

    public boolean get_studid_of_concernerd_sub_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_studid1 =log.GetValuesFromTbl("tstudsubtbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }



    public boolean get_total_marks_obtained_principal_view_classwise_perf_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.perf_growth_overall_MrksObt =log.GetValuesFromTbl("tstudmarkstbl.1_marksobt");
        glbObj.perf_growth_overall_totlmrks =log.GetValuesFromTbl("tstudmarkstbl.2_totmarks");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }

    public boolean get_all_classids_subids_principal_class_wise_attendence_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_classid =log.GetValuesFromTbl("tinstdcstbl.1_classid");
        glbObj.attnd_prfm_growth_overall_subid =log.GetValuesFromTbl("tinstdcstbl.2_subid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_secids_for_clasid_principal_class_wise_attendence_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_secid =log.GetValuesFromTbl("tclasectbl.1_secid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }


    public boolean get_all_time_table_ids_principal_class_wise_attendence_performance_growth() throws IOException {
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_Timetblid =log.GetValuesFromTbl("ttimetbl.1_timetblid");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean get_all_studid_principal_attendece_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return true;
        }
        glbObj.attnd_prfm_growth_overall_StudId =log.GetValuesFromTbl("tstudenttbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }

    public boolean get_studid_attendece_of_concernerd_sub_principal_view_class_wise_performance_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_StudId1 =log.GetValuesFromTbl("tstudsubtbl.1_studid");
        dblib.PostDBExec(log.rcv_buff);
        return true;

    }



    public boolean get_total_attendence_principal_view_classwise_attendence_perf_growth() throws IOException{
        tlvObj.setTlv(13);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        boolean rv = dblib.get_from_db(glbObj.tlvStr);
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + rv);
        if (rv == false) {
            do_all_network();
        }
        if (log.error_code != 0) {
            return false;
        }
        glbObj.attnd_prfm_growth_overall_attendID =log.GetValuesFromTbl("tattendencetbl.1_attendid");
        glbObj.attnd_prfm_growth_overall_status =log.GetValuesFromTbl("tattendencetbl.2_status");
        dblib.PostDBExec(log.rcv_buff);
        return true;
    }

    public boolean handleLogin_select_principalid_instid() throws IOException {
        tlvObj.setTlv(11);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        do_all_network();
        if (log.error_code != 0) {
            return false;
        }
        if(glbObj.main_branch) {
            glbObj.assessment_instid_lst = log.GetValuesFromTbl("pinsttbl.1_instid");
            glbObj.assessment_instname_lst = log.GetValuesFromTbl("pinsttbl.2_instname");
        }else
        {
            tlvObj.glbObj.principal_id_lst = log.GetValuesFromTbl("tmanagementtbl.1_mngid");
            tlvObj.glbObj.principal_instid_lst = log.GetValuesFromTbl("tmanagementtbl.2_instid");
            tlvObj.glbObj.princi_status_lst = log.GetValuesFromTbl("tmanagementtbl.3_status");
        }
        return true;
    }

    public boolean handleLogin_get_institute_type_principal() throws IOException {
        glbObj.principal_insttype_cur_lst.clear();
        glbObj.principal_instname_lst.clear();
        glbObj.inst_expiry_lst.clear();
        glbObj.inst_status_lst.clear();
        glbObj.adv_lst.clear();
        glbObj.main_branch_lst = new ArrayList();
        glbObj.branch_code_lst = new ArrayList();
        boolean found=false;
        for(int i=0;i<glbObj.principal_instid_lst.size();i++)
        {
            glbObj.principal_instid = glbObj.principal_instid_lst.get(i).toString();
            tlvObj.setTlv(12);
            if (!log.check_startup_credentials(glbObj.req_type)) {
                return false;
            }
            do_all_network();
            if (log.error_code != 0) {
                found=false;
            }else
            {
                glbObj.principal_insttype_cur_lst.add(log.GetValuesFromTbl("pinsttbl.1_type").get(0).toString());
                glbObj.principal_instname_lst.add(log.GetValuesFromTbl("pinsttbl.2_instname").get(0).toString());
                glbObj.inst_expiry_lst.add(log.GetValuesFromTbl("pinsttbl.3_expiry").get(0).toString());
                glbObj.inst_status_lst.add(log.GetValuesFromTbl("pinsttbl.4_status").get(0).toString());
                glbObj.adv_lst.add(log.GetValuesFromTbl("pinsttbl.5_adv").get(0).toString());
                glbObj.main_branch_lst.add(log.GetValuesFromTbl("pinsttbl.6_mainbranch").get(0).toString());
                glbObj.branch_code_lst.add(log.GetValuesFromTbl("pinsttbl.7_branchcode").get(0).toString());
                glbObj.ip1=log.GetValuesFromTbl("pinsttbl.7a_ip1").get(0).toString();
                System.out.println("Inst Type Cur-------------------------->"+glbObj.principal_insttype_cur_lst);
                found=true;
            }
        }
        if(!glbObj.ip1.equals("None") )
        {
            boolean ips_fetched = log.ips_fetched;
        }
        return found;
    }



    public boolean get_examnotes() throws IOException {
        tlvObj.setTlv(558);

        glbObj.tlvStr = "/var/tmp/" + glbObj.principal_instid + "/" + glbObj.Principal_clasid_cur + "/"+ glbObj.princi_sec_id_cur+ "/" + glbObj.principal_subid_cur
                + "/"+ "examnotes"+"/"+ glbObj.View_exm_TT_TeacherID_cur+ "/"+glbObj.ExamId_for_img+"/"+glbObj.upcmng_perf_ExmDate_cur+"/";
        log.skip_comp=true;
        do_all_network();

        if (log.error_code != 0)
        {
            return false;
        }
        // list the image files of the folder, then fetch and save each one locally
        List imgs = log.GetImageFileNames(log.rcv_buff);

        System.out.println("File Name---->" + imgs);
        File filenamepath;
        for(int i = 0; i < imgs.size(); i++)
        {

                tlvObj.setTlv(558);
                String filename = imgs.get(i).toString().trim();
            glbObj.tlvStr = filename;
            log.skip_comp = true;
            do_all_network();
            File fll = new File(glbObj.tlvStr);
            String n = fll.getName().trim();
            filenamepath = new File(glbObj.localimagePath, n);
            System.out.println("this.log.error_code"+n);

            log.save_image(559,glbObj.localimagePath+"/"+n);

        }
        return true;

    }

    /**
     * Common flow for every request: build tlvStr and check credentials. Then try a stored reply
     * through get_from_db and fall back to the network when it returns false. On error_code 0,
     * parse the reply and hand it to PostDBExec for storage.
     */
    public boolean handleLogin_get_inst_classes_principal() throws IOException {
	tlvObj.setTlv(13);

	boolean bval;

	bval = log.check_startup_credentials(glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    // The list of class ids drives handleLogin_get_clasec_ids_principal. batchid_lst is kept
	    // alongside it.
	    glbObj.Principal_clasid_lst = log.GetValuesFromTbl("tinstclasstbl.1_classid");
	    glbObj.inst_class_atttype = log.GetValuesFromTbl("tinstclasstbl.4_atttype");
	    glbObj.batchid_lst = log.GetValuesFromTbl("tinstclasstbl.5_batchid");
	    System.out.println("this.glbObj.inst_class_atttype--------------------->"+ glbObj.inst_class_atttype);
	    System.out.println("Principal classs id-------------------------------->"+ glbObj.Principal_clasid);
	    dblib.PostDBExec(log.rcv_buff);
	    return true;
	}
	return false;
    }

    public boolean  get_class_subjects_view_today_time_table_principal() throws IOException {
	tlvObj.setTlv(29);

	boolean bval;
	bval = log.check_startup_credentials(glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    tlvObj.glbObj.principal_subid = this.log.GetValuesFromTbl("tinstdcstbl.1_subid");
	    dblib.PostDBExec(log.rcv_buff);
	    return true;
	}
	return false;
    }

    public boolean  get_userid_info_from_teacherid_view_today_time_tbl_principal() throws IOException {

    boolean bval = false;
	// The list is cleared first so it lines up by index with Today_teacherID. A failed reply adds
	// nothing, so the list can end up shorter than the id list.
	tlvObj.glbObj.Today_usrid.clear();

    // One request per teacher id. Only the last reply decides the returned value, and an earlier
    // failure is overwritten by a later success.
    for(int itr_id = 0;itr_id < this.glbObj.Today_teacherID.size();itr_id++){
    this.glbObj.Today_teacherID_cur = this.glbObj.Today_teacherID.get(itr_id).toString();
    tlvObj.setTlv(31);

    bval = log.check_startup_credentials(this.glbObj.req_type);
    if(!bval){
      return false;
     }

    bval = dblib.get_from_db(this.glbObj.tlvStr);
    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
    if(!bval)	do_all_network();
    if(log.error_code == 0){
      // Only the first row of each reply is kept.
      tlvObj.glbObj.Today_usrid.add(this.log.GetValuesFromTbl("tteachertbl.1_usrid").get(0).toString());
      dblib.PostDBExec(log.rcv_buff);
      bval = true;
    }
    else
      bval = false;
    }
    return bval;
  }

    /**
     * Needs Today_usrid, which is filled by the teacherid lookup above, so that lookup must run
     * first.
     */
    public boolean  get_teacher_info_from_usrid_view_today_time_tbl_principal() throws IOException {

	boolean bval = false;
	tlvObj.glbObj.Today_username.clear();

    for(int itr_id = 0;itr_id < this.glbObj.Today_usrid.size();itr_id++){
	this.glbObj.Today_usrid_cur = this.glbObj.Today_usrid.get(itr_id).toString();
	tlvObj.setTlv(32);

	bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    tlvObj.glbObj.Today_username.add(this.log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
    }
    return bval;
    }

public boolean  get_all_todays_timetblids_from_server() throws IOException{
   tlvObj.setTlv(119);

   boolean bval;
   bval = log.check_startup_credentials(this.glbObj.req_type);
   if(!bval){
     return false;
   }

  // Today, tomorrow and full week all build this same day_section key, so they read and fill the
  // same cache entry. A hit never touches the local database or the network.
  String map_key = this.glbObj.todays_day + "_" + this.glbObj.princi_sec_id_cur;
   this.glbObj.View_todaysTime_timetblId_lst_opt  = this.glbObj.fullweek_ids_map.get(map_key);
   if(this.glbObj.View_todaysTime_timetblId_lst_opt != null){
     // Set error_code on a cache hit as well, because callers test log.error_code and not just the
     // returned flag.
     this.log.error_code = 0;
     bval = true;
   }else{
   bval = false;
   // On a miss the reply comes only from the network and is not stored through PostDBExec. Only
   // the in-memory map keeps it.
   do_all_network();
   if(log.error_code == 0){
     this.glbObj.View_todaysTime_timetblId_lst_opt = this.log.GetValuesFromTbl("ttimetbl.1_timetblid");
     this.glbObj.fullweek_ids_map.put(map_key,this.glbObj.View_todaysTime_timetblId_lst_opt);
     bval = true;
    }
   }
   return bval;
  }


  public boolean  get_all_tomo_timetblids_from_server() throws IOException{
     tlvObj.setTlv(119);

     boolean bval;
     bval = log.check_startup_credentials(this.glbObj.req_type);
     if(!bval){
       return false;
     }

     String map_key = this.glbObj.todays_day + "_" + this.glbObj.princi_sec_id_cur;
     this.glbObj.View_tomoTime_timetblId_lst_opt  = this.glbObj.fullweek_ids_map.get(map_key);
     if(this.glbObj.View_tomoTime_timetblId_lst_opt != null){
       log.error_code = 0;
       bval = true;
     }else{
     bval = false;
     do_all_network();
     if(log.error_code == 0){
        this.glbObj.View_tomoTime_timetblId_lst_opt = this.log.GetValuesFromTbl("ttimetbl.1_timetblid");
        this.glbObj.fullweek_ids_map.put(map_key,this.glbObj.View_tomoTime_timetblId_lst_opt);
        bval = true;
      }
    }
    return bval;
   }

  public boolean  get_all_fullweek_timetblids_from_server() throws IOException{
     tlvObj.setTlv(119);

     boolean bval;
     bval = log.check_startup_credentials(this.glbObj.req_type);
     if(!bval){
       return false;
     }
     String map_key = this.glbObj.todays_day + "_" + this.glbObj.princi_sec_id_cur;
     this.glbObj.View_fullweekTime_timetblId_lst_opt = this.glbObj.fullweek_ids_map.get(map_key);
     if(this.glbObj.View_fullweekTime_timetblId_lst_opt !=null){
      log.error_code = 0;
      bval = true;
     }else{
       bval = false;
       do_all_network();
       if(log.error_code == 0){
         this.glbObj.View_fullweekTime_timetblId_lst_opt = this.log.GetValuesFromTbl("ttimetbl.1_timetblid");
         this.glbObj.fullweek_ids_map.put(map_key,this.glbObj.View_fullweekTime_timetblId_lst_opt);
         bval = true;
       }
     }
    return bval;
   }

  public boolean  get_weeks_time_table_principal() throws IOException{

       boolean bval = false;
	// All five lists are cleared together and filled together, so one index refers to one
	// timetable slot across them.
	this.glbObj.Week_timetblid.clear();
	this.glbObj.Week_teacherID.clear();
	this.glbObj.Week_StartTime.clear();
	this.glbObj.Week_EndTime.clear();
	this.glbObj.Week_Subid.clear();

	// Reads the ids that get_all_fullweek_timetblids_from_server stored, so that call must have
	// succeeded first.
	for(int itr_id=0; itr_id < this.glbObj.View_fullweekTime_timetblId_lst_opt.size();itr_id++){

	this.glbObj.ttid_cur = this.glbObj.View_fullweekTime_timetblId_lst_opt.get(itr_id).toString();
	tlvObj.setTlv(40);

       bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    this.glbObj.Week_timetblid.add(this.log.GetValuesFromTbl("ttimetbl.1_timetblid").get(0).toString());
	    this.glbObj.Week_teacherID.add(this.log.GetValuesFromTbl("ttimetbl.2_teacherid").get(0).toString());
	    this.glbObj.Week_StartTime.add(this.log.GetValuesFromTbl("ttimetbl.3_stime").get(0).toString());
	    this.glbObj.Week_EndTime.add(this.log.GetValuesFromTbl("ttimetbl.4_etime").get(0).toString());
	    this.glbObj.Week_Subid.add(this.log.GetValuesFromTbl("ttimetbl.5_subid").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
      }
       return bval;
     }

  public boolean  get_tmrw_time_table_principal() throws IOException{

	boolean bval = false;
	this.tlvObj.glbObj.Tom_timetblid.clear();
	this.tlvObj.glbObj.Tom_StartTime.clear();
	this.tlvObj.glbObj.Tom_EndTime.clear();
	this.tlvObj.glbObj.Tom_teacherID.clear();
	this.tlvObj.glbObj.Tom_Subids.clear();

    // Reads the ids that get_all_tomo_timetblids_from_server stored, so that call must have
    // succeeded first.
    for(int itr_id=0; itr_id < this.glbObj.View_tomoTime_timetblId_lst_opt.size();itr_id++){

	this.glbObj.ttid_cur = this.glbObj.View_tomoTime_timetblId_lst_opt.get(itr_id).toString();
	tlvObj.setTlv(36);

	bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}


	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    this.glbObj.Tom_timetblid.add(this.log.GetValuesFromTbl("ttimetbl.1_timetblid").get(0).toString());
	    this.glbObj.Tom_StartTime.add(this.log.GetValuesFromTbl("ttimetbl.3_stime").get(0).toString());
	    this.glbObj.Tom_EndTime.add(this.log.GetValuesFromTbl("ttimetbl.4_etime").get(0).toString());
	    this.glbObj.Tom_teacherID.add(this.log.GetValuesFromTbl("ttimetbl.2_teacherid").get(0).toString());
	    this.glbObj.Tom_Subids.add(this.log.GetValuesFromTbl("ttimetbl.5_subid").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
    }
     return bval;
   }

  public boolean  get_today_time_table_principal() throws IOException
  {

	boolean bval = false;
	this.glbObj.Today_timetblid.clear();
	this.glbObj.Today_Subids.clear();
	this.glbObj.Today_teacherID.clear();
	this.glbObj.Today_StartTime.clear();
	this.glbObj.Today_EndTime.clear();

    // Reads the ids that get_all_todays_timetblids_from_server stored, so that call must have
    // succeeded first.
    for(int itr_id=0; itr_id < this.glbObj.View_todaysTime_timetblId_lst_opt.size();itr_id++){

	this.glbObj.ttid_cur = this.glbObj.View_todaysTime_timetblId_lst_opt.get(itr_id).toString();
	tlvObj.setTlv(30);

	bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}

	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
	    this.glbObj.Today_timetblid.add ( this.log.GetValuesFromTbl("ttimetbl.1_timetblid").get(0).toString());
	    this.glbObj.Today_Subids.add( this.log.GetValuesFromTbl("ttimetbl.2_subid").get(0).toString());
	    this.glbObj.Today_teacherID.add( this.log.GetValuesFromTbl("ttimetbl.5_teacherid").get(0).toString());
	    this.glbObj.Today_StartTime.add( this.log.GetValuesFromTbl("ttimetbl.3_stime").get(0).toString());
	    this.glbObj.Today_EndTime.add( this.log.GetValuesFromTbl("ttimetbl.4_etime").get(0).toString());
	    dblib.PostDBExec(log.rcv_buff);
	    bval = true;
	}
	else
	    bval = false;
   }
   return bval;
   }

   public boolean  handleLogin_get_clasec_ids_principal() throws IOException {

   boolean bval;
   int cond_id_end;
   int  princi_sec_id_field_itr_start          = 2;
   int  princi_sec_id_field_itr_end			   = 8;
   int  princi_class_id_field_itr			   = 97;// 'a'
   int count = 0;
   String str_val = "";
   String princi_sec_id;
   String princi_classid_strval;
   String princi_batchid_strval;

    System.out.println("Visible classid====="+ this.glbObj.Principal_clasid_lst);
	System.out.println("Visible batchids==="+ this.glbObj.batchid_lst);
			count=0;
			princi_sec_id="";
			princi_classid_strval="";
			princi_batchid_strval="";
			str_val = "";
			princi_class_id_field_itr = 97;
			princi_sec_id_field_itr_start = 2;
			princi_sec_id_field_itr_end = 8;

		// Each pass appends one classid/batchid condition pair to str_val, and all of them go out
		// in the single request sent after the loop. The field numbers come from count, which
		// starts at 2 and is bumped before use, so the first pairs are 3/4, 5/6, 7/8 and then 8/9.
		for(int itr_id=0; itr_id < this.glbObj.Principal_clasid_lst.size();itr_id++)
		{
			this.glbObj.tclsid_cur=this.glbObj.Principal_clasid_lst.get(0).toString();
			this.glbObj.tbatchid_cur=this.glbObj.batchid_lst.get(0).toString();

			if(count == 0)
				count = princi_sec_id_field_itr_start;
			if( (count > 0) && (count < princi_sec_id_field_itr_end-1))
				count++;

			// past the numbered fields, ids are "9" followed by a running counter
			if(count >= princi_sec_id_field_itr_end + 1) {//9
				// The counter rises by two per entry from 97, giving id "997" with batch "998",
				// then "999" with "9100". It is reset to 97 once it reaches 123.
				princi_sec_id = "9" + String.valueOf(princi_class_id_field_itr);
				if(princi_class_id_field_itr < 123)
					princi_batchid_strval = "9" + String.valueOf(++princi_class_id_field_itr);
				else
					princi_batchid_strval = "";
				if(princi_class_id_field_itr >= 123){
					princi_class_id_field_itr = (int)97;
					princi_classid_strval = String.valueOf(princi_class_id_field_itr);
				}
			}
			else{
				princi_sec_id = "";
				princi_classid_strval = "";
				princi_batchid_strval = "";
			}

			if(count <= princi_sec_id_field_itr_end) {
				cond_id_end = count + 1;
				str_val += "&tclasectbl."+count+
						"_(classid_?$#=\'" + this.glbObj.tclsid_cur + "\'&tclasectbl."+cond_id_end+ "_batchid_?+#=\'"+this.glbObj.tbatchid_cur+"\')";
				count = cond_id_end;
				// After the pair that ends at field 9, skip the numeric branch below so this
				// condition is not appended twice in the same pass.
				if(count >= princi_sec_id_field_itr_end + 1)//9
					continue;
			}
			if(count >= princi_sec_id_field_itr_end + 1) {//9
				str_val += "&tclasectbl."+princi_sec_id+
						"_(classid_?$#=\'" + this.glbObj.tclsid_cur + "\'&tclasectbl."+princi_batchid_strval+ "_batchid_?+#=\'"+this.glbObj.tbatchid_cur+"\')";
				princi_class_id_field_itr++;
			}

		}

		tlvObj.setTlv(16);
		// setTlv(16) rebuilds tlvStr, so the conditions must be appended after that call and not
		// before it.
		this.glbObj.tlvStr = this.glbObj.tlvStr +str_val;
		System.out.println("this.glbObj.tlvStr==="+this.glbObj.tlvStr);

		bval = log.check_startup_credentials(this.glbObj.req_type);
		if(!bval){
		    return false;
		}

                System.out.println("glbObj.tlvStr="+this.glbObj.tlvStr);
		bval = dblib.get_from_db(this.glbObj.tlvStr);
		System.out.println("Reply buff-->========="+log.rcv_buff + " boolean->"+bval);
		if(!bval)	do_all_network();
		if(log.error_code == 0){
		    // Section ids, class ids and batch ids come from the same reply and are used by index
		    // together later.
		    this.glbObj.princi_sec_id = this.log.GetValuesFromTbl("tclasectbl.1_secdesc");
		    this.glbObj.Principal_clasid = this.log.GetValuesFromTbl("tclasectbl.2_classid");
		    this.glbObj.sec_batchid_lst = this.log.GetValuesFromTbl("tclasectbl.6_batchid");
	    	    dblib.PostDBExec(log.rcv_buff);
		    return true;
		}
			return false;
	}

   public boolean get_student_count_in_every_class_section() throws IOException {

    boolean bval;
    String str_val = "";
    // setTlv builds tlvStr from the *_cur fields, so they must be set first. princi_sec_id is read
    // at the same index as Principal_clasid and must be at least as long.
    for(int itr_id=0; itr_id < this.glbObj.Principal_clasid.size();itr_id++){
    this.glbObj.itr_classid_cur = this.glbObj.Principal_clasid.get(itr_id).toString();
    this.glbObj.itr_secid_cur = this.glbObj.princi_sec_id.get(itr_id).toString();
    tlvObj.setTlv(124);
    // Requests are joined with "~" and sent as one batch. With an empty id list the batch is
    // empty.
    if(itr_id > 0)
       str_val += "~"+this.glbObj.tlvStr;
    else
       str_val += this.glbObj.tlvStr;
    }

   this.glbObj.tlvStr="";
   this.glbObj.tlvStr = str_val;

   bval = log.check_startup_credentials(this.glbObj.req_type);
   if(!bval){
      return false;
     }
   // This path always goes to the network, and the counts are not passed to PostDBExec.
   bval = do_all_network();
    if(log.error_code == 0){
       this.glbObj.stud_count_all_sec_lst = this.log.GetValuesFromTbl("tstudenttbl.1_count(*)");
        return true;
    }
    return false;
   }

public boolean get_sectname_from_secid_principal() throws IOException{

boolean bval;
 	String str_val = "";
	// Same batching as above, with one section-name request per section id joined by "~".
	for(int itr_id=0; itr_id < this.glbObj.princi_sec_id.size();itr_id++){
 	this.glbObj.princi_sec_id_cur = this.glbObj.princi_sec_id.get(itr_id).toString();
 	tlvObj.setTlv(17);
	if(itr_id > 0)
	  str_val += "~"+this.glbObj.tlvStr;
	else
	  str_val += this.glbObj.tlvStr;
	}

	this.glbObj.tlvStr="";
	this.glbObj.tlvStr = str_val;

        bval = log.check_startup_credentials(this.glbObj.req_type);
	if(!bval){
	    return false;
	}
   	bval = dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
	if(!bval)	do_all_network();
	if(log.error_code == 0){
        tlvObj.glbObj.princi_sec_name = this.log.GetValuesFromTbl("psectbl.1_secname");
        dblib.PostDBExec(log.rcv_buff);
	return true;
	}
	return false;
}

   public boolean get_class_subjects_view_tmrw_time_table_principal() throws IOException {

    boolean bval;
    tlvObj.setTlv(35);

    bval = log.check_startup_credentials(this.glbObj.req_type);
    if(!bval){
       return false;
    }

    bval = dblib.get_from_db(this.glbObj.tlvStr);
    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
    if(!bval)	do_all_network();
    if(log.error_code == 0){
    tlvObj.glbObj.principal_subid = this.log.GetValuesFromTbl("tinstdcstbl.1_subid");
    dblib.PostDBExec(log.rcv_buff);
      return true;
    }
    return false;
   }

     public boolean check_whether_user_details_already_exist() throws IOException {

     boolean bval;

     tlvObj.setTlv(91);

     bval = log.check_startup_credentials(this.glbObj.req_type);
     if(!bval){
        return false;
     }

     bval = dblib.get_from_db(this.glbObj.tlvStr);
     System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
     if(!bval)	do_all_network();
     if(log.error_code == 0){
       // Every field is taken from row 0, so the reply is expected to hold exactly one user.
       this.glbObj.check_username = this.log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString();
       this.glbObj.country_code = this.log.GetValuesFromTbl("tusertbl.2_countryid").get(0).toString();
       this.glbObj.state_code = this.log.GetValuesFromTbl("tusertbl.3_stateid").get(0).toString();
       this.glbObj.dist_code = this.log.GetValuesFromTbl("tusertbl.4_distid").get(0).toString();
       this.glbObj.city_code = this.log.GetValuesFromTbl("tusertbl.5_cityid").get(0).toString();
       this.glbObj.check_area = this.log.GetValuesFromTbl("tusertbl.6_area").get(0).toString();
       this.glbObj.check_street = this.log.GetValuesFromTbl("tusertbl.7_street").get(0).toString();
       this.glbObj.check_landmark = this.log.GetValuesFromTbl("tusertbl.8_landmark").get(0).toString();
       this.dblib.PostDBExec(this.log.rcv_buff);
       return true;
     }
    return false;
   }

   public boolean insert_basic_user_details() throws IOException {

    boolean bval=true;
    tlvObj.setTlv(2);
    // The insert always goes to the network first. skip_db_exec is set before get_from_db so that
    // the local step runs with that flag on.
    this.do_all_network();
    this.dblib.skip_db_exec = true;
    this.dblib.get_from_db(this.glbObj.tlvStr);
    if((this.log.error_code == 0))
       this.dblib.PostDBExec("");
    else
       bval = false;
    return bval;
  }

    public boolean get_userid_info_from_teacherid_view_tmrw_time_tbl_principal() throws IOException {
        boolean bval;
    	String str_val = "";

		// The per-teacher requests are joined into one batch, so the reply is a single list of
		// user ids in teacher order.
		for(int itr_id=0; itr_id < this.glbObj.Tom_teacherID.size();itr_id++){
	 	this.glbObj.Tom_teacherID_cur = this.glbObj.Tom_teacherID.get(itr_id).toString();
	 	tlvObj.setTlv(37);

		if(itr_id > 0)
		  str_val += "~"+this.glbObj.tlvStr;
		else
		  str_val += this.glbObj.tlvStr;
		}

		this.glbObj.tlvStr="";
		this.glbObj.tlvStr = str_val;

		   bval = log.check_startup_credentials(this.glbObj.req_type);
		 if(!bval){
		    return false;
		  }
                bval = dblib.get_from_db(this.glbObj.tlvStr);
		    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
		    if(!bval)	do_all_network();
		    if(log.error_code == 0){
		      tlvObj.glbObj.Tom_UserID = this.log.GetValuesFromTbl("tteachertbl.1_usrid");
	        dblib.PostDBExec(log.rcv_buff);
		      return true;
		    }
		   return false;
    }

       /**
        * Needs Tom_UserID, which is filled by the teacherid lookup above, so that lookup must run
        * first.
        */
       public boolean get_teacher_info_from_usrid_view_tmrw_time_tbl_principal() throws IOException {
    		boolean bval;
        String str_val = "";
    	for(int itr_id=0; itr_id < this.glbObj.Tom_UserID.size();itr_id++){
	 	this.glbObj.Tom_UserID_cur = this.glbObj.Tom_UserID.get(itr_id).toString();
	 	tlvObj.setTlv(38);
		if(itr_id > 0)
		  str_val += "~"+this.glbObj.tlvStr;
		else
		  str_val += this.glbObj.tlvStr;
 		}

		this.glbObj.tlvStr="";
		this.glbObj.tlvStr = str_val;

		   bval = log.check_startup_credentials(this.glbObj.req_type);
		 if(!bval){
		    return false;
		  }

		    bval = dblib.get_from_db(this.glbObj.tlvStr);
		    System.out.println("Reply buff-->"+log.rcv_buff + " boolean->"+bval);
		    if(!bval)	do_all_network();
		    if(log.error_code == 0){
		      tlvObj.glbObj.Tom_username = this.log.GetValuesFromTbl("tusertbl.1_usrname");
		      dblib.PostDBExec(log.rcv_buff);
		      return true;
		    }
		   return false;
    }

	public boolean get_class_subjects_view_week_time_table_principal() throws IOException
	{
		tlvObj.setTlv(39);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		// A true result means the local store answered and the network step is skipped. The method
		// then reads log.rcv_buff as if it came from the server.
		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		// Results are read only when error_code is 0. On failure the glbObj fields keep whatever
		// values the previous call left.
		if(log.error_code == 0)
		{
			tlvObj.glbObj.principal_subid = log.GetValuesFromTbl("tinstdcstbl.1_subid");

			// Runs after the columns are copied out, handing the same reply buffer to the local
			// store.
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Always goes to the network with no local lookup, so the count reflects the server at call
	 * time.
	 */
	public boolean get_count_check_duplicate_exam_name() throws IOException
	{
		tlvObj.setTlv(112);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		do_all_network();

		if(log.error_code == 0)
		{
			// get(0) needs the reply to contain at least one row for this column.
			glbObj.exam_count_add_exam = log.GetValuesFromTbl("texamtbl.1_count(*)").get(0).toString();
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * A write-style request. It never consults the local store and returns only whether error_code
	 * is 0.
	 */
	public boolean Insert_Exams_To_Schedule() throws IOException
	{
		tlvObj.setTlv(113);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		// The flag is set only for this one exchange and cleared before error_code is checked, so
		// later calls run with it false.
		log.skip_comp = true;

		do_all_network();

		log.skip_comp = false;

		if(log.error_code != 0)
		{
			return false;
		}

		return true;
	}
	
	/**
	 * Builds one combined request from every entry in glbObj.Week_teacherID. Callers must fill
	 * that list first, for example from get_class_subjects_view_week_time_table_principal's
	 * results.
	 */
	public boolean get_userid_info_from_teacherid_view_week_time_tbl_principal() throws IOException
	{
		
		
		String tempTlvstring = "";
		
		// one TLV per teacher id, joined with '~'
		for(int i=0 ; i < glbObj.Week_teacherID.size() ; i++)
		{
			// The current id is set before setTlv(41), whose output is then read from
			// glbObj.tlvStr. Each pass therefore overwrites tlvStr, and the string is built up in
			// the local variable instead.
			glbObj.Week_teacherID_cur = glbObj.Week_teacherID.get(i).toString();
			tlvObj.setTlv(41);
			// With three ids the pieces t1, t2 and t3 join as "t1~t2~t3". There is no leading or
			// trailing '~'.
			if (i > 0 )
			{
				tempTlvstring += "~" + glbObj.tlvStr;
			}
			else
			{
				tempTlvstring += glbObj.tlvStr;
			}
		}
		
		glbObj.tlvStr = "";
		// Replaces the last single TLV with the joined string. If the id list is empty, this
		// leaves tlvStr empty.
		glbObj.tlvStr = tempTlvstring;

		
		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.Week_usrid = log.GetValuesFromTbl("tteachertbl.1_usrid");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Same joining pattern as the teacher-id lookup, but it iterates glbObj.Week_usrid. That list
	 * is filled by get_userid_info_from_teacherid_view_week_time_tbl_principal, which must run
	 * first.
	 */
	public boolean get_teacher_info_from_usrid_view_week_time_tbl_principal() throws IOException
	{
        String tlvstr="";
        // one TLV per user id, joined with '~'
        for(int i=0 ; i < glbObj.Week_usrid.size() ; i++)
        {
            glbObj.Week_usrid_cur = glbObj.Week_usrid.get(i).toString();
            tlvObj.setTlv(42);
            if (i > 0)
            {
    			tlvstr+="~"+glbObj.tlvStr;
    		}
            else
            {
            	tlvstr+=glbObj.tlvStr;
			}
        }

        glbObj.tlvStr="";
		glbObj.tlvStr = tlvstr;

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.Week_username = log.GetValuesFromTbl("tusertbl.1_usrname");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	public boolean get_all_classid_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(43);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// Two column lists are read from the same reply. Their entries line up only by
			// position within that reply.
			tlvObj.glbObj.Principal_clasid = log.GetValuesFromTbl("tinstdcstbl.1_classid");
			tlvObj.glbObj.principal_subid = log.GetValuesFromTbl("tinstdcstbl.2_subid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_studid_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(55);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_studid = log.GetValuesFromTbl("tstudenttbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_studid_of_concernerd_sub_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(56);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// get_studid_of_concernerd_sub_principal_view_attendece_class_perf writes this same
			// field, so whichever runs last wins.
			tlvObj.glbObj.view_subjectwise_atndence_perf_studid1 = log.GetValuesFromTbl("tstudsubtbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_total_number_of_classes_taken_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(57);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// get_class_timetblids_view_attendence_perf_principal writes this same field from a
			// different table.
			tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId = log.GetValuesFromTbl("tattendencetbl.1_timetblid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_students_attendence_status_since_begining_principal_view_class_attendence_perf() throws IOException
	{
		tlvObj.setTlv(58);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_status = log.GetValuesFromTbl("tattendencetbl.1_status");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	public boolean get_class_timetblids_view_attendence_perf_principal() throws IOException
	{
		tlvObj.setTlv(54);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId = log.GetValuesFromTbl("ttimetbl.1_timetblid");
			System.out.println("Time Ids-------------->" +tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId);

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_studid_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(45);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.re_view_perf_studid = log.GetValuesFromTbl("tstudenttbl.1_studid");
			System.out.println("Stud Ids-------------->" +tlvObj.glbObj.re_view_perf_studid);

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_studid_of_concernerd_sub_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(46);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.re_view_perf_studid1 = log.GetValuesFromTbl("tstudsubtbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	
	
	public boolean get_studid_of_concernerd_sub_principal_view_attendece_class_perf() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_studid1 = log.GetValuesFromTbl("tstudsubtbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	
	public boolean get_total_number_of_classes_engaged_principal() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_attendId = log.GetValuesFromTbl("tattendencetbl.1_attendid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	
	
	public boolean get_all_students_attendence_status_since_begining() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_status = log.GetValuesFromTbl("tattendencetbl.1_status");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	
	public boolean get_teacherids_view_sect_attendence_perf_principal() throws IOException
	{
		tlvObj.setTlv(59);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_view_fcluty_info_teacherID = log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_userid_from_teacherid_attendence_perf_principal() throws IOException
	{
		tlvObj.setTlv(60);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_view_fcluty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_user_info_from_usrid_attendene_perf_principal() throws IOException
	{
		tlvObj.setTlv(61);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_subjectwise_atndence_perf_view_fcluty_info_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_userid_from_teacherid_principal() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.OnGng_userid = log.GetValuesFromTbl("tteachertbl.1_usrid");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_user_info_from_usrid_principal() throws IOException
	{
		tlvObj.setTlv(137);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.OnGng_username = log.GetValuesFromTbl("tusertbl.1_usrname");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_on_going_classes_principal() throws IOException
	{
		// Runs before setTlv(62) so the request is built after the date and time are refreshed.
		set_system_date_and_time();
		tlvObj.setTlv(62);
		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// The five lists come from one reply and are meant to be indexed together. Entry i of
			// each belongs to the same row.
			tlvObj.glbObj.OnGng_TeacherId = log.GetValuesFromTbl("ttimetbl.1_teacherid");
			tlvObj.glbObj.OnGng_ClassId = log.GetValuesFromTbl("ttimetbl.2_classid");
			tlvObj.glbObj.OnGng_secId = log.GetValuesFromTbl("ttimetbl.3_secdesc");
			tlvObj.glbObj.OnGng_subId = log.GetValuesFromTbl("ttimetbl.5_subid");
			tlvObj.glbObj.OnGng_roomno = log.GetValuesFromTbl("ttimetbl.4_roomno");
			
			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_all_examids_for_sub_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(47);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			// Exam ids and exam names are read from one reply, so index i of each list refers to
			// the same exam.
			tlvObj.glbObj.re_view_perf_exmid = log.GetValuesFromTbl("texamtbl.1_examid");

			tlvObj.glbObj.re_view_perf_exmname = log.GetValuesFromTbl("texamtbl.2_examname");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_all_studid_principal_view_attendece_class_perf() throws IOException
	{
		tlvObj.setTlv(138);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			 tlvObj.glbObj.view_subjectwise_atndence_perf_studid = log.GetValuesFromTbl("tstudenttbl.1_studid");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public boolean get_total_marks_obtained_principal_view_class_perf() throws IOException
	{
		tlvObj.setTlv(48);

		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			
			// Marks obtained and total marks are paired by index. Entry i of both lists belongs to
			// the same row.
			tlvObj.glbObj.re_view_perf_mrksObt = log.GetValuesFromTbl("tstudmarkstbl.1_marksobt");

			tlvObj.glbObj.re_view_perf_totlmrks = log.GetValuesFromTbl("tstudmarkstbl.2_totmarks");


			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	public boolean get_teacherids_view_class_perf_principal() throws IOException
	{
		tlvObj.setTlv(49);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_fclty_info_tearcherID = log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

	
	public boolean get_userid_from_teacherid_view_faculty_info_principal() throws IOException
	{
		tlvObj.setTlv(63);


		if(!log.check_startup_credentials(glbObj.req_type))
		{
			return false;
		}

		boolean loc = dblib.get_from_db(glbObj.tlvStr);

        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ loc );

		if(!loc)
		{
			do_all_network();
		}

		if(log.error_code == 0)
		{
			tlvObj.glbObj.view_fclty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");

			dblib.PostDBExec(log.rcv_buff);
		}
		else
		{
			return false;
		}
		return true;
	}

    public boolean get_userid_from_teacherid_view_class_perf_principal() throws IOException
    {
       boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 50 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_fclty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_user_info_from_usrid_view_class_perf_principal() throws IOException
    {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 51 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_fclty_info_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_classid_subid_principal_view_class_attend_perf() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 52 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // This writes the same field as the TLV 50 request, so whichever runs last wins.
            this.tlvObj.glbObj.view_fclty_info_UserID = log.GetValuesFromTbl("tteachertbl.1_usrid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_user_info_from_usrid_view_faculty_info_principal() throws IOException
    {

        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 64 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_fclty_info_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_staff_info_principal() throws IOException {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 65 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        // All three lists are read from the same reply and replace any earlier values.
        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.Staff_info_SubId = log.GetValuesFromTbl("tinstdcstbl.3_subid");
            this.tlvObj.glbObj.Staff_info_classId = log.GetValuesFromTbl("tinstdcstbl.2_classid");
            this.tlvObj.glbObj.Staff_info_teacherId = log.GetValuesFromTbl("tinstdcstbl.1_teacherid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_timetableid_view_attendence_perf_teacher() throws IOException
    {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 90 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.view_subjectwise_atndence_perf_timetblId = log.GetValuesFromTbl("ttimetbl.1_timetblid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_secids_of_classid_principal_view_class_attend_perf() throws IOException
    {
        boolean ret = false;
        //Passing TLV code

        this.tlvObj.setTlv( 53 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // The section-id request for class attendance stores into
            // view_subjectwise_atndence_perf_secid, separate from princi_sec_id.
            this.tlvObj.glbObj.view_subjectwise_atndence_perf_secid = log.GetValuesFromTbl("tclasectbl.1_secid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_secids_of_classid_principal_view_class_perf() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 44 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.princi_sec_id = log.GetValuesFromTbl("tclasectbl.1_secid");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_inst_types_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 21 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.principal_instdesc = log.GetValuesFromTbl("pinsttypetbl.1_description");
            System.out.println("Description-------------->" + this.tlvObj.glbObj.principal_instdesc);
            this.tlvObj.glbObj.principal_insttype = log.GetValuesFromTbl("pinsttypetbl.2_type");
            System.out.println("Type-------------->" + this.tlvObj.glbObj.principal_insttype);
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    /**
     * This update always goes to the network, with no local lookup, and posts an empty string on
     * success.
     */
    public boolean update_type_into_institute_table_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 22 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
        do_all_network( );


        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_classids_classnames_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 23 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.Principal_clasid = log.GetValuesFromTbl("pclasstbl.1_classid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_subids_subnames_civ_principal() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // One TLV request per class, joined with "~"
        for ( int i = 0; i < this.glbObj.Principal_clasid.size(); i++ ) {
            this.glbObj.Principal_clasid_cur =  this.glbObj.Principal_clasid.get(i).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 24 );
            if( i > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        // The joined batch replaces the single-request string, so get_from_db receives all
        // per-class requests at once.
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.principal_subid = log.GetValuesFromTbl("psubtbl.1_subid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_subcount_for_the_classes_create_inst_view_princi() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // Same joining as the subject-id request, but it reads Principal_clasid_cur_cnt, so this
        // loop sets that field instead.
        for ( int i = 0; i < this.glbObj.Principal_clasid.size(); i++ ) {
            this.glbObj.Principal_clasid_cur_cnt =  this.glbObj.Principal_clasid.get(i).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 71 );
            if( i > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        // Called immediately before this lookup, and only in this method.
        this.dblib.SetcountQuery();
        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // Stores one count per class in class order, and
            // insert_into_instdcs_table_civ_principal reads them by class index. No PostDBExec
            // runs for this reply.
            this.glbObj.subcount_civ = log.GetValuesFromTbl("psubtbl.1_count(*)");
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean insert_into_instdcs_table_civ_principal() throws IOException
    {
        boolean ret = false;

        String temp = "";
        int r = 0;
        int q = 0;

        // subcount_civ holds the number of subjects of each class; principal_subid holds them in class order
        for ( int j = 0; j < this.glbObj.Principal_clasid.size(); j++ ) {

            // Throws NumberFormatException if a count is not a plain integer. subcount_civ needs
            // at least as many entries as Principal_clasid, as filled by
            // get_subcount_for_the_classes_create_inst_view_princi.
            q = Integer.parseInt( this.glbObj.subcount_civ.get(j).toString() );


            q = q +  r;

            this.glbObj.Principal_clasid_cur =  this.glbObj.Principal_clasid.get(j).toString();
            //Passing TLV code

            for ( ;r < q ; r++ ) {
                // principal_subid must hold at least the sum of all counts, or get(r) throws
                // IndexOutOfBoundsException.
                this.glbObj.principal_subid_cur =  this.glbObj.principal_subid.get(r).toString();
                // setTlv reads Principal_clasid_cur and principal_subid_cur, so both are assigned
                // before this call.
                this.tlvObj.setTlv( 25 );

                System.out.println("classid+++" + this.glbObj.Principal_clasid_cur + "==" + "subid+++" + this.glbObj.principal_subid_cur);

                // Because r runs across classes, every entry after the very first one gets a "~"
                // in front.
                if( r > 0 ) {
                    temp = temp + "~" + glbObj.tlvStr;
                } else if( j > 0 & r == 0 ) {
                    temp = temp + "~" + glbObj.tlvStr;
                } else {
                    temp = temp + glbObj.tlvStr;
                }

            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }


        // The returned value is replaced below by the error_code outcome. The network request runs
        // whether or not the local lookup succeeded.
        ret = this.dblib.get_from_db( glbObj.tlvStr );



            // Connects with the server and reads response
            do_all_network( );

        if( log.error_code == 0  ) {
            ret = true;

            //Updating DB
            this.dblib.PostDBExec( "tinstdcstbl.1_instdcsid" );

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean insert_into_inst_classtbl_princi_civ() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // setTlv here reads civ_classid_cur, not Principal_clasid_cur.
        for ( int j = 0; j < this.glbObj.Principal_clasid.size(); j++ ) {
            this.glbObj.civ_classid_cur =  this.glbObj.Principal_clasid.get(j).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 72 );
            if( j > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }


            // Connects with the server and reads response
            do_all_network( );
        // Here the network request runs before the local lookup. ret from get_from_db is replaced
        // by the error_code outcome.
        ret = this.dblib.get_from_db( glbObj.tlvStr );

        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "tinstclasstbl.1_instclassid" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_sectids_sectnames_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 26 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // princi_sec_id is also written by the TLV 44 request; the later call overwrites it.
            this.tlvObj.glbObj.princi_sec_id = log.GetValuesFromTbl("psectbl.1_secid");
            this.tlvObj.glbObj.princi_sec_name = log.GetValuesFromTbl("psectbl.2_secname");

            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean insert_into_classec_table_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 27 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        // The network request runs first. skip_db_exec is set between it and the local lookup, and
        // ret from that lookup is replaced below.
        do_all_network( );
        this.dblib.skip_db_exec = true;
        ret = this.dblib.get_from_db( glbObj.tlvStr );

        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "tclasectbl.1_clasecid" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean delete_section_civ_principal() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 28 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        // The lookup result is not used to skip the network step; the request is always sent.
        ret = this.dblib.get_from_db( glbObj.tlvStr );

        do_all_network( );


        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }



    public boolean handleLogin_get_classname_from_classid() throws IOException
    {
        boolean ret = false;

        String temp = "";

        // This iterates Principal_clasid_lst, not Principal_clasid, so that list must be filled
        // before the call.
        for ( int i = 0; i < this.glbObj.Principal_clasid_lst.size(); i++ ) {
            this.glbObj.Principal_clasid_cur =  this.glbObj.Principal_clasid_lst.get(i).toString();
            //Passing TLV code

            this.tlvObj.setTlv( 14 );
            if( i > 0 ) {
                temp = temp + "~" + glbObj.tlvStr;
            } else {
                temp = temp + glbObj.tlvStr;
            }
        }
        this.glbObj.tlvStr = "";
        this.glbObj.tlvStr = temp;

        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.tlvObj.glbObj.Principal_classname = log.GetValuesFromTbl("pclasstbl.1_classname");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_upcoming_examids_from_server() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 120 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
            do_all_network( );

        // This has no local lookup; it always asks the server. The ids feed
        // view_my_upcoming_exams_student_principal.
        if( log.error_code == 0  ) {
            this.glbObj.upcoming_exid_lst_opt = log.GetValuesFromTbl("texamtbl.1_examid");
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean view_my_upcoming_exams_student_principal() throws IOException
    {
        boolean ret = false;
        // All five lists are cleared first, so each call rebuilds them. Every successful exam id
        // adds one entry to each list, keeping them index-aligned for that exam.
        this.glbObj.upcmng_perf_ExmId.clear();
        this.glbObj.upcmng_perf_Exmname.clear();
        this.glbObj.upcmng_perf_ExmDate.clear();
        this.glbObj.upcmng_perf_startime.clear();
        this.glbObj.upcmng_perf_endtime.clear();
        //Passing TLV code

        for( int i=0; i< this.glbObj.upcoming_exid_lst_opt.size(); i++ ) {

            // setTlv reads up_exid_cur, so it is set first on each pass.
            this.glbObj.up_exid_cur = this.glbObj.upcoming_exid_lst_opt.get(i).toString();


            this.tlvObj.setTlv( 115 );
            // The credential check result is not used here, so the lookup runs even when the check
            // fails.
            log.check_startup_credentials( glbObj.req_type );

            ret = this.dblib.get_from_db( glbObj.tlvStr );
            System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


            if( ret == false ) {
                // Connects with the server and reads response
                do_all_network( );
            }

            if( log.error_code == 0  ) {
                // get(0) throws IndexOutOfBoundsException if a reply holds no row for a column.
                // Only the first row of each reply is kept.
                this.glbObj.upcmng_perf_ExmId.add(log.GetValuesFromTbl("texamtbl.1_examid").get(0).toString());
                this.glbObj.upcmng_perf_Exmname.add(log.GetValuesFromTbl("texamtbl.2_examname").get(0).toString());
                this.glbObj.upcmng_perf_ExmDate.add(log.GetValuesFromTbl("texamtbl.3_exdate").get(0).toString());
                this.glbObj.upcmng_perf_startime.add(log.GetValuesFromTbl("texamtbl.4_stime").get(0).toString());
                this.glbObj.upcmng_perf_endtime.add(log.GetValuesFromTbl("texamtbl.5_etime").get(0).toString());
                //Updating DB
                this.dblib.PostDBExec( this.log.rcv_buff );
                ret = true;

            } else {
                ret = false;
            }
        }
    return ret;
    }

    public boolean handleLogin_get_subnames_from_subid() throws IOException
    {
        boolean ret = false;

            //Passing TLV code

            this.tlvObj.setTlv( 15 );

        // The credential check result is not used here
        log.check_startup_credentials( glbObj.req_type );

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);


        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.glbObj.principal_subname = log.GetValuesFromTbl("psubtbl.1_subname");
            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean get_all_classids_classnames_civ_principal1() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 39 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            // This replaces Principal_clasid, which the per-class batch methods iterate.
            // Principal_classname comes from the same reply.
            this.glbObj.Principal_clasid = log.GetValuesFromTbl("pclasstbl.1_classid");
            this.glbObj.Principal_classname = log.GetValuesFromTbl("pclasstbl.2_classname");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean get_all_subids_civ_principal1() throws IOException
    {
        boolean ret = false;
        //Passing TLV code
        this.tlvObj.setTlv( 40 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );
        System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + ret);

        if( ret == false ) {
            // Connects with the server and reads response
            do_all_network( );
        }

        if( log.error_code == 0  ) {
            this.glbObj.principal_subid = log.GetValuesFromTbl("psubtbl.1_subid");

            //Updating DB
            this.dblib.PostDBExec( this.log.rcv_buff );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }


    public boolean insert_into_instdcs_table_civ_principal1() throws IOException
    {
        // The network request is sent before the credential check, so a failed check returns false
        // after the request has gone out.
        this.tlvObj.setTlv( 41 );
        do_all_network( );
        boolean ret = false;
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

        ret = this.dblib.get_from_db( glbObj.tlvStr );

            if( log.error_code == 0  ) {
                // ret from get_from_db is replaced by the error_code outcome.
                this.dblib.PostDBExec( "tteachertbl.1_teacherid" );
                ret = true;

            } else {
                ret = false;
            }

    return ret;
    }

    public boolean set_otp_principal1() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 6 );
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
            do_all_network( );

        if( log.error_code == 0  ) {
            //Updating DB
            this.dblib.PostDBExec( "" );
            ret = true;

        } else {
            ret = false;
        }
    return ret;
    }

    public boolean confirm_otp_principal1() throws IOException
    {
        boolean ret = false;

        //Passing TLV code

        this.tlvObj.setTlv( 7 );
        // Like the OTP set request, this always goes to the network and never to the local store.
        if( log.check_startup_credentials( glbObj.req_type ) == false ) {
            return false;
        }

            // Connects with the server and reads response
            do_all_network( );

        // Unlike the other methods, PostDBExec below runs whether or not the server reported an
        // error.
        ret = ( log.error_code == 0 );

        //Updating DB
        this.dblib.PostDBExec( "" );
    return ret;
    }

	public boolean get_subids_for_classids_civ_princi() throws IOException {
		String tmp = "";
		// setTlv builds its request from Principal_clasid_cur and writes the result to
		// glbObj.tlvStr, so the current id has to be set before each call. The per-class requests
		// are joined with "~", e.g. three class ids give "r1~r2~r3". An empty list leaves the
		// batch as "".
		for (int j = 0; j < glbObj.Principal_clasid.size(); j++) {
			glbObj.Principal_clasid_cur = glbObj.Principal_clasid.get(j)
					.toString();
			tlvObj.setTlv(73);
			if (j > 0) {
				tmp = tmp + "~" + glbObj.tlvStr;
			} else {
				tmp = tmp + glbObj.tlvStr;
			}
		}
		// Replaces the last single request that setTlv left in tlvStr with the joined batch, which
		// is what gets sent below.
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		// The credential check runs before any local or network lookup. On failure the method
		// returns false and leaves the result fields holding their earlier values.
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = false;
		// A false reply from the local lookup means the request goes out through do_all_network
		// instead. error_code is read afterwards whichever path answered.
		is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (!is_proceed) {
			do_all_network();
		}
		if (log.error_code == 0) {
			// Reading the values comes before PostDBExec, and PostDBExec runs only on a zero
			// error_code, so a failed reply is never handed to it.
			glbObj.principal_subid = log.GetValuesFromTbl("tinstdcstbl.1_subid");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		} else {
			return false;
		}
	}

	public boolean get_secid_count_civ_principal() throws IOException {
		String tmp = "";
		for (int j = 0; j < glbObj.Principal_clasid.size(); j++) {
			glbObj.Principal_clasid_cur = glbObj.Principal_clasid.get(j)
					.toString();
			tlvObj.setTlv(75);
			if (j > 0) {
				tmp = tmp + "~" + glbObj.tlvStr;

			} else {
				tmp = tmp + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		// Count methods call SetcountQuery before get_from_db, and the replies are read from the
		// count(*) column.
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			tlvObj.glbObj.princi_sec_id_count_civ = log
					.GetValuesFromTbl("tclasectbl.1_count(*)");
			return true;
		}
		return true;

	}

	public boolean get_subid_count_for_classids_civ_princi() throws IOException {
		String tmp = "";
		for (int j = 0; j < glbObj.Principal_clasid.size(); j++) {
			glbObj.Principal_clasid_cur = glbObj.Principal_clasid.get(j)
					.toString();
			tlvObj.setTlv(74);
			if (j > 0) {
				tmp = tmp + "~" + glbObj.tlvStr;
			} else {
				tmp = tmp + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.principal_subid_count_civ = log
					.GetValuesFromTbl("tinstdcstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean edit_modify_sections_civ() throws IOException {
		tlvObj.setTlv(76);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.civ_em_sec = log.GetValuesFromTbl("tclasectbl.1_secdesc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		} else {
			return false;
		}
	}

	public boolean get_subids_prnci_subwise_class_exam_perf()
			throws IOException {
		tlvObj.setTlv(77);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		// There is no local lookup here; the request always goes out through do_all_network.
		do_all_network();
		if (log.error_code == 0) {
			glbObj.subids_princi_perf = log
					.GetValuesFromTbl("tinstdcstbl.1_subid");
			return true;
		}
		return false;
	}

	public boolean get_studid_count_of_concernerd_sub_princi_view_sect_perf()
			throws IOException {

		tlvObj.setTlv(78);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			// Only the first row of the reply is read, so a successful reply must contain at least
			// one row.
			glbObj.stud_count_ex_perf = (log
					.GetValuesFromTbl("tstudenttbl.1_count(*)")).get(0)
					.toString();
			return true;
		}
		return false;
	}

	public boolean get_all_exam_ids_from_server_classwise_exam_perf()
			throws IOException {
		tlvObj.setTlv(121);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		// This fills Examid_lst_view_perf_opt, which get_all_examids_for_sub_princi_view_sect_perf
		// then walks. Call this one first.
		do_all_network();
		if (log.error_code == 0) {
			glbObj.Examid_lst_view_perf_opt = log
					.GetValuesFromTbl("texamtbl.1_examid");
			return true;
		}
		return false;
	}

	public boolean get_all_examids_for_sub_princi_view_sect_perf()
			throws IOException {
		boolean flag = false;
		// The three lists are cleared together and appended together in each pass, so index i in
		// each refers to the same exam.
		glbObj.classsectwise_exmids.clear();
		glbObj.classsectwise_exmname.clear();
		glbObj.classsectwise_totlmrks.clear();

		// flag is overwritten on every pass, so the return value reflects only the last exam id.
		// An empty exam list returns false with the lists left empty.
		for (int i = 0; i < glbObj.Examid_lst_view_perf_opt.size(); i++) {
			glbObj.ex_id_lst_cur = glbObj.Examid_lst_view_perf_opt.get(i)
					.toString();
			tlvObj.setTlv(79);
			// A credential failure partway through returns false and keeps the entries already
			// added for earlier exam ids.
			if (log.check_startup_credentials(glbObj.req_type) != true) {
				return false;
			}
			boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
			System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
					+ is_proceed);
			if (is_proceed != true) {
				do_all_network();
			}
			if (log.error_code == 0) {
				flag = true;
				glbObj.classsectwise_exmids.add((log
						.GetValuesFromTbl("texamtbl.1_examid")).get(0)
						.toString());
				glbObj.classsectwise_exmname.add((log
						.GetValuesFromTbl("texamtbl.2_examname")).get(0)
						.toString());
				glbObj.classsectwise_totlmrks.add((log
						.GetValuesFromTbl("texamtbl.3_totmarks")).get(0)
						.toString());
				System.out.println("Class sect wise ids--------------->"
						+ glbObj.classsectwise_exmids);
				System.out.println("Class sect wise names--------------->"
						+ glbObj.classsectwise_exmname);
				dblib.PostDBExec(log.rcv_buff);
			} else {
				flag = false;
			}
		}
		return flag;
	}

	// perf view for each class section
	public boolean get_students_les_than_forty_princi() throws IOException {
		String tmp = "";
		// The exam ids come from get_all_examids_for_sub_princi_view_sect_perf, and one request
		// per id is joined with "~". The band methods below all store into cep_stud_count_lst, so
		// each call replaces the previous band's counts.
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(80);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean get_students_greate_than_forty_less_than_sixty_princi()
			throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			// Builds the same batch as the method above, with request type 81.
			tlvObj.setTlv(81);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		// The return value is true whether or not error_code is zero.
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
		}
		return true;
	}

	public boolean get_students_greater_than_sixty_less_than_eighty_princi()
			throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(82);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		// Here cep_stud_count_lst is assigned without checking error_code, and the method returns
		// false in every path after the credential check.
		int err = log.error_code;
		glbObj.cep_stud_count_lst = log
				.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
		return false;
	}

	public boolean get_student_greater_than_eighty_less_than_ninty_princi()
			throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(83);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean get_student_greater_than_ninty_princi() throws IOException {
		String tmp = "";
		for (int k = 0; k < glbObj.classsectwise_exmids.size(); k++) {
			glbObj.classsectwise_exmids_cur = glbObj.classsectwise_exmids
					.get(k).toString();
			tlvObj.setTlv(84);
			if (k > 0)
				tmp = tmp + "~" + glbObj.tlvStr;
			else
				tmp = tmp + glbObj.tlvStr;
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = tmp;
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.cep_stud_count_lst = log
					.GetValuesFromTbl("tstudmarkstbl.1_count(*)");
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_less_than_forty_princi()
			throws IOException {
		// The detail methods store roll numbers and percentages in two lists filled from the same
		// reply. Position i in each refers to the same row, and each call replaces the previous
		// band's lists.
		tlvObj.setTlv(85);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_forty_less_than_sixty_princi()
			throws IOException {
		tlvObj.setTlv(86);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_sixty_less_than_eighty_princi()
			throws IOException {
		tlvObj.setTlv(87);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_eighty_less_than_ninty_princi()
			throws IOException {
		tlvObj.setTlv(88);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	public boolean get_student_details_view_students_greater_than_ninty_princi()
			throws IOException {
		tlvObj.setTlv(89);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			glbObj.rollno_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.1_rollno");
			glbObj.perc_view_stud_cep = log
					.GetValuesFromTbl("tstudmarkstbl.2_perc");
			dblib.PostDBExec(log.rcv_buff);
			return true;
		}
		return false;
	}

	// attend stats view for each student view (sub-princi)

	public boolean get_students_les_than_forty_cap_princi() throws IOException {
		tlvObj.setTlv(90);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			// attend_types picks which table the count is read from. For any value other than "0"
			// or "1", cap_stud_count keeps its previous value and the method still returns true.
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();

			}
			return true;
		}
		return false;
	}

	public boolean get_students_greated_than_forty_less_than_sixty_cap_princi()
			throws IOException {
		// Same lookup as the method above with request type 91. Every attendance band method
		// writes cap_stud_count, so read it before calling the next band.
		tlvObj.setTlv(91);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (!is_proceed) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

	public boolean get_students_greater_than_sixty_less_than_eighty_cap_princi()
			throws IOException {
		tlvObj.setTlv(92);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

	public boolean get_student_greater_than_eighty_less_than_ninty_cap_princi()
			throws IOException {
		tlvObj.setTlv(93);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (!is_proceed) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

	public boolean get_student_greater_than_ninty_cap_princi()
			throws IOException {
		tlvObj.setTlv(94);
		if (log.check_startup_credentials(glbObj.req_type) != true) {
			return false;
		}
		dblib.SetcountQuery();
		boolean is_proceed = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->"
				+ is_proceed);
		if (is_proceed != true) {
			do_all_network();
		}
		if (log.error_code == 0) {
			if (glbObj.attend_types.equals("0")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tattperctbl.1_count(*)")).get(0)
						.toString();
			}
			if (glbObj.attend_types.equals("1")) {
				glbObj.cap_stud_count = (log
						.GetValuesFromTbl("tconsoleattperctbl.1_count(*)"))
						.get(0).toString();
			}
			return true;
		}
		return false;
	}

    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having less than 40% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_less_than_forty_princi() throws IOException {
        tlvObj.setTlv(95);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }

    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having between 40% and 60% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_forty_less_than_sixty_princi() throws IOException {
        tlvObj.setTlv(96);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }
    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having between 60% and 80% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_sixty_less_than_eighty_princi() throws IOException {
        tlvObj.setTlv(97);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }
    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having between 80% and 90% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_eighty_less_than_ninty_princi() throws IOException {
        tlvObj.setTlv(98);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }
    /**
     * This function is to get student rollno and percentage of attendance from tattperctbl table and
     * view list of students having more than 90% attendance
     * @return
     * @throws IOException
     */
    public boolean  cap_get_student_details_view_students_greater_than_ninty_princi() throws IOException {
        tlvObj.setTlv(99);

        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;

        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }

        if (log.error_code == 0) {
            if(glbObj.attend_types.equals("0")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tattperctbl.2_perc");
            }
            if(glbObj.attend_types.equals("1")){
                glbObj.rollno_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.1_rollno");
                glbObj.perc_view_stud_cap = log.GetValuesFromTbl("tconsoleattperctbl.2_perc");
            }
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
    }


    public boolean post_a_job_princi() throws IOException{
        tlvObj.setTlv(101);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
    }

    /*
    GET THE LIST OF POSTED JOBS
    */
    public boolean view_posted_jobs_princi() throws IOException{
        tlvObj.setTlv(102);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.jpid_lst = log.GetValuesFromTbl("tacdmjpppltbl.1_jpid");
            glbObj.edc_lst = log.GetValuesFromTbl("tacdmjpppltbl.2_edc");
            glbObj.exp_lst = log.GetValuesFromTbl("tacdmjpppltbl.3_exp");
            glbObj.dsg_lst = log.GetValuesFromTbl("tacdmjpppltbl.4_dsg");
            glbObj.sal_lst = log.GetValuesFromTbl("tacdmjpppltbl.5_sal");
            glbObj.sysDate = log.GetValuesFromTbl("tacdmjpppltbl.6_jpdate").get(0).toString();
            glbObj.sysTime = log.GetValuesFromTbl("tacdmjpppltbl.7_jptime").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            res = true;

        }
        return res;
    }

    public boolean view_job_requests_princi() throws IOException{
        tlvObj.setTlv(103);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.jpid_lst = log.GetValuesFromTbl("tjobreqtbl.1_jrid");
            glbObj.jpcustid_lst = log.GetValuesFromTbl("tjobreqtbl.2_jcustid");
            glbObj.jpid_lst = log.GetValuesFromTbl("tacdmjrtbl.3_jpid");
            glbObj.sysDate = log.GetValuesFromTbl("tacdmjrtbl.4_jrdate").get(0).toString();
            glbObj.sysTime = log.GetValuesFromTbl("tacdmjrtbl.5_jrtime").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            res = true;

        }
        return res;  
    }

    public boolean get_usrid_details_from_jcustid() throws IOException{
        boolean res=false;
        String tlvstr = "";
        for(int loop=0;loop<glbObj.jpcustid_lst.size(); loop++){
            glbObj.jpcustid_cur = glbObj.jpcustid_lst.get(loop).toString();
            tlvObj.setTlv(104);

            if(loop > 0)
                tlvstr = tlvstr + "~" + glbObj.tlvStr;
            else
                tlvstr = tlvstr + glbObj.tlvStr;

        }
        glbObj.tlvStr = "";
        glbObj.tlvStr = tlvstr;

        if(log.check_startup_credentials(glbObj.req_type) == false) 
                return false;
        boolean bdb = dblib.PostDBExec(glbObj.tlvStr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.principal_userid_lst = log.GetValuesFromTbl("tjpcusttbl.1_usrid");
            glbObj.rating_lst = log.GetValuesFromTbl("tjpcusttbl.2_rating");
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;

    }

    public boolean get_user_details_from_usrid() throws IOException{
        boolean res=false;
        String tlvstr = "";
        for(int loop=0;loop<glbObj.principal_userid_lst.size(); loop++){
            glbObj.management_userid = glbObj.principal_userid_lst.get(loop).toString();
            tlvObj.setTlv(105);
            if(loop > 0)
                tlvstr = tlvstr + "~" + glbObj.tlvStr;
            else
                tlvstr = tlvstr + glbObj.tlvStr;

        }
        glbObj.tlvStr = "";
        glbObj.tlvStr = tlvstr;
        if(log.check_startup_credentials(glbObj.req_type) == false) 
                    return false;
        boolean bdb = dblib.PostDBExec(glbObj.tlvStr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.principal_userid_lst = log.GetValuesFromTbl("tusertbl.1_usrname");
            glbObj.mobilenumber_lst = log.GetValuesFromTbl("tusertbl.2_mobno");
            glbObj.dob_lst = log.GetValuesFromTbl("tusertbl.3_dob");
            glbObj.age_lst = log.GetValuesFromTbl("tusertbl.4_age");
            dblib.PostDBExec(log.rcv_buff);
            res = true;}
        return res;
    }

    public boolean  get_job_details_from_jpid() throws IOException{
        boolean res=false;
        String tlvstr = "";
        for(int loop=0;loop<glbObj.jpid_lst.size(); loop++){
            glbObj.jpid_cur = glbObj.jpid_lst.get(loop).toString();
            tlvObj.setTlv(106);
            if(loop > 0)
                tlvstr = tlvstr + "~" + glbObj.tlvStr;
            else
                tlvstr = tlvstr + glbObj.tlvStr;
        }

        glbObj.tlvStr = "";
        glbObj.tlvStr = tlvstr;

        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        boolean bdb = dblib.PostDBExec(glbObj.tlvStr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0) {
            glbObj.edc_lst = log.GetValuesFromTbl("tacdmjpppltbl.1_edc");
            glbObj.exp_lst = log.GetValuesFromTbl("tacdmjpppltbl.2_exp");
            glbObj.dsg_lst = log.GetValuesFromTbl("tacdmjpppltbl.3_dsg");
            glbObj.sal_lst = log.GetValuesFromTbl("tacdmjpppltbl.4_sal");
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }

        return res;
      }

    public boolean appoint_accept_the_job_request() throws IOException{
        tlvObj.setTlv(107);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
     }

    public boolean update_job_request_tbl() throws IOException{
        tlvObj.setTlv(108);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
        String dummy_res = "";
        dblib.PostDBExec(dummy_res);
        res = true;
        }
        return res;
     }

    public boolean reject_the_job_request() throws IOException{
        tlvObj.setTlv(109);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
     }

    public boolean update_job_request_tbl_reject() throws IOException{
        tlvObj.setTlv(110);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            String dummy_res = "";
            dblib.PostDBExec(dummy_res);
            res = true;
        }
        return res;
     }

    public boolean view_appointed_ppl_for_job() throws IOException{
        tlvObj.setTlv(111);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        boolean bdb = dblib.PostDBExec(usrstr);
        if(bdb == false){do_all_network();}
        if(log.error_code == 0){
            glbObj.jpcustid_lst = log.GetValuesFromTbl("tacdmjapptbl.1_jpcustid");
            glbObj.jpid_lst = log.GetValuesFromTbl("tacdmjapptbl.2_jpid");
            glbObj.jrid_lst = log.GetValuesFromTbl("tacdmjapptbl.3_jrid");
            glbObj.apvenu_lst = log.GetValuesFromTbl("tacdmjapptbl.3_apvenu");
            glbObj.docs_lst = log.GetValuesFromTbl("tacdmjapptbl.4_docs");
            glbObj.reasone_lst = log.GetValuesFromTbl("tjobapptbl.5_appfor");
            glbObj.sysDate = log.GetValuesFromTbl("tacdmjapptbl.6_apdate").get(0).toString();
            glbObj.sysTime = log.GetValuesFromTbl("tacdmjapptbl.7_aptime").get(0).toString();
            dblib.PostDBExec(log.rcv_buff);
            res = true;
        }
        return res;
     }

    public void set_app_and_unapproved_count() {

        glbObj.approved_inst_count = Collections.frequency(glbObj.princi_status_lst, "1");
        glbObj.unapp_inst_count = Collections.frequency(glbObj.princi_status_lst, "0");
    }

    public int getErrorCode(){
        return log.getErrorCode();
    }

    public boolean check_whether_a_section_already_inserted_for_class() throws IOException{
        tlvObj.setTlv(114);
        boolean res = false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        String usrstr = glbObj.tlvStr;
        dblib.SetcountQuery();
        boolean bdb = dblib.get_from_db(usrstr);
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
        if (bdb == false) {
            do_all_network();
        }
        if(log.error_code == 0){
            glbObj.sec_count = log.GetValuesFromTbl("tclasectbl.1_count(*)").get(0).toString();
            res = true;
        }
        return res;       
    }

    /*
    function for getting subject details from prepopulated table
     */
    public boolean get_subject_details_from_ids(){
        boolean res=false;
        System.out.println("In sub details..............");
        for(int loop=0;loop<glbObj.psubids.size(); loop++){
            glbObj.psubids_cur = glbObj.psubids.get(loop).toString();
            glbObj.tlvStr = "psubtbl.1_count(*)#?&psubtbl.1_subid_?#=\'"+glbObj.psubids_cur+"\'";
            dblib.SetcountQuery();
            boolean bdb = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("++++++++++++++++++Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
            if (bdb == false) {
                try {
                    System.out.println("------- db op for count failed====");
                    String qry = "psubtbl.1_subid#?&psubtbl.2_subname#?&psubtbl.3_deptid#?&psubtbl.4_classid#?&psubtbl.5_type#?&psubtbl.1_subid_?#=\'"+glbObj.psubids_cur+"\'";
                    log.performFulloperation(600, qry.length(), qry);
                } catch (IOException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                if(log.error_code != 0)
                    return false;
                System.out.println("====+++++ recived subname value buff==="+log.rcv_buff);
                dblib.PostDBExec(log.rcv_buff);
                res = true;
            }
        }
        return res;
    }

    public boolean get_prepopulate_subject_ids(){
        boolean res=false;
        try{
            String qry = "psubtbl.1_subid#?&psubtbl.1_type_?#=\'"+glbObj.insttype_cur+"\'";
            if(log.check_startup_credentials(glbObj.req_type) == false)
                return false;
            log.performFulloperation(600, qry.length(), qry);
            if(log.error_code == 0){
                glbObj.psubids = log.GetValuesFromTbl("psubtbl.1_subid");
                System.out.println("recieved subject ids:::"+glbObj.psubids);
                res = true;
            }
            if(res == true){
                res = get_subject_details_from_ids();
            }
        } catch (IOException ex) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    public String get_prepopulated_subjects(){
        get_prepopulate_subject_ids();
        return "Success";
    }

    /*
    function for getting classid and name from prepopulated table
     */
    public boolean get_class_details_from_ids(){
        boolean res=false;
        for(int loop=0;loop<glbObj.pclassids.size(); loop++){
            glbObj.pclassids_cur = glbObj.pclassids.get(loop).toString();
            glbObj.tlvStr = "pclasstbl.1_count(*)#?&pclasstbl.1_classid_?#=\'"+glbObj.pclassids_cur+"\'";
            dblib.SetcountQuery();
            boolean bdb = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+bdb);
            if (bdb == false) {
                try {
                    String qry = "pclasstbl.1_classid#?&pclasstbl.2_classname#?&pclasstbl.3_type#?&pclasstbl.1_classid_?#=\'"+glbObj.pclassids_cur+"\'";
                    log.performFulloperation(600, qry.length(), qry);
                } catch (IOException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                if(log.error_code != 0)
                    return false;
                dblib.PostDBExec(log.rcv_buff);
                res = true;
            }
        }
        return res;
    }

    public boolean get_prepopulate_classids(){
        boolean res=false;
        try{
            String qry = "pclasstbl.1_classid#?&pclasstbl.1_type_?#=\'"+glbObj.insttype_cur+"\'";
            if(log.check_startup_credentials(glbObj.req_type) == false)
                return false;
            log.performFulloperation(600, qry.length(), qry);
            if(log.error_code == 0){
                glbObj.pclassids = log.GetValuesFromTbl("pclasstbl.1_classid");
                res = true;
            }
            if(res == true){
                res = get_class_details_from_ids();
            }
        } catch (IOException ex) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    public String get_prepopulated_class(){
        get_prepopulate_classids();
        return "Success";
    }

    public String get_prepop(){
        String res = get_prepopulated_subjects();
        System.out.println("return from prepop subjects"+res);
        res = get_prepopulated_class();
        System.out.println("return from prepop classes"+res);
        return "Success";
    }

    /*
    function to send the request to insert mock students
     */

    public boolean insert_mock_students_princi() throws IOException {
        tlvObj.setTlv(116);
        boolean res = false;
        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if(log.error_code == 0)
            res = true;
        return res;
    }

    /*
    function to get section count
     */
    public boolean get_count_number_of_section_in_class() throws IOException {
        tlvObj.setTlv(117);
        boolean res=false;
        if(log.check_startup_credentials(glbObj.req_type) == false)
            return false;
        do_all_network();
        if(log.error_code == 0){
            glbObj.section_count = log.GetValuesFromTbl("tclasectbl.1_count(*)").get(0).toString();
            res = true;
        }
        return res;
    }

	/**
	 * Sends request 118 and returns false on a credential or reply error.
	 */
	public boolean get_student_count_in_section() throws IOException{
		tlvObj.setTlv(118); 
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
			
		do_all_network();
		
		if(log.error_code == 0){
			// The count arrives as a string. get(0) throws when the reply has no rows.
			glbObj.stud_count_in_section = log.GetValuesFromTbl("tstudenttbl.1_count(*)").get(0).toString();
			
			return true;
		}
		return false;
	}
	
	/**
	 * Each *_pics_count method sends request 601 with its own path and splits the "#"-separated
	 * reply into that method's list.
	 */
	public boolean get_toteach_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		// This path replaces whatever setTlv(601) put in tlvStr, so it must come after setTlv and
		// before the send. Any null field is joined in as the text "null".
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
        glbObj.psubids_cur + "/toteach/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// skip_comp is set only for this one exchange and reset right after. An IOException from
		// do_all_network skips the reset and leaves it true.
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 // A reply of "3#0#5" gives {"3","0","5"}. String.split drops trailing empty parts, so
			 // "3#0#" gives two entries. An empty reply gives one empty entry.
			 glbObj.toteach_count_lst = siteList.split("#");
			
			 System.out.println("assignment count list"+glbObj.toteach_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_classtask_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
                glbObj.psubids_cur + "/classtask/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.classtask_count_lst = siteList.split("#");
			
			 System.out.println("class task count list"+glbObj.classtask_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_classnotes_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
        glbObj.psubids_cur + "/classnotes/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
	
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.classnotes_count_lst = siteList.split("#");
			
			 System.out.println("classnotes count list"+glbObj.classnotes_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_classAssignment_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
        glbObj.psubids_cur + "/classassign/" + glbObj.Today_teacherID_cur +"/"+ glbObj.ttid_cur +"/"+glbObj.date;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.classAssign_count_lst = siteList.split("#");
			
			 System.out.println("assignment count list"+glbObj.classAssign_count_lst);
			 return true;
		}
		return false;
	}
	
	public boolean get_exam_notes_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		// Exam paths use principal_subid_cur and exam fields, not the psubids_cur and teacher-date
		// fields used above.
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
                glbObj.principal_subid_cur + "/examnotes/" + glbObj.ExamId_for_img+"/"+glbObj.Examdate+"/"+glbObj.TeacherID_Cur;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.exam_notes_ref_count_lst = siteList.split("#");
			 return true;
		}
		return false;
	}
	
	public boolean get_exam_syllabus_pics_count() throws IOException{
		tlvObj.setTlv(601); // same code for all opertion
		
		glbObj.tlvStr = "/var/tmp/"+ glbObj.principal_instid+"/"+glbObj.Principal_clasid_cur + "/" + glbObj.princi_sec_id_cur+"/"+
                glbObj.principal_subid_cur + "/examsyl/" + glbObj.ExamId_for_img+"/"+glbObj.Examdate+"/"+glbObj.TeacherID_Cur;
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.skip_comp = true;
		
		do_all_network();
		
		log.skip_comp = false;
		
		if(log.error_code == 0){
			 String siteList = log.rcv_buff;
			 glbObj.exam_syll_count_lst = siteList.split("#");
			 System.out.println("exam syll count list"+glbObj.exam_syll_count_lst);
			 return true;
		}
		return false;
	}
	
	//-------------------------------------------------------------------------- 
	
	/* 
	 * Inserts an institution
	 */
	public boolean insert_institution() throws IOException{
		tlvObj.setTlv(122);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		return false;
	}
	
	/* 
	 * This program is used for getting the institute id for the entered institute details
	 */
	public boolean get_inserted_instid() throws IOException{
		tlvObj.setTlv(123);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			// Takes only the first returned instid. get(0) throws on an empty reply.
			glbObj.reg_instid_cur = log.GetValuesFromTbl("pinsttbl.1_instid").get(0).toString();
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is used for getting the clerkid, Instid and status
	 */
	public boolean handleLogin_select_clerkid_instid() throws IOException{
		tlvObj.setTlv(125);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// The lock is held across the network exchange and released on both the success and the
		// failure path. An IOException skips AppUnLock.
		log.AppLock();
		
		do_all_network();
		
		if(log.error_code == 0){
			// The three lists come from one reply and line up by position.
			tlvObj.glbObj.status_lst = log.GetValuesFromTbl("tclerktbl.3_status");
			tlvObj.glbObj.ClerkID_Cur_lst = log.GetValuesFromTbl("tclerktbl.1_clerkrid");
			tlvObj.glbObj.instid_lst = log.GetValuesFromTbl("tclerktbl.2_instid");
			log.AppUnLock();
			return true;
		}
		log.AppUnLock();
		return false;
	}
	
	/* 
	 * This program is used for getting the Insititute name and type
	 */
	public boolean handleLogin_get_institute_names() throws IOException{
		boolean ret_val;
		String tempbuf;
		tempbuf = "";
		
		// Builds one request for all institutes, joined by "~". Two ids give "reqA~reqB". The loop
		// reads tlvStr right after each setTlv call, so each call must leave the request for the
		// current instid_cur there. An empty instid_lst sends an empty tlvStr.
		for(int i=0;i<this.glbObj.instid_lst.size();i++){
			glbObj.instid_cur = this.glbObj.instid_lst.get(i).toString();
			tlvObj.setTlv(137);
			if(i>0){
				tempbuf = tempbuf+"~"+glbObj.tlvStr;
			}
			else{
				tempbuf = tempbuf+glbObj.tlvStr;
			}
		}
		
		glbObj.tlvStr = "";
		glbObj.tlvStr = tempbuf;
		
		// The credentials are checked against the req_type left by the last setTlv in the loop.
		// With an empty list, no setTlv runs at all here.
		ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			// Each list comes from its own column lookup, so the lists are matched to each other
			// by position, not by instid.
			this.glbObj.instname_lst = log.GetValuesFromTbl("pinsttbl.1_instname");
			this.glbObj.insttype_lst = log.GetValuesFromTbl("pinsttbl.2_type");
			
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * Inserts the principal as a clerk
	 */
	public boolean reg_insert_principal_clerk() throws IOException{
		tlvObj.setTlv(126);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Registers the principal user
	 */
	public boolean do_reg_pricipal_user_clerk() throws IOException{
		tlvObj.setTlv(127);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Gets the management user id
	 */
	public boolean do_principal_getuserid_clerk() throws IOException{
		tlvObj.setTlv(128);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// Reads the local store first and goes to the network only when that lookup returns false.
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		if(log.error_code == 0){
			// get(0) throws when the reply has no rows. The method then does not return false.
			glbObj.management_userid = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
			// The reply is passed on to the local store after use, whether it came from the store
			// or the network.
			dblib.PostDBExec(log.rcv_buff);
			
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Registers the teacher user
	 */
	public boolean do_reg_teacher_user() throws IOException{
		tlvObj.setTlv(129);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Gets the user id of the teacher
	 */
	public boolean do_teacher_getuserid() throws IOException{
		tlvObj.setTlv(130);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		if(log.error_code == 0){
			glbObj.Teacher_userid = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
			dblib.PostDBExec(log.rcv_buff);
			
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Inserts a clerk record
	 */
	public boolean reg_insert_clerk() throws IOException{
		tlvObj.setTlv(131);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.AppLock();
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			ret_val = true;
		}
		
		log.AppUnLock();
		
		return ret_val;
	}
	
	/* 
	 * This program is used to insert the gathered teacher details 
	 */
	public boolean reg_insert_teacher() throws IOException{
		tlvObj.setTlv(132);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		log.AppLock();
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			ret_val = true;
		}
		
		log.AppUnLock();
		
		return ret_val;
	}
	
	/* 
	 * Gets the class ids of the institute
	 */
	public boolean select_classids_clerk() throws IOException{
		tlvObj.setTlv(134);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = false;
		
		do_all_network();
		
		if(log.error_code == 0){
			// ClassIds is replaced, not appended to, and it drives the class-name loop below.
			tlvObj.glbObj.ClassIds = log.GetValuesFromTbl("tinstclasstbl.1_classid");
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * Gets the section descriptions of the picked class (ClassIds_cur)
	 */
	public boolean select_secids_for_classid_clerk() throws IOException{
		boolean ret_val;
		this.glbObj.SecIds.clear();
		tlvObj.setTlv(135);
		
		ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			this.glbObj.SecIds.addAll(log.GetValuesFromTbl("tclasectbl.1_secdesc"));
			ret_val = true;
		}
		return ret_val;
	}
	
	/* 
	 * Gets the class names of all class ids in one request
	 */
	public boolean get_classname_from_classid() throws IOException{
		boolean ret_val;
		String tempbuf;
		
		tempbuf = "";
		// Same batching as the institute names: one "~"-joined request for all class ids. The
		// result comes back as a single classname list in reply order.
		for(int i=0;i<this.glbObj.ClassIds.size();i++){
			glbObj.ClassIds_cur = this.glbObj.ClassIds.get(i).toString();
			tlvObj.setTlv(136);
			
			if(i>0){
				tempbuf = tempbuf+"~"+glbObj.tlvStr;
			}
			else{
				tempbuf = tempbuf+glbObj.tlvStr;
			}
		}
		
		glbObj.tlvStr = "";
		glbObj.tlvStr = tempbuf;
		
		ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// The lock covers both the local lookup and the network fallback, and is released on both
		// outcomes.
		log.AppLock();
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		ret_val = false;
		
		if(log.error_code == 0){
			glbObj.classname = log.GetValuesFromTbl("pclasstbl.1_classname");
			
			System.out.println("classname------------>"+glbObj.classname);
			
			dblib.PostDBExec(log.rcv_buff);
			ret_val = true;
		}
		
		log.AppUnLock();
		
		return ret_val;
	}
	
	/* 
	 * Gets the roll numbers and student ids
	 */
	public boolean select_rolls_reg_student() throws IOException{
		tlvObj.setTlv(137);
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		if(ret_val == false){
			
			do_all_network();
			
		}
		
		ret_val = false;
		
		if(log.error_code == 0){
			// roll_list and studid_list are replaced together and line up by position.
			glbObj.roll_list = log.GetValuesFromTbl("tstudenttbl.1_rollno");
			glbObj.studid_list = log.GetValuesFromTbl("tstudenttbl.2_studid");
			
			dblib.PostDBExec(log.rcv_buff);
			ret_val = true;
		}
		return ret_val;
	}
	
	/* 
	 * Registers the student user
	 */
	public boolean do_reg_student_user() throws IOException{
		tlvObj.setTlv(138);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is to get the user id of registered student
	 */
	public boolean do_student_getuserid() throws IOException{
		tlvObj.setTlv(139);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		
		System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret_val);
				
		if(ret_val == false){
			do_all_network();
		}
		
		if(log.error_code == 0){
			glbObj.stud_userid = log.GetValuesFromTbl("tusertbl.1_usrid").get(0).toString();
			dblib.PostDBExec(log.rcv_buff);
			
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Updates the student record
	 */
	public boolean update_student() throws IOException{
		tlvObj.setTlv(140);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// skip_db_exec is set before the local call. The result of get_from_db is not used, and
		// the network request is always sent.
		dblib.skip_db_exec = true;
		
		dblib.get_from_db(glbObj.tlvStr);
		
		
		do_all_network();
		
		if(log.error_code == 0){
			// An empty string is passed here instead of the reply.
			dblib.PostDBExec("");
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is used to register student fees
	 */
	public boolean reg_insert_fees() throws IOException{
		tlvObj.setTlv(141);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			return true;
		}
		
		return false;
	}
	
	/* 
	 * Gets the roll numbers, student ids, user ids and status of the students
	 */
	public boolean select_fees_rolls_reg_student() throws IOException{
		tlvObj.setTlv(142);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		ret_val = dblib.get_from_db(glbObj.tlvStr);
		if(ret_val == false){
			
			do_all_network();
			
		}
		
		ret_val = false;
		
		if(log.error_code == 0){
			// Four aligned lists from one reply. roll_list and studid_list are the same fields
			// that select_rolls_reg_student fills, so whichever ran last wins.
			glbObj.roll_list = log.GetValuesFromTbl("tstudenttbl.1_rollno");
			glbObj.studid_list = log.GetValuesFromTbl("tstudenttbl.3_studid");
			glbObj.studusrid_list = log.GetValuesFromTbl("tstudenttbl.2_usrid");
			glbObj.studstat_list = log.GetValuesFromTbl("tstudenttbl.5_status");
			System.out.println("this.glbObj.studusrid_list====="+glbObj.studusrid_list);
			
			dblib.PostDBExec(log.rcv_buff);
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * This program is to create a task to users 
	 */
	public boolean create_a_task_manage() throws IOException{
		tlvObj.setTlv(143);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		// Here the network request goes first and the local call second, so its result does not
		// decide whether to send.
		do_all_network();
		
		dblib.skip_db_exec = true;
		
		dblib.get_from_db(glbObj.tlvStr);
		
		ret_val = false;
		
		if(log.error_code == 0){
			// A column key is passed instead of the reply buffer.
			dblib.PostDBExec("ttasktbl.1_taskid");
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * This program is to get the opened tasks
	 */
	public boolean get_all_opened_tasks() throws IOException{
		tlvObj.setTlv(144);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		if(log.error_code == 0){
			glbObj.task_lst_opt = log.GetValuesFromTbl("ttasktbl.1_taskid");
			return true;
		}
		
		return false;
	}
	
	/* 
	 * This program is to get the opened tasks details 
	 */
	public boolean get_task_details_from_taskids() throws IOException{
		boolean ret_val;
		// task_info_lst is cleared first, so each call rebuilds it from task_lst_opt alone.
		this.glbObj.task_info_lst.clear();
		ret_val = false;
		// Same per-id rules as the section loop: only the last id decides ret_val, failed ids add
		// no entry, and an empty task_lst_opt returns false.
		for(int i=0;i<this.glbObj.task_lst_opt.size();i++){
			glbObj.task_lst_opt_cur = this.glbObj.task_lst_opt.get(i).toString();
			tlvObj.setTlv(145);
			
			ret_val = log.check_startup_credentials(glbObj.req_type);
			if(ret_val == false){
				return false;
			}
			
			ret_val = dblib.get_from_db(glbObj.tlvStr);
			
			if(ret_val == false){
				do_all_network();
			}
			
			ret_val = false;
			if(log.error_code != 0){
				ret_val = false;
			}
			else{
				this.glbObj.task_info_lst.add(log.GetValuesFromTbl("ttasktbl.2_taskinfo").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
				ret_val = true;
			}
		}
		
		return ret_val;
	}
	
	/* 
	 * This program is used to get the task assigned list
	 */
	public boolean get_all_open_assigned_tasks_manage() throws IOException{
		tlvObj.setTlv(146);
		
		boolean ret_val = log.check_startup_credentials(glbObj.req_type);
		if(ret_val == false){
		
			return false;
		}
		
		do_all_network();
		
		ret_val = false;
		
		if(log.error_code == 0){
			// The five lists are filled from one reply and stay aligned by position.
			glbObj.assigned_open_task_id_lst = log.GetValuesFromTbl("ttaskassignmenttbl.1_taskid");
			glbObj.assigned_open_task_to_lst = log.GetValuesFromTbl("ttaskassignmenttbl.2_taskto");
			glbObj.assigned_open_task_to_uid_lst = log.GetValuesFromTbl("ttaskassignmenttbl.3_tasktouid");
			glbObj.assigned_open_task_date_lst = log.GetValuesFromTbl("ttaskassignmenttbl.4_taskdate");
			glbObj.assigned_open_task_due_date_lst = log.GetValuesFromTbl("ttaskassignmenttbl.5_taskduedate");
			
			ret_val = true;
		}
		
		return ret_val;
	}
	
	/* 
	 * Gets the task info of each assigned task
	 */
	public boolean get_task_info_from_taskid_manage() throws IOException{
		boolean ret_val;
		this.glbObj.assigned_task_info_lst.clear();
		ret_val = false;
		// Entries are added only on success, so assigned_task_info_lst can be shorter than
		// assigned_open_task_id_lst. Match them by index only when every request succeeded.
		for(int i=0;i<this.glbObj.assigned_open_task_id_lst.size();i++){
			glbObj.open_taskid_cur = this.glbObj.assigned_open_task_id_lst.get(i).toString();
			tlvObj.setTlv(147);
			
			ret_val = log.check_startup_credentials(glbObj.req_type);
			if(ret_val == false){
				return false;
			}
			ret_val = dblib.get_from_db(glbObj.tlvStr);
			
			if(ret_val == false){
				do_all_network();
			}
			
			ret_val = false;
			
			if(log.error_code != 0){
				ret_val = false;
			}
			else{
				this.glbObj.assigned_task_info_lst.add(log.GetValuesFromTbl("ttasktbl.2_taskinfo").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
				ret_val = true;
			}
		}
		
		return ret_val;
	}
	
	/* 
	 * Gets the user names for the task user ids; a user id of -1 stands for all users
	 */
	public boolean get_personal_details_from_userids() throws IOException{
		boolean ret_val;
		this.glbObj.user_name_lst.clear();
		ret_val = false;
		// ids {"-1","7"} give {"All", name of user 7}. "-1" adds "All" without any request.
		for(int i=0;i<this.glbObj.task_usrid_lst.size();i++){
			glbObj.task_usrid_lst_cur = this.glbObj.task_usrid_lst.get(i).toString();
			
			// When every id is "-1", ret_val stays false even though names were added. An empty
			// list also returns false.
			if(this.glbObj.task_usrid_lst_cur.equals("-1")){
				this.glbObj.user_name_lst.add("All");
			}
			else{
				tlvObj.setTlv(158);
				
				ret_val = log.check_startup_credentials(glbObj.req_type);
				if(ret_val == false){
				
					return false;
				}
				
				ret_val = dblib.get_from_db(glbObj.tlvStr);
				
				if(ret_val == false){
					do_all_network();
				}
				
				ret_val = false;
				
				if(log.error_code != 0){
					ret_val = false;
				}
				else{
					this.glbObj.user_name_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					
					ret_val = true;
				}
			}
		}
		
		return ret_val;
	}

    //Sending Blocking Teacher Query
    public boolean block_teacher() throws IOException
    {
        // Block requests send without a credential check. The result is true only when
        // log.error_code is 0.
        tlvObj.setTlv(168);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;        
    }
    //Sending Blocking Principal Query
    public boolean block_principal() throws IOException
    {
        tlvObj.setTlv(169);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
        
    }
    //Sending Blocking Student Query
    public boolean block_student() throws IOException
    {
        tlvObj.setTlv(170);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
        
    }
    
    //Sending Blocking admin Query
    public boolean block_admin() throws IOException
    {
        tlvObj.setTlv(171);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
    }
    
    //Sending blocking driver query
    public boolean block_driver() throws IOException
    {
        tlvObj.setTlv(172);
        do_all_network();
          if(log.error_code == 0) return true;
          else
              return false;
        
    }
    
    //To get the information about all the principal from tprincipaltbl
    public boolean get_all_principal_for_current_institution() throws IOException
    {
        tlvObj.setTlv(173);
      // Failed startup credentials return false before anything is sent.
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          // The three lists come from one reply, so equal indexes describe the same principal.
          glbObj.principalid_lst = log.GetValuesFromTbl("tprincipaltbl.1_pplid");
          glbObj.principal_usrid_lst = log.GetValuesFromTbl("tprincipaltbl.2_usrid");
          glbObj.principal_status_lst = log.GetValuesFromTbl("tprincipaltbl.3_status");
          return true;
      }
      else 
          return false;        
        
    }
    
    //To get the user names of all the principals from tusertbl.
    //The result reflects the last fetched entry; "-1" entries are listed as "All" without a fetch.
    public boolean get_principal_details_from_usertbl() throws IOException
    {  
      // status reflects only the last fetched entry. With an empty list, or only "-1" entries, it
      // stays false even though "All" rows were added.
      boolean status = false;
      glbObj.user_name_lst.clear();
      for(int i=0;i < glbObj.principal_usrid_lst.size();i++)
      {
        glbObj.principal_usrid_lst_cur = glbObj.principal_usrid_lst.get(i).toString();
        // A "-1" user id stands for all principals and is listed as "All" without a request.
        if(glbObj.principal_usrid_lst_cur.equals("-1"))
        {
            glbObj.user_name_lst.add("All");
        }
        else    
        {
        tlvObj.setTlv(174);
        // Returning here leaves user_name_lst partly filled with the entries handled so far.
        if(! log.check_startup_credentials(glbObj.req_type)) return false;
        // The request goes over the network only when get_from_db returns false. A successful
        // reply is then handed to PostDBExec.
        if(dblib.get_from_db(glbObj.tlvStr)==false) do_all_network();
      if(log.error_code != 0) status = false;
      else 
      {
          // Only the first row of the reply is used. A failed fetch adds nothing, so only
          // successful fetches add a name.
          glbObj.user_name_lst.add( log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
          dblib.PostDBExec(log.rcv_buff);
          status = true;
      }
      }
      } 
      return status;           
        
    }
    //To get the information about all the teachers from server for concerned subject and return the teacherids of the concerned user
    //The result reflects the last fetched entry.
    public boolean get_all_teachers_for_concerned_subject_student() throws IOException
    {
     boolean status = false;
     // The list is cleared first so each call rebuilds it instead of appending to the previous
     // result.
     glbObj.View_exm_TT_TeacherID.clear();
    for(int i=0;i < glbObj.teacherid_view_up_exms_lst_opt.size();i++)
    {
    glbObj.teacherid_up_coming_exm  = glbObj.teacherid_view_up_exms_lst_opt.get(i).toString();
    tlvObj.setTlv(165);
    if(!log.check_startup_credentials(glbObj.req_type)) return false;
    if(dblib.get_from_db(glbObj.tlvStr)==false) do_all_network(); 
    if( log.error_code != 0)  status = false;
    else 
    {  
      // One teacher id is added per successful fetch, taken from the first row.
      glbObj.View_exm_TT_TeacherID.add( log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid").get(0).toString());
        dblib.PostDBExec(log.rcv_buff);
        status = true;
    }
    }
    return status;        
    }
    
    
    //To get the information about the user from the teachers received through the todayTT from
      // Creating the query with ~ separator
    public boolean get_userid_info_from_teacherid_student() throws IOException
    {
      String tempTlvStr="";
      // Each entry sets the _cur field before setTlv(166), and glbObj.tlvStr is read right after,
      // so every piece belongs to one teacher id. Three ids give one request "a~b~c". An empty
      // list sends an empty string.
      for(int i=0;i < glbObj.View_todayTT_teacherID.size();i++) 
      {
       glbObj.View_todayTT_teacherID_cur = glbObj.View_todayTT_teacherID.get(i).toString();
       System.out.println("glbObj.View_todayTT_teacherID==========="+glbObj.View_todayTT_teacherID);
        System.out.println("glbObj.View_todayTT_teacherID_cur============="+glbObj.View_todayTT_teacherID_cur);
        tlvObj.setTlv(166);
       if(i>0)
        tempTlvStr+= "~" + glbObj.tlvStr;
       else
        tempTlvStr+=glbObj.tlvStr;
    }
    glbObj.tlvStr=""; 
    glbObj.tlvStr= tempTlvStr;  
    if(!log.check_startup_credentials(glbObj.req_type)) return false;
    System.out.println("this.glbObj.tlvStr=============="+glbObj.tlvStr);
      if(!dblib.get_from_db(glbObj.tlvStr)) do_all_network();
      if(log.error_code == 0)
      { 
       glbObj.View_todayTT_userid = log.GetValuesFromTbl("tteachertbl.1_usrid");
       dblib.PostDBExec(log.rcv_buff);
        return true; 
      }
      else
          return false;
    }
    //To get the information about the teacher from the userid received through the todayTT from
      // Creating the query with ~ separator
    public boolean get_teacher_info_from_usrid_student() throws IOException
    {
       String tempTlvStr="";
    // Same '~' joining as above, with one setTlv(167) piece per user id.
    for(int i=0;i < glbObj.View_todayTT_userid.size();i++)
    {
       glbObj.View_todayTT_userid_cur = glbObj.View_todayTT_userid.get(i).toString();
       tlvObj.setTlv(167);
        if(i>0)
        tempTlvStr+= "~" + glbObj.tlvStr;
       else
        tempTlvStr+=glbObj.tlvStr;
    }
    glbObj.tlvStr="";
    glbObj.tlvStr= tempTlvStr;
    if(!log.check_startup_credentials(glbObj.req_type)) return false;
      if(!dblib.get_from_db(glbObj.tlvStr)) do_all_network();
      if(log.error_code == 0)
      {    
      glbObj.View_todayTT_Username = log.GetValuesFromTbl("tusertbl.1_usrname");
      dblib.PostDBExec(log.rcv_buff);
      return true;
      }
      else
          return false;
    }
    
    // Checking server date and system date is equal or not
    public boolean check_server_date_and_system_date()
    {
        // Today is formatted and then parsed back, which drops the time: at 15:30 the result is
        // the same day at 00:00:00 local time. If parsing fails, d stays null and the comparison
        // below is false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String system_date = df.format(new Date());
        System.out.println("System Date==="+system_date);
         Date d = null;
        try {
            d = df.parse(system_date);
        } catch (ParseException ex) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("Coverted System Date==="+d);
        
        System.out.println("Server Date===="+ glbObj.server_date_to_compare);
        
        // server_date_to_compare must be set before this call; it is the receiver of equals.
        if(glbObj.server_date_to_compare.equals(d))
         return true;
        else 
         return false;
    }
    
    //Sending the notification from the management to the server and storing it in the local db
    public boolean send_g_notification() throws IOException
    {
               tlvObj.setTlv(602);
               // This replaces the string built by setTlv(602) with eleven '#'-joined fields whose
               // order makes up the request. The request carries management_userid, while the
               // local row below stores log.userid as nfromuid.
               glbObj.tlvStr= glbObj.noti_subject_cur + "#" + glbObj.management_userid + "#" +
                glbObj.notification_from + "#" + glbObj.noti_message_cur + "#" +
                glbObj.notification_date + "#" + glbObj.principal_instid + "#" +glbObj.ClassIds_cur +"#" + 
                glbObj.SecIds_cur + "#" + glbObj.nepoch + "#" +glbObj.notification_to + "#" + glbObj.ntouid;
     
               // Quotes in the values are doubled so they stay inside the SQL literals
               String query2 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid)"
                + " values('"+sqlText(glbObj.noti_subject_cur)+"','"+sqlText(log.userid) +"','"+sqlText(glbObj.notification_from) +"','"+sqlText(glbObj.noti_message_cur)+"','"+
                sqlText(glbObj.notification_date) + "','"+ sqlText(glbObj.principal_instid) +"','"+sqlText(glbObj.ClassIds_cur) +"','"+ 
                sqlText(glbObj.SecIds_cur) +"','"+ sqlText(glbObj.nepoch) +"','"+sqlText(glbObj.notification_to)+"','"+ sqlText(glbObj.ntouid) +"')";
           
      if(!log.check_startup_credentials(glbObj.req_type)) return false;       
      // skip_parsing and skip_comp are set only around this send and are cleared right after, so
      // later requests parse and compare normally. The reset is not reached if do_all_network
      // throws.
      log.skip_parsing = true;
      log.skip_comp = true;
      do_all_network();
      log.skip_comp = false;
      log.skip_parsing = false;
      if(log.error_code == 0) 
      {
           // The local row is inserted only after the server reported success, so a failed send
           // leaves the local table unchanged.
           dblib.dbhand.SendQuery(query2);
           return true;
          
      }
    else 
        return false;           
    }
     //To get the server epoch from server
    public boolean get_epoch_from_server() throws IOException
    {
        tlvObj.setTlv(606);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        // Only this request skips the comparison step. The flag is cleared right after the send.
        log.skip_comp =true;
        do_all_network();
        log.skip_comp =false; 
        if(log.error_code == 0) 
         { 
          // The epoch is kept as text, taken from the first value of the time column.
          glbObj.server_epoch = log.GetValuesFromTbl("time.time").get(0).toString(); 
          return true;
         }
    else 
        return false;
    }
    
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_teach_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(159);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          // The count arrives as text in the first row and is stored without conversion.
          glbObj.toteach_text_count =  log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;        
        
    }
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_classtask_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(160);
         if(!log.check_startup_credentials(glbObj.req_type)) return false;
       do_all_network();
      if(log.error_code == 0)
      {
          glbObj.class_task_text_count = log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;
        
    }
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_classnotes_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(161);
            if(!log.check_startup_credentials(glbObj.req_type)) return false;  
         do_all_network();
      if(log.error_code == 0)
      {
          glbObj.notes_text_count = log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;
        
    }
    //Receive text count from timetblid of tstudymaterialtexttbl
    public boolean get_to_assignment_text_count_from_time_tblid() throws IOException
    {
        tlvObj.setTlv(162);
           if(!log.check_startup_credentials(glbObj.req_type)) return false;  
        do_all_network();
      if(log.error_code == 0)
      {
          glbObj.assignmet_text_count = log.GetValuesFromTbl("tstudymaterialtexttbl.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;        
    }
   
    //receive syllabus count for TT_timetblid from tsyllabusbindingtable
    public boolean get_syllabus_bindings_for_timetblid() throws IOException
    {
         tlvObj.setTlv(163);
         if(!log.check_startup_credentials(glbObj.req_type)) return false;  
         do_all_network();
        if(log.error_code == 0) 
      {
           glbObj.Syllabus_count = log.GetValuesFromTbl("tsyllabusbindingtable.1_count(*)").get(0).toString();
           return true;
      }
    else 
        return false;        
    }
      
   
    
     //To get all the teacherids of the students for showing teacherids in the view up coming time table
    public boolean get_all_teacherids_from_server() throws IOException
    {
     tlvObj.setTlv(164);  
     if(!log.check_startup_credentials(glbObj.req_type)) return false;
     do_all_network();
     if(log.error_code == 0)
     {
         glbObj.teacherid_view_up_exms_lst_opt = log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
         System.out.println("this.glbObj.teacherid_view_up_exms_lst_opt===="+glbObj.teacherid_view_up_exms_lst_opt);
         return true;
     }
     else
         return false;
    }
    
    
      //Receive the status summary of the selected task from ttasktranstbl
    public boolean get_summary_of_selected_task() throws IOException
    {
        tlvObj.setTlv(149);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          // Status, info and date lists come from one reply and are index-aligned.
          glbObj.summ_task_stats_lst = log.GetValuesFromTbl("ttasktranstbl.1_status");
          glbObj.summ_task_stats_info_lst = log.GetValuesFromTbl("ttasktranstbl.2_statusinfo");
          glbObj.summ_task_stats_date_lst = log.GetValuesFromTbl("ttasktranstbl.3_statusdate");
          return true;
      }
      else 
          return false;        
        
    }
  
       
    //Receive the subjectids of the teacher, cached per section and teacher
    public boolean get_join_subid_teacher() throws IOException
    {
        // The cache key is the section id followed directly by the teacher id, so section "4" and
        // teacher "17" give "417".
        glbObj.teacher_subid = glbObj.subjects_id_map.get(glbObj.princi_sec_id_cur+glbObj.teacherid_join_sub);
        // A cache hit returns before the credential check and any request, and log.error_code
        // keeps its previous value.
        if(glbObj.teacher_subid!=null)  return true;
        tlvObj.setTlv(150);
         if(!log.check_startup_credentials(glbObj.req_type)) return false;
        if(dblib.get_from_db(glbObj.tlvStr)==false) do_all_network();
      if(log.error_code != 0) return false;
      else
      {
          glbObj.teacher_subid = log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
          glbObj.subjects_id_map.put(glbObj.princi_sec_id_cur+glbObj.teacherid_join_sub, glbObj.teacher_subid);
          dblib.PostDBExec(log.rcv_buff);
      }
      return true;
    }

     //to get all teachers of the current insitution
     public boolean get_all_teachers_for_current_institution() throws IOException
     {
       tlvObj.setTlv(157);
       if(!log.check_startup_credentials(glbObj.req_type)) return false;
        do_all_network();
        if(log.error_code == 0)
        {
          // Teacher id, user id and status lists come from one reply and are index-aligned.
          glbObj.task_teacherid_lst = log.GetValuesFromTbl("tteachertbl.1_teacherid");
          glbObj.task_usrid_lst = log.GetValuesFromTbl("tteachertbl.2_usrid");
          glbObj.fac_status_lst = log.GetValuesFromTbl("tteachertbl.3_status");         
          return true;
        }
    else
            return false;
     }

    //to get all the subindex for the selected index
     public boolean get_subindx_for_the_selected_index() throws IOException
     {
      // Unlike get_join_subid_teacher, the request id is set and credentials are checked before
      // the cache lookup.
      tlvObj.setTlv(154);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      glbObj.covered_syllabus_subindx_lst = glbObj.covered_syllabus_subindex_map.get(glbObj.syl_coverage_indx);
      // A cache hit sets error_code to 0 so the shared check at the end reports success.
      if(glbObj.covered_syllabus_subindx_lst != null)
         log.error_code = 0;
      else
      {
      do_all_network();
      if(log.error_code == 0)
         {
       glbObj.covered_syllabus_subindx_lst =  log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct subindex");
       glbObj.covered_syllabus_subindex_map.put(glbObj.syl_coverage_indx,glbObj.covered_syllabus_subindx_lst );
         }
      }
      if(log.error_code == 0)
       return true;
      else
       return false;        
     }
     //to get the subindex text from the subindex
     //The result reflects the last fetched entry.
     public boolean get_subindx_text_from_subindx() throws IOException
     {
       boolean status = false;
       glbObj.covered_syllabus_subindex_text_lst.clear();  
       for(int i=0 ; i < glbObj.covered_syllabus_subindx_lst.size() ; i++)
       {
        glbObj.syllabus_subindex_cur = glbObj.covered_syllabus_subindx_lst.get(i).toString();
        // A "-1" subindex stops the loop with error_code 2. Texts added for earlier entries stay
        // in the list.
        if(glbObj.syllabus_subindex_cur.equals("-1"))
        {
            log.error_code = 2;
            return false;
        }
        else
        {
        tlvObj.setTlv(155);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        boolean query_reply = dblib.get_from_db(glbObj.tlvStr);
        //Printing the reply buff and the boolean value.
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+query_reply);
        if(query_reply==false)
        do_all_network();
        if(log.error_code != 0) status = false;
        else
        {
        glbObj.covered_syllabus_subindex_text_lst.add(log.GetValuesFromTbl("psubindextable.1_subtopic").get(0).toString());
        dblib.PostDBExec(log.rcv_buff);
        status = true;
        }
        }
       }
       return status;
     }
     //To get the count of classes taken to cover the index
     public boolean get_number_of_classes_taken_to_cover_index() throws IOException
     {
        tlvObj.setTlv(156);
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      do_all_network();
      if(log.error_code == 0)
      {
          glbObj.clases_taken_count = log.GetValuesFromTbl("tattendstat.1_count(*)").get(0).toString();
          return true;
      }
      else 
          return false;
     }
     
     //to get the covered indexes by the teacherid and the subid
     public boolean get_covered_indexes_by_teacherid_and_subid() throws IOException
     {
        tlvObj.setTlv(152);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        // The key is subject id, "-", teacher id, for example "5-17".
        glbObj.covered_syllabus_indx_lst = glbObj.covered_syllabus_index_map.get(glbObj.syl_coverage_subid_cur+"-"+glbObj.teacherid_join_sub);
        if(glbObj.covered_syllabus_indx_lst != null)
        log.error_code = 0;
        else
        {
        do_all_network();
        if(log.error_code == 0)
        {
        glbObj.covered_syllabus_indx_lst =  log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
        glbObj.covered_syllabus_index_map.put(glbObj.syl_coverage_subid_cur+"-"+glbObj.teacherid_join_sub,glbObj.covered_syllabus_indx_lst);
        }
        }
        if(log.error_code==0)
        return true;
        else
        return false;
        
     }
     //to get the index text by the index id
     //The result reflects the last fetched entry.
     public boolean get_index_text_by_index_id() throws IOException
     {
       boolean status = false;
       glbObj.covered_syllabus_index_text_lst.clear();
       // The three lists are filled together, one item each per successful fetch, so they stay
       // index-aligned.
       glbObj.covered_syllanus_index_duration.clear();
       glbObj.issubindex_lst.clear();
       for(int i=0 ; i < glbObj.covered_syllabus_indx_lst.size() ; i++)
       {
        glbObj.syllabus_index_cur = glbObj.covered_syllabus_indx_lst.get(i).toString();
        tlvObj.setTlv(153);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        boolean query_reply = dblib.get_from_db(glbObj.tlvStr);
         //Printing the reply buff and the boolean value.
        System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+query_reply);
        if(query_reply==false)
        do_all_network();
        if(log.error_code != 0) status = false;
        else
        {
        // Topic, duration and issubindx all come from the first row of the same reply.
        glbObj.covered_syllabus_index_text_lst.add(log.GetValuesFromTbl("pindextable.1_topic").get(0).toString());
        glbObj.covered_syllanus_index_duration.add(log.GetValuesFromTbl("pindextable.7_duration").get(0).toString());
        glbObj.issubindex_lst.add(log.GetValuesFromTbl("pindextable.5_issubindx").get(0).toString());
        dblib.PostDBExec(log.rcv_buff);
        status = true;
        }
       }
       return status;
     }
     
     //to get the subnames from the subids received from the todayTT for other user's subids
     // Creating the query with ~ separator
     public boolean get_subnames_from_subid_other() throws IOException
     {
     String tempTlvStr="";
    // Same '~' joining, one setTlv(151) piece per subject id. The returned subnames come back as
    // one list from a single request.
    for(int i=0;i < glbObj.oth_SubIds.size();i++)
    {
       glbObj.SubIds_cur = glbObj.oth_SubIds.get(i).toString();
       tlvObj.setTlv(151);
       if(i>0)
        tempTlvStr+= "~" + glbObj.tlvStr;
       else
        tempTlvStr+=glbObj.tlvStr;
    }
     glbObj.tlvStr = "";
     glbObj.tlvStr = tempTlvStr;
      if(!log.check_startup_credentials(glbObj.req_type)) return false;
      boolean query_reply = dblib.get_from_db(glbObj.tlvStr);
     //Printing the reply buff and the boolean value.
     System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+query_reply);
        if(query_reply==false)
     do_all_network();
     if( log.error_code != 0)  return false;
     else 
     {
     glbObj.subname = log.GetValuesFromTbl("psubtbl.1_subname");
     System.out.println("subname------------>"+glbObj.subname);
     dblib.PostDBExec(log.rcv_buff);
     }
     return true;
     }
      
     //To get the sent notification from academicnotification
     public boolean get_sent_notification() throws IOException
     {
          glbObj.ntypelst.clear();
          glbObj.ninfolst.clear();
          glbObj.ndatelst.clear();
          // Every value is passed through sqlText. The sender is fixed to 'Management', and rows
          // are ordered newest epoch first.
          String query = "select ntype,info,ndate from tacademicnotificationtbl where instid='"+sqlText(glbObj.principal_instid)+"' and"+
                  " nfromuid='"+sqlText(log.userid)+"'"+" and nfrom="+"'Management' and ntorole="+"'"+
                  sqlText(glbObj.notification_to) +"' and ntouid='"+sqlText(glbObj.ntouid)+"' and classid='"+sqlText(glbObj.ClassIds_cur) +"' and secdesc='"+
                  sqlText(glbObj.SecIds_cur) +"' order by epoch desc";
          String list[] = {"ntype","info","ndate"};
          System.out.println("query===="+query);
          List reply = dblib.dbhand.fireSelect(query,list);
          System.out.println("reply======="+reply);
          System.out.println("rvc buff++++++"+log.rcv_buff);
          // The reply is flat: ntype, info, ndate for each row
          for(int i=0;i<reply.size();i++) 
          {
          glbObj.ntypelst.add(reply.get(i));
          glbObj.ninfolst.add(reply.get(++i));
          glbObj.ndatelst.add(reply.get(++i));
          }
          // No network request is made here, so error_code is set to 0 directly for callers that
          // read it.
          log.error_code = 0;
          System.out.println("this.glbObj.ntypelst--"+glbObj.ntypelst);
          System.out.println("this.glbObj.ninfolst--"+glbObj.ninfolst);
          System.out.println("this.glbObj.ndatelst--"+glbObj.ndatelst);
          return true;
          
     }
     
     // Doubles quotes so the value stays inside an SQL string literal
     private static String sqlText(Object value)
     {
          // String.valueOf turns null into the text "null". Each quote is doubled, so O'Brien
          // becomes O''Brien.
          return String.valueOf(value).replace("'", "''");
     }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String sql_escape(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    public boolean get_all_admin_for_current_institution() throws IOException
    {
        // One network round trip, with no local database lookup first. On success all three lists
        // are replaced together, so they share one row order.
        tlvObj.setTlv(175);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();

        if(log.error_code == 0)
        {
            glbObj.adminid_lst = log.GetValuesFromTbl("tclerktbl.1_clerkrid");
            glbObj.admin_usrid_lst = log.GetValuesFromTbl("tclerktbl.2_usrid");
            glbObj.admin_status_lst = log.GetValuesFromTbl("tclerktbl.3_status");

            return true;
        }
        return false;
    }

    // The result reflects only the last user lookup made in the loop
    public boolean get_admin_details_from_usertbl() throws IOException
    {
        // Entries are appended in the order of admin_usrid_lst.
        glbObj.user_name_lst.clear();
        boolean ret1 = false;

        for(int i = 0; i < glbObj.admin_usrid_lst.size(); i++)
        {
            glbObj.admin_usrid_lst_cur = glbObj.admin_usrid_lst.get(i).toString();
            // The id -1 is listed as "All" without any request.
            if(glbObj.admin_usrid_lst_cur.equals("-1"))
            {
                glbObj.user_name_lst.add("All");
            }
            else
            {
                tlvObj.setTlv(176);

                boolean ret = log.check_startup_credentials(glbObj.req_type);
                if(!ret)return false;

                // A local database answer replaces the network round trip. PostDBExec then
                // receives the reply buffer after each successful lookup.
                ret = dblib.get_from_db(glbObj.tlvStr);
                if(!ret)do_all_network();

                if(log.error_code == 0)
                {
                    glbObj.user_name_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    ret1 = true;
                }
                else
                {
                    ret1 = false;
                }
            }
        }
        return ret1;
    }

    public boolean get_all_driver_for_current_institution() throws IOException
    {
        tlvObj.setTlv(177);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();

        if(log.error_code == 0)
        {
            glbObj.driverid_lst = log.GetValuesFromTbl("tdrivertbl.1_driverid");
            glbObj.driver_usrid_lst = log.GetValuesFromTbl("tdrivertbl.2_usrid");
            glbObj.driver_status_lst = log.GetValuesFromTbl("tdrivertbl.3_status");
        }
        else
        {
            return false;
        }
        return true;
    }

    // The result reflects only the last user lookup made in the loop
    public boolean get_driver_details_from_usertbl() throws IOException
    {
        // Entries are appended in the order of driver_usrid_lst. A -1 id becomes "All" without a
        // request.
        glbObj.user_name_lst.clear();
        boolean ret1 = false;
        for(int i = 0; i < glbObj.driver_usrid_lst.size(); i++)
        {
            glbObj.driver_usrid_lst_cur = glbObj.driver_usrid_lst.get(i).toString();
            if(glbObj.driver_usrid_lst_cur.equals("-1"))
            {
                glbObj.user_name_lst.add("All");
            }
            else
            {
                tlvObj.setTlv(178);

                boolean ret = log.check_startup_credentials(glbObj.req_type);
                if(!ret)return false;

                ret = dblib.get_from_db(glbObj.tlvStr);
                if(!ret)do_all_network();

                if(log.error_code == 0)
                {
                    glbObj.user_name_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    ret1 = true;
                }
                else
                {
                    ret1 = false;
                }
            }
        }
        return ret1;
    }

    public boolean get_usernames_from_userids() throws IOException
    {
        // Returns false when studusrid_list is empty, since no lookup runs.
        glbObj.usrname_lst.clear();
        boolean ret1 = false;

        for(int i=0;i<glbObj.studusrid_list.size();i++)
        {
            // The current id is stored on glbObj before setTlv runs. The request text is then read
            // back from glbObj.tlvStr.
            glbObj.usrid_cur = glbObj.studusrid_list.get(i).toString();

            tlvObj.setTlv(179);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            ret = dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+ret);

            if(!ret)do_all_network();

            if(log.error_code == 0)
            {
                glbObj.usrname_lst.add(log.GetValuesFromTbl("tusertbl.2_usrname").get(0).toString());
                System.out.println("this.glbObj.usrname_lst===="+glbObj.usrname_lst);
                dblib.PostDBExec(log.rcv_buff);
                ret1 = true;
            }
            else
            {
                ret1 = false;
            }
        }
        return ret1;
    }


    public boolean get_all_subid_tteacherdcstbl() throws IOException
    {
        tlvObj.setTlv(180);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();

        if(log.error_code == 0)
        {
            glbObj.subid_lst = log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
            System.out.println("this.glbObj.subid_lst======================="+glbObj.subid_lst);
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean get_all_examids_texamtbl() throws IOException
    {
        boolean ret1 = false;
        for(int i=0;i<glbObj.subid_lst.size();i++) {
            glbObj.subid_cur = glbObj.subid_lst.get(i).toString();
            tlvObj.setTlv(181);

            // subid_map caches exam names per subject id. A cached list is loaded into
            // examname_lst before any request.
            String global_subid = glbObj.subid_cur;
            glbObj.examname_lst = glbObj.subid_map.get(global_subid);
            System.out.println("++++++++++++++this.glbObj.subid_cur"+glbObj.subid_cur);
            System.out.println("this.glbObj.examid_lst+=++++++++++++++"+glbObj.examid_lst);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            // Once examid_lst is non-null, the first iteration returns true with error_code
            // cleared, and the remaining subjects are not fetched.
            if(glbObj.examid_lst!=null){
                log.error_code=0;
                return true;
            }

            do_all_network();

            if (log.error_code == 0) {
                glbObj.examname_lst = log.GetValuesFromTbl("texamtbl.1_examname");
                // Stores the fetched names under this subject so a later call can reuse them.
                glbObj.subid_map.put(global_subid,glbObj.examname_lst);

                System.out.println("this.glbObj.examid_lst==========="+glbObj.examname_lst);
                ret1 = true;

            } else {
                ret1 = false;
            }
        }
        return ret1;
    }

    public boolean get_sms_quota_send_sms() throws IOException{

        tlvObj.setTlv(182);
        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if(!ret)return false;

        do_all_network();
        if(log.error_code == 0)
        {
            glbObj.sms_qouta_cur = log.GetValuesFromTbl("pinsttbl.1_smsquota").get(0).toString();
            glbObj.rem_sms_cur = log.GetValuesFromTbl("pinsttbl.2_remsms").get(0).toString();
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean set_sms() throws IOException{

        tlvObj.setTlv(607);
        // Both flags are set only around this one call and cleared after it. An IOException from
        // do_all_network leaves them set.
        log.skip_comp = true;
        log.skip_parsing = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;
        // The result is false on every path, so it carries no outcome.
        return false;
    }

    public boolean get_all_parentid_parentstudtbl() throws IOException
    {
        glbObj.parentid_lst.clear();
        boolean ret1 = false;

        // Parent ids are appended in student order, one per successful lookup.
        for(int i=0;i<glbObj.studusrid_list.size();i++)
        {
            glbObj.stud_usrid_lst_cur = glbObj.studusrid_list.get(i).toString();

            tlvObj.setTlv(183);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;
            ret = dblib.get_from_db(glbObj.tlvStr);
            if(!ret)do_all_network();

            if(log.error_code == 0)
            {
                glbObj.parentid_lst.add(log.GetValuesFromTbl("tparentstudtbl.1_parentid").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                ret1 = true;
            }
            else
            {
                ret1 = false;
            }

        }
        return ret1;
    }

    public boolean get_all_parent_usrid_parenttbl() throws IOException
    {
        glbObj.parent_usrid_lst.clear();
        boolean ret1 = false;

        // Each parent id drives one lookup. Results are appended in parentid_lst order.
        for(int i=0;i<glbObj.parentid_lst.size();i++)
        {
            glbObj.parent_usrid_lst_cur = glbObj.parentid_lst.get(i).toString();

            tlvObj.setTlv(184);
            boolean ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;
            ret = dblib.get_from_db(glbObj.tlvStr);
            if(!ret)do_all_network();

            if(log.error_code == 0)
            {
                glbObj.parent_usrid_lst.add(log.GetValuesFromTbl("tparenttbl.1_usrid").get(0).toString());
                dblib.PostDBExec(log.rcv_buff);
                ret1 = true;
            }
            else
            {
                ret1 = false;
            }

        }
        return ret1;
    }

    public boolean send_fees_pending_notification() throws IOException{


        // The request is the 11 fields joined by #, in the order ntype, sender, from, message,
        // date, institution, class ids, section ids, epoch, target role, target uid. It replaces
        // whatever setTlv wrote to tlvStr.
        tlvObj.setTlv(611);

        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.management_userid +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+glbObj.notification_date +"#"+glbObj.principal_instid +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;


        // Every value passes through sql_escape, because each sits inside a quoted literal. The
        // local row takes the sender uid from log.userid, while the request uses management_userid.
        String insert_nitfi_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.principal_instid) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch)  + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        // The request runs with parsing and the skip_comp step turned off. The flags are cleared
        // before error_code is checked, so later requests run with them off again.
        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        // The local row is inserted only after the server call succeeded.
        if (log.error_code == 0) {

            dblib.dbhand.SendQuery(insert_nitfi_query1);
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean send_fees_paid_notification() throws IOException{

        tlvObj.setTlv(612);

        // Same 11-field # layout as the fees pending request, built before setTlv's text is used.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.management_userid +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+ glbObj.notification_date +"#"+ glbObj.principal_instid +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;


        String insert_nitfi_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.principal_instid) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch)  + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;


        // Flags bracket only the network call, as in the other notifications.
        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if (log.error_code == 0) {


            dblib.dbhand.SendQuery(insert_nitfi_query1);
        }
        else
        {
            return false;
        }
        return true;
    }

    public boolean send_compeleted_exam_notification() throws IOException {

        tlvObj.setTlv(613);


        // Same 11-field # layout. The local insert below mirrors it column for column.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.management_userid +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+ glbObj.notification_date +"#"+glbObj.principal_instid +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;

        String exam_comp_note_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+ sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.principal_instid) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch) + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if (log.error_code == 0) {

            dblib.dbhand.SendQuery(exam_comp_note_query1);
        }
        else
        {
            return false;
        }

        return true;
    }

    public boolean send_salary_notification() throws IOException{

        tlvObj.setTlv(614);

        // Same 11-field # layout as the other notifications.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.management_userid +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+ glbObj.notification_date +"#"+glbObj.principal_instid +"#"+
                glbObj.ClassIds_cur +"#" + glbObj.SecIds_cur+ "#" + glbObj.nepoch + "#" + glbObj.notification_to +"#"+ glbObj.ntouid;

        String salary_note_query1 = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+ sql_escape(glbObj.notification_date) +"','"+ sql_escape(glbObj.principal_instid) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch) + "','" + sql_escape(glbObj.notification_to) +"','"+
                sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if(log.error_code==0){

            dblib.dbhand.SendQuery(salary_note_query1);
        }
        else
        {
            return false;
        }

        return true;
    }

    public  boolean send_attendance_notification() throws IOException{
        tlvObj.setTlv(615);

        // Same 11-field # layout. The local row is written only if error_code is 0.
        glbObj.tlvStr = glbObj.noti_subject_cur +"#" + glbObj.management_userid +"#"+ glbObj.notification_from +"#"+
                glbObj.noti_message_cur +"#"+glbObj.notification_date +"#"+glbObj.principal_instid +"#"+
                glbObj.ClassIds_cur +"#"+ glbObj.SecIds_cur+ "#" + glbObj.nepoch  + "#" + glbObj.notification_to + "#"+ glbObj.ntouid;


        String attendance_notification_query = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid) values('"+
                sql_escape(glbObj.noti_subject_cur) +"','"+ sql_escape(log.userid) +"','"+ sql_escape(glbObj.notification_from) +"','"+
                sql_escape(glbObj.noti_message_cur) +"','"+sql_escape(glbObj.notification_date) +"','"+sql_escape(glbObj.principal_instid) +"','"+
                sql_escape(glbObj.ClassIds_cur) +"','"+ sql_escape(glbObj.SecIds_cur)+ "','" + sql_escape(glbObj.nepoch)  + "','" + sql_escape(glbObj.notification_to) +"','"+ sql_escape(glbObj.ntouid)+"')";

        boolean ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        log.skip_parsing = true;
        log.skip_comp = true;

        do_all_network();

        log.skip_comp = false;
        log.skip_parsing = false;

        if (log.error_code == 0) {


            dblib.dbhand.SendQuery(attendance_notification_query);

        }
        else
        {
            return false;
        }

        return true;

    }

    public  boolean select_classids_instdcstbl() throws IOException{
        boolean ret=false;
        // With ids_only, instance class ids are cached per selected_batchid. A cached list returns
        // true with no request.
        if(glbObj.ids_only)
        {
            glbObj.inst_classid_lst_opt = glbObj.batch_to_section_map.get(glbObj.selected_batchid);
            if(glbObj.inst_classid_lst_opt!=null){return true;}

            tlvObj.setTlv(185);

            ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            do_all_network();

            if(log.error_code == 0)
            {
                glbObj.inst_classid_lst_opt = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
                // Caches the ids under the batch so later calls for the same batch skip the
                // network.
                glbObj.batch_to_section_map.put(glbObj.selected_batchid,glbObj.inst_classid_lst_opt);
            }
            else
            {
                return false;
            }

        }
        // Without ids_only, inst_classid_lst_opt must already hold a list from an earlier ids_only
        // call. Nothing in this branch fills it.
        if(!glbObj.ids_only)
        {
            // The four lists are cleared together and appended together on each success, so an
            // index refers to the same class row in all of them.
            glbObj.classid_lst.clear();
            glbObj.tbatchid_lst.clear();
            glbObj.inst_class_atttype.clear();
            glbObj.inst_c_type.clear();
            for (int i = 0; i < glbObj.inst_classid_lst_opt.size(); i++) {
                glbObj.inst_class_id_opt = glbObj.inst_classid_lst_opt.get(i).toString();

                // setTlv is called with the same code as the id query. inst_class_id_opt is set
                // just before it.
                tlvObj.setTlv(185);

                System.out.println("this.glbObj.inst_class_id_opt==========="+glbObj.inst_class_id_opt);
                ret = log.check_startup_credentials(glbObj.req_type);
                if (!ret) return false;

                ret = dblib.get_from_db(glbObj.tlvStr);
                if (!ret) do_all_network();

                if (log.error_code == 0) {
                    glbObj.classid_lst.add(log.GetValuesFromTbl("tinstclasstbl.1_classid").get(0).toString());
                    glbObj.tbatchid_lst.add(log.GetValuesFromTbl("tinstclasstbl.5_batchid").get(0).toString());
                    glbObj.inst_class_atttype.add(log.GetValuesFromTbl("tinstclasstbl.4_atttype").get(0).toString());
                    glbObj.inst_c_type.add(log.GetValuesFromTbl("tinstclasstbl.9d_ctype").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    ret = true;

                } else {
                    ret = false;
                }
            }
        }
        return ret;
    }

    public  boolean get_classname_from_classid_studereg() throws IOException{
        boolean ret=false;String s="";
        // Builds one request for all classes. Three class ids give r1~r2~r3, where each ri is the
        // text setTlv produced for that id. An empty classid_lst sends an empty request.
        for(int i=0;i<glbObj.classid_lst.size();i++)
        {
            glbObj.classid = glbObj.classid_lst.get(i).toString();
            tlvObj.setTlv(186);
            if(i>0){s=s+"~"+glbObj.tlvStr;}
            else{s=s+glbObj.tlvStr;}
        }
        glbObj.tlvStr="";glbObj.tlvStr=s;
        ret = log.check_startup_credentials(glbObj.req_type);
        if (!ret)return false;

        ret = dblib.get_from_db(glbObj.tlvStr);
        if(!ret){do_all_network();}

        if(log.error_code==0)
        {

            // The whole list is replaced by the single batched reply.
            glbObj.class_names_list =  log.GetValuesFromTbl("pclasstbl.1_classname");
            dblib.PostDBExec(log.rcv_buff);
            ret=true;
        }
        else
        {
            ret=false;
        }

        return ret;
    }

    public  boolean select_secdesc_tclasectbl() throws IOException {
        boolean ret=false;
        // tbatchid_lst must have at least as many entries as classid_lst, since both are read at
        // index i.
        for (int i = 0; i < glbObj.classid_lst.size(); i++)
        {
            glbObj.classid = glbObj.classid_lst.get(i).toString();

            glbObj.tbathid_cur = glbObj.tbatchid_lst.get(i).toString();
            tlvObj.setTlv(187);

            ret = log.check_startup_credentials(glbObj.req_type);
            if(!ret)return false;

            ret = dblib.get_from_db(glbObj.tlvStr);
            if(!ret)do_all_network();

            if(log.error_code==0) {

                // Each iteration replaces sec_id_lst, so after the loop it holds only the last
                // class's sections.
                glbObj.sec_id_lst = log.GetValuesFromTbl("tclasectbl.1_secdesc");
                dblib.PostDBExec(log.rcv_buff);
                ret=true;
            }
            else
            {
                ret= false;
            }

        }
        return ret;
    }

    public boolean select_payments_tstudfeestbl() throws IOException {
        // Code 188 is sent twice: once here for the id lists and again per student inside the
        // loop. ids_only is the field that differs, so it must be set before each setTlv(188).
        this.glbObj.ids_only = true;
        this.glbObj.stud_profid_lst.clear();
        this.glbObj.stud_rollno_lst_fees_pay.clear();
        this.glbObj.stud_balance_lst_fees_pay.clear();
        this.glbObj.stud_fees_paid_lst.clear();
        this.glbObj.stud_total_college_fees_fees_pay.clear();
        this.glbObj.stud_profid_lst.clear();
        this.glbObj.stud_secdesc_lst_fees_pay.clear();
        this.glbObj.username_payment_lst.clear();
        this.glbObj.username_payment_lst_ex.clear();
        this.glbObj.fees_profiles_lst.clear();
        // setTlv writes glbObj.tlvStr from the current glbObj fields. Every field the request uses
        // must be set before this call.
        this.tlvObj.setTlv(188);
        /*Check for login*/
        if(log.check_startup_credentials(this.glbObj.req_type)==false)
        return false;
        // The id-list request always goes to the network. Only the per-student requests below try
        // the local database first.
        do_all_network();
        if(log.error_code!=0)
            return false;
        // admission_fees chooses between tstudfeestbl and tstudotherfeestbl. Only the second also
        // returns osfid values, which the loop reads when the flag is false.
        if(this.glbObj.admission_fees==true){
            this.glbObj.stud_usrid_lst_fees_pay =this. log.GetValuesFromTbl("tstudfeestbl.1_usrid");
            this.glbObj.stud_studid_lst_fees_pay =this. log.GetValuesFromTbl("tstudfeestbl.2_studid");
            this.glbObj.stud_profid_lst_fees_pay =this. log.GetValuesFromTbl("tstudfeestbl.3_profid");
        }
        if(this.glbObj.admission_fees==false){
            this.glbObj.stud_usrid_lst_fees_pay =this. log.GetValuesFromTbl("tstudotherfeestbl.1_usrid");
            this.glbObj.stud_studid_lst_fees_pay =this. log.GetValuesFromTbl("tstudotherfeestbl.2_studid");
            this.glbObj.stud_profid_lst_fees_pay =this. log.GetValuesFromTbl("tstudotherfeestbl.3_profid");
            this.glbObj.osfid_lst_fees =this. log.GetValuesFromTbl("tstudotherfeestbl.4_osfid");
        }
        System.out.println("this.glbObj.stud_usrid_lst_fees_pay.size()=="+this.glbObj.stud_usrid_lst_fees_pay.size());
        // The usrid, studid and profid lists, and osfid for other fees, are read with the same
        // index. They must all have the same length.
        for(int i=0;i<this.glbObj.stud_usrid_lst_fees_pay.size();i++) {
            // Switches the later setTlv(188) calls from the id-list form to the per-student form.
            this.glbObj.ids_only = false;
            this.glbObj.fees_studid_cur=this.glbObj.stud_studid_lst_fees_pay.get(i).toString();
            this.glbObj.fees_usrid_cur=this.glbObj.stud_usrid_lst_fees_pay.get(i).toString();
            this.glbObj.userid_payment=this.glbObj.fees_usrid_cur;
            this.glbObj.profid_payment =this. glbObj.stud_profid_lst_fees_pay.get(i).toString();
            if (this.glbObj.admission_fees == false) {
                this.glbObj.osfid_cur_fees = this.glbObj.osfid_lst_fees.get(i).toString();
            }
            this.tlvObj.setTlv(188);
            // This reset matters on a local hit, because do_all_network is skipped and would
            // otherwise leave the previous student's error code in place.
            this.log.error_code=0;
            // The expression parses as (!get_from_db(...)) == true. The network is used only when
            // the local database has nothing for this request string. On a hit, error_code stays
            // at the 0 set just above.
            if(!this.dblib.get_from_db(this.glbObj.tlvStr)==true){
                System.out.println("Fetching from NW");
                do_all_network();
            }
            // A failing student is only logged. Nothing is added for that student, so from then on
            // the per-student lists are shorter than stud_usrid_lst_fees_pay and their indexes no
            // longer match it.
            if(this.log.error_code!=0) {
                System.out.println(" log.error_code="+ this.log.error_code );
            }
            else{
                if(this.glbObj.admission_fees==true){
                    this.glbObj.stud_profid_cur = this.log.GetValuesFromTbl("tstudfeestbl.9_profid").get(0).toString();
                    this.glbObj.stud_profid_lst.add(this.glbObj.stud_profid_cur);
                    // parseInt throws NumberFormatException if the roll number is not a plain
                    // integer. That exception is unchecked and leaves the loop.
                    int roll = Integer.parseInt(this.log.GetValuesFromTbl("tstudfeestbl.5_rollno").get(0).toString());
                    this.glbObj.stud_rollno_lst_fees_pay.add(roll);
                    this.glbObj.stud_balance_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.6_balance").get(0).toString());
                    this.glbObj.stud_fees_paid_lst.add(this.log.GetValuesFromTbl("tstudfeestbl.7_feespaid").get(0).toString());
                    this.glbObj.stud_total_college_fees_fees_pay.add(this.log.GetValuesFromTbl("tstudfeestbl.8_totclgfees").get(0).toString());
                    String sec = this.log.GetValuesFromTbl("tstudfeestbl.4_secdesc").get(0).toString();
                    this.glbObj.stud_secdesc_lst_fees_pay.add(sec);
                    System.out.println("i="+i+" roll===+>"+roll+" this.glbObj.fees_studid_cur="+this.glbObj.fees_studid_cur+" this.glbObj.userid_payment="+this.glbObj.userid_payment+"sec==>"+sec);
                }
                if(this.glbObj.admission_fees==false) {
                    this.glbObj.stud_profid_cur =  this.log.GetValuesFromTbl("tstudotherfeestbl.9_profid").get(0).toString();
                    this.glbObj.stud_profid_lst.add( this.glbObj.stud_profid_cur );
                    int roll = Integer.parseInt( this.log.GetValuesFromTbl("tstudotherfeestbl.5_rollno").get(0).toString() );
                    this.glbObj.stud_rollno_lst_fees_pay.add(roll);
                    this.glbObj.stud_balance_lst_fees_pay.add(this.log.GetValuesFromTbl("tstudotherfeestbl.6_balance").get(0).toString());
                    this.glbObj.stud_fees_paid_lst.add(this.log.GetValuesFromTbl("tstudotherfeestbl.7_feespaid").get(0).toString());
                    this.glbObj.stud_total_college_fees_fees_pay.add(this.log.GetValuesFromTbl("tstudotherfeestbl.8_totclgfees").get(0).toString());
                    String sec =  this.log.GetValuesFromTbl("tstudotherfeestbl.4_secdesc").get(0).toString();
                    this.glbObj.stud_secdesc_lst_fees_pay.add(sec);
                }
                // PostDBExec has to run before the username lookup below, because that lookup
                // sends its own request and replaces rcv_buff.
                this.dblib.PostDBExec(this.log.rcv_buff);
                this.glbObj.userid_payment=this.glbObj.fees_usrid_cur;
                get_student_username_from_userid();
                System.out.println("this.glbObj.userid_payment="+this.glbObj.userid_payment);
                System.out.println("this.glbObj.username_payment_lst="+this.glbObj.username_payment_lst);
                // username_payment_lst is replaced by every lookup. Only its first entry is copied
                // into username_payment_lst_ex, which collects one name per student across the
                // loop.
                this.glbObj.username_payment_lst_ex.add( this.glbObj.username_payment_lst.get(0).toString() );
                get_profid_tstudfeesprofiletbl();
            }
        }
        return true;
    }

    public boolean get_student_username_from_userid() throws IOException {
        this.tlvObj.setTlv(189);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
        }else
            this.do_all_network();
        if(log.error_code!=0)
            return false;
        // The whole list is replaced, not appended to. Callers that need earlier names must copy
        // them first, as select_payments_tstudfeestbl does.
        this.glbObj.username_payment_lst=log.GetValuesFromTbl("tusertbl.1_usrname");
        this.dblib.PostDBExec(this.log.rcv_buff);
        return true;
    }

    public boolean select_payments_count_tstudfeestbl() throws IOException {
        this.tlvObj.setTlv(190);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(log.error_code!=0)
            return false;
        // Aggregate queries return a single row, hence get(0). The key must match the selected
        // expression exactly, including "count(*)".
        this.glbObj.stud_count_lst_fees_pay=this. log.GetValuesFromTbl("tstudfeestbl.1_count(*)").get(0).toString();
        System.out.println("this.glbObj.stud_count_lst_fees_pay++++++++"+this.glbObj.stud_count_lst_fees_pay);
        return true;
    }

    public boolean select_student_count_tstudenttbl() throws IOException {
        this.tlvObj.setTlv(191);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(log.error_code!=0)
            return false;
        this.glbObj.stud_count_lst=this. log.GetValuesFromTbl("tstudenttbl.1_count(*)").get(0).toString();
        System.out.println("this.glbObj.stud_count_lst++++++++"+this.glbObj.stud_count_lst);
        return true;
    }

    public boolean get_index_count_pindxtbl() throws IOException {
        this.tlvObj.setTlv(192);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
        }else
            this.do_all_network();

        // Error code 2 is cleared and not treated as a failure, so the table read below still
        // runs.
        if(log.error_code==2)
            this.log.error_code=0;

        if(this.log.error_code!=0)
            return false;
        this.glbObj.indxid_lst=this. log.GetValuesFromTbl("pindextable.1_indx");
        this.dblib.PostDBExec(this.log.rcv_buff);
        System.out.println("this.glbObj.indxid_lst++++++++"+this.glbObj.indxid_lst);
        return true;
    }

    public boolean get_subindx_from_psubindxtbl() throws IOException {

        this.glbObj.indx_map.clear();
        boolean retval=false;

        // retval holds only the last index's outcome. For example, a failure on the first of three
        // followed by two successes returns true. An empty indxid_lst returns false.
        for(int i=0;i<this.glbObj.indxid_lst.size();i++) {
            this.glbObj.indx_cur=this. glbObj.indxid_lst.get(i).toString();
            this.tlvObj.setTlv(193);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
            }else
                this.do_all_network();
            if(this.log.error_code==2){
                // A null value marks an index that came back with error code 2. Readers of
                // indx_map must allow for null lists.
                this.glbObj.indx_map.put(this.glbObj.indx_cur, null);
                this.log.error_code=0;
            }
            else if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.subindx_lst = this.log.GetValuesFromTbl("psubindextable.1_sindex");
                this.glbObj.indx_map.put(this.glbObj.indx_cur, this.glbObj.subindx_lst);
                System.out.println("this.glbObj.indx_map=======" + this.glbObj.indx_map);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_distinct_indx_tsyllbusbndgtbl() throws IOException {
        this.tlvObj.setTlv(194);

        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;

        do_all_network();
        if(this.log.error_code==2)
            this.log.error_code=0;
        if(this.log.error_code!=0)
            return false;
        this.glbObj.dist_indxid_lst=this. log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
        System.out.println("this.glbObj.dist_indxid_lst++++++++"+this.glbObj.dist_indxid_lst);
        return true;
    }

    public boolean get_distinct_subindx_tsyllbusbndgtbl() throws IOException {
        this.glbObj.dist_indx_map.clear();
        boolean retval=false;
        // The same rule applies as in get_subindx_from_psubindxtbl: a null map value marks code 2,
        // and the return value reflects only the last entry.
        for(int i=0;i<this.glbObj.dist_indxid_lst.size();i++) {
            this.glbObj.dist_indx_cur=this. glbObj.dist_indxid_lst.get(i).toString();
            this.tlvObj.setTlv(195);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            do_all_network();
            if(this.log.error_code==2){
                this.glbObj.dist_indx_map.put(this.glbObj.dist_indx_cur, null);
                this.log.error_code=0;
            }
            else if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.dist_subindx_lst = this.log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct subindex");
                this.glbObj.dist_indx_map.put(this.glbObj.dist_indx_cur, this.glbObj.dist_subindx_lst);
                System.out.println("this.glbObj.dist_indx_map====="+ this.glbObj.dist_indx_map );
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_paid_fees_tstudfeestbl() throws IOException {
        this.tlvObj.setTlv(196);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.stud_paid_fees_cur=this. log.GetValuesFromTbl("tstudfeestbl.1_sum(feespaid)").get(0).toString();
        System.out.println("this.glbObj.stud_count_lst_fees_pay++++++++"+this.glbObj.stud_count_lst_fees_pay);
        return true;
    }

    public boolean get_indexnameby_index_id() throws IOException {

        this.glbObj.indexname_lst.clear();
        boolean retval=false;
        // Iterates dist_indxid_lst, which is filled by either distinct-index query (194 or 205),
        // whichever ran last. Failed entries add no name, so indexname_lst can be shorter than
        // dist_indxid_lst. The result reflects only the last entry.
        for(int i=0;i<this.glbObj.dist_indxid_lst.size();i++) {
            this.glbObj.syllabus_indexid_cur=this. glbObj.dist_indxid_lst.get(i).toString();
            this.tlvObj.setTlv(197);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            boolean get_data= this.dblib.get_from_db(this.glbObj.tlvStr);
            System.out.println("Reply buff-->"+this.log.rcv_buff+" boolean->"+get_data);
            if(get_data==true){
            }else
                this.do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                String idname_temp=this. log.GetValuesFromTbl("pindextable.1_topic").get(0).toString();
                this.glbObj.indexname_lst.add(idname_temp);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_subindexnameby_subindex_id() throws IOException {

        this.glbObj.subindexname_lst.clear();
        boolean retval=false;
        // covered_subindx_lst must be filled before this call. As above, failures leave
        // subindexname_lst shorter and the result reflects the last entry.
        for(int i=0;i<this.glbObj.covered_subindx_lst.size();i++) {
            this.glbObj.syllabus_subindexid_cur=this. glbObj.covered_subindx_lst.get(i).toString();
            this.tlvObj.setTlv(198);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            boolean get_data= this.dblib.get_from_db(this.glbObj.tlvStr);
            System.out.println("Reply buff-->"+this.log.rcv_buff+" boolean->"+get_data);
            if(get_data==true){
            }else
                this.do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                String subidname_temp=this. log.GetValuesFromTbl("psubindextable.1_subtopic").get(0).toString();
                this.glbObj.subindexname_lst.add(subidname_temp);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_total_attendance() throws IOException {
        this.glbObj.attend_class.clear();
        this.glbObj.total_class.clear();
        boolean retval=false;
        // attend_class and total_class grow together, one pair per successful student. A failed
        // student adds neither, so both lists stay aligned with each other but not with
        // studid_lst.
        for(int i=0;i<this.glbObj.studid_lst.size();i++) {

            this.glbObj.studid_attd_cur=this. glbObj.studid_lst.get(i).toString();
            this.tlvObj.setTlv(199);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                // attend_types "0" reads tattperctbl and "1" reads tconsoleattperctbl. Any other
                // value adds nothing and still sets retval to true.
                if(this.glbObj.attend_types.equals("0")){
                    this.glbObj.attend_class.add(this.log.GetValuesFromTbl("tattperctbl.2_sum(tstat)").get(0).toString());
                    this.glbObj.total_class.add(this.log.GetValuesFromTbl("tattperctbl.1_sum(ttids)").get(0).toString());
                }
                if(this.glbObj.attend_types.equals("1")){
                    this.glbObj.attend_class.add(this.log.GetValuesFromTbl("tconsoleattperctbl.2_sum(tstat)").get(0).toString());
                    this.glbObj.total_class.add(this.log.GetValuesFromTbl("tconsoleattperctbl.1_sum(ttids)").get(0).toString());
                }
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_usrid_from_tstudenttbl() throws IOException {
        this.glbObj.studusrid_list.clear();
        boolean retval=false;
        // studid_lst comes from get_rollno_studid_From_tstudenttbl. A failed student adds no user
        // id, so studusrid_list may then be shorter than studid_lst.
        for(int i=0;i<this.glbObj.studid_lst.size();i++) {
            this.glbObj.studid_cur=this. glbObj.studid_lst.get(i).toString();
            System.out.println("this.glbObj.studid_cur====="+this. glbObj.studid_cur);
            this.tlvObj.setTlv(200);
            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;
            boolean get_data= this.dblib.get_from_db(this.glbObj.tlvStr);
            System.out.println("Reply buff-->"+this.log.rcv_buff+" boolean->"+get_data);
            if(get_data==true){
            }else
                this.do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.studusrid_list.add(this.log.GetValuesFromTbl("tstudenttbl.5_usrid").get(0).toString());
                System.out.println("this.glbObj.studusrid_list===="+this.glbObj.studusrid_list);
                this.dblib.PostDBExec(this.log.rcv_buff);
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_rollno_studid_From_tstudenttbl() throws IOException {
        this.tlvObj.setTlv(201);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        if(this.dblib.get_from_db(this.glbObj.tlvStr)==true){
        }else
            this.do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.roll_no_lst=this. log.GetValuesFromTbl("tstudenttbl.1_rollno");
        // roll_no_lst and studid_lst come from the same reply and are read as parallel lists.
        this.glbObj.studid_lst=this. log.GetValuesFromTbl("tstudenttbl.2_studid");
        this.dblib.PostDBExec(this.log.rcv_buff);
        return true;
    }

    public boolean get_cashbook_details() throws IOException {
        // Date and time are refreshed before setTlv, so the request is built with the current
        // values.
        set_system_date_and_time();
        this.tlvObj.setTlv(202);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.cash_tot_amnt_inhand=this. log.GetValuesFromTbl("tcashbooktbl.1_totamntinhand").get(0).toString();
        this.glbObj.cash_cid=this. log.GetValuesFromTbl("tcashbooktbl.2_cid").get(0).toString();
        this.glbObj.cash_deposite_in_bank=this. log.GetValuesFromTbl("tcashbooktbl.3_totdepositedamntinbank").get(0).toString();
        return true;
    }

    public boolean get_total_amounts_of_transactions() throws IOException {
        this.tlvObj.setTlv(203);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        System.out.println("In Library"+this.log.error_code);
        if(this.log.error_code!=0)
            return false;
        // The sums are kept as strings exactly as returned and are not parsed here.
        this.glbObj.tot_amnt_in_hand=this. log.GetValuesFromTbl("tcashbooktbl.1_sum(totamntinhand)").get(0).toString();
        this.glbObj.tot_amnt_in_bank=this. log.GetValuesFromTbl("tcashbooktbl.2_sum(totdepositedamntinbank)").get(0).toString();
        return true;
    }

    public boolean get_join_subjectids_teacherid_tteacherdcstbl() throws IOException {
        this.tlvObj.setTlv(204);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;

        do_all_network();
        if(this.log.error_code!=0)
            return false;
        this.glbObj.teacher_subid=this. log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
        this.glbObj.task_teacherid_lst=this. log.GetValuesFromTbl("tteacherdcsstbl.2_teacherid");
        System.out.println("this.glbObj.task_teacherid_lst========"+this.glbObj.task_teacherid_lst);
        return true;
    }

    public boolean get_total_distinct_indx_tsyllbusbndgtbl() throws IOException {
        this.tlvObj.setTlv(205);

        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;

        do_all_network();
        if(this.log.error_code==2)
            this.log.error_code=0;
        if(this.log.error_code!=0)
            return false;
        this.glbObj.dist_indxid_lst=this. log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
        System.out.println("this.glbObj.dist_indxid_lst++++++++"+this.glbObj.dist_indxid_lst);
        return true;
    }

    public boolean get_all_teacherid() throws IOException {
        this.glbObj.task_usrid_lst.clear();
        boolean retval=false;

        // task_teacherid_lst comes from get_join_subjectids_teacherid_tteacherdcstbl. Failed
        // teachers add no user id, and the result reflects only the last teacher.
        for(int i=0;i<this.glbObj.task_teacherid_lst.size();i++) {
            this.glbObj.TeacherID_Cur=this. glbObj.task_teacherid_lst.get(i).toString();
            this.tlvObj.setTlv(206);

            if(log.check_startup_credentials(glbObj.req_type)==false)
                return false;

            do_all_network();
            if(this.log.error_code!=0)
                retval=false;
            else {
                this.glbObj.task_usrid_lst.add(this.log.GetValuesFromTbl("tteachertbl.1_usrid").get(0).toString());
                retval=true;
            }
        }
        return retval;
    }

    public boolean get_attendance_overview() throws IOException {
        this.tlvObj.setTlv(207);
        if(log.check_startup_credentials(glbObj.req_type)==false)
            return false;
        do_all_network();
        if(this.log.error_code!=0)
            return false;

        // If attend_types is neither "0" nor "1", completed_classes and total_classes keep their
        // earlier values and the method still returns true.
        if(this.glbObj.attend_types.equals("0")){
            this.glbObj.completed_classes=this.log.GetValuesFromTbl("tattperctbl.2_sum(tstat)").get(0).toString();
            this.glbObj.total_classes=this.log.GetValuesFromTbl("tattperctbl.1_sum(ttids)").get(0).toString();
        }
        if(this.glbObj.attend_types.equals("1")){
            this.glbObj.completed_classes=this.log.GetValuesFromTbl("tconsoleattperctbl.2_sum(tstat)").get(0).toString();
            this.glbObj.total_classes=this.log.GetValuesFromTbl("tconsoleattperctbl.1_sum(ttids)").get(0).toString();
        }
        return true;
    }

	public boolean select_all_student_exams() throws IOException {
		tlvObj.setTlv(208);
		if(!log.check_startup_credentials(this.glbObj.req_type))
			return false;
		do_all_network();
		
		if(log.error_code==0){
			this.glbObj.distinct_examname_lst=log.GetValuesFromTbl("texamtbl.1_distinct examname");
			this.glbObj.totmarks_lst=log.GetValuesFromTbl("texamtbl.2_totmarks");
			
			return true;
		}
		return false;
	}

	    public boolean get_student_ids_from_server_for_particular_section_opt() throws IOException {
        	tlvObj.setTlv(209);
	    	if(!log.check_startup_credentials(this.glbObj.req_type))
			return false;

	    	// The cache key is class id, a dash, then section id, for example "3-2". On a cache
	    	// hit this returns false, so false does not always mean failure.
	    	this.glbObj.studids_lst=this.glbObj.studids_for_sec_map.get(this.glbObj.ClassIds_cur+"-"+this.glbObj.SecIds_cur);
	    	 if(this.glbObj.studids_lst!=null)//if available in map then return
	    		return false;
	    	do_all_network();
		    	if(log.error_code==0){
			 		
			 		this.glbObj.studids_lst=log.GetValuesFromTbl("tstudenttbl.1_studid");
			 		// Only a successful fetch fills the cache. Later calls for the same section
			 		// then skip the network.
			 		this.glbObj.studids_for_sec_map.put(this.glbObj.ClassIds_cur+"-"+this.glbObj.SecIds_cur, this.glbObj.studids_lst);
			 		return true;
			 	}
			return false;
		}

	    public boolean get_studentids_userids_for_particular_section() throws IOException {
	    	tlvObj.setTlv(210);
	    	
			if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;
			// The local db is tried first, and the network is used only when it has no answer.
			if(!dblib.get_from_db(this.glbObj.tlvStr))
			{
				do_all_network();
			}
			
			boolean result=false;
			if(log.error_code==0){
				this.glbObj.studids_lst=log.GetValuesFromTbl("tstudenttbl.1_studid");
				this.glbObj.stud_userids_lst=log.GetValuesFromTbl("tstudenttbl.2_usrid");
				this.glbObj.stud_rollno_lst=log.GetValuesFromTbl("tstudenttbl.3_rollno");

				result=true;
			}
			System.out.println("this.glbObj.studids_lst==="+this.glbObj.studids_lst);
		return result;
	    }


	    /**
	     * This requires studids_lst and stud_userids_lst to be in the same order and of the same
	     * length, because index i is used in both.
	     */
	    public boolean select_all_student_marks_card() throws IOException {
		    boolean result=false;
		    this.glbObj.all_marks_rols.clear();
		    this.glbObj.rollObj_marks_map.clear();
		for(int i=0;i<this.glbObj.studids_lst.size();i++){
			this.glbObj.studid_cur=this.glbObj.studids_lst.get(i).toString();
			tlvObj.setTlv(211);
			if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;

			System.out.println("After log.iSNetWorkFetch="+log.iSNetWorkFetch);
			System.out.println("Report from N/W");
			do_all_network();
			System.out.println("After Net log.iSNetWorkFetch="+log.iSNetWorkFetch);
	// Error code 2 means this student has no marks, so the student is skipped and keeps the result
	// from earlier students.
	if(log.error_code==2)//no record found
		continue;
		 
	if(log.error_code==0){
 		this.glbObj.subname_lst=log.GetValuesFromTbl("tstudmarkstbl.1_subname");

 		this.glbObj.tot_marks=log.GetValuesFromTbl("tstudmarkstbl.2_totmarks");
 		this.glbObj.marks_obtained_lst_2=log.GetValuesFromTbl("tstudmarkstbl.3_marksobt");
 		// The roll number comes from the first row only.
 		String roll_no=log.GetValuesFromTbl("tstudmarkstbl.4_rollno").get(0).toString();
 		this.glbObj.all_marks_rols.add(roll_no);
     		this.glbObj.subname_map.put(this.glbObj.studid_cur, this.glbObj.subname_lst);
     		
         	usrInfoObj rollObj=(usrInfoObj)this.glbObj.rollObj_marks_map.get(roll_no);
         		if(rollObj==null){
         			rollObj=new usrInfoObj();
         			
         			ArrayList exam_lst=new ArrayList<>();
         			
         			rollObj.examname=this.glbObj.distinct_examname_cur;
         			
         			rollObj.genericObj=exam_lst;
         			rollObj.uid=this.glbObj.stud_userids_lst.get(i).toString();
         			rollObj.studid=this.glbObj.studid_cur;
     	 		// Subject names, obtained marks and total marks are read by the same index j, so
     	 		// the three lists must line up row for row.
     	 		for(int j=0;j<this.glbObj.subname_lst.size();j++){
  	                RollObjMarks roll_marks_obj=new RollObjMarks();
  	                roll_marks_obj.obtainedmarks=this.glbObj.marks_obtained_lst_2.get(j).toString();
  	                roll_marks_obj.subjectname=this.glbObj.subname_lst.get(j).toString();
  	                roll_marks_obj.tot_marks=this.glbObj.tot_marks.get(j).toString();
  	                roll_marks_obj.studid=this.glbObj.studid_cur;
                        
                        // The sums add up every subject: obtained marks 45 and 38 give 83.0. A
                        // mark that is not numeric throws NumberFormatException.
                        rollObj.obtained_marks+=Float.parseFloat(roll_marks_obj.obtainedmarks);
                        rollObj.total_marks+=Float.parseFloat(roll_marks_obj.tot_marks);

  	                exam_lst.add(roll_marks_obj);
  					}
     	 		// Roll numbers that are not integers are never stored in rollObj_marks_map. The
     	 		// exception is swallowed, so the student is simply left out.
     	 		try{
                this.glbObj.rollObj_marks_map.put(Integer.parseInt(roll_no), rollObj);
     	 		}
     	 		catch(NumberFormatException e){}
         		}

		for(int i1=0;i1<this.glbObj.subname_lst.size();i1++){
			this.glbObj.exam_max_subs.put(this.glbObj.subname_lst.get(i1).toString(),i1);
    	}
		this.glbObj.marksobt_map.put(this.glbObj.studid_cur,this.glbObj.marks_obtained_lst);
		result=true;
	}
	else
		result=false;
	}
            // renumber the subjects from 1 in map order
            int i1=0;
	      // Only existing keys are overwritten, so the map size stays the same during the loop.
	      // Three subjects end up numbered 1, 2 and 3 in iteration order.
	      for(Map.Entry<String, Integer> entry:this.glbObj.exam_max_subs.entrySet())
	      		this.glbObj.exam_max_subs.put(entry.getKey(),++i1); 
		return result;
	}

	public boolean get_student_full_info() {
		tlvObj.setTlv(212);
		// Unlike most methods here, this skips the credential check. A network IOException is
		// logged and reported as false.
		if(!dblib.get_from_db(this.glbObj.tlvStr))
		{
			try {
				do_all_network();
			} catch (IOException e) {
				Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, e);
				return false;
			}
		}
		return log.error_code==0;
	}

	    public boolean get_profid_tstudfeesprofiletbl() throws IOException {
	    	tlvObj.setTlv(213);
	    	// rcv_buff is emptied before both the db lookup and the network call, so no earlier
	    	// reply reaches PostDBExec.
	    	log.rcv_buff="";
	    	if(!log.check_startup_credentials(this.glbObj.req_type))
			return false;

				 if(!dblib.get_from_db(this.glbObj.tlvStr))
	    		{
				 log.rcv_buff="";
					do_all_network();
	    		}
			 if(log.error_code==0){
			 // Only the first profile row is used. The list is appended to and never cleared here,
			 // so repeated calls grow it.
			 this.glbObj.fees_profiles_lst.add(log.GetValuesFromTbl("tfeesprofiletbl.1_profile").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
			 return true;
		}
		return false;
	    }
	    public boolean get_stud_id_tstudenttbl() throws IOException {
	    	tlvObj.setTlv(214);
	    	
			if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;

			if(!dblib.get_from_db(this.glbObj.tlvStr))
			{
				do_all_network();
			}
			if(log.error_code==0){ // expected result
				this.glbObj.stud_id_lst=log.GetValuesFromTbl("tstudenttbl.1_studid");
				this.glbObj.user_id_lst=log.GetValuesFromTbl("tstudenttbl.2_usrid");
				this.glbObj.sec_desc_lst=log.GetValuesFromTbl("tstudenttbl.3_secdesc");
				this.glbObj.rollno_lst=log.GetValuesFromTbl("tstudenttbl.4_rollno");
				dblib.PostDBExec(log.rcv_buff);
				return true;
			}
		return false;
	    }

	    // covered and total sub-index counts per teacher and subject
	    public boolean get_distinct_subindx_for_all_teacheridtsyllbusbndgtbl() throws IOException {
		    boolean result=false;
 		 this.glbObj.sybCoveredObj.clear();
		// teacher_subid, subname and user_name_lst are read by the same index as
		// task_teacherid_lst.
		for(int i=0;i<this.glbObj.task_teacherid_lst.size();i++){//for all teacherids
	
			 this.glbObj.sylteacherid_cur=this.glbObj.task_teacherid_lst.get(i).toString();
			 this.glbObj.sylsubid_cur=this.glbObj.teacher_subid.get(i).toString();
			 tlvObj.setTlv(215);
			 	if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;
			 	do_all_network();

			 
	    	 if(log.error_code==2){//no syllabus binding table found
	    			// The no-record code is reset so it does not look like a failure afterwards.
	    			// The subject is still listed, with zero covered and zero total.
	    			log.error_code=0;
	    			
	    			SyllabusObj obj=new SyllabusObj();
	    			// If subname is shorter than the teacher list, obj.subname stays at its
	    			// default and becomes the map key.
	    			if(this.glbObj.subname.size()>i)
	    				obj.subname=this.glbObj.subname.get(i).toString();
	    			if(this.glbObj.user_name_lst.size()>i)
	    				obj.teacherName=this.glbObj.user_name_lst.get(i).toString();
	    			obj.covered_count=0;
	    			
	    			obj.tot_count=0;
	            	// Entries are keyed by subject name, so a later teacher with the same subject
	            	// name replaces the earlier entry.
	            	this.glbObj.sybCoveredObj.put(obj.subname, obj);
	    	}
	    	else if(log.error_code!=0)
	    		result=false;
	    	else{
	    		 SyllabusObj obj=new SyllabusObj();
	    		 obj.dist_subindxlst=log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(subindex)");
	    			if(this.glbObj.subname.size()>i)
	    			 obj.subname=this.glbObj.subname.get(i).toString();
	    			if(this.glbObj.user_name_lst.size()>i)
	    				 obj.teacherName=this.glbObj.user_name_lst.get(i).toString();
	    			 
	    			 obj.covered_count=obj.dist_subindxlst.size();
	    			 
	    			 obj.tot_count=this.get_tot_subidx(this.glbObj.teacher_subid.get(i).toString());
   		
	    		 this.glbObj.sybCoveredObj.put(obj.subname, obj);
	    		 // result is set only on a success or a real error. A no-record reply leaves it
	    		 // unchanged, so it reflects the last teacher that got any other reply.
	    		 result=true;
	    	}
		}
	     for(Map.Entry<String,SyllabusObj> entry:this.glbObj.sybCoveredObj.entrySet()){
	    	 String subid=entry.getKey();
	     SyllabusObj obj=entry.getValue();
	     System.out.println("subid="+subid+" subname="+obj.subname+" teschername="+obj.teacherName+" covered="+obj.covered_count+" tot="+obj.tot_count);

	
		}
		
		return result;
	}

	    //get sum of subindex for each syllabus binding table per teacherid
	    public boolean get_sum_subindx_for_all_teacheridtsyllbusbndgtbl() throws IOException {
	    	boolean result=false;
			 this.glbObj.sum_subindxlst.clear();
		for(int i=0;i<this.glbObj.task_teacherid_lst.size();i++){//for all teacherids
	
			 this.glbObj.sylteacherid_cur=this.glbObj.task_teacherid_lst.get(i).toString();
		
			 tlvObj.setTlv(216);
			 	if(!log.check_startup_credentials(this.glbObj.req_type))
				return false;
			 	
	    	 do_all_network();	    		
			 
	    	 if(log.error_code==2){//no syllabus binding table found
	    			// Teachers with no binding add nothing to the list, so sum_subindxlst can be
	    			// shorter than task_teacherid_lst and its positions may not match teacher
	    			// positions.
	    			log.error_code=0;
	    	}
	    	else if(log.error_code!=0)
	    		result=false;
	    	else{
	    		this.glbObj.sum_subindxlst.add(log.GetValuesFromTbl("tsyllabusbindingtable.1_sum(subindex)").get(0).toString());
	    		result=true;
	    	}
		}
		
		return result;
	}

	    public boolean select_payments_details_tstudfeestbl() throws IOException {
    	tlvObj.setTlv(188);
    	if(!log.check_startup_credentials(this.glbObj.req_type))
		return false;
    	do_all_network();
    	
	if(log.error_code==0){
		  this.glbObj.stud_usrid_lst_fees_pay=log.GetValuesFromTbl("tstudfeestbl.1_usrid");
		  this.glbObj.stud_studid_lst_fees_pay=log.GetValuesFromTbl("tstudfeestbl.2_studid");
	}
    	
    	return false;
	    }

	    public int get_tot_subidx(String sylsubid_cur) throws IOException {
	    	 // This must be set before setTlv(217) runs below, because the first request reads the
	    	 // current subject.
	    	 this.glbObj.sylsubid_cur=sylsubid_cur;
	    	 int count=0;
			 tlvObj.setTlv(217);
			 	if(!log.check_startup_credentials(this.glbObj.req_type))
				return 0;
			 	
			if(!dblib.get_from_db(this.glbObj.tlvStr))
	    		{
	    				 do_all_network();
	    		}
			if(log.error_code==0){// result found
				this.glbObj.pindxlst=log.GetValuesFromTbl("pindextable.6_indx");
				dblib.PostDBExec(log.rcv_buff);
			// The condition string starts with the first index entry, and each further entry adds
			// one more condition, so N index entries give N conditions.
			String tmpTlv="psubindextable.1_count(sindex)#?&psubindextable.1_indx_?#='"+this.glbObj.pindxlst.get(0).toString()+"'";
			String idx_n="";
			// one index condition per further index entry
			for(int idx=1;idx<this.glbObj.pindxlst.size();idx++){
				// Each condition gets a hex tag of idx+1: idx 1 gives "2", idx 9 gives "a", and
				// idx 14 gives "f". From idx 15 on, the tag is "b" plus a hex suffix, so idx 15
				// gives "b0".
				idx_n=Integer.toHexString(idx+1);
				if(idx>=15)
					idx_n="b"+Integer.toHexString(15-idx);
				System.out.println("idx_n------===="+idx_n);
				tmpTlv+="&psubindextable."+idx_n+"_indx_?+#='"+this.glbObj.pindxlst.get(idx).toString()+"'";
			}
		 	// The hand-built string is assigned after setTlv(217), so it replaces whatever that
		 	// call left in tlvStr.
		 	tlvObj.setTlv(217);
		 	tlvObj.glbObj.tlvStr=tmpTlv;
		 	System.out.println("tmpTlv===="+tmpTlv);
	    		do_all_network();

	    	      // The count is read from the first row of the reply. A reply that is not an
	    	      // integer throws NumberFormatException here.
	    	      count=	Integer.parseInt(log.GetValuesFromTbl("psubindextable.1_count(sindex)").get(0).toString());
	    	       System.out.println("count===="+count);
	    		}
		return count;
	}
	 
	  /**
	   * This method and the two fee-count methods below send the request without a credential
	   * check.
	   */
	  public boolean get_totla_student_from_tstudenttbl() throws IOException {
	    	tlvObj.setTlv(218);
	    	
			do_all_network();
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.student_count=log.GetValuesFromTbl("tstudenttbl.1_count(studid)").get(0).toString();
			return true;
	    }
	
	  public boolean get_totla_fees_count_tstudfeestbl() throws IOException {
	    	tlvObj.setTlv(219);
	    	
			do_all_network();
			
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.stud_count=log.GetValuesFromTbl("tstudfeestbl.1_count(studid)").get(0).toString();
		this.glbObj.total_fees=log.GetValuesFromTbl("tstudfeestbl.2_sum(feespaid)").get(0).toString();
		this.glbObj.paid_fees=log.GetValuesFromTbl("tstudfeestbl.3_sum(balance)").get(0).toString();
		this.glbObj.totclg_fees=log.GetValuesFromTbl("tstudfeestbl.4_sum(totclgfees)").get(0).toString();
		this.glbObj.remaining_fine=log.GetValuesFromTbl("tstudfeestbl.5_sum(remfine)").get(0).toString();
		this.glbObj.remaining_intrest=log.GetValuesFromTbl("tstudfeestbl.6_sum(remintr)").get(0).toString();
		this.glbObj.remaining_access=log.GetValuesFromTbl("tstudfeestbl.7_sum(remaccess)").get(0).toString();
		return true;
	    }

	  public boolean get_studid_usrid_tstudfeestbl() throws IOException {
	    	tlvObj.setTlv(220);
	    
			do_all_network();
			
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.studentid_lst=log.GetValuesFromTbl("tstudfeestbl.2_studid");
		this.glbObj.studentusrid_lst=log.GetValuesFromTbl("tstudfeestbl.1_usrid");
		System.out.println("this.glbObj.studentid_lst======"+this.glbObj.studentid_lst);
		
			return true;
	    }	
	  public boolean get_all_details_tstudfeestbl() throws IOException {
		  this.glbObj.total_fes.clear();
		  this.glbObj.fees_paid.clear();
		  this.glbObj.balance.clear();
		  
		  // The three lists grow in step with studentid_lst. The first error stops the loop with
		  // false, leaving the lists filled only up to that student.
		  for(int i=0;i<this.glbObj.studentid_lst.size();i++){
			  this.glbObj.studentid_cur=this.glbObj.studentid_lst.get(i).toString();
	    	tlvObj.setTlv(221);
	    	if(!dblib.get_from_db(this.glbObj.tlvStr))
			{
			do_all_network();
			}
			if(log.error_code!=0){
				return false;
			}
		this.glbObj.total_fes.add(log.GetValuesFromTbl("tstudfeestbl.6_totclgfees").get(0).toString());
		this.glbObj.fees_paid.add(log.GetValuesFromTbl("tstudfeestbl.7_feespaid").get(0).toString());
		this.glbObj.balance.add(log.GetValuesFromTbl("tstudfeestbl.8_balance").get(0).toString());
					System.out.println("this.glbObj.total_fes=="+this.glbObj.total_fes);
					System.out.println("this.glbObj.fees_paid===="+this.glbObj.fees_paid);
					System.out.println("this.glbObj.balance===="+this.glbObj.balance);
			dblib.PostDBExec(log.rcv_buff);
			}
			return true;
	    }	
public boolean get_all_user_details_from_userids() throws IOException {
	 this.glbObj.username_lst.clear();//to avoid duplication
	 boolean result=false;
	// A failed user adds no name, so username_lst can end up shorter than stud_userids_lst. result
	// reflects only the last user.
	for(int i=0;i<this.glbObj.stud_userids_lst.size();i++){
		this.glbObj.stud_usrid=this.glbObj.stud_userids_lst.get(i).toString();
	tlvObj.setTlv(222);
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;

   if(!dblib.get_from_db(this.glbObj.tlvStr))
	 do_all_network();
	 
    if(log.error_code!=0){
		result=false;
	}
	else{
	this.glbObj.username_lst.add(log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString());
	dblib.PostDBExec(log.rcv_buff);
	result=true;
	}
	}
	return result;
}
	  
public boolean get_all_joined_subjects() throws IOException {
	tlvObj.setTlv(223);
	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;

	do_all_network();
	 
	if(log.error_code==0){//table contain tchr desc
		this.glbObj.subjectid_lst=log.GetValuesFromTbl("tteacherdcsstbl.1_subid");
		this.glbObj.clsid_lst=log.GetValuesFromTbl("tteacherdcsstbl.2_classid");

		System.out.println("this.glbObj.subjectid_lst====="+this.glbObj.subjectid_lst);
		System.out.println("this.glbObj.clsid_lst=========="+this.glbObj.clsid_lst);
		
		return true;
	}
	
	return false;
}

public boolean get_all_bind_syllabus() throws IOException {
	// The date and time are set before the request for code 224 is prepared.
	set_system_date_and_time();
	tlvObj.setTlv(224);
	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;

	do_all_network();
	 
	if(log.error_code==0){
		this.glbObj.index_lst=log.GetValuesFromTbl("tsyllabusbindingtable.1_indx");
		this.glbObj.subindex_lst=log.GetValuesFromTbl("tsyllabusbindingtable.2_subindex");
		this.glbObj.subjectid_lst=log.GetValuesFromTbl("tsyllabusbindingtable.3_subid");

		this.glbObj.secid_lst=log.GetValuesFromTbl("tsyllabusbindingtable.4_secdesc");
		System.out.println("this.glbObj.index_lst==========="+this.glbObj.index_lst);
		System.out.println("this.glbObj.subindex_lst=========="+this.glbObj.subindex_lst);
		return true;
	}
	
	return false;
}

public boolean get_subname_from_subid() throws IOException {
	this.glbObj.subjectname_lst.clear();//for avoiding duplication
	boolean result=false;
	// A failed subject adds no name, so subjectname_lst may not line up with subjectid_lst. result
	// reflects only the last subject.
	for(int i=0;i<this.glbObj.subjectid_lst.size();i++){
		this.glbObj.principal_subid_cur=this.glbObj.subjectid_lst.get(i).toString();
	tlvObj.setTlv(225);
	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;
	boolean from_db=dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+from_db);
	if(!from_db)
	{
		 do_all_network();
	}
	if(log.error_code!=0){
		result=false;
	}
	else{
		this.glbObj.subjectname_lst.add(log.GetValuesFromTbl("psubtbl.1_subname").get(0).toString());
		dblib.PostDBExec(log.rcv_buff);
		result=true;
	}
	}
	
	return result;

}
public boolean get_class_name_from_classid() throws IOException {
	boolean result=false;
	// classname_lst is appended to and not cleared here, so repeated calls keep the earlier names.
	for(int i=0;i<this.glbObj.clsid_lst.size();i++){
		this.glbObj.clsid_cur=this.glbObj.clsid_lst.get(i).toString();
	tlvObj.setTlv(226);	
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;
	
	boolean from_db=dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+from_db);
	if(!from_db)
	{
		do_all_network();
	}

	    do_all_network();

    if(log.error_code!=0){
		result=false;
	}
    else{
		this.glbObj.classname_lst.add(log.GetValuesFromTbl("pclasstbl.1_classname").get(0).toString());
		dblib.PostDBExec(log.rcv_buff);
		result=true;
	}
	}
	
	return result;
}
public boolean get_index_name_by_index_id() throws IOException {
	this.glbObj.index_name.clear();
	boolean result=false;
	// A failed index adds no topic, so index_name may not line up with index_lst. result reflects
	// only the last index.
	for(int i=0;i<this.glbObj.index_lst.size();i++){
		this.glbObj.syllabus_index_cur=this.glbObj.index_lst.get(i).toString();
		System.out.println("this.glbObj.syllabus_index_cur====="+this.glbObj.syllabus_index_cur);
	tlvObj.setTlv(227);
	if(!log.check_startup_credentials(this.glbObj.req_type))
	return false;
	
	boolean from_db=dblib.get_from_db(this.glbObj.tlvStr);
	System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+from_db);
	if(!from_db)
	{
		do_all_network();
	}
	if(log.error_code!=0){
		result=false;
	}
	else{
	this.glbObj.index_name.add(log.GetValuesFromTbl("pindextable.1_topic").get(0).toString());
	System.out.println("this.glbObj.index_name====="+this.glbObj.index_name);
	dblib.PostDBExec(log.rcv_buff);
	result=true;
	}
	}
	
	return result;
}

    /**
     * Looks up one subtopic name per entry of subindex_lst and appends it to subindex_name in the
     * same order.
     */
    public boolean get_subindx_name_from_subindx()throws IOException {

        boolean b=false,f;

        glbObj.subindex_name.clear();

        for(int i=0;i<glbObj.subindex_lst.size();i++){

            glbObj.syllabus_subindex_cur=glbObj.subindex_lst.get(i).toString();
            System.out.println("this.glbObj.syllabus_subindex_cur====="+glbObj.syllabus_subindex_cur);
            // A "-1" entry stops the whole lookup with error code 2 and false, leaving
            // subindex_name partly filled.
            if(glbObj.syllabus_subindex_cur.equals("-1")){

                log.error_code=2;
                return false;

            }
            tlvObj.setTlv(228);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            // The local store is tried first; the network is used only when get_from_db returns
            // false.
            f=dblib.get_from_db(glbObj.tlvStr);
            System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
            if(!f) {
                do_all_network();
            }
            if(log.error_code==0) {
                // Only the first returned row is kept, one name per sub index.
                glbObj.subindex_name.add(log.GetValuesFromTbl("psubindextable.1_subtopic").get(0).toString());
                System.out.println("this.glbObj.subindex_name=======" + glbObj.subindex_name);
                dblib.PostDBExec(log.rcv_buff);
                b = true;
            }
            else if(log.error_code==2){

                // "NA" keeps subindex_name the same length as subindex_lst. The error code is
                // reset so the next iteration does not inherit it.
                glbObj.subindex_name.add("NA");
                log.error_code=0;


            }
            else {

                b=false;

            }
        }

        // b reflects the last entry that was not answered with code 2, not all of them.
        return b;
    }
    /**
     * Fills the per-section timetable maps for every institution. Sections with attendance type
     * "1" get null placeholders and a teacher name list instead of timetable rows.
     */
    public boolean get_teacherid_subid_ttimetblid_ttimetbl()throws IOException {

        Calendar.getInstance();
        int i;
        boolean b = false, f;


        glbObj.teacherid_map.clear();
        glbObj.ttimetblid_map.clear();
        glbObj.subid1_map.clear();
        glbObj.stime_map.clear();
        glbObj.etime_map.clear();
        glbObj.teacher_usrname_map.clear();


        for (int h = 0; h < glbObj.principal_instid_lst.size(); ++h) {

            glbObj.console_instid = glbObj.principal_instid_lst.get(h).toString();

            List tsecdesc_lst = glbObj.tsecdesc_map.get(glbObj.console_instid);
            List tsecbatch_list = glbObj.tsecbatch_map.get(glbObj.console_instid);
            List tsecclssid_lst = glbObj.tsecclssid_map.get(glbObj.console_instid);
            List tclsid_lst = glbObj.tclsid_map.get(glbObj.console_instid);
            List atttype_lst = glbObj.tatttype_map.get(glbObj.console_instid);



            // tsecclssid, tsecbatch and tsecdesc lists are read in parallel by index and must have
            // equal length.
            for(int j=0;j<tsecclssid_lst.size();++j){


                glbObj.new_tclsid_cur = tsecclssid_lst.get(j).toString();
                glbObj.new_tbatchid_cur = tsecbatch_list.get(j).toString();
                glbObj.new_tsecdesc_cur = tsecdesc_lst.get(j).toString();
                // Every section class id must appear in tclsid_lst. indexOf returns -1 otherwise
                // and the get throws.
                i=tclsid_lst.indexOf(glbObj.new_tclsid_cur);
                glbObj.attend_types2 = atttype_lst.get(i).toString();
                if (glbObj.attend_types2.equals("1")) {


                    // These keys are comma-joined "instid,clsid,batchid,secdesc". The get_count
                    // methods split them on commas into four fields, so no id may contain a comma.
                    glbObj.teacherid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, null);
                    glbObj.ttimetblid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, null);
                    // The subid, stime and etime maps use the same four ids concatenated with no
                    // separator. Readers must build keys the same way.
                    glbObj.subid1_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, null);
                    glbObj.stime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, null);
                    glbObj.etime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, null);


                    // A null value in ttimetblid_map is what the get_count methods read as a
                    // console-attendance section.
                    tlvObj.setTlv(229);
                   do_all_network();

                    if (log.error_code == 2) {

                        glbObj.teacher_usrname_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, null);

                    }

                    else if (log.error_code == 0) {


                        List username_lst = log.GetValuesFromTbl("tteacherdcsstbl.1_distinct(teachername)");


                        glbObj.teacher_usrname_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, username_lst);


                    } else {

                        b = false;

                    }


                } else {

                    System.out.println("instid++++++" + glbObj.console_instid);

                    tlvObj.setTlv(229);
                    if(!log.check_startup_credentials(glbObj.req_type)){
                        return false;
                    }
                    f=dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
                    if(!f) {
                        do_all_network();
                    }

                    // With code 2 no map entry is written, so a section without timetable rows is
                    // absent from ttimetblid_map and the count methods skip it.
                    if (log.error_code == 2) {

                        log.error_code = 0;

                    } else if (log.error_code == 0) {


                        List teacherid_lst = log.GetValuesFromTbl("ttimetbl.1_teacherid");
                        List subid_list = log.GetValuesFromTbl("ttimetbl.2_subid");
                        List ttimtbl_lst = log.GetValuesFromTbl("ttimetbl.3_timetblid");
                        List stim_list = log.GetValuesFromTbl("ttimetbl.4_stime");
                        List etime_list = log.GetValuesFromTbl("ttimetbl.5_etime");


                        glbObj.teacherid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, teacherid_lst);
                        glbObj.ttimetblid_map.put(glbObj.console_instid + "," + glbObj.new_tclsid_cur + "," + glbObj.new_tbatchid_cur + "," + glbObj.new_tsecdesc_cur, ttimtbl_lst);
                        glbObj.subid1_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, subid_list);
                        glbObj.stime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, stim_list);
                        glbObj.etime_map.put(glbObj.console_instid + glbObj.new_tclsid_cur + glbObj.new_tbatchid_cur + glbObj.new_tsecdesc_cur, etime_list);

                        System.out.println("this.glbObj.cls_map+++++" + glbObj.cls_map);
                        dblib.PostDBExec(log.rcv_buff);
                        b = true;

                    } else {

                        b = false;

                    }

                }

            }
        }
        return b;
    }


    /**
     * Same as the method above, but every section goes through the timetable request, so every
     * value stored is a list and never a null placeholder.
     */
    public boolean get_teacherid_subid_ttimetblid_ttimetbl_1() throws IOException {

        Calendar c = Calendar.getInstance();
        boolean b=false;
        boolean f;


        glbObj.teacherid_map.clear();
        glbObj.ttimetblid_map.clear();
        glbObj.subid1_map.clear();
        glbObj.stime_map.clear();
        glbObj.etime_map.clear();



        for(int h=0;h<glbObj.principal_instid_lst.size();++h){

            glbObj.console_instid= glbObj.principal_instid_lst.get(h).toString();


            // The date is taken once per institution from the one Calendar created at the start.
            Date today = c.getTime();

            List tsecdesc_lst = glbObj.tsecdesc_map.get(glbObj.console_instid);
            List tsecbatch_list = glbObj.tsecbatch_map.get(glbObj.console_instid);
            List tsecclssid_lst = glbObj.tsecclssid_map.get(glbObj.console_instid);
            List tclsid_lst = glbObj.tclsid_map.get(glbObj.console_instid);
            List atttype_lst = glbObj.tatttype_map.get(glbObj.console_instid);

            int sz1=tsecclssid_lst.size();


            for(int j=0;j<sz1;++j){


                glbObj.new_tclsid_cur = tsecclssid_lst.get(j).toString();
                glbObj.new_tbatchid_cur = tsecbatch_list.get(j).toString();
                glbObj.new_tsecdesc_cur= tsecdesc_lst.get(j).toString();
                System.out.println("instid++++++"+glbObj.console_instid);

                // todays_day is refreshed before setTlv(229) builds the request. "EE" with
                // Locale.ENGLISH gives short names such as "Mon".
                glbObj.todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(today.getTime());
                tlvObj.setTlv(229);
                if(!log.check_startup_credentials(glbObj.req_type)){
                    return false;
                }
                f=dblib.get_from_db(glbObj.tlvStr);
                System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
                if(!f) {
                    do_all_network();
                }

                if (log.error_code == 2) {

                    log.error_code=0;

                }

                else if (log.error_code == 0) {


                    List teacherid_lst = log.GetValuesFromTbl("ttimetbl.1_teacherid");
                    List subid_list = log.GetValuesFromTbl("ttimetbl.2_subid");
                    List ttimtbl_lst = log.GetValuesFromTbl("ttimetbl.3_timetblid");
                    List stim_list = log.GetValuesFromTbl("ttimetbl.4_stime");
                    List etime_list = log.GetValuesFromTbl("ttimetbl.5_etime");


                    glbObj.teacherid_map.put(glbObj.console_instid+","+glbObj.new_tclsid_cur+","+glbObj.new_tbatchid_cur+","+glbObj.new_tsecdesc_cur, teacherid_lst);
                    glbObj.ttimetblid_map.put(glbObj.console_instid+","+glbObj.new_tclsid_cur+","+glbObj.new_tbatchid_cur+","+glbObj.new_tsecdesc_cur, ttimtbl_lst);
                    glbObj.subid1_map.put(glbObj.console_instid+glbObj.new_tclsid_cur+glbObj.new_tbatchid_cur+glbObj.new_tsecdesc_cur, subid_list);
                    glbObj.stime_map.put(glbObj.console_instid+glbObj.new_tclsid_cur+glbObj.new_tbatchid_cur+glbObj.new_tsecdesc_cur, stim_list);
                    glbObj.etime_map.put(glbObj.console_instid+glbObj.new_tclsid_cur+glbObj.new_tbatchid_cur+glbObj.new_tsecdesc_cur, etime_list);

                    System.out.println("this.glbObj.cls_map+++++"+glbObj.cls_map);
                    dblib.PostDBExec(log.rcv_buff);
                    b=true;

                } else {

                    b=false;

                }

            }

        }
        return b;
    }


    /**
     * Sends one attendance count request per section key in ttimetblid_map and stores the count
     * rows in ttimetbl_count_map under the same key.
     */
    public boolean get_count_tattendstattbl_1() throws IOException{

        List count_ttimetbl;
        boolean b=false;
        Iterator it = glbObj.ttimetblid_map.entrySet().iterator();

        while (it.hasNext()) {
            glbObj.tlvStr = "";

            Map.Entry pair = (Map.Entry)it.next();

            String map_key = pair.getKey().toString();

            // Keys come from the comma-joined form, for example "5,2,7,A" gives instid 5, class 2,
            // batch 7 and section A.
            String[] arr_str = map_key.split(",");

            glbObj.console_instid = arr_str[0];
            glbObj.clsid_lst_cur = arr_str[1];
            glbObj.tbatchid_cur = arr_str[2];
            glbObj.secid_lst_cur = arr_str[3];

            List ttimetblid_lst = (List) pair.getValue();

            String s = "";

            // A null list marks a console-attendance section. It gets one request, and its reply
            // is read from tconsoleattendstattbl.
            if(ttimetblid_lst==null){

                glbObj.attend_types2="1";
                tlvObj.setTlv(230);
                s= s + glbObj.tlvStr;
            }
            else {

                glbObj.attend_types2 = "0";


                // one request per timetable id, joined with '~'
                for (int i = 0; i < ttimetblid_lst.size(); i++) {

                    glbObj.ttimetblid_lst_cur = (ttimetblid_lst.get(i).toString());
                    System.out.println("this.glbObj.ttimetblid_lst_cur----"+glbObj.ttimetblid_lst_cur);
                    tlvObj.setTlv(230);

                    if (i == 0) {
                        s = s + glbObj.tlvStr;
                    }

                    if (i > 0) {
                        s = s + "~" + glbObj.tlvStr;
                    }


                }
            }

            // The output of setTlv is read from tlvStr, so the joined string built in s replaces
            // it before sending. For ids 11, 12 and 13, s is "r11~r12~r13". An empty id list
            // leaves the request empty.
            glbObj.tlvStr="";
            glbObj.tlvStr=s;
            System.out.println("map_key----"+map_key);
            System.out.println("map_value-----"+ttimetblid_lst);
            System.out.println("formed tlv==="+glbObj.tlvStr);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            do_all_network();



            if (log.error_code == 0) {
                count_ttimetbl = null;
                if (glbObj.attend_types2.equals("0")) {
                    System.out.println("ttimetbl_count------" + count_ttimetbl);
                    count_ttimetbl = log.GetValuesFromTbl("tattendstat.1_count(*)");
                    System.out.println("this.glbObj.ttimetbl_count-----" + count_ttimetbl.size());
                }



                if (glbObj.attend_types2.equals("1")) {

                    count_ttimetbl = log.GetValuesFromTbl("tconsoleattendstattbl.1_count(*)");
                }

                glbObj.ttimetbl_count_map.put(map_key.toString(),count_ttimetbl);

            }
            else{

                b=false;

            }


        }

        System.out.println("Timetbl id map===="+glbObj.ttimetblid_map);
        System.out.println("count tlv======"+glbObj.ttimetbl_count_map);

        // The result is true whenever the loop finishes. False comes only from a failed credential
        // check, and failed lookups just skip storing.
        b=true;

        return b;
    }

    /**
     * Like get_count_tattendstattbl_1 but with request 315. Counts go into the student attendance
     * maps, tagged Present or Absent by glbObj.present, which the caller sets.
     */
    public boolean get_count_tattendstattbl_2() throws IOException{

        List count_ttimetbl;
        boolean b=false;
        Iterator it = glbObj.ttimetblid_map.entrySet().iterator();

        while (it.hasNext()) {
            glbObj.tlvStr = "";

            Map.Entry pair = (Map.Entry)it.next();

            String map_key = pair.getKey().toString();

            String[] arr_str = map_key.split(",");

            glbObj.console_instid = arr_str[0];
            glbObj.clsid_lst_cur = arr_str[1];
            glbObj.tbatchid_cur = arr_str[2];
            glbObj.secid_lst_cur = arr_str[3];

            List ttimetblid_lst = (List) pair.getValue();

            String s = "";

            if(ttimetblid_lst==null){

                glbObj.attend_types2="1";
                tlvObj.setTlv(315);
                s= s + glbObj.tlvStr;
            }
            else {

                glbObj.attend_types2 = "0";


                for (int i = 0; i < ttimetblid_lst.size(); i++) {

                    glbObj.ttimetblid_lst_cur = (ttimetblid_lst.get(i).toString());
                    System.out.println("this.glbObj.ttimetblid_lst_cur----"+glbObj.ttimetblid_lst_cur);
                    tlvObj.setTlv(315);

                    if (i == 0) {
                        s = s + glbObj.tlvStr;
                    }

                    if (i > 0) {
                        s = s + "~" + glbObj.tlvStr;
                    }


                }
            }

            glbObj.tlvStr="";
            glbObj.tlvStr=s;
            System.out.println("map_key----"+map_key);
            System.out.println("map_value-----"+ttimetblid_lst);
            System.out.println("formed tlv==="+glbObj.tlvStr);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            do_all_network();



            if (log.error_code == 0) {


                count_ttimetbl = null;

                if (glbObj.attend_types2.equals("0")) {
                    System.out.println("ttimetbl_count------" + count_ttimetbl);
                    count_ttimetbl = log.GetValuesFromTbl("tattendencetbl.1_count(*)");
                    System.out.println("this.glbObj.ttimetbl_count-----" + count_ttimetbl.size());

                    // The i-th count is paired with the i-th timetable id. The reply must hold at
                    // most one row per id, in request order, or the get on ttimetblid_lst throws.
                    for(int i=0;i<count_ttimetbl.size();i++){

                        String stu_atten = ttimetblid_lst.get(i).toString();
                        String count=count_ttimetbl.get(i).toString();

                        // For key "5,2,7,A", timetable id 11 and present true, the entry key is
                        // "5,2,7,A,11,Present".
                        if(glbObj.present)
                            glbObj.student_attendence_non_con_map.put(map_key.toString()+","+stu_atten +",Present",count);
                        if(!glbObj.present)
                            glbObj.student_attendence_non_con_map.put(map_key.toString()+","+stu_atten +",Absent",count);

                    }

                }

                if (glbObj.attend_types2.equals("1")) {

                    count_ttimetbl = log.GetValuesFromTbl("tconsoleattendencetbl.1_count(*)");
                    System.out.println("attendence_count==="+count_ttimetbl);
                    // A console section yields a single count, so only row 0 is used.
                    String count=count_ttimetbl.get(0).toString();
                    System.out.println("count===="+count);

                    if(glbObj.present)
                        glbObj.student_attendence_con_map.put(map_key.toString()+",Present",count);
                    if(!glbObj.present)
                        glbObj.student_attendence_con_map.put(map_key.toString()+",Absent",count);

                }

            }
            else{

                b=false;

            }


        }

        System.out.println("Timetbl id map===="+glbObj.ttimetblid_map);
        System.out.println("count tlv======"+glbObj.ttimetbl_count_map);

        b=true;

        return b;
    }

    /**
     * Stores syllabus binding counts per section key in count_syllabus_map.
     */
    public boolean get_count_tsyllabusbindingtbl() throws IOException{

        List count_ttimetbl;
        boolean b=false;
        Iterator it = glbObj.ttimetblid_map.entrySet().iterator();

        while (it.hasNext()) {
            glbObj.tlvStr = "";

            Map.Entry pair = (Map.Entry)it.next();

            String map_key = pair.getKey().toString();

            String[] arr_str = map_key.split(",");

            glbObj.console_instid = arr_str[0];
            glbObj.clsid_lst_cur = arr_str[1];
            glbObj.tbatchid_cur = arr_str[2];
            glbObj.secid_lst_cur = arr_str[3];

            List ttimetblid_lst = (List) pair.getValue();

            String s = "";


            // Console sections with a null list add no request pieces, so an empty request is
            // still sent for them.
            if (ttimetblid_lst != null) {
                for (int i = 0; i < ttimetblid_lst.size(); i++) {

                    glbObj.ttimetblid_lst_cur = (ttimetblid_lst.get(i).toString());
                    System.out.println("this.glbObj.ttimetblid_lst_cur----"+glbObj.ttimetblid_lst_cur);
                    tlvObj.setTlv(231);

                    if (i == 0) {
                        s = s + glbObj.tlvStr;
                    }

                    if (i > 0) {
                        s = s + "~" + glbObj.tlvStr;
                    }


                }
            }


            glbObj.tlvStr="";
            glbObj.tlvStr=s;
            System.out.println("map_key----"+map_key);
            System.out.println("map_value-----"+ttimetblid_lst);
            System.out.println("formed tlv==="+glbObj.tlvStr);
            if(!log.check_startup_credentials(glbObj.req_type)){
                return false;
            }
            do_all_network();



            if (log.error_code == 0) {



                count_ttimetbl = log.GetValuesFromTbl("tsyllabusbindingtable.1_count(*)");
                System.out.println("this.glbObj.count_syllabus in lib"+count_ttimetbl);



                glbObj.count_syllabus_map.put(map_key.toString(),count_ttimetbl);

            }
            else{

                b=false;

            }


        }



        b=true;

        return b;
    }

    /**
     * Builds atttype_map: for each institution, one attendance type per class in cls_map, in class
     * order.
     */
    public boolean get_atttype() throws IOException {



        boolean b = false;

        glbObj.atttype_map.clear();

        glbObj.attype_list.clear();

        for(int i=0;i<glbObj.principal_instid_lst.size();i++) {

            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();

            // Institutions without a cls_map entry get no atttype_map entry at all.
            if (glbObj.cls_map.get(glbObj.console_instid) != null) {


                System.out.println("this.glbObj.console_instid---" + glbObj.console_instid + " ======  " + glbObj.cls_map);
                glbObj.cls_lst = glbObj.cls_map.get(glbObj.console_instid);
                System.out.println("class list=====" + glbObj.cls_lst);

                for (int j = 0; j < glbObj.cls_lst.size(); ++j) {


                    glbObj.cls_lst_cur = glbObj.cls_lst.get(j).toString();

                    tlvObj.setTlv(232);

                    System.out.println("this.glbObj.instcondmask---------" + glbObj.instcondmask);

                    System.out.println("tlv=" + glbObj.tlvStr);

                    if(!log.check_startup_credentials(glbObj.req_type)){

                        return false;
                    }
                    boolean f=dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + f);
                    if(!f) {
                        do_all_network();
                    }

                    // On failure nothing is appended, so positions in the list stop matching
                    // cls_lst from that class on.
                    if (log.error_code == 0) {

                        glbObj.attype_list.add(log.GetValuesFromTbl("tinstclasstbl.1_atttype").get(0).toString());
                        dblib.PostDBExec(log.rcv_buff);


                        b = true;
                    }

                    else{

                        b=false;
                    }

                }

                System.out.println(glbObj.console_instid+"==========="+glbObj.attype_list);
                glbObj.atttype_map.put(glbObj.console_instid,glbObj.attype_list);
                // A new list is created rather than the old one cleared, because the old list
                // object is now the value stored in atttype_map.
                glbObj.attype_list = new ArrayList();

            }




        }

        System.out.println("***********++++++++++++"+glbObj.atttype_map);



        // b reflects only the last class looked up.
        return b;
    }

    /**
     * Fetches the distinct (teacherid, usrid, leaveid) rows of each institution and stores the
     * three columns as parallel lists under the institution id.
     */
    public boolean get_all_leave_details() throws IOException {

        set_system_date_and_time();
        glbObj.leave_id_map.clear();
        glbObj.teacherid_map.clear();
        glbObj.leave_usrid_map.clear();
        boolean Success = false;
        for (int k = 0; k < this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(k).toString();
            this.tlvObj.setTlv(233);
            // A credential failure returns false at once, leaving the maps filled only for the
            // institutions already done; otherwise Success reports the last institution only.
            if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                do_all_network();
                if (this.log.error_code == 0) {
                    List dist_ids = this.log.GetValuesFromTbl("tleavestattbl.1_distinct(teacherid,usrid,leaveid)");
                    System.out.println("dist_ids==============" + dist_ids);
                    List teacherid_lst, usrid, leaveid;
                    teacherid_lst = new ArrayList();
                    usrid = new ArrayList();
                    leaveid = new ArrayList();
                    String[] array;
                    // each row comes back as "(teacherid,usrid,leaveid)"
                    for (int ii = 0; ii < dist_ids.size(); ii++) {
                        // A row such as "(12,345,7)" splits into "(12", "345" and "7)", giving
                        // teacherid 12, usrid 345 and leaveid 7; the split needs at least three
                        // comma-separated parts.
                        array = dist_ids.get(ii).toString().split(",");

                        teacherid_lst.add(array[0].replace("(", ""));
                        usrid.add(array[1]);
                        leaveid.add(array[2].replace(")", ""));
                    }

                    System.out.println("teacherid_lst===" + teacherid_lst + "==== usrid====" + usrid + "====leavedid====" + leaveid);
                    this.glbObj.teacherid_map.put(this.glbObj.console_instid, teacherid_lst);
                    this.glbObj.teacher_usrid_map.put(this.glbObj.console_instid, usrid);
                    this.glbObj.leave_id_map.put(this.glbObj.console_instid, leaveid);

                    System.out.println("this.glbObj.teacherid_map======" + this.glbObj.teacherid_map + "this.glbObj.leave_usrid_map=========" + this.glbObj.leave_usrid_map + "this.glbObj.leave_id_map========" + this.glbObj.leave_id_map);
                    Success = true;
                } else {
                    Success = false;
                }
            } else {
                return false;
            }
        }
        return Success;
    }


    /**
     * Stores the fee totals, paid sums and balances of each institution under its id.
     */
    public boolean get_clg_fees_OverView() throws IOException {
        set_system_date_and_time();
        glbObj.tot_fees_map.clear();
        glbObj.paid_fees1_map.clear();
        glbObj.balance_fees_map.clear();

        boolean Success = false;

        for (int k = 0; k < this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(k).toString();
            // all_inst_batchid is read at the same index as principal_instid_lst, so it must hold
            // one batch id per institution in the same order, as get_all_inst_batchid fills it.
            this.glbObj.all_inst_batchid_cur = this.glbObj.all_inst_batchid.get(k).toString();
            this.tlvObj.setTlv(234);
            if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                do_all_network();
                if (this.log.error_code == 0) {
                    // Each sum query gives its value as the first row, which get(0) reads.
                    this.glbObj.tot_fees = this.log.GetValuesFromTbl("tstudfeestbl.1_sum(totclgfees)").get(0).

                            toString();
                    this.glbObj.paid_fees1 = this.log.GetValuesFromTbl("tstudfeestbl.2_sum(feespaid)").get(0).

                            toString();
                    this.glbObj.balance_fees = this.log.GetValuesFromTbl("tstudfeestbl.3_sum(balance)").get(0).

                            toString();
                    this.glbObj.tot_fees_map.put(this.glbObj.console_instid, this.glbObj.tot_fees);
                    this.glbObj.paid_fees1_map.put(this.glbObj.console_instid, this.glbObj.paid_fees1);
                    this.glbObj.balance_fees_map.put(this.glbObj.console_instid, this.glbObj.balance_fees);
                    Success = true;
                } else {
                    Success = false;
                }
            } else {
                return false;
            }
        }
        return Success;
    }



    /**
     * Looks up the usrid of every teacher id per key, sending all requests of a key as one batch.
     */
    public boolean get_userid_info_from_teacherid_view_today_time_tbl_principal_2() throws IOException {
        this.glbObj.teacher_usrid_map.clear();

        boolean Success = false;


        for (Map.Entry<String, List> entry : this.glbObj.teacherid_map.entrySet()) {
            String mapKey = entry.getKey();
            // Keys are either a plain institution id or "instid,clsid,batchid,secdesc"; the first
            // part is the institution either way.
            String arr[]=mapKey.split(",");
            this.glbObj.console_instid=arr[0];
            List mapValue = entry.getValue();

            // A null list keeps its key with a null value so later lookups still find the key.
            if (mapValue == null) {
                this.glbObj.teacher_usrid_map.put(mapKey, null);
            } else {
                // join the per-teacher requests into one '~'-separated request
                String str="";
                // Each setTlv(235) writes tlvStr again, so its value is appended before the next
                // pass; three teacher ids give "r1~r2~r3", with no '~' before the first.
                for (int ii = 0; ii < mapValue.size(); ii++) {
                    this.glbObj.Today_teacherID_cur = mapValue.get(ii).toString();

                    System.out.println("this.glbObj.ttimetblid_lst_cur----" + this.glbObj.ttimetblid_lst_cur);

                    this.glbObj.admin_usrid = false;

                    this.tlvObj.setTlv(235);

                    if (ii == 0) {
                        str = str + this.glbObj.tlvStr;
                    }
                    if (ii > 0) {
                        str = str + "~" + this.glbObj.tlvStr;
                    }

                    }
                // tlvStr now holds the whole joined batch, so the credential check and get_from_db
                // below work on all requests of this key at once.
                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = str;
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    // The joined request goes to the local db first, and the network is used only
                    // when get_from_db returns false; on success the reply in rcv_buff is passed
                    // to PostDBExec whichever path produced it.
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("####Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);
                    if (!ca) {
                        System.out.println("NW Pull because ca=" + ca);
                        do_all_network();
                    }

                    if (this.log.error_code == 0) {
                        List table_datas;

                        table_datas = this.log.GetValuesFromTbl("tteachertbl.1_usrid");
                        this.glbObj.teacher_usrid_map.put(mapKey.toString(), table_datas);
                        System.out.println("this.glbObj.teacher_usrid_map------" + this.glbObj.teacher_usrid_map);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;
                    } else {

                        Success = false;
                    }

                } else {
                    return false;
                }

            }

        }
        return Success;
    }



    /**
     * Looks up the usrid of every teacher id per key with one network request each, using the
     * admin id for entries marked -1.
     */
    public boolean get_userid_info_from_teacherid_view_today_time_tbl_principal_3() throws IOException {
        this.glbObj.teacher_usrid_map.clear();

        List teacher_usrid_cur;

        boolean Success = false;


        for (Map.Entry<String, List> entry : this.glbObj.teacherid_map.entrySet()) {
            String mapKey = entry.getKey();
            String arr[]=mapKey.split(",");
            this.glbObj.console_instid=arr[0];
            List mapValue = entry.getValue();
            List adminid_lst_cur = (List) this.glbObj.adminid_map.get(mapKey);

            if (mapValue == null) {
                this.glbObj.teacher_usrid_map.put(mapKey, null);
            } else {
                teacher_usrid_cur = new ArrayList();
                for (int ii = 0; ii < mapValue.size(); ii++) {
                    this.glbObj.Today_teacherID_cur = mapValue.get(ii).toString();
                    // a teacher id of -1 means the entry belongs to an admin
                    if (this.glbObj.Today_teacherID_cur.equals("-1")) {
                        this.glbObj.admin_usrid = true;
                        this.glbObj.Today_teacherID_cur=adminid_lst_cur.get(ii).toString();
                    }
                    else
                    {
                        this.glbObj.admin_usrid = false;
                    }
                    System.out.println("this.glbObj.ttimetblid_lst_cur----" + this.glbObj.ttimetblid_lst_cur);



                    this.tlvObj.setTlv(235);


                    if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                        do_all_network();
                        if (this.log.error_code == 0) {

                            // admin_usrid picks the table the usrid is read from: tclerktbl for an
                            // admin entry, tteachertbl otherwise.
                            if(!glbObj.admin_usrid)
                            teacher_usrid_cur.add(this.log.GetValuesFromTbl("tteachertbl.1_usrid").get(0).toString());
                            if(glbObj.admin_usrid)
                                teacher_usrid_cur.add(this.log.GetValuesFromTbl("tclerktbl.1_usrid").get(0).toString());
                            Success = true;
                        } else {

                            Success = false;
                        }
                    } else {
                        return false;
                    }
                }
                // The list is stored only after all ids of the key are read, in the same order as
                // the teacher ids.
                this.glbObj.teacher_usrid_map.put(mapKey.toString(), teacher_usrid_cur);




            }

        }
        return Success;
    }





    /**
     * Turns each usrid list in teacher_usrid_map into user names under the same key, so a usrid
     * lookup must run first.
     */
    public boolean get_teacher_info_from_usrid_view_today_time_tbl_principal_2() throws IOException {

        boolean Success = false;


        for (Map.Entry<String, List> entry1 : this.glbObj.teacher_usrid_map.entrySet()) {
            String mapKey1 = entry1.getKey();

            List mapValue1 = entry1.getValue();
            if (mapValue1 == null) {
                this.glbObj.teacher_usrname_map.put(mapKey1.toString(), null);
            } else {
                String str="";
                for (int ii = 0; ii < mapValue1.size(); ii++) {
                    this.glbObj.Today_usrid_cur = mapValue1.get(ii).toString();

                    this.tlvObj.setTlv(236);
                    if (ii == 0) {
                        str = str + this.glbObj.tlvStr;
                    }
                    if (ii > 0) {
                        str = str + "~" + this.glbObj.tlvStr;
                    }

                }

                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = str;

                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);
                    if (!ca) {

                        do_all_network();
                    }

                    if (this.log.error_code == 0) {
                        List table_datas;

                        table_datas = this.log.GetValuesFromTbl("tusertbl.1_usrname");
                        this.glbObj.teacher_usrname_map.put(mapKey1.toString(), table_datas);
                        System.out.println("this.glbObj.teacher_usrname_map----" + this.glbObj.teacher_usrname_map);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;


                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }
        }
        return Success;
    }


    /**
     * Turns each subject id list in subid1_map into subject names under the same key.
     */
    public boolean get_subname_from_subid_principal_view_staff_info_2() throws IOException {
        this.glbObj.subject_Name.clear();
        
        boolean Success = false;


        for (Map.Entry<String, List> entry1 : this.glbObj.subid1_map.entrySet()) {
            String mapKey1 = entry1.getKey();

            List mapValue1 = entry1.getValue();
            if (mapValue1 == null) {
                this.glbObj.subject_Name.put(mapKey1.toString(), null);
            } else {
                String str="";
                for (int ii = 0; ii < mapValue1.size(); ii++) {
                    this.glbObj.principal_subid_cur = mapValue1.get(ii).toString();


                    this.tlvObj.setTlv(237);
                    if (ii == 0) {
                        str = str + this.glbObj.tlvStr;
                    }
                    if (ii > 0) {
                        str = str + "~" + this.glbObj.tlvStr;
                    }

                }
                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = str;
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);

                    if (!ca) {


                        do_all_network();

                    }
                    if (this.log.error_code == 0) {

                        List table_datas;
                        table_datas = this.log.GetValuesFromTbl("psubtbl.1_subname");

                        System.out.println("recived==========" + table_datas);
                        this.glbObj.subject_Name.put(mapKey1.toString(), table_datas);
                        System.out.println("this.glbObj.subject_Name-----" + this.glbObj.subject_Name);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;

                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }

        }
        return Success;
    }


    /**
     * For every section of every institution, stores exam ids, names, subject ids, teacher ids and
     * admin ids; it returns true unless a credential check fails.
     */
    public boolean get_all_exam_details() throws IOException {
        set_system_date_and_time();
        for (int k = 0; k < this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(k).toString();
            // Each institution needs entries in all three section maps, and the lists must be the
            // same length and in step, since index i picks class, batch and section together.
            List new_secdesc_lst = (List)this.glbObj.tsecdesc_map.get(this.glbObj.console_instid);
            List new_batchid_lst = (List)this.glbObj.tsecbatch_map.get(this.glbObj.console_instid);
            List new_clsid_lst = (List)this.glbObj.tsecclssid_map.get(this.glbObj.console_instid);
            for (int i = 0; i < new_clsid_lst.size(); i++) {
                this.glbObj.new_tclsid_cur = new_clsid_lst.get(i).toString();
                this.glbObj.new_tbatchid_cur = new_batchid_lst.get(i).toString();
                this.glbObj.new_tsecdesc_cur = new_secdesc_lst.get(i).toString();

                this.tlvObj.setTlv(238);
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    do_all_network();
                    // Error code 2 is cleared and this section is skipped without failing the
                    // method; any other non-zero code skips the section and leaves error_code as
                    // it is.
                    if (this.log.error_code == 2) {
                        this.log.error_code = 0;
                    } else if (this.log.error_code == 0) {

                        List examid_lst = this.log.GetValuesFromTbl("texamtbl.1_examid");
                        List examname_lst = this.log.GetValuesFromTbl("texamtbl.2_examname");
                        List subid_lst = this.log.GetValuesFromTbl("texamtbl.3_subid");
                        List teacherid_lst = this.log.GetValuesFromTbl("texamtbl.4_teacherid");
                        List adminid_lst = this.log.GetValuesFromTbl("texamtbl.5_adminid");
                        // Section results are keyed as "instid,clsid,batchid,secdesc", for example
                        // "5,12,3,A"; later methods split these keys on ',' and take the
                        // institution from the first part.
                        this.glbObj.new_examid_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur, examid_lst);
                        this.glbObj.new_examname_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur, examname_lst);
                        this.glbObj.subid1_map.put(this.glbObj.console_instid +this.glbObj.new_tclsid_cur+this.glbObj.new_tbatchid_cur+this.glbObj.new_tsecdesc_cur,subid_lst);
                        this.glbObj.teacherid_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur,teacherid_lst);

                        this.glbObj.adminid_map.put(this.glbObj.console_instid+ "," + this.glbObj.new_tclsid_cur+ "," + this.glbObj.new_tbatchid_cur+ "," + this.glbObj.new_tsecdesc_cur,adminid_lst);
                        System.out.println("this.glbObj.new_examid_map----" +this.glbObj.new_examid_map);
                        System.out.println("this.glbObj.adminid_map-------------" + this.glbObj.adminid_map);
                        System.out.println("c" +this.glbObj.new_examname_map);
                        System.out.println("this.glbObj.subid1_map---" + this.glbObj.subid1_map);
                        System.out.println("this.glbObj.teacherid_map---" + this.glbObj.teacherid_map);

                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }




    /**
     * Collects the teacher ids joined to the subjects of each section key, batching the requests
     * of a key.
     */
    public boolean get_joined_subjects_from_tteacherdcstbl() throws IOException {
        boolean Success = false;
        for (Map.Entry<String, List> entry : this.glbObj.subid1_map.entrySet()) {
            String mapKey = entry.getKey();
            // The key must have four comma-separated parts (institution, class, batch, section);
            // fewer makes the array reads below throw.
            String arr1[]=mapKey.split(",");
            this.glbObj.console_instid=arr1[0];
            this.glbObj.clsid_lst_cur=arr1[1];
            this.glbObj.tbatchid_cur=arr1[2];
            this.glbObj.secid_lst_cur=arr1[3];
            List mapValue = entry.getValue();
            if (mapValue == null) {
                // A null subject list records a null teacher list under the full section key.
                this.glbObj.teacherid_map.put(mapKey.toString(), null);
            } else {

                String result1="";
                for (int ii = 0; ii < mapValue.size(); ii++) {
                    this.glbObj.new_subid_cur = mapValue.get(ii).toString();

                    this.tlvObj.setTlv(239);
                    if(ii==0)
                    {
                        result1 = result1 + this.glbObj.tlvStr;
                    }
                    if(ii>0)
                    {
                        result1= result1 +"~"+ this.glbObj.tlvStr;
                    }

                }
                this.glbObj.tlvStr="";
                this.glbObj.tlvStr = result1;
                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    boolean ca = this.dblib.get_from_db(this.glbObj.tlvStr);
                    System.out.println("Reply buff-->" + this.log.rcv_buff + " boolean->" + ca);
                    if (!ca) {


                        do_all_network();
                    }

                    // Error code 2 is treated like success here, so an empty reply still stores
                    // whatever the teacherid column holds.
                    if (this.log.error_code == 2) {
                        this.log.error_code = 0;
                    }
                    if (this.log.error_code == 0)
                    {
                        List new_teacherid;
                        new_teacherid = this.log.GetValuesFromTbl("tteacherdcsstbl.1_teacherid");
                        // This result is keyed by institution alone, so each later key of the same
                        // institution replaces the list stored for an earlier one.
                        this.glbObj.teacherid_map.put(this.glbObj.console_instid, new_teacherid);
                        System.out.println("new_teacherid---------" + new_teacherid);
                        System.out.println("this.glbObj.teacherid_map------------" + this.glbObj.teacherid_map);
                        this.dblib.PostDBExec(this.log.rcv_buff);
                        Success = true;


                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }
        }
        return Success;
    }



    /**
     * Reads the first batchid of the reply into active_batchid; any non-zero error code returns
     * false.
     */
    public boolean get_active_batchid() throws IOException {

        this.tlvObj.setTlv(240);
        if (this.log.check_startup_credentials(this.glbObj.req_type)) {
            do_all_network();
            if (this.log.error_code == 0) {
                this.glbObj.active_batchid = this.log.GetValuesFromTbl("tbatchtbl.1_batchid").get(0).toString();
                System.out.println("this.glbObj.active_batchid=================" + this.glbObj.active_batchid);

                return true;
            }


            return false;

        } else {
            return false;
        }

    }


    /**
     * Appends one batch id per institution, in the order of principal_instid_lst, taking the first
     * row of each reply.
     */
    public boolean get_all_inst_batchid() throws IOException {
        glbObj.all_inst_batchid.clear();
        boolean Success = false;
        for (int k = 0; k <  this.glbObj.principal_instid_lst.size(); k++) {
            this.glbObj.console_instid = ( this.glbObj.principal_instid_lst.get(k)).toString();
            this.tlvObj.setTlv(241);
            if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                do_all_network();
                if (this.log.error_code == 0) {

                    this.glbObj.all_inst_batchid.add(this.log.GetValuesFromTbl("tbatchtbl.1_batchid").get(0).toString());
                    System.out.println("this.glbObj.all_inst_batchid=================" + this.glbObj.all_inst_batchid);
                    Success = true;

                } else {
                    Success = false;
                }
            } else {
                return false;
            }
        }
        return Success;
    }



   /**
    * For each syllabus index of each institution, reads the first row of the binding columns and
    * stores them under the institution id.
    */
   public boolean get_syllabusbind_details() throws IOException {
        this.glbObj.syl_subindx_map.clear();
        this.glbObj.syl_sec_map.clear();
        this.glbObj.syl_subid_map.clear();
        this.glbObj.syl_teacherid_map.clear();
        this.glbObj.syl_duration_map.clear();
        this.glbObj.syl_status_map.clear();
        this.glbObj.syl_subindx_lst.clear();
        this.glbObj.syl_sec_lst.clear();
        this.glbObj.syl_subid_lst.clear();
        this.glbObj.syl_duration_lst.clear();
        this.glbObj.syl_status_lst.clear();
        this.glbObj.syl_teacherid_lst.clear();
        boolean Success = false;
        for (int jj = 0; jj < this.glbObj.principal_instid_lst.size(); jj++) {
            this.glbObj.console_instid = this.glbObj.principal_instid_lst.get(jj).toString();
            // Same index rule as in get_clg_fees_OverView: the batch id at jj must belong to the
            // institution at jj.
            this.glbObj.all_inst_batchid_cur = this.glbObj.all_inst_batchid.get(jj).toString();
            System.out.println("instid++++++" + this.glbObj.console_instid);
            // Every institution needs an entry in syl_index_map1; a missing one makes the loop
            // below fail on a null list.
            this.glbObj.syl_index_lst = (List)this.glbObj.syl_index_map1.get(this.glbObj.principal_instid_lst.get(jj).toString());
            for (int ii = 0; ii < this.glbObj.syl_index_lst.size(); ii++) {
                this.glbObj.syl_indx_cur = this.glbObj.syl_index_lst.get(ii).toString();

                this.tlvObj.setTlv(242);


                if (this.log.check_startup_credentials(this.glbObj.req_type)) {
                    do_all_network();
                    if (this.log.error_code == 0) {

                        // Each column takes only its first row, so one request adds one value to
                        // each list.
                        this.glbObj.syl_subindx_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct subindex").get(0).toString());
                        this.glbObj.syl_sec_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.2_secdesc").get(0).toString());
                        this.glbObj.syl_subid_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.3_subid").get(0).toString());
                        this.glbObj.syl_teacherid_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.4_teacherid").get(0).toString());

                        this.glbObj.syl_duration_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.5_duration").get(0).toString());
                        this.glbObj.syl_status_lst.add(this.log.GetValuesFromTbl("tsyllabusbindingtable.6_status").get(0).toString());
                        this.glbObj.syl_subindx_map.put(this.glbObj.console_instid,this.glbObj.syl_subindx_lst);
                        this.glbObj.syl_sec_map.put(this.glbObj.console_instid,this.glbObj.syl_sec_lst);
                        this.glbObj.syl_subid_map.put(this.glbObj.console_instid,this.glbObj.syl_subid_lst);
                        this.glbObj.syl_teacherid_map.put(this.glbObj.console_instid,this.glbObj.syl_teacherid_lst);

                        this.glbObj.syl_duration_map.put(this.glbObj.console_instid,this.glbObj.syl_duration_lst);
                        this.glbObj.syl_status_map.put(this.glbObj.console_instid,this.glbObj.syl_status_lst);
                        System.out.println("this.glbObj.syl_subindx_lst----" + this.glbObj.syl_subindx_lst);
                        System.out.println("this.glbObj.syl_sec_lst---" + this.glbObj.syl_sec_lst);
                        System.out.println("this.glbObj.syl_subid_lst---" + this.glbObj.syl_subid_lst);
                        System.out.println("this.glbObj.syl_teacherid_lst----" + this.glbObj.syl_teacherid_lst);
                        System.out.println("this.glbObj.syl_duration_lst---" + this.glbObj.syl_duration_lst);
                        System.out.println("this.glbObj.syl_status_lst---" + this.glbObj.syl_status_lst);
                        System.out.println("this.glbObj.syl_subindx_map--" + this.glbObj.syl_subindx_map);
                        System.out.println("this.glbObj.syl_sec_map---" + this.glbObj.syl_sec_map);
                        System.out.println("this.glbObj.syl_subid_map----" + this.glbObj.syl_subid_map);
                        System.out.println("this.glbObj.syl_teacherid_map----" + this.glbObj.syl_teacherid_map);
                        System.out.println("this.glbObj.syl_duration_map---" + this.glbObj.syl_duration_map);
                        System.out.println("this.glbObj.syl_status_map----" + this.glbObj.syl_status_map);
                        // fresh lists so the ones just stored in the maps are not changed
                        this.glbObj.syl_subindx_lst = new ArrayList();
                        this.glbObj.syl_sec_lst = new ArrayList();
                        this.glbObj.syl_subid_lst = new ArrayList();
                        this.glbObj.syl_teacherid_lst = new ArrayList();
                        this.glbObj.syl_duration_lst = new ArrayList();
                        this.glbObj.syl_status_lst = new ArrayList();
                        Success = true;

                    } else {
                        Success = false;
                    }
                } else {
                    return false;
                }
            }
        }
        return Success;
    }

    public boolean get_all_indexid_tsyllabusbndtbl() throws IOException{
        boolean result = false;
        glbObj.syl_index_map1.clear();
        for(int i=0;i<glbObj.principal_instid_lst.size();i++){
            // principal_instid_lst and all_inst_batchid are read by the same index, so
            // all_inst_batchid must be at least as long.
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            glbObj.all_inst_batchid_cur = glbObj.all_inst_batchid.get(i).toString();
            System.out.println("instid++++++"+glbObj.console_instid);
            // tlvObj was built with glbObj, so the current-institution fields are assigned before
            // the request is set.
            tlvObj.setTlv(243);
            //check startup credentials etc.
            if (!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            // result is overwritten on each pass, so it reports only the last institution. An
            // empty institution list returns false.
            if(log.error_code != 0){
                result = false;
            } else{
                glbObj.syl_index_lst = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct indx");
                glbObj.syl_index_map1.put(glbObj.console_instid, glbObj.syl_index_lst);
                // The list just stored in the map is no longer referenced by syl_index_lst.
                glbObj.syl_index_lst = new ArrayList<>();
                result = true;
            }
        }
         return result;
    }

    public boolean get_total_earning() throws IOException {
        boolean result = false;
        tlvObj.setTlv(244);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) {
            glbObj.amnt_inhand_lst = log.GetValuesFromTbl("tcashbooktbl.1_totamntinhand");
            glbObj.transdate_lst = log.GetValuesFromTbl("tcashbooktbl.2_transdate");
            glbObj.amnt_inbank_lst = log.GetValuesFromTbl("tcashbooktbl.3_totdepositedamntinbank");
            glbObj.cid_lst_rpt = log.GetValuesFromTbl("tcashbooktbl.4_cid");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            Date trans_date = null;
            System.out.println("this.glbObj.amnt_inhand_lst.size()="+glbObj.amnt_inhand_lst.size());
            for (int i = 0; i < glbObj.amnt_inhand_lst.size(); i++) {
                // Total earning is bank deposit plus cash in hand, for example 500 + 200 = 700.
                // Both columns must hold integer text, or parseInt throws NumberFormatException
                // and stops the loop.
                int tot_earn = Integer.parseInt(glbObj.amnt_inbank_lst.get(i).toString()) + Integer.parseInt(glbObj.amnt_inhand_lst.get(i).toString());
                String date_string = glbObj.transdate_lst.get(i).toString();
                try {
                    // Parsing goes through the Calendar so the key is a Date at midnight for
                    // "yyyy-MM-dd". On ParseException the error is logged and trans_date keeps its
                    // previous value, which is null on the first row.
                    calendar.setTime(dateFormat.parse(date_string));
                    trans_date = calendar.getTime();
                } catch (ParseException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                // cash_book_map is shared with get_total_expense. Earning and spending for the
                // same date land in one CashbookObj, whichever method runs first. A later row with
                // the same date replaces earning instead of adding to it.
                CashbookObj obj = glbObj.cash_book_map.get(trans_date);

                if (obj==null)
                    obj = new CashbookObj();
                obj.earning = tot_earn;
                obj.earn_cid = glbObj.cid_lst_rpt.get(i).toString();
                System.out.println("date="+trans_date+" tot_earn="+tot_earn + "  obj.earn_cid="+obj.earn_cid);
                glbObj.cash_book_map.put(trans_date, obj);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean get_total_expense() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(245);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0)
        {
            glbObj.sum_of_tot_lst = log.GetValuesFromTbl("texpnsmngmtbl.1_amount");
            glbObj.exp_trans_dates_lst = log.GetValuesFromTbl("texpnsmngmtbl.2_tdysdate");
            glbObj.expense_id_lst_rpt = log.GetValuesFromTbl("texpnsmngmtbl.3_expnsid");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            Date trans_date = null;
            System.out.println("this.glbObj.sum_of_tot_lst.size()="+glbObj.sum_of_tot_lst.size());
            for (int i = 0; i < glbObj.sum_of_tot_lst.size(); i++)
            {
                int tot_earn =  Integer.parseInt(glbObj.sum_of_tot_lst.get(i).toString());
                String date_string = glbObj.exp_trans_dates_lst.get(i).toString();
                try {
                    calendar.setTime(dateFormat.parse(date_string));
                    trans_date = calendar.getTime();
                } catch (ParseException ex) {
                    Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, ex);
                }
                // The object may already hold the earning for this date, so only spending and
                // spend_cid are set.
                CashbookObj obj = glbObj.cash_book_map.get(trans_date);
                System.out.println("get="+obj+"for key="+trans_date);
                if (obj==null)
                    obj = new CashbookObj();
                obj.spending = tot_earn;
                obj.spend_cid = glbObj.expense_id_lst_rpt.get(i).toString();
                System.out.println("Expense date="+trans_date+" tot_earn="+tot_earn + " obj.spend_cid="+obj.spend_cid);
                glbObj.cash_book_map.put(trans_date, obj);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean get_cid_tcashbooktbl() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(246);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) {
            glbObj.cid_lst = log.GetValuesFromTbl("texpnsmngmtbl.1_cid");
            result = true;
        }
        return result;
    }
    
    public boolean get_profile_tcashbooktransdetailstbl() throws IOException {
        boolean result = false;
        for (int i=0; i<glbObj.cid_lst.size(); i++){
            glbObj.cid_cur = glbObj.cid_lst.get(i).toString();
            tlvObj.setTlv(247);
            if (!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            System.out.println("In Library"+log.error_code);
            if(log.error_code != 0){
                result = false;
            } else{
                //fill all the contents of all fields in localobjs.
                glbObj.profile_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.1_profile");
                glbObj.trans_id_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.2_transid");
                glbObj.amont_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.3_amount");
                glbObj.roll_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.4_rollno");
                glbObj.ptype_lst = log.GetValuesFromTbl("tcashbooktransdetailstbl.6_ptype");
                result = true;
            }
        }
        return result;
    }

    public boolean get_all_details_texpnsmngmtbl() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(248);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) {
            glbObj.expns_id_lst = log.GetValuesFromTbl("texpnsmngmtbl.1_expnsid");
            result = true;
        }
        return result;
    }

    public boolean get_profile_texpnstranstbl() throws IOException
    {
        boolean result = false;
        for (int i=0; i<glbObj.expns_id_lst.size(); i++)
        {
            glbObj.expns_id_cur = glbObj.expns_id_lst.get(i).toString();
            tlvObj.setTlv(249);
            if (!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();   System.out.println("In Library"+log.error_code);
            if(log.error_code != 0)
            {
                result = false;
            } 
            else
            {
                glbObj.description_lst = log.GetValuesFromTbl("texpnstranstbl.1_description");
                glbObj.amunt_lst = log.GetValuesFromTbl("texpnstranstbl.2_amount");
                result = true;
            }
        }
        return result;
    }

    public boolean get_total_cash() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(250);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) { 
            // The aggregate is expected as a single row. An empty result makes get(0) throw
            // IndexOutOfBoundsException.
            glbObj.sum_amnt_inhand_int = log.GetValuesFromTbl("tcashbooktbl.1_sum(totamntinhand)").get(0).toString();
            result = true;
        }
        return result;
    }

    public boolean get_total_expenditure() throws IOException
    {
        boolean result = false;
        tlvObj.setTlv(251);
        result = log.check_startup_credentials(glbObj.req_type);
        if (!result) {
            return false;
        }
        do_all_network();
        System.out.println("In Library"+log.error_code);
        if (log.error_code == 0) { 
            // Single-row aggregate, as in get_total_cash. An empty result throws on get(0).
            glbObj.sum_of_total_int = log.GetValuesFromTbl("texpnsmngmtbl.1_sum(amount)").get(0).toString();
            result = true;
        }
        return result;
    }   

    public String get_uname(String stud_usrid) throws IOException{
        boolean result = false;
        String name="NA";
        glbObj.stud_usrid = stud_usrid;
        tlvObj.setTlv(252);
        // The local database is tried first, and the network request is made only when that
        // returns false. No credential check is made here.
        result = dblib.get_from_db(glbObj.tlvStr);
        if (!result) {
            do_all_network();           
        }
        // On any error the name stays "NA" and the *_cur fields keep their previous values.
        if(log.error_code == 0){
            glbObj.mobno_cur = log.GetValuesFromTbl("tusertbl.2_mobno").get(0).toString();
            glbObj.pan_cur = log.GetValuesFromTbl("tusertbl.3_pan").get(0).toString();
            glbObj.dl_cur = log.GetValuesFromTbl("tusertbl.4_dl").get(0).toString();
            glbObj.adhar_cur = log.GetValuesFromTbl("tusertbl.5_adhar").get(0).toString();
            glbObj.passrd_cur = log.GetValuesFromTbl("tusertbl.6_password").get(0).toString();
            glbObj.usr_id_cur = log.GetValuesFromTbl("tusertbl.7_usrid").get(0).toString();
            glbObj.status_cur = log.GetValuesFromTbl("tusertbl.8_status").get(0).toString();
            glbObj.contact_no_cur = log.GetValuesFromTbl("tusertbl.9_contactno").get(0).toString();
            System.out.println("mobno_cur===" +glbObj.mobno_cur);
            System.out.println("contact_no_cur==" +glbObj.contact_no_cur);
            System.out.println("usr_id_cur===" +glbObj.usr_id_cur);
            name = log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString();
        }
        return name;
    }
    
    public boolean get_distinct_indx_tsyllabusbngtbl() throws IOException {
        boolean result = false;
        tlvObj.setTlv(253);
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        do_all_network();
        if(log.error_code == 0){
            glbObj.new_dist_indx = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(indx)");
            result = true;
        }
        return result;
    }    

    public boolean get_distinct_subindex_tsyllabusbngtbl() throws IOException {
        boolean result = false;
        glbObj.indx_to_subindx_map.clear();
        // Requires new_dist_indx from get_distinct_indx_tsyllabusbngtbl. Each index gets its own
        // request with new_dist_indx_cur set.
        for (int i=0;i<glbObj.new_dist_indx.size();i++){
            glbObj.new_dist_indx_cur = glbObj.new_dist_indx.get(i).toString();
            tlvObj.setTlv(254);
            if(!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            if(log.error_code != 0){
                result = false;
            } else{
                glbObj.new_dist_subindx = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(subindex)");
                glbObj.indx_to_subindx_map.put(glbObj.new_dist_indx_cur, glbObj.new_dist_subindx);
                result = true;
            }
        }
        return result;
    }
    
    public boolean get_number_of_subindx_clsses() throws IOException {
        boolean result = false;
        glbObj.indx_to_subindx_count_map.clear();
        for (int i=0; i<glbObj.new_dist_indx.size(); i++){
            glbObj.new_dist_indx_cur1 = glbObj.new_dist_indx.get(i).toString(); 
            glbObj.subindx_cls_count.clear();
            // Requires indx_to_subindx_map filled by get_distinct_subindex_tsyllabusbngtbl. An
            // index missing from the map gives null here and a NullPointerException on size().
            List<String> temp_subindices = glbObj.indx_to_subindx_map.get(glbObj.new_dist_indx_cur1);
            for (int j=0; j<temp_subindices.size(); j++){
                glbObj.subindices_cur = temp_subindices.get(j).toString();
                tlvObj.setTlv(255);
                if(!log.check_startup_credentials(glbObj.req_type)) return false;
                do_all_network();
                if(log.error_code != 0){
                    result = false;
                } else{
                    // count(*) returns one row, so get(0) is taken. The counts are appended in the
                    // same order as temp_subindices.
                    glbObj.subindx_cls_count.add(log.GetValuesFromTbl("tsyllabusbindingtable.1_count(*)").get(0).toString());
                    result = true; 
                }
            }
            glbObj.indx_to_subindx_count_map.put(glbObj.new_dist_indx_cur1, glbObj.subindx_cls_count);
        }
        System.out.println("this.glbObj.new_dist_indx----"+glbObj.new_dist_indx);
        System.out.println("this.glbObj.indx_to_subindx_map--"+glbObj.indx_to_subindx_map);
        System.out.println("this.glbObj.indx_to_subindx_count_map---"+glbObj.indx_to_subindx_count_map);
        return result;
    }
    
    public boolean get_tinstclsid_from_tinstclstbl() throws IOException {
        boolean result = false;
        for(int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            // Institutions already in tinstclsid_map are skipped, so only new ones cost a request.
            if (glbObj.tinstclsid_map.get(glbObj.console_instid) == null){
                tlvObj.setTlv(256);
                if(!log.check_startup_credentials(glbObj.req_type)) return false;
                do_all_network();
                if(log.error_code != 0){
                    result = false;
                } else{
                    glbObj.tinstclsid_lst = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
                    glbObj.tinstclsid_map.put(glbObj.console_instid, glbObj.tinstclsid_lst);
                    result = true;
                }
            }
        }
        return result;
    }

    public boolean get_tinstclsid_from_tinstclstbl_2() throws IOException {
        boolean result = false;
        // The map is cleared first, so the null test below is true for every institution and each
        // one is added to the batched request.
        glbObj.tinstclsid_map.clear();
        String instid_tlv="";
        for(int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            //check if for new_instids tclsid is generated or not. If not then include in tlv
            List<String> temp_t_inst_cls_id = glbObj.tinstclsid_map.get(glbObj.console_instid);
            if (temp_t_inst_cls_id == null){
                tlvObj.setTlv(256);
                // Per-institution requests are joined with "~" and the first has no prefix. For
                // example, three institutions whose requests are A, B and C give "A~B~C".
                if (i>0){
                    instid_tlv += "~"+glbObj.tlvStr;
                } else instid_tlv += glbObj.tlvStr;    
            }
        }
        // The joined string replaces the last single-institution request in tlvStr, so one network
        // round trip covers all institutions.
        glbObj.tlvStr = "";
        glbObj.tlvStr += instid_tlv;
        if(!log.check_startup_credentials(glbObj.req_type)) return false;
        do_all_network();
        if(log.error_code != 0){
            result = false;
        } else{
            glbObj.tinstclsid_lst = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
            //only include in map newly generated classids with their respective instids
            glbObj.tinstid_lst = log.GetValuesFromTbl("tinstclasstbl.2_instid");
            //in this loop all the received records from tinstclasstbl will be enumerated and their classes will be formed to be included in map.
            for(int i=0;i<glbObj.tinstid_lst.size();i++){
                List<String> temp_tinstclsid_lst = new ArrayList<>();
                String ins_id = glbObj.tinstid_lst.get(i).toString();
                for(int j=0; j < glbObj.tinstid_lst.size(); j++){
                    if (ins_id.equals(glbObj.tinstid_lst.get(j).toString())){
                        temp_tinstclsid_lst.add(glbObj.tinstclsid_lst.get(j).toString());
                    }
                }
                glbObj.tinstclsid_map.put(ins_id, temp_tinstclsid_lst);
            }
            result = true;
        }
        return result;
    }
    
    public boolean get_section_from_tclssectbl_2() throws IOException {
        System.out.println("this.glbObj.tclsid_map----"+glbObj.tclsid_map);
        System.out.println("this.glbObj.tbatchid_map-----"+glbObj.tbatchid_map);
        for(int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.tlvStr="";
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            System.out.println("glbObj.tclsid_map-----"+glbObj.tclsid_map);
            System.out.println("glbObj.console_instid-----"+glbObj.console_instid);
            // Requires tclsid_map and tbatchid_map filled by
            // get_classid_batch_batchid_from_tinstclstbl. The two lists are read by the same index
            // j.
            List<String> new_clsid = glbObj.tclsid_map.get(glbObj.console_instid);
            List<String> new_batchid = glbObj.tbatchid_map.get(glbObj.console_instid);
            System.out.println("new_clsid-----"+new_clsid);
            List<String> temp_sec = new ArrayList<>();
            List<String> temp_sec_batch = new ArrayList<>();
            List<String> temp_sec_clsid = new ArrayList<>();
            List<String> temp_sec_tbl_instid = new ArrayList<>();
            List<String> temp_sec_to_chk = glbObj.tsecdesc_map.get(glbObj.console_instid);
            if (temp_sec_to_chk == null){ // Sections not yet loaded for this institution
                for(int j=0; j<new_clsid.size(); j++){
                    glbObj.rep_classid_cur = new_clsid.get(j).toString();
                    glbObj.rep_batchid_cur = new_batchid.get(j).toString();
                    tlvObj.setTlv(258);
                    if(!log.check_startup_credentials(glbObj.req_type)) return false;
                    // The local database is tried first, and the network is used only when that
                    // fails.
                    boolean chk = dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+chk);
                    if(!chk)do_all_network();
                    if(log.error_code == 0){
                        List<String> temp_sec1 = log.GetValuesFromTbl("tclasectbl.5_secdesc");
                        List<String> temp_sec_batch1 = log.GetValuesFromTbl("tclasectbl.7_batchid");
                        List<String> temp_sec_clsid1 = log.GetValuesFromTbl("tclasectbl.4_classid");
                        // Sections of all classes of the institution are flattened into three
                        // lists kept index-aligned, so position k describes one section row.
                        for(int k=0; k<temp_sec1.size(); k++){
                            temp_sec.add(temp_sec1.get(k).toString());
                            temp_sec_batch.add(temp_sec_batch1.get(k).toString());
                            temp_sec_clsid.add(temp_sec_clsid1.get(k).toString());
                        }
                    }
                    // The reply is handed to PostDBExec after every class, whether or not
                    // error_code was zero.
                    dblib.PostDBExec(log.rcv_buff);
                }
                // Once stored, the non-null entry makes later calls skip this institution.
                glbObj.tsecdesc_map.put(glbObj.console_instid, temp_sec);
                glbObj.tsecbatch_map.put(glbObj.console_instid, temp_sec_batch);
                glbObj.tsecclssid_map.put(glbObj.console_instid, temp_sec_clsid);
            }
        }
        // Always returns true unless a credential check fails.
        return true;
    }
    
    public boolean get_classid_batch_batchid_from_tinstclstbl() throws IOException{
        boolean result = false;
        for (int i=0; i<glbObj.principal_instid_lst.size(); i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            List<String> tclsid_fchk = glbObj.tclsid_map.get(glbObj.console_instid);
            if (tclsid_fchk == null){
                List<String> temp_tmp_tclsid = new ArrayList<>();
                List<String> temp_tmp_tatttype = new ArrayList<>();
                List<String> temp_tmp_tbatchid = new ArrayList<>();
                List<String> temp_tmp_tbatch = new ArrayList<>();
                // Requires tinstclsid_map to hold this institution. A missing entry throws
                // NullPointerException on size().
                glbObj.tinstclsid_lst = glbObj.tinstclsid_map.get(glbObj.console_instid);
                for (int j=0; j<glbObj.tinstclsid_lst.size(); j++){
                    glbObj.instclsid_cur = glbObj.tinstclsid_lst.get(j).toString();
                    tlvObj.setTlv(257);
                    if(!log.check_startup_credentials(glbObj.req_type)) return false;
                    boolean chk = dblib.get_from_db(glbObj.tlvStr);
                    System.out.println("Reply buff-->"+log.rcv_buff+" boolean->"+chk);
                    if(!chk)do_all_network();
                    if(log.error_code != 0){
                        result = false;
                    } else{
                        // One row is expected per instclassid, so get(0) is taken. The four lists
                        // stay index-aligned per instclassid.
                        temp_tmp_tclsid.add(log.GetValuesFromTbl("tinstclasstbl.1_classid").get(0).toString());
                        temp_tmp_tatttype.add(log.GetValuesFromTbl("tinstclasstbl.2_atttype").get(0).toString());
                        temp_tmp_tbatchid.add(log.GetValuesFromTbl("tinstclasstbl.3_batchid").get(0).toString());
                        temp_tmp_tbatch.add(log.GetValuesFromTbl("tinstclasstbl.4_batch").get(0).toString());
                        System.out.println("this.glbObj.tclsid++++++"+temp_tmp_tclsid);
                        System.out.println("this.glbObj.tbatchid+++++"+temp_tmp_tbatchid);
                        System.out.println("this.glbObj.tclsid_map----"+glbObj.tclsid_map);
                        System.out.println("this.glbObj.tbatchid_map------"+glbObj.tbatchid_map);
                        // Here PostDBExec runs only when the reply had no error.
                        dblib.PostDBExec(log.rcv_buff);
                        result = true;
                    }
                }
                // The lists are stored even if some lookups failed. The institution then has a
                // non-null entry and is not fetched again.
                glbObj.tclsid_map.put(glbObj.console_instid, temp_tmp_tclsid);
                glbObj.tatttype_map.put(glbObj.console_instid, temp_tmp_tatttype);
                glbObj.tbatchid_map.put(glbObj.console_instid, temp_tmp_tbatchid);
                glbObj.tbatch_map.put(glbObj.console_instid, temp_tmp_tbatch);
            }
        }
        return result;
    }
    
    public boolean get_faculty_leave_status() throws IOException{
        boolean success = false;
        set_system_date_and_time();
        glbObj.leave_status_map.clear();
        for (int i=0;i<glbObj.principal_instid_lst.size();i++){
            glbObj.console_instid = glbObj.principal_instid_lst.get(i).toString();
            tlvObj.setTlv(259);
            if(!log.check_startup_credentials(glbObj.req_type)) return false;
            do_all_network();
            if(log.error_code == 0){
                glbObj.leave_status_lst = log.GetValuesFromTbl("tteacherleaveapptbl.1_status");
            }
            // The list is stored for each institution even when error_code was non-zero.
            glbObj.leave_status_map.put(glbObj.console_instid, glbObj.leave_status_lst);
            // success only shows the loop ran at least once, so an empty institution list returns
            // false.
            success = true;
        }
        return success;
    }

	public boolean set_path_profilepic() throws IOException {
		tlvObj.setTlv(557);
		// Replaces the request text setTlv(557) just built, so the server path is what
		// do_all_network sends.
		glbObj.tlvStr = profObj.serverimagepath;
		System.out.println("Copying image to++++++++" + profObj.serverimagepath.toString() + "/" + log.userid);
		// The local copy is made before any network call, so it exists even if the upload below
		// fails.
		log.copyFile(glbObj.imagePath, (profObj.localimagePath.toString() + "/" + log.userid));
		System.out.println("Path--->" + glbObj.tlvStr);
		// skip_comp is set only around this call and cleared right after, so later requests never
		// inherit it.
		log.skip_comp = true;
		do_all_network();
		log.skip_comp = false;
		// The image is sent only after the path request, and regardless of log.error_code.
		log.sendImage(100, glbObj.imagePath);
		return true;

	}

	public boolean get_inst_admin() throws IOException {
		boolean result = false;
		tlvObj.setTlv(260);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.clerkid_lst = log.GetValuesFromTbl("tclerktbl.1_clerkrid");
			glbObj.clerk_usrid_lst = log.GetValuesFromTbl("tclerktbl.2_usrid");
			result = true;
		}
		return result;
	}

	/**
	 * Sends one request per clerk user id, joined with "~", instead of one round trip each. Ids
	 * from get_inst_admin give, for example, "r1~r2~r3".
	 */
	public boolean get_admin_name_tusrtbl() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		String multi_rep = "";
		// With an empty clerk_usrid_lst, multi_rep stays "" and an empty request is passed on.
		for (int i = 0; i < glbObj.clerk_usrid_lst.size(); i++) {
			glbObj.clerk_usrid_cur = glbObj.clerk_usrid_lst.get(i).toString();
			tlvObj.setTlv(261);
			if (i > 0) {
				multi_rep = multi_rep + "~" + glbObj.tlvStr;
			} else {
				multi_rep = multi_rep + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = multi_rep;
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			skpCmpO = dblib.get_from_db(glbObj.tlvStr);
		System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + skpCmpO);
		if (!skpCmpO)
			do_all_network();
		if (log.error_code == 0) {
			glbObj.clerk_name_lst = log.GetValuesFromTbl("tusertbl.1_usrname");
			// Runs only after a successful reply, so only good replies are handed to the local
			// store.
			dblib.PostDBExec(log.rcv_buff);
			result = true;
		}
		return result;
	}

	/**
	 * Runs in two passes chosen by glbObj.ids_only. The ids pass must run first because the detail
	 * pass loops over batchid_lst_opt.
	 */
	public boolean get_all_batches_for_the_institution() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		List batchid_lst;

		if (glbObj.ids_only) {
			// Batch ids fetched by an earlier call are kept, so the ids pass sends nothing once
			// the list is set.
			if (glbObj.batchid_lst_opt != null)
				return true;
			else
				tlvObj.setTlv(262);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.batchid_lst_opt = log.GetValuesFromTbl("tbatchtbl.1_batchid");
				result = true;
			}
		}
		if (!glbObj.ids_only) {
			glbObj.batchid_lst_new = new ArrayList();
			glbObj.status_lst_new = new ArrayList();
			glbObj.btc_year_lst = new ArrayList();
			glbObj.batch_adm_year_lst = new ArrayList();
			glbObj.prevbatch_lst = new ArrayList();
			// Each detail list gets one entry per successful id. Only the first row of each reply
			// is read.
			batchid_lst = glbObj.batchid_lst_opt;
			for (int i = 0; i < batchid_lst.size(); i++) {
				glbObj.batch_id_current = batchid_lst.get(i).toString();
				tlvObj.setTlv(262);
				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.batchid_lst_new.add(log.GetValuesFromTbl("tbatchtbl.1_batchid").get(0).toString());
					glbObj.status_lst_new.add(log.GetValuesFromTbl("tbatchtbl.2_status").get(0).toString());
					glbObj.btc_year_lst.add(log.GetValuesFromTbl("tbatchtbl.3_year").get(0).toString());
					glbObj.prevbatch_lst.add(log.GetValuesFromTbl("tbatchtbl.4_prevbatch").get(0).toString());
					glbObj.next_batchid_lst.add(log.GetValuesFromTbl("tbatchtbl.7_next").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					// result reflects only the last id in the loop. An earlier failure is
					// overwritten by a later success.
					result = true;
				} else
					result = false;

			}
		}
		return result;
	}

	/**
	 * Same two-pass rule: call with ids_only true to fill feature_auto_incr_lst, then with false
	 * to fetch names.
	 */
	public boolean get_All_admin_features() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		if (glbObj.ids_only) {
			tlvObj.setTlv(263);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.feature_auto_incr_lst = log.GetValuesFromTbl("tadminfeaturetbl.1_fautoid");
				result = true;
			}
		}
		if (!glbObj.ids_only) {
			// The lists are cleared, not replaced, so any other holder of these list objects sees
			// the reset.
			glbObj.feature_id_lst.clear();
			glbObj.feature_name_lst.clear();
			for (int i = 0; i < glbObj.feature_auto_incr_lst.size(); i++) {
				glbObj.fautoid_cur = glbObj.feature_auto_incr_lst.get(i).toString();
				tlvObj.setTlv(263);

				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + skpCmpO);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.feature_id_lst.add(log.GetValuesFromTbl("tadminfeaturetbl.2_featureid").get(0).toString());
					glbObj.feature_name_lst.add(log.GetValuesFromTbl("tadminfeaturetbl.3_feature").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;

			}
		}
		return result;
	}

	// 264_getinstadminfeatures
	public boolean get_All_instadmin_features() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		if (glbObj.ids_only) {
			tlvObj.setTlv(264);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.instfeatureauto_id_lst = log.GetValuesFromTbl("tinstadminfeaturetbl.1_featureautoid");
				result = true;
			}
		}
		if (!glbObj.ids_only) {
			glbObj.instfeature_id_lst = new ArrayList();
			for (int i = 0; i < glbObj.instfeatureauto_id_lst.size(); i++) {
				glbObj.finstauto_cur = glbObj.instfeatureauto_id_lst.get(i).toString();
				tlvObj.setTlv(264);

				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				System.out.println("Reply buff-->" + log.rcv_buff + " boolean->" + skpCmpO);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.instfeature_id_lst
							.add(log.GetValuesFromTbl("tinstadminfeaturetbl.1_featureid").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;

			}
		}
		return result;
	}

	// 265_insert
	public boolean insert_into_tinstadminfeaturetbl() throws IOException {
		tlvObj.setTlv(265);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			return true;
		} else
			return false;
	}

	// 266_delete
	public boolean delete_into_tinstadminfeaturetbl() throws IOException {
		// skip_db_exec is set before get_from_db for this delete. PostDBExec runs only after the
		// server reports success.
		tlvObj.setTlv(266);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			dblib.skip_db_exec = true;
		dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code == 0) {
			dblib.PostDBExec("");
			return true;
		} else
			return false;
	}

	public boolean get_classids_from_instid_opt() throws IOException {
		tlvObj.setTlv(267);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		// The reply is read whatever error_code is, and the method returns true once credentials
		// pass.
		int fg = log.error_code;
		glbObj.inst_classid_lst_opt = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
		return true;
	}

	/**
	 * inst_classid_lst_opt must be filled by get_classids_from_instid_opt first. All nine lists
	 * grow together, one entry per successful id.
	 */
	public boolean get_classids_from_instid() throws IOException {

		boolean fg = false;
		glbObj.classid_lst.clear();
		glbObj.atttype_lst.clear();
		glbObj.batch_id_lst.clear();
		glbObj.batch_name_lst.clear();
		glbObj.class_op_lst.clear();
		glbObj.ctype_lst.clear();
		glbObj.prevbatch.clear();
		glbObj.next_classids.clear();
		glbObj.visible_lst.clear();

		for (int i = 0; i < glbObj.inst_classid_lst_opt.size(); i++) {
			glbObj.inst_class_id_opt = glbObj.inst_classid_lst_opt.get(i).toString();
			tlvObj.setTlv(268);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();

			if (log.error_code == 0) {
				glbObj.classid_lst.add(log.GetValuesFromTbl("tinstclasstbl.1_classid").get(0).toString());
				glbObj.atttype_lst.add(log.GetValuesFromTbl("tinstclasstbl.4_atttype").get(0).toString());
				glbObj.batch_id_lst.add(log.GetValuesFromTbl("tinstclasstbl.5_batchid").get(0).toString());
				glbObj.batch_name_lst.add(log.GetValuesFromTbl("tinstclasstbl.6_batch").get(0).toString());
				glbObj.class_op_lst.add(log.GetValuesFromTbl("tinstclasstbl.8_op").get(0).toString());
				glbObj.ctype_lst.add(log.GetValuesFromTbl("tinstclasstbl.9d_ctype").get(0).toString());
				glbObj.prevbatch.add(log.GetValuesFromTbl("tinstclasstbl.9e_prevbatch").get(0).toString());
				glbObj.next_classids.add(log.GetValuesFromTbl("tinstclasstbl.9b_next").get(0).toString());
				glbObj.visible_lst.add(log.GetValuesFromTbl("tinstclasstbl.7_visible").get(0).toString());
			}
			// fg becomes true after any iteration, success or not. It stays false only when the id
			// list is empty.
			fg = true;
		}
		return fg;
	}

	/**
	 * Depends on classid_lst from get_classids_from_instid. Class names come back in one
	 * "~"-joined request.
	 */
	public boolean get_classname_from_classids() throws IOException {
		boolean fg = false;
		String multi_rep = "";
		glbObj.tlvStr = "";
		List classid_lst = glbObj.classid_lst;
		for (int i = 0; i < classid_lst.size(); i++) {
			glbObj.classid = classid_lst.get(i).toString();
			tlvObj.setTlv(269);
			if (i > 0) {
				multi_rep = multi_rep + "~" + glbObj.tlvStr;
			} else {
				multi_rep = multi_rep + glbObj.tlvStr;
			}
		}
		glbObj.tlvStr = "";
		glbObj.tlvStr = multi_rep;
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.class_names_list = log.GetValuesFromTbl("pclasstbl.1_classname");
			System.out.println("lib clasname----------------" + glbObj.class_names_list);
			fg = true;
		}
		return fg;
	}

	public boolean select_secdesc_tclasectbl_ids() throws IOException {
		boolean result = false;
		tlvObj.setTlv(270);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.clasec_id_lst = log.GetValuesFromTbl("tclasectbl.1_clasecid");
			result = true;
		}
		return result;
	}

	// 270tclassec
	public boolean select_secdesc_from_tclasectbl() throws IOException {
		boolean result = false;
		glbObj.sec_id_lst.clear();
		glbObj.sec_desc_batch_lst.clear();
		for (int i = 0; i < glbObj.clasec_id_lst.size(); i++) {
			glbObj.clasecid_cur = glbObj.clasec_id_lst.get(i).toString();
			tlvObj.setTlv(270);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.sec_id_lst.add(log.GetValuesFromTbl("tclasectbl.1_secdesc").get(0).toString());
				glbObj.sec_desc_batch_lst.add(log.GetValuesFromTbl("tclasectbl.8_batch").get(0).toString());
				result = true;
			} else
				result = false;
		}
		return result;
	}

	// 271_getinstexpnstype
	public boolean get_all_epnse_type() throws IOException {
		boolean result = false;
		boolean skpCmpO = false;
		if (glbObj.ids_only) {
			tlvObj.setTlv(271);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.expense_type_id_lst = log.GetValuesFromTbl("tinstexpnstypetbl.1_expnstypeid");
				result = true;
			}
		}

		if (!glbObj.ids_only) {
			glbObj.expns_type_lst.clear();
			for (int i = 0; i < glbObj.expense_type_id_lst.size(); i++) {
				glbObj.exp_type_cur = glbObj.expense_type_id_lst.get(i).toString();
				tlvObj.setTlv(271);
				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else
					skpCmpO = dblib.get_from_db(glbObj.tlvStr);
				if (!skpCmpO)
					do_all_network();
				if (log.error_code == 0) {
					glbObj.expns_type_lst.add(log.GetValuesFromTbl("tinstexpnstypetbl.2_type").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;
			}
		}
		return result;
	}

	// 272_gettdysexpnsamount
	public boolean get_todays_expns_amnt() throws IOException {
		// Runs before setTlv so whatever it stores is in place when the 272 request is built.
		set_system_date_and_time();
		// Reply keys here use "^" ("texpnsmngmtbl^1_amount"), so both parsers switch delimiter.
		// They must be set back to "\\." afterwards, because other lookups use "table.column"
		// keys.
		dblib.pme.delim = "\\^";
		log.delim = "\\^";
		boolean result = false;
		tlvObj.setTlv(272);
		System.out.println("272 tlv set is==" + glbObj.tlvStr);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else if (!dblib.get_from_db(glbObj.tlvStr)) {
			log.skip_comp = true;
			do_all_network();
			log.skip_comp = false;
		}
		if (log.error_code == 0) {
			System.out.println("Rcv buff============" + log.rcv_buff);
			System.out.println("this.glbObj.all_expns------------" + glbObj.all_expns);
			// all_expns false keeps only the first row as the current expense. True keeps every
			// row as lists.
			if (!glbObj.all_expns) {
				glbObj.expn_amnt_cur = log.GetValuesFromTbl("texpnsmngmtbl^1_amount").get(0).toString();

				glbObj.expn_id_cur = log.GetValuesFromTbl("texpnsmngmtbl^2_expnsid").get(0).toString();

				glbObj.expn_date_cur = log.GetValuesFromTbl("texpnsmngmtbl^4_tdysdate").get(0).toString();

			}
			if (glbObj.all_expns) {
				glbObj.exp_amnt_lst = log.GetValuesFromTbl("texpnsmngmtbl^1_amount");
				glbObj.exp_id_lst = log.GetValuesFromTbl("texpnsmngmtbl^2_expnsid");
				glbObj.exp_date_lst = log.GetValuesFromTbl("texpnsmngmtbl^4_tdysdate");

			}

			System.out.println("glbObj.expn_amnt_cur..==" + glbObj.exp_amnt_lst);
			dblib.PostDBExec(log.rcv_buff);
			result = true;
		}
		// Restores the default delimiter on the paths that reach this line.
		dblib.pme.delim = "\\.";
		log.delim = "\\.";
		return result;
	}

	/**
	 * Same two passes as the other id lists: ids_only true fills expn_trans_id_lst, and false
	 * fetches each transaction.
	 */
	public boolean get_todays_expenseids_optimized() throws IOException {
		boolean result = false;
		if (glbObj.ids_only) {
			dblib.pme.delim = "\\^";
			log.delim = "\\^";
			tlvObj.setTlv(273);
			if (!log.check_startup_credentials(glbObj.req_type)) {
				return false;
			}
			log.skip_comp = true;
			do_all_network();
			log.skip_comp = false;
			if (log.error_code == 0) {
				glbObj.expn_trans_id_lst = log.GetValuesFromTbl("texpnstranstbl^1_expnstransid");
				result = true;
				System.out.println("glbObj.expn_id_lst..==" + glbObj.expn_trans_id_lst);
			}
			dblib.pme.delim = "\\.";
			log.delim = "\\.";
		}
		// if a list of expenses ids has been received then fetch remaining
		// details for all in a loop
		if (!glbObj.ids_only) {
			glbObj.expn_amnt = new ArrayList();
			glbObj.expn_desc = new ArrayList();
			glbObj.expn_datte = new ArrayList();
			glbObj.expnse_type_lst = new ArrayList();
			for (int i = 0; i < glbObj.expn_trans_id_lst.size(); i++) {
				glbObj.expnse_trans_id = glbObj.expn_trans_id_lst.get(i).toString();
				// The delimiter is set on every iteration because the restore happens once after
				// the loop.
				dblib.pme.delim = "\\^";
				log.delim = "\\^";
				tlvObj.setTlv(273);
				if (!log.check_startup_credentials(glbObj.req_type))
					return false;
				else {
					if (!dblib.get_from_db(glbObj.tlvStr)) {
						log.skip_comp = true;
						do_all_network();
						log.skip_comp = false;
					}
				}
				if (log.error_code == 0) {
					glbObj.expn_amnt.add(log.GetValuesFromTbl("texpnstranstbl^3_amount").get(0).toString());
					glbObj.expn_desc.add(log.GetValuesFromTbl("texpnstranstbl^4_description").get(0).toString());
					glbObj.expn_datte.add(log.GetValuesFromTbl("texpnstranstbl^6_tdysdate").get(0).toString());
					glbObj.expnse_type_lst.add(log.GetValuesFromTbl("texpnstranstbl^8_type").get(0).toString());
					dblib.PostDBExec(log.rcv_buff);
					result = true;
				} else
					result = false;
			}
			dblib.pme.delim = "\\.";
			log.delim = "\\.";

		}
		return result;
	}

	/**
	 * The unblock calls go straight to the network with no credential check. Codes: teacher 274,
	 * principal 275, admin 276, driver 277, student 278.
	 */
	public boolean unblock_teacher() throws IOException {
		tlvObj.setTlv(274);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_principal() throws IOException {
		tlvObj.setTlv(275);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_student() throws IOException {
		tlvObj.setTlv(278);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_admin() throws IOException {
		tlvObj.setTlv(276);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	public boolean unblock_driver() throws IOException {
		tlvObj.setTlv(277);
		do_all_network();
		return log.error_code == 0 ? true : false;

	}

	// 279
	public boolean get_all_sections_for_batchid_tclasectbl() throws IOException {
		boolean result = false;
		tlvObj.setTlv(279);
		if (!log.check_startup_credentials(glbObj.req_type))
			return false;
		else
			do_all_network();
		if (log.error_code == 0) {
			glbObj.class_ids_lst = log.GetValuesFromTbl("tclasectbl.1_classid");
			glbObj.sec_descs_lst = log.GetValuesFromTbl("tclasectbl.2_secdesc");
			glbObj.c_type_lst = log.GetValuesFromTbl("tclasectbl.3_ctype");
			result = true;
		}
		return result;
	}

	// 280
	public boolean select_sum_fees_details_tstudfeestbl() throws IOException {
		boolean result = false;
		for (int i = 0; i < glbObj.class_ids_lst.size(); i++) {
			glbObj.rep_class_ids_cur = glbObj.class_ids_lst.get(i).toString();
			glbObj.rep_sec_ids_cur = glbObj.sec_descs_lst.get(i).toString();
			glbObj.rep_ctype_ids_cur = glbObj.c_type_lst.get(i).toString();
			tlvObj.setTlv(280);
			if (!log.check_startup_credentials(glbObj.req_type))
				return false;
			else
				do_all_network();
			if (log.error_code == 0) {
				glbObj.sum_fees_cur = log.GetValuesFromTbl("tstudfeestbl.1_sum(feespaid)").get(0).toString();
				glbObj.sum_tot_fees_cur = log.GetValuesFromTbl("tstudfeestbl.2_sum(totclgfees)").get(0).toString();
				// The key joins class, section and type with no separator. For example, "1" + "A"
				// + "2" gives "1A2", and a repeated key overwrites the earlier sum.
				glbObj.adm_fees_paid_map.put((glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur
						+ glbObj.rep_ctype_ids_cur), glbObj.sum_fees_cur);
				glbObj.adm_tot_fees_map.put((glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur
						+ glbObj.rep_ctype_ids_cur), glbObj.sum_tot_fees_cur);
				result = true;
			} else
				result = false;
		}

		return result;
	}

    public boolean select_sum_fees_details_tstudothersfeestbl() throws IOException {
        boolean status = false;
        // class_ids_lst, sec_descs_lst and c_type_lst are read by the same index, so the second
        // and third lists need at least as many entries as the first.
        for (int i = 0; i < glbObj.class_ids_lst.size(); i++) {
            // The current ids are set before setTlv, so the request built from glbObj carries this
            // row.
            glbObj.rep_class_ids_cur = glbObj.class_ids_lst.get(i).toString();
            glbObj.rep_sec_ids_cur = glbObj.sec_descs_lst.get(i).toString();
            glbObj.rep_ctype_ids_cur = glbObj.c_type_lst.get(i).toString();
            tlvObj.setTlv(281);
            if (log.check_startup_credentials(glbObj.req_type)) {
                do_all_network();
                if (log.error_code == 0) {

                    // The profile checks are independent. When more than one matches, the same two
                    // sums are written into each matching pair of maps.
                    if (glbObj.mess_fees_profile.equals("2")) {
                        // get(0) expects the sum query to return at least one row.
                        glbObj.sum_stud_feess_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.sum_stud_tot_feess_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        // Map keys join the class, section and type strings with no separator. For
                        // example "1"+"12"+"3" and "11"+"2"+"3" both give "1123", so two rows can
                        // share a key.
                        glbObj.mess_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_stud_feess_cur);
                        glbObj.mess_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_stud_tot_feess_cur);
                    }
                    if (glbObj.transport_fees_profile.equals("3")) {
                        glbObj.summ_stud_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.summ_stud_tot_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        glbObj.trans_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.summ_stud_fees_cur);
                        glbObj.trans_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.summ_stud_tot_fees_cur);

                    }
                    if (glbObj.hostel_fees_profile.equals("4")) {
                        glbObj.sum_studs_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.sum_studs_tot_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        glbObj.host_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_fees_cur);
                        glbObj.host_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_tot_fees_cur);

                    }
                    if (glbObj.miscellaneous_fees_profile.equals("5")) {
                        glbObj.sum_studs_misc_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(feespaid)").get(0).toString();
                        glbObj.sum_studs_misc_tot_fees_cur = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(totclgfees)").get(0).toString();
                        glbObj.misc_fees_paid_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_misc_fees_cur);
                        glbObj.misc_tot_fees_map.put(glbObj.rep_class_ids_cur + glbObj.rep_sec_ids_cur + glbObj.rep_ctype_ids_cur, glbObj.sum_studs_misc_tot_fees_cur);

                    }
                    // status is overwritten on every pass, so the result reflects only the last
                    // row. An empty class list returns false.
                    status = true;

                } else {
                    status = false;
                }

            } else {
                // Returns mid-loop. Map entries written for earlier rows stay in place.
                return false;
            }
        }

        return status;

    }

    public boolean get_all_type_from_texpnsmngmtbl() throws IOException {
        tlvObj.setTlv(282);
        if (log.check_startup_credentials(glbObj.req_type)) {
            do_all_network();
            if (log.error_code == 0) {
                glbObj.exp_type_lst = log.GetValuesFromTbl("tinstexpnstypetbl.1_type");
                glbObj.exp_expnstypeid_lst = log.GetValuesFromTbl("tinstexpnstypetbl.2_expnstypeid");

            } else {
                return false;
            }
        } else {
            return false;
        }


        return true;

    }

    /**
     * Reads exp_type_lst, which get_all_type_from_texpnsmngmtbl fills.
     */
    public boolean select_sum_fees_details_texpnsmngmtbl() throws IOException {

        glbObj.sum_expence_fees_lst.clear();
        boolean status = false;
        for (int i = 0; i < glbObj.exp_type_lst.size(); i++) {
            glbObj.exp_typ_cur = glbObj.exp_type_lst.get(i).toString();
            tlvObj.setTlv(283);
            if (log.check_startup_credentials(glbObj.req_type)) {
                do_all_network();
                if (log.error_code == 0) {
                    // A sum is added only when the call succeeds. After a failed call the list is
                    // shorter than exp_type_lst, and positions no longer match types.
                    glbObj.sum_expence_fees_lst.add(log.GetValuesFromTbl("texpnsmngmtbl.1_sum(amount)").get(0).toString());
                    status = true;
                } else {
                    status = false;
                }
            } else {
                return false;
            }
        }
        return status;

    }


    /**
     * Runs one request per teacher. The attendance flag decides which maps are filled: imei, date
     * and QR time when it is true, leave date and leave type when it is false.
     */
    public boolean get_teacher_attendence_details() throws IOException {
        glbObj.leavetypid_map.clear();
        glbObj.imei_map.clear();
        glbObj.date_map.clear();
        glbObj.ldate_map.clear();
        glbObj.qr_time_lst_map.clear();
        glbObj.faculty_ldate_lst.clear();
        boolean status = false;
        for (int i = 0; i < glbObj.task_teacherid_lst.size(); i++) {
            glbObj.faculty_teacherid_cur = glbObj.task_teacherid_lst.get(i).toString();
            tlvObj.setTlv(284);
            if (log.check_startup_credentials(glbObj.req_type)) {
                do_all_network();
                // error code 2: no records for this teacher
                if (log.error_code == 2) {

                    if (glbObj.attendance) {
                        // A teacher with no records is still given a key, with a null value.
                        // Readers must null-check the value, and containsKey separates "no
                        // records" from "not queried".
                        glbObj.imei_map.put(glbObj.faculty_teacherid_cur, null);
                        glbObj.date_map.put(glbObj.faculty_teacherid_cur, null);
                        glbObj.qr_time_lst_map.put(glbObj.faculty_teacherid_cur, null);
                    } else {
                        glbObj.ldate_map.put(glbObj.faculty_teacherid_cur, null);
                        glbObj.leavetypid_map.put(glbObj.faculty_teacherid_cur, null);
                    }
                } else if (log.error_code == 0) {

                    if (glbObj.attendance) {
                        glbObj.faculty_imei_no_lst = new ArrayList<>();
                        glbObj.faculty_attdate_lst = new ArrayList<>();
                        glbObj.faculty_imei_no_lst = log.GetValuesFromTbl("tteacherattendtbl.1_imei");
                        glbObj.faculty_attdate_lst = log.GetValuesFromTbl("tteacherattendtbl.3_attdate");
                        glbObj.qr_time_lst = log.GetValuesFromTbl("tteacherattendtbl.6_qrtime");
                    } else {
                        glbObj.faculty_ldate_lst = new ArrayList<>();
                        glbObj.faculty_leavetyp_lst = new ArrayList<>();
                        glbObj.faculty_ldate_lst = log.GetValuesFromTbl("tleavestattbl.1_ldate");
                        glbObj.faculty_leavetyp_lst = log.GetValuesFromTbl("tleavestattbl.2_leavetypeid");
                    }

                    if (glbObj.attendance) {
                        glbObj.imei_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_imei_no_lst);
                        glbObj.date_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_attdate_lst);
                        glbObj.qr_time_lst_map.put(glbObj.faculty_teacherid_cur, glbObj.qr_time_lst);
                    } else {
                        glbObj.ldate_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_ldate_lst);
                        glbObj.leavetypid_map.put(glbObj.faculty_teacherid_cur, glbObj.faculty_leavetyp_lst);
                    }
                    status = true;

                } else {
                    status = false;
                }

            } else {
                return false;
            }
        }
        System.out.println("this.glbObj.imei_map>>" + glbObj.imei_map);
        System.out.println("this.glbObj.date_map>>" + glbObj.date_map);
        return status;

    }


    /**
     * Behaviour depends on the flags. ids_only without all_stud fills syllauto_lst. ids_only with
     * all_stud fills syllauto_lst_map per student. Neither flag set fetches details for each id in
     * syllauto_lst. all_stud without ids_only does no requests and returns false.
     */
    public boolean get_assessement_evaluation_report() throws IOException {

        System.out.println("this.glbObj.ids_only===============" + glbObj.ids_only);
        boolean status = true;
        boolean ids_status = false;
        if (glbObj.ids_only == true) {
            if (glbObj.all_stud == false) {
                tlvObj.setTlv(285);
                if (log.check_startup_credentials(glbObj.req_type)) {
                    do_all_network();

                    if (log.error_code == 0) {
                        glbObj.syllauto_lst = log.GetValuesFromTbl("tsyllabusbindingtable.1_sylauto");
                        ids_status = true;

                    } else {
                        ids_status = false;
                    }

                } else {
                    return false;
                }
            }

            if (glbObj.all_stud == true) {

                glbObj.syllauto_lst_map.clear();

                for (int i = 0; i < glbObj.studids_lst.size(); i++) {

                    glbObj.asses_studid = glbObj.studids_lst.get(i).toString();

                    tlvObj.setTlv(285);
                    if (log.check_startup_credentials(glbObj.req_type)) {
                        do_all_network();
                        // error code 2: no records for this student
                        if (log.error_code == 2) {
                            // A student with no records maps to null rather than being left out.
                            glbObj.syllauto_lst_map.put(glbObj.asses_studid, null);

                        } else if (log.error_code == 0) {
                            List syllauto_lst_new = log.GetValuesFromTbl("tsyllabusbindingtable.1_sylauto");
                            glbObj.syllauto_lst_map.put(glbObj.asses_studid, syllauto_lst_new);
                            ids_status = true;
                        } else {
                            ids_status = false;
                        }
                    } else {
                        return false;
                    }
                }
            }
        }
        if (glbObj.ids_only == false && glbObj.all_stud == false) {
            glbObj.topic_lst_asses.clear();
            glbObj.status_lst_asses.clear();
            glbObj.date_lst_asses.clear();
            glbObj.month_lst_asses.clear();
            glbObj.tc_date_lst_asses.clear();
            glbObj.subname_asses.clear();
            // Detail mode walks syllauto_lst, so an earlier ids_only call must have filled it.
            for (int i = 0; i < glbObj.syllauto_lst.size(); i++) {
                glbObj.sylauto = glbObj.syllauto_lst.get(i).toString();
                tlvObj.setTlv(285);
                System.out.println("tlv set 214:::" + glbObj.tlvStr);
                if (log.check_startup_credentials(glbObj.req_type)) {
                    do_all_network();
                    if (log.error_code == 0) {
                        // Each successful row adds one entry to every list in this block. A failed
                        // row adds none, and status stays true.
                        glbObj.topic_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9k_topic").get(0).toString());
                        glbObj.status_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9d_status").get(0).toString());
                        glbObj.date_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9_sbdate").get(0).toString());
                        glbObj.month_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9e_month").get(0).toString());
                        glbObj.tc_date_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9j_tcdate").get(0).toString());
                        glbObj.subname_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9i_subname").get(0).toString());

                    }

                } else {
                    return false;

                }
            }
            if (glbObj.all_stud == true) {
                for (int i = 0; i < glbObj.studids_lst.size(); i++) {
                    glbObj.asses_studid = glbObj.studids_lst.get(i).toString();
                    glbObj.syllauto_lst = glbObj.syllauto_lst_map.get(glbObj.studids_lst.get(i).toString());
                    glbObj.topic_lst_asses = new ArrayList<>();
                    glbObj.status_lst_asses = new ArrayList<>();
                    glbObj.date_lst_asses = new ArrayList<>();
                    glbObj.month_lst_asses = new ArrayList<>();
                    if (!(glbObj.syllauto_lst == null)) {
                        for (int j = 0; j < glbObj.syllauto_lst.size(); j++) {
                            glbObj.sylauto = glbObj.syllauto_lst.get(j).toString();
                            tlvObj.setTlv(285);
                            System.out.println("tlv set 214:::" + glbObj.tlvStr);
                            if (log.check_startup_credentials(glbObj.req_type)) {
                                do_all_network();
                                if (log.error_code == 0) {
                                    glbObj.topic_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.3_indx").get(0).toString());
                                    glbObj.status_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9d_status").get(0).toString());
                                    glbObj.date_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9_sbdate").get(0).toString());
                                    glbObj.month_lst_asses.add(log.GetValuesFromTbl("tsyllabusbindingtable.9e_month").get(0).toString());

                                }

                            } else {
                                return false;

                            }
                        }
                        glbObj.topic_lst_asses_map.put(glbObj.asses_studid, glbObj.topic_lst_asses);
                        glbObj.status_lst_asses_map.put(glbObj.asses_studid, glbObj.status_lst_asses);
                        glbObj.date_lst_asses_map.put(glbObj.asses_studid, glbObj.date_lst_asses);
                        glbObj.month_lst_asses_map.put(glbObj.asses_studid, glbObj.month_lst_asses);

                    }
                    if (glbObj.syllauto_lst != null) {
                        glbObj.topic_lst_asses_map.put(glbObj.asses_studid, null);
                        glbObj.status_lst_asses_map.put(glbObj.asses_studid, null);
                        glbObj.date_lst_asses_map.put(glbObj.asses_studid, null);
                        glbObj.month_lst_asses_map.put(glbObj.asses_studid, null);
                    }

                }
            }
        } else {
            // Reached in ids_only mode, and when all_stud is set without ids_only. In the latter
            // case ids_status is still false.
            status = ids_status;
        }

        return status;
    }


    /**
     * Tries the dblib cache first and goes to the network only when get_from_db returns false.
     */
    public boolean select_fees_rolls_reg_student_2() throws IOException {
        tlvObj.setTlv(286);
        if (log.check_startup_credentials(glbObj.req_type)) {
            if (!dblib.get_from_db(glbObj.tlvStr)) {
                do_all_network();
            }
            // When the cache answered, error_code and the result tables are read as they stand,
            // with no network call in this pass.
            if (log.error_code == 0) {

                glbObj.roll_list = log.GetValuesFromTbl("tstudenttbl.1_rollno");
                glbObj.studid_list = log.GetValuesFromTbl("tstudenttbl.3_studid");

                glbObj.studusrid_list = log.GetValuesFromTbl("tstudenttbl.2_usrid");

                glbObj.studstat_list = log.GetValuesFromTbl("tstudenttbl.5_status");
                System.out.println("this.glbObj.studusrid_list=====" + glbObj.studusrid_list);
                // The received buffer goes to dblib only on success.
                dblib.PostDBExec(log.rcv_buff);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean get_subid_instdcstbl() throws IOException {

        tlvObj.setTlv(287);
        if (log.check_startup_credentials(glbObj.req_type)) {
            do_all_network();
            System.out.println("In Library" + log.error_code);
            if (log.error_code == 0) {

                glbObj.cncpt_subid_lst = log.GetValuesFromTbl("tinstdcstbl.1_subid");

                glbObj.cncpt_subtype_lst = log.GetValuesFromTbl("tinstdcstbl.2_subtype");
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads cncpt_subid_lst, which get_subid_instdcstbl fills. The three output lists grow
     * together, one entry per successful id.
     */
    public boolean get_subject_names() throws IOException {

        glbObj.cncpt_sub_name_lst.clear();
        glbObj.sub_type_lst.clear();
        glbObj.cncpt_subid_lst_2.clear();
        boolean status = false;
        for (int i = 0; i < glbObj.cncpt_subid_lst.size(); i++) {

            glbObj.cncpt_subid = glbObj.cncpt_subid_lst.get(i).toString();

            tlvObj.setTlv(288);
            if (log.check_startup_credentials(glbObj.req_type)) {
                if (!dblib.get_from_db(glbObj.tlvStr)) {
                    do_all_network();
                }
                if (log.error_code == 0) {

                    glbObj.cncpt_sub_name_lst.add(log.GetValuesFromTbl("psubtbl.1_subname").get(0).toString());

                    glbObj.cncpt_subid_lst_2.add(log.GetValuesFromTbl("psubtbl.5_subid").get(0).toString());

                    glbObj.sub_type_lst.add(log.GetValuesFromTbl("psubtbl.6_subtype").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    status = true;

                } else {
                    status = false;
                }
            } else {
                return false;
            }
        }
        return status;
    }

    /**
     * In ids_only mode this fills sylauto_lst and syll_status_lst, going through an in-memory
     * cache. Otherwise it fetches the detail row for each id in sylauto_lst.
     */
    public boolean get_all_binded_index() throws IOException {
        boolean status = false;
        if (glbObj.ids_only == true) {
            String key;
            // Date-based choices use the selected date as the key, so each date gets its own cache
            // entry. Any other choice uses the syllabus value itself: "unit1" keys as "unit1".
            if (glbObj.syllabus.equals("today") || glbObj.syllabus.equals("tomorrow") || glbObj.syllabus.equals("bydate")) {
                key = glbObj.selected_date;
            } else {
                key = glbObj.syllabus;
            }

            System.out.println("key==========" + key);

            // Both maps use the same combined key, but only sylauto_lst decides whether the cache
            // is hit.
            glbObj.sylauto_lst = glbObj.syllabus_coverage_map.get(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub);
            glbObj.syll_status_lst = glbObj.syllabus_coverage_Status_map.get(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub);

            System.out.println("this.glbObj.sylauto_lst============" + glbObj.sylauto_lst);

            // already cached for this key
            if (!(glbObj.sylauto_lst == null)) {
                return true;

            }
            tlvObj.setTlv(289);

            do_all_network();
            if (log.error_code == 0) {

                List status_tmp = new ArrayList<>();
                List sylauto_tmp = new ArrayList<>();

                status = true;
                // The id and status columns come from the same response and stay aligned by index.
                // Both lists are stored under the same key, so the next call with that key skips
                // the request.
                sylauto_tmp = log.GetValuesFromTbl("tsyllabusbindingtable.1_sylauto");
                status_tmp = log.GetValuesFromTbl("tsyllabusbindingtable.2_status");

                glbObj.sylauto_lst = null;
                glbObj.sylauto_lst = sylauto_tmp;

                glbObj.syllabus_coverage_map.put(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub, sylauto_tmp);

                glbObj.syll_status_lst = null;
                glbObj.syll_status_lst = status_tmp;

                glbObj.syllabus_coverage_Status_map.put(key + glbObj.syl_coverage_subid_cur + glbObj.princi_sec_id_cur + glbObj.teacherid_join_sub, status_tmp);

            } else {
                status = false;

            }

        }
        // Walks sylauto_lst, which an earlier ids_only call or a cache hit must have set. A null
        // list throws here.
        if (glbObj.ids_only == false) {

            glbObj.false_indx_lst_new.clear();
            glbObj.false_subindx_lst_new.clear();
            glbObj.false_status_lst_new.clear();
            glbObj.false_date_lst_new.clear();
            glbObj.false_comdate_lst_new.clear();
            for (int i = 0; i < glbObj.sylauto_lst.size(); i++) {
                glbObj.sylauto_curr = glbObj.sylauto_lst.get(i).toString();
                tlvObj.setTlv(289);
                if (log.check_startup_credentials(glbObj.req_type)) {

                    if (!dblib.get_from_db(glbObj.tlvStr)) {
                        do_all_network();

                    }
                    if (log.error_code == 0) {
                        // status follows the last item only, and an empty sylauto_lst returns
                        // false.
                        status = true;
                        glbObj.false_indx_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.2_indxtxt").get(0).toString());
                        glbObj.false_subindx_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.3_subindxtxt").get(0).toString());
                        glbObj.false_status_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.4_status").get(0).toString());
                        glbObj.false_date_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.5_sbdate").get(0).toString());
                        glbObj.false_comdate_lst_new.add(log.GetValuesFromTbl("tsyllabusbindingtable.6_comdate").get(0).toString());
                        dblib.PostDBExec(log.rcv_buff);

                    } else {
                        status = false;
                    }

                } else {
                    return false;

                }
            }

        }

        return status;
    }

    public boolean get_distinct_dates_for_syllabus() throws IOException {
        tlvObj.setTlv(290);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        boolean retVal = true;
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.distinct_date = log.GetValuesFromTbl("tsyllabusbindingtable.1_distinct(sbdate)");
        }
        return retVal;
    }

    /**
     * For each principal institution that has an entry in leave_id_map, this fetches one leave
     * record per leave id. The from, till, days and type values are stored in four lists that stay
     * aligned by index. Institutions with no entry are skipped. A failed credential check returns
     * false at once, leaving maps for earlier institutions filled. Otherwise the result is that of
     * the last leave request.
     */
    public boolean get_all_leave_details_frm_teacherapptbl() throws IOException {
        boolean retVal = false;
        set_system_date_and_time();
        for (int j = 0; j < glbObj.principal_instid_lst.size(); j++) {
            glbObj.console_instid = glbObj.principal_instid_lst.get(j).toString();
            List leaveid_lst = glbObj.leave_id_map.get(glbObj.console_instid);
            System.out.println("leaveid_lst============" + leaveid_lst);
            if (leaveid_lst != null) {
                // Fresh lists are made for each institution because the maps keep the list objects
                // themselves. Clearing and reusing one list would make every institution share the
                // same data.
                glbObj.leave_type_lst = new ArrayList<>();
                glbObj.leave_frm_lst = new ArrayList<>();
                glbObj.leave_till_lst = new ArrayList<>();
                glbObj.leave_nodays_lst = new ArrayList<>();
                for (int i = 0; i < leaveid_lst.size(); i++) {
                    // The current leave id is stored on glbObj before setTlv(291). setTlv receives
                    // only the code, and tlvObj was built on this same glbObj.
                    glbObj.Leave_id_curr = leaveid_lst.get(i).toString();
                    tlvObj.setTlv(291);
                    boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
                    if (chkStatus == false) {
                        return false;
                    }
                    do_all_network();
                    if (log.error_code != 0) {
                        retVal = false;
                    } else {
                        String frmdate = log.GetValuesFromTbl("tteacherleaveapptbl.1_frmdate").get(0).toString();
                        glbObj.leave_frm_lst.add(frmdate);
                        String tilldate = log.GetValuesFromTbl("tteacherleaveapptbl.2_tilldate").get(0).toString();
                        glbObj.leave_till_lst.add(tilldate);
                        String nodays = log.GetValuesFromTbl("tteacherleaveapptbl.3_nodays").get(0).toString();
                        glbObj.leave_nodays_lst.add(nodays);
                        String leavetype = log.GetValuesFromTbl("tteacherleaveapptbl.4_leavetype").get(0).toString();
                        glbObj.leave_type_lst.add(leavetype);
                        System.out.println("this.glbObj.teacherid_map======" + this.glbObj.teacherid_map +
                                "this.glbObj.leave_usrid_map=========" + this.glbObj.leave_usrid_map
                                + "this.glbObj.leave_id_map========" + this.glbObj.leave_id_map);
                        retVal = true;
                    }
                }
                glbObj.leave_frm_map.put(glbObj.console_instid, glbObj.leave_frm_lst);
                glbObj.leave_till_map.put(glbObj.console_instid, glbObj.leave_till_lst);
                glbObj.leave_nodays_map.put(glbObj.console_instid, glbObj.leave_nodays_lst);
                glbObj.leave_type_map.put(glbObj.console_instid, glbObj.leave_type_lst);
                System.out.println("this.glbObj.leave_frm_map==========="
                        + this.glbObj.leave_frm_map + "this.glbObj.leave_till_map======" + this.glbObj.leave_till_map +
                        "this.glbObj.leave_nodays_map=========" + this.glbObj.leave_nodays_map);
            }
        }
        return retVal;
    }

    public boolean update_credentials() throws IOException {
        boolean retVal = true;
        tlvObj.setTlv(292);
        // skip_db_exec is set before get_from_db. The local change is applied through PostDBExec
        // only after the server call reports error_code 0.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            dblib.PostDBExec("");
        }
        return retVal;
    }

    public boolean get_distinct_book_categories() throws IOException {
        boolean retVal = true;
        // A non-null list counts as already loaded, so later calls return true with no request.
        // Setting the field to null forces a reload.
        if (glbObj.distinct_book_caterory != null) {
            return true;
        }

        tlvObj.setTlv(293);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.distinct_book_caterory = log.GetValuesFromTbl("tebooktbl.1_distinct(category)");
        }
        return retVal;
    }

    public boolean get_already_sent_docs_for_books() throws IOException {
        // This works in two passes. With ids_only true it only fetches the book ids for
        // distinct_book_caterory_cur and stores them under that category. With ids_only false it
        // walks bookid_lst from an earlier ids pass, so that list must already be set.
        if (glbObj.ids_only == true) {
            tlvObj.setTlv(294);
            System.out.println("set tlv====" + glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0) {
                glbObj.bookid_lst = log.GetValuesFromTbl("tebooktbl.1_bookid");
                glbObj.books_category_map.put(glbObj.distinct_book_caterory_cur, glbObj.bookid_lst);
            }
        }
        if (glbObj.ids_only == false) {
            boolean exists_in_db = false;
            glbObj.file_name_lst = new ArrayList<>();
            glbObj.book_name_lst = new ArrayList<>();
            for (int x = 0; x < glbObj.bookid_lst.size(); x++) {
                glbObj.bookid_cur = glbObj.bookid_lst.get(x).toString();
                // Keys read in this loop use '^' between table and column (tebooktbl^2_link), so
                // both parsers switch to that delimiter. The value is a regex, hence the escaped
                // caret. Every path below sets "\\." back once the row has been read, so the
                // '.'-style keys used elsewhere keep working.
                log.delim = "\\^";
                this.dblib.pme.delim = "\\^";

                tlvObj.setTlv(294);
                System.out.println("set tlv====" + glbObj.tlvStr);
                boolean keyStatus = log.check_startup_credentials(glbObj.req_type);
                if (keyStatus == false) {
                    return false;
                }
                exists_in_db = this.dblib.get_from_db(glbObj.tlvStr);
                if (exists_in_db == false) {
                    //query from server
                    tlvObj.setTlv(707);
                    // setTlv(707) comes first and this line then replaces tlvStr with a
                    // '#'-separated command carrying only the current book id. Swapping the two
                    // lines would lose the override.
                    glbObj.tlvStr = "EBOOKS#" + glbObj.bookid_cur;
                    // skip_comp is raised only around this one server call and lowered right
                    // after, so later calls in the loop run with it off.
                    log.skip_comp = true;
                    do_all_network();
                    log.skip_comp = false;
                }
                if (log.error_code != 0) {
                    log.delim = "\\.";
                    this.dblib.pme.delim = "\\.";
                } else {
                    String link = log.GetValuesFromTbl("tebooktbl^2_link").get(0).toString();
                    link.replace("--hash--", "#").replace("--cap--", "^");
                    glbObj.file_name_lst.add(link);
                    String bookname = log.GetValuesFromTbl("tebooktbl^3_bookname").get(0).toString();
                    glbObj.book_name_lst.add(bookname);
                    // A row found by get_from_db is handed to PostDBExec with the received buffer.
                    // A row fetched from the server is written to the local table with an explicit
                    // insert built from the five reply columns.
                    if (exists_in_db == true) {
                        System.out.println("recieved buff========" + log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        log.delim = "\\.";
                        this.dblib.pme.delim = "\\.";
                    } else {
                        String finstr = "insert into tebooktbl(bookid,link,bookname,category,instid) values ('";
                        String bookid = log.GetValuesFromTbl("tebooktbl^1_bookid").get(0).toString();
                        String category = log.GetValuesFromTbl("tebooktbl^4_category").get(0).toString();
                        String instid = log.GetValuesFromTbl("tebooktbl^5_instid").get(0).toString();
                        finstr += sqlLiteral(bookid) + "','" + sqlLiteral(link) + "','" + sqlLiteral(bookname) + "','" + sqlLiteral(category) + "','" + sqlLiteral(instid) + "')";
                        dblib.dbhand.SendQuery(finstr);
                    }
                    log.delim = "\\.";
                    this.dblib.pme.delim = "\\.";
                }
            }
            log.delim = "\\.";
            this.dblib.pme.delim = "\\.";
        }
        return true;
    }

    public boolean download_image_books() throws IOException {
        tlvObj.setTlv(558);

        // '#' and '^' are encoded in file names sent to the server
        String img_name = glbObj.ToteachFilename;
        // '#' separates fields in the requests built here (see insert_into_tebooktbl), so it and
        // '^' are rewritten first. For example, a#b^c.pdf becomes a--hash--b--cap--c.pdf. The same
        // replacements in the same order appear wherever ToteachFilename is sent.
        img_name = img_name.replace("#", "--hash--");
        img_name = img_name.replace("^", "--cap--");
        glbObj.tlvStr = "/var/trueguide/EBOOKS/" + glbObj.distinct_book_caterory_cur + "/" + img_name;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code != 0) {
            long retstatus = 0;
            if (log.error_code == 200) {
                retstatus |= 1;
            }
            if (log.error_code == 2) {
                retstatus |= 1;
            }
            return false;
        }
        // The first call's reply lists file names. Each name is then requested again, but only
        // when no local copy exists.
        List resp_lst = log.GetImageFileNames(log.rcv_buff);
        for (int kk = 0; kk < resp_lst.size(); kk++) {
            // setTlv is called again on each pass before tlvStr is overwritten with the path for
            // this file.
            tlvObj.setTlv(558);
            img_name = resp_lst.get(kk).toString().trim(); //filename array
            glbObj.tlvStr = "/var/trueguide/EBOOKS/" + glbObj.distinct_book_caterory_cur + "/" + img_name;
            // getName keeps only the last path segment for the local copy. For example,
            // /var/trueguide/EBOOKS/Science/x.pdf is stored as localimagePath/x.pdf.
            String myfile = new File(glbObj.tlvStr).getName().trim();
            boolean fileExists = log.checkIfFileExists(glbObj.localimagePath + "/" + myfile);
            if (fileExists == false) {
                log.skip_comp = true;

                do_all_network();
                log.skip_comp = false;
                new File(glbObj.localimagePath, myfile);
                System.out.println("this.log.error_code" + myfile);
                log.save_image(559, glbObj.localimagePath + "/" + myfile);
            }
        }
        return true;
    }

    public boolean insert_into_tebooktbl() throws IOException {
        tlvObj.setTlv(707);
        boolean keystatus = log.check_startup_credentials(glbObj.req_type);
        if (keystatus == false) {
            return false;
        }
        boolean retVal = false;
        String img_name = glbObj.ToteachFilename;
        img_name = img_name.replace("#", "--hash--");
        img_name = img_name.replace("^", "--cap--");
        // The request is '#'-separated: command, file name, book name, category, institution. The
        // file name was encoded above so it stays a single field.
        glbObj.tlvStr = "INSRTBOOKDOC#" + img_name + "#" + glbObj.book_name + "#" + glbObj.category + "#" + glbObj.principal_instid;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code == 0) {
            // The book id comes from the server reply. The same row is then mirrored into the
            // local tebooktbl.
            glbObj.bookid_cur = log.GetValuesFromTbl("tebooktbl.1_bookid").get(0).toString();
            String finstr = "insert into tebooktbl(bookid,link,bookname,category,instid) values ('";
            finstr += sqlLiteral(glbObj.bookid_cur) + "','" + sqlLiteral(img_name) + "','" + sqlLiteral(glbObj.book_name) + "','" + sqlLiteral(glbObj.category) + "','" + sqlLiteral(glbObj.instid) + "')";
            dblib.dbhand.SendQuery(finstr);
            retVal = true;
        }
        return retVal;
    }

    public boolean set_path_addbookdoc() throws IOException {
        tlvObj.setTlv(557);
        String img_name = glbObj.ToteachFilename;
        img_name = img_name.replace("#", "--hash--");
        img_name = img_name.replace("^", "--cap--");
        glbObj.tlvStr = "/var/trueguide/EBOOKS/" + glbObj.category + "/" + img_name;

        System.out.println("file name======" + img_name);
        boolean retval = true;
        new File(glbObj.localimagePath, img_name);
        System.out.println("Copying image to++++++++" + glbObj.localimagePath.toString() + "/" + img_name);
        // The file is copied under localimagePath first because sendImage uploads from that local
        // copy, not from imagePath. The network call and the upload run between AppLock and
        // AppUnLock.
        log.copyFile(glbObj.imagePath, glbObj.localimagePath.toString() + "/" + img_name);
        log.AppLock();
        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        log.sendImage(100, glbObj.localimagePath.toString() + "/" + img_name);
        log.AppUnLock();
        return retval;
    }

    public boolean get_splash_img() throws IOException {
        tlvObj.setTlv(295);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            glbObj.splash_img_name = log.GetValuesFromTbl("splashtbl.2_spname").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean downoad_Splash_scrn() throws IOException {
        tlvObj.setTlv(558);

        String img_name = glbObj.splash_img_name;

        glbObj.tlvStr = "/var/trueguide/Splash/" + img_name;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code != 0) {
            long retstatus = 0;
            if (log.error_code == 200) {
                retstatus |= 1;
            }
            if (log.error_code == 2) {
                retstatus |= 1;
            }
            return false;
        }

        // The first request confirms the splash file on the server. A second request for the same
        // path is sent only when the file is not already stored locally.
        log.GetImageFileNames(log.rcv_buff);
        tlvObj.setTlv(558);
        img_name = glbObj.splash_img_name;

        glbObj.tlvStr = "/var/trueguide/Splash/" + img_name;

        String myfile = new File(glbObj.tlvStr).getName().trim();
        boolean fileExists = log.checkIfFileExists(glbObj.localimagePath + "/" + myfile);
        if (fileExists == false) {
            log.skip_comp = true;
            do_all_network();
            log.skip_comp = false;
            new File(glbObj.localimagePath, myfile);
            System.out.println("this.log.error_code" + myfile);
            log.save_image(559, glbObj.localimagePath + "/" + myfile);
        }
        return true;
    }

    public boolean get_managemnt_name() throws IOException {
        boolean retVal = false;
        // tusertbl is read with '^' keys, so the delimiter is switched here and restored to "\\."
        // on both the error and success paths.
        log.delim = "\\^";
        tlvObj.setTlv(296);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            log.delim = "\\.";
        } else {
            glbObj.username = log.GetValuesFromTbl("tusertbl^2_usrname").get(0).toString();
            log.delim = "\\.";
            retVal = true;
        }
        return retVal;
    }

    /*heads*/
    public boolean get_profile_heads() throws IOException {
        boolean retVal = true;
        if (glbObj.profile_list != null) {
            return true;
        }
        tlvObj.setTlv(297);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.profile_list = log.GetValuesFromTbl("pfeesreceiptparticularstbl.1_distinct(particulars)");
        }
        return retVal;
    }

    /*dtls*/
    public boolean get_details_of_head() throws IOException {
        // The three lists are cleared first so results from earlier calls do not pile up.
        // "by_all_heads" adds one entry per head, in profile_list order, so get_profile_heads must
        // have filled profile_list. Any other value adds a single entry. An error returns false
        // with lists only partly filled.
        glbObj.amount_lst.clear();
        glbObj.adjustment_lst.clear();
        glbObj.remaining_lst.clear();
        if (glbObj.fees_ovr.equals("by_all_heads")) {
            for (int ii = 0; ii < glbObj.profile_list.size(); ii++) {
                glbObj.profile_curr = glbObj.profile_list.get(ii).toString();
                tlvObj.setTlv(298);
                do_all_network();
                if (log.error_code != 0) {
                    return false;
                } else {
                    String amount = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
                    glbObj.amount_lst.add(amount);
                    String adjustedamount = log.GetValuesFromTbl("tstudfeestructuretbl.2_sum(adjustedamount)").get(0).toString();
                    glbObj.adjustment_lst.add(adjustedamount);
                    String remaining = log.GetValuesFromTbl("tstudfeestructuretbl.3_sum(remaining)").get(0).toString();
                    glbObj.remaining_lst.add(remaining);
                }
            }
        } else {
            tlvObj.setTlv(298);
            do_all_network();
            if (log.error_code != 0) {
                return false;
            } else {
                String amount = log.GetValuesFromTbl("tstudfeestructuretbl.1_sum(amount)").get(0).toString();
                glbObj.amount_lst.add(amount);
                String adjustedamount = log.GetValuesFromTbl("tstudfeestructuretbl.2_sum(adjustedamount)").get(0).toString();
                glbObj.adjustment_lst.add(adjustedamount);
                String remaining = log.GetValuesFromTbl("tstudfeestructuretbl.3_sum(remaining)").get(0).toString();
                glbObj.remaining_lst.add(remaining);
            }
        }
        return true;
    }

    /*other*/
    public boolean get_others_fees_detail() throws IOException {
        boolean retVal = false;
        tlvObj.setTlv(299);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            glbObj.total_fees = log.GetValuesFromTbl("tstudotherfeestbl.1_sum(totclgfees)").get(0).toString();
            glbObj.paid_fees = log.GetValuesFromTbl("tstudotherfeestbl.2_sum(feespaid)").get(0).toString();
            glbObj.balance_fees = log.GetValuesFromTbl("tstudotherfeestbl.3_sum(balance)").get(0).toString();
            retVal = true;
        }
        return retVal;
    }

    /*trans dates*/
    public boolean get_distinct_trans_date() throws IOException {
        boolean retVal = true;
        if (glbObj.trans_distinct_date != null) {
            return true;
        }
        tlvObj.setTlv(300);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            glbObj.trans_distinct_date = log.GetValuesFromTbl("tstudfeestranstbl.1_distinct(transdate)");
        }
        return retVal;
    }

    /*cash deatails*/
    public boolean get_cash_detail() throws IOException {
        // Only the field that matches transtype is updated; the other three keep their earlier
        // values. The result is true whenever the server call succeeds, even if transtype matches
        // none of the four names.
        tlvObj.setTlv(301);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        boolean bl = false;
        if (log.error_code == 0) {
            bl = true;
            if (glbObj.transtype.equals("cash")) {
                glbObj.fees_paid_cash = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
            if (glbObj.transtype.equals("cheque")) {
                glbObj.fees_paid_cheque = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
            if (glbObj.transtype.equals("DD")) {
                glbObj.fees_paid_dd = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
            if (glbObj.transtype.equals("Bank Deposit")) {
                glbObj.fees_paid_bnk = log.GetValuesFromTbl("tstudfeestranstbl.1_sum(feespaid)").get(0).toString();
            }
        }
        return bl;
    }

    public boolean get_features_accessctrl() throws IOException {
        boolean retVal = false;
        // This uses the same two-pass scheme as the book documents. ids_only true loads
        // accessid_lst. ids_only false reads feature and access for each id, into lists aligned by
        // index, then passes the received buffer to PostDBExec.
        if (glbObj.ids_only == true) {
            tlvObj.setTlv(302);
            boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
            if (chkStatus == false) {
                return false;
            }
            do_all_network();
            if (log.error_code == 0) {
                retVal = true;
                glbObj.accessid_lst = log.GetValuesFromTbl("taccesstbl.1_accessid");
            }
        }
        boolean exists_in_db = false;
        if (glbObj.ids_only == false) {
            glbObj.feature_lst.clear();
            glbObj.access_lst.clear();
            for (int l = 0; l < glbObj.accessid_lst.size(); l++) {
                glbObj.accessid_curr = glbObj.accessid_lst.get(l).toString();
                tlvObj.setTlv(302);

                boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
                if (chkStatus == false) {
                    return false;
                }
                // The server is asked only when get_from_db finds nothing locally. Either way,
                // error_code decides whether the row is read.
                exists_in_db = this.dblib.get_from_db(glbObj.tlvStr);
                if (exists_in_db == false) {//query from server
                    do_all_network();
                }
                if (log.error_code != 0) {
                    retVal = false;
                } else {
                    String feature = log.GetValuesFromTbl("taccesstbl.3_feature").get(0).toString();
                    glbObj.feature_lst.add(feature);
                    String access = log.GetValuesFromTbl("taccesstbl.4_access").get(0).toString();
                    glbObj.access_lst.add(access);
                    dblib.PostDBExec(log.rcv_buff);
                    retVal = true;
                }
            }
        }
        return retVal;
    }

    public boolean update_access_status() throws IOException {
        boolean retVal = true;
        tlvObj.setTlv(303);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            retVal = false;
        } else {
            dblib.PostDBExec("");
        }
        return retVal;
    }

    public boolean downoad_Logo_scrn() throws IOException {
        tlvObj.setTlv(558);
        String img_name = glbObj.logo_img_name;
        glbObj.tlvStr = "/var/trueguide/logo/" + img_name;

        log.skip_comp = true;
        do_all_network();
        log.skip_comp = false;
        if (log.error_code != 0) {
            long retstatus = 0;
            if (log.error_code == 200) {
                retstatus |= 1;
            }
            if (log.error_code == 2) {
                retstatus |= 1;
            }
            return false;
        }

        log.GetImageFileNames(log.rcv_buff);
        tlvObj.setTlv(558);
        img_name = glbObj.logo_img_name;
        glbObj.tlvStr = "/var/trueguide/logo/" + img_name;

        String myfile = new File(glbObj.tlvStr).getName().trim();
        boolean fileExists = log.checkIfFileExists(glbObj.localimagePath + "/" + myfile);
        if (fileExists == false) {
            log.skip_comp = true;
            do_all_network();
            log.skip_comp = false;
            new File(glbObj.localimagePath, myfile);
            System.out.println("this.log.error_code" + myfile);
            log.save_image(559, glbObj.localimagePath + "/" + myfile);
        }
        return true;
    }

    public boolean get_logo_img() throws IOException {
        tlvObj.setTlv(304);
        System.out.println("set tlv====" + glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            glbObj.logo_img_name = log.GetValuesFromTbl("logotbl.2_logoname").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean load_all_institution_batches() throws IOException {
        tlvObj.setTlv(305);
        boolean chkStatus = log.check_startup_credentials(glbObj.req_type);
        if (chkStatus == false) {
            return false;
        }
        do_all_network();
        if (log.error_code == 0) {
            glbObj.instbatchid_lst = log.GetValuesFromTbl("tinstbatchtbl.1_instbatchid");
            glbObj.instbatch_lst = log.GetValuesFromTbl("tinstbatchtbl.2_instbatch");
        }
        return false;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL string literal, e.g. it's
     * becomes it''s. String.valueOf turns a null value into the text "null", not an SQL NULL.
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Two-phase call. With ids_only set, only the class ids are fetched. Without it, each id is
     * resolved into the batch lists. Only the id phase can return true.
     */
    public boolean get_batch_infos() throws IOException
   {
       boolean res = false;
       if (glbObj.ids_only)
       {
           tlvObj.setTlv(306);
           boolean is_connected = log.check_startup_credentials(glbObj.req_type);
           if(is_connected == false)
               return res;

           do_all_network();

           if (log.error_code != 0)
               return res;

           glbObj.instclassid_lst = null;
           glbObj.instclassid_lst = log.GetValuesFromTbl("tinstclasstbl.1_instclassid");
           res = true;
       }
       if (!glbObj.ids_only)
       { 
           // These six lists are parallel and are refilled from scratch. A class whose fetch fails
           // adds to none of them, so they stay equal to each other in length but can be shorter
           // than instclassid_lst.
           glbObj.batch_classid_lst.clear();
           glbObj.batch_batchid_lst.clear();
           glbObj.batch_ctype_lst.clear();
           glbObj.batch_atttype_lst.clear();
           glbObj.batch_batch_lst.clear();
           glbObj.batch_instbatch_lst.clear();
           // Needs instclassid_lst filled by an earlier call with ids_only set. Otherwise it is
           // null here.
           for (int i=0; i<glbObj.instclassid_lst.size(); i++)
           {
               boolean dbval_present;

               glbObj.instclassid_cur = glbObj.instclassid_lst.get(i).toString();
               tlvObj.setTlv(306);
               boolean is_connected= log.check_startup_credentials(glbObj.req_type);
               if(is_connected == false)
                   return res;
             dbval_present = dblib.get_from_db(glbObj.tlvStr);
             if(! dbval_present)
               do_all_network();
               if (log.error_code == 0)
               { 
                   // get(0) requires at least one row for each column. An empty result throws
                   // instead of returning false.
                   glbObj.batch_classid_lst.add(log.GetValuesFromTbl("tinstclasstbl.3_classid").get(0).toString());
                   glbObj.batch_batchid_lst.add(log.GetValuesFromTbl("tinstclasstbl.5_batchid").get(0).toString());
                   glbObj.batch_ctype_lst.add(log.GetValuesFromTbl("tinstclasstbl.9d_ctype").get(0).toString());
                   glbObj.batch_atttype_lst.add(log.GetValuesFromTbl("tinstclasstbl.4_atttype").get(0).toString());
                   glbObj.batch_batch_lst.add(log.GetValuesFromTbl("tinstclasstbl.7_batch").get(0).toString());
                   glbObj.batch_instbatch_lst.add(log.GetValuesFromTbl("tinstclasstbl.9h_instbatch").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
               }
           }
       }
       return res;
   }

    public boolean set_path_new_splashscreen()throws IOException{
        boolean res=true;
        tlvObj.setTlv(557);

        // Escapes the characters the request format uses as separators: '#' splits fields of
        // INSRTSPLASH/INSRTLOGO requests and '^' is the column delimiter while splashtbl rows are
        // read. For example "a_b#1.png" becomes "a--undersore--b--hash--1.png".
        // insert_into_splashtbl applies the same mapping to the name it sends.
        String file_name = glbObj.splash_img_name.replace("#", "--hash--").replace("^","--cap--").replace("_","--undersore--");
        glbObj.tlvStr = "/var/trueguide/Splash/"  + file_name;

        System.out.println("file name======"+file_name);
        File dst = new File(glbObj.localimagePath,file_name);

        System.out.println("Copying image to++++++++"+glbObj.localimagePath.toString()+"/"+file_name);

        // The image is copied into localimagePath first. The upload then reads that copy, and the
        // local cache already holds it under the escaped name.
        log.copyFile(glbObj.imagePath,glbObj.localimagePath.toString()+"/"+file_name);
        log.AppLock();
        // skip_comp is set only around this request and reset right after, so later requests are
        // not affected.
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;

        // The 557 request with the server path goes out first, then the file content follows.
        // AppLock/AppUnLock bracket both steps.
        log.sendImage(100, glbObj.localimagePath.toString()+"/"+file_name);
        log.AppUnLock();
        return res;
    }

    public boolean insert_into_splashtbl()throws IOException {
        boolean res=false;
        tlvObj.setTlv(707);
        boolean is_connected = log.check_startup_credentials(glbObj.req_type);
        if (is_connected == false)
            return res;

        String file_name = glbObj.ToteachFilename.replace("#", "--hash--").replace("^", "--cap--").replace("_", "--undersore--");
        // Fields are '#' separated: command, escaped file name, institute id.
        glbObj.tlvStr = "INSRTSPLASH#" + file_name + "#" + glbObj.principal_instid;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;


        if (log.error_code == 0) {
            // The new splash id is taken from the reply. It needs at least one row.
            glbObj.splashid_cur = log.GetValuesFromTbl("splashtbl.1_spid").get(0).toString();
            res = true;
            String splashid_curr=glbObj.splashid_cur;
            String splash_img_name = glbObj.ToteachFilename;
            String instid = glbObj.principal_instid;


        }
        return res;
    }

    public boolean get_already_sent_docs_for_splash_screen()throws IOException{
        if (glbObj.ids_only)
        {
            tlvObj.setTlv(307);
            System.out.println("set tlv===="+glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0)
            {
                glbObj.splashid_lst = log.GetValuesFromTbl("splashtbl.1_spid");
            }
        }
        if (!glbObj.ids_only)
        {
            // The list is rebuilt on every detail pass. An id whose fetch fails adds no name, so
            // positions need not match splashid_lst.
            glbObj.splashname_lst=new ArrayList<>();
            for (int i=0; i<glbObj.splashid_lst.size(); i++)
            {
                boolean dbval_present;

                glbObj.splashid_cur = glbObj.splashid_lst.get(i).toString();
                // Switches both parsers to '^' for this row. The keys read below are written as
                // "splashtbl^2_spname" and so on. Every branch sets '.' back before the next id is
                // handled.
                log.delim="\\^";
                dblib.pme.delim="\\^";
                tlvObj.setTlv(307);
                System.out.println("set tlv===="+glbObj.tlvStr);
                    boolean is_connected= log.check_startup_credentials(glbObj.req_type);
                    if(is_connected == false)
                        return false;
                // Checks the local database first. The 707 request is only sent on a miss, so a
                // cached id makes no network call.
                dbval_present = dblib.get_from_db(glbObj.tlvStr);
                if(! dbval_present){
                    tlvObj.setTlv(707);
                    glbObj.tlvStr="SPLASHSCREEN#"+glbObj.splashid_cur;
                    log.skip_comp=true;
                    do_all_network();
                    log.skip_comp=false;

                }
                if(log.error_code!=0)
                {
                    dblib.pme.delim="\\.";
                    log.delim="\\.";

                }
                else {
                    String spname_curr = log.GetValuesFromTbl("splashtbl^2_spname").get(0).toString();

                    glbObj.splashname_lst.add(spname_curr);
                    // A cached row is only passed to PostDBExec. A row fetched from the network is
                    // written into the local splashtbl instead.
                    if (dbval_present == true)
                    {
                        System.out.println("recieved buff========"+log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        dblib.pme.delim="\\.";
                        log.delim="\\.";

                    }
                    else
                        {
                            String spid_curr = log.GetValuesFromTbl("splashtbl^1_spid").get(0).toString();

                            String spstatus_curr = log.GetValuesFromTbl("splashtbl^3_status").get(0).toString();
                            // Only network-fetched rows add a status here, and this list is never
                            // cleared in this method. It can therefore differ in length from
                            // splashname_lst.
                            glbObj.splash_status_lst.add(spstatus_curr);

                            String instid_curr = log.GetValuesFromTbl("splashtbl^4_instid").get(0).toString();

                            // single quotes in the values are doubled so the SQL literals stay intact
                            String qry = "insert into splashtbl(spid,spname,status,instid) values ('" + spid_curr.replace("'", "''") + "','" + spname_curr.replace("'", "''") + "','" + spstatus_curr.replace("'", "''") + "','" + instid_curr.replace("'", "''") + "')";

                            dblib.dbhand.SendQuery(qry);
                        }

                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                }
                }
            log.delim="\\.";
            dblib.pme.delim="\\.";
        }
        return true;

    }
    public boolean download_image_splash_screen()throws IOException{
        boolean res = true;
        tlvObj.setTlv(558);
        // The reply lists file names under the institute's directory. Each one is downloaded
        // separately below.
        glbObj.tlvStr = "/var/trueguide/SPLASHSCREEN/"+ glbObj.principal_instid + "/" + glbObj.ToteachFilename;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;
        if (log.error_code != 0)
        {
            int clear_code2 = (log.error_code==200) ? 1 : 0;
            int clear_code3 = (log.error_code==2) ? 1 : clear_code2;
            return false;
        }
        res = true;
        List image_lst = log.GetImageFileNames(log.rcv_buff);
        String ext = "";

        for (int i=0; i<image_lst.size(); i++)
        {
            tlvObj.setTlv(558);
             ext = image_lst.get(i).toString().trim();
            glbObj.tlvStr = "/var/trueguide/SPLASHSCREEN/"+ glbObj.principal_instid + "/" + ext;

         File file=new File(glbObj.tlvStr);

                // Only the last path segment is used locally, e.g.
                // "/var/trueguide/SPLASHSCREEN/12/a.png" gives "a.png".
                String file_name=file.getName().trim();
         // A file already present locally is never fetched again, even if the server copy has
         // changed.
         boolean file_not_exists = !(log.checkIfFileExists(glbObj.localimagePath+"/"+file_name));
         if(file_not_exists)
         {
             log.skip_comp=true;

             do_all_network();
             log.skip_comp=false;

             File dst = new File(glbObj.localimagePath,file_name);
             System.out.println("this.log.error_code"+file_name);
             // Writes the response of the request just sent to the local file.
             log.save_image(559, glbObj.localimagePath+"/"+file_name);


         }
        }

        return res;
    }
    public boolean update_splash_screen_image_status()throws IOException{
        boolean res=false;
        tlvObj.setTlv(308);
        // skip_db_exec is set before get_from_db. PostDBExec is called only when the network
        // request succeeds.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();

        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;

    }
    public boolean download_image_syllabus_docs()throws IOException{
        boolean res = true;
        tlvObj.setTlv(558);
        glbObj.tlvStr = "/var/trueguide/Splash/"+glbObj.ToteachFilename;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;
        if (log.error_code != 0)
        {
            int clear_code2 = (log.error_code==200) ? 1 : 0;
            int clear_code3 = (log.error_code==2) ? 1 : clear_code2;
            return false;
        }
        res = true;
        List image_lst = log.GetImageFileNames(log.rcv_buff);
        String ext = "";

        for (int i=0; i<image_lst.size(); i++)
        {
            tlvObj.setTlv(558);
            ext = image_lst.get(i).toString().trim();
            glbObj.tlvStr = "/var/trueguide/Splash/"+ glbObj.ToteachFilename;

            File file=new File(glbObj.tlvStr);

            String file_name=file.getName().trim();
            boolean file_not_exists = !(log.checkIfFileExists(glbObj.localimagePath+"/"+file_name));
            if(file_not_exists)
            {
                log.skip_comp=true;

                do_all_network();
                log.skip_comp=false;

                File dst = new File(glbObj.localimagePath,file_name);
                System.out.println("this.log.error_code"+file_name);
                log.save_image(559, glbObj.localimagePath+"/"+file_name);


            }
        }

        return res;
    }
    public boolean get_already_sent_Splashscreen()throws IOException{
        if (glbObj.ids_only)
        {
            tlvObj.setTlv(309);
            System.out.println("set tlv===="+glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0)
            {
                glbObj.splashid_lst = log.GetValuesFromTbl("splashtbl.1_spid");
            }
        }
        if (!glbObj.ids_only)
        {
            glbObj.file_name_lst=new ArrayList<>();
            for (int i=0; i<glbObj.splashid_lst.size(); i++)
            {
                boolean dbval_present;

                // Same flow as get_already_sent_docs_for_splash_screen, except that cached rows
                // also add their status to Status_list.
                glbObj.splashid_cur = glbObj.splashid_lst.get(i).toString();
                log.delim="\\^";
                dblib.pme.delim="\\^";
                tlvObj.setTlv(309);
                System.out.println("set tlv===="+glbObj.tlvStr);
                boolean is_connected= log.check_startup_credentials(glbObj.req_type);
                if(is_connected == false)
                    return false;
                dbval_present = dblib.get_from_db(glbObj.tlvStr);
                if(! dbval_present){
                    tlvObj.setTlv(707);
                    glbObj.tlvStr="SPLASHSCREEN#"+glbObj.splashid_cur;
                    log.skip_comp=true;
                    do_all_network();
                    log.skip_comp=false;

                }
                if(log.error_code!=0)
                {
                    dblib.pme.delim="\\.";
                    log.delim="\\.";

                }
                else {
                    String file_name = log.GetValuesFromTbl("splashtbl^2_spname").get(0).toString();

                    glbObj.file_name_lst.add(file_name);
                    if (dbval_present == true)
                    {
                        String status = log.GetValuesFromTbl("splashtbl^3_status").get(0).toString();
                        glbObj.Status_list.add(status);
                        System.out.println("recieved buff========"+log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        dblib.pme.delim="\\.";
                        log.delim="\\.";

                    }
                    else
                    {
                        String spid_curr = log.GetValuesFromTbl("splashtbl^1_spid").get(0).toString();

                        String spstatus_curr = log.GetValuesFromTbl("splashtbl^3_status").get(0).toString();
                        glbObj.Status_list.add(spstatus_curr);

                        String instid_curr = log.GetValuesFromTbl("splashtbl^4_instid").get(0).toString();

                        // single quotes in the values are doubled so the SQL literals stay intact
                        String qry = "insert into splashtbl(spid,spname,status,instid) values ('" + spid_curr.replace("'", "''") + "','" + file_name.replace("'", "''") + "','" + spstatus_curr.replace("'", "''") + "','" + instid_curr.replace("'", "''") + "')";

                        dblib.dbhand.SendQuery(qry);
                    }

                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                }
            }
            dblib.pme.delim="\\.";
            log.delim="\\.";
        }
        return true;

    }
    public boolean set_path_addsplashdocs() throws IOException{
        boolean res=true;
        tlvObj.setTlv(557);
        glbObj.tlvStr = "/var/trueguide/Splash/"+glbObj.ToteachFilename;
        String file_name = glbObj.ToteachFilename;

        System.out.println("file name======"+file_name);
        File dst = new File(glbObj.localimagePath,file_name);

        System.out.println("Copying image to++++++++"+glbObj.localimagePath.toString()+"/"+file_name);

        log.copyFile(glbObj.imagePath,glbObj.localimagePath.toString()+"/"+file_name);
        log.AppLock();
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;

        log.sendImage(100, glbObj.localimagePath.toString()+"/"+file_name);
        log.AppUnLock();
        return res;
    }
    public boolean update_status()throws IOException{
        boolean res=false;
        tlvObj.setTlv(310);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();

        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;

    }

    public boolean handleLogin_get_institute_name_and_ip() throws IOException
    {
        boolean res = false;

        // Starts from 0 so that a code left by an earlier request does not carry into this login.
        log.error_code=0;

        tlvObj.setTlv(708);
        // Requests the institute columns marked "#?" for the row whose instid equals
        // instid_for_det and whose status is '1'.
        glbObj.tlvStr = "pinsttbl.1_type#?&pinsttbl.2_instname#?&pinsttbl.3_expiry#?&pinsttbl.4_status#?&pinsttbl.5_adv#?&pinsttbl.6_smsquota#?&pinsttbl.7_ip1#?&pinsttbl.1_instid_?#='"+ glbObj.instid_for_det + "'&pinsttbl.2_status_?$#='1'";
        boolean is_connected = log.check_startup_credentials(glbObj.req_type);
        if(is_connected == false)return(false);

        do_all_network();
        if(log.error_code!=0)
        {
            return(false);
        }
        glbObj.instname_ref = log.GetValuesFromTbl("pinsttbl.2_instname").get(0).toString();
        glbObj.ip1=log.GetValuesFromTbl("pinsttbl.7_ip1").get(0).toString();

            // An ip1 of "None" means no address is stored. ips_fetched stops the table from being
            // rewritten once addresses are already loaded.
            if( !(glbObj.ip1.equals("None")) &&  !log.ips_fetched) {
                if (log.error_code == 0) {
                String ip1 = glbObj.ip1;
                // With exactly two addresses the order is swapped, e.g. "a,b" is stored as "b,a".
                // With one address it is kept as is. With three or more, only the first survives:
                // "a,b,c" stores "a".
                String eat[] = ip1.split(",");
                // with two addresses the order is swapped
                if (eat.length == 2) {
                    ip1 = eat[1] + "," + eat[0];
                } else {
                    ip1 = eat[0];
                }
                // iptable holds a single row, so the old row is removed before the new one is
                // inserted.
                String qry = "delete from iptable";
                dblib.dbhand.SendQuery(qry);
                // single quotes in the values are doubled so the SQL literals stay intact
                qry = "insert into iptable (ip1,instname,instid) values('" + ip1.replace("'", "''") + "','" + glbObj.instname_ref.replace("'", "''") + "','" + String.valueOf(glbObj.instid_for_det).replace("'", "''") + "')";
                dblib.dbhand.SendQuery(qry);
                glbObj.restart = true;
            }
        }
        res = true;
        return res;
    }

    public boolean update_active_status() throws IOException {
        boolean res=false;
        tlvObj.setTlv(311);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;
    }

    public boolean Delete_image() throws IOException {
        boolean res=false;
        tlvObj.setTlv(312);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if(log.error_code!=0)
            return res;
        else
        {
            res = true;
            dblib.PostDBExec("");
        }
        return res;

    }
    public boolean download_logo_image()throws IOException{
        boolean res = true;
        tlvObj.setTlv(558);
        glbObj.tlvStr = "/var/trueguide/logo/"+glbObj.logo_img_name;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;
        if (log.error_code != 0)
        {
            int clear_code2 = (log.error_code==200) ? 1 : 0;
            int clear_code3 = (log.error_code==2) ? 1 : clear_code2;
            return false;
        }
        res = true;
        List image_lst = log.GetImageFileNames(log.rcv_buff);
        String ext = "";

        for (int i=0; i<image_lst.size(); i++)
        {
            tlvObj.setTlv(558);
            ext = image_lst.get(i).toString().trim();
            glbObj.tlvStr = "/var/trueguide/logo/"+ glbObj.logo_img_name;

            File file=new File(glbObj.tlvStr);

            String file_name=file.getName().trim();
            boolean file_not_exists = !(log.checkIfFileExists(glbObj.localimagePath+"/"+file_name));
            if(file_not_exists)
            {
                log.skip_comp=true;

                do_all_network();
                log.skip_comp=false;

                File dst = new File(glbObj.localimagePath,file_name);
                System.out.println("this.log.error_code"+file_name);
                log.save_image(559, glbObj.localimagePath+"/"+file_name);


            }
        }

        return res;

    }
    /**
     * In the detail pass the result reflects only the last logo id: a failure on the last id
     * returns false even if earlier ids succeeded. An empty id list returns false.
     */
    public boolean get_already_sent_Logo()throws IOException{
        boolean res = false;
        if (glbObj.ids_only)
        {
            tlvObj.setTlv(313);
            System.out.println("set tlv===="+glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0)
            {
                // The detail pass below iterates this list, so the id pass must run first.
                glbObj.logo_lst = log.GetValuesFromTbl("logotbl.1_logoid");
                res = true;
            }
        }
        if (!glbObj.ids_only)
        {
            glbObj.file_name_lst=new ArrayList<>();
            for (int i=0; i<glbObj.logo_lst.size(); i++)
            {
                boolean dbval_present;

                glbObj.logo_curr = glbObj.logo_lst.get(i).toString();
                log.delim="\\^";
                dblib.pme.delim="\\^";
                tlvObj.setTlv(313);
                System.out.println("set tlv===="+glbObj.tlvStr);
                boolean is_connected= log.check_startup_credentials(glbObj.req_type);
                if(is_connected == false)
                    return false;
                dbval_present = dblib.get_from_db(glbObj.tlvStr);
                if(! dbval_present){
                    tlvObj.setTlv(707);
                    // On a cache miss the row is requested by id, and the logo is written to the
                    // local logotbl below.
                    glbObj.tlvStr="LOGOSCREEN#"+glbObj.logo_curr;
                    log.skip_comp=true;
                    do_all_network();
                    log.skip_comp=false;

                }
                if(log.error_code!=0)
                {
                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                    res = false;

                }
                else {
                    String logo_name = log.GetValuesFromTbl("logotbl^2_logoname").get(0).toString();

                    glbObj.file_name_lst.add(logo_name);
                    if (dbval_present == true)
                    {
                        String status = log.GetValuesFromTbl("logotbl^3_status").get(0).toString();
                        glbObj.Status_list.add(status);
                        System.out.println("recieved buff========"+log.rcv_buff);
                        dblib.PostDBExec(log.rcv_buff);
                        dblib.pme.delim="\\.";
                        log.delim="\\.";

                    }
                    else
                    {
                        String logo_curr = log.GetValuesFromTbl("logotbl^1_logoid").get(0).toString();

                        String status_curr = log.GetValuesFromTbl("logotbl^3_status").get(0).toString();
                        glbObj.Status_list.add(status_curr);

                        String instid_curr = log.GetValuesFromTbl("logotbl^4_instid").get(0).toString();

                        // single quotes in the values are doubled so the SQL literals stay intact
                        String qry = "insert into logotbl(logoid,logoname,status,instid) values ('" + logo_curr.replace("'", "''") + "','" + logo_name.replace("'", "''") + "','" + status_curr.replace("'", "''") + "','" + instid_curr.replace("'", "''") + "')";

                        dblib.dbhand.SendQuery(qry);
                    }

                    dblib.pme.delim="\\.";
                    log.delim="\\.";
                    res = true;
                }
            }
        }
        return res;

    }
    public boolean set_path_addlogodocs() throws IOException{
        boolean res=true;
        tlvObj.setTlv(557);

        // Uses the same mapping as insert_into_logotbl, so the uploaded file and the logotbl name
        // match. For example "x^y.png" becomes "x--cap--y.png".
        String file_name = glbObj.logo_img_name.replace("#", "--hash--").replace("^","--cap--").replace("_","--undersore--");
        glbObj.tlvStr = "/var/trueguide/logo/"  + file_name;

        System.out.println("file name======"+file_name);
        File dst = new File(glbObj.localimagePath,file_name);

        System.out.println("Copying image to++++++++"+glbObj.localimagePath.toString()+"/"+file_name);

        log.copyFile(glbObj.imagePath,glbObj.localimagePath.toString()+"/"+file_name);
        log.AppLock();
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;

        log.sendImage(100, glbObj.localimagePath.toString()+"/"+file_name);
        log.AppUnLock();
        return res;

    }
    public boolean insert_into_logotbl()throws IOException {
        boolean res=false;
        tlvObj.setTlv(707);
        boolean is_connected = log.check_startup_credentials(glbObj.req_type);
        if (is_connected == false)
            return res;

        String file_name = glbObj.logo_img_name.replace("#", "--hash--").replace("^", "--cap--").replace("_", "--undersore--");
        // Fields are '#' separated: command, escaped logo name, institute id.
        glbObj.tlvStr = "INSRTLOGO#" + file_name + "#" + glbObj.principal_instid;
        log.skip_comp=true;
        do_all_network();
        log.skip_comp=false;


        if (log.error_code == 0) {
            res = true;
            String logoid_curr = glbObj.logo_curr;
            String logo_img_name = glbObj.logo_img_name;
            String instid = glbObj.principal_instid;
        }
        return res;
    }

      /**
       * Returns true if at least one section with attendance type "0" or "1" was handled, even
       * when its request ended in an error other than 2. A failed credential check returns false
       * at once and drops earlier results.
       */
      public boolean get_student_attendence() throws IOException {
        
        boolean ret = false;
        // Only these two maps are cleared; the per-section status and subject maps keep entries
        // from earlier calls.
        this.glbObj.present_map.clear();
        this.glbObj.absent_map.clear();
            for(int m=0;m<this.glbObj.principal_instid_lst.size();m++)
            {
       
                 this.glbObj.console_instid=this.glbObj.principal_instid_lst.get(m).toString();  

                 List secdesc_lst=glbObj.tsecdesc_map.get(glbObj.console_instid);
                 List batchid_lst=glbObj.tsecbatch_map.get(glbObj.console_instid);
                 List clsid_lst=glbObj.tsecclssid_map.get(glbObj.console_instid);
                 List courid_lst=glbObj.tclsid_map.get(glbObj.console_instid);
                 List atttype_lst=glbObj.tatttype_map.get(glbObj.console_instid);
                 
                  // The section, batch and class lists of an institute are read in parallel by
                  // index k and must have the same length.
                  for(int k=0;k<secdesc_lst.size();k++)
                  {
                     System.out.println("secdesc_lst========="+secdesc_lst);
                      glbObj.att_tclsid_cur=clsid_lst.get(k).toString();
                      glbObj.att_tbatchid_cur=batchid_lst.get(k).toString();
                      glbObj.att_tsecdesc_cur=secdesc_lst.get(k).toString();
                      // A class id missing from courid_lst gives -1, and the get below then throws
                      // IndexOutOfBoundsException. Types other than "0" and "1" send no request.
                      int index=courid_lst.indexOf(glbObj.att_tclsid_cur);
                      System.out.println("index class----------"+index); 
                      glbObj.atttype=atttype_lst.get(index).toString();
                      System.out.println("atttype============="+glbObj.atttype);  
                      if(glbObj.atttype.equals("0")){
                        
                      tlvObj.setTlv(315);
                      System.out.println("tlv check==="+this.tlvObj);
                        
                        boolean do_get_login_flow = log.check_startup_credentials(glbObj.req_type);
                        if (do_get_login_flow == false) {
                            return false;
                        }

                        do_all_network();

                        // session expired: skip this section
                        if (log.error_code == 2) {
                            log.error_code = 0;
                            continue;
                        }

                        if (log.error_code == 0){

                            // glbObj.present chooses whether the present or the absent lists and
                            // maps are filled.
                            if(glbObj.present){
                            glbObj.present_statuslst=log.GetValuesFromTbl("tattendencetbl.1_status");
                            glbObj.present_subidlst=log.GetValuesFromTbl("tattendencetbl.2_subid");
                            System.out.println("this.glbObj.present_statuslst====="+glbObj.present_statuslst);
                            System.out.println("this.glbObj.present_subidlst====="+glbObj.present_subidlst);
                        }
                            if(!glbObj.present){
                            glbObj.absent_statuslst=log.GetValuesFromTbl("tattendencetbl.1_status");
                            glbObj.absent_subidlst=log.GetValuesFromTbl("tattendencetbl.2_subid");
                             System.out.println("this.glbObj.absent_statuslst====="+glbObj.absent_statuslst);
                            System.out.println("this.glbObj.absent_subidlst====="+glbObj.absent_subidlst);
                            } 
                            
                             if(glbObj.present){
                       glbObj.presentstatus_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                              glbObj.att_tsecdesc_cur, glbObj.present_statuslst);
                       glbObj.present_subid_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                              glbObj.att_tsecdesc_cur, glbObj.present_subidlst);
                       
                       System.out.println("this.glbObj.presentstatus_map====="+glbObj.presentstatus_map);
                       System.out.println("this.glbObj.present_subid_map====="+glbObj.present_subid_map);
                             }
                             if(!glbObj.present){
                       glbObj.absent_status_map.put(this.glbObj.console_instid +","+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                              glbObj.att_tclsid_cur+","+glbObj.att_tsecdesc_cur, glbObj.absent_statuslst);
                       glbObj.absent_subid_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                               glbObj.att_tsecdesc_cur, glbObj.absent_subidlst);

                       
                       System.out.println("this.glbObj.absent_status_map====="+glbObj.absent_status_map);
                       System.out.println("this.glbObj.absent_subid_map====="+glbObj.absent_subid_map);
                             }  
                            }   

                         ret = true;
                      }
                   if(glbObj.atttype.equals("1"))
                    {
                      
                       tlvObj.setTlv(315);
                    System.out.println("tlv check==="+this.tlvObj);
                        boolean do_get_login_flow = log.check_startup_credentials(glbObj.req_type);
                        if (do_get_login_flow == false) {
                            return false;
                        }

                        do_all_network();

                        // session expired: skip this section
                        if (log.error_code == 2) {
                            log.error_code = 0;
                            continue;
                        }

                        if (log.error_code != 0){
                            
                        }
                        else{
                       if(this.glbObj.present)
                       { 
                           System.out.println(" this.glbObj. present_attendence_lst====== "+glbObj.present_attendence_lst);
                           // The count is appended to one shared list. Each section key below maps
                           // to that same list object.
                           glbObj.present_attendence_lst.add(log.GetValuesFromTbl("tconsoleattendencetbl.1_count(*)").get(0).toString());
                           System.out.println(" this.glbObj. present_attendence_lst====== "+glbObj.present_attendence_lst);
                       }
                       if(!this.glbObj.present)
                       { 
                           glbObj.absent_attendence_lst.add(log.GetValuesFromTbl("tconsoleattendencetbl.1_count(*)").get(0).toString());
                           System.out.println(" this.glbObj. absent_attendence_lst====== "+glbObj.absent_attendence_lst);
                       }
                       if(this.glbObj.present){
                       glbObj.present_map.put(this.glbObj.console_instid + ", "+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                                                             glbObj.att_tsecdesc_cur, glbObj.present_attendence_lst);
                       System.out.println(" this.glbObj. present_map====== "+glbObj.present_map);
                       }
                       
                       if(!this.glbObj.present){
                       glbObj.absent_map.put(this.glbObj.console_instid+","+glbObj.att_tbatchid_cur+","+glbObj.att_tclsid_cur+","+
                                glbObj.att_tclsid_cur+","+glbObj.att_tsecdesc_cur, glbObj.absent_attendence_lst);
                       }
                        }

                         ret = true;
                    }
                  }
            }
       return ret;
    }

   
     public boolean update_sms_contact() throws IOException {
        
        boolean ret = false;

        tlvObj.setTlv(316);
        // With skip_db_exec set, PostDBExec runs only after the network call succeeds.
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();

        if (log.error_code != 0) {
        } else {

            dblib.PostDBExec("");
            ret = true;
        }

        return ret;
    }     
    
     public boolean get_comp_category() throws IOException {
       
        boolean ret = false;
        tlvObj.setTlv(317);
        System.out.println("set tlv===="+glbObj.tlvStr);
        // The network is used only when get_from_db returns false. Otherwise error_code is
        // whatever the previous request left.
        boolean ret_flag = dblib.get_from_db(glbObj.tlvStr);
        if(ret_flag==false)
            do_all_network();
        if (log.error_code != 0) 
        {
          
        }
        else
            { 
                  glbObj.catid_lst=log.GetValuesFromTbl("compcattbl.1_catid");
                  glbObj.category_lst=log.GetValuesFromTbl("compcattbl.2_category");

                  ret = true;
            }
       return ret;
     }     
     
     public boolean get_complaints() throws IOException {
       
        boolean ret = false;
        tlvObj.setTlv(318);
        System.out.println("set tlv===="+glbObj.tlvStr);
        boolean ret_flag = dblib.get_from_db(glbObj.tlvStr);
        if(ret_flag==false)
            do_all_network();
        if (log.error_code != 0) 
        {
            
        }
        else
            { 
               glbObj.complaintid_lst=log.GetValuesFromTbl("complainttbl.1_compid");
               glbObj.complaint_from_lst=log.GetValuesFromTbl("complainttbl.4_compfrom");
               glbObj.complaint_to_lst=log.GetValuesFromTbl("complainttbl.5_compto");
               glbObj.complaint_text_lst=log.GetValuesFromTbl("complainttbl.6_comptext");
               glbObj.complaint_status_lst=log.GetValuesFromTbl("complainttbl.7_status");
               glbObj.complaint_fromname_lst=log.GetValuesFromTbl("complainttbl.9_fromname");
               glbObj.complaint_comment_lst=log.GetValuesFromTbl("complainttbl.9c_comment");
               ret=true;
               
            }

       return ret;
     } 
     public boolean update_comp_status() throws IOException {

        boolean ret = false;
        
        set_system_date_and_time();
        
        tlvObj.setTlv(319);
        boolean do_get_login_flow = log.check_startup_credentials(glbObj.req_type);
        if (do_get_login_flow == false) {
            return false;
        }
        
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();

        if (log.error_code == 0) {
          
            dblib.PostDBExec("");
            ret = true;
        }

      return ret; 
    } 
     
     
   

    public boolean reject_leave() throws IOException {
        tlvObj.setTlv(320);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code != 0) {
            return false;
        }
        dblib.PostDBExec("");
        return true;
    }

    /** Today's enquiries of each institution of the group, by institution name, into today_enqry_map. */
    public boolean get_today_enquiry_counts() throws IOException {
        glbObj.today_enqry_map.clear();
        set_system_date_and_time();
        tlvObj.setTlv(321);
        do_all_network();
        if (log.error_code != 0) {
            return false;
        }
        List instids = log.GetValuesFromTbl("pinsttbl.1_instid");
        List instnames = log.GetValuesFromTbl("pinsttbl.2_instname");
        for (int i = 0; i < instids.size(); i++) {
            glbObj.console_instid = instids.get(i).toString();
            tlvObj.setTlv(322);
            do_all_network();
            if (log.error_code != 0) {
                return false;
            }
            glbObj.today_enqry_map.put(instnames.get(i).toString(), log.GetValuesFromTbl("tenquirytbl.1_count(*)").get(0).toString());
        }
        return true;
    }

    public boolean Delete_logo_image() throws IOException {

        // Starts as true, so only a network error reports failure.
        boolean ret = true;
        tlvObj.setTlv(314);
        dblib.skip_db_exec=true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();
        if (log.error_code != 0) {
            ret = false;
        } else {

            dblib.PostDBExec("");
        }
        return ret;
    }
   


      
    public boolean get_generic_ex(String tlvStr) {
        
        glbObj.from_row = 0;
        glbObj.req_count =300;
        glbObj.from_row = 0;
        glbObj.to_row =0;
        
        // genMap is cleared only for an empty tlvStr. Otherwise columns keep lists from earlier
        // calls, and new rows are appended to them.
        if(tlvStr.isEmpty())
        glbObj.genMap.clear();

        // Each page covers rows from_row to to_row. With req_count 300 the first page is 0..300,
        // the next 300..600, and so on.
        glbObj.to_row = glbObj.from_row + glbObj.req_count;

        boolean total_rec = true;
        // fetch pages of req_count records until a short page arrives
        while (true) {
            get_generic_data_ex(total_rec,tlvStr);
           
            glbObj.from_row = glbObj.to_row;
            glbObj.to_row = glbObj.from_row + glbObj.req_count;
            int recs = getRecordCount(log.rcv_buff);
            glbObj.Recs = recs;
            // The loop stops on an empty page or a short page. tot_rec is reset to 0 on both
            // exits, so it is always 0 after the loop.
            if (recs <= 0) {
                glbObj.tot_rec = 0;
                break;
            }
            glbObj.tot_rec = glbObj.tot_rec + glbObj.req_count;
            System.out.println("ret=="+recs+" this.glbObj.req_count="+glbObj.req_count);
            if(recs<glbObj.req_count){
               glbObj.tot_rec = 0;
               break;
            }
            System.out.println(">>this.glbObj.count===" + glbObj.req_count + "this.glbObj.from_row===" + glbObj.from_row + "this.glbObj.to_row===" + glbObj.to_row);
            total_rec = false;
        }
        
        System.out.println("this.glbObj.Recs="+glbObj.Recs);
        
        return true;
    }

    public boolean get_veritical_id() throws IOException {
     return false;
    }
    
    public boolean view_accepted_appointments() throws IOException {
     return false;
    }

    public String non_select(String tlvStr) {

        String ret = "-1";
        comm.req_type = 714;
        glbObj.req_type=comm.req_type;
        comm.tlvStr = tlvStr;
        this.tlvObj.glbObj.tlvStr = tlvStr;
        this.tlvObj.glbObj.req_type = this.glbObj.req_type;
        // Replies to this request are parsed with "^" as the delimiter. Every return path puts "."
        // back for the other requests.
        log.delim = "\\^";
        try {
            do_all_network();
            System.out.println(" this.glbObj.inc_value=" + log.rcv_buff);
        } catch (IOException e) {
            Logger.getLogger(RenleTo.class.getName()).log(Level.SEVERE, null, e);

        }

        if (log.error_code == 2) {
            log.delim = "\\.";
            return ret;
        }
        List l1 = log.GetValuesFromTbl("X^1_1");
        System.out.println("l1=>" + l1);

        log.delim = "\\.";
        if(l1!=null && l1.size()>0)
        ret = l1.get(0).toString();

        return ret;

    }
     /**
      * A missing screen or uid, or a tag not in the cache, falls back to genMap. A cached but
      * empty uid map returns null with no fallback, and empty maps are registered as a side
      * effect.
      */
     public List get_list(String tag) {

        String screen = TGManagementGLB.screen;
        String uid = TGManagementGLB.uid;
        System.out.println("screen==>" + screen + " uid==>" + uid);
        if (!screen.isEmpty() && !uid.isEmpty()) {
            Map<String, Map<String, List>> screen_map = TGManagementGLB.opt_map.get(screen);
            Map<String, List> uid_map = null;
            if (screen_map != null) {
                uid_map = screen_map.get(uid);
            } else {
                screen_map = new HashMap<String, Map<String, List>>();
                TGManagementGLB.opt_map.put(screen, screen_map);
            }
            if (uid_map == null) {
                uid_map = new HashMap<String, List>();
                screen_map.put(uid, uid_map);
            }
            if (uid_map.size() <= 0) {
                return null;
            } else {
                List list = uid_map.get(tag);

                if (list == null) {
                    return glbObj.genMap.get(tag);
                } else {
                    return list;
                }
            }
        } else {
            return glbObj.genMap.get(tag);
        }
    }


    /**
     * Returns true only when a non-empty column map is already cached for the current screen and
     * uid. It also points ListMap at that map, creating and registering an empty one if none
     * exists. ListMap is left unchanged when screen or uid is empty.
     */
    public boolean isOptimised() { //screen based optimised

        String screen = "";
        String uid = "";
        if (!TGManagementGLB.screen.isEmpty() && !TGManagementGLB.uid.isEmpty()) {
            screen = TGManagementGLB.screen;
            uid = TGManagementGLB.uid;
        }
        System.out.println("XXX optimised screen="+screen +" uid=="+uid+" >>"+TGManagementGLB.screen);
        if (!screen.isEmpty() && !uid.isEmpty()) {
            Map<String, Map<String, List>> screen_map = TGManagementGLB.opt_map.get(screen);
            Map<String, List> uid_map = null;
            if (screen_map != null) {
                uid_map = screen_map.get(uid);
            } else {
                screen_map = new HashMap<String, Map<String, List>>();
                TGManagementGLB.opt_map.put(screen, screen_map);
            }
            System.out.println("XXX ListMap="+uid_map);
            if (uid_map == null) {
                uid_map = new HashMap<String, List>();
                screen_map.put(uid, uid_map);
                TGManagementGLB.opt_map.put(screen, screen_map);
                ListMap = uid_map;
                return false;
            } else {
                ListMap = uid_map;
                if (uid_map.size() <= 0) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    private void get_generic_data_ex(boolean total_rec,String tlstr2) {

        String smartphone_data = "";
        
        // A cached, non-empty map for the current screen and uid stands in for the request, and
        // error_code is reset so callers see success.
        boolean optimised = isOptimised();

        System.out.println("XXX optimised==>" + optimised);

        if (optimised == true) {
            log.error_code = 0;
            return;
        }
        
        comm.req_type = 709;
        glbObj.req_type=comm.req_type;

        if(tlstr2.isEmpty()) {
        smartphone_data = glbObj.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;
        System.out.println("Generic tlvStr=" + smartphone_data);
        }
 
        System.out.println(">>>>tlvStr=" + smartphone_data);

        this.comm.tlvStr = smartphone_data;
        this.tlvObj.glbObj.tlvStr = smartphone_data;
        this.tlvObj.glbObj.req_type = this.glbObj.req_type;
        log.delim = "\\^";
        try {
            do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException e) {
        }

        // Clearing the static screen and uid turns off the per-screen cache for later calls after
        // a failed request.
        if (log.error_code != 0) {
            TGManagementGLB.screen = "";
            TGManagementGLB.uid = "";
            log.delim = "\\.";
            return;
        }

        List l1 = log.GetValuesFromTbl("X^1_1");
        // A non-empty tlstr2 returns here, before any column is stored.
        if (l1 == null || l1.size() <= 0 || !tlstr2.isEmpty())
        {
          log.delim = "\\.";
          return;
        }

        int RecLen = getRecLen(log.rcv_buff);

        if (ListMap != null) {
            List list = new ArrayList<String>();
            list.add("" + RecLen);
            // The column count is kept under "records" next to the cached columns.
            ListMap.put("records", list);
        }
        
        if(!tlstr2.isEmpty())
        {
            log.delim = "\\.";
           return;
        }
        System.out.println("RecLen=" + RecLen + " GEN_LOAD");

        for (int i = 1; i <= RecLen; i++) {

            String table_instid = "X^" + i + "_" + i;
            List lst = log.GetValuesFromTbl(table_instid);
            if (lst == null) {
                log.delim = "\\.";
                return;
            } else {

                // Columns are keyed "1", "2", ... and read from tables "X^i_i". Rows from each
                // page are appended, so a column's list grows across all pages of one
                // get_generic_ex call.
                ArrayList list = glbObj.genMap.get("" + i);
                if (list == null) {
                    list = new ArrayList<String>();
                    glbObj.genMap.put("" + i, list);
                    list = glbObj.genMap.get("" + i);
                }
                for (int j = 0; lst != null && j < lst.size(); j++) {
                    list.add(lst.get(j).toString());
                }
                glbObj.genMap.put("" + i, list);
                if (ListMap != null && !TGManagementGLB.screen.isEmpty()&& !TGManagementGLB.uid.isEmpty() ) {
                    ListMap.put("" + i, list);
                }

            }

        }
        log.delim = "\\.";
    }

    private int getRecLen(String rcv) {

        if (rcv == null || rcv.isEmpty()) {
            return 0;
        }
        // Example: for "a&X^1_4#b&record#2..." the part before "&record#2" is "a&X^1_4#b", its
        // last "&" field is "X^1_4#b", the text before "#" is "X^1_4", and the number after "_"
        // gives 4 columns.
        String[] result = rcv.split("&record#2")[0].split("&");

        if (result.length <= 0) {
            return 0;
        }
        String rcvx = result[result.length - 1];

        if (rcvx == null || rcvx.isEmpty()) {
            return 0;
        }

        String[] xx = rcvx.split("#");
        if (xx.length <= 0) {
            return 0;
        }

        String[] yy = xx[0].split("_");

        // Exactly one underscore is required; a non-numeric tail throws NumberFormatException
        // rather than returning 0.
        if (yy.length != 2) {
            return 0;
        } else {
            return (Integer.parseInt(yy[1]));
        }

    }

    public static int getRecordCount(String rcv) {

        if (rcv == null || rcv.isEmpty()) {
            return 0;
        }
        if (rcv.contains("ErrorCode")) {
            return 0;
        }
        // the last "record#N" entry holds the record count
        int pos = rcv.lastIndexOf("record");
        if (pos < 0) {
            return 0;
        }
        String rcvx = rcv.substring(pos);
        System.out.println("r=" + pos + " y=" + rcvx);
        String[] result = rcvx.split("&");
        if (result != null && result.length != 0) {
            String[] xx = result[0].split("#");
            if (xx != null && xx.length != 0) {
                int recs = Integer.parseInt(xx[1]);
                System.out.println("REC_NO=" + recs);
                return recs;
            }
        }
        return 0;
    }
}
