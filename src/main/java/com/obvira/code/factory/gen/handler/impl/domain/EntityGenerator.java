/*
 * Spring bean generator keyed "entity" that renders /domain/entity.java.ftl into /domain/entity.
 * Unlike the other domain generators shown, it also overrides suffix, returning the inherited
 * suffix_java constant.
 */
package com.obvira.code.factory.gen.handler.impl.domain;

import com.obvira.code.factory.gen.handler.impl.DomainGenerator;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class EntityGenerator extends DomainGenerator {
    @Override
    public String code() {
        return "entity";
    }

    @Override
    public String genDirectory() {
        return "/domain/entity";
    }

    @Override
    public String templatePath() {
        return "/domain/entity.java.ftl";
    }

    @Override
    public String suffix() {
        return suffix_java;
    }

    @Override
    protected String processFileName(EntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName());
    }
}
