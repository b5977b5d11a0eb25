package drasaria.tgmanagementapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: SplashScreen from the launcher, the storage permission, then the login screen. README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Before
    public void db() throws Exception {
        AppFlow.resetDb();
    }

    @Test
    public void startReachesLoginScreen() throws Exception {
        Activity shown = AppFlow.start();
        System.out.println("Started; screen shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        assertEquals(Newlogin.class, shown.getClass());
    }

    @Test
    public void splashAsksForStorageBeforeGoingOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class, launch);
        final String[] asked = {null};
        Thread user = new Thread(() -> {
            // The user answers the permission prompt while the splash waits for it.
            while (asked[0] == null) {
                asked[0] = shadowOf(c.get()).getLastRequestedPermission() == null ? null
                        : shadowOf(c.get()).getLastRequestedPermission().requestedPermissions[0];
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        user.start();
        c.setup();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertTrue(AppFlow.next(c.get()) instanceof Newlogin);
    }
}
