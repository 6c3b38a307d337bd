/*
 * Spring Data MongoDB repository for EntityDef documents keyed by String id, with the inherited
 * CRUD and paging methods.
 */
package com.obvira.code.factory.definition.repository;

import com.obvira.code.factory.definition.entity.EntityDef;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EntityDefRepo extends MongoRepository<EntityDef, String> {

}
