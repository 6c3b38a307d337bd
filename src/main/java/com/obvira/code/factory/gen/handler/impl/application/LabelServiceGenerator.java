/*
 * Supplies the label service settings to the domain generator base, not to the application one. It
 * is therefore driven by EntityDefConfigTemplate rather than BizEntityDefConfigTemplate, even
 * though its output goes to /application/label under the key "labelService".
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.DomainGenerator;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class LabelServiceGenerator extends DomainGenerator {

    @Override
    public String code() {
        return "labelService";
    }

    @Override
    public String genDirectory() {
        return "/application/label";
    }

    @Override
    public String templatePath() {
        return "/application/labelServiceImpl.java.ftl";
    }

    /**
     * The name is built from the plain entity definition's name after StringUtils.upperFirstChar,
     * followed by "LabelServiceImpl".
     */
    @Override
    protected String processFileName(EntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "LabelServiceImpl";
    }
}
