/*
 * Presenter bound to LoginView that adds nothing to BaseIPresenter's proxy-based view attachment.
 */
package com.ixvafen.cowl.ui.mvp.test;

public class LoginPresenter extends BaseIPresenter<LoginView> {

}
