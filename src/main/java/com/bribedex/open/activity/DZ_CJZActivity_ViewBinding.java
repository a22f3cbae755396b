/*
 * Binds DZ_CJZActivity's six views from a root view with ButterKnife and nulls them on unbind.
 * Each lookup is required and typed, so the constructor throws on a missing id or on a view of
 * another class, such as a plain ViewPager where MyViewPager is expected.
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

public class DZ_CJZActivity_ViewBinding implements Unbinder {
  private DZ_CJZActivity target;

  @UiThread
  public DZ_CJZActivity_ViewBinding(DZ_CJZActivity target) {
    // The single-argument form searches the decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DZ_CJZActivity_ViewBinding(DZ_CJZActivity target, View source) {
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
    DZ_CJZActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here with
    // IllegalStateException.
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
