/*
 * Looks up eight views of a GureLoginActivity in a view tree and stores them in the activity's
 * fields, then sets those fields back to null when unbound. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root. unbind may run only
 * once per instance.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.ParentViewPager;
import com.example.baselibrary.widget.TitleControl;

import de.hdodenhof.circleimageview.CircleImageView;

public class GureLoginActivity_ViewBinding implements Unbinder {
    private GureLoginActivity target;

    @UiThread
    public GureLoginActivity_ViewBinding(GureLoginActivity target) {
        // The decor view is the window's root, so it reaches every view of the activity, but only
        // once the content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GureLoginActivity_ViewBinding(GureLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name goes into that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.gurelock_header, "field 'header'", CircleImageView.class);
        target.gureTv = Utils.findRequiredViewAsType(source, R.id.gurelock_gureTv, "field 'gureTv'", TextView.class);
        target.loginCard = Utils.findRequiredViewAsType(source, R.id.gurelock_idcard, "field 'loginCard'", TextView.class);
        target.changLogin = Utils.findRequiredViewAsType(source, R.id.gurelock_changlogin, "field 'changLogin'", TextView.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.gurelock_loginTv, "field 'loginTv'", TextView.class);
        target.txtlay = Utils.findRequiredViewAsType(source, R.id.gurelock_lineLay, "field 'txtlay'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ParentViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GureLoginActivity target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any later unbind fails fast instead
        // of clearing fields again.
        this.target = null;

        target.title = null;
        target.header = null;
        target.gureTv = null;
        target.loginCard = null;
        target.changLogin = null;
        target.loginTv = null;
        target.txtlay = null;
        target.viewpager = null;
    }
}
