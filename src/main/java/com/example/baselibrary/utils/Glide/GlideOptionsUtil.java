/*
 * Builds the Glide request options used by the image-loading helpers; both presets turn off disk
 * caching, so nothing is written to or read from disk.
 */
package com.example.baselibrary.utils.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.baselibrary.R;

public class GlideOptionsUtil {

    public static RequestOptions getHeaderOption() {
        // Shows the default header drawable until the image is loaded.
        return new RequestOptions()
                .placeholder(R.drawable.img_header_defult)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public static RequestOptions getCardOption() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
    }

}
