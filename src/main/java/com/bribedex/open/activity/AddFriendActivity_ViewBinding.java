/*
 * Binds AddFriendActivity's views from a root view with ButterKnife and sends clicks on the go
 * icon to onViewClicked. Every lookup is required, so the constructor throws if an id is missing
 * or belongs to a view of another type. unbind clears the same fields and that one click listener,
 * and it may be called only once.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.keyboard.MyKeyBoardView;
import com.example.baselibrary.widget.EditTextWithDel;
import com.example.baselibrary.widget.TitleControl;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Holds the go icon view so unbind can remove its click listener; the other views get no
   * listener and are only nulled.
   */
  private View view2131165487;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Without an explicit source, lookups search the window's decor view, so this needs the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard_edit, "field 'idcard'", EditTextWithDel.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.iv_go, "field 'go'", ImageView.class);
    view2131165487 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled
    // on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'header'", ImageView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.idcard = null;
    target.name = null;
    target.go = null;
    target.header = null;
    target.btnFinish = null;
    target.keyboardView = null;

    view2131165487.setOnClickListener(null);
    view2131165487 = null;
  }
}
