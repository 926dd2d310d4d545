/*
 * Binds the pickup-number screen's views into fields of a PickupNumberView and clears them again.
 * The constructor looks up each view by resource id under a source view and casts it to the
 * field's type; unbind sets the same fields to null and can run only once.
 */
package com.fenletor.gopick_2023.ribs.pickup_number;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenletor.gopick_2023.R;

public final class PickupNumberView_ViewBinding implements Unbinder {
  private PickupNumberView target;

  public PickupNumberView_ViewBinding(PickupNumberView target) {
    // Single-argument form for when the target is itself the view hierarchy to search, so it
    // serves as both target and source.
    this(target, target);
  }

  public PickupNumberView_ViewBinding(PickupNumberView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the found view
    // is not of the given class; the quoted field name appears in that error message.
    target.orderTypes = Utils.findRequiredViewAsType(source, R.id.recyclerView_pickup_number_order_type, "field 'orderTypes'", RecyclerView.class);
    target.pickupNumberList = Utils.findRequiredViewAsType(source, R.id.recyclerView_pickup_number_list, "field 'pickupNumberList'", RecyclerView.class);
    target.createNumberButton = Utils.findRequiredViewAsType(source, R.id.view_pickup_number_create, "field 'createNumberButton'", AppCompatTextView.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.textField_pickup_number_input, "field 'inputNumber'", AppCompatEditText.class);
    target.historyButton = Utils.findRequiredViewAsType(source, R.id.imageView_pickup_number_history, "field 'historyButton'", ShapeableImageView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.button_pickup_number_refresh, "field 'refreshButton'", MaterialButton.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.imageView_pickup_number_qty_minus, "field 'minusButton'", AppCompatImageView.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.imageView_pickup_number_qty_plus, "field 'plusButton'", AppCompatImageView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.textField_pickup_number_qty_input, "field 'qty'", AppCompatEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.group_gopick_call_number_loading, "field 'loading'", Group.class);
  }

  @Override
  public void unbind() {
    PickupNumberView target = this.target;
    // A second unbind finds target already null and throws, so repeated unbinding shows up as an
    // error rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the view afterwards.
    this.target = null;

    target.orderTypes = null;
    target.pickupNumberList = null;
    target.createNumberButton = null;
    target.inputNumber = null;
    target.historyButton = null;
    target.refreshButton = null;
    target.minusButton = null;
    target.plusButton = null;
    target.qty = null;
    target.loading = null;
  }
}
