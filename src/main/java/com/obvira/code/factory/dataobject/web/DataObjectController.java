/*
 * Exposes REST endpoints under {endpoint}/m/{dataObjectCode} for saving, fetching and paged
 * listing of data objects, plus a fixed dynamic-field description. Each handler delegates to
 * DataObjectService and wraps the result in JsonObject, or in JsonPageObject for lists. list first
 * builds the Page from query parameters with wrapperPage, then passes the whole parameter map on
 * as filter input.
 */
package com.obvira.code.factory.dataobject.web;

import com.obvira.code.factory.dataobject.service.DataObjectService;
import com.obvira.code.factory.definition.core.DataObject;
import com.obvira.code.factory.definition.core.DynamicField;
import com.obvira.code.factory.definition.core.DynamicFields;
import com.obvira.code.factory.service.Page;
import com.obvira.code.factory.web.json.JsonObject;
import com.obvira.code.factory.web.json.JsonPageObject;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("{endpoint}/m/{dataObjectCode}")
public class DataObjectController {
    private final DataObjectService dataObjectService;

    public DataObjectController(DataObjectService dataObjectService) {
        this.dataObjectService = dataObjectService;
    }

    @GetMapping("/dynamicFields")
    public JsonObject getDynamicFields(@PathVariable String endpoint) {
        DynamicFields dynamicFields = new DynamicFields();
        dynamicFields.add(new DynamicField("category", "类别")
                .addOption("A", "A")
                .addOption("B", "B")
                .addOption("C", "C"));

        dynamicFields.add(new DynamicField("area", "区域").addOption("A", "华北").addOption("B", "华东").addOption("C", "华南"));
        return new JsonObject(dynamicFields);
    }

    @PostMapping("/save")
    public JsonObject save(@PathVariable String dataObjectCode, @RequestBody DataObject dataObject, @PathVariable String endpoint) {
        return new JsonObject(dataObjectService.save(dataObjectCode, dataObject));
    }

    @GetMapping("/list")
    public JsonPageObject list(@PathVariable String dataObjectCode, HttpServletRequest request, @PathVariable String endpoint) {
        Page page = wrapperPage(request);

        List<DataObject> list = dataObjectService.list(dataObjectCode, page, request.getParameterMap());

        return new JsonPageObject(page, list);
    }

    @GetMapping("/get")
    public JsonObject getById(@PathVariable String dataObjectCode, String id, @PathVariable String endpoint) {
        return new JsonObject(dataObjectService.getById(dataObjectCode, id));
    }

    /**
     * Absent or empty parameters leave Page's own defaults in place, while a value such as
     * currentPage=abc makes Integer.parseInt throw NumberFormatException. For
     * ?currentPage=2&pageSize=10 the page is 2 with size 10, which the repository turns into an
     * offset of 10.
     */
    protected Page wrapperPage(HttpServletRequest request) {
        Page page = new Page();

        String currentPage = request.getParameter("currentPage");
        String pageSize = request.getParameter("pageSize");

        if (StringUtils.hasLength(currentPage)) {
            page.setCurrentPage(Integer.parseInt(currentPage));
        }

        if (StringUtils.hasLength(pageSize)) {
            page.setPageSize(Integer.parseInt(pageSize));
        }

        return page;
    }
}
