/*
 * Collects suffix strings, each starting with an underscore, that label web-layer items such as
 * controller, proxy and GetResponse, and application-layer items such as DTO, query and app
 * service, as public constants.
 */
package com.obvira.code.factory.gen.constant;

public class GenConstants {

    // web 层增删改查
    public static final String TEMPLATE_WEB_CONTROLLER = "_controller";
    // web 代理服务
    public static final String TEMPLATE_WEB_PROXY = "_proxy";
    // web层输出 GetReponse对象
    public static final String TEMPLATE_WEB_VO_GET_RESPONSE = "_GetResponse";

    // 应用层DTO生成
    public static final String TEMPLATE_APP_DTO = "_dto";
    // 应用层关联项dto
    public static final String TEMPLATE_APP_DTO_LINK_ITEM = "_linkItemDto";
    // 应用层Query生成
    public static final String TEMPLATE_APP_DTO_QUERY = "_dtoQuery";

    // 应用层协调生成
    public static final String TEMPLATE_APP_SERVICE = "_appService";
    // 应用层实现
    public static final String TEMPLATE_APP_SERVICE_IMPL = "_appServiceImpl";

}
