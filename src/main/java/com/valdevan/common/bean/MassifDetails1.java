/*
 * Holds the details of one massif record as plain fields with getters and setters, and makes it
 * Parcelable so Android can pass it between components. writeToParcel writes the strings, ints and
 * two flags as one flat sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. The object never validates or converts its values; each setter
 * stores what it is given.
 */
package com.valdevan.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MassifDetails1 implements Parcelable {


    /**
     * area : string
     * baseId : string
     * coordinate : string
     * createdAt : 2019-08-24T14:15:22Z
     * cultivationPattern : 1
     * id : string
     * isSensor : true
     * isSewageSludgeSys : true
     * latitude : string
     * leaderId : string
     * longitude : string
     * massifDeviceVOS : [{"batteryQuantity":0,"location":"string","model":"string","name":"string","state":1,"usageTime":0}]
     * massifVideos : [{"address":"string","location":"string","name":"string"}]
     * name : string
     * number : string
     * plantingEnv : 1
     * remarks : string
     * state : -1
     * updatedAt : 2019-08-24T14:15:22Z
     */

    private String area;
    private String baseId;
    private String coordinate;
    private String createdAt;
    private int cultivationPattern;  //种植模式
    private String id;
    private boolean isSensor;
    private boolean isSewageSludgeSys;
    /**
     * Latitude and longitude are kept as text, as received, and are not parsed or range-checked
     * here.
     */
    private String latitude;
    private String leaderId;
    private String longitude;
    private String name;
    private String number;
    private int plantingEnv;
    private String remarks;
    private int state;
    private String updatedAt;
    private List<MassifDeviceBean> massifDeviceVOS;
    private List<MassifCameraListBean> massifVideos;
    private String varieties;

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getCultivationPattern() {
        return cultivationPattern;
    }

    public void setCultivationPattern(int cultivationPattern) {
        this.cultivationPattern = cultivationPattern;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The boolean field isSensor is read through isSensor() and written through setSensor(...), so
     * the accessor names drop the "is" on the setter side only.
     */
    public boolean isSensor() {
        return isSensor;
    }

    public void setSensor(boolean sensor) {
        isSensor = sensor;
    }

    public boolean isSewageSludgeSys() {
        return isSewageSludgeSys;
    }

    public void setSewageSludgeSys(boolean sewageSludgeSys) {
        isSewageSludgeSys = sewageSludgeSys;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<MassifDeviceBean> getMassifDeviceVOS() {
        return massifDeviceVOS;
    }

    public void setMassifDeviceVOS(List<MassifDeviceBean> massifDeviceVOS) {
        this.massifDeviceVOS = massifDeviceVOS;
    }

    public List<MassifCameraListBean> getMassifVideos() {
        return massifVideos;
    }

    public void setMassifVideos(List<MassifCameraListBean> massifVideos) {
        this.massifVideos = massifVideos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPlantingEnv() {
        return plantingEnv;
    }

    public void setPlantingEnv(int plantingEnv) {
        this.plantingEnv = plantingEnv;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parceled data holds no file descriptors, which fits here
        // since only strings, ints and bytes are written.
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so moving, adding or removing a read without the matching write shifts every later field and
     * yields wrong values or a failed read.
     */
    protected MassifDetails1(Parcel in) {
        area = in.readString();
        baseId = in.readString();
        coordinate = in.readString();
        createdAt = in.readString();
        cultivationPattern = in.readInt();
        id = in.readString();
        // Each flag comes back from the single byte written for it, and any non-zero byte counts
        // as true: a written 1 for isSensor reads back as true, a written 0 as false.
        isSensor = in.readByte() != 0;
        isSewageSludgeSys = in.readByte() != 0;
        latitude = in.readString();
        leaderId = in.readString();
        longitude = in.readString();
        name = in.readString();
        number = in.readString();
        plantingEnv = in.readInt();
        remarks = in.readString();
        state = in.readInt();
        updatedAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(baseId);
        dest.writeString(coordinate);
        dest.writeString(createdAt);
        dest.writeInt(cultivationPattern);
        dest.writeString(id);
        // Each flag is stored as one byte, 1 for true and 0 for false, matching the readByte() !=
        // 0 test in the constructor.
        dest.writeByte((byte) (isSensor ? 1 : 0));
        dest.writeByte((byte) (isSewageSludgeSys ? 1 : 0));
        dest.writeString(latitude);
        dest.writeString(leaderId);
        dest.writeString(longitude);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeInt(plantingEnv);
        dest.writeString(remarks);
        dest.writeInt(state);
        dest.writeString(updatedAt);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * createFromParcel hands the parcel to the protected constructor, which does all the reading.
     */
    public static final Creator<MassifDetails1> CREATOR = new Creator<MassifDetails1>() {
        @Override
        public MassifDetails1 createFromParcel(Parcel in) {
            return new MassifDetails1(in);
        }

        @Override
        public MassifDetails1[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads an
            // array of this type.
            return new MassifDetails1[size];
        }
    };
}
