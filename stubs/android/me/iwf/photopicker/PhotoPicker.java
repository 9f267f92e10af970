// Stand-in for me.iwf.photopicker.PhotoPicker (PhotoPicker library, not served by any registry):
// its builder starts PhotoPickerActivity for result (REQUEST_CODE 233), which answers with the chosen
// photos' file paths under KEY_SELECTED_PHOTOS and "IS_CAMERA" false.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_IS_CAMERA = "IS_CAMERA";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";
    static final String EXTRA_GRID_COLUMN = "column";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent mExtras = new Intent();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mExtras.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        /** portrait: a single photo for a portrait (one photo is picked here either way when photoCount is 1). */
        public PhotoPickerBuilder setPhotoCount(int photoCount, boolean portrait) {
            return setPhotoCount(portrait ? 1 : photoCount);
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> imagesUri) {
            mExtras.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, imagesUri);
            return this;
        }

        /** Kept for the library's grid; the system picker lays out its own grid. */
        public PhotoPickerBuilder setGridColumnCount(int columnCount) {
            mExtras.putExtra(EXTRA_GRID_COLUMN, columnCount);
            return this;
        }

        private Intent getIntent(Activity activity) {
            return new Intent(activity, PhotoPickerActivity.class).putExtras(mExtras);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }

        public void start(Activity activity, Fragment fragment) {
            fragment.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }
    }
}
