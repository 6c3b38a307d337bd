/*
 * Spring bean generator keyed "fixDictSerializer" that renders
 * /web/serialize/fixDictSerializer.java.ftl into /web/serialize through ApplicationGenerator. It
 * shares that directory with MultiFixDictSerializerGenerator, and the two differ there only in
 * file name.
 */
package com.obvira.code.factory.gen.handler.impl.web;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class FixDictSerializerGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "fixDictSerializer";
    }

    @Override
    public String genDirectory() {
        return "/web/serialize";
    }

    @Override
    public String templatePath() {
        return "/web/serialize/fixDictSerializer.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "FixDictSerializer";
    }
}
