package com.obvira.code.factory.definition.core;

import lombok.Data;

/**
 * A named field of a data object.
 */
@Data
public abstract class AbstractField {
    private String name;
}
