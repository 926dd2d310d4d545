/*
 * A FlexboxLayout that works as a radio group and also clips its drawing to rounded corners
 * through a ClipViewStrategy built from the same styleable. Children are registered by a
 * hierarchy-change listener: radio buttons go into a map keyed by view id and get a listener that
 * routes their checked changes back into check, while nested groups hand their buttons to this
 * group and stop managing selection themselves. All selection changes pass through setChecked,
 * which unchecks the old button, checks the new one, then notifies the group listener. A lock flag
 * is held during that toggling so the buttons' own callbacks do not re-enter check.
 */
package com.ralvato.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.ralvato.widget.rounded_corners.ClipViewStrategy
import com.ralvato.widget.rounded_corners.IRoundedView

open class FlexboxRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle), IRadioGroup, IRoundedView {
    /**
     * Maps view id to button; a group turned into a subgroup moves every entry to its parent and
     * is left empty.
     */
    private val buttons = SparseArray<IRadioButton>()
    private val buttonListener: IRadioButton.Listener = CheckedStateTracker()
    private val hierarchyChangeListener: IRadioGroup.OnHierarchyChangeListener =
        PassThroughHierarchyChangeListener()
    private var listener: IRadioGroup.Listener? = null
    /**
     * True only while setChecked toggles buttons, so CheckedStateTracker ignores the callbacks
     * those toggles cause.
     */
    private var lock = false
    /**
     * View.NO_ID, which is -1, means no selection; the tracker and the removal path both clear
     * with -1.
     */
    private var checkedId = View.NO_ID

    /**
     * Once set, setChecked returns at once, so check and checkNoEvent do nothing and the parent
     * group owns the selection.
     */
    private var isSubGroup = false

    init {
        init(context, attrs)
        // Set during construction so that children added during inflation are registered as they
        // arrive.
        super.setOnHierarchyChangeListener(hierarchyChangeListener)
    }

    final override fun getCheckedButtonId(): Int {
        return checkedId
    }

    final override fun getButtons(): SparseArray<IRadioButton> = buttons

    final override fun getButtonListener(): IRadioButton.Listener = buttonListener

    final override fun getHierarchyChangeListener(): IRadioGroup.OnHierarchyChangeListener =
        hierarchyChangeListener

    final override fun getListener(): IRadioGroup.Listener? {
        return listener
    }

    final override fun setListener(listener: IRadioGroup.Listener?) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Reapplies the checked id now that the inflated buttons are in the map, and this call
        // does notify the listener.
        if (checkedId != View.NO_ID) {
            check(checkedId)
        }
    }

    private lateinit var clipViewStrategy: ClipViewStrategy

    private fun init(context: Context, attrs: AttributeSet?) {
        // Created before the attrs check, so the clip strategy exists even when the view is built
        // in code without attributes.
        clipViewStrategy = ClipViewStrategy.create(
            this,
            context,
            attrs,
            R.styleable.FlexboxRadioGroup,
            R.styleable.FlexboxRadioGroup_rc_radius,
            R.styleable.FlexboxRadioGroup_rc_topLeftRadius,
            R.styleable.FlexboxRadioGroup_rc_topRightRadius,
            R.styleable.FlexboxRadioGroup_rc_bottomLeftRadius,
            R.styleable.FlexboxRadioGroup_rc_bottomRightRadius
        )

        if (attrs == null) {
            return
        }
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FlexboxRadioGroup, 0, 0)
        checkedId = a.getResourceId(R.styleable.FlexboxRadioGroup_rg_checkedButton, View.NO_ID)

        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        clipViewStrategy.onLayout(changed, left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing of the children is bracketed by the strategy's before and after calls.
        clipViewStrategy.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        clipViewStrategy.afterDispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        clipViewStrategy.beforeDispatchDraw(canvas)
        super.draw(canvas)
        clipViewStrategy.afterDispatchDraw(canvas)
    }

    override fun setCornerRadius(cornerRadius: Float) {
        clipViewStrategy.setCornerRadius(cornerRadius)
        // Redraw so the new radii show straight away.
        invalidate()
    }

    override fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        clipViewStrategy.setCornerRadius(topLeft, topRight, bottomLeft, bottomRight)
        invalidate()
    }

    override fun check(id: Int) {
        setChecked(id, true)
    }

    /**
     * Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection.
     * This change won't result in an event.
     *
     * @param id the unique id of the radio button to select in this group
     */
    override fun checkNoEvent(id: Int) {
        setChecked(id, false)
    }

    /**
     * Example: with checkedId 5 and id 7, button 5 is unchecked, button 7 is checked, and the
     * listener gets (button 5, button 7). An id with no button, such as -1, still clears the old
     * button and is stored, so the listener gets a null new button. The event fires even if id
     * equals the current one.
     */
    private fun setChecked(id: Int, changeEvent: Boolean = true) {
        if (isSubGroup) {
            return
        }
        lock = true
        var newRadioButton: IRadioButton? = null
        val checkedRadioButton = buttons.get(checkedId)
        checkedRadioButton?.setChecked(false)

        val radioButton = buttons.get(id)
        if (radioButton != null) {
            radioButton.setChecked(true)
            newRadioButton = radioButton
        }
        checkedId = id
        lock = false
        if (changeEvent) {
            listener?.onCheckedChanged(this, checkedRadioButton, newRadioButton)
        }
    }

    override fun asSubgroup(parentGroup: IRadioGroup) {
        // From now on, children added to this view are registered by the parent's listener rather
        // than this one.
        super.setOnHierarchyChangeListener(parentGroup.hierarchyChangeListener)

        val remove = mutableListOf<Int>()
        for (i in 0 until buttons.size()) {
            val key = buttons.keyAt(i)
            buttons.get(key)?.let { radioButton ->
                radioButton.setListener(parentGroup.buttonListener)
                parentGroup.buttons.put(radioButton.viewId, radioButton)
                if (radioButton.isChecked) {
                    parentGroup.check(radioButton.viewId)
                }
                remove.add(key)
            }
        }
        // Keys are removed only after the loop, because removing while walking by index would
        // shift the later entries.
        remove.forEach {
            buttons.remove(it)
        }

        isSubGroup = true
    }

    /**
     * A button that turns checked selects itself; a checked button that turns unchecked clears the
     * whole selection with -1.
     */
    private inner class CheckedStateTracker : IRadioButton.Listener {
        override fun onCheckedChanged(
            radioButton: IRadioButton,
            isChecked: Boolean
        ) {
            // prevents from infinite recursion
            if (lock) {
                return
            }
            val id: Int = if (isChecked) {
                radioButton.viewId
            } else {
                -1
            }
            check(id)
        }
    }

    /**
     * Registers radio buttons and sub groups added to this group and
     * unregisters radio buttons removed from it.
     */
    private inner class PassThroughHierarchyChangeListener : IRadioGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child.id == View.NO_ID) {
                // Each button needs a distinct id, since the map key is its view id and NO_ID
                // would make buttons overwrite each other.
                child.id = View.generateViewId()
            }
            (child as? IRadioGroup)?.asSubgroup(this@FlexboxRadioGroup)

            (child as? IRadioButton)?.let { radioButton ->
                radioButton.setListener(buttonListener)
                buttons.put(radioButton.viewId, radioButton)
                if (radioButton.isChecked) {
                    check(radioButton.viewId)
                }
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            (child as? IRadioButton)?.let { radioButton ->
                radioButton.setListener(null)
                buttons.remove(radioButton.viewId)
                // Removing the checked button clears the selection and fires the event, so
                // checkedId never points at a button that is gone.
                if (checkedId == radioButton.viewId) {
                    check(-1)
                }
            }
        }
    }
}
