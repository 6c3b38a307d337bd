<#import "../lib.ftl" as g>
<@g.type "domain.entity" "class" "" "" true>
<#list fieldDefs as f>
<#if !f.propertyIgnore()>
    private ${f.attr.fieldType.javaType} ${f.attr.fieldName};
</#if>
</#list>
</@g.type>
