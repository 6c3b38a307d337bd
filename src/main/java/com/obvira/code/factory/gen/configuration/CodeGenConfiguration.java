/*
 * Binds settings under code.gen.template and joins basePath and templateCode with no separator, so
 * basePath must end with a slash; the defaults give templates/ftl/default.
 */
package com.obvira.code.factory.gen.configuration;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * 代码生成配置类
 * </p>
 */
@Configuration
@ConfigurationProperties(prefix = "code.gen.template")
@Data
public class CodeGenConfiguration {

    private String basePath = "templates/ftl/";

    private String templateCode = "default";

    /**
     * 获取模板文件的根路径
     *
     * @return
     */
    public String getTemplateRootPath() {
        return basePath + templateCode;
    }

}
