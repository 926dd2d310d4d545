// Stand-in for the maker's widget library: TextClock, a platform TextClock showing the current
// date and time as "yyyy-MM-dd HH:mm" in both 12- and 24-hour modes.
package com.ralvato.widget

import android.content.Context
import android.util.AttributeSet

class TextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : android.widget.TextClock(context, attrs, defStyleAttr) {
    init {
        format12Hour = FORMAT
        format24Hour = FORMAT
    }

    private companion object {
        const val FORMAT = "yyyy-MM-dd HH:mm"
    }
}
