<#import "lib.ftl" as g>
<@g.type "config" "class" "Config">
    public static final String BIZ_CODE = "${bizCode}";
    public static final String ENTITY_NAME = "${entityName}";
</@g.type>
