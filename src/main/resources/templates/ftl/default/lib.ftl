<#-- Parts shared by the generated sources; basePath, entityName, entityDesc and author come from the model. -->
<#macro type pkg kind suffix prefix="" data=false implements="">
package ${basePath}.${pkg};
<#if data>

import java.util.Date;
</#if>

/**
 * ${entityDesc!entityName}
 *
 * @author ${author}
 */
public ${kind} ${prefix}${entityName?cap_first}${suffix}<#if implements?has_content> implements ${implements}</#if> {
<#nested>
}
</#macro>
<#-- One field per business field. -->
<#macro bizFields>
<#list fields as f>
    private ${f.fieldType.javaType} ${f.fieldName};
</#list>
</#macro>
