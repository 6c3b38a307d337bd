<#import "../lib.ftl" as g>
<@g.type "custom.converter" "class" "VoConverter"/>
