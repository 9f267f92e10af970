/*
 * Collects a driver-license photo and an insurance-policy photo, uploads them one after the other,
 * then registers and logs in the user. Tapping an image checks the camera permission; once it is
 * granted, onClickResult records which slot was tapped and opens the picker, and onActivityResult
 * passes the chosen or captured file to cameraResult. cameraResult compresses that file, rewrites
 * it as a JPEG in a per-slot file and records the path in imgMap. The commit button starts a chain
 * driven by mHandler: the insurance upload, then the license upload, then the register call with
 * the two returned strings. On success the presenter logs in with the same phone and password.
 */
package com.ixvafen.cowl.ui.activity;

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

import com.zhy.m.permission.PermissionGrant;
import com.ixvafen.cowl.MainActivity;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.iView.impl.LoginView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.LoginPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.L;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.cameraUtils.CameraUtil;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.PicHelper;
import com.ixvafen.cowl.ui.view.LoadingDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegisterUploadImgActivity extends BasePresenterActivity<LoginView, LoginPresenter> implements LoginView, ErrorCallback {
    CameraUtil cameraUtil;
    ImageView driverLicenseImgView;
    ImageView insuranceImgView;
    /**
     * Request body for registration, filled in init from the intent extras and completed with the
     * two uploaded image strings just before the register call.
     */
    Map<String, Object> map_register;
    /**
     * Strings returned for each uploaded image, set in mHandler and also saved through
     * ShareParamUtils under the keys below.
     */
    String insuranceImgString;
    String driverLicenseImgString;
    /**
     * Keys used with ShareParamUtils when storing the upload results.
     */
    public static String DriverLicenseImg = "driverLicenseImgString";
    public static String InsuranceImgString = "insuranceImgString";
    /**
     * Tracks which upload is in flight: 1 while the insurance image is sent, 2 while the license
     * image is sent, and 3 once the license result has arrived. mHandler reads it to decide where
     * a response belongs.
     */
    int requieType = 0;//upload
    /**
     * Destination files for the re-encoded JPEGs: filepath1 for the license slot, filepath2 for
     * the insurance slot.
     */
    String filepath1;
    String filepath2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("注册");
        // getStringExtra yields null for any extra the previous screen did not supply.
        map_register = MapUtils.getObjmap();
        map_register.put("code", getIntent().getStringExtra("code"));
        map_register.put("phone", getIntent().getStringExtra("phone"));
        map_register.put("password", getIntent().getStringExtra("password"));
        map_register.put("msgId", getIntent().getStringExtra("msgId"));
        cameraUtil = new CameraUtil(this);
        filepath1 = getFilesDir().toString() + "filepath1.jpg";
        filepath2 = getFilesDir().toString() + "filepath2.jpg";
        driverLicenseImgView = (ImageView) findViewById(R.id.register_upload_driver_license_image);
        driverLicenseImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view id is passed on so that onClickResult can tell, after the permission
                // result, which slot was tapped.
                cameraUtil.checkPermission(R.id.register_upload_driver_license_image);
            }
        });
        insuranceImgView = (ImageView) findViewById(R.id.register_upload_insurance_image);
        insuranceImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraUtil.checkPermission(R.id.register_upload_insurance_image);
            }
        });
        findViewById(R.id.activity_register_upload_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chain always starts with type 1, the insurance image; the license upload
                // follows from mHandler.
                requiaData(1);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register_upload_img;
    }

    /**
     * Called from mHandler only after both uploads have returned, so both image strings have been
     * set by then.
     */
    public void require_appUser_register() {
        map_register.put("drivingLicensePic", driverLicenseImgString);
        map_register.put("strongInsurancePic", insuranceImgString);
        HttpMethods.getInstance(this).require_appUser_register(map_register)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Log.e("1511", "onNext: " + s);
                        ToastUtils.showToast(RegisterUploadImgActivity.this.getContext(), "注册成功");
                        Map<String, Object> objmap = MapUtils.getObjmap();
                        objmap.put("password", getIntent().getStringExtra("password"));
                        objmap.put("phone", getIntent().getStringExtra("phone"));
                        // Logs in straight away using the phone and password extras this screen
                        // was opened with.
                        getPresenter().require_loginByPassword(objmap);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        Log.e("TopBarBaseActivity", "onError: " + e.getDisplayMessage() + e.getCode());
                        ToastUtils.showToast(RegisterUploadImgActivity.this.getContext(), e.getDisplayMessage());
                    }
                });

    }

    /**
     * Slot chosen by the last tap: 1 for the driver license, 2 for insurance, -1 before any tap.
     * cameraResult uses it to decide which view and file receive the compressed photo.
     */
    private int which_icon_selected = -1;

    /**
     * Reached through the permission proxy when request code 100 is granted; getResId returns the
     * id that was passed to checkPermission, which selects the slot.
     */
    @PermissionGrant(100)
    protected void onClickResult() {
        switch (cameraUtil.getResId()) {
            case R.id.register_upload_driver_license_image:
                which_icon_selected = 1;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
            case R.id.register_upload_insurance_image:
                which_icon_selected = 2;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
            default:
                break;
        }
    }

    /**
     * Receives upload responses. A what of 71 is the code passed to okHttpPostRequest in
     * requiaData, and msg.obj is taken as the uploaded image's string.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 71) {
                Log.i("TopBarBaseActivity", "handleMessage: " + msg.obj);
                // requieType 1 means the insurance upload just finished, so its result is stored
                // and the license upload starts. Any other value is treated as the license result,
                // which completes the pair and triggers registration.
                if (requieType == 1) {
                    insuranceImgString = msg.obj.toString();
                    Log.e("1511", "insuranceImgString handleMessage: " + insuranceImgString);
                    ShareParamUtils.putStringParam(getContext(), InsuranceImgString, insuranceImgString);
                    requiaData(2);
                } else {
                    requieType = 3;
                    driverLicenseImgString = msg.obj.toString();
                    Log.e("1511", "driverLicenseImgString handleMessage: " + driverLicenseImgString);
                    ShareParamUtils.putStringParam(getContext(), DriverLicenseImg, driverLicenseImgString);
                    require_appUser_register();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Uploads one image: type 1 sends the insurance file and any other type sends the license
     * file. It proceeds only when imgMap holds more than one entry, meaning both slots are filled;
     * otherwise it shows a toast and closes the loading dialog. For example, with only the license
     * picked, imgMap has one key, so nothing is sent.
     */
    public void requiaData(int type) {
        showDialog();
        Map<String, String> map = MapUtils.getmap();
        if (imgMap.keySet().size() > 1) {
            // the first upload's result is stored as the insurance image, the second one as the driver license
            if (type == 1) {
                // An absent path would be sent as an empty string.
                map.put("image", imgMap.get("insuranceImgView") == null ? "" : imgMap.get("insuranceImgView"));
                requieType = 1;
            } else {
                map.put("image", imgMap.get("driverLicenseImgView") == null ? "" : imgMap.get("driverLicenseImgView"));
                requieType = 2;
            }
            // The response comes back to mHandler with what 71, which continues the chain.
            OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.Insurance_UP_LOAD_IMAGE, map, mHandler, 71, true);
        } else {
            ToastUtils.showToast(getContext(), "必须上传行驶证和交强险保单");
            hideDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 233 comes from the photo picker, whose extras carry the selected paths and
        // whether the camera was used. Other request codes rely on the path recorded by the
        // capture manager.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                boolean isCamera = data != null && data.getBooleanExtra("IS_CAMERA", false);
                if (isCamera) {
                    // For a camera result, only the first path is used, and only when the list is
                    // non-empty.
                    if (photos != null && !photos.isEmpty()) cameraResult(photos.get(0));
                } else if (data != null) onResult(photos);
            } else {
                if (cameraUtil.getCaptureManager().getCurrentPhotoPath() != null) {
                    if (requestCode == 1) {
                        // For request 1 the captured photo is also added to the gallery before
                        // processing; request 2 processes the same current path without that step.
                        cameraUtil.captureManager.galleryAddPic();
                        cameraResult(cameraUtil.getCaptureManager().getCurrentPhotoPath());
                    } else {
                        if (requestCode == 2) {
                            cameraResult(cameraUtil.getCaptureManager().getCurrentPhotoPath());
                        }
                    }
                }

            }
        }
    }

    /**
     * Uses only the first path, so the list must be non-null and non-empty.
     */
    public void onResult(List<String> list) {
        cameraResult(list.get(0));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void convertToJpg(String path, String bitPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bitPath))) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private PicHelper picHelper = new PicHelper();

    /**
     * Compresses the chosen photo with Luban at THIRD_GEAR. Results arrive in the listener, so the
     * views and imgMap change only in onSuccess, and a compression error is only logged.
     */
    private void cameraResult(String result) {
        L.e("TopBarBaseActivity", result);
        try {
            Luban.get(this)
                    .load(new File(result))
                    .putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("1511", "onStart");
                        }

                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onSuccess(File file) {
                            Log.e("1511", "onSuccess");
                            Log.e("1511", "file:" + file.toString());
                            // The compressed path is recorded under the slot number, including -1
                            // if no slot was chosen.
                            picHelper.getPicMap().put(which_icon_selected, file.getAbsolutePath());
                            // In slot 1 (license) the compressed file is re-encoded into
                            // filepath1, and that file, not the compressed one, goes into imgMap
                            // and the preview. Slot 2 does the same with filepath2 for insurance.
                            if (which_icon_selected == 1) {
                                convertToJpg(file.toString(), filepath1);
                                imgMap.put("driverLicenseImgView", filepath1);
                                driverLicenseImgView.setImageBitmap(BitmapFactory.decodeFile(filepath1.toString()));
                                Log.e("1511", "driverLicenseImgView:" + imgMap.get("driverLicenseImgView"));
                            }
                            if (which_icon_selected == 2) {
                                convertToJpg(file.toString(), filepath2);
                                imgMap.put("insuranceImgView", filepath2);
                                insuranceImgView.setImageBitmap(BitmapFactory.decodeFile(filepath2.toString()));
                                Log.e("1511", "insuranceImgView:" + imgMap.get("insuranceImgView"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("1511", "onError");
                            e.printStackTrace();
                        }
                    }).launch();    //启动压缩
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paths of the picked images, keyed "driverLicenseImgView" and "insuranceImgView". requiaData
     * reads it, and its size tells whether both images are ready.
     */
    private Map<String, String> imgMap = new HashMap<>();

    @Override
    public LoginPresenter createPresenter() {
        // The activity itself acts as the LoginView and ErrorCallback for the presenter.
        return new LoginPresenter(getContext(),this);
    }

    @Override
    public void require_getCode(String str) {

    }

    @Override
    public void error(String msg) {
        // Errors are only logged here, with no message shown to the user.
        Log.e("TopBarBaseActivity", "error: "+msg);

    }

    @Override
    public void showDialog() {
        LoadingDialog.getInstance(getContext()).showDialog();
    }

    @Override
    public void hideDialog() {
        LoadingDialog.getInstance(getContext()).hideDialog();
    }



    @Override
    public void registerSuccess() {// empty
    }

    @Override
    public void loginSuccess() {
        // finish removes this screen, so Back from MainActivity does not return to registration.
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }
}
