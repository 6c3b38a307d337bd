package com.obvira.code.factory.web.json;

import com.obvira.code.factory.service.Page;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A page of a list, with the page it answers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class JsonPageObject extends JsonObject {
    private Page page;

    public JsonPageObject(Page page, List<?> list) {
        super(list);
        this.page = page;
    }
}
