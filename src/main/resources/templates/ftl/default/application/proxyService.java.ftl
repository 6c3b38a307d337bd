<#import "../lib.ftl" as g>
<@g.type "application.proxy" "interface" "ProxyService">
<#list linkEntities as link>

    /**
     * ${link.entityName}<#if link.linkFieldName??>, linked by ${link.linkFieldName}</#if>: <#list link.linkFields as f>${f.fieldName} from ${f.mapperField!f.fieldName}<#sep>, </#list>
     */
    java.util.Map<String, Object> get${link.entityName?cap_first}(String id);
</#list>
</@g.type>
