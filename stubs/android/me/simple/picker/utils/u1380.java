// Stand-in for SimplePicker's date helpers, under the scrambled names the app's DayPickerView uses
// (me.simple.picker.utils.u1380).
package me.simple.picker.utils;

import java.util.Calendar;
import java.util.Locale;

public final class u1380 {
    private u1380() { }

    /** The number as picker text, two digits at least (7 gives "07"). */
    public static String ᎀ(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** The number of days in month (1-12) of year. */
    public static int ስ(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
