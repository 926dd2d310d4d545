// Stand-in for the maker's QR-code edit-text library: QRCodePreferenceDialogFragmentCompat, the
// edit-text preference dialog. Scanning needs a camera scanner, which this stand-in does not have:
// the value is typed and saved through the base EditTextPreferenceDialogFragmentCompat.
package com.elmolee.qrcodeedittext

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.preference.EditTextPreferenceDialogFragmentCompat

class QRCodePreferenceDialogFragmentCompat : EditTextPreferenceDialogFragmentCompat() {

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        // The URL flag only changes the keyboard: the field takes a URI.
        if (arguments?.getBoolean(ARG_IS_URL) == true) {
            view.findViewById<EditText>(android.R.id.edit)?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
    }

    companion object {
        /** Same argument key as PreferenceDialogFragmentCompat.ARG_KEY. */
        private const val ARG_PREFERENCE_KEY = "key"
        private const val ARG_IS_URL = "isUrl"

        @JvmStatic
        fun newInstance(key: String): QRCodePreferenceDialogFragmentCompat = newInstance(key, false)

        @JvmStatic
        fun newInstance(key: String, isUrl: Boolean): QRCodePreferenceDialogFragmentCompat =
            QRCodePreferenceDialogFragmentCompat().apply {
                arguments = Bundle(2).apply {
                    putString(ARG_PREFERENCE_KEY, key)
                    putBoolean(ARG_IS_URL, isUrl)
                }
            }
    }
}
