/*
 * Lombok @Data model carrying an entity's base path, business code, author, names, config and
 * field list. It adds two derived views: a count of TAG fields and a lazily built list of linked
 * entities grouped from the fields.
 */
package com.obvira.code.factory.gen.service.dto;

import com.obvira.code.factory.definition.entity.BizEntityDef;
import com.obvira.code.factory.definition.entity.EntityDefConfig;
import com.obvira.code.factory.definition.entity.EntityFieldDef;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

@Data
public class BizEntityDefConfigTemplate {
    private String basePath;
    private String bizCode;
    private String author;
    private String entityName;
    private String entityDesc;
    private EntityDefConfig config;
    // 字段
    private List<BizEntityDef.BizFieldDef> fields = new ArrayList<>();
    /**
     * Cache for getLinkEntities; a null or empty value triggers a rebuild from fields.
     */
    private List<LinkEntityTemplate> linkEntities;

    /**
     * Compares each field's type value with TAG's value, so every field must have a non-null field
     * type.
     */
    public long labelCount() {
        return fields.stream()
                .filter(it -> FieldType.TAG.getValue().equals(it.getFieldType().getValue()))
                .count();
    }

    /**
     * Replaces the Lombok getter. Fields that share a link entity id merge into one template, kept
     * in first-seen order. For example, ids x, none, x, y give two templates: x with two link
     * fields and y with one. An empty result is rebuilt on every call.
     */
    public List<LinkEntityTemplate> getLinkEntities() {
        if (CollectionUtils.isEmpty(linkEntities)) {
            Map<String, LinkEntityTemplate> map = new LinkedHashMap<>();
            for (BizEntityDef.BizFieldDef field : fields) {
                String linkEntityId = field.getLinkEntityId();
                if (StringUtils.isEmpty(linkEntityId)) {
                    continue;
                }
                LinkEntityTemplate template = null;
                if (map.containsKey(linkEntityId)) {
                    template = map.get(linkEntityId);
                } else {
                    template = new LinkEntityTemplate();
                    template.setEntityName(field.getLinkEntityName());
                    map.put(linkEntityId, template);
                }
                EntityFieldDef entityField = field.getEntityField();
                // The foreign-key name is set only when the field's own entity definition points
                // at the same link entity name. A later matching field overwrites an earlier one.
                if (entityField != null && StringUtils.isNotEmpty(entityField.getLinkEntityName())
                        && StringUtils.isNotEmpty(field.getLinkEntityName())
                        && field.getLinkEntityName().equals(entityField.getLinkEntityName())
                        && entityField.getIsForeignKey()) {
                    template.setLinkFieldName(entityField.getFieldName());
                }
                template.getLinkFields().add(new LinkEntityTemplate.LinkEntityField(field.getFieldName(), field.getFieldDesc(), field.getLinkEntityField()));
            }
            linkEntities = new ArrayList<>(map.values());
        }
        return linkEntities;
    }
}
