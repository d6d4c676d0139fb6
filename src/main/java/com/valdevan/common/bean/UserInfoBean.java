/*
 * The user's nickname and avatar as parsed from JSON, exposed through getters only.
 */
package com.valdevan.common.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
