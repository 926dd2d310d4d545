/*
 * Builds a new history router each time buildView runs, registers it through setRouter and returns
 * its view for display.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history

import android.view.View
import android.view.ViewGroup
import com.ralvato.ribsextensions.extensions.ViewProviderExtended

class PickupNumberHistoryScreen(private val builder: PickupNumberHistoryBuilder) : ViewProviderExtended() {

    override fun buildView(parentView: ViewGroup): View {
        val router = builder.build(parentView)
        setRouter(router)
        return router.view
    }

}
