// Stand-in for the maker's RIBs extensions library: ViewRouterExtended, a RIBs ViewRouter that
// attaches the routers of its screens as children while those screens are on a ScreenStack.
package com.ralvato.ribsextensions.extensions

import android.view.View
import com.uber.rib.core.Interactor
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.Router
import com.uber.rib.core.ViewRouter

abstract class ViewRouterExtended<V : View, I : Interactor<*, *>, C : InteractorBaseComponent<*>?>(
    view: V,
    interactor: I,
    component: C
) : ViewRouter<V, I>(view, interactor, component) {
    private val screenRouters = mutableSetOf<Router<*>>()

    /**
     * From now on, when [provider]'s screen is pushed on a ScreenStack its router becomes a child
     * of this router, and when it is popped that child is detached.
     */
    protected fun viewProviderWillAttach(provider: ViewProviderExtended) {
        provider.onPushed = { router ->
            attachChild(router)
            screenRouters.add(router)
        }
        provider.onPopped = { router ->
            // Skipped when the child is already detached, e.g. by this router's own detach.
            if (router in screenRouters) detachChild(router)
        }
    }

    override fun detachChild(childRouter: Router<*>) {
        screenRouters.remove(childRouter)
        super.detachChild(childRouter)
    }
}
