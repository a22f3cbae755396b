/*
 * Builds a settings row in code, left to right: a title that takes the spare width, a grey value,
 * a hidden round picture and a ">" arrow. The title comes from android:text when the layout is
 * inflated, or from setTitle later. setRightImg reveals the picture and hands the loading to
 * GlideUtils. Every size is given in dp and turned into pixels by dp, so the row keeps its look
 * across screen densities.
 */
package com.bribedex.open.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baselibrary.utils.Glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A settings row: title on the left (android:text in the layout, or setTitle), then a value, a
 * round picture (shown once setRightImg is called) and the "go" arrow.
 */
public class TxtImgGoView extends LinearLayout {
    private TextView title;
    private TextView value;
    private ImageView rightImg;
    private TextView go;

    public TxtImgGoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        setPadding(dp(15), dp(5), dp(15), dp(5));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 makes the title fill whatever the value, picture and arrow leave,
        // which pushes those three against the right padding.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        value = new TextView(context);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        value.setTextColor(Color.parseColor("#999999"));
        addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightImg = new CircleImageView(context);
        // GONE takes no room, so the value sits right next to the arrow until setRightImg is
        // called.
        rightImg.setVisibility(GONE);
        addView(rightImg, new LayoutParams(dp(40), dp(40)));

        go = new TextView(context);
        go.setText(">");
        go.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        go.setTextColor(Color.parseColor("#999999"));
        go.setPadding(dp(10), 0, 0, 0);
        addView(go, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Only android:text is asked for, so index 0 of the result is that attribute; recycle
            // hands the TypedArray back once the text is read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title.setText(a.getText(0));
            a.recycle();
        }
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 2.75 gives
        // 41.25 + 0.5, which truncates to 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
    }

    /**
     * url is a picture address or a local file path.
     */
    public void setRightImg(String url) {
        // The 40 dp slot is made visible before the load starts, so the row is laid out with the
        // picture's room at once.
        rightImg.setVisibility(VISIBLE);
        GlideUtils.loadImgCircleNoMery(getContext(), url, rightImg);
    }

    /**
     * visibility of the arrow: View.VISIBLE, INVISIBLE or GONE.
     */
    public void showGo(int visibility) {
        go.setVisibility(visibility);
    }
}
