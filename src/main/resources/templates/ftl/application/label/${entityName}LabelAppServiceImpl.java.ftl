<#import "../../lib.ftl" as l>
<@l.type "application.label" "class" "${dtoEntityName}LabelAppServiceImpl"/>
