/*
 * Describes one task form entry, holding its identifiers, the task attribute and report names,
 * category, unit, status, removed and empty flags, and a selection flag. Most setters return this
 * so an entry can be built in one chained expression, while the setters for errorReason,
 * contentTitle, deptId, reportName, category and setEmpty return void and end a chain. The removed
 * and isEmpty fields each have two getters reading the same value, and isEmpty also has two
 * setters writing it.
 */
package com.valdevan.common.bean;

/**
 * Title : TaskFormBean
 *
 */
public class TaskFormBean {

    private String id;
    // 任务类型
    private String typeId;
    // 任务属性
    private String attr;
    // 任务名称，如：采样，巡检
    private String attrName;
    // 上报内容名称,如：生育期,育苗情况
    private String reportName;
    // 任务类目，如：基础信息，环境因子，虫害调查，...
    private String category;
    private String actor;
    private String createdAt;
    private String updatedAt;
    // 单位
    private String unit;
    // 任务状态（0-默认 2-待审核 3-取消 4-驳回 5-通过）
    private int type;
    // 上报状态,0：正常状态 1：删除状态
    private boolean removed;
    /**
     * Written by both setEmpty and setIsEmpty and read by both isEmpty and getIsEmpty, so either
     * pair can be used and they always agree.
     */
    private boolean isEmpty;
    //内容标题
    private String contentTitle;
    //部门id
    private String deptId;

    /**
     * Selection state is set through setSelected, which returns this so it can sit in a chain.
     */
    private boolean isSelected;

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    //失败原因
    private String errorReason;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Returns the same field as getRemoved; true means the entry is marked as deleted per the
     * removed field's comment.
     */
    public boolean isRemoved() {
        return removed;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Same effect as setIsEmpty, but returns void so it cannot be chained.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns this, so calls such as new TaskFormBean().setId(id).setSelected(true) build an entry
     * in one expression.
     */
    public TaskFormBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public TaskFormBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public TaskFormBean setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public TaskFormBean setAttr(String attr) {
        this.attr = attr;
        return this;
    }

    public String getAttr() {
        return this.attr;
    }

    public TaskFormBean setAttrName(String attrName) {
        this.attrName = attrName;
        return this;
    }

    public String getAttrName() {
        return this.attrName;
    }

    public TaskFormBean setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getUnit() {
        return this.unit;
    }

    public TaskFormBean setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public TaskFormBean setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public TaskFormBean setActor(String actor) {
        this.actor = actor;
        return this;
    }

    public String getActor() {
        return this.actor;
    }

    public TaskFormBean setRemoved(boolean removed) {
        this.removed = removed;
        return this;
    }

    /**
     * Reads the same field as isRemoved.
     */
    public boolean getRemoved() {
        return this.removed;
    }

    /**
     * Chainable counterpart to setEmpty, writing the same field.
     */
    public TaskFormBean setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        return this;
    }

    public boolean getIsEmpty() {
        return this.isEmpty;
    }

    public TaskFormBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return this.type;
    }

}
