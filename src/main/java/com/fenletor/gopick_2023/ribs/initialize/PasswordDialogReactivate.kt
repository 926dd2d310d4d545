/*
 * A callback that restarts initialization in device-registration mode, but only while the
 * referenced error has not been garbage-collected.
 */
package com.fenletor.gopick_2023.ribs.initialize

import java.lang.ref.WeakReference

internal class PasswordDialogReactivate(
    private val errorWeakRef: WeakReference<InitializeInteractor.Error>,
    private val interactor: InitializeInteractor
) : () -> Unit {
    override fun invoke() {
        if (errorWeakRef.get() != null) {
            interactor.isRegisterDevice = true
            interactor.initialize()
        }
    }
}
