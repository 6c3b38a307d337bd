/*
 * Definition of an entity, stored in the entity_def collection. create sets the identity and
 * description, builds a three-part id, and then builds a TableDef from the service's table prefix.
 * Each field passed to addField goes into fieldDefs and is also copied into the table as a column,
 * so create must run first.
 */
package com.obvira.code.factory.definition.entity;

import com.obvira.code.factory.definition.entity.db.TableDef;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "entity_def")
@Data
public class EntityDef {

    @Id
    private String entityId;
    private MicroServiceDef serviceDef;
    private String bizCode;
    private String entityName;
    private String entityDesc;
    private TableDef tableDef;
    private List<EntityFieldDef> fieldDefs = new ArrayList<>();

    public EntityDef create(MicroServiceDef serviceDef, final String bizCode, final String entityName, final String entityDesc) {
        this.serviceDef = serviceDef;
        this.bizCode = bizCode;
        this.entityName = entityName;
        this.entityDesc = entityDesc;
        // For example, "svc1", "order" and "item" give "svc1@order@item".
        this.entityId = String.format("%s@%s@%s", this.serviceDef.getServiceId(), this.bizCode, this.entityName);
        return buildTable();
    }

    public EntityDef addField(EntityFieldDef fieldDef) {
        fieldDefs.add(fieldDef);
        // The column copies the field's name, type, length, not-null flag, primary-key flag and
        // description, so fieldDefs and the table's columns only match when fields are added
        // through this method.
        this.tableDef.addColumn(fieldDef.getFieldName(), fieldDef.getFieldType(), fieldDef.getLength(), fieldDef.getNotNull(), fieldDef.getIsPrimaryKey(), fieldDef.getFieldDesc());
        return this;
    }

    private EntityDef buildTable() {
        // A new TableDef replaces any earlier one, so calling create again drops the table's
        // columns while fieldDefs keeps its entries.
        this.tableDef = new TableDef().create(
                serviceDef.getTablePrefix(),
                this.entityName,
                this.entityDesc
        );
        return this;
    }
}
