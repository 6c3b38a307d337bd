/*
 * A Jackson serializer that writes the text getValue returns in place of the enum constant's
 * default name output.
 */
package com.obvira.code.factory.definition.entity.seriablze;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;

import java.io.IOException;

/**
 * Writes a FieldType as its value, e.g. "INT".
 */
public class FieldTypeSerialize extends JsonSerializer<FieldType> {
    @Override
    public void serialize(FieldType fieldType, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // Writes a bare JSON string, so the value appears as a plain string wherever this
        // serializer is registered.
        gen.writeString(fieldType.getValue());
    }
}
