/*
 * Spring bean generator keyed "controller" that gives ApplicationGenerator the /web directory, the
 * /web/controller.java.ftl template and a file name taken from the BizEntityDefConfigTemplate
 * entity name. GenControllerGenerator subclasses it.
 */
package com.obvira.code.factory.gen.handler.impl.web;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class ControllerGenerator extends ApplicationGenerator {
    @Override
    public String code() {
        return "controller";
    }

    @Override
    public String genDirectory() {
        return "/web";
    }

    @Override
    public String templatePath() {
        return "/web/controller.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "Controller";
    }
}
