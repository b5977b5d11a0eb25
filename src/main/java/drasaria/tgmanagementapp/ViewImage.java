/*
 * Decodes the image file named by the "view" extra, scales it with ScalingUtilities' FIT logic
 * against the screen's pixel width and height, and shows it in one ImageView. Nothing else is
 * loaded; the activity only reads its start intent.
 */
package drasaria.tgmanagementapp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the image file whose path comes as the extra "view", fitted to the screen.
 */
public class ViewImage extends AppCompatActivity {
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        img = (ImageView) findViewById(R.id.full_image);
        String path = getIntent().getStringExtra("view");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Bitmap bitmap = ScalingUtilities.decodeFile(path, dm.widthPixels, dm.heightPixels, ScalingUtilities.ScalingLogic.FIT);
        img.setImageBitmap(bitmap);
    }
}
