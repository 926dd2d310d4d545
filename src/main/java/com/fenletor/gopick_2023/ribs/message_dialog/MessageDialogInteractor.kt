/*
 * Once active, pushes the injected texts to the presenter and forwards every click of either
 * button to the listener for as long as the interactor stays active.
 */
package com.fenletor.gopick_2023.ribs.message_dialog

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * Shows its texts through the presenter and tells the listener which button was clicked. An empty
 * or missing negative title means there is no negative button.
 */
class MessageDialogInteractor :
    Interactor<MessageDialogInteractor.MessageDialogPresenter, MessageDialogRouter>() {

    interface MessageDialogPresenter {
        fun updateView(viewModel: MessageDialogViewModel)
        fun negativeClicked(): Observable<Any>
        fun positiveClicked(): Observable<Any>
    }

    interface Listener {
        fun onNegativeClicked()
        fun onPositiveClicked()
    }

    @Inject
    lateinit var presenter: MessageDialogPresenter

    @Inject
    @field:Named("title")
    lateinit var title: String

    @Inject
    @field:Named("message")
    @JvmField
    var message: String? = null

    @Inject
    @field:Named("negativeTitle")
    @JvmField
    var negativeTitle: String? = null

    @Inject
    @field:Named("positiveTitle")
    lateinit var positiveTitle: String

    @Inject
    lateinit var listener: Listener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // An empty negativeTitle becomes null here because the view hides the negative button only
        // on null; an empty string would otherwise show a blank button.
        presenter.updateView(
            MessageDialogViewModel(title, message, negativeTitle?.ifEmpty { null }, positiveTitle)
        )
        // AutoDispose ends both subscriptions when the interactor resigns, so the listener is not
        // called after detach; each click before that calls it once.
        presenter.negativeClicked()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { listener.onNegativeClicked() }
        presenter.positiveClicked()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { listener.onPositiveClicked() }
    }
}
