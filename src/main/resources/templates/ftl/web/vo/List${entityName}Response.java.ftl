<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "List${dtoEntityName}Response" true>
<@l.fields/>
</@l.type>
