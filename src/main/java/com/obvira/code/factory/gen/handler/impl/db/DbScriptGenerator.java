/*
 * Renders one MySQL schema script for the whole set of entity definitions instead of one file per
 * entity. It overrides gen to pass every entity to the template in a single run, and it names the
 * result with a timestamp-based version.
 */
package com.obvira.code.factory.gen.handler.impl.db;

import com.goldgov.kduck.base.core.util.DateUtils;
import com.obvira.code.factory.gen.handler.AbstractCodeGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class DbScriptGenerator extends AbstractCodeGenerator {
    @Override
    public String code() {
        return "db";
    }

    @Override
    public String genDirectory() {
        return "/db/mysql";
    }

    @Override
    public String templatePath() {
        return "/db/schema.sql.ftl";
    }

    @Override
    public String suffix() {
        return suffix_sql;
    }


    /**
     * Of its inputs, only config, templateRootPath and entityDefs are read. Any IOException or
     * TemplateException from loading or processing the template propagates to the caller, and then
     * no map is returned.
     */
    @Override
    public Map<String, StringBuffer> gen(Configuration config, String templateRootPath, String bizCode, List<BizEntityDefConfigTemplate> bizEntityDefs, List<EntityDefConfigTemplate> entityDefs) throws IOException, TemplateException {
        // The template sees the full list under the single key "entityDefs". It has to loop over
        // that list itself, because no per-entity model is built here.
        Map<String,List<EntityDefConfigTemplate>> templates = new HashMap<>();
        templates.put("entityDefs",entityDefs);
        StringWriter stringWriter = new StringWriter();
        getTemplate(config,templateRootPath).process(templates,stringWriter);
        Map<String, StringBuffer> resultMap = new HashMap<>(1);
        // The key is "V", then the current time as yyyyMMddHHmm (twelve digits to the minute),
        // then "__PR-1_gen". Two runs in the same minute therefore produce the same key.
        String name = String.format("V%s__PR-1_gen", DateUtils.formatDate(new Date(),"yyyyMMddHHmm"));
        // The map holds exactly one entry. The value is the StringWriter's own buffer, which holds
        // the rendered SQL text.
        resultMap.put(name,stringWriter.getBuffer());
        return resultMap;
    }
}
