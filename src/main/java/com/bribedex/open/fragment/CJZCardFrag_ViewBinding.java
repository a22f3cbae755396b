/*
 * Binds CJZCardFrag's five view fields to an inflated layout and clears them again, in the same
 * way as the CJZCardFrag2 binding. The constructor looks up each id in source as the required
 * class and throws IllegalStateException if it is missing. unbind, allowed once, drops the target
 * before nulling the fields.
 */
package com.bribedex.open.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;

public class CJZCardFrag_ViewBinding implements Unbinder {
  private CJZCardFrag target;

  @UiThread
  public CJZCardFrag_ViewBinding(CJZCardFrag target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.bugcard_header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.bugcard_name, "field 'name'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.bugcard_detail, "field 'detail'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.bugcard_endTime, "field 'endTime'", TextView.class);
    target.seal = Utils.findRequiredViewAsType(source, R.id.bugcard_seal, "field 'seal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CJZCardFrag target = this.target;
    // A second call throws here. The fragment calls unbind only from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.detail = null;
    target.endTime = null;
    target.seal = null;
  }
}
