/*
 * Checks the app's launch: AppFlow.start must end on Newlogin. SplashScreen must request storage
 * permission and go on only once the permission result is delivered. Each test begins from
 * resetDb, and the first also draws the shown screen to target/start.png, using native graphics
 * mode so drawing produces real pixels.
 */
package drasaria.tgmanagementapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1 in case
        // the window has no size.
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
        // Built from the package's launch intent, as the launcher would start it.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // The splash shows the prompt and returns at once; it goes on when the user's answer arrives.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Until the answer arrives no next screen is started.
        assertNull(AppFlow.next(splash));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every asked
        // permission reads as granted.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(SplashScreen.REQUEST_ID_MULTIPLE_PERMISSIONS, asked, granted);
        assertTrue(AppFlow.next(splash) instanceof Newlogin);
    }
}
