package com.obvira.code.factory.definition.core;

import java.util.ArrayList;

/**
 * The dynamic fields offered for a data object, written as a JSON array.
 */
public class DynamicFields extends ArrayList<DynamicField> {
}
