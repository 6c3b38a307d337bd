/*
 * Names the classpath FreeMarker templates that code generation renders, one per generated source
 * file. Each path keeps a literal ${entityName} that CodeGenConfig.formatStringByPlaceholder
 * replaces with the capitalised business code, after stripping FILE_PREFIX and .ftl, to form the
 * output name. The templateFiles list decides which templates are rendered and in what order.
 */
package com.obvira.code.factory.gen.constant;

import java.util.ArrayList;
import java.util.List;

public class TemplateFileConstants {

    /**
     * The template file on the classpath must literally contain ${entityName} in its name, because
     * the path is passed to FreeMarker unchanged and the placeholder is replaced only in the
     * output name.
     */
    static final String FILE_CONFIG = "templates/ftl/${entityName}Config.java.ftl";
    static final String FILE_WEB_CONTROLLER = "templates/ftl/web/${entityName}Controller.java.ftl";
    static final String FILE_WEB_GEN_CONTROLLER = "templates/ftl/web/${entityName}GenController.java.ftl";
    static final String FILE_WEB_VO_GET_RESPONSE = "templates/ftl/web/vo/Get${entityName}Response.java.ftl";
    /**
     * No placeholder here, so every business code yields web/vo/GetItemResponse.java, told apart
     * only by the bizCode prefix on the key.
     */
    static final String FILE_WEB_VO_GET_ITEM_RESPONSE = "templates/ftl/web/vo/GetItemResponse.java.ftl";
    static final String FILE_WEB_VO_LIST_REQUEST =  "templates/ftl/web/vo/List${entityName}Request.java.ftl";
    static final String FILE_WEB_VO_LIST_RESPONSE =  "templates/ftl/web/vo/List${entityName}Response.java.ftl";
    static final String FILE_WEB_VO_LIST_ITEM_RESPONSE =  "templates/ftl/web/vo/ListItemResponse.java.ftl";
    static final String FILE_WEB_VO_SAVE_REQUEST =  "templates/ftl/web/vo/Save${entityName}Request.java.ftl";
    static final String FILE_WEB_VO_SAVE_RESPONSE =  "templates/ftl/web/vo/Save${entityName}Response.java.ftl";
    static final String FILE_WEB_VO_SAVE_ITEM_REQUEST =  "templates/ftl/web/vo/SaveItemRequest.java.ftl";

    /**
     * Both serializer templates are rendered for every business code, whether or not any label
     * fields were added.
     */
    static final String FILE_WEB_SERIALIZE_FIX_DICT_SERIALIZER = "templates/ftl/web/serialize/${entityName}FixDictSerializer.java.ftl";
    static final String FILE_WEB_SERIALIZE_MULTI_FIX_DICT_SERIALIZER = "templates/ftl/web/serialize/${entityName}MultiFixDictSerializer.java.ftl";
    static final String FILE_WEB_PROXY = "templates/ftl/web/proxy/${entityName}Proxy.java.ftl";

    // 应用层入口
    static final String FILE_APP_SERVICE = "templates/ftl/application/${entityName}AppService.java.ftl";
    static final String FILE_APP_DTO = "templates/ftl/application/dto/${entityName}Dto.java.ftl";
    static final String FILE_APP_IMPL_APP_SERVICE_IMPL= "templates/ftl/application/impl/${entityName}AppServiceImpl.java.ftl";
    static final String FILE_APP_IMPL_CUSTOM_SERVICE_IMPL= "templates/ftl/application/impl/${entityName}CustomAppServiceImpl.java.ftl";

    /**
     * The label templates sit under application/label and produce LabelAppServiceImpl and
     * LabelServiceImpl classes named after the entity.
     */
    static final String FILE_APP_LABEL_LABEL_APP_SERVICE = "templates/ftl/application/label/${entityName}LabelAppServiceImpl.java.ftl";

    static final String FILE_APP_LABEL_LABEL_SERVICE = "templates/ftl/application/label/${entityName}LabelServiceImpl.java.ftl";
    static final String FILE_APP_QUERY = "templates/ftl/application/query/${entityName}Query.java.ftl";

    static final String FILE_DOMAIN_SERVICE = "templates/ftl/domain/service/${entityName}Service.java.ftl";
    static final String FILE_DOMAIN_SERVICE_IMPL = "templates/ftl/domain/service/impl/${entityName}ServiceImpl.java.ftl";
    static final String FILE_DOMAIN_ENTITY = "templates/ftl/domain/entity/${entityName}.java.ftl";
    static final String FILE_DOMAIN_CONDITION = "templates/ftl/domain/condition/${entityName}Condition.java.ftl";

    /**
     * Only a path that starts with this prefix is stripped, so templates placed elsewhere keep
     * their full path in the output key.
     */
    public static final String FILE_PREFIX = "templates/ftl";

    /**
     * A constant declared above but not added to this list is never rendered; the list is public
     * and mutable, so changes made at runtime affect later gen() calls.
     */
    public static final List<String> templateFiles = new ArrayList<>();

    static {

        // All 25 path constants are added once each, in render order; FILE_PREFIX is not a
        // template and is left out.
        templateFiles.add(FILE_CONFIG);
        templateFiles.add(FILE_WEB_GEN_CONTROLLER);
        templateFiles.add(FILE_WEB_CONTROLLER);
        templateFiles.add(FILE_WEB_VO_GET_RESPONSE);
        templateFiles.add(FILE_WEB_VO_GET_ITEM_RESPONSE);
        templateFiles.add(FILE_WEB_VO_LIST_REQUEST);
        templateFiles.add(FILE_WEB_VO_LIST_RESPONSE);
        templateFiles.add(FILE_WEB_VO_LIST_ITEM_RESPONSE);
        templateFiles.add(FILE_WEB_VO_SAVE_REQUEST);
        templateFiles.add(FILE_WEB_VO_SAVE_RESPONSE);
        templateFiles.add(FILE_WEB_VO_SAVE_ITEM_REQUEST);
        templateFiles.add(FILE_WEB_SERIALIZE_FIX_DICT_SERIALIZER);
        templateFiles.add(FILE_WEB_SERIALIZE_MULTI_FIX_DICT_SERIALIZER);
        templateFiles.add(FILE_WEB_PROXY);
        templateFiles.add(FILE_APP_SERVICE);
        templateFiles.add(FILE_APP_DTO);
        templateFiles.add(FILE_APP_IMPL_APP_SERVICE_IMPL);
        templateFiles.add(FILE_APP_IMPL_CUSTOM_SERVICE_IMPL);
        templateFiles.add(FILE_APP_LABEL_LABEL_APP_SERVICE);
        templateFiles.add(FILE_APP_LABEL_LABEL_SERVICE);
        templateFiles.add(FILE_APP_QUERY);
        templateFiles.add(FILE_DOMAIN_SERVICE);
        templateFiles.add(FILE_DOMAIN_SERVICE_IMPL);
        templateFiles.add(FILE_DOMAIN_ENTITY);
        templateFiles.add(FILE_DOMAIN_CONDITION);


    }

}
