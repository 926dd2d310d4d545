/*
 * Turns an array of PickupNumber into fixed-height rows, each showing an order-type badge, a
 * number, a row of bag icons, a time and a cancel button. The constructor binds dimensions and the
 * bag drawable from the resources of the given view. timeFormatter and controllableStates are
 * lateinit, so they must be assigned before the first bind. Each bind rebuilds the badge
 * background and the bag row, so recycled rows keep nothing from earlier items. Cancel taps go to
 * the Listener with the bound item.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.OrderState
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.ribs.pickup_number.ui.BagQtyTextView
import org.threeten.bp.format.DateTimeFormatter

class PickupNumbersAdapter(context: Context, view: View, private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _context: Context
    lateinit var timeFormatter: DateTimeFormatter
    /**
     * Assigning a new array here triggers no notify call on the adapter.
     */
    var dataSource: Array<PickupNumber> = arrayOf()
    @BindDimen(R.dimen.pickup_number_row_height) @JvmField var rowHeight = -1
    @BindDimen(R.dimen.pickup_number_orderType_radius) @JvmField var orderTypeRadius = -1f
    @BindDimen(R.dimen.pickup_number_bag_width) @JvmField var bagWidth = -1
    @BindDimen(R.dimen.pickup_number_bag_height) @JvmField var bagHeight = -1
    /**
     * This width is tested against bagWidth * qty + bagQtyMaxWidth to decide how many bag icons
     * fit beside the "+n" label.
     */
    @BindDimen(R.dimen.viewGroup_pickup_number_bag_width) @JvmField var bagContainerWidth = -1
    @BindDimen(R.dimen.pickup_number_bag_qty_maxWidth) @JvmField var bagQtyMaxWidth = -1
    @BindDrawable(R.drawable.ic_bag) lateinit var bagIcon: Drawable
    /**
     * The cancel button shows only for an unassigned pickup number whose orderState code matches
     * one of these states. Binding before this is assigned throws.
     */
    lateinit var controllableStates: Array<OrderState>

    init {
        _context = context
        // This fills the @BindDimen and @BindDrawable fields. It runs before any bind, because
        // onCreateViewHolder and onBindViewHolder read those fields.
        ButterKnife.bind(this, view)
    }

    override fun getItemCount() = dataSource.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false, then given new layout params. Each row is
        // therefore MATCH_PARENT wide and exactly rowHeight tall, whatever the layout file
        // declares.
        return LayoutInflater.from(parent.context).inflate(R.layout.viewholder_pickup_number, parent, false).also { itemView ->
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight)
        }.let { PickupNumberViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.also {
            val data = dataSource[position]
            when (holder) {
                is PickupNumberViewHolder -> {
                    // A new rounded drawable is built on every bind. Its fill is set only when
                    // backgroundColor is non-empty. Color.parseColor throws
                    // IllegalArgumentException if the string is malformed.
                    MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, orderTypeRadius).build()).also { drawable ->
                        if (data.orderType.backgroundColor.isNullOrEmpty() == false) {
                            drawable.fillColor = ColorStateList.valueOf(Color.parseColor(data.orderType.backgroundColor))
                        }
                    }.also {
                        holder.orderType!!.background = it
                    }.also {
                        holder.orderType!!.run {
                            text = data.orderType.label
                            if (data.orderType.fontColor.isNullOrEmpty() == false) {
                                setTextColor(Color.parseColor(data.orderType.fontColor))
                            } else {
                                // A recycled holder takes the layout's colour back.
                                setTextColor(ContextCompat.getColor(context, R.color.gopick_white))
                            }
                        }
                    }
                    holder.number!!.text = data.number
                    // Bag icons from the row's previous binding are removed before new ones are
                    // added.
                    holder.bagContainer!!.removeAllViews()
                    // Most bags (5 down to 1) that fit beside the qty label; one more when that shows them all
                    var shownQty = 1
                    // Example: with bagContainerWidth 100, bagWidth 16 and bagQtyMaxWidth 20, qty
                    // 5 gives 100, which is not greater than 100. qty 4 gives 84, so shownQty is
                    // 4, or 5 if bagQty is exactly 5. If no qty fits, shownQty stays 1.
                    for (qty in 5 downTo 1) {
                        if (bagContainerWidth > bagWidth * qty + bagQtyMaxWidth) {
                            shownQty = if (data.bagQty == qty + 1) qty + 1 else qty
                            break
                        }
                    }
                    // Continuing the example, bagQty 7 draws four icons and a "+3" label, while
                    // bagQty 5 with shownQty 5 takes the else branch and draws five icons. A
                    // bagQty of zero or less gives an empty range, so no icons are drawn.
                    if (data.bagQty > shownQty) {
                        addBagImage(shownQty, holder.bagContainer!!)
                        BagQtyTextView(_context).also { view ->
                            view.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
                            view.qty.text = "+${data.bagQty - shownQty}"
                            holder.bagContainer!!.addView(view)
                        }
                    } else {
                        addBagImage(data.bagQty, holder.bagContainer!!)
                    }
                    // A null time shows "-" instead.
                    holder.time!!.text = data.time?.format(timeFormatter) ?: "-"
                    // INVISIBLE hides the button but keeps its layout space.
                    holder.cancelButton!!.visibility = if (false == data.isAssigned && null != controllableStates.firstOrNull { it.code == data.orderState.code }) View.VISIBLE else View.INVISIBLE
                    // The listener is replaced on every bind and captures this row's data, so a
                    // recycled row reports its current item.
                    holder.cancelButton!!.setOnClickListener { listener.onPickupNumberCancelClicked(data) }
                }
            }
        }
    }

    /**
     * Adds qty icons, each bagWidth by bagHeight. All of them share the single bagIcon drawable
     * instance.
     */
    private fun addBagImage(qty: Int, bagContainer: LinearLayoutCompat) {
        for (i in 1..qty) {
            bagContainer.addView(AppCompatImageView(_context).also { view ->
                view.layoutParams = LinearLayoutCompat.LayoutParams(bagWidth, bagHeight)
                view.setImageDrawable(bagIcon)
                view.scaleType = ImageView.ScaleType.FIT_CENTER
            })
        }
    }

    interface Listener {
        fun onPickupNumberCancelClicked(pickupNumber: PickupNumber)
    }

    class PickupNumberViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.textView_pickup_number_ViewHolder_type) @JvmField var orderType: AppCompatTextView? = null
        @BindView(R.id.textView_pickup_number_ViewHolder_number) @JvmField var number: AppCompatTextView? = null
        @BindView(R.id.viewGroup_pickup_number_bag) @JvmField var bagContainer: LinearLayoutCompat? = null
        @BindView(R.id.textView_pickup_number_ViewHolder_time) @JvmField var time: AppCompatTextView? = null
        @BindView(R.id.imageView_pickup_number_ViewHolder_cancel) @JvmField var cancelButton: AppCompatImageView? = null

        constructor(view: View): super(view) {
            ButterKnife.bind(this, view)
        }
    }
}
