/*
 * Spring Data MongoDB repository for CodeGenEntity documents keyed by String ids, inheriting the
 * standard CRUD and paging methods.
 */
package com.obvira.code.factory.gen.repository;

import com.obvira.code.factory.gen.entity.CodeGenEntity;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CodeGenRepo extends MongoRepository<CodeGenEntity, String> {

}
