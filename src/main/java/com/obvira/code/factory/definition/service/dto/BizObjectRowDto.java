/*
 * Holds one spreadsheet row that describes a business-object field. Each String property is tied
 * by @HeaderColumn to a column header, given in Chinese, and Lombok supplies the accessors,
 * equality and toString.
 */
package com.obvira.code.factory.definition.service.dto;

import com.obvira.commons.util.excel.annotation.HeaderColumn;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The Lombok-generated equals and hashCode compare every field, so two rows with identical cell
 * text are equal.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BizObjectRowDto {

    @HeaderColumn("实体英文名称")
    private String entityName;

    @HeaderColumn("实体中文名称")
    private String entityDesc;

    /**
     * Only this property sets endTag to true. Every other annotation passes just the header text.
     */
    @HeaderColumn(value = "字段英文名称", endTag = true)
    private String fieldName;

    @HeaderColumn("字段中文名称")
    private String fieldDesc;

    @HeaderColumn("来源服务")
    private String serverId;

    @HeaderColumn("来源业务对象")
    private String linkBizObject;

    @HeaderColumn("关联实体")
    private String linkEntity;

    @HeaderColumn("关联字段")
    private String linkEntityField;

    @HeaderColumn("字段类型")
    private String fieldType;

    @HeaderColumn("显示格式")
    private String format;

    /**
     * Like the other flags (showInList, isClick, readonly), this stays raw text, and no conversion
     * happens in this class.
     */
    @HeaderColumn("多选")
    private String multi;

    @HeaderColumn("字典编码")
    private String dictCode;

    @HeaderColumn("字典项")
    private String options;

    @HeaderColumn("列表显示")
    private String showInList;

    /**
     * Sort orders and widths are also Strings, so any numeric parsing falls to the code that reads
     * this object.
     */
    @HeaderColumn("列表序号")
    private String listSort;

    @HeaderColumn("宽度")
    private String width;

    @HeaderColumn("可点击")
    private String isClick;

    @HeaderColumn("表头排序")
    private String sortable;

    @HeaderColumn("查询条件")
    private String isSearch;

    @HeaderColumn("匹配规则")
    private String matchRule;

    @HeaderColumn("表单字段")
    private String formField;

    @HeaderColumn("表单显示")
    private String showInForm;

    @HeaderColumn("表单序号")
    private String formSort;

    @HeaderColumn("列宽")
    private String span;

    @HeaderColumn("界面分组")
    private String groupName;

    @HeaderColumn("控件名称")
    private String componentName;

    @HeaderColumn("只读")
    private String readonly;

    /**
     * Five numbered validation columns are each a separate header and field rather than one list.
     */
    @HeaderColumn("校验1")
    private String validation1;

    @HeaderColumn("校验2")
    private String validation2;

    @HeaderColumn("校验3")
    private String validation3;

    @HeaderColumn("校验4")
    private String validation4;

    @HeaderColumn("校验5")
    private String validation5;
}
