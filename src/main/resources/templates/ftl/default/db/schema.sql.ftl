<#list entityDefs as entityDef>
${entityDef.sqlForMySql}

</#list>
