/*
 * Wraps a Date and gives its year, month and day as read in UTC, through a Calendar built on first
 * use.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarDot {
    private Date date = null;
    private Calendar cal = null;

    public CalendarDot() {
        super();
    }

    public CalendarDot(Date date) {
        this.date = date;
    }

    /**
     * Builds the Calendar only once and reuses it on later calls. The date must be non-null by
     * then, because Calendar.setTime dereferences it.
     */
    private void refreshDateParts() {
        if (cal == null) {
            cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal.setTime(date);
        }
    }

    public Date getDate() {
        return date;
    }

    public int getYear() {
        refreshDateParts();
        return cal.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based: January gives 0 and December gives 11.
     */
    public int getMonth() {
        refreshDateParts();
        return cal.get(Calendar.MONTH);
    }

    public int getDay() {
        refreshDateParts();
        return cal.get(Calendar.DAY_OF_MONTH);
    }
}
