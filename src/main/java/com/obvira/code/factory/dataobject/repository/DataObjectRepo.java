/*
 * Stores and reads DataObject documents in MongoDB, with one collection per data object code,
 * through the injected MongoTemplate. Each method derives its collection name with getCollection,
 * so callers pass the code and never a collection name.
 */
package com.obvira.code.factory.dataobject.repository;

import com.obvira.code.factory.definition.core.DataObject;
import com.obvira.code.factory.service.Page;

import java.util.List;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

@Component
public class DataObjectRepo {

    public final MongoTemplate mongoTemplate;

    public DataObjectRepo(MongoTemplate mongoTemplate) {
        this.mongoTemplate = mongoTemplate;
    }

    /**
     * Creates the collection on first write if it is missing; MongoTemplate.save then inserts the
     * document or replaces the one with the same id.
     */
    public DataObject save(String dataObjectCode, DataObject dataObject) {
        String collection = getCollection(dataObjectCode);

        if (!mongoTemplate.collectionExists(collection)) {
            mongoTemplate.createCollection(collection);
        }

        return mongoTemplate.save(dataObject, collection);
    }

    public DataObject getById(String dataObjectCode, String id) {
        return mongoTemplate.findById(id, DataObject.class, getCollection(dataObjectCode));
    }

    public List<DataObject> list(String dataObjectCode, Criteria criteria, Page page) {
        // Page numbers arrive one-based but PageRequest is zero-based: currentPage 3 with pageSize
        // 20 becomes index 2 and skips 40 documents. A currentPage below 1 makes PageRequest.of
        // throw.
        Pageable pageable = PageRequest.of(page.getCurrentPage() - 1, page.getPageSize());

        return mongoTemplate.find(Query.query(criteria).with(pageable), DataObject.class, getCollection(dataObjectCode));
    }

    /**
     * Lower-casing makes codes that differ only in case share a collection, so "Order" and "ORDER"
     * both map to "bo_order".
     */
    private String getCollection(String dataObjectCode) {
        return "bo_" + dataObjectCode.toLowerCase();
    }
}
