/*
 * Builds and serves business object definitions stored through the three repositories, either from
 * API calls or from an uploaded Excel workbook. The import path reads the entity sheet first,
 * groups its rows into entity definitions and saves them. It then reads the business object sheet
 * and links each of its fields to the matching entity field from that first pass. It ends by
 * saving one business object that references those entities. The read methods fetch definitions by
 * id or by service, and getBizObject merges interfaces from every object whose id starts with
 * "platform" into the response.
 */
package com.obvira.code.factory.definition.service.impl;

import com.obvira.code.factory.definition.core.OptionItem;
import com.obvira.code.factory.definition.entity.BizEntityDef;
import com.obvira.code.factory.definition.entity.BizObjectDef;
import com.obvira.code.factory.definition.entity.EntityDef;
import com.obvira.code.factory.definition.entity.EntityFieldDef;
import com.obvira.code.factory.definition.entity.MicroServiceDef;
import com.obvira.code.factory.definition.entity.valueobject.EntityRelation;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;
import com.obvira.code.factory.definition.entity.valueobject.WidthType;
import com.obvira.code.factory.definition.repository.BizObjectDefRepo;
import com.obvira.code.factory.definition.repository.EntityDefRepo;
import com.obvira.code.factory.definition.repository.MicroServiceDefRepo;
import com.obvira.code.factory.definition.service.BizObjectExcelConfiguration;
import com.obvira.code.factory.definition.service.BizObjectService;
import com.obvira.code.factory.definition.service.dto.BizObjectDefResponse;
import com.obvira.code.factory.definition.service.dto.BizObjectRowDto;
import com.obvira.code.factory.definition.service.dto.EntityDefRowDto;
import com.obvira.commons.util.excel.ExcelParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BizObjectServiceImpl implements BizObjectService {

    /**
     * Supplies the sheet index, header row index and first content row index for both the entity
     * sheet and the business object sheet read in importDef.
     */
    private final BizObjectExcelConfiguration excelConfiguration;

    private final MicroServiceDefRepo microServiceDefRepo;
    private final EntityDefRepo entityDefRepo;
    private final BizObjectDefRepo bizObjectDefRepo;

    public BizObjectServiceImpl(BizObjectExcelConfiguration excelConfiguration, MicroServiceDefRepo microServiceDefRepo, EntityDefRepo entityDefRepo, BizObjectDefRepo bizObjectDefRepo) {
        this.excelConfiguration = excelConfiguration;
        this.microServiceDefRepo = microServiceDefRepo;
        this.entityDefRepo = entityDefRepo;
        this.bizObjectDefRepo = bizObjectDefRepo;
    }

    @Override
    public BizObjectDef create(String serviceId, BizObjectDef bizObjectDef) {
        // Optional.get throws NoSuchElementException when the service id is unknown, so nothing is
        // saved in that case.
        MicroServiceDef microServiceDef = microServiceDefRepo.findById(serviceId).get();
        // The entity id list is passed as null, so an object created here starts without linked
        // entities; only its code and name are taken from the request body.
        return bizObjectDefRepo.save(bizObjectDef.create(microServiceDef, bizObjectDef.getBizCode(), bizObjectDef.getBizObjectName(), null));
    }

    @Override
    public List<BizObjectDef> listBizObject(String serviceId) {
        if (StringUtils.isEmpty(serviceId)) {
            // Entities are replaced with an empty list on every returned object, so list results
            // carry only header data; getBizObject is the way to read the entities.
            return bizObjectDefRepo.findAll().stream().map(bizObject -> {
                bizObject.setEntities(Collections.emptyList());
                return bizObject;
            }).collect(Collectors.toList());
        } else {
            Example<BizObjectDef> example = null;
            if (StringUtils.isNotEmpty(serviceId)) {
                BizObjectDef bizObjectDef = new BizObjectDef();
                bizObjectDef.setBizObjectId(BizObjectDef.getId(serviceId, ""));
                // The probe carries "serviceId@" in the object id, and the "_id" matcher matches
                // its start, so only that service's definitions are returned. The probe's empty
                // entity list is ignored, since with matchingAny it would match every object
                // without entities.
                example = Example.of(bizObjectDef, ExampleMatcher.matchingAny().withIgnorePaths("entities")
                        .withMatcher("_id", ExampleMatcher.GenericPropertyMatchers.startsWith()));
            }
            // Each match gets the same entity stripping as the unfiltered branch.
            return bizObjectDefRepo.findAll(example).stream().map(bizObject -> {
                bizObject.setEntities(Collections.emptyList());
                return bizObject;
            }).collect(Collectors.toList());
        }
    }

    @Override
    public BizObjectDef getBizObjectDef(String serviceId, String bizCode) {
        // The id is derived from the service id and business code, so the lookup only succeeds for
        // an object saved under that same pair.
        Optional<BizObjectDef> optional = bizObjectDefRepo.findById(BizObjectDef.getId(serviceId, bizCode));
        if (!optional.isPresent()) {
            throw new RuntimeException("不存在业务对象定义");
        }
        return optional.get();
    }

    @Override
    public BizObjectDefResponse getBizObject(String bizObjectId) {

        Optional<BizObjectDef> optional = bizObjectDefRepo.findById(bizObjectId);

        if (!optional.isPresent()) {
            throw new RuntimeException("不存在业务对象定义");
        }
        BizObjectDef bizObjectDef = optional.get();
        BizObjectDefResponse response = new BizObjectDefResponse(bizObjectDef.getBizCode(), bizObjectDef.getBizObjectName());

        // Interfaces from all platform objects go into the response before the object's own, so
        // they appear first in it.
        List<BizObjectDef> platformDefs = getPlatformDef();
        if (!CollectionUtils.isEmpty(platformDefs)) {
            for (BizObjectDef platformDef: platformDefs) {
                response.buildInterfaces(platformDef);
            }
        }
        response.buildInterfaces(bizObjectDef);
        // Only name, description and fields are copied per entity.
        bizObjectDef.getEntities().forEach(entity -> {
            response.addEntity(entity.getEntityName(), entity.getEntityDesc(), entity.getFields());
        });
        return response;
    }

    @Override
    public void removeBizObject(String bizObjectId) {
        bizObjectDefRepo.deleteById(bizObjectId);
    }

    @Override
    public void importDef(String bizCode, String bizObjectName, String serviceId, InputStream excelInputStream) {
        MicroServiceDef serviceDef = microServiceDefRepo.findById(serviceId).get();
        // try-with-resources closes the workbook on success and on failure; any error, including a
        // parse error, is rethrown unchecked.
        try (XSSFWorkbook workBook = new XSSFWorkbook(excelInputStream)) {

            BizObjectExcelConfiguration.EntityDefSheetConfiguration entityDefConfig = excelConfiguration.getEntityDef();
            List<EntityDefRowDto> rows = new ExcelParser(workBook, entityDefConfig.getSheetIdx(), entityDefConfig.getTableHeaderIdx(), entityDefConfig.getContentStartIdx()).parse(EntityDefRowDto.class).getResults();
            // The entity sheet must be saved first because the business object sheet resolves its
            // field links against these saved definitions.
            List<EntityDef> entityDefs = saveEntityDef(rows, serviceDef, bizCode);

            BizObjectExcelConfiguration.BizObjectDefSheetConfiguration bizObjectDefConfig = excelConfiguration.getBizObjectDef();
            List<BizObjectRowDto> bizObjectRows = new ExcelParser(workBook, bizObjectDefConfig.getSheetIdx(), bizObjectDefConfig.getTableHeaderIdx(), bizObjectDefConfig.getContentStartIdx()).parse(BizObjectRowDto.class).getResults();
            saveBizObjectDef(bizObjectRows, serviceDef, bizCode, bizObjectName, entityDefs);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rows sharing an entity name fold into one EntityDef, so the first row of each entity
     * supplies its description and later rows only add fields.
     */
    private List<EntityDef> saveEntityDef(List<EntityDefRowDto> rows, MicroServiceDef serviceDef, String bizCode) {
        Map<String, EntityDef> entityDefMap = new HashMap<>();
        for (EntityDefRowDto row : rows) {
            EntityDef entityDef;
            if (entityDefMap.containsKey(row.getEntityName())) {
                entityDef = entityDefMap.get(row.getEntityName());
            } else {
                entityDef = new EntityDef();
                // The entity is registered in the map before its first field is checked, so an
                // entity whose fields are all ignored is still saved, with no fields.
                entityDef.create(serviceDef, bizCode, row.getEntityName(), row.getEntityDesc());
                entityDefMap.put(row.getEntityName(), entityDef);
            }

            EntityFieldDef fieldDef = new EntityFieldDef();
            fieldDef.setFieldDesc(row.getFieldDesc());
            fieldDef.setFieldName(row.getFieldName());
            fieldDef.setFieldType(FieldType.getTypeByDesc(row.getFieldType()));
            // The length cell goes through BigDecimal so values such as "12.0" still parse;
            // intValue drops the fraction, so "12.7" becomes 12, while non-numeric text throws
            // NumberFormatException.
            fieldDef.setLength(StringUtils.isNotEmpty(row.getLength()) ? (new BigDecimal(row.getLength())).intValue() : null);
            fieldDef.setIsPrimaryKey(getBool(row, EntityDefRowDto::getIsPrimaryKey));
            fieldDef.setNotNull(getBool(row, EntityDefRowDto::getNotNull));
            fieldDef.setIsForeignKey(getBool(row, EntityDefRowDto::getIsForeignKey));
            fieldDef.setDefaultValue(row.getDefaultValue());
            fieldDef.setLinkEntityName(row.getLinkEntityName());
            fieldDef.setLinkEntityRelation(EntityRelation.getByDesc(row.getLinkEntityRelation()));
            fieldDef.setServiceId(row.getServiceId());
            fieldDef.setRuleDesc(row.getRuleDesc());

            // Rows whose field reports ignore() are skipped after being fully built; the check is
            // left to EntityFieldDef.
            if (fieldDef.ignore()) {
                continue;
            }
            entityDef.addField(fieldDef);
        }
        // The list comes from HashMap values, so entity order does not follow the sheet order.
        List<EntityDef> defList = new ArrayList<>(entityDefMap.values());
        defList.forEach(entityDef -> {
            entityDefRepo.save(entityDef);
        });
        return defList;
    }

    /**
     * Resolves each business field row against the entity fields from saveEntityDef, groups the
     * rows into business entities and saves one BizObjectDef for the whole workbook.
     */
    public void saveBizObjectDef(List<BizObjectRowDto> rows,
                                 MicroServiceDef serviceDef,
                                 String bizCode,
                                 String bizObjectName,
                                 List<EntityDef> entityDefs) {
        Map<String, EntityFieldDef> entityFieldDefMap = new HashMap<>();
        List<String> entityIds = new ArrayList<>();
        for (EntityDef entityDef : entityDefs) {
            entityIds.add(entityDef.getEntityId());
            for (EntityFieldDef fieldDef : entityDef.getFieldDefs()) {
                // The key is the entity name joined directly to the field name with no separator,
                // for example "order" and "code" give "ordercode".
                entityFieldDefMap.put(entityDef.getEntityName() + fieldDef.getFieldName(), fieldDef);
            }
        }

        // Business entities are grouped by the entity name in this sheet, which must equal the
        // entity sheet's name for the field link to resolve.
        Map<String, BizEntityDef> entityDefMap = new HashMap<>();
        for (BizObjectRowDto row : rows) {
            BizEntityDef entityDef;
            if (entityDefMap.containsKey(row.getEntityName())) {
                entityDef = entityDefMap.get(row.getEntityName());
            } else {
                entityDef = new BizEntityDef().create(row.getEntityName(), row.getEntityDesc());
                entityDefMap.put(row.getEntityName(), entityDef);
            }

            BizEntityDef.BizFieldDef fieldDef = new BizEntityDef.BizFieldDef();
            fieldDef.setFieldDesc(row.getFieldDesc());
            fieldDef.setFieldName(row.getFieldName());
            fieldDef.setFieldType(FieldType.getTypeByDesc(row.getFieldType()));
            // A field with no counterpart in the entity sheet gets a null entity field rather than
            // an error.
            fieldDef.setEntityField(entityFieldDefMap.get(entityDef.getEntityName() + fieldDef.getFieldName()));
            fieldDef.getProps().setFormat(row.getFormat());
            fieldDef.getProps().setMulti(getBool(row, BizObjectRowDto::getMulti));
            fieldDef.getProps().setDictCode(row.getDictCode());
            fieldDef.getProps().setOptions(toOptions(row.getOptions()));
            fieldDef.getProps().setShowInList(getBool(row, BizObjectRowDto::getShowInList));
            fieldDef.getProps().setWidth(WidthType.getType(row.getWidth()));
            fieldDef.getProps().setIsClick(getBool(row, BizObjectRowDto::getIsClick));
            fieldDef.getProps().setSortable(getBool(row, BizObjectRowDto::getSortable));
            fieldDef.getProps().setIsSearch(getBool(row, BizObjectRowDto::getIsSearch));
            fieldDef.getProps().setShowInForm(getBool(row, BizObjectRowDto::getShowInForm));
            // The optional text properties below are written only when their cell has text, so an
            // empty cell leaves whatever default the props object already holds.
            if (StringUtils.isNotEmpty(row.getGroupName())) {
                fieldDef.getProps().setGroupName(row.getGroupName());
            }
            if (StringUtils.isNotEmpty(row.getComponentName())) {
                // Only the text after the last hyphen is kept: "base-input-text" gives "text", and
                // a value with no hyphen is kept whole.
                String[] comps = row.getComponentName().split("\\-");
                fieldDef.getProps().setComponentName(comps[comps.length - 1]);
            }
            fieldDef.getProps().setReadonly(getBool(row, BizObjectRowDto::getReadonly));
            if (StringUtils.isNotEmpty(row.getListSort())) {
                fieldDef.getProps().setListSort(row.getListSort());
            }
            if (StringUtils.isNotEmpty(row.getMatchRule())) {
                fieldDef.getProps().setMatchRule(row.getMatchRule());
            }
            if (StringUtils.isNotEmpty(row.getFormSort())) {
                fieldDef.getProps().setFormSort(row.getFormSort());
            }
            if (StringUtils.isNotEmpty(row.getSpan())) {
                fieldDef.getProps().setSpan(row.getSpan());
            }

            fieldDef.getProps().setValidation(toValidation(row));

            String serverId = row.getServerId();
            String linkBizObject = row.getLinkBizObject();
            String linkEntity = row.getLinkEntity();
            String linkEntityField = row.getLinkEntityField();
            // Both server and linked business object cells need at least one hyphen; the segment
            // after the first one is used, so "svc-orders" yields "orders", and a cell without a
            // hyphen throws ArrayIndexOutOfBoundsException.
            if (StringUtils.isNotEmpty(serverId)) {
                fieldDef.setServiceId(serverId.split("-")[1]);
                fieldDef.setLinkEntityField(linkEntityField);
                if (StringUtils.isNotEmpty(linkBizObject)) {
                    fieldDef.setLinkEntityName(linkEntity.split("-")[1]);
                    // The linked entity id joins service id, linked business object code and
                    // linked entity name with "@", for example "crm@order@orderItem".
                    fieldDef.setLinkEntityId(String.format("%s@%s@%s", fieldDef.getServiceId(), linkBizObject.split("-")[1], fieldDef.getLinkEntityName()));
                }
            }

            // The flag is set only when the cell has text, so an empty cell keeps the props
            // default instead of forcing false.
            if (StringUtils.isNotEmpty(row.getFormField())) {
                fieldDef.getProps().setFormField(getBool(row, BizObjectRowDto::getFormField));
            }

            entityDef.addField(fieldDef);
        }

        // The entity ids come from the entity sheet, while the business entities come from this
        // sheet, so the two sets can differ if the sheets name different entities.
        BizObjectDef objectDef = new BizObjectDef().create(serviceDef, bizCode, bizObjectName, entityIds);
        entityDefMap.values().forEach(bizEntityDef -> {
            objectDef.addBizEntity(bizEntityDef);
            // Each business entity also registers an interface under its entity name.
            objectDef.addInterfaces(bizEntityDef.getEntityName());
        });
        bizObjectDefRepo.save(objectDef);
    }

    /**
     * Only the exact text "Y" counts as true; "y", "yes", empty and null all give false.
     */
    private <T> boolean getBool(T entity, Function<T, String> getFun) {
        String value = getFun.apply(entity);
        return StringUtils.isNotEmpty(value) && "Y".equals(value);
    }

    /**
     * Parses "key:label" pairs separated by commas, for example "1:Active,0:Closed" into two
     * items; an item without a colon throws ArrayIndexOutOfBoundsException.
     */
    private List<OptionItem> toOptions(String options) {
        if (StringUtils.isEmpty(options)) {
            // An empty cell yields an empty list, not null, so callers can iterate without checks.
            return Collections.emptyList();
        }
        String[] items = options.split("\\,");
        return Stream.of(items).map(item -> {
            String[] kv = item.split("\\:");
            return new OptionItem(kv[0], kv[1]);
        }).collect(Collectors.toList());
    }

    /**
     * Gathers the non-empty values of the five validation columns; the set drops duplicates, so
     * "required" in two columns appears once, and it keeps no column order.
     */
    public Set<String> toValidation(BizObjectRowDto row) {
        Set<String> validateTypes = new HashSet<>();
        if (StringUtils.isNotEmpty(row.getValidation1())) {
            validateTypes.add(row.getValidation1());
        }
        if (StringUtils.isNotEmpty(row.getValidation2())) {
            validateTypes.add(row.getValidation2());
        }
        if (StringUtils.isNotEmpty(row.getValidation3())) {
            validateTypes.add(row.getValidation3());
        }
        if (StringUtils.isNotEmpty(row.getValidation4())) {
            validateTypes.add(row.getValidation4());
        }
        if (StringUtils.isNotEmpty(row.getValidation5())) {
            validateTypes.add(row.getValidation5());
        }
        return validateTypes;
    }

    /**
     * Matches every business object whose id starts with "platform", which getBizObject uses as
     * shared interface sources.
     */
    private List<BizObjectDef> getPlatformDef() {
        BizObjectDef def = new BizObjectDef();
        def.setBizObjectId("platform");
        return bizObjectDefRepo.findAll(Example.of(def,
                ExampleMatcher.matchingAny().withMatcher("_id", ExampleMatcher.GenericPropertyMatchers.startsWith())));
    }
}
