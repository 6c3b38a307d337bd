package com.obvira.code.factory.definition.service.dto;

import com.obvira.commons.util.excel.annotation.HeaderColumn;
import lombok.Data;

/**
 * 对象定义表格定义类
 */
@Data
public class EntityDefRowDto {

    /**
     * 实体名称
     */
    @HeaderColumn("实体英文名称")
    private String entityName;

    /**
     * 实体描述说明
     */
    @HeaderColumn("实体中文名称")
    private String entityDesc;

    /**
     * 字段名称
     */
    @HeaderColumn(value = "字段英文名称", endTag = true)
    private String fieldName;

    /**
     * 字段描述
     */
    @HeaderColumn("字段中文名称")
    private String fieldDesc;

    /**
     * 字段类型
     */
    @HeaderColumn("字段类型")
    private String fieldType;

    /**
     * 长度
     */
    @HeaderColumn("长度")
    private String length;

    /**
     * 是否不为空
     */
    @HeaderColumn("不为空")
    private String notNull;

    /**
     * 默认值
     */
    @HeaderColumn("默认值")
    private String defaultValue;

    /**
     * 是否主键
     */
    @HeaderColumn("主键")
    private String isPrimaryKey;

    /**
     * 是否外键
     */
    @HeaderColumn("外键")
    private String isForeignKey;

    /**
     * 外键所关联的实体名称
     */
    @HeaderColumn("关联对象")
    private String linkEntityName;

    /**
     * 外键实体关系
     */
    @HeaderColumn("对象关系")
    private String linkEntityRelation;

    /**
     * 来源服务ID
     */
    @HeaderColumn("来源服务")
    private String serviceId;

    /**
     * 规则描述
     */
    @HeaderColumn("规则描述")
    private String ruleDesc;

}
