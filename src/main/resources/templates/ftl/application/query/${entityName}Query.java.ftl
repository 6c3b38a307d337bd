<#import "../../lib.ftl" as l>
<@l.type "application.query" "class" "${dtoEntityName}Query" true>
<@l.fields/>
</@l.type>
