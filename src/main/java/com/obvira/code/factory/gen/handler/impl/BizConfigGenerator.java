/*
 * Generates a configuration class per business entity from config.java.ftl into the config
 * directory, under code bizConfig.
 */
package com.obvira.code.factory.gen.handler.impl;

import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.util.StringUtils;

import org.springframework.stereotype.Service;

@Service
public class BizConfigGenerator extends ApplicationGenerator {
  @Override
  public String code() {
    return "bizConfig";
  }

  @Override
  public String suffix() {
    return suffix_java;
  }

  @Override
  public String templatePath() {
    return "/config.java.ftl";
  }

  @Override
  public String genDirectory() {
    return "/config";
  }

  @Override
  public String processFileName(BizEntityDefConfigTemplate template) {
    // The key is StringUtils.upperFirstChar of the entity name plus Config, with no .java suffix,
    // which suffix() supplies separately.
    return StringUtils.upperFirstChar(template.getEntityName()) + "Config";
  }
}
