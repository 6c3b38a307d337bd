/*
 * Spring bean generator that plugs the condition settings into DomainGenerator: its code key
 * "condition", output directory /domain/condition, FreeMarker template /domain/condition.java.ftl,
 * and a file name built from the entity name.
 */
package com.obvira.code.factory.gen.handler.impl.domain;

import com.obvira.code.factory.gen.handler.impl.DomainGenerator;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class ConditionGenerator extends DomainGenerator {
    @Override
    public String code() {
        return "condition";
    }

    @Override
    protected String processFileName(EntityDefConfigTemplate template) {
        return String.format("%s%s", StringUtils.upperFirstChar(template.getEntityName()), "Condition");
    }

    @Override
    public String genDirectory() {
        return "/domain/condition";
    }

    @Override
    public String templatePath() {
        return "/domain/condition.java.ftl";
    }
}
