<#import "../../lib.ftl" as l>
<@l.type "application.dto" "class" "${dtoEntityName}Dto" true>
<@l.fields/>
</@l.type>
