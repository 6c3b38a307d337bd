/*
 * Spring bean generator keyed "listRequest" that gives ApplicationGenerator the /web/vo directory,
 * the /web/vo/listRequest.java.ftl template and a prefixed file name.
 */
package com.obvira.code.factory.gen.handler.impl.web.vo;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class ListRequestGenerator extends ApplicationGenerator {
    @Override
    public String code() {
        return "listRequest";
    }

    @Override
    public String genDirectory() {
        return "/web/vo";
    }

    @Override
    public String templatePath() {
        return "/web/vo/listRequest.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return "List" + StringUtils.upperFirstChar(template.getEntityName()) + "Request";
    }
}
