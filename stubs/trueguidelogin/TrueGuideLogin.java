// Stand-in for the TrueGuide login library, which can't be had. Written from the app's calls: it
// looks users up in trueguide.tusertbl by mobile number and keeps OTPs in trueguide.otptabel,
// through the shared TrueGuideLibrary connection (error_code as for any request).
package trueguidelogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import trueguidelibrary.TrueGuideLibrary;

public class TrueGuideLogin {

    public static boolean isLogin;

    public LoginUtil tutil = new LoginUtil();
    public List users = new ArrayList();
    public List passwords = new ArrayList();
    public String mobno = "";
    public String cnfrmpass = "";
    public String rcv_passwd = "";

    private final TrueGuideLibrary lib;

    public TrueGuideLogin(TrueGuideLibrary lib) {
        this.lib = lib;
        for (int i = 1; TrueGuideLibrary.configMap.containsKey("U" + i); i++)
            keep(TrueGuideLibrary.configMap.get("U" + i), TrueGuideLibrary.configMap.get("P" + i));
        keep(TrueGuideLibrary.configMap.get("U"), TrueGuideLibrary.configMap.get("P"));
    }

    /**
     * Each account that logged in on the device: in users/passwords, and in the config as U1/P1, U2/P2...
     * (U/P is the last login). A known number takes the newer password.
     */
    private void keep(String u, String p) {
        if (u == null || p == null || u.isEmpty()) return;
        int i = users.indexOf(u);
        if (i < 0) {
            users.add(u);
            passwords.add(p);
            i = users.size() - 1;
        }
        passwords.set(i, p);
        TrueGuideLibrary.configMap.put("U" + (i + 1), u);
        TrueGuideLibrary.configMap.put("P" + (i + 1), p);
    }

    /** The per-login record: mobile number, password, user id, status and OTP. */
    public static class LoginUtil {
        public String MobileNumber = "";
        String password = "", userid = "0", status = "0", otp = "None", typedOtp = "";

        public void SetMobileNumber(String m) { MobileNumber = m; }
        public void SetPassword(String p) { password = p; }
        public String GetMobileNumber() { return MobileNumber; }
        public String GetPassword() { return password; }
        public String GetUserID() { return userid; }
        public String GetStatus() { return status; }
        public String GetOTP() { return otp; }
    }

    private List<String[]> userRow() {
        List<String[]> r = lib.execParams("select usrid, status from tusertbl where mobno = ? order by usrid limit 1", tutil.MobileNumber);
        tutil.userid = "0";
        tutil.status = "0";
        if (lib.error_code == 0) {
            tutil.userid = r.get(0)[0];
            tutil.status = r.get(0)[1].equals("None") ? "0" : r.get(0)[1];
        }
        return r;
    }

    public void handleLogin_select_user_id() throws IOException {
        userRow();
        if (lib.error_code == 0) lib.userid = tutil.userid;
    }

    public void get_password() throws IOException {
        List<String[]> r = lib.execParams("select password from tusertbl where mobno = ? order by usrid limit 1", tutil.MobileNumber);
        rcv_passwd = (lib.error_code != 0 || r.get(0)[0].equals("None")) ? "" : r.get(0)[0];
        tutil.SetPassword(rcv_passwd);
        if (!rcv_passwd.isEmpty() && rcv_passwd.equals(cnfrmpass)) {
            TrueGuideLibrary.configMap.put("U", tutil.MobileNumber);
            TrueGuideLibrary.configMap.put("P", rcv_passwd);
            keep(tutil.MobileNumber, rcv_passwd);
            lib.save_config();
        }
    }

    /**
     * First contact with the server: when tappversiontbl holds a newer version for the module and role, the
     * server answers it with its link, and refuses every later request (action "Upgrade").
     */
    public void SetttingModuleAndRole(String module, String role, String ver) throws IOException {
        if (lib.check_startup_credentials(0)) {
            List<String[]> r = lib.execParams("select version, link from tappversiontbl where module = ? and role = ?"
                    + " and version > cast(? as integer) order by version desc limit 1", module, role, ver);
            if (lib.error_code == 0) {
                lib.app_version_in_db = r.get(0)[0];
                lib.app_link = lib.link = r.get(0)[1];
                lib.UpgradeErrorString = "A newer version of the app is available. Please upgrade to continue.";
                lib.outdated = true;
            }
            lib.error_code = 0;
            if (lib.app_version_in_db.isEmpty()) lib.app_version_in_db = ver;
        }
    }

    public void reg_insert_user_details() throws IOException {
        List<String[]> r = lib.execParams("insert into tusertbl(mobno, password, status) values (?, ?, 0) returning usrid",
                tutil.MobileNumber, tutil.password);
        if (lib.error_code == 0) tutil.userid = r.get(0)[0];
    }

    public void reg_get_usrid() throws IOException {
        userRow();
    }

    public void check_number_already_registered_or_approved() throws IOException {
        userRow();
    }

    /** Makes a new OTP for the mobile number; with no SMS gateway it is stored and printed. */
    public void set_otpfun() throws IOException {
        lib.execParams("delete from otptabel where mobno = ?", tutil.MobileNumber);
        if (lib.error_code != 0) return;
        String otp = String.format("%04d", new Random().nextInt(10000));
        lib.execParams("insert into otptabel(usrid, mobno, otp) values (cast(nullif(?, '') as integer), ?, ?)",
                tutil.userid, tutil.MobileNumber, otp);
        if (lib.error_code == 0) {
            tutil.otp = otp;
            System.out.println("TrueGuideLogin: OTP for " + tutil.MobileNumber + " is " + otp);
        }
    }

    public void SetUtilityOpt(String otp) throws IOException {
        tutil.typedOtp = otp;
    }

    /** True when the typed OTP is the one stored for the number; the user is then confirmed (status 1). */
    public boolean confirm_otp() throws IOException {
        lib.execParams("select usrid from otptabel where otp = ? and mobno = ?", tutil.typedOtp, tutil.MobileNumber);
        if (lib.error_code != 0) return false;
        lib.execParams("update tusertbl set status = 1 where mobno = ? and status = 0", tutil.MobileNumber);
        lib.execParams("delete from otptabel where mobno = ?", tutil.MobileNumber);
        return lib.error_code == 0;
    }

    public boolean resend_otp() throws IOException {
        set_otpfun();
        return lib.error_code == 0;
    }

    public void check_otp_generated() throws IOException {
        List<String[]> r = lib.execParams("select otp from otptabel where mobno = ? limit 1", tutil.MobileNumber);
        tutil.otp = lib.error_code == 0 ? r.get(0)[0] : "None";
    }
}
