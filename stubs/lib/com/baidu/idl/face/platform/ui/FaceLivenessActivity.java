// Stand-in for the face SDK's liveness capture screen (a camera device, not here): it draws one frame itself and hands it on as a Base64 JPEG; it checks no licence and makes none.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    /** True once a frame has been captured. */
    protected boolean mIsCompletion = false;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("人脸采集（此处无摄像头：由程序绘制的一帧代替）");
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", captureFrame());
                mIsCompletion = true;
                onLivenessCompletion(FaceStatusEnum.OK, "ok", images);
            }
        });
    }

    /** The captured frame: a 64x64 face-like oval, as a Base64 JPEG. */
    private String captureFrame() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(new RectF(14, 6, 50, 58), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(25, 26, 3, paint);
        canvas.drawCircle(39, 26, 3, paint);
        canvas.drawRect(26, 44, 38, 46, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Called with the capture's outcome and its frames (Base64 JPEG by name). */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
