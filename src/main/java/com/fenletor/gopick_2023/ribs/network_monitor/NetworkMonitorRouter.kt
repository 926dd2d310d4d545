package com.fenletor.gopick_2023.ribs.network_monitor

import com.uber.rib.core.Router

/**
 * Has no view and no children; it only ties the interactor and component together.
 */
class NetworkMonitorRouter(
    interactor: NetworkMonitorInteractor,
    component: NetworkMonitorBuilder.Component
) : Router<NetworkMonitorInteractor>(interactor, component)
