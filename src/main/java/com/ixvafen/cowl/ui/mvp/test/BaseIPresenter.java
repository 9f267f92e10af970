/*
 * Gives presenters a view reference that stays usable across detachment. attachView wraps the real
 * view in a dynamic proxy whose handler forwards each call, and getView hands out that proxy.
 * After detachView, calls through the proxy throw NullPointerException instead of reaching the old
 * view. Before attachView, getView returns null.
 */
package com.ixvafen.cowl.ui.mvp.test;

import com.ixvafen.cowl.ui.mvp.IPresenter;
import com.ixvafen.cowl.ui.mvp.iView.IMvpView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BaseIPresenter<V extends IMvpView> implements IPresenter<V> {


    private V view;
    /**
     * Returned by getView and left set after detachView, so holders of the proxy keep an object
     * whose calls then fail.
     */
    private V viewProxy;
    private ProxyInvocationHandler<V> handler;

    /**
     * The proxy implements the interfaces declared on the view's own class and the view
     * interfaces (IMvpView types) that its superclasses declare, so V may sit on a parent class.
     */
    @Override
    public void attachView(V view) {
        this.view = view;
        Class[] clazz = com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter.viewInterfaces(view);
        ClassLoader classLoader = view.getClass().getClassLoader();
        this.handler = new ProxyInvocationHandler<>(view);
        this.viewProxy = (V) Proxy.newProxyInstance(classLoader, clazz, handler);
    }

    @Override
    public void detachView() {
        this.view = null;
        if (handler != null) {
            // Clearing the handler's own field is what blocks further calls, since the proxy
            // forwards to it, not to the presenter's view field.
            handler.view = null;
        }
    }

    public V getView() {
        return viewProxy;
    }

    private class ProxyInvocationHandler<V extends IMvpView> implements InvocationHandler {

        private V view;

        public ProxyInvocationHandler(V view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (view == null) {
                throw new NullPointerException("空异常");
            }
            try {
                return method.invoke(view, args);
            } catch (InvocationTargetException e) {
                // Rethrows the view method's own exception rather than the reflection wrapper.
                throw e.getCause();
            }
        }
    }
}
