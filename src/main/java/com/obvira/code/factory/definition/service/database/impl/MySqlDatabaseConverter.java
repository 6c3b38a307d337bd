/*
 * Builds a MySQL CREATE TABLE statement from a table definition. It emits one column clause per
 * column that is not ignored, then closes with a PRIMARY KEY line, the InnoDB engine and the table
 * comment. Each column's SQL type comes from mapping its type for DbType.MYSQL with its length.
 */
package com.obvira.code.factory.definition.service.database.impl;

import com.obvira.code.factory.definition.entity.db.ColumnDef;
import com.obvira.code.factory.definition.entity.db.TableDef;
import com.obvira.code.factory.definition.entity.valueobject.DbType;
import com.obvira.code.factory.definition.service.database.DatabaseConverter;

public class MySqlDatabaseConverter implements DatabaseConverter {

    /**
     * The column clauses fill the second %s as one block. Each clause ends with a comma and
     * newline, so the PRIMARY KEY line that follows still yields a valid column list.
     */
    private String create_table_template =
            "CREATE TABLE `%s`  (\n" +
                    "%s" +
                    "  PRIMARY KEY (`%s`)\n" +
                    ") ENGINE=InnoDB  COMMENT = '%s';";

    private String create_column_template = "`%s` %s %s COMMENT '%s', \n";

    @Override
    public DbType type() {
        return DbType.MYSQL;
    }

    @Override
    public String toSql(TableDef tableDef) {
        StringBuilder columnsBuilder = new StringBuilder();
        for (ColumnDef columnDef : tableDef.getColumnDefs()) {
            if (columnDef.ignoreColumn()) {
                continue;
            }
            boolean notNull = columnDef.getNotNull();
            // The primary column is matched by name and forced NOT NULL whatever its own flag
            // says. Every other column keeps its flag.
            boolean isPrimaryColumn = columnDef.getName().equals(tableDef.getPrimaryColumn().getName());
            if (isPrimaryColumn) {
                notNull = true;
            }
            // For example, a non-primary column "name" whose notNull is false gives "`name`
            // <mapped type> DEFAULT NULL COMMENT '<comment>', " followed by a newline.
            columnsBuilder.append(String.format(create_column_template,
                    columnDef.getName(), columnDef.getType().toColumnType(type(), columnDef.getLength()),
                    notNull ? "NOT NULL" : "DEFAULT NULL", columnDef.getComment()));
        }

        return String.format(create_table_template, tableDef.getTableName(), columnsBuilder.toString(),
                tableDef.getPrimaryColumn().getName(), tableDef.getComment());
    }
}
