<#import "../../../lib.ftl" as l>
<@l.type "domain.service.impl" "class" "${dtoEntityName}ServiceImpl"/>
