/*
 * Collects a complaint or suggestion: four TextViews act as a single-choice selector that sets
 * orderType and recolours themselves, and the commit button sends orderType plus the EditText
 * content to the server. init looks up the views and installs the listeners, each selector
 * listener writes the shared orderType field, and the commit listener passes that field to
 * require_saveComplaintProposal. The outcome is reported only as a toast, after
 * SampleProgressObserver's own onNext or onError has run.
 */
package com.ixvafen.cowl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.util.Map;

public class ServiceAdviceActivity extends TopBarBaseActivity implements ErrorCallback {

    TextView chejianBtn;
    TextView jiuyuanBtn;
    TextView baoxianBtn;
    TextView baoyangBtn;

    EditText yijianET;

    /**
     * Selected option sent as orderType. It starts at 1 to match the option init highlights first
     * (jiuyuanBtn). The click handlers set 4, 1, 3 and 2 for chejianBtn, jiuyuanBtn, baoxianBtn
     * and baoyangBtn.
     */
    Integer orderType = 1;
    @Override
    protected int getContentView() {
        return R.layout.activity_service_advice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setVisible(true);
        setBackBtnIsVisible(true);

        chejianBtn = (TextView) findViewById(R.id.activity_service_advice_chejian);
        jiuyuanBtn = (TextView) findViewById(R.id.activity_service_advice_jiuyuan);
        baoxianBtn = (TextView) findViewById(R.id.activity_service_advice_baoxian);
        baoyangBtn = (TextView) findViewById(R.id.activity_service_advice_baoyang);
        yijianET = (EditText) findViewById(R.id.activity_service_advice_remark_edit);

        // Initial selector state: only jiuyuanBtn gets the highlighted style (#04AAED background,
        // white text), and the other three get the plain style (white background, #555555 text),
        // consistent with orderType = 1.
        chejianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        chejianBtn.setTextColor(Color.parseColor("#555555"));
        jiuyuanBtn.setBackgroundColor(Color.parseColor("#04AAED"));
        jiuyuanBtn.setTextColor(Color.parseColor("#ffffff"));
        baoxianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        baoxianBtn.setTextColor(Color.parseColor("#555555"));
        baoyangBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        baoyangBtn.setTextColor(Color.parseColor("#555555"));


        // Each of the four handlers assigns its own code to orderType and repaints all four views,
        // so exactly one view is highlighted after any click. Adding an option means updating
        // every handler.
        chejianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType = 4;

                chejianBtn.setBackgroundColor(Color.parseColor("#04AAED"));
                chejianBtn.setTextColor(Color.parseColor("#ffffff"));
                jiuyuanBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                jiuyuanBtn.setTextColor(Color.parseColor("#555555"));
                baoxianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                baoxianBtn.setTextColor(Color.parseColor("#555555"));
                baoyangBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                baoyangBtn.setTextColor(Color.parseColor("#555555"));
            }
        });
        jiuyuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType = 1;
                chejianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                chejianBtn.setTextColor(Color.parseColor("#555555"));
                jiuyuanBtn.setBackgroundColor(Color.parseColor("#04AAED"));
                jiuyuanBtn.setTextColor(Color.parseColor("#ffffff"));
                baoxianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                baoxianBtn.setTextColor(Color.parseColor("#555555"));
                baoyangBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                baoyangBtn.setTextColor(Color.parseColor("#555555"));
            }
        });
        baoxianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType = 3;

                chejianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                chejianBtn.setTextColor(Color.parseColor("#555555"));
                baoxianBtn.setBackgroundColor(Color.parseColor("#04AAED"));
                baoxianBtn.setTextColor(Color.parseColor("#ffffff"));
                jiuyuanBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                jiuyuanBtn.setTextColor(Color.parseColor("#555555"));
                baoyangBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                baoyangBtn.setTextColor(Color.parseColor("#555555"));
            }
        });
        baoyangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderType = 2;

                chejianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                chejianBtn.setTextColor(Color.parseColor("#555555"));
                baoyangBtn.setBackgroundColor(Color.parseColor("#04AAED"));
                baoyangBtn.setTextColor(Color.parseColor("#ffffff"));
                jiuyuanBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                jiuyuanBtn.setTextColor(Color.parseColor("#555555"));
                baoxianBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                baoxianBtn.setTextColor(Color.parseColor("#555555"));
            }
        });


        // 提交
        findViewById(R.id.activity_service_maintain_btn_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The argument is the field, so the request carries whichever option was
                        // clicked last, or 1 if none was clicked.
                        require_saveComplaintProposal(orderType);
                        // The input is cleared as soon as the request is started, not after the
                        // server answers, so the box is already empty when the failure toast
                        // appears.
                        yijianET.setText("");
                    }
                });
    }



    /**
     * 保存反馈建议
     * @param orderType
     */
    private void require_saveComplaintProposal(Integer orderType) {
        // Builds on the map MapUtils.getTokenIdMap returns for this context and adds the form's
        // two fields; the content is read from the EditText at call time.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("orderType",orderType);
        map.put("content",yijianET.getText());
        HttpMethods.getInstance(this).require_saveComplaintProposal(map)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        ToastUtils.showToast(ServiceAdviceActivity.this.getContext(),"提交成功，感谢您的建议");
                    }
                    @Override
                    protected void onError(ApiException pE) {
                        super.onError(pE);
                        // The failure toast shows the exception's display message rather than a
                        // fixed text.
                        ToastUtils.showToast(ServiceAdviceActivity.this.getContext(),pE.getDisplayMessage());
                    }
                });
    }

    @Override
    public void error(String pE) {

    }
}
