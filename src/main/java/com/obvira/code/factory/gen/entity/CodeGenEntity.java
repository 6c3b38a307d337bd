/*
 * Stores one code generation definition as a MongoDB document in code_gen_def. create fills the
 * fields, stamps the generation time and derives the id, and addClassPath records each generated
 * class's dotted qualified name.
 */
package com.obvira.code.factory.gen.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document("code_gen_def")
@Data
public class CodeGenEntity {

  @Id
  private String codeGenId;

  private String serviceId;

  private String author;

  private String basePath;

  private String bizCode;

  private Date lastGenTime;

  private Map<String, String> classPaths = new HashMap<>();

  public CodeGenEntity create(String serviceId, String author, String basePath, String bizCode) {
    this.serviceId = serviceId;
    this.author = author;
    this.basePath = basePath;
    this.bizCode = bizCode;
    this.lastGenTime = new Date();
    // The id joins both keys with @, so serviceId "order" and bizCode "pay" give "order@pay".
    this.codeGenId = String.format("%s@%s", serviceId, bizCode);
    return this;
  }

  public CodeGenEntity addClassPath(String name, String path) {
    String replacement = "/";
    int startIdx = 0, endIdx = path.length();
    if (path.startsWith(replacement)) {
      startIdx = 1;
    }
    if (path.endsWith(replacement)) {
      endIdx--;
    }
    // Strips one leading and one trailing slash, turns the remaining slashes into dots and appends
    // the name, so "/com/acme/web/" with "UserApi" gives "com.acme.web.UserApi". An existing name
    // is overwritten.
    classPaths.put(name, path.substring(startIdx, endIdx).replace(replacement, ".") + "." + name);
    return this;
  }
}
