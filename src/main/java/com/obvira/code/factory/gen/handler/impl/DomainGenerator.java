/*
 * Renders one Java source per plain entity definition, unlike the business-definition generators.
 * gen leaves the business list aside, renders each entity definition through the subclass template
 * with the definition as the data model, and keys results by processFileName.
 */
package com.obvira.code.factory.gen.handler.impl;

import com.obvira.code.factory.gen.handler.AbstractCodeGenerator;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DomainGenerator extends AbstractCodeGenerator {

  /**
   * Subclasses map an entity definition to its result key; equal keys overwrite, so the last
   * definition wins.
   */
  protected abstract String processFileName(EntityDefConfigTemplate template);

  @Override
  public String suffix() {
    return suffix_java;
  }

  public StringBuffer doProcess(Configuration config, String userRootPath, EntityDefConfigTemplate template) throws IOException, TemplateException {
    StringWriter stringWriter = new StringWriter();
    // getBuffer hands back the writer's own buffer rather than a copy, and the writer is local, so
    // nothing else writes to it afterward.
    this.getTemplate(config, userRootPath).process(template, stringWriter);
    return stringWriter.getBuffer();
  }

  @Override
  public Map<String, StringBuffer> gen(Configuration config, String templateRootPath, String bizCode, List<BizEntityDefConfigTemplate> bizEntityDefs, List<EntityDefConfigTemplate> entityDefs) throws IOException, TemplateException {
    Map<String, StringBuffer> resultMap = new HashMap<>(entityDefs.size());
    for (EntityDefConfigTemplate template : entityDefs) {
      // A template error on any definition propagates out, and the partly filled map is lost.
      StringBuffer result = this.doProcess(config, templateRootPath, template);
      resultMap.put(processFileName(template), result);
    }
    return resultMap;
  }
}
