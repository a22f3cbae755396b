/*
 * Binds ChangPhoneActivity's six views from a root view with ButterKnife and clears them again on
 * unbind. Every lookup is required, so if the layout lacks one of the ids or gives it another view
 * type, the constructor throws. No listeners are set here, so unbind only nulls fields.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.EditTextWithDel;
import com.example.baselibrary.widget.TitleControl;

public class ChangPhoneActivity_ViewBinding implements Unbinder {
  private ChangPhoneActivity target;

  @UiThread
  public ChangPhoneActivity_ViewBinding(ChangPhoneActivity target) {
    // With no source given, the decor view is searched, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPhoneActivity_ViewBinding(ChangPhoneActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.changphone_title, "field 'title'", TitleControl.class);
    target.notic = Utils.findRequiredViewAsType(source, R.id.tv_notic, "field 'notic'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.changphone_phone, "field 'phone'", EditTextWithDel.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.changphone_code, "field 'code'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.changphone_send, "field 'send'", TextView.class);
    target.chang = Utils.findRequiredViewAsType(source, R.id.changphone_chang, "field 'chang'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangPhoneActivity target = this.target;
    // Nulling target before the fields makes a second unbind fail here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.notic = null;
    target.phone = null;
    target.code = null;
    target.send = null;
    target.chang = null;
  }
}
