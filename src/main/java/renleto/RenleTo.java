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
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd#HH:mm");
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

}
