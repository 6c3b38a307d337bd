<#import "../../lib.ftl" as g>
<@g.type "web.vo" "class" "Request" "Save" true>
<@g.bizFields/>
</@g.type>
