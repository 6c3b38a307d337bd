/*
 * Operations on business object definitions: creating one under an entity definition, importing
 * definitions from an uploaded file stream for a microservice, listing by entity definition,
 * fetching in response or definition form, and removal.
 */
package com.obvira.code.factory.definition.service;

import com.obvira.code.factory.definition.entity.BizObjectDef;
import com.obvira.code.factory.definition.service.dto.BizObjectDefResponse;

import java.io.InputStream;
import java.util.List;

public interface BizObjectService {
    BizObjectDef create(String entityDefId, BizObjectDef bizObjectDef);

    void importDef(String microServiceId, String bizObjectId, String filename, InputStream inputStream);

    List<BizObjectDef> listBizObject(String entityDefId);

    BizObjectDefResponse getBizObject(String bizObjectId);

    void removeBizObject(String bizObjectId);

    BizObjectDef getBizObjectDef(String bizObjectId, String bizId);
}
