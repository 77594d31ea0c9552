package com.bravaza.core.ht.pojo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;

/**
 * Builds an HQL query on one entity: conditions joined by and, each value an ordinal parameter
 * (?0, ?1, ...), and the ordering in call order. A null or blank value, or an empty collection,
 * adds no condition.
 */
public class QP {

    private final String from;
    private final StringBuilder where = new StringBuilder();
    private final List<String> orders = new ArrayList<>();
    @Getter
    private final List<Object> params = new ArrayList<>();

    /**
     * @param from the entity and its alias, for example "Param o"
     */
    public QP(String from) {
        this.from = from;
    }

    public QP eq(String path, Object value) {
        return StrUtil.isBlankIfStr(value) ? this : add(path + " = ?", value);
    }

    public QP in(String path, Collection<?> values) {
        return CollUtil.isEmpty(values) ? this : add(path + " in (?)", values);
    }

    /**
     * Matches values that contain the text.
     */
    public QP like(String path, String text) {
        return StrUtil.isBlank(text) ? this : add(path + " like ?", "%" + text + "%");
    }

    public QP desc(String path) {
        orders.add(path + " desc");
        return this;
    }

    public String getHql() {
        return "from " + from + where + (orders.isEmpty() ? "" : " order by " + String.join(", ", orders));
    }

    public String getCountHql() {
        return "select count(*) from " + from + where;
    }

    private QP add(String condition, Object value) {
        where.append(where.length() == 0 ? " where " : " and ").append(condition.replace("?", "?" + params.size()));
        params.add(value);
        return this;
    }
}
