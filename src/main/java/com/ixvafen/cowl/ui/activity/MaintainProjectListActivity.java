/*
 * Screen listing the products of one maintenance set meal. init wires a ListView to an adapter
 * over the accumulated product list. The refresh hook clears that list and requests the meal by
 * the id from the launching Intent. When a non-empty reply arrives, the products of its first meal
 * are added and the adapter is told to redraw.
 */
package com.ixvafen.cowl.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindMaintainSetMealListBean;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.BaseXRefreshViewActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.presenter.impl.BaseIPresenter;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.glideUtils.GlideImgManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaintainProjectListActivity extends BaseXRefreshViewActivity implements ErrorCallback {
    ListView listView;
    /**
     * Rows the adapter shows; it is cleared before each refresh so a reply replaces the old rows
     * instead of adding to them.
     */
    ArrayList<FindMaintainSetMealListBean.ProductListBean> findAllMaintainOrderBeanArrayList = new ArrayList<>();
    public AbsBaseAdapter<FindMaintainSetMealListBean.ProductListBean> adapter;
    /**
     * The first meal from the most recent non-empty reply.
     */
    FindMaintainSetMealListBean findMaintainSetMealListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("保养方案详情");
        setBackBtnIsVisible(true);
        listView = (ListView) findViewById(R.id.activity_maintain_project_lv_listview);
        initListView();
    }

    private void initListView() {
        // Each row loads the product picture through Glide, with car_amah as both the placeholder
        // and the error image, and shows the price after "￥" and the name.
        adapter = new AbsBaseAdapter<FindMaintainSetMealListBean.ProductListBean>(getContext(), R.layout.activity_maintain_project_listview_detail) {
            @Override
            public void setHolderDatas(ViewHolderHelper helper, int position, FindMaintainSetMealListBean.ProductListBean bean) {
                ImageView iv = helper.getView(R.id.activity_maintain_project_detail_pic);
                GlideImgManager.glideLoader(getContext(), bean.getPicName(), R.mipmap.car_amah, R.mipmap.car_amah, iv, 1);
                helper.setTextView(R.id.activity_maintain_project_detail_price, "￥" + bean.getPrice());
                helper.setTextView(R.id.activity_maintain_project_detail_title, bean.getName());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_maintain_project_list;
    }

    @Override
    public BaseIPresenter createPresenter() {
        // No presenter is used; the list request goes straight through HttpMethods.
        return null;
    }

    @Override
    protected int getXRefreshViewId() {
        return R.id.activity_maintain_project_xrv_XRefreshView;
    }

    public void require_findMaintainSetMealList() {
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("pageSize", 50);
        // The meal id comes from the Intent extra "id" (91 if it is absent) and is sent as a
        // string.
        map.put("id", "" + getIntent().getIntExtra("id", 91));
        HttpMethods.getInstance(this).
                require_FindMaintainSetMealList(map).
                subscribe(new SampleProgressObserver<List<FindMaintainSetMealListBean>>(getContext()) {
                    @Override
                    public void onNext(List<FindMaintainSetMealListBean> findMaintainSetMealListBean) {
                        super.onNext(findMaintainSetMealListBean);
                        // Stops the refresh spinner before the empty check, so it stops for empty
                        // replies too.
                        getmXRefreshView().stopRefresh();
                        if (findMaintainSetMealListBean.isEmpty()) {
                            // An empty reply still notifies the adapter, so rows cleared by the
                            // refresh disappear from the screen.
                            adapter.notifyData(findAllMaintainOrderBeanArrayList);
                            return;
                        }
                        MaintainProjectListActivity.this.findMaintainSetMealListBean = findMaintainSetMealListBean.get(0);
                        // Only the first meal in the reply is read; any further meals are ignored.
                        findAllMaintainOrderBeanArrayList.addAll(findMaintainSetMealListBean.get(0).getProductList());
                        adapter.notifyData(findAllMaintainOrderBeanArrayList);
                    }
                });
    }

    @Override
    protected void onXRefreshViewRefresh() {
        if (findAllMaintainOrderBeanArrayList != null && findAllMaintainOrderBeanArrayList.size() > 0)
            findAllMaintainOrderBeanArrayList.clear();
        require_findMaintainSetMealList();
    }

    @Override
    protected void onXRefreshViewLoadMore(boolean isLast) {
        // Nothing more is fetched on load-more; the spinner is just stopped, so one request of up
        // to 50 is the whole list.
        getmXRefreshView().stopLoadMore();
    }

    @Override
    public void error(String msg) {

    }
}
