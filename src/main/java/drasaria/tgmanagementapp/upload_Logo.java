/*
 * Fills in the base upload screen's actions for the institution logo: upload stores a picked image
 * and its record, sent lists earlier logos, view fetches one, delete removes them all. onCreate
 * sets folder and row_actions before super.onCreate so the base class finds them.
 */
package drasaria.tgmanagementapp;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;

/**
 * Upload_Splash_Screen for the institution's logo: upload, list the logos sent, view one, delete
 * them all.
 */
public class upload_Logo extends Upload_Splash_Screen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        folder = "logo";
        row_actions = new String[]{"View"};
        super.onCreate(savedInstanceState);
    }

    @Override
    public String upload() throws IOException {
        preg.glbObj.logo_img_name = new File(preg.glbObj.imagePath).getName();
        preg.glbObj.localimagePath = local_folder();
        preg.set_path_addlogodocs();
        if (preg.log.error_code != 0)
            return "Error";
        // The earlier logos are removed, so the new one is the institution's only active logo.
        if (!preg.Delete_logo_image())
            return "Error";
        return preg.insert_into_logotbl() ? "Done" : "Error";
    }

    @Override
    public String sent() throws IOException {
        // Cleared first; two lookups follow, the first with ids_only set and the second without,
        // and either failure ends with Error.
        preg.glbObj.Status_list.clear();
        preg.glbObj.ids_only = true;
        if (!preg.get_already_sent_Logo())
            return "Error";
        preg.glbObj.ids_only = false;
        if (!preg.get_already_sent_Logo())
            return "Error";
        return "List";
    }

    @Override
    public String view(int i) throws IOException {
        // i is the row index into file_name_lst; the chosen name and the local folder are set
        // before the download reads them.
        preg.glbObj.logo_img_name = preg.glbObj.file_name_lst.get(i).toString();
        preg.glbObj.localimagePath = local_folder();
        return preg.download_logo_image() ? "View" : "Error";
    }

    @Override
    public String delete() throws IOException {
        return preg.Delete_logo_image() ? "Deleted" : "Error";
    }
}
