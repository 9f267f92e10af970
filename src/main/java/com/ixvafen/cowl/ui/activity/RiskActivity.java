/*
 * Collects up to five accident photos and posts an insurance upload request. Tapping a photo slot
 * starts a CameraUtil permission check; on grant, onClickResult records the active slot (1 to 5)
 * in which_icon_selected and opens the picker popup. onActivityResult passes the chosen or
 * captured path to cameraResult, which compresses it with Luban, rewrites it as JPEG into that
 * slot's file, shows it in the slot's ImageView and records the path in imgMap. The upload button
 * sends the tokenId and imgMap's "image" entry, with the response arriving on mHandler as message
 * 71.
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
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.m.permission.PermissionGrant;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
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

public class RiskActivity extends BasePresenterActivity implements ErrorCallback {

    /**
     * Photo slot views, filled by RiskActivity$$ViewBinder; slot n pairs with which_icon_selected
     * value n and with filepath n.
     */
    @BindView(R.id.activity_risk_iv_takephoto_1)
    ImageView iv_takephoto_1;
    @BindView(R.id.activity_risk_iv_takephoto_2)
    ImageView iv_takephoto_2;
    @BindView(R.id.activity_risk_iv_takephoto_3)
    ImageView iv_takephoto_3;
    @BindView(R.id.activity_risk_iv_takephoto_4)
    ImageView iv_takephoto_4;
    @BindView(R.id.activity_risk_iv_takephoto_5)
    ImageView iv_takephoto_5;
    @BindView(R.id.activity_risk_tv_alarm)
    TextView tv_alarm;
    /**
     * HTML notice listing the photos a report needs; init renders it with Html.fromHtml so the br
     * line breaks and the red font span take effect.
     */
    private String text="注意：<br/>" +
            "1.报险图片拍照应该包括<font color=#ff0000>碰撞图、前车与后车同框图（前车牌可见）、后车与前车同框图（后车牌可见）</font><br/>" +
            "2.双方车主驾驶证+行驶证同框图片";

    /**
     * Created in init; onViewClicked, onClickResult and onActivityResult go through it for the
     * permission check, the clicked id and the captured photo path.
     */
    CameraUtil cameraUtil;
    /**
     * Per-slot JPEG targets set in init; cameraResult writes the converted photo here and decodes
     * it back for display.
     */
    String filepath1;
    String filepath2;
    String filepath3;
    String filepath4;
    String filepath5;
    /**
     * Receives the upload response under what 71, the code requiaData passes to OkHttpPostUtils;
     * it only logs msg.obj and returns false.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==71){
                Log.i("TopBarBaseActivity", "handleMessage: "+msg.obj);
            }
            return false;
        }
    });
    /**
     * Builds the request from MapUtils.getmap plus the stored tokenId and posts it only when
     * imgMap holds at least one entry, so a click with nothing picked does nothing. Only the
     * "image" key is sent, as an empty string if slot 1 was never filled.
     */
    public void requiaData() {
        Map<String,String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(getContext(),"tokenId",null));
       if (imgMap.keySet().size()>0){
            map.put("image", imgMap.get("image") == null ? "" : imgMap.get("image"));
           OkHttpPostUtils.okHttpPostRequest(RiskActivity.this, UrlUtils.Insurance_UP_LOAD_IMAGE, map, mHandler, 71, true);
        }
    }


    /**
     * Slot 1 to 5 that the next cameraResult writes to; it stays -1 until onClickResult first sets
     * it.
     */
    private int which_icon_selected=-1;
    private PicHelper picHelper=new PicHelper();
    /**
     * Maps a form field name to a local JPEG path; cameraResult fills it and requiaData reads it.
     */
    private Map<String,String> imgMap=new HashMap<>();

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }



        @Override
        public BaseIPresenter createPresenter() {
            return null;
        }

        @Override
        protected int getContentView() {
            return R.layout.activity_risk;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            setBackBtnIsVisible(true);
            setTitle("一键报险");
            tv_alarm.setText(Html.fromHtml(text));

            cameraUtil = new CameraUtil(this);
            // The names are fixed, so a new photo for a slot overwrites that slot's previous file.
            filepath1=getFilesDir().toString()+"filepath1.jpg";
            filepath2=getFilesDir().toString()+"filepath2.jpg";
            filepath3=getFilesDir().toString()+"filepath3.jpg";
            filepath4=getFilesDir().toString()+"filepath4.jpg";
            filepath5=getFilesDir().toString()+"filepath5.jpg";
        }

        @OnClick({R.id.activity_risk_iv_takephoto_1, R.id.activity_risk_iv_takephoto_2, R.id.activity_risk_iv_takephoto_3, R.id.activity_risk_iv_takephoto_4, R.id.activity_risk_iv_takephoto_5,R.id.activity_risk_btn_upload_risk})
        public void onViewClicked(View view) {
            // Photo slots only start a permission check with their own id; the photo flow
            // continues in onClickResult once request code 100 is granted.
            switch (view.getId()) {

                case R.id.activity_risk_btn_upload_risk:
                    requiaData();
                    break;
                case R.id.activity_risk_iv_takephoto_1:
                    cameraUtil.checkPermission(R.id.activity_risk_iv_takephoto_1);
                    break;
                case R.id.activity_risk_iv_takephoto_2:
                    cameraUtil.checkPermission(R.id.activity_risk_iv_takephoto_2);
                    break;
                case R.id.activity_risk_iv_takephoto_3:
                    cameraUtil.checkPermission(R.id.activity_risk_iv_takephoto_3);
                    break;
                case R.id.activity_risk_iv_takephoto_4:
                    cameraUtil.checkPermission(R.id.activity_risk_iv_takephoto_4);
                    break;
                case R.id.activity_risk_iv_takephoto_5:
                    cameraUtil.checkPermission(R.id.activity_risk_iv_takephoto_5);
                    break;
            }
        }

    /**
     * Invoked through RiskActivity$$PermissionProxy.grant for code 100. Maps the id held by
     * cameraUtil back to a slot number before opening the popup, so the later asynchronous result
     * knows which slot to fill. An unmatched id keeps the previous slot and opens nothing.
     */
    @PermissionGrant(100)
    protected void onClickResult() {
        int resId = cameraUtil.getResId();
        switch (resId) {
            case R.id.activity_risk_iv_takephoto_1:
                which_icon_selected=1;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
            case R.id.activity_risk_iv_takephoto_2:
                which_icon_selected=2;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
            case R.id.activity_risk_iv_takephoto_3:
                which_icon_selected=3;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
            case R.id.activity_risk_iv_takephoto_4:
                which_icon_selected=4;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
            case R.id.activity_risk_iv_takephoto_5:
                which_icon_selected=5;
                cameraUtil.showAvatarPopWindow(getRootView());
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; a cancelled picker or camera leaves the slot as it
        // was.
        if (resultCode == RESULT_OK) {
            // Request 233 carries a photo list in SELECTED_PHOTOS. When IS_CAMERA is true the
            // first path is processed directly; otherwise the list goes through onResult, which
            // also takes the first entry.
            if (requestCode == 233) {
                List<String> photos = null;
                if (intent != null) {
                    photos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                boolean isCamera = intent.getBooleanExtra("IS_CAMERA", false);
                if (isCamera) {
                    cameraResult(photos.get(0));
                } else {
                    onResult(photos);
                }
            } else if (cameraUtil.getCaptureManager().getCurrentPhotoPath() != null) {
                if (requestCode == 1) {
                    cameraUtil.captureManager.galleryAddPic();
                    cameraResult(cameraUtil.getCaptureManager().getCurrentPhotoPath());
                } else if (requestCode == 2) {
                    cameraResult(cameraUtil.getCaptureManager().getCurrentPhotoPath());
                }

            }
        }

    }

    /**
     * Only the first selected photo is used; an empty list throws from get(0).
     */
    public void onResult(List<String> photos) {
        String photoResult = photos.get(0);
        cameraResult(photoResult);
    }

    /**
     * Decodes the image at pngImagePath and writes it as JPEG at quality 80. flush runs only when
     * compress reports success, and try-with-resources closes the stream either way. IO failures
     * are only printed, so the output file keeps whatever was written before the failure.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void convertToJpg(String pngImagePath, String jpgOutputPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(pngImagePath);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(jpgOutputPath))) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compression runs asynchronously with Luban at THIRD_GEAR. onSuccess reads
     * which_icon_selected when compression finishes, not when it starts, so a slot tapped in
     * between receives the result.
     */
    private void cameraResult(String photoResult) {
        L.e("TopBarBaseActivity", photoResult);

        try {
            Luban.get(this)
                    .load(new File(photoResult))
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
                            // picHelper keeps the compressed file path per slot number, separately
                            // from the converted copies recorded in imgMap.
                            picHelper.getPicMap().put(which_icon_selected, file.getAbsolutePath());
                            // Each branch converts into the slot's own file, records that file in
                            // imgMap and shows the decoded JPEG in the slot's view; requiaData
                            // reads only slot 1's "image" key.
                            if (which_icon_selected == 1) {
                                convertToJpg(file.toString(), filepath1);
                                imgMap.put("image", filepath1);
                                iv_takephoto_1.setImageBitmap(BitmapFactory.decodeFile(filepath1.toString()));
                                Log.e("1511", "image:" + imgMap.get("image"));

                            } else if (which_icon_selected == 2) {
                                convertToJpg(file.toString(),filepath2);
                                imgMap.put("positionImage", filepath2);
                                iv_takephoto_2.setImageBitmap(BitmapFactory.decodeFile(filepath2.toString()));
                                Log.e("1511", "positionImage:" + imgMap.get("positionImage"));

                            } else if (which_icon_selected == 3) {
                                convertToJpg(file.toString(), filepath3);
                                imgMap.put("driLicenseImage", filepath3);
                                iv_takephoto_3.setImageBitmap(BitmapFactory.decodeFile(filepath3.toString()));
                                Log.e("1511", "driLicenseImage:" + imgMap.get("driLicenseImage"));

                            } else if (which_icon_selected == 4) {

                                convertToJpg(file.toString(), filepath4);
                                imgMap.put("driLicenseImage", filepath4);
                                iv_takephoto_4.setImageBitmap(BitmapFactory.decodeFile(filepath4.toString()));

                            } else if (which_icon_selected == 5) {
                                convertToJpg(file.toString(), filepath5);
                                imgMap.put("driLicenseImage", filepath5);
                                iv_takephoto_5.setImageBitmap(BitmapFactory.decodeFile(filepath5.toString()));

                            }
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

    @Override
    public void error(String msg) {
        Log.i("TopBarBaseActivity", "error: "+msg);
    }
}
