/*
 * Checks the colour and icon that WarningStyleMapper picks for a warning type and level, including
 * unknown values.
 */
package com.brivalio.weather.utils;

import com.brivalio.weather.ygtq.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A warning's colour comes from its level and its icon from its type; White uses the black icons. */
public class WarningStyleMapperTest {
    @Test
    public void levelGivesTheColour() {
        assertEquals("#1C96FF", WarningStyleMapper.INSTANCE.resolveWarningStyle("大风", "Blue").getColor());
        assertEquals("#FFD00F", WarningStyleMapper.INSTANCE.resolveWarningStyle("寒潮", "Yellow").getColor());
        // An unknown level falls back to white.
        assertEquals("#FFFFFF", WarningStyleMapper.INSTANCE.resolveWarningStyle("寒潮", "unknown").getColor());
    }

    @Test
    public void typeGivesTheIconAndWhiteTakesTheBlackOne() {
        assertEquals(R.drawable.ic_a_baoyu, WarningStyleMapper.INSTANCE.resolveWarningStyle("暴雨", "Red").getIcon());
        // White keeps the type's icon but takes its black variant.
        assertEquals(R.drawable.ic_a_baoyu_black, WarningStyleMapper.INSTANCE.resolveWarningStyle("暴雨", "White").getIcon());
        // An unknown type falls back to the ic_a_dafeng icon.
        assertEquals(R.drawable.ic_a_dafeng, WarningStyleMapper.INSTANCE.resolveWarningStyle("未知", "Blue").getIcon());
    }
}
