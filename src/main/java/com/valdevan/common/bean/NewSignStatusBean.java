/*
 * Records one day's clock-in and clock-out for a user at a base: the start and end times,
 * positions, addresses, on-time flags and distances, plus a list of abnormal entries. Each start
 * field has a matching end field and the two sides are set independently through plain setters,
 * with no check that they agree. Implementing Serializable lets the whole object, list included,
 * go through Java serialization.
 */
package com.valdevan.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, the runtime derives one from the class structure, so
 * adding, removing or retyping fields changes it and forms written before the change will not read
 * back.
 */
public class NewSignStatusBean implements Serializable {


    /**
     * id : string
     * baseId : string
     * userId : string
     * workDate : 2019-09-04T05:28:16Z
     * workHour : 1.2
     * startWorkTime : 2019-09-04T08:28:16Z
     * endWorkTime : 2019-09-04T13:28:16Z
     * startWorkLongitude : string
     * startWorkLatitude : string
     * endWorkLongitude : string
     * endWorkLatitude : string
     * startStatus : true
     * endStatus : false
     * startWorkAddress : string
     * endWorkAddress : string
     * startWorkIsTardy : true
     * endWorkIsTardy :true
     * startWorkDistance: 1.8
     * endWorkDistance: 1.8
     * abnormalVOS : [{"abnormalCatalog":0,"abnormalName":"string","abnormalTime":"2019-09-04T07:41:13Z","comment":"string"}]
     */


    private String id;
    private String baseId;
    private String userId;
    private String workDate;
    /**
     * Worked hours are kept as a double, as in the sample value 1.2, and are stored as given
     * rather than computed from the start and end times.
     */
    private double workHour;
    private String startWorkTime;
    private String endWorkTime;
    /**
     * Clock-in and clock-out positions are kept as text, while the distances further down are
     * doubles.
     */
    private String startWorkLongitude;
    private String startWorkLatitude;
    private String endWorkLongitude;
    private String endWorkLatitude;
    /**
     * The four status and tardy flags default to false until their setters run, so an object read
     * with some fields absent shows those as false rather than unknown.
     */
    private boolean startStatus;
    private boolean endStatus;
    private String startWorkAddress;
    private String endWorkAddress;
    /**
     * The getters for this pair are named isStartWorkIsTardy and isEndWorkIsTardy, keeping the
     * field's own "Is" after the prefix.
     */
    private boolean startWorkIsTardy;
    private boolean endWorkIsTardy;
    /**
     * Distances are doubles, as in the sample 1.8; no unit is fixed by this class.
     */
    private double startWorkDistance;
    private double endWorkDistance;
    /**
     * Java serialization of this object also serializes every element of this list, so each
     * element must itself be Serializable or writeObject throws NotSerializableException.
     */
    private List<ClockAbnormalBean> abnormalVOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getStartWorkLongitude() {
        return startWorkLongitude;
    }

    public void setStartWorkLongitude(String startWorkLongitude) {
        this.startWorkLongitude = startWorkLongitude;
    }

    public String getStartWorkLatitude() {
        return startWorkLatitude;
    }

    public void setStartWorkLatitude(String startWorkLatitude) {
        this.startWorkLatitude = startWorkLatitude;
    }

    public String getEndWorkLongitude() {
        return endWorkLongitude;
    }

    public void setEndWorkLongitude(String endWorkLongitude) {
        this.endWorkLongitude = endWorkLongitude;
    }

    public String getEndWorkLatitude() {
        return endWorkLatitude;
    }

    public void setEndWorkLatitude(String endWorkLatitude) {
        this.endWorkLatitude = endWorkLatitude;
    }

    public boolean isStartStatus() {
        return startStatus;
    }

    public void setStartStatus(boolean startStatus) {
        this.startStatus = startStatus;
    }

    public boolean isEndStatus() {
        return endStatus;
    }

    public void setEndStatus(boolean endStatus) {
        this.endStatus = endStatus;
    }

    public String getStartWorkAddress() {
        return startWorkAddress;
    }

    public void setStartWorkAddress(String startWorkAddress) {
        this.startWorkAddress = startWorkAddress;
    }

    public String getEndWorkAddress() {
        return endWorkAddress;
    }

    public void setEndWorkAddress(String endWorkAddress) {
        this.endWorkAddress = endWorkAddress;
    }

    public boolean isStartWorkIsTardy() {
        return startWorkIsTardy;
    }

    public void setStartWorkIsTardy(boolean startWorkIsTardy) {
        this.startWorkIsTardy = startWorkIsTardy;
    }

    public boolean isEndWorkIsTardy() {
        return endWorkIsTardy;
    }

    public void setEndWorkIsTardy(boolean endWorkIsTardy) {
        this.endWorkIsTardy = endWorkIsTardy;
    }

    public double getStartWorkDistance() {
        return startWorkDistance;
    }

    public void setStartWorkDistance(double startWorkDistance) {
        this.startWorkDistance = startWorkDistance;
    }

    public double getEndWorkDistance() {
        return endWorkDistance;
    }

    public void setEndWorkDistance(double endWorkDistance) {
        this.endWorkDistance = endWorkDistance;
    }

    public List<ClockAbnormalBean> getAbnormalVOS() {
        return abnormalVOS;
    }

    public void setAbnormalVOS(List<ClockAbnormalBean> abnormalVOS) {
        this.abnormalVOS = abnormalVOS;
    }
}
