package com.obvira.code.factory.definition.annotation;

//该字段是否涉及业务逻辑处理
public enum BizFieldType {
    BASIC,//基本类型: 字符串，日期，数字
    DICT_COMMON,//公共字典
    DICT_BIZ,//业务字典
    FILE,//附件类型
    USER,//用户类型
    VALUE_OBJECT,//实体类类型，且该实体当前与当前对象无关联，对象创建时会关联一并创建
    LINK_OBJECT,//关联类型，引用单据，不属于当前对象
    LABEL, //标签
    ;
}
