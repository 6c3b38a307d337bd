<#import "../../lib.ftl" as g>
<@g.type "web.vo" "class" "Request" "List" true>
<@g.bizFields/>
</@g.type>
