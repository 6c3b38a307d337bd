/*
 * Gives the application-layer generator base the settings for a workflow terminate-listener
 * handler per entity, written into /listener/handler/bpm. Through the ignore override, it produces
 * output only for entities whose config enables workflow.
 */
package com.obvira.code.factory.gen.handler.impl.bpmlistener;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class BpmTerminateListenerGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "bpmTerminateListener";
    }

    @Override
    public String genDirectory() {
        return "/listener/handler/bpm";
    }

    @Override
    public String templatePath() {
        return "/listener/bpm/TerminateListenerHandler.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "TerminateListenerHandler";
    }

    /**
     * This is the same rule as in the other two workflow listener generators: ignore returns true
     * unless a config exists and its enableWorkFlow equals exactly 1.
     */
    @Override
    protected boolean ignore(BizEntityDefConfigTemplate template) {
        // The null check guards the getEnableWorkFlow call. A config set to 1 gives false, so this
        // handler is produced; a null config or any other value returns true.
        boolean enableWf = template.getConfig() != null && template.getConfig().getEnableWorkFlow() == 1;
        return !enableWf;
    }
}
