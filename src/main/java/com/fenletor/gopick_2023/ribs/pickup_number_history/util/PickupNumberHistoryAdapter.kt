/*
 * Shows pickup numbers in a RecyclerView, one row per PickupNumber in dataSource. The constructor
 * binds row height and corner radius dimensions from the given view through ButterKnife.
 * onCreateViewHolder inflates each row at that height, and onBindViewHolder fills its five text
 * views from the matching array entry. timeFormatter is lateinit and is read on every bind, so it
 * must be assigned before the first row is shown. Callers replace dataSource as a whole and the
 * adapter issues no change notifications itself.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.model.State

import org.threeten.bp.format.DateTimeFormatter

class PickupNumberHistoryAdapter(context: Context, view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var timeFormatter: DateTimeFormatter

    /**
     * ButterKnife.bind in init overwrites -1 with the dimension's pixel size.
     */
    @JvmField
    @BindDimen(R.dimen.pickup_number_row_height)
    var rowHeight = -1
    @JvmField
    @BindDimen(R.dimen.pickup_number_orderType_radius)
    var orderTypeRadius = -1F

    /**
     * Read by getItemCount and onBindViewHolder; an empty array shows no rows.
     */
    var dataSource: Array<PickupNumber> = arrayOf()

    private var _context: Context = context

    init {
        // Must run before any row is created, since onCreateViewHolder and onBindViewHolder use
        // rowHeight and orderTypeRadius.
        ButterKnife.bind(this, view)
    }

    override fun getItemCount(): Int = dataSource.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PickupNumberViewHolder (
        LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_pickup_number_history, parent, false)
    ).apply {
        // Replaces the inflated layout params so every row fills the parent's width at the fixed
        // rowHeight.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, rowHeight
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val number = dataSource[position]

        if (holder is PickupNumberViewHolder) {
            holder.apply {
                // A new shape with all corners rounded by orderTypeRadius is built on each bind.
                val shape = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, orderTypeRadius)
                    .build()
                this.orderType.apply {
                    text = number.orderType.label
                    background = MaterialShapeDrawable(shape).also {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse; a null or empty color leaves the fill unset.
                        if (!number.orderType.backgroundColor.isNullOrEmpty())
                            it.fillColor = ColorStateList.valueOf(
                                Color.parseColor(number.orderType.backgroundColor))
                    }
                    // With no font color the text color is not reset, so a recycled holder keeps
                    // the color from the row it showed before.
                    if (!number.orderType.fontColor.isNullOrEmpty())
                        setTextColor(Color.parseColor(number.orderType.fontColor))
                }
                this.number.text = number.number
                this.bagQty.text = "${number.bagQty}"
                this.callTime.apply {
                    // Call time is the first dateTimes entry whose orderStateCode equals
                    // State.Commuting's value; with no such entry the cell shows "-".
                    val localDateTime = number.dateTimes.firstOrNull { it.orderStateCode == State.Commuting.value }?.dateTime
                    text = localDateTime?.format(timeFormatter) ?: "-"
                }
                this.pickTime.apply {
                    // Pick time follows the same rule with the first Delivering entry.
                    val localDateTime = number.dateTimes.firstOrNull { it.orderStateCode == State.Delivering.value }?.dateTime
                    text = localDateTime?.format(timeFormatter) ?: "-"
                }
            }
        }
    }

    /**
     * Holds one row's five text views, bound by ButterKnife in the constructor.
     */
    class PickupNumberViewHolder : RecyclerView.ViewHolder {

        @BindView(R.id.textView_pickup_number_history_ViewHolder_type)
        lateinit var orderType: AppCompatTextView

        @BindView(R.id.textView_pickup_number_history_ViewHolder_number)
        lateinit var number: AppCompatTextView

        @BindView(R.id.textView_pickup_number_history_ViewHolder_bagQty)
        lateinit var bagQty: AppCompatTextView

        @BindView(R.id.textView_pickup_number_history_ViewHolder_callTime)
        lateinit var callTime: AppCompatTextView

        @BindView(R.id.textView_pickup_number_history_ViewHolder_pickTime)
        lateinit var pickTime: AppCompatTextView

        constructor(view: View): super(view) {
            ButterKnife.bind(this, view)
        }
    }
}
