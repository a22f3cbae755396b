/*
 * Connects the nine view fields of an SFZCardFrag to views looked up by id in a given root view,
 * and later clears them. The constructor fills every field once. unbind may then be called only
 * one time, because it nulls the stored target and a second call throws IllegalStateException.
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

public class SFZCardFrag_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SFZCardFrag target;

  @UiThread
  public SFZCardFrag_ViewBinding(SFZCardFrag target, View source) {
    this.target = target;

    // Each lookup uses the ButterKnife helper that throws if the id is absent or the view is of
    // another type, and the quoted text names the field in that error. A layout missing any of
    // these ids therefore stops binding here.
    target.name = Utils.findRequiredViewAsType(source, R.id.sfz_name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sfz_sex, "field 'sex'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.sfz_team, "field 'team'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.sfz_year, "field 'year'", TextView.class);
    target.mouth = Utils.findRequiredViewAsType(source, R.id.sfz_mouth, "field 'mouth'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.sfz_day, "field 'day'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.sfz_address, "field 'address'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.sfz_idcard, "field 'idcard'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.sfz_header, "field 'header'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFZCardFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views, so that view tree is no
    // longer held through the fragment after unbind.
    target.name = null;
    target.sex = null;
    target.team = null;
    target.year = null;
    target.mouth = null;
    target.day = null;
    target.address = null;
    target.idcard = null;
    target.header = null;
  }
}
