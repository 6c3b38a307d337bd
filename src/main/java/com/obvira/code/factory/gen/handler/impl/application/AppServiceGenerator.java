/*
 * Gives the application-layer generator base the settings for one entity's app service file. Its
 * key is "appService", its output directory is /application, it renders the appService.java.ftl
 * template, and it names the file after the entity.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class AppServiceGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "appService";
    }

    @Override
    public String genDirectory() {
        return "/application";
    }

    @Override
    public String templatePath() {
        return "/application/appService.java.ftl";
    }

    /**
     * The file name is the entity name run through StringUtils.upperFirstChar, followed by
     * "AppService", so each entity gets its own file in the shared directory.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "AppService";
    }
}
