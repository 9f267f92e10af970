package com.ixvafen.cowl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.fragment.CarServiceFragment;
import com.ixvafen.cowl.ui.fragment.HomePageFragment;
import com.ixvafen.cowl.ui.fragment.MineFragment;

/**
 * 主界面：首页 / 服务 / 我的 三个tab。
 * The fragments are added once and then hidden or shown, so MineFragment gets onHiddenChanged.
 * Each fragment looks its XRefreshView up through getActivity(), so a fragment is only added
 * into the content frame of this activity, whose view is set before any fragment view exists.
 */
public class MainActivity extends TopBarBaseActivity implements View.OnClickListener {

    private TextView tv_home;
    private TextView tv_service;
    private TextView tv_mine;
    private HomePageFragment homePageFragment;
    private CarServiceFragment carServiceFragment;
    private MineFragment mineFragment;
    /**
     * The fragment on screen. The other added fragments are hidden.
     */
    private Fragment curFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolbarIsVisible(false);
        tv_home = (TextView) findViewById(R.id.activity_main_tv_home);
        tv_service = (TextView) findViewById(R.id.activity_main_tv_service);
        tv_mine = (TextView) findViewById(R.id.activity_main_tv_mine);
        tv_home.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_mine.setOnClickListener(this);

        homePageFragment = restoredFragment(HomePageFragment.class.getName(), new HomePageFragment());
        carServiceFragment = restoredFragment(CarServiceFragment.class.getName(), new CarServiceFragment());
        mineFragment = restoredFragment(MineFragment.class.getName(), new MineFragment());
        // The home page is added at once unless it was restored; its view is made when the activity starts.
        if (!homePageFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_main_fl_content, homePageFragment, HomePageFragment.class.getName())
                    .commitNow();
        }
        curFragment = homePageFragment;
        changeTabColor(tv_home);
        if (carServiceFragment.isAdded() && !carServiceFragment.isHidden()) {
            curFragment = carServiceFragment;
            changeTabColor(tv_service);
        } else if (mineFragment.isAdded() && !mineFragment.isHidden()) {
            curFragment = mineFragment;
            changeTabColor(tv_mine);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_tv_home:
                switchFragment(homePageFragment);
                changeTabColor(tv_home);
                break;
            case R.id.activity_main_tv_service:
                switchFragment(carServiceFragment);
                changeTabColor(tv_service);
                break;
            case R.id.activity_main_tv_mine:
                switchFragment(mineFragment);
                changeTabColor(tv_mine);
                break;
        }
    }

    /**
     * Hides the current fragment and shows the next one, adding it on its first use. A fragment
     * added here is never hidden in the same transaction, so onHiddenChanged only reaches
     * fragments whose views exist.
     */
    private void switchFragment(Fragment to) {
        if (to == curFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(curFragment);
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.activity_main_fl_content, to, to.getClass().getName());
        }
        transaction.commit();
        curFragment = to;
    }

    private void changeTabColor(TextView checked) {
        tv_home.setTextColor(getResources().getColor(R.color.screens_tab_normal));
        tv_service.setTextColor(getResources().getColor(R.color.screens_tab_normal));
        tv_mine.setTextColor(getResources().getColor(R.color.screens_tab_normal));
        checked.setTextColor(getResources().getColor(R.color.screens_tab_checked));
    }
}
