<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "Get${dtoEntityName}Response" true>
<@l.fields/>
</@l.type>
