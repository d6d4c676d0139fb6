/*
 * Holds a batch record as mutable fields, each with one getter and setter and no logic.
 * Identifiers, areas and timestamps are all strings, so the caller must parse them before doing
 * arithmetic or comparing times. The three state fields are ints.
 */
package com.valdevan.common.bean;

public class BaseBatchBean {

    private String id;
    private String deptId;
    private String baseId;
    private String planId;
    private String batchNo;
    private String name;
    /**
     * Areas are strings: compared as text, "10" sorts before "9.5", so parse them before comparing
     * or summing.
     */
    private String targetArea;
    private String actualArea;
    private String finalArea;
    /**
     * Timestamps stay as text in whatever format they were stored in; nothing here parses them.
     */
    private String createdAt;
    private String updatedAt;
    private String actorId;
    /**
     * An unset int reads 0, so a default removed, status or planStatus cannot be told apart from
     * an explicit 0.
     */
    private int removed;
    private int status;
    private int planStatus;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTargetArea(String targetArea) {
        this.targetArea = targetArea;
    }

    public String getTargetArea() {
        return targetArea;
    }

    public void setActualArea(String actualArea) {
        this.actualArea = actualArea;
    }

    public String getActualArea() {
        return actualArea;
    }

    public void setFinalArea(String finalArea) {
        this.finalArea = finalArea;
    }

    public String getFinalArea() {
        return finalArea;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorId() {
        return actorId;
    }

    public void setRemoved(int removed) {
        this.removed = removed;
    }

    public int getRemoved() {
        return removed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public int getPlanStatus() {
        return planStatus;
    }
}
