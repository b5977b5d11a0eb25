package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Test helper: loads stubs/schema.sql into the stand-in's PostgreSQL database (once per JVM; the
 * file drops nothing, so runs of several builds can share the database) and runs SQL with
 * parameters. Same settings as the stand-in: tg.db.host/port/name/user/password (or TG_DB_*).
 */
public final class Db {
    private static boolean loaded;

    private static String s(String prop, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) v = System.getenv(prop.toUpperCase().replace('.', '_'));
        return v == null || v.isEmpty() ? def : v;
    }

    public static Connection connect() throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", s("tg.db.user", "trueguide"));
        p.setProperty("password", s("tg.db.password", "trueguide"));
        return new org.postgresql.Driver().connect("jdbc:postgresql://" + s("tg.db.host", "localhost") + ":"
                + s("tg.db.port", "5432") + "/" + s("tg.db.name", "trueguide"), p);
    }

    public static synchronized void load() throws Exception {
        if (loaded) return;
        String sql = new String(Files.readAllBytes(Paths.get("stubs/schema.sql")), StandardCharsets.UTF_8);
        try (Connection c = connect()) {
            c.createStatement().execute(sql);
        }
        loaded = true;
    }

    /** Runs one statement; returns the first column of its first row (e.g. of "returning id"), or null. */
    public static String exec(String sql, Object... params) throws Exception {
        load();
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            if (!ps.execute()) return null;
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** An id no other test run uses (for instid etc.). */
    public static int newId() throws Exception {
        return Integer.parseInt(exec("select (1000000 + floor(random() * 1000000000))::int"));
    }
}
