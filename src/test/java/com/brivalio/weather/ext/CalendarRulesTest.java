/*
 * Checks ChineseNumber's numerals and the CalendarExtKt day comparisons. The dates straddle a year
 * end, where comparing only the day or month would wrongly match.
 */
package com.brivalio.weather.ext;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The month numerals of the holiday lists and the day comparisons the calendar's selection rests on. */
public class CalendarRulesTest {

    @Test
    public void chineseNumeralsDropTheLeadingOneOfTheTensAndMarkSkippedPlaces() {
        // Ten is written without a leading one, and 零 marks an empty place: the tens of 105 and
        // the hundreds of 1024.
        assertEquals("九", ChineseNumber.INSTANCE.toChineseNumber(9));
        assertEquals("十", ChineseNumber.INSTANCE.toChineseNumber(10));
        assertEquals("十二", ChineseNumber.INSTANCE.toChineseNumber(12));
        assertEquals("二十一", ChineseNumber.INSTANCE.toChineseNumber(21));
        assertEquals("一百零五", ChineseNumber.INSTANCE.toChineseNumber(105));
        assertEquals("一千零二十四", ChineseNumber.INSTANCE.toChineseNumber(1024));
    }

    @Test
    public void daysCompareByYearAsWellAsDayOfYear() {
        Calendar a = day(2026, Calendar.DECEMBER, 31);
        // The same month and day one year apart must differ, and the last day of a year must count
        // as the day before the first day of the next.
        assertFalse(CalendarExtKt.isSameDay(a, day(2027, Calendar.DECEMBER, 31)));
        assertTrue(CalendarExtKt.isSameDay(a, day(2026, Calendar.DECEMBER, 31)));
        assertTrue(CalendarExtKt.isYesterday(day(2027, Calendar.JANUARY, 1), a));
        assertFalse(CalendarExtKt.isSameMonth(a, day(2027, Calendar.DECEMBER, 1)));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 12, 0, 0);
        return c;
    }
}
