/*
 * Contract for generating code for one business code, entity and template code under a base path,
 * writing the result to a stream the caller supplies.
 */
package com.obvira.code.factory.gen.service;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.OutputStream;

public interface CodeGenService {
    void genCode(String bizCode,
                 String entityName,
                 String templateCode,
                 String basePath,
                 OutputStream outputStream) throws IOException, TemplateException;
}
