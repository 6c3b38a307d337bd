/*
 * Drives the data object endpoints under /sales/m/{name}: dynamic fields, saving and getting
 * free-form documents, paging lists, and filtering lists by the fields that a stored DataObjectDef
 * names.
 */
package com.obvira.code.factory.dataobject;

import com.jayway.jsonpath.JsonPath;
import com.obvira.code.factory.ApiTestSupport;
import com.obvira.code.factory.definition.entity.DataObjectDef;
import com.obvira.code.factory.definition.field.ObjectDataField;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class DataObjectApiTest extends ApiTestSupport {

    @Test
    void dynamicFieldsAreOffered() throws Exception {
        // Runs on an empty database, so these two fields and their options are expected to need no
        // import or saved definition.
        mvc.perform(get("/sales/m/order/dynamicFields"))
                .andExpect(jsonPath("$.data[*].name", contains("category", "area")))
                .andExpect(jsonPath("$.data[1].options[0].value").value("A"))
                .andExpect(jsonPath("$.data[1].options[0].label").value("华北"));
    }

    @Test
    void savedDocumentIsReturnedWithItsIdAndFoundByIt() throws Exception {
        // The returned _id is the ObjectId as hex text, which is why it can be passed straight
        // back to get.
        String id = JsonPath.read(postJson("/sales/m/Order/save", "{\"name\":\"Bob\",\"customer\":{\"city\":\"Oslo\"}}")
                .andExpect(jsonPath("$.data.name").value("Bob"))
                .andReturn().getResponse().getContentAsString(), "$.data._id");

        mvc.perform(get("/sales/m/Order/get").param("id", id))
                .andExpect(jsonPath("$.data._id").value(id))
                .andExpect(jsonPath("$.data.customer.city").value("Oslo"));
        // Saved under "Order" yet counted in bo_order: the test expects the lower-cased object
        // name in the collection name.
        assertEquals(1, mongoTemplate.getCollection("bo_order").countDocuments());
    }

    @Test
    void listPagesFromPageOne() throws Exception {
        for (int n = 1; n <= 25; n++) {
            postJson("/sales/m/order/save", "{\"n\":" + n + "}");
        }
        // Page 2 of size 10 skips (2 - 1) * 10 = 10 documents, giving n from 11 to 20 in save
        // order.
        mvc.perform(get("/sales/m/order/list").param("currentPage", "2").param("pageSize", "10"))
                .andExpect(jsonPath("$.data[*].n", contains(11, 12, 13, 14, 15, 16, 17, 18, 19, 20)))
                .andExpect(jsonPath("$.page.currentPage").value(2));
        // Page 3 skips 20 of the 25 documents, so only five remain.
        mvc.perform(get("/sales/m/order/list").param("currentPage", "3").param("pageSize", "10"))
                .andExpect(jsonPath("$.data[*].n", contains(21, 22, 23, 24, 25)));
    }

    @Test
    void listFiltersOnTheParametersThatTheStoredDefinitionNames() throws Exception {
        postJson("/sales/m/order/save", "{\"n\":1,\"name\":\"Bob\",\"customer\":{\"city\":\"Oslo\"}}");
        postJson("/sales/m/order/save", "{\"n\":2,\"name\":\"Bob\",\"customer\":{\"city\":\"Rome\"}}");
        postJson("/sales/m/order/save", "{\"n\":3,\"name\":\"Ann\",\"customer\":{\"city\":\"Oslo\"}}");

        // Without a stored definition every parameter is left out.
        mvc.perform(get("/sales/m/order/list").param("^name", "Bob")).andExpect(jsonPath("$.data[*].n", contains(1, 2, 3)));

        ObjectDataField customer = field("customer");
        customer.setFields(List.of(field("city")));
        // Names name and customer, with city as a child of customer, as the fields a list may
        // filter on.
        mongoTemplate.save(new DataObjectDef("order", "svc", null, List.of(field("name"), customer)));

        // With the definition in place, "^name" now matches on name, so only the two documents
        // with that name remain.
        mvc.perform(get("/sales/m/order/list").param("^name", "Bob")).andExpect(jsonPath("$.data[*].n", contains(1, 2)));
        // A nested field is addressed as customer^city; "other" is not in the definition, so it is
        // ignored instead of matching nothing.
        mvc.perform(get("/sales/m/order/list").param("^name", "Bob").param("customer^city", "Oslo").param("other", "x"))
                .andExpect(jsonPath("$.data[*].n", contains(1)));
    }

    private static ObjectDataField field(String name) {
        ObjectDataField field = new ObjectDataField();
        field.setName(name);
        return field;
    }
}
