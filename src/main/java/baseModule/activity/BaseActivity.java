/*
 * Base for the app's activities: onCreate registers each instance with the application object and
 * onDestroy unregisters it, so subclasses must keep both super calls. Clicks on views whose
 * listener is the activity pass through a time gate in onClick before reaching clickEven, which
 * subclasses override. getResources resets the configuration each time it is called.
 */
package baseModule.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bribedex.open.MyApplication;
import com.example.baselibrary.globle.BaseConst;

/**
 * 软件用到的所有activity的基类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected MyApplication app;
    protected Context mContext;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        app = MyApplication.getApp();
        app.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        app.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 给所有继承此基类的类的view设置点击事件的时候加了一个短暂的做点击事件的间隔
     */
    @Override
    public void onClick(View v) {
        // Clicks closer than BaseConst.ClickDurTime ms to the last accepted click are dropped.
        // lastClickTime moves only on accepted clicks, so with a 500 ms gap, taps at 0, 300 and
        // 600 ms let through the ones at 0 and 600.
        if (System.currentTimeMillis() - lastClickTime > BaseConst.ClickDurTime) {
            this.lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        clickEven(v);
    }

    /**
     * 用于子类操作onClick事件
     */
    public void clickEven(View v){

    }

    /**
     * 设置应用的字体大小不受系统大小的影响
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults(); // 设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());// 设置默认
        return resources;
    }
}
