/*
 * Runs the face liveness capture screen and then checks the captured frames online before either
 * registering the user or verifying the logged-in user. When the superclass reports a successful
 * capture, the base64 images are stored and sent on a worker thread, and the score is compared
 * with the returned threshold. The outcome comes back as a numbered message to the handler on the
 * main thread. That handler then calls the registration or verification presenter, opens a
 * document detail screen, or shows an error dialog that finishes the activity. Camera permission
 * is requested in onCreate and requested again while the system still offers the prompt.
 */
package lib.BaiduVerify;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.activity.DZ_HZActivity;
import com.bribedex.open.activity.DZ_IdCardActivity;
import com.bribedex.open.activity.DZ_JSZActivity;
import com.bribedex.open.activity.DZ_JZZActivity;
import com.bribedex.open.activity.DZ_TXZActivity;
import com.bribedex.open.activity.DZ_XSZActivity;
import com.bribedex.open.activity.DZ_YYZZActivity;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.YYZZBean;
import com.bribedex.open.presenter.FaceVerifyPresenter;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.LoadDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lib.BaiduVerify.utils.FaceVerify;
import lib.BaiduVerify.widget.DefaultDialog;

import org.json.JSONObject;

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    /**
     * Read only by jumpDetails, for flags 4 to 7, 9 and 10; it comes from the "Homebean" extra and
     * is null when that extra is absent.
     */
    private HomeBean bean;
    private int detailFlag;
    /**
     * Filled with every value of the base64 image map on each successful capture; the handler
     * uploads one entry picked at random.
     */
    List<String> bitmapByte = new ArrayList<>();//截图Data(照片)

    private com.bribedex.open.MyApplication app;

    private LoadDialog dialog;//加载动画
    /**
     * Callers that omit the "fromType" extra get 1, which is the registration path;
     * VerifyUtile.startVerify sends no extras, so it always takes this path.
     */
    private int fromType = 1;//调用来源 1 注册，其他为人脸校验
    private DefaultDialog mDefaultDialog;

    /**
     * Maps a document flag to its detail activity, starts it and closes this screen; flags 4 to 7
     * pass the first card of the matching list, so those lists must be non-empty.
     */
    public void jumpDetails(int flag) {
        Intent intent = null;
        switch (flag) {
            case 1:
                intent = new Intent(this, DZ_IdCardActivity.class);
                break;
            case 2:
                intent = new Intent(this, DZ_JSZActivity.class);
                break;
            case 3:
                intent = new Intent(this, DZ_XSZActivity.class);
                break;
            case 4:
                intent = new Intent(this, DZ_JZZActivity.class);
                intent.putExtra("bean", bean.getResult().getJzz().getList().get(0));
                break;
            case 5:
                intent = new Intent(this, DZ_HZActivity.class);
                intent.putExtra("bean", bean.getResult().getPthz().getList().get(0));
                break;
            case 6:
                intent = new Intent(this, DZ_TXZActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("bean", bean.getResult().getWlgatxz().getList().get(0));
                break;
            case 7:
                intent = new Intent(this, DZ_TXZActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("bean", bean.getResult().getDljmwltwtxz().getList().get(0));
                break;
            case 9:
            // Both 9 and 10 open the same screen with the whole card list, put in a Bundle as a
            // Serializable instead of a single card.
            case 10:
                intent = new Intent(this, DZ_YYZZActivity.class);
                List<YYZZBean.YYZZCard> list = bean.getResult().getYyzz().getList();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) list);
                intent.putExtras(bundle);
                break;
            default:
                break;
        }
        // finish() right after the start removes the camera screen, so going back from the detail
        // screen does not return to the capture.
        startActivity(intent);
        finish();
    }

    /**
     * Reads the caller's extras before anything else, because jumpDetails, register and faceVerify
     * read them later from this intent and these fields; detailFlag defaults to 1, the ID card
     * screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MyApplication.getApp();
        fromType = getIntent().getIntExtra("fromType", 1);
        detailFlag = getIntent().getIntExtra("detailFlag", 1);
        bean = (HomeBean) getIntent().getSerializableExtra("Homebean");
        requestPermissions(99, Manifest.permission.CAMERA);

        // Called on every creation, so each launch draws a new pair of liveness actions before the
        // superclass capture runs.
        VerifyUtile.initFaceConfig();
    }

    /**
     * 活体检测完成
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // A successful capture also needs the superclass flag mIsCompletion; other statuses do
        // nothing here apart from the three timeout cases below.
        if (status == FaceStatusEnum.OK && mIsCompletion) {//活体检测采集成功

            showProgress("");

            for (Map.Entry<String, String> m : base64ImageMap.entrySet()) {
                bitmapByte.add(m.getValue());
            }
            // The online check is network I/O, so it runs off the main thread, and all UI work is
            // sent back as handler messages 0, 1 or 2.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String result = FaceVerify.faceVerify(app.getToken(), base64ImageMap);
                        LogUtil.e("检测结果", result);

                        JSONObject res = new JSONObject(result);

                        int code = res.optInt("error_code", 1);
                        String msg = res.optString("error_msg", "在线验证失败");

                        // getJSONObject throws when "result" or "thresholds" is missing, and the
                        // catch below turns that into message 2, online check failed.
                        res = res.getJSONObject("result");

                        Double face_liveness = res.optDouble("face_liveness", Double.NaN);//活体分数值
                        Double thresholds = res.getJSONObject("thresholds").optDouble("frr_1e-2", Double.NaN);//活体阈值
                        // A missing score or threshold gives NaN and fails the check. For example,
                        // face_liveness 0.95 against frr_1e-2 0.3 sends 0, which continues the
                        // flow, while 0.2 against 0.3 sends 1, "face covered".
                        if (!face_liveness.isNaN() && !thresholds.isNaN() && face_liveness >= thresholds) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(2);
                    }
                }
            }).start();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // Timeouts go straight to the dialog, which finishes the activity when confirmed.
            showMessageDialog("活体检测", "采集超时");
        }
    }

    /**
     * 提示框
     */
    public void showProgress(String msg) {
        // Each call creates a new dialog and replaces the reference, so dismissDialog can close
        // only the most recent one.
        dialog = new LoadDialog(FaceLivenessExpActivity.this, R.style.loadDialog);
        dialog.setLoadTxt(msg);
        dialog.show();
    }

    /**
     * dismiss
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dialogDismiss();
        }
    }

    /**
     * Built on the main thread with the activity, so messages from the worker thread are handled
     * on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Random r = new Random();
                    if (fromType == 1) {
                        // nextInt(size) gives an index from 0 to size-1. With 3 stored images,
                        // index 2 uploads the third one.
                        register(bitmapByte.get(r.nextInt(bitmapByte.size())));
                    } else {
                        // The handler is passed on, so the presenter can report back with messages
                        // 3 or 4; this class sends neither of them itself.
                        faceVerify(bitmapByte.get(r.nextInt(bitmapByte.size())), handler);
                    }
                    break;
                case 1:
                    dismissDialog();
                    showMessageDialog("活体检测", "请确保脸部没有遮挡");
                    break;
                case 2:
                    LogUtil.d("----------在线活体检测失败");
                    dismissDialog();
                    showMessageDialog("活体检测", "在线活体检测失败");
                    break;
                case 3:
                    // detailFlag comes from the launching intent; it picks which document screen
                    // follows a successful verification.
                    jumpDetails(detailFlag);
                    break;
                case 4:
                    finish();
                    break;
            }
        }
    };


    private void showMessageDialog(String title, String message) {
        if (mDefaultDialog == null) {
            // The dialog is built only once and then kept; its confirm button closes it and
            // finishes the activity.
            DefaultDialog.Builder builder = new DefaultDialog.Builder(FaceLivenessExpActivity.this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDefaultDialog.dismiss();
                            finish();

                        }
                    });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        // Dismissing before showing lets a dialog that is already on screen be shown again without
        // stacking.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    //注册接口
    private void register(String bitmapByte) {
        // Registration data comes entirely from the launching intent: mobile is sent as "phone"
        // and paw as "password", along with the chosen capture image.
        String idCard = getIntent().getStringExtra("idCard");
        String mobile = getIntent().getStringExtra("mobile");
        String code = getIntent().getStringExtra("code");
        String paw = getIntent().getStringExtra("paw");

        Map<String, Object> map = new HashMap<>();

        map.put("idCard", idCard);
        map.put("phone", mobile);
        map.put("base64Image", bitmapByte);
        map.put("password", paw);
        map.put("code", code);
        FaceVerifyPresenter.regist(this, map);
    }

    //人脸校验
    private void faceVerify(String idCardImg, Handler handler) {
        // Defaults to 1 when absent; the same type goes both into the request parameters and to
        // the presenter as an argument.
        int type = getIntent().getIntExtra("type", 1);
        LogUtil.e("type=======" + type);

        LogUtil.e(type + "type++++++++++++++++++++++++++++++++++");

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The ID number comes from the logged-in account on the application object, not from the
        // intent.
        params.put("sfzh", app.getLoginIdCard());
        params.put("idCardImg", idCardImg);

        FaceVerifyPresenter.verify(this, params, type, handler);
    }

    /**
     * 权限申请兼容android6.0
     */
    public void requestPermissions(int requestCode, String permission) {
        // Null or empty permission strings are ignored without a request.
        if (permission == null || (permission != null && permission.length() <= 0)) {
            return;
        }
        try {
            // Runtime permissions exist only from API 23; below that the manifest grant applies
            // and nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = shouldShowRequestPermissionRationale(permission);
                    // The result arrives asynchronously in onRequestPermissionsResult below.
                    requestPermissions(new String[]{permission}, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 未授予任何权限时重新申请相机权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Success means at least one requested permission was granted; only when none was does the
        // camera request repeat.
        boolean isSuccessGrant = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                isSuccessGrant = true;
            }
        }
        // Asked again only while the system still shows the request (not after "don't ask again"
        // or a cancelled request, whose answer comes back at once).
        if (!isSuccessGrant && permissions.length > 0 && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(99, Manifest.permission.CAMERA);
        }
    }
}
