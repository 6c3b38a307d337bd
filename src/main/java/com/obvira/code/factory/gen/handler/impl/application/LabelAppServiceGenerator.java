/*
 * Gives the application-layer generator base the settings for a label app service file. The key is
 * "labelAppService", but the template and the file name both carry an "Impl" suffix, and the
 * output shares /application/label with LabelServiceGenerator.
 */
package com.obvira.code.factory.gen.handler.impl.application;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class LabelAppServiceGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "labelAppService";
    }

    @Override
    public String genDirectory() {
        return "/application/label";
    }

    @Override
    public String templatePath() {
        return "/application/labelAppServiceImpl.java.ftl";
    }

    /**
     * The entity name after StringUtils.upperFirstChar plus "LabelAppServiceImpl" keeps this file
     * distinct from the "LabelServiceImpl" file written into the same directory.
     */
    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "LabelAppServiceImpl";
    }
}
