/*
 * Renders one Java source per business entity definition. gen walks the business definitions,
 * skips any that ignore rejects, renders each through the subclass template and keys the output by
 * the subclass's file name.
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

public abstract class ApplicationGenerator extends AbstractCodeGenerator {
  protected abstract String processFileName(BizEntityDefConfigTemplate template);


  /**
   * Hook for subclasses to drop a definition; by default every definition is rendered.
   */
  protected boolean ignore(BizEntityDefConfigTemplate template){
    return false;
  }

  @Override
  public String suffix() {
    return suffix_java;
  }

  public StringBuffer doProcess(Configuration config, String userRootPath, BizEntityDefConfigTemplate template) throws IOException, TemplateException {
    StringWriter stringWriter = new StringWriter();
    // The definition object itself is the FreeMarker data model, so template variables resolve
    // against its properties.
    this.getTemplate(config, userRootPath).process(template, stringWriter);
    return stringWriter.getBuffer();
  }

  @Override
  public Map<String, StringBuffer> gen(Configuration config, String templateRootPath, String bizCode, List<BizEntityDefConfigTemplate> bizEntityDefs, List<EntityDefConfigTemplate> entityDefs) throws IOException, TemplateException {
    Map<String, StringBuffer> resultMap = new HashMap<>(entityDefs.size());
    for (BizEntityDefConfigTemplate template : bizEntityDefs) {
      if(this.ignore(template)) {
        continue;
      }
      StringBuffer result = this.doProcess(config, templateRootPath, template);
      // Two definitions mapping to the same file name overwrite each other, and the key carries no
      // suffix or directory.
      resultMap.put(processFileName(template), result);
    }
    return resultMap;
  }
}
