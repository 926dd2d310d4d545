// Stand-in for the maker's RIBs extensions library: ScreenStack, a stack of screens in one
// container that shows only the top screen's view.
package com.ralvato.ribsextensions.extensions

import android.view.View
import android.view.ViewGroup
import com.uber.rib.core.ViewRouter

class ScreenStack(private val container: ViewGroup) {
    private class Entry(val provider: ViewProviderExtended, val view: View, val router: ViewRouter<*, *>?)

    private val entries = mutableListOf<Entry>()

    /**
     * Builds the provider's view into the container on top of the stack and hides the view below.
     * The provider's router (set during buildView) is then attached through viewProviderWillAttach.
     * A router made in buildView sees indexOfLastItem() from before this push.
     */
    fun pushScreen(provider: ViewProviderExtended) {
        val view = provider.buildView(container)
        val router = provider.router
        entries.lastOrNull()?.view?.visibility = View.GONE
        container.addView(view)
        entries.add(Entry(provider, view, router))
        router?.let { provider.onPushed?.invoke(it) }
    }

    /**
     * Removes the top screen from the stack, detaches its router, removes its view and shows the
     * screen below. Does nothing when the stack is empty.
     */
    fun popScreen() {
        val entry = entries.removeLastOrNull() ?: return
        entry.router?.let { entry.provider.onPopped?.invoke(it) }
        container.removeView(entry.view)
        entries.lastOrNull()?.view?.visibility = View.VISIBLE
    }

    /** Pops until indexOfLastItem() == index; -1 empties the stack. */
    @Suppress("UNUSED_PARAMETER")
    fun popBackTo(index: Int, animate: Boolean) {
        while (indexOfLastItem() > index) {
            popScreen()
        }
    }

    /** Index of the top screen, -1 when empty. */
    fun indexOfLastItem(): Int = entries.size - 1
}
