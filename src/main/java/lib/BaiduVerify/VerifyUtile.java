/*
 * Chooses a random pair of liveness actions and applies them, together with fixed quality limits,
 * to the face SDK's shared configuration; FaceLivenessExpActivity calls initFaceConfig from
 * onCreate. The SDK must be initialized with the license from Config before its configuration is
 * read, changed and written back.
 */
package lib.BaiduVerify;

import android.app.Activity;
import android.content.Intent;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bribedex.open.MyApplication;
import com.example.baselibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class VerifyUtile {
    /**
     * Shared static list, cleared and refilled on each initFaceConfig call, then handed to the SDK
     * configuration.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
    public static boolean isLivenessRandom = true;

    private static void setLivenessList() {
        livenessList.clear();
        // Math.random() is in [0,1), so num is 0, 1 or 2. For example, 0.7 × 3 = 2.1 truncates to
        // 2, which gives head shake then blink.
        int num = (int) (Math.random() * 3);
        LogUtil.e("====" + num);
        switch (num) {
            case 0:
                livenessList.add(LivenessTypeEnum.HeadDown); //点头
                livenessList.add(LivenessTypeEnum.HeadLeftOrRight); //摇头
                break;
            case 1:
                livenessList.add(LivenessTypeEnum.Eye); //眨眼
                livenessList.add(LivenessTypeEnum.HeadDown);//点头
                break;
            case 2:
                livenessList.add(LivenessTypeEnum.HeadLeftOrRight); //摇头
                livenessList.add(LivenessTypeEnum.Eye);//眨眼
                break;
        }
    }
    /**
     * 初始化人脸SDK配置参数
     */
    public static void initFaceConfig() {
        // Initialization comes first, because the configuration read next belongs to the
        // initialized manager.
        FaceSDKManager.getInstance().initialize(MyApplication.getApp(), Config.licenseID, Config.licenseFileName);
        setLivenessList();
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作，通过设置list LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft,
        // LivenessTypeEunm.HeadRight
        //动作类型
        faceConfig.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(isLivenessRandom);
        // 设置模糊度阈值
        faceConfig.setBlurnessValue(0.5f);//0~1
        // 设置光照阈值（范围0-255）
        faceConfig.setBrightnessValue(40);//人脸光照大于40
        // 设置裁剪人脸大小
        faceConfig.setCropFaceValue(400);//人脸照片裁剪大小
        // 设置人脸的三维旋转角度
        faceConfig.setHeadPitchValue(10);// 上下偏转10
        faceConfig.setHeadRollValue(10);// 平面偏转10
        faceConfig.setHeadYawValue(10);// 水平偏转10
        // 设置人脸最小检测值
        faceConfig.setMinFaceSize(200);//最小人脸尺寸
        faceConfig.setNotFaceValue(0.6f);//非人脸
        // 设置遮挡阈值
        faceConfig.setOcclusionValue(0.5f);// 遮盖值
        // 设置是否进行质量检测
        faceConfig.setCheckFaceQuality(true);
        //多线程数量
        faceConfig.setFaceDecodeNumberOfThreads(2);

        // Writes the changed configuration back so the capture screen uses these values.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

    public static void startVerify(Activity nav) {
            // Starts the activity without extras, so every value it reads from its intent takes
            // its default.
            nav.startActivity(new Intent(nav, FaceLivenessExpActivity.class));
    }
}
