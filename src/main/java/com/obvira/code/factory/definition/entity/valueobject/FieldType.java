/*
 * Describes each supported field type of an entity, tying a JDBC type, a Java type, a display
 * label, a value code, a default length and a business type together. A fixed set of shared
 * instances is built as constants and gathered into SUPPORT_FIELD_TYPES, which getTypeByDesc
 * searches by display label. toColumnType turns an instance into a column definition string, using
 * either its default length or one the caller passes.
 */
package com.obvira.code.factory.definition.entity.valueobject;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FieldType {
    /**
     * TEXT and MID_TEXT share the varchar type and differ only in default length, 50 against 200;
     * TEXT is also the fallback of getTypeByDesc.
     */
    public static final FieldType TEXT = new FieldType("varchar", "String", "文本", "TEXT", 50, "String");
    public static final FieldType MID_TEXT = new FieldType("varchar", "String", "文本域", "MID_TEXT", 200, "String");
    public static final FieldType INT = new FieldType("int", "Integer", "数字-整型", "INT", 11, "Integer");
    public static final FieldType DOUBLE = new FieldType("decimal", "Double", "数字-浮点型", "DOUBLE", 11, "Double");
    /**
     * Date types carry length 0, which toColumnType never reads because date and datetime are
     * returned bare.
     */
    public static final FieldType DATE = new FieldType("date", "Date", "日期", "DATE", 0, "Date");
    public static final FieldType DATE_TIME = new FieldType("datetime", "Date", "时间", "DATE_TIME", 0, "Date");
    public static final FieldType FILE = new FieldType("varchar", "String", "文件", "FILE", 50, "String");
    /**
     * USER is stored as varchar/String, but its business type is UserDTO.
     */
    public static final FieldType USER = new FieldType("varchar", "String", "用户", "USER", 50, "UserDTO");
    /**
     * The value code here is DICT_COMMON rather than the constant name, so code matching on
     * getValue must use that string.
     */
    public static final FieldType DICT_FIX = new FieldType("varchar", "String", "固定字典", "DICT_COMMON", 50, "String");
    public static final FieldType DICT_BIZ = new FieldType("varchar", "String", "业务字典", "DICT_BIZ", 50, "String");
    public static final FieldType TAG = new FieldType("varchar", "String", "标签", "TAG", 50, "String");
    public static final FieldType SELECTION_BIZ = new FieldType("varchar", "String", "业务选择", "SELECTION_BIZ", 50, "MultiSelection");
    public static final FieldType SELECTION_CASCADE = new FieldType("varchar", "String", "业务级联选择", "SELECTION_CASCADE", 50, "CascadeSelection");

    /**
     * getTypeByDesc returns the first element whose label matches, so a type left out of this list
     * cannot be found by label.
     */
    public static List<FieldType> SUPPORT_FIELD_TYPES = Stream.of(TEXT, MID_TEXT, INT, DOUBLE, DATE, DATE_TIME, FILE, USER, DICT_BIZ, DICT_FIX, TAG, SELECTION_BIZ, SELECTION_CASCADE)
            .collect(Collectors.toList());

    /**
     * JDBC 类型
     */
    private String jdbcType;

    /**
     * Java 类型
     */
    private String javaType;

    /**
     * 描述、说明
     */
    private String desc;

    /**
     * 类型标识
     */
    private String value;

    /**
     * 长度
     */
    private Integer length;

    /**
     * 业务类型
     */
    private String bizType;


    public FieldType(String jdbcType, String javaType, String desc, String value, Integer length, String bizType) {
        this.jdbcType = jdbcType;
        this.javaType = javaType;
        this.desc = desc;
        this.value = value;
        this.length = length;
        this.bizType = bizType;
    }

    public String toColumnType(DbType dbType, Integer length) {
        // A non-null length argument overrides the default, e.g. INT with null gives int(11) and
        // DOUBLE with 10 gives decimal(10,2).
        Integer len = this.length;
        if (length != null) {
            len = length;
        }
        // int renders as int(len); every jdbcType other than date, datetime, int and decimal
        // renders as varchar.
        switch (this.jdbcType) {
            case "date":
            case "datetime":
                return this.jdbcType;
            case "int":
                return String.format("int(%s)", len);
            case "decimal":
                return String.format("decimal(%s,2)", len);
            default:
                return String.format("varchar(%s)", len);
        }
    }

    /**
     * Unknown or null labels fall back to TEXT, since String.equals(null) is false.
     */
    public static FieldType getTypeByDesc(String desc) {
        return SUPPORT_FIELD_TYPES.stream()
                .filter(fieldType -> fieldType.getDesc().equals(desc))
                .findFirst()
                .orElse(TEXT);
    }

    public String getJdbcType() {
        return jdbcType;
    }

    public String getJavaType() {
        return javaType;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public Integer getLength() {
        return length;
    }

    public String getBizType() {
        return bizType;
    }
}
