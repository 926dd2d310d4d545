/*
 * Finds the holder's five views by id within the given view, checks each against its expected
 * type, and stores them in the holder's fields. unbind clears all five fields. A second unbind
 * call throws.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import butterknife.Unbinder
import butterknife.internal.Utils
import com.fenletor.gopick_2023.R

class `PickupNumbersAdapter$PickupNumberViewHolder_ViewBinding`(target: PickupNumbersAdapter.PickupNumberViewHolder, view: View) : Unbinder {

    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private var target: PickupNumbersAdapter.PickupNumberViewHolder?

    init {
        this.target = target

        // findRequiredViewAsType throws if the id is missing from the view or the view has a
        // different type.
        target.orderType = Utils.findRequiredViewAsType(view, R.id.textView_pickup_number_ViewHolder_type, "field 'orderType'", AppCompatTextView::class.java)
        target.number = Utils.findRequiredViewAsType(view, R.id.textView_pickup_number_ViewHolder_number, "field 'number'", AppCompatTextView::class.java)
        target.bagContainer = Utils.findRequiredViewAsType(view, R.id.viewGroup_pickup_number_bag, "field 'bagContainer'", LinearLayoutCompat::class.java)
        target.time = Utils.findRequiredViewAsType(view, R.id.textView_pickup_number_ViewHolder_time, "field 'time'", AppCompatTextView::class.java)
        target.cancelButton = Utils.findRequiredViewAsType(view, R.id.imageView_pickup_number_ViewHolder_cancel, "field 'cancelButton'", AppCompatImageView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null

        target.orderType = null
        target.number = null
        target.bagContainer = null
        target.time = null
        target.cancelButton = null
    }
}
