/*
 * Describes one business object of a microservice, stored as a MongoDB document in the
 * biz_object_def collection. create fills in the identity fields and builds the id from the
 * service id and bizCode through getId. addBizEntity and addInterfaces then add to the object, and
 * each returns this so calls can be chained. addInterfaces reads serviceDef, so create must run
 * before it.
 */
package com.obvira.code.factory.definition.entity;

import com.obvira.code.factory.definition.constant.DefinitionConstants;
import com.obvira.code.factory.definition.core.RequestInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "biz_object_def")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BizObjectDef {

    @Id
    private String bizObjectId;
    private MicroServiceDef serviceDef;
    private String bizCode;
    private String bizObjectName;
    private List<String> entityIds;

    /**
     * key - entity name.
     * value - List of RequestInterface
     */
    private Map<String, List<RequestInterface>> interfaces = new LinkedHashMap<>();

    private List<BizEntityDef> entities = new ArrayList<>();

    public BizObjectDef create(MicroServiceDef serviceDef, String bizCode, String bizObjectName, List<String> entityIds) {
        this.serviceDef = serviceDef;
        this.bizCode = bizCode;
        this.bizObjectName = bizObjectName;
        // serviceDef must be non-null here, or getServiceId throws.
        this.bizObjectId = getId(serviceDef.getServiceId(), bizCode);
        this.entityIds = entityIds;
        return this;
    }

    public BizObjectDef addBizEntity(BizEntityDef entityDef) {
        this.entities.add(entityDef);
        return this;
    }

    /**
     * Static so the id can be computed for lookups without an instance: service "svc1" with
     * bizCode "order" gives "svc1@order".
     */
    public static String getId(final String serviceDefId, final String bizCode) {
        return String.format("%s@%s", serviceDefId, bizCode);
    }

    public BizObjectDef addInterfaces(final String entityName) {
        // The endpoint comes from serviceDef, so this fails if create has not run yet.
        interfaces.put(entityName, DefinitionConstants.generate(this.serviceDef.getEndpoint(), this.bizCode, entityName));
        return this;
    }
}
