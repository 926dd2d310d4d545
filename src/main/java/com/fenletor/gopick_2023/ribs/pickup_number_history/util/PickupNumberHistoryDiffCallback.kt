/*
 * Tells DiffUtil how two PickupNumber arrays differ. Rows are the same item when their id values
 * are equal. Their contents match when both serialize to the same JSON through the given Moshi
 * adapter, so a change in any serialized field counts as a content change.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history.util

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.JsonAdapter
import com.fenletor.gopick_2023.model.PickupNumber

class PickupNumberHistoryDiffCallback (
    private val old: Array<PickupNumber>,
    private val new: Array<PickupNumber>,
    private val jsonAdapter: JsonAdapter<PickupNumber>
): DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        = old[oldItemPosition].id == new[newItemPosition].id

    // Contents are compared through their JSON form
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = jsonAdapter.toJson(old[oldItemPosition]).equals(
        jsonAdapter.toJson(new[newItemPosition]))
}
