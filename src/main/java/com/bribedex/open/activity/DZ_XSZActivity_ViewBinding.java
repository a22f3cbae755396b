/*
 * Connects DZ_XSZActivity's six view fields, including the public baselay, to views found by id
 * through butterknife's Utils helper, and clears them in unbind. Each required lookup throws if
 * its id is missing or the view has the wrong type, so the base_list layout must hold all six.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DZ_XSZActivity_ViewBinding implements Unbinder {
  private DZ_XSZActivity target;

  @UiThread
  public DZ_XSZActivity_ViewBinding(DZ_XSZActivity target) {
    // Searches the window's decor view, which holds the inflated views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DZ_XSZActivity_ViewBinding(DZ_XSZActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.load, "field 'loading'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata'", NoDataView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mList'", RecyclerView.class);
    target.Swip = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'Swip'", SmartRefreshLayout.class);
    // baselay is bound last, but every lookup is independent, so this order only affects which
    // missing view is reported first.
    target.baselay = Utils.findRequiredViewAsType(source, R.id.baselay, "field 'baselay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DZ_XSZActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.loading = null;
    target.nodata = null;
    target.mList = null;
    target.Swip = null;
    target.baselay = null;
  }
}
