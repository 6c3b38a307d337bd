/*
 * Spring bean generator keyed "genController" that subclasses ControllerGenerator yet overrides
 * all four of its methods. It keeps the same /web directory but renders
 * /web/genController.java.ftl.
 */
package com.obvira.code.factory.gen.handler.impl.web;

import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class GenControllerGenerator extends ControllerGenerator {
    @Override
    public String code() {
        return "genController";
    }

    @Override
    public String genDirectory() {
        return "/web";
    }

    @Override
    public String templatePath() {
        return "/web/genController.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "GenController";
    }
}
