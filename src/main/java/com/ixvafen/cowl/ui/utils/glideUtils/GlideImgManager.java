/*
 * Loads an image URL into an ImageView through Glide, showing a placeholder while loading and an
 * error drawable on failure. The six-argument overload can also crop the result to a circle or to
 * rounded corners using the transform classes in this package.
 */
package com.ixvafen.cowl.ui.utils.glideUtils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImgManager {

    //不进行变换
    public static void glideLoader(Context context, String url, int errorImg, int
            placeholderImg, ImageView mImageView) {
        // Glide.with(context) ties the request to the lifecycle of the given context.
        Glide.with(context)                             //配置上下文
                .load(url)             //图片地址
                .placeholder(placeholderImg)             //占位图
                .error(errorImg)                    //出错时显示的图片
                .into(mImageView);                        //设置控件
    }

    // type 0：圆形，1：圆角
    public static void glideLoader(Context context, String url, int errorImg, int
            placeholderImg, ImageView mImageView, int type) {

        // type 0 applies GlideCircleTransform and type 1 applies GlideRoundTransform. Any other
        // value matches neither branch, so no request starts and the view keeps its current
        // content.
        if (0 == type) {
            Glide.with(context)                             //配置上下文
                    .load(url)             //图片地址
                    .placeholder(placeholderImg)             //占位图
                    .error(errorImg)                    //出错时显示的图片
                    .transform(new GlideCircleTransform(context))
                    .into(mImageView);                        //设置控件
        } else if (1 == type) {
            // 10 is passed to GlideRoundTransform as its second argument, so every rounded image
            // loaded through this method uses that same value.
            Glide.with(context)                             //配置上下文
                    .load(url)             //图片地址
                    .placeholder(placeholderImg)             //占位图
                    .error(errorImg)                    //出错时显示的图片
                    .transform(new GlideRoundTransform(context,10))

                    .into(mImageView);                        //设置控件
        }

    }
}
