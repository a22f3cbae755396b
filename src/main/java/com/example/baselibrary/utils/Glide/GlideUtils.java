/*
 * Loads a URL into an ImageView with Glide, using either the header preset (placeholder, no disk
 * cache) or the card preset (no disk cache only).
 */
package com.example.baselibrary.utils.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * 头像
     */

    public static void loadImgCircleNoMery(Context context, String url, ImageView imgV) {
        Glide.with(context).load(url).apply(GlideOptionsUtil.getHeaderOption()).into(imgV);
    }

    public static void loadCardNoMery(Context context, String url, ImageView imgV) {
        Glide.with(context).load(url).apply(GlideOptionsUtil.getCardOption()).into(imgV);
    }

}
