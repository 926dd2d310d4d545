// Stand-in for the maker's RIBs extensions library: ViewProviderExtended, a screen for ScreenStack
// that builds its view and keeps the router made for it.
package com.ralvato.ribsextensions.extensions

import android.view.View
import android.view.ViewGroup
import com.uber.rib.core.ViewRouter

abstract class ViewProviderExtended {
    private var currentRouter: ViewRouter<*, *>? = null

    /** The router given to setRouter by the latest buildView. */
    val router: ViewRouter<*, *>?
        get() = currentRouter

    /** Set by ViewRouterExtended.viewProviderWillAttach; ScreenStack calls them on push and pop. */
    internal var onPushed: ((ViewRouter<*, *>) -> Unit)? = null
    internal var onPopped: ((ViewRouter<*, *>) -> Unit)? = null

    abstract fun buildView(parentView: ViewGroup): View

    fun setRouter(router: ViewRouter<*, *>) {
        currentRouter = router
    }
}
