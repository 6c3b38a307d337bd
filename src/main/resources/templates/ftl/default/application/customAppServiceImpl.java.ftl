<#import "../lib.ftl" as g>
<@g.type "custom" "class" "CustomAppServiceImpl"/>
