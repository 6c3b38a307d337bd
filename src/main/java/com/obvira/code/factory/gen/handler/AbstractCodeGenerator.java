/*
 * Lets each generator name its FreeMarker template. getTemplate joins the caller's root path and
 * templatePath by plain concatenation, so templatePath needs its own leading slash, and reads the
 * template as UTF-8.
 */
package com.obvira.code.factory.gen.handler;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.IOException;

public abstract class AbstractCodeGenerator implements CodeGenerator{

  /**
   * 模版路径
   *
   * @return
   */
  public abstract String templatePath();

  /**
   * 获取模版
   * @param config
   * @param userRootPath
   * @return
   * @throws IOException
   */
  public Template getTemplate(Configuration config, String userRootPath) throws IOException{
    return config.getTemplate(userRootPath + this.templatePath(), "UTF-8");
  }
}
