/*
 * Fills ModifyPswActivity's eight view fields from its layout, looking each id up under the
 * window's decor view unless another root is given, and clears them again in unbind. No click
 * listeners are attached here; the activity sets its own in onCreate.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.TitleControl;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  private ModifyPswActivity target;

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type.
    target.titleControl = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'titleControl'", TitleControl.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.modifypsw_code, "field 'code'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.modifypsw_getcode, "field 'getCode'", TextView.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.modifypsw_newpwa, "field 'newPsw'", EditText.class);
    target.rePsw = Utils.findRequiredViewAsType(source, R.id.modifypsw_repwa, "field 'rePsw'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.modifypsw_modify, "field 'submit'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.modifypsw_tips, "field 'tips'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.modifypsw_phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPswActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleControl = null;
    target.code = null;
    target.getCode = null;
    target.newPsw = null;
    target.rePsw = null;
    target.submit = null;
    target.tips = null;
    target.phone = null;
  }
}
