<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "Save${dtoEntityName}Response" true>
<@l.fields/>
</@l.type>
