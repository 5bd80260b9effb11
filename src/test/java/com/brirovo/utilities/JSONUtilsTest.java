/*
 * Checks JSONUtils fallbacks: null gives empty text or the given default, non-numeric text gives
 * zero, and numeric text parses.
 */
package com.brirovo.utilities;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;

public class JSONUtilsTest {
    @Test
    public void nullAndNonNumericValuesFallBack() throws Exception {
        JSONObject o = new JSONObject("{\"a\":null,\"b\":\"x\",\"c\":\"2.5\"}");
        assertEquals("", JSONUtils.optString(o, "a"));
        assertEquals("d", JSONUtils.optString(o, "a", "d"));
        // BigDecimal.equals compares scale too, so the zero must have scale 0.
        assertEquals(new BigDecimal(0), JSONUtils.optFloat(o, "b"));
        assertEquals(new BigDecimal("2.5"), JSONUtils.optFloat(o, "c"));
    }
}
