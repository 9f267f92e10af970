/*
 * Base for the presenters in this package. It keeps the Context, holds the view and exposes it
 * only through a dynamic proxy, and turns error messages into a toast or a dialog. Subclasses make
 * all view updates through getView(), so once detachView clears the handler's reference, late
 * network replies are dropped instead of reaching the screen.
 */
package com.ixvafen.cowl.ui.mvp.presenter.impl;

import android.content.Context;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 该基类做了两件事,其一:通过Java动态代理为View生成代理对象,Presenter经由代理调用View, 其二 ,
 * 统一保存Context,减少各Presenter重复保存Context
 * Presenter只是将异常抛到这个类去使用,而异常处理在{@link #error(String)} 中人机交互可以选择Toast或者
 * 以对话框形式
 */

public class BaseIPresenter<V extends IMvpView> implements IPresenter<V>, ErrorCallback {

    private Context context;

    public Context getContext() {
        return context;
    }

    public BaseIPresenter(Context context, V view) {
        this.context = context;
        attachView(view);
    }

    private V view;
    private V viewProxy;

    @Override
    public void attachView(V mvpView) {
        this.view = mvpView;//让Presenter引用着View
        try {
            // The unchecked cast to V holds because viewInterfaces includes V whether it is
            // declared on the view's class or on a superclass; if proxy creation throws, the
            // exception is only printed and viewProxy keeps its previous value.
            viewProxy = (V) Proxy.newProxyInstance(mvpView.getClass().getClassLoader(),
                    viewInterfaces(mvpView),
                    new ProxyInvocationHandler<>(view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * What a view proxy implements: the interfaces the view's class declares directly
     * (getInterfaces() lists no inherited ones) and the view interfaces (IMvpView types) that its
     * superclasses declare, so V may sit on a parent class.
     */
    public static Class<?>[] viewInterfaces(IMvpView view) {
        Set<Class<?>> interfaces = new LinkedHashSet<>(Arrays.asList(view.getClass().getInterfaces()));
        // Example: activity A extends B, and only B implements XView, a subtype of IMvpView.
        // A.getInterfaces() is empty, so this loop adds XView. Superclass interfaces that do not
        // extend IMvpView are skipped.
        for (Class<?> c = view.getClass().getSuperclass(); c != null; c = c.getSuperclass())
            for (Class<?> i : c.getInterfaces()) if (IMvpView.class.isAssignableFrom(i)) interfaces.add(i);
        return interfaces.toArray(new Class<?>[0]);
    }

    /**
     * Returns the proxy, never the raw view; after detachView it stays non-null but calls return
     * null, so a view method with a primitive return type would then throw NullPointerException.
     */
    public V getView() {
        return viewProxy;
    }

    @Override
    public void detachView() {
        this.view = null;//让Presenter持有的View的引用置空
        if (viewProxy != null) {
            ((ProxyInvocationHandler<?>) Proxy.getInvocationHandler(viewProxy)).view = null;
        }
    }

    @Override
    public void error(String msg) {
        if (context != null) {
            // msg must not be null; only this exact message opens a dialog, any other is shown as
            // a toast, and nothing is shown when context is null.
            if (msg.equals("登录失效")) {
                DialogUtils.showDialog(context, 1);
            } else {
                ToastUtils.showToast(context, msg);

            }
        }
    }

    public void showDialog() {
        LoadingDialog.getInstance(getContext()).showDialog();
    }

    public void hideDialog(){
        LoadingDialog.getInstance(getContext()).hideDialog();
    }

    private class ProxyInvocationHandler<V extends IMvpView> implements InvocationHandler {
        private V view;

        public ProxyInvocationHandler(V view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxyView, Method method, Object[] args) throws Throwable {
            // This is the view captured when attachView ran; after detachView the call is dropped.
            if (this.view == null) {
                return null;
            }
            // An exception thrown by the view arrives wrapped in InvocationTargetException, which
            // the proxy rethrows as UndeclaredThrowableException unless the interface method
            // declares it.
            return method.invoke(view, args);
        }
    }
}
