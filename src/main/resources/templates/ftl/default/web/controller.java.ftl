<#import "../lib.ftl" as g>
<@g.type "web" "class" "Controller"/>
