/*
 * Screen that shows four vehicle maintenance values, lets the user edit them, and returns them to
 * its caller. init reads a HashMap from the launching intent's "map" extra and copies four String
 * entries into the right-hand text of four SuperTextView rows. The entries are keyed by
 * AddNewVehicleActivity constants. Tapping a row opens an input dialog or a date picker for it.
 * Tapping commit packs the four current texts into a result intent under the same keys and
 * finishes the screen.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.utils.DatePickerUtils;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.HashMap;

public class MaintenanceActivity extends TopBarBaseActivity {

    /**
     * Incoming values from the launching intent; read only once, in initdata.
     */
    private HashMap<String, Object> map;

    @Override
    protected int getContentView() {
        return R.layout.activity_main_tenance_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("保养信息");
        setBackBtnIsVisible(true);
        // The caller must supply this extra: without it map is null and initdata throws
        // NullPointerException.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        initdata();

    }

    /**
     * Each value is cast to String, so an entry of another type throws ClassCastException; a
     * missing key passes null as the row text.
     */
    private void initdata() {
        stv_totalMil.setRightString((String) map.get(AddNewVehicleActivity.FLAG_TOTAL_MIL));
        stv_latelyMaintainMil.setRightString((String) map.get(AddNewVehicleActivity.FLAG_LATELY_MAINTAIN_MIL));
        stv_maintainInterval.setRightString((String) map.get(AddNewVehicleActivity.FLAG_MAINTAIN_INTERVAL));
        stv_latelyMaintainTime.setRightString((String) map.get(AddNewVehicleActivity.FLAG_LATELY_MAINTAIN_TIME));
    }

    @BindView(R.id.aactivity_main_tenance_main_stv_totalMil)
    SuperTextView stv_totalMil;
    @BindView(R.id.aactivity_main_tenance_main_stv_latelyMaintainMil)
    SuperTextView stv_latelyMaintainMil;
    @BindView(R.id.aactivity_main_tenance_main_stv_maintainInterval)
    SuperTextView stv_maintainInterval;
    @BindView(R.id.aactivity_main_tenance_main_stv_latelyMaintainTime)
    SuperTextView stv_latelyMaintainTime;
    @BindView(R.id.activity_main_tenance_main_btn_commit)
    Button btn_commit;

    /**
     * Single handler for all five bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.aactivity_main_tenance_main_stv_totalMil, R.id.aactivity_main_tenance_main_stv_latelyMaintainMil, R.id.aactivity_main_tenance_main_stv_maintainInterval, R.id.aactivity_main_tenance_main_stv_latelyMaintainTime, R.id.activity_main_tenance_main_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aactivity_main_tenance_main_stv_totalMil:
                // The three mileage rows each pass their own title and the row itself to
                // DialogUtils; the time row below uses a date picker instead.
                DialogUtils.showStvDialog(getContext(), "行驶总里程（km）", stv_totalMil);
                break;
            case R.id.aactivity_main_tenance_main_stv_latelyMaintainMil:
                DialogUtils.showStvDialog(getContext(), "最近保养里程（km）", stv_latelyMaintainMil);
                break;
            case R.id.aactivity_main_tenance_main_stv_maintainInterval:
                DialogUtils.showStvDialog(getContext(), "保养间隔（km）", stv_maintainInterval);
                break;
            case R.id.aactivity_main_tenance_main_stv_latelyMaintainTime:
                DatePickerUtils.showDatePickerDialog(getContext(), stv_latelyMaintainTime);
                break;
            case R.id.activity_main_tenance_main_btn_commit:
                // The result reuses the incoming keys, so the caller reads each edited value under
                // the same constant it sent.
                Intent intent = new Intent();
                intent.putExtra(AddNewVehicleActivity.FLAG_TOTAL_MIL, (stv_totalMil.getRightTextString()));
                intent.putExtra(AddNewVehicleActivity.FLAG_LATELY_MAINTAIN_MIL, (stv_latelyMaintainMil.getRightTextString()));
                intent.putExtra(AddNewVehicleActivity.FLAG_MAINTAIN_INTERVAL, (stv_maintainInterval.getRightTextString()));
                intent.putExtra(AddNewVehicleActivity.FLAG_LATELY_MAINTAIN_TIME, (stv_latelyMaintainTime.getRightTextString()));
                // The result code is CODE_MAINTENANCE_RESULT, not RESULT_OK, so the caller has to
                // compare against that constant.
                MaintenanceActivity.this.setResult(AddNewVehicleActivity.CODE_MAINTENANCE_RESULT, intent);
                finish();
                break;
        }
    }

}
