package com.example.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.baselibrary.R;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.utils.DensityUtil;

/**
 * Title bar of every screen: back image on the left, title in the middle, an image or a text on
 * the right. Its children are built here, so it needs no layout file. The left image finishes the
 * screen until setLeftClick gives it another action; the right parts stay hidden until set.
 */
public class TitleControl extends RelativeLayout {
    private ImageView leftImg;
    private TextView titleTxt;
    private ImageView rightImg;
    private TextView rightTxt;
    private ClickListner leftClick;

    public TitleControl(Context context) {
        this(context, null);
    }

    public TitleControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dip2px(context, 48));
        int padding = DensityUtil.dip2px(context, 12);

        leftImg = new ImageView(context);
        leftImg.setPadding(padding, padding, padding, padding);
        leftImg.setImageResource(R.drawable.img_back_white);
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClick != null) {
                    leftClick.onClick();
                } else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImg, leftParams);

        titleTxt = new TextView(context);
        titleTxt.setTextColor(Color.WHITE);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTxt.setSingleLine(true);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTxt, titleParams);

        rightImg = new ImageView(context);
        rightImg.setPadding(padding, padding, padding, padding);
        rightImg.setVisibility(GONE);
        LayoutParams rightImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightImgParams.addRule(ALIGN_PARENT_RIGHT);
        rightImgParams.addRule(CENTER_VERTICAL);
        addView(rightImg, rightImgParams);

        rightTxt = new TextView(context);
        rightTxt.setPadding(padding, padding, padding, padding);
        rightTxt.setTextColor(Color.WHITE);
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTxt.setVisibility(GONE);
        LayoutParams rightTxtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTxtParams.addRule(ALIGN_PARENT_RIGHT);
        rightTxtParams.addRule(CENTER_VERTICAL);
        addView(rightTxt, rightTxtParams);

        if (attrs != null) {
            // A title given in the layout as android:text, for screens whose code sets none.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleTxt.setText(a.getText(0));
            a.recycle();
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleTxt.setText(title);
    }

    /**
     * Sets the title and its colour, colorRes being a colour resource.
     */
    public void setTitleColor(String title, int colorRes) {
        titleTxt.setText(title);
        titleTxt.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLeftImg(int resId) {
        leftImg.setImageResource(resId);
    }

    /**
     * listner runs on a tap of the left image in place of finishing the screen.
     */
    public void setLeftClick(ClickListner listner) {
        leftClick = listner;
    }

    /**
     * visibility is View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setLeftVisible(int visibility) {
        leftImg.setVisibility(visibility);
    }

    public void setRightImgAndClick(int resId, ClickListner listner) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
        setRightClick(listner);
    }

    /**
     * Click of the right image.
     */
    public void setRightClick(final ClickListner listner) {
        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onClick();
            }
        });
    }

    public void setRightTxtAndClick(String text, ClickListner listner) {
        rightTxt.setText(text);
        rightTxt.setVisibility(VISIBLE);
        setRightTxtClick(listner);
    }

    /**
     * Click of the right text.
     */
    public void setRightTxtClick(final ClickListner listner) {
        rightTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onClick();
            }
        });
    }

    /**
     * Colour of the right text, colorRes being a colour resource.
     */
    public void ssetRightTxtColor(int colorRes) {
        rightTxt.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
