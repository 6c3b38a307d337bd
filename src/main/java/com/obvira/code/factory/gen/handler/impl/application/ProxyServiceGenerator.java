/*
 * Gives the application-layer generator base the settings for a per-entity proxy service file. Its
 * key is "proxyService", it uses the proxyService.java.ftl template, and it writes into the
 * /application/proxy directory.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class ProxyServiceGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "proxyService";
    }

    @Override
    public String genDirectory() {
        return "/application/proxy";
    }

    @Override
    public String templatePath() {
        return "/application/proxyService.java.ftl";
    }

    /**
     * The name is the entity name after StringUtils.upperFirstChar with "ProxyService" appended,
     * one file per entity.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "ProxyService";
    }
}
