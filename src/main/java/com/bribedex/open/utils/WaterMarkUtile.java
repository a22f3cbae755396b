package com.bribedex.open.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bribedex.open.MyApplication;

/**
 * The screens' watermark: the logged-in user's name and ID number, written slanted and faint over
 * the whole screen, so a screenshot shows whose documents it holds.
 */
public class WaterMarkUtile {

    public static void Watermark(Context context, ImageView imageView) {
        MyApplication app = MyApplication.getApp();
        String text = (TextUtils.isEmpty(app.getLoginName()) ? "" : app.getLoginName() + " ")
                + (TextUtils.isEmpty(app.getLoginIdCard()) ? "" : app.getLoginIdCard());
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(40, 128, 128, 128));
        paint.setTextSize(14 * metrics.density);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.rotate(-30, width / 2f, height / 2f);
        float stepX = paint.measureText(text) + 40 * metrics.density;
        float stepY = 80 * metrics.density;
        // The text is laid over an area larger than the screen so that the rotation leaves no
        // empty corners.
        for (float y = -height; y < height * 2; y += stepY) {
            for (float x = -width; x < width * 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
    }
}
