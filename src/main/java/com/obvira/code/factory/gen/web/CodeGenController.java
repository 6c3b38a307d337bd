/*
 * Exposes code generation as a GET download: the request parameters are passed to CodeGenService,
 * which streams the zip straight into the HTTP response.
 */
package com.obvira.code.factory.gen.web;

import com.goldgov.kduck.base.core.util.DateUtils;
import com.obvira.code.factory.gen.service.CodeGenService;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/gen")
public class CodeGenController {

    private final CodeGenService codeGenService;

    public CodeGenController(CodeGenService codeGenService) {
        this.codeGenService = codeGenService;
    }

    @GetMapping
    public void gen(String serviceId, String bizCode, String basePath, String author, HttpServletResponse response) throws IOException, TemplateException {
        // The timestamp has second resolution, e.g. bizCode "order" and author "dev" give
        // "order_dev_" plus yyyyMMddHHmmss and ".zip".
        String zipName = String.format("%s_%s_%s.zip", bizCode, author, DateUtils.formatDate(new Date(), "yyyyMMddHHmmss"));

        // The headers must be set before genCode writes the body, because they cannot change once
        // the response is committed.
        response.setContentType("application/x-msdownload");
        // The UTF-8 filename* form keeps non-ASCII business codes or authors intact in the saved
        // file name.
        response.setHeader("content-disposition", "attachment;filename*=UTF-8''" +
                URLEncoder.encode(zipName, "UTF-8"));
        this.codeGenService.genCode(serviceId, bizCode, basePath, author, response.getOutputStream());
    }

}
