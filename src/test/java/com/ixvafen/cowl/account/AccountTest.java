/*
 * Drives the account screens under Robolectric against the stub server of AppTest. Each test
 * builds activities, types into fields, taps views and follows the Intents the screens start, then
 * checks toasts, field errors, saved preferences and the server's state: users, tokens, SMS codes
 * and stored files. Answers arrive asynchronously, so every check on them waits through waitFor or
 * waitForRequests, while client-side refusals are checked right after a tap. The helpers
 * personalCenter, open and pickPhoto chain the login, navigation and photo-picking steps that
 * several tests share.
 */
package com.ixvafen.cowl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.cowl.AppTest;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.ChangePasswordActivity;
import com.ixvafen.cowl.ui.activity.LoginActivity;
import com.ixvafen.cowl.ui.activity.PersonalCenterActivity;
import com.ixvafen.cowl.ui.activity.RegisterActivity;
import com.ixvafen.cowl.ui.activity.RegisterAnnounceActivity;
import com.ixvafen.cowl.ui.activity.RegisterUploadImgActivity;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.Rec;

/** Accounts: log in, register, password, profile and session expiry, through the screens. */
public class AccountTest extends AppTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String pref(String key) {
        // Returns null when the key was never saved, so the assertions can tell a missing value
        // from an empty one.
        return ShareParamUtils.getStringParam(app(), key, null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; then the main looper runs (ButterKnife's click debouncer re-arms through a post). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity loginScreen(String phone, String secret) {
        // setup() runs create, start and resume, so the views are bound before any text is typed
        // into them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_et_phone, phone);
        type(login, R.id.activity_login_et_verification_code, secret);
        return login;
    }

    /** The code the SMS stand-in printed for the phone (the last one sent). */
    private static String smsCode(String phone) {
        String code = null;
        // The loop keeps the last matching record, so after repeated sends the newest code wins.
        // The result is null when no code was sent for that phone.
        for (Rec c : server.state.codes) if (c.s("phone").equals(phone)) code = c.s("code");
        return code;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // startedScreen drains the source activity's queue of started Intents. Once a screen has
        // been opened this way, the same Intent cannot be found a second time.
        Intent i = startedScreen(from, screen);
        assertNotNull("not opened: " + screen.getSimpleName(), i);
        // The screen is built from the very Intent the source started, so it receives that
        // Intent's extras.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** An image file as the picker hands over (a path on the device). */
    private static File photo(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        // A small solid-colour PNG: editNameAndAvatar later checks that the uploaded JPEG is
        // smaller than this file.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void clickText(View v, String text) {
        // Each TextView whose text matches exactly is clicked. The return only ends the current
        // branch, and the parent's loop goes on with the remaining siblings.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }

    /**
     * Taps a photo slot: permissions granted, the popup's album entry chosen, and the picker's
     * answer (the chosen path) delivered to the screen's onActivityResult as the system would.
     */
    private static void pickPhoto(Activity a, int slot, File photo) {
        // For the header row, the picture appears in the separate header image. For every other
        // slot, it appears in the tapped view itself.
        ImageView shown = a.findViewById(slot == R.id.activity_personal_center_lv_head ? R.id.activity_personal_center_iv_header : slot);
        // The picture is cleared so that the final wait succeeds only once the newly picked photo
        // has been set.
        shown.setImageDrawable(null);
        // Granted before the tap, so any permission check the screen makes passes at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(a, slot);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        clickText(popup.getContentView(), a.getString(R.string.my_photo_album));
        // The album entry must have started the picker for a result. Its Intent is reused to send
        // the answer back.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // receiveResult matches the answer to the pending request by its Intent and passes it to
        // the screen's onActivityResult.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths).putExtra(PhotoPicker.KEY_IS_CAMERA, false));
        waitFor(() -> shown.getDrawable() != null);   // compressed and shown
    }

    /** After a login: Main → Mine tab → the personal-center row. */
    private static PersonalCenterActivity personalCenter() {
        LoginActivity login = login();   // its wait took the Intent it started for MainActivity
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
        waitForRequests();   // Home's refresh, whose late toasts would pass for the profile's
        click(main, R.id.activity_main_tv_mine);
        // The Mine tab may send its own requests, so they are allowed to finish before the next
        // tap.
        waitForRequests();
        click(main, R.id.fragment_mine_ll_personal_center);
        return open(main, PersonalCenterActivity.class);
    }

    @Test
    public void passwordLoginSavesSessionAndOpensMain() {
        // On fresh server state, the first login stores isFirstLogin as YES. A second login in the
        // same test flips it to NO.
        login();
        String token = pref("tokenId");
        // The saved token must be one the stub server actually issued.
        assertNotNull(server.state.userByToken(token));
        assertEquals(PHONE, pref("userPhone"));
        assertEquals(server.state.userByPhone(PHONE).s("userName"), pref("userName"));
        assertEquals(PASSWORD, pref("userPassword"));   // remembered for the next start
        assertEquals("YES", pref("isFirstLogin"));
        login();
        assertEquals("NO", pref("isFirstLogin"));
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = loginScreen("", PASSWORD);
        EditText phone = login.findViewById(R.id.activity_login_et_phone);
        // An empty phone fails the length check on the client, so the field error is already set
        // without any wait.
        click(login, R.id.activity_login_btn_login);
        assertEquals("手机号必须为11位", String.valueOf(phone.getError()));
        // This number has 11 digits but is refused by the format check that follows the length
        // check.
        phone.setText("12345678901");
        click(login, R.id.activity_login_btn_login);
        assertEquals("手机号码不正确", String.valueOf(phone.getError()));

        phone.setText(PHONE);
        type(login, R.id.activity_login_et_verification_code, "654321");
        // With a valid phone, the wrong password reaches the server, and the server's refusal text
        // is what the toast shows.
        click(login, R.id.activity_login_btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));   // the server's message
        assertNull(startedScreen(login, MainActivity.class));
        assertTrue(server.state.tokens.isEmpty());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = loginScreen(PHONE, "");
        click(login, R.id.activity_login_btn_password);   // to code login
        click(login, R.id.activity_login_btn_login);
        assertEquals("验证码不能为空", String.valueOf(((EditText) login.findViewById(R.id.activity_login_et_verification_code)).getError()));
        type(login, R.id.activity_login_et_verification_code, "000000");
        click(login, R.id.activity_login_btn_login);
        // Submitting a code before one was requested is refused on the client with a toast.
        assertEquals("未获取验证码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.activity_login_tv_verification_code);
        TextView countdown = login.findViewById(R.id.activity_login_tv_verification_code);
        // A label ending in 秒 shows that the code was requested and the countdown is running. The
        // button is not clickable during the countdown.
        waitFor(() -> countdown.getText().toString().endsWith("秒"));
        assertFalse(countdown.isClickable());
        // Chooses whichever of the two values differs from the real code, so the wrong-code branch
        // is certain to run.
        type(login, R.id.activity_login_et_verification_code, smsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(login, R.id.activity_login_btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.activity_login_et_verification_code, smsCode(PHONE));
        click(login, R.id.activity_login_btn_login);
        waitFor(() -> startedScreen(login, MainActivity.class) != null);
        assertNotNull(server.state.userByToken(pref("tokenId")));
    }

    /** The code button's countdown goes on after the login screen was left and came back to. */
    @Test
    public void codeCountdownGoesOnAfterPauseAndResume() {
        // The controller is kept so the lifecycle can be driven later in the test.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        type(login, R.id.activity_login_et_phone, PHONE);
        click(login, R.id.activity_login_btn_password);   // to code login
        click(login, R.id.activity_login_tv_verification_code);
        TextView countdown = login.findViewById(R.id.activity_login_tv_verification_code);
        waitFor(() -> countdown.getText().toString().endsWith("秒"));
        // Pausing and resuming mirrors a user leaving the screen and coming back.
        c.pause().resume();
        settle();   // a tick sent before the pause
        String shown = countdown.getText().toString();
        // The label changing again proves the timer still ticks after the resume. The next check
        // shows the label is still a countdown.
        waitFor(() -> !countdown.getText().toString().equals(shown));
        assertTrue(countdown.getText().toString().endsWith("秒"));
    }

    @Test
    public void registerWithPhotosThenLoggedIn() throws Exception {
        String phone = "13912345678";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The announce link opens its own screen. Opening it consumes that Intent, so the later
        // open finds only the register screen's Intent.
        click(login, R.id.activity_login_tv_register_announce);
        assertTrue(screen(open(login, RegisterAnnounceActivity.class)).contains("注册须知"));
        click(login, R.id.activity_login_ll_register);
        RegisterActivity reg = open(login, RegisterActivity.class);
        type(reg, R.id.activity_register_et_phone, phone);
        click(reg, R.id.activity_register_tv_code);
        TextView countdown = reg.findViewById(R.id.activity_register_tv_code);
        waitFor(() -> countdown.getText().toString().endsWith("秒"));
        type(reg, R.id.activity_register_et_code, smsCode(phone));
        type(reg, R.id.activity_register_et_password, "abc123");
        click(reg, R.id.activity_register_btn_next);

        RegisterUploadImgActivity upload = open(reg, RegisterUploadImgActivity.class);
        // Committing without both photos is refused on the client, before any upload.
        click(upload, R.id.activity_register_upload_btn_commit);
        assertEquals("必须上传行驶证和交强险保单", ShadowToast.getTextOfLatestToast());
        pickPhoto(upload, R.id.register_upload_driver_license_image, photo("licence.png"));
        pickPhoto(upload, R.id.register_upload_insurance_image, photo("policy.png"));
        click(upload, R.id.activity_register_upload_btn_commit);
        waitFor(() -> startedScreen(upload, MainActivity.class) != null);

        Rec user = server.state.userByPhone(phone);
        assertEquals("abc123", user.s("password"));
        // Pairs each user field with the suffix its stored file name must end in.
        String[][] slots = {{"drivingLicensePic", "filepath1.jpg"}, {"strongInsurancePic", "filepath2.jpg"}};
        for (String[] slot : slots) {   // each photo uploaded and registered under its own field
            // The stored name is whatever follows "/files/" (7 characters) in the URL. The
            // server's file map must hold non-empty bytes under that name.
            String url = user.s(slot[0]), name = url.substring(url.lastIndexOf("/files/") + 7);
            assertTrue(url, name.endsWith(slot[1]) && server.state.files.get(name).length > 0);
        }
        assertNotNull(server.state.userByToken(pref("tokenId")));
        // The upload screen finishes itself after a successful registration.
        assertTrue(upload.isFinishing());
    }

    @Test
    public void changePasswordBySmsCode() {
        PersonalCenterActivity pc = personalCenter();
        click(pc, R.id.activity_personal_center_password);
        ChangePasswordActivity cp = open(pc, ChangePasswordActivity.class);
        // The change-password screen fills in the logged-in user's phone number.
        assertEquals(PHONE, ((EditText) cp.findViewById(R.id.activity_change_password_phone)).getText().toString());
        click(cp, R.id.activity_change_password_btn_get_authcode);
        TextView countdown = cp.findViewById(R.id.activity_change_password_btn_get_authcode);
        waitFor(() -> countdown.getText().toString().endsWith("秒"));
        type(cp, R.id.activity_change_password_et_user_authcode, smsCode(PHONE));
        type(cp, R.id.activity_change_password_et_user_new_passwrod, "newpass1");
        click(cp, R.id.activity_change_password_btn_commit);
        // The screen finishes only after the server accepted the change. Only then is the success
        // toast checked.
        waitFor(cp::isFinishing);
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());

        // The old password is now refused and the new one accepted, proving the server's record
        // changed.
        LoginActivity old = loginScreen(PHONE, PASSWORD);
        click(old, R.id.activity_login_btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity fresh = loginScreen(PHONE, "newpass1");
        click(fresh, R.id.activity_login_btn_login);
        waitFor(() -> startedScreen(fresh, MainActivity.class) != null);
    }

    @Test
    public void editNameAndAvatar() throws Exception {
        PersonalCenterActivity pc = personalCenter();
        click(pc, R.id.activity_personal_center_name);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_activity_insurance_layout_et)).setText("李雷");
        dialog.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
        // The dialog closes only after the new name has been saved.
        waitFor(() -> !dialog.isShowing());
        assertEquals("李雷", server.state.userByPhone(PHONE).s("userName"));
        assertEquals("李雷", pref("userName"));
        assertTrue(screen(pc).contains("李雷"));
        ViewGroup row = pc.findViewById(R.id.activity_personal_center_name);   // the value stands at the right edge
        // Runs the main looper so the row is laid out again with its new text before any positions
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        View value = row.getChildAt(row.getChildCount() - 1);
        assertEquals("李雷", ((TextView) value).getText().toString());
        // The value's right edge meets the row's inner edge, that is, the row's width minus its
        // right padding.
        assertEquals(row.getWidth() - row.getPaddingRight(), value.getRight());

        pickPhoto(pc, R.id.activity_personal_center_lv_head, photo("me.png"));
        // Both conditions are needed: the server must have recorded the new head, and the success
        // toast must have appeared.
        waitFor(() -> !server.state.userByPhone(PHONE).s("userHead").isEmpty() && "照片更新成功".equals(ShadowToast.getTextOfLatestToast()));
        String head = server.state.userByPhone(PHONE).s("userHead");
        assertEquals(head, pref("userHead"));
        // The avatar change leaves the name set earlier untouched.
        assertEquals("李雷", server.state.userByPhone(PHONE).s("userName"));
        byte[] stored = server.state.files.get(head.substring(head.lastIndexOf("/files/") + 7));
        // the upload is the compressed JPEG, not the picked file
        assertTrue((stored[0] & 255) == 0xff && (stored[1] & 255) == 0xd8);
        // The upload must be smaller than the picked PNG, which shows the image was recompressed.
        assertTrue(stored.length < new File(app().getCacheDir(), "me.png").length());
        assertTrue(((ImageView) pc.findViewById(R.id.activity_personal_center_iv_header)).getDrawable() != null);
    }

    /** The shown dialog asking to log in again, if any (others, such as the GPS one, may show too). */
    private static android.app.Dialog reLoginDialog() {
        android.app.Dialog found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("登录已失效，点击重新登录")) found = d;
        return found;
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        LoginActivity login = login();
        server.state.tokens.clear();   // the session ends on the server (e.g. a login elsewhere)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(login, MainActivity.class)).setup().get();
        // Main's first request meets the missing token, and the app answers by showing the
        // re-login dialog.
        waitFor(() -> reLoginDialog() != null);
        reLoginDialog().findViewById(R.id.login_dialog_layout_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the dialog finishes Main and starts the login screen.
        assertTrue(main.isFinishing());
        assertNotNull(startedScreen(main, LoginActivity.class));
    }

    @Test
    public void registrationRefusals() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_ll_register);
        RegisterActivity reg = open(login, RegisterActivity.class);
        type(reg, R.id.activity_register_et_phone, PHONE);   // already registered
        click(reg, R.id.activity_register_btn_next);
        // The checks run in order: an empty code is reported first, even though the phone is
        // already taken.
        assertEquals("验证码不能为空", String.valueOf(((EditText) reg.findViewById(R.id.activity_register_et_code)).getError()));
        type(reg, R.id.activity_register_et_code, "123456");
        click(reg, R.id.activity_register_btn_next);
        // The code must have been requested before it can be checked.
        assertEquals("未获取验证码", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.activity_register_tv_code);
        waitFor(() -> ((TextView) reg.findViewById(R.id.activity_register_tv_code)).getText().toString().endsWith("秒"));
        type(reg, R.id.activity_register_et_code, smsCode(PHONE));
        click(reg, R.id.activity_register_btn_next);
        // The empty password is only reported once the code is right, and nothing is opened yet.
        assertEquals("密码不能为空", String.valueOf(((EditText) reg.findViewById(R.id.activity_register_et_password)).getError()));
        assertNull(startedScreen(reg, RegisterUploadImgActivity.class));
        type(reg, R.id.activity_register_et_password, "abc123");
        click(reg, R.id.activity_register_btn_next);

        RegisterUploadImgActivity upload = open(reg, RegisterUploadImgActivity.class);
        pickPhoto(upload, R.id.register_upload_driver_license_image, photo("a.png"));
        pickPhoto(upload, R.id.register_upload_insurance_image, photo("b.png"));
        click(upload, R.id.activity_register_upload_btn_commit);
        // The duplicate phone is refused only at the final commit, and the toast shows the
        // server's message.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any late handling run, so that a wrongly started Main would be caught by the
        // assertion below.
        settle();
        assertNull(startedScreen(upload, MainActivity.class));
        // The existing user's password on the server stays as it was.
        assertEquals(PASSWORD, server.state.userByPhone(PHONE).s("password"));
    }

    @Test
    public void profileChangesOnlyWhenServerAccepts() {
        PersonalCenterActivity pc = personalCenter();
        String name = pref("userName");
        click(pc, R.id.activity_personal_center_name);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText et = dialog.findViewById(R.id.dialog_activity_insurance_layout_et);
        dialog.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
        // Empty input is refused with a field error, and no request is sent.
        assertEquals("输入信息不能为空", String.valueOf(et.getError()));

        // The tokens are cleared so the server refuses the next save as an expired session.
        server.state.tokens.clear();
        et.setText("韩梅梅");
        dialog.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).performClick();
        waitFor(() -> "登录失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());   // left open for another try
        // Neither the saved preference nor the server's record has changed.
        assertEquals(name, pref("userName"));
        assertEquals(name, server.state.userByPhone(PHONE).s("userName"));
    }
}
