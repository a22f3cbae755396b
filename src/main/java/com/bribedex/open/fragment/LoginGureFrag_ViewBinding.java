/*
 * ButterKnife binding for LoginGureFrag. The constructor finds the result text view and the lock
 * view in the given root and assigns them to the fragment's fields. unbind clears those fields and
 * the stored target, so the fragment must not touch them after onDestroyView.
 */
package com.bribedex.open.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.syd.oden.gesturelock.view.GestureLockViewGroup;

public class LoginGureFrag_ViewBinding implements Unbinder {
  private LoginGureFrag target;

  @UiThread
  public LoginGureFrag_ViewBinding(LoginGureFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.gureResult = Utils.findRequiredViewAsType(source, R.id.gesture_result, "field 'gureResult'", TextView.class);
    target.gureLock = Utils.findRequiredViewAsType(source, R.id.gesturelock, "field 'gureLock'", GestureLockViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginGureFrag target = this.target;
    // Clearing target below makes a second unbind call fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gureResult = null;
    target.gureLock = null;
  }
}
