// Stand-in for ecar.config.sync.ConfigSyncHelper (the device vendor's config-sync SDK, not served by
// any registry). Local only, no network: sync() reads the device config file
// (<external storage>/DrivingSOS/ecar.conf) and flush() stores its entries in the app's
// SharedPreferences "ecar_config_sync".
package ecar.config.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigSyncHelper {

    private static ConfigSyncHelper sInstance;

    private final Context mContext;
    private final Properties mConfig = new Properties();

    private ConfigSyncHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConfigSyncHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConfigSyncHelper(context);
        }
        return sInstance;
    }

    public void sync() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DrivingSOS/ecar.conf");
        mConfig.clear();
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            try {
                mConfig.load(in);
            } finally {
                in.close();
            }
        }
    }

    public void flush() {
        SharedPreferences.Editor editor =
                mContext.getSharedPreferences("ecar_config_sync", Context.MODE_PRIVATE).edit().clear();
        for (String key : mConfig.stringPropertyNames()) {
            editor.putString(key, mConfig.getProperty(key));
        }
        editor.commit();
    }
}
