// Stand-in for the maker's widget library: IRoundedView, a view whose corners can be rounded.
package com.ralvato.widget.rounded_corners

interface IRoundedView {
    fun setCornerRadius(cornerRadius: Float)

    fun setCornerRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float)
}
