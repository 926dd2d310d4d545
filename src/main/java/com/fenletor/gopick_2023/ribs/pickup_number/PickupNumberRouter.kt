/*
 * Routes the pickup-number RIB and shows its history screen on a shared ScreenStack. It records
 * the stack's last index when constructed and pops back to that index when detaching, so the
 * history screen pushed by attachHistory leaves along with this RIB.
 */
package com.fenletor.gopick_2023.ribs.pickup_number

import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryScreen

class PickupNumberRouter (
    view: PickupNumberView,
    interactor: PickupNumberInteractor,
    component: PickupNumberBuilder.Component,
    private val screenStack: ScreenStack,
    private val pickupNumberHistoryScreen: PickupNumberHistoryScreen
)
    : ViewRouterExtended<PickupNumberView, PickupNumberInteractor, PickupNumberBuilder.Component>(view, interactor, component) {
    /**
     * This index is captured at construction, before this router pushes anything.
     */
    private val backStackIndex = screenStack.indexOfLastItem()

    override fun didLoad() {
        super.didLoad()
        viewProviderWillAttach(pickupNumberHistoryScreen)
    }

    override fun willDetach() {
        super.willDetach()
        screenStack.popBackTo(backStackIndex, false)
    }

    fun attachHistory() {
        screenStack.pushScreen(pickupNumberHistoryScreen)
    }

    fun detachHistory() {
        screenStack.popScreen()
    }
}
