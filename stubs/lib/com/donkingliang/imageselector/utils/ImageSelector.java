// Stand-in for the donkingliang ImageSelector library (not served here): builder that opens the plain picker screen; camera, enlarge-view and crop are not offered.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    /** The result Intent's string list of chosen paths. */
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_SINGLE = "is_single";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECTED = "selected";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected;

        /** Accepted for the callers; this picker has no camera. */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        /** Accepted for the callers; this picker does not enlarge images. */
        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        /** Accepted for the callers; this picker does not crop. */
        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** At most this many images; 0 or less means no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(IS_SINGLE, single);
            intent.putExtra(MAX_SELECT_COUNT, maxSelectCount);
            intent.putStringArrayListExtra(SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
