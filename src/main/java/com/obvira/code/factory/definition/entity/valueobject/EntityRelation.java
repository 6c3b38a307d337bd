/*
 * Kinds of relation between entities, each pairing a Chinese display label with a short code such
 * as otm. getByDesc maps a label back to its constant.
 */
package com.obvira.code.factory.definition.entity.valueobject;

import java.util.stream.Stream;

public enum EntityRelation implements BaseDictEnum {
    /**
     * 一对一
     */
    ONE_TO_ONE("一对一", "oto"),

    /**
     * 一对多
     */
    ONE_TO_MANY("一对多", "otm"),

    /**
     * 多对多
     */
    MANY_TO_MANY("多对多", "mtm"),

    /**
     * 多对一
     */
    MANY_TO_ONE("多对一", "mto"),
    ;

    private String desc;

    private String value;

    EntityRelation(String desc, String value) {
        this.desc = desc;
        this.value = value;
    }

    /**
     * The label must match exactly, e.g. "多对一" gives MANY_TO_ONE; an unknown or null label falls
     * back to ONE_TO_MANY instead of failing.
     */
    public static EntityRelation getByDesc(String desc) {
        return Stream.of(EntityRelation.values())
                .filter(entityRelation -> entityRelation.desc.equals(desc))
                .findFirst()
                .orElse(ONE_TO_MANY);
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
