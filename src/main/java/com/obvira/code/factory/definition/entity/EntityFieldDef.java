/*
 * Holds the definition of one entity field as a mutable bean: name, description, type, length,
 * nullability, primary and foreign key flags, default value, linked-entity id, name and relation,
 * and a service id with a rule description. Fields start as TEXT type, length 50 and all three
 * flags false, and each constructor overwrites only the fields it takes. ignore() is true only for
 * TAG-typed fields. equals, hashCode and toString each read all thirteen fields through the
 * getters, so they agree on which properties define a field.
 */
package com.obvira.code.factory.definition.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.obvira.code.factory.definition.entity.seriablze.FieldTypeSerialize;
import com.obvira.code.factory.definition.entity.valueobject.EntityRelation;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;

/**
 * 字段定义
 *      字段名称、字段描述、字段类型、字段长度、是否非空、是否主键、是否外键、默认值
 */
public class EntityFieldDef {
    //属性名称
    private String fieldName;
    //属性描述
    private String fieldDesc;
    //属性类型
    @JsonSerialize(using = FieldTypeSerialize.class)
    private FieldType fieldType = FieldType.TEXT;
    //属性长度
    private Integer length = 50;
    //是否非空
    private Boolean notNull = false;
    //是否主键
    private Boolean isPrimaryKey = false;
    //是否外键
    private Boolean isForeignKey = false;
    //默认值
    private String defaultValue;
    //关联实体信息
    private String linkEntityId;
    /**
     * Like linkEntityId, this is only stored, compared and printed; no method here looks it up
     * against another entity.
     */
    private String linkEntityName;
    /**
     * Relation to the linked entity; null unless set, and equals compares it through its own
     * equals.
     */
    private EntityRelation linkEntityRelation;
    //字段校验规则
    private String serviceId;
    /**
     * Stored next to serviceId and, like every other field, part of equals, hashCode and toString.
     */
    private String ruleDesc;
    //是否忽略源码生成
    public boolean ignore(){
        // The comparison starts from the constant, so a null fieldType (possible through a
        // constructor or setFieldType) gives false instead of throwing.
        return FieldType.TAG.equals(fieldType);
    }

    /**
     * Leaves every field at its initializer: TEXT type, length 50, notNull, isPrimaryKey and
     * isForeignKey false, and the rest null.
     */
    public EntityFieldDef() {
    }

    /**
     * Sets only name, description and type, so length stays 50 and the flags stay false; passing
     * null as fieldType replaces the TEXT default with null.
     */
    public EntityFieldDef(String fieldName, String fieldDesc, FieldType fieldType) {
        this.fieldName = fieldName;
        this.fieldDesc = fieldDesc;
        this.fieldType = fieldType;
    }

    /**
     * Same as the three-argument form plus isPrimaryKey; passing null leaves that flag null rather
     * than false, so unboxing getIsPrimaryKey would throw NullPointerException.
     */
    public EntityFieldDef(String fieldName, String fieldDesc, FieldType fieldType, Boolean isPrimaryKey) {
        this.fieldName = fieldName;
        this.fieldDesc = fieldDesc;
        this.fieldType = fieldType;
        this.isPrimaryKey = isPrimaryKey;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public String getFieldDesc() {
        return this.fieldDesc;
    }

    public FieldType getFieldType() {
        return this.fieldType;
    }

    public Integer getLength() {
        return this.length;
    }

    /**
     * Returns the wrapper, which is false by default but null after setNotNull(null); the two
     * key-flag getters behave the same way.
     */
    public Boolean getNotNull() {
        return this.notNull;
    }

    public Boolean getIsPrimaryKey() {
        return this.isPrimaryKey;
    }

    public Boolean getIsForeignKey() {
        return this.isForeignKey;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getLinkEntityId() {
        return this.linkEntityId;
    }

    public String getLinkEntityName() {
        return this.linkEntityName;
    }

    public EntityRelation getLinkEntityRelation() {
        return this.linkEntityRelation;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getRuleDesc() {
        return this.ruleDesc;
    }

    /**
     * Setters take any value, including null, and do not check it against the other fields.
     */
    public void setFieldName(final String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldDesc(final String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public void setFieldType(final FieldType fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Accepts any Integer, including null, zero or negative; no range is enforced here.
     */
    public void setLength(final Integer length) {
        this.length = length;
    }

    public void setNotNull(final Boolean notNull) {
        this.notNull = notNull;
    }

    public void setIsPrimaryKey(final Boolean isPrimaryKey) {
        this.isPrimaryKey = isPrimaryKey;
    }

    public void setIsForeignKey(final Boolean isForeignKey) {
        this.isForeignKey = isForeignKey;
    }

    public void setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setLinkEntityId(final String linkEntityId) {
        this.linkEntityId = linkEntityId;
    }

    public void setLinkEntityName(final String linkEntityName) {
        this.linkEntityName = linkEntityName;
    }

    public void setLinkEntityRelation(final EntityRelation linkEntityRelation) {
        this.linkEntityRelation = linkEntityRelation;
    }

    public void setServiceId(final String serviceId) {
        this.serviceId = serviceId;
    }

    public void setRuleDesc(final String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    /**
     * Gives true only when o passes canEqual and all thirteen fields match, with two nulls
     * counting as equal; the fields are checked in the same order hashCode uses.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EntityFieldDef)) return false;
        final EntityFieldDef other = (EntityFieldDef) o;
        // Asks the other object, so a subclass that narrows canEqual is not reported equal to a
        // plain EntityFieldDef from either side, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$fieldName = this.getFieldName();
        final Object other$fieldName = other.getFieldName();
        // The ternary handles null: null matches only null, a value never matches null, and
        // otherwise String.equals decides.
        if (this$fieldName == null ? other$fieldName != null : !this$fieldName.equals(other$fieldName)) return false;
        final Object this$fieldDesc = this.getFieldDesc();
        final Object other$fieldDesc = other.getFieldDesc();
        if (this$fieldDesc == null ? other$fieldDesc != null : !this$fieldDesc.equals(other$fieldDesc)) return false;
        final Object this$fieldType = this.getFieldType();
        final Object other$fieldType = other.getFieldType();
        if (this$fieldType == null ? other$fieldType != null : !this$fieldType.equals(other$fieldType)) return false;
        final Object this$length = this.getLength();
        final Object other$length = other.getLength();
        if (this$length == null ? other$length != null : !this$length.equals(other$length)) return false;
        final Object this$notNull = this.getNotNull();
        final Object other$notNull = other.getNotNull();
        if (this$notNull == null ? other$notNull != null : !this$notNull.equals(other$notNull)) return false;
        final Object this$isPrimaryKey = this.getIsPrimaryKey();
        final Object other$isPrimaryKey = other.getIsPrimaryKey();
        // Boolean.equals tells null from false, so a flag explicitly set to null is not equal to
        // one left at its default false.
        if (this$isPrimaryKey == null ? other$isPrimaryKey != null : !this$isPrimaryKey.equals(other$isPrimaryKey))
            return false;
        final Object this$isForeignKey = this.getIsForeignKey();
        final Object other$isForeignKey = other.getIsForeignKey();
        if (this$isForeignKey == null ? other$isForeignKey != null : !this$isForeignKey.equals(other$isForeignKey))
            return false;
        final Object this$defaultValue = this.getDefaultValue();
        final Object other$defaultValue = other.getDefaultValue();
        if (this$defaultValue == null ? other$defaultValue != null : !this$defaultValue.equals(other$defaultValue))
            return false;
        final Object this$linkEntityId = this.getLinkEntityId();
        final Object other$linkEntityId = other.getLinkEntityId();
        if (this$linkEntityId == null ? other$linkEntityId != null : !this$linkEntityId.equals(other$linkEntityId))
            return false;
        final Object this$linkEntityName = this.getLinkEntityName();
        final Object other$linkEntityName = other.getLinkEntityName();
        if (this$linkEntityName == null ? other$linkEntityName != null : !this$linkEntityName.equals(other$linkEntityName))
            return false;
        final Object this$linkEntityRelation = this.getLinkEntityRelation();
        final Object other$linkEntityRelation = other.getLinkEntityRelation();
        if (this$linkEntityRelation == null ? other$linkEntityRelation != null : !this$linkEntityRelation.equals(other$linkEntityRelation))
            return false;
        final Object this$serviceId = this.getServiceId();
        final Object other$serviceId = other.getServiceId();
        if (this$serviceId == null ? other$serviceId != null : !this$serviceId.equals(other$serviceId)) return false;
        final Object this$ruleDesc = this.getRuleDesc();
        final Object other$ruleDesc = other.getRuleDesc();
        if (this$ruleDesc == null ? other$ruleDesc != null : !this$ruleDesc.equals(other$ruleDesc)) return false;
        // Reached only after every one of the thirteen checks has passed.
        return true;
    }

    /**
     * A subclass that adds state can override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EntityFieldDef;
    }

    /**
     * Uses the same thirteen fields as equals, so equal objects hash alike; since every field has
     * a setter, changing one after storing the object in a hash-based collection changes its hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fieldName = this.getFieldName();
        // A null contributes 43, so a null fieldName makes the first step 1 * 59 + 43 = 102; each
        // later field multiplies the running value by 59 and adds its own hash, with int overflow
        // wrapping.
        result = result * PRIME + ($fieldName == null ? 43 : $fieldName.hashCode());
        final Object $fieldDesc = this.getFieldDesc();
        result = result * PRIME + ($fieldDesc == null ? 43 : $fieldDesc.hashCode());
        final Object $fieldType = this.getFieldType();
        result = result * PRIME + ($fieldType == null ? 43 : $fieldType.hashCode());
        final Object $length = this.getLength();
        result = result * PRIME + ($length == null ? 43 : $length.hashCode());
        final Object $notNull = this.getNotNull();
        result = result * PRIME + ($notNull == null ? 43 : $notNull.hashCode());
        final Object $isPrimaryKey = this.getIsPrimaryKey();
        result = result * PRIME + ($isPrimaryKey == null ? 43 : $isPrimaryKey.hashCode());
        final Object $isForeignKey = this.getIsForeignKey();
        result = result * PRIME + ($isForeignKey == null ? 43 : $isForeignKey.hashCode());
        final Object $defaultValue = this.getDefaultValue();
        result = result * PRIME + ($defaultValue == null ? 43 : $defaultValue.hashCode());
        final Object $linkEntityId = this.getLinkEntityId();
        result = result * PRIME + ($linkEntityId == null ? 43 : $linkEntityId.hashCode());
        final Object $linkEntityName = this.getLinkEntityName();
        result = result * PRIME + ($linkEntityName == null ? 43 : $linkEntityName.hashCode());
        final Object $linkEntityRelation = this.getLinkEntityRelation();
        result = result * PRIME + ($linkEntityRelation == null ? 43 : $linkEntityRelation.hashCode());
        final Object $serviceId = this.getServiceId();
        result = result * PRIME + ($serviceId == null ? 43 : $serviceId.hashCode());
        final Object $ruleDesc = this.getRuleDesc();
        result = result * PRIME + ($ruleDesc == null ? 43 : $ruleDesc.hashCode());
        return result;
    }

    /**
     * Lists every field in declaration order; nulls print as the text null, and fieldType prints
     * through its own toString, not through the JSON serializer.
     */
    public String toString() {
        return "EntityFieldDef(fieldName=" + this.getFieldName() + ", fieldDesc=" + this.getFieldDesc() + ", fieldType=" + this.getFieldType() + ", length=" + this.getLength() + ", notNull=" + this.getNotNull() + ", isPrimaryKey=" + this.getIsPrimaryKey() + ", isForeignKey=" + this.getIsForeignKey() + ", defaultValue=" + this.getDefaultValue() + ", linkEntityId=" + this.getLinkEntityId() + ", linkEntityName=" + this.getLinkEntityName() + ", linkEntityRelation=" + this.getLinkEntityRelation() + ", serviceId=" + this.getServiceId() + ", ruleDesc=" + this.getRuleDesc() + ")";
    }
}
