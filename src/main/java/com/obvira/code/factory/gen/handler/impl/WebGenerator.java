/*
 * Works like ApplicationGenerator but has no ignore hook. gen renders every business definition
 * through the subclass template, using the definition itself as the data model, and keys each
 * output by processFileName.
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

public abstract class WebGenerator extends AbstractCodeGenerator {
  /**
   * Returns the result key for a definition; distinct definitions must yield distinct names, or
   * later ones overwrite earlier ones.
   */
  protected abstract String processFileName(BizEntityDefConfigTemplate template);

  @Override
  public String suffix() {
    return suffix_java;
  }

  public StringBuffer doProcess(Configuration config, String userRootPath, BizEntityDefConfigTemplate template) throws IOException, TemplateException {
    StringWriter stringWriter = new StringWriter();
    // getTemplate asks the Configuration for the template once per definition, so lookup and
    // caching follow that Configuration's settings.
    this.getTemplate(config, userRootPath).process(template, stringWriter);
    return stringWriter.getBuffer();
  }

  @Override
  public Map<String, StringBuffer> gen(Configuration config, String templateRootPath, String bizCode, List<BizEntityDefConfigTemplate> bizEntityDefs, List<EntityDefConfigTemplate> entityDefs) throws IOException, TemplateException {
    Map<String, StringBuffer> resultMap = new HashMap<>(entityDefs.size());
    for (BizEntityDefConfigTemplate template : bizEntityDefs) {
      StringBuffer result = this.doProcess(config, templateRootPath, template);
      resultMap.put(processFileName(template), result);
    }
    return resultMap;
  }
}
