/*
 * Attaches the history view and interactor under RIBs routing and holds the builder's Dagger
 * component; it routes to no children.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history

import com.uber.rib.core.ViewRouter

class PickupNumberHistoryRouter(view: PickupNumberHistoryView, interactor: PickupNumberHistoryInteractor, component: PickupNumberHistoryBuilder.Component) : ViewRouter<PickupNumberHistoryView, PickupNumberHistoryInteractor>(view, interactor, component)
