/*
 * Turns any failure from a Retrofit or OkHttp call into one exception that carries a category code
 * and a message for display. handleException sorts the throwable by type. JSON and parse errors
 * become PARSE_ERROR. Connect, unknown-host and timeout errors become NETWORK_ERROR. An HTTP error
 * becomes UNKNOWN, with its text taken from the error body, and anything else is also UNKNOWN. An
 * HTTP 401, or a code of 401 passed to the two-argument constructor, logs the user out as a side
 * effect.
 */
package com.valdevan.common.http;

import android.net.ParseException;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;
import com.valdevan.common.bean.HttpErrorBean;
import com.valdevan.common.utils.UserUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求异常
 */
public class ApiException extends Exception {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 协议错误
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * Holds one of the constants above, or any code a caller passes in, such as 401.
     */
    private int code;

    private String displayMessage;

    /**
     * Matches one character in U+4E00 to U+9FA5, the basic CJK ideograph block, and is used to
     * tell whether an error message is Chinese.
     */
    private static Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");


    /**
     * Leaves the Throwable's own message null, so only displayMessage carries the text. It runs
     * the 401 logout check, which the three-argument constructor skips.
     */
    public ApiException(int code, String mes) {
        this.code = code;
        this.displayMessage = mes;
        dealCodeException();
    }

    public ApiException(int code, String detailMessage, String displayMessage) {
        super(detailMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }
    /**
     * 401 时退出登录
     */
    private void dealCodeException() {
        switch (code) {
            case 401:
                UserUtils.logout();
                break;
            default:
                break;
        }
    }


    public static ApiException handleException(Throwable e) {
        ApiException ex;
        e.printStackTrace();
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {

            ex = new ApiException(PARSE_ERROR, "解析异常");
            return ex;
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ex = new ApiException(NETWORK_ERROR, e.getMessage());

            return ex;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            // An expired token logs out here and is reported as UNKNOWN, so the constructor's 401
            // check does not log out a second time.
            if (httpException.code() == 401) {
                UserUtils.logout();
                ex = new ApiException(UNKNOWN, "token失效");
                return ex;
            }
            String errorMsg = "";
            try {
                if (httpException.response().errorBody() != null) {
                    String errorBody = httpException.response().errorBody().string();
                    // If msg is null, the matcher throws and the catch leaves errorMsg null. If
                    // data is not a String, the cast throws and errorMsg keeps msg.
                    HttpErrorBean httpErrorBean = GsonUtils.fromJson(errorBody, HttpErrorBean.class);
                    errorMsg = httpErrorBean.getMsg();
                    // 消息含中文时直接使用，否则取 data
                    if (ApiException.pattern.matcher(httpErrorBean.getMsg()).find()) {
                        errorMsg = httpErrorBean.getMsg();
                    } else {
                        errorMsg = (String) httpErrorBean.getData();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Falls back to the exception's own message when the body was missing or unreadable,
            // or gave no text.
            if (errorMsg == null || errorMsg.isEmpty()) {
                errorMsg = e.getMessage();
            }
            ex = new ApiException(UNKNOWN, errorMsg);
            return ex;
        } else {
            ex = new ApiException(UNKNOWN, e.getMessage());
            return ex;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
