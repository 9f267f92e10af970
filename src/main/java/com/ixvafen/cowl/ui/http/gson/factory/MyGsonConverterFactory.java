/*
 * Supplies Retrofit with response-body converters built on a Gson that reads blank or "null"
 * numbers as 0. create() assembles that Gson from the default-0 adapters and
 * JSONObjectDefaultAdapter. responseBodyConverter then hands it, together with the target type, to
 * GsonResponseBodyConverter. Request-body conversion is not overridden here, so Retrofit takes it
 * from another factory.
 */
package com.ixvafen.cowl.ui.http.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvafen.cowl.ui.http.gson.converter.DoubleDefault0Adapter;
import com.ixvafen.cowl.ui.http.gson.converter.IntegerDefault0Adapter;
import com.ixvafen.cowl.ui.utils.gsonconverter.GsonResponseBodyConverter;
import com.ixvafen.cowl.ui.utils.gsonconverter.JSONObjectDefaultAdapter;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 类说明：Retrofit的Gson转换工厂，响应体交给GsonResponseBodyConverter解析
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static MyGsonConverterFactory create() {
        // Gson looks adapters up by exact type, so int and double fields need their own
        // registrations apart from Integer and Double.
        return create(new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(JSONObject.class, new JSONObjectDefaultAdapter())
                .create());
    }

    /**
     * A Gson passed in here is used as is, without the default-0 adapters.
     */
    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type, so Retrofit never consults a later factory for
        // response bodies.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
