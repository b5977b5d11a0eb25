/*
 * Manages the institution's splash images on the server. The user picks a gallery image and
 * uploads it, which also makes it active; lists the images already sent; for a tapped row, either
 * downloads the image for viewing or makes it active; or deletes all images after confirming.
 * Every action runs in AsyncTaskImage, whose step string work dispatches to upload, sent, view,
 * delete or activate, and each returns a result word that onPostExecute uses to choose its
 * reaction. State is shared through preg.glbObj (chosen path, file and id lists) and through row,
 * which the list click sets before the action dialog opens.
 */
package drasaria.tgmanagementapp;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renleto.RenleTo;

/**
 * Uploads a new splash image for the institution (it becomes the active one), lists the images
 * already sent, activates or views one of them, or deletes them all. upload_Logo does the same
 * for the logo.
 */
public class Upload_Splash_Screen extends AppCompatActivity {
    public static RenleTo preg = Newlogin.preg;
    /**
     * Request code that onActivityResult checks, so that only the gallery pick's result is used.
     */
    private int PICK_IMAGE_REQUEST = 1;
    TextView chosen;
    ListView list;
    List<String> rows = new ArrayList<>();
    String folder = "Splash";
    String[] row_actions = {"View", "Set Active"};
    /**
     * Index of the last tapped list row, read by view and activate. It matches the index into
     * file_name_lst and splashid_lst because the rows are built from file_name_lst in order.
     */
    int row;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ((preg = Newlogin.preg) == null || Newlogin.preg == null)
            restart1(0);
        preg.log.dont_disconnect = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        // Cleared on each creation, so the upload button refuses to run until an image is chosen
        // on this screen.
        preg.glbObj.imagePath = null;
        chosen = (TextView) findViewById(R.id.chosen_image);
        list = (ListView) findViewById(R.id.sent_list);
        ((Button) findViewById(R.id.choose_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });
        ((Button) findViewById(R.id.upload_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preg.glbObj.imagePath == null) {
                    Toast.makeText(Upload_Splash_Screen.this, "Please choose an image", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AsyncTaskImage().execute("upload");
            }
        });
        ((Button) findViewById(R.id.sent_images)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTaskImage().execute("sent");
            }
        });
        ((Button) findViewById(R.id.delete_images)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(Upload_Splash_Screen.this).setTitle("Confirm").setMessage("Delete all the images sent?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int w) {
                                new AsyncTaskImage().execute("delete");
                            }
                        }).setNegativeButton("NO", null).show();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                row = i;
                new AlertDialog.Builder(Upload_Splash_Screen.this).setItems(row_actions, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        // Action index 0 is "View"; index 1 sends "activate", which work handles
                        // in its final fallback path.
                        new AsyncTaskImage().execute(which == 0 ? "view" : "activate");
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        Uri uri = data.getData();
        // A file URI already carries the path. For other schemes, such as a content URI, the
        // MediaStore DATA column is queried, and if the query returns no row the URI's own path is
        // kept.
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme())) {
            Cursor c = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null && c.moveToFirst())
                path = c.getString(0);
            if (c != null)
                c.close();
        }
        preg.glbObj.imagePath = path;
        chosen.setText(path);
    }

    /** The local copy of the images: Pictures/TRUGUIDE/<folder>. */
    File local_folder() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TRUGUIDE/" + folder + "/");
        dir.mkdirs();
        return dir;
    }

    public String upload() throws IOException {
        // Only the file-name part of the chosen path is kept; for example, /storage/x/beach.jpg
        // gives beach.jpg.
        preg.glbObj.splash_img_name = new File(preg.glbObj.imagePath).getName();
        preg.glbObj.localimagePath = local_folder();
        // error_code is checked after the server-path step. The insert then uses the same name as
        // ToteachFilename, and activate makes the new image active at once.
        preg.set_path_new_splashscreen();
        if (preg.log.error_code != 0)
            return "Error";
        preg.glbObj.ToteachFilename = preg.glbObj.splash_img_name;
        if (!preg.insert_into_splashtbl())
            return "Error";
        return activate();
    }

    /** Makes splashid_cur the institution's only active splash image. */
    public String activate() throws IOException {
        // The two updates run in order, and the second is skipped if the first fails, so a failure
        // in either one returns "Error".
        if (!preg.update_status() || !preg.update_active_status())
            return "Error";
        return "Done";
    }

    public String sent() throws IOException {
        // Status_list is emptied first so that a failed listing leaves no stale statuses. The same
        // call then runs twice, first with ids_only true and then false, stopping at the first
        // nonzero error_code.
        preg.glbObj.Status_list.clear();
        preg.glbObj.ids_only = true;
        preg.get_already_sent_Splashscreen();
        if (preg.log.error_code != 0)
            return "Error";
        preg.glbObj.ids_only = false;
        preg.get_already_sent_Splashscreen();
        if (preg.log.error_code != 0)
            return "Error";
        return "List";
    }

    public String view(int i) throws IOException {
        preg.glbObj.ToteachFilename = preg.glbObj.file_name_lst.get(i).toString();
        preg.glbObj.localimagePath = local_folder();
        // The uploaded splash images live in the server's Splash folder, where this download reads.
        return preg.download_image_syllabus_docs() ? "View" : "Error";
    }

    public String delete() throws IOException {
        return preg.Delete_image() ? "Deleted" : "Error";
    }

    /**
     * Any step other than the four named ones is handled as activate for the tapped row, with that
     * row's id copied into splashid_cur first.
     */
    public String work(String step) throws IOException {
        if (step.equals("upload"))
            return upload();
        if (step.equals("sent"))
            return sent();
        if (step.equals("view"))
            return view(row);
        if (step.equals("delete"))
            return delete();
        preg.glbObj.splashid_cur = preg.glbObj.splashid_lst.get(row).toString();
        return activate();
    }

    class AsyncTaskImage extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            try {
                // params[0] is the step word passed to execute; an IOException from any step
                // becomes "Error".
                return work(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equals("Error")) {
                // Code 2 gets the no-data text; other failures go to handleError with whatever
                // message is already queued.
                if (preg.log.error_code == 2) {
                    preg.log.toastBox = true;
                    preg.log.toastMsg = "No Data Found...";
                }
                preg.error.handleError(Upload_Splash_Screen.this);
            } else if (result.equals("List")) {
                rows.clear();
                for (int i = 0; i < preg.glbObj.file_name_lst.size(); i++)
                    rows.add(preg.glbObj.file_name_lst.get(i) + (i < preg.glbObj.Status_list.size() && "1".equals(preg.glbObj.Status_list.get(i).toString()) ? " (Active)" : ""));
                list.setAdapter(new ArrayAdapter<String>(Upload_Splash_Screen.this, R.layout.listitem, rows));
            } else if (result.equals("View")) {
                Intent in = new Intent(Upload_Splash_Screen.this, Images.class);
                // Images is opened on the local folder the file was downloaded into, not on the
                // single file.
                in.putExtra("selectedfolder", preg.glbObj.localimagePath.getAbsolutePath());
                startActivity(in);
            } else {
                // After "Deleted" the list is emptied; "Done" from upload or activate only shows
                // the toast.
                if (result.equals("Deleted"))
                    list.setAdapter(null);
                Toast.makeText(Upload_Splash_Screen.this, "Done", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Upload_Splash_Screen.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Same relaunch as on the other screens: the alarm reopens the splash screen after exTime
     * milliseconds, and System.exit(2) ends the process.
     */
    public void restart1(int exTime) {
        if (preg != null)
            preg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + exTime, mPendingIntent);
        System.exit(2);
    }
}
