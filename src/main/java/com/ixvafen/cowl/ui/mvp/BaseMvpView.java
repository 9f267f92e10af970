/*
 * Declares an empty interface; implementing it adds no methods to satisfy.
 */
package com.ixvafen.cowl.ui.mvp;

public interface BaseMvpView {

}
