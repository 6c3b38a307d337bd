/*
 * Builds a zip archive of generated source for one business object and writes it to the caller's
 * stream. genCode loads the object's definition, then turns each of its entity ids into an entity
 * template (stored config, table columns, fields) keyed by entity name. Each business entity whose
 * name matches one of those templates gets a business template. Every injected CodeGenerator
 * renders both lists into named text files, which become zip entries. A CodeGenEntity that records
 * the generated class paths is saved only after the archive has been fully written.
 */
package com.obvira.code.factory.gen.service.impl;

import com.obvira.code.factory.definition.entity.BizEntityDef;
import com.obvira.code.factory.definition.entity.BizObjectDef;
import com.obvira.code.factory.definition.entity.EntityDef;
import com.obvira.code.factory.definition.entity.EntityDefConfig;
import com.obvira.code.factory.definition.entity.EntityFieldDef;
import com.obvira.code.factory.definition.entity.db.ColumnDef;
import com.obvira.code.factory.definition.repository.EntityDefConfigRepo;
import com.obvira.code.factory.definition.repository.EntityDefRepo;
import com.obvira.code.factory.definition.service.BizObjectService;
import com.obvira.code.factory.gen.configuration.CodeGenConfiguration;
import com.obvira.code.factory.gen.entity.CodeGenEntity;
import com.obvira.code.factory.gen.handler.CodeGenerator;
import com.obvira.code.factory.gen.repository.CodeGenRepo;
import com.obvira.code.factory.gen.service.CodeGenService;
import com.obvira.code.factory.gen.service.dto.BizEntityDefConfigTemplate;
import com.obvira.code.factory.gen.service.dto.EntityDefConfigTemplate;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Service;

@Service
public class CodeGenServiceImpl implements CodeGenService {

    @NotNull
    private final CodeGenConfiguration configuration;
    private final BizObjectService bizObjectService;
    private final EntityDefRepo entityDefRepo;
    private final EntityDefConfigRepo configRepo;

    private final CodeGenRepo genRepo;
    private final List<CodeGenerator> codeGenerators;

    public CodeGenServiceImpl(CodeGenConfiguration configuration, BizObjectService bizObjectService, EntityDefRepo entityDefRepo, EntityDefConfigRepo configRepo, CodeGenRepo genRepo, List<CodeGenerator> codeGenerators) {
        this.configuration = configuration;
        this.bizObjectService = bizObjectService;
        this.entityDefRepo = entityDefRepo;
        this.configRepo = configRepo;
        this.genRepo = genRepo;
        this.codeGenerators = codeGenerators;
    }

    @Override
    public void genCode(String serviceId, String bizCode, String basePath, String author, OutputStream outputStream) throws IOException, TemplateException {
        BizObjectDef bizObjectDef = bizObjectService.getBizObjectDef(serviceId, bizCode);
        Map<String, EntityDefConfigTemplate> templates = new HashMap<>();
        Map<String, EntityDefConfig> entityDefConfigMap = new HashMap<>();

        // An id with no stored entity definition makes Optional.get throw NoSuchElementException,
        // so nothing is written to the stream.
        for (String entityId : bizObjectDef.getEntityIds()) {
            EntityDefConfigTemplate template = new EntityDefConfigTemplate();
            EntityDef entityDef = entityDefRepo.findById(entityId).get();
            Optional<EntityDefConfig> configOptional = configRepo.findById(entityId);

            // An entity with no saved config gets an empty EntityDefConfig, and that object is
            // shared with the business template of the same name.
            if (configOptional.isPresent()) {
                template.setConfig(configOptional.get());
            } else {
                template.setConfig(new EntityDefConfig());
            }
            entityDefConfigMap.put(entityDef.getEntityName(), template.getConfig());
            template.setBasePath(basePath);
            template.setAuthor(author);
            template.setBizCode(bizCode);
            template.setEntityName(entityDef.getEntityName());
            template.setEntityDesc(entityDef.getEntityDesc());
            template.setTableDef(entityDef.getTableDef());

            List<EntityDefConfigTemplate.EntityFieldTemplate> tplFields = new ArrayList<>();
            List<EntityFieldDef> fieldDefs = entityDef.getFieldDefs();
            // Columns are indexed by field name so each field can find its column; a field with no
            // column gets null, and two columns with the same field name make toMap throw
            // IllegalStateException.
            Map<String, ColumnDef> columnDefMap = entityDef.getTableDef().getColumnDefs().stream().collect(Collectors.toMap(k -> k.getFieldName(), v -> v));
            for (EntityFieldDef fieldDef : fieldDefs) {
                tplFields.add(new EntityDefConfigTemplate.EntityFieldTemplate(fieldDef, columnDefMap.get(fieldDef.getFieldName())));
            }
            template.setFieldDefs(tplFields);
            templates.put(template.getEntityName(), template);
        }

        List<BizEntityDefConfigTemplate> bizTemplates = new ArrayList<>();
        for (BizEntityDef bizEntityDef : bizObjectDef.getEntities()) {
            // Business entities with no matching entity template are skipped, so every business
            // template has a non-null config from entityDefConfigMap.
            if (!templates.containsKey(bizEntityDef.getEntityName())) {
                continue;
            }
            BizEntityDefConfigTemplate template = new BizEntityDefConfigTemplate();
            template.setAuthor(author);
            template.setBasePath(basePath);
            template.setBizCode(bizObjectDef.getBizCode());
            template.setEntityName(bizEntityDef.getEntityName());
            template.setEntityDesc(bizEntityDef.getEntityDesc());
            template.setFields(bizEntityDef.getFields());
            template.setConfig(entityDefConfigMap.get(bizEntityDef.getEntityName()));
            bizTemplates.add(template);

        }

        CodeGenEntity genEntity = new CodeGenEntity();
        // FreeMarker loads templates from the classpath root, and templates for the China locale
        // are read as UTF-8.
        Configuration cfg = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        cfg.setEncoding(Locale.CHINA, "UTF-8");
        cfg.setClassForTemplateLoading(this.getClass(), "/");

        ZipOutputStream zos = new ZipOutputStream(outputStream);
        // Bytes go through bos, but entries are opened on zos directly; closing bos at the end of
        // the try also closes zos, which completes the archive and closes the caller's stream.
        try (BufferedOutputStream bos = new BufferedOutputStream(zos)) {
            for (CodeGenerator generator : codeGenerators) {
                Map<String, StringBuffer> genResult =
                        generator.gen(cfg, configuration.getTemplateRootPath(), bizObjectDef.getBizCode(), bizTemplates, new ArrayList<>(templates.values()));
                for (Map.Entry<String, StringBuffer> entry : genResult.entrySet()) {
                    // Each generated name is recorded with its generator's directory for the saved
                    // generation record.
                    genEntity.addClassPath(entry.getKey(), generator.genDirectory());
                    String fileName;
                    // The path is joined with exactly one slash, e.g. directory "src/main/java",
                    // key "Order" and suffix ".java" give "src/main/java/Order.java".
                    if (generator.genDirectory().endsWith("/")) {
                        fileName = generator.genDirectory() + entry.getKey() + generator.suffix();
                    } else {
                        fileName = generator.genDirectory() + "/" + entry.getKey() + generator.suffix();
                    }
                    // The text is encoded as UTF-8, whatever the JVM default charset.
                    BufferedInputStream bis = new BufferedInputStream(new ByteArrayInputStream(entry.getValue().toString().getBytes(StandardCharsets.UTF_8)));

                    // Two generators producing the same path make putNextEntry throw ZipException
                    // for a duplicate entry.
                    zos.putNextEntry(new ZipEntry(fileName));
                    int len = 0;
                    byte[] buf = new byte[10240];
                    while ((len = bis.read(buf, 0, buf.length)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    bis.close();
                    // The flush pushes buffered bytes into the current entry; without it they
                    // would land in the next entry opened by putNextEntry.
                    bos.flush();
                }
            }
        }

        // This runs only when every generator finished without an exception, so a failed archive
        // leaves no saved record.
        genEntity.create(serviceId, author, basePath, bizCode);

        genRepo.save(genEntity);
    }

}
