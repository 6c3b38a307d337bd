/*
 * Exposes REST endpoints under /def for managing microservice definitions, business-object
 * definitions and per-entity configuration. Microservice and entity-config calls go straight to
 * their repositories, while business-object calls are delegated to BizObjectService. Every
 * response is wrapped in a JsonObject, and delete, import and save calls return the shared
 * JsonObject.SUCCESS. Config reads fall back to a fresh, unsaved EntityDefConfig seeded from the
 * entity definition when no config is stored under that entity's id.
 */
package com.obvira.code.factory.definition.web;

import com.obvira.code.factory.definition.entity.BizObjectDef;
import com.obvira.code.factory.definition.entity.EntityDef;
import com.obvira.code.factory.definition.entity.EntityDefConfig;
import com.obvira.code.factory.definition.entity.MicroServiceDef;
import com.obvira.code.factory.definition.repository.BizObjectDefRepo;
import com.obvira.code.factory.definition.repository.EntityDefConfigRepo;
import com.obvira.code.factory.definition.repository.EntityDefRepo;
import com.obvira.code.factory.definition.repository.MicroServiceDefRepo;
import com.obvira.code.factory.definition.service.BizObjectService;
import com.obvira.code.factory.web.json.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 数据对象定义
 */
@RestController
@RequestMapping("/def")
public class DataObjectDefController {

    private final MicroServiceDefRepo microServiceDefRepo;

    private final BizObjectService bizObjectService;

    private final BizObjectDefRepo bizObjectDefRepo;

    private final EntityDefConfigRepo configRepo;

    private final EntityDefRepo entityDefRepo;

    /**
     * All five collaborators arrive through constructor injection, and no endpoint works without
     * its repository or service.
     */
    public DataObjectDefController(MicroServiceDefRepo microServiceDefRepo, BizObjectService bizObjectService, BizObjectDefRepo bizObjectDefRepo,
                                   EntityDefConfigRepo configRepo, EntityDefRepo entityDefRepo) {
        this.microServiceDefRepo = microServiceDefRepo;
        this.bizObjectService = bizObjectService;
        this.bizObjectDefRepo = bizObjectDefRepo;
        this.configRepo = configRepo;
        this.entityDefRepo = entityDefRepo;
    }


    /**
     * 新增微服务
     *
     * @param microServiceDef
     * @return
     */
    @PostMapping("/microService/create")
    public JsonObject createMicroService(@RequestBody MicroServiceDef microServiceDef) {
        return new JsonObject(microServiceDefRepo.save(microServiceDef));
    }

    /**
     * 获取创建的所有微服务
     *
     * @return
     */
    @GetMapping("/microService/all")
    public JsonObject listMicroService() {
        return new JsonObject(microServiceDefRepo.findAll());
    }

    /**
     * 删除微服务
     *
     * @param ids 要删除的微服务id列表
     * @return
     */
    @DeleteMapping("/microService/delete")
    public JsonObject deleteMicroService(String[] ids) {
        // A null or empty ids array skips deletion, and the call still reports SUCCESS.
        if (ArrayUtils.isNotEmpty(ids)) {
            for (String id : ids) {
                microServiceDefRepo.deleteById(id);
            }
        }

        return JsonObject.SUCCESS;
    }

    /**
     * 在微服务里面新建数据对象
     *
     * @param serviceId    微服务主键
     * @param bizObjectDef 数据对象定义
     * @return
     */
    @PostMapping("/bizObject/create")
    public JsonObject createBizObject(String serviceId, @RequestBody BizObjectDef bizObjectDef) {
        // The owning microservice id comes from a request parameter, while the definition itself
        // comes from the JSON body.
        return new JsonObject(bizObjectService.create(serviceId, bizObjectDef));
    }


    /**
     * 导入数据对象
     *
     * @param bizCode       业务代码
     * @param bizObjectName 业务对象名称
     * @param serviceId     服务id
     * @param file          文件
     * @return 导入结果
     * @throws IOException 文件读取Exception
     */
    @PostMapping("/bizObject/import")
    public JsonObject bizObjectDefImport(String bizCode, String bizObjectName, String serviceId, MultipartFile file) throws IOException {
        // The multipart part named file must be sent, because its stream is handed to the service
        // and read there before SUCCESS is returned.
        bizObjectService.importDef(bizCode, bizObjectName, serviceId, file.getInputStream());
        return JsonObject.SUCCESS;
    }

    @GetMapping("/bizObject/all")
    public JsonObject listBizObjectDef(String serviceId) {
        return new JsonObject(bizObjectService.listBizObject(serviceId));
    }

    @GetMapping("/bizObject/get")
    public JsonObject getBizObject(String id) {
        return new JsonObject(bizObjectService.getBizObject(id));
    }

    @DeleteMapping("/bizObject/remove")
    public JsonObject removeBizObject(String id) {
        bizObjectService.removeBizObject(id);
        return JsonObject.SUCCESS;
    }

    @GetMapping("/bizObject/listInterface")
    public JsonObject listInterface(String id) {
        // This returns only the interfaces list of the object that getBizObject loads for the id.
        return new JsonObject(bizObjectService.getBizObject(id).getInterfaces());
    }

    @GetMapping("/config/get")
    public JsonObject getEntityConfig(String id) {
        // Configs are stored under the entity's id, so the same id is used for both the config
        // lookup and the entity fallback.
        Optional<EntityDefConfig> optional = configRepo.findById(id);
        if (optional.isPresent()) {
            return new JsonObject(optional.get());
        }

        // With neither a config nor an entity under the id, Optional.get throws
        // NoSuchElementException instead of returning an empty result.
        EntityDef entityDef = entityDefRepo.findById(id).get();
        // The default config carries only the entity id and name and is not saved, so later reads
        // rebuild it until saveEntityConfig stores one.
        EntityDefConfig config = new EntityDefConfig();
        config.setEntityId(entityDef.getEntityId());
        config.setEntityName(entityDef.getEntityName());
        return new JsonObject(config);
    }

    @GetMapping("/config/list")
    public JsonObject listEntityConfig(String bizObjectId) {
        // The business object must exist, otherwise get() throws; its entityIds decide which
        // configs are listed.
        BizObjectDef bizObjectDef = bizObjectDefRepo.findById(bizObjectId).get();
        List<String> entityIds = bizObjectDef.getEntityIds();
        // Under the CrudRepository contract, ids with no stored entity yield nothing, so those
        // entities are left out of the result.
        Iterable<EntityDef> entityDefs = entityDefRepo.findAllById(entityIds);

        List<EntityDefConfig> results = new ArrayList<>();
        for (EntityDef entityDef : entityDefs) {
            EntityDefConfig config = null;
            // Each entity costs one config lookup, and a missing config gets the same unsaved
            // default as getEntityConfig builds.
            Optional<EntityDefConfig> optional = configRepo.findById(entityDef.getEntityId());
            if (optional.isPresent()) {
                config = optional.get();
            } else {
                config = new EntityDefConfig();
                config.setEntityId(entityDef.getEntityId());
                config.setEntityName(entityDef.getEntityName());
            }
            results.add(config);
        }
        return new JsonObject(results);
    }

    @PostMapping("/config/save")
    public JsonObject saveEntityConfig(@RequestBody EntityDefConfig config){
        // The save goes through the repository, so a config whose id already exists replaces the
        // stored one.
        configRepo.save(config);
        return JsonObject.SUCCESS;
    }
}
