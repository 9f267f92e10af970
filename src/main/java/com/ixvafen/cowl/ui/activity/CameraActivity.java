/*
 * Abstract base activity for screens that take a photo or pick images, passing each result to a
 * subclass hook. takeCamera launches the capture intent from the lazily created
 * ImageCaptureManager with request code 1. onActivityResult later reads the photo path back from
 * that same manager, so both steps depend on the single instance kept in captureManager. Picker
 * results under request code 233 are split by their IS_CAMERA extra: a shot goes to cameraResult
 * and a selection goes to onResult. checkPermission requests storage-read and camera permissions
 * and stores resId for getResId.
 */
package com.ixvafen.cowl.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zhy.m.permission.MPermissions;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.utils.L;

import java.io.IOException;
import java.util.List;

import me.iwf.photopicker.action.PhotoPickerHelper;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * 相机的基类，主要拍照和选择图片
 */
public abstract class CameraActivity extends TopBarBaseActivity {
    public String TAG = getThis().getClass().getSimpleName();

    private ImageCaptureManager captureManager;
    protected static final int CAMRA_PERMISSON_CODE = 100;

    private int resId;
    private PhotoPickerHelper photoPickerHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                List<String> photos = null;
                // With no Intent, photos stays null and neither hook is called.
                if (data != null) photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                if (data != null && data.getBooleanExtra("IS_CAMERA", false)) {
                    // A camera shot reports only the first path, and an empty or missing list
                    // calls nothing.
                    if (photos != null && !photos.isEmpty()) cameraResult(photos.get(0));
                } else if (data != null) {
                    onResult(photos);
                }
            } else if (getCaptureManager().getCurrentPhotoPath() != null) {
                // Other codes depend on the path the manager recorded when the capture intent was
                // built; if it has none, nothing is called.
                if (requestCode == 1) {
                    // The field is non-null here because getCaptureManager was just called; code 1
                    // adds the photo to the gallery before reporting it, while code 2 only reports
                    // it.
                    captureManager.galleryAddPic();
                    cameraResult(getCaptureManager().getCurrentPhotoPath());
                } else if (requestCode == 2) {
                    cameraResult(getCaptureManager().getCurrentPhotoPath());
                }
            }
        }
    }

    /**
     * 拍照的结果路径
     */
    protected void cameraResult(String path) {
        L.e(TAG, path);
    }

    private boolean isPortrait;

    /**
     * @param isPortrait true是竖屏照相    false是横屏照相
     */
    protected void takeCamera(boolean isPortrait) {
        this.isPortrait = isPortrait;
        try {
            // If dispatchTakePictureIntent throws IOException, no activity starts and a short
            // toast says the photo file could not be created.
            startActivityForResult(getCaptureManager().dispatchTakePictureIntent(), 1);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "无法创建照片文件", Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void onClickResult();
    protected abstract void onResult(List<String> photos);

    protected ImageCaptureManager getCaptureManager() {
        // Created on first use and reused, so the path recorded at capture time is still present
        // when the result returns.
        if (captureManager == null) captureManager = new ImageCaptureManager(this);
        return captureManager;
    }

    protected PhotoPickerHelper getPhotoPickerHelper() {
        if (photoPickerHelper == null) photoPickerHelper = new PhotoPickerHelper(getThis());
        return photoPickerHelper;
    }

    /**
     * 检查读取相册和拍照的权限
     */
    protected void checkPermission(int resId) {
        this.resId = resId;
        // Both permissions are requested under CAMRA_PERMISSON_CODE (100); the outcome is
        // delivered separately, not returned here.
        MPermissions.requestPermissions(this
                , CAMRA_PERMISSON_CODE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
        );
    }

    protected Activity getThis() {
        return this;
    }

    protected int getResId() {
        return resId;
    }
}
