/*
 * Carries state to the pickup number history view in one of two forms. initial sets only the time
 * formatter, and updatePickupNumbers sets only the new array with its DiffUtil result. The other
 * property stays null, so a consumer checks which one is present.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history.util

import androidx.recyclerview.widget.DiffUtil

import com.fenletor.gopick_2023.model.PickupNumber

import org.threeten.bp.format.DateTimeFormatter

data class PickupNumberHistoryViewModel (
    val initialValue: InitialValue? = null,
    val pickupNumbersData: PickupNumbersData? = null
) {

    data class InitialValue (
        val timeFormatter: DateTimeFormatter
    )

    data class PickupNumbersData(
        val dataSource: Array<PickupNumber>,
        val diffResult: DiffUtil.DiffResult?
    )

    companion object {

        fun initial(timeFormatter: DateTimeFormatter) =
            PickupNumberHistoryViewModel(
                initialValue = InitialValue(timeFormatter))

        fun updatePickupNumbers(pickupNumbersData: PickupNumbersData) =
            PickupNumberHistoryViewModel(
                pickupNumbersData = pickupNumbersData)
    }
}
