<#import "../lib.ftl" as l>
<@l.type "application" "interface" "${dtoEntityName}AppService"/>
