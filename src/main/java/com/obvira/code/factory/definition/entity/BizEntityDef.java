/*
 * Describes a business entity as a list of field definitions, each pairing the underlying entity
 * field, link data and display props. Entities and their fields are built by chaining create and
 * addField on one instance.
 */
package com.obvira.code.factory.definition.entity;

import com.obvira.code.factory.definition.core.OptionItem;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;
import com.obvira.code.factory.definition.entity.valueobject.WidthType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * 业务实体定义: an entity as a business object shows it, with its fields' display properties.
 */
@Data
public class BizEntityDef {
    private String entityName;
    private String entityDesc;
    private List<BizFieldDef> fields = new ArrayList<>();

    /**
     * An instance method, not a factory: it fills this object and returns it, as in new
     * BizEntityDef().create("dict", "字典").
     */
    public BizEntityDef create(String entityName, String entityDesc) {
        this.entityName = entityName;
        this.entityDesc = entityDesc;
        return this;
    }

    public BizEntityDef addField(BizFieldDef fieldDef) {
        fields.add(fieldDef);
        return this;
    }

    @Data
    public static class BizFieldDef {
        private String fieldName;
        private String fieldDesc;
        private FieldType fieldType;
        private EntityFieldDef entityField;
        private String serviceId;
        private String linkEntityField;
        private String linkEntityName;
        private String linkEntityId;
        /**
         * Every field starts with its own props object, so props setters need no null check.
         */
        private BizFieldProps props = new BizFieldProps();
    }

    @Data
    public static class BizFieldProps {
        private String format;
        private Boolean multi;
        private String dictCode;
        private List<OptionItem> options = new ArrayList<>();
        private Boolean showInList;
        private WidthType width;
        private Boolean isClick;
        private Boolean sortable;
        private Boolean isSearch;
        private Boolean showInForm;
        /**
         * Fields without a group fall into "default"; the API tests expect the id field there when
         * its group cell is blank.
         */
        private String groupName = "default";
        private String componentName;
        private Boolean readonly;
        private String listSort;
        private String matchRule;
        private String formSort;
        private String span;
        /**
         * A set, so a repeated rule is kept once: two "required" cells give one entry.
         */
        private Set<String> validation = new HashSet<>();
        /**
         * The only flag that defaults to true; the other Boolean flags stay null until set.
         */
        private Boolean formField = true;
    }
}
