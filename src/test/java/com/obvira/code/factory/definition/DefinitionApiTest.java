/*
 * Exercises the definition endpoints through HTTP: micro services, biz objects, entity configs and
 * interfaces, most of them after importOrder has loaded the svc@order workbook. Ids join their
 * parts with "@": a biz object is serviceId@bizCode and an entity is serviceId@bizCode@entityName.
 * Some tests read or write MongoDB directly through mongoTemplate, to check stored tables or to
 * place records by hand.
 */
package com.obvira.code.factory.definition;

import com.obvira.code.factory.ApiTestSupport;
import com.obvira.code.factory.definition.entity.BizEntityDef;
import com.obvira.code.factory.definition.entity.BizObjectDef;
import com.obvira.code.factory.definition.entity.EntityDef;
import com.obvira.code.factory.definition.entity.EntityFieldDef;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class DefinitionApiTest extends ApiTestSupport {

    @Test
    void microServicesAreCreatedListedAndDeleted() throws Exception {
        for (String id : new String[]{"a", "b", "c"}) {
            // Each create answers with the saved service, so its endpoint is echoed back.
            postJson("/def/microService/create", "{\"serviceId\":\"" + id + "\",\"endpoint\":\"e" + id + "\",\"tablePrefix\":\"t\"}")
                    .andExpect(jsonPath("$.data.endpoint").value("e" + id));
        }
        // Several ids go as repeated ids parameters; the delete answers with code 0.
        mvc.perform(delete("/def/microService/delete").param("ids", "a", "b")).andExpect(jsonPath("$.code").value(0));
        // contains is exact and ordered, so c must be the only service left.
        mvc.perform(get("/def/microService/all")).andExpect(jsonPath("$.data[*].serviceId", contains("c")));
    }

    @Test
    void bizObjectsAreCreatedAndListedPerServiceExactly() throws Exception {
        for (String service : new String[]{"svc", "svc2", "other"}) {
            postJson("/def/microService/create", "{\"serviceId\":\"" + service + "\",\"endpoint\":\"e\",\"tablePrefix\":\"t\"}");
        }
        // The biz object id is serviceId@bizCode, here svc@order.
        postJson("/def/bizObject/create?serviceId=svc", "{\"bizCode\":\"order\",\"bizObjectName\":\"订单\"}")
                .andExpect(jsonPath("$.data.bizObjectId").value("svc@order"));
        postJson("/def/bizObject/create?serviceId=svc2", "{\"bizCode\":\"order\",\"bizObjectName\":\"订单\"}");
        // Service other with bizCode svc gives other@svc, and svc2@order shares the prefix svc;
        // the filtered list must return neither, only the ids of service svc.
        postJson("/def/bizObject/create?serviceId=other", "{\"bizCode\":\"svc\",\"bizObjectName\":\"svc\"}");

        mvc.perform(get("/def/bizObject/all").param("serviceId", "svc"))
                .andExpect(jsonPath("$.data[*].bizObjectId", contains("svc@order")));
        // Without serviceId every biz object is listed, in any order.
        mvc.perform(get("/def/bizObject/all"))
                .andExpect(jsonPath("$.data[*].bizObjectId", containsInAnyOrder("svc@order", "svc2@order", "other@svc")));
    }

    @Test
    void importSavesEntitiesWithTablesAndTheBizObject() throws Exception {
        importOrder();

        // Each imported entity gets the id bizObjectId@entityName.
        mvc.perform(get("/def/config/list").param("bizObjectId", "svc@order"))
                .andExpect(jsonPath("$.data[*].entityId", containsInAnyOrder("svc@order@order", "svc@order@orderItem")));
        // No config has been saved, so the default is returned, with the workflow off (0).
        mvc.perform(get("/def/config/get").param("id", "svc@order@order"))
                .andExpect(jsonPath("$.data.entityName").value("order"))
                .andExpect(jsonPath("$.data.enableWorkFlow").value(0));

        EntityDef order = mongoTemplate.findById("svc@order@order", EntityDef.class);
        // tablePrefix "sl" is joined to the entity name in lower snake case, so orderItem becomes
        // sl_order_item.
        assertEquals("sl_order", order.getTableDef().getTableName());
        assertEquals("sl_order_item", mongoTemplate.findById("svc@order@orderItem", EntityDef.class).getTableDef().getTableName());
        // The TAG field is left out; the length 11 is a numeric cell, read as it displays.
        assertEquals(List.of("id", "amount", "customerId", "createTime"),
                order.getFieldDefs().stream().map(EntityFieldDef::getFieldName).collect(Collectors.toList()));
        // Columns follow field order, so index 1 is amount, whose numeric cell 11 becomes length
        // 11.
        assertEquals(11, order.getTableDef().getColumnDefs().get(1).getLength());
        // Column names are the field names in snake case: customerId gives customer_id.
        assertEquals("customer_id", order.getTableDef().getColumnDefs().get(2).getName());
        // The primary column is the field marked "Y" in the 主键 column.
        assertEquals("id", order.getTableDef().getPrimaryColumn().getName());
    }

    @Test
    void bizObjectGetGroupsFieldsAndAppliesTheImportRules() throws Exception {
        importOrder();
        // Filter expressions make JsonPath return lists, so these paths are checked with contains
        // rather than value.
        String amount = "$.data.entities[?(@.entityName=='order')].groups[?(@.groupName=='基本')].fields[?(@.fieldName=='amount')]";
        String customer = "$.data.entities[?(@.entityName=='order')].groups[?(@.groupName=='基本')].fields[?(@.fieldName=='customerName')]";
        // The id row has a blank 界面分组 cell, so its field sits in the group "default".
        String id = "$.data.entities[?(@.entityName=='order')].groups[?(@.groupName=='default')].fields[?(@.fieldName=='id')]";
        // Expected from the workbook: amount's "y" gives multi false, its "Yes" gives showInList
        // false, the "1:Yes,0:No" dictionary gives the options Yes and No, "form-input-number"
        // comes back as "number", and the two "required" cells give one rule. customerName's
        // "x-crm" source comes back as the service crm, with the link id crm@customer@customer.
        mvc.perform(get("/def/bizObject/get").param("id", "svc@order"))
                .andExpect(jsonPath("$.data.bizCode").value("order"))
                .andExpect(jsonPath("$.data.entities[*].entityName", containsInAnyOrder("order", "orderItem")))
                // only an exact "Y" is true; a filled "N" sets the form field flag, a blank keeps it
                .andExpect(jsonPath(id + ".props.showInList", contains(true)))
                .andExpect(jsonPath(id + ".props.formField", contains(true)))
                .andExpect(jsonPath(id + ".entityField.fieldType", contains("TEXT")))
                .andExpect(jsonPath(amount + ".props.multi", contains(false)))
                .andExpect(jsonPath(amount + ".props.showInList", contains(false)))
                .andExpect(jsonPath(amount + ".props.formField", contains(false)))
                .andExpect(jsonPath(amount + ".props.options[*].value", contains("Yes", "No")))
                .andExpect(jsonPath(amount + ".props.componentName", contains("number")))
                .andExpect(jsonPath(amount + ".props.validation[*]", contains("required")))
                .andExpect(jsonPath(customer + ".props.componentName", contains("select")))
                .andExpect(jsonPath(customer + ".serviceId", contains("crm")))
                .andExpect(jsonPath(customer + ".linkEntityName", contains("customer")))
                .andExpect(jsonPath(customer + ".linkEntityId", contains("crm@customer@customer")))
                .andExpect(jsonPath("$.data.interfaces[*].entityName", containsInAnyOrder("order", "orderItem")));
    }

    @Test
    void platformInterfacesComeFirstAndInterfacesNameTheEntity() throws Exception {
        importOrder();
        // A platform service with its own biz object dict; its entity and interfaces are added to
        // the stored record by hand, because no import runs for it.
        postJson("/def/microService/create", "{\"serviceId\":\"platform\",\"endpoint\":\"base\",\"tablePrefix\":\"p\"}");
        postJson("/def/bizObject/create?serviceId=platform", "{\"bizCode\":\"dict\",\"bizObjectName\":\"字典\"}");
        BizObjectDef platform = mongoTemplate.findById("platform@dict", BizObjectDef.class);
        platform.addBizEntity(new BizEntityDef().create("dict", "字典")).addInterfaces("dict");
        mongoTemplate.save(platform);

        String order = "$.data[?(@.entityName=='order')].groups";
        // Three groups: dict from the platform service first, then order and orderItem. The save
        // url joins the endpoint sales, m, the bizCode order and the entity order; the alias joins
        // an action, "Of" and the capitalised entity name.
        mvc.perform(get("/def/bizObject/listInterface").param("id", "svc@order"))
                .andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[0].entityName").value("dict"))
                .andExpect(jsonPath(order + "[?(@.alisa=='saveOfOrder')].url", contains("/sales/m/order/order/save")))
                .andExpect(jsonPath(order + "[?(@.alisa=='saveOfOrder')].contentType", contains("application/json; charset=UTF-8")))
                .andExpect(jsonPath(order + "[?(@.alisa=='getByIdOfOrder')].method", contains("GET")));
    }

    @Test
    void bizObjectIsRemoved() throws Exception {
        importOrder();
        // Removing svc@order leaves no biz object at all, since it was the only one.
        mvc.perform(delete("/def/bizObject/remove").param("id", "svc@order")).andExpect(status().isOk());
        mvc.perform(get("/def/bizObject/all")).andExpect(jsonPath("$.data", empty()));
    }

    @Test
    void savedConfigReplacesTheDefault() throws Exception {
        importOrder();
        // Saves a config for orderItem only, switching its workflow on.
        postJson("/def/config/save", "{\"entityId\":\"svc@order@orderItem\",\"entityName\":\"orderItem\",\"enableWorkFlow\":1}")
                .andExpect(jsonPath("$.code").value(0));
        // The saved config is returned, with wfConfig.statusProperty set to "status" even though
        // the request did not send it.
        mvc.perform(get("/def/config/get").param("id", "svc@order@orderItem"))
                .andExpect(jsonPath("$.data.enableWorkFlow").value(1))
                .andExpect(jsonPath("$.data.wfConfig.statusProperty").value("status"));
        // The list mixes the saved config for orderItem with the default one for order.
        mvc.perform(get("/def/config/list").param("bizObjectId", "svc@order"))
                .andExpect(jsonPath("$.data[?(@.entityName=='orderItem')].enableWorkFlow", contains(1)))
                .andExpect(jsonPath("$.data[?(@.entityName=='order')].enableWorkFlow", contains(0)));
    }
}
