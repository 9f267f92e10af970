/*
 * Package names of three map apps used for install checks and navigation, plus a key string for a
 * web address.
 */
package zenvivel.net.ejy_core.util;

public class Constants {
    public static final String TENCENT_PACKAGENAME = "com.tencent.map";
    public static final String WEB_URL = "web_url";
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
}
