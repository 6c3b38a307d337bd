/*
 * Spring bean generator under the "domainService" key that gives DomainGenerator the
 * /domain/service directory, the /domain/domainService.java.ftl template and a per-entity file
 * name. DomainServiceImplGenerator extends it and overrides every one of these methods.
 */
package com.obvira.code.factory.gen.handler.impl.domain;

import com.obvira.code.factory.gen.handler.impl.DomainGenerator;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class DomainServiceGenerator extends DomainGenerator {
    @Override
    public String code() {
        return "domainService";
    }

    @Override
    protected String processFileName(EntityDefConfigTemplate template) {
        return String.format("%s%s", StringUtils.upperFirstChar(template.getEntityName()), "Service");
    }

    @Override
    public String genDirectory() {
        return "/domain/service";
    }

    @Override
    public String templatePath() {
        return "/domain/domainService.java.ftl";
    }
}
