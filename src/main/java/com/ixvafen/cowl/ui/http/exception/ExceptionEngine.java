/*
 * Sorts any Throwable from a request into one ApiException with a code and a display text,
 * checking the types in a fixed order. MyObserver.onError calls it, so subscribers handle only one
 * error type.
 */
package com.ixvafen.cowl.ui.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求中的任意异常转换成ApiException
 */
public class ExceptionEngine {
    /**
     * The engine's own codes; a ServerException's code passes through unchanged, so server codes
     * share the same int range.
     */
    public static final int UNKNOWN = 1000;      //未知错误
    public static final int PARSE_ERROR = 1001;  //解析错误
    public static final int NETWORK_ERROR = 1002; //网络错误
    public static final int HTTP_ERROR = 1003;   //协议错误

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // An exception that is already converted is returned as is, so a second pass keeps its
        // code and text.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            ex = new ApiException(se, se.getCode());
            // The server's own message becomes the text shown to the user.
            ex.setDisplayMessage(se.getMessage());
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, HTTP_ERROR);
            // For example, an HTTP 404 gives code 1003 with the text "网络错误(404)".
            ex.setDisplayMessage("网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("连接失败");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else {
            // Anything not matched above, including other runtime errors, ends here with code
            // 1000.
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
