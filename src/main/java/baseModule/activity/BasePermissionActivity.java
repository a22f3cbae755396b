/*
 * Permission flow for screens: getPermission checks each permission with checkPermission and, if
 * any is missing, asks the system with request code 100 and returns false. The answer arrives in
 * onRequestPermissionsResult, which calls the subclass's askPermissionSuc on a full grant and
 * shows a toast otherwise, whatever the request code.
 */
package baseModule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.bribedex.open.MyApplication;

public abstract class BasePermissionActivity extends BaseHttpActivity {
    /**
     * These hide BaseActivity's app and mContext; onCreate gives them the same values BaseActivity
     * uses.
     */
    protected MyApplication app;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MyApplication.getApp();
        mContext = BasePermissionActivity.this;
        app.addActivity(this);
    }

    /**
     * askPermissionSuc runs only when every requested permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //对应权限的处理结果
        boolean granted = grantResults.length > 0;
        // granted starts false for an empty result array, as with a cancelled request; otherwise a
        // single denial, as in [GRANTED, DENIED], makes it false.
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            askPermissionSuc();
        } else {
            Toast.makeText(this, "权限没有开启", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected abstract void askPermissionSuc();

    protected boolean getPermission(Activity activity, String[] permission){
        boolean isSuc = checkPermission(activity, permission);
        if(!isSuc){
            ActivityCompat.requestPermissions(activity, permission, 100);
        }
        return isSuc;
    }

    protected boolean checkPermission(Activity activity, String[] permission){
        boolean isSuc = true;
        // Stops at the first permission not granted; an empty array returns true, so getPermission
        // then requests nothing.
        for (String p:permission) {
            isSuc = ContextCompat.checkSelfPermission(activity, p)==PackageManager.PERMISSION_GRANTED;
            if (!isSuc){
                break;
            }
        }
        return isSuc;
    }
}
