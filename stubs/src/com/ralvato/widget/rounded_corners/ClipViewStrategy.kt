// Stand-in for the maker's widget library: ClipViewStrategy, clips a view's drawing to a rounded
// rectangle whose corner radii come from styleable attributes or setCornerRadius.
package com.ralvato.widget.rounded_corners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ClipViewStrategy private constructor(private val view: View) {
    private var topLeft = 0f
    private var topRight = 0f
    private var bottomLeft = 0f
    private var bottomRight = 0f
    private val path = Path()

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        rebuildPath((right - left).toFloat(), (bottom - top).toFloat())
    }

    /** Saves the canvas, then clips it when any radius is set. Pair with afterDispatchDraw. */
    fun beforeDispatchDraw(canvas: Canvas) {
        canvas.save()
        if (topLeft > 0f || topRight > 0f || bottomLeft > 0f || bottomRight > 0f) {
            canvas.clipPath(path)
        }
    }

    fun afterDispatchDraw(canvas: Canvas) {
        canvas.restore()
    }

    fun setCornerRadius(cornerRadius: Float) {
        setCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    fun setCornerRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
        rebuildPath(view.width.toFloat(), view.height.toFloat())
    }

    private fun rebuildPath(width: Float, height: Float) {
        path.reset()
        // Path radii go clockwise from the top-left corner, an (x, y) pair per corner.
        val radii = floatArrayOf(
            topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        path.addRoundRect(RectF(0f, 0f, width, height), radii, Path.Direction.CW)
    }

    companion object {
        /**
         * Reads the radii from [attrs]: [radiusIndex] sets all four corners and each corner
         * attribute, when present, overrides it.
         */
        @JvmStatic
        fun create(
            view: View,
            context: Context,
            attrs: AttributeSet?,
            styleable: IntArray,
            radiusIndex: Int,
            topLeftIndex: Int,
            topRightIndex: Int,
            bottomLeftIndex: Int,
            bottomRightIndex: Int
        ): ClipViewStrategy {
            val strategy = ClipViewStrategy(view)
            if (attrs != null) {
                val a = context.obtainStyledAttributes(attrs, styleable)
                val radius = a.getDimension(radiusIndex, 0f)
                strategy.setCornerRadius(
                    a.getDimension(topLeftIndex, radius),
                    a.getDimension(topRightIndex, radius),
                    a.getDimension(bottomLeftIndex, radius),
                    a.getDimension(bottomRightIndex, radius)
                )
                a.recycle()
            }
            return strategy
        }
    }
}
