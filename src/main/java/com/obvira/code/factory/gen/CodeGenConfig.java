/*
 * Holds the data model for FreeMarker code generation: author, base package, business code and
 * four field lists filled through chained add methods. gen() renders every path in
 * TemplateFileConstants.templateFiles with this object itself as the model, so templates read
 * values through its getters. The result maps each generated file name, built from bizCode plus
 * the cleaned template path, to its UTF-8 bytes. The lists must be filled before gen() is called,
 * since rendering reads them directly.
 */
package com.obvira.code.factory.gen;

import com.obvira.code.factory.definition.field.ObjectDataField;
import com.obvira.code.factory.gen.constant.TemplateFileConstants;
import com.obvira.code.factory.util.StringUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * 代码生成配置类
 * </p>
 */
public class CodeGenConfig {

    // 作者名称
    private String author;
    // 基包
    private String basePath;
    // 业务编码
    private String bizCode;
    // 基础字段
    private List<ObjectDataField> baseFields = new ArrayList<>();
    // 关联对象
    private List<ObjectDataField> linkObjectList = new ArrayList<>();
    // 值对象
    private List<ObjectDataField> valueObjectList = new ArrayList<>();
    // 枚举对象
    private List<ObjectDataField> labelList = new ArrayList<>();

    /**
     * bizCode is used both as the prefix of every output key and, capitalised, as the entityName
     * placeholder value.
     */
    public CodeGenConfig(String author, String basePath, String bizCode) {
        this.author = author;
        this.basePath = basePath;
        this.bizCode = bizCode;
    }

    /**
     * 添加基础字段
     *
     * @param field
     * @return
     */
    public CodeGenConfig addField(ObjectDataField field) {
        baseFields.add(field);
        return this;
    }

    /**
     * 添加关联对象
     *
     * @param field
     * @return
     */
    public CodeGenConfig addLinkObject(ObjectDataField field) {
        linkObjectList.add(field);
        return this;
    }

    /**
     * 添加值对象
     *
     * @param field
     * @return
     */
    public CodeGenConfig addValueObject(ObjectDataField field) {
        valueObjectList.add(field);
        return this;
    }

    /**
     * Only the child fields of the given field are added, flattened into labelList, not the field
     * itself.
     */
    public CodeGenConfig addLabel(ObjectDataField field) {
        labelList.addAll(field.getFields());
        return this;
    }


    /**
     * 根据配置信息生成相关代码
     *
     * @return
     */
    public Map<String, byte[]> gen() {
        // key: 文件名
        Map<String, byte[]> files = new HashMap<>();
        try {
            // A new FreeMarker configuration is built on every gen() call, so template loading is
            // not shared between calls.
            Configuration cfg = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
            cfg.setEncoding(Locale.CHINA, "UTF-8");
            // Loading from the classpath root lets the template paths starting with templates/ftl
            // resolve as given.
            cfg.setClassForTemplateLoading(this.getClass(), "/");
            // 获取需要处理的模板文件列表
            List<String> templateFiles = TemplateFileConstants.templateFiles;
            // 生成代码
            for (String templateFilePath : templateFiles) {
                genFiles(cfg, templateFilePath, files);
            }
        } catch (Exception e) {
            // Any failure, such as a missing template or a rendering error, stops generation, and
            // the files map built so far is discarded.
            throw new RuntimeException("template File not found" + e);
        }
        return files;
    }


    /**
     * 处理模板文件，
     *
     * @param config           配置
     * @param templateFilePath 模板文件路径
     * @param files            key: 配置文件名、value模板的文件内容bytes数组
     * @throws Exception 异常
     */
    private void genFiles(Configuration config, String templateFilePath, Map<String, byte[]> files) throws Exception {
        // The per-template work is delegated unchanged to processTemplate.
        processTemplate(config, templateFilePath, files);
    }


    /**
     * 处理每一个模板文件
     *
     * @param config       配置
     * @param templateName 模板文件
     * @param files        生成文件信息
     * @throws Exception 异常
     */
    private void processTemplate(Configuration config, String templateName, Map<String, byte[]> files) throws Exception {
        // 获取模板文件
        Template template = config.getTemplate(templateName, "UTF-8");

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Output is encoded as UTF-8 into an in-memory buffer rather than a file.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, "UTF-8");

        // Process data model against template
        template.process(this, outputStreamWriter);
        // Closing flushes the writer's buffered characters into the byte stream, otherwise
        // toByteArray could return truncated output.
        outputStreamWriter.close();

        // For bizCode order and templates/ftl/web/${entityName}Controller.java.ftl the key becomes
        // order/web/OrderController.java, and equal keys overwrite earlier entries.
        files.put(bizCode + formatStringByPlaceholder(templateName), byteArrayOutputStream.toByteArray());
    }

    /**
     * 格式化字符串
     *
     * @param text 文本
     * @return 文本
     */
    public String formatStringByPlaceholder(String text) {
        // The prefix has no trailing slash, so the stripped name keeps its leading slash, as in
        // /domain/entity/${entityName}.java.ftl.
        if (text.startsWith(TemplateFileConstants.FILE_PREFIX)) {
            text = text.replace(TemplateFileConstants.FILE_PREFIX, "");
        }
        Map<String, Object> dataMap = new HashMap<>(16);
        dataMap.put("entityName", getDtoEntityName());
        Iterator<String> iteratorKey = dataMap.keySet().iterator();
        while (iteratorKey.hasNext()) {
            String key = iteratorKey.next();
            if (dataMap.get(key) != null) {
                // The key is wrapped in an escaped regex, so only the literal ${entityName} text
                // is replaced.
                text = text.replaceAll("\\$\\{" + key + "\\}", dataMap.get(key).toString());
            }
            // The map always holds one entry, so this strip runs exactly once and removes every
            // .ftl occurrence.
            if (text.endsWith(".ftl")) {
                text = text.replace(".ftl", "");
            }
        }
        return text;
    }

    // ===================== getter =====

    public String getDtoEntityName() {
        // This capitalises the first character of bizCode, giving the class-name form used in file
        // names.
        return StringUtils.upperFirstChar(bizCode);
    }

    public String getAuthor() {
        return author;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getBizCode() {
        return bizCode;
    }

    public List<ObjectDataField> getBaseFields() {
        return baseFields;
    }

    public List<ObjectDataField> getLinkObjectList() {
        return linkObjectList;
    }

    public List<ObjectDataField> getValueObjectList() {
        return valueObjectList;
    }

    public List<ObjectDataField> getLabelList() {
        return labelList;
    }
}
