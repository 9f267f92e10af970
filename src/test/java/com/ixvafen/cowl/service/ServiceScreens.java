package com.ixvafen.cowl.service;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.view.LoadingDialog;
import com.ixvafen.cowl.ui.utils.MapUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.Rec;

/** Helpers of the service-order tests: the logged-in home screen, pickers, list taps, the latest order. */
abstract class ServiceScreens extends AppTest {

    /** Logs in and opens the main screen, which stores the default vehicle the service screens read. */
    static void home() {
        login();
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        waitFor(() -> MapUtils.getCarbrandId(RuntimeEnvironment.getApplication()) != 0);
        waitForRequests();   // the rest of Home's refresh chain, whose late toasts and dialogs would pass for the next screen's
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    /** The screen a has started for class c, waiting for it. */
    static Intent started(Activity a, Class<?> c) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = startedScreen(a, c)) != null);
        return i[0];
    }

    /** Clicks a view and lets the main looper run (ButterKnife's listeners take one click per looper turn). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the date or time picker just shown with the value it offers. */
    static void pick() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Chooses an entry of the list dialog just shown. */
    static void chooseItem(int pos) {
        tapRow(((AlertDialog) dialog()).getListView(), pos);
    }

    /** Taps a row of a list as the user does. */
    static void tapRow(ListView lv, int pos) {
        shadowOf(lv).populateItems();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
    }

    /** The texts of every row of a list, shown or scrolled away. */
    static String rowsText(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) sb.append(texts(lv.getAdapter().getView(i, null, lv)));
        return sb.toString();
    }

    /** Clicks the shown TextView holding exactly this text. */
    static boolean clickText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Taps a photo slot with the permissions granted and answers the popup's choice as the camera
     * (writing into the file it was handed) or the album (a chosen file's path) would.
     */
    static void photo(Activity a, int slot, boolean camera) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Field cache = FileProvider.class.getDeclaredField("sCache");   // it keeps the roots of an earlier test's files dir
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        tap(a, slot);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        clickText(popup.getContentView(), a.getString(camera ? R.string.camera : R.string.my_photo_album));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        Intent answer = new Intent();
        File f = new File(app.getCacheDir(), "album.png");
        if (camera) {   // the FileProvider uri of a file in the Pictures dir
            Uri uri = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            f = new File(uri.getPathSegments().get(0).equals("pictures") ? app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    : new File(app.getFilesDir(), "Pictures"), uri.getLastPathSegment());
        } else {
            answer.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(f.getPath()))).putExtra("IS_CAMERA", false);
        }
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof LoadingDialog)) return shown.get(i);   // a loading dialog shown after it is passed over
        }
        return null;
    }

    static Rec lastOrder() {
        return server.state.orders.get(server.state.orders.size() - 1);
    }

    static Rec order(String number) {
        for (Rec o : server.state.orders) if (o.s("orderNumber").equals(number)) return o;
        return null;
    }
}
