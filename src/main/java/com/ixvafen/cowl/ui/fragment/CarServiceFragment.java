/*
 * Shows the car-service screen: an auto-turning banner of three drawable images, four feature rows
 * and a grid with one text entry. Tapping a row or the grid entry shows a not-yet-available toast.
 * Views are bound with ButterKnife in onCreateView and released in onDestroyView, and init fills
 * the banner and grid. Pull-to-refresh and load-more come from BaseXRefreshViewFragment, but both
 * handlers stop the animation at once because there is nothing to fetch.
 */
package com.ixvafen.cowl.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewFragment;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CarServiceFragment extends BaseXRefreshViewFragment implements OnItemClickListener {
    /**
     * Drawable resource ids for the banner pages, filled by initBanner through getResId; a name
     * that does not resolve adds -1.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    private AbsBaseAdapter<String> adapter;
    @BindView(R.id.fragment_car_service_gv_gridview)
    GridView gv_gridview;
    @BindView(R.id.fragment_car_service_cb_convenientBanner)
    ConvenientBanner cb_convenientBanner;
    @BindView(R.id.fragment_car_service_ll_onekey_navigation)
    LinearLayout ll_onekey_map_navigation;
    @BindView(R.id.fragment_car_service_ll_near_the_park)
    LinearLayout ll_near_the_park;
    @BindView(R.id.fragment_car_service_ll_traffic_violations_inquiry)
    LinearLayout ll_traffic_violations_inquiry;
    @BindView(R.id.fragment_car_service_ll_voltage_monitoring)
    LinearLayout ll_voltage_monitoring;
    Unbinder unbinder;
    /**
     * Every case falls through to default, so each of the four rows, and any other id, shows the
     * same not-yet-available toast.
     */
    @OnClick({R.id.fragment_car_service_ll_onekey_navigation, R.id.fragment_car_service_ll_near_the_park, R.id.fragment_car_service_ll_traffic_violations_inquiry, R.id.fragment_car_service_ll_voltage_monitoring})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_car_service_ll_onekey_navigation:
            case R.id.fragment_car_service_ll_near_the_park:
            case R.id.fragment_car_service_ll_traffic_violations_inquiry:
            case R.id.fragment_car_service_ll_voltage_monitoring:
            default:
                ToastUtils.showToast(getContext(),"暂未开放，敬请期待");
                break;
        }
    }


    /**
     * Returns null; this screen uses no presenter.
     */
    @Override
    public BaseIPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_car_service;
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        initBanner();
        // Turns on auto load-more through the base class; onXRefreshViewLoadMore then ends each
        // load at once.
        setmAutoLoadMore(true);
        adapter = new AbsBaseAdapter<String>(getContext(), R.layout.fragment_car_service_gv_item) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, String itemData) {
                helper.setTextView(R.id.fragment_car_service_gv_item_tv, itemData);

            }
        };
        gv_gridview.setAdapter(adapter);
        ArrayList<String> list = new ArrayList<>();
        // Runs once, so the grid holds a single fixed text item.
        for (int i = 0; i < 1; i++) {
            list.add("Z200型OBD设备 车载诊断系统 爱车帮手");
        }
        adapter.notifyData(list);
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ToastUtils.showToast(getContext(),"暂未开放，敬请期待");
            }
        });
    }

    private void initBanner() {
        // Resolves the banner images by name through reflection on R.drawable; each call yields -1
        // if the name is not a field there.
        localImages.add(getResId("fragment_car_service_banner01", R.drawable.class));
        localImages.add(getResId("fragment_car_service_banner02", R.drawable.class));
        localImages.add(getResId("fragment_car_service_banner03", R.drawable.class));
        // Pages advance every 2000 ms, and the indicator sits at the right. Banner clicks go to
        // this fragment's onItemClick, which ignores them, and setManualPageable keeps swiping
        // enabled alongside auto-turning.
        cb_convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                //设置指示器是否可见
                .setPointViewVisible(true)
                //设置自动切换
                .startTurning(2000)
                //设置指示器和位置
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                //设置点击监听事件
                .setOnItemClickListener(this);
        cb_convenientBanner.setManualPageable(true);
    }
    /**
     * Banner page holder: createView makes one stretched ImageView and UpdateUI sets its image
     * from the page's resource id, so UpdateUI relies on createView having run first on the same
     * holder.
     */
    private class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;

        }


        @Override
   
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }


    }
    @Override
    protected int getXRefreshViewId() {
        return R.id.fragment_car_service__xrv_XRefreshView;
    }
    @Override
    public void onItemClick(int position) {

    }
    @Override
    protected void onXRefreshViewRefresh() {
        // Stops the spinner immediately since there is nothing to reload.
        getmXRefreshView().stopRefresh();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isSilence) {
        getmXRefreshView().stopLoadMore();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The base class inflates the layout; binding afterwards fills the @BindView fields
            // from that view.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, view);

            return view;
        }
    @Override
    public void onDestroyView() {
            super.onDestroyView();
            // Releases listeners and nulls the bound views; the unbinder throws if called a second
            // time, so each onDestroyView must pair with one onCreateView.
            unbinder.unbind();
    }
    /**
     * Reads a static int field named variableName from class c, so a name declared in R.drawable
     * returns its resource id. Any failure, such as no such field or a wrong type, is printed and
     * -1 is returned; getInt ignores its argument for static fields.
     */
    public static int getResId(String variableName, Class<?> c) {
        Field field;
        int resId = -1;
        try {
            field = c.getDeclaredField(variableName);
            resId = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
}
