package com.obvira.code.factory.util;

public class StringUtils {

    /**
     * "order" gives "Order".
     */
    public static String upperFirstChar(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * Splits a camel-case name before each upper-case letter: ("orderItem", "_") gives
     * "ORDER_ITEM".
     */
    public static String upperCaseWithSeparator(String text, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i > 0 && Character.isUpperCase(c)) {
                builder.append(separator);
            }
            builder.append(Character.toUpperCase(c));
        }
        return builder.toString();
    }
}
