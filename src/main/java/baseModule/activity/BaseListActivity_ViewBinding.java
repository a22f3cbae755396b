/*
 * Connects BaseListActivity's seven view fields to the views of its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, so the layout must
 * already be set; the two-argument one searches any given view. unbind nulls the fields and may be
 * called only once.
 */
package baseModule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribedex.open.R;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleControl, "field 'title'", TitleControl.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.load, "field 'loading'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata'", NoDataView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipe'", SmartRefreshLayout.class);
    target.baselay = Utils.findRequiredViewAsType(source, R.id.baselay, "field 'baselay'", RelativeLayout.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.loading = null;
    target.nodata = null;
    target.mList = null;
    target.swipe = null;
    target.baselay = null;
    target.clear = null;
  }
}
