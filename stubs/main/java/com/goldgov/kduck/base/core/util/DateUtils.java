/*
 * Stand-in for the com.goldgov.kduck date helper, which no registry serves: written from its
 * callers in this project, compiled with the main code.
 */
package com.goldgov.kduck.base.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
