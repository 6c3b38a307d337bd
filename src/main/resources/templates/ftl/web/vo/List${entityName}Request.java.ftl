<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "List${dtoEntityName}Request" true>
<@l.fields/>
</@l.type>
