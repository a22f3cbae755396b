/*
 * Connects MainTwoActivity's fields to the views in its layout and wires seven rows so that a
 * click calls the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as the search root and delegates to the two-argument one. That constructor looks up each
 * id, checks its type and stores the view on the target. The seven clickable views are also kept
 * in this object's own fields, so unbind can still reach them after nulling the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first by unbind, which treats a null here as a repeat call.
   */
  private MainTwoActivity target;

  /**
   * These seven fields each hold one clickable row, in the order bound below, only so unbind can
   * remove their listeners.
   */
  private View view7f0900cc;

  private View view7f0900c6;

  private View view7f09044d;

  private View view7f090456;

  private View view7f0900c9;

  private View view7f0900e1;

  private View view7f0900e0;

  @UiThread
  public MainTwoActivity_ViewBinding(MainTwoActivity target) {
    // The decor view is the root of the whole window, so the activity must have called
    // setContentView before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTwoActivity_ViewBinding(final MainTwoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: found as a plain View, cast to LinearLayout, saved, then
    // given a listener.
    View view;
    // A required lookup fails if the id is absent or the view has the wrong type; the quoted text
    // names the field in that error.
    target.titleControl = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'titleControl'", TitleControl.class);
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // This description names both the field and the click method, since the same view serves both.
    view = Utils.findRequiredView(source, R.id.ll_expiration_time, "field 'llExpirationTime' and method 'onViewClicked'");
    target.llExpirationTime = Utils.castView(view, R.id.ll_expiration_time, "field 'llExpirationTime'", LinearLayout.class);
    view7f0900cc = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then passes the clicked view on; onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.ll_id_deal_progress_search, "field 'llIdDealProgressSearch' and method 'onViewClicked'");
    target.llIdDealProgressSearch = Utils.castView(view, R.id.ll_id_deal_progress_search, "field 'llIdDealProgressSearch'", LinearLayout.class);
    view7f0900c6 = view;
    // Same pattern for every remaining row: each listener forwards to the single onViewClicked, so
    // adding a row means adding a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.car_illegal_search, "field 'carIllegalSearch' and method 'onViewClicked'");
    target.carIllegalSearch = Utils.castView(view, R.id.car_illegal_search, "field 'carIllegalSearch'", LinearLayout.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.driving_licence_search, "field 'drivingLicenceSearch' and method 'onViewClicked'");
    target.drivingLicenceSearch = Utils.castView(view, R.id.driving_licence_search, "field 'drivingLicenceSearch'", LinearLayout.class);
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    view = Utils.findRequiredView(source, R.id.province_name_search, "field 'provinceNameSearch' and method 'onViewClicked'");
    target.provinceNameSearch = Utils.castView(view, R.id.province_name_search, "field 'provinceNameSearch'", LinearLayout.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    view = Utils.findRequiredView(source, R.id.exit_and_entry_progerss_search, "field 'exitAndEntryProgerssSearch' and method 'onViewClicked'");
    target.exitAndEntryProgerssSearch = Utils.castView(view, R.id.exit_and_entry_progerss_search, "field 'exitAndEntryProgerssSearch'", LinearLayout.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    view = Utils.findRequiredView(source, R.id.exit_and_entry_search, "field 'exitAndEntrySearch' and method 'onViewClicked'");
    target.exitAndEntrySearch = Utils.castView(view, R.id.exit_and_entry_search, "field 'exitAndEntrySearch'", LinearLayout.class);
    view7f0900e0 = view;
    // The last row, like the others, is saved before its listener is set, so unbind always has a
    // reference to clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handling; they are only found and type-checked.
    target.llBianmin = Utils.findRequiredViewAsType(source, R.id.ll_bianmin, "field 'llBianmin'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", NoDataView.class);
    target.waterMark = Utils.findRequiredViewAsType(source, R.id.water_mark, "field 'waterMark'", ImageView.class);
    target.baselay = Utils.findRequiredViewAsType(source, R.id.baselay, "field 'baselay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTwoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.titleControl = null;
    target.titleLine = null;
    target.load = null;
    target.clear = null;
    target.swipeTarget = null;
    target.view = null;
    target.tvSearch = null;
    target.llExpirationTime = null;
    target.viewLine = null;
    target.llIdDealProgressSearch = null;
    target.viewLine1 = null;
    target.carIllegalSearch = null;
    target.viewLine2 = null;
    target.drivingLicenceSearch = null;
    target.viewLine3 = null;
    target.provinceNameSearch = null;
    target.viewLine4 = null;
    target.exitAndEntryProgerssSearch = null;
    target.viewLine5 = null;
    target.exitAndEntrySearch = null;
    target.llBianmin = null;
    target.swipeToLoadLayout = null;
    target.nodataLay = null;
    target.waterMark = null;
    target.baselay = null;

    // Listeners are removed through the saved views because the activity's matching fields were
    // nulled above; each saved reference is then dropped too.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
