/*
 * Wires the pickup-number RIB together with Dagger. build() creates a new interactor and an
 * inflated view, passes them and the parent's dependencies to the generated component, and takes
 * the router from that component. The component also implements the history RIB's parent
 * interface. The router provider can therefore hand the component straight to
 * PickupNumberHistoryBuilder. The history listener it binds is an inner-class instance of this
 * RIB's interactor, so history callbacks reach that interactor.
 */
package com.fenletor.gopick_2023.ribs.pickup_number

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.WebAPI
import com.fenletor.gopick_2023.model.Components
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryBuilder
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryInteractor
import com.fenletor.gopick_2023.ribs.pickup_number_history.PickupNumberHistoryScreen
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Scope
import org.threeten.bp.format.DateTimeFormatter

class PickupNumberBuilder(
    dependency: ParentComponent)
    : ViewBuilder<PickupNumberView, PickupNumberRouter, PickupNumberBuilder.ParentComponent>(dependency) {

    /**
     * Because this component extends PickupNumberHistoryBuilder.ParentComponent, Dagger checks at
     * compile time that it can supply every dependency the history builder asks for, using only
     * ParentComponent and Module.
     */
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component
        : InteractorBaseComponent<PickupNumberInteractor>, BuilderComponent, PickupNumberHistoryBuilder.ParentComponent {

        @dagger.Component.Builder
        interface Builder {

            @BindsInstance
            fun interactor(interactor: PickupNumberInteractor): Builder

            @BindsInstance
            fun view(view: PickupNumberView): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        /**
         * The view is bound as the presenter, so PickupNumberView must implement
         * PickupNumberInteractor.PickupNumberPresenter.
         */
        @Binds
        internal abstract fun presenter(view: PickupNumberView): PickupNumberInteractor.PickupNumberPresenter

        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun pickupNumberHistoryInteractor(interactor: PickupNumberInteractor): PickupNumberHistoryInteractor.Listener {
                // The listener is created from the interactor instance, so events from the history
                // RIB are delivered into this RIB's interactor.
                return interactor.PickupNumberHistoryListener()
            }

            @Provides
            @JvmStatic
            internal fun router(component: Component, view: PickupNumberView, interactor: PickupNumberInteractor, screenStack: ScreenStack): PickupNumberRouter {
                // Each router gets its own history builder and history screen, with this component
                // acting as the history RIB's parent.
                val pickupNumberHistoryBuilder = PickupNumberHistoryBuilder(component)
                return PickupNumberRouter(
                    view,
                    interactor,
                    component,
                    screenStack,
                    PickupNumberHistoryScreen(pickupNumberHistoryBuilder)
                )
            }
        }
    }

    /**
     * Builds a new [PickupNumberRouter].
     *
     * @param parentViewGroup parent view group that this RIB's view will be added to.
     * @return a new [PickupNumberRouter].
     */
    fun build(parentViewGroup: ViewGroup): PickupNumberRouter {
        // The interactor is created here rather than by Dagger and is bound as an instance. Each
        // build() call therefore yields a separate interactor, view and component.
        val interactor = PickupNumberInteractor()
        val view = createView(parentViewGroup)
        return DaggerPickupNumberBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .view(view)
            .build()
            .pickupnumberRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PickupNumberView {
        // With attachToRoot set to false, the view only receives the parent's layout params and is
        // not added to it. The cast fails if the layout's root is not a PickupNumberView.
        return (inflater.inflate(R.layout.rib_pickupnumber, parentViewGroup, false) as PickupNumberView)
    }

    /**
     * Dependencies from the parent scope.
     */
    interface ParentComponent {
        fun pickupNumberListener(): PickupNumberInteractor.Listener

        @Named("showMessageDialog")
        fun showMessageDialogRelay(): Relay<MessageDialogViewModel>

        @Named("pickupNumbers")
        fun pickupNumbersRelay(): Relay<Array<PickupNumber>>

        @Named("pickupNumberHistory")
        fun pickupNumberHistoryRelay(): Relay<Array<PickupNumber>>

        fun components(): Components

        fun screenStack(): ScreenStack

        @Named("timeFormatter")
        fun timeFormatter(): DateTimeFormatter

        fun webAPI(): WebAPI

        fun context(): Context

        fun objectMapper(): ObjectMapper
    }

    /**
     * Construct the Router that can be used by the parent for bindings.
     */
    interface BuilderComponent {
        fun pickupnumberRouter(): PickupNumberRouter
    }

    /**
     * Defines the unique scope for PickupNumber.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class PickupNumberScope

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class PickupNumberInternal
}
