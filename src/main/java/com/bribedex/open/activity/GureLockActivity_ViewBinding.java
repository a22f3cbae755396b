/*
 * Binds the gesture lock screen's four views from a root view into GureLockActivity's fields.
 * unbind nulls those fields and may run only once.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.TitleControl;
import com.syd.oden.gesturelock.view.GestureLockViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class GureLockActivity_ViewBinding implements Unbinder {
  private GureLockActivity target;

  @UiThread
  public GureLockActivity_ViewBinding(GureLockActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GureLockActivity_ViewBinding(GureLockActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the stated type.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.gesture_result, "field 'tv_state'", TextView.class);
    target.gesturelock = Utils.findRequiredViewAsType(source, R.id.gesturelock, "field 'gesturelock'", GestureLockViewGroup.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.gurelock_header, "field 'header'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GureLockActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_state = null;
    target.gesturelock = null;
    target.header = null;
  }
}
