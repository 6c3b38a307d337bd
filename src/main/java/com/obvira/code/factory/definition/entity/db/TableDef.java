/*
 * Builds a table definition from an entity. create derives the table name and sets the comment,
 * addColumn appends columns in call order and records the primary one, and toSql renders the
 * result; both builders return this so calls can be chained.
 */
package com.obvira.code.factory.definition.entity.db;

import com.obvira.code.factory.definition.entity.valueobject.DbType;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;
import com.obvira.code.factory.definition.service.database.impl.MySqlDatabaseConverter;
import com.obvira.code.factory.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 表定义
 *      表名、注释、主键列、列定义
 */
@Data
public class TableDef {
    private String tableName;
    private String comment;
    private ColumnDef primaryColumn;
    private List<ColumnDef> columnDefs = new ArrayList<>();

    /**
     *
     * @param prefix  前缀
     */
    public TableDef create(String prefix, String entityName, String comment) {
        // The whole formatted name is lowercased, prefix included, so prefix "T" gives a name
        // starting with "t_", and a null prefix appears as "null".
        this.tableName = String.format("%s_%s", prefix, StringUtils.upperCaseWithSeparator(entityName, "_")).toLowerCase();
        this.comment = comment;
        return this;
    }

    public TableDef addColumn(String fieldName, FieldType type, Integer length, Boolean notNull, Boolean isPrimary, String comment) {
        ColumnDef columnDef = new ColumnDef(fieldName, StringUtils.upperCaseWithSeparator(fieldName, "_").toLowerCase(), type, length, notNull, isPrimary, comment);
        columnDefs.add(columnDef);
        // When several columns are marked primary, the last one marked is kept; a null isPrimary
        // throws on unboxing after the column has already been added.
        if (isPrimary) {
            this.primaryColumn = columnDef;
        }
        return this;
    }

    public String toSql(DbType dbType){
        switch (dbType){
            // Every dbType value goes to a new MySqlDatabaseConverter; a null dbType throws
            // NullPointerException at the switch.
            default:
                return new MySqlDatabaseConverter().toSql(this);
        }
    }
}
