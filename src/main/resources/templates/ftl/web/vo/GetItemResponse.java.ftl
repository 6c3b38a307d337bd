<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "GetItemResponse">
<@l.itemFields/>
</@l.type>
