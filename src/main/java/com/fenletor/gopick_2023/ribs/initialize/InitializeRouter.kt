/*
 * Plain RIB router that ties InitializeView, InitializeInteractor and the builder component
 * together, with no child routing.
 */
package com.fenletor.gopick_2023.ribs.initialize

import com.uber.rib.core.ViewRouter

class InitializeRouter(
    view: InitializeView,
    interactor: InitializeInteractor,
    component: InitializeBuilder.Component
) : ViewRouter<InitializeView, InitializeInteractor>(
    view,
    interactor,
    component
)
