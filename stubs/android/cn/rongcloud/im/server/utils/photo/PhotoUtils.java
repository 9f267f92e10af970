// Stand-in for cn.rongcloud.im.server.utils.photo.PhotoUtils (RongCloud's demo photo helper, not
// served by any registry). InsuranceServiceActivity only constructs it with its listener, so that is
// all this holds: the listener it would report a taken/picked photo's Uri (or a cancel) to.
package cn.rongcloud.im.server.utils.photo;

import android.net.Uri;

public class PhotoUtils {

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }

    private final OnPhotoResultListener mOnPhotoResultListener;

    public PhotoUtils(OnPhotoResultListener onPhotoResultListener) {
        mOnPhotoResultListener = onPhotoResultListener;
    }
}
