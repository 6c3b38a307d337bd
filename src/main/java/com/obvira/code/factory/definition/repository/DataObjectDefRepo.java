/*
 * Spring Data MongoDB repository for DataObjectDef documents keyed by String id, with the
 * inherited CRUD and paging methods.
 */
package com.obvira.code.factory.definition.repository;

import com.obvira.code.factory.definition.entity.DataObjectDef;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DataObjectDefRepo extends MongoRepository<DataObjectDef, String> {

}
