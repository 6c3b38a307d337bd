<#-- Parts shared by the sources that CodeGenConfig.gen() renders, from its getters. -->
<#macro type pkg kind name data=false>
package ${basePath}<#if pkg?has_content>.${pkg}</#if>;
<#if data>

import java.util.List;
</#if>

/**
 * ${dtoEntityName} (${bizCode}): <#list baseFields as f>${f.name}<#sep>, </#list>
 *
 * @author ${author}
 */
public ${kind} ${name} {
<#nested>
}
</#macro>
<#-- One field per base field, link object, value object and label. -->
<#macro fields>
<#list baseFields as f>
    private String ${f.name};
</#list>
<#list linkObjectList as f>
    private ${f.name?cap_first} ${f.name};
</#list>
<#list valueObjectList as f>
    private List<${f.name?cap_first}> ${f.name};
</#list>
<#list labelList as f>
    private String ${f.name};
</#list>
</#macro>
<#-- One field per child field of the value objects. -->
<#macro itemFields>
<#list valueObjectList as valueObject>
<#list valueObject.fields![] as f>
    private String ${f.name};
</#list>
</#list>
</#macro>
