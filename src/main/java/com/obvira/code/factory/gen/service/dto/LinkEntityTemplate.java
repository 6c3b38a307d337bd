/*
 * Describes an entity joined through one link field, plus a list of extra fields, each carrying a
 * name, description and mapper field.
 */
package com.obvira.code.factory.gen.service.dto;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class LinkEntityTemplate {

    @Data
    public static class LinkEntityField {
        private String fieldName;
        private String fieldDesc;
        private String mapperField;

        public LinkEntityField() {
        }

        public LinkEntityField(String fieldName, String fieldDesc, String mapperField) {
            this.fieldName = fieldName;
            this.fieldDesc = fieldDesc;
            this.mapperField = mapperField;
        }
    }

    private String entityName;
    private String linkFieldName;
    /**
     * Starts as an empty list rather than null, so entries can be added right after construction.
     */
    private List<LinkEntityField> linkFields = new ArrayList<>();

}
