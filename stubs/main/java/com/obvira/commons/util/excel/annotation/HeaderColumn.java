/*
 * Stand-in for the com.obvira.commons Excel library, which no registry serves: written from its
 * callers in this project, compiled with the main code.
 */
package com.obvira.commons.util.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fills a String field from the column whose header text is value. A row whose endTag column is
 * blank ends the sheet.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HeaderColumn {
    String value();

    boolean endTag() default false;
}
