/*
 * String helpers that turn names into other casings.
 */
package com.obvira.code.factory.util;

public class StringUtils {

    /**
     * "order" gives "Order".
     */
    public static String upperFirstChar(String text) {
        // Delegates to commons-lang, which returns null for null and leaves an empty string empty.
        return org.apache.commons.lang3.StringUtils.capitalize(text);
    }

    /**
     * Splits a camel-case name before each upper-case letter: ("orderItem", "_") gives
     * "ORDER_ITEM".
     */
    public static String upperCaseWithSeparator(String text, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The i > 0 check stops a leading capital from getting a separator: "OrderItem" gives
            // "ORDER_ITEM". Each capital in a run gets one, so "aBC" gives "A_B_C".
            if (i > 0 && Character.isUpperCase(c)) {
                builder.append(separator);
            }
            builder.append(Character.toUpperCase(c));
        }
        return builder.toString();
    }
}
