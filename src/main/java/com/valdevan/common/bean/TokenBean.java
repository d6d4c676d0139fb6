/*
 * The field names match the JSON keys, underscores included, so Gson maps them without
 * annotations. properties is the only field with a setter, so the list of bases can be replaced
 * after parsing.
 */
package com.valdevan.common.bean;

import java.util.List;

/**
 * 登录返回的令牌, properties 为用户所属基地
 */
public class TokenBean {

    private String access_token;
    private String user_id;
    private String user_classify;
    private List<BaseBean> properties;

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_classify() {
        return user_classify;
    }

    public List<BaseBean> getProperties() {
        return properties;
    }

    public void setProperties(List<BaseBean> properties) {
        this.properties = properties;
    }
}
