/*
 * Wires a PickupNumberViewHolder's five text-view fields to the views found by ID under a row's
 * root view, and clears them again on unbind. The constructor fills each field with
 * Utils.findRequiredViewAsType, which throws when an ID is missing or the view has another type.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gopick_2023.R;

public final class PickupNumberHistoryAdapter$PickupNumberViewHolder_ViewBinding implements Unbinder {

    private PickupNumberHistoryAdapter.PickupNumberViewHolder target;

    public PickupNumberHistoryAdapter$PickupNumberViewHolder_ViewBinding(
            PickupNumberHistoryAdapter.PickupNumberViewHolder target,
            View source) {
        this.target = target;
        // The quoted field description is used only in the error message when a required view is
        // not found.
        target.orderType = Utils.findRequiredViewAsType(source,
                R.id.textView_pickup_number_history_ViewHolder_type, "field 'orderType'",
                AppCompatTextView.class);
        target.number = Utils.findRequiredViewAsType(source,
                R.id.textView_pickup_number_history_ViewHolder_number, "field 'number'",
                AppCompatTextView.class);
        target.bagQty = Utils.findRequiredViewAsType(source,
                R.id.textView_pickup_number_history_ViewHolder_bagQty, "field 'bagQty'",
                AppCompatTextView.class);
        target.callTime = Utils.findRequiredViewAsType(source,
                R.id.textView_pickup_number_history_ViewHolder_callTime, "field 'callTime'",
                AppCompatTextView.class);
        target.pickTime = Utils.findRequiredViewAsType(source,
                R.id.textView_pickup_number_history_ViewHolder_pickTime, "field 'pickTime'",
                AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PickupNumberHistoryAdapter.PickupNumberViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.orderType = null;
        target.number = null;
        target.bagQty = null;
        target.callTime = null;
        target.pickTime = null;
    }
}
