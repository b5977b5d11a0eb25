// Stand-in for the TrueGuide client library, which can't be had. Written from the app's calls:
// each request (the TGManagementTLV language, "~" batches, raw SQL, the special numbers) is run
// as SQL on a PostgreSQL database (schema "trueguide", see stubs/schema.sql) through JDBC.
//
// Settings (system property / environment variable, default):
//   host     tg.db.host / TG_DB_HOST  localhost  (configMap "IP" wins when set)
//   port     tg.db.port / TG_DB_PORT  5432
//   database tg.db.name / TG_DB_NAME  trueguide
//   user     tg.db.user / TG_DB_USER  trueguide
//   password tg.db.password / TG_DB_PASSWORD  trueguide
//   files    tg.files.dir / TG_FILES_DIR  <java.io.tmpdir>/trueguide-files  (server paths live under it)
//
// Reply (rcv_buff): "record#<rows>&<tag>#<v>#<v>...&<tag>#...", one element per select item, the
// values of all rows (all "~" sub-requests, in request order) escaped as %XX (every byte that is
// not a letter other than 'r', a digit, or one of " .,:-/()"), SQL NULL as "None".
// Failures: "ErrorCode#<n>". error_code: 0 ok, 2 no row / nothing there, 101 database unreachable,
// 200 file or folder missing, 1 any other failure.
package trueguidelibrary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrueGuideLibrary {

    public static final int ERR_SQL = 1, ERR_NO_ROWS = 2, ERR_UNREACHABLE = 101, ERR_NO_FILE = 200;

    public static Map<String, String> configMap = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    public static int tgVer;
    private static final Map<String, String> versionInfo = new HashMap<String, String>();

    private static final Object DB_LOCK = new Object();
    private static Connection conn;
    private static String connUrl;
    private static final ReentrantLock appLock = new ReentrantLock();
    private static final Random random = new Random();

    public String rcv_buff = "";
    public int error_code;
    public String delim = "\\.";
    public boolean toastBox;
    public String toastMsg = "";
    public String busyMsg = "";
    public String action = "";
    public boolean skip_comp, skip_parsing, async_on, dont_disconnect, iSNetWorkFetch, ips_fetched;
    public int connect_status;
    public String userid = "";
    public String version = "", Module_ID = "", Role_id = "";
    public String MobileNumber = "", Password = "";
    public String app_version_in_db = "", app_link = "", link = "", UpgradeErrorString = "";
    public boolean outdated;  // the server has a newer app version: check_startup_credentials refuses

    private final String configPath;
    private String parsedBuff;
    private Map<String, List<String>> parsed = new HashMap<String, List<String>>();
    private byte[] fetched;      // bytes of the file named by the last 558 request
    private File uploadTarget;   // server file named by the last 557 request
    private String lastSql = "";  // for the failure message

    public TrueGuideLibrary(String configPath) {
        this.configPath = configPath;
        Properties p = new Properties();
        File f = new File(configPath);
        synchronized (configMap) {
            configMap.clear();
            if (f.isFile()) {
                try (InputStream in = new FileInputStream(f)) {
                    p.load(in);
                } catch (IOException e) {
                    System.out.println("TrueGuideLibrary: config not read: " + e);
                }
                for (String k : p.stringPropertyNames()) configMap.put(k, p.getProperty(k));
            }
        }
        connect_status = check_startup_credentials(0) ? 1 : 0;
    }

    // ---------------------------------------------------------------- settings and connection

    private static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return (v == null || v.isEmpty()) ? def : v;
    }

    private static String url() {
        String host = configMap.get("IP");
        if (host == null || host.trim().isEmpty() || host.equalsIgnoreCase("none") || host.equalsIgnoreCase("na")
                || host.equalsIgnoreCase("null")) host = setting("tg.db.host", "TG_DB_HOST", "localhost");
        host = host.trim();
        if (!host.contains(":")) host += ":" + setting("tg.db.port", "TG_DB_PORT", "5432");
        return "jdbc:postgresql://" + host + "/" + setting("tg.db.name", "TG_DB_NAME", "trueguide");
    }

    private static Connection connection() throws SQLException {
        String url = url();
        if (conn != null && url.equals(connUrl) && !conn.isClosed()) return conn;
        closeConnection();
        Properties p = new Properties();
        p.setProperty("user", setting("tg.db.user", "TG_DB_USER", "trueguide"));
        p.setProperty("password", setting("tg.db.password", "TG_DB_PASSWORD", "trueguide"));
        p.setProperty("sslmode", "disable");
        p.setProperty("connectTimeout", "5");
        p.setProperty("loginTimeout", "5");
        Connection c = new org.postgresql.Driver().connect(url, p);
        if (c == null) throw new SQLException("bad url " + url, "08001");
        try (Statement s = c.createStatement()) {
            s.execute("SET search_path TO trueguide");
        }
        conn = c;
        connUrl = url;
        return c;
    }

    private static void closeConnection() {
        if (conn != null) {
            try {
                conn.close();
            } catch (SQLException ignored) {
            }
        }
        conn = null;
    }

    public boolean check_startup_credentials(int reqType) {
        if (outdated) {
            action = "Upgrade";
            error_code = ERR_SQL;
            return false;
        }
        synchronized (DB_LOCK) {
            try {
                connection();
                return true;
            } catch (SQLException e) {
                System.out.println("TrueGuideLibrary: database unreachable: " + e.getMessage());
                error_code = ERR_UNREACHABLE;
                return false;
            }
        }
    }

    public void disconnect_connection() {
        if (dont_disconnect) {
            dont_disconnect = false;
            return;
        }
        if (async_on) return;
        synchronized (DB_LOCK) {
            closeConnection();
        }
    }

    public int getErrorCode() {
        return error_code;
    }

    // ---------------------------------------------------------------- config

    public void save_config() {
        Properties p = new Properties();
        synchronized (configMap) {
            for (Map.Entry<String, String> e : configMap.entrySet())
                if (e.getKey() != null && e.getValue() != null) p.setProperty(e.getKey(), e.getValue());
        }
        File f = new File(configPath);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
        } catch (IOException e) {
            System.out.println("TrueGuideLibrary: config not saved: " + e);
        }
    }

    public void deleteConfig() {
        configMap.clear();
        new File(configPath).delete();
    }

    public static String getRandomNum(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public static void addVersionInfo(String lib, String ver) {
        synchronized (versionInfo) {
            versionInfo.put(lib, ver);
        }
    }

    public void AppLock() {
        appLock.lock();
    }

    public void AppUnLock() {
        if (appLock.isHeldByCurrentThread()) appLock.unlock();
    }

    // ---------------------------------------------------------------- requests

    public String do_all_network_thread(int reqType, String req) throws IOException {
        performFulloperation(reqType, req == null ? 0 : req.length(), req);
        return rcv_buff;
    }

    public void performFulloperation(int reqType, int len, String req) throws IOException {
        if (req == null) req = "";
        synchronized (DB_LOCK) {
            error_code = 0;
            rcv_buff = "";
            Reply r = new Reply();
            lastSql = req;
            try {
                switch (reqType) {
                    case 557:
                        uploadTarget = serverFile(req);
                        break;
                    case 558:
                        fetch(req, r);
                        break;
                    case 601:
                        File[] fs = serverFile(req).listFiles();
                        int n = 0;
                        for (int i = 0; fs != null && i < fs.length; i++) if (fs[i].isFile()) n++;
                        rcv_buff = "" + n;
                        return;
                    case 602: case 611: case 612: case 613: case 614: case 615:
                        notification(req);
                        break;
                    case 606:
                        r.rows = 1;
                        r.add("time.time", runSelect("select floor(extract(epoch from now()))::bigint").get(0)[0]);
                        break;
                    case 607:
                        break;
                    case 707:
                        command(req, r);
                        break;
                    case 709:
                    case 714:
                        raw(req, r);
                        break;
                    default:
                        tlv(req, r);
                }
                if (error_code == 0) rcv_buff = r.encode();
            } catch (SQLException e) {
                fail(e, lastSql);
            } catch (IllegalArgumentException e) {
                System.out.println("TrueGuideLibrary: request not understood (" + reqType + "): " + req + " : " + e.getMessage());
                error_code = ERR_SQL;
            }
            if (error_code != 0) rcv_buff = "ErrorCode#" + error_code;
        }
    }

    private void fail(SQLException e, String sql) {
        String state = e.getSQLState();
        boolean down = (state != null && state.startsWith("08")) || conn == null;
        try {
            down |= conn != null && conn.isClosed();
        } catch (SQLException ignored) {
        }
        if (down) {
            closeConnection();
            error_code = ERR_UNREACHABLE;
        } else {
            error_code = ERR_SQL;
        }
        System.out.println("TrueGuideLibrary: SQL failed (" + error_code + "): " + sql + " : " + e.getMessage());
    }

    /** A value that cannot be an id, a number or a date matches no row: such a select finds nothing. */
    private static boolean noMatch(SQLException e) {
        String s = e.getSQLState();
        return "22P02".equals(s) || "22007".equals(s) || "22008".equals(s);
    }

    private List<String[]> runSelect(String sql) throws SQLException {
        List<String[]> rows = new ArrayList<String[]>();
        lastSql = sql;
        try (Statement st = connection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            readRows(rs, rows);
        }
        return rows;
    }

    private static int readRows(ResultSet rs, List<String[]> rows) throws SQLException {
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            String[] row = new String[n];
            for (int i = 0; i < n; i++) {
                String v = rs.getString(i + 1);
                row[i] = v == null ? "None" : v;
            }
            rows.add(row);
        }
        return n;
    }

    /**
     * Runs one statement with parameters for the other stand-in libraries, with error_code set as
     * for a request (0, 2 when a select finds no row, 101, 1). Returns the rows of a select.
     */
    public List<String[]> execParams(String sql, Object... params) {
        List<String[]> rows = new ArrayList<String[]>();
        synchronized (DB_LOCK) {
            error_code = 0;
            try (PreparedStatement ps = connection().prepareStatement(sql)) {
                for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
                if (ps.execute()) {
                    try (ResultSet rs = ps.getResultSet()) {
                        readRows(rs, rows);
                    }
                    if (rows.isEmpty()) error_code = ERR_NO_ROWS;
                }
            } catch (SQLException e) {
                fail(e, sql);
            }
        }
        return rows;
    }

    // raw SQL of get_generic_ex (709, a page "limit 300 offset N") and non_select (714)
    private void raw(String sql, Reply r) throws SQLException {
        List<String[]> rows = new ArrayList<String[]>();
        int cols = 1;
        try (Statement st = connection().createStatement()) {
            if (st.execute(sql)) {
                try (ResultSet rs = st.getResultSet()) {
                    cols = readRows(rs, rows);
                }
            } else {
                rows.add(new String[]{"" + st.getUpdateCount()});
            }
        } catch (SQLException e) {
            if (!noMatch(e)) throw e;
        }
        if (rows.isEmpty()) {
            Matcher m = OFFSET.matcher(sql);
            // an empty page after full ones is the end of the data, not "no data"
            if (!(m.find() && Long.parseLong(m.group(1)) > 0)) error_code = ERR_NO_ROWS;
            return;
        }
        r.rows = rows.size();
        for (int c = 0; c < cols; c++)
            for (String[] row : rows) r.add("X^" + (c + 1) + "_" + (c + 1), row[c]);
    }

    private static final Pattern OFFSET = Pattern.compile("(?i)\\boffset\\s+(\\d+)\\s*$");

    // ---------------------------------------------------------------- TLV request language

    private static final Pattern COLUMN_VALUE = Pattern.compile("^([A-Za-z0-9]+)[.^]([A-Za-z0-9]+)#(=?)(.*)$", Pattern.DOTALL);

    private void tlv(String req, Reply r) throws SQLException {
        boolean select = false;
        for (String sub : split(req, '~')) {
            Sql q = translate(sub);
            if (q.tags.isEmpty()) {
                lastSql = q.sql;
                try (Statement st = connection().createStatement()) {
                    st.executeUpdate(q.sql);
                }
                continue;
            }
            select = true;
            List<String[]> rows;
            try {
                rows = runSelect(q.sql);
            } catch (SQLException e) {
                if (!noMatch(e)) throw e;
                rows = new ArrayList<String[]>();
            }
            r.rows += rows.size();
            for (int c = 0; c < q.tags.size(); c++) {
                r.add(q.tags.get(c), null);
                for (String[] row : rows) r.add(q.tags.get(c), row[c]);
            }
        }
        if (select && r.rows == 0) error_code = ERR_NO_ROWS;
    }

    static final class Sql {
        String sql;
        final List<String> tags = new ArrayList<String>();
    }

    /** Translates one sub-request (items joined by "&") into one SQL statement. */
    static Sql translate(String sub) {
        Sql q = new Sql();
        String table = null, order = null;
        List<String> exprs = new ArrayList<String>(), cols = new ArrayList<String>(), vals = new ArrayList<String>(),
                sets = new ArrayList<String>();
        StringBuilder where = new StringBuilder();
        for (String item : split(sub, '&')) {
            int k;
            // select items; also ends an item at each "#?" when the "&" after it is missing
            while ((k = indexOutsideQuotes(item, "#?")) >= 0) {
                String s = item.substring(0, k);
                item = item.substring(k + 2);
                if (s.trim().isEmpty()) continue;
                String[] t = tableAndRest(s);
                if (table == null) table = t[0];
                q.tags.add(s);
                exprs.add(t[1]);
            }
            if (item.trim().isEmpty()) continue;
            if (item.startsWith("__o__")) {
                order = item.substring(5);
                continue;
            }
            Matcher m = COLUMN_VALUE.matcher(item);
            if (m.matches()) {
                if (table == null) table = m.group(1);
                if (m.group(3).isEmpty()) {
                    cols.add(m.group(2));
                    vals.add(m.group(4));
                } else {
                    sets.add(m.group(2) + "=" + m.group(4));
                }
                continue;
            }
            int w = item.indexOf("_?");
            if (w < 0) throw new IllegalArgumentException("item " + item);
            String[] t = tableAndRest(item.substring(0, w));
            if (table == null) table = t[0];
            String rest = item.substring(w + 2);
            String conj = " AND ";
            if (rest.startsWith("$")) rest = rest.substring(1);
            else if (rest.startsWith("+")) {
                conj = " OR ";
                rest = rest.substring(1);
            }
            if (rest.startsWith("#")) rest = rest.substring(1);
            where.append(where.length() == 0 ? " WHERE " : conj).append(t[1]).append(rest);
        }
        if (table == null) throw new IllegalArgumentException("empty request");
        if (!exprs.isEmpty()) {
            q.sql = "SELECT " + join(exprs) + " FROM " + table + where + (order == null ? "" : " ORDER BY " + order);
        } else if (!sets.isEmpty()) {
            q.sql = "UPDATE " + table + " SET " + join(sets) + where;
        } else if (!cols.isEmpty()) {
            q.sql = "INSERT INTO " + table + "(" + join(cols) + ") VALUES(" + join(vals) + ")";
        } else {
            q.sql = "DELETE FROM " + table + where;
        }
        return q;
    }

    // "table.N_text" or "table^N_text" -> {table, text}
    private static String[] tableAndRest(String s) {
        int d = s.indexOf('.'), c = s.indexOf('^');
        int sep = d < 0 ? c : (c < 0 ? d : Math.min(d, c));
        int u = sep < 0 ? -1 : s.indexOf('_', sep);
        if (u < 0) throw new IllegalArgumentException("item " + s);
        return new String[]{s.substring(0, sep), s.substring(u + 1)};
    }

    private static String join(List<String> l) {
        StringBuilder sb = new StringBuilder();
        for (String s : l) sb.append(sb.length() == 0 ? "" : ",").append(s);
        return sb.toString();
    }

    /** Splits on c where it is not inside a quoted value. */
    static List<String> split(String s, char c) {
        List<String> out = new ArrayList<String>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\'') quoted = !quoted;
            else if (ch == c && !quoted) {
                out.add(s.substring(start, i));
                start = i + 1;
            }
        }
        out.add(s.substring(start));
        return out;
    }

    private static int indexOutsideQuotes(String s, String what) {
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '\'') quoted = !quoted;
            else if (!quoted && s.startsWith(what, i)) return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- commands

    // 602, 611-615: ntype#fromuid#nfrom#info#ndate#instid#classid#secdesc#epoch#ntorole#ntouid
    private void notification(String req) throws SQLException {
        List<String> f = new ArrayList<String>(Arrays.asList(req.split("#", -1)));
        while (f.size() > 11) f.set(3, f.get(3) + "#" + f.remove(4));   // a '#' typed in the message
        while (f.size() < 11) f.add(null);
        String sql = "insert into tacademicnotificationtbl(ntype,nfromuid,nfrom,info,ndate,instid,classid,secdesc,epoch,ntorole,ntouid)"
                + " values (?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = connection().prepareStatement(sql)) {
            for (int i = 0; i < 11; i++) ps.setString(i + 1, f.get(i));
            ps.executeUpdate();
        }
    }

    private static Integer id(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // 707: INSRTSPLASH#name#inst, INSRTLOGO#name#inst, INSRTBOOKDOC#name#book#category#inst,
    //      SPLASHSCREEN#spid, LOGOSCREEN#logoid, EBOOKS#bookid
    private void command(String req, Reply r) throws SQLException {
        String[] f = req.split("#", -1);
        String sql;
        String[] tags;
        Object[] args;
        if (f[0].equals("INSRTSPLASH") && f.length >= 3) {
            sql = "insert into splashtbl(spname,instid,status) values (?,?,1) returning spid";
            tags = new String[]{"splashtbl.1_spid"};
            args = new Object[]{f[1], id(f[2])};
        } else if (f[0].equals("INSRTLOGO") && f.length >= 3) {
            sql = "insert into logotbl(logoname,instid,status) values (?,?,1) returning logoid";
            tags = new String[]{"logotbl.1_logoid"};
            args = new Object[]{f[1], id(f[2])};
        } else if (f[0].equals("INSRTBOOKDOC") && f.length >= 5) {
            sql = "insert into tebooktbl(link,bookname,category,instid) values (?,?,?,?) returning bookid";
            tags = new String[]{"tebooktbl.1_bookid"};
            args = new Object[]{f[1], f[2], f[3], id(f[4])};
        } else if (f[0].equals("SPLASHSCREEN") && f.length >= 2) {
            sql = "select spid,spname,status,instid from splashtbl where spid=?";
            tags = new String[]{"splashtbl^1_spid", "splashtbl^2_spname", "splashtbl^3_status", "splashtbl^4_instid"};
            args = new Object[]{id(f[1])};
        } else if (f[0].equals("LOGOSCREEN") && f.length >= 2) {
            sql = "select logoid,logoname,status,instid from logotbl where logoid=?";
            tags = new String[]{"logotbl^1_logoid", "logotbl^2_logoname", "logotbl^3_status", "logotbl^4_instid"};
            args = new Object[]{id(f[1])};
        } else if (f[0].equals("EBOOKS") && f.length >= 2) {
            sql = "select bookid,link,bookname,category,instid from tebooktbl where bookid=?";
            tags = new String[]{"tebooktbl^1_bookid", "tebooktbl^2_link", "tebooktbl^3_bookname", "tebooktbl^4_category", "tebooktbl^5_instid"};
            args = new Object[]{id(f[1])};
        } else {
            throw new IllegalArgumentException("command " + f[0]);
        }
        List<String[]> rows = new ArrayList<String[]>();
        try (PreparedStatement ps = connection().prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) ps.setNull(i + 1, java.sql.Types.INTEGER);
                else ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                readRows(rs, rows);
            }
        }
        if (rows.isEmpty()) {
            error_code = ERR_NO_ROWS;
            return;
        }
        r.rows = rows.size();
        for (int c = 0; c < tags.length; c++)
            for (String[] row : rows) r.add(tags[c], row[c]);
    }

    // ---------------------------------------------------------------- files

    private static File serverFile(String path) {
        return new File(setting("tg.files.dir", "TG_FILES_DIR", System.getProperty("java.io.tmpdir") + "/trueguide-files"), path);
    }

    // 558: a folder path (ending in "/") lists its files as full server paths; a file path
    // answers the file's name and keeps its bytes for save_image.
    private void fetch(String path, Reply r) {
        File f = serverFile(path);
        fetched = null;
        List<String> names = new ArrayList<String>();
        if (path.endsWith("/")) {
            String[] l = f.list();
            if (l == null) {
                error_code = ERR_NO_FILE;
                return;
            }
            Arrays.sort(l);
            for (String n : l) if (new File(f, n).isFile()) names.add(path + n);
        } else if (f.isFile()) {
            try {
                fetched = readAll(f);
            } catch (IOException e) {
                error_code = ERR_NO_FILE;
                return;
            }
            names.add(f.getName());
        } else {
            error_code = ERR_NO_FILE;
            return;
        }
        if (names.isEmpty()) {
            error_code = ERR_NO_ROWS;
            return;
        }
        r.rows = names.size();
        for (String n : names) r.add("file.name", n);
    }

    private static byte[] readAll(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    private static boolean write(byte[] data, File to) {
        if (to.getParentFile() != null) to.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(to)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            System.out.println("TrueGuideLibrary: not written " + to + ": " + e);
            return false;
        }
    }

    public List GetImageFileNames(String rcv) {
        Map<String, List<String>> m = parse(rcv);
        return m.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(m.values().iterator().next());
    }

    public void save_image(int reqType, String localPath) {
        if (fetched != null) write(fetched, new File(localPath));
    }

    public void sendImage(int reqType, String localPath) {
        File src = new File(localPath);
        try {
            if (uploadTarget == null || !src.isFile() || !write(readAll(src), uploadTarget)) error_code = ERR_NO_FILE;
        } catch (IOException e) {
            error_code = ERR_NO_FILE;
        }
    }

    public void copyFile(String src, String dst) {
        try {
            write(readAll(new File(src)), new File(dst));
        } catch (IOException e) {
            System.out.println("TrueGuideLibrary: not copied " + src + ": " + e);
        }
    }

    public boolean checkIfFileExists(String path) {
        return new File(path).exists();
    }

    // ---------------------------------------------------------------- replies

    /** Values of one select item of the last reply (all rows), "None" for NULL; empty if absent. */
    public List GetValuesFromTbl(String tag) {
        String buff = rcv_buff;
        if (buff != parsedBuff) {
            parsed = parse(buff);
            parsedBuff = buff;
        }
        List<String> l = parsed.get(tag);
        if (l == null && tag != null) {
            // the same item asked for with the other table separator
            String[] t = {tag.replaceFirst("\\.", "^"), tag.replaceFirst("\\^", ".")};
            l = parsed.get(t[0].equals(tag) ? t[1] : t[0]);
        }
        return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
    }

    static Map<String, List<String>> parse(String rcv) {
        Map<String, List<String>> m = new LinkedHashMap<String, List<String>>();
        if (rcv == null || !rcv.startsWith("record#")) return m;
        String[] els = rcv.split("&", -1);
        for (int i = 1; i < els.length; i++) {
            String[] p = els[i].split("#", -1);
            List<String> l = new ArrayList<String>();
            for (int j = 1; j < p.length; j++) l.add(decode(p[j]));
            m.put(p[0], l);
        }
        return m;
    }

    static final class Reply {
        int rows;
        final Map<String, List<String>> cols = new LinkedHashMap<String, List<String>>();

        void add(String tag, String v) {
            List<String> l = cols.get(tag);
            if (l == null) cols.put(tag, l = new ArrayList<String>());
            if (v != null) l.add(v);
        }

        String encode() {
            StringBuilder sb = new StringBuilder("record#").append(rows);
            for (Map.Entry<String, List<String>> e : cols.entrySet()) {
                sb.append('&').append(e.getKey());
                for (String v : e.getValue()) sb.append('#').append(encode(v));
            }
            return sb.toString();
        }

        static String encode(String v) {
            StringBuilder sb = new StringBuilder();
            for (byte b : v.getBytes(StandardCharsets.UTF_8)) {
                char c = (char) (b & 0xff);
                if ((c >= 'a' && c <= 'z' && c != 'r') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || " .,:-/()".indexOf(c) >= 0)
                    sb.append(c);
                else
                    sb.append('%').append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        }
    }

    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
