/*
 * Renders a text template, replacing every "$" with the whole minutes elapsed since a start time
 * each time toString is called.
 */
package com.garrilix.mvvm.widget.marquenn;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Date;

public class TimeTemplate {
    /** Template containing "$", where "$" stands for the minutes since the start time. */
    private final String template;

    /** Start timestamp, in milliseconds since the epoch. */
    private long startTime;

    public TimeTemplate(String template) {
        this.template = template;
    }

    private String buildText() {
        // The empty check must come first, since contains would throw on a null template; a zero
        // start time also leaves the text unchanged.
        if (!hasTemplate() || startTime == 0 || !template.contains("$")) {
            return template;
        }

        String minutes = String.valueOf(minutesSince(startTime));
        return template.replace("$", minutes);
    }

    @NonNull
    @Override
    public  String toString() {
        return buildText();
    }

    public boolean hasTemplate() {
        return !TextUtils.isEmpty(template);
    }

    public int minutesSince(long timestamp) {
        // Integer division truncates toward zero: 150000 ms elapsed gives 2, and a future
        // timestamp gives a negative count.
        return (int) ((now().getTime() - timestamp) / 60000L);
    }

    public Date now() {
        return new Date(System.currentTimeMillis());
    }
}
