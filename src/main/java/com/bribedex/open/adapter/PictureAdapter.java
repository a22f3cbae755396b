/*
 * Shows a list of image strings in item_commit_picture rows. The entry "add" draws the local add
 * icon, and any other entry is loaded with Glide, which is tied to the activity passed to the
 * constructor.
 */
package com.bribedex.open.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.open.R;
import com.bribedex.open.activity.FeedbackActivity;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity feedbackActivity;

    public PictureAdapter(FeedbackActivity feedbackActivity, @Nullable List<String> data) {
        super(R.layout.item_commit_picture, data);
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView picture = helper.getView(R.id.iv_picture);
        // The literal "add" is the only value drawn from resources. A null entry would throw at
        // this equals call.
        if (item.equals("add")) {
            helper.setImageResource(R.id.iv_picture, R.mipmap.add);
        } else {
            Glide.with(feedbackActivity).load(item).into(picture);
        }
    }
}
