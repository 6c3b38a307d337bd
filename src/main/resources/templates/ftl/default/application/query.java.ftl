<#import "../lib.ftl" as g>
<@g.type "application.query" "class" "Query" "" true>
<@g.bizFields/>
</@g.type>
