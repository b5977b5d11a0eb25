/*
 * Drives the app's RenleTo requests after AppFlow.resetDb and checks the replies and error_code.
 * It covers an AND/OR where clause that returns a NULL as "None" and a value full of separator
 * characters, then code 2 when no row matches. It also covers batch answers in request order, raw
 * SQL of 650 and 600 rows read whole but code 2 for none, and code 101 on port 1, where
 * connect_status is 0.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import drasaria.tgmanagementapp.AppFlow;
import renleto.RenleTo;

/** The request and reply rules the app rests on, through the app's own RenleTo/TGManagementTLV code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StubsProtocolTest {
    private RenleTo preg;

    @Before
    public void setUp() throws Exception {
        AppFlow.resetDb();
        preg = new RenleTo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void whereWithAndOrParenthesesNullAndNoRows() throws Exception {
        int inst = 7;
        String odd = "a&b#c_d^e record% \u00e9'";
        AppFlow.sql("insert into trueguide.complainttbl(instid,catid,compto,comptext) values (?,7,'m',?),(?,7,'pm',null),"
                + "(?,7,'x','no'),(?,8,'m','no')", inst, odd, inst, inst, inst);
        preg.glbObj.principal_instid = "" + inst;
        preg.glbObj.catid_cur = "7";
        preg.tlvObj.setTlv(318);   // instid AND catid AND (compto='m' OR compto='pm')
        preg.do_all_network();
        assertEquals(0, preg.log.error_code);
        List texts = preg.log.GetValuesFromTbl("complainttbl.6_comptext");
        assertEquals(2, texts.size());
        assertTrue(texts.contains(odd) && texts.contains("None"));

        preg.glbObj.catid_cur = "9";
        preg.tlvObj.setTlv(318);
        preg.do_all_network();
        assertEquals(2, preg.log.error_code);
        assertTrue(preg.log.GetValuesFromTbl("complainttbl.6_comptext").isEmpty());
    }

    @Test
    public void batchAnswersInRequestOrder() throws Exception {
        String c1 = AppFlow.sql("insert into trueguide.pclasstbl(classname) values ('First') returning classid");
        String c2 = AppFlow.sql("insert into trueguide.pclasstbl(classname) values ('Second') returning classid");
        preg.glbObj.classid_lst = Arrays.asList(c2, c1);
        assertTrue(preg.get_classname_from_classid_studereg());
        assertEquals(Arrays.asList("Second", "First"), preg.glbObj.class_names_list);
    }

    @Test
    public void rawSqlPagesPast300Rows() {
        preg.glbObj.tlvStr2 = "select g, 'v'||g from generate_series(1,650) g order by g";
        preg.get_generic_ex("");
        assertEquals(0, preg.log.error_code);
        assertEquals(650, preg.glbObj.genMap.get("1").size());
        assertEquals("v650", preg.glbObj.genMap.get("2").get(649));

        preg.glbObj.tlvStr2 = "select g from generate_series(1,600) g";   // the page after the last one is empty
        preg.get_generic_ex("");
        assertEquals(0, preg.log.error_code);
        assertEquals(600, preg.glbObj.genMap.get("1").size());

        preg.glbObj.tlvStr2 = "select g from generate_series(1,600) g where g < 0";
        preg.get_generic_ex("");
        assertEquals(2, preg.log.error_code);
    }

    @Test
    public void unreachableDatabaseIs101() {
        System.setProperty("tg.db.port", "1");
        try {
            RenleTo p = new RenleTo(RuntimeEnvironment.getApplication());
            assertEquals(0, p.log.connect_status);
            p.glbObj.tlvStr2 = "select 1";
            p.get_generic_ex("");
            assertEquals(101, p.log.error_code);
        } finally {
            System.clearProperty("tg.db.port");
        }
    }
}
