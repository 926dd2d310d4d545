package com.ralvato.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.fenletor.gopick_2023.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A caller's radio button, as a layout that uses the group declares it. */
class ExampleRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs), IRadioButton {
    override fun getViewId(): Int = id

    override fun setListener(listener: IRadioButton.Listener?) {
        setOnCheckedChangeListener { _, isChecked -> listener?.onCheckedChanged(this, isChecked) }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlexboxRadioGroupTest {
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_GoPick) }
    private val group = LayoutInflater.from(context).inflate(R.layout.example_flexbox_radio_group, null) as FlexboxRadioGroup
    private val changes = mutableListOf<Pair<Int?, Int?>>()

    private fun button(id: Int) = group.findViewById<ExampleRadioButton>(id)

    @Test
    fun oneButtonIsCheckedAmongChildrenAndSubGroups() {
        group.listener = IRadioGroup.Listener { _, old, new -> changes += old?.viewId to new?.viewId }
        assertEquals(R.id.radio_takeaway, group.checkedButtonId)
        assertTrue(button(R.id.radio_takeaway).isChecked)

        // A button of the nested group belongs to the outer one
        button(R.id.radio_delivery).performClick()
        assertEquals(R.id.radio_delivery, group.checkedButtonId)
        assertFalse(button(R.id.radio_takeaway).isChecked)
        assertEquals(listOf<Pair<Int?, Int?>>(R.id.radio_takeaway to R.id.radio_delivery), changes)

        group.checkNoEvent(R.id.radio_dineIn)
        assertTrue(button(R.id.radio_dineIn).isChecked)
        assertFalse(button(R.id.radio_delivery).isChecked)
        assertEquals(1, changes.size)

        group.removeView(button(R.id.radio_dineIn))
        assertEquals(View.NO_ID, group.checkedButtonId)
        assertEquals(2, changes.size)
    }

    @Test
    fun cornersAreClippedToTheRadius() {
        group.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        group.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        group.draw(Canvas(bitmap))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(198, 98))
        assertEquals(Color.parseColor("#1E88E5"), bitmap.getPixel(100, 98))
    }
}
