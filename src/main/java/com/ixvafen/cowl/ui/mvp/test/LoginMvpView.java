/*
 * An empty class with no fields, methods or declared supertypes.
 */
package com.ixvafen.cowl.ui.mvp.test;

public class LoginMvpView {
}
