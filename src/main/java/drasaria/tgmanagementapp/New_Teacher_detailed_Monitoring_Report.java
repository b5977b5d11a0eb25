/*
 * Shows the syllabus documents uploaded by the current teacher in the principal's institution,
 * marking each as viewable or needing download, and opens the one picked. onCreate starts
 * Async_get_already_sent_files, which runs a query through preg.get_generic_ex and takes subindex
 * ids and file names from genMap. Its onPostExecute decodes the names and calls
 * get_already_sent_images, which checks local storage and derives MIME types before ImageDisplay
 * fills the list. A tapped row opens a URL in the web view, downloads a missing file via
 * Async_Download_doc (which reloads the list on success) or opens a local copy through a chooser.
 * auto_id_lst, filenames_lst, file_exist_lst and file_type are parallel lists indexed by row
 * position.
 */
package drasaria.tgmanagementapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renleto.RenleTo;

public class New_Teacher_detailed_Monitoring_Report extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    ImageView img;
    ListView listcontent;
    ProgressDialog progressDialog;
    String filterText = "";
    public TextView noti;
    public CharSequence[] builder_Strings;
    List data = new ArrayList();
    List itemList = new ArrayList();
    String[] imagescontent = new String[10];
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    String[] from;
    ArrayList<String> listitem = new ArrayList<>();
    int[] to;
    /**
     * MIME type per file, or null when the extension has no known mapping.
     */
    List file_type = new ArrayList();
    /**
     * "1" when a local copy exists, "0" when not; same index as filenames_lst.
     */
    List file_exist_lst = new ArrayList();
    String Starttime = "";
    String Endtime = "";
    /**
     * Filled by the listing task from genMap column "1"; stays null until a query succeeds.
     */
    public List auto_id_lst = null;
    public List filenames_lst = null;
    SimpleAdapter adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__teacher_detailed__monitoring__report);
        // These locals shadow the fields: key "flag" feeds the R.id.flag image and "txt" the
        // R.id.filename text.
        String[] from = new String[]{"flag", "txt"};

        int[] to = new int[]{R.id.flag, R.id.filename};
        // One adapter over aList for the screen's lifetime; ImageDisplay refills aList and
        // reattaches it.
        adapter1 = new SimpleAdapter(getBaseContext(), aList, R.layout.teacher_content_details, from, to);
        listcontent = (ListView) findViewById(R.id.lst1);
        listcontent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The row's subindex id becomes both the item to fetch and the folder id for local
                // paths.
                preg.glbObj.Toteachid = auto_id_lst.get(position).toString();
                preg.glbObj.sub_index_id_cur = auto_id_lst.get(position).toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(New_Teacher_detailed_Monitoring_Report.this);
                final CharSequence[] builder_Strings = {"View Content"};
                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (i == 0) {
                            // Status "0" means no local copy yet, so the file is either a link or
                            // must be downloaded.
                            String file_status = file_exist_lst.get(position).toString();
                            if (file_status.equals("0")) {

                                preg.glbObj.ToteachFilename = filenames_lst.get(position).toString();
                                // Turns the stored placeholder tokens back into '#', '^' and '&'.
                                preg.glbObj.ToteachFilename = preg.glbObj.ToteachFilename.replace("--hash--", "#").replace("--cap--", "^").replace("--and--", "&");
                                preg.glbObj.Toteachid = auto_id_lst.get(position).toString();
                                // The file name is used as a directory here: for id 12 and
                                // "a.pdf", mkdirs creates Pictures/TRUGUIDE/SYLSUBIND/12/a.pdf/,
                                // and the file is later looked for inside it as
                                // .../12/a.pdf/a.pdf.
                                String iPath = "TRUGUIDE/SYLSUBIND/" + preg.glbObj.sub_index_id_cur + "/" + preg.glbObj.ToteachFilename;
                                File imagelocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), iPath);
                                imagelocation.mkdirs();
                                preg.glbObj.localimagePath = imagelocation;
                                // A name that is itself a full URL is a link, shown in the web
                                // view rather than downloaded.
                                boolean check = URLUtil.isValidUrl(preg.glbObj.ToteachFilename);
                                if (check) {
                                    preg.glbObj.ToteachFilename.replace("--hash--", "#").replace("--cap--", "^").replace("--and--", "&");
                                    preg.log.dont_disconnect = true;
                                    Intent nextScreen = new Intent(New_Teacher_detailed_Monitoring_Report.this, MyNewWebView.class);
                                    nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(nextScreen);
                                }
                                if (!check) {
                                    // Marks busy and zeroes error_code so the download's checks do
                                    // not read a code left by an earlier call.
                                    preg.log.async_on = true;
                                    preg.log.error_code = 0;
                                    new Async_Download_doc().execute();
                                }
                            }

                            // Status "1": a local copy exists and is handed to another app.
                            if (file_status.equals("1")) {
                                // Without a MIME type the VIEW intent cannot be typed, so the user
                                // gets an error instead.
                                if (file_type.get(position) == null) {
                                    preg.log.toastBox = true;
                                    preg.log.toastMsg = "SORRY UNRECOGNISED FILE TYPE";
                                    preg.error.handleError(New_Teacher_detailed_Monitoring_Report.this);
                                    return;
                                }
                                // Same nested folder/file layout that get_already_sent_images
                                // checks for existence.
                                File path = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TRUGUIDE/SYLSUBIND/" + preg.glbObj.sub_index_id_cur + "/" + filenames_lst.get(position).toString()), filenames_lst.get(position).toString());
                                System.out.println("selected file path=====" + path);
                                final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(path), file_type.get(position).toString());
                                // NO_HISTORY keeps the viewer out of the back stack once the user
                                // leaves it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                preg.log.dont_disconnect = true;
                                Intent intent1 = Intent.createChooser(intent, "Open File");
                                // With no app able to open this type, startActivity throws, and
                                // the failure goes to the shared error handler.
                                try {
                                    startActivity(intent1);
                                } catch (ActivityNotFoundException e) {
                                    preg.log.toastBox = true;
                                    preg.log.toastMsg = "no Activity to handle this kind of files";
                                    preg.error.handleError(New_Teacher_detailed_Monitoring_Report.this);
                                }

                            }
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

        });

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        preg.log.async_on=true;
       Async_get_already_sent_files asec= new Async_get_already_sent_files();
       asec.execute();
    }
    /**
     * Rebuilds the status and type lists from scratch so they stay aligned with filenames_lst
     * after each reload.
     */
    public void get_already_sent_images() {

        // localimagePath is built from whichever row was last selected, not from the rows checked
        // below.
        String iPath = "TRUGUIDE/SYLSUBIND/" + preg.glbObj.sub_index_id_cur + "/" + preg.glbObj.ToteachFilename;
        File imagelocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), iPath);

        preg.glbObj.localimagePath = imagelocation;

        file_exist_lst = new ArrayList();
        file_type = new ArrayList();
        for (int i = 0; i < filenames_lst.size(); i++) {

            String name = filenames_lst.get(i).toString();
            File fileLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TRUGUIDE/SYLSUBIND/" + auto_id_lst.get(i).toString() + "/" + name);
            System.out.println("File==========" + fileLocation + "/" + name);
            // Looks for the file inside a folder named after itself, matching the layout created
            // before download.
            File path = new File(fileLocation + "/" + name);
            if (path.exists()) {
                file_exist_lst.add("1");
            } else {
                file_exist_lst.add("0");
            }
            // The MIME type depends on the name only, so it is known even when the file is absent.
            String type = get_file_extension(name, path);
            file_type.add(type);
        }
        System.out.println("filetype=========" + file_type);
        ImageDisplay();
    }

    /**
     * Takes the text after the last '.', lowercases it and asks MimeTypeMap for a type:
     * "Notes.PDF" gives "pdf" and "application/pdf". With no dot, lastIndexOf returns -1, so the
     * whole name is used; an unknown extension yields null.
     */
    public String get_file_extension(String filename, File filePath) {
        Uri uri = Uri.fromFile(filePath);
        String fileExt = filename.substring(filename.lastIndexOf('.') + 1);
        String mine = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt.toLowerCase());
        System.out.println("type================" + mine);
        return mine;
    }

    /**
     * Builds one row per file: a label suffix, "[View]" for URLs and local copies, "[Download]"
     * for status "0", and an icon picked by MIME family. For example "lesson.mp4" with status "0"
     * shows "lesson.mp4[Download]" with the video icon.
     */
    public void ImageDisplay() {

        aList.clear();
        // Null types become "unrecog" so the unknown icon is used.
        String MIME ="";
        System.out.println("filetype=========++++" + file_type);
        for (int i = 0; i < filenames_lst.size(); i++) {
            String fs = file_exist_lst.get(i).toString();
            String a = "[View]";
            boolean check = URLUtil.isValidUrl(filenames_lst.get(i).toString());
            if (!check) {
                if (fs.equals("0")) {
                    a = "[Download]";
                } else if (!fs.equals("1")) {
                    a = "";
                }
            }

            HashMap<String, String> hm = new HashMap<String, String>();
            if (file_type.get(i) == null) {
                MIME = "unrecog";
            } else {
                MIME = file_type.get(i).toString();
            }
            System.out.println("MIME=====" + MIME);
            System.out.println("======" + preg.glbObj.localimagePath + "/" + filenames_lst.get(i).toString());
            // Image rows show the local file itself as their icon; other families use bundled
            // drawables.
            if (MIME.contains("image/")) {
                hm.put("flag", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TRUGUIDE/SYLSUBIND/" + auto_id_lst.get(i).toString() + "/" + filenames_lst.get(i).toString()) + "/" + filenames_lst.get(i).toString());
            }
            if (MIME.contains("application/")) {
                hm.put("flag", getURLForResource(R.drawable.doc));
            }
            if (MIME.contains("video/")) {
                hm.put("flag", getURLForResource(R.drawable.video));
            }
            if (MIME.contains("audio/")) {
                hm.put("flag", getURLForResource(R.drawable.audio));
            }
            if (MIME.contains("text/")) {
                hm.put("flag", getURLForResource(R.drawable.html));
            }
            if (MIME.contains("unrecog")) {

                hm.put("flag", getURLForResource(R.drawable.unknown));
            }

            hm.put("txt", filenames_lst.get(i).toString() + a );
            aList.add(hm);
        }
        // Reattaching the adapter redraws the list from the refilled aList.
        listcontent.setAdapter(adapter1);

    }

    public String getURLForResource(int resourceId) {
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + resourceId).toString();
    }

    @Override
    public void onBackPressed() {
        // Back returns to Teacher_Monitor_Report in a new task instead of finishing.
        Intent nextScreen = new Intent(New_Teacher_detailed_Monitoring_Report.this, Teacher_Monitor_Report.class);
        nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextScreen);
    }

    class Async_get_already_sent_files extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;


        @Override
        protected String doInBackground(String... str) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // Selects each document's subindex id and file name for the current teacher in the
            // principal's institution, ordered by upload date, user name and class name;
            // get_generic_ex returns the columns in genMap under "1" and "2".
            preg.glbObj.tlvStr2 = "select subindexid,fname   From  trueguide.pinsttbl,trueguide.psubtbl,trueguide.tusertbl,trueguide.syldatatbl,trueguide.tteachertbl,trueguide.pclasstbl where pclasstbl.classid=syldatatbl.classid and  tteachertbl.teacherid=syldatatbl.teacherid and tusertbl.usrid=tteachertbl.usrid and  psubtbl.subid=syldatatbl.subid and pinsttbl.instid=syldatatbl.instid  and  pinsttbl.instid='"+preg.glbObj.principal_instid+"'  and tteachertbl.teacherid='"+preg.glbObj.teacherid_cur+"'   order by upldate,usrname,classname";
            preg.get_generic_ex("");
            // Code 2 is treated as no rows; other non-zero codes as a failure.
            if (preg.log.error_code == 2) {
                return "NODATA";
            }
            if(preg.log.error_code!=0){
                return "ERROR";

            }
            auto_id_lst = preg.glbObj.genMap.get("1");
            filenames_lst = preg.glbObj.genMap.get("2");

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;
            if(result.equalsIgnoreCase("ERROR")){
                preg.error.handleError(New_Teacher_detailed_Monitoring_Report.this);
            }
            // Only one of the three results is returned, so at most one branch runs.
            if(result.equalsIgnoreCase("NODATA")){
                Toast toast = Toast.makeText(New_Teacher_detailed_Monitoring_Report.this, "Sorry No Docs Found", Toast.LENGTH_SHORT);
                toast.show();
            }
           else if (result.equalsIgnoreCase("Success")) {
                List temp = new ArrayList();
                List temp1 = new ArrayList();
                // Decodes the placeholder tokens once, so displayed names and local path lookups
                // use the real characters.
                if (filenames_lst != null) {
                    for (int i = 0; i < filenames_lst.size(); i++) {
                        String image_name = filenames_lst.get(i).toString().replace("--hash--", "#").replace("--cap--", "^").replace("--and--", "&");
                        String autoid = auto_id_lst.get(i).toString();
                        temp.add(image_name);
                        temp1.add(autoid);
                    }
                    filenames_lst = temp;
                    auto_id_lst = temp1;

                }
                // Runs only on success, once auto_id_lst and filenames_lst hold fresh data.
                get_already_sent_images();

            }

        }

        @Override
        protected void onPreExecute() {
            String msgDialog = "";
            // A non-empty busyMsg from the shared log becomes the dialog title.
            if (!preg.log.busyMsg.isEmpty()) {
                msgDialog = preg.log.busyMsg;
            } else {
                msgDialog = "Please wait... Processing....";

            }
            progressDialog = android.app.ProgressDialog.show(New_Teacher_detailed_Monitoring_Report.this, msgDialog, "loading.. ");
        }

    }

    class Async_Download_doc extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;


        @Override
        protected String doInBackground(String... str) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // Relies on the shared glbObj state that the click handler sets just before
                // starting this task.
                preg.download_image_syllabus_data_docs();
            } catch (IOException e) {
                e.printStackTrace();
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to download document...";
                return "Error";
            }
            // 101 is checked before the general non-zero test so the user sees a server-reach
            // message.
            if (preg.log.error_code == 101) {//server broke down
                preg.log.toastBox = true;
                preg.log.toastMsg = "Unable to reach server...";
                return "Error";
            }
            if (preg.log.error_code == 2) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "No Data Found...";
                return "NODATA";

            }
            if (preg.log.error_code != 0) {
                preg.log.toastBox = true;
                preg.log.toastMsg = "ErrorCode==" +preg.log.error_code;
                return "Error";
            }

            return  "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            preg.log.async_on = false;

            if(result.equalsIgnoreCase("Error")){
                preg.error.handleError(New_Teacher_detailed_Monitoring_Report.this);
            }
            // Error and NODATA both go to the shared error handler with the toast text set above.
            if(result.equalsIgnoreCase("NODATA")){
                preg.error.handleError(New_Teacher_detailed_Monitoring_Report.this);
            }
            else if (result.equalsIgnoreCase("Success")) {
                // Reloads the listing so the new local copy flips its status to "1" and its label
                // to "[View]".
                preg.log.async_on = true;
                Async_get_already_sent_files get= new Async_get_already_sent_files();
                get.execute();
            }

        }

        @Override
        protected void onPreExecute() {
            // Calls the task's own onStop below, not the activity's, dismissing any earlier dialog
            // before showing a new one.
            onStop();
            String msgDialog = "";
            if (!preg.log.busyMsg.isEmpty()) {
                msgDialog = preg.log.busyMsg;
            } else {
                msgDialog = "Please wait... Processing....";

            }
            progressDialog = android.app.ProgressDialog.show(New_Teacher_detailed_Monitoring_Report.this, msgDialog, "loading.. ");

        }

        /**
         * Dismisses and forgets this task's dialog if it exists.
         */
        public void onStop() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

        }

    }
}
