package com.obvira.code.factory.definition.entity;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 微服务定义: its endpoint prefixes interface urls, its table prefix table names.
 */
@Document(collection = "micro_service_def")
@Data
public class MicroServiceDef {

    @Id
    private String serviceId;
    private String endpoint;
    private String tablePrefix;
}
