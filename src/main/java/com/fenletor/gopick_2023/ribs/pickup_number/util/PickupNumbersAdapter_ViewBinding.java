/*
 * Fills a PickupNumbersAdapter with row, bag and order-type sizes read from dimension resources,
 * plus the bag drawable. All of them are resolved once through the supplied Context. The
 * deprecated View constructor only forwards that view's Context. unbind is empty because the
 * adapter receives resource values, not views.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.fenletor.gopick_2023.R;

public final class PickupNumbersAdapter_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #PickupNumbersAdapter_ViewBinding(PickupNumbersAdapter, Context)} for
   *     local binding.
   */
  @Deprecated
  public PickupNumbersAdapter_ViewBinding(PickupNumbersAdapter target, View source) {
    this(target, source.getContext());
  }

  public PickupNumbersAdapter_ViewBinding(PickupNumbersAdapter target, Context context) {
    Resources res = context.getResources();
    target.rowHeight = res.getDimensionPixelSize(R.dimen.pickup_number_row_height);
    // Only this radius is read as a float; every other size here is a whole number of pixels.
    target.orderTypeRadius = res.getDimension(R.dimen.pickup_number_orderType_radius);
    target.bagWidth = res.getDimensionPixelSize(R.dimen.pickup_number_bag_width);
    target.bagHeight = res.getDimensionPixelSize(R.dimen.pickup_number_bag_height);
    target.bagContainerWidth = res.getDimensionPixelSize(R.dimen.viewGroup_pickup_number_bag_width);
    target.bagQtyMaxWidth = res.getDimensionPixelSize(R.dimen.pickup_number_bag_qty_maxWidth);
    // ContextCompat resolves the drawable through the given Context, including its theme.
    target.bagIcon = ContextCompat.getDrawable(context, R.drawable.ic_bag);
  }

  @Override
  public void unbind() {
  }
}
