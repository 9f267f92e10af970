/*
 * Builds and shows the app's dialogs: a return-to-login prompt, an update prompt, a permission
 * prompt that opens the app's settings page, a confirm-and-go-back prompt, a success notice that
 * finishes the activity, and text-entry dialogs that check an ID card or phone number before
 * writing it to a SuperTextView. Most show methods inflate a layout, wire click listeners, then
 * create the dialog and store it in a static field. The listeners read that field at click time,
 * so they act on the most recently created dialog of that kind. The query methods read the same
 * fields and need the matching show method to have run first.
 */
package com.ixvafen.cowl.ui.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.activity.LoginActivity;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.text.ParseException;
import java.util.List;

public class DialogUtils {

    /**
     * One static slot per dialog kind; each show call replaces the slot's previous reference.
     */
    private static AlertDialog dialog;
    private static AlertDialog dialog_update;
    private static AlertDialog dialog_confirm;
    private static AlertDialog authorizationDialog;
    private static AlertDialog editTextDialog;
    private static AlertDialog outageDisposeDialog;
    private static Dialog stv_dialog;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void showDialog(Context context, int content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogLoadDataContent(context);
        View view = LayoutInflater.from(context).inflate(R.layout.testdialog,null);
        TextView tv = (TextView) view.findViewById (R.id.login_dialog_layout_tv);
        // A click broadcasts the custom action "ExitApp" with no extras, then starts LoginActivity
        // and dismisses the dialog.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent ();
                intent.setAction ("ExitApp");
                context.sendBroadcast(intent);
                context.startActivity (new Intent (context, LoginActivity.class));
                // This reads the static field, so if showDialog ran again before the click, the
                // newest dialog is dismissed rather than the one holding this view.
                dialog.dismiss();
            }
        });
        builder.setView(view);
        dialog = builder.create ();
        dialog.show ();
    }

    //版本更新
    public static void showUpdateDialog(final Context context, int content,final int version){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        dialogLoadDataContent(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app,null);
        TextView tvUpdate = view.findViewById(R.id.dialog_update_app_tv);
        // Only the dismiss button saves version under the preference key "version" through
        // ShareParamUtils; the update button does not save it.
        view.findViewById(R.id.dialog_update_app_tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareParamUtils.putIntParam(context,"version",version);
                dialog_update.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测手机是否有应用市场软件
                if(isMobile_spExist(context)){
                    //跳到应用市场下载
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse("market://details?id=com.ixvafen.cowl");
                    try{
                        intent.setClassName("com.tencent.android.qqdownloader",
                                "com.tencent.pangu.link.LinkProxyActivity");
                        intent.setData(uri);
                        context.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    //跳到下载页面下载apk
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse("http://app.hicloud.com/app/C100438883");
                    intent.setData(uri);
                    try {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // setDataAndType replaces the data set just above and adds the text/html
                        // type; if no activity accepts this browsable intent, the catch targets
                        // the stock browser activity by class name instead.
                        intent.setDataAndType(uri, "text/html");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("1111","inter exception");
                        Intent intent1 = new Intent();
                        intent1.setAction("android.intent.action.VIEW");

                        Uri content_url = Uri.parse("http://app.hicloud.com/app/C100438883");
                        intent1.setData(content_url);
                        intent1.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                        context.startActivity(intent1);
                    }
                }
                // Runs after either branch, including after a caught start failure in the store
                // branch.
                dialog_update.dismiss();
            }
        });
        builder.setView(view);
        dialog_update = builder.create();
        dialog_update.show();
    }
    /**
     * Acts only on the showDialog dialog; that field is null until showDialog has run, so an
     * earlier call throws NullPointerException.
     */
    public static void dismissDialog(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
    //检查设备是否安装应用商店
    public static boolean isMobile_spExist(Context context) {

        // Scans every installed package for the store's package name, ignoring case; an empty list
        // gives false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.android.qqdownloader")) {
                return true;
            }
        }
        return false;

    }
    /**
     * Returns true while the showDialog dialog is showing and false once it is gone; like
     * dismissDialog, it needs showDialog to have run first.
     */
    public static boolean dialogIsDismiss(){
        if(dialog.isShowing()){
            return true;
        }
        return false;
    }

    public static void showAuthorizationDialog(final Context context){
        Log.e("1511","inter showAuthorizationDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_authorization_layout,null);
        TextView tv = (TextView) view.findViewById (R.id.dialog_authorization_layout_tv);
        // The only action opens this app's system settings page and then dismisses the dialog.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppDetailSettingIntent(context);
                authorizationDialog.dismiss();
            }
        });
        Log.e("1511","--------------------");
        builder.setView(view);
        authorizationDialog = builder.create();
        authorizationDialog.show();
    }

    public static void showConfirmDialog(final Activity activity, String text){
        Log.e("1511","inter showAuthorizationDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm,null);
        ((TextView) view.findViewById(R.id.dialog_confirm_tv_content)).setText(text);
        // Dismisses the dialog first, then triggers the activity's back handling, so confirming
        // leaves the screen as well.
        view.findViewById(R.id.dialog_confirm_btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_confirm.dismiss();
                activity.onBackPressed();
            }
        });
        builder.setView(view);
        dialog_confirm = builder.create();
        dialog_confirm.show();
    }

    //点击选项后把内容显示到tv_show并关闭对话框
    public static void outageDisposeTvClickDispose(final TextView tv_show, final TextView tv_content){
        // Copies the tapped option's text into tv_show; the dismiss is skipped while
        // outageDisposeDialog is null.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_show.setText(tv_content.getText());
                if (outageDisposeDialog != null) {
                    outageDisposeDialog.dismiss();
                }
            }
        });
    }

    //提交成功提示，确认后关闭页面
    public static void remindAlertDialog(Context context, final Activity activity){
        // context builds the dialog and activity is finished on confirm; no reference to the
        // dialog is kept, so nothing else in this class can dismiss it.
        new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(R.string.commitSuccess)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        activity.finish();
                    }
                }).show();
    }

    /**
     * The opposite sense of dialogIsDismiss: true once the authorization dialog is no longer
     * showing; authorizationDialog is null until showAuthorizationDialog runs.
     */
    public static boolean authorizationDialogIsDismiss(){
        if(authorizationDialog.isShowing()){
            return false;
        }
        return true;
    }

    /**
     * Returns the authorization dialog, or null before showAuthorizationDialog has run.
     */
    public static Dialog getDialog(){
        return authorizationDialog;
    }

    /**
     * The two SDK checks cover every value, so exactly one branch runs. API 9 and later open the
     * standard application-details screen for this package, and API 8 and below target the
     * settings app's InstalledAppDetails activity, with the package name passed as an extra.
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }
    /**
     * idCardFlag picks the check run on commit. With no flag, any non-empty text is accepted. Flag
     * 1 requires checkIDCard to pass, and flag 2 requires 11 characters that
     * ValidateUtils.checkPhone accepts. Any other first value matches no branch, so nothing is
     * written and the dialog stays open.
     */
    public static void showStvDialog(Context context, String tips, final SuperTextView stv, final int... idCardFlag){
        AlertDialog.Builder builder = new AlertDialog.Builder (context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_activity_insurance_layout,null);
        TextView tv = (TextView) view.findViewById(R.id.dialog_activity_insurance_layout_tv);
        final EditText et = (EditText) view.findViewById(R.id.dialog_activity_insurance_layout_et);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        tv.setText(tips+":");
        view.findViewById(R.id.dialog_activity_insurance_layout_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stv_dialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Empty text is rejected first for every flag; text of only spaces passes this
                // check.
                if(et.getText().toString().equals("")){
                    et.setError("输入信息不能为空");
                    et.requestFocus();
                }else if(idCardFlag.length != 0){
                    if(idCardFlag[0] == 1){
                        if(!checkIDCard(et.getText().toString())){
                            et.setError("身份证无效");
                            et.requestFocus();
                        }else{
                            stv.setRightString(et.getText().toString());
                            stv_dialog.dismiss();
                        }
                    }else if(idCardFlag[0] == 2){
                        //如果输入的手机号不是11位，报错
                        if(et.getText().toString().length() != 11){
                            // The length check runs before checkPhone, so a 10-digit entry shows
                            // the length message, not the format message.
                            et.setError("手机号必须为11位");
                            et.requestFocus();
                        //如果手机号格式不规范，报错
                        }else if(!ValidateUtils.checkPhone(et.getText().toString())){
                            et.setError("手机号码不正确");
                            et.requestFocus();
                        }else {
                            stv.setRightString(et.getText().toString());
                            stv_dialog.dismiss();
                        }
                    }
                }else {
                    stv.setRightString(et.getText().toString());
                    stv_dialog.dismiss();
                }

            }
        });
        builder.setView(view);
        stv_dialog = builder.create();
        stv_dialog.show();
    }
    /**
     * Like the overload above, but accepted text is also passed to callBack with the dialog. Flag
     * 3 only switches the keyboard to phone input. Flag 3, like any first value other than 1 or 2,
     * accepts any non-empty text. After the callback, the dialog is dismissed here only for no
     * flag or flag 2; in other cases it stays open unless the callback dismisses it.
     */
    public static void showStvDialog(Context context, String tips, final SuperTextView stv,final StvCallBack callBack, final int... idCardFlag){
        AlertDialog.Builder builder = new AlertDialog.Builder (context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_activity_insurance_layout,null);
        TextView tv = (TextView) view.findViewById(R.id.dialog_activity_insurance_layout_tv);
        final EditText et = (EditText) view.findViewById(R.id.dialog_activity_insurance_layout_et);
        //设置为电话号码输入
        if(idCardFlag.length != 0 && idCardFlag[0] == 3) et.setInputType(InputType.TYPE_CLASS_PHONE);
        tv.setText(tips+":");
        view.findViewById(R.id.dialog_activity_insurance_layout_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stv_dialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_activity_insurance_layout_btn_commit).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(et.getText().toString().equals("")){
                    et.setError("输入信息不能为空");
                    et.requestFocus();
                }else if(idCardFlag.length != 0){
                    if(idCardFlag[0] == 1){
                        if(!checkIDCard(et.getText().toString())){
                            et.setError("身份证无效");
                            et.requestFocus();
                        }else{
                            stv.setRightString(et.getText().toString());
                            callBack.stvCallBack(stv_dialog,et.getText().toString());
                        }
                    }else if(idCardFlag[0] == 2){
                        //如果输入的手机号不是11位，报错
                        if(et.getText().toString().length() != 11){
                            et.setError("手机号必须为11位");
                            et.requestFocus();
                        //如果手机号格式不规范，报错
                        }else if(!ValidateUtils.checkPhone(et.getText().toString())){
                            et.setError("手机号码不正确");
                            et.requestFocus();
                        }else {
                            stv.setRightString(et.getText().toString());
                            callBack.stvCallBack(stv_dialog,et.getText().toString());
                            stv_dialog.dismiss();
                        }
                    }else {
                        stv.setRightString(et.getText().toString());
                        callBack.stvCallBack(stv_dialog,et.getText().toString());
                    }
                }else {
                    stv.setRightString(et.getText().toString());
                    callBack.stvCallBack(stv_dialog,et.getText().toString());
                    stv_dialog.dismiss();
                }

            }
        });
        builder.setView(view);
        stv_dialog = builder.create();
        stv_dialog.show();
    }
    /**
     * 校验身份证
     */
    public static boolean checkIDCard(String etIdCard){

        // Any non-empty result from IDCardValidate rejects the number. A ParseException is
        // logged, and the number then counts as invalid.
        String result = null;
        try {
            result = IDCardValidate.IDCardValidate(etIdCard);
            // Comparing from the "" side means a null result does not throw: it counts as invalid.
            if(!"".equals(result)){
                return false;
            }else{
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Empty; showDialog and showUpdateDialog call it before inflating, so the call has no effect.
     */
    public static void dialogLoadDataContent(Context context){
    }
    public static void dialogLoginContent(Context context){
    }
    /**
     * Gets the dialog and the accepted text from the callback overload of showStvDialog; that
     * overload dismisses the dialog afterwards only for no flag or flag 2.
     */
    public static interface StvCallBack{
        public void stvCallBack(Dialog dialog, String problem);
    }
}
