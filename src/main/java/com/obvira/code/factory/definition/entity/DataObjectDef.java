/*
 * Definition of a data object, stored in the data_object_def collection and keyed by its
 * dataObjectCode. It carries the owning serviceId and its list of fields.
 */
package com.obvira.code.factory.definition.entity;

import com.obvira.code.factory.definition.core.RequestInterface;
import com.obvira.code.factory.definition.field.ObjectDataField;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;
import org.springframework.data.annotation.Transient;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "data_object_def")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataObjectDef {

    @Id
    private String dataObjectCode;
    private String serviceId;
    @Transient
    private Map<String, RequestInterface> interfaces;
    private List<ObjectDataField> fields;


}
