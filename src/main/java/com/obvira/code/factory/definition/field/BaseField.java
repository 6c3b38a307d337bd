/*
 * Concrete, non-abstract field type that adds nothing to AbstractField.
 */
package com.obvira.code.factory.definition.field;

import com.obvira.code.factory.definition.core.AbstractField;

public class BaseField extends AbstractField {

}
