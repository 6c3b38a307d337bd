<#import "../../lib.ftl" as g>
<@g.type "listener.handler.bpm" "class" "CompleteListenerHandler">
    public static final String EVENT_CODE = "${config.wfConfig.completeEventCode}";
    public static final String STATUS_PROPERTY = "${config.wfConfig.statusProperty}";
</@g.type>
