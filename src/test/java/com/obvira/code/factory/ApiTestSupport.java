/*
 * Base for the API tests: it boots the full Spring application with MockMvc, points it at a
 * MongoStubServer and drops the database before each test, so every test starts with no documents.
 * Subclasses send JSON with postJson and call importOrder to load one service and one imported biz
 * object through the real endpoints.
 */
package com.obvira.code.factory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import stubs.MongoStubServer;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The whole program against the in-memory MongoDB stand-in, emptied before each test.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    /**
     * Started once, when this class is initialised and before any Spring context needs the URI;
     * port 0 lets the system choose a free port, which getPort then reports.
     */
    private static final int MONGO_PORT = MongoStubServer.start(0).getPort();

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected MongoTemplate mongoTemplate;

    @DynamicPropertySource
    static void mongo(DynamicPropertyRegistry registry) {
        // The supplier is resolved when the context starts, so the context uses the server's port
        // and the database code_factory_test.
        registry.add("spring.data.mongodb.uri", () -> "mongodb://127.0.0.1:" + MONGO_PORT + "/code_factory_test");
    }

    @BeforeEach
    void emptyDatabase() {
        // Spring caches the context across test classes, so without this drop the documents saved
        // by one test would show up in later lists and counts.
        mongoTemplate.getDb().drop();
    }

    protected ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Service "svc" (table prefix "sl") and the biz object "svc@order" imported from a workbook
     * with the entities order and orderItem.
     */
    protected void importOrder() throws Exception {
        // Created before the import; its tablePrefix "sl" later yields table names such as
        // sl_order, and its endpoint "sales" gives the urls under /sales.
        postJson("/def/microService/create", "{\"serviceId\":\"svc\",\"endpoint\":\"sales\",\"tablePrefix\":\"sl\"}")
                .andExpect(status().isOk());
        // The workbook goes in the multipart part named "file" with no content type; serviceId and
        // bizCode together form the biz object id svc@order.
        mvc.perform(multipart("/def/bizObject/import")
                        .file(new MockMultipartFile("file", "order.xlsx", null, orderWorkbook()))
                        .param("bizCode", "order").param("bizObjectName", "订单").param("serviceId", "svc"))
                .andExpect(status().isOk());
    }

    private static byte[] orderWorkbook() throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Entity sheet: amount's length is the Integer 11, so it becomes a numeric cell; tags
            // has the type 标签, which the tests expect to be left out of fields and columns.
            sheet(workbook, List.of("实体英文名称", "实体中文名称", "字段英文名称", "字段中文名称", "字段类型", "长度", "不为空", "主键", "外键", "关联对象"),
                    List.of("order", "订单", "id", "主键", "文本", "32", "", "Y", "", ""),
                    List.of("order", "", "amount", "金额", "数字-整型", 11, "Y", "", "", ""),
                    List.of("order", "", "customerId", "客户", "文本", "", "", "", "Y", "customer"),
                    List.of("order", "", "createTime", "创建时间", "时间", "", "", "", "", ""),
                    List.of("order", "", "tags", "标签", "标签", "", "", "", "", ""),
                    List.of("orderItem", "订单明细", "itemId", "主键", "文本", "", "", "Y", "", ""),
                    List.of("orderItem", "", "price", "单价", "数字-浮点型", "", "", "", "", ""));
            // Field sheet: amount mixes a lower-case "y", a "Yes" and an "N" flag, a dictionary
            // "1:Yes,0:No" and a repeated validation, and customerName links to another service.
            sheet(workbook, List.of("实体英文名称", "实体中文名称", "字段英文名称", "字段中文名称", "来源服务", "来源业务对象", "关联实体",
                            "关联字段", "字段类型", "多选", "字典项", "列表显示", "界面分组", "控件名称", "表单字段", "校验1", "校验2"),
                    List.of("order", "订单", "id", "主键", "", "", "", "", "文本", "", "", "Y", "", "", "", "", ""),
                    List.of("order", "订单", "amount", "金额", "", "", "", "", "数字-整型", "y", "1:Yes,0:No", "Yes", "基本", "form-input-number", "N", "required", "required"),
                    List.of("order", "订单", "customerName", "客户", "x-crm", "x-customer", "x-customer", "name", "文本", "", "", "", "基本", "select", "", "", ""),
                    List.of("orderItem", "订单明细", "price", "单价", "", "", "", "", "数字-浮点型", "", "", "", "", "", "", "", ""));
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Row 0 is a title, row 1 the headers, content from row 2, then one row with a blank end tag.
     */
    @SafeVarargs
    private static void sheet(XSSFWorkbook workbook, List<String> headers, List<?>... rows) {
        Sheet sheet = workbook.createSheet();
        sheet.createRow(0).createCell(0).setCellValue("title");
        List<List<?>> all = new ArrayList<>(List.of(headers));
        all.addAll(List.of(rows));
        // Only the first cell of this closing row is filled; its other columns stay blank.
        all.add(List.of("ignored after the end"));
        for (int r = 0; r < all.size(); r++) {
            // Offset by one because row 0 holds the title, so the headers land on row 1 and the
            // content starts on row 2.
            Row row = sheet.createRow(r + 1);
            for (int c = 0; c < all.get(r).size(); c++) {
                Object value = all.get(r).get(c);
                // Rows may hold only Integer and String values: Integers become numeric cells, and
                // everything else is cast to String.
                if (value instanceof Integer) {
                    row.createCell(c).setCellValue((Integer) value);
                } else {
                    row.createCell(c).setCellValue((String) value);
                }
            }
        }
    }
}
