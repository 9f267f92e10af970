package com.ixvafen.cowl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.cowl.ui.activity.LoginActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import rx.plugins.RxJavaHooks;

import stubserver.StubServer;

/**
 * Base of the screen tests: one stub server per test JVM on a free port, the app pointed at it through
 * the cowl.server setting before any of its HTTP classes load, and helpers to wait for answers that
 * arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static StubServer server;

    /** Requests under way: actions the app's requests put on Rx's io scheduler, counted from scheduling to their end. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            REQUESTS.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    REQUESTS.decrementAndGet();
                }
            };
        });
    }

    /** Before Robolectric creates the Application, whose start already loads classes holding server addresses. */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("cowl.server", server.url());
        }
    }

    @Before
    public void freshState() {
        server.reset();
        // An installed app is always signed; Robolectric's package has no signature, which Home reads.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
    }

    /**
     * Lets the test's requests come back and be handled, and runs what it left on the main looper (such as
     * ButterKnife's re-enabling of clicks), so that no late answer reaches the next test's screens.
     */
    @After
    public void drainMainLooper() {
        // Leaves the screens still shown, as a user does, so that their timers stop as the app stops them in onPause;
        // otherwise their background threads go on asking the server with this test's login during the next tests.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        }
        waitForRequests();
    }

    /** Logs the seeded user in through the login screen, as a user does; returns the screen. */
    protected static LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.activity_login_et_verification_code)).setText(PASSWORD);
        login.findViewById(R.id.activity_login_btn_login).performClick();
        waitFor(() -> startedScreen(login, MainActivity.class) != null);
        return login;
    }

    /** Idles the main looper until the condition holds (the answer of a request has arrived). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Idles the main looper until no request (Rx/Retrofit or okhttputils) is under way and every answer that came back has been handled. */
    protected static void waitForRequests() {
        Dispatcher okhttp = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> REQUESTS.get() == 0 && okhttp.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets requests in flight come back and their handlers run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every shown TextView under a view, one string. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The latest Intent the given Activity started for that screen class (or null); others are passed over. */
    protected static Intent startedScreen(Activity a, Class<?> screen) {
        Intent found = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found = i;
        }
        return found;
    }
}
