/*
 * Manages the root's three child routers (network monitor, initialize and go-pick) by building
 * each on demand, keeping it in a nullable field while it is attached and clearing that field on
 * detach. Initialize and go-pick routers also have their views added to and removed from the root
 * FrameLayout. The network monitor joins only the router tree. When the root itself detaches,
 * willDetach tears down whichever children are still attached.
 */
package com.fenletor.gopick_2023.ribs.root

import com.uber.rib.core.ViewRouter
import com.fenletor.gopick_2023.ribs.gopick.GoPickBuilder
import com.fenletor.gopick_2023.ribs.gopick.GoPickRouter
import com.fenletor.gopick_2023.ribs.initialize.InitializeBuilder
import com.fenletor.gopick_2023.ribs.initialize.InitializeRouter
import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorBuilder
import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorRouter

class RootRouter(
    view: RootView,
    interactor: RootInteractor,
    component: RootBuilder.Component,
    private val networkMonitorBuilder: NetworkMonitorBuilder,
    private val initializeBuilder: InitializeBuilder,
    private val goPickBuilder: GoPickBuilder
) : ViewRouter<RootView, RootInteractor>(view, interactor, component) {

    /**
     * Each detach helper does nothing when its field is null, so all three can be called whether
     * or not the child was ever attached.
     */
    override fun willDetach() {
        super.willDetach()

        detachInitialize()
        detachGoPick()
        detachNetworkMonitor()
    }

    private var networkMonitorRouter: NetworkMonitorRouter? = null

    /**
     * No view is added here: the network monitor takes part only as a child router, unlike the
     * other two children.
     */
    fun attachNetworkMonitor() {
        val router = networkMonitorBuilder.build()
        this.networkMonitorRouter = router
        attachChild(router)
    }

    fun detachNetworkMonitor() {
        this.networkMonitorRouter?.let { router ->
            detachChild(router)
            this.networkMonitorRouter = null
        }
    }

    private var initializeRouter: InitializeRouter? = null

    fun attachInitialize() {
        // The root view is passed to the builder, and the built child's view is placed inside it
        // only after the router is attached.
        val router = this.initializeBuilder.build(this.view)
        this.initializeRouter = router
        attachChild(router)
        this.view.addView(router.view)
    }

    fun detachInitialize() {
        this.initializeRouter?.let { router ->
            detachChild(router)
            this.view.removeView(router.view)
            // Clearing the field makes a repeated detach a no-op and lets willDetach skip this
            // child.
            this.initializeRouter = null
        }
    }


    private var goPickRouter: GoPickRouter? = null

    fun attachGoPick() {
        val router = this.goPickBuilder.build(this.view)
        this.goPickRouter = router
        attachChild(router)
        this.view.addView(router.view)
    }

    fun detachGoPick() {
        this.goPickRouter?.let { router ->
            detachChild(router)
            this.view.removeView(router.view)
            this.goPickRouter = null
        }
    }
}
