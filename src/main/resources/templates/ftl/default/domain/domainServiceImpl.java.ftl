<#import "../lib.ftl" as g>
<@g.type "domain.service.impl" "class" "ServiceImpl" "" false "${basePath}.domain.service.${entityName?cap_first}Service"/>
