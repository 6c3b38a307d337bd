<#import "../../lib.ftl" as g>
<@g.type "web.vo" "class" "Response" "Get" true>
<@g.bizFields/>
</@g.type>
