/*
 * Stores a named group of parameters in t_param_group, which its entries find by code rather than
 * by id.
 */
package com.bravaza.base.entity;

import com.bravaza.core.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@ApiModel("参数组")
@Entity
@Table(name = TableNames.paramGroup)
public class ParamGroup extends BaseEntity {


    /**
     * Declared unique so one code names one group; Param rows point at it by this value, and group
     * deletion counts Params holding it.
     */
    @ApiModelProperty("代码")
    @Column(length = 50, unique = true)
    private String code;
    @ApiModelProperty("标签")
    @Column(length = 50)
    private String label;
    @ApiModelProperty("备注")
    @Column
    private String remark;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
