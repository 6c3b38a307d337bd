<#import "../../lib.ftl" as l>
<@l.type "domain.entity" "class" "${dtoEntityName}" true>
<@l.fields/>
</@l.type>
