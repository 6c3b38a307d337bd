/*
 * Gives the application-layer generator base the settings for a workflow change-status listener
 * handler per entity, written into /listener/handler/bpm. The ignore override limits this output
 * to entities that have workflow switched on.
 */
package com.obvira.code.factory.gen.handler.impl.bpmlistener;

import com.obvira.code.factory.gen.handler.impl.ApplicationGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class BpmChangeStatusListenerGenerator extends ApplicationGenerator {

    @Override
    public String code() {
        return "bpmChangeStatusListener";
    }

    @Override
    public String genDirectory() {
        return "/listener/handler/bpm";
    }

    @Override
    public String templatePath() {
        return "/listener/bpm/ChangeStatusListenerHandler.java.ftl";
    }

    @Override
    protected String processFileName(BizEntityDefConfigTemplate template) {
        return StringUtils.upperFirstChar(template.getEntityName()) + "ChangeStatusListenerHandler";
    }

    /**
     * The handler file shares its directory with the complete and terminate handlers, and its
     * "ChangeStatusListenerHandler" name suffix keeps the three apart.
     */
    @Override
    protected boolean ignore(BizEntityDefConfigTemplate template) {
        // The null check comes first so that an entity with no config yields false instead of
        // failing. For example, a null config gives false and so ignore returns true,
        // enableWorkFlow 0 also returns true, and only 1 returns false.
        boolean enableWf = template.getConfig() != null && template.getConfig().getEnableWorkFlow() == 1;
        return !enableWf;
    }
}
