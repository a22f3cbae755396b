// Stand-in for the oden gesture lock library (not served here): 3x3 points drawn in code; a touch-drawn pattern is set (drawn twice) or checked against the saved one.
package com.syd.oden.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syd.oden.gesturelock.view.listener.GestureEventListener;
import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is one plain View that paints all nine points itself. The library's class is a
 * ViewGroup that lays out a child view for each point, so code that looks for those children or
 * relies on container behaviour finds neither here.
 */
public class GestureLockViewGroup extends View {
    private final List<Integer> chosen = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cell;
    private float touchX, touchY;
    private boolean drawing;
    private String chooseString = "";
    /** The saved password; kept by this view only, removePassword clears it. */
    private String password;
    private String firstInput;
    private int unmatchedCount;
    private int unmatchedLimit;
    private GestureEventListener gestureEventListener;
    private GesturePasswordSettingListener passwordSettingListener;
    private GestureUnmatchedExceedListener unmatchedExceedListener;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureEventListener(GestureEventListener listener) {
        gestureEventListener = listener;
    }

    public void setGesturePasswordSettingListener(GesturePasswordSettingListener listener) {
        passwordSettingListener = listener;
    }

    public void setGestureUnmatchedExceedListener(int limit, GestureUnmatchedExceedListener listener) {
        unmatchedLimit = limit;
        unmatchedExceedListener = listener;
    }

    /** The last drawn pattern: its point indexes (0-8, row by row) joined. */
    public String getChooseString() {
        return chooseString;
    }

    /** Forgets the saved password and a pending first input, so the next pattern starts a new setting. */
    public void removePassword() {
        password = null;
        firstInput = null;
        unmatchedCount = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (280 * getResources().getDisplayMetrics().density);
        size = Math.min(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cell = Math.min(w, h) / 3f;
    }

    private float centerX(int index) {
        return (index % 3 + 0.5f) * cell;
    }

    private float centerY(int index) {
        return (index / 3 + 0.5f) * cell;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(cell / 30);
        for (int i = 0; i < 9; i++) {
            boolean on = chosen.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? Color.rgb(51, 153, 255) : Color.GRAY);
            canvas.drawCircle(centerX(i), centerY(i), cell * 0.15f, paint);
        }
        paint.setColor(Color.rgb(51, 153, 255));
        for (int i = 1; i < chosen.size(); i++) {
            canvas.drawLine(centerX(chosen.get(i - 1)), centerY(chosen.get(i - 1)), centerX(chosen.get(i)), centerY(chosen.get(i)), paint);
        }
        if (drawing && !chosen.isEmpty()) {
            int last = chosen.get(chosen.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                chosen.clear();
                drawing = true;
                addPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!chosen.isEmpty()) patternComplete();
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                chosen.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void addPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            if (!chosen.contains(i) && Math.hypot(x - centerX(i), y - centerY(i)) < cell * 0.35f) {
                chosen.add(i);
            }
        }
    }

    private void patternComplete() {
        StringBuilder builder = new StringBuilder();
        for (int index : chosen) builder.append(index);
        chooseString = builder.toString();
        if (password != null) {
            boolean matched = password.equals(chooseString);
            if (gestureEventListener != null) gestureEventListener.onGestureEvent(matched);
            if (!matched) countUnmatched();
        } else if (passwordSettingListener == null) {
            return;
        } else if (firstInput == null) {
            if (passwordSettingListener.onFirstInputComplete(chosen.size())) firstInput = chooseString;
        } else if (firstInput.equals(chooseString)) {
            password = chooseString;
            firstInput = null;
            passwordSettingListener.onSuccess();
        } else {
            passwordSettingListener.onFail();
            countUnmatched();
        }
    }

    private void countUnmatched() {
        unmatchedCount++;
        if (unmatchedExceedListener != null && unmatchedCount >= unmatchedLimit) {
            unmatchedCount = 0;
            unmatchedExceedListener.onUnmatchedExceedBoundary();
        }
    }
}
