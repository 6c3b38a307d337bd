package com.obvira.code.factory.definition.field;

import com.obvira.code.factory.definition.core.AbstractField;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A data object field; one holding child fields is an object itself.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ObjectDataField extends AbstractField {
    private List<ObjectDataField> fields;

    public boolean isObject() {
        return fields != null && !fields.isEmpty();
    }
}
