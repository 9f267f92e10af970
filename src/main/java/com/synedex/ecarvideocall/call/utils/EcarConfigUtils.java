/*
 * Finds a Java properties file named ecar.conf, parses it into a cached DeviceConfig, and can copy
 * a replacement file into the default location. The static block fixes the search order.
 * loadDeviceConfig walks that order, stops at the first file that loads, records its path and
 * publishes the SP code and device name to AppInfoProvider. getDeviceConfig serves the cached
 * object and reloads it whenever it reports no version.
 */
package com.synedex.ecarvideocall.call.utils;

import ecar.config.sync.ConfigSyncHelper;

import android.content.Context;
import android.os.Environment;

import com.synedex.ecarvideocall.call.appinfo.AppInfoProvider;
import com.synedex.ecarvideocall.call.appinfo.SpCodeEnum;
import com.synedex.ecarvideocall.call.data.local.bean.config.DeviceConfig;
import com.synedex.ecarvideocall.call.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 用于加载ecar配置文件的
 */
public class EcarConfigUtils {
    private static String TAG = "EcarConfigUtils";

    public static final String CONFIG_FILE = "ecar.conf";


    /**
     * copyFile always writes here, replacing any existing file.
     */
    public static final String DEF_CONFIG_PATH = FilesUtil.getRootDir()+"/DrivingSOS/"+CONFIG_FILE;

    private static List<String> configList = new ArrayList<>();

    /**
     * Stays null until a file loads, and keeps the last loaded path even after clearDeviceConfig.
     */
    private static String configFilePath = null;

    private static DeviceConfig deviceConfig;//默认的配置文件


    public static String getConfigFilePath() {
        return configFilePath;
    }

    static{
        // Search order is the DrivingSOS folder and then the root of external storage and sdcard1,
        // then system folders, then the filesystem root; the earliest existing file wins.
        configList.add(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DrivingSOS/"+CONFIG_FILE);
        configList.add("storage/sdcard1/DrivingSOS/"+CONFIG_FILE);
        configList.add(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+CONFIG_FILE);
        configList.add("storage/sdcard1/"+CONFIG_FILE);
        configList.add("/system/etc/DrivingSOS/"+CONFIG_FILE);
        configList.add("/system/etc/"+CONFIG_FILE);
        configList.add("/system/app/"+CONFIG_FILE);
        configList.add("/"+CONFIG_FILE);
    }


    public static void clearDeviceConfig(){
        Logger.info(TAG,"EcarConfigUtils : clearDeviceConfig");
        // The next getDeviceConfig reloads from disk if this fresh object reports no version.
        deviceConfig = new DeviceConfig();
    }


    public static boolean isDeviceConfig(){
        // Each getDeviceConfig call here can trigger a reload from disk.
        return getDeviceConfig().getVersion() != null && !getDeviceConfig().getVersion().isEmpty();
    }

    public static DeviceConfig getDeviceConfig(){

        // A file without a version key leaves the version empty, so every call rescans the list
        // until a file supplies one.
        if(deviceConfig == null || deviceConfig.getVersion() == null || deviceConfig.getVersion().isEmpty()){
            deviceConfig = loadDeviceConfig();
        }

        return deviceConfig;
    }



    public static DeviceConfig loadDeviceConfig() {
        Properties prop = new Properties();
        for(String filePath: configList){
            try {
                File file = new File(filePath);
                // Missing files are skipped silently; only a file that exists but fails to open or
                // parse is logged before the next path is tried.
                if ((!file.exists())) {
                    continue;
                }
                FileInputStream file1 = new FileInputStream(file);
                try {
                    prop.load(file1);
                } finally {
                    file1.close();
                }
                // Set only after a successful load, and the break means later paths are never
                // read.
                configFilePath = filePath;
                break;
            } catch (Exception e) {
                Logger.error("EcarConfigUtils","读取配置文件失败");
                e.printStackTrace();
            }
        }
        // An empty Properties means no file loaded or the file had no entries; the fallback
        // DeviceConfig gets no fields set here.
        if (!prop.isEmpty()) {
            deviceConfig = new DeviceConfig();
            deviceConfig.setVersion(prop.getProperty("version"));
            deviceConfig.setDevice(prop.getProperty("device"));
            deviceConfig.setSpCode(prop.getProperty("spCode"));
            deviceConfig.setBusinessCode(prop.getProperty("businessCode"));
            // Keys are case-sensitive, and AppKey is read with a capital A unlike the other four.
            deviceConfig.setAppKey(prop.getProperty("AppKey"));
            String spCode = deviceConfig.getSpCode();
            // The SP code is matched as text against each enum entry's numeric code, so a value of
            // 7 matches the entry whose getCode() renders as "7"; with no match
            // AppInfoProvider.spCode keeps its previous value.
            for (SpCodeEnum code : SpCodeEnum.values()) {
                if (String.valueOf(code.getCode()).equals(spCode)) {
                    AppInfoProvider.spCode = code;
                    break;
                }
            }
            AppInfoProvider.deviceName = deviceConfig.getDevice();
        } else {
            deviceConfig = new DeviceConfig();
        }
        return deviceConfig;
    }

    /**
     * 复制单个文件到指定路径
     * @param srcPath
     * @return
     */
    public static boolean copyFile(Context activity ,String srcPath){
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File srcFile = new File(srcPath);
        // The destination is opened for overwrite, so a missing DrivingSOS folder makes
        // FileOutputStream throw and the method return false.
        File recFile = new File(DEF_CONFIG_PATH);
        if(!srcFile.exists()) return false;
        byte[] f_byte = new byte[1024];
        int len = -1;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(recFile);
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while((len=fis.read(f_byte))!=-1){
                fos.write(f_byte, 0, len);
            }
            Logger.debug(TAG,"文件复制完毕.");
            // Sync runs only after the whole file is written, and an exception here still returns
            // false though the copy is on disk. The cached deviceConfig is left as it is.
            ConfigSyncHelper configSyncHelper = ConfigSyncHelper.getInstance(activity);
            configSyncHelper.sync();
            configSyncHelper.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG,"复制文件异常 : "+e.getMessage());
            return false;
        } finally{
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return true;
    }
}
