/*
 * Holds one HTTP interface; the five-argument constructor leaves contentType null until a chained
 * setContentType call sets it.
 */
package com.obvira.code.factory.definition.core;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One HTTP interface of a business entity: method, url, alias, display name and type.
 */
@Data
@NoArgsConstructor
public class RequestInterface {
    private String method;
    private String url;
    private String alisa;
    private String name;
    private String type;
    private String contentType;

    public RequestInterface(String method, String url, String alisa, String name, String type) {
        this.method = method;
        this.url = url;
        this.alisa = alisa;
        this.name = name;
        this.type = type;
    }

    /**
     * Returns this instead of void, so a content type can follow construction in one expression.
     */
    public RequestInterface setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }
}
