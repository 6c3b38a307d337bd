/*
 * Spring bean generator keyed "listResponse" that renders /web/vo/listResponse.java.ftl into the
 * shared /web/vo directory through ApplicationGenerator.
 */
package com.obvira.code.factory.gen.handler.impl.web.vo;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class ListResponseGenerator extends ApplicationGenerator {
    @Override
    public String code() {
        return "listResponse";
    }

    @Override
    public String genDirectory() {
        return "/web/vo";
    }

    @Override
    public String templatePath() {
        return "/web/vo/listResponse.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return "List" + StringUtils.upperFirstChar(template.getEntityName()) + "Response";
    }
}
