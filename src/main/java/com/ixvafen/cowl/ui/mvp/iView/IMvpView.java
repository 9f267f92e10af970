/*
 * Empty root type that bounds IPresenter's views; every view interface in impl extends it,
 * directly or through loadSuccess.
 */
package com.ixvafen.cowl.ui.mvp.iView;

public interface IMvpView {
}
