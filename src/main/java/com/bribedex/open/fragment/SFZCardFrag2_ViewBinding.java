/*
 * ButterKnife binding for SFZCardFrag2. The constructor finds the issuing-authority and validity
 * views in the given root and stores them in the fragment's fields. unbind sets both fields to
 * null and clears the stored target, so it can run only once.
 */
package com.bribedex.open.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;

public class SFZCardFrag2_ViewBinding implements Unbinder {
  private SFZCardFrag2 target;

  @UiThread
  public SFZCardFrag2_ViewBinding(SFZCardFrag2 target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView; the quoted name is used in that
    // message.
    target.txtQianfajiguan = Utils.findRequiredViewAsType(source, R.id.txt_qianfajiguan, "field 'txtQianfajiguan'", TextView.class);
    target.txtYouxiaoqixian = Utils.findRequiredViewAsType(source, R.id.txt_youxiaoqixian, "field 'txtYouxiaoqixian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFZCardFrag2 target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQianfajiguan = null;
    target.txtYouxiaoqixian = null;
  }
}
