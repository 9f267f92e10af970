/*
 * Shows a paged list of driving trips for the current vehicle, filtered either by a period type or
 * by a chosen date range. init wires the list adapter and two buttons: the filter popup sets
 * logType and starts a refresh, while the date dialog stores sTime and eTime and requests with
 * logType "7". Refresh and load-more reset or advance pageNumber and call requireData, which
 * builds the request map and hands it to the presenter. The presenter answers through
 * require_GetDriveDataBean, which appends to driveDataBeanArrayList, updates the count label and
 * redraws. The list, pageNumber, logType, sTime and eTime are shared by all these callbacks, so
 * each request is shaped by their values at the moment it is sent.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.mvp.iView.impl.DrivingTripActivityView;
import com.ixvafen.cowl.ui.mvp.presenter.impl.DrivingTripAcitvityPresenter;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.ShareParamUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.photoPickerUtils.MyPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the Android screen and the MVP view, so the presenter it creates reports results
 * back into this instance.
 */
public class DrivingTripActivity extends BaseXRefreshViewActivity<DrivingTripActivityView
        , DrivingTripAcitvityPresenter> implements DrivingTripActivityView {
    /**
     * Filled by the generated ViewBinder, which writes these fields directly; they must therefore
     * not be private.
     */
    @BindView(R.id.activity_driving_trip_tv_account)
    TextView activityDrivingTripTvAccount;
    @BindView(R.id.activity_driving_trip)
    RelativeLayout activityDrivingTrip;
    @BindView(R.id.activity_driving_trip_lv_listview)
    ListView lv_listview;
    /**
     * Backing list for the adapter: each response page is appended here, refresh and range
     * confirmation clear it, and item clicks index into it by list position.
     */
    private ArrayList<GetDriveDataBean> driveDataBeanArrayList = new ArrayList<>();
    private AbsBaseAdapter<GetDriveDataBean> adapter;
    @BindView(R.id.activity_driving_trip_shaixuan)
    TextView shaixuanTV;
    @BindView(R.id.activity_driving_trip_search)
    TextView searchTV;
    //上拉加载、下拉刷新的页码
    private int pageNumber = 1;
    /**
     * The popup builder and popup are cached so that repeated taps reuse them; getPupWindowBuilder
     * creates the builder only once.
     */
    private MyPopupWindow.Builder builder;
    private PopupWindow myPopWindow;
    /**
     * Starts as the "logType" intent extra, then is replaced by a popup choice or by "7";
     * requireData and backWhenDayTrip both read it, so it must not be null when a request is made.
     */
    String logType;
    /**
     * The range dialog currently shown; cancel and confirm dismiss it, and each call to
     * showDialogDatePicker replaces it.
     */
    private AlertDialog datePickerDialog;
    /**
     * Selector values passed with curChooseDate to TimeUtils.getYearOrMonthOrDay to get the year,
     * month and day that each date picker opens on.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    String curChooseDate = "";
    /**
     * sTime and eTime hold the chosen range as yyyy-MM-dd text; they persist between dialog
     * openings and are sent only when logType is "7".
     */
    String sTime = "";
    String eTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_trip;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_driving_trip_xrv_XRefreshView;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListView must run before anything that notifies the adapter, and the device check
        // picks which of two inherited views is made visible.
        setTitle("驾驶行程");
        setBackBtnIsVisible(true);
        //设置是否多页上拉加载
        setPullLoadEnable(true);
        //初始化listview
        initListView();
        //是否简易设备：判断
        if (MapUtils.getIsSimpleDevice(getContext()))
            setTv_statisticsIsVisible(true);
        else
            setEvaluatingTextIsVisible(true);
        logType = getIntent().getStringExtra("logType");
        shaixuanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the period filter as a drop-down anchored at the screen's root view.
                showAvatarPopWindow(getRootView());
            }
        });
        searchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogDatePicker();
            }
        });

    }

    /**
     * Builds a fresh range dialog on every call; the local builder here is an AlertDialog.Builder
     * and hides the field of the same name that holds the popup builder.
     */
    void showDialogDatePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        DialogUtils.dialogLoadDataContent(getContext());
        View dialogContentView = LayoutInflater.from(getContext()).inflate(R.layout.
                dialog_date_picker, null);

        TextView startTime = (TextView) dialogContentView.findViewById(R.id.dialog_date_picker_start_time);
        final TextView endTime = (TextView) dialogContentView.findViewById(R.id.dialog_date_picker_end_time)
                ;

        TextView confirmTV = (TextView) dialogContentView.findViewById(R.id.dialog_date_picker_confim);
        // Prefills both fields with the range chosen last time; an empty string means no date was
        // picked yet, so the layout's own text stays.
        if (eTime.length() > 0) {
            endTime.setText(eTime);
        }
        if (sTime.length() > 0) {
            startTime.setText(sTime);
        }


        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //判断月份、日期的十位是否为0，为0则添加，否则不添加
                        String mth = "";
                        String day = "";
                        // DatePicker months start at zero, so one is added and single digits are
                        // padded: monthOfYear 8 gives 9 and then "09", monthOfYear 11 gives "12";
                        // a dayOfMonth of 5 becomes "05".
                        if ((monthOfYear + 1) < 10) {
                            mth = "0" + (monthOfYear + 1);
                        } else {
                            mth = (monthOfYear + 1) + "";
                        }
                        if ((dayOfMonth) < 10) {
                            day = "0" + (dayOfMonth);
                        } else {
                            day = (dayOfMonth) + "";
                        }
                        // Only stored here; nothing is requested until confirm is tapped, which is
                        // when sTime is read.
                        sTime = year + "-" + mth + "-" + day;
                        //更改界面显示的内容
                        startTime.setText(year + "-" + mth + "-" + day);

                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                dialog.show();
            }
        });

        // Works like the start picker but writes eTime and the end field.
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //判断月份、日期的十位是否为0，为0则添加，否则不添加
                        String mth = "";
                        String day = "";
                        if ((monthOfYear + 1) < 10) {
                            mth = "0" + (monthOfYear + 1);
                        } else {
                            mth = (monthOfYear + 1) + "";
                        }
                        if ((dayOfMonth) < 10) {
                            day = "0" + (dayOfMonth);
                        } else {
                            day = (dayOfMonth) + "";
                        }
                        eTime = year + "-" + mth + "-" + day;
                        //更改界面显示的内容
                        endTime.setText(eTime);

                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                dialog.show();


            }
        });

        dialogContentView.findViewById(R.id.dialog_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves logType and the list unchanged, but any dates picked stay in sTime
                // and eTime and prefill the next opening.
                datePickerDialog.dismiss();
            }
        });

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "7" makes requireData add sTime and eTime. The range starts from its first page.
                logType = "7";
                pageNumber = 1;
                driveDataBeanArrayList.clear();
                // Emptying and redrawing before the request keeps old trips off screen while
                // waiting, and makes the reply append to an empty list.
                adapter.notifyData(driveDataBeanArrayList);
                requireData(logType);
                datePickerDialog.dismiss();
            }
        });

        builder.setView(dialogContentView);
        datePickerDialog = builder.create();
        datePickerDialog.show();
    }


    /**
     * Shows the loading dialog, which require_GetDriveDataBean hides, then builds the request from
     * the token map plus paging, filter, ordering and vehicle id. Callers must set pageNumber and,
     * for "7", sTime and eTime first, because their values are read here at send time.
     */
    public void requireData(String logType) {
        showDialog();
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("page", "10");
        map.put("pageNumber", pageNumber);
        map.put("logType", logType);
        // Calls equals on logType, so a null logType throws here; only the custom range adds the
        // two date bounds.
        if (logType.equals("7")) {
            map.put("sTime", sTime);
            map.put("eTime", eTime);
        }
        map.put("orderBy", "accOffTime desc");
        // Integer.valueOf throws NumberFormatException unless the stored vehicle id is a decimal
        // integer string.
        map.put("vehicleId", Integer.valueOf(MapUtils.getVehicleId(getContext())));
        // The reply does not come back from this call; it arrives later through
        // require_GetDriveDataBean.
        getPresenter().require_GetDriveDataBean(map);
    }

    /**
     * Builds the popup on first use and shows it under view. Later taps rebuild it from the same
     * cached builder, but only while it is not showing, so a second tap on an open popup does
     * nothing.
     */
    public void showAvatarPopWindow(View view) {

        if (myPopWindow == null) { // 避免创建过多重复的对象

            builder = getPupWindowBuilder();
            // 添加标题文字
            myPopWindow = builder.setCommonBtn("最近", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {

                    // logType is set before startRefresh so the request made for this refresh uses
                    // the new filter; the label is updated at the same time so it matches the
                    // filter.
                    logType = "0";
                    shaixuanTV.setText("最近");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);
                }
            }).setCommonBtn("今日", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    logType = "1";
                    shaixuanTV.setText("今日");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).setCommonBtn("昨天", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {

                    logType = "2";
                    shaixuanTV.setText("昨天");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).setCommonBtn("本周", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    logType = "3";
                    shaixuanTV.setText("本周");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).setCommonBtn("上周", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    logType = "4";
                    shaixuanTV.setText("上周");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).createPopupwindow();
            myPopWindow.showAsDropDown(view);
        } else if (!myPopWindow.isShowing()) { // 避免重复点击出现的bug
            builder = getPupWindowBuilder();
            // 添加标题文字
            myPopWindow = builder.setCommonBtn("今日", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    logType = "1";
                    shaixuanTV.setText("今日");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).setCommonBtn("昨天", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {

                    logType = "2";
                    shaixuanTV.setText("昨天");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).setCommonBtn("本周", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    logType = "3";
                    shaixuanTV.setText("本周");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).setCommonBtn("上周", R.color.main_color, new MyPopupWindow.OnCommenBtn() {
                @Override
                public void onClick() {
                    logType = "4";
                    shaixuanTV.setText("上周");
                    getmXRefreshView().startRefresh();
                    tv_notification.setEnabled(true);

                }
            }).createPopupwindow();
            myPopWindow.showAsDropDown(view);
        }
    }

    /**
     * Creates the builder lazily and returns the same instance afterwards, so both popup builds
     * share one builder.
     */
    public MyPopupWindow.Builder getPupWindowBuilder() {
        if (builder == null) {
            builder = new MyPopupWindow.Builder(getContext());
        }
        return builder;
    }


    private void initListView() {
        // Each row shows the ignition off and on times, mileage, driving time and average speed
        // taken from its GetDriveDataBean.
        adapter = new AbsBaseAdapter<GetDriveDataBean>(this  ,R.layout.activity_driving_trip_rv_layout) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, GetDriveDataBean item) {

                helper.setTextView(R.id.activity_driving_trip_tv_xihuo_time, item.getAccOffTime());
                helper.setTextView(R.id.activity_driving_trip_tv_dianhuo_time, item.getAccOnTime());
                helper.setTextView(R.id.activity_driving_trip_rv_layout_tv_mileage, "里程：" + item.getTotalMil());
                helper.setTextView(R.id.activity_driving_trip_rv_layout_tv_drive_time, "行驶：" + item.getDriveTime());
                // On simple devices the oil, spend and fuel-consumption views are hidden;
                // otherwise they are filled with the matching values.
                if (MapUtils.getIsSimpleDevice(getContext())) {
                    helper.getView(R.id.activity_driving_trip_rv_ll).setVisibility(View.GONE);
                    helper.getView(R.id.activity_driving_trip_rv_layout_tv_totaloil).setVisibility(View.GONE);
                    helper.getView(R.id.activity_driving_trip_rv_layout_tv_totalspend).setVisibility(View.GONE);
                    helper.getView(R.id.activity_driving_trip_rv_fuel_consumption).setVisibility(View.GONE);
                } else {
                    helper.setTextView(R.id.activity_driving_trip_rv_layout_tv_totaloil, "耗油：" + item.getTotalOil());
                    helper.setTextView(R.id.activity_driving_trip_rv_layout_tv_totalspend, "花费：" + item.getSpend());
                    helper.setTextView(R.id.activity_driving_trip_rv_fuel_consumption, "百公里油耗：" + item.getMilOilCons());
                }
                helper.setTextView(R.id.activity_driving_trip_rv_speed_average, "平均速度：" + item.getSpeedAverage());
            }
        };

        lv_listview.setAdapter(adapter);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads a per-car setting keyed by the car number, defaulting to "0"; only "0"
                // opens the replay screen for the tapped trip.
                String carnumber = MapUtils.getCarnumber(getContext());
                final String isSimple = ShareParamUtils.getStringParam(getContext(), carnumber, "0");
                Log.e("TopBarBaseActivity", "initMap: " + isSimple.substring(isSimple.length() - 1));
                //未勾选
                if (isSimple.equals("0")) {
                    Intent intent = new Intent(getContext(), TraceReplayFragment.class);
                    intent.putExtra("gpstime", driveDataBeanArrayList.get(position).getAccOnTime());
                    // The bean is passed as a Serializable extra, so GetDriveDataBean must
                    // implement Serializable or this cast throws.
                    intent.putExtra("data", (Serializable) driveDataBeanArrayList.get(position));
                    intent.putExtra("isDrivingTrip", true);
                    startActivity(intent);
                }
            }
        });


    }



    @Override
    protected void onXRefreshViewRefresh() {
        // Restarts from page 1 and empties the list, so the first reply replaces the old trips
        // instead of adding to them. The refresh indicator is stopped at once, before any reply
        // arrives.
        pageNumber = 1;
        if (driveDataBeanArrayList != null && driveDataBeanArrayList.size() > 0) {
            driveDataBeanArrayList.clear();
            adapter.notifyData(driveDataBeanArrayList);
        }
        requireData(logType);
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {

        // The next page is appended to the trips already shown. The toast is shown before any
        // response arrives.
        pageNumber++;
        // pageNumber is incremented first so the request asks for the next page with the same
        // logType.
        requireData(logType);
        getmXRefreshView().stopLoadMore();
        ToastUtils.showToast(getContext(), "上拉加载成功");
    }


    @Override
    public DrivingTripAcitvityPresenter createPresenter() {
        // Passes this activity as the view, which is how results reach require_GetDriveDataBean.
        return new DrivingTripAcitvityPresenter(getContext(), this);
    }

    /**
     * Appends the page and shows the count. The count text is set before the empty branch clears
     * the list on page 1.
     */
    @Override
    public void require_GetDriveDataBean(List<GetDriveDataBean> data) {
        // Closes the loading dialog opened in requireData.
        hideDialog();
        driveDataBeanArrayList.addAll(data);
        // The label counts the whole accumulated list, not just this page. For example, with
        // logType "1" and ten trips loaded it reads 今日共有10个行程; with "7" the prefix is empty.
        activityDrivingTripTvAccount.setText(backWhenDayTrip(logType) + "共有" + driveDataBeanArrayList.size() + "个行程");
        //表示没有更多数据了
        if (data.size() == 0) {
            //清空数据
            if (pageNumber == 1 && driveDataBeanArrayList != null && driveDataBeanArrayList.size() > 0) {
                driveDataBeanArrayList.clear();
            }
            // An empty first page for logType "1" falls back to "0" and requests again, unless the
            // label reads 今日, which the popup sets when "1" is picked there. The fallback reply
            // returns here with "0", so it cannot repeat.
            if (pageNumber == 1 && logType.equals("1") && !shaixuanTV.getText().equals("今日")) {
                logType = "0";
                requireData(logType);
            } else {
                ToastUtils.showToast(getContext(), "暂无更多数据");
                // Marks loading complete on the refresh view and redraws with whatever the list
                // still holds.
                getmXRefreshView().setLoadComplete(true);
                adapter.notifyData(driveDataBeanArrayList);
            }

        } else {
            // A non-empty page redraws the list and stops both the refresh and load-more
            // indicators.
            adapter.notifyData(driveDataBeanArrayList);
            getmXRefreshView().stopRefresh();
            getmXRefreshView().stopLoadMore();
        }
    }

    /**
     * Maps logType to the prefix of the count label: "0" 最近, "1" 今日, "2" 昨日, "3" 本周, "4" 上周; "7"
     * and any other value give an empty prefix.
     */
    public String backWhenDayTrip(String logType) {
        switch (logType) {
            case "0":
                return "最近";
            case "1":
                return "今日";
            case "2":
                return "昨日";
            case "3":
                return "本周";
            case "4":
                return "上周";
            default:
                return "";

        }
    }

    public class MyAdapter extends BaseRecyclerAdapter<MyAdapter.MyHolder> {

        private Context context;
        private ArrayList<String> list;

        public MyAdapter(Context context, ArrayList<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyHolder getViewHolder(View view) {
            return new MyHolder(view, false);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_driving_trip_rv_layout, parent, false);
            return new MyHolder(view, true);
        }

        @Override
        public void onBindViewHolder(MyHolder viewHolder, final int position, boolean isItem) {
            if (position == 0)
                viewHolder.top_line.setVisibility(View.INVISIBLE);
            if (position == list.size() - 1)
                viewHolder.bottom_line.setVisibility(View.INVISIBLE);

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(getContext(), "position:" + position);
                }
            });
        }

        @Override
        public int getAdapterItemCount() {
            return list.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {
            private RelativeLayout layout;
            //上、下两条线
            private TextView top_line;
            private TextView bottom_line;

            public MyHolder(View itemView, boolean isItem) {
                super(itemView);
            }
        }

    }
}
