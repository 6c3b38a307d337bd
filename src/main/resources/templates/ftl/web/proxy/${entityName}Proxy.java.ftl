<#import "../../lib.ftl" as l>
<@l.type "web.proxy" "interface" "${dtoEntityName}Proxy"/>
