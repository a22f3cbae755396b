/*
 * A bottom popup with one row per action, built in code; a tap on a row sends its number to the
 * caller's handler and closes the popup.
 */
package com.bribedex.open.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The friend list's action sheet at the bottom of the screen. The choice goes back through
 * handler: message 1 edit (offered only for a single selection, many == false), 2 delete.
 */
public class SelectDialog extends PopupWindow {
    private Context mContext;
    private Handler handler;

    public SelectDialog(Context context, Handler handler, boolean many) {
        super(context);
        this.mContext = context;
        this.handler = handler;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // With many set, only 删除 and 取消 are added, so the sheet holds two rows instead of three.
        if (!many) {
            addItem(content, "编辑", 1);
        }
        addItem(content, "删除", 2);
        addItem(content, "取消", 0);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a touch
        // outside the sheet, or the back key, dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * what is both the message sent and the row's style: 2 is drawn red, and 0 sends nothing.
     */
    private void addItem(LinearLayout content, String text, final int what) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(what == 2 ? Color.RED : Color.parseColor("#333333"));
        // 15dp of vertical padding, turned into px with the screen density.
        int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row (0) only dismisses; rows 1 and 2 reach the handler before the
                // sheet closes.
                if (what != 0) {
                    handler.sendEmptyMessage(what);
                }
                dismiss();
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void show(View parent) {
        // Anchored to the bottom of parent's window at offset 0, 0, across its full width.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
