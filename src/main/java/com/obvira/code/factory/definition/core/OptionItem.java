package com.obvira.code.factory.definition.core;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One option of a dictionary or dynamic field; "1:Yes" gives label "1" and value "Yes".
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OptionItem {
    private String label;
    private String value;
}
