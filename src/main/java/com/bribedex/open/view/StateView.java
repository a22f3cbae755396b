/*
 * A horizontal bar of equal-width columns, each a bold value over a small grey label, built in
 * code. The constructor makes three columns and hides the middle one. Each setter writes a label
 * and value into one column, and setMiddleState also makes the middle column visible, after which
 * nothing in this class hides it again.
 */
package com.bribedex.open.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The status bar under a card: up to three label/value columns (first, middle, three). The
 * middle one shows only once setMiddleState is called.
 */
public class StateView extends LinearLayout {
    private TextView firstLabel, firstValue;
    private TextView middleLabel, middleValue;
    private TextView threeLabel, threeValue;
    private LinearLayout middle;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);
        setPadding(0, padding, 0, padding);

        LinearLayout first = addColumn();
        // addColumn adds the value first and the label second, so child 0 is the value and child 1
        // the label; reordering those addView calls would swap them here.
        firstValue = (TextView) first.getChildAt(0);
        firstLabel = (TextView) first.getChildAt(1);
        middle = addColumn();
        middleValue = (TextView) middle.getChildAt(0);
        middleLabel = (TextView) middle.getChildAt(1);
        // GONE, not INVISIBLE, so the first and third columns split the width half and half until
        // the middle one is shown.
        middle.setVisibility(GONE);
        LinearLayout three = addColumn();
        threeValue = (TextView) three.getChildAt(0);
        threeLabel = (TextView) three.getChildAt(1);
    }

    private LinearLayout addColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextView value = new TextView(getContext());
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        value.setTextColor(Color.parseColor("#333333"));
        value.setTypeface(Typeface.DEFAULT_BOLD);
        value.setGravity(Gravity.CENTER);
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#999999"));
        label.setGravity(Gravity.CENTER);
        column.addView(value);
        column.addView(label);
        // Width 0 with weight 1 gives every visible column the same share of the bar's width.
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private int dp(int value) {
        // Adds 0.5 before the cast so the value rounds rather than truncates: 10dp at density
        // 2.625 gives 26.25 + 0.5, so 26 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setFirst(String label, String value) {
        firstLabel.setText(label);
        firstValue.setText(value);
    }

    public void setMiddleState(String label, String value) {
        middle.setVisibility(View.VISIBLE);
        middleLabel.setText(label);
        middleValue.setText(value);
    }

    public void setthree(String label, String value) {
        threeLabel.setText(label);
        threeValue.setText(value);
    }
}
