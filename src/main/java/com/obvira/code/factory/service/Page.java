package com.obvira.code.factory.service;

import lombok.Data;

/**
 * Paging of a list: currentPage counts from 1.
 */
@Data
public class Page {
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * The offset of the page's first row: page 2 of 10 starts at 10.
     */
    public int getFirstResult() {
        return (currentPage - 1) * pageSize;
    }
}
