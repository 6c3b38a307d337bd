<#import "../../lib.ftl" as g>
<@g.type "listener.handler.bpm" "class" "TerminateListenerHandler">
    public static final String EVENT_CODE = "${config.wfConfig.terminateEventCode}";
    public static final String STATUS_PROPERTY = "${config.wfConfig.statusProperty}";
</@g.type>
