/*
 * Backs a photo grid with a list of file paths and adds a trailing "add" tile while fewer than
 * nine photos are held. The constructor keeps the caller's list by reference, so removing a photo
 * with a tile's cancel button changes that same list and then redraws the grid. Tapping the add
 * tile calls the AddCallBack if one is set. Photo tiles load their file through Glide only when
 * AndroidLifecycleUtils reports that the context can still load images.
 */
package me.iwf.photopicker.action;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.R;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PhotoAdapter extends BaseAdapter {
    private List<String> photoPaths = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Optional; while null, tapping the add tile does nothing.
     */
    private AddCallBack addCallBack;

    public PhotoAdapter(Context context, List<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setAddCallBack(AddCallBack addCallBack) {
        this.addCallBack = addCallBack;
    }

    @Override
    public int getCount() {
        // Nine is the cap. With 8 paths the grid shows 9 cells, the last being the add tile; with
        // 9 paths it shows exactly 9 and no add tile.
        if (photoPaths.size() < 9) {
            return photoPaths.size() + 1;
        } else {
            return photoPaths.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions past the last path belong to the add tile, which has no path, so an Integer 0
        // is returned instead of a String.
        if (position > photoPaths.size() - 1) {
            return 0;
        } else {
            return photoPaths.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 导入布局并赋值给convertview
        convertView = inflater.inflate(R.layout.__picker_item_gv, parent, false);
        // 初始化组件
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_photo);
        final View cancel = convertView.findViewById(R.id.iv_cancel);
        // position equals size only for the extra cell, which getCount adds only below nine
        // photos.
        if (position == photoPaths.size()) {
            cancel.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.__picker_picture_add);//设置图像
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);//图像的放缩
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addCallBack != null)
                        addCallBack.add();
                }
            });
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is built; notifyDataSetChanged rebuilds
                    // the rows, so tiles after the removed one get their new index.
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                }
            });
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
            // When loading is not allowed the ImageView is left as inflated.
            if (AndroidLifecycleUtils.canLoadImage(mContext)) {
                Glide.with(mContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(imageView);
            }
        }
        return convertView;
    }

    public interface AddCallBack {
        void add();
    }
}
