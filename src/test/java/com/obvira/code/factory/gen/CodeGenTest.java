/*
 * Checks code generation in two ways. The /gen endpoint zips generated sources and a MySQL schema
 * for an imported biz object and records the run in MongoDB. CodeGenConfig, used directly, renders
 * each template in TemplateFileConstants.templateFiles from hand-built fields. FieldType's column
 * type mapping is checked on its own.
 */
package com.obvira.code.factory.gen;

import com.obvira.code.factory.ApiTestSupport;
import com.obvira.code.factory.definition.entity.valueobject.DbType;
import com.obvira.code.factory.definition.entity.valueobject.FieldType;
import com.obvira.code.factory.definition.field.ObjectDataField;
import com.obvira.code.factory.gen.constant.TemplateFileConstants;
import com.obvira.code.factory.gen.entity.CodeGenEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class CodeGenTest extends ApiTestSupport {

    @Test
    void genZipsTheSourcesAndTheSchemaOfAnImportedBizObject() throws Exception {
        importOrder();
        // The workflow is enabled for orderItem only, which decides which entity gets the listener
        // handlers.
        postJson("/def/config/save", "{\"entityId\":\"svc@order@orderItem\",\"entityName\":\"orderItem\",\"enableWorkFlow\":1}");

        // The download name in content-disposition is expected to contain the bizCode and the
        // author, as order_me_.
        byte[] zip = mvc.perform(get("/gen").param("serviceId", "svc").param("bizCode", "order")
                        .param("basePath", "com.example").param("author", "me"))
                .andExpect(status().isOk())
                .andExpect(header().string("content-disposition", containsString("order_me_")))
                .andReturn().getResponse().getContentAsByteArray();
        Map<String, String> files = unzip(zip);

        assertThat(files).containsKeys("/web/OrderController.java", "/web/OrderItemGenController.java",
                "/web/vo/GetOrderResponse.java", "/application/proxy/OrderProxyService.java",
                "/application/label/OrderLabelServiceImpl.java", "/domain/service/impl/OrderItemServiceImpl.java",
                "/listener/handler/bpm/OrderItemCompleteListenerHandler.java");
        // The workflow listeners only for orderItem, whose saved config enables the workflow.
        assertThat(files.keySet().stream().filter(name -> name.startsWith("/listener/")))
                .containsExactlyInAnyOrder("/listener/handler/bpm/OrderItemChangeStatusListenerHandler.java",
                        "/listener/handler/bpm/OrderItemCompleteListenerHandler.java",
                        "/listener/handler/bpm/OrderItemTerminateListenerHandler.java");
        // 25 sources for orderItem, 22 for order, and the schema.
        assertEquals(25 + 22 + 1, files.size());

        // Sources use basePath as the package root and carry the biz object name 订单 in the Javadoc
        // and the author tag; amount's type 数字-整型 gives Integer.
        assertThat(files.get("/web/vo/GetOrderResponse.java")).contains("package com.example.web.vo;", "* 订单", "@author me",
                "public class GetOrderResponse {", "private Integer amount;", "private String customerName;");
        assertThat(files.get("/listener/handler/bpm/OrderItemCompleteListenerHandler.java"))
                .contains("EVENT_CODE = \"approvalPassed\"", "STATUS_PROPERTY = \"status\"");
        // The link field customerName yields a proxy lookup of customer by id and a note that maps
        // customerName from name.
        assertThat(files.get("/application/proxy/OrderProxyService.java")).contains("getCustomer(String id)", "customerName from name");
        assertThat(files.get("/domain/entity/Order.java")).contains("private String customerId;").doesNotContain("createTime");

        // The schema file name has a 12-digit number between V and __PR-1_gen.sql; the test
        // accepts any such name.
        String sql = files.entrySet().stream().filter(e -> e.getKey().matches("/db/mysql/V\\d{12}__PR-1_gen\\.sql"))
                .findFirst().orElseThrow().getValue();
        // Expected column SQL: lengths 32 and 11 from the sheet, NOT NULL from a "Y" in 不为空,
        // datetime for 时间, decimal(11,2) for a float without a length, item_id as orderItem's key,
        // and no column for the TAG field tags.
        assertThat(sql).contains("CREATE TABLE `sl_order`", "CREATE TABLE `sl_order_item`", "`id` varchar(32) NOT NULL COMMENT '主键'",
                "`amount` int(11) NOT NULL COMMENT '金额'", "`create_time` datetime DEFAULT NULL", "`price` decimal(11,2) DEFAULT NULL",
                "PRIMARY KEY (`item_id`)").doesNotContain("tags");

        // Each run is stored under the biz object id, with basePath and the path of each class
        // relative to it.
        CodeGenEntity record = mongoTemplate.findById("svc@order", CodeGenEntity.class);
        assertEquals("com.example", record.getBasePath());
        assertEquals("web.OrderController", record.getClassPaths().get("OrderController"));
    }

    @Test
    void codeGenConfigRendersEveryListedTemplate() {
        ObjectDataField customer = field("customer");
        ObjectDataField lines = field("lines", field("sku"));
        // Built directly from "me", "com.example" and "order", without Spring or MongoDB; gen
        // returns the generated file paths mapped to their bytes.
        Map<String, byte[]> files = new CodeGenConfig("me", "com.example", "order")
                .addField(field("amount")).addField(field("remark"))
                .addLinkObject(customer).addValueObject(lines).addLabel(field("labels", field("urgent")))
                .gen();

        // One output file per listed template, so adding a template changes this count.
        assertEquals(TemplateFileConstants.templateFiles.size(), files.size());
        // Paths here start with the bizCode folder order/, unlike the /gen zip entries, which
        // start with /.
        assertThat(files).containsKeys("order/OrderConfig.java", "order/web/OrderController.java",
                "order/web/vo/GetItemResponse.java", "order/domain/entity/Order.java");
        // Every rendered file is expected to carry the joined plain field names "amount, remark";
        // the link, value and label fields are not in that list.
        files.forEach((name, bytes) -> assertThat(new String(bytes, StandardCharsets.UTF_8))
                .as(name).contains("Order", "amount, remark", "@author me", "package com.example"));
        // Plain fields become String, the link object becomes a field of its capitalised type, the
        // value object a List of that type, and the label's child urgent a String field of its
        // own.
        assertThat(new String(files.get("order/domain/entity/Order.java"), StandardCharsets.UTF_8)).contains(
                "package com.example.domain.entity;", "public class Order {", "private String amount;",
                "private Customer customer;", "private List<Lines> lines;", "private String urgent;");
        // The value object's child sku reaches the save request.
        assertThat(new String(files.get("order/web/vo/SaveItemRequest.java"), StandardCharsets.UTF_8)).contains("private String sku;");
    }

    @Test
    void columnTypesFollowTheJdbcType() {
        // INT without a length falls back to 11.
        assertEquals("int(11)", FieldType.INT.toColumnType(DbType.MYSQL, null));
        assertEquals("int(4)", FieldType.INT.toColumnType(DbType.MYSQL, 4));
        // DOUBLE with no length gives decimal(11,2).
        assertEquals("decimal(11,2)", FieldType.DOUBLE.toColumnType(DbType.MYSQL, null));
        // DATE ignores the length it is given.
        assertEquals("date", FieldType.DATE.toColumnType(DbType.MYSQL, 8));
        assertEquals("varchar(100)", FieldType.TEXT.toColumnType(DbType.MYSQL, 100));
    }

    /**
     * With no children, List.of() gives an empty list, so isObject() is false and the field counts
     * as plain.
     */
    private static ObjectDataField field(String name, ObjectDataField... children) {
        ObjectDataField field = new ObjectDataField();
        field.setName(name);
        field.setFields(List.of(children));
        return field;
    }

    private static Map<String, String> unzip(byte[] zip) throws IOException {
        Map<String, String> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // readAllBytes reads only to the end of the current entry, so each entry's text is
                // read in turn as UTF-8.
                files.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return files;
    }
}
