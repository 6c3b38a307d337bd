package com.obvira.code.factory.gen.handler;

import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * One implementation per kind of output file; gen returns file name (without suffix) mapped to
 * rendered content.
 */
public interface CodeGenerator {

  /**
   * 代码
   *
   * @return
   */
  String code();

  /**
   * Generated text uses CRLF line endings.
   */
  String breakLine = "\r\n";

  String suffix_java = ".java";

  String suffix_sql = ".sql";

  /**
   * 对应生成目录
   *
   * @return 目录
   */
  String genDirectory();

  /**
   * 对应代码文件后缀
   *
   * @return 后缀
   */
  String suffix();

  /**
   * 具体执行
   *
   * @param config          配置
   * @param userRootPath    用户根目录
   * @param rootPathDef     根目录定义
   * @param moduleDefs      模块定义
   * @param entityConfigDef 实体定义
   * @return
   */
  Map<String, StringBuffer> gen(Configuration config, String userRootPath, String rootPathDef, List<BizEntityDefConfigTemplate> moduleDefs, List<EntityDefConfigTemplate> entityConfigDef) throws IOException, TemplateException;
}
