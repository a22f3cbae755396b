/*
 * Connects RegistActivity's annotated fields to the views of its layout, and disconnects them
 * again. ButterKnife.bind on the activity reaches this class by its name. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * given root. Each field is assigned from a required lookup by id, and unbind nulls the same
 * fields and then refuses a second call.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.TitleControl;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs, and a null value marks the bindings as already cleared.
   */
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that error message.
    target.titleControl = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'titleControl'", TitleControl.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.regist_header, "field 'header'", ImageView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.regist_idcard, "field 'idcard'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'code'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.regist_psw, "field 'psw'", EditText.class);
    target.rePsw = Utils.findRequiredViewAsType(source, R.id.regist_rePsw, "field 'rePsw'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.regist_submit, "field 'submit'", Button.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.regist_getcode, "field 'getcode'", TextView.class);
    target.goLogin = Utils.findRequiredViewAsType(source, R.id.regist_tologin, "field 'goLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.titleControl = null;
    target.header = null;
    target.idcard = null;
    target.phone = null;
    target.code = null;
    target.psw = null;
    target.rePsw = null;
    target.submit = null;
    target.getcode = null;
    target.goLogin = null;
  }
}
