/*
 * Turns request parameters into a MongoDB filter for a data object, and passes saving, lookup and
 * listing on to DataObjectRepo. The filter keys come from the object's definition in
 * DataObjectDefRepo. getDataObjectDef flattens the definition's field tree into a map from
 * accepted parameter names to document paths, and list keeps only the parameters found in that
 * map.
 */
package com.obvira.code.factory.dataobject.service;

import com.obvira.code.factory.dataobject.repository.DataObjectRepo;
import com.obvira.code.factory.definition.core.DataObject;
import com.obvira.code.factory.definition.field.ObjectDataField;
import com.obvira.code.factory.definition.repository.DataObjectDefRepo;
import com.obvira.code.factory.service.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

@Service
public class DataObjectService {
    private final DataObjectRepo dataObjectRepo;
    private final DataObjectDefRepo dataObjectDefRepo;


    public DataObjectService(DataObjectRepo dataObjectRepo, DataObjectDefRepo dataObjectDefRepo) {
        this.dataObjectRepo = dataObjectRepo;
        this.dataObjectDefRepo = dataObjectDefRepo;
    }

    public DataObject save(String dataObjectCode, DataObject dataObject) {
        return dataObjectRepo.save(dataObjectCode, dataObject);
    }

    public DataObject getById(String dataObjectCode, String id) {
        return dataObjectRepo.getById(dataObjectCode, id);
    }

    @GetMapping
    public List<DataObject> list(@PathVariable String dataObjectCode, Page page, Map<String, String[]> paramMap) {
        Criteria criteria = new Criteria();
        Map<String, String> queryKeys = getDataObjectDef(dataObjectCode);
        // Parameters with no matching key are dropped, including currentPage and pageSize unless
        // the definition declares them. Only the first value of a repeated parameter is used,
        // matched as a string for equality. If no definition exists the map is empty and the whole
        // page is returned unfiltered.
        paramMap.forEach((name, values) -> {
            if (queryKeys.containsKey(name)) {
                criteria.and(queryKeys.get(name)).is(values[0]);
            }
        });

        return dataObjectRepo.list(dataObjectCode, criteria, page);
    }


    @Cacheable(key = "#dataObjectCode")
    public Map<String, String> getDataObjectDef(String dataObjectCode) {
        Map<String, String> queryKeys = new HashMap<>();
        dataObjectDefRepo.findById(dataObjectCode).ifPresent(def -> unpackDef("", def.getFields(), queryKeys));
        return queryKeys;
    }

    /**
     * Parameter names join the parent name and the field name with "^", while the paths join them
     * with ".". A top-level field "title" gives "^title" -> "title", and a field "city" inside
     * object "addr" gives "addr^city" -> "addr.city". Object fields recurse with their own name as
     * the root, and when a key repeats, the last field put wins.
     */
    private void unpackDef(String rootName, List<ObjectDataField> fields, Map<String, String> target) {
        if (fields == null) {
            return;
        }

        for (ObjectDataField f : fields) {
            if (f.isObject()) {
                unpackDef(f.getName(), f.getFields(), target);
            } else {
                target.put(String.format("%s^%s", rootName, f.getName()), getQueryKey(rootName, f));
            }
        }
    }

    private String getQueryKey(String rootName, ObjectDataField field) {
        if (StringUtils.hasLength(rootName)) {
            return String.format("%s.%s", rootName, field.getName());
        } else {
            return field.getName();
        }
    }

}
