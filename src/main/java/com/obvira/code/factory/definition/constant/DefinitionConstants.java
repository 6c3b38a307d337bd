/*
 * Holds the names and URL templates of the standard request interfaces and generates per-entity
 * copies of them. A static block builds the template map interfaces, keyed by alias. generate
 * copies each template, drops the tree interface when the config says so, and fills each URL with
 * the service endpoint, business code and entity name.
 */
package com.obvira.code.factory.definition.constant;

import com.obvira.code.factory.definition.core.RequestInterface;
import com.obvira.code.factory.definition.entity.EntityDefConfig;
import com.obvira.code.factory.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;

public class DefinitionConstants {

    //使用公共逻辑
    public static final String interface_getBizDictList = "getBizDictList";
    public static final String interface_getDictList = "getDictList";
    public static final String interface_getDictSingTree = "getDictSingleTree";
    public static final String interface_getDictMultipleTree = "getDictMultipleTree";

    public static final String interface_list = "list";
    public static final String interface_tree = "tree";
    public static final String interface_preSave = "preSave";
    public static final String interface_save = "save";
    public static final String interface_getById = "getById";
    public static final String interface_remove = "remove";

    //以下为动态组件
    //组件查询/下拉查询-查询
    public static final String interface_comp_select = "compSelect";
    //分组下拉查询-查询
    public static final String interface_comp_group_select = "compGroupSelect";
    //级联下拉查询-查询
    public static final String interface_comp_cascade_select = "compCascadeSelect";

    /**
     * Templates have three %s slots in this order: service endpoint, business code and entity
     * name, followed by the interface path.
     */
    static final String MAPPING_BASE = "/%s/m/%s/%s/";
    static final String MAPPING_LIST = MAPPING_BASE + interface_list;
    static final String MAPPING_TREE = MAPPING_BASE + interface_tree;
    static final String MAPPING_PRE_SAVE = MAPPING_BASE + interface_preSave;
    static final String MAPPING_SAVE = MAPPING_BASE + interface_save;
    static final String MAPPING_GET = MAPPING_BASE + "get";
    static final String MAPPING_REMOVE = MAPPING_BASE + interface_remove;

    static final String MAPPING_BASE_BIZ_DICT_LIST = "/%s/m/%s/%s/base/bizDict/list";

    /**
     * Keyed by alias and shared by every generate call, which copies the entries and does not edit
     * them.
     */
    public static final Map<String, RequestInterface> interfaces;

    static {
        List<RequestInterface> list = Stream.of(
                new RequestInterface("GET", "/%s/dict/getDictSeletComponent", interface_getDictList, "数据字典-下拉选择", "normal"),
                new RequestInterface("GET", "/%s/dict/singTree", interface_getDictSingTree, "数据字典-单选树", "normal"),
                new RequestInterface("GET", "/%s/dict/multipleTree", interface_getDictMultipleTree, "数据字典-多选树", "normal"),
                new RequestInterface("GET", MAPPING_LIST, interface_list, "列表查询", "normal"),
                new RequestInterface("GET", MAPPING_TREE, interface_tree, "树查询", "normal"),
                new RequestInterface("GET", MAPPING_PRE_SAVE, interface_preSave, "预新增", "normal"),
                new RequestInterface("POST", MAPPING_SAVE, interface_save, "保存/更新", "normal")
                        .setContentType("application/json; charset=UTF-8"),
                new RequestInterface("GET", MAPPING_GET, interface_getById, "查询详情", "normal"),
                new RequestInterface("DELETE", MAPPING_REMOVE, interface_remove, "列表项删除", "normal"),
                new RequestInterface("GET", MAPPING_BASE + interface_comp_select, interface_comp_select, "查询-下拉选", "normal"),
                new RequestInterface("GET", MAPPING_BASE + interface_comp_group_select, interface_comp_group_select, "查询-分组下拉选", "normal"),
                new RequestInterface("GET", MAPPING_BASE + interface_comp_cascade_select, interface_comp_cascade_select, "查询-级联下拉选", "normal")

        ).collect(Collectors.toList());

        // Collectors.toMap throws IllegalStateException on a duplicate alias, so each template
        // needs its own alias. The result is a HashMap, so its iteration order, and with it the
        // order of generated lists, need not follow the order declared above.
        interfaces = list.stream().collect(Collectors.toMap(k -> k.getAlisa(), v -> v));
    }

    public static List<RequestInterface> generate(String serviceEndpoint, String bizCode, String entityName) {
        // A null config keeps the tree interface in the output.
        return generate(serviceEndpoint, bizCode, entityName, null);
    }

    public static List<RequestInterface> generate(String serviceEndpoint, String bizCode, String entityName, EntityDefConfig config) {
        Map<String, RequestInterface> generateList = new LinkedHashMap<>();
        generateList.putAll(interfaces);

        // Only a non-null config whose isTree value is not 1 removes the tree interface; with a
        // null config or isTree 1, all twelve templates are generated.
        if (config != null && config.getIsTree() != 1) {
            generateList.remove(interface_tree);
        }

        return generateList
                .values()
                .stream()
                .map(item -> {
                    RequestInterface requestInterface = new RequestInterface();

                    // Copying into a new RequestInterface leaves the alias and URL of the shared
                    // templates unchanged between calls.
                    BeanUtils.copyProperties(item, requestInterface);
                    requestInterface.setAlisa(item.getAlisa() + "Of" + StringUtils.upperFirstChar(entityName));
                    // Extra format arguments are ignored, so dictionary URLs with a single slot
                    // use only the endpoint. With ("svc", "crm", "order"), MAPPING_LIST gives
                    // "/svc/m/crm/order/list" and the single-tree entry gives
                    // "/svc/dict/singTree". The alias becomes, for example, "list" + "Of" + the
                    // result of upperFirstChar on "order".
                    requestInterface.setUrl(String.format(item.getUrl(), serviceEndpoint, bizCode, entityName));

                    return requestInterface;
                })
                .collect(Collectors.toList());
    }
}
