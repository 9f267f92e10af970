// Stand-in for top.zibin.luban.Luban (Luban image compression, not served by any registry): decodes
// the image with android.graphics at a reduced size (inSampleSize), writes it as JPEG into the
// cache dir on a worker thread and reports to the listener on the main looper.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    /** Keeps more detail: the longer side is brought down to about 1280 px. */
    public static final int THIRD_GEAR = 3;

    private final File mCacheDir;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private File mFile;
    private int mGear = THIRD_GEAR;
    private OnCompressListener mListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"));
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        if (mListener != null) {
            mListener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    post(out, null);
                } catch (final Throwable e) {
                    post(null, e);
                }
            }
        }, "Luban").start();
    }

    private void post(final File out, final Throwable error) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (error != null) {
                    mListener.onError(error);
                } else {
                    mListener.onSuccess(out);
                }
            }
        });
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int maxSide = mGear == THIRD_GEAR ? 1280 : 720;
        int sample = 1;
        while (longSide / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("can not decode " + mFile);
        }
        if (!mCacheDir.isDirectory() && !mCacheDir.mkdirs()) {
            throw new IOException("can not create " + mCacheDir);
        }
        File out = new File(mCacheDir, System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            // Luban turns the image by its EXIF angle and keeps lowering the JPEG quality until
            // the file fits a size limit; this stub does not rotate and writes at one fixed
            // quality, 60 for THIRD_GEAR and 50 otherwise.
            bitmap.compress(Bitmap.CompressFormat.JPEG, mGear == THIRD_GEAR ? 60 : 50, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
