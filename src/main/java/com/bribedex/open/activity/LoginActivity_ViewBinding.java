/*
 * Looks up twelve views of a LoginActivity, which are its input fields, buttons, custom keyboard
 * and agreement rows, and stores them in the activity's fields. unbind sets all of them back to
 * null. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. Each instance can be unbound only once.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.keyboard.MyKeyBoardView;
import com.example.baselibrary.widget.TitleControl;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view covers the whole window, but the activity's content layout must already
        // be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class, and the quoted
        // field name appears in that message.
        target.titleControl = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'titleControl'", TitleControl.class);
        target.loginIdcard = Utils.findRequiredViewAsType(source, R.id.login_idcard, "field 'loginIdcard'", EditText.class);
        target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", EditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.password_transform, "field 'switchButton'", Button.class);
        target.forgetPsw = Utils.findRequiredViewAsType(source, R.id.logint_forget, "field 'forgetPsw'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'login'", TextView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
        target.loginRegist = Utils.findRequiredViewAsType(source, R.id.login_regist, "field 'loginRegist'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.login_header, "field 'header'", CircleImageView.class);
        target.gurelock_police = Utils.findRequiredViewAsType(source, R.id.gurelock_police, "field 'gurelock_police'", LinearLayout.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A repeated unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second call stops at the check
        // above.
        this.target = null;

        target.titleControl = null;
        target.loginIdcard = null;
        target.loginPsw = null;
        target.switchButton = null;
        target.forgetPsw = null;
        target.login = null;
        target.keyboardView = null;
        target.loginRegist = null;
        target.header = null;
        target.gurelock_police = null;
        target.tvAgreement = null;
        target.llAgreement = null;
    }
}
