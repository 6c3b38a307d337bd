<#import "../../lib.ftl" as g>
<@g.type "web.serialize" "class" "FixDictSerializer"/>
