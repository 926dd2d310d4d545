/*
 * Binds a BagQtyTextView to the child text view that shows the bag quantity. The child is looked
 * up by resource id when the binding is built, and unbind clears the reference again.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gopick_2023.R;

public final class BagQtyTextView_ViewBinding implements Unbinder {
  private BagQtyTextView target;

  public BagQtyTextView_ViewBinding(BagQtyTextView target) {
    // With one argument, the view searches its own hierarchy for the quantity child.
    this(target, target);
  }

  public BagQtyTextView_ViewBinding(BagQtyTextView target, View source) {
    this.target = target;

    target.qty = Utils.findRequiredViewAsType(source, R.id.textView_pickup_number_bag_qty, "field 'qty'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BagQtyTextView target = this.target;
    // unbind works once per binding; a second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qty = null;
  }
}
