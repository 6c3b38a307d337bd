/*
 * Spring bean generator keyed "domainServiceImpl" that writes to /domain/service/impl from
 * /domain/domainServiceImpl.java.ftl. It subclasses DomainServiceGenerator but replaces all four
 * of that class's overrides, so only behaviour from DomainGenerator carries through.
 */
package com.obvira.code.factory.gen.handler.impl.domain;

import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class DomainServiceImplGenerator extends DomainServiceGenerator {
    @Override
    public String code() {
        return "domainServiceImpl";
    }

    @Override
    protected String processFileName(EntityDefConfigTemplate template) {
        return String.format("%s%s", StringUtils.upperFirstChar(template.getEntityName()), "ServiceImpl");
    }

    @Override
    public String genDirectory() {
        return "/domain/service/impl";
    }

    @Override
    public String templatePath() {
        return "/domain/domainServiceImpl.java.ftl";
    }
}
