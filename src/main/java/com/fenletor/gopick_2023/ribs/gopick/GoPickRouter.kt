/*
 * Routes the GoPick screen: it puts the pickup number screen onto the shared screen stack and lays
 * a message dialog child over its own view. The pickup number screen is registered once on load
 * and pushed through attachPickupNumber, which clears the stack before each push. The dialog
 * router is kept in one field between attachMessageDialog and detachMessageDialog. willDetach
 * clears both the stack and any dialog, so neither stays attached after this router detaches.
 */
package com.fenletor.gopick_2023.ribs.gopick

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogBuilder
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogInteractor
import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogRouter
import com.fenletor.gopick_2023.ribs.pickup_number.PickupNumberScreen

class GoPickRouter(
    view: GoPickView,
    interactor: GoPickInteractor,
    component: GoPickBuilder.Component,
    private val screenStack: ScreenStack,
    private val pickupNumberScreen: PickupNumberScreen,
    private val messageDialogBuilder: MessageDialogBuilder
) : ViewRouterExtended<GoPickView, GoPickInteractor, GoPickBuilder.Component>(view, interactor, component) {

    /**
     * Holds the dialog router that is currently shown, or null when none is shown;
     * detachMessageDialog uses it to know what to remove.
     */
    private var messageDialogRouter: MessageDialogRouter? = null

    override fun didLoad() {
        super.didLoad()
        viewProviderWillAttach(pickupNumberScreen)
    }

    override fun willDetach() {
        super.willDetach()
        // Runs after the base detach; detachMessageDialog does nothing when no dialog is shown, so
        // this order is fine either way.
        detachScreens()
        detachMessageDialog()
    }

    fun attachPickupNumber() {
        // Clears the stack first, so the pickup number screen is pushed onto whatever popBackTo
        // leaves rather than on top of earlier screens.
        detachScreens()
        screenStack.pushScreen(pickupNumberScreen)
    }

    fun detachScreens() {
        screenStack.popBackTo(-1, false)
    }

    fun attachMessageDialog(
        title: String,
        message: String,
        negativeTitle: String?,
        positiveTitle: String,
        listener: MessageDialogInteractor.Listener
    ) {
        // Builds the dialog inside this view, attaches it as a child router, and only then adds
        // its view to the layout.
        messageDialogRouter = messageDialogBuilder.build(
            viewGroup = view,
            title = title,
            message = message,
            negativeTitle = negativeTitle,
            positiveTitle = positiveTitle,
            listener = listener,
        ).also { router ->
            attachChild(router)
            // Dialog fills the whole router view
            view.addViewAndConstraints(
                view = router.view,
            ) {
                router.view.leftToLeftOf(view)
                router.view.topToTopOf(view)
                router.view.rightToRightOf(view)
                router.view.bottomToBottomOf(view)
            }
        }
    }

    fun detachMessageDialog() {
        // Does nothing when no dialog is shown; clearing the field after removal makes a second
        // call, such as the one from willDetach, a no-op.
        messageDialogRouter?.let { router ->
            detachChild(router)
            view.removeView(router.view)
            messageDialogRouter = null
        }
    }

}
