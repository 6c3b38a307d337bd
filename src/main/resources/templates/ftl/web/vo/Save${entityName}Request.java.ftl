<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "Save${dtoEntityName}Request" true>
<@l.fields/>
</@l.type>
