/*
 * Stores one labelled value of a parameter dictionary in t_param. An entry joins its group only
 * through paramGroupCode, a plain string matched against ParamGroup.code, so the two tables are
 * tied by value and not by a JPA association. ParamController filters and sorts on these columns.
 */
package com.bravaza.base.entity;

import com.bravaza.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@ApiModel("参数字典")
@Entity
@Table(name = TableNames.param)
public class Param extends BaseEntity {


    @ApiModelProperty("标签")
    @Column(length = 50)
    private String label;
    @ApiModelProperty("值")
    @Column(length = 50)
    private String value;
    /**
     * sortIndex drives descending order in ParamController's paging query.
     */
    @ApiModelProperty("排序")
    @Column(length = 10)
    private Integer sortIndex;
    @ApiModelProperty("状态")
    @Column(length = 1)
    private Integer status;
    /**
     * ext1 and ext2 set no length, so the JPA default column length of 255 applies.
     */
    @ApiModelProperty("扩展1")
    @Column
    private String ext1;
    @ApiModelProperty("扩展2")
    @Column
    private String ext2;


    /**
     * Holds a ParamGroup.code value; ParamGroupController refuses to delete a group while any
     * Param still carries its code.
     */
    @Column(length = 50)
    private String paramGroupCode;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public Integer getStatus() {
        return status;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getParamGroupCode() {
        return paramGroupCode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setParamGroupCode(String paramGroupCode) {
        this.paramGroupCode = paramGroupCode;
    }
}
