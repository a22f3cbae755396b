/*
 * Builds a loading dialog from code, with no layout file: a spinner on a translucent dark rounded
 * panel, and a text line under it. setLoadTxt shows or hides that line. A tap outside leaves the
 * dialog up, and dialogDismiss closes it only if it is showing.
 */
package com.example.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.baselibrary.utils.DensityUtil;

/**
 * Loading dialog: a spinning progress indicator above a short text, built here. It stays up until
 * dialogDismiss; a tap outside does not close it.
 */
public class LoadDialog extends Dialog {
    private TextView loadTxt;

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        int padding = DensityUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The 99 alpha gives black at about 60 percent opacity, so the screen behind stays partly
        // visible.
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        loadTxt = new TextView(context);
        loadTxt.setTextColor(Color.WHITE);
        loadTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The top padding of half of 20 dp puts space between the spinner and the text.
        loadTxt.setPadding(0, padding / 2, 0, 0);
        // The text line stays hidden until setLoadTxt gives it non-empty text.
        loadTxt.setVisibility(View.GONE);
        layout.addView(loadTxt);

        setContentView(layout);
        // Only taps outside are blocked; the cancelable setting is not changed here.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Text under the indicator; an empty text hides it.
     */
    public void setLoadTxt(String txt) {
        loadTxt.setText(txt);
        loadTxt.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
    }

    public void dialogDismiss() {
        // The showing check makes calls before show, or repeated calls, do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
