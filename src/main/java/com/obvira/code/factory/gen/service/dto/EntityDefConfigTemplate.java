/*
 * Holds what a code-generation template reads for one entity: naming and authorship strings, the
 * table definition, the fields (each attribute paired with its column) and the entity config.
 * Templates can also ask for the MySQL DDL and whether a createTime field is present.
 */
package com.obvira.code.factory.gen.service.dto;

import com.obvira.code.factory.definition.entity.EntityDefConfig;
import com.obvira.code.factory.definition.entity.EntityFieldDef;
import com.obvira.code.factory.definition.entity.db.ColumnDef;
import com.obvira.code.factory.definition.entity.db.TableDef;
import com.obvira.code.factory.definition.entity.valueobject.DbType;
import com.obvira.code.factory.gen.constant.IgnoreFieldConstants;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

@Data
public class EntityDefConfigTemplate {

    @Data
    @AllArgsConstructor
    public static class EntityFieldTemplate {
        private EntityFieldDef attr;
        private ColumnDef column;

        /**
         * True when the attribute's field name is in IgnoreFieldConstants.ignoreFieldList, matched
         * with String equals, so case matters.
         */
        public boolean propertyIgnore() {
            return IgnoreFieldConstants.ignoreFieldList.contains(attr.getFieldName());
        }
    }

    private String basePath;
    private String bizCode;
    private String author;
    private String entityName;
    private String entityDesc;
    private TableDef tableDef;
    private List<EntityFieldTemplate> fieldDefs;
    private EntityDefConfig config;

    /**
     * Builds the DDL through TableDef using the MySQL dialect; tableDef must be set first.
     */
    public String getSqlForMySql() {
        return tableDef.toSql(DbType.MYSQL);
    }

    /**
     * Only an exact "createTime" attribute name counts.
     */
    public boolean containsCreateTime() {
        return fieldDefs.stream()
                .filter(field -> "createTime".equals(field.getAttr().getFieldName())).findFirst().isPresent();
    }
}
