/*
 * Connects CJZCardFrag2's view fields to the views of an inflated layout and later disconnects
 * them. ButterKnife.bind(fragment, view) constructs it, and the constructor assigns each field by
 * looking up its id and expected class in source. The fragment keeps the object as its Unbinder.
 * unbind may run only once: it drops the target reference first and then nulls all sixteen fields.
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

public class CJZCardFrag2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CJZCardFrag2 target;

  /**
   * Marked for the UI thread. findRequiredViewAsType throws IllegalStateException if an id is
   * missing from source or its view is of another class. The quoted text names the field in that
   * message.
   */
  @UiThread
  public CJZCardFrag2_ViewBinding(CJZCardFrag2 target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.bugcard2_name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.bugcard2_sex, "field 'sex'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.bugcard2_team, "field 'team'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.bugcard2_birth, "field 'birth'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.bugcard2_type, "field 'type'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.bugcard2_level, "field 'level'", TextView.class);
    target.keeper = Utils.findRequiredViewAsType(source, R.id.bugcard2_keeper, "field 'keeper'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.bugcard2_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.bugcard2_address, "field 'address'", TextView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.bugcard2_sender, "field 'sender'", TextView.class);
    target.writer = Utils.findRequiredViewAsType(source, R.id.bugcard2_writer, "field 'writer'", TextView.class);
    target.writerSeal = Utils.findRequiredViewAsType(source, R.id.bugcard2_writerSeal, "field 'writerSeal'", ImageView.class);
    target.oker = Utils.findRequiredViewAsType(source, R.id.bugcard2_oker, "field 'oker'", TextView.class);
    target.okerSeal = Utils.findRequiredViewAsType(source, R.id.bugcard2_okerSeal, "field 'okerSeal'", ImageView.class);
    target.okerTitle = Utils.findRequiredViewAsType(source, R.id.bugcard2_okerTitle, "field 'okerTitle'", TextView.class);
    target.writerTitle = Utils.findRequiredViewAsType(source, R.id.bugcard2_writerTitle, "field 'writerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CJZCardFrag2 target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    // Nulling drops the fragment's references to the destroyed view tree. Code that reads these
    // fields after onDestroyView gets null.
    target.name = null;
    target.sex = null;
    target.team = null;
    target.birth = null;
    target.type = null;
    target.level = null;
    target.keeper = null;
    target.phone = null;
    target.address = null;
    target.sender = null;
    target.writer = null;
    target.writerSeal = null;
    target.oker = null;
    target.okerSeal = null;
    target.okerTitle = null;
    target.writerTitle = null;
  }
}
