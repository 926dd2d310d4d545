/*
 * Reads two dimension resources into the fields of a PickupNumberHistoryAdapter when it is
 * constructed. Nothing is kept afterwards, so unbind has nothing to release.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.fenletor.gopick_2023.R;

public final class PickupNumberHistoryAdapter_ViewBinding implements Unbinder {

  @Deprecated
  public PickupNumberHistoryAdapter_ViewBinding(PickupNumberHistoryAdapter pickupNumberHistoryAdapter, View view) {
    // Takes the Context from the view and passes it to the Context constructor.
    this(pickupNumberHistoryAdapter, view.getContext());
  }

  public PickupNumberHistoryAdapter_ViewBinding(PickupNumberHistoryAdapter pickupNumberHistoryAdapter, Context context) {
    Resources resources = context.getResources();
    // getDimensionPixelSize rounds to whole pixels for the int row height, while getDimension
    // keeps the radius as an unrounded float.
    pickupNumberHistoryAdapter.rowHeight = resources.getDimensionPixelSize(R.dimen.pickup_number_row_height);
    pickupNumberHistoryAdapter.orderTypeRadius = resources.getDimension(R.dimen.pickup_number_orderType_radius);
  }

  @Override
  public void unbind() {
  }
}
