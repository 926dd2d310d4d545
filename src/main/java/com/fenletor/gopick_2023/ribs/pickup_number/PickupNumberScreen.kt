/*
 * Builds the pickup-number RIB on demand: buildView makes a router, registers it through setRouter
 * and returns its view.
 */
package com.fenletor.gopick_2023.ribs.pickup_number

import android.view.View
import android.view.ViewGroup
import com.ralvato.ribsextensions.extensions.ViewProviderExtended

class PickupNumberScreen (
    private val builder: PickupNumberBuilder
)
    : ViewProviderExtended() {

    override fun buildView(parentView: ViewGroup): View {
        val router = builder.build(parentView)
        setRouter(router)
        return router.view
    }
}
