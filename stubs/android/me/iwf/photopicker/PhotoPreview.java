// Stand-in for me.iwf.photopicker.PhotoPreview (PhotoPicker library, not served by any registry):
// its builder starts PhotoPagerActivity for result (REQUEST_CODE 666) to show the given photos.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoPreview {

    public static final int REQUEST_CODE = 666;
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_SHOW_DELETE = "show_delete";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent mExtras = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            mExtras.putStringArrayListExtra(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            mExtras.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        /**
         * Defaults to true when never set; in this stub it turns on deletion by long press rather
         * than a toolbar delete button.
         */
        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            mExtras.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            return this;
        }

        private Intent getIntent(Activity activity) {
            return new Intent(activity, PhotoPagerActivity.class).putExtras(mExtras);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }

        public void start(Activity activity, Fragment fragment) {
            fragment.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }
    }
}
