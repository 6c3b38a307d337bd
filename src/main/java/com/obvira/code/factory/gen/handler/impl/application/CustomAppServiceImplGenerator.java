/*
 * Gives the application-layer generator base the settings for a per-entity custom app service
 * implementation. Its key is "customAppServiceImpl", and its template lives under /application,
 * but the output goes to the top-level /custom directory rather than /application.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class CustomAppServiceImplGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "customAppServiceImpl";
    }

    @Override
    public String genDirectory() {
        return "/custom";
    }

    @Override
    public String templatePath() {
        return "/application/customAppServiceImpl.java.ftl";
    }

    /**
     * The name is the entity name after StringUtils.upperFirstChar plus "CustomAppServiceImpl", so
     * it cannot clash with the "AppServiceImpl" file made for the same entity.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "CustomAppServiceImpl";
    }
}
