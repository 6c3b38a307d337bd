/*
 * Holds a dynamic field's name, label and options, which chained addOption calls fill.
 */
package com.obvira.code.factory.definition.core;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DynamicField {
    private String name;
    private String label;
    private List<OptionItem> options = new ArrayList<>();

    public DynamicField(String name, String label) {
        this.name = name;
        this.label = label;
    }

    /**
     * Value comes first here but second in OptionItem's constructor; returns this so calls can
     * chain.
     */
    public DynamicField addOption(String value, String label) {
        options.add(new OptionItem(label, value));
        return this;
    }
}
