package com.obvira.code.factory.service;

import lombok.Data;

/**
 * Paging of a list: currentPage counts from 1.
 */
@Data
public class Page {
    private int currentPage = 1;
    private int pageSize = 10;
}
