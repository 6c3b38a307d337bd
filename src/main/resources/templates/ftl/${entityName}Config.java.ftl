<#import "lib.ftl" as l>
<@l.type "" "class" "${dtoEntityName}Config"/>
