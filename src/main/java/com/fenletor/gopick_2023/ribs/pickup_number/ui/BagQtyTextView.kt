/*
 * A compound view that inflates its own layout into itself and binds qty, the text view callers
 * write the count into.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.gopick_2023.R

class BagQtyTextView: ConstraintLayout {

    @BindView(R.id.textView_pickup_number_bag_qty)
    lateinit var qty: AppCompatTextView

    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_bag_qty, this, true)
        // qty is lateinit, so reading it before this bind finishes throws.
        ButterKnife.bind(this)
    }
}
