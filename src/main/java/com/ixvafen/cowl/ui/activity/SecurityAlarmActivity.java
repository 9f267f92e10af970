/*
 * Shows and edits a vehicle's security alarm switches and its track shielding switch. init reads
 * the five alarm flags from the launching intent's "map" extra (0 meaning on) and paints each
 * switch. It then asks the server for the current track shielding state. Tapping an alarm switch
 * flips its flag, adds it to newMap and, when a vehicle id is known, sends the whole map to the
 * server. The track switch and the commit button instead go through requireSetTrackShielTime,
 * which rolls back to the last confirmed state on failure. On leaving, backTolastActivity packs
 * the alarm flags into the result intent.
 */
package com.ixvafen.cowl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetTrackShieldTimeBean;
import com.ixvafen.cowl.bean.QuerySecuritySetBean;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class SecurityAlarmActivity extends TopBarBaseActivity implements ErrorCallback {

    @BindView(R.id.activity_security_alarm_track_playback_switch)
    ImageView trackPlaybackSwitch;
    @BindView(R.id.activity_security_alarm_st_trailerAlarm)
    ImageView st_trailerAlarm;
    @BindView(R.id.activity_security_alarm_st_waterTemAlarm)
    ImageView st_waterTemAlarm;
    @BindView(R.id.activity_security_alarm_falut_iamge)
    ImageView alarm_falut_iamge;
    @BindView(R.id.activity_security_alarm_crash_imageview)
    ImageView alarm_crash_imageview;
    @BindView(R.id.activity_security_alarm_battery_imageview)
    ImageView battery_imageview;

    @BindView(R.id.activity_security_alarm_open_time)
    TextView alramTime;

    /**
     * Values received from the caller; read for the initial flags and the vehicle "id", never
     * written here.
     */
    HashMap<String, Object> map;
    /**
     * Each alarm flag is true when that alarm is on, which the server and intent encode as 0; the
     * track flag stays false until the server reports a start time.
     */
    boolean iStrackPlayback = false;
    boolean iSTrailerAlarm = true;
    boolean iSwaterTemAlarm = true;
    boolean iSFaultAlarm = true;
    boolean iSCrashAlarm = true;
    boolean iSBatteryAlarm = true;


    @Override
    protected int getContentView() {
        return R.layout.activity_security_alarm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("安防报警");

        setBackBtnIsVisible(true);
        // The caller must supply a "map" extra holding an Integer for each of the five alarm keys,
        // because the comparisons below unbox them.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        // newMap starts from MapUtils.getTokenIdMap and collects every toggled flag, so each later
        // update resends all earlier toggles too.
        newMap = MapUtils.getTokenIdMap(getContext());
        // The default back button is hidden and the toolbar text view stands in for it, so that
        // leaving from the toolbar runs backTolastActivity and sets the result before finish.
        setBackBtnIsVisible(false);
        TextView toolbar_tv_back = (TextView) findViewById(R.id.toolbar_tv_back);
        toolbar_tv_back.setVisibility(View.VISIBLE);
        toolbar_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backTolastActivity();
                finish();
            }
        });
        // 0 means on: the switch gets the kaiguanguan image and the flag true; any other value
        // gets kaiguanguan_2 and false.
        if ((Integer) map.get(AddNewVehicleActivity.FLAG_TRAILER_ALARM) == 0) {
            st_trailerAlarm.setImageResource(R.mipmap.kaiguanguan);
            iSTrailerAlarm = true;
        } else {
            st_trailerAlarm.setImageResource(R.mipmap.kaiguanguan_2);
            iSTrailerAlarm = false;
        }
        if ((Integer) map.get(AddNewVehicleActivity.FLAG_WATER_TEM_ALARM) == 0) {
            st_waterTemAlarm.setImageResource(R.mipmap.kaiguanguan);
            iSwaterTemAlarm = true;
        } else {
            st_waterTemAlarm.setImageResource(R.mipmap.kaiguanguan_2);
            iSwaterTemAlarm = false;
        }
        if ((Integer) map.get(AddNewVehicleActivity.FLAG_Fault_ALARM) == 0) {
            iSFaultAlarm = true;
            alarm_falut_iamge.setImageResource(R.mipmap.kaiguanguan);
        } else {
            alarm_falut_iamge.setImageResource(R.mipmap.kaiguanguan_2);
            iSFaultAlarm = false;
        }
        if ((Integer) map.get(AddNewVehicleActivity.FLAG_LOW_VOLTAGE_ALARM) == 0) {
            battery_imageview.setImageResource(R.mipmap.kaiguanguan);
            iSBatteryAlarm = true;
        } else {
            battery_imageview.setImageResource(R.mipmap.kaiguanguan_2);
            iSBatteryAlarm = false;
        }
        if ((Integer) map.get(AddNewVehicleActivity.FLAG_Crash_MOVE_ALARM) == 0) {
            alarm_crash_imageview.setImageResource(R.mipmap.kaiguanguan);
            iSCrashAlarm = true;
        } else {
            alarm_crash_imageview.setImageResource(R.mipmap.kaiguanguan_2);
            iSCrashAlarm = false;
        }

        // Runs after the alarm switches are painted; the track switch and time label are set only
        // when this request answers.
        requireGetTrackShielTime();

    }

    private Map<String, Object> newMap;
    QuerySecuritySetBean mQuerySecuritySetBean;

    /**
     * Shows the loading dialog, stores the reply in mQuerySecuritySetBean and hides the dialog on
     * both success and error.
     */
    public void requireGetSetting() {
        LoadingDialog.getInstance(getContext()).showDialog();
        HttpMethods.getInstance(this)
                .require_querySecuritySet(newMap)
                .subscribe(new SampleProgressObserver<QuerySecuritySetBean>(getContext()) {
                    @Override
                    public void onNext(QuerySecuritySetBean s) {
                        super.onNext(s);
                        Log.e("1511", "s:" + s);
                        mQuerySecuritySetBean = s;

                        LoadingDialog.getInstance(getContext()).hideDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        LoadingDialog.getInstance(getContext()).hideDialog();
                    }
                });
    }


    /**
     * All six switches share this handler and are told apart by view id; the commit button uses
     * the no-argument overload.
     */
    @OnClick({R.id.activity_security_alarm_track_playback_switch, R.id.activity_security_alarm_st_trailerAlarm, R.id.activity_security_alarm_st_waterTemAlarm, R.id.activity_security_alarm_falut_iamge, R.id.activity_security_alarm_crash_imageview, R.id.activity_security_alarm_battery_imageview})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.activity_security_alarm_track_playback_switch:  //轨迹回放
                // The flag flips before the request so requireSetTrackShielTime sends the wanted
                // state; its callbacks then repaint the switch or restore it.
                iStrackPlayback = !iStrackPlayback;
                requireSetTrackShielTime();

                break;
            case R.id.activity_security_alarm_st_trailerAlarm: //拖车报警
                // The image is chosen from the old flag before flipping. Example: the trailer flag
                // starts true (intent value 0), a tap sets kaiguanguan_2, the flag becomes false
                // and 1 is put into newMap.
                if (iSTrailerAlarm) {
                    st_trailerAlarm.setImageResource(R.mipmap.kaiguanguan_2);
                } else {
                    st_trailerAlarm.setImageResource(R.mipmap.kaiguanguan);
                }
                iSTrailerAlarm = !iSTrailerAlarm;
                newMap.put(AddNewVehicleActivity.FLAG_TRAILER_ALARM, iSTrailerAlarm ? 0 : 1);
                break;
            case R.id.activity_security_alarm_st_waterTemAlarm:  //水温报警
                if (iSwaterTemAlarm) {
                    st_waterTemAlarm.setImageResource(R.mipmap.kaiguanguan_2);
                } else {
                    st_waterTemAlarm.setImageResource(R.mipmap.kaiguanguan);
                }
                iSwaterTemAlarm = !iSwaterTemAlarm;
                newMap.put(AddNewVehicleActivity.FLAG_WATER_TEM_ALARM, iSwaterTemAlarm ? 0 : 1);
                break;
            case R.id.activity_security_alarm_falut_iamge: //故障报警
                if (iSFaultAlarm) {
                    alarm_falut_iamge.setImageResource(R.mipmap.kaiguanguan_2);

                } else {
                    alarm_falut_iamge.setImageResource(R.mipmap.kaiguanguan);
                }
                iSFaultAlarm = !iSFaultAlarm;
                newMap.put(AddNewVehicleActivity.FLAG_Fault_ALARM, iSFaultAlarm ? 0 : 1);

                break;
            case R.id.activity_security_alarm_battery_imageview: //低压报警
                if (iSBatteryAlarm) {
                    battery_imageview.setImageResource(R.mipmap.kaiguanguan_2);
                } else {
                    battery_imageview.setImageResource(R.mipmap.kaiguanguan);
                }
                iSBatteryAlarm = !iSBatteryAlarm;
                newMap.put(AddNewVehicleActivity.FLAG_LOW_VOLTAGE_ALARM, iSBatteryAlarm ? 0 : 1);
                break;
            case R.id.activity_security_alarm_crash_imageview: //碰撞报警
                if (iSCrashAlarm) {
                    alarm_crash_imageview.setImageResource(R.mipmap.kaiguanguan_2);
                } else {
                    alarm_crash_imageview.setImageResource(R.mipmap.kaiguanguan);
                }
                iSCrashAlarm = !iSCrashAlarm;
                newMap.put(AddNewVehicleActivity.FLAG_Crash_MOVE_ALARM, iSCrashAlarm ? 0 : 1);
                break;


            default:
                break;
        }
        // The track switch has already sent its own request, so it must not also trigger the
        // vehicle update below.
        if (view.getId() == R.id.activity_security_alarm_track_playback_switch) {
            return;
        }
        // Without a vehicle id nothing is sent, but the toggled flag still stays set and is
        // returned by backTolastActivity.
        if (map.get("id") == null) {
            return;
        }

        LoadingDialog.getInstance(getContext()).showDialog();
        // The id is copied in on every send so the update targets the vehicle passed in by the
        // caller.
        newMap.put("id", map.get("id"));
        HttpMethods.getInstance(this)
                .require_addOrUpdateVehicle(newMap)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Log.e("1511", "s:" + s);


                        LoadingDialog.getInstance(getContext()).hideDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getDisplayMessage());
                        LoadingDialog.getInstance(getContext()).hideDialog();
                    }
                });

    }

    /**
     * Last reply from the shielding query; requireSetTrackShielTime only adds a startTime once
     * this is non-null.
     */
    GetTrackShieldTimeBean mgetTrackShieldTimeBean;
    /**
     * Track shielding state last confirmed by the server.
     */
    private boolean mTrackShieldOn = false;

    public void requireGetTrackShielTime() {
        Map<String, Object> map2 = MapUtils.getTokenIdMap(getContext());
        map2.put("vehicleId", map.get("id"));
        // With no vehicle id there is no query, so the switch keeps its default false state and
        // mTrackShieldOn stays false.
        if (map.get("id") == null) {
            return;
        }

        HttpMethods.getInstance(this)
                .require_getTrackShieldTime(map2)
                .subscribe(new SampleProgressObserver<GetTrackShieldTimeBean>(getContext()) {
                    @Override
                    public void onNext(GetTrackShieldTimeBean s) {
                        super.onNext(s);
                        Log.e("TopBarBaseActivity", "onNext: " + s.getEndTime() + s.getStatus());
                        mgetTrackShieldTimeBean = s;
                        // A reply with no start time counts as off and hides the time label;
                        // otherwise the label shows the server's start time.
                        if ((s == null) || (s.getStartTime() == null)) {
                            trackPlaybackSwitch.setImageResource(R.mipmap.kaiguanguan_2);
                            iStrackPlayback = false;
                            alramTime.setVisibility(View.GONE);
                        } else {
                            trackPlaybackSwitch.setImageResource(R.mipmap.kaiguanguan);
                            iStrackPlayback = true;
                            alramTime.setText("开启时间：" + s.getStartTime());
                            alramTime.setVisibility(View.VISIBLE);
                        }
                        // Stored as the confirmed state that requireSetTrackShielTime falls back
                        // to when a change fails.
                        mTrackShieldOn = iStrackPlayback;


                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        com.ixvafen.cowl.ui.utils.ToastUtils.showToast(getContext(), e.getDisplayMessage());
                    }
                });
    }


    /**
     * ErrorCallback is implemented with an empty body, so errors routed here are ignored.
     */
    @Override
    public void error(String msg) {

    }


    @Override
    public void onBackPressed() {
        backTolastActivity();
        super.onBackPressed();
    }

    /**
     * Turning playback on sends the current time as startTime only when the fetched bean exists
     * and shielding is not already on. Turning it off sends the current time as endTime.
     */
    public void requireSetTrackShielTime() {

        Map<String, Object> map2 = MapUtils.getTokenIdMap(getContext());
        map2.put("vehicleId", map.get("id"));

        // Example: the switch goes on with a fetched bean and mTrackShieldOn false, so startTime
        // is added; pressing commit while it is already confirmed on sends only vehicleId and the
        // base map entries.
        if (iStrackPlayback) {

            if (mgetTrackShieldTimeBean != null) {

                if (!mTrackShieldOn) {
                    map2.put("startTime", TimeUtils.getCurrentSystemTime());
                }

            }
        } else {
            map2.put("endTime", TimeUtils.getCurrentSystemTime());
        }


        // The requested state is captured now because more taps can change iStrackPlayback before
        // the reply comes back.
        final boolean requested = iStrackPlayback;
        HttpMethods.getInstance(this)
                .require_setTrackShieldTime(map2)
                .subscribe(new SampleProgressObserver<String>(getContext()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Log.e("TopBarBaseActivity", "onNext: " + s + TimeUtils.getCurrentSystemTime());

                        // The image follows the requested state. Off hides the time; on shows it
                        // with the current time.
                        mTrackShieldOn = requested;
                        if (!requested) {
                            trackPlaybackSwitch.setImageResource(R.mipmap.kaiguanguan_2);
                            alramTime.setVisibility(View.GONE);
                        } else {
                            trackPlaybackSwitch.setImageResource(R.mipmap.kaiguanguan);
                            alramTime.setText("开启时间：" + TimeUtils.getCurrentSystemTime());
                            alramTime.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        com.ixvafen.cowl.ui.utils.ToastUtils.showToast(getContext(), e.getDisplayMessage());

                        // On failure the flag and the switch return to the last confirmed state.
                        iStrackPlayback = mTrackShieldOn;

                        trackPlaybackSwitch.setImageResource(iStrackPlayback ? R.mipmap.kaiguanguan : R.mipmap.kaiguanguan_2);
                        alramTime.setVisibility(iStrackPlayback ? View.VISIBLE : View.GONE);
                    }
                });

    }

    /**
     * Returns the alarm flags to the caller with the same encoding init read them in, 0 for on and
     * 1 for off; the track state is not included. It must run before finish or super.onBackPressed
     * so the result is set while the activity is still active.
     */
    public void backTolastActivity() {
        Intent data = new Intent();

        data.putExtra(AddNewVehicleActivity.FLAG_TRAILER_ALARM, iSTrailerAlarm ? 0 : 1);          //挂车报警
        data.putExtra(AddNewVehicleActivity.FLAG_Fault_ALARM, iSFaultAlarm ? 0 : 1);           //故障报警
        data.putExtra(AddNewVehicleActivity.FLAG_WATER_TEM_ALARM, iSwaterTemAlarm ? 0 : 1);        //水温报警
        data.putExtra(AddNewVehicleActivity.FLAG_LOW_VOLTAGE_ALARM, iSBatteryAlarm ? 0 : 1);        //低压报警
        // Written the other way round but the same mapping as the lines above: iSCrashAlarm true
        // gives 0, false gives 1.
        data.putExtra(AddNewVehicleActivity.FLAG_Crash_MOVE_ALARM, !iSCrashAlarm ? 1 : 0);        //碰撞报警

        // The result code is CODE_SECURITTY_ALARM_SETTING rather than RESULT_OK, so the caller
        // must match on that code.
        setResult(AddNewVehicleActivity.CODE_SECURITTY_ALARM_SETTING, data);
    }

    @OnClick(R.id.activity_security_alarm_btn_commit)
    public void onViewClicked() {//确定
        requireSetTrackShielTime();
    }


}
