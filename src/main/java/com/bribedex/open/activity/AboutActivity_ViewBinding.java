/*
 * Binds the AboutActivity view fields to views in the layout in the ButterKnife binding style. The
 * constructor looks up each id under the given root view and assigns it to the matching field,
 * failing if one is missing or has the wrong type. unbind nulls every bound field and may run only
 * once per binding.
 */
package com.bribedex.open.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.bribedex.open.view.TxtImgGoView;
import com.example.baselibrary.widget.TitleControl;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.about_name, "field 'name'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.about_detail, "field 'detail'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", TxtImgGoView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.about_url, "field 'url'", TxtImgGoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.about_company, "field 'company'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.about_tag, "field 'tag'", TextView.class);
    target.aboutFeedback = Utils.findRequiredViewAsType(source, R.id.about_feedback, "field 'aboutFeedback'", TxtImgGoView.class);
    target.aboutPhone = Utils.findRequiredViewAsType(source, R.id.about_phone, "field 'aboutPhone'", TxtImgGoView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.waterMark = Utils.findRequiredViewAsType(source, R.id.water_mark, "field 'waterMark'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds on to the activity.
    this.target = null;

    // Nulling the fields releases the views so they are not kept after unbinding.
    target.title = null;
    target.name = null;
    target.detail = null;
    target.version = null;
    target.url = null;
    target.company = null;
    target.tag = null;
    target.aboutFeedback = null;
    target.aboutPhone = null;
    target.tvVersion = null;
    target.waterMark = null;
    target.tvPhoneNumber = null;
  }
}
