<#import "../../lib.ftl" as l>
<@l.type "web.vo" "class" "SaveItemRequest">
<@l.itemFields/>
</@l.type>
