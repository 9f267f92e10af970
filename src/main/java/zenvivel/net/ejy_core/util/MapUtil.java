/*
 * Starts driving routes in the Baidu, Gaode or Tencent map apps toward a latitude/longitude pair
 * after checking that the target package is installed. Each guide method builds that app's URI
 * scheme string, turns it into an Intent and starts it from the given context. If the app is
 * missing nothing happens, and URI errors are logged. point must hold at least two entries,
 * latitude first.
 */
package zenvivel.net.ejy_core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import zenvivel.net.ejy_core.R;

public class MapUtil {
    public static void baiDuGuide(Context context, double[] point, String stationName) {
        boolean hasBdMap = isAvilibleMap(context, Constants.BAIDU_PACKAGENAME);
        if (hasBdMap) {
            try {
                // The destination is "latlng:lat,lng|name:station", with region left empty and src
                // set to the app name. For point {31.2, 121.4} and name "A B" it reads
                // latlng:31.2,121.4|name:A%20B.
                Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                        + point[0] + ","
                        + point[1] + "|name:"
                        + Uri.encode(stationName) + "&mode=driving&"
                        + "region=" + "&src="
                        + context.getResources().getString(R.string.app_name)
                        + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    public static void gaoDeGuide(Context context, double[] point, String stationName) {
        boolean hasGdMap = isAvilibleMap(context, Constants.GAODE_PACKAGENAME);
        if (hasGdMap) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // dlat and dlon take point[0] and point[1], sourceApplication is this app's
                // package name, and the station name is URI-encoded as in the Baidu route.
                intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication="
                        + context.getPackageName()
                        + "&dlat=" + point[0] + "&dlon=" + point[1]
                        + "&dname=" + Uri.encode(stationName)
                        + "&dev=0" + "&t=0"));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void tencentGuide(Context context, double[] point) {
        // The referer is the app's display name.
        String themeId = "&referer="+context.getResources().getString(R.string.app_name);
        String url = "qqmap://map/"
                + "routeplan?type=drive&from=&fromcoord=&to=&tocoord="
                + point[0] + "," + point[1]
                + "&policy=1"
                + themeId;
        // The URL is built before the install check; nothing starts if Tencent Map is absent.
        boolean hasTencentMap = isAvilibleMap(context, Constants.TENCENT_PACKAGENAME);
        if (hasTencentMap) {
            try {
                Intent intent = Intent.parseUri(url, 0);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }
    public static boolean isAvilibleMap(Context context, String packagename) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // 判断pName中是否有目标程序的包名，有TRue，没有False
        return pName.contains(packagename);
    }
}
