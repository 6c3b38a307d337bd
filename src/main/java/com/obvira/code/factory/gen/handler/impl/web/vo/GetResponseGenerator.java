/*
 * Spring bean generator keyed "getResponse" that renders /web/vo/getResponse.java.ftl into
 * /web/vo. It is one of several ApplicationGenerator subclasses that write into that directory.
 */
package com.obvira.code.factory.gen.handler.impl.web.vo;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class GetResponseGenerator extends ApplicationGenerator {
    @Override
    public String code() {
        return "getResponse";
    }

    @Override
    public String genDirectory() {
        return "/web/vo";
    }

    @Override
    public String templatePath() {
        return "/web/vo/getResponse.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return "Get" + StringUtils.upperFirstChar(template.getEntityName()) + "Response";
    }
}
