/*
 * Static helpers over utilcode's PermissionUtils. The requests here register no callbacks, so
 * callers find out the result later through permissionIsGranted.
 */
package com.valdevan.common.utils;

import android.content.Context;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限工具, 权限组用 utilcode 的 PermissionConstants 名称 ("LOCATION", "CAMERA", "STORAGE")
 */
public class MyPermissionUtils {

    /**
     * 申请应用用到的全部权限: 定位、相机、存储
     */
    public static void requestAllPermission() {
        // request returns at once, before the user has answered any of the dialogs.
        PermissionUtils.permission(PermissionConstants.LOCATION, PermissionConstants.CAMERA,
                PermissionConstants.STORAGE).request();
    }

    public static boolean permissionIsGranted(String group) {
        return PermissionUtils.isGranted(group);
    }

    /**
     * 申请一组权限
     */
    public static void requestPermission(Context context, String group) {
        PermissionUtils.permission(group).request();
    }
}
