// Stand-in for the TrueGuide local SQLite helper, which can't be had. Written from the app's
// calls: it holds the local database with the tables the app writes and reads locally.
package sqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class sqliteDB_2 {

    private static final String[] TABLES = {
            "create table if not exists tacademicnotificationtbl(ntype text, nfromuid text, nfrom text, info text, ndate text,"
                    + " instid text, classid text, secdesc text, epoch integer, ntorole text, ntouid text)",
            "create table if not exists tebooktbl(bookid text, link text, bookname text, category text, instid text)",
            "create table if not exists splashtbl(spid text, spname text, status text, instid text)",
            "create table if not exists logotbl(logoid text, logoname text, status text, instid text)",
            "create table if not exists iptable(ip1 text, instname text, instid text)"};

    private final File file;
    private SQLiteDatabase db;

    public sqliteDB_2(File file) {
        this.file = file;
    }

    private synchronized SQLiteDatabase open() {
        if (db == null || !db.isOpen()) {
            file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            for (String t : TABLES) db.execSQL(t);
        }
        return db;
    }

    public synchronized boolean SendQuery(String sql) {
        try {
            open().execSQL(sql);
            return true;
        } catch (RuntimeException e) {
            System.out.println("sqliteDB_2: " + sql + " : " + e);
            return false;
        }
    }

    /** The named columns of every row, row after row, in one flat list ("None" for NULL). */
    public synchronized List fireSelect(String sql, String[] cols) {
        List<String> out = new ArrayList<String>();
        try (Cursor c = open().rawQuery(sql, null)) {
            while (c.moveToNext())
                for (String col : cols) {
                    int i = c.getColumnIndex(col);
                    out.add(i < 0 || c.isNull(i) ? "None" : c.getString(i));
                }
        } catch (RuntimeException e) {
            System.out.println("sqliteDB_2: " + sql + " : " + e);
        }
        return out;
    }
}
