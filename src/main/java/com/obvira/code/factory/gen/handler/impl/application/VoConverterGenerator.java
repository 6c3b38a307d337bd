/*
 * Gives the application-layer generator base the settings for a per-entity VO converter. Its
 * template lives under /application, but the output goes to /custom/converter under the key
 * "voConverter".
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class VoConverterGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "voConverter";
    }

    @Override
    public String genDirectory() {
        return "/custom/converter";
    }

    @Override
    public String templatePath() {
        return "/application/voConverter.java.ftl";
    }

    /**
     * The name is the entity name after StringUtils.upperFirstChar with "VoConverter" appended,
     * one converter file per entity.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "VoConverter";
    }
}
