<#import "../../lib.ftl" as l>
<@l.type "domain.service" "interface" "${dtoEntityName}Service"/>
