/*
 * Forwards each progress string from the channel to the presenter as a view model, suspending
 * until the channel closes.
 */
package com.fenletor.gopick_2023.ribs.initialize

import com.fenletor.gopick_2023.ribs.initialize.util.InitializeViewModel
import kotlinx.coroutines.channels.Channel

internal suspend fun collectProgress(progresses: Channel<String>, interactor: InitializeInteractor) {
    for (progress in progresses) {
        interactor.presenter.updateView(InitializeViewModel(progressText = progress))
    }
}
