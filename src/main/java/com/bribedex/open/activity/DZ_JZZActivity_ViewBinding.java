/*
 * Connects DZ_JZZActivity's six package-visible view fields to views found by id, using the
 * butterknife Utils helper, and clears them again in unbind. Each findRequiredViewAsType call
 * throws if the id is missing or the view has another type, so a layout lacking any of these ids
 * fails at bind time.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.TitleControl;

public class DZ_JZZActivity_ViewBinding implements Unbinder {
  private DZ_JZZActivity target;

  @UiThread
  public DZ_JZZActivity_ViewBinding(DZ_JZZActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DZ_JZZActivity_ViewBinding(DZ_JZZActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.cardViewpager_title, "field 'title'", TitleControl.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", ImageView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", ImageView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.cardViewpager_state, "field 'stateView'", StateView.class);
    target.msgLay = Utils.findRequiredViewAsType(source, R.id.cardViewpager_msg, "field 'msgLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DZ_JZZActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewpager = null;
    target.point1 = null;
    target.point2 = null;
    target.stateView = null;
    target.msgLay = null;
  }
}
