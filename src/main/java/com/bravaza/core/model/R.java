package com.bravaza.core.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The body every endpoint returns: code 0 on success, 1 on failure, with a message and the data.
 */
@Data
@AllArgsConstructor
public class R<T> {
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;

    private int code;
    private String msg;
    private T data;

    public static <T> R<T> ok() {
        return ok(null);
    }

    public static <T> R<T> ok(T data) {
        return new R<>(SUCCESS, "success", data);
    }

    public static <T> R<T> fail(String msg) {
        return new R<>(FAIL, msg, null);
    }
}
