/*
 * Binds a PickupNumberHistoryView to its history RecyclerView and its back-button
 * ShapeableImageView. Both are found by resource id when the binding is built. unbind clears both
 * references.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenletor.gopick_2023.R;

public final class PickupNumberHistoryView_ViewBinding implements Unbinder {
  private PickupNumberHistoryView target;

  public PickupNumberHistoryView_ViewBinding(PickupNumberHistoryView target) {
    // Used when the view searches its own hierarchy for the two children.
    this(target, target);
  }

  public PickupNumberHistoryView_ViewBinding(PickupNumberHistoryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the found view is
    // not of the given class. The quoted field name goes into that message.
    target.pickupNumberHistoryList = Utils.findRequiredViewAsType(source, R.id.recyclerView_pickup_number_history_list, "field 'pickupNumberHistoryList'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.imageView_pickup_number_history_back, "field 'backButton'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    PickupNumberHistoryView target = this.target;
    // unbind works once per binding; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled, so the view object no longer references its children through this
    // binding.
    target.pickupNumberHistoryList = null;
    target.backButton = null;
  }
}
