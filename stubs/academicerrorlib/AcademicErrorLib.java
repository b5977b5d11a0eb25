// Stand-in for the TrueGuide error library, which can't be had. Written from the app's calls:
// the app sets toastBox/toastMsg on the shared TrueGuideLibrary, then asks for them to be shown.
package academicerrorlib;

import android.content.Context;
import android.widget.Toast;

import trueguidelibrary.TrueGuideLibrary;

public class AcademicErrorLib {

    private final TrueGuideLibrary lib;

    public AcademicErrorLib(TrueGuideLibrary lib) {
        this.lib = lib;
    }

    public void handleError(Context ctx) {
        if (lib.toastBox) {
            Toast.makeText(ctx, lib.toastMsg, Toast.LENGTH_LONG).show();
            lib.toastBox = false;
        }
    }
}
