/*
 * Screen that shows the user's avatar, name, phone and app version and lets the user change the
 * name or avatar or open the password screen. For the avatar, a head-row tap makes CameraUtil
 * check permission. A grant with request 100 reaches onClickResult, which sets which_icon_selected
 * to 1 and shows the avatar chooser. The picked or captured image returns through onActivityResult
 * to cameraResult, which compresses it with Luban, writes a JPEG to filepath1, previews it and
 * calls requiaData to upload it. The upload reply reaches mHandler as message 71, which stores it
 * in imgString and calls require_updataUserInfoNoCallback to save it as the profile head and in
 * preferences.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.m.permission.PermissionGrant;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.AppUtil;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.L;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cameraUtils.CameraUtil;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;
import com.ixvafen.cowl.ui.utils.glideUtils.GlideImgManager;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.PicHelper;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalCenterActivity extends BasePresenterActivity implements ErrorCallback {

    @BindView(R.id.activity_personal_center)
    RelativeLayout activityPersonalCenter;
    @BindView(R.id.activity_personal_center_lv_head)
    LinearLayout lv_head;
    @BindView(R.id.activity_personal_center_name)
    SuperTextView stv_NameSTV;
    @BindView(R.id.activity_personal_center_user_phone)
    SuperTextView userPhoneSTV;
    @BindView(R.id.activity_personal_center_password)
    SuperTextView changePasswordSTV;
    @BindView(R.id.activity_personal_center_iv_header)
    ImageView headerImageView;
    @BindView(R.id.activity_personal_center_app_version)
    SuperTextView appVersionSTV;
    // Receives the uploaded image path (what == 71) and pushes it to the user profile
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only code 71, the one requiaData passes to the upload, is handled; returning false
            // lets the plain Handler's own empty handleMessage run as well.
            if (msg.what == 71) {
                Log.i("TopBarBaseActivity", "handleMessage: " + msg.obj);
                // imgString must be set before the update call, because
                // require_updataUserInfoNoCallback reads it both for the request and after
                // success.
                imgString = msg.obj.toString();
                require_updataUserInfoNoCallback();
            }
            return false;
        }
    });
    String imgString;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseIPresenter createPresenter() {
        // No presenter is used; the network calls go directly through HttpMethods and
        // OkHttpPostUtils from this activity.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle("个人中心");
        setBackBtnIsVisible(true);

        // Created here because onViewClicked, onClickResult and onActivityResult all dereference
        // cameraUtil.
        cameraUtil = new CameraUtil(this);
        // Built by plain concatenation with no separator, so a files dir of /x/files gives
        // /x/filesfilepath12.jpg; every avatar conversion writes this same file.
        filepath1 = getFilesDir().toString() + "filepath12" + ".jpg";

        //加载头像
        if (MapUtils.getuserHead(getContext()).length() > 1) {
            GlideImgManager.glideLoader(getContext(), "https://" + MapUtils.getuserHead(getContext()), R.mipmap.logo, R.mipmap.logo, headerImageView, 0);
            Log.e("1511", "onXRefreshViewRefresh: " + MapUtils.getuserHead(getContext()));
        }


        //加载名称
        if (MapUtils.getUserName(getContext()) != null) {
            stv_NameSTV.setRightString(MapUtils.getUserName(getContext()));
        }

        //加载手机号
        if (MapUtils.getUserPhone(getContext()) != null) {
            userPhoneSTV.setRightString(MapUtils.getUserPhone(getContext()));
        }

        //加载版本信息
        appVersionSTV.setRightString("V" + AppUtil.getVersionName(getContext()));

        Log.e("TopBarBaseActivity", "init: " + AppUtil.getVersionCode(getContext()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Request 233 reads paths from SELECTED_PHOTOS; when IS_CAMERA is true only the
                // first path is processed and an empty or missing list is skipped, otherwise the
                // list goes to onResult, which also uses only its first entry.
                case 233:
                    List<String> path_list = null;
                    if (data != null) {
                        path_list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }

                    if (data != null && data.getBooleanExtra("IS_CAMERA", false)) {
                        if (path_list == null || path_list.isEmpty()) break;

                        String path = path_list.get(0);

                        cameraResult(path);

                    } else if (data != null) {

                        onResult(path_list);
                    }

                    break;
                // Request 1 takes the photo path kept by CameraUtil's capture manager, calls
                // galleryAddPic, and then handles the photo like a picked image; nothing happens
                // if no path is set.
                case 1:
                    if (cameraUtil.getCaptureManager().getCurrentPhotoPath() != null) {

                        cameraUtil.captureManager.galleryAddPic();

                        String cameraPath = cameraUtil.getCaptureManager().getCurrentPhotoPath();

                        cameraResult(cameraPath);

                    }
                    break;
            }
        }
    }

    /**
     * Lets the caller of require_updataUserInfo run code only after the server accepts an update.
     */
    public interface UpdateUserInfoCallback {
        void updateUserInfoCallback();
    }

    /**
     * On success it toasts and then runs callBack, so callBack must not be null; on ApiException
     * it toasts the display message and callBack is never run.
     */
    public void require_updataUserInfo(Map<String, Object> map, final UpdateUserInfoCallback callBack) {
        HttpMethods.getInstance(this).require_updateUserInfo(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String msg) {
                        super.onNext(msg);
                        Log.e("1511", "个人信息更新成功");
                        ToastUtils.showToast(PersonalCenterActivity.this.getContext(), "名称修改成功");
                        callBack.updateUserInfoCallback();

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);

                        ToastUtils.showToast(PersonalCenterActivity.this.getContext(), e.getDisplayMessage());
                    }
                });
    }

    public void require_updataUserInfoNoCallback() {
        // Starts from the token map and sends the stored user name unchanged together with
        // imgString as the new head.
        Map map = MapUtils.getTokenIdMap(getContext());
        map.put("userName", MapUtils.getUserName(getContext()));
        map.put("userHead", imgString);
        HttpMethods.getInstance(this).require_updateUserInfo(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String msg) {
                        super.onNext(msg);
                        Log.e("TopBarBaseActivity", "照片更新成功 ");
                        ToastUtils.showToast(PersonalCenterActivity.this.getContext(), "照片更新成功");
                        // The stored userHead is replaced only after the server accepts the
                        // update.
                        ShareParamUtils.putStringParam(PersonalCenterActivity.this.getContext(),"userHead",imgString);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);

                        ToastUtils.showToast(PersonalCenterActivity.this.getContext(), e.getDisplayMessage());
                    }
                });
    }

    @OnClick({R.id.activity_personal_center_name, R.id.activity_personal_center_lv_head, R.id.activity_personal_center_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_center_name:
                // The name is saved only once the server confirms it; only then are the label and
                // the userName preference updated and the dialog dismissed, so a failed request
                // leaves the dialog open.
                DialogUtils.showStvDialog(getContext(), "名称", stv_NameSTV, new DialogUtils.StvCallBack() {
                    @Override
                    public void stvCallBack(final Dialog stv_dialog, final String text) {
                        Log.e("1511", "stvCallBack");
                        Map map = MapUtils.getTokenIdMap(getContext());
                        map.put("userName", text);
                        // The current head is sent unchanged so the request carries both profile
                        // fields.
                        map.put("userHead", MapUtils.getuserHead(getContext()));
                        require_updataUserInfo(map, new UpdateUserInfoCallback() {
                            @Override
                            public void updateUserInfoCallback() {
                                stv_NameSTV.setRightString(text);
                                ShareParamUtils.putStringParam(getContext(), "userName", text);
                                stv_dialog.dismiss();
                            }
                        });
                    }
                }, new int[]{5});
                break;
            case R.id.activity_personal_center_lv_head:
                // Does not open the chooser directly: CameraUtil checks permission for this id,
                // and the grant comes back to onClickResult through the permission proxy with
                // request code 100.
                cameraUtil.checkPermission(R.id.activity_personal_center_iv_header);
                break;
            case R.id.activity_personal_center_password:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                break;
        }
    }

    CameraUtil cameraUtil;
    String filepath1;


    /**
     * ErrorCallback errors are only logged here.
     */
    @Override
    public void error(String msg) {
        Log.e("TopBarBaseActivity", "error: " + msg);
    }

    private PicHelper picHelper = new PicHelper();
    private Map<String, String> imgMap = new HashMap<>();
    /**
     * Stays -1 until a header grant sets it to 1; cameraResult records the compressed path in
     * picHelper under this key either way, but converts and uploads only when it is 1.
     */
    private int which_icon_selected = -1;

    @PermissionGrant(100)
    protected void onClickResult() {
        // getResId is compared with the id passed to checkPermission, so only the header request
        // opens the avatar chooser.
        int resId = cameraUtil.getResId();
        if (resId == R.id.activity_personal_center_iv_header) {
            which_icon_selected = 1;
            cameraUtil.showAvatarPopWindow(getRootView());
        }
    }

    /**
     * Posts only when imgMap has an entry; the image path, or an empty string when it is missing,
     * is added to the common map, and the reply arrives in mHandler as message 71.
     */
    public void requiaData() {
        Map<String, String> map = MapUtils.getmap();
        if (imgMap.keySet().size() > 0) {
            map.put("image", imgMap.get("image") == null ? "" : imgMap.get("image"));
            OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.Insurance_UP_LOAD_IMAGE, map, mHandler, 71, true);

        }
    }

    public void onResult(List<String> pathList) {
        // Only the first path is used, matching the single avatar image.
        cameraResult(pathList.get(0));
    }

    /**
     * bitmap 转 jpg
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void convertToJpg(String srcPath, String destPath) {
        //1 原始图片转成bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);

        //2 bitmap转成jpg 文件输出流
        try (
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destPath))
        ) {
            // Quality is 80 on a 0 to 100 scale; the stream is flushed only when compress
            // succeeds, and try-with-resources closes it either way.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                bos.flush();
            }
        } catch (IOException e) {
            // Write failures are only logged; cameraResult still decodes and uploads destPath
            // afterwards.
            e.printStackTrace();
        }
    }

    /**
     * 图片压缩及上传处理
     */
    private void cameraResult(String path) {

        L.e("TopBarBaseActivity", path);

        try {

            // Luban reports results through the listener rather than returning them, so this try
            // catches only exceptions thrown while the request is set up and launched.
            Luban.get(this)
                    .load(new File(path))
                    .putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("1511", "onStart");
                        }

                        //压缩成功后调用，返回压缩后的图片文件
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onSuccess(File file) {
                            Log.e("1511", "onSuccess");
                            Log.e("1511", "file:" + file.toString());


                            // The compressed path is recorded under which_icon_selected even when
                            // it is still -1.
                            picHelper.getPicMap().put(which_icon_selected, file.getAbsolutePath());

                            if (which_icon_selected == 1) {
                                // The compressed file is rewritten as a JPEG at filepath1, which
                                // is then both the header preview and the file requiaData uploads.
                                convertToJpg(file.toString(), filepath1);
                                imgMap.put("image", filepath1);
                                headerImageView.setImageBitmap(BitmapFactory.decodeFile(filepath1.toString()));

                                Log.e("1511", "image:" + imgMap.get("image"));
                                requiaData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error is only logged; no upload follows and the
                            // preview stays unchanged.
                            Log.e("1511", "onError");

                            e.printStackTrace();
                        }
                    }).launch();    //启动压缩

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
