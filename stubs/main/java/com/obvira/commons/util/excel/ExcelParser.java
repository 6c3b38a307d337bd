/*
 * Stand-in for the com.obvira.commons Excel library, which no registry serves: written from its
 * callers in this project, compiled with the main code. Apache POI reads the workbook.
 */
package com.obvira.commons.util.excel;

import com.obvira.commons.util.excel.annotation.HeaderColumn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Reads one sheet into objects: the row at tableHeaderIdx names the columns, and each row from
 * contentStartIdx (0-based) gives one object, until a row whose endTag column is blank.
 */
public class ExcelParser {
    private final Workbook workbook;
    private final int sheetIdx;
    private final int tableHeaderIdx;
    private final int contentStartIdx;

    public ExcelParser(Workbook workbook, int sheetIdx, int tableHeaderIdx, int contentStartIdx) {
        this.workbook = workbook;
        this.sheetIdx = sheetIdx;
        this.tableHeaderIdx = tableHeaderIdx;
        this.contentStartIdx = contentStartIdx;
    }

    public <T> Result<T> parse(Class<T> type) throws ReflectiveOperationException {
        Sheet sheet = workbook.getSheetAt(sheetIdx);
        DataFormatter formatter = new DataFormatter();
        Map<String, Integer> columns = new HashMap<>();
        for (Cell cell : sheet.getRow(tableHeaderIdx)) {
            columns.put(formatter.formatCellValue(cell).trim(), cell.getColumnIndex());
        }

        List<T> results = new ArrayList<>();
        for (int rowIdx = contentStartIdx; ; rowIdx++) {
            Row row = sheet.getRow(rowIdx);
            if (row == null) {
                break;
            }
            T item = type.getDeclaredConstructor().newInstance();
            boolean end = false;
            for (Field field : type.getDeclaredFields()) {
                HeaderColumn header = field.getAnnotation(HeaderColumn.class);
                Integer column = header == null ? null : columns.get(header.value());
                if (column == null) {
                    continue;
                }
                // The text as the cell displays it: a numeric 50 gives "50"; a blank cell gives null.
                String text = formatter.formatCellValue(row.getCell(column)).trim();
                if (text.isEmpty()) {
                    end |= header.endTag();
                    continue;
                }
                field.setAccessible(true);
                field.set(item, text);
            }
            if (end) {
                break;
            }
            results.add(item);
        }
        return new Result<>(results);
    }

    public static class Result<T> {
        private final List<T> results;

        Result(List<T> results) {
            this.results = results;
        }

        public List<T> getResults() {
            return results;
        }
    }
}
