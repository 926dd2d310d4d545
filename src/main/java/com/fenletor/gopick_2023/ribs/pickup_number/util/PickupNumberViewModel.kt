/*
 * Carries one update at a time for the pickup number view. It is built through the companion
 * factories, and each factory fills exactly one field and leaves the rest null. A consumer can
 * tell what changed by which field is set.
 */
package com.fenletor.gopick_2023.ribs.pickup_number.util

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.gopick_2023.model.OrderState
import com.fenletor.gopick_2023.model.OrderType
import com.fenletor.gopick_2023.model.PickupNumber
import org.threeten.bp.format.DateTimeFormatter

data class PickupNumberViewModel(
    val initialValue: InitialValue? = null,
    val orderTypesData: OrderTypesData? = null,
    val pickupNumbersData: PickupNumbersData? = null,
    val qty: Int? = null,
    val pickupNumber: String? = null
) {
    /**
     * In the generated equals and hashCode, Array fields here and in the two list wrappers compare
     * by reference. Two copies that hold equal contents in different arrays are therefore not
     * equal.
     */
    data class InitialValue(
        val timeFormatter: DateTimeFormatter,
        val controllableStates: Array<OrderState>? = null,
        val inputType: String? = null,
        val numberLimit: Int? = null
    )

    data class OrderTypesData(
        val dataSource: Array<OrderType>
    )

    /**
     * diffResult is nullable, so an update can carry a new list without a computed diff.
     */
    data class PickupNumbersData(
        val dataSource: Array<PickupNumber>,
        val diffResult: DiffUtil.DiffResult?
    )

    companion object {
        fun initial(initialValue: InitialValue): PickupNumberViewModel {
            return PickupNumberViewModel(initialValue = initialValue)
        }

        fun updateOrderTypes(orderTypesData: OrderTypesData): PickupNumberViewModel {
            return PickupNumberViewModel(orderTypesData = orderTypesData)
        }

        fun updatePickupNumbers(pickupNumbersData: PickupNumbersData): PickupNumberViewModel {
            return PickupNumberViewModel(pickupNumbersData = pickupNumbersData)
        }

        fun updateQty(qty: Int): PickupNumberViewModel {
            return PickupNumberViewModel(qty = qty)
        }

        fun updatePickupNumberField(pickupNumber: String): PickupNumberViewModel {
            return PickupNumberViewModel(pickupNumber = pickupNumber)
        }
    }
}
