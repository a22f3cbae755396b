package com.example.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message shown in place of a list that is empty or failed to load; its text is built here.
 */
public class NoDataView extends LinearLayout {
    private TextView loadTxt;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loadTxt = new TextView(context);
        loadTxt.setTextColor(Color.GRAY);
        loadTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        loadTxt.setGravity(Gravity.CENTER);
        addView(loadTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * resId is a string resource.
     */
    public void setLoadTxt(int resId) {
        loadTxt.setText(resId);
    }
}
