<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "ListItemResponse">
<@l.itemFields/>
</@l.type>
