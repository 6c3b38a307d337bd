/*
 * Shapes a business object for a response: its code and name, one interface entry per entity, and
 * entity entries whose fields are split into groups by group name. The constructor sets the code
 * and name. buildInterfaces and addEntity then append to lists that start empty and return this,
 * so calls can be chained. Calling either again appends more entries and does not replace earlier
 * ones.
 */
package com.obvira.code.factory.definition.service.dto;

import com.obvira.code.factory.definition.core.RequestInterface;
import com.obvira.code.factory.definition.entity.BizEntityDef;
import com.obvira.code.factory.definition.entity.BizObjectDef;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Data
public class BizObjectDefResponse {
    private String bizCode;
    private String bizObjectName;

    private List<InterfaceDef> interfaces = new ArrayList<>();

    private List<BizEntityDefResponse> entities = new ArrayList<>();

    public BizObjectDefResponse(String bizCode, String bizObjectName) {
        this.bizCode = bizCode;
        this.bizObjectName = bizObjectName;
    }

    public BizObjectDefResponse buildInterfaces(BizObjectDef bizObjectDef) {
        Map<String, List<RequestInterface>> map = bizObjectDef.getInterfaces();
        List<BizEntityDef> entities = bizObjectDef.getEntities();
        // Entries follow the entity order of the definition. Each entity's interfaces are looked
        // up in the map by entity name.
        for (BizEntityDef def : entities) {
            // If the map has no entry for an entity, its InterfaceDef gets null in place of a
            // list.
            interfaces.add(new InterfaceDef(def.getEntityName(), def.getEntityDesc(), map.get(def.getEntityName())));
        }
        return this;
    }

    /**
     * 新增实体
     */
    public BizObjectDefResponse addEntity(String name, String desc, List<BizEntityDef.BizFieldDef> fieldDefs) {
        BizEntityDefResponse bizEntityDefResponse = new BizEntityDefResponse(name, desc);
        // groupingBy throws NullPointerException if any field's group name is null. Fields that
        // share a group name keep their relative order inside the group.
        Map<String, List<BizEntityDef.BizFieldDef>> groupMap = fieldDefs.stream().collect(Collectors.groupingBy(fieldDef -> fieldDef.getProps().getGroupName()));
        // groupingBy collects into a HashMap by default, so groups are added in hash order, not in
        // the order the fields first appear.
        groupMap.forEach((k, v) -> {
            bizEntityDefResponse.addGroup(k, v);
        });
        this.entities.add(bizEntityDefResponse);
        return this;
    }

    @Data
    public static class BizEntityDefResponse {
        private String entityName;
        private String entityDesc;

        private List<GroupDef> groups = new ArrayList<>();

        public BizEntityDefResponse(String entityName, String entityDesc) {
            this.entityName = entityName;
            this.entityDesc = entityDesc;
        }

        /**
         * 增加分组
         */
        public BizEntityDefResponse addGroup(String groupName, List<BizEntityDef.BizFieldDef> fields) {
            this.groups.add(new GroupDef(groupName, fields));
            return this;
        }
    }

    @Data
    public static class GroupDef {
        private String groupName = "default";
        private List<BizEntityDef.BizFieldDef> fields;

        public GroupDef(String groupName, List<BizEntityDef.BizFieldDef> fields) {
            this.groupName = groupName;
            this.fields = fields;
        }
    }

    @Data
    public static class InterfaceDef {
        private String entityName;
        private String entityDesc;
        /**
         * Despite its name, this holds the entity's RequestInterface list rather than GroupDef
         * entries.
         */
        private List<RequestInterface> groups;

        public InterfaceDef() {
        }

        public InterfaceDef(String entityName, String entityDesc, List<RequestInterface> groups) {
            this.entityName = entityName;
            this.entityDesc = entityDesc;
            this.groups = groups;
        }
    }
}
