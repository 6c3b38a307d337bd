<#import "../lib.ftl" as g>
<@g.type "application.dto" "class" "Dto" "" true>
<@g.bizFields/>
</@g.type>
