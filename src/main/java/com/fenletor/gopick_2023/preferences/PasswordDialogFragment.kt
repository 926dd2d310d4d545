/*
 * Shows a modal password prompt and runs the caller's callbacks: the pass callback after a correct
 * entry, and the cancel callback when the negative button is pressed. Pressing Enter, Done or
 * Search in the field, or tapping the positive button, leads to one check that clears the field
 * and compares its text with a stored constant. A wrong entry opens a second alert and leaves the
 * prompt open. The callbacks exist only in fields set by newInstance, so an instance the system
 * recreates has none and dismisses itself on start.
 */
package com.fenletor.gopick_2023.preferences

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.fenletor.gopick_2023.R
import java.lang.ref.WeakReference

class PasswordDialogFragment : DialogFragment() {
    private var onCancelCompletion: (() -> Unit)? = null

    private var onPassCompletion: (() -> Unit)? = null

    private lateinit var passwordField: EditText

    companion object {
        private const val ADMIN_PASSWORD = "5889"

        /**
         * The callbacks are stored on the instance, not in the arguments, so they are lost when
         * the system recreates the fragment.
         */
        fun newInstance(onCancel: (() -> Unit)?, onPass: () -> Unit) =
            PasswordDialogFragment().apply {
                onCancelCompletion = onCancel
                onPassCompletion = onPass
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let { activity ->

            val weakRef = WeakReference(this)
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(R.layout.dialog_password, null)

            passwordField = view.findViewById<AppCompatEditText>(R.id.editText_passwordDialogFragment_password)

            passwordField.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when(actionId) {

                    EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                        weakRef.get()?.onPositiveButtonClick()

                        true
                    }
                    else -> {
                        false
                    }
                }
            }

            passwordField.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener if ((event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)) {
                    weakRef.get()?.onPositiveButtonClick()

                    true
                } else false
            }

            builder.setView(view)
                .setNegativeButton(R.string.passwordDialogFragment_negativeButton_title) { dialogInterface, i ->
                    weakRef.get()?.onNegativeButtonClick()
                }
                .setPositiveButton(R.string.passwordDialogFragment_positiveButton_title, null)

            val dialog = builder.create()
            val dialogWeakRef = WeakReference(dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener {
                val dialog = dialogWeakRef.get() ?: return@setOnShowListener

                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

                button.setOnClickListener {
                    weakRef.get()?.onPositiveButtonClick()
                }
            }

            dialog
        }

        // If no activity is attached, the base DialogFragment dialog is returned.
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // An instance the system recreated has no pass callback, so it closes as soon as it
        // starts.
        if (onPassCompletion == null) {

            this.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()

        hidePasswordFieldKeyboard()
    }

    private fun onNegativeButtonClick() {
        hidePasswordFieldKeyboard()

        onCancelCompletion?.invoke()
    }

    private fun onPositiveButtonClick() {

        val password = passwordField.text.toString()

        // The field is emptied before the comparison, so every attempt, right or wrong, starts
        // with an empty field.
        passwordField.text.clear()

        if (password == ADMIN_PASSWORD) {
            onPasswordMatch()
        } else {
            onPasswordDoNotMatch()
        }
    }

    private fun onPasswordMatch() {

        dismiss()

        onPassCompletion?.invoke()
    }

    private fun onPasswordDoNotMatch() =
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)

            builder.setMessage(R.string.passwordDialogFragment_incorrectPassword_message)
                .setPositiveButton(R.string.passwordDialogFragment_positiveButton_title, null)

            val dialog = builder.create()
            val weakRef = WeakReference(dialog)

            // The message text and the button text both use this dimension, measured in pixels.
            val textSize = activity.resources.getDimension(R.dimen.passwordDialog_password_textSize)

            dialog.setOnShowListener {
                val dialog = weakRef.get() ?: return@setOnShowListener

                val textView = dialog.findViewById<View>(android.R.id.message) as TextView

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            dialog.show()

            activity
        }

    private fun hidePasswordFieldKeyboard() {

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is hidden only when an input method is taking text at that moment.
        if (imm.isAcceptingText) {

            imm.hideSoftInputFromWindow(passwordField.windowToken, 0)
        }
    }
}
