/*
 * Holds the base addresses that HttpManager picks per request type, plus the update and
 * version-check endpoints and their keys. The addresses are not final, so Java does not inline
 * them into callers, and HttpManager.create sees any value changed at runtime.
 */
package com.valdevan.common.config;

/**
 * 服务器地址和第三方 key。地址不是常量: 运行或测试时可指向本机的服务
 */
public class Constant {

    /**
     * 业务接口, 路径不以 / 开头, 拼在地址的路径之后
     */
    public static String BASE_URL = "http://localhost:8080/";
    /**
     * 文件上传接口
     */
    public static String UPLOAD_URL = "http://localhost:8080/";
    /**
     * 监控接口, 请求头带 jwtauthorization
     */
    public static String MONITOR_URL = "http://localhost:8080/";

    /**
     * 更新检查的 json, 本机由 stubs/updateserver/UpdateServer.java 提供
     */
    public static String UPDATE_URL = "http://localhost:8090/update.json";

    /**
     * 版本检查服务
     */
    public static String PGY_VERSION_CHECK_URL = "http://localhost:8091/";

    /**
     * The keys come in debug and release pairs; AppConfig.IS_DEBUG decides which pair the version
     * check uses.
     */
    public static final String PGY_API_KEY_DEBUG = "YOUR_PGY_API_KEY_DEBUG";
    public static final String PGY_API_KEY_RELEASE = "YOUR_PGY_API_KEY_RELEASE";
    public static final String PGY_APP_KEY_DEBUG = "YOUR_PGY_APP_KEY_DEBUG";
    public static final String PGY_APP_KEY_RELEASE = "YOUR_PGY_APP_KEY_RELEASE";
}
