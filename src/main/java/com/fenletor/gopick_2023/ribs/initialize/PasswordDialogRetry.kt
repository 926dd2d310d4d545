/*
 * A callback that calls the interactor's scheduleRetry when invoked.
 */
package com.fenletor.gopick_2023.ribs.initialize

internal class PasswordDialogRetry(
    private val interactor: InitializeInteractor
) : () -> Unit {
    override fun invoke() {
        interactor.scheduleRetry()
    }
}
