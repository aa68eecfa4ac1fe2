/*
 * Pins down StringUtil's substring, replace, version-bump and number-list parsing with examples,
 * along with its asset lookup and SIM-operator mapping. It also checks how MessageUtil.setLine
 * turns a semicolon-separated line of two-letter keys into settings. tearDown clears the
 * singletons because the parsed line stays in MessageUtil's instance between calls.
 */
package com.mimenix.yjtool.util.takeNum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mimenix.yjtool.util.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** StringUtil's text, asset and operator helpers, and the online parameter line's rules. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {
    final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSdk();
    }

    @Test
    public void textHelpersFindReplaceAndSplitAfterTheTarget() {
        assertEquals("2", StringUtil.getStr("a{1} b{2}", "b", "{", "}"));
        // The two-argument form returns the text between the braces after the target, with spaces
        // and the trailing comma kept.
        assertEquals(" 100,200,", StringUtil.getStr("x{0} mai[] = { 100,200,};", "mai"));
        assertEquals("a{1} b{9} c", StringUtil.replace("a{1} b{2} c", "b", "{", "}", "9"));
        assertEquals("j=0;k=2", StringUtil.replace("j=0;k=1;x", "k", "=", "2"));
        assertEquals("min 19\nversionCode 8\n", StringUtil.upVersioncode("min 19\nversionCode 7\n", "versionCode", " ", "\n"));
        // Padded items such as " 3 " still parse to ints, and the result has three entries
        // although the text has four items.
        assertArrayEquals(new int[] {1, 2, 3}, StringUtil.getInt("1,  2, 3 ,4"));
        assertArrayEquals(new float[] {1.5f, 2f}, StringUtil.getFloatArr(" 1.5,2,3"), 0f);
        // The string split keeps padding, as in "b ", and turns a blank item into an empty string.
        assertArrayEquals(new String[] {"a", "", "b "}, StringUtil.getStr("a, ,b ,c"));
    }

    @Test
    public void mainPrintsTheFourNumbers() {
        String printed = TestSupport.printed(() -> StringUtil.main(new String[0]));
        assertEquals("100\n200\n300\n150\n", printed.replace("\r", ""));
    }

    @Test
    public void assetsAreLookedUpInTheRootOrTheNamedFolder() {
        assertTrue(StringUtil.isFileAssetsExists(app, "logo_por.jpg", null));
        assertTrue(StringUtil.isFileAssetsExists(app, "bg.png", "extendsImage"));
        // Unlike null, an empty folder name does not find bg.png.
        assertFalse(StringUtil.isFileAssetsExists(app, "bg.png", ""));
    }

    @Test
    public void operatorTypeComesFromTheSimOperator() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM operator set the type is 0; after that, 46001 maps to 1 and 46003 maps to 2.
        assertEquals(0, StringUtil.getOperatorType(app));
        shadowOf(tm).setSimOperator("46001");
        assertEquals(1, StringUtil.getOperatorType(app));
        shadowOf(tm).setSimOperator("46003");
        assertEquals(2, StringUtil.getOperatorType(app));
    }

    @Test
    public void parameterLineIsReadAsKeyValuePairs() {
        MessageUtil m = MessageUtil.getInstance();
        m.setLine("GG2;AD1;KD3;DF0;FR1;IP10.0.0.5;SF广东省深圳市;");
        assertEquals(2, m.getGGOpen());
        assertEquals(1, m.getADOpen());
        assertEquals("3", m.getSdkKind());
        assertEquals("0", m.getAdDefenceOf());
        assertEquals("1", m.getFree());
        assertEquals("10.0.0.5", m.logIp);
        assertEquals("广东省深圳市", HttpUtil.getInstance().getShenFen());

        // A new line replaces all earlier values, and keys it lacks fall back to 0, an empty
        // string or null.
        m.setLine("KD4;");
        assertEquals(0, m.getGGOpen());
        assertEquals("", m.getFree());
        assertNull(m.logIp);
    }
}
