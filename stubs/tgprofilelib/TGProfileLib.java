// Stand-in for the TrueGuide profile library, which can't be had. Written from the app's calls:
// it loads the logged-in user's name and status and names the profile picture's places.
package tgprofilelib;

import android.os.Environment;

import java.io.File;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

public class TGProfileLib {

    public String serverimagepath = "";
    public File localimagePath;
    public String username = "", status = "";

    private final TrueGuideLibrary lib;

    public TGProfileLib(TrueGuideLibrary lib) {
        this.lib = lib;
    }

    /** Name and status of lib.userid from tusertbl (error_code 2 when there is no such user). */
    public void select_username_status_details() {
        List<String[]> r = lib.execParams("select usrname, status from tusertbl where usrid::text = ?", lib.userid);
        if (lib.error_code == 0) {
            username = r.get(0)[0];
            status = r.get(0)[1];
        }
        serverimagepath = "/var/trueguide/pic/" + lib.userid;
        localimagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TRUGUIDE/" + lib.userid);
    }
}
