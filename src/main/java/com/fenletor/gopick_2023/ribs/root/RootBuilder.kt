/*
 * Builds the root RIB by inflating its view, assembling a Dagger component from the parent
 * component, a new interactor, the view and the activity, and returning the router that component
 * provides. The module makes the root scope the single owner of the network and MQTT relays. The
 * interactor receives the relays themselves and pushes values into them, while children can
 * receive read-only Observable views of them. The component also serves as parent component for
 * the network monitor, initialize and GoPick builders, so its bindings reach those children.
 */
package com.fenletor.gopick_2023.ribs.root

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.RibActivity
import com.uber.rib.core.ViewBuilder
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.MQTTMessage
import com.fenletor.gopick_2023.ribs.gopick.GoPickBuilder
import com.fenletor.gopick_2023.ribs.initialize.InitializeBuilder
import com.fenletor.gopick_2023.ribs.initialize.InitializeInteractor
import com.fenletor.gopick_2023.ribs.network_monitor.Network
import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorBuilder
import com.fenletor.gopick_2023.ribs.network_monitor.NetworkMonitorInteractor
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

class RootBuilder(dependency: ParentComponent) :
    ViewBuilder<RootView, RootRouter, RootBuilder.ParentComponent>(dependency) {

    /**
     * The interactor is created here rather than by Dagger, and bound into the graph as an
     * instance, so the router and the injected fields refer to the same object.
     */
    fun build(
        parentViewGroup: ViewGroup,
        ribActivity: RibActivity
    ): RootRouter {
        val interactor = RootInteractor()
        val view = createView(parentViewGroup)
        val component = DaggerRootBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .view(view)
            .ribActivity(ribActivity)
            .build()
        return component.rootRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RootView {
        // attachToRoot is false, so the view is returned without being added to the parent; the
        // cast requires rib_root's root element to be a RootView.
        return inflater.inflate(R.layout.rib_root, parentViewGroup, false) as RootView
    }

    interface ParentComponent

    @dagger.Module
    abstract class Module {
        /**
         * The view itself is the interactor's presenter, so any RootPresenter request resolves to
         * this RootView.
         */
        @Binds
        internal abstract fun presenter(view: RootView): RootInteractor.RootPresenter

        @Binds
        internal abstract fun context(ribActivity: RibActivity): Context

        @dagger.Module
        companion object {
            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: RootView,
                interactor: RootInteractor
            ): RootRouter {
                // Passing the component to each child builder works because Component extends all
                // three ParentComponent interfaces.
                return RootRouter(
                    view,
                    interactor,
                    component,
                    NetworkMonitorBuilder(component),
                    InitializeBuilder(component),
                    GoPickBuilder(component),
                )
            }

            @Provides
            @RootScope
            @JvmStatic
            internal fun components(): Components {
                // Scoped, so every injection point under this component shares one Components.
                return Components()
            }

            @Provides
            @RootScope
            @JvmStatic
            internal fun networkRelay(): Relay<Network> {
                // Scoped, so the interactor and every reader share one relay; the BehaviorRelay
                // replays the latest value, starting at Network.None, and toSerialized lets
                // several threads call accept.
                return BehaviorRelay.createDefault<Network>(Network.None).toSerialized()
            }

            @Provides
            @JvmStatic
            internal fun network(
                networkRelay: Relay<Network>
            ): Observable<Network> {
                // hide() exposes only the Observable side; the provider is unscoped but always
                // wraps the single scoped relay.
                return networkRelay.hide()
            }

            @Provides
            @JvmStatic
            internal fun networkMonitorListener(interactor: RootInteractor): NetworkMonitorInteractor.Listener =
                interactor.NetworkMonitorListener()

            @Provides
            @JvmStatic
            internal fun initializeListener(interactor: RootInteractor): InitializeInteractor.Listener =
                interactor.InitializeListener()

            @Provides
            @RootScope
            @JvmStatic
            internal fun mqttConnectionRelay(): Relay<Boolean> {
                // Starts at false, so a new subscriber sees disconnected until a true is accepted.
                return BehaviorRelay.createDefault(false).toSerialized()
            }

            @Named("mqttConnection")
            @Provides
            @JvmStatic
            internal fun mqttConnection(
                mqttConnectionRelay: Relay<Boolean>
            ): Observable<Boolean> {
                return mqttConnectionRelay.hide()
            }

            @Provides
            @RootScope
            @JvmStatic
            internal fun mqttSubscriberRelay(): Relay<MQTTMessage> {
                // A PublishRelay keeps no value, so messages accepted before anyone subscribes are
                // dropped.
                return PublishRelay.create<MQTTMessage>().toSerialized()
            }

            @Named("mqttSubscriber")
            @Provides
            @JvmStatic
            internal fun mqttSubscriber(
                mqttSubscriberRelay: Relay<MQTTMessage>
            ): Observable<MQTTMessage> {
                return mqttSubscriberRelay.hide()
            }

            /**
             * This relay has the same type as the unnamed incoming-message relay above, so the
             * qualifier is what keeps the two as distinct bindings.
             */
            @Named("mqttPublisher")
            @Provides
            @RootScope
            @JvmStatic
            internal fun mqttPublisherRelay(): Relay<MQTTMessage> {
                return PublishRelay.create<MQTTMessage>().toSerialized()
            }
        }
    }

    @RootScope
    @dagger.Component(
        modules = [Module::class],
        dependencies = [ParentComponent::class]
    )
    /**
     * InteractorBaseComponent supplies member injection for RootInteractor's fields;
     * BuilderComponent exposes the router that build() returns.
     */
    interface Component : InteractorBaseComponent<RootInteractor>,
        BuilderComponent,
        NetworkMonitorBuilder.ParentComponent,
        InitializeBuilder.ParentComponent,
        GoPickBuilder.ParentComponent {
        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: RootInteractor): Builder

            /**
             * A component dependency rather than a bound instance; ParentComponent declares no
             * provision methods, so no bindings flow from it.
             */
            fun parentComponent(component: ParentComponent): Builder

            @BindsInstance
            fun view(view: RootView): Builder

            @BindsInstance
            fun ribActivity(ribActivity: RibActivity): Builder

            fun build(): Component
        }
    }

    interface BuilderComponent {
        fun rootRouter(): RootRouter
    }

    /**
     * Providers marked with it return one instance per Component, which is what lets the
     * interactor and children share relays.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class RootScope

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class RootInternal
}
