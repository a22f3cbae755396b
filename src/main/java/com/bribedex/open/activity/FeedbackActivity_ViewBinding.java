/*
 * Binds the feedback screen's views from a root view into FeedbackActivity's fields, and sends
 * clicks on the picture list and on the submit button to the activity's onViewClicked. The
 * constructor has to run before the activity reads those fields. unbind undoes the work: it nulls
 * each field and detaches both click listeners, and it may run only once.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.TitleControl;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the picture list view so that unbind can detach its click listener.
   */
  private View view2131165646;

  /**
   * Holds the submit button view for the same reason.
   */
  private View view2131165630;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing from the layout or the
    // view has another type.
    target.titleControl = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'titleControl'", TitleControl.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RecyclerView.class);
    view2131165646 = view;
    // The debouncing listener drops a click that comes too soon after the one before, so a double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_submit, "field 'registSubmit' and method 'onViewClicked'");
    target.registSubmit = Utils.castView(view, R.id.regist_submit, "field 'registSubmit'", Button.class);
    view2131165630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddpicture = Utils.findRequiredViewAsType(source, R.id.tv_add_picture, "field 'tvAddpicture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleControl = null;
    target.etTitle = null;
    target.etProblem = null;
    target.rlPicture = null;
    target.registSubmit = null;
    target.tvAddpicture = null;

    view2131165646.setOnClickListener(null);
    view2131165646 = null;
    view2131165630.setOnClickListener(null);
    view2131165630 = null;
  }
}
