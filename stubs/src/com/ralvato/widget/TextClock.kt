// Stand-in for the maker's widget library: TextClock, a platform TextClock showing the current
// date and time in the format its layout gives.
package com.ralvato.widget

import android.content.Context
import android.util.AttributeSet

class TextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : android.widget.TextClock(context, attrs, defStyleAttr)
