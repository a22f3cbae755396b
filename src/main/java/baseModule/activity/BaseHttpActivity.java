/*
 * Adds network plumbing to BaseActivity: onCreate builds two HttpUtils on mContext, and this must
 * come after super.onCreate because BaseActivity sets mContext there. Results come back through
 * the PublicCallBack methods that subclasses implement. The shared map holds request parameters
 * that list subclasses fill before each call. Back and finis() close the screen, reporting
 * RESULT_OK to the caller only when isUpdate was set.
 */
package baseModule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import baseModule.utils.HttpUtils;

import com.bribedex.open.presenter.LoginTimeOutPresenter;
import com.example.baselibrary.base.Interface.PublicCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 包含了回调的方法，所有网络请求的基类
 */
public abstract class BaseHttpActivity extends BaseActivity implements PublicCallBack{
    protected HttpUtils httpUtil;
    protected HttpUtils httpUtil2;
    protected Map<String, Object> map = new HashMap<>();
    protected Map<String, Object> objMap = new HashMap<>();
    protected boolean isUpdate = false;
    /**
     * Subclasses set this to false to skip the session check in onResume.
     */
    protected boolean isInApp = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = new HttpUtils<>(mContext);
        httpUtil2 = new HttpUtils<>(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the app's own screens, with a session stored, the server is asked whether the
        // session is still valid; an expired one leads to GureLoginActivity.
        if (isInApp && !TextUtils.isEmpty(app.getLogintoken())) {
            LoginTimeOutPresenter.isTimeOut(mContext);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finis();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void finis(){
        // Lets the calling screen's onActivityResult see RESULT_OK once a subclass has set
        // isUpdate.
        if(isUpdate){
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
