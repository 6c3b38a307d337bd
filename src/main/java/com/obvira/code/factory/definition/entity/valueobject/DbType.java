/*
 * Database dialects accepted by FieldType.toColumnType; MySQL is the only constant.
 */
package com.obvira.code.factory.definition.entity.valueobject;

/**
 * 数据库类型
 */
public enum DbType {
    MYSQL
}
