/*
 * Width presets, each pairing a Chinese label with a value of 100, 200, 300 or the literal auto.
 * getType maps a label back to its preset.
 */
package com.obvira.code.factory.definition.entity.valueobject;

import java.util.Arrays;

public enum WidthType implements BaseDictEnum {
    /**
     * 紧凑
     */
    narrow("紧凑","100"),

    /**
     * 标准
     */
    standard("标准","200"),

    /**
     * 宽松
     */
    wide("宽松","300"),

    /**
     * 自适应
     */
    auto("自适应","auto"),
    ;

    private String desc;
    private String value;

    WidthType(String desc,String value){
        this.desc = desc;
        this.value = value;
    }

    /**
     * Labels with no match, null included, resolve to auto rather than failing.
     */
    public static WidthType getType(String desc) {
        return Arrays.stream(WidthType.values())
                .filter(widthType -> widthType.desc.equals(desc))
                .findFirst()
                .orElse(auto);
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getValue() {
        return value;
    }
}
