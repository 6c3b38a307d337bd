<#import "../../lib.ftl" as g>
<@g.type "listener.handler.bpm" "class" "ChangeStatusListenerHandler">
    public static final String EVENT_CODE = "${config.wfConfig.changeStatusEventCode}";
    public static final String STATUS_PROPERTY = "${config.wfConfig.statusProperty}";
</@g.type>
