package com.obvira.code.factory.definition.service.database;

import com.obvira.code.factory.definition.entity.db.TableDef;
import com.obvira.code.factory.definition.entity.valueobject.DbType;

/**
 * Converts a table definition into DDL for a specific database.
 */
public interface DatabaseConverter {

    /**
     * @return the database type this converter produces SQL for
     */
    DbType type();

    /**
     * @return the CREATE TABLE statement for the given table definition
     */
    String toSql(TableDef tableDef);
}
