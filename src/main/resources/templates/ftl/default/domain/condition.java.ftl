<#import "../lib.ftl" as g>
<@g.type "domain.condition" "class" "Condition" "" true>
<#list fieldDefs as f>
    private ${f.attr.fieldType.javaType} ${f.attr.fieldName};
</#list>
<#if containsCreateTime()>
    private Date createTimeBegin;
    private Date createTimeEnd;
</#if>
</@g.type>
