<#import "../lib.ftl" as g>
<@g.type "application.label" "class" "LabelServiceImpl"/>
