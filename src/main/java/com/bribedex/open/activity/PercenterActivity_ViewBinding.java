/*
 * Fills PercenterActivity's @BindView fields by finding each view id under a root view and casting
 * it to the field's type. unbind sets them all to null. The one-argument constructor uses the
 * activity window's decor view as the root. The fields are package-private and this class is in
 * the same package, so it can assign them directly.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.TxtImgGoView;
import com.example.baselibrary.widget.TitleControl;

public class PercenterActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. A null value marks bindings that are already cleared.
   */
  private PercenterActivity target;

  @UiThread
  public PercenterActivity_ViewBinding(PercenterActivity target) {
    // The decor view holds the content only after setContentView, so this must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PercenterActivity_ViewBinding(PercenterActivity target, View source) {
    this.target = target;

    // If the view is missing or of another type, findRequiredViewAsType throws, and the quoted
    // field description goes into its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.percenter_header, "field 'header'", TxtImgGoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.percenter_name, "field 'name'", TxtImgGoView.class);
    target.modifyPsw = Utils.findRequiredViewAsType(source, R.id.percenter_modifyPsw, "field 'modifyPsw'", TxtImgGoView.class);
    target.delpswd = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'delpswd'", TxtImgGoView.class);
    target.gureLock = Utils.findRequiredViewAsType(source, R.id.percenter_Lock, "field 'gureLock'", TxtImgGoView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.percenter_phone, "field 'phone'", TxtImgGoView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.percenter_about, "field 'about'", TxtImgGoView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.percenter_privacy, "field 'privacy'", TxtImgGoView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.percenter_exit, "field 'exit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PercenterActivity target = this.target;
    // unbind can only succeed once. A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binder no longer holds
    // the activity.
    this.target = null;

    target.title = null;
    target.header = null;
    target.name = null;
    target.modifyPsw = null;
    target.delpswd = null;
    target.gureLock = null;
    target.phone = null;
    target.about = null;
    target.privacy = null;
    target.exit = null;
  }
}
