/*
 * Carries a message dialog's title, button texts and optional message, plus an optional listener
 * that defaults to null.
 */
package com.fenletor.gopick_2023.ribs.message_dialog.util

import com.fenletor.gopick_2023.ribs.message_dialog.MessageDialogInteractor

data class MessageDialogViewModel (
        val title: String,
        val message: String?,
        val negativeTitle: String?,
        val positiveTitle: String,
        val listener: MessageDialogInteractor.Listener? = null
) {
}
