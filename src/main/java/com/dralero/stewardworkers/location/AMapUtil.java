package com.dralero.stewardworkers.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers for the map and order screens.
 */
public class AMapUtil {
    /**
     * Formats epoch milliseconds as local date and time, e.g. "2020-05-01 14:30".
     */
    public static String convertToTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
