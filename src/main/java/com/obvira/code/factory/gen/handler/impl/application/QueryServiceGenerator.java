/*
 * Gives the application-layer generator base the settings for an entity's query class. Its key is
 * the short "query", it uses the query.java.ftl template, and its output goes to
 * /application/query.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class QueryServiceGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "query";
    }

    @Override
    public String genDirectory() {
        return "/application/query";
    }

    @Override
    public String templatePath() {
        return "/application/query.java.ftl";
    }

    /**
     * The name is the entity name after StringUtils.upperFirstChar followed by "Query", so two
     * entities whose names differ only in the first letter's case map to one file.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "Query";
    }
}
