<#import "../lib.ftl" as g>
<@g.type "application.impl" "class" "AppServiceImpl" "" false "${basePath}.application.${entityName?cap_first}AppService"/>
