/*
 * Checks format at its edges: 999 stays as it is, 12000 drops a zero decimal to "12k", and 15234
 * is cut to "15.2k".
 */
package com.valvalor.gymnastiquevideos.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonUtilsTest {
    @Test
    public void formatShortensThousands() {
        assertEquals("999", JsonUtils.format(999));
        assertEquals("12k", JsonUtils.format(12000));
        assertEquals("15.2k", JsonUtils.format(15234));
    }
}
