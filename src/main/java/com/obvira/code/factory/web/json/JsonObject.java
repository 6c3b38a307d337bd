package com.obvira.code.factory.web.json;

import lombok.Data;

/**
 * The body of every answer: code 0 and message "success", with the data asked for.
 */
@Data
public class JsonObject {
    public static final JsonObject SUCCESS = new JsonObject(null);

    private int code = 0;
    private String message = "success";
    private Object data;

    public JsonObject(Object data) {
        this.data = data;
    }
}
