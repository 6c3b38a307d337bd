<#import "../lib.ftl" as g>
<@g.type "application" "interface" "AppService"/>
