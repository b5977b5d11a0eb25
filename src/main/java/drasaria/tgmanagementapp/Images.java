/*
 * Lists the entries of the folder named in the "selectedfolder" extra and opens ViewImage for the
 * one tapped. DisplayImagesFromFolder fills two parallel lists in the same order: names and full
 * paths. onCreate binds them through SimpleAdapter, sending the path to ImageView flag1 and the
 * name to txt1. The tapped position indexes path_folders, so both lists must stay aligned with the
 * adapter rows.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Images extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ImageView img;
    /**
     * Names here and paths in path_folders share indexes, one pair per adapter row.
     */
    List folders=new ArrayList();
    List path_folders=new ArrayList();
    String[] mobileArray = {"Android", "IPhone", "WindowsMobile", "Blackberry", "WebOS", "Ubuntu", "Windows7", "Max OS X"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        img=(ImageView)findViewById(R.id.flag1);
        Bundle b=getIntent().getExtras();
        // The caller must supply this extra. getExtras returns null when no extras were sent.
        String selectedfolder=b.getString("selectedfolder");
        System.out.println("slected folder"+selectedfolder);

        String imagespathnew = selectedfolder;
        DisplayImagesFromFolder(imagespathnew);
        List<HashMap<String, String>> acts = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < folders.size(); i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("txt", "" + folders.get(i));
            // SimpleAdapter treats a non-numeric string bound to an ImageView as an image URI, so
            // each row loads the file at this path.
            hm.put("flag", path_folders.get(i).toString());
            acts.add(hm);
        }
        String[] from = {"flag","txt"};
        int[] to = {R.id.flag1,R.id.txt1};

        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), acts, R.layout.imageslistview, from, to);
        ListView list=(ListView)findViewById(R.id.imageslist);
        list.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    public void DisplayImagesFromFolder(String path) {

        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // listFiles returns null when the path is not a readable directory. Both lists then stay
        // empty and the list shows no rows. The order of entries is not guaranteed.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            folders.add(files[i].getName());
            // For example, path "/sdcard/pics" and file "a.jpg" give "/sdcard/pics/a.jpg".
            path_folders.add(path+"/"+files[i].getName());
            Log.d("Files", "FileName:" + files[i].getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent in = new Intent(getApplicationContext(),ViewImage.class);
        // The row position maps straight to path_folders because the adapter rows were built in
        // the same order.
        in.putExtra("view",path_folders.get(position).toString());
        startActivity(in);
    }
}
