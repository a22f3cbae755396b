/*
 * ButterKnife binding for LoginNormalFrag. The constructor looks up the password box, the login
 * text and the visibility button under the given root and assigns them to the fragment's fields.
 * unbind sets those fields to null and drops the target, and a second unbind throws.
 */
package com.bribedex.open.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;

public class LoginNormalFrag_ViewBinding implements Unbinder {
  private LoginNormalFrag target;

  @UiThread
  public LoginNormalFrag_ViewBinding(LoginNormalFrag target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class; the quoted
    // name identifies the field in the message.
    target.psw = Utils.findRequiredViewAsType(source, R.id.gurelock_psw, "field 'psw'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.gurelock_login, "field 'login'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.password_transform, "field 'switchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNormalFrag target = this.target;
    // target is cleared just below, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psw = null;
    target.login = null;
    target.switchButton = null;
  }
}
