/*
 * Copies two sizes from the app's dimension resources into an OrderTypesAdapter when the binding
 * is built. No view is held, so unbind has nothing to release.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.fenletor.gopick_2023.R;

public final class OrderTypesAdapter_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #OrderTypesAdapter_ViewBinding(OrderTypesAdapter, Context)} for local
   *     binding.
   */
  @Deprecated
  public OrderTypesAdapter_ViewBinding(OrderTypesAdapter target, View source) {
    // Only the view's Context is used; the view itself is never kept.
    this(target, source.getContext());
  }

  public OrderTypesAdapter_ViewBinding(OrderTypesAdapter target, Context context) {
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to a whole pixel count, and a non-zero size becomes at least
    // one pixel. The stroke width below keeps its fractional float value.
    target.orderTypeWidth = res.getDimensionPixelSize(R.dimen.pickup_number_orderType_width);
    target.iconStrokeWidth = res.getDimension(R.dimen.pickup_number_orderType_icon_strokeWidth);
  }

  @Override
  public void unbind() {
  }
}
