/*
 * Wires a GridView to a list of selected photo paths and launches the picker and preview screens
 * around it. bindView must run before setList or update, since it creates the adapter they notify.
 * One selectedPhotos list is shared by the adapter, the picker's preselection and getList, so a
 * change made through any of them is seen by all. Tapping a photo opens a preview at that
 * position, and tapping the add tile asks the picker for up to nine photos; callers pass new
 * results back through setList.
 */
package me.iwf.photopicker.action;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.R;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * @desc 选择图片的帮助类
 */

public class PhotoPickerHelper {
    private Activity mActivity;
    /**
     * Used only when showBigImage is asked to start from a fragment; it stays null with the
     * one-argument constructor.
     */
    private Fragment mFragment;

    private GridView mGridView;
    private List<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    private int currentId;

    public PhotoPickerHelper(Activity activity) {
        mActivity = activity;
    }

    public PhotoPickerHelper(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public void bindView(GridView gridView) {
        mGridView = gridView;
        initGridView();
    }

    private void initGridView() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Passes the live list, so the preview opens on the current photos.
                showBigImage(selectedPhotos, position);
            }
        });
        // 图像显示适配器
        photoAdapter = new PhotoAdapter(mActivity, selectedPhotos);
        mGridView.setAdapter(photoAdapter);
        // The add tile always asks for nine, which matches the adapter's cap.
        photoAdapter.setAddCallBack(new PhotoAdapter.AddCallBack() {
            @Override
            public void add() {
                selectPictures(9);
            }
        });
    }

    public void setList(List<String> list) {
        if (list != null) {
            // Cleared and refilled in place rather than replaced, because the adapter holds this
            // very list. A null argument leaves everything unchanged.
            selectedPhotos.clear();
            selectedPhotos.addAll(list);
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void showBigImage(List<String> photos, int currentItem) {
        showBigImage(photos, currentItem, false, false);
    }

    public void showBigImage(List<String> photos, int currentItem, boolean showDeleteButton, boolean check) {
        PhotoPreview.PhotoPreviewBuilder builder = PhotoPreview.builder();
        // The cast needs an ArrayList; any other List type throws ClassCastException.
        builder.setPhotos((ArrayList<String>) photos);//photos是一个图片的列表
        builder.setCurrentItem(currentItem);
        if (showDeleteButton) {
            builder.setShowDeleteButton(true);
        }
        // check starts the preview through mFragment, which is null with the one-argument
        // constructor; otherwise the activity alone starts it.
        if (check) {
            builder.start(mActivity, mFragment);
        } else {
            builder.start(mActivity);
        }
    }

    public void displayImage(ImageView imageView, String imagePath) {
        Uri uri = Uri.fromFile(new File(imagePath));
        if (AndroidLifecycleUtils.canLoadImage(mActivity)) {
            Glide.with(mActivity)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(imageView);
        }
    }

    /**
     * Same as the String overload, but with no placeholder or error image.
     */
    public void displayImage(ImageView imageView, File imageFile) {
        Uri uri = Uri.fromFile(imageFile);
        if (AndroidLifecycleUtils.canLoadImage(mActivity)) {
            Glide.with(mActivity)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }

    public List<File> getFiles() {
        // Returns null, not an empty list, when nothing is selected. Each path becomes a File
        // without a check that it exists.
        if (selectedPhotos.size() == 0)
            return null;
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            files.add(new File(selectedPhotos.get(i)));
        }
        return files;
    }

    public void selectPictures(int count) {
        selectPictures(count, null);
    }

    public void selectPictures(int count, List<String> list) {
        // A null list means the current selection, so the picker opens with these photos already
        // checked.
        if (list == null) {
            list = selectedPhotos;
        }
        PhotoPicker.builder()
                .setPhotoCount(count)
                .setSelected((ArrayList<String>)list)
                .setGridColumnCount(3)
                .start(mActivity);
    }

    //选择头像
    public void selectPortrait() {
        // Limits the pick to one photo and passes no preselection.
        PhotoPicker.builder()
                .setPhotoCount(1, true)
                .setGridColumnCount(3)
                .start(mActivity);
    }

    //fragment选取
    public void selectPictures(int count, Fragment fragment, boolean check) {
        // check is not used; this forwards a null list, which the next overload replaces with the
        // current selection.
        selectPictures(count, fragment, null);
    }

    //fragment选取
    public void selectPictures(int count, Fragment fragment, List<String> selectedPhotos) {
        // The parameter shadows the field, so this.selectedPhotos is needed to reach the shared
        // list.
        if (selectedPhotos == null) {
            selectedPhotos = this.selectedPhotos;
        }
        PhotoPicker.builder()
                .setPhotoCount(count)
                .setSelected((ArrayList<String>) selectedPhotos)
                .setGridColumnCount(3)
                .start(mActivity, fragment);
    }

    public void selectPortrait(Fragment fragment) {
        PhotoPicker.builder()
                .setPhotoCount(1, true)
                .setGridColumnCount(3)
                .start(mActivity, fragment);
    }

    public List<String> getList() {
        // Returns the live list, not a copy; changes made to it appear in the grid after update().
        return selectedPhotos;
    }

    public void update() {
        // Needed after editing getList()'s list directly, since the adapter is not told otherwise.
        photoAdapter.notifyDataSetChanged();
    }
}
