<#import "../../lib.ftl" as l>
<@l.type "web.serialize" "class" "${dtoEntityName}MultiFixDictSerializer"/>
