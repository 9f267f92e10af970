/*
 * Lets the user pick or shoot an ID card photo, compresses it, stores it as a JPEG and previews
 * it, then posts it and moves on to insurance selection. A tap on the image checks permission, and
 * a grant for request code 100 opens the picker popup. The picker's result reaches
 * onActivityResult, which passes a file path to cameraResult. The compressed file is converted
 * into filepath1, which imgMap keeps under "image". Commit posts that entry with handler code 71,
 * and the handler starts InsuranceSelectActivity with the response object's string form as the
 * "image" extra.
 */
package com.ixvafen.cowl.ui.activity.AnnualInsuranceActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.server.utils.photo.PhotoUtils;

import com.zhy.m.permission.PermissionGrant;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.utils.L;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.cameraUtils.CameraUtil;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.OkHttpPostUtils;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.UrlUtils;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.PicHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InsuranceServiceActivity extends TopBarBaseActivity {

    /**
     * Reacts only to what == 71, the code requiaData passes with its post; msg.obj goes through
     * toString, so it must be non-null.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 71) {
                Log.i("TopBarBaseActivity", "handleMessage: "+msg.obj);
                Intent intent = new Intent(getContext(), InsuranceSelectActivity.class);
                intent.putExtra("image",msg.obj.toString());
                startActivity(intent);
            }
            return false;
        }
    });

    CameraUtil cameraUtil;
    ImageView IdCardImgView;       //身份证

    /**
     * Image slot being filled: -1 until a permission grant for the ID card image sets it to 1;
     * cameraResult saves and previews a result only for slot 1.
     */
    private int which_icon_selected = -1;
    private PhotoUtils photoUtils;
    private PicHelper picHelper = new PicHelper();
    /**
     * Holds the converted JPEG path under "image"; it stays empty until a photo has been
     * processed, and requiaData posts nothing while it is empty.
     */
    private Map<String, String> imgMap = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_insurance_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        setTitle("上传身份证");
        cameraUtil = new CameraUtil(this);

        // Fixed output path, so every new photo overwrites the previous JPEG.
        filepath1 = getFilesDir().toString() + "filepath1.jpg";
        IdCardImgView = (ImageView) findViewById(R.id.insurace_service_idcard_image);
        IdCardImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission outcome comes back through the proxy; on grant, onClickResult
                // checks for this same view id.
                cameraUtil.checkPermission(R.id.insurace_service_idcard_image);
            }
        });

        findViewById(R.id.activity_insurance_service_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requiaData();
            }
        });
        setPortraitChangeListener();
    }



    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // Only a URI with a non-empty path is handed on, as its string form.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    cameraResult(uri.toString());
                    Log.e("1511", "onPhotoResult: "+uri);

                }
                Log.e("1511", "onPhotoResult: "+uri);
            }

            @Override
            public void onPhotoCancel() {
                Log.e("1511", "onPhotoR cancel ");
            }
        });


    }

    @PermissionGrant(100)
    protected void onClickResult() {
        // Opens the picker popup only when the permission request came from the ID card image.
        if (cameraUtil.getResId() == R.id.insurace_service_idcard_image) {
            which_icon_selected = 1;
            cameraUtil.showAvatarPopWindow(getRootView());
        }
    }


    public void requiaData(){

        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getContext(),"tokenId",null));
        if (imgMap.keySet().size() > 0) {
            map.put("image",imgMap.get("image")==null?"" :imgMap.get("image"));
            // The server response is delivered to mHandler with what set to 71.
            OkHttpPostUtils.okHttpPostRequest(InsuranceServiceActivity.this, UrlUtils.Insurance_UP_LOAD_IMAGE, map, mHandler, 71, true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 233 is the photo picker. A camera shot comes flagged IS_CAMERA and
                // is used only if the list is non-empty; otherwise the first selected path is
                // used.
                case 233:
                    List<String> phothos = null;
                    if (data != null) {
                        phothos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }

                    if (data != null && data.getBooleanExtra("IS_CAMERA", false)) {
                        if (phothos != null && !phothos.isEmpty()) cameraResult(phothos.get(0));
                    } else if (data != null) {
                        onResult(phothos);
                    }
                    break;
                // Request code 1 is a direct camera capture; the photo is added to the gallery
                // before it is compressed.
                case 1:
                    if (cameraUtil.getCaptureManager().getCurrentPhotoPath() != null) {
                        cameraUtil. captureManager.galleryAddPic();
                        cameraResult(cameraUtil.getCaptureManager().getCurrentPhotoPath());
                    }
                    break;
            }
        }
    }

    public void onResult(List<String> paths) {
        cameraResult(paths.get(0));

    }

    String filepath1;


    /**
     * Decodes the source file and writes it as JPEG at quality 80; try-with-resources closes the
     * stream even when writing fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void convertToJpg(String pngPath, String outputPath) {
        Bitmap bm = BitmapFactory.decodeFile(pngPath);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputPath))) {
            if (bm.compress(Bitmap.CompressFormat.JPEG, 80, bos))
                bos.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Compression runs asynchronously and results are handled in onSuccess; errors, including
     * those thrown while starting, are only logged.
     */
    private void cameraResult(String paths) {
        L.e("TopBarBaseActivity", paths);
        try {
            Luban.get(this)
                    .load(new File(paths))
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            Log.e("1511", "onStart");
                        }

                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onSuccess(File file) {
                            Log.e("1511", "onSuccess");
                            Log.e("1511", "file:" + file.toString());
                            //图片转JPG
                            picHelper.getPicMap().put(which_icon_selected, file.getAbsolutePath().toString());

                            // For the ID card slot, the compressed file is re-encoded to
                            // filepath1, recorded in imgMap and shown from that file.
                            if (which_icon_selected == 1) {
                                convertToJpg(file.toString(), filepath1);
                                imgMap.put("image", filepath1);
                                IdCardImgView.setImageBitmap(BitmapFactory.decodeFile(filepath1.toString()));
                                Log.e("1511","image:"+imgMap.get("image"));}


                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.e("1511", "onError");
                            e.printStackTrace();
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
