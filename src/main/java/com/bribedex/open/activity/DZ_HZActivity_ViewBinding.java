/*
 * Binds the passport screen's views into DZ_HZActivity's fields and clears them again. The
 * constructor looks up each view by its resource id in a root view and stores it, cast to the
 * declared type, into the matching package-visible field of the activity. unbind must come after
 * the constructor. It drops the reference to the activity and nulls every field it set, so the
 * views are no longer reachable through the activity.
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

public class DZ_HZActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is set to null by unbind, which also marks the
   * binding as used up.
   */
  private DZ_HZActivity target;

  @UiThread
  public DZ_HZActivity_ViewBinding(DZ_HZActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DZ_HZActivity_ViewBinding(DZ_HZActivity target, View source) {
    // The target is stored before any lookup, so unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing from the
    // layout or the view has a different class. The quoted field name appears in that message, so
    // a layout change that removes one of these ids fails here, on creation.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleControl.class);
    target.txtId21 = Utils.findRequiredViewAsType(source, R.id.txt_id_21, "field 'txtId21'", TextView.class);
    target.txtGuoji = Utils.findRequiredViewAsType(source, R.id.txt_guoji, "field 'txtGuoji'", TextView.class);
    target.txtHuzhaohaoma = Utils.findRequiredViewAsType(source, R.id.txt_huzhaohaoma, "field 'txtHuzhaohaoma'", TextView.class);
    target.lineMsg = Utils.findRequiredViewAsType(source, R.id.line_msg, "field 'lineMsg'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtId22 = Utils.findRequiredViewAsType(source, R.id.txt_id_22, "field 'txtId22'", TextView.class);
    target.txtMingzi = Utils.findRequiredViewAsType(source, R.id.txt_mingzi, "field 'txtMingzi'", TextView.class);
    target.txtMingziyinwen = Utils.findRequiredViewAsType(source, R.id.txt_mingziyinwen, "field 'txtMingziyinwen'", TextView.class);
    target.txtId52 = Utils.findRequiredViewAsType(source, R.id.txt_id_52, "field 'txtId52'", TextView.class);
    target.txtXingbie = Utils.findRequiredViewAsType(source, R.id.txt_xingbie, "field 'txtXingbie'", TextView.class);
    target.txtChushengdidian = Utils.findRequiredViewAsType(source, R.id.txt_chushengdidian, "field 'txtChushengdidian'", TextView.class);
    target.txtChushengriqi = Utils.findRequiredViewAsType(source, R.id.txt_chushengriqi, "field 'txtChushengriqi'", TextView.class);
    target.txtQianfadidian = Utils.findRequiredViewAsType(source, R.id.txt_qianfadidian, "field 'txtQianfadidian'", TextView.class);
    target.txtId92 = Utils.findRequiredViewAsType(source, R.id.txt_id_92, "field 'txtId92'", TextView.class);
    target.txtId93 = Utils.findRequiredViewAsType(source, R.id.txt_id_93, "field 'txtId93'", TextView.class);
    target.txtQianfariqi = Utils.findRequiredViewAsType(source, R.id.txt_qianfariqi, "field 'txtQianfariqi'", TextView.class);
    target.txtYouxiaoqizhi = Utils.findRequiredViewAsType(source, R.id.txt_youxiaoqizhi, "field 'txtYouxiaoqizhi'", TextView.class);
    target.txtQianfajiguan = Utils.findRequiredViewAsType(source, R.id.txt_qianfajiguan, "field 'txtQianfajiguan'", TextView.class);
    target.lineContent = Utils.findRequiredViewAsType(source, R.id.line_content, "field 'lineContent'", RelativeLayout.class);
    target.txzState = Utils.findRequiredViewAsType(source, R.id.txz_state, "field 'txzState'", StateView.class);
    // The field name and the id differ here: msgLay is filled from R.id.txz_msg, so renaming
    // either one means updating this line.
    target.msgLay = Utils.findRequiredViewAsType(source, R.id.txz_msg, "field 'msgLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the view fields are cleared.
    // A second unbind then finds null and throws instead of running twice.
    DZ_HZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on. Every
    // field assigned in the constructor must also be cleared here.
    target.title = null;
    target.txtId21 = null;
    target.txtGuoji = null;
    target.txtHuzhaohaoma = null;
    target.lineMsg = null;
    target.imgHead = null;
    target.txtId22 = null;
    target.txtMingzi = null;
    target.txtMingziyinwen = null;
    target.txtId52 = null;
    target.txtXingbie = null;
    target.txtChushengdidian = null;
    target.txtChushengriqi = null;
    target.txtQianfadidian = null;
    target.txtId92 = null;
    target.txtId93 = null;
    target.txtQianfariqi = null;
    target.txtYouxiaoqizhi = null;
    target.txtQianfajiguan = null;
    target.lineContent = null;
    target.txzState = null;
    target.msgLay = null;
  }
}
