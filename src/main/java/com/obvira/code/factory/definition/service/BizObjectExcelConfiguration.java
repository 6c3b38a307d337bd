/*
 * Binds properties under def.template to the sheet and row positions used when reading a
 * definition spreadsheet, keeping the field defaults when a property is not set. Entity
 * definitions default to sheet index 0 and business objects to sheet index 1. Both have their
 * table header at row index 1 and content starting at row index 2.
 */
package com.obvira.code.factory.definition.service;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "def.template")
public class BizObjectExcelConfiguration {
    private EntityDefSheetConfiguration entityDef = new EntityDefSheetConfiguration();
    private BizObjectDefSheetConfiguration bizObjectDef = new BizObjectDefSheetConfiguration();

    /**
     * 实体定义 sheet 的页码和行号
     */
    @Data
    public static class EntityDefSheetConfiguration {
        private int sheetIdx = 0;
        private int tableHeaderIdx = 1;
        private int contentStartIdx = 2;
    }

    /**
     * 业务对象 sheet 的页码和行号
     */
    @Data
    public static class BizObjectDefSheetConfiguration {
        private int sheetIdx = 1;
        private int tableHeaderIdx = 1;
        private int contentStartIdx = 2;
    }
}
