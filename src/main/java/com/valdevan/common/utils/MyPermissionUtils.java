package com.valdevan.common.utils;

import android.app.AlertDialog;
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
        PermissionUtils.permission(PermissionConstants.LOCATION, PermissionConstants.CAMERA,
                PermissionConstants.STORAGE).request();
    }

    public static boolean permissionIsGranted(String group) {
        return PermissionUtils.isGranted(PermissionConstants.getPermissions(group));
    }

    /**
     * 申请一组权限; 被永久拒绝时提示去设置里打开
     */
    public static void requestPermission(Context context, String group) {
        PermissionUtils.permission(group).callback((isAllGranted, granted, deniedForever, denied) -> {
            if (!deniedForever.isEmpty()) {
                new AlertDialog.Builder(context)
                        .setMessage("权限已被拒绝，请在设置中打开")
                        .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                        .setNegativeButton("取消", null)
                        .show();
            }
        }).request();
    }
}
