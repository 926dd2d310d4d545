// Stand-in for the maker's QR-code edit-text library: QRCodeEditTextPreference, an EditTextPreference
// whose dialog (QRCodePreferenceDialogFragmentCompat) the settings fragment opens itself.
package com.elmolee.qrcodeedittext

import android.content.Context
import android.util.AttributeSet
import androidx.preference.EditTextPreference

open class QRCodeEditTextPreference : EditTextPreference {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)
}
