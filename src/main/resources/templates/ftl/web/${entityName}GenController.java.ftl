<#import "../lib.ftl" as l>
<@l.type "web" "class" "${dtoEntityName}GenController"/>
