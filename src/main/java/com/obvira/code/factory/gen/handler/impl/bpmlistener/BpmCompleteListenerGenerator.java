/*
 * Gives the application-layer generator base the settings for a workflow complete-listener handler
 * per entity, written into /listener/handler/bpm. Through the ignore override, it produces output
 * only for entities whose config enables workflow.
 */
package com.obvira.code.factory.gen.handler.impl.bpmlistener;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class BpmCompleteListenerGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "bpmCompleteListener";
    }

    @Override
    public String genDirectory() {
        return "/listener/handler/bpm";
    }

    @Override
    public String templatePath() {
        return "/listener/bpm/CompleteListenerHandler.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "CompleteListenerHandler";
    }

    /**
     * This is the same rule as in the other two workflow listener generators: ignore returns true
     * unless a config exists and its enableWorkFlow equals exactly 1.
     */
    @Override
    protected boolean ignore(BizEntityDefConfigTemplate template) {
        // Short-circuiting on a null config avoids calling getEnableWorkFlow on null. An entity
        // with a config of 0, or with any value other than 1, counts as not enabled.
        boolean enableWf = template.getConfig() != null && template.getConfig().getEnableWorkFlow() == 1;
        return !enableWf;
    }
}
