/*
 * Checks HttpMethods' error path and MyGsonConverterFactory's reading of numbers, without any
 * screen. call() subscribes a MyObserver and waits until onNext or onError has filled its two-slot
 * result. http() gives the instance callbackErrors::add as its error callback, so a test can check
 * that a transport failure reaches the observer and not that list.
 */
package com.ixvafen.cowl.ui.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvafen.cowl.AppTest;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.cowl.bean.BaseBean;
import com.ixvafen.cowl.bean.GetUnReadCountBean;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.http.gson.factory.MyGsonConverterFactory;
import com.ixvafen.cowl.ui.mvp.support.MyObserver;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import rx.Observable;

/** The envelope rules of HttpMethods as the app calls it, and the Gson defaults for empty numbers. */
public class HttpMethodsTest extends AppTest {
    /**
     * JUnit makes a new test object for each test, so each test starts with an empty list.
     */
    private final List<String> callbackErrors = new ArrayList<>();

    private <T> Object[] call(Observable<T> observable) {
        // Slot 0 takes the value and slot 1 the ApiException; one of them ends the wait.
        final Object[] result = new Object[2];
        observable.subscribe(new MyObserver<T>() {
            @Override
            protected void onError(ApiException e) {
                result[1] = e;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(T t) {
                // A null value is stored as "null", so a null answer still ends the wait.
                result[0] = t == null ? "null" : t;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
        return result;
    }

    private HttpMethods http() {
        return HttpMethods.getInstance(callbackErrors::add);
    }

    @Test
    public void unreachableServerGivesApiException() {
        // A refused connection is simulated with an erroring Observable, so no socket is opened.
        Observable<BaseBean<String>> refused = Observable.error(new ConnectException("Failed to connect to /127.0.0.1:9"));
        Object[] r = call(http().getBase(refused));
        assertTrue(r[1] instanceof ApiException);
        assertTrue(r[1].toString(), ((ApiException) r[1]).getMessage().contains("Failed to connect"));
        // The failure reaches only the observer, and nothing is added to the callback list.
        assertTrue(callbackErrors.isEmpty());
    }

    @Test
    public void emptyNumbersReadAsZero() throws Exception {
        // retCode, message and noticeCount are empty strings, while noticeFaultCount is a real
        // number.
        String json = "{\"retCode\":\"\",\"message\":\"\",\"data\":{\"noticeCount\":\"\",\"noticeFaultCount\":3}}";
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, BaseBean<GetUnReadCountBean>> converter = (Converter<ResponseBody, BaseBean<GetUnReadCountBean>>)
                MyGsonConverterFactory.create().responseBodyConverter(
                        TypeToken.getParameterized(BaseBean.class, GetUnReadCountBean.class).getType(), new Annotation[0], null);
        BaseBean<GetUnReadCountBean> bean = converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
        // Empty strings in number fields are read as 0, and the real number 3 is kept.
        assertEquals(0, bean.getRetCode());
        assertEquals(0, bean.getData().getNoticeCount());
        assertEquals(3, bean.getData().getNoticeFaultCount());
    }
}
