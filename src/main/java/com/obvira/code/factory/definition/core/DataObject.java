package com.obvira.code.factory.definition.core;

import java.util.LinkedHashMap;

/**
 * A free-form JSON document, stored as it is; Mongo keeps its id under "_id".
 */
public class DataObject extends LinkedHashMap<String, Object> {
}
