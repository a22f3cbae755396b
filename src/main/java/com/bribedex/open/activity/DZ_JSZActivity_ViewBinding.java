/*
 * Binds the driving licence screen's six views into DZ_JSZActivity's fields by resource id, and
 * clears them in unbind. There is no QR view in this layout, so only the pager, the points, the
 * title, the state bar and the notice area are bound.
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

public class DZ_JSZActivity_ViewBinding implements Unbinder {
  private DZ_JSZActivity target;

  @UiThread
  public DZ_JSZActivity_ViewBinding(DZ_JSZActivity target) {
    // Looks up the views under the window's decor view, so ids anywhere in activity_card_viewpager
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DZ_JSZActivity_ViewBinding(DZ_JSZActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw here, and the
    // quoted field name appears in the message.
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
    DZ_JSZActivity target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, which lets the views be collected while
    // the activity object remains.
    target.title = null;
    target.viewpager = null;
    target.point1 = null;
    target.point2 = null;
    target.stateView = null;
    target.msgLay = null;
  }
}
