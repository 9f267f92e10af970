/*
 * Starts navigation to a given coordinate in the external AMap app when its package is installed,
 * passing latitude and longitude in an androidamap URI. When the package is missing, it shows a
 * toast and opens that app's store listing through a market URI instead. isAppInstalled decides
 * which path is taken.
 */
package com.ixvafen.cowl.ui.utils.mapUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;

import java.net.URISyntaxException;

/**
 * 类说明：地图选择工具类
 */
public class MapSelectUtils {

    /**
     * 调用高德
     */
    public static void selectGaoDeMap(Context context, LatLng mDevLatlng){
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            try {
                // Intent.getIntent parses the whole URI string. If the string is malformed, the
                // URISyntaxException is printed and nothing launches.
                Intent intent = Intent.getIntent("androidamap://navi?" +
                        "sourceApplication=慧医" +
                        "&poiname="+"我的目的地"+
                        "&lat="+mDevLatlng.latitude+
                        "&lon="+mDevLatlng.longitude+
                        "&dev=0");
                // NEW_TASK lets startActivity work when context is not an Activity, for example an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {//未安装
            //market为路径，id为包名
            //显示手机上所有的market商店
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param packageName：应用包名
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details. An absent package throws
            // NameNotFoundException, so packageInfo stays null and the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            System.out.println("没有安装");
            return false;
        } else {
            System.out.println("已经安装");
            return true;
        }
    }
}
