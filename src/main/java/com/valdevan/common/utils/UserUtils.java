/*
 * Keeps the logged-in session in static fields backed by JSON in shared preferences through
 * MySPUtils and Gson: the token, the selected base, user info and expert info. Each getter returns
 * the cached object and loads it from preferences only when the cache is null, and each save
 * updates the cache and the stored JSON together. Saving a token also picks the first base in its
 * properties as the current base. Role checks combine the token's user_classify with the current
 * base's user type, and logout clears caches and preferences before sending the user to the login
 * route.
 */
package com.valdevan.common.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.valdevan.common.bean.BaseBean;
import com.valdevan.common.bean.ExpertDetailBean;
import com.valdevan.common.bean.NewSignStatusBean;
import com.valdevan.common.bean.TokenBean;
import com.valdevan.common.bean.UserInfoBean;

import java.util.List;

/**
 * 用户管理类
 */

public class UserUtils {

    /**
     * Preference keys for the stored JSON; the current base uses the literal key curBase instead.
     */
    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";
    private static final String EXPERT_INFO = "expert_info";
    /**
     * Cached access token; after setAccessToken it can differ from the token's own value until it
     * is set again or cleared.
     */
    private static String mAccessToken;

    public static void saveToken(TokenBean token) {
        mToken = token;
        // With no properties, the previously selected base is kept.
        if (mToken.getProperties() != null && mToken.getProperties().size() > 0) {
            mCurBase = token.getProperties().get(0);
            saveCurBase(mCurBase);
        }
        MySPUtils.saveString(TOKEN, GsonUtils.toJson(token));
    }

    private static TokenBean mToken;

    public static TokenBean getToken() {
        if (mToken == null) {
            // Loaded from preferences on first use, and again after removeToken has cleared the
            // cache.
            mToken = GsonUtils.fromJson(MySPUtils.getString(TOKEN), TokenBean.class);
        }
        return mToken;
    }

    public static void removeToken() {
        mToken = null;
        mCurBase = null;
        mAccessToken = null;
        mUserInfo = null;
        mExpertInfo = null;
        // Only the token entry is blanked; the stored user info, expert info and base entries stay
        // in preferences and their getters reload them.
        MySPUtils.saveString(TOKEN, "");
    }

    public static void setBaseList(List<BaseBean> propertiesBean) {
        // Uses the cached mToken directly, so a token must have been saved or loaded first;
        // re-saving also resets the current base to the first entry of the new list when that list
        // is non-empty.
        mToken.setProperties(propertiesBean);
        saveToken(mToken);
    }

    public static String getAccessToken() {
        // An empty cached value is treated like null and taken again from the token; with no token
        // the result is an empty string.
        if (mAccessToken == null || mAccessToken.isEmpty()) {
            if (mToken == null) {
                mToken = getToken();
            }
            if (mToken == null) {
                mAccessToken = "";
            } else {
                mAccessToken = mToken.getAccess_token();
            }
        }
        return mAccessToken;
    }

    public static void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public static boolean isSuperManger() {
        // Type 3 comes from user_classify 3 and type 4 from user_classify 2, as mapped in
        // getUserType.
        return "3".equals(getUserType());
    }

    public static boolean isExpert() {
        return "4".equals(getUserType());
    }

    public static String getUserId() {
        if (mToken == null) {
            mToken = getToken();
        }
        if (mToken == null) {
            return "";
        }
        return mToken.getUser_id();
    }

    public static String getUserName() {

        if (getUserInfo() != null) {
            return getUserInfo().getNickname();
        }
        return "";
    }

    public static String getUserTypeName() {
        String data = "";
        // Codes outside 0-4 fall to default and give an empty label.
        switch (UserUtils.getUserType()) {
            default:
                break;
            case "1":
                data = "厂长";
                break;
            case "2":
                data = "组长";
                break;
            case "3":
                data = "高管";
                break;
            case "4":
                data = "专家";
                break;

            case "0":
                data = "其他";
                break;
        }
        return data;
    }

    // 登录或本地修改
    private static BaseBean mCurBase;

    public static void saveCurBase(BaseBean curBase) {
        // A null base is ignored, so the previous selection and its stored value stay.
        if (curBase == null) {
            return;
        }
        mCurBase = curBase;
        MySPUtils.getInstance().put("curBase", GsonUtils.toJson(mCurBase));
    }

    public static BaseBean getCurBase() {
        if (mCurBase == null) {
            mCurBase = GsonUtils.fromJson(MySPUtils.getInstance().getString("curBase"), BaseBean.class);
        }
        return mCurBase;
    }

    public static String getBaseId() {

        if (mCurBase == null) {
            mCurBase = getCurBase();
        }
        if (mCurBase == null) return "";
        return mCurBase.getId();
    }


    public static String getBaseName() {
        if (mCurBase == null) {
            mCurBase = getCurBase();
        }
        if (mCurBase == null) return "";
        return mCurBase.getName();
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoBean userinfo) {
        mUserInfo = userinfo;
        MySPUtils.getInstance().put(USER_INFO, GsonUtils.toJson(userinfo));
    }


    private static UserInfoBean mUserInfo;

    /**
     * 获取用户信息
     */
    public static UserInfoBean getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = GsonUtils.fromJson(MySPUtils.getString(USER_INFO), UserInfoBean.class);
        }
        return mUserInfo;

    }

    /**
     * 获取综管、厂领导用户类型
     */
    public static String getUserType() {
        getToken();
        // getToken is called so that mToken is loaded first. Classify 3 maps to type 3 and
        // classify 2 to type 4, and both take precedence over the base's user type.
        if (mToken.getUser_classify() != null && "3".equals(mToken.getUser_classify())) {
            return "3";
        } else if (mToken.getUser_classify() != null && "2".equals(mToken.getUser_classify())) {
            return "4";
        } else {
            if (getCurBase() != null) {
                // Concatenating with an empty string turns the base's user type into its string
                // form.
                return getCurBase().getUserType() + "";
            } else {
                return "0";
            }
        }


    }

    public static String getAvatar() {
        if (getUserInfo() != null) {
            return getUserInfo().getAvatar();
        }
        return "";
    }

    private static ExpertDetailBean mExpertInfo;

    /**
     * 保存专家信息
     */
    public static void saveExpertInfo(ExpertDetailBean expertInfo) {
        mExpertInfo = expertInfo;
        MySPUtils.getInstance().put(EXPERT_INFO, GsonUtils.toJson(expertInfo));
    }


    /**
     * 获取专家信息
     */
    public static ExpertDetailBean getExpertInfo() {
        if (mExpertInfo == null) {
            mExpertInfo = GsonUtils.fromJson(MySPUtils.getString(EXPERT_INFO), ExpertDetailBean.class);
        }
        return mExpertInfo;

    }

    /**
     * 退出
     */
    public static void logout() {

        // 清除用户信息
        UserUtils.removeToken();
        MySPUtils.saveBoolean("userLoginSuccess", false);
        MySPUtils.clear();
        // Written after clear() so they survive the wipe: the once-enter flag is reset to false
        // and the policy flag is set to true.
        MySPUtils.saveBoolean(MySPUtils.ONCE_ENTER, false);
        MySPUtils.saveBoolean(MySPUtils.IS_SELECT_POLICY, true);
        // Finishes all activities and opens the login route unless the current activity's class
        // name already contains LoginActivity; with no current activity it always navigates.
        if (AppManager.getAppManager().currentActivity() == null) {
            AppManager.getAppManager().finishAllActivity();
            ARouterUtils.pushName("/me/LoginActivity");
        } else if (!AppManager.getAppManager().currentActivity().getLocalClassName().contains("LoginActivity")) {
            AppManager.getAppManager().finishAllActivity();
            ARouterUtils.pushName("/me/LoginActivity");
        }

    }


    public static void setNewSignData(NewSignStatusBean newSignData) {
        UserUtils.newSignData = newSignData;
    }

    public static NewSignStatusBean getNewSignData() {
        return newSignData;
    }

    /**
     * Held only in memory and never written to preferences; null until setNewSignData is called.
     */
    private static NewSignStatusBean newSignData;
}
