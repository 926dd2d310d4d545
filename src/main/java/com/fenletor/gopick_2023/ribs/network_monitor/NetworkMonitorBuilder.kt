/*
 * Assembles the network monitor subtree: build() creates the interactor and hands it, together
 * with the parent's dependencies, to a Dagger component that returns the router. The parent must
 * supply a Context and a NetworkMonitorInteractor.Listener. The module provides a presenter and
 * builds the router from the interactor and the component itself.
 */
package com.fenletor.gopick_2023.ribs.network_monitor

import android.content.Context

import com.uber.rib.core.Builder
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent

import dagger.BindsInstance
import dagger.Provides
import dagger.Component as DaggerComponent

import javax.inject.Qualifier
import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

class NetworkMonitorBuilder(dependency: ParentComponent) :
    Builder<NetworkMonitorRouter, NetworkMonitorBuilder.ParentComponent>(dependency) {

    /** Builds a new [NetworkMonitorRouter]. */
    fun build(): NetworkMonitorRouter {
        // Created here and bound into the graph through interactor(), so the router provider
        // receives this same instance.
        val interactor = NetworkMonitorInteractor()
        // Both parentComponent and interactor must be set before build(), since the component
        // builder declares them as its inputs.
        val component = DaggerNetworkMonitorBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .build()
        return component.networkmonitorRouter()
    }

    /** Dependencies needed from the parent scope of [NetworkMonitor] to construct the subtree. */
    interface ParentComponent {
        fun context(): Context

        fun networkMonitorListener(): NetworkMonitorInteractor.Listener
    }

    @dagger.Module
    abstract class Module {
        @dagger.Module
        companion object {
            @JvmStatic
            @Provides
            internal fun presenter(): EmptyPresenter {
                // No scope annotation is present, so each request gets a new EmptyPresenter.
                return EmptyPresenter()
            }

            @JvmStatic
            @Provides
            internal fun router(
                component: Component,
                interactor: NetworkMonitorInteractor
            ): NetworkMonitorRouter {
                // Dagger injects the component being built as the Component argument, letting the
                // router use this same graph.
                return NetworkMonitorRouter(interactor, component)
            }
        }
    }

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class NetworkMonitorInternal

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class NetworkMonitorScope

    @DaggerComponent(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : InteractorBaseComponent<NetworkMonitorInteractor>, BuilderComponent {

        @DaggerComponent.Builder
        interface Builder {
            fun build(): Component
            fun parentComponent(component: ParentComponent): Builder
            @BindsInstance fun interactor(interactor: NetworkMonitorInteractor): Builder
        }
    }

    interface BuilderComponent {
        /**
         * build() calls this to take the router from the graph; as the provider is unscoped, each
         * call creates a new router.
         */
        fun networkmonitorRouter(): NetworkMonitorRouter
    }
}
