// Stand-in for the face SDK (a camera device, not here): holds the capture settings; it checks no licence and makes none.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static final FaceSDKManager instance = new FaceSDKManager();
    private Context context;
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return instance;
    }

    /** The licence id and file name are not checked. */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.context = context.getApplicationContext();
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
