/*
 * Shows order types as fixed-width, full-height tiles, and one tile, picked by selectedIndex, is
 * highlighted. Dimensions come from the passed view's resources when the adapter is built. Each
 * bind loads the icon with Glide, then sets the stroke and overlay. A tap reports the type to the
 * Listener, then moves the highlight by refreshing the old row and the new row.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ralvato.appextensions.Preferences
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.OrderType

class OrderTypesAdapter(context: Context, view: View, private val listener: Listener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onOrderTypeClicked(orderType: OrderType)
    }

    /**
     * This stays -1 until the init block binds the dimension resource.
     */
    @JvmField @BindDimen(R.dimen.pickup_number_orderType_width)
    var orderTypeWidth: Int = -1

    @JvmField @BindDimen(R.dimen.pickup_number_orderType_icon_strokeWidth)
    var iconStrokeWidth: Float = -1F

    /**
     * Assigning a new array here does not notify the adapter by itself.
     */
    var dataSource: Array<OrderType> = arrayOf()
    private var _context: Context = context
    /**
     * This is an index into dataSource. It starts at 0, so the first tile shows as selected before
     * any tap.
     */
    var selectedIndex = 0

    init {
        // This runs after the field initializers above, so the bound dimensions replace the -1
        // defaults instead of being overwritten by them.
        ButterKnife.bind(this, view)
    }

    override fun getItemCount(): Int {
        return dataSource.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.viewholder_order_type, parent, false)
        view.layoutParams = ViewGroup.LayoutParams(orderTypeWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        return OrderTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderType = dataSource[position]

        if (holder is OrderTypeViewHolder) {
            // icon
            if (orderType.appImageUrl != null) {
                // The URL is the web server base URL stored in preferences, followed by the type's
                // image path.
                val url = Preferences.getString(R.string.pref_webServerUrl_key, R.string.pref_webServerUrl_def) + (orderType.appImageUrl ?: "")
                Glide.with(_context).load(url).into(holder.icon)
            } else {
                // A recycled row drops the previous type's icon for the layout's own.
                Glide.with(_context).load(R.drawable.ic_order_type).into(holder.icon)
            }
            // icon selected
            if (selectedIndex == position) {
                // Each branch sets both the stroke and the overlay, because a recycled holder
                // keeps whatever its last row set.
                holder.icon.strokeWidth = iconStrokeWidth
                holder.iconSelected.visibility = View.VISIBLE
            } else {
                holder.icon.strokeWidth = 0F
                holder.iconSelected.visibility = View.INVISIBLE
            }
            // name
            holder.name.text = orderType.label
            // clicked
            holder.itemView.setOnClickListener {
                listener.onOrderTypeClicked(orderType)
                selectedType(position)
            }
        }
    }

    /**
     * Rebinds the previous row and the new row. If row 0 is selected and row 2 is tapped, row 0
     * loses its stroke and row 2 gains it. Tapping the row that is already selected refreshes that
     * row twice.
     */
    private fun selectedType(position: Int) {
        notifyItemChanged(selectedIndex)
        selectedIndex = position
        notifyItemChanged(selectedIndex)
    }

    class OrderTypeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        @BindView(R.id.imageView_pickup_number_orderTypeViewHolder_icon)
        lateinit var icon: ShapeableImageView

        @BindView(R.id.imageView_pickup_number_orderTypeViewHolder_selected)
        lateinit var iconSelected: ShapeableImageView

        @BindView(R.id.textView_pickup_number_orderTypeViewHolder_name)
        lateinit var name: AppCompatTextView

        init {
            ButterKnife.bind(this, view)
        }
    }
}
