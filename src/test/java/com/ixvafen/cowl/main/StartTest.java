/*
 * Checks the start of the app: MyApplication is the Application and has its wxapi set, and after a
 * login a new login screen starts with the saved phone number filled in.
 */
package com.ixvafen.cowl.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.application.MyApplication;
import com.ixvafen.cowl.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the Application runs, the login screen opens, and a login reaches the main screen. */
public class StartTest extends AppTest {
    @Test
    public void appStartsAtLoginWithLastPhonePrefilled() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(MyApplication.wxapi != null);
        login();

        // A second login screen built after login() shows the phone number the first one saved.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.activity_login_et_phone)).getText().toString());
    }
}
