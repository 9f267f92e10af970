package com.synedex.ecarvideocall.call.utils;

import android.os.Environment;

public class FilesUtil {

    /**
     * The external storage root, under which the rescue part keeps its DrivingSOS folder.
     */
    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
