package com.obvira.code.factory.definition.entity.db;

import com.obvira.code.factory.definition.entity.valueobject.FieldType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 列定义: one table column built from an entity field.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColumnDef {
    private String fieldName;
    private String name;
    private FieldType type;
    private Integer length;
    private Boolean notNull;
    private Boolean isPrimary;
    private String comment;

    /**
     * A TAG column is left out of the table, as EntityFieldDef.ignore() leaves out its field.
     */
    public boolean ignoreColumn() {
        return FieldType.TAG.equals(type);
    }
}
