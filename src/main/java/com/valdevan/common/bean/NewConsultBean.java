/*
 * Holds the identifiers and creation time of one consultation as five strings with plain getters
 * and setters. Nothing is parsed or checked, so any field stays null until its setter is called.
 */
package com.valdevan.common.bean;

public class NewConsultBean {

    /**
     * id : string
     * consultantId : 基地员id和专家id 用户id可以都是消息的发送者
     * expertId : string
     * consultOrderId :
     * createdAt : 2019-09-03T08:45:41
     */
    private String id;
    private String consultantId;
    private String expertId;
    private String consultOrderId;
    /**
     * The creation time is kept as raw text and is never parsed here, so ordering or comparing by
     * it is a string comparison.
     */
    private String createdAt;

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }
    public String getConsultantId() {
        return consultantId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }
    public String getExpertId() {
        return expertId;
    }

    public void setConsultOrderId(String consultOrderId) {
        this.consultOrderId = consultOrderId;
    }
    public String getConsultOrderId() {
        return consultOrderId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getCreatedAt() {
        return createdAt;
    }
}
