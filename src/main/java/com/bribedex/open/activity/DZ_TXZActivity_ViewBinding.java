/*
 * Connects DZ_TXZActivity's thirteen package-visible view fields to views found by id through
 * butterknife's Utils helper, and nulls them again in unbind. findRequiredViewAsType throws when
 * an id is absent or the view has a different type, so the layout must contain every one of these
 * ids with a matching view class. The first constructor is the usual entry point. The second
 * accepts any root view to search.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.widget.TitleControl;

public class DZ_TXZActivity_ViewBinding implements Unbinder {
  private DZ_TXZActivity target;

  @UiThread
  public DZ_TXZActivity_ViewBinding(DZ_TXZActivity target) {
    // This form searches the window's decor view, which only holds the views once the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DZ_TXZActivity_ViewBinding(DZ_TXZActivity target, View source) {
    this.target = target;

    // The assignment order only matters for which missing view is reported first, since each
    // lookup is independent.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleControl.class);
    target.cardLay = Utils.findRequiredViewAsType(source, R.id.txz_cardlay, "field 'cardLay'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txz_name, "field 'name'", TextView.class);
    target.zjTitle = Utils.findRequiredViewAsType(source, R.id.txz_title, "field 'zjTitle'", TextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.txz_name_value, "field 'nameValue'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.txz_no, "field 'no'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.txz_header, "field 'header'", ImageView.class);
    target.birthDay = Utils.findRequiredViewAsType(source, R.id.txz_birth_value, "field 'birthDay'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.txz_sex_value, "field 'sex'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.txz_endDate_value, "field 'endDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.txz_address_value, "field 'address'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.txz_state, "field 'stateView'", StateView.class);
    target.msgLay = Utils.findRequiredViewAsType(source, R.id.txz_msg, "field 'msgLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DZ_TXZActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, and any later use of them in the
    // activity would then fail.
    target.title = null;
    target.cardLay = null;
    target.name = null;
    target.zjTitle = null;
    target.nameValue = null;
    target.no = null;
    target.header = null;
    target.birthDay = null;
    target.sex = null;
    target.endDate = null;
    target.address = null;
    target.stateView = null;
    target.msgLay = null;
  }
}
