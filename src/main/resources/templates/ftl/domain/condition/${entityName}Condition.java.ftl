<#import "../../lib.ftl" as l>
<@l.type "domain.condition" "class" "${dtoEntityName}Condition" true>
<@l.fields/>
</@l.type>
