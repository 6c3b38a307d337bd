<#import "../lib.ftl" as g>
<@g.type "domain.service" "interface" "Service"/>
