/*
 * Converts a Retrofit response body into the requested type with Gson, printing the raw JSON and
 * its return code to standard output first.
 */
package com.ixvafen.cowl.ui.utils.gsonconverter;

import com.google.gson.Gson;
import com.ixvafen.cowl.bean.cheguanjiaBean.BaseBean2;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 类说明：解析统一的baseBean类
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = "retrofit";
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody response) throws IOException {
        // string() consumes the body, so the text is kept in json and both parses below read from
        // that copy.
        String json = response.string();
        System.out.println("response>>" + json);
        // Parsed into BaseBean2 only to read retCode for the log line. The returned value always
        // comes from the second parse into type.
        BaseBean2 baseBean2 = gson.fromJson(json, BaseBean2.class);
        System.out.println("retcode:>>" + baseBean2.getRetCode());
        if (baseBean2.getRetCode() == 0){
            return gson.fromJson(json, type);
        } else {
            return gson.fromJson(json, type);
        }
    }
}
