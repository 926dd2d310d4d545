/*
 * Compares two PickupNumber arrays for DiffUtil: items match by id, and contents match when both
 * serialize to the same JSON.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonAdapter
import com.fenletor.gopick_2023.model.PickupNumber

class PickupNumbersDiffCallback(
    private val old: Array<PickupNumber>,
    private val new: Array<PickupNumber>,
    private val jsonAdapter: JsonAdapter<PickupNumber>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].id == new[newItemPosition].id
    /**
     * A change in any field the adapter writes counts as a content change. Fields it does not
     * serialize are ignored.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = jsonAdapter.toJson(old[oldItemPosition]) == jsonAdapter.toJson(new[newItemPosition])
}
