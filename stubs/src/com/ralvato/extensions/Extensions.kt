// Stand-in for the maker's extensions library: adding a view to a ConstraintLayout with edge
// constraints, and writing a stream to a file.
package com.ralvato.extensions

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.io.File
import java.io.IOException
import java.io.InputStream

/** Receiver of the addViewAndConstraints block; each call adds one edge constraint. */
class ConstraintBuilder internal constructor(
    private val parentGroup: ViewGroup,
    private val constraintSet: ConstraintSet
) {
    fun View.leftToLeftOf(other: View) = connect(this, ConstraintSet.LEFT, other, ConstraintSet.LEFT)

    fun View.topToTopOf(other: View) = connect(this, ConstraintSet.TOP, other, ConstraintSet.TOP)

    fun View.rightToRightOf(other: View) = connect(this, ConstraintSet.RIGHT, other, ConstraintSet.RIGHT)

    fun View.bottomToBottomOf(other: View) = connect(this, ConstraintSet.BOTTOM, other, ConstraintSet.BOTTOM)

    private fun connect(view: View, side: Int, other: View, otherSide: Int) {
        val otherId = if (other === parentGroup) ConstraintSet.PARENT_ID else other.id
        constraintSet.connect(view.id, side, otherId, otherSide)
    }
}

/**
 * Adds [view] with a 0dp (match constraint) size, then applies the constraints from [block]. The
 * view gets a generated id when it has none. Other children keep their constraints.
 */
fun ViewGroup.addViewAndConstraints(view: View, block: ConstraintBuilder.() -> Unit) {
    if (view.id == View.NO_ID) {
        view.id = View.generateViewId()
    }
    val layout = this as? ConstraintLayout
    if (layout == null) {
        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return
    }
    layout.addView(view, ConstraintLayout.LayoutParams(ConstraintSet.MATCH_CONSTRAINT, ConstraintSet.MATCH_CONSTRAINT))
    ConstraintSet().apply {
        // Children without ids are skipped instead of failing the clone.
        setForceId(false)
        clone(layout)
        constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
        constrainHeight(view.id, ConstraintSet.MATCH_CONSTRAINT)
        ConstraintBuilder(layout, this).block()
        applyTo(layout)
    }
}

/** Copies the stream into directory/fileName and closes it; null on any IOException. */
fun InputStream.writeToDisk(directory: File, fileName: String): File? = try {
    use { input ->
        directory.mkdirs()
        File(directory, fileName).also { file ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }
} catch (e: IOException) {
    null
}
