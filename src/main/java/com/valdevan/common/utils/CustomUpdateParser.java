/*
 * XUpdate hands parseJson the response body from the update check and uses the returned entity to
 * decide whether to offer an update and whether to force it.
 */
package com.valdevan.common.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.valdevan.common.bean.UpdateJsonBean;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 把更新服务器的 json (UpdateJsonBean) 转成 XUpdate 的更新实体
 */
public class CustomUpdateParser implements IUpdateParser {

    /**
     * Code 为 0 表示请求成功; UpdateStatus 0 无更新, 1 有更新, 2 强制更新。
     * 不能解析的 json 抛出异常, 不提示更新
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        UpdateJsonBean result = GsonUtils.fromJson(json, UpdateJsonBean.class);
        // When parsing yields null, null is passed on instead of an entity built from default
        // fields.
        if (result == null) {
            return null;
        }
        // Example: Code 0 with UpdateStatus 2 sets both hasUpdate and force to true, while Code 1
        // with UpdateStatus 2 sets hasUpdate to false and force to true.
        return new UpdateEntity()
                .setHasUpdate(result.getCode() == 0 && result.getUpdateStatus() != 0)
                .setForce(result.getUpdateStatus() == 2)
                .setVersionCode(result.getVersionCode())
                .setVersionName(result.getVersionName())
                .setUpdateContent(result.getModifyContent())
                .setDownloadUrl(result.getDownloadUrl())
                .setSize(result.getApkSize())
                .setMd5(result.getApkMd5());
    }
}
