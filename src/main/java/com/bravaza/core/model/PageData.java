package com.bravaza.core.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One page of rows, with the total count of rows that match the query.
 */
@Data
@AllArgsConstructor
public class PageData<T> {
    private List<T> rows;
    private long total;
    private int pageNo;
    private int pageSize;
}
