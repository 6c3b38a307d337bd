/*
 * Maps one record of the MongoDB collection entity_def_config, keyed by entityId, holding entity
 * settings plus nested workflow and tree settings. Lombok @Data generates the accessors, equals,
 * hashCode and toString. Field initializers supply the defaults.
 */
package com.obvira.code.factory.definition.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "entity_def_config")
@Data
public class EntityDefConfig {

    @Id
    private String entityId;
    private String entityName;
    /**
     * enableWorkFlow and isTree are Integer flags that start at 0. Only cascadeLevel below starts
     * null.
     */
    private Integer enableWorkFlow = 0;
    private Integer isTree = 0;
    private List<String> linkTypes = new ArrayList<>();
    private Integer cascadeLevel;
    private Integer enableVersion = 1;// 开启版本管理


    /**
     * Both nested configs are built eagerly, so a newly constructed instance never has a null
     * wfConfig or treeConfig unless a setter replaces it.
     */
    private WorkFlowConfig wfConfig = new WorkFlowConfig();
    private TreeConfig treeConfig = new TreeConfig();




    /**
     * Each instance builds fresh approvalTypes and wfImports lists, so editing one config's lists
     * leaves other instances untouched. bpmDefKey alone starts null.
     */
    @Data
    public static class WorkFlowConfig {
        /**
         * bpm 流程key
         */
        private String bpmDefKey;

        /**
         * 统一记录审批类型
         */
        private List<String> approvalTypes = Stream.of("add","delete","reversion").collect(Collectors.toList());
        /**
         * 实体状态字段名
         */
        private String statusProperty = "status";
        /**
         * 流程审批环节key
         */
        private String applyTaskName = "submitApply";
        /**
         * 审批完成事件code
         */
        private String completeEventCode = "approvalPassed";
        /**
         * 终止流程事件code
         */
        private String terminateEventCode = "approvalRejected";
        /**
         * 修改审批状态事件code
         */
        private String changeStatusEventCode="updateBizStatus";
        /**
         * bpm的步骤涉及额外的import信息
         */
        private List<String> wfImports = Stream.of("com.obvira.commons.bpm.client.BpmProxyService",
                "com.obvira.commons.bpm.core.api.form.FormData",
                "com.goldgov.framework.cp.core.constant.StatusConstants",
                "com.goldgov.framework.cp.core.constant.ActionConstants"
        ).collect(Collectors.toList());
    }

    /**
     * All four property names start null and stay unset until assigned.
     */
    @Data
    public static class TreeConfig {
        /**
         * 树实体字段相关
         */
        private String treeIdProperty;
        /**
         * 树父级实体字段
         */
        private String treePidProperty;
        /**
         * 树排序实体字段
         */
        private String orderProperty;
        /**
         * 树显示实体字段
         */
        private String treeDisplayProperty;


    }

}
