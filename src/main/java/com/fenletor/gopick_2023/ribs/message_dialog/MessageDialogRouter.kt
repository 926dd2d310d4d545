package com.fenletor.gopick_2023.ribs.message_dialog

import com.uber.rib.core.ViewRouter

/**
 * Adds no child routing; it only ties the view, interactor and component together.
 */
class MessageDialogRouter(
    view: MessageDialogView,
    interactor: MessageDialogInteractor,
    component: MessageDialogBuilder.Component
) : ViewRouter<MessageDialogView, MessageDialogInteractor>(view, interactor, component)
