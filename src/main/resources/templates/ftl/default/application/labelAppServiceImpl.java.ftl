<#import "../lib.ftl" as g>
<@g.type "application.label" "class" "LabelAppServiceImpl">
    public static final long LABEL_COUNT = ${labelCount()?c};
</@g.type>
