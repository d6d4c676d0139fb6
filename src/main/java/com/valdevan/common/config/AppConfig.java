package com.valdevan.common.config;

/**
 * 构建配置
 */
public class AppConfig {

    /**
     * 调试包: 打开 ARouter 调试, 版本检查用调试的 key
     */
    public static final boolean IS_DEBUG = true;
}
