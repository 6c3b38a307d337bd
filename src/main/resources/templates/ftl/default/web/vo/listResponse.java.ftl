<#import "../../lib.ftl" as g>
<@g.type "web.vo" "class" "Response" "List" true>
<@g.bizFields/>
</@g.type>
