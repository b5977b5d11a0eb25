// Stand-in for the TrueGuide local-cache library, which can't be had. Written from the app's
// calls: the cache of server replies always misses (so every read goes to the server), and
// dbhand runs the app's local SQL on an SQLite file next to the config file.
package academicdblib;

import android.os.Environment;

import java.io.File;

import sqliteDB.sqliteDB_2;
import trueguidelibrary.TrueGuideLibrary;

public class AcademicDBLib {

    public boolean skip_db_exec;
    public Pme pme = new Pme();
    public sqliteDB_2 dbhand = new sqliteDB_2(new File(Environment.getExternalStorageDirectory(), "TrueGuide/Databases/local.db"));

    public static class Pme {
        public String delim = "\\.";
    }

    public AcademicDBLib(TrueGuideLibrary lib) {
    }

    /** Never answers from the cache: the caller then asks the server. */
    public boolean get_from_db(String req) {
        skip_db_exec = false;
        return false;
    }

    public boolean PostDBExec(String reply) {
        return false;
    }

    public void SetcountQuery() {
    }
}
