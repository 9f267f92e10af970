/*
 * Lets an AppCompatActivity get a photo from the camera or the album through a drop-down popup
 * with two buttons. The capture manager, photo-picker helper and popup builder are created lazily
 * on first use and kept for the object's lifetime, all bound to the same activity. Camera capture
 * starts with startActivityForResult, so its outcome arrives in that activity. checkPermission is
 * separate: it records a resource id for later retrieval and requests storage-read and camera
 * permissions.
 */
package com.ixvafen.cowl.ui.utils.cameraUtils;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zhy.m.permission.MPermissions;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.MyPopupWindow;

import java.io.IOException;

import me.iwf.photopicker.action.PhotoPickerHelper;
import me.iwf.photopicker.utils.ImageCaptureManager;

public class CameraUtil {
    private PopupWindow myPopWindow;
    /**
     * Public and lazily created by getCaptureManager, so it stays null until a capture or an
     * explicit get.
     */
    public ImageCaptureManager captureManager;
    private AppCompatActivity context;
    private PhotoPickerHelper photoPickerHelper;
    private MyPopupWindow.Builder builder;
    private int resId;
    private boolean isPortrait;

    public CameraUtil(AppCompatActivity context) {
        this.context = context;
    }

    public void takeCamera(boolean isProtrait) {
        this.isPortrait = isProtrait;
        try {
            // If creating the capture intent fails, the error is logged, a message is shown and no
            // camera activity starts.
            Intent intent = getCaptureManager().dispatchTakePictureIntent();
            // Request code 1 identifies the capture result delivered to the activity's
            // onActivityResult.
            context.startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "无法创建照片文件", Toast.LENGTH_SHORT).show();
        }
    }

    public ImageCaptureManager getCaptureManager() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(context);
        }
        return captureManager;
    }

    public PhotoPickerHelper getPhotoPickerHelper() {
        if (photoPickerHelper == null) {
            photoPickerHelper = new PhotoPickerHelper(context);
        }
        return photoPickerHelper;
    }


    /**
     * 动态注册权限
     */
    public static final int CAMRA_PERMISSON_CODE = 100;

    /**
     * Stores resId before requesting READ_EXTERNAL_STORAGE and CAMERA through MPermissions with
     * code 100, so the permission-result handler can fetch it through getResId.
     */
    public void checkPermission(int resId) {
        this.resId = resId;
        MPermissions.requestPermissions(context, CAMRA_PERMISSON_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public int getResId() {
        return resId;
    }


    /**
     * 相片拍摄弹窗界面
     */
    public void showAvatarPopWindow(View view) {
        // A popup is built and shown when none exists yet or the previous one is not showing;
        // while one is visible the call does nothing. Both branches reuse the single cached
        // builder.
        if (myPopWindow == null) {
            builder = getPupWindowBuilder();
            myPopWindow = builder
                    .setCommonBtn(context.getResources().getString(R.string.camera), R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                        @Override
                        public void onClick() {
                            //调起相机拍照
                            takeCamera(true);
                            // The camera button closes the popup after launching capture, while
                            // the album button leaves it open.
                            myPopWindow.dismiss();
                        }
                    })
                    .setCommonBtn(context.getResources().getString(R.string.my_photo_album), R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                        @Override
                        public void onClick() {
                            //调起本地相册
                            getPhotoPickerHelper().selectPortrait();
                        }
                    })
                    .createPopupwindow();
            myPopWindow.showAsDropDown(view);
        } else if (!myPopWindow.isShowing()) {
            builder = getPupWindowBuilder();
            myPopWindow = builder
                    .setCommonBtn(context.getResources().getString(R.string.camera), R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                        @Override
                        public void onClick() {
                            //调起相机拍照
                            takeCamera(true);
                            myPopWindow.dismiss();
                        }
                    })
                    .setCommonBtn(context.getResources().getString(R.string.my_photo_album), R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                        @Override
                        public void onClick() {
                            //调起本地相册
                            getPhotoPickerHelper().selectPortrait();
                        }
                    })
                    .createPopupwindow();
            myPopWindow.showAsDropDown(view);
        }
    }

    /**
     * Lazily creates one builder bound to the activity and caches it in the field that
     * showAvatarPopWindow also assigns.
     */
    public MyPopupWindow.Builder getPupWindowBuilder() {
        if (builder == null) {
            builder = new MyPopupWindow.Builder(context);
        }
        return builder;
    }

}
