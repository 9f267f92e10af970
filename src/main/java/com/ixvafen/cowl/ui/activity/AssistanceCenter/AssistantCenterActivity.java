/*
 * Shows the assistance center screen with three entries: a chat with a customer-service account, a
 * rescue request screen, and an emergency phone call. init starts two asynchronous network
 * requests whose replies fill rongTargetId and aidInfo. The click handlers read those fields only
 * when tapped, so a tap can come before a reply has arrived. The chat handler checks for null and
 * the emergency handler falls back to built-in text. The vehicle data passed in by the caller is
 * forwarded to the rescue screen unchanged.
 */
package com.ixvafen.cowl.ui.activity.AssistanceCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetDisclosureInfoSet;
import com.ixvafen.cowl.ui.activity.AssistanceActivity2;
import com.ixvafen.cowl.ui.base.BasePresenterActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.Map;

public class AssistantCenterActivity extends BasePresenterActivity implements ErrorCallback {
    /**
     * Vehicle record taken from the caller's "defaultVehicleData" extra and handed on to the
     * rescue screen together with its address.
     */
    private GetDefaultVehicleInfo defaultVehicleInfo;
    /**
     * Chat target id from the customer-service lookup. It is null until that lookup succeeds and
     * stays null if it fails.
     */
    String rongTargetId;
    /**
     * Emergency prompt text from the disclosure request. While it is still null, the emergency
     * handler substitutes its own built-in text.
     */
    String aidInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("救援中心");
        setBackBtnIsVisible(true);
        // Both requests run asynchronously and only set fields that click handlers read later, so
        // their order here does not matter.
        require_getCSRongCloudUserId();
        require_getDisclosureInfoSet();
        defaultVehicleInfo = (GetDefaultVehicleInfo) getIntent().getSerializableExtra("defaultVehicleData");
        LinearLayout activity_assistance_center_fault_consultation = (LinearLayout) findViewById(R.id.activity_assistance_center_fault_consultation);
        activity_assistance_center_fault_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means the lookup has not answered yet or has failed. A toast is shown
                // instead of opening a chat.
                if (rongTargetId == null) {
                    ToastUtils.showToast(getContext(), "暂时无客服在线");

                } else {
                    // The chat opens only when the RongIM singleton is available. Otherwise the
                    // tap does nothing.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().startPrivateChat(getContext(), rongTargetId, "故障咨询客服,1");
                    }
                }
            }
        });
        //进入救援页面
        findViewById(R.id.activity_assistance_center_assistant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), AssistanceActivity2.class);
                i.putExtra("defaultVehicleData", defaultVehicleInfo);
                // The target id is read at tap time, so the rescue screen gets whatever the lookup
                // has produced by then, including null.
                i.putExtra("rongTargetId",rongTargetId);
                i.putExtra("address", defaultVehicleInfo.getAddress());
                startActivity(i);
            }
        });
        //紧急救援
        findViewById(R.id.activity_assistance_center_emergency_rescue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fallback is written into the field itself. A disclosure reply that arrives
                // later still overwrites it, and later taps then show the server text.
                if(aidInfo==null)
                {
                    aidInfo="紧急救援为非常紧迫的车主提供服务，请把机会让给更需要的人，如果您并非紧急，请选择其他服务。确定需要紧急救援服务吗？";
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.prompt)//弹窗标题
                        .setMessage(aidInfo)//提示内容
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //取消时不做任何操作
                            }
                        })
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //确认后执行的动作
                                //拨号
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "12345678900");
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).show();

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_assistance_center;
    }

    @Override
    public BaseIPresenter createPresenter() {
        // No presenter is used here; both requests go straight through HttpMethods.
        return null;
    }

    @Override
    public void error(String message) {
        // Errors reported through ErrorCallback are only logged, with nothing shown to the user.
        Log.e("TopBarBaseActivity", "error: " + message);
    }

    //获取客服的融云ID
    public void require_getCSRongCloudUserId() {

        // The token map from MapUtils is extended with the back user id and a type value before
        // the lookup is sent.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("backUserId", MapUtils.getbackUserId(getContext()));
        map.put("type", 7);

        HttpMethods.getInstance(this).require_getCSRongCloudUserId(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        // Stored for the chat and rescue click handlers.
                        rongTargetId = data;
                        Log.i("TopBarBaseActivity", "onNext: " + rongTargetId);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // On failure rongTargetId keeps its previous value, and the display
                        // message is shown as a toast and logged.
                        ToastUtils.showToast(getContext(), ex.getDisplayMessage().toString());
                        Log.e("1511", "onError: " + ex.getDisplayMessage());
                    }
                });
    }
    //获取紧急救援提示语
    public void require_getDisclosureInfoSet() {
        // Only the generic map from MapUtils is sent. With no onError override here, a failed
        // request leaves aidInfo null, so the emergency handler uses its built-in text.
        Map<String, Object> map = MapUtils.getObjmap();
        HttpMethods.getInstance(this).require_getDisclosureInfoSet(map)
                .subscribe(new SampleProgressObserver<GetDisclosureInfoSet>(getContext()) {
                    @Override
                    public void onNext(GetDisclosureInfoSet data) {
                        super.onNext(data);
                        aidInfo=data.getAidInfo();
                    }

                });
    }
}
