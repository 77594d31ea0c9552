package com.bravaza.core.model;

import lombok.Data;

/**
 * Paging bound from the query parameters pageNo (from 1) and pageSize.
 */
@Data
public class PageRequest {
    private int pageNo = 1;
    private int pageSize = 10;
}
