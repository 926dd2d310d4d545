package com.fenletor.gopick_2023.ribs.pickup_number.util

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.material.imageview.ShapeableImageView
import com.fenletor.gopick_2023.R

/**
 * Fills the holder's view fields from the order type layout. `findRequiredViewAsType` throws if an
 * id is absent or the view has a different type.
 */
class `OrderTypesAdapter$OrderTypeViewHolder_ViewBinding`(target: OrderTypesAdapter.OrderTypeViewHolder, view: View) : Unbinder {

    private var target: OrderTypesAdapter.OrderTypeViewHolder?

    init {
        this.target = target

        target.icon = Utils.findRequiredViewAsType(view, R.id.imageView_pickup_number_orderTypeViewHolder_icon, "field 'icon'", ShapeableImageView::class.java)
        target.iconSelected = Utils.findRequiredViewAsType(view, R.id.imageView_pickup_number_orderTypeViewHolder_selected, "field 'iconSelected'", ShapeableImageView::class.java)
        target.name = Utils.findRequiredViewAsType(view, R.id.textView_pickup_number_orderTypeViewHolder_name, "field 'name'", AppCompatTextView::class.java)
    }

    override fun unbind() {
        // `unbind` works only once. The holder's fields are lateinit, so only the target is
        // released.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
