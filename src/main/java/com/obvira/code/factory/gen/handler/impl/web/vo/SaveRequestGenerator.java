/*
 * Spring bean generator keyed "saveRequest" that renders /web/vo/saveRequest.java.ftl into /web/vo
 * via ApplicationGenerator.
 */
package com.obvira.code.factory.gen.handler.impl.web.vo;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class SaveRequestGenerator extends ApplicationGenerator {
    @Override
    public String code() {
        return "saveRequest";
    }

    @Override
    public String genDirectory() {
        return "/web/vo";
    }

    @Override
    public String templatePath() {
        return "/web/vo/saveRequest.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return "Save" + StringUtils.upperFirstChar(template.getEntityName()) + "Request";
    }
}
