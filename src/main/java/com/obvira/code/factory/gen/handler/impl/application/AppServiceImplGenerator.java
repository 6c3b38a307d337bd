/*
 * Gives the application-layer generator base the settings for an entity's app service
 * implementation. Its key is "appServiceImpl", and it writes into the /application/impl
 * subdirectory, so these files sit apart from the /application output of AppServiceGenerator.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class AppServiceImplGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "appServiceImpl";
    }

    @Override
    public String genDirectory() {
        return "/application/impl";
    }

    @Override
    public String templatePath() {
        return "/application/appServiceImpl.java.ftl";
    }

    /**
     * The name is the entity name after StringUtils.upperFirstChar with "AppServiceImpl" appended,
     * which keeps it distinct from the "AppService" file made for the same entity.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "AppServiceImpl";
    }
}
