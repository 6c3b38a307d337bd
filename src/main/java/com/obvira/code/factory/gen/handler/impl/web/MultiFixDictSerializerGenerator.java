/*
 * Spring bean generator keyed "multiFixDictSerializer" that renders
 * /web/serialize/multiFixDictSerializer.java.ftl into /web/serialize via ApplicationGenerator. Its
 * output sits in the same directory as the FixDictSerializerGenerator output.
 */
package com.obvira.code.factory.gen.handler.impl.web;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class MultiFixDictSerializerGenerator extends ApplicationGenerator {
    @Override
    public String code() {
        return "multiFixDictSerializer";
    }

    @Override
    public String genDirectory() {
        return "/web/serialize";
    }

    @Override
    public String templatePath() {
        return "/web/serialize/multiFixDictSerializer.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "MultiFixDictSerializer";
    }
}
