/*
 * Binds GoPickView's child views and icon drawables by resource id when the binding is
 * constructed, and clears the view references again in unbind. Lookups go through Butterknife's
 * required-view helpers, which throw when an id is missing from source or the found view has the
 * wrong type. The six drawables are read from the source view's context with ContextCompat. unbind
 * may be called once; a second call throws.
 */
package com.fenletor.gopick_2023.ribs.gopick;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvato.widget.TextClock;
import com.fenletor.gopick_2023.R;

public final class GoPickView_ViewBinding implements Unbinder {
  private GoPickView target;

  /**
   * Uses the view itself as the search root, so its layout must already be inflated before this
   * constructor runs.
   */
  public GoPickView_ViewBinding(GoPickView target) {
    this(target, target);
  }

  public GoPickView_ViewBinding(GoPickView target, View source) {
    this.target = target;

    target.shopCode = Utils.findRequiredViewAsType(source, R.id.textView_shopCode, "field 'shopCode'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.textClock_date_time, "field 'date'", TextClock.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.viewGroup_goPick_container, "field 'container'", FrameLayout.class);
    // productIcon is taken as a plain View with no type check, so the touch-area id may belong to
    // any view type.
    target.productIcon = Utils.findRequiredView(source, R.id.view_gopick_logo_touch_area, "field 'productIcon'");
    target.server = Utils.findRequiredViewAsType(source, R.id.imageView_gopick_status_server, "field 'server'", AppCompatImageView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.imageView_gopick_status_network, "field 'network'", AppCompatImageView.class);
    Context context = source.getContext();
    target.ethernetIcon = ContextCompat.getDrawable(context, R.drawable.ico_ethernet);
    target.wifi0Icon = ContextCompat.getDrawable(context, R.drawable.ico_wifi_0);
    target.wifi1Icon = ContextCompat.getDrawable(context, R.drawable.ico_wifi_1);
    target.wifi2Icon = ContextCompat.getDrawable(context, R.drawable.ico_wifi_2);
    target.wifi3Icon = ContextCompat.getDrawable(context, R.drawable.ico_wifi_3);
    target.wifi4Icon = ContextCompat.getDrawable(context, R.drawable.ico_wifi_4);
  }

  @Override
  public void unbind() {
    GoPickView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the six view fields are reset; the drawable fields keep their references after unbind.
    this.target = null;

    target.shopCode = null;
    target.date = null;
    target.container = null;
    target.productIcon = null;
    target.server = null;
    target.network = null;
  }
}
