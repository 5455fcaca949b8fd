/*
 * Assigns ServiceNetworkActivity's five view fields and attaches its back, list-item and search
 * handlers; unbind clears the fields and detaches the handlers. The binder is constructed once and
 * unbound once.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;

public class ServiceNetworkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first.
   */
  private ServiceNetworkActivity target;

  /**
   * The three kept views exist only so unbind can detach their listeners.
   */
  private View backView;

  private View relaSearchView;

  private View listviewView;

  @UiThread
  public ServiceNetworkActivity_ViewBinding(ServiceNetworkActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceNetworkActivity_ViewBinding(final ServiceNetworkActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onButtonLeftClicked'");
    backView = view;
    // The back handler class is given both this binder and the activity.
    view.setOnClickListener(new ServiceNetworkBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.listview, "field 'mListView'", ListView.class);
    listviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the parent, row view and id are dropped.
        target.onItemClick(p2);
      }
    });
    // Only assigned; this binder attaches no listener to the refresh layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_search, "field 'relaSearch' and method 'onViewClicked'");
    // Stored both in the activity field and here, so unbind can still detach the handler after
    // that field is nulled.
    target.relaSearch = view;
    relaSearchView = view;
    view.setOnClickListener(new ServiceNetworkClickListener(this, target));
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNetworkActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mListView = null;
    target.refreshLayout = null;
    target.relaSearch = null;
    target.mEtSearch = null;

    backView.setOnClickListener(null);
    backView = null;
    ((AdapterView<?>) listviewView).setOnItemClickListener(null);
    // The list's item-click listener is cleared through AdapterView before the reference is
    // dropped, since it is an item listener and not a plain click listener.
    listviewView = null;
    relaSearchView.setOnClickListener(null);
    relaSearchView = null;
  }
}
