/*
 * Gives the application-layer generator base the settings for an entity's DTO file. Its key is
 * "dto", it renders dto.java.ftl, and it writes into /application/dto.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class DtoGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "dto";
    }

    @Override
    public String genDirectory() {
        return "/application/dto";
    }

    @Override
    public String templatePath() {
        return "/application/dto.java.ftl";
    }

    /**
     * The name is the entity name after StringUtils.upperFirstChar with "Dto" appended, giving one
     * DTO file per entity definition.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "Dto";
    }
}
