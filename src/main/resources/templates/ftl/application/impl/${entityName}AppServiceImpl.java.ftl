<#import "../../lib.ftl" as l>
<@l.type "application.impl" "class" "${dtoEntityName}AppServiceImpl"/>
