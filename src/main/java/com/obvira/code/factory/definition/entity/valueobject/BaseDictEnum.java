/*
 * Contract for dictionary constants: a value code plus a display description.
 */
package com.obvira.code.factory.definition.entity.valueobject;

public interface BaseDictEnum {
    String getValue();

    String getDesc();
}
