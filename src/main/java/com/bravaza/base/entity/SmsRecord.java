/*
 * Records one SMS send attempt in t_sms_record: recipients, text or template with parameters,
 * status, failure reason, requesting IP, and send and receive times. It extends LongIdEntity and
 * declares plain accessors by hand, so every value is set by its callers.
 */
package com.bravaza.base.entity;

import com.bravaza.core.entity.LongIdEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

@ApiModel("短信发送记录")
@Entity
@Table(name = TableNames.smsRecord)
public class SmsRecord extends LongIdEntity {




    /**
     * One record can cover several recipients, stored as one comma-joined string.
     */
    @ApiModelProperty("手机号，多个以逗号隔开")
    private String phone;

    @ApiModelProperty("发送内容")
    private String content;

    @ApiModelProperty("模板编号")
    private String templateId;

    /**
     * Template parameters are kept as a single string, with no structure enforced here.
     */
    @ApiModelProperty("模板参数")
    private String params;

    /**
     * Status codes: 0 sending, 1 sent, -1 failed, 2 waiting for a delivery receipt; as an Integer
     * it may also be null before any is set.
     */
    @ApiModelProperty("发送状态 0发送中 1发送成功 -1发送失败 2等待回执")
    private Integer status;

    @ApiModelProperty("失败愿意")
    private String failReason;

    @ApiModelProperty("请求发送IP")
    private String requestIp;

    @ApiModelProperty("短信发送时间")
    private Date sendTime;

    @ApiModelProperty("短信接收时间")
    private Date receiveTime;

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getParams() {
        return params;
    }

    public Integer getStatus() {
        return status;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getRequestIp() {
        return requestIp;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setRequestIp(String requestIp) {
        this.requestIp = requestIp;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }
}
