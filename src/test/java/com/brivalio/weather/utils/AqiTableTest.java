/*
 * Checks the level text, colour and drawables that AqiTable returns for sample AQI values, for the
 * band edges and for a negative value.
 */
package com.brivalio.weather.utils;

import com.brivalio.weather.ygtq.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** AQI bands: level text, colour and badge of an AQI, with the band edges and out-of-range values. */
public class AqiTableTest {
    @Test
    public void aqi35IsExcellentGreen() {
        AirLevel l = AqiTable.INSTANCE.getStyleForAqi(35);
        assertEquals("优质", l.getLevelText());
        assertEquals("#48CE16", l.getColor());
        assertEquals(R.drawable.shape_corner_10dp_bg_48ce16, l.getBackgroundRes());
    }

    @Test
    public void aqi160IsModerateOrange() {
        AirLevel l = AqiTable.INSTANCE.getStyleForAqi(160);
        assertEquals("中度", l.getLevelText());
        assertEquals("#FFAE72", l.getColor());
        // For the moderate band the check is on getLevel rather than on the background drawable.
        assertEquals(R.drawable.middle_pollute, l.getLevel());
    }

    @Test
    public void bandEdgesAndOutOfRange() {
        // 50 is still 优质 and 51 is already 良好, so the first band includes its upper edge. -1 falls
        // into that first band, and 301 into 严重.
        assertEquals("优质", AqiTable.INSTANCE.getStyleForAqi(50).getLevelText());
        assertEquals("良好", AqiTable.INSTANCE.getStyleForAqi(51).getLevelText());
        assertEquals("严重", AqiTable.INSTANCE.getStyleForAqi(301).getLevelText());
        assertEquals("优质", AqiTable.INSTANCE.getStyleForAqi(-1).getLevelText());
    }
}
